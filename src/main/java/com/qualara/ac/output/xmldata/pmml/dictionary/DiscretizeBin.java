package com.qualara.ac.output.xmldata.pmml.dictionary;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A bin of a PMML Discretize: the value given to the values inside its interval.
 */
@Copyright
public class DiscretizeBin {
	/**
	 * The bin value is kept as text, whatever the field's type.
	 */
	private String binValue;
	/**
	 * Null until set.
	 */
	private Interval interval;

	public String getBinValue() {
		return binValue;
	}

	public void setBinValue(String binValue) {
		this.binValue = binValue;
	}

	public Interval getInterval() {
		return interval;
	}

	public void setInterval(Interval interval) {
		this.interval = interval;
	}
}
