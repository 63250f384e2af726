/*
 * A mutable settings object for a survival-model fit. It extends DPSettings with fields that start
 * at fixed defaults and are changed only through paired getters and setters, none of which check
 * ranges. The sampling probability and the sampling percentage share one stored field, so either
 * setter changes what both getters return. Two isComputeModelTest variants decide whether a model
 * test applies: one checks the parsed "groupFields" parameter and the other checks the inherited
 * group field indexes. Apart from that shared field, no call order is needed.
 */
package com.qualara.ac.km.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.aclifetime.dp.enums.MissingTreatment;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.acregres.PAdjustType;
import com.qualara.ac.km.enums.ConsecutiveEstimatesMethods;
import com.qualara.ac.km.enums.ConvergenceChangeType;
import com.qualara.ac.km.enums.FitAlgorithmType;
import com.qualara.ac.km.enums.TestType;
import com.qualara.ac.km.enums.VarianceEstimationMethod;

import java.util.List;

public class Settings extends DPSettings {
	/**
	 * Defaults here match the defaults that SupportedParameters registers for the matching names,
	 * such as GeneralizedGreenwood for variance estimation and 5 resamples.
	 */
	private VarianceEstimationMethod varianceEstimation = VarianceEstimationMethod.GeneralizedGreenwood;
	private boolean groupComparison = true;
	private int resamplingDataSetSize = 5;
	/**
	 * Held as a whole percent from 0 to 100; both probability accessors convert through this one
	 * field.
	 */
	private int samplingPercentage = 100;
	private int maxHalvingSteps = 10;
	private double lineSearchEpsilon = 0.25;
	private boolean outputMeanSurvivalTime = false;
	private boolean outputMedianSurvivalTime = false;
	private boolean outputProbabilityDensity = false;
	private boolean weightSpecified = false;
	private TestType testType=TestType.MI;
	private PAdjustType groupComparisonAdjustment = PAdjustType.SEQ_BONFERRONI;
	private int resampleRandomSeed = 123;
	// algorithm constraints
	private int maxTestPointsOfLifetable = 500000;
	/**
	 * No setter is declared, so every instance keeps 500 unless this class itself changes the
	 * field.
	 */
	private int maxNumGroupStratumCombination = 500;
	private double convergenceEpsilon = 1e-5;
	
	public double getSignificance(){
		return this.significance;
	}
	
	public void setSignificance(double significance){
		this.significance=significance;
	}
	
	/**
	 * The field is declared after its accessors, which Java allows; 0.05 matches the
	 * "significance" default, whose registered range is 0 to 1.
	 */
	private double significance = 0.05;
	
	private FitAlgorithmType fitAlgorithmType = FitAlgorithmType.Hybrid;

	public FitAlgorithmType getFitAlgorithmType() {
		return fitAlgorithmType;
	}

	public void setFitAlgorithmType(FitAlgorithmType fitAlgorithmType) {
		this.fitAlgorithmType = fitAlgorithmType;
	}
	
	/**
	 * The defaults of this and the following tolerance fields equal the defaults registered for
	 * turnbullIntervalFactor, lagrangeMultiplierFactor and the epsilon parameters.
	 */
	private double turnbullIntervalFactor = 1e-4; 

	public double getTurnbullIntervalFactor() {
		return turnbullIntervalFactor;
	}

	public void setTurnbullIntervalFactor(double turnbullIntervalFactor) {
		this.turnbullIntervalFactor = turnbullIntervalFactor;
	}

	private double lagrangeMultiplierFactor = 0.1;
	
	public double getLagrangeMultiplierFactor() {
		return lagrangeMultiplierFactor;
	}

	public void setLagrangeMultiplierFactor(double lagrangeMultiplierFactor) {
		this.lagrangeMultiplierFactor = lagrangeMultiplierFactor;
	}

	private double logLikehoodEpsilon = 1e-5;
	
	public double getLogLikehoodEpsilon() {
		return logLikehoodEpsilon;
	}

	public void setLogLikehoodEpsilon(double epsilon) {
		this.logLikehoodEpsilon = epsilon;
	}

	private double relLogLikehoodEpsilon = 0.001;
	
	public double getRelLogLikehoodEpsilon() {
		return relLogLikehoodEpsilon;
	}

	public void setRelLogLikehoodEpsilon(double relLogLikehoodEpsilon) {
		this.relLogLikehoodEpsilon = relLogLikehoodEpsilon;
	}

	private double relParameterEstimatesEpsilon = 0.001;

    public double getRelParameterEstimatesEpsilon() {
        return relParameterEstimatesEpsilon;
    }

    public void setRelParameterEstimatesEpsilon(double relParameterEstimatesEpsilon) {
        this.relParameterEstimatesEpsilon = relParameterEstimatesEpsilon;
    }

    private double parameterEstimatesEpsilon = 1e-5;
	
	public double getParameterEstimatesEpsilon() {
		return parameterEstimatesEpsilon;
	}

	public void setParameterEstimatesEpsilon(double parameterEstimatesEpsilon) {
		this.parameterEstimatesEpsilon = parameterEstimatesEpsilon;
	}

	private double fenchelEpsilon = 1e-5;

    public double getFenchelEpsilon() {
        return fenchelEpsilon;
    }

    public void setFenchelEpsilon(double fenchelEpsilon) {
        this.fenchelEpsilon = fenchelEpsilon;
    }

    /**
     * Starts at -1, below any valid array index, until a caller sets a real field position.
     */
    private int intervalFieldIndex = -1;
	
	/**
	 * Starts as 25, 50 and 75, the same values registered as the percentileList defaults.
	 */
	private double[] customPercentileList = new double[]{25, 50, 75};
	
	private int maxIteration = 50;
	
	public int getMaxIteration() {
		return maxIteration;
	}

	public void setMaxIteration(int maxIteration) {
		this.maxIteration = maxIteration;
	}

	//---convergence criterion of log-likelihood
	private boolean logLikehoodConvergenceEnabled = false;
	
	//---convergence criterion of parameter estimates
	private boolean parameterEstimatesEnabled = true;
	
	//---Optimality conditions of parameters
	private boolean fenchelOptimalityConditionsEnabled = false;
	
	private ConvergenceChangeType convergenceChangeType = ConvergenceChangeType.RELATIVE;
	
	
	//---computation of consecutive estimates of variations
	private ConsecutiveEstimatesMethods consecutiveEstimates = ConsecutiveEstimatesMethods.MAXOFPARAMETERDIFF;
	
	//---method missing values of stratum variables
	private MissingTreatment strataMissingTreatment = MissingTreatment.DISCARD;
	
	public VarianceEstimationMethod getVarianceEstimation() {
		return varianceEstimation;
	}

	public void setVarianceEstimation(VarianceEstimationMethod varianceEstimation) {
		this.varianceEstimation = varianceEstimation;
	}

	public boolean getGroupComparison() {
		return groupComparison;
	}

	public void setGroupComparison(boolean groupComparison) {
		this.groupComparison = groupComparison;
	}

	public int getResamplingDataSetSize() {
		return resamplingDataSetSize;
	}

	public void setResamplingDataSetSize(int resamplingDataSetSize) {
		this.resamplingDataSetSize = resamplingDataSetSize;
	}

	/**
	 * Dividing by 100.0 keeps the result fractional, so 25 becomes 0.25; integer division would
	 * give 0.
	 */
	public double getSamplingProbability() {
		return samplingPercentage / 100.0;
	}
	
	public int getSamplingPercentage() {
		return samplingPercentage;
	}
	
	public void setSamplingProbability(double samplingProbability) {
		// The product is floored to a whole percent, so 0.257 becomes 25.7 and is stored as 25,
		// and getSamplingProbability then returns 0.25.
		this.samplingPercentage = (int) Math.floor(samplingProbability * 100);
	}

	public void setSamplingPercentage(int samplingPercentage) {
		this.samplingPercentage = samplingPercentage;
	}

	public int getMaxHalvingSteps() {
		return maxHalvingSteps;
	}

	public void setMaxHalvingSteps(int maxHalvingSteps) {
		this.maxHalvingSteps = maxHalvingSteps;
	}

	public double getLineSearchEpsilon() {
		return lineSearchEpsilon;
	}

	public void setLineSearchEpsilon(double lineSearchEpsilon) {
		this.lineSearchEpsilon = lineSearchEpsilon;
	}

	public boolean isOutputMeanSurvivalTime() {
		return outputMeanSurvivalTime;
	}

	public void setOutputMeanSurvivalTime(boolean outputMeanSurvivalTime) {
		this.outputMeanSurvivalTime = outputMeanSurvivalTime;
	}

	public boolean isOutputProbabilityDensity() {
		return outputProbabilityDensity;
	}

	public void setOutputProbabilityDensity(boolean outputProbabilityDensity) {
		this.outputProbabilityDensity = outputProbabilityDensity;
	}

	/**
	 * Returns this class's own field, which starts at -1, not any value kept by DPSettings.
	 */
	@Override
	public int getIntervalFieldIndex() {
		return intervalFieldIndex;
	}
	
	@Override
	public void setIntervalFieldIndex(int intervalFieldIndex) {
		this.intervalFieldIndex = intervalFieldIndex;
	}
	
	/**
	 * Hands back the stored array itself, so a caller that changes its elements also changes these
	 * settings.
	 */
	public double[] getCustomPercentileList() {
		return customPercentileList;
	}
	
	public void setCustomPercentileList(double[] customPercentileList) {
		this.customPercentileList = customPercentileList;
	}

	public boolean getWeightSpecified() {
		return weightSpecified;
	}

	public void setWeightSpecified(boolean weightSpecified) {
		this.weightSpecified = weightSpecified;
	}

	public boolean isLogLikehoodConvergenceEnabled() {
		return logLikehoodConvergenceEnabled;
	}

	public void setLogLikehoodConvergenceEnabled(boolean logLikehoodEnabled) {
		this.logLikehoodConvergenceEnabled = logLikehoodEnabled;
	}

	public boolean isParameterEstimatesEnabled() {
		return parameterEstimatesEnabled;
	}

	public void setParameterEstimatesEnabled(boolean parameterEstimatesEnabled) {
		this.parameterEstimatesEnabled = parameterEstimatesEnabled;
	}

	public boolean isFenchelOptimalityConditionsEnabled() {
		return fenchelOptimalityConditionsEnabled;
	}

	public void setFenchelOptimalityConditionsEnabled(
			boolean fenchelOptimalityConditionsEnabled) {
		this.fenchelOptimalityConditionsEnabled = fenchelOptimalityConditionsEnabled;
	}
	
	public ConvergenceChangeType getConvergenceChangeType() {
		return convergenceChangeType;
	}

	public void setConvergenceChangeType(
			ConvergenceChangeType convergenceChangeType) {
		this.convergenceChangeType = convergenceChangeType;
	}
	
	@Override
	public MissingTreatment getStrataMissingTreatment() {
		return strataMissingTreatment;
	}

	@Override
	public void setStrataMissingTreatment(MissingTreatment strataMissingTreatment) {
		this.strataMissingTreatment = strataMissingTreatment;
	}
	
	public ConsecutiveEstimatesMethods getConsecutiveEstimates() {
		return consecutiveEstimates;
	}

	public void setConsecutiveEstimates(ConsecutiveEstimatesMethods consecutiveEstimates) {
		this.consecutiveEstimates = consecutiveEstimates;
	}

    public TestType getTestType() {
		return testType;
	}

	public void setTestType(TestType testType) {
		this.testType = testType;
	}
	
	/**
	 * A null params object gives true. Otherwise the "groupFields" list must exist and hold at
	 * least one entry; a missing or empty list gives false.
	 */
	public boolean isComputeModelTest(ParamParser params) {
		if (params != null) {
			List<String> groups = params.getStringList("groupFields");
			if (groups == null || groups.size() < 1) {
				return false;
			}
		}
		return true;
	}

	public PAdjustType getGroupComparisonAdjustment() {
		return this.groupComparisonAdjustment;
	}

	public void setGroupComparisonAdjustment(PAdjustType padjustType) {
		this.groupComparisonAdjustment = padjustType;
	}
	
	/**
	 * Uses the group field indexes inherited from DPSettings, so a null or empty array gives
	 * false. This differs from the overload above, which gives true when it has nothing to check.
	 */
	public boolean isComputeModelTest() {
		int[] groups = this.getGroupFieldIndexes();
		if (groups != null && groups.length >= 1) {
			return true;
		}
		else {
			return false;
		}
	}

    public void setResampleRandomSeed(int value)
    {
        this.resampleRandomSeed = value;
    }

    public int getResampleRandomSeed()
    {
        return this.resampleRandomSeed;
    }

    /**
     * Null until a caller sets it; stored as text and not parsed here.
     */
    private String scoreTime = null;
    
    /**
     * get the time point for creating score model
     */     
	public String getScoreTime() {
		return scoreTime;
	}

    /**
     * specify the time point for creating score model
     */  
	public void setScoreTime(String scoreTime) {
		this.scoreTime = scoreTime;
	}
	
	public int getMaxTestPointsOfLifetable() {
		return maxTestPointsOfLifetable;
	}

	public void setMaxTestPointsOfLifetable(int maxTestPointsOfLifetable) {
		this.maxTestPointsOfLifetable = maxTestPointsOfLifetable;
	}

	public int GetMaxNumGroupStratumCombination() {
		return maxNumGroupStratumCombination;
	}

	/**
	 * A separate tolerance, distinct from the log-likelihood, parameter and Fenchel epsilons
	 * above, with its own default of 1e-5.
	 */
	public double getConvergenceEpsilon() {
		return convergenceEpsilon;
	}

	public void setConvergenceEpsilon(double convergenceEpsilon) {
		this.convergenceEpsilon = convergenceEpsilon;
	}
	
}
