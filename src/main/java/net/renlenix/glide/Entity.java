package net.renlenix.glide;

/**
 * The base class of the elements and of the generated entities.
 */
public class Entity
{
}
