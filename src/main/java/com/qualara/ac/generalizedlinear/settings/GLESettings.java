/*
 * Holds the settings for one generalized linear model run, adding to the inherited regression
 * settings (distribution, dependent variable, model effects and model type, read through inherited
 * getters and setters). Most members are plain get/set pairs that store values without checks. A
 * few methods combine these values. getDepValByCategory relies on isSingleDependentForBinomial and
 * getDependentSize, and getDependentSize reads the target's category count through the public
 * varList. isEstNegbinK and isEstPhi rebuild their flags on every call, and parseRegModelType
 * writes the model type. Each derived result reflects whatever distribution, link and dependent
 * type are set at the moment of the call.
 */
package com.qualara.ac.generalizedlinear.settings;

import com.qualara.ac.acmath.optimizer.common.OptimSettings;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.OffsetType;
import com.qualara.ac.acregres.PCovMatrixType;
import com.qualara.ac.acregres.RefCategType;
import com.qualara.ac.acregres.RegModelType;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.SortOrderType;
import com.qualara.ac.acregres.emmeans.EmmeansSpec;
import com.qualara.ac.acregres.modeltests.EffectAnalysisType;
import com.qualara.ac.generalizedlinear.base.MapReduceJob;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Model settings for a generalized linear run; the constructor creates all nested settings
 * objects, so their getters never return null unless a setter replaces them with null.
 */
public class GLESettings extends RegSettings {
	/**
	 * Under Java serialization this fixes the stream identity, so changing it makes instances
	 * serialized with the old value fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -903006602246075924L;
	/**
	 * Used only to initialize iterationHistory below, so a new instance starts with an iteration
	 * history of 1.
	 */
	private static final int defaultIterationHistory = 1;
	private static final double defaultAncillaryForNegBin = 1.0;
	
	/**
	 * While this is null, isSingleDependentForBinomial returns false, getDependentSize returns 0
	 * for a binomial target, and the binomial branch in parseRegModelType cannot fire.
	 */
	private DependentType dependentType = null;  
	/**
	 * Field indices use -1 to mean no field assigned.
	 */
	private int trialsField = -1;
	private int recordIdField = -1;
	/**
	 * Starts at 1.0 and is stored as given by setTrialsVal, with no range check.
	 */
	private double trialsVal = 1.0;
	private SortOrderType targetSortOrder = SortOrderType.ASCENDING;
	private RefCategType targetRefLevel = RefCategType.LAST_CATEG;
	/**
	 * getDepValByCategory only tests this for equality with 0. Any other value, including this
	 * default of -1, takes the branch where a raw 0.0 becomes the indicator 1.
	 */
	private int targetRefLevelValue = -1;
	private OffsetType offsetType = OffsetType.NONE;
	/**
	 * Holds an index only when the offset comes from a field, with -1 for none. offsetValue below
	 * holds a constant offset, and offsetType is NONE by default.
	 */
	private int offsetField = -1;
	private double offsetValue = 0;
	private SortOrderType factorSortOrder = SortOrderType.ASCENDING;
	
	/**
	 * Returned and replaced as given, with no validation of its range.
	 */
	private double distParam = 1.0;
	
	/**
	 * Has no initializer, so it is null until set. parseRegModelType's LOGIT test and
	 * isLEWithPenalty's IDENTITY test both compare with ==, so they yield false rather than
	 * throwing on null.
	 */
	private LinkFunctionType linkFunctionType;
	private double linkParam;
	private LLType logLikeFuncType = LLType.FULL;
	private boolean isAutoComputeEmmeans = false;
	private List<EmmeansSpec> emmeansSettingList = null;
	private OptimSettings optimizeSettings;
	/**
	 * Null until set, which makes isEstPhi return false whatever the distribution is.
	 */
	private ScaleParaEstType scaleParaEstType;
	/**
	 * Defaults to 0.0 because it has no initializer.
	 */
	private double scaleParaFixedValue;
	/**
	 * Null until set. isEstNegbinK returns true only when this is MLE and the distribution is
	 * negative binomial.
	 */
	private ScaleParaEstType negBinomAncParaEst;
	private List<Double> paraEstInitialValues = null;
	private int iterationHistory = defaultIterationHistory;
	private EffectAnalysisType analysisType = EffectAnalysisType.TYPEIII;
	private PCovMatrixType covbType = PCovMatrixType.MODEL;
	/**
	 * UNKNOWN until a caller assigns a job through setJobType.
	 */
	private MapReduceJob jobType = MapReduceJob.UNKNOWN;
	private boolean lMatrixTag = false;
	private boolean GEFTag = false;
	private boolean expParamTag = false;
	
	/**
	 * Public and read directly by getDependentSize, so replacing or nulling it affects category
	 * counts for ordinal and nominal targets.
	 */
	public VarList varList = null;
	private boolean fbNegBin0 = false;
	private boolean estNegbinK = false;
	/**
	 * Only a cache: isEstPhi overwrites it before returning, so the value held here between calls
	 * has no effect on that getter.
	 */
	private boolean estPhi = false;
	private boolean correlationMatrixTag = false;
	
	/**
	 * Seeded from an unseeded Random, so two instances differ unless setRandomSeed is called.
	 */
	private double randomSeed = new Random().nextDouble();
	/**
	 * A whole-number percentage, 70 by default, stored without any check that it lies between 0
	 * and 100.
	 */
	private int partitionPercentage = 70;
	private boolean isSetDist = true;
	private boolean isSetLinkFunc = true;
	private boolean isSetModelEffects = true;

	/**
	 * Defaults to 0.05 and is stored as given, with no range check.
	 */
	private double sigLevel = 0.05;
	private int plotCutPointNum = 19;
	private int plotMaxFacBinNum = 100;
	
	private int outlierMaxNum = 100;
	
	private int rocProbMaxNum = 400;
	private CritProbSelType critProbSelType = CritProbSelType.USER_SPECIFIED;
	private double userCritProbVal = 0.5;
	private boolean conductRocCurve = true;
	private boolean conductInflOutliers = true;
	private boolean conductDiagPlot = true;
	private boolean conductTrendAnalysis = true;
	private InteractionDetectSettings interDetectSettings = null;
	private VarSelectionSettings varSelectSettings = null;
	
	private boolean useVariableSelection = false;
	private AutoModelSelectionSettings autoModelSelectSettings = null;
	private ADMMSettings admmSettings = null;

	/**
	 * Default limit of 5000, stored and returned as given.
	 */
	private int maxParameterSize = 5000;
	/**
	 * Default of 300, kept separate from maxParameterSize and set independently.
	 */
	private int modelEffectsThreshold  = 300;
	
	private boolean covMatrixOutputTag = false;
	private boolean PMMLVersion4_0 = true;
	
	private boolean detectTwoWayInteraction = false;
	private boolean isAfterADMMAuto = false;
	private int binThreshold = 20;
	/**
	 * Boxed Boolean: passing null to the setter makes isOutputOriginalDatamodel throw a
	 * NullPointerException on unboxing.
	 */
	private Boolean outputOriginalDatamodel = false;
	/**
	 * Kept apart from scaleParaEstType. isEstPhi reads only scaleParaEstType, so changing this
	 * value does not change that result.
	 */
	private ScaleParaEstType usersetScaleParaEstType;

	/**
	 * varList is stored without a null check. A null here only fails later, when getDependentSize
	 * runs for an ordinal or nominal target.
	 */
	public GLESettings(VarList varList) {
		this.varList = varList;
		// Every nested settings object and list is created fresh for each instance, so two
		// instances never share them unless a setter installs the same object in both.
		optimizeSettings = new OptimSettings();
		emmeansSettingList = new ArrayList<EmmeansSpec>(); 
		paraEstInitialValues = new ArrayList<Double>();
		lMatrixTag = false;
		interDetectSettings = new InteractionDetectSettings() ;
		varSelectSettings = new VarSelectionSettings();
		autoModelSelectSettings = new AutoModelSelectionSettings();
		admmSettings = new ADMMSettings();
	}
	
	public double getDistParam() {
		return distParam;
	}

	public void setDistParam(double para) {
		this.distParam = para;
	}
	
	public LinkFunctionType getLinkFunctionType() {
		return linkFunctionType;
	}

	public void setLinkFunctionType(LinkFunctionType type) {
		this.linkFunctionType = type;
	}

	public double getLinkParam() {
		return linkParam;
	}

	public void setLinkParam(double para) {
		this.linkParam = para;
	}
	
	public boolean isAutoComputeEmmeans() {
		return isAutoComputeEmmeans;
	}

	public void setAutoComputeEmmeans(boolean isAutoComputeEmmeans) {
		this.isAutoComputeEmmeans = isAutoComputeEmmeans;
	}
	
	/**
	 * Returns the stored list itself, so callers that add specs change these settings directly.
	 */
	public List<EmmeansSpec> getEMmeansSetting() {
		return emmeansSettingList;
	}

	/**
	 * Keeps the caller's list reference without copying, so later changes the caller makes to that
	 * list show up here.
	 */
	public void setEMmeansSetting(List<EmmeansSpec> emmeansSettingsList) {
		this.emmeansSettingList = emmeansSettingsList;
	}

	public OptimSettings getOptSettings() {
		return optimizeSettings;
	}

	public void setOptSettings(OptimSettings settings) {
		this.optimizeSettings = settings;
	}
	
	public ScaleParaEstType getScaleParaEstType() {
		return scaleParaEstType;
	}

	public void setScaleParaEstType(ScaleParaEstType type) {
		this.scaleParaEstType = type;
	}
	
	public double getScaleParaFixedValue() {
		return scaleParaFixedValue;
	}

	public void setScaleParaFixedValue(double val) {
		this.scaleParaFixedValue = val;
	}
	
	public ScaleParaEstType getNegBinomAncParaEst() {
		return negBinomAncParaEst;
	}

	public void setNegBinomAncParaEst(ScaleParaEstType type) {
		this.negBinomAncParaEst = type;
	}
	
	/**
	 * Returns the live list, not a copy; edits made through it change the initial values held by
	 * these settings.
	 */
	public List<Double> getParaEstInitialValues() {
		return paraEstInitialValues;
	}

	/**
	 * Stores the reference as given; passing null makes getParaEstInitialValues return null
	 * afterwards.
	 */
	public void setParaEstInitialValues(List<Double> initValues) {
		this.paraEstInitialValues = initValues;
	}

	public int getIterHistory() {
		return iterationHistory;
	}

	public void setIterHistory(int i) {
		this.iterationHistory = i;
	}

	public EffectAnalysisType getAnalysisType() {
		return analysisType;
	}

	public void setAnalysisType(EffectAnalysisType type) {
		this.analysisType = type;
	}

	/**
	 * The estimator of the parameters' covariance matrix: model-based or robust.
	 */
	public PCovMatrixType getCovbType() {
		return covbType;
	}

	public void setCovbType(PCovMatrixType covbType) {
		this.covbType = covbType;
	}

	public SortOrderType getTargetSortOrder() {
		return targetSortOrder;
	}

	public void setTargetSortOrder(SortOrderType type) {
		this.targetSortOrder = type;
	}

	public RefCategType getTargetRefLevel() {
		return targetRefLevel;
	}

	public void setTargetRefLevel(RefCategType type) {
		this.targetRefLevel = type;
	}

	public OffsetType getOffsetType() {
		return offsetType;
	}

	public void setOffsetType(OffsetType type) {
		this.offsetType = type;
	}

	public int getOffsetField() {
		return offsetField;
	}

	public void setOffsetField(int index) {
		this.offsetField = index;
	}

	public double getOffsetValue() {
		return offsetValue;
	}

	public void setOffsetValue(double val) {
		this.offsetValue = val;
	}

	public DependentType getDependentType() {
		return dependentType;
	}

	public void setDependentType(DependentType type) {
		this.dependentType = type;
	}

	public int getTrialsField() {
		return trialsField;
	}

	public void setTrialsField(int index) {
		this.trialsField = index;
	}

	public int getTargetRefLevelValue() {
		return targetRefLevelValue;
	}

	public void setTargetRefLevelValue(int val) {
		this.targetRefLevelValue = val;
	}

	public SortOrderType getFactorSortOrder() {
		return factorSortOrder;
	}

	public void setFactorSortOrder(SortOrderType factorSortOrder) {
		this.factorSortOrder = factorSortOrder;
	}
	
	public MapReduceJob getJobType() {
		return jobType;
	}

	public void setJobType(MapReduceJob jobType) {
		this.jobType = jobType;
	}
	
	/**
	 * Turns a raw target value into a 0/1 indicator. For a single-column binomial target with
	 * reference level value 0, 1.0 maps to 1 and anything else to 0; with any other reference
	 * value, 0.0 maps to 1. For ordinal or nominal targets the result is 1 whenever the value is a
	 * valid category index, e.g. with 3 categories 0.0, 1.0 and 2.0 give 1 and 3.0 or -1.0 give 0.
	 * Other distributions return the value unchanged.
	 */
	public double getDepValByCategory(double dependent) {
		double result = dependent;
		// For a single-column binomial target, the result starts at 0 and becomes 1 only for the
		// value that counts as the event under the reference setting.
		if(isSingleDependentForBinomial()) {
			result = 0.0;
			// With reference value 0, a raw 1.0 becomes 1, while 0.0 or 2.0 become 0.
			if(getTargetRefLevelValue() == 0) {
				if(dependent == 1.0) 
					result = 1.0;
			} else {
				// With any other reference value, for example the default -1, a raw 0.0 becomes 1
				// and 1.0 becomes 0.
				if(dependent == 0.0) 
					result = 1.0;
			}
		}
		DistributionType distType = getDistributionType();
		// This check runs after the binomial branch, but the two cannot both apply because the
		// distribution type differs.
		if(distType == DistributionType.ORDINAL ||
				distType == DistributionType.NOMINAL) {
			result = 0.0;
			// getDependentSize is evaluated on each call here, so this path needs varList to hold
			// the dependent variable. The upper bound is exclusive, so with 4 categories, 3.0
			// gives 1 and 4.0 gives 0.
			if(dependent >= 0.0 && dependent < getDependentSize()) 
				result = 1.0;
		}
		return result;
	}

	/**
	 * Both conditions must hold, so a binomial target with a null or non-single dependent type
	 * gives false.
	 */
	public boolean isSingleDependentForBinomial() {
		return getDistributionType() == DistributionType.BINOMIAL && 
				getDependentType() == DependentType.SINGLE;
	}

	public boolean getLMatrixTag() {
		return lMatrixTag;
	}

	public void setLMatrixTag(boolean tag) {
		lMatrixTag = tag;
	}

	/**
	 * Returns 2 for a single-column binomial target, the category count of the target variable for
	 * ordinal or nominal, and 0 for all other distributions.
	 */
	public int getDependentSize() {
		int result = 0;
		DistributionType distType = getDistributionType();
		// The binomial test comes first. A binomial target whose dependent type is not SINGLE
		// skips both branches and returns 0.
		if(isSingleDependentForBinomial()) {
			result = 2;
		} else if(distType == DistributionType.ORDINAL ||
				distType == DistributionType.NOMINAL) {
			// Requires varList to be set and to contain the dependent variable; otherwise this
			// dereference fails.
			Variable dependentVar = varList.getVar(getDependent());
			// The count comes from the variable's encoder, so it matches the number of categories
			// that encoder has recorded for the target.
			result = dependentVar.getEncoder().getNumOfCategories();
		}
		return result;
	}
	/**
	 * Returns true for an empty effect list, since the loop finds no non-main effect.
	 */
	public boolean isAllMainModelEffect()
	{
		boolean ret = true;
		// The loop calls size() on whatever the inherited getter returns, so a null effect list
		// throws here instead of returning true.
		List<ModelEffect> modelEffect = this.getModelEffects();

		for(int i=0;i<modelEffect.size();i++)
		{
			// Stops at the first effect that is not a main effect, so one interaction among many
			// effects is enough to return false.
			if(false == modelEffect.get(i).isMainEffect())
			{
				ret = false;
				break;
			}
		}

		return ret;
	}

	public void setTrialsVal(double trialsVal) {
		this.trialsVal = trialsVal;
	}

	public double getTrialsVal() {
		return trialsVal;
	}
	
	public void setLogLikeFuncType(LLType logLikeFuncType) {
		this.logLikeFuncType = logLikeFuncType;
	}
	
	public LLType getLogLikeFuncType() {
		return logLikeFuncType;
	}

	public void setNegBin0(boolean bNegBin0)
	{
		this.fbNegBin0 = bNegBin0;
	}
	
	public boolean isNegBin0()
	{
		return this.fbNegBin0;
	}

	public void setGEFTag(boolean gEFTag) {
		GEFTag = gEFTag;
	}
	public boolean isGEFTag() {
		return this.GEFTag;
	}
	
	public void setExpParamTag(boolean expParamTag) {
		this.expParamTag = expParamTag;
	}
	public boolean isExpParamTag(){
		return expParamTag;
	}
	
	public void setEstNegbinK(boolean bNegBinK)
	{
		this.estNegbinK = bNegBinK;
	}
	/**
	 * Recomputes the flag from the distribution and ancillary estimation type on every call,
	 * overwriting any value given to setEstNegbinK.
	 */
	public boolean isEstNegbinK()
	{
		// Both conditions are required: a negative binomial with a null or non-MLE ancillary
		// estimation type stores and returns false.
		if(getDistributionType() == DistributionType.NEG_BINOMIAL &&
			   getNegBinomAncParaEst() == ScaleParaEstType.MLE)
			setEstNegbinK(true);
		else
			setEstNegbinK(false);
		
		return this.estNegbinK;
	}

	public void setEstPhi(boolean estPhi) {
		this.estPhi = estPhi;
	}
	/**
	 * Like isEstNegbinK, this derives the flag on each call: true only for MLE scale estimation
	 * with normal, gamma, Tweedie or inverse Gaussian distributions, discarding whatever setEstPhi
	 * stored.
	 */
	public boolean isEstPhi()
	{
		// The scale estimation type is checked first, so a null or non-MLE type returns false for
		// every distribution, including the four listed.
		if(getScaleParaEstType() == ScaleParaEstType.MLE &&
		(getDistributionType() == DistributionType.NORMAL || 
				getDistributionType() == DistributionType.GAMMA || 
				getDistributionType() == DistributionType.TWEEDIE || 
				getDistributionType() == DistributionType.INVERSE_GAUSS))
			setEstPhi(true);
		else
			setEstPhi(false);
		
		return this.estPhi;
	}
	
	public void setCorrelationMatrixTag( boolean correlationMatrixTag)
	{
		this.correlationMatrixTag = correlationMatrixTag;
	}

	public boolean getCorrelationMatrixTag() {
		return correlationMatrixTag;
	}

	/**
	 * Replaces the value drawn from the unseeded Random at construction, so a value set here is
	 * stored and returned as given.
	 */
	public void setRandomSeed(double randomSeed) {
		this.randomSeed = randomSeed;
	}

	public double getRandomSeed() {
		return randomSeed;
	}

	/**
	 * Accepts any int; getPartitionPercentage returns it unchanged.
	 */
	public void setPartitionPercentage(int partitionPercentage) {
		this.partitionPercentage = partitionPercentage;
	}

	public int getPartitionPercentage() {
		return partitionPercentage;
	}

	public void setIsSetDist(boolean isSetDist) {
		this.isSetDist = isSetDist;
	}

	public boolean getIsSetDist() {
		return isSetDist;
	}

	public void setIsSetLinkFunc(boolean isSetLinkFunc) {
		this.isSetLinkFunc = isSetLinkFunc;
	}

	public boolean getIsSetLinkFunc() {
		return isSetLinkFunc;
	}

	public void setIsSetModelEffects(boolean isSetModelEffects) {
		this.isSetModelEffects = isSetModelEffects;
	}

	public boolean getIsSetModelEffects() {
		return isSetModelEffects;
	}

	public double getSigLevel() {
		return sigLevel;
	}

	public void setSigLevel(double sigLevel) {
		this.sigLevel = sigLevel;
	}
	
	public int getPlotCutPointNum() {
		return plotCutPointNum;
	}

	public void setPlotCutPointNum(int plotCutPointNum) {
		this.plotCutPointNum = plotCutPointNum;
	}

	public int getPlotMaxFacBinNum() {
		return plotMaxFacBinNum;
	}

	public void setPlotMaxFacBinNum(int plotMaxFacBinNum) {
		this.plotMaxFacBinNum = plotMaxFacBinNum;
	}

	public boolean isConductInflOutliers() {
		return conductInflOutliers;
	}

	public void setConductInflOutliers(boolean conductInflOutliers) {
		this.conductInflOutliers = conductInflOutliers;
	}

	public boolean isConductDiagPlot() {
		return conductDiagPlot;
	}

	public void setConductDiagPlot(boolean conductDiagPlot) {
		this.conductDiagPlot = conductDiagPlot;
	}

	public boolean isConductTrendAnalysis() {
		return conductTrendAnalysis;
	}

	public void setConductTrendAnalysis(boolean conductTrendAnalysis) {
		this.conductTrendAnalysis = conductTrendAnalysis;
	}

	public InteractionDetectSettings getInterDetectSettings() {
		return interDetectSettings;
	}

	public void setInterDetectSettings(InteractionDetectSettings interDetectSettings) {
		this.interDetectSettings = interDetectSettings;
	}
	
	public VarSelectionSettings getVarSelectSettings() {
		return varSelectSettings;
	}

	public void setVarSelectSettings(VarSelectionSettings varSelectSettings) {
		this.varSelectSettings = varSelectSettings;
	}
	
	public AutoModelSelectionSettings getAutoModelSelectSettings() {
		return autoModelSelectSettings;
	}

	public void setAutoModelSelectSettings(
			AutoModelSelectionSettings autoModelSelectSettings) {
		this.autoModelSelectSettings = autoModelSelectSettings;
	}

	public ADMMSettings getADMMSettings() {
		return admmSettings;
	}

	public void setADMMSettings(ADMMSettings admmSettings) {
		this.admmSettings = admmSettings;
	}

	public void setOutlierMaxNum(int outlierMaxNum) {
		this.outlierMaxNum = outlierMaxNum;
	}

	public int getOutlierMaxNum() {
		return outlierMaxNum;
	}

	public void setRocProbMaxNum(int rocProbMaxNum) {
		this.rocProbMaxNum = rocProbMaxNum;
	}

	public int getRocProbMaxNum() {
		return rocProbMaxNum;
	}

	public void setCritProbSelType(CritProbSelType critProbSelType) {
		this.critProbSelType = critProbSelType;
	}

	public CritProbSelType getCritProbSelType() {
		return critProbSelType;
	}

	public double getUserCritProbVal() {
		return userCritProbVal;
	}

	public void setUserCritProbVal(double userCritProbVal) {
		this.userCritProbVal = userCritProbVal;
	}
	public void setConductRocCurve(boolean conductRocCurve) {
		this.conductRocCurve = conductRocCurve;
	}

	public boolean isConductRocCurve() {
		return conductRocCurve;
	}

	public void setRecordIdField(int recordIdField) {
		this.recordIdField = recordIdField;
	}

	public int getRecordIdField() {
		return recordIdField;
	}
	public void setMaxParameterSize(int maxParameterSize) {
		this.maxParameterSize = maxParameterSize;
	}

	public int getMaxParameterSize() {
		return maxParameterSize;
	}
	public void setModelEffectsThreshold(int modelEffectsThreshold) {
		this.modelEffectsThreshold = modelEffectsThreshold;
	}

	public int getModelEffectsThreshold() {
		return modelEffectsThreshold;
	}

	public boolean isCovMatrixOutputTag() {
		return covMatrixOutputTag;
	}

	public void setCovMatrixOutputTag(boolean covMatrixOutputTag) {
		this.covMatrixOutputTag = covMatrixOutputTag;
	}

	public boolean isPMMLVersion4_0() {
		return PMMLVersion4_0;
	}

	public void setPMMLVersion4_0(boolean pMMLVersion4_0) {
		PMMLVersion4_0 = pMMLVersion4_0;
	}
	
	public boolean isDetectTwoWayInteraction() {
		return detectTwoWayInteraction;
	}

	public void setDetectTwoWayInteraction(boolean detectTwoWayInteraction) {
		this.detectTwoWayInteraction = detectTwoWayInteraction;
	}
	
	public void setIsAfterADMMAuto(boolean isAfterADMMAuto) {
		this.isAfterADMMAuto = isAfterADMMAuto;
	}

	public boolean getIsAfterADMMAuto() {
		return isAfterADMMAuto;
	}
	  	/**
	  	 * Order matters: the generic type is set first, then overridden. A binomial target with
	  	 * logit link and a single dependent column is also treated as multinomial logistic.
	  	 */
	  	public void parseRegModelType(){
		  // The generic type is assigned first and acts as the fallback. For example, a Poisson or
		  // normal distribution keeps GENERALIZED_LINEAR because none of the later tests match.
		  setModelType(RegModelType.GENERALIZED_LINEAR);
			// Only one distribution type is set at a time, so at most one of the overrides below
			// takes effect.
			if (getDistributionType() == DistributionType.NOMINAL) {
				setModelType(RegModelType.MULTINOMIAL_LOGISTIC);				    
			} 	
			if(getDistributionType() == DistributionType.ORDINAL){
				setModelType(RegModelType.ORDINAL_MULTINOMIAL);
			}
			// All three conditions must hold. A binomial target with any link other than LOGIT, or
			// with a non-single dependent type, keeps GENERALIZED_LINEAR.
			if ((DistributionType.BINOMIAL == getDistributionType()) && (LinkFunctionType.LOGIT == getLinkFunctionType()) &&
					getDependentType() == DependentType.SINGLE) {
				setModelType(RegModelType.MULTINOMIAL_LOGISTIC);
			}
	  	}

	public boolean isUseVariableSelection() {
		return useVariableSelection;
	}

	public void setUseVariableSelection(boolean useVariableSelection) {
		this.useVariableSelection = useVariableSelection;
	}
	
	//LE: Linear Regression, with Penalty:
	/*LE is Normal distribution, with Link Function:Identity.
	 * isUseVariableSelection: True
	 * And VariableSelectionMethod is not FORWARD_STEPWISE
	 */
	public boolean isLEWithPenalty(){
		// Dereferences admmSettings, so this throws if setADMMSettings was given null.
		return (getDistributionType() == DistributionType.NORMAL &&
				getLinkFunctionType() ==LinkFunctionType.IDENTITY&& isUseVariableSelection() == true 
				&& admmSettings.getVariableSelectionMethod()!=VariableSelectionMethod.FORWARD_STEPWISE);
	}

	/**
	 * Defaults to 20 and is returned exactly as the setter stored it.
	 */
	public int getBinThreshold() {
		return binThreshold;
	}

	public void setBinThreshold(int binThreshold) {
		this.binThreshold = binThreshold;
	}
	/*****
	 * Sets whether the original data model is output.
	 * ***/
	public void setOutOriginalDatamodel(Boolean outputOriginalDatamodel) {
		this.outputOriginalDatamodel = outputOriginalDatamodel;
	}

	public boolean isOutputOriginalDatamodel()
	{
		return this.outputOriginalDatamodel;	
	}

	/**
	 * Returns the stored user choice as given; it stays null until setUsersetScaleParaEstType is
	 * called.
	 */
	public ScaleParaEstType getUsersetScaleParaEstType() {
		return usersetScaleParaEstType;
	}

	public void setUsersetScaleParaEstType(ScaleParaEstType usersetScaleParaEstType) {
		this.usersetScaleParaEstType = usersetScaleParaEstType;
	}
	
}
