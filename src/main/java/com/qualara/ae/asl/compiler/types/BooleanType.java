/*
 * Singleton for the Boolean type; its parent is Any, which Type.isSubTypeOf does not climb to, so
 * it is a subtype only of itself and Any.
 */
package com.qualara.ae.asl.compiler.types;

public class BooleanType extends Type {
    private static BooleanType THIS = new BooleanType();

    private BooleanType() {

    }

    public static BooleanType get() {
        return THIS;
    }

    @Override
    public Type parent() {
        return AnyType.get();
    }


    @Override
    public String getName() {
        return "Boolean";
    }

    @Override
    public boolean equals(Object o) {
        return (o == get());
    }
}
