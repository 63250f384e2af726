/*
 * Holds the ExpertModeler build options: which sub-model types to try (ES and Arima by default),
 * the selection criterion and forecast method, testing-set sizes, ARIMA order limits, lag and
 * difference ranges, weighting, significance level and outlier limits. Callers fill it through
 * setters or addModelType and read it back through getters. The isOnly* checks look at the
 * sub-model list. The p/q/P/Q/d/D getters expand parallel min/max lists into arrays of every
 * integer in a range. validateRange checks those lists as a whole, while the getters only return
 * null on missing, short or inverted ranges. Lists passed in or handed out are the stored objects
 * themselves, not copies.
 */
package com.qualara.ac.tsc.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Expert settings for time series build model
 */
public class ExpertSettings extends Settings{
	
	/*
	 * Model type list, like 'ES' & 'Arima', used by expertModeler
	 */
	private List<TSModelType> subModelTypeList = new ArrayList<TSModelType>();
	
	/*
	 * Whether a seasonal model should be considered for fitting
	 */
	private Boolean isConsiderSeason = true;
	
	/*
	 * Maximum number of output models
	 */
	private int maxOutputModels = 1;

	/*
	 * Model select Criterion
	 */
	private ModelSelectCriterion modelSelectCriterion = ModelSelectCriterion.BIC;
	
	/*
	 * Forecast method
	 */
	private ForecastMethod forecastMethod = ForecastMethod.MultiStep;

	/*
	 * Maximum number of test set
	 */
	private int maxTestingSet = 20;
	
	/*
	 * Testing Set
	 */
	private int testingSet = 5;
	
	/*
	 * ExhaustiveArimaType
	 */
	private ExhaustiveArimaType exhaustiveArimaType = ExhaustiveArimaType.LagRange;
	
	/*
	 * OrderT1 == sum of 'p' & 'q' & 'P' & 'Q'
	 */
	private int maxOrderT1 = 5;
	
	/*
	 * OrderT2 == sum of 'p' & 'q'
	 */
	private int maxOrderT2 = 2;
	
	/*
	 * Lags order range
	 */
	private List<Integer> lagsMinRangeList = null;
	/**
	 * Entries are read by position: index 0 is p, 1 is q, 2 is P and 3 is Q, as used by the range
	 * getters and validateRange; both lists stay null until set.
	 */
	private List<Integer> lagsMaxRangeList = null;
	
	/*
	 * Differences order range
	 */
	private List<Integer> diffMinRangeList = null;
	/**
	 * Index 0 is d and index 1 is D; validateRange needs at least two entries in each list.
	 */
	private List<Integer> diffMaxRangeList = null;
	
	/*
	 * Weight type
	 */
	private WeightType weightType = WeightType.AVERAGE;
	
	/*
	 * Significance level
	 */
	private double significantLevel = 0.05;	

	/**
	 * Read and written only through its getter and setter here and left out of toString; defaults
	 * to 0.95.
	 */
	private double outlieThreshold = 0.95;
	
	/**
	 * Defaults to 10 and, like outlieThreshold, is not printed by toString.
	 */
	private int outliersTopN = 10;

	/**
	 * Sets the inherited modelType to ExpertModeler and seeds the sub-model list with ES then
	 * Arima, so a fresh instance answers false to every isOnly* check until the list is cleared
	 * and refilled.
	 */
	public ExpertSettings(){
		super();
		this.modelType = TSModelType.ExpertModeler;
		
		// Default model type
		this.subModelTypeList.add(TSModelType.ES);
		this.subModelTypeList.add(TSModelType.Arima);
	}

	/**
	 * Checking whether only 'ES' is specified.
	 * 
	 * Return True if it is alone, False otherwize.
	 */
	public boolean isOnlyES(){
		// True only for a list of exactly one entry equal to ES; the default list [ES, Arima]
		// gives false, and so does [ES, ES].
		if (this.subModelTypeList.size() == 1 && this.subModelTypeList.get(0) == TSModelType.ES){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Checking whether only 'Arima' is specified.
	 * 
	 * Return True if it is alone, False otherwize.
	 */
	public boolean isOnlyArima(){
		if (this.subModelTypeList.size() == 1 && this.subModelTypeList.get(0) == TSModelType.Arima){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Checking whether only 'ExhaustiveArima' is specified.
	 * 
	 * Return True if it is alone, False otherwize.
	 */
	public boolean isOnlyExhaustiveArima(){
		if (this.subModelTypeList.size() == 1 && this.subModelTypeList.get(0) == TSModelType.ExhaustiveArima){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Checking whether only 'ExhaustiveArima' is specified.
	 * 
	 * Return True if it is alone, False otherwize.
	 */
	public boolean isOnlyExaustiveArima(){
		// Performs the same check as isOnlyExhaustiveArima, so both always return the same result.
		if (this.subModelTypeList.size() == 1 && this.subModelTypeList.get(0) == TSModelType.ExhaustiveArima){
			return true;
		}
		
		return false;
	}

	/**
	 * Add Model type, like 'ES' & 'Arima', used by expertModeler
	 */	
	public void addModelType(String modelType){
		// A null name is skipped silently; any other string goes through TSModelType.fromString
		// and is appended without a duplicate check, so adding "ES" twice leaves two entries and
		// isOnlyES false.
		if (modelType != null){
			this.subModelTypeList.add(TSModelType.fromString (modelType));
		}
	}
	
	/**
	 * Empties the list in place, including the default ES and Arima entries; call it before
	 * addModelType to choose a different set.
	 */
	public void clearModelTypeList(){
		this.subModelTypeList.clear();
	}
	
	/**
	 * Returns the stored list itself, so a caller's changes to it alter these settings directly.
	 */
	public List<TSModelType> getModelTypeList() {
		return subModelTypeList;
	}

	/**
	 * Stores the given list rather than a copy; passing null makes the isOnly* checks and
	 * addModelType throw NullPointerException.
	 */
	public void setModelTypeList(List<TSModelType> modelTypeList) {
		this.subModelTypeList = modelTypeList;
	}

	public Boolean isConsiderSeason() {
		return isConsiderSeason;
	}

	/**
	 * Accepts null, and a null value will throw NullPointerException wherever the returned Boolean
	 * is unboxed to boolean.
	 */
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

	public List<Integer> getLagsMinRangeList(){
		return lagsMinRangeList;
	}
	
	public void setLagsMinRangeList(List<Integer> lagsMinRangeList){
		this.lagsMinRangeList = lagsMinRangeList;
	}

	public List<Integer> getLagsMaxRangeList(){
		return lagsMaxRangeList;
	}
	
	public void setLagsMaxRangeList(List<Integer> lagsMaxRangeList){
		this.lagsMaxRangeList = lagsMaxRangeList;
	}

	public List<Integer> getDiffMinRangeList(){
		return diffMinRangeList;
	}
	
	public void setDiffMinRangeList(List<Integer> diffMinRangeList){
		this.diffMinRangeList = diffMinRangeList;
	}

	public List<Integer> getDiffMaxRangeList(){
		return diffMaxRangeList;
	}
	
	public void setDiffMaxRangeList(List<Integer> diffMaxRangeList){
		this.diffMaxRangeList = diffMaxRangeList;
	}

	/**
	 * The max list comes first in the parameter order and the min list second; null is returned
	 * when either list is null, has no entry at index, or has max below min.
	 */
	public int[] getRange(List<Integer> maxRangeList, List<Integer> minRangeList, int index){
		if (null == maxRangeList  || maxRangeList.size() <= index){
			return null;
		}
		if (null == minRangeList  || minRangeList.size() <= index){
			return null;
		}
		
		// Counts the integers from min to max inclusive; for example min 1 and max 3 give n = 3
		// and the array {1, 2, 3}, while min 3 and max 1 give n = -1 and null.
		int n = maxRangeList.get(index) - minRangeList.get(index) + 1;
		if (n > 0){
			int []s = new int[n];
			int pos = 0;
			
			for (int i = minRangeList.get(index); i <= maxRangeList.get(index); i ++){
				s[pos++] = i;
			}
			
			return s;
		}
		
		return null;
	}

	/**
	 * Entry 0 of the lag lists, which is p; getqRange, getPRange and getQRange read entries 1, 2
	 * and 3 the same way.
	 */
	public int []getpRange(){
		return getRange(this.lagsMaxRangeList, this.lagsMinRangeList, 0);
	}
	
	public int [] getqRange(){
		return getRange(this.lagsMaxRangeList, this.lagsMinRangeList, 1);
	}
	
	public int [] getPRange(){
		return getRange(this.lagsMaxRangeList, this.lagsMinRangeList, 2);
	}
	
	public int [] getQRange(){
		return getRange(this.lagsMaxRangeList, this.lagsMinRangeList, 3);
	}
	
	/**
	 * Entry 0 of the difference lists gives d and entry 1 gives D.
	 */
	public int [] getdRange(){
		return getRange(this.diffMaxRangeList, this.diffMinRangeList, 0);
	}
	
	public int [] getDRange(){
		return getRange(this.diffMaxRangeList, this.diffMinRangeList, 1);
	}
	
	/**
	 * Returns false on the first failed rule: both difference lists need at least two entries,
	 * each with max at least min. Under LagRange, both lag lists also need four entries, seasonal
	 * P and Q bounds of at most 5, and max at least min for all four. For example, lag min
	 * [0,0,0,0] with max [3,3,1,6] fails on Q's max of 6.
	 */
	public boolean validateRange(){
		if (null == this.diffMaxRangeList || null == this.diffMinRangeList || 
				this.diffMaxRangeList.size() < 2 || this.diffMinRangeList.size() < 2){
			return false;
		}

		for (int i = 0; i < 2; i ++){
			if (this.diffMaxRangeList.get(i) < this.diffMinRangeList.get(i)){
				return false;
			}
		}

		// The lag lists are checked only for LagRange; with any other exhaustiveArimaType they may
		// stay null and still pass.
		if (this.exhaustiveArimaType == ExhaustiveArimaType.LagRange){
			if (null == this.lagsMaxRangeList || null == this.lagsMinRangeList ||
					this.lagsMaxRangeList.size() < 4 || this.lagsMinRangeList.size() < 4){
				return false;
			}

			// Indices 2 and 3 are P and Q, so only the seasonal lag bounds are capped at 5; p and
			// q have no upper limit here.
			if (lagsMaxRangeList.get(2) > 5 || lagsMaxRangeList.get(3) > 5 ||
					lagsMinRangeList.get(2) > 5 || lagsMinRangeList.get(3) > 5){
				return false;
			}
			
			for (int i = 0; i < 4; i ++){
				if (this.lagsMaxRangeList.get(i) < this.lagsMinRangeList.get(i)){
					return false;
				}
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

	/**
	 * Prints the sub-model list, search and order settings and the four range lists;
	 * forecastMethod, weightType, significantLevel and the two outlier fields are not included.
	 */
	@Override
	public String toString(){
		return "ExpertSettings [subModelTypeList=" + subModelTypeList + ", isConsiderSeason="
				+ isConsiderSeason + ", maxOutputModels=" + maxOutputModels + ", modelSelectCriterion="
				+ modelSelectCriterion + ", maxTestingSet=" + maxTestingSet + ", testingSet=" + testingSet
				+ ", exhaustiveArimaType=" + exhaustiveArimaType + ", maxOrderT1=" + maxOrderT1 + ", maxOrderT2="
				+ maxOrderT2 + ", lagsMinRangeList=" + lagsMinRangeList + ", lagsMaxRangeList=" + lagsMaxRangeList
				+ ", diffMinRangeList=" + diffMinRangeList + ", diffMaxRangeList=" + diffMaxRangeList + "]";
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
