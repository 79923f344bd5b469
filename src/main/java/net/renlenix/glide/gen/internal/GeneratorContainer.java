package net.renlenix.glide.gen.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * What an entity and a relation type share: a class with a package, a base class and fields.
 */
public class GeneratorContainer extends GeneratorElement
{
	private String name;
	private GeneratorPackage pack;
	private String baseClass;
	private List<GeneratorField> fields = new ArrayList<GeneratorField>();

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public GeneratorPackage getPackage()
	{
		return pack;
	}

	public void setPackage(GeneratorPackage pack)
	{
		this.pack = pack;
	}

	public String getBaseClass()
	{
		return baseClass;
	}

	public void setBaseClass(String baseClass)
	{
		this.baseClass = baseClass;
	}

	public void add(GeneratorField field)
	{
		fields.add(field);
	}

	public List<GeneratorField> getFields()
	{
		return fields;
	}
}
