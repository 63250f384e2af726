package com.qualara.ac.ppm.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameter settings for PPM.
 * 
 */
public class PPMSettings {
	/**
	 * dependent variable field index
	 */
	private int targetField;
	/**
	 * independent variable field index list.
	 */
	private List<Integer> inputFieldList;
	/**
	 * location field index list.
	 */
	private List<Integer> locationFieldList;
	/**
	 * time field index
	 */
	private int timeIndexField;
	/**
	 * Default AR lag, used only by the no-argument constructor. The other constructors take arLag
	 * from the caller.
	 */
	public static final int AR_LAG_DEF_VAL = 1;
	/**
	 * Default for significanceLevel in the no-argument constructor, and the initial value of
	 * confidenceLevel for every constructor.
	 */
	public static final double SIGNIFICANCE_LEVEL = 0.05;
	/**
	 * intercept or not.
	 */
	private boolean intercept;
	/**
	 * area size field index
	 */
	private int areaSizeField;
	/**
	 * Whether to compute type III effect test.
	 */
	private boolean isComputeTypeIII;
	/**
	 * whether to compute similar location cluster
	 */
	private boolean isComputeLocationCluster;
	/**
	 * topNCluster
	 */
	private int topNCluster;
	/**
	 * similarityThreshold
	 */
	private double similarityThreshold;
	/**
	 * AR lag level
	 */
	private int arLag;
	/**
	 * Significance level.
	 */
	private double significanceLevel;
	/**
	 * confidence level
	 */
	private double confidenceLevel = SIGNIFICANCE_LEVEL;
	/**
	 * Missing records ratio.
	 */
	private double missingRecordsRatio = 0.05;
	/**
	 * Target object count threshold.
	 */
	private int targetCountThreshold = 10;
	/**
	 * Workable data size threshold.
	 */
	private int dataSizeThreshold = 5000;
	/**
	 * Compute tolerance
	 */
	private double computeTolerance = 1e-12;
	/**
	 * Max number of categories for a String variable that can appear in a
	 * predictor.
	 */
	private int excludeStrPredictorCategories = 100;
	/**
	 * Max number of categories for a numerical variable to be converted to
	 * factor
	 */
	private int convertNumPredictorCategories = 24;
	/**
	 * Model Effect test threshold.
	 */
	private int modelEffectThreshold = 300;

	/**
	 * Constructs a setting without parameters.
	 */
	public PPMSettings() {
		// A field index of -1 means no field has been chosen yet, so code that reads these indexes
		// must check for -1 before using them to look up a column.
		this.targetField = -1;
		this.inputFieldList = new ArrayList<Integer>();
		this.locationFieldList = new ArrayList<Integer>();
		this.timeIndexField = -1;
		this.intercept = true;
		this.arLag = AR_LAG_DEF_VAL;
		// Fields not set here keep their declared defaults: ratio 0.05, count threshold 10, size
		// threshold 5000, tolerance 1e-12, category limits 100 and 24, effect threshold 300.
		// Booleans start false and numbers start 0.
		this.significanceLevel = SIGNIFICANCE_LEVEL;
	}

	/**
	 * Constructs the parameter settings for PPM.
	 * 
	 * @param targetField
	 *            target field
	 * @param inputFieldList
	 *            a list of input fields
	 * @param locationFieldList
	 *            a list of location fields
	 * @param timeIndexField
	 *            time field
	 * @param intercept
	 *            intercept or not
	 * @param arLag
	 *            AR lag level
	 * @param significanceLevel
	 *            significance level
	 * @param missingRecordsRatio
	 *            missing records ratio
	 * @param dataSizeThreshold
	 *            workable data size threshold
	 */
	public PPMSettings(final int targetField,
			final List<Integer> inputFieldList,
			final List<Integer> locationFieldList, final int timeIndexField,
			final boolean intercept, final int arLag,
			final double significanceLevel, final double missingRecordsRatio,
			final int dataSizeThreshold) {
		// This constructor leaves isComputeTypeIII, isComputeLocationCluster, topNCluster,
		// similarityThreshold and areaSizeField at their Java defaults (false and 0).
		this.targetField = targetField;
		// The caller's lists are stored as they are, not copied. Later changes to them show up
		// here and also change what equals and hashCode return.
		this.inputFieldList = inputFieldList;
		this.locationFieldList = locationFieldList;
		this.timeIndexField = timeIndexField;
		this.intercept = intercept;
		this.arLag = arLag;
		this.significanceLevel = significanceLevel;
		// Unlike the no-argument and model-building constructors, this one replaces the field
		// defaults of 0.05 and 5000 with the values passed in.
		this.missingRecordsRatio = missingRecordsRatio;
		this.dataSizeThreshold = dataSizeThreshold;
	}

	/**
	 * Constructs the model building time parameter settings for PPM.
	 * 
	 * @param targetField
	 *            target field
	 * @param inputFieldList
	 *            a list of input fields
	 * @param locationFieldList
	 *            a list of location fields
	 * @param timeIndexField
	 *            time field
	 * @param intercept
	 *            intercept or not
	 * @param isComputeTypeIII
	 *            Whether compute Type III effect test
	 * @param isComputeLocationCluster
	 *            Whether compute location cluster
	 * @param similarityThreshold
	 *            the threshold of similarity for cluster
	 * @param topNCluster
	 *            the number of clusters to display
	 * @param arLag
	 *            the order of AR model
	 * @param variogramModelOrder
	 *            not used
	 * @param significanceLevel
	 *            significance level
	 */
	public PPMSettings(final int targetField,
			final List<Integer> inputFieldList,
			final List<Integer> locationFieldList, final int timeIndexField,
			final boolean intercept, final boolean isComputeTypeIII,
			final boolean isComputeLocationCluster,
			final double similarityThreshold, final int topNCluster,
			final int arLag, final double variogramModelOrder,
			final double significanceLevel) {
		// variogramModelOrder is accepted but never stored. missingRecordsRatio and
		// dataSizeThreshold keep their field defaults, and areaSizeField stays 0.
		this.targetField = targetField;
		this.inputFieldList = inputFieldList;
		this.locationFieldList = locationFieldList;
		this.timeIndexField = timeIndexField;
		this.intercept = intercept;
		this.isComputeTypeIII = isComputeTypeIII;
		this.arLag = arLag;
		this.significanceLevel = significanceLevel;

		// These cluster settings are set only by this constructor or by their setters. The other
		// constructors leave them false and 0.
		this.isComputeLocationCluster = isComputeLocationCluster;
		this.similarityThreshold = similarityThreshold;
		this.topNCluster = topNCluster;
	}

	/**
	 * Get the target field index
	 * 
	 * @return the target field index.
	 */
	public int getTargetField() {
		return targetField;
	}

	/**
	 * Returns the list of input variables.
	 * 
	 * @return the input variables.
	 */
	public List<Integer> getInputFieldList() {
		// Returns the stored list itself, not a copy. Changes made through it alter this object's
		// equality and hash.
		return inputFieldList;
	}

	/**
	 * Returns the list of location fields.
	 * 
	 * @return the location fields.
	 */
	public List<Integer> getLocationFieldList() {
		// Returns the stored list itself, not a copy, so it has the same effect on equality and
		// hash as the input list.
		return locationFieldList;
	}

	/**
	 * Returns the index of time field.
	 * 
	 * @return the time field.
	 */
	public int getTimeIndexField() {
		return timeIndexField;
	}

	/**
	 * Returns True if model intercept, or False not.
	 * 
	 * @return True if model intercept
	 */
	public boolean isIntercept() {
		return intercept;
	}

	/**
	 * Returns whether computing Type III or not.
	 * 
	 * @return whether computing Type III or not
	 */
	public boolean isComputeTypeIII() {
		return isComputeTypeIII;
	}

	/**
	 * Set whether computing Type III or not.
	 * 
	 * @param isComputeTypeIII
	 *            value
	 */
	public void setComputeTypeIII(final boolean isComputeTypeIII) {
		this.isComputeTypeIII = isComputeTypeIII;
	}

	/**
	 * Returns the lag in AR model.
	 * 
	 * @return the arLag
	 */
	public int getArLag() {
		return arLag;
	}

	/**
	 * Returns the significance Level.
	 * 
	 * @return the significanceLevel
	 */
	public double getSignificanceLevel() {
		return significanceLevel;
	}

	public double getConfidenceLevel() {
		return confidenceLevel;
	}

	public void setConfidenceLevel(final double confidenceLevel) {
		this.confidenceLevel = confidenceLevel;
	}

	public void setTargetField(final int targetField) {
		this.targetField = targetField;
	}

	public void setInputFieldList(final List<Integer> inputFieldList) {
		this.inputFieldList = inputFieldList;
	}

	public void setLocationFieldList(
			final List<Integer> locationFieldList) {
		this.locationFieldList = locationFieldList;
	}

	public void setTimeIndexField(final int timeIndexField) {
		this.timeIndexField = timeIndexField;
	}

	public void setIntercept(final boolean intercept) {
		this.intercept = intercept;
	}

	public void setArLag(final int arLag) {
		this.arLag = arLag;
	}

	public void setSignificanceLevel(final double significanceLevel) {
		this.significanceLevel = significanceLevel;
	}

	public double getMissingRecordsRatio() {
		return missingRecordsRatio;
	}

	public void setMissingRecordsRatio(final double missingRecordsRatio) {
		this.missingRecordsRatio = missingRecordsRatio;
	}

	public int getDataSizeThreshold() {
		return dataSizeThreshold;
	}

	public void setDataSizeThreshold(final int dataSizeThreshold) {
		this.dataSizeThreshold = dataSizeThreshold;
	}

	public int getTargetCountThreshold() {
		return targetCountThreshold;
	}

	public void setTargetCountThreshold(final int targetCountThreshold) {
		this.targetCountThreshold = targetCountThreshold;
	}

	public double getComputeTolerance() {
		return computeTolerance;
	}

	public void setComputeTolerance(final double computeTolerance) {
		this.computeTolerance = computeTolerance;
	}

	public int getExcludeStrPredictorCategories() {
		return excludeStrPredictorCategories;
	}

	public void setExcludeStrPredictorCategories(
			final int excludeStrPredictorCategories) {
		this.excludeStrPredictorCategories = excludeStrPredictorCategories;
	}

	public int getConvertNumPredictorCategories() {
		return convertNumPredictorCategories;
	}

	public void setConvertNumPredictorCategories(
			final int convertNumPredictorCategories) {
		this.convertNumPredictorCategories = convertNumPredictorCategories;
	}

	public boolean isComputeLocationCluster() {
		return isComputeLocationCluster;
	}

	public void setComputeLocationCluster(
			final boolean isComputeLocationCluster) {
		this.isComputeLocationCluster = isComputeLocationCluster;
	}

	public int getTopNCluster() {
		return topNCluster;
	}

	public void setTopNCluster(final int topNCluster) {
		this.topNCluster = topNCluster;
	}

	public int getModelEffectThreshold() {
		return modelEffectThreshold;
	}

	public void setModelEffectThreshold(
			final int modelEffectThreshold) {
		this.modelEffectThreshold = modelEffectThreshold;
	}

	public double getSimilarityThreshold() {
		return similarityThreshold;
	}

	public void setSimilarityThreshold(final double similarityThreshold) {
		this.similarityThreshold = similarityThreshold;
	}
	
	public int getAreaSizeField() {
		return areaSizeField;
	}

	/**
	 * areaSizeField is 0 after every constructor unless this setter is called. 0 is also a valid
	 * field index.
	 */
	public void setAreaSizeField(int areaSizeField) {
		this.areaSizeField = areaSizeField;
	}

	@Override
	public String toString() {
		// The lists are printed with their own toString, so a null list shows as "null".
		StringBuilder buffer = new StringBuilder();
		buffer.append("PPMSettings [targetField=");
		buffer.append(targetField);
		buffer.append(", inputFieldList=");
		buffer.append(inputFieldList);
		buffer.append(", locationFieldList=");
		buffer.append(locationFieldList);
		buffer.append(", timeIndexField=");
		buffer.append(timeIndexField);
		buffer.append(", intercept=");
		buffer.append(intercept);
		buffer.append(", areaSizeField=");
		buffer.append(areaSizeField);
		buffer.append(", isComputeTypeIII=");
		buffer.append(isComputeTypeIII);
		buffer.append(", isComputeLocationCluster=");
		buffer.append(isComputeLocationCluster);
		buffer.append(", topNCluster=");
		buffer.append(topNCluster);
		buffer.append(", similarityThreshold=");
		buffer.append(similarityThreshold);
		buffer.append(", spatialCovarianceMaxtrixMethod=");
		buffer.append(", arLag=");
		buffer.append(arLag);
		buffer.append(", significanceLevel=");
		buffer.append(significanceLevel);
		buffer.append(", confidenceLevel=");
		buffer.append(confidenceLevel);
		buffer.append(", missingRecordsRatio=");
		buffer.append(missingRecordsRatio);
		buffer.append(", dataSizeThreshold=");
		buffer.append(dataSizeThreshold);
		buffer.append(", computeTolerance=");
		buffer.append(computeTolerance);
		buffer.append(", excludeStrPredictorCategories=");
		buffer.append(excludeStrPredictorCategories);
		buffer.append(", convertNumPredictorCategories=");
		buffer.append(convertNumPredictorCategories);
		buffer.append("]");
		return buffer.toString();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Every field used here is also compared in equals, so equal objects always get equal
		// hashes. areaSizeField is compared in equals but not hashed, which keeps that rule.
		// confidenceLevel, targetCountThreshold and modelEffectThreshold affect neither method.
		final int prime = 31;
		int result = 1;
		result = prime * result + arLag;
		long temp;
		temp = Double.doubleToLongBits(computeTolerance);
		// Folds the 64-bit pattern of the double into an int by XOR-ing its high and low halves.
		// This matches Double.hashCode.
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + convertNumPredictorCategories;
		result = prime * result + dataSizeThreshold;
		result = prime * result + excludeStrPredictorCategories;
		// A null list adds 0, matching equals, which treats two null lists as equal.
		result = prime * result
				+ ((inputFieldList == null) ? 0 : inputFieldList.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = prime * result + (intercept ? 1231 : 1237);
		result = prime * result + (isComputeLocationCluster ? 1231 : 1237);
		result = prime * result + (isComputeTypeIII ? 1231 : 1237);
		result = prime
				* result
				+ ((locationFieldList == null) ? 0 : locationFieldList
						.hashCode());
		temp = Double.doubleToLongBits(missingRecordsRatio);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(significanceLevel);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(similarityThreshold);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + targetField;
		result = prime * result + timeIndexField;
		result = prime * result + topNCluster;
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing with getClass means a subclass instance is never equal to a PPMSettings, which
		// keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		PPMSettings other = (PPMSettings) obj;
		if (arLag != other.arLag)
			return false;		
		// Comparing bit patterns makes NaN equal to NaN and makes 0.0 differ from -0.0. This is
		// consistent with the hash above.
		if (Double.doubleToLongBits(computeTolerance) != Double
				.doubleToLongBits(other.computeTolerance))
			return false;
		if (convertNumPredictorCategories != other.convertNumPredictorCategories)
			return false;
		if (dataSizeThreshold != other.dataSizeThreshold)
			return false;
		if (excludeStrPredictorCategories != other.excludeStrPredictorCategories)
			return false;
		// The lists are compared element by element in order, so the same indexes in a different
		// order make the settings unequal.
		if (inputFieldList == null) {
			if (other.inputFieldList != null)
				return false;
		} else if (!inputFieldList.equals(other.inputFieldList))
			return false;
		if (intercept != other.intercept)
			return false;
		if (isComputeLocationCluster != other.isComputeLocationCluster)
			return false;
		if (isComputeTypeIII != other.isComputeTypeIII)
			return false;
		if (locationFieldList == null) {
			if (other.locationFieldList != null)
				return false;
		} else if (!locationFieldList.equals(other.locationFieldList))
			return false;
		if (Double.doubleToLongBits(missingRecordsRatio) != Double
				.doubleToLongBits(other.missingRecordsRatio))
			return false;
		if (Double.doubleToLongBits(significanceLevel) != Double
				.doubleToLongBits(other.significanceLevel))
			return false;
		if (Double.doubleToLongBits(similarityThreshold) != Double
				.doubleToLongBits(other.similarityThreshold))
			return false;
		if (targetField != other.targetField)
			return false;
		if (timeIndexField != other.timeIndexField)
			return false;
		if (topNCluster != other.topNCluster)
			return false;
		// This is the only field compared here that hashCode leaves out. Leaving it out of the
		// hash is allowed, but adding a hashed field without comparing it here would break the
		// equals/hashCode contract.
		if (areaSizeField != other.areaSizeField)
			return false;
		return true;
	}
	
}
