/*
 * Mutable holder for one double, 0.0 until set.
 */
package net.renlenix.liteprops;

/**
 * Holds a double.
 */
public class DoubleProperty
{
	private double value;

	public double get()
	{
		return value;
	}

	public void set(double value)
	{
		this.value = value;
	}
}
