/*
 * Collects the results of one SVM run as the controller fills them in step by step, for the
 * exporters to read: case counts and weights, parameter estimates, redundancy flags, fit
 * statistics, and optional scatter and optimizer history. Most members simply store and return a
 * value with no checks. Total accuracy is the one derived value; it is computed from the
 * classification matrix on first request and then cached. Nothing clears the cache, so the
 * classification matrix must be set before getTotalAccuracy is first called, or the missing value
 * is kept for good.
 */
package com.qualara.ac.svm.model;

import com.qualara.ac.acjson.admm.ADMMOptimHistory;
import com.qualara.ac.acmath.output.ScatterPlotData;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.stats.ContinuousStatsComputer;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.util.List;
import java.util.Map;

public class SVMOutputStats {

	private final SVMSettings settings;
	private final VarList varList;
	private double[] paramEstimates;
	private double totalFreqWeight;
	private double totalCasesCount;
	private double dropFreqWeight;
	private double dropCaseCount;
	/**
	 * Starts as the library's missing value, not zero, so readers must test for missing before
	 * using sigma.
	 */
	private double sigma = MissingValue.getMissing();
	/**
	 * Starts as an empty bit set, so the getter never returns null unless null is set explicitly.
	 */
	private CCBitSet fRedundancy = new CCBitSet();
	private List<RegrParameter> parameters;
	private SVMDesignMatrix designMatrix = null;
	private DenseRectMatrix classificationMatrix = null;
	/**
	 * Null means accuracy has not been computed yet; getTotalAccuracy fills it once.
	 */
	private Double totalAccuracy = null;
	/**
	 * Stays NaN unless a value is set.
	 */
	private double meanSquaredError = Double.NaN;
	private Map<Integer, ContinuousStatsComputer> continuousStatsMap = null;
	private FactorCounts categoricalStatsList = null;
	private ADMMOptimHistory admmOutputJson = null;
	private ScatterPlotData scatter = null;

	public SVMOutputStats(SVMSettings compSettings, VarList varList, SVMDesignMatrix designMatrix) {
		this.settings = compSettings;
		this.varList = varList;
		this.designMatrix = designMatrix;
	}

	/**
	 * Accuracy is the diagonal sum divided by the sum of every entry in the matrix array. For
	 * example, a 2x2 table with rows 40,10 and 5,45 gives (40+45)/100 = 0.85. The diagonal loop
	 * runs over the column count, so the matrix is expected to be square. If every cell is zero,
	 * the double division gives NaN.
	 */
	private double calculateTotalAccuracy() {
		// Accuracy applies only to a categorical target with a non-empty table; any other case
		// yields the missing value.
		if (!varList.getTarget().isCategorical() || classificationMatrix == null || classificationMatrix.getNCols() <= 0) {
			return MissingValue.getMissing();
		}
		final int nClos = classificationMatrix.getNCols();
		final double[] matrix = classificationMatrix.getMatrix();
		double total = 0.0, diagnoalTotal = 0.0;
		for (int i = 0; i < matrix.length; i++) {
			total += matrix[i];
		}
		for (int i = 0; i < nClos; i++) {
			diagnoalTotal += classificationMatrix.getElem(i, i);
		}
		return diagnoalTotal/ total;
	}

	public List<RegrParameter> getParameters() {
		return parameters;
	}

	public double[] getParamEstimates() {
		return paramEstimates;
	}

	public void setParamEstimates(double[] paramEstimates) {
		this.paramEstimates = paramEstimates;
	}

	public VarList getVarList() {
		return varList;
	}

	public SVMSettings getSettings() {
		return settings;
	}

	public double getDroppedCaseCount() {
		return dropCaseCount;
	}

	public double getDroppedFreqWeight() {
		return dropFreqWeight;
	}

	public double getTotalCaseCount() {
		return totalCasesCount;
	}

	public double getTotalFreqWeight() {
		return totalFreqWeight;
	}

	public void setDropFreqWeight(double dropFreqWeight) {
		this.dropFreqWeight = dropFreqWeight;
	}

	public void setTotalFreqWeight(double totalFreqWeight) {
		this.totalFreqWeight = totalFreqWeight;
	}

	public void setTotalCasesCount(double totalCasesCount) {
		this.totalCasesCount = totalCasesCount;
	}

	public void setDropCaseCount(double dropCaseCount) {
		this.dropCaseCount = dropCaseCount;
	}

	public void setDesignMatrix(SVMDesignMatrix designM) {
		designMatrix = designM;
	}

	public SVMDesignMatrix getDesignMatrix() {
		return designMatrix;
	}

	public DenseRectMatrix getClassificationMatrix() {
		return classificationMatrix;
	}

	public void setClassificationMatrix(DenseRectMatrix classificationMatrix) {
		this.classificationMatrix = classificationMatrix;
	}

	public CCBitSet getfRedundancy() {
		return fRedundancy;
	}

	public void setfRedundancy(CCBitSet fRedundancy) {
		this.fRedundancy = fRedundancy;
	}

	public FactorCounts getCategoricalStatsList() {
		return categoricalStatsList;
	}

	public void setCategoricalStatsList(FactorCounts categoricalStatsList) {
		this.categoricalStatsList = categoricalStatsList;
	}

	/**
	 * Computes accuracy on the first call only and reuses the result on later calls, even if the
	 * classification matrix changes afterwards.
	 */
	public double getTotalAccuracy() {
		if (totalAccuracy == null) {
			totalAccuracy = calculateTotalAccuracy();
		}
		return totalAccuracy;
	}

	public double getMeanSquaredError() {
		return meanSquaredError;
	}

	public void setMeanSquaredError(double meanSquaredError) {
		this.meanSquaredError = meanSquaredError;
	}

	public Map<Integer, ContinuousStatsComputer> getContinuousStatsMap() {
		return continuousStatsMap;
	}

	public void setContinuousStatsMap(Map<Integer, ContinuousStatsComputer> continuousStatsMap) {
		this.continuousStatsMap = continuousStatsMap;
	}

	public double getSigma() {
		return sigma;
	}

	public void setSigma(double sigma) {
		this.sigma = sigma;
	}

	public ADMMOptimHistory getAdmmOutputJson() {
		return admmOutputJson;
	}

	public void setAdmmOutputJson(ADMMOptimHistory admmoutputjson) {
		this.admmOutputJson = admmoutputjson;
	}

	public ScatterPlotData getScatter() {
		return scatter;
	}

	public void setScatter(ScatterPlotData scatter) {
		this.scatter = scatter;
	}
}
