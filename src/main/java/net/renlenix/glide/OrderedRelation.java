package net.renlenix.glide;

/**
 * A relation whose place among the parent's children of the same name is kept.
 */
public class OrderedRelation extends Relation
{
}
