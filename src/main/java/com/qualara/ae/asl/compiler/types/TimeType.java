/*
 * Singleton for the Time type; its parent is Real, so it is a subtype of Real, Number and Any
 * through the parent chain.
 */
package com.qualara.ae.asl.compiler.types;

public class TimeType extends Type {
    private static TimeType THIS = new TimeType();

    private TimeType() {

    }

    public static TimeType get() {
        return THIS;
    }

    @Override
    public Type parent() {
        return RealType.get();
    }

    @Override
    public String getName() {
        return "Time";
    }

    @Override
    public boolean equals(Object o) {
        return o == get();
    }
}
