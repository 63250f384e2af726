/*
 * Holds one rule's score, its record counts, confidence, weight, disabled flag and predicate, and
 * evaluates the predicate against an encoded record. The fired state lives on the instance and
 * each evaluate call overwrites it, so isFired answers only for the last record evaluated and
 * should be read after evaluate and before the next call.
 */
package com.qualara.ac.acpmml.model.ruleset;

import com.qualara.ac.acpmml.common.predicate.PredicateResult;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.record.EncodedRecord;

/**
 * A rule of a rule set: when its predicate holds for a record, the rule fires and gives its score
 * with its confidence and weight.
 */
public class SimpleRule implements ScoreRule {

	private static final long serialVersionUID = 1L;

	private String id = null;
	private String score = null;
	private double recordCount = 0;
	private double nbCorrect = 0;
	/**
	 * Confidence and weight both default to 1 when the setters are never called.
	 */
	private double confidence = 1;
	private double weight = 1;
	private boolean isDisabled = false;
	private ScorePredicate predicate = null;
	/**
	 * Starts false, so isFired reports false until evaluate has run once.
	 */
	private boolean isFired = false;

	/**
	 * Only the score is set here; id and predicate stay null until their setters are called.
	 */
	public SimpleRule(String score) {
		this.score = score;
	}

	public RuleType getRuleType() {
		return RuleType.SimpleRule;
	}

	/**
	 * Evaluates the predicate on the record; the rule fires when it is true. A rule without a
	 * predicate gives Unknown.
	 */
	public PredicateResult evaluate(EncodedRecord encodedRecord) {
		PredicateResult result = PredicateResult.Unknown;
		if (predicate != null) {
			result = predicate.evaluate(encodedRecord);
		}
		// Only True fires the rule: False and Unknown, including the Unknown from a missing
		// predicate, both leave it unfired.
		isFired = (result == PredicateResult.True);
		return result;
	}

	public boolean isFired() {
		return isFired;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public double getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(double recordCount) {
		this.recordCount = recordCount;
	}

	public double getNbCorrect() {
		return nbCorrect;
	}

	public void setNbCorrect(double nbCorrect) {
		this.nbCorrect = nbCorrect;
	}

	public double getConfidence() {
		return confidence;
	}

	public void setConfidence(double confidence) {
		this.confidence = confidence;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public boolean isDisabled() {
		return isDisabled;
	}

	public void setDisabled(boolean isDisabled) {
		this.isDisabled = isDisabled;
	}

	public ScorePredicate getPredicate() {
		return predicate;
	}

	public void setPredicate(ScorePredicate predicate) {
		this.predicate = predicate;
	}

	@Override
	public String toString() {
		return "SimpleRule [id=" + id + ", score=" + score + ", confidence=" + confidence + ", weight=" + weight + "]";
	}
}
