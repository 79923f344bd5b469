package net.renlenix.glide;

/**
 * Thrown where glide cannot read or keep the elements and their relations.
 */
public class GException extends Exception
{
	private static final long serialVersionUID = 1L;

	public GException(Throwable cause)
	{
		super(cause);
	}
}
