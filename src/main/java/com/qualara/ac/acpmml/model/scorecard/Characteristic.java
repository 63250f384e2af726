/*
 * Scores an encoded record against an ordered array of attributes and reports which reason code
 * applies. Scorecard calls collectReasonCodes during setup to build its list of every code. For
 * each record, it calls score once per characteristic, passing a reusable StringWrapper, and later
 * reads the baseline score when it ranks reason codes.
 */
package com.qualara.ac.acpmml.model.scorecard;

import com.qualara.ac.acpmml.record.EncodedRecord;

import java.io.Serializable;
import java.util.List;

public class Characteristic implements Serializable {

	private String name;
	private String reasonCode;
	private Double baselineScore;
	private Attribute[] attributes;

	/**
	 * The first attribute that hits wins, so array order matters. If no attribute hits, this
	 * returns NaN and leaves outReasonCode untouched, so the wrapper may still hold a code from an
	 * earlier record.
	 */
	public double score(EncodedRecord encodedRecord, StringWrapper outReasonCode) {
		for (int j = 0; j < attributes.length; j++) {
			if (attributes[j].hit(encodedRecord)) {
				outReasonCode.value = attributes[j].getReasonCode();
				// An attribute without its own code falls back to the characteristic-level code,
				// which may itself be null.
				if (outReasonCode.value == null) {
					outReasonCode.value = this.reasonCode;
				}
				return attributes[j].getScore(encodedRecord);
			}
		}

		return Double.NaN;
	}

	public String getName() {
		return name;
	}

	public Characteristic setName(String name) {
		this.name = name;
		return this;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public Characteristic setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
		return this;
	}

	public Double getBaselineScore() {
		return baselineScore;
	}

	public Characteristic setBaselineScore(Double baselineScore) {
		this.baselineScore = baselineScore;
		return this;
	}

	public Attribute[] getAttributes() {
		return attributes;
	}

	public Characteristic setAttributes(Attribute[] attributes) {
		this.attributes = attributes;
		return this;
	}

	/**
	 * Appends only codes not already present: this characteristic's own code first, then each
	 * attribute's code in array order, skipping nulls. The first-seen order becomes the tie-break
	 * index in Scorecard.
	 */
	public void collectReasonCodes(List<String> reasonCodes) {
		if (this.reasonCode != null && !reasonCodes.contains(this.reasonCode)) {
			reasonCodes.add(this.reasonCode);
		}

		for (Attribute attribute : attributes) {
			String rc = attribute.getReasonCode();
			if (rc != null && !reasonCodes.contains(rc)) {
				reasonCodes.add(rc);
			}
		}
	}
}
