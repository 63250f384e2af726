/*
 * Singleton for the String type, parented by Any; under Type.isSubTypeOf it is a subtype only of
 * itself and Any.
 */
package com.qualara.ae.asl.compiler.types;

public class StringType extends Type {
    private static StringType THIS = new StringType();

    private StringType() {

    }

    public static StringType get() {
        return THIS;
    }

    @Override
    public Type parent() {
        return AnyType.get();
    }


    @Override
    public String getName() {
        return "String";
    }

    @Override
    public boolean equals(Object o) {
        return (o == get());
    }
}
