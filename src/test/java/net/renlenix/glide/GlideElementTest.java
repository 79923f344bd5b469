/*
 * Checks GlideElement's string form, name ordering and property map on small named elements, and
 * checks the simple name a ParentElement reports.
 */
package net.renlenix.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class GlideElementTest
{
	private static GlideElement named(String name)
	{
		GlideElement element = new GlideElement();
		element.setName(name);
		return element;
	}

	@Test
	public void toStringIsTheBareName()
	{
		assertEquals("wheel", named("wheel").toString());
	}

	@Test
	public void compareToOrdersByNameCaseSensitively()
	{
		// "B" sorts before "a" because uppercase letters come first by character code.
		assertTrue(named("B").compareTo(named("a")) < 0);
		assertTrue(named("a").compareTo(named("b")) < 0);
		assertEquals(0, named("a").compareTo(named("a")));
	}

	@Test(expected = NullPointerException.class)
	public void compareToThrowsOnANullName()
	{
		// An element never given a name has a null name, and comparing it throws.
		new GlideElement().compareTo(named("a"));
	}

	@Test
	public void setPropWritesThroughToPropsProperty()
	{
		GlideElement element = new GlideElement();
		element.setProp("colour", "red");
		assertEquals("red", element.propsProperty().get("colour"));
	}

	@Test
	public void getSimpleNameIsTheImplementingClasssOwn()
	{
		assertEquals("Garage", new Garage().getSimpleName());
	}

	/**
	 * Garage declares no getSimpleName and extends nothing, so the one it reports is inherited
	 * from ParentElement.
	 */
	private static class Garage implements ParentElement
	{
		@Override
		public List<Element> getChildren()
		{
			return null;
		}

		@Override
		public List<PossibleChild> getPossibleChildren()
		{
			return null;
		}

		@Override
		public String getChildrenLinkName(Class<? extends Element> childrenElementClass)
		{
			return null;
		}
	}
}
