/*
 * Singleton for the Code type, parented by Any; under Type.isSubTypeOf it is a subtype only of
 * itself and Any.
 */
package com.qualara.ae.asl.compiler.types;

public class CodeType extends Type {
    private static CodeType THIS = new CodeType();

    private CodeType() {

    }

    public static CodeType get() {
        return THIS;
    }

    @Override
    public Type parent() {
        return AnyType.get();
    }


    @Override
    public String getName() {
        return "Code";
    }

    @Override
    public boolean equals(Object o) {
        return (o == get());
    }
}
