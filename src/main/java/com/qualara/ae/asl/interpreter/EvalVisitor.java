package com.qualara.ae.asl.interpreter;

import com.qualara.ae.asl.compiler.terms.Conditional;
import com.qualara.ae.asl.compiler.terms.Field;
import com.qualara.ae.asl.compiler.terms.Func;
import com.qualara.ae.asl.compiler.terms.Lambda;
import com.qualara.ae.asl.compiler.terms.Literal;
import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.Nothing;
import com.qualara.ae.asl.compiler.terms.Stream;
import com.qualara.ae.asl.compiler.terms.TList;
import com.qualara.ae.asl.compiler.terms.Tuple;

/**
 * Interface expressing a generic visitor over syntactic elements of a script on the base of the hierarchy
 * terms.Term.
 */
public interface EvalVisitor {

    /**
     * Evaluation of the visitable node Literal.
     *
     * @param expr
     *            the Literal to evaluate
     */
    public abstract Object visit(Literal expr);

    /**
     * Evaluation of the visitable node Func.
     *
     * @param expr
     *            the Func to evaluate
     */
    public abstract Object visit(Func expr);

    /**
     * Evaluation of the visitable node Lambda.
     *
     * @param expr
     *            the Lambda to evaluate
     */
    public abstract Object visit(Lambda expr);

    /**
     * Evaluation of the visitable node Conditional.
     *
     * @param expr
     *            the Conditional to evaluate
     */
    public abstract Object visit(Conditional expr);

    /**
     * Evaluation of the visitable node Field.
     *
     * @param expr
     *            the Field to evaluate
     */
    public abstract Object visit(Field expr);

    /**
     * Evaluation of the visitable node Name.
     *
     * @param expr
     *            the Name to evaluate
     */
    public abstract Object visit(Name expr);

    /**
     * Evaluation of the visitable node Nothing.
     *
     * @param expr
     *            the Nothing to evaluate
     */
    public abstract Object visit(Nothing expr);

    /**
     * Evaluation of the visitable node Stream.
     *
     * @param expr
     *            the Stream to evaluate
     */
    public abstract Object visit(Stream expr);

    /**
     * Evaluation of the visitable node TList.
     *
     * @param expr
     *            the TList to evaluate
     */
    public abstract Object visit(TList expr);

    /**
     * Evaluation of the visitable node Tuple.
     *
     * @param expr
     *            the Tuple to evaluate
     */
    public abstract Object visit(Tuple expr);

}
