/*
 * Bottom type singleton: it has no parent and counts as a subtype of every non-null type, so the
 * inherited computeLUB with any t simply returns t.
 */
package com.qualara.ae.asl.compiler.types;

public class NothingType extends Type {
    private static NothingType THIS = new NothingType();

    private NothingType() {

    }

    public static NothingType get() {
        return THIS;
    }

    @Override
    public Type parent() {
        return null;
    }

    @Override
    public boolean isSubTypeOf(Type t) {
        return (t != null);
    }

    @Override
    public String getName() {
        return "Nothing";
    }


    @Override
    public boolean equals(Object o) {
        return (o == get());
    }

}
