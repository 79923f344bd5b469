package net.renlenix.glide;

/**
 * A named link from a parent entity to a child entity.
 */
public class Relation
{
	private String name;
	private Entity from;
	private Entity to;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Entity getFrom()
	{
		return from;
	}

	public void setFrom(Entity from)
	{
		this.from = from;
	}

	public Entity getTo()
	{
		return to;
	}

	public void setTo(Entity to)
	{
		this.to = to;
	}
}
