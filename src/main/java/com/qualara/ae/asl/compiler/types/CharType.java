/*
 * Singleton for the Char type, parented by Any; under Type.isSubTypeOf it is a subtype only of
 * itself and Any.
 */
package com.qualara.ae.asl.compiler.types;

public class CharType extends Type {
    private static CharType THIS = new CharType();

    private CharType() {

    }

    public static CharType get() {
        return THIS;
    }

    @Override
    public Type parent() {
        return AnyType.get();
    }


    @Override
    public String getName() {
        return "Char";
    }

    @Override
    public boolean equals(Object o) {
        return (o == get());
    }
}
