package net.renlenix.liteprops;

/**
 * Holds a String.
 */
public class StringProperty
{
	private String value;

	public String get()
	{
		return value;
	}

	public void set(String value)
	{
		this.value = value;
	}
}
