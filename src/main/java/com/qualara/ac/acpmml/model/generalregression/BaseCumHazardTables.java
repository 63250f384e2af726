/*
 * Holds the baseline cumulative-hazard data that Cox scoring reads. It has a stratum map keyed by
 * strata value, used when the model has a strata variable, and a single (time, cumulative hazard)
 * cell list with one maxTime, used when it has none.
 */
package com.qualara.ac.acpmml.model.generalregression;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseCumHazardTables implements Serializable{
	/**
	 * Starts as an empty map; score() treats an empty map as having no strata cells.
	 */
	protected Map<DataVal, BaselineStratum> baselineStratumMap = null;
	protected List<Tuple2<Double, Double>> baselineCellArrayList = null;  
	/**
	 * Starts missing, and score() then returns missing output for unstratified models until a real
	 * maxTime is set.
	 */
	protected double maxTime = MissingValue.getMissing();
	
	public BaseCumHazardTables() {
		baselineStratumMap = new HashMap<DataVal, BaselineStratum>(); 
	}

	public Map<DataVal, BaselineStratum> getBaselineStratumMap() {
		return baselineStratumMap;
	}

	public void setBaselineStratumList(Map<DataVal, BaselineStratum> baselineStratumMap) {
		this.baselineStratumMap = baselineStratumMap;
	}

	public List<Tuple2<Double, Double>> getBaselineCellSortedList() {
		return baselineCellArrayList;
	}

	public void setBaselineCellSortedList(List<Tuple2<Double, Double>> baselineCells) {
		this.baselineCellArrayList = baselineCells;
	}

	public double getMaxTime() {
		return maxTime;
	}

	public void setMaxTime(double maxTime) {
		this.maxTime = maxTime;
	}
	
	
}
