/*
 * Holds the diagnostic results for one data set and model: its name, its usage, its target field,
 * its counts, and lists of statistics, univariate, bivariate and multivariate data, matrices, test
 * statistics and data groups. The setters store each list as given. setStatisticList also copies
 * each recognised statistic into a map, so getStatistic can find it by StatisticName. Each finder
 * that takes a String description scans its list in order and returns the first entry whose
 * description matches exactly, or null. The matching setter must therefore be called before the
 * finder.
 */
package com.qualara.ac.output.xmldata.statxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.statxml.common.BivariateData;
import com.qualara.ac.output.xmldata.statxml.common.Counts;
import com.qualara.ac.output.xmldata.statxml.common.DataGroup;
import com.qualara.ac.output.xmldata.statxml.common.Matrix;
import com.qualara.ac.output.xmldata.statxml.common.ModelTestStats;
import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;
import com.qualara.ac.output.xmldata.statxml.common.Statistic;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;
import com.qualara.ac.output.xmldata.statxml.common.UnivariateData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Copyright
public class ModelDiagnostics {

	public static enum DataUsage {
		training, test, validation
	};

	private String dataName;
	/**
	 * Stays training unless setDataUsage is called.
	 */
	private DataUsage dataUsage = DataUsage.training;
	private String targetField;
	private Counts counts;
	private List<Statistic> statisticList;
	private List<UnivariateData> univariateDataList;
	private List<BivariateData> bivariateDataList;
	private List<MultivariateData> multiData;
	private List<Matrix> matrixList;
	private List<ModelTestStats> modelTestStatsList;
	private List<DataGroup> dataGroupList;
	/**
	 * Lookup map filled by setStatisticList; it starts empty, so getStatistic returns null before
	 * that call.
	 */
	private Map<StatisticName, Double> stats = new HashMap<>();

	public List<MultivariateData> getMultivariateData() {
		return multiData;
	}

	public void setMultivariteDataList(List<MultivariateData> multiData) {
		this.multiData = multiData;
	}

	public String getDataName() {
		return dataName;
	}

	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

	public String getTargetField() {
		return targetField;
	}

	public void setTargetField(String targetField) {
		this.targetField = targetField;
	}

	public List<UnivariateData> getUnivariateDataList() {
		return univariateDataList;
	}

	public void setUnivariateDataList(List<UnivariateData> univariateDataList) {
		this.univariateDataList = univariateDataList;
	}

	public List<BivariateData> getBivariateDataList() {
		return bivariateDataList;
	}

	public void setBivariateDataList(List<BivariateData> bivariateDataList) {
		this.bivariateDataList = bivariateDataList;
	}

	public DataUsage getDataUsage() {
		return dataUsage;
	}

	public void setDataUsage(DataUsage dataUsage) {
		this.dataUsage = dataUsage;
	}

	public void setDataGroupList(List<DataGroup> dataGroupList) {
		this.dataGroupList = dataGroupList;
	}

	public List<DataGroup> getDataGroupList() {
		return dataGroupList;
	}

	/**
	 * The match is case-sensitive and the first match wins. The list must be set and each group
	 * must have a non-null description, otherwise the loop throws a NullPointerException.
	 */
	public DataGroup getDataGroup(String description) {
		for (DataGroup dataGroup : dataGroupList) {
			if (dataGroup.getDescription().equals(description)) {
				return dataGroup;
			}
		}

		return null;

	}

	public void setCounts(Counts counts) {
		this.counts = counts;
	}

	public Counts getCounts() {
		return counts;
	}

	public void setStatisticList(List<Statistic> statisticList) {
		this.statisticList = statisticList;
		// Entries are added and never cleared. A second call keeps the names from the first list,
		// and a repeated name keeps the last value seen.
		for (Statistic stat : statisticList) {
			StatisticName statName = StatisticName.newValueOf(stat.getName());
			// Names that StatisticName.newValueOf maps to null stay in statisticList but can't be
			// reached through getStatistic.
			if (statName != null) {
				stats.put(statName, stat.getValue());
			}
		}
	}

	public List<Statistic> getStatisticList() {
		return statisticList;
	}

	public void setMatrixList(List<Matrix> matrixList) {
		this.matrixList = matrixList;
	}

	public List<Matrix> getMatrixList() {
		return matrixList;
	}

	public void setModelTestStatsList(List<ModelTestStats> modelTestStatsList) {
		this.modelTestStatsList = modelTestStatsList;
	}

	public List<ModelTestStats> getModelTestStatsList() {
		return modelTestStatsList;
	}

	public ModelTestStats getModelTestStatsTyDescription(String description) {

		// This is the same first-match, case-sensitive scan as getDataGroup, run over the test
		// statistics, and it returns null when nothing matches.
		for (ModelTestStats stats : modelTestStatsList) {
			if (stats.getDescription().equals(description)) {
				return stats;
			}
		}
		return null;
	}

	public Double getStatistic(StatisticName name) {
		return stats.get(name);
	}
	
	public MultivariateData getMultivariateData(String description) {
		// The list set through setMultivariteDataList must be present, and each entry needs a
		// non-null description.
		for (MultivariateData multivariateData : multiData) {
			if(multivariateData.getDescription().equals(description))
				return multivariateData;
		}
		return null;
	}

	public UnivariateData getUnivariateData(String description) {
		// The match is exact and case-sensitive, unlike the case-insensitive lookup in DataGroup.
		for (UnivariateData univariateData : univariateDataList) {
			if(univariateData.getDescription().equals(description))
				return univariateData;
		}
		return null;
	}
}
