/*
 * Models a fixed-length tuple type as an ordered array of member types. Members are addressed by
 * index, directly or through MemberTypeAware with the index written as a name, which also lets
 * tuples be checked and unified against RecordType fields named "0", "1" and so on. Subtyping
 * accepts a longer tuple for a shorter one with member-wise checks, computeLUB combines members
 * over the shorter length, and unify walks members pairwise through the TypeSystem. get() returns
 * a shared instance with no member array.
 */
package com.qualara.ae.asl.compiler.types;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.MemberTypeAware;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.typesystem.TypeSystem;
import com.qualara.ae.asl.compiler.typesystem.TypeVariable;
import com.qualara.ae.asl.compiler.typesystem.Unifiable;
import com.qualara.ae.asl.exception.TypeException;
import com.qualara.ae.asl.exception.TypeMismatch;
import com.qualara.ae.asl.util.TypeSystemUtils;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.strings.StringUtils;

public class TupleType extends Type implements MemberTypeAware, Unifiable {

    private static TupleType THIS = new TupleType();

    /**
     * Member types by position; null only in the shared get() instance, which toString guards
     * against.
     */
    private Type[] types;

    private TupleType() {
    }

    /**
     * The varargs array is copied, so later changes to the caller's array do not alter this tuple;
     * getTypes, however, hands out the internal array.
     */
    public TupleType(Type... types) {
        this.types = new Type[types.length];
        System.arraycopy(types, 0, this.types, 0, types.length);
    }

    public static TupleType get() {
        return THIS;
    }

    public Type[] getTypes() {
        return types;
    }

    @Override
    public Type parent() {
        return AnyType.get();
    }

    @Override
    public String toString() {
        // Prints member toString values, so a tuple of a function and a String prints "( Int =>
        // Real, String )", while getName below gives "( PFunction, String )".
        StringBuilder sb = new StringBuilder();
        sb.append("( ");
        if (types != null) {
            for (int i = 0; i < types.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(types[i].toString());
            }
        }
        sb.append(" )");
        return sb.toString();
    }

    @Override
    public Type refresh() {
        // Refreshes each member; the array and the returned instance stay the same.
        for (Type fieldType : types) {
            fieldType.refresh();
        }
        return this;
    }


    @Override
    public boolean isSubTypeOf(Type t) {
        if (t instanceof TupleType) {
            TupleType nt = (TupleType) t;
            // Width rule: a longer tuple may stand for a shorter one, checked on the shorter
            // tuple's positions only; e.g. (Int, String, Boolean) is a subtype of (Real, String),
            // but (Int) is not a subtype of (Int, String).
            if (types.length < nt.types.length) {
                return false;
            }
            for ( int i = 0; i < nt.types.length; i++) {
                if (!types[i].isSubTypeOf(nt.types[i])) {
                    return false;
                }
            }
            return true;
        }

        if (t instanceof RecordType) {
            RecordType rt = (RecordType) t;
            // Each record field name is looked up as a tuple index and its type must be a
            // supertype of that member, so fields "0" and "1" match by position and a name that
            // gives no valid position fails the check.
            for (String fn : rt.getFieldsNames()) {
                Type tupleMember = getMemberType(fn);
                if (tupleMember == null || !tupleMember.isSubTypeOf(rt.getMemberType(fn))) {
                    return false;
                }
            }
            return true;
        }

        return super.isSubTypeOf(t);
    }

    @Override
    public Type computeLUB(Type t) {
        // The result has as many members as the shorter tuple
        if (t instanceof TupleType) {
            TupleType tt = (TupleType) t;
            // A tuple is built only when this tuple has at least as many members as t; e.g. (Real,
            // Boolean, Int) with (Int, String) gives (Real, Any), while the reverse call falls
            // through to Any.
            if (this.types.length >= tt.types.length) {
                Type[] newMembers = new Type[tt.types.length];
                for (int i = 0; i < newMembers.length; i++) {
                    if ( ((types[i].isTypeVariable() && !((TypeVariable) types[i]).isBound())
                            || (tt.types[i].isTypeVariable() && !((TypeVariable) tt.types[i]).isBound()))
                            && !TypeSystemUtils.reveal(types[i]).equals(TypeSystemUtils.reveal(tt.types[i]))) {
                        // At least one member is an unbound type variable and the revealed types differ,
                        // so the member widens to Any.
                        newMembers[i] = AnyType.get();
                    } else {
                        // Concrete members, bound variables and unbound variables whose revealed
                        // types are equal all use the member's own computeLUB.
                        newMembers[i] = types[i].computeLUB(tt.types[i]);
                    }
                }
                return new TupleType(newMembers);
            }
        }
        return AnyType.get();
    }

    @Override
    public String getName() {
        StringBuilder sb = new StringBuilder();
        sb.append("( ");
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(types[i].getName());
        }
        sb.append(" )");
        return sb.toString();
    }

    @Override
    public boolean hasMember(String name) {
        // The name goes through StringUtils.toInt with -1 as second argument, and the int overload
        // rejects any position below 0 or at or past the length, so "1" is a member of a pair and
        // "2" is not.
        return hasMember(StringUtils.toInt(name, -1));
    }

    public boolean hasMember(int pos) {
        if (pos < 0 || pos >= types.length) {
            return false;
        }
        return true;
    }

    @Override
    public Type getMemberType(String name) {
       return getMemberType(StringUtils.toInt(name, -1));
    }

    /**
     * Returns null, not Nothing, for a missing position; isSubTypeOf relies on that null to reject
     * record fields the tuple lacks.
     */
    public Type getMemberType(int pos) {
        if (pos < 0 || pos >= types.length) {
            return null;
        }
        return types[pos];
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TupleType) {
            TupleType ft = (TupleType) o;
            // Equality needs the same length and pairwise equal members, so unlike isSubTypeOf a
            // matching prefix is not enough.
            if (types.length != ft.types.length){
                return false;
            }
            for (int i = 0; i < types.length; i++) {
                if (!types[i].equals(ft.types[i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean unify(Type r, Term rTerm, TypeSystem unifier) {
        if (r instanceof RecordType) {
            // Tuple members are matched against record fields named by their index.
            RecordType rt = (RecordType) r;
            // Each position i is looked up as record field String.valueOf(i); the first missing
            // field returns false after earlier members have already gone to the unifier, and
            // unifier errors propagate unchanged in this branch.
            for (int i = 0; i < types.length; i++) {
                String fn = String.valueOf(i);
                Type tt = rt.getMemberType(fn);
                if (tt == null) {
                    return false;
                }
                unifier.unify(types[i], tt, rTerm);
            }
            return true;
        } else if (r instanceof TupleType) {
            TupleType l = this;
            Type[] lTypes = l.getTypes();
            Type[] rTypes = ((TupleType) r).getTypes();

            // Unlike the width rule in isSubTypeOf, unification needs equal lengths; a mismatch
            // throws TypeMismatch carrying both the bad term and r as the bad type.
            if (lTypes.length != rTypes.length) {
                throw new TypeMismatch(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[]{l, r}))
                        .setBadTerm(rTerm).setBadType(r);
            } else {
                try {
                    for (int i = 0; i < lTypes.length; i++) {
                        unifier.unify(lTypes[i], rTypes[i], rTerm);
                    }
                } catch (TypeException e) {
                    // A failure on any member is reported as EXPECT_TYPE over the whole tuples
                    // rather than the single member.
                    throw new TypeException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[]{l, r}))
                            .setBadTerm(rTerm);
                }
                return true;
            }
        }
        // Any other right-hand type yields false without throwing.
        return false;
    }

}
