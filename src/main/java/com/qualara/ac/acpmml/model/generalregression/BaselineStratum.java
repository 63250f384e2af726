/*
 * Holds one baseline stratum: its ascending (time, cumulative hazard) cells and the maxTime beyond
 * which scoring returns missing.
 */
package com.qualara.ac.acpmml.model.generalregression;

import com.qualara.ac.acbase.tuple.Tuple2;

import java.io.Serializable;
import java.util.List;

public final class BaselineStratum implements Serializable{
	private List<Tuple2<Double, Double>> baselineCellArrayList = null; 
	/**
	 * Strata are found through the map key in BaseCumHazardTables, not through this string.
	 */
	private String value;
	private double maxTime;
	public List<Tuple2<Double, Double>> getBaselineCellSortedList() {
		return baselineCellArrayList;
	}
	public void setBaselineCellSortedList(List<Tuple2<Double, Double>> baselineCells) {
		this.baselineCellArrayList = baselineCells;
	}
	
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public double getMaxTime() {
		return maxTime;
	}
	public void setMaxTime(double maxTime) {
		this.maxTime = maxTime;
	}	
	
		
}
