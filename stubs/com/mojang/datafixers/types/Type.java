// Stand-in for Minecraft's DataFixerUpper (not the game): the data type a block entity type may name.
package com.mojang.datafixers.types;

public interface Type<A> {
}
