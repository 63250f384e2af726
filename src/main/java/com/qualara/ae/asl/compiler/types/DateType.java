/*
 * Singleton for the Date type; its parent is Real, so isSubTypeOf walks Date to Real to Number,
 * making it a subtype of each and of Any.
 */
package com.qualara.ae.asl.compiler.types;

public class DateType extends Type {
    private static DateType THIS = new DateType();

    private DateType() {

    }

    public static DateType get() {
        return THIS;
    }

    @Override
    public Type parent() {
        return RealType.get();
    }

    @Override
    public String getName() {
        return "Date";
    }

    @Override
    public boolean equals(Object o) {
        return o == get();
    }


}
