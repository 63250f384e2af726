/*
 * Singleton for Real, a child of Number; subTypes lists Date, Time, Timestamp and Int, and each of
 * those names Real as parent, so each is a subtype of Real, Number and Any.
 */
package com.qualara.ae.asl.compiler.types;

public class RealType extends Type {
    private static RealType THIS = new RealType();

    private RealType() {

    }

    public static RealType get() {
        return THIS;
    }

    @Override
    public Type[] subTypes() {
        return new Type[]{DateType.get(), TimeType.get(), TimestampType.get(), IntType.get()};
    }

    @Override
    public Type parent() {
        return NumberType.get();
    }

    @Override
    public String getName() {
        return "Real";
    }

    @Override
    public boolean equals(Object o) {
        return o == get();
    }
}
