/*
 * Singleton for the Int type; its parent is Real, so isSubTypeOf walks Int to Real to Number and
 * accepts each of them and Any.
 */
package com.qualara.ae.asl.compiler.types;

public class IntType extends Type {
    private static IntType THIS = new IntType();

    private IntType() {

    }

    public static IntType get() {
        return THIS;
    }

    @Override
    public Type parent() {
        return RealType.get();
    }

    @Override
    public String getName() {
        return "Int";
    }

    @Override
    public boolean equals(Object o) {
        return (o == get());
    }
}
