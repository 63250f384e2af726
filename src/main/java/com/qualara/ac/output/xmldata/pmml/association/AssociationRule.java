/*
 * Holds one PMML association rule: the ids of its antecedent and consequent itemsets, as strings,
 * and its support, confidence and lift.
 */
package com.qualara.ac.output.xmldata.pmml.association;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A PMML AssociationRule: the antecedent and consequent itemset ids and its measures.
 */
@Copyright
public class AssociationRule {
	private String antecedent;
	private String consequent;
	/**
	 * The measures are boxed Doubles, so a measure that is never set stays null, and
	 * RuleStatistics leaves such nulls out of its least, mean and greatest.
	 */
	private Double support;
	private Double confidence;
	private Double lift;

	public String getAntecedent() {
		return antecedent;
	}

	public void setAntecedent(String antecedent) {
		this.antecedent = antecedent;
	}

	public String getConsequent() {
		return consequent;
	}

	public void setConsequent(String consequent) {
		this.consequent = consequent;
	}

	public Double getSupport() {
		return support;
	}

	public void setSupport(Double support) {
		this.support = support;
	}

	public Double getConfidence() {
		return confidence;
	}

	public void setConfidence(Double confidence) {
		this.confidence = confidence;
	}

	public Double getLift() {
		return lift;
	}

	public void setLift(Double lift) {
		this.lift = lift;
	}
}
