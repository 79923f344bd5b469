package net.renlenix.liteprops;

/**
 * Holds a value of type T.
 */
public class ObjectProperty<T>
{
	private T value;

	public T get()
	{
		return value;
	}

	public void set(T value)
	{
		this.value = value;
	}
}
