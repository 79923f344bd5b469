package net.renlenix.glide;

/**
 * An element class that a parent may take as a child.
 */
public class PossibleChild
{
	private final Class<? extends Element> elementClass;

	public PossibleChild(Class<? extends Element> elementClass)
	{
		this.elementClass = elementClass;
	}

	public Class<? extends Element> getElementClass()
	{
		return elementClass;
	}
}
