/*
 * Plain holder for the series and per-statistic results of one time series exploration, with a
 * getter and setter per field and no logic. Setters keep the reference they are given and getters
 * return it, so a caller that changes a returned list changes the held result. Fields are
 * protected, which lets subclasses read and write them directly.
 */
package com.qualara.ac.tse.output;

import com.qualara.ac.tse.cluster.ClusterResults;
import com.qualara.ac.tse.statistics.impl.AutoCorrelation;
import com.qualara.ac.tse.statistics.impl.CorrelatedSeries;
import com.qualara.ac.tse.statistics.impl.CrossCorrelation;
import com.qualara.ac.tse.statistics.impl.MeanChangePointDetection;
import com.qualara.ac.tse.statistics.impl.SeasonalPatternAnalysis;
import com.qualara.ac.tse.statistics.impl.UnitRootTest;

import java.util.List;

/**
 * Holds the series and the statistic results of a time series exploration.
 */
public class TSEResults
{
	/**
	 * Defaults to 0 until setActualTSNum is called; every other field defaults to null.
	 */
	protected long actualTSNum;
	protected List<String> serieIDList;
	protected List<double[]> serieData;
	protected List<AutoCorrelation> autoCorrList;
	protected List<MeanChangePointDetection> mcpList;
	protected List<MeanChangePointDetection> mcpDiffList;
	protected List<UnitRootTest> urtList;
	protected List<SeasonalPatternAnalysis> snPtnAnalysisList;
	/**
	 * Holds the cross-correlation results; TSEOutputResult carries its own separate list of the
	 * same type for JSON output.
	 */
	protected List<CrossCorrelation> ccfList;
	protected List<CorrelatedSeries> corrSeries;
	/**
	 * Holds a single ClusterResults object rather than a list, unlike the other statistic fields.
	 */
	protected ClusterResults clusterResult;


	public long getActualTSNum() {
		return actualTSNum;
	}
	public void setActualTSNum(long actualTSNum) {
		this.actualTSNum = actualTSNum;
	}
	public List<String> getSerieIDList() {
		return serieIDList;
	}
	/**
	 * No copy or null check is made, so passing null clears the field.
	 */
	public void setSerieIDList(List<String> serieIDList) {
		this.serieIDList = serieIDList;
	}
	public List<double[]> getSerieData() {
		return serieData;
	}
	public void setSerieData(List<double[]> serieData) {
		this.serieData = serieData;
	}
	public List<AutoCorrelation> getAutoCorrList() {
		return autoCorrList;
	}
	public void setAutoCorrList(List<AutoCorrelation> autoCorrList) {
		this.autoCorrList = autoCorrList;
	}
	public List<MeanChangePointDetection> getMcpList() {
		return mcpList;
	}
	public void setMcpList(List<MeanChangePointDetection> mcpList) {
		this.mcpList = mcpList;
	}
	public List<MeanChangePointDetection> getMcpDiffList() {
		return mcpDiffList;
	}
	public void setMcpDiffList(List<MeanChangePointDetection> mcpDiffList) {
		this.mcpDiffList = mcpDiffList;
	}
	public List<UnitRootTest> getUrtList() {
		return urtList;
	}
	public void setUrtList(List<UnitRootTest> urtList) {
		this.urtList = urtList;
	}
	public List<SeasonalPatternAnalysis> getSnPtnAnalysisList() {
		return snPtnAnalysisList;
	}
	public void setSnPtnAnalysisList(List<SeasonalPatternAnalysis> snPtnAnalysisList) {
		this.snPtnAnalysisList = snPtnAnalysisList;
	}
	public List<CrossCorrelation> getCcfList() {
		return ccfList;
	}
	public void setCcfList(List<CrossCorrelation> ccfList) {
		this.ccfList = ccfList;
	}
	public List<CorrelatedSeries> getCorrSeries() {
		return corrSeries;
	}
	public void setCorrSeries(List<CorrelatedSeries> corrSeries) {
		this.corrSeries = corrSeries;
	}
	public ClusterResults getClusterResult() {
		return clusterResult;
	}
	public void setClusterResult(ClusterResults clusterResult) {
		this.clusterResult = clusterResult;
	}
}
