/*
 * Top type as a single shared instance: Type.isSubTypeOf accepts every type as a subtype of it,
 * and subTypes builds a fresh array of eight singleton types on each call.
 */
package com.qualara.ae.asl.compiler.types;

public class AnyType extends Type {

    private static AnyType THIS = new AnyType();

    private AnyType() {

    }

    public static AnyType get() {
        return THIS;
    }

    @Override
    public Type[] subTypes() {
        return new Type[]{BooleanType.get(), JsonType.get(), NumberType.get(), StringType.get(),
                FunctionType.get(), TupleType.get(), ListType.get(), CodeType.get()};
    }

    @Override
    public String getName() {
        return "Any";
    }

    /**
     * Identity with the singleton, so only the instance from get() equals Any.
     */
    @Override
    public boolean equals(Object o) {
        return (o == get());
    }
}
