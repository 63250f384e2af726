package com.qualara.ac.acpmml.common.predicate;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.record.EncodedRecord;

/**
 * Interface for the evaluation of a split value indicating a decision path.
 * 
 */
public interface ScorePredicate
{
    
    /**
     * Returns the Predicate type for this predicate.<br/>
     * <b>Warning:</b> The implementation of {@linkplain ScorePredicate} is not always implemented using instance of class of {@linkplain PredicateType}.<br/>
     * Use {@code getPredicateType} method instead of {@code instanceof} to determine a {@linkplain ScorePredicate} implementation object.
     * 
     * @return Predicate type
     */
    public PredicateType getPredicateType();
    
    /**
     * Evaluate the predicate.
     * Derived classes implement specific evaluation logic.
     * 
     * @param record Input record to evaluate the predicate
     * @return PredicateResult, either True, SurrogateTrue, False, or Unknown
     */
    public PredicateResult evaluate(EncodedRecord record);
    
    /**
     * Get the variable field that this predicate evaluates.
     * 
     * @return Variable field
     */
    public Variable getSplitVar();
    
    /**
     * Set the variable field that this predicate evaluates.
     * 
     * @param var Variable field
     */
    public void setSplitVar(Variable var);
    
}
