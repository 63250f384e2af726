/*
 * Models a function type from one argument type to one return type; the return type may itself be
 * a FunctionType, which refresh follows down the chain and toString prints without brackets.
 * Subtyping is contravariant in the argument and covariant in the result. unify matches two
 * function types part by part through the supplied TypeSystem and reports any failure as one
 * EXPECT_TYPE error. get() returns a shared instance with no argument or return type.
 */
package com.qualara.ae.asl.compiler.types;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.typesystem.TypeSystem;
import com.qualara.ae.asl.compiler.typesystem.Unifiable;
import com.qualara.ae.asl.exception.TypeException;
import com.qualara.utilities.i18n.LocMsg;

public class FunctionType extends Type implements Unifiable {

    private static FunctionType THIS = new FunctionType();

    private Type argType;

    private Type returnType;

    private FunctionType() {
    }

    public FunctionType(Type argType, Type returnType) {
        this.argType = argType;
        this.returnType = returnType;
    }

    public static FunctionType get() {
        return THIS;
    }

    public Type getArgType() {
        return argType;
    }

    public Type getReturnType() {
        return returnType;
    }

    @Override
    public Type parent() {
        return AnyType.get();
    }

    @Override
    public String getName() {
        return "PFunction";
    }

    @Override
    public Type refresh() {
        return refresh(this);
    }

    /**
     * Refreshes the argument type, then follows return types that are themselves functions and
     * refreshes each argument and the final non-function return type; the same instance is always
     * returned.
     */
    private Type refresh(FunctionType ft) {
        ft.argType.refresh();
        if (ft.returnType instanceof FunctionType) {
            refresh((FunctionType) ft.returnType);
        } else {
            ft.returnType.refresh();
        }
        return this;
    }

    @Override
    public boolean isSubTypeOf(Type t) {
        if (t instanceof FunctionType) {
            FunctionType nt = (FunctionType) t;
            Type nArgType = nt.getArgType();
            Type nReturnType = nt.getReturnType();

            // The other function's argument must be a subtype of ours; e.g. (Number => Int) is a
            // subtype of (Int => Real) because Int is a subtype of Number and Int of Real.
            if (!nArgType.isSubTypeOf(argType)) {
                return false;
            }

            return returnType.isSubTypeOf(nReturnType);
        }
        // Non-function targets use the base rule; a bound type variable is resolved there and
        // checked again through this method.
        return super.isSubTypeOf(t);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only a function argument is bracketed, so FunctionType(FunctionType(Int, Real), String)
        // prints "( Int => Real ) => String", while FunctionType(Int, FunctionType(Real, String))
        // prints "Int => Real => String".
        sb.append(bracket(argType)).append(" => ").append(returnType);
        return sb.toString();
    }

    private String bracket(Type t) {
        if (t instanceof FunctionType) {
            return "( " + t + " )";
        }
        return t.toString();
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof FunctionType) {
            FunctionType ft = (FunctionType) o;
            return getArgType().equals(ft.getArgType())
                    && getReturnType().equals(ft.getReturnType());
        }
        return false;
    }

    @Override
    public boolean unify(Type r, Term rTerm, TypeSystem unifier) {
        // Only another FunctionType can unify here; anything else reports no match without
        // throwing.
        if (!(r instanceof FunctionType)) {
            return false;
        }
        FunctionType fl = this;
        FunctionType fr = (FunctionType) r;

        Type lArgType = fl.getArgType();
        Type rArgType = fr.getArgType();

        try {
            // Argument types go to the unifier right-then-left, the reverse of the return types
            // below, matching the reversed argument check in isSubTypeOf; a TypeException from
            // either step is replaced by EXPECT_TYPE naming both whole function types, with rTerm
            // as the bad term.
            unifier.unify(rArgType, lArgType, rTerm);
            Type lResType = fl.getReturnType();
            Type rResType = fr.getReturnType();
            unifier.unify(lResType, rResType, rTerm);
        } catch (TypeException e) {
            throw new TypeException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[]{fl, fr}))
                    .setBadTerm(rTerm);
        }

        return true;
    }

}
