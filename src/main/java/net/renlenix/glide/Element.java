package net.renlenix.glide;

/**
 * What a parent element holds as its children.
 */
public interface Element
{
}
