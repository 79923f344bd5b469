/*
 * Holds an enum to generate: its name, its package and its constant names in the order added.
 * getValues returns the live list, so callers can change it.
 */
package net.renlenix.glide.gen.internal;

import java.util.ArrayList;
import java.util.List;

public class GeneratorEnum extends GeneratorElement
{
	private String name;
	private GeneratorPackage pack;
	private List<String> values = new ArrayList<String>();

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

	public void add(String value)
	{
		values.add(value);
	}

	public List<String> getValues()
	{
		return values;
	}
}
