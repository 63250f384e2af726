/*
 * Holds one model test with its type, its chi-square result and its named statistics. Chi-square
 * values come from attributes of a ChiTest child. Statistic children are sorted into statMap,
 * keyed by StatisticName.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A model test: its type (I to IV), its chi-square test and its statistics.
 */
@Copyright
public class ModelTestStats {
	private String description;
	private String testID;
	/**
	 * Parsed from text by constant name, also ignoring case, so "iii" gives III; an unknown value
	 * fails the parse.
	 */
	private TestType testType;
	private Double chiTestChiSquare;
	private Double chiTestDF;
	private Double chiTestSig;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTestID() {
		return testID;
	}

	public void setTestID(String testID) {
		this.testID = testID;
	}

	public TestType getTestType() {
		return testType;
	}

	public void setTestType(TestType testType) {
		this.testType = testType;
	}

	public Double getChiTestChiSquare() {
		return chiTestChiSquare;
	}

	@Path(xpath = "ChiTest/@chiSquare")
	public void setChiTestChiSquare(Double chiTestChiSquare) {
		this.chiTestChiSquare = chiTestChiSquare;
	}

	public Double getChiTestDF() {
		return chiTestDF;
	}

	@Path(xpath = "ChiTest/@df")
	public void setChiTestDF(Double chiTestDF) {
		this.chiTestDF = chiTestDF;
	}

	public Double getChiTestSig() {
		return chiTestSig;
	}

	@Path(xpath = "ChiTest/@sig")
	public void setChiTestSig(Double chiTestSig) {
		this.chiTestSig = chiTestSig;
	}

	public static enum TestType {
		I, II, III, IV
	}

	/**
	 * Filled by setStatisticList and never cleared, so a second call adds to the entries already
	 * there.
	 */
	private final Map<StatisticName, Double> statMap = new HashMap<StatisticName, Double>();

	public Map<StatisticName, Double> getStatMap() {
		return statMap;
	}

	/**
	 * Statistics whose names are not StatisticName constants are left out.
	 */
	@Path(xpath = "Statistic")
	public void setStatisticList(List<Statistic> statistics) {
		// Names match exactly first and then ignoring case, so "rmse" lands under RMSE. A repeated
		// name keeps its last value, and a null value is stored as null.
		for (Statistic stat : statistics) {
			StatisticName name = StatisticName.newValueOf(stat.getName());
			if (name != null) {
				statMap.put(name, stat.getValue());
			}
		}
	}
}
