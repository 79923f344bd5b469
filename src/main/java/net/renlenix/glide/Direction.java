package net.renlenix.glide;

/**
 * Which relations of an entity: those from it, or those to it.
 */
public enum Direction
{
	OUTGOING,
	INCOMING
}
