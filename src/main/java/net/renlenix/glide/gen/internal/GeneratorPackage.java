package net.renlenix.glide.gen.internal;

public class GeneratorPackage extends GeneratorElement
{
	private String pack;

	public String getPackage()
	{
		return pack;
	}

	public void setPackage(String pack)
	{
		this.pack = pack;
	}

	/**
	 * For com.a.b this gives com/a/b/, ending with the separator the class name is joined to.
	 */
	public String getPackageSubDir()
	{
		return pack.replace('.', '/') + "/";
	}
}
