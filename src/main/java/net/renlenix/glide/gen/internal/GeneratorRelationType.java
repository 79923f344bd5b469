/*
 * Models a relation type; it only inherits GeneratorContainer's state.
 */
package net.renlenix.glide.gen.internal;

public class GeneratorRelationType extends GeneratorContainer
{
}
