/*
 * Type parameter known by name that holds at most one bound type, set during unification and
 * cleared by refresh; toString shows the binding once there is one.
 */
package com.qualara.ae.asl.compiler.typesystem;

import com.qualara.ae.asl.compiler.types.AnyType;
import com.qualara.ae.asl.compiler.types.Type;

/**
 * {@link AbstractType} implementation to hold type parameters.
 * 
 */
public class TypeParam extends AbstractType {

    private String name;
    private Type boundType;

    public TypeParam(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Type parent() {
        return AnyType.get();
    }

    /**
     * True for the same object, for any TypeParam with an equal name whatever its binding, or for
     * AnyType; otherwise false.
     */
    public boolean isSubTypeOf(Type t) {
        if (this == t) {
            return true;
        } else if (t instanceof TypeParam) {
            if (name.equals(((TypeParam) t).name)) {
                return true;
            }
        }
        return t == AnyType.get();
    }

    @Override
    public Type getBoundType() {
        return boundType;
    }

    /**
     * Drops the binding so the parameter can be bound afresh, and returns this object rather than
     * a copy.
     */
    @Override
    public Type refresh() {
        boundType = null;
        return this;
    }

    @Override
    public void setBoundType(Type t) {
        boundType = t;
    }

    @Override
    public boolean isBound() {
        return boundType != null;
    }
    
    @Override
    public String toString() {
        return boundType == null ? getName() : boundType.toString();
    }
    
    @Override
    public boolean isTypeParam() {
        return true;
    }

    
}
