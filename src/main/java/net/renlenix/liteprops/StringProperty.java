package net.renlenix.liteprops;

/**
 * Holds a String.
 */
public class StringProperty extends ObjectProperty<String>
{
}
