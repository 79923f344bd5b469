/*
 * Builds a parent with one child per command-line argument, links each child to it through a
 * Glider under a name derived from its only possible child class, then reads the children back,
 * sorts them and prints them.
 */
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.renlenix.glide.Element;
import net.renlenix.glide.GException;
import net.renlenix.glide.GlideElement;
import net.renlenix.glide.Glider;
import net.renlenix.glide.ParentElement;
import net.renlenix.glide.PossibleChild;

/**
 * The library's example: a parent whose children, one per name given, are linked to it through a
 * Glider, printed in name order.
 */
public class Example extends GlideElement implements ParentElement
{
	@Override
	public List<Element> getChildren() throws GException
	{
		// The name must match the one main passes to createRelation, or this lookup finds nothing.
		List<GlideElement> children = getGlider().getChildren(this, getChildrenLinkName(GlideElement.class));
		// Copies the list so that a List of GlideElement can be returned as a List of Element.
		return new ArrayList<Element>(children);
	}

	@Override
	public List<PossibleChild> getPossibleChildren()
	{
		return Collections.singletonList(new PossibleChild(GlideElement.class));
	}

	@Override
	public String getChildrenLinkName(Class<? extends Element> childrenElementClass)
	{
		// For GlideElement.class this gives "hasGlideElement".
		return "has" + childrenElementClass.getSimpleName();
	}

	public static void main(String[] args) throws GException
	{
		Example parent = new Example();
		// getChildren and createRelation both go through this Glider, so it must be set before the
		// loop.
		parent.setGlider(new Glider());
		String link = parent.getChildrenLinkName(parent.getPossibleChildren().get(0).getElementClass());
		for (String name : args)
		{
			GlideElement child = new GlideElement();
			child.setName(name);
			child.setProp("length", String.valueOf(name.length()));
			parent.getGlider().createRelation(parent, child, link);
		}
		List<Element> children = parent.getChildren();
		// Natural order compares names case-sensitively, so the arguments "b A a" print "Example:
		// [A, a, b]".
		children.sort(null);
		System.out.println(parent.getSimpleName() + ": " + children);
	}
}
