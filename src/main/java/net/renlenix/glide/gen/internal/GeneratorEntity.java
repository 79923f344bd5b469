/*
 * Models an entity; it only inherits GeneratorContainer's state.
 */
package net.renlenix.glide.gen.internal;

public class GeneratorEntity extends GeneratorContainer
{
}
