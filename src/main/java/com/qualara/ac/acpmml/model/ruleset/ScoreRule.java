/*
 * Contract for a rule in a rule set: its kind, evaluation against an encoded record, and whether
 * it fired.
 */
package com.qualara.ac.acpmml.model.ruleset;

import com.qualara.ac.acpmml.common.predicate.PredicateResult;
import com.qualara.ac.acpmml.record.EncodedRecord;

import java.io.Serializable;

public interface ScoreRule extends Serializable{
	public RuleType getRuleType();
	public PredicateResult evaluate(EncodedRecord encodedRecord);
	public boolean isFired() ;
}
