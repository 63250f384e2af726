/*
 * Holds the options for the ExpertModeler model type: which sub-model types may be tried,
 * selection and testing limits, Arima search bounds, weighting and outlier thresholds, each with a
 * default set on its field. Callers fill it through the setters, addModelType and the four
 * range-list setters, then read it back. getRange turns one position of a min list and a max list
 * into an explicit run of integers, and the p, q, P, Q, d and D getters each read one fixed
 * position. validateRange checks that those positions exist and are ordered, and the isOnly
 * methods report when the sub-model list holds a single type.
 */
package com.qualara.ac.tsc.settings;

import java.util.ArrayList;
import java.util.List;

public class ExpertSettings extends Settings {
	
	/**
	 * Starts empty and is filled with ES and Arima by the constructor; every isOnly check reads
	 * this list.
	 */
	private List<TSModelType> subModelTypeList = new ArrayList<TSModelType>();
	private Boolean isConsiderSeason = true;
	private int maxOutputModels = 1;
	private ModelSelectCriterion modelSelectCriterion = ModelSelectCriterion.NBIC;
	private ForecastMethod forecastMethod = ForecastMethod.MultiStep;
	private int maxTestingSet = 20;
	private int testingSet = 5;
	private ExhaustiveArimaType exhaustiveArimaType = ExhaustiveArimaType.LagRange;
	private int maxOrderT1 = 5;
	private int maxOrderT2 = 2;
	/**
	 * These four lists stay null until set; while they are null getRange returns null, and
	 * validateRange expects at least two entries in each diff list and four in each lag list.
	 */
	private List<Integer> lagsMinRangeList = null;
	private List<Integer> lagsMaxRangeList = null;
	private List<Integer> diffMinRangeList = null;
	private List<Integer> diffMaxRangeList = null;
	private WeightType weightType = WeightType.AVERAGE;
	private double significantLevel = 0.05;
	private double outlieThreshold = 0.95;
	private int outliersTopN = 10;
	
	public ExpertSettings() {
		super();
		// modelType is the field inherited from Settings. With the default sub-model list [ES,
		// Arima], every isOnly check returns false until the list is changed.
		modelType = TSModelType.ExpertModeler;
	    subModelTypeList.add(TSModelType.ES);
	    subModelTypeList.add(TSModelType.Arima);
	}

	
	public boolean isOnlyES() {
		// True only for a list of exactly one element; [ES, ES] and an empty list both give false.
		// Enum constants compare by identity, so == is enough.
		if(subModelTypeList.size() == 1 && subModelTypeList.get(0) == TSModelType.ES) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isOnlyArima() {
		if(subModelTypeList.size() == 1 && subModelTypeList.get(0) == TSModelType.Arima) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isOnlyExhaustiveArima() {
		if(subModelTypeList.size() == 1 && subModelTypeList.get(0) == TSModelType.ExhaustiveArima) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Runs the same test as isOnlyExhaustiveArima and always gives the same answer.
	 */
	public boolean isOnlyExaustiveArima() {
		if(subModelTypeList.size() == 1 && subModelTypeList.get(0) == TSModelType.ExhaustiveArima) {
			return true;
		} else {
			return false;
		}
	}


	public void addModelType(String modelType) {
		// A null name is skipped. Nothing stops duplicates, so adding "ES" twice to a cleared list
		// makes isOnlyES false.
		if(null != modelType) {
			subModelTypeList.add(TSModelType.fromString(modelType));
		}
	}
	
	public void clearModelTypeList() {
		// After clearing, every isOnly check is false until a type is added.
		subModelTypeList.clear();
	}
	
	public List<TSModelType> getModelTypeList() {
		// Returns the live list, so changes made through it alter later isOnly results.
		return subModelTypeList;
	}
	
	public void setModelTypeList(List<TSModelType> modelTypeList) {
		// Keeps the caller's list itself; later changes the caller makes to it show up here.
		this.subModelTypeList = modelTypeList;
	}
	
	public Boolean isConsiderSeason() {
		return isConsiderSeason;
	}
	public void setIsConsiderSeason(Boolean isConsiderSeason) {
		this.isConsiderSeason = isConsiderSeason;
	}
	public int getMaxOutputModels() {
		return maxOutputModels;
	}
	public void setMaxOutputModels(int maxOutputModels) {
		this.maxOutputModels = maxOutputModels;
	}
	public ModelSelectCriterion getModelSelectCriterion() {
		return modelSelectCriterion;
	}
	public void setModelSelectCriterion(ModelSelectCriterion modelSelectCriterion) {
		this.modelSelectCriterion = modelSelectCriterion;
	}
	public ForecastMethod getForecastMethod() {
		return forecastMethod;
	}
	public void setForecastMethod(ForecastMethod forecastMethod) {
		this.forecastMethod = forecastMethod;
	}
	public int getMaxTestingSet() {
		return maxTestingSet;
	}
	public void setMaxTestingSet(int maxTestingSet) {
		this.maxTestingSet = maxTestingSet;
	}
	public int getTestingSet() {
		return testingSet;
	}
	public void setTestingSet(int testingSet) {
		this.testingSet = testingSet;
	}
	
	public ExhaustiveArimaType getExhaustiveArimaType() {		
		return exhaustiveArimaType;
	}
	
	public void setExhaustiveArimaType(ExhaustiveArimaType exhaustiveArimaType) {
		this.exhaustiveArimaType = exhaustiveArimaType;
	}
	
	public int getMaxOrderT1() {
		return maxOrderT1;
	}
	
	public void setMaxOrderT1(int maxOrderT1) {
		this.maxOrderT1 = maxOrderT1;
	}
	
	public int getMaxOrderT2() {
		return maxOrderT2;
	}
	
	public void setMaxOrderT2(int maxOrderT2) {
		this.maxOrderT2 = maxOrderT2;
	}
	
	public List<Integer> getLagsMinRangeList() {
		return lagsMinRangeList;
	}
	
	public void setLagsMinRangeList(List<Integer> lagsMinRangeList) {
		this.lagsMinRangeList = lagsMinRangeList;
	}
	
	public List<Integer> getLagsMaxRangeList() {
		return lagsMaxRangeList;
	}
	
	public void setLagsMaxRangeList(List<Integer> lagsMaxRangeList) {
		this.lagsMaxRangeList = lagsMaxRangeList;
	}
	
	public List<Integer> getDiffMinRangeList() {
		return diffMinRangeList;
	}
	
	public void setDiffMinRangeList(List<Integer> diffMinRangeList) {
		this.diffMinRangeList = diffMinRangeList;
	}
	
	public List<Integer> getDiffMaxRangeList() {
		return diffMaxRangeList;
	}
	
	public void setDiffMaxRangeList(List<Integer> diffMaxRangeList) {
		this.diffMaxRangeList = diffMaxRangeList;
	}

	// Returns the inclusive range min..max at the given index, or null if unavailable or empty
	public int[] getRange(List<Integer> maxRangeList, List<Integer> minRangeList, int index) {
		// index must be below the size of both lists; a null or short list gives null.
		if(null == maxRangeList || maxRangeList.size() <= index || null == minRangeList || minRangeList.size() <= index) return null;
		// Count of values in the inclusive range. For min 1 and max 3, n = 3 and the result is [1,
		// 2, 3]. When min equals max the result has one element, and when max is below min, n is
		// zero or less and null is returned.
		int n = maxRangeList.get(index) - minRangeList.get(index) + 1;
		if(n > 0) {
			int[] s = new int[n];
			int pos = 0;
			for (int i = minRangeList.get(index); i <= maxRangeList.get(index); i++) {
				s[pos++] = i;
			}
			return s;
		}
		return null;
	}
	
	public int[] getpRange(){
		// Lag lists hold four positions read here as p, q, P and Q (0 to 3). The diff lists hold
		// two, read as d and D (0 and 1), the same positions validateRange checks.
		return getRange(lagsMaxRangeList, lagsMinRangeList, 0);
	}
	
	public int[] getqRange(){
		return getRange(lagsMaxRangeList, lagsMinRangeList, 1);
	}
	
	public int[] getPRange(){
		return getRange(lagsMaxRangeList, lagsMinRangeList, 2);
	}
	
	public int[] getQRange(){
		return getRange(lagsMaxRangeList, lagsMinRangeList, 3);
	}
	
	public int[] getdRange(){
		return getRange(diffMaxRangeList, diffMinRangeList, 0);
	}
	
	public int[] getDRange(){
		return getRange(diffMaxRangeList, diffMinRangeList, 1);
	}
	
	public boolean validateRange() {
		// The diff lists are required whatever the search type; a missing or short list fails at
		// once.
		if(null == diffMaxRangeList || null == diffMinRangeList || diffMaxRangeList.size() < 2 || diffMinRangeList.size() < 2) return false;
		for (int i = 0; i < 2; i++) {
			if (diffMaxRangeList.get(i) < diffMinRangeList.get(i))
				return false;
		}
		// Lag lists are only checked for LagRange, so under any other type null lag lists still
		// pass.
		if (exhaustiveArimaType == ExhaustiveArimaType.LagRange) {
			if (null == lagsMaxRangeList || null == lagsMinRangeList || lagsMaxRangeList.size() < 4 || lagsMinRangeList.size() < 4)
				return false;
			// Positions 2 and 3, read by getPRange and getQRange, may not exceed 5 in either list;
			// positions 0 and 1 have no cap. For example, a max list [3, 3, 6, 1] fails here.
			if (lagsMaxRangeList.get(2) > 5 || lagsMaxRangeList.get(3) > 5 || lagsMinRangeList.get(2) > 5 || lagsMinRangeList.get(3) > 5)
				return false;
			for (int i = 0; i < 4; i++) {
				if (lagsMaxRangeList.get(i) < lagsMinRangeList.get(i))
					return false;
			}
		}
		return true;
	}
	
	public WeightType getWeightType() {
		return weightType;
	}
	
	public void setWeightType(WeightType weightType) {
		this.weightType = weightType;
	}
	
	public double getSignificantLevel() {
		return significantLevel;
	}
	
	public void setSignificantLevel(double significantLevel) {
		this.significantLevel = significantLevel;
	}
	
	@Override
	public String toString() {
		// Leaves out forecastMethod, weightType, significantLevel, outlieThreshold and
		// outliersTopN, so log output built from it does not show them.
		return "ExpertSettings [subModelTypeList=" + subModelTypeList
				+ ", isConsiderSeason=" + isConsiderSeason
				+ ", maxOutputModels=" + maxOutputModels
				+ ", modelSelectCriterion=" + modelSelectCriterion
				+ ", maxTestingSet=" + maxTestingSet
				+ ", testingSet=" + testingSet + ", exhaustiveArimaType="
				+ exhaustiveArimaType + ", maxOrderT1=" + maxOrderT1
				+ ", maxOrderT2=" + maxOrderT2 + ", lagsMinRangeList="
				+ lagsMinRangeList + ", lagsMaxRangeList=" + lagsMaxRangeList
				+ ", diffMinRangeList=" + diffMinRangeList
				+ ", diffMaxRangeList=" + diffMaxRangeList + "]";
	}

	public double getOutlieThreshold() {
		return outlieThreshold;
	}

	public void setOutlieThreshold(double outlieThreshold) {
		this.outlieThreshold = outlieThreshold;
	}

	public int getOutliersTopN() {
		return outliersTopN;
	}

	public void setOutliersTopN(int outliersTopN) {
		this.outliersTopN = outliersTopN;
	}
	
}
