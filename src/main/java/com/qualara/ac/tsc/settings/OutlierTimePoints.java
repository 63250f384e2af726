/*
 * Pairs a list of Long time points with one BFSharedConst.OutlierType. The no-argument constructor
 * starts with an empty list and a null type. The two-argument constructor and the setters store
 * the list given, not a copy.
 */
package com.qualara.ac.tsc.settings;

import com.qualara.ac.tsc.model.BFSharedConst;

import java.util.ArrayList;
import java.util.List;

/**
 * TimePoints entry for Outlier detection
 */
public class OutlierTimePoints {
	private List<Long> timePoints = new ArrayList<Long>();
	private BFSharedConst.OutlierType type;
	
	public OutlierTimePoints() {}
	
	public OutlierTimePoints(List<Long> timePoints, BFSharedConst.OutlierType type) {
		this.timePoints = timePoints;
		this.type = type;
	}

	public List<Long> getTimePoints() {
		return timePoints;
	}
	public void setTimePoints(List<Long> timePoints) {
		this.timePoints = timePoints;
	}
	public BFSharedConst.OutlierType getType() {
		return type;
	}
	public void setType(BFSharedConst.OutlierType type) {
		this.type = type;
	}
}
