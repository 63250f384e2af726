/*
 * Models a list type parameterised by one element type. Lists are covariant in the element type,
 * expose the members head (the element type) and tail (the list type itself) through
 * MemberTypeAware, and unify by unifying element types through the TypeSystem, wrapping failures
 * into an EXPECT_TYPE error. get() returns a shared instance whose element type is unset.
 */
package com.qualara.ae.asl.compiler.types;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.MemberTypeAware;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.typesystem.TypeSystem;
import com.qualara.ae.asl.compiler.typesystem.Unifiable;
import com.qualara.ae.asl.exception.TypeException;
import com.qualara.utilities.i18n.LocMsg;

public class ListType extends Type implements MemberTypeAware, Unifiable {

    private static ListType THIS = new ListType();
    private Type elemType;

    private ListType() {
    }

    public ListType(Type elemType) {
        this.elemType = elemType;
    }

    public static ListType get() {
        return THIS;
    }

    public Type getElemType() {
        return elemType;
    }

    @Override
    public String getName() {
        // The name embeds the element type's string form, e.g. "[Int]"; equality is overridden
        // below to compare element types instead of names.
        return "[" + elemType + "]";
    }

    @Override
    public Type refresh() {
        elemType.refresh();
        return this;
    }

    @Override
    public boolean isSubTypeOf(Type t) {
        if (t instanceof ListType) {
            ListType nt = (ListType) t;
            // Covariant: [Int] is a subtype of [Real] because Int is a subtype of Real; non-list
            // targets fall back to the base rule.
            return elemType.isSubTypeOf(nt.elemType);
        }
        return super.isSubTypeOf(t);
    }

    @Override
    public boolean hasMember(String name) {
        return "head".equals(name) || "tail".equals(name);
    }

    @Override
    public Type getMemberType(String name) {
        if ("head".equals(name)) {
            return elemType;
        }
        if ("tail".equals(name)) {
            // tail keeps the same list type, so taking tail repeatedly never changes the type; an
            // unknown member name yields Nothing rather than null.
            return this;
        }
        return NothingType.get();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ListType) {
            ListType ft = (ListType) o;
            return elemType.equals(ft.elemType);
        }
        return false;
    }

    @Override
    public boolean unify(Type r, Term rTerm, TypeSystem unifier) {
        if (!(r instanceof ListType)) {
            return false;
        }
        ListType fr = (ListType) r;

        Type lType = getElemType();
        Type rType = fr.getElemType();

        try {
            // The element failure is kept as the cause of the rethrown EXPECT_TYPE error, and
            // rTerm marks the term reported as wrong.
            unifier.unify(lType, rType, rTerm);
        } catch (TypeException e) {
            throw new TypeException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[]{this, r}), e)
                    .setBadTerm(rTerm);
        }

        return true;

    }
}
