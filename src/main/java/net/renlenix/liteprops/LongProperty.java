/*
 * Mutable holder for one long, 0L until set.
 */
package net.renlenix.liteprops;

/**
 * Holds a long.
 */
public class LongProperty
{
	private long value;

	public long get()
	{
		return value;
	}

	public void set(long value)
	{
		this.value = value;
	}
}
