/*
 * Builds every option object a linear analysis run needs by parsing one Parameters set in a fixed
 * sequence. Field settings come first because their RegSettings supplies the factor and covariate
 * lists that size the interaction-detection, model-effect and model settings. Post-estimation
 * settings then feed inference settings, and those feed the RegSettings and a new EmmeansSpec. The
 * RegSettings held by the field settings is shared state that several steps write into: model
 * effects, factor-combination threshold, confidence level, p-adjustment and the transform-effects
 * flag. Parsing failures are logged and surface as ACException.
 */
package com.qualara.ac.linear.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.emmeans.EmmeansSpec;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class LinearSettings {
    
    /**
     * Shared by all instances and used only to log parsing failures before they are rethrown.
     */
    private static Logger log = Logger.getLogger(LinearSettings.class);

    /** Linear settings used by core linear analysis */
    private FieldSettings fieldSettings = new FieldSettings();
    /**
     * Null until parseParameters runs; addCovSquareTermToRegSettings dereferences it, so it must
     * not be called before parsing.
     */
    private DetectInteractionSettings detectInteractionSettings = null;
    private ModelSettings modelSettings = new ModelSettings();
    private ADMMSettings admmSettings = new ADMMSettings();
    //for dataset with only continuous variables, if no variable selection is used or the criterion is not ASE, we should suppress Fill Factor table
    private boolean isIgnoreFillFactorTable = false;
    private InferenceSettings inferenceSettings = null;
    private PostEstimationStatisticsSettings postEstimationStatisticsSettings = null;
    private EmmeansSpec emMeansSpec = null;
    
    /** Plot specs num settings */
    private int plotCutPointNum = 19;
    /**
     * Default of 20; parseParameters overrides it only when "plotBinThreshold" is present.
     */
    private int binThreshold = 20;

    /**
     * Defaults to true and is not cleared by resetAllSettings, so without an "isCachedRecords"
     * parameter a value from an earlier parse is kept.
     */
    private boolean isCachedRecords = true;
    
    public LinearSettings(){}
    
    public void parseParameters(Parameters parameters,
            VarList varList){
        
        // Clears the sub-settings first, so if a later step throws, the settings it never reached
        // stay null instead of holding values from a previous parse.
        resetAllSettings();
        
        try {
            
            fieldSettings = new FieldSettings();
            fieldSettings.parseParameters(parameters, varList);
            RegSettings regSettings = fieldSettings.getRegSettings();
            // Depends on the RegSettings just filled by fieldSettings, since it is sized from the
            // factor count, per-factor sizes and covariate count.
            detectInteractionSettings = new DetectInteractionSettings(regSettings.getFactors().size(), regSettings.getFactorSizes(),
                    regSettings.getCovariates().size());
            detectInteractionSettings.parseParameters(parameters, varList);
            
            //create Effects which match full Model for subsequent variables selection usage
            ArrayList<ModelEffect> modelEffects = createModelEffects(regSettings.getFactors(), regSettings.getCovariates());
            // Stored on the shared RegSettings so later selection steps and
            // addCovSquareTermToRegSettings work on the same list.
            regSettings.setModelEffects(modelEffects);
            
            // The effect count sets ModelSettings defaults: with 3 factors and 2 covariates there
            // are 5 main effects, so maxSteps defaults to 15 and maxEffects to 5.
            modelSettings = new ModelSettings(regSettings.getModelEffects().size());
            modelSettings.parseParameters(parameters, varList);
            admmSettings = new ADMMSettings();
            admmSettings.parseADMMSettings(parameters, varList);
            // Only for all-continuous data: the table is suppressed when no selection runs, or
            // when selection runs with any criterion other than ASE.
            if(fieldSettings.isAllContinuous()) {
                if(modelSettings.isNone()) {
                    isIgnoreFillFactorTable = true;
                }
                else if(modelSettings.getSelectCriterion() != ModelSettings.SelectCriterion.ASE){
                    isIgnoreFillFactorTable = true;
                }
            }
            postEstimationStatisticsSettings = new PostEstimationStatisticsSettings();
            postEstimationStatisticsSettings.parseParameters(parameters, varList);
            regSettings.setFactorsCombination(postEstimationStatisticsSettings.getFactorsCombinationThreshold());
            // Must follow post-estimation parsing, because the inference settings are built with
            // its compute-EMMEANS flag.
            inferenceSettings = new InferenceSettings(postEstimationStatisticsSettings.isComputeEMMEANS());
            inferenceSettings.parseParameters(parameters, varList);
            regSettings.setConfidenceLevel(inferenceSettings.getConfidenceLevel());
            regSettings.setPAdjustment(inferenceSettings.getPAdjustType());
            // Contrast type and p-adjustment come from the inference settings just parsed, so this
            // has to stay after inference parsing.
            emMeansSpec = new EmmeansSpec();
            emMeansSpec.setContrastType(inferenceSettings.getConstractType());
            emMeansSpec.setPAdjust(inferenceSettings.getPAdjustType());
            
            ParamParser parser = ParamParser.getParser(parameters);
            if(parser.hasParam("plotCutPointNum")){
                setPlotCutPointNum(parser.getInt("plotCutPointNum"));
            }

            if(parser.hasParam("plotBinThreshold")){
                setBinThreshold(parser.getInt("plotBinThreshold"));
            }

            // Relies on modelSettings being parsed already; transformed effects are kept only for
            // the LASSO, RIDGE and ELASTIC_NET methods.
            if(!isRunAdmmVarSelect()){
                getRegSettings().setTransformEffects(false);
            }

            if(parser.hasParam("isCachedRecords")){
                boolean isCachedRecords = parser.getBool("isCachedRecords");
                setCachedRecords(isCachedRecords);
            }
        } catch (ACException e) {
            // ACException is logged and rethrown unchanged so its own message survives.
            log.error("Parsing parameters failed", e);
            throw e;
        } catch (Exception e) {
            // Any other failure is logged and wrapped in an ACException carrying the
            // settings-error message.
            log.error("Parsing parameters failed", e);
            throw new ACException(ACMessages.SETTINGS_ERROR, e);
        }
    }
    
    public FieldSettings getFieldSettings() {
        return fieldSettings;
    }

    /**
     * get the linear model effects.
     */
    public List<ModelEffect> getModelEffects() {
        // Returns null when the field settings have no RegSettings rather than failing.
        if (fieldSettings.getRegSettings() != null) {
            return fieldSettings.getRegSettings().getModelEffects();
        }
        return null;
    }

    public RegSettings getRegSettings() {
        return fieldSettings.getRegSettings();
    }

    public DetectInteractionSettings getDetectInteractionSettings() {
        return detectInteractionSettings;
    }

    public ModelSettings getModelSettings() {
        return modelSettings;
    }
    
    public boolean isIgnoreFillFactorTable() {
        return isIgnoreFillFactorTable;
    }

    public InferenceSettings getInferenceSettings() {
        return inferenceSettings;
    }

    public PostEstimationStatisticsSettings getPostEstimationStatistics() {
        return postEstimationStatisticsSettings;
    }

    public EmmeansSpec getEmmeansOptions() {
        return emMeansSpec;
    }
    
    /**
     * Only acts when two-way interaction detection is on: for each covariate it appends an effect
     * using that covariate twice, a squared term, to the shared effect list. With covariates [4,
     * 7] it adds effects {4,4} and {7,7}. The list is changed in place and nothing checks for
     * existing terms, so a second call appends the same terms again.
     */
    public void addCovSquareTermToRegSettings() {
        if(detectInteractionSettings.isDetectTwoWayInteraction() == false) {
            return;
        }
        RegSettings regSettings = fieldSettings.getRegSettings();
        List<Integer> covariatesIndexList = regSettings.getCovariates();
        List<ModelEffect> modelEffects = regSettings.getModelEffects();
        for(Integer idx : covariatesIndexList) {
            ModelEffect newME = new ModelEffect();
            newME.addCovariate(idx);
            newME.addCovariate(idx);
            ArrayList<Integer> varInd=new ArrayList<Integer>();
            varInd.add(idx);
            varInd.add(idx);
            newME.setVarsIndicesForTheEffectInSetting(varInd);
            modelEffects.add(newME);
        }
    }
    
    /**
     * Leaves admmSettings, plotCutPointNum, binThreshold and isCachedRecords untouched;
     * parseParameters reassigns admmSettings itself, while the other three keep earlier values
     * unless their parameters are given.
     */
    private void resetAllSettings() {
        fieldSettings = null;
        detectInteractionSettings = null;
        modelSettings = null;
        isIgnoreFillFactorTable = false;
        inferenceSettings = null;
        postEstimationStatisticsSettings = null;
        emMeansSpec = null;
    }
    
    /** linear model effects only contain Main Effects.
     */
    protected ArrayList<ModelEffect> createModelEffects(List<Integer> factorsIndexList, List<Integer> covariatesIndexList) {
        // Builds one single-variable main effect per index, all factors before all covariates;
        // factors [0, 2] and covariates [5] give three effects in the order 0, 2, 5. A null list
        // is skipped, so two nulls yield an empty list.
        ArrayList<ModelEffect> modelEffects = new ArrayList<ModelEffect>();
        if(factorsIndexList != null) {
            for(Integer idx : factorsIndexList) {
                ModelEffect newME = new ModelEffect();
                newME.addNewFactor(idx);
                ArrayList<Integer> varInd=new ArrayList<Integer>();
                varInd.add(idx);
                newME.setVarsIndicesForTheEffectInSetting(varInd);
                modelEffects.add(newME);
            }
        }
        if(covariatesIndexList != null) {
            for(Integer idx : covariatesIndexList) {
                ModelEffect newME = new ModelEffect();
                newME.addCovariate(idx);
                ArrayList<Integer> varInd=new ArrayList<Integer>();
                varInd.add(idx);
                newME.setVarsIndicesForTheEffectInSetting(varInd);
                modelEffects.add(newME);
            }
        }
        return modelEffects;
    }
    
    public int getPlotCutPointNum() {
        return plotCutPointNum;
    }

    public void setPlotCutPointNum(int plotCutPointNum) {
        this.plotCutPointNum = plotCutPointNum;
    }

    public int getBinThreshold() {
        return binThreshold;
    }

    public void setBinThreshold(int binThreshold) {
        this.binThreshold = binThreshold;
    }

    public ADMMSettings getADMMSettings() {
        return admmSettings;
    }
    
    public void setAdmmSettings(ADMMSettings admmSettings) {
        this.admmSettings = admmSettings;
    }
    
    @Override
    public String toString() {
        return "LinearSettings [fieldSettings=" + fieldSettings + ", detectInteractionSettings="
                + detectInteractionSettings + ", modelSettings=" + modelSettings + ", isIgnoreFillFactorTable="
                + isIgnoreFillFactorTable + ", inferenceSettings=" + inferenceSettings
                + ", postEstimationStatisticsSettings=" + postEstimationStatisticsSettings + ", emMeansSpec="
                + emMeansSpec + "]";
    }

    /**
     * Is p large?
     * p is the number of parameters.
     */
    public boolean isLargeP(int paramNum) {
        // Strictly greater than the ADMM threshold: with a threshold of 100, 100 parameters is not
        // large but 101 is.
        if (admmSettings.getLargePThreshold() < paramNum) {
            return true;
        }
        return false;
    }

    public boolean isRunAdmmVarSelect() {
        // True only for the three penalized methods; parseParameters uses this to turn off
        // transformed effects for every other method.
        if (modelSettings.getSelectionMethod().equals(ModelSettings.SelectionMethod.LASSO) ||
                modelSettings.getSelectionMethod().equals(ModelSettings.SelectionMethod.RIDGE) ||
                modelSettings.getSelectionMethod().equals(ModelSettings.SelectionMethod.ELASTIC_NET)) {
            return true;
        }
        return false;
    }

    public boolean isCachedRecords() {
        return isCachedRecords;
    }

    public void setCachedRecords(boolean isCachedRecords) {
        this.isCachedRecords = isCachedRecords;
    }    

}
