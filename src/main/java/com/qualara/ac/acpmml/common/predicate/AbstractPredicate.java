package com.qualara.ac.acpmml.common.predicate;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.record.EncodedRecord;

/**
 * Default implementation of ScorePredicate interface.
 * Implementation details such as predicate operators are left for derived classes.
 * 
 */
public abstract class AbstractPredicate implements ScorePredicate {

	/**
	 * Null until setSplitVar is called; subclasses that read a field dereference it during
	 * evaluate, so it must be set before scoring.
	 */
	protected Variable splitVar;
	
	/**
	 * Returns the Predicate type for this predicate.
	 * 
	 * @return PredicateType.Unknown
	 */
	public PredicateType getPredicateType() {
        return PredicateType.Unknown;
    }
    
    /**
     * Evaluate the predicate.
     * Abstract implementation does not use the split variable, and will always return unknown result.
     * Derived classes operate on the input record to determine the result.
     * 
     * @param record Input record to evaluate the predicate
     * @return PredicateResult.Unknown
     */
    public PredicateResult evaluate(EncodedRecord record) {
    	// Subclasses that do not override evaluate therefore never decide a branch.
    	return PredicateResult.Unknown;
    }
    
	/**
	 * Get the variable field that this predicate evaluates.
	 * 
	 * @return Variable field
	 */
	public Variable getSplitVar() {
		return splitVar;
	}

	/**
	 * Set the variable field that this predicate evaluates.
	 * 
	 * @param var Variable field
	 */
	public void setSplitVar(Variable var) {
		splitVar = var;
	}

	@Override
	public String toString() {
		// Subclasses embed this text in their own toString.
		return "AbstractPredicate [splitVar=" + splitVar + "]";
	}

}
