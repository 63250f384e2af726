package com.qualara.vis.modelviewer.datamodel.common;

import com.qualara.vis.modelviewer.copyright.Copyright;

/**
 * A bin of a Discretize derivation: the value given to the numbers of its interval.
 */
@Copyright
public class DiscretizeBin {

	private final String binValue;
	private final Interval interval;

	/**
	 * The interval gives the numbers that get binValue; binValue is also the bin's key in its
	 * Discretize.
	 */
	public DiscretizeBin(String binValue, Interval interval) {
		this.binValue = binValue;
		this.interval = interval;
	}

	public String getBinValue() {
		return binValue;
	}

	public Interval getInterval() {
		return interval;
	}
}
