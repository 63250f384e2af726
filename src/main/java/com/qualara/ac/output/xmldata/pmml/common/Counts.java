/*
 * Holds frequency counts for a field, using NaN for counts that were never set. Cardinality is
 * kept as a NonNegativeInteger and reported as Integer.MAX_VALUE while unset.
 */
package com.qualara.ac.output.xmldata.pmml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

@Copyright
public class Counts {
	/**
	 * NaN marks an unset count. Callers must test it with Double.isNaN, since NaN compares unequal
	 * to everything, itself included.
	 */
	private double totalFreq = Double.NaN;
	private double missingFreq = Double.NaN;
	private double invalidFreq = Double.NaN;
	private NonNegativeInteger cardinality;
	
	public double getTotalFreq() {
		return totalFreq;
	}
	public void setTotalFreq(double totalFreq) {
		this.totalFreq = totalFreq;
	}
	public double getMissingFreq() {
		return missingFreq;
	}
	public void setMissingFreq(double missingFreq) {
		this.missingFreq = missingFreq;
	}
	public double getInvalidFreq() {
		return invalidFreq;
	}
	public void setInvalidFreq(double invalidFreq) {
		this.invalidFreq = invalidFreq;
	}
	public int getCardinality() {
		// An unset cardinality reads as Integer.MAX_VALUE rather than as 0 or as an error.
		if (null == cardinality) {
			return Integer.MAX_VALUE;
		}
		return cardinality.getValue();
	}
	public void setCardinality(int cardinality) {
		this.cardinality = NonNegativeInteger.parse(cardinality);
	}

}
