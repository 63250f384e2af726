/*
 * One described subset of the data: its counts, statistics, univariate, bivariate and multivariate
 * data, files and test statistics. As in ModelDiagnostics, setStatisticList also indexes
 * recognised statistic names into dgStats for getStatistic. Unlike ModelDiagnostics, the
 * description lookups here ignore case.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Copyright
public class DataGroup {
	private String description;
	private Counts counts;
	private List<Statistic> statisticList;
	/**
	 * Starts empty and only grows; getStatistic returns null for any name not yet indexed.
	 */
	private Map<StatisticName, Double> dgStats = new HashMap<>();
	private List<MultivariateData> multivariateDataList;
	private List<UnivariateData> univariateDataList;
	private List<BivariateData> bivariateDataList;
	private List<File> fileList;
	private List<ModelTestStats> modelTestStatsList;

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setCounts(Counts counts) {
		this.counts = counts;
	}

	public Counts getCounts() {
		return counts;
	}

	public void setStatisticList(List<Statistic> statisticList) {
		this.statisticList = statisticList;
		// Entries accumulate across calls, and a repeated name keeps its last value. Names for
		// which newValueOf returns null are left out of the map but stay in statisticList.
		for (Statistic stat : statisticList) {
			StatisticName statName = StatisticName.newValueOf(stat.getName());
			if (statName != null) {
				dgStats.put(statName, stat.getValue());
			}
		}
	}

	public List<Statistic> getStatisticList() {
		return statisticList;
	}

	public void setMultivariateDataList(
			List<MultivariateData> multivariateDataList) {
		this.multivariateDataList = multivariateDataList;
	}

	public List<MultivariateData> getMultivariateDataList() {
		return multivariateDataList;
	}

	public void setUnivariateDataList(List<UnivariateData> univariateDataList) {
		this.univariateDataList = univariateDataList;
	}

	public List<UnivariateData> getUnivariateDataList() {
		return univariateDataList;
	}

	public Double getStatistic(StatisticName name) {
		return dgStats.get(name);
	}

	/**
	 * Returns the live map, so changes made by the caller affect later getStatistic results.
	 */
	public Map<StatisticName, Double> getDataGroupStatistic() {
		return dgStats;
	}

	public UnivariateData getUnivariateData(String description) {

		// Matches ignoring case, so TRAIN finds an entry described as train. The first match wins
		// and null is returned if none matches. The list must be set and each entry needs a
		// non-null description.
		for (UnivariateData ud : getUnivariateDataList()) {
			if (ud.getDescription().equalsIgnoreCase(description)) {
				return ud;
			}
		}
		return null;
	}

	public MultivariateData getMultivariateData(String description) {

		// Same case-insensitive, first-match scan as getUnivariateData, run over the multivariate
		// list.
		for (MultivariateData md : getMultivariateDataList()) {
			if (md.getDescription().equalsIgnoreCase(description)) {
				return md;
			}
		}
		return null;
	}

	public List<BivariateData> getBivariateDataList() {
		return bivariateDataList;
	}

	public void setBivariateDataList(List<BivariateData> bivariateDataList) {
		this.bivariateDataList = bivariateDataList;
	}

	public List<File> getFileList() {
		return fileList;
	}

	@Path(xpath = "Files/File")
	public void setFileList(List<File> fileList) {
		this.fileList = fileList;
	}

	public List<ModelTestStats> getModelTestStatsList() {
		return modelTestStatsList;
	}

	public void setModelTestStatsList(List<ModelTestStats> modelTestStatsList) {
		this.modelTestStatsList = modelTestStatsList;
	}

}
