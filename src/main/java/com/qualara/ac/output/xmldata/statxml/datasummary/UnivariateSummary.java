/*
 * Gathers one field's statistics, data lists, model tests and coordinates. Named values from
 * setStatistic and from each model test's own map are merged into the one statMap that
 * getStatisticValue reads, so where names overlap the later of those two setter calls wins. The
 * other collections are searched by description or keyed by statistic name.
 */
package com.qualara.ac.output.xmldata.statxml.datasummary;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.statxml.StatisticNameMapping;
import com.qualara.ac.output.xmldata.statxml.common.BivariateData;
import com.qualara.ac.output.xmldata.statxml.common.Coordinates;
import com.qualara.ac.output.xmldata.statxml.common.ModelTestStats;
import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;
import com.qualara.ac.output.xmldata.statxml.common.Statistic;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;
import com.qualara.ac.output.xmldata.statxml.common.UnivariateData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Copyright
public class UnivariateSummary {
	private String field;
	private Map<StatisticName, Double> statMap = new HashMap<StatisticName, Double>();
	private List<UnivariateData> univariateDataList;
	private List<BivariateData> bivariateDataList;
	private List<MultivariateData> multivariateDataList;
	private List<ModelTestStats> modelTestStatsList;
	private Map<String, Coordinates> coordinates = new HashMap<String, Coordinates>();
	
	public void setField(String field){
		this.field = field;
	}
	
	public String getField(){
		return field;
	}
	
	public void setStatistic(List<Statistic> statList){
		if (null != statList) {
			for (Statistic s : statList) {
				try {
					// Each name is passed through StatisticNameMapping before the enum lookup; any
					// exception, such as a name with no matching constant, silently skips that
					// entry.
					StatisticName enumValue = StatisticName.valueOf(StatisticNameMapping
							.map(s.getName()));
					statMap.put(enumValue, s.getValue());
				} catch (Exception e) {
					// do nothing
				}
			}
		}
	}

	public Double getStatisticValue(StatisticName stat){
		return statMap.get(stat);
	}
	
	public void setUnivariateDataList(List<UnivariateData> univariateDataList) {
		this.univariateDataList = univariateDataList;
	}

	public List<UnivariateData> getUnivariateDataList() {
		return univariateDataList;
	}

	public void setBivariateDataList(List<BivariateData> bivariateDataList) {
		this.bivariateDataList = bivariateDataList;
	}

	public List<BivariateData> getBivariateDataList() {
		return bivariateDataList;
	}

	public void setMultivariateDataList(
			List<MultivariateData> multivariateDataList) {
		this.multivariateDataList = multivariateDataList;
	}

	public List<MultivariateData> getMultivariateDataList() {
		return multivariateDataList;
	}


	public void setModelTestStatsList(List<ModelTestStats> modelTestStatsList) {
		this.modelTestStatsList = modelTestStatsList;
		// Each test's statistics are copied into statMap in list order, so a name found in two
		// tests keeps the later value and also replaces any value set earlier by setStatistic.
		for (ModelTestStats mts : modelTestStatsList) {
			statMap.putAll(mts.getStatMap());
		}
	}

	/**
	 * A linear scan that returns the first test with an equal description, or null when nothing
	 * matches or no list was set.
	 */
	public ModelTestStats getModelTestByDescription(String description) {
		if (modelTestStatsList != null) {
			for (ModelTestStats mts : modelTestStatsList) {
				if (mts.getDescription().equals(description)) {
					return mts;
		
				}
			}
		}
		return null;
	}

	public void setCoordinates(List<Coordinates> coords) {
		// Clearing first makes each call replace the previous coordinates; a statistic name that
		// appears twice keeps its last entry.
		coordinates.clear();
		for (Coordinates coord : coords) {
			coordinates.put(coord.getStatistic(), coord);
		}
	}

	public Coordinates getCoordinatesByStatistic(String stat){
		return coordinates.get(stat);
	}
	
	public UnivariateData getUnivariateDataByDescription(String des){
		// Returns the first entry whose description equals the argument, or null when the list is
		// unset, empty or has no match; getMultivariateDataByDescription works the same way.
		if(null != univariateDataList && univariateDataList.size() > 0){
			for (UnivariateData ud : univariateDataList) {
				if(ud.getDescription().equals(des)){
					return ud;
				}
			}
		}
		return null;
	}
	
	public MultivariateData getMultivariateDataByDescription(String des){
		if(null != multivariateDataList && multivariateDataList.size() > 0){
			for (MultivariateData md : multivariateDataList) {
				if(md.getDescription().equals(des)){
					return md;
				}
			}
		}
		return null;
	}
}
