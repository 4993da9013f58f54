// Stand-in for Mojang's DataFixerUpper: a data-fixer type, named only in BlockEntityType.Builder.build.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
