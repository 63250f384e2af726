/*
 * Singleton for Number, parented by Any, whose subTypes lists Int and Real; both reach it through
 * their parent chains, so isSubTypeOf accepts them as its subtypes.
 */
package com.qualara.ae.asl.compiler.types;

public class NumberType extends Type {
    private static NumberType THIS = new NumberType();

    private NumberType() {

    }
    public static NumberType get() {
        return THIS;
    }

    @Override
    public Type[] subTypes() {
        return new Type[]{IntType.get(), RealType.get()};
    }

    @Override
    public Type parent() {
        return AnyType.get();
    }

    @Override
    public String getName() {
        return "Number";
    }

    @Override
    public boolean equals(Object o) {
        return (o == get());
    }
}
