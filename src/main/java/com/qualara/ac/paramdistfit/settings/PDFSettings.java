package com.qualara.ac.paramdistfit.settings;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.acmath.optimizer.common.OptimSettings;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.enums.MedianRankEstimation;
import com.qualara.ac.paramdistfit.enums.MethodToObtainMedianRank;
import com.qualara.ac.paramdistfit.enums.ModelSelectionCriterion;
import com.qualara.ac.paramdistfit.enums.ParamEstimationMethod;

import java.util.List;

/**
 * Settings for the ParamDistFit component.
 */
public class PDFSettings extends DPSettings {

    /**
     * Null until a caller supplies one; nothing in this class creates it, so users must handle the
     * unset case.
     */
    private ACMessageService messageService = null;	//message service for exporting message
    /**
     * -1 means no left truncation field has been set; any non-negative value is stored unchecked.
     */
    private int leftTruncationFieldIndex = -1;	//index of the field for left truncation
    private DistributionType distType = DistributionType.WEIBULL;
    private ParamEstimationMethod paramEstMethod = ParamEstimationMethod.MLE;
    private MethodToObtainMedianRank obtainMedianRankMethod = MethodToObtainMedianRank.BERNARD;
    /**
     * Only RRX or RRY are offered for medianRankEstimation, so other values are not expected here.
     */
    private MedianRankEstimation medianRankEstMethod = MedianRankEstimation.RRY;  //RRX or RRY, RRY by default

    // stopping tolerance used for ReliaSoft
    private double stopTol4ReliaSoft = 0.001;

    /**
     * Built in the constructor; every iteration and convergence accessor below reads through this
     * object, so it must not be null when they are called.
     */
    private OptimSettings optimSettings = null;		//setting for optimization algorithm
    /**
     * Default 0.95 sits in the 0.0 to 1.0 range declared for CILevel.
     */
    private double confidenceLevel = 0.95;
    /**
     * Null means no initial values were supplied; the list is kept by reference, so later changes
     * to the caller's list show up here.
     */
    private List<Double> initialValues = null;		//initial values of parameters
    private boolean exportProbabilityDensityFun = false;
    private boolean exportCumulativeDistributionFun = false;
    /**
     * Survivor function is the only export on by default, matching outSurvivalFunc.
     */
    private boolean exportSurvivorFunction = true;
    private boolean exportHazardFun = false;
    private boolean exportRegressionPlot = false;
    private boolean exportMedianRankRegPlot = false;
    private boolean exportGoodnessOfFit = false;
    private boolean compareGroups = false;
    /**
     * Default 10 is also the declared minimum for maxNumGroups4Comparison, whose range is 10 to
     * 30.
     */
    private int maxGroupsForComparison = 10;
    /**
     * Default 0.05 lies inside the 0.01 to 0.1 range declared for sigLevel4GoF.
     */
    private double sigLevel4Goodness = 0.05;
    private ModelSelectionCriterion modelSelectionCriterion = ModelSelectionCriterion.AIC;
    /**
     * Empty strings rather than null, so readers can call string methods without a null check.
     */
    private String namePMMLTime = "";
    private String namePMMLSurvival = "";
    private String namePMMLHazard = "";
    private String namePMMLCumulativeHazard = "";

    private boolean debug = false;	//setting for outputing more detailed results
    private boolean printScreen = false;   //print screen indicator

    /**
     * Kept apart from initialValues and held by reference in the same way; null when unset.
     */
    private List<Double> debugInitValues = null;

    /**
     * Initializes all the settings.
     */
    public PDFSettings() {
        // The parent settings must be initialised before the optimizer defaults below are applied.
        super();
        // A fresh OptimSettings per instance, so two settings objects never share convergence
        // state.
        optimSettings = new OptimSettings();
        // 50 matches the maxIter default in SupportedParameters, so a settings object built
        // without parameters iterates as a parsed one would.
        optimSettings.setMaxIter(50);
    }

    /**
     * Set the left truncation field index.
     * @param index
     */
    public void setLeftTruncationFieldIndex(int index) {
        // No range check; callers pass -1 to clear the field.
        leftTruncationFieldIndex = index;
    }

    /**
     * Get the left truncation field index.
     * @return
     */
    public int getLeftTruncationFieldIndex() {
        return leftTruncationFieldIndex;
    }

    /**
     * Message service
     */
    public ACMessageService getMessageService() {
        return messageService;
    }

    /**
     * Set the message service for exporting message
     * @param messageService
     */
    public void setMessageService(ACMessageService messageService) {
        this.messageService = messageService;
    }

    /**
     * Set distribution type
     * @param type
     */
    public void setDistributionType(DistributionType type) {
        this.distType = type;
    }

    /**
     * Return distribution type
     * @return
     */
    public DistributionType getDistributionType() {
        return distType;
    }

    /**
     * Set parameter estimation method
     * @param method
     */
    public void setParamEstimationMethod(ParamEstimationMethod method) {
        this.paramEstMethod = method;
    }

    /**
     * Return parameter estimation method
     * @return
     */
    public ParamEstimationMethod getParamEstimationMethod() {
        return paramEstMethod;
    }

    /**
     * Set the median rank obtaining method
     */
    public void setObtainMedianRankMethod(MethodToObtainMedianRank method) {
        this.obtainMedianRankMethod = method;
    }

    /**
     * Return the median rank obtaining method
     * @return
     */
    public MethodToObtainMedianRank getObtainMedianRankMethod() {
        return obtainMedianRankMethod;
    }

    /**
     * Set the method to estimation median rank
     * @param method
     */
    public void setMedianRankEstimationMethod(MedianRankEstimation method) {
        medianRankEstMethod = method;
    }

    /**
     * Return the method to estimation median rank
     * @return
     */
    public MedianRankEstimation getMedianRankEstimationMethod() {
        return this.medianRankEstMethod;
    }

    public void setStopTol4ReliaSoft(double tol) {
        this.stopTol4ReliaSoft = tol;
    }

    public double getStopTol4ReliaSoft() {
        return this.stopTol4ReliaSoft;
    }

    /**
     * Return the settings for the optimization
     * @return
     */
    public OptimSettings getOptSettings() {
        return optimSettings;
    }

    /**
     * Set the optimization settings
     * @param settings
     */
    public void setOptSettings(OptimSettings settings) {
        // Replaces the whole optimizer object, so max iterations and convergence values set
        // earlier through this class are not carried over. Passing null makes every optimizer
        // accessor below throw.
        this.optimSettings = settings;
    }

    /*
     * Return maximum iterations
     */
    public int getMaxIterations() {
        // Reads straight from the optimizer object, so this value changes if setOptSettings swaps
        // that object.
        return optimSettings.getMaxIter();
    }

    public void setMaxIterations(int val) {
        // Writes into the current optimizer object; a later setOptSettings call discards it.
        optimSettings.setMaxIter(val);
    }

    /**
     * Return convergence criterion for parameter change
     * @return
     */
    public double getParamConvMLE() {
        return optimSettings.getParamConverCrit();
    }

    /**
     * Set convergence criterion for parameter change
     * @param val
     */
    public void setParamConvMLE(double val) {
        // No range check here; the 0.0 to 0.1 bound is enforced only where parameters are
        // declared.
        optimSettings.setParamConverCrit(val);
    }

    /**
     * Return convergence criterion for objective function value
     * @return
     */
    public double getObjConvMLE() {
        return optimSettings.getObjFunConverCrit();
    }

    /**
     * Set convergence criterion for objective function value
     * @param val
     */
    public void setObjConvMLE(double val) {
        optimSettings.setObjFunConverCrit(val);
    }

    /**
     * Return convergence criterion for hessian matrix
     * @return
     */
    public double getHessConvMLE() {
        return optimSettings.getHessianConverCrit();
    }

    /**
     * Set convergence criterion for hessian matrix
     * @param val
     */
    public void setHessConvMLE(double val) {
        optimSettings.setHessianConverCrit(val);
    }

    /**
     * Return the relative or actual change of parameter
     * @return
     */
    public boolean getFlagOfRelativeParam() {
        // OptimSettings stores absolute change, so the relative flag is its negation. If
        // getParamAbsChange is false, this returns true.
        return !optimSettings.getParamAbsChange();
    }

    /**
     * Set the relative or actual change of parameter
     * @param flag
     */
    public void setFlagOfRelativeParam(boolean flag) {
        // Inverted on the way in: setFlagOfRelativeParam(true) stores absolute change as false.
        // The getter inverts again, so a set followed by a get round-trips.
        optimSettings.setParamAbsChange(!flag);
    }

    /**
     * Return the relative or actual change of objective function value
     * @return
     */
    public boolean getFlagOfRelativeObjFun() {
        // Same inversion as the parameter flag, applied to the objective function change.
        return !optimSettings.getObjFunAbsChange();
    }

    /**
     * Set the relative or actual change of objective function value
     * @param flag
     */
    public void setFlagOfRelativeObjFun(boolean flag) {
        // Passing true selects relative objective change by storing absolute change as false.
        optimSettings.setObjFunAbsChange(!flag);
    }

    /**
     * Return the relative or actual change of hessian matrix
     * @return
     */
    public boolean getFlagOfRelativeHess() {
        // Same inversion again, applied to the Hessian change.
        return !optimSettings.getHessianAbsChange();
    }

    /**
     * Set the relative or actual change of hessian matrix
     * @param flag
     */
    public void setFlagOfRelativeHess(boolean flag) {
        // Passing true selects relative Hessian change by storing absolute change as false.
        optimSettings.setHessianAbsChange(!flag);
    }

    /**
     * Return the initial values of parameters
     * @return
     */
    public List<Double> getInitialValues() {
        return initialValues;
    }

    /**
     * Set initial values of parameters
     * @param vals
     */
    public void setInitialValues(List<Double> vals) {
        // Stores the caller's list itself, not a copy; null clears it.
        initialValues = vals;
    }

    /**
     * Get confidence level
     * @return
     */
    public double getConfidenceLevel() {
        return confidenceLevel;
    }

    /**
     * Set confidence level
     * @param confidenceLevel
     */
    public void setConfidenceLevel(double confidenceLevel) {
        // Stored as given; the 0.0 to 1.0 bound is declared only in SupportedParameters.
        this.confidenceLevel = confidenceLevel;
    }

    /**
     * Return the flag to indicate if probability density function will be exported.
     * @return
     */
    public boolean getFlagOfExportProbabilityDensityFun(){
        return exportProbabilityDensityFun;
    }

    /**
     * Set the flag to indicate if probability density function will be exported.
     * @param flag
     */
    public void setFlagOfExportProbabilityDensityFun(boolean flag){
        exportProbabilityDensityFun = flag;
    }

    /**
     * Return the flag to indicate if cumulative distribution function will be exported.
     * @return
     */
    public boolean getFlagOfExportCumulativeDistributionFun(){
        return exportCumulativeDistributionFun;
    }

    /**
     * Set the flag to indicate if cumulative distribution function will be exported.
     * @param flag
     */
    public void setFlagOfExportCumulativeDistributionFun(boolean flag){
        exportCumulativeDistributionFun = flag;
    }

    /**
     * Return the flag to indicate if survivor function will be exported.
     * @return
     */
    public boolean getFlagOfExportSurvivorFunction(){
        return exportSurvivorFunction;
    }

    /**
     * Set the flag to indicate if survivor function will be exported.
     * @param flag
     */
    public void setFlagOfExportSurvivorFunction(boolean flag){
        exportSurvivorFunction = flag;
    }

    /**
     * Return the flag to indicate if hazard function will be exported
     * @return
     */
    public boolean getFlagOfExportHazardFun(){
        return exportHazardFun;
    }

    /**
     * Set the flag to indicate if hazard function will be exported
     * @param flag
     */
    public void setFlagOfExportHazardFun(boolean flag){
        exportHazardFun = flag;
    }

    /**
     * Return the flag to indicate if regression plot will be exported
     * @return
     */
    public boolean getFlagOfExportRegressionPlot(){
        return exportRegressionPlot;
    }

    /**
     * Set the flag to indicate if regression plot will be exported
     * @param flag
     */
    public void setFlagOfExportRegressionPlot(boolean flag){
        exportRegressionPlot = flag;
    }

    /**
     * Return the flag to indicate if median rank regression plot will be exported
     * @return
     */
    public boolean getFlagOfExportMediaRankRegPlot(){
        return exportMedianRankRegPlot;
    }

    /**
     * Set the flag to indicate if median rank regression plot will be exported
     * @param flag
     */
    public void setFlagOfExportMediaRankRegPlot(boolean flag){
        exportMedianRankRegPlot = flag;
    }

    /**
     * Return the flag to indicate if goodness of fit test results will be exported
     * @return
     */
    public boolean getFlagOfExportGoodnessOfFit(){
        return exportGoodnessOfFit;
    }

    /**
     * Set the flag to indicate if goodness of fit test results will be exported
     * @param flag
     */
    public void setFlagOfExportGoodnessOfFit(boolean flag){
        exportGoodnessOfFit = flag;
    }

    /**
     * Get the flag to indicate if group comparison will be performed
     * @return
     */
    public boolean getFlagCompareGroups(){
        return compareGroups;
    }

    /**
     * Set the flag to indicate if group comparison will be performed
     * @param flag
     */
    public void setFlagOfCompareGroups(boolean flag){
        compareGroups = flag;
    }

    /**
     * Is debug
     * @return
     */
    public boolean isDebug() {
        return debug;
    }

    /**
     * Set debug if need more details output for advance user
     * @param debug
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }


    public boolean isPrintScreen() {
        return printScreen;
    }


    public void setPrintScreen(boolean printScreen) {
        this.printScreen = printScreen;
    }

    /**
     * Return maximum allowed number of groups that will be compared
     * @return
     */
    public int getMaxGroupsForComparison() {
        return maxGroupsForComparison;
    }

    /**
     * Set maximum allowed number of groups that will be compared
     * @param maxGroupsForComparison
     */
    public void setMaxGroupsForComparison(int maxGroupsForComparison) {
        // Stored as given; the 10 to 30 bound is enforced only at parameter declaration.
        this.maxGroupsForComparison = maxGroupsForComparison;
    }

    /**
     * The criterion for selecting best distribution
     * @return
     */
    public ModelSelectionCriterion getModelSelectionCriterion() {
        return modelSelectionCriterion;
    }

    /**
     * Set model selection criterion (AIC or BIC)
     * @param modelSelectionCriterion
     */
    public void setModelSelectionCriterion(ModelSelectionCriterion modelSelectionCriterion) {
        this.modelSelectionCriterion = modelSelectionCriterion;
    }

    /**
     * Get the Goodness of fit significance level
     * @return
     */
    public double getSigLevel4Goodness() {
        return sigLevel4Goodness;
    }

    /**
     * Significance Level for Goodness Of Fit
     * @param sigLevel4Goodness
     */
    public void setSigLevel4Goodness(double sigLevel4Goodness) {
        // Stored as given; the 0.01 to 0.1 bound is enforced only at parameter declaration.
        this.sigLevel4Goodness = sigLevel4Goodness;
    }

    public String getNamePMMLTime() {
        return namePMMLTime;
    }

    public void setNamePMMLTime(String namePMMLTime) {
        // Accepts null even though the field defaults to an empty string.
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


    public List<Double> getDebugInitValues() {
        return debugInitValues;
    }

    public void setDebugInitValues(List<Double> debugInitValues) {
        // Stores the caller's list by reference; null clears it.
        this.debugInitValues = debugInitValues;
    }
}
