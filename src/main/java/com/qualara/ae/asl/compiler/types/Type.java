/*
 * Abstract base of the compiler's types: each has a name, an optional parent and a list of
 * subtypes, and the defaults give no parent, no subtypes, equality by name and refresh as
 * identity. isSubTypeOf walks this type's parent chain, and computeLUB uses it to find a common
 * supertype by climbing the argument's parents until one covers this type, ending at Any.
 */
package com.qualara.ae.asl.compiler.types;

import com.qualara.ae.asl.compiler.typesystem.TypeVariable;

public abstract class Type {

    public abstract String getName();

    public Type parent() {
        return null;
    }

    public Type[] subTypes() {
        return new Type[0];
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Type) {
            Type ot = (Type) o;
            return getName().equals(ot.getName());
        }
        return false;
    }

    public boolean isTypeParam() {
        return false;
    }

    public boolean isTypeVariable() {
        return false;
    }

    public boolean isAbstract() {
        return false;
    }

    public Type refresh() {
        return this;
    }

    /**
     * E.g. Int with Date: neither is a subtype of the other, so Date's parent Real is tried, Int
     * is a subtype of Real, and Real is returned; Boolean with String climbs to String's parent
     * Any.
     */
    public Type computeLUB(Type t) {
        if (isSubTypeOf(t)) {
            return t;
        } else if (t.isSubTypeOf(this)) {
            return this;
        } else {
            Type tParent = t.parent();
            if (tParent != null) {
                return computeLUB(tParent);
            }
        }
        return AnyType.get();
    }

    public boolean isSubTypeOf(Type t) {
        if (t == null) {
            return false;
        }

        if (t.equals(AnyType.get())) {
            return true;
        }

        if (t instanceof TypeVariable && ((TypeVariable) t).isBound()) {
            return isSubTypeOf(((TypeVariable)t).getBoundType());
        }

        // E.g. Int against Number: Int differs, so its parent Real is checked, whose parent Number
        // then equals and succeeds; a type whose parent is Any returns false here, Any itself
        // having been accepted above.
        if (!this.equals(t)) {
            if (parent() != null && !parent().equals(AnyType.get())) {
                // Skip Any as parent.
                return parent().isSubTypeOf(t);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return getName();
    }

}
