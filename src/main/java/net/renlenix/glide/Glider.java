/*
 * Keeps every relation in a single list whose order is the order in which children and parents
 * come back. Plain relations are appended, while ordered ones are inserted among their siblings.
 * Lookups scan the whole list and match the entity by identity and the name by equals. The class
 * of each new relation is picked per name from the registered types, or else a default, and is
 * built by reflection.
 */
package net.renlenix.glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the relations between entities, in memory and in the order they were made.
 */
public class Glider
{
	/**
	 * Children are returned in the order of this list.
	 */
	private List<Relation> relations = new ArrayList<Relation>();
	/**
	 * Maps a relation name to the class used to build it, overriding the default class for that
	 * name.
	 */
	private Map<String, Class<? extends Relation>> relationTypes = new HashMap<String, Class<? extends Relation>>();

	/**
	 * Relations named name are made as instances of type, through its no-argument constructor.
	 */
	public void setRelationType(String name, Class<? extends Relation> type)
	{
		relationTypes.put(name, type);
	}

	public void createRelation(Entity parent, Entity child, String name) throws GException
	{
		relations.add(newRelation(parent, child, name, Relation.class));
	}

	/**
	 * Inserts the child at position among the parent's children of that name; a position past the
	 * end appends.
	 */
	public void createOrderedRelation(Entity parent, Entity child, String name, int position) throws GException
	{
		// The new relation is not in the list yet, so it is not counted among the siblings.
		Relation relation = newRelation(parent, child, name, OrderedRelation.class);
		List<Relation> siblings = getRelations(parent, Direction.OUTGOING, name);
		if (position < siblings.size())
		{
			// Inserts just before the sibling now at that position. With siblings [a, b], position
			// 1 gives [a, c, b], while 5 appends.
			relations.add(relations.indexOf(siblings.get(position)), relation);
		}
		else
		{
			relations.add(relation);
		}
	}

	private Relation newRelation(Entity parent, Entity child, String name, Class<? extends Relation> type)
			throws GException
	{
		Relation relation;
		try
		{
			// An abstract or constructorless registered type fails here, and nothing is added to
			// the list.
			relation = relationTypes.getOrDefault(name, type).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new GException(e);
		}
		relation.setName(name);
		relation.setFrom(parent);
		relation.setTo(child);
		// Only the child gets this Glider; the parent keeps whatever it had.
		child.setGlider(this);
		return relation;
	}

	public <T extends Entity> List<T> getChildren(Entity parent, String name) throws GException
	{
		return otherEnds(parent, Direction.OUTGOING, name);
	}

	public <T extends Entity> T getChild(Entity parent, String name) throws GException
	{
		List<T> children = getChildren(parent, name);
		// Gives the first child in list order, or null when there are none.
		return children.isEmpty() ? null : children.get(0);
	}

	public <T extends Entity> List<T> getParents(Entity child, String name) throws GException
	{
		return otherEnds(child, Direction.INCOMING, name);
	}

	public <T extends Entity> T getParent(Entity child, String name) throws GException
	{
		List<T> parents = getParents(child, name);
		return parents.isEmpty() ? null : parents.get(0);
	}

	@SuppressWarnings("unchecked")
	private <T extends Entity> List<T> otherEnds(Entity entity, Direction direction, String name) throws GException
	{
		List<T> ends = new ArrayList<T>();
		for (Relation relation : getRelations(entity, direction, name))
		{
			// Reads the far end of each relation: its target for OUTGOING, its source for
			// INCOMING.
			ends.add((T) (direction == Direction.OUTGOING ? relation.getTo() : relation.getFrom()));
		}
		return ends;
	}

	@SuppressWarnings("unchecked")
	public <R extends Relation> R getRelation(Entity parent, Entity child, String name) throws GException
	{
		for (Relation relation : getRelations(parent, Direction.OUTGOING, name))
		{
			// Matches the child by identity, so an equal but distinct entity is not found.
			if (relation.getTo() == child)
			{
				return (R) relation;
			}
		}
		return null;
	}

	/**
	 * OUTGOING gives the relations from entity, INCOMING those to it.
	 */
	@SuppressWarnings("unchecked")
	public <R extends Relation> List<R> getRelations(Entity entity, Direction direction, String name)
			throws GException
	{
		List<R> found = new ArrayList<R>();
		for (Relation relation : relations)
		{
			Entity end = direction == Direction.OUTGOING ? relation.getFrom() : relation.getTo();
			if (end == entity && relation.getName().equals(name))
			{
				found.add((R) relation);
			}
		}
		return found;
	}

	public void removeRelation(Relation relation) throws GException
	{
		relations.remove(relation);
	}

	public void removeRelations(Entity parent, String name) throws GException
	{
		relations.removeAll(getRelations(parent, Direction.OUTGOING, name));
	}
}
