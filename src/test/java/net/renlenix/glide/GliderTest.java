/*
 * Exercises Glider's ordered insertion, removal, parent and child lookups, and the per-name
 * relation types. JUnit makes a new instance for each test, so each test starts with an empty
 * Glider and fresh elements.
 */
package net.renlenix.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class GliderTest
{
	private final Glider glider = new Glider();
	private final GlideElement garage = named("garage");
	private final GlideElement a = named("a");
	private final GlideElement b = named("b");
	private final GlideElement c = named("c");

	/**
	 * Public and static with an implicit no-argument constructor, so Glider can build it by
	 * reflection.
	 */
	public static class Mark extends Relation
	{
	}

	/**
	 * Being abstract, it cannot be instantiated, which drives the failure case.
	 */
	public abstract static class Unmakeable extends Relation
	{
	}

	private static GlideElement named(String name)
	{
		GlideElement element = new GlideElement();
		element.setName(name);
		return element;
	}

	@Test
	public void orderedInsertRemovalAndParents() throws GException
	{
		// With no siblings, every position appends, giving [a].
		glider.createOrderedRelation(garage, a, "holds", Integer.MAX_VALUE);
		// Position 5 is past the one sibling, so b is appended: [a, b].
		glider.createOrderedRelation(garage, b, "holds", 5);
		// Position 1 is below two siblings, so c goes before b: [a, c, b].
		glider.createOrderedRelation(garage, c, "holds", 1);
		assertEquals(Arrays.asList(a, c, b), glider.getChildren(garage, "holds"));
		// Creating the relation handed the child this Glider.
		assertSame(glider, c.getGlider());

		glider.removeRelation(glider.getRelation(garage, c, "holds"));
		assertEquals(Arrays.asList(a, b), glider.getChildren(garage, "holds"));
		assertNull(glider.getRelation(garage, c, "holds"));

		GlideElement shed = named("shed");
		glider.createRelation(shed, a, "holds");
		// Parents come back in the order their relations were created.
		assertEquals(Arrays.asList(garage, shed), glider.getParents(a, "holds"));
		assertSame(garage, glider.getParent(a, "holds"));
		assertEquals(2, glider.getRelations(a, Direction.INCOMING, "holds").size());
		assertEquals(0, glider.getRelations(a, Direction.OUTGOING, "holds").size());
		assertEquals(2, glider.getRelations(garage, Direction.OUTGOING, "holds").size());
		// garage is only ever a source, so it has no parent and gets null.
		assertNull(glider.getParent(garage, "holds"));
	}

	@Test
	public void aSingleChildIsReplaced() throws GException
	{
		glider.createRelation(garage, a, "spare");
		glider.createRelation(garage, c, "other");
		// Only "spare" relations go; the "other" one stays.
		glider.removeRelations(garage, "spare");
		assertNull(glider.getChild(garage, "spare"));
		glider.createRelation(garage, b, "spare");
		assertSame(b, glider.getChild(garage, "spare"));
		assertSame(c, glider.getChild(garage, "other"));
	}

	@Test
	public void relationsAreMadeAsTheirGivenType() throws GException
	{
		glider.setRelationType("marks", Mark.class);
		glider.createRelation(garage, a, "marks");
		// "holds" has no registered type, so the ordered default class applies.
		glider.createOrderedRelation(garage, b, "holds", 0);
		Relation mark = glider.getRelation(garage, a, "marks");
		assertSame(Mark.class, mark.getClass());
		assertSame(a, mark.getTo());
		assertSame(OrderedRelation.class, glider.getRelation(garage, b, "holds").getClass());

		glider.setRelationType("broken", Unmakeable.class);
		try
		{
			glider.createRelation(garage, c, "broken");
			fail("an abstract relation type was made");
		}
		catch (GException e)
		{
			// The failed construction left no relation behind.
			assertTrue(glider.getChildren(garage, "broken").isEmpty());
		}
	}
}
