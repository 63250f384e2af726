/*
 * A mutable settings object for a model run: integer field positions, lists of input and location
 * positions, boolean switches, numeric thresholds and a spatial covariance method choice. Three
 * constructors fill different subsets of the fields, field initializers and Java defaults cover
 * the rest, and getters and setters read and change single values afterwards. hashCode and equals
 * compare instances by value over the fields they list, so two settings built separately with the
 * same values are equal.
 */
package com.qualara.ac.stp.parameters;

import java.util.ArrayList;
import java.util.List;

public class STPSettings {
	/**
	 * Defaults applied only by the no-argument constructor; the other constructors take these
	 * values as parameters instead.
	 */
	public static final SpatialCovarianceMatrixMethod SPATIAL_COVARIANCE_MATRIX_METHOD_DEF_VAL = SpatialCovarianceMatrixMethod.VARIOGRAM_BASED;
	public static final int AR_LAG_DEF_VAL = 1;
	public static final double VARIOGRAM_MODEL_ORDER_DEF_VAL = 1.5d;
	/**
	 * Default copied into significanceLevel by the no-argument constructor.
	 */
	public static final double SIGNIFICANCE_LEVEL = 0.05;

	/**
	 * Integer position; the no-argument constructor sets -1, and the other constructors take
	 * whatever the caller passes.
	 */
	private int targetField;
	/**
	 * Holds the caller's list object itself, since the constructors and setter assign it without
	 * copying.
	 */
	private List<Integer> inputFieldList;
	private List<Integer> locationFieldList;
	private int timeIndexField;
	private boolean intercept;
	/**
	 * Stays false unless the third constructor or setComputeTypeIII sets it.
	 */
	private boolean isComputeTypeIII;
	private boolean isComputeLocationCluster;
	/**
	 * Stays 0 unless the third constructor or setTopNCluster sets it.
	 */
	private int topNCluster;
	/**
	 * Stays 0.0 unless the third constructor or setSimilarityThreshold sets it.
	 */
	private double similarityThreshold;

	private SpatialCovarianceMatrixMethod spatialCovarianceMaxtrixMethod;
	private int arLag;
	private double variogramModelOrder;

	private double significanceLevel;
	/**
	 * Field initializers here run before every constructor body, so these values hold unless a
	 * constructor or setter overwrites them.
	 */
	private double confidenceLevel = 0.05d;
	/**
	 * The second constructor overwrites this and dataSizeThreshold; the other two constructors
	 * keep 0.05 and 5000.
	 */
	private double missingRecordsRatio = 0.05d;
	private int dataSizeThreshold = 5000;
	private double computeTolerance = 1.0E-12d;
	// Parameters for fitting regression.
	private int excludeStrPredictorCategories = 100;
	private int convertNumPredictorCategories = 24;
	private boolean enhanceFitRegression = true;
	private int modelEffectThreshold = 300;

	/**
	 * Creates empty, modifiable lists, so callers can add positions to them before use instead of
	 * finding null.
	 */
	public STPSettings() {
		targetField = -1;
		inputFieldList = new ArrayList<Integer>();
		locationFieldList = new ArrayList<Integer>();
		timeIndexField = -1;
		intercept = true;
		// With the default, isEOF returns false unless the method is changed later.
		spatialCovarianceMaxtrixMethod = SPATIAL_COVARIANCE_MATRIX_METHOD_DEF_VAL;
		arLag = AR_LAG_DEF_VAL;
		variogramModelOrder = VARIOGRAM_MODEL_ORDER_DEF_VAL;
		significanceLevel = SIGNIFICANCE_LEVEL;
	}

	/**
	 * isComputeTypeIII and isComputeLocationCluster stay false, topNCluster stays 0 and
	 * similarityThreshold stays 0.0, because this constructor does not assign them.
	 */
	public STPSettings(int targetField,
			List<Integer> inputFieldList,
			List<Integer> locationFieldList,
			int timeIndexField,
			boolean intercept,
			SpatialCovarianceMatrixMethod spatialCovarianceMaxtrixMethod,
			int arLag,
			double variogramModelOrder,
			double significanceLevel,
			double missingRecordsRatio,
			int dataSizeThreshold) {

		this.targetField = targetField;
		// Stores the caller's list references, so later changes the caller makes to these lists
		// show up here and change hashCode and equals.
		this.inputFieldList = inputFieldList;
		this.locationFieldList = locationFieldList;
		this.timeIndexField = timeIndexField;
		this.intercept = intercept;
		this.spatialCovarianceMaxtrixMethod = spatialCovarianceMaxtrixMethod;
		this.arLag = arLag;
		this.variogramModelOrder = variogramModelOrder;
		this.significanceLevel = significanceLevel;
		this.missingRecordsRatio = missingRecordsRatio;
		this.dataSizeThreshold = dataSizeThreshold;
	}

	/**
	 * similarityThreshold comes before topNCluster in the parameters, the reverse of the field
	 * order. missingRecordsRatio and dataSizeThreshold keep their initializers of 0.05 and 5000.
	 */
	public STPSettings(int targetField,
			List<Integer> inputFieldList,
			List<Integer> locationFieldList,
			int timeIndexField,
			boolean intercept,
			boolean isComputeTypeIII,
			boolean isComputeLocationCluster,
			double similarityThreshold,
			int topNCluster,
			SpatialCovarianceMatrixMethod spatialCovarianceMaxtrixMethod,
			int arLag,
			double variogramModelOrder,
			double significanceLevel) {

		this.targetField = targetField;
		this.inputFieldList = inputFieldList;
		this.locationFieldList = locationFieldList;
		this.timeIndexField = timeIndexField;
		this.intercept = intercept;
		this.isComputeTypeIII = isComputeTypeIII;
		this.spatialCovarianceMaxtrixMethod = spatialCovarianceMaxtrixMethod;
		this.arLag = arLag;
		this.variogramModelOrder = variogramModelOrder;
		this.significanceLevel = significanceLevel;
		this.isComputeLocationCluster = isComputeLocationCluster;
		this.similarityThreshold = similarityThreshold;
		this.topNCluster = topNCluster;
	}

	public boolean isEnhanceFitRegression() {
		return enhanceFitRegression;
	}

	public void setEnhanceFitRegression(boolean enhanceFitRegression) {
		this.enhanceFitRegression = enhanceFitRegression;
	}

	public int getTargetField() {
		return targetField;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this object's state.
	 */
	public List<Integer> getInputFieldList() {
		return inputFieldList;
	}

	public List<Integer> getLocationFieldList() {
		return locationFieldList;
	}

	public int getTimeIndexField() {
		return timeIndexField;
	}

	public boolean isIntercept() {
		return intercept;
	}

	public boolean isComputeTypeIII() {
		return isComputeTypeIII;
	}

	public void setComputeTypeIII(boolean isComputeTypeIII) {
		this.isComputeTypeIII = isComputeTypeIII;
	}

	public SpatialCovarianceMatrixMethod getSpatialCovarianceMaxtrixMethod() {
		return spatialCovarianceMaxtrixMethod;
	}

	/**
	 * True only when the method is EOF_BASED; a null method gives false.
	 */
	public boolean isEOF() {
		return this.spatialCovarianceMaxtrixMethod == SpatialCovarianceMatrixMethod.EOF_BASED;
	}

	public int getArLag() {
		return arLag;
	}

	public double getVariogramModelOrder() {
		return variogramModelOrder;
	}

	public double getSignificanceLevel() {
		return significanceLevel;
	}

	public double getConfidenceLevel() {
		return confidenceLevel;
	}

	public void setConfidenceLevel(double confidenceLevel) {
		this.confidenceLevel = confidenceLevel;
	}

	public void setTargetField(int targetField) {
		this.targetField = targetField;
	}

	public void setInputFieldList(List<Integer> inputFieldList) {
		this.inputFieldList = inputFieldList;
	}

	public void setLocationFieldList(List<Integer> locationFieldList) {
		this.locationFieldList = locationFieldList;
	}

	public void setTimeIndexField(int timeIndexField) {
		this.timeIndexField = timeIndexField;
	}

	public void setIntercept(boolean intercept) {
		this.intercept = intercept;
	}

	/**
	 * Assigns the same field as setSpatialCovarianceMaxtrixMethod further down, so either setter
	 * has the same effect.
	 */
	public void setSpatialCovarianceMatrixMethod(SpatialCovarianceMatrixMethod spatialCovarianceMaxtrixMethod) {
		this.spatialCovarianceMaxtrixMethod = spatialCovarianceMaxtrixMethod;
	}

	public void setArLag(int arLag) {
		this.arLag = arLag;
	}

	public void setVariogramModelOrder(double variogramModelOrder) {
		this.variogramModelOrder = variogramModelOrder;
	}

	public void setSignificanceLevel(double significanceLevel) {
		this.significanceLevel = significanceLevel;
	}

	public double getMissingRecordsRatio() {
		return missingRecordsRatio;
	}

	public void setMissingRecordsRatio(double missingRecordsRatio) {
		this.missingRecordsRatio = missingRecordsRatio;
	}

	public int getDataSizeThreshold() {
		return dataSizeThreshold;
	}

	public void setDataSizeThreshold(int dataSizeThreshold) {
		this.dataSizeThreshold = dataSizeThreshold;
	}

	public double getComputeTolerance() {
		return computeTolerance;
	}

	public void setComputeTolerance(double computeTolerance) {
		this.computeTolerance = computeTolerance;
	}

	public int getExcludeStrPredictorCategories() {
		return excludeStrPredictorCategories;
	}

	public void setExcludeStrPredictorCategories(int excludeStrPredictorCategories) {
		this.excludeStrPredictorCategories = excludeStrPredictorCategories;
	}

	public int getConvertNumPredictorCategories() {
		return convertNumPredictorCategories;
	}

	public void setConvertNumPredictorCategories(int convertNumPredictorCategories) {
		this.convertNumPredictorCategories = convertNumPredictorCategories;
	}

	public boolean isComputeLocationCluster() {
		return isComputeLocationCluster;
	}

	public void setComputeLocationCluster(boolean isComputeLocationCluster) {
		this.isComputeLocationCluster = isComputeLocationCluster;
	}

	public int getTopNCluster() {
		return topNCluster;
	}

	public void setTopNCluster(int topNCluster) {
		this.topNCluster = topNCluster;
	}

	public double getSimilarityThreshold() {
		return similarityThreshold;
	}

	public void setSimilarityThreshold(double similarityThreshold) {
		this.similarityThreshold = similarityThreshold;
	}

	/**
	 * Matches the getter's spelling and writes the same field as setSpatialCovarianceMatrixMethod.
	 */
	public void setSpatialCovarianceMaxtrixMethod(SpatialCovarianceMatrixMethod spatialCovarianceMaxtrixMethod) {
		this.spatialCovarianceMaxtrixMethod = spatialCovarianceMaxtrixMethod;
	}

	public int getModelEffectThreshold() {
		return modelEffectThreshold;
	}

	public void setModelEffectThreshold(int modelEffectThreshold) {
		this.modelEffectThreshold = modelEffectThreshold;
	}

	@Override
	public String toString() {
		// The lists print through their own toString, for example [1, 2] for a list holding 1 and
		// 2.
		return "STPSettings [targetField=" + targetField + ", inputFieldList=" + inputFieldList
				+ ", locationFieldList=" + locationFieldList + ", timeIndexField=" + timeIndexField
				+ ", intercept=" + intercept + ", isComputeTypeIII=" + isComputeTypeIII
				+ ", isComputeLocationCluster=" + isComputeLocationCluster + ", topNCluster=" + topNCluster
				+ ", similarityThreshold=" + similarityThreshold + ", spatialCovarianceMaxtrixMethod="
				+ spatialCovarianceMaxtrixMethod + ", arLag=" + arLag + ", variogramModelOrder="
				+ variogramModelOrder + ", significanceLevel=" + significanceLevel + ", confidenceLevel="
				+ confidenceLevel + ", missingRecordsRatio=" + missingRecordsRatio + ", dataSizeThreshold="
				+ dataSizeThreshold + ", computeTolerance=" + computeTolerance + ", excludeStrPredictorCategories="
				+ excludeStrPredictorCategories + ", convertNumPredictorCategories=" + convertNumPredictorCategories
				+ ", enhanceFitRegression=" + enhanceFitRegression + "]";
	}

	@Override
	public int hashCode() {
		// Each field is folded in with result = 31 * result + fieldHash; for arLag = 1 the first
		// step gives 31 * 1 + 1 = 32.
		final int prime = 31;
		int result = 1;
		result = prime * result + arLag;
		long temp;
		// Reuses one temporary for each double field's raw bits.
		temp = Double.doubleToLongBits(computeTolerance);
		// Combines the high and low 32 bits of the double's bit pattern into one int, so both
		// halves affect the hash.
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + convertNumPredictorCategories;
		result = prime * result + dataSizeThreshold;
		// Booleans add the fixed constants 1231 for true and 1237 for false.
		result = prime * result + (enhanceFitRegression ? 1231 : 1237);
		result = prime * result + excludeStrPredictorCategories;
		// A null list adds 0; otherwise the list's element-wise hash is used, so changing a stored
		// list changes this hash.
		result = prime * result + ((inputFieldList == null) ? 0 : inputFieldList.hashCode());
		result = prime * result + (intercept ? 1231 : 1237);
		result = prime * result + (isComputeLocationCluster ? 1231 : 1237);
		result = prime * result + (isComputeTypeIII ? 1231 : 1237);
		result = prime * result + ((locationFieldList == null) ? 0 : locationFieldList.hashCode());
		temp = Double.doubleToLongBits(missingRecordsRatio);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(significanceLevel);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(similarityThreshold);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		// Enum constants use their identity hash, so this value can differ between JVM runs while
		// staying the same within one run.
		result = prime * result + ((spatialCovarianceMaxtrixMethod == null) ? 0 : spatialCovarianceMaxtrixMethod.hashCode());
		// Integer fields are added as they are, with overflow wrapping silently as int arithmetic.
		result = prime * result + targetField;
		result = prime * result + timeIndexField;
		result = prime * result + topNCluster;
		temp = Double.doubleToLongBits(variogramModelOrder);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Same reference gives true at once, before any field is compared.
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Uses getClass rather than instanceof, so an instance of a subclass never equals an
		// instance of this class.
		if (getClass() != obj.getClass()) {
			return false;
		}
		STPSettings other = (STPSettings) obj;
		if (arLag != other.arLag) {
			return false;
		}
		// Comparing bit patterns makes NaN equal to NaN and treats 0.0 and -0.0 as different,
		// matching how hashCode handles doubles.
		if (Double.doubleToLongBits(computeTolerance) != Double.doubleToLongBits(other.computeTolerance)) {
			return false;
		}
		if (convertNumPredictorCategories != other.convertNumPredictorCategories) {
			return false;
		}
		if (dataSizeThreshold != other.dataSizeThreshold) {
			return false;
		}
		if (enhanceFitRegression != other.enhanceFitRegression) {
			return false;
		}
		if (excludeStrPredictorCategories != other.excludeStrPredictorCategories) {
			return false;
		}
		// Two null lists count as equal; otherwise List.equals compares elements in order, so [1,
		// 2] and [2, 1] differ.
		if (inputFieldList == null) {
			if (other.inputFieldList != null) {
				return false;
			}
		} else if (!inputFieldList.equals(other.inputFieldList)) {
			return false;
		}
		if (intercept != other.intercept) {
			return false;
		}
		if (isComputeLocationCluster != other.isComputeLocationCluster) {
			return false;
		}
		if (isComputeTypeIII != other.isComputeTypeIII) {
			return false;
		}
		if (locationFieldList == null) {
			if (other.locationFieldList != null) {
				return false;
			}
		} else if (!locationFieldList.equals(other.locationFieldList)) {
			return false;
		}
		if (Double.doubleToLongBits(missingRecordsRatio) != Double.doubleToLongBits(other.missingRecordsRatio)) {
			return false;
		}
		if (Double.doubleToLongBits(significanceLevel) != Double.doubleToLongBits(other.significanceLevel)) {
			return false;
		}
		if (Double.doubleToLongBits(similarityThreshold) != Double.doubleToLongBits(other.similarityThreshold)) {
			return false;
		}
		// Enum constants are singletons, so reference comparison is enough here and also handles
		// null on either side.
		if (spatialCovarianceMaxtrixMethod != other.spatialCovarianceMaxtrixMethod) {
			return false;
		}
		if (targetField != other.targetField) {
			return false;
		}
		if (timeIndexField != other.timeIndexField) {
			return false;
		}
		if (topNCluster != other.topNCluster) {
			return false;
		}
		if (Double.doubleToLongBits(variogramModelOrder) != Double.doubleToLongBits(other.variogramModelOrder)) {
			return false;
		}
		// Reached only when every comparison above found matching values.
		return true;
	}
}
