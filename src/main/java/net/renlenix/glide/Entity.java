package net.renlenix.glide;

/**
 * The base class of the elements and of the generated entities: it knows the Glider that keeps
 * its relations.
 */
public class Entity
{
	private Glider glider;

	public Glider getGlider()
	{
		return glider;
	}

	public void setGlider(Glider glider)
	{
		this.glider = glider;
	}
}
