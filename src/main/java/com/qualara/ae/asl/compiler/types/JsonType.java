/*
 * Singleton for the Json type, parented by Any; under Type.isSubTypeOf it is a subtype only of
 * itself and Any.
 */
package com.qualara.ae.asl.compiler.types;

public class JsonType extends Type {

    private static JsonType THIS = new JsonType();

    private JsonType() {

    }

    public static JsonType get() {
        return THIS;
    }

    @Override
    public Type parent() {
        return AnyType.get();
    }

    @Override
    public String getName() {
        return "Json";
    }

    @Override
    public boolean equals(Object o) {
        return o == get();
    }

}
