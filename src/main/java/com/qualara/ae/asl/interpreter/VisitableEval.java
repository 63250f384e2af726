package com.qualara.ae.asl.interpreter;

/**
 *
 * Interface enabling a visitor to manage a syntactic element of a script
 *
 */
public interface VisitableEval {

    /**
     * Accepting a specified visitor and delegating to it an evaluation activity
     *
     * @param visitor
     *            the evaluation visitor
     * @return the result of the evaluation
     */
    Object accept(EvalVisitor visitor);

}
