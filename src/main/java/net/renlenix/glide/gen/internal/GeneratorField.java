/*
 * Describes one field of a generated class: its name, its type as text, and whether it counts as a
 * property.
 */
package net.renlenix.glide.gen.internal;

public class GeneratorField extends GeneratorElement
{
	private String name;
	private String type;
	/** A field is a property unless the model says otherwise. */
	private boolean property = true;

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

	public boolean isProperty()
	{
		return property;
	}

	public void setProperty(boolean property)
	{
		this.property = property;
	}
}
