/*
 * Mutable holder for one boolean, false until set.
 */
package net.renlenix.liteprops;

/**
 * Holds a boolean.
 */
public class BooleanProperty
{
	private boolean value;

	public boolean get()
	{
		return value;
	}

	public void set(boolean value)
	{
		this.value = value;
	}
}
