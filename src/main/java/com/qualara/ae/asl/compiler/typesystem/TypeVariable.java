package com.qualara.ae.asl.compiler.typesystem;

import com.qualara.ae.asl.compiler.types.AnyType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.Type;

/**
 * A type variable with an id that may be bound to a concrete type; unbound means the field is
 * null, and binding can be undone with unbound().
 */
public class TypeVariable extends AbstractType {
    private String id;
    private Type type;

    public TypeVariable(int id) {
        this.id = String.valueOf(id);
    }

    public TypeVariable(String id) {
        this.id = id;
    }

    @Override
    public void setBoundType(Type boundType) {
        this.type = boundType;
    }

    public void unbound() {
        this.type = null;
    }

    @Override
    public Type getBoundType() {
        return type;
    }

    @Override
    public boolean isBound() {
        return type != null;
    }

    @Override
    public String getName() {
        return "T"+id;
    }

    /**
     * Follows both the argument and the result side of function types, and the bindings of bound
     * variables, down to this variable; other types always give false.
     */
    public boolean occursInType(Type dest) {
        if(dest instanceof FunctionType) {
            FunctionType ft = (FunctionType)dest;
            Type argType = ft.getArgType();
            Type returnType = ft.getReturnType();
            return this.equals(argType) || occursInType(argType) || this.equals(returnType) || occursInType(returnType);
        } else if(dest instanceof TypeVariable && ((TypeVariable)dest).isBound()) {
            Type boundType = ((TypeVariable)dest).getBoundType();
            return this.equals(boundType) || occursInType(boundType);
        }
        return false;
    }

    @Override
    public boolean isSubTypeOf(Type other) {
        // An unbound variable is a subtype only of AnyType; a bound one defers to its bound type,
        // unwrapping the other side if it is a bound variable too.
        if(this == other)
            return true;
        else if(type == null)
            return other == AnyType.get();
        else if(other instanceof TypeVariable && ((TypeVariable)other).isBound()) {
            return this.type.isSubTypeOf(((TypeVariable)other).type);
        } else {
            return this.type.isSubTypeOf(other);
        }
    }

    @Override
    public boolean isTypeVariable() {
        return true;
    }

    @Override
    public String toString() {
        return type == null ? getName() : type.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Two variables are equal only when ids match and both are unbound, or both are bound to
        // equal types. hashCode depends on the id only, so equal variables share a hash code.
        if(o instanceof TypeVariable) {
            final TypeVariable tv = (TypeVariable)o;
            boolean res = id.equals(tv.id);
            if(type == null && tv.type == null)
                return res;

            else if((type == null && tv.type != null) ||
                    type != null && tv.type == null) {
                return false;
            }
            return res && type.equals(tv.type);
        } else
            return false;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
