/*
 * Mutable holder for one int, 0 until set.
 */
package net.renlenix.liteprops;

/**
 * Holds an int.
 */
public class IntegerProperty
{
	private int value;

	public int get()
	{
		return value;
	}

	public void set(int value)
	{
		this.value = value;
	}
}
