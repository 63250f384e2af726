/*
 * Holds the variable-selection options for the linear model: method, criterion, forward-stepwise
 * rule, entry and removal p-values, step and effect limits, best-subset limits, sampling sizes,
 * seed and log-likelihood type. parseParameters resets the selection fields to defaults and then
 * reads each option from a ParamParser. The order matters because criterion parsing depends on the
 * method already read, and the p-value check depends on both. The effect count given to the
 * constructor supplies the default step and effect limits. Unrecognized strings fall back to
 * defaults; an invalid PIn/POut pair under forward stepwise with F statistics throws ACException.
 */
package com.qualara.ac.linear.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.linear.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;

public class ModelSettings {
    /**
     * Parameter strings map onto these values in parseSelectMethod; "bestSubsets" maps to
     * AutoModelSelection.
     */
    public  enum SelectionMethod {None, ForwardStepwise, AutoModelSelection, LASSO, RIDGE, ELASTIC_NET};
    public  enum SelectCriterion {ASE, ARS, AICC, FStats};
    /**
     * RulesERNone is what forward stepwise ends up with when no rule, or an unknown rule, is
     * given.
     */
    public  enum RulesEnterOrRemove {Single, SFactor, Containment, RulesERNone};
    public enum LLType {
        FULL,
        KERNEL
    };

    /**
     * Stays ForwardStepwise when "varSelectionMethod" is absent.
     */
    private SelectionMethod varSelectMethod = SelectionMethod.ForwardStepwise;
    
    /** criteria for best subset selection */
    private SelectCriterion selectCriterion = SelectCriterion.ARS;
    
    /** rules */
    private RulesEnterOrRemove forwardStepwiseRule = RulesEnterOrRemove.Single;
         
    /** p-value to enter*/
    private double PIn = 0.05;
    
    /** p-value to remove*/
    private double POut = 0.1;
    
    /** tolerance for effect */
    private double effectEntryTolerance = 0.0001;
    
    /** max steps */
    private int maxSteps = 0;
    
    /** if useCustomMaxEffects = false, maxNEffects is num of model effects;*/
    private boolean useCustomMaxEffects = false;
    
    /** max effects */
    private int maxEffects = 0;
    
    /** max NEffectsForAllPossibleSubset, default value is 20 */
    private int maxEffectsForAllPossibleSubset = 20;
    
    /**
     * Main-effect count from the constructor; the no-argument constructor leaves it 0, so the
     * default maxSteps and maxEffects are then 0.
     */
    private int modelEffects = 0;
    
    /** random seed */
    private int randomSeed = -1;

    /** N models to export - Top Number for Best Subset */
    private int numOfTopN = 10; // Default Value is 10

    /** max mappers for best subsets algorithm **/
    private int maxMappers = 1;

    /** data partition percentage */
    private int partitionPercentage = 70;

    /** sampling thresholds and sizes */
    private int sampleThres = 20000;
    private int simpleSampleSize = 10000;
    private int stratifiedSampleSize = 20000;

    /**
     * Set on every parse by parseLLType, so it is FULL unless the parameters ask for KERNEL.
     */
    private LLType logLikeFuncType = LLType.FULL;

    public ModelSettings(){
    }
    
    public ModelSettings(int modelEffects){
        this.modelEffects = modelEffects;
    }
    
    public void parseParameters(Parameters parameters,
            VarList varList){
        // Only the selection fields are reset; useCustomMaxEffects, randomSeed, numOfTopN,
        // maxMappers and the sampling sizes keep earlier values when their parameters are absent.
        resetAllSettings();
        try{
            ParamParser parser = ParamParser.getParser(parameters);
            
            // The method must be read first, because criterion and rule parsing branch on it.
            parseSelectMethod(parser);
            
            parseAndValidateSelectCriterion(parser);
            
            // Runs after the criterion is known, since the PIn/POut check applies only to
            // F-statistics forward stepwise.
            parseAndValidatePInPOut(parser);
            
            parseMaxSteps(modelEffects, parser);
            
            parseMaxEffects(modelEffects, parser);
            
            parseRandomSeed(parser);
            parsesampleThres(parser);
            
            parseTopNForBestSubset(parser);

            // Used as given, with no range check, unlike the top-N count.
            if(parser.hasParam("maxMappersForBestSubsets")) {
                maxMappers = parser.getInt("maxMappersForBestSubsets");
            }
            logLikeFuncType = parseLLType(parser);
        }catch(ACException e){
            throw e;
        }
    }
    
    private void resetAllSettings(){
        varSelectMethod = SelectionMethod.ForwardStepwise;
        /** criteria for best subset selection */
        selectCriterion = SelectCriterion.ARS;
        /** rules */
        forwardStepwiseRule = RulesEnterOrRemove.Single;
        /** p-value to enter*/
        PIn = 0.05;
        /** p-value to remove*/
        POut = 0.1;
        /** tolerance for effect */
        effectEntryTolerance = 0.0001;
        
        /** max steps */
        maxSteps = 0;
        
        /** max effects */
        maxEffects = 0;
        
        /** max NEffectsForAllPossibleSubset, default value is 20 */
        maxEffectsForAllPossibleSubset = 20;
    }
    
    public SelectionMethod getSelectionMethod() {
        return varSelectMethod;
    }

    public void setSelectionMethod(SelectionMethod varSelectMethod) {
        this.varSelectMethod = varSelectMethod;
    }

    public boolean isNone() {
        return (varSelectMethod == SelectionMethod.None);
    }

    public boolean isAutoModelSelection() {
        return (varSelectMethod == SelectionMethod.AutoModelSelection);
    }

    public boolean isForwardStepwise() {
        return (varSelectMethod == SelectionMethod.ForwardStepwise);
    }


    public SelectCriterion getSelectCriterion() {
        return selectCriterion;
    }

    public void setSelectCriterion(SelectCriterion selectCriterion) {
        this.selectCriterion = selectCriterion;
    }
    
    public RulesEnterOrRemove getForwardStepwiseRule(){
        return forwardStepwiseRule;
    }
    
    public double getProbIn(){
        return PIn;
    }
    
    public double getProbOut(){
        return POut;
    }
    
    public double getToleranceToEnter() {
        return effectEntryTolerance;
    }
    
    /**
     * Returns the step limit computed by parseMaxSteps.
     */
    public int getUseCustomMaxSteps() {
        return maxSteps;
    }

    public int getMaxNEffects() {
        return maxEffects;
    }
    
    public boolean isUseCustomMaxEffects(){
        return useCustomMaxEffects;
    }

    public int getMaxEffsForSubset() {
        return maxEffectsForAllPossibleSubset;
    }

    public int getRandomSeed() {
        return randomSeed;
    }

    public int getTopNForBestSubset() {
        return numOfTopN;
    }

    public void setTopNForBestSubset(int nModels) {
        // Accepts 1 to 100 inclusive; any other value, such as 0 or 150, resets the count to 10
        // rather than failing.
        if (nModels >= 1 && nModels <= 100) {
            numOfTopN = nModels;
        } else {
            numOfTopN = 10;
        }
    }

    public int getMaxMappersForBestSubset() {
        return maxMappers;
    }

    private void parseSelectMethod(ParamParser parser) {
        if (parser.hasParam("varSelectionMethod")) {
            String method = parser.getString("varSelectionMethod");
            // Any value other than the five names, including a misspelling, selects None, which
            // turns selection off.
            if(method.compareTo("bestSubsets") == 0) {
                this.varSelectMethod = SelectionMethod.AutoModelSelection;
            }
            else if(method.compareTo("forwardStepwise") == 0) {
                this.varSelectMethod = SelectionMethod.ForwardStepwise;
            }
            else if(method.compareTo("lasso") == 0) {
                this.varSelectMethod = SelectionMethod.LASSO;
            }
            else if(method.compareTo("elasticNet") ==0){
                this.varSelectMethod = SelectionMethod.ELASTIC_NET;
            }            
            else if(method.compareTo("ridge") == 0){
                this.varSelectMethod = SelectionMethod.RIDGE;
            }
            else {
                this.varSelectMethod = SelectionMethod.None;
            }
        }
    }
    
    private void parseAndValidateSelectCriterion(ParamParser parser) {
        // For methods other than best subsets and forward stepwise this stays empty, no branch
        // below matches, and the criterion keeps its reset value ARS.
        String criteria = "";
        
        if (this.isAutoModelSelection()){
            if(parser.hasParam("criteriaForBestSubsets")){
                criteria = parser.getString("criteriaForBestSubsets");
            }
            
            // The all-possible-subsets cap is read only under best subsets; otherwise it keeps the
            // default of 20.
            if (parser.hasParam("maxEffectsForAllPossibleSubset")) {
                this.maxEffectsForAllPossibleSubset = parser.getInt("maxEffectsForAllPossibleSubset");
            }
        }
        else if(this.isForwardStepwise()) {
            if (parser.hasParam("criteriaForForwardStepwise")){
                criteria = parser.getString("criteriaForForwardStepwise");
            }  
            // Forward stepwise always sets the rule here, so a missing parameter gives
            // RulesERNone, not the Single default.
            this.forwardStepwiseRule = parseForwardStepwiseRule(parser);
        }
        
        if(criteria.compareTo("adjustedRSquare") == 0) {
            this.selectCriterion = SelectCriterion.ARS;
        }
        else if(criteria.compareTo("AICC") == 0) {
            this.selectCriterion = SelectCriterion.AICC;
        }
        else if(criteria.compareTo("ASE") == 0) {
            this.selectCriterion = SelectCriterion.ASE;
        }
        else if(criteria.compareTo("FStatistics") == 0 && this.isForwardStepwise()){
            this.selectCriterion = SelectCriterion.FStats;
        }         
    }

    
    private RulesEnterOrRemove parseForwardStepwiseRule(ParamParser parser) {
        RulesEnterOrRemove etype = RulesEnterOrRemove.RulesERNone;
        if (parser.hasParam("forwardStepwiseRule")) {
            String type = parser.getString("forwardStepwiseRule");
            if(type.equals("single"))
            {
                etype = RulesEnterOrRemove.Single;
            }
            else if(type.equals("sFactor"))
            {
                etype = RulesEnterOrRemove.SFactor;
            }
            else if(type.equals("containment"))
            {
                etype = RulesEnterOrRemove.Containment;
            }
        }
        return etype;
    }

    private LLType parseLLType(ParamParser parser) {
        LLType lltype = LLType.FULL;
        if (parser.hasParam("LLType")) {
            String type = parser.getString("LLType");
            // The match is exact and case-sensitive against the enum name, so "kernel" still gives
            // FULL.
            if(type.equals(LLType.KERNEL.name()))
            {
                lltype = LLType.KERNEL;
            }
        }
        return lltype;
    }
    
    private void parseAndValidatePInPOut(ParamParser parser) {
            // Both p-values are read whatever the method, but they are validated only below.
            if (parser.hasParam("PIn")) {
                this.PIn = parser.getDouble("PIn");
            }
            if (parser.hasParam("POut")) {
                this.POut = parser.getDouble("POut");
            }            

        // With F statistics, POut must exceed PIn: PIn 0.05 with POut 0.05 throws, while the
        // defaults 0.05 and 0.1 pass.
        if (this.isForwardStepwise() && this.getSelectCriterion() == SelectCriterion.FStats) {
        if (this.POut <= this.PIn) {
            throw new ACException(Messages.LE_POutNotLargerThanPIn);
        }
    }
    }

    /**
     * Without custom steps the limit is three per effect, so 5 effects give 15; with custom steps
     * but no "maxSteps" value it stays at the reset value 0.
     */
    private void parseMaxSteps(int modelEffects, ParamParser parser) {
        boolean useCustom = false;
        if (parser.hasParam("useCustomMaxSteps")) {
            useCustom = parser.getBool("useCustomMaxSteps");
            }
        
        if (useCustom) {
            if (parser.hasParam("maxSteps")) {
                this.maxSteps  = parser.getInt("maxSteps");
            }
        } else {
            this.maxSteps = modelEffects * 3;
        }
    }

    /**
     * Also reads the entry tolerance; without custom effects the cap equals the effect count, and
     * with custom effects but no "maxEffects" value it stays 0.
     */
    private void parseMaxEffects(int modelEffects, ParamParser parser) {
        if (parser.hasParam("effectEntryTolerance")) {
            this.effectEntryTolerance = parser.getDouble("effectEntryTolerance");
        }

        if (parser.hasParam("useCustomMaxEffects")) {
            this.useCustomMaxEffects = parser.getBool("useCustomMaxEffects");
        }

        if (this.useCustomMaxEffects) {
            if (parser.hasParam("maxEffects")) {
                this.maxEffects = parser.getInt("maxEffects");
            }
        } else {
            this.maxEffects = modelEffects;
        }
    }

    private void parseRandomSeed(ParamParser parser) {
        if (parser.hasParam("randomSeed")) {
            this.randomSeed = parser.getInt("randomSeed");
        }
    }
    
    /**
     * Each sampling size is replaced only when its own parameter is present.
     */
    private void parsesampleThres(ParamParser parser) {
        if (parser.hasParam("sampleThres")) {
            this.sampleThres = parser.getInt("sampleThres");
        }
        if (parser.hasParam("simpleSampleSize")) {
            this.simpleSampleSize = parser.getInt("simpleSampleSize");
        }
        if (parser.hasParam("stratifiedSampleSize")) {
            this.stratifiedSampleSize = parser.getInt("stratifiedSampleSize");
        }
    }

    private void parseTopNForBestSubset(ParamParser parser) {
        if (parser.hasParam("numOfModelsToExport")) {
            // Goes through the setter so out-of-range counts fall back to 10.
            this.setTopNForBestSubset(parser.getInt("numOfModelsToExport"));
        }
    }

    @Override
    public String toString() {
        return "ModelSettings [varSelectMethod=" + varSelectMethod + ", selectCriterion=" + selectCriterion
                + ", forwardStepwiseRule=" + forwardStepwiseRule + ", PIn=" + PIn + ", POut=" + POut
                + ", effectEntryTolerance=" + effectEntryTolerance + ", maxSteps=" + maxSteps + ", useCustomMaxEffects="
                + useCustomMaxEffects + ", maxEffects=" + maxEffects + ", maxEffectsForAllPossibleSubset="
                + maxEffectsForAllPossibleSubset + ", modelEffects=" + modelEffects
                + ", randomSeed=" + randomSeed + ", numOfTopN=" + numOfTopN + ", maxMappers=" + maxMappers + "]";
    }

    /**
     * Fixed at 100; no parameter controls it.
     */
    public int getMaxStephalvings() {
        return 100;
    }

    /**
     * Always 70, since no parsing step sets this field.
     */
    public int getPartitionPercentage() {
        return partitionPercentage;
    }
    
    public int getSampleThres() {
        return sampleThres;
    }

    public int getStratifiedSampleSize() {
        return stratifiedSampleSize;
    }

    public int getSimpleSampleSize() {
        return simpleSampleSize;
    }

    public LLType getLogLikeFuncType() {
        return logLikeFuncType;
    }
    public void setLogLikeFuncType(LLType logLikeFuncType) {
        this.logLikeFuncType = logLikeFuncType;
    }

}
