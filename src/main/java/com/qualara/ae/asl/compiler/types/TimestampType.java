/*
 * Singleton for the Timestamp type; its parent is Real, so it is a subtype of Real, Number and Any
 * through the parent chain.
 */
package com.qualara.ae.asl.compiler.types;

public class TimestampType extends Type {
    private static TimestampType THIS = new TimestampType();

    private TimestampType() {

    }
    public static TimestampType get() {
        return THIS;
    }

    @Override
    public Type parent() {
        return RealType.get();
    }

    @Override
    public String getName() {
        return "Timestamp";
    }

    @Override
    public boolean equals(Object o) {
        return o == get();
    }
}
