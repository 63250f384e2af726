package com.qualara.ac.acpmml.common.predicate;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.record.EncodedRecord;

import java.io.Serializable;

/**
 * General interface for each score predicates
 */
public interface ScorePredicate extends Serializable
{
	/**
	 * Get predicate type
	 *
	 * @return PredicateType enumeration
	 */
	public PredicateType getPredicateType();

	/**
	 * Evaluates predicate
	 *
	 * @param r
	 *            encoded input record which is evaluated
	 * @return predicate evaluation
	 */
	public PredicateResult evaluate(EncodedRecord r);


	/**
	 * Get split variable
	 * 
	 * @return split variable
	 */
	public Variable getSplitVar();

	/**
	 * Set split variable
	 *
	 * @param splitVar
	 *            split variable
	 */
	public void setSplitVar(Variable splitVar);

}
