/*
 * Holds the options for one model fit as a mutable bean on top of DPSettings: the distribution and
 * its selection criterion, iteration limits and convergence checks, significance levels, frailty
 * choice, and output and export flags. Every field starts at a default, so a caller only sets what
 * differs and reads the rest back through getters. No setter checks or copies its argument, so
 * lists and objects passed in stay shared with the caller. The constructor supplies a fresh
 * OptimSettings, and getDistName maps the distribution enum onto the PRMParameterNames strings.
 */
package com.qualara.ac.paramregresmodel.settings;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.acmath.optimizer.common.OptimSettings;
import com.qualara.ac.paramregresmodel.base.enums.Crit4DistSel;
import com.qualara.ac.paramregresmodel.base.enums.CriteriaChangeType;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.ac.paramregresmodel.base.enums.FrailtyDistribution;

import java.util.ArrayList;
import java.util.List;

public class PRMSettings extends DPSettings {
	
	/**
	 * This stays null until setMessageService is called, and the getter returns null before then.
	 */
	private ACMessageService messageService = null;
	/**
	 * The constructor replaces this with a new OptimSettings, so the getter is non-null unless
	 * setOptimSettings(null) is called.
	 */
	private OptimSettings optimSettings = null;
	
	/**
	 * Defaults to WEIBULL, for which getDistName returns "Weibull".
	 */
	private DistributionType distType = DistributionType.WEIBULL;
	private Crit4DistSel crit4DistSel = Crit4DistSel.AIC;
	private boolean featureSel = true;
	/**
	 * Both significance levels start at 0.05, and their setters store any double as given.
	 */
	private double sigLevel4CI = 0.05;
	private double sigLevel4LLRatioTest = 0.05;
	/**
	 * Stays null until setInitialValues is called. The getter hands back this same list, so
	 * changes a caller makes to it change these settings.
	 */
	private ArrayList<Double> initialValues = null;
	private int maxIteration = 20;
	/**
	 * By default only the parameter and Hessian checks are on; the objective-function check is
	 * off.
	 */
	private boolean checkObjFunCrit = false;
	private boolean checkParamCrit = true;
	private boolean checkHessianCrit = true;
	
	private CriteriaChangeType objFunCriteriaChangeType = CriteriaChangeType.Absolute;
	private CriteriaChangeType paramCriteriaChangeType = CriteriaChangeType.Absolute;
	private CriteriaChangeType hessianCriteriaChangeType = CriteriaChangeType.Absolute;

	/**
	 * Each tolerance sits beside the change type of the same name above. The Hessian one defaults
	 * larger, at 1.0E-4 against 1.0E-6.
	 */
	private double objFunConverCrit = 1.0E-6;
	private double paramConverCrit = 1.0E-6;
	private double hessianConverCrit = 1.0E-4;
	private boolean displayIterationHistory = false;
	/**
	 * Defaults to 2000, and no bound is checked when it is set.
	 */
	private int threshold4PredictorNum = 2000;
	private FrailtyDistribution frailtyDist = FrailtyDistribution.Gamma;
	private boolean applyGoodnessOfFit = true;
	private int outputCurvePointNum = 100;
	
	/* Tolerance for comparing time values; defaults to Double.MIN_VALUE. */
	private double tolerance = Double.MIN_VALUE;
	/**
	 * Starts at twenty cut points. setNumCutpoints accepts any int, including zero or negatives.
	 */
	private int numCutpoints = 20;
	
	/**
	 * Preset to 1.0E-4 absolute and 0.01 relative; neither setter checks sign or range.
	 */
	private double epsilonAbs  = 1.0E-4;
	private double epsilonRel = 0.01;
	private boolean defaultSigma = true;
	private boolean exportSurvivalCurves = true;
	/**
	 * The four PMML names start as empty strings, not null.
	 */
	private String namePMMLTime = "";
	private String namePMMLSurvival = "";
	private String namePMMLHazard = "";
	private String namePMMLCumulativeHazard = "";
	/**
	 * Starts at -1 until setSepLineFiledIndex is called.
	 */
	private int sepLineFiledIndex = -1;
	/**
	 * Null until set, and each pair holds an Integer and a Double. applySepLineReplace is a
	 * separate flag, false by default, and setting this list does not turn it on.
	 */
	private List<Tuple2<Integer,Double>> sepLineReplace = null;
	private boolean applySepLineReplace = false;
	private boolean featureSelFinished = false;
	private boolean isOutputPredictive = false;
	
	public boolean isExportRatioTest() {
		return exportRatioTest;
	}

	public void setExportRatioTest(boolean exportRatioTest) {
		this.exportRatioTest = exportRatioTest;
	}

	/**
	 * Declared after its accessors, which does not matter to them; it starts false.
	 */
	private boolean exportRatioTest  = false;
	
    public boolean isFeatureSelFinished() {
		return featureSelFinished;
	}

	public void setFeatureSelFinished(boolean featureSelFinished) {
		this.featureSelFinished = featureSelFinished;
	}


	public boolean isApplySepLineReplace(){
    	return this.applySepLineReplace;
    	
    }
    
    public void setApplySepLineReplace(boolean applySepLineReplace){
    	this.applySepLineReplace = applySepLineReplace;
    }
    
    public List<Tuple2<Integer,Double>> getSepLineReplace(){
    	return this.sepLineReplace;
    }
    
    /**
     * Stores the caller's list itself, so later changes the caller makes to it show through
     * getSepLineReplace.
     */
    public void setSepLineReplace(List<Tuple2<Integer,Double>> sepLineReplace){
    	this.sepLineReplace = sepLineReplace;
    }
    
    

	public int getSepLineFiledIndex() {
		return sepLineFiledIndex;
	}

	public void setSepLineFiledIndex(int sepLineFiledIndex) {
		this.sepLineFiledIndex = sepLineFiledIndex;
	}

	public boolean getExportSurvivalCurves() {
		return exportSurvivalCurves;
	}

	public void setExportSurvivalCurves(boolean exportSurvivalCurves) {
		this.exportSurvivalCurves = exportSurvivalCurves;
	}

	public boolean isDefaultSigma() {
		return defaultSigma;
	}

	public void setDefaultSigma(boolean defaultSigma) {
		this.defaultSigma = defaultSigma;
	}

	public String getDefaultTheta() {
		return defaultTheta;
	}

	public void setDefaultTheta(String defaultTheta) {
		this.defaultTheta = defaultTheta;
	}

	/**
	 * Kept as a String preset to PARAMVAL_THETA_TENPERCENT. setDefaultTheta stores any string
	 * given, without checking it against the three theta values.
	 */
	private String defaultTheta = PRMParameterNames.PARAMVAL_THETA_TENPERCENT;
	
	/**
	 * It has no initializer, so Java's default makes it false until setCachedRecords is called.
	 */
	private boolean cachedRecords;
	
	
	
	public double getEpsilonAbs() {
		return epsilonAbs;
	}

	public void setEpsilonAbs(double epsilonAbs) {
		this.epsilonAbs = epsilonAbs;
	}

	public double getEpsilonRel() {
		return epsilonRel;
	}

	public void setEpsilonRel(double epsilonRel) {
		this.epsilonRel = epsilonRel;
	}

	public int getNumCutpoints() {
		return numCutpoints;
	}

	public void setNumCutpoints(int numCutpoints) {
		this.numCutpoints = numCutpoints;
	}

	/**
	 * The DPSettings constructor and the field initializers, including optimSettings = null, run
	 * before this body, so the new OptimSettings created here is the one that remains.
	 */
	public PRMSettings() {
		optimSettings = new OptimSettings();
	}

	public ACMessageService getMessageService() {
		return messageService;
	}

	public void setMessageService(ACMessageService messageService) {
		this.messageService = messageService;
	}

	public OptimSettings getOptimSettings() {
		return optimSettings;
	}
	
	/**
	 * Replaces the instance made in the constructor; passing null makes getOptimSettings return
	 * null.
	 */
	public void setOptimSettings(OptimSettings optimSettings) {
		this.optimSettings = optimSettings;
	}
	
	public DistributionType getDistType() {
		return distType;
	}

	/**
	 * Compares with ==, so a null distType does not throw: it falls through every branch and
	 * returns "". Any DistributionType without a branch here also gives "", while EXPONENTIAL, for
	 * example, gives "Exponential".
	 */
	public String getDistName() {
		String name = "";
		if (this.distType == DistributionType.WEIBULL)
			name = PRMParameterNames.PARAMVAL_DIST_WEIBULL;
		else if (this.distType == DistributionType.EXPONENTIAL)
			name = PRMParameterNames.PARAMVAL_DIST_EXPONENTIAL;
		else if (this.distType == DistributionType.LOGLOGISTIC)
			name = PRMParameterNames.PARAMVAL_DIST_LOGLOGISTIC;
		else if (this.distType == DistributionType.LOGNORMAL)
			name = PRMParameterNames.PARAMVAL_DIST_LOGNORMAL;

		return name;
	}

	/**
	 * Takes null or any value as given; getDistName then returns "" for any value it has no branch
	 * for.
	 */
	public void setDistType(DistributionType distType) {
		this.distType = distType;
	}

	public Crit4DistSel getCrit4DistSel() {
		return crit4DistSel;
	}

	public void setCrit4DistSel(Crit4DistSel crit4DistSel) {
		this.crit4DistSel = crit4DistSel;
	}

	public boolean getFeatureSel() {
		return featureSel;
	}

	public void setFeatureSel(boolean featureSel) {
		this.featureSel = featureSel;
	}

	public double getSigLevel4CI() {
		return sigLevel4CI;
	}

	public void setSigLevel4CI(double sigLevel4CI) {
		this.sigLevel4CI = sigLevel4CI;
	}

	public double getSigLevel4LLRatioTest() {
		return sigLevel4LLRatioTest;
	}

	public void setSigLevel4LLRatioTest(double sigLevel4LLRatioTest) {
		this.sigLevel4LLRatioTest = sigLevel4LLRatioTest;
	}

	public ArrayList<Double> getInitialValues() {
		return initialValues;
	}

	public void setInitialValues(ArrayList<Double> initialValues) {
		this.initialValues = initialValues;
	}

	public int getMaxIteration() {
		return maxIteration;
	}

	public void setMaxIteration(int maxIteration) {
		this.maxIteration = maxIteration;
	}

	public boolean getCheckObjFunCrit() {
		return checkObjFunCrit;
	}

	public void setCheckObjFunCrit(boolean checkObjFunCrit) {
		this.checkObjFunCrit = checkObjFunCrit;
	}

	public boolean getCheckParamCrit() {
		return checkParamCrit;
	}

	public void setCheckParamCrit(boolean checkParamCrit) {
		this.checkParamCrit = checkParamCrit;
	}

	public boolean getCheckHessianCrit() {
		return checkHessianCrit;
	}

	public void setCheckHessianCrit(boolean checkHessianCrit) {
		this.checkHessianCrit = checkHessianCrit;
	}

	public CriteriaChangeType getObjFunCriteriaChangeType() {
		return objFunCriteriaChangeType;
	}

	public void setObjFunCriteriaChangeType(CriteriaChangeType objFunCriteriaChangeType) {
		this.objFunCriteriaChangeType = objFunCriteriaChangeType;
	}

	public CriteriaChangeType getParamCriteriaChangeType() {
		return paramCriteriaChangeType;
	}

	public void setParamCriteriaChangeType(CriteriaChangeType paramCriteriaChangeType) {
		this.paramCriteriaChangeType = paramCriteriaChangeType;
	}

	public CriteriaChangeType getHessianCriteriaChangeType() {
		return hessianCriteriaChangeType;
	}

	public void setHessianCriteriaChangeType(CriteriaChangeType hessianCriteriaChangeType) {
		this.hessianCriteriaChangeType = hessianCriteriaChangeType;
	}

	public double getObjFunConverCrit() {
		return objFunConverCrit;
	}

	public void setObjFunConverCrit(double objFunConverCrit) {
		this.objFunConverCrit = objFunConverCrit;
	}

	public double getParamConverCrit() {
		return paramConverCrit;
	}

	public void setParamConverCrit(double paramConverCrit) {
		this.paramConverCrit = paramConverCrit;
	}

	public double getHessianConverCrit() {
		return hessianConverCrit;
	}

	public void setHessianConverCrit(double hessianConverCrit) {
		this.hessianConverCrit = hessianConverCrit;
	}

	public boolean getDisplayIterationHistory() {
		return displayIterationHistory;
	}

	public void setDisplayIterationHistory(boolean displayIterationHistory) {
		this.displayIterationHistory = displayIterationHistory;
	}

	public int getThreshold4PredictorNum() {
		return threshold4PredictorNum;
	}

	public void setThreshold4PredictorNum(int threshold4PredictorNum) {
		this.threshold4PredictorNum = threshold4PredictorNum;
	}

	public FrailtyDistribution getFrailtyDist() {
		return frailtyDist;
	}

	public void setFrailtyDist(FrailtyDistribution frailtyDist) {
		this.frailtyDist = frailtyDist;
	}

	public boolean isApplyGoodnessOfFit() {
		return applyGoodnessOfFit;
	}

	public void setApplyGoodnessOfFit(boolean applyGoodnessOfFit) {
		this.applyGoodnessOfFit = applyGoodnessOfFit;
	}
	
	/**
	 * Defaults to 100, and the setter takes any int without checking it.
	 */
	public int getOutputCurvePointNum(){
		return this.outputCurvePointNum;
	}
	
	public void setOutputCurvePointNum(int outputNum){
		this.outputCurvePointNum = outputNum;
	}

	
	
	/**
	 * No setter exists and nothing in this class assigns tolerance, so this always returns
	 * Double.MIN_VALUE, about 4.9E-324.
	 */
	public double getTolerance() {
		return tolerance;
	}

	public String getNamePMMLTime() {
		return namePMMLTime;
	}

	public void setNamePMMLTime(String namePMMLTime) {
		this.namePMMLTime = namePMMLTime;
	}

	public String getNamePMMLSurvival() {
		return namePMMLSurvival;
	}

	public void setNamePMMLSurvival(String namePMMLSurvival) {
		this.namePMMLSurvival = namePMMLSurvival;
	}

	public String getNamePMMLHazard() {
		return namePMMLHazard;
	}

	public void setNamePMMLHazard(String namePMMLHazard) {
		this.namePMMLHazard = namePMMLHazard;
	}

	public String getNamePMMLCumulativeHazard() {
		return namePMMLCumulativeHazard;
	}

	public void setNamePMMLCumulativeHazard(String namePMMLCumulativeHazard) {
		this.namePMMLCumulativeHazard = namePMMLCumulativeHazard;
	}

	public boolean isCachedRecords() {
		return cachedRecords;
	}

	public void setCachedRecords(boolean cachedRecords) {
		this.cachedRecords = cachedRecords;
	}

	public boolean isOutputPredictive() {
		return isOutputPredictive;
	}

	public void setOutputPredictive(boolean isOutputPredictive) {
		this.isOutputPredictive = isOutputPredictive;
	}
	
}
