/*
 * Mutable holder for one float, 0.0f until set.
 */
package net.renlenix.liteprops;

/**
 * Holds a float.
 */
public class FloatProperty
{
	private float value;

	public float get()
	{
		return value;
	}

	public void set(float value)
	{
		this.value = value;
	}
}
