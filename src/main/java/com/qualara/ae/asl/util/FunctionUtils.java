/*
 * Turns a multi-argument function into a chain of one-argument FunctionDefs, and renders
 * two-operand Funcs as infix text. curry walks a FunctionType one argument at a time. Each level
 * whose return type is itself a FunctionType collects its argument and builds the next level. The
 * last level passes all collected arguments to f as an array. toInfixString uses the operator
 * sets, filled once by the static block, to decide which operands may print without parentheses.
 */
package com.qualara.ae.asl.util;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.Func;
import com.qualara.ae.asl.compiler.terms.FuncArg;
import com.qualara.ae.asl.compiler.terms.InfixOp;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.functional.Function1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class contains utility functions for the Functions in ASL.
 */
public class FunctionUtils {

    /**
     * A left operand that is the same operator prints bare only for these operators, e.g. (a - b)
     * - c prints as a - b - c.
     */
    private static Set<String> leftAssoc = new HashSet();
    /**
     * Only ^ lets a right operand of the same operator print bare, so a ^ (b ^ c) prints as a ^ b
     * ^ c.
     */
    private static Set<String> rightAssoc = new HashSet();

    static {
        leftAssoc.add("+");
        leftAssoc.add("-");
        leftAssoc.add("*");
        leftAssoc.add("/");
        leftAssoc.add("%");
        rightAssoc.add("^");
    }

    public static FunctionDef curry(final FunctionType ft, Function1<Object[], Object> f) {
        return curry(ft, new ArrayList(), f);
    }

    /**
     * Each level reports its own part of ft as its type and builds the next level only when
     * applied; each apply copies the values collected so far, so a chain can be applied any number
     * of times without mixing arguments.
     */
    private static FunctionDef curry(final FunctionType ft, final List<Object> values,
                                     final Function1<Object[], Object> f) {
        final Type rType = ft.getReturnType();
        // A function return type means at least one more argument is still to come, so this level
        // cannot call f yet.
        if (rType instanceof FunctionType) {
            return new FunctionDef() {

                @Override
                public FunctionType getType() {
                    return ft;
                }

                @Override
                public Object apply(Object o) throws EvaluationException {
                    List<Object> args = new ArrayList<Object>(values);
                    args.add(o);
                    return FunctionUtils.curry((FunctionType) rType, args, f);
                }
            };
        } else {
            return new FunctionDef() {

                @Override
                public FunctionType getType() {
                    return ft;
                }

                @Override
                public Object apply(Object o) throws EvaluationException {
                    List<Object> args = new ArrayList<Object>(values);
                    args.add(o);
                    // args holds every argument in application order, e.g. applying 1 then 2 to
                    // a two-argument chain calls f with [1, 2].
                    return f.apply(args.toArray());
                }
            };
        }
    }

    public static String toInfixString(Func f) {
        String name = f.getName();
        FuncArg args = f.getArgs();
        StringBuilder sb = new StringBuilder();
        Term left = args.getArg();
        Term right = args.getRest().getArg();

        // Reads only the first two arguments, so args must hold at least two.
        if (name.equals(left.getName()) && leftAssoc.contains(name)) {
            sb.append(left.stringify());
        } else {
            wrapTerm(name, sb, left);
        }

        sb.append(" " + name + " ");

        // With name "-", a right operand also named "-" is not in rightAssoc, so it goes to
        // wrapTerm and is parenthesized if it is an InfixOp, keeping a - (b - c) apart from a - b
        // - c.
        if (name.equals(right.getName()) && rightAssoc.contains(name)) {
            sb.append(right.stringify());
        } else {
            wrapTerm(name, sb, right);
        }

        return sb.toString();
    }

    private static void wrapTerm(String name, StringBuilder sb, Term term) {
        // Only InfixOp terms get parentheses; any other term prints as its stringify result.
        if (term instanceof InfixOp) {
            sb.append('(').append(term.stringify()).append(')');
        } else {
            sb.append(term.stringify());
        }
    }
}
