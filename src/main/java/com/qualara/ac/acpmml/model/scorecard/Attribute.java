/*
 * Represents one scorecard bin: a predicate that decides whether an encoded record falls in it,
 * plus the score and reason code it contributes when it does. Characteristic calls hit on each
 * attribute in turn and, for the first match, calls getScore. When a complex partial score is set,
 * it replaces the fixed partial score. The setters return this so they can be chained.
 */
package com.qualara.ac.acpmml.model.scorecard;

import com.qualara.ac.acpmml.common.predicate.PredicateResult;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.record.EncodedRecord;

import java.io.Serializable;

public class Attribute implements Serializable {

	private ScorePredicate predicate;
	private String reasonCode;
	private double partialScore;
	private ComplexPartialScore complexPartialScore;

	/**
	 * Only PredicateResult.True counts as a match; any other result is a miss. The predicate must
	 * be set first, or this throws NullPointerException.
	 */
	public boolean hit(EncodedRecord encodedRecord) {
		return this.predicate.evaluate(encodedRecord) == PredicateResult.True;
	}

	/**
	 * A complex partial score takes precedence whenever it is non-null. Otherwise the fixed value
	 * is returned, which is 0.0 if it was never set.
	 */
	public double getScore(EncodedRecord encodedRecord) {
		if (complexPartialScore != null) {
			return complexPartialScore.getScore(encodedRecord);
		}
		return partialScore;
	}

	public ScorePredicate getPredicate() {
		return predicate;
	}

	public Attribute setPredicate(ScorePredicate predicate) {
		this.predicate = predicate;
		return this;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public Attribute setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
		return this;
	}

	public double getPartialScore() {
		return partialScore;
	}

	public Attribute setPartialScore(double partialScore) {
		this.partialScore = partialScore;
		return this;
	}

	public ComplexPartialScore getComplexPartialScore() {
		return complexPartialScore;
	}

	public Attribute setComplexPartialScore(ComplexPartialScore complexPartialScore) {
		this.complexPartialScore = complexPartialScore;
		return this;
	}
}
