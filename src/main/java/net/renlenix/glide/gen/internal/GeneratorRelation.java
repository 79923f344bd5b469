package net.renlenix.glide.gen.internal;

public class GeneratorRelation extends GeneratorElement
{
	/** How many children a parent and how many parents a child may have through the relation. */
	public enum Multiple
	{
		NONE,
		CHILDREN,
		PARENTS,
		BOTH
	}

	private String name;
	private String type;
	private String from;
	private String to;
	private boolean ordered;
	private Multiple multiple = Multiple.NONE;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getFrom()
	{
		return from;
	}

	public void setFrom(String from)
	{
		this.from = from;
	}

	public String getTo()
	{
		return to;
	}

	public void setTo(String to)
	{
		this.to = to;
	}

	public boolean getOrdered()
	{
		return ordered;
	}

	/**
	 * Takes the model's attribute text: "true", in any case, orders; anything else or null does not.
	 */
	public void setOrdered(String ordered)
	{
		this.ordered = Boolean.parseBoolean(ordered);
	}

	public Multiple getMultiple()
	{
		return multiple;
	}

	public void setMultiple(Multiple multiple)
	{
		this.multiple = multiple;
	}
}
