/*
 * Turns a framework Parameters object, the variable list and the data model into one GLESettings
 * object for a generalized linear model. The public parse method creates the settings and fills
 * them in a fixed order: fields and effects, then distribution and link function, convergence
 * criteria, optimizer settings and inference with estimated marginal means, and finally job type,
 * interaction detection, variable selection, automatic model selection and penalty settings. Later
 * steps read values written by earlier ones, so the order matters; for example, the binomial
 * checks need the dependent type, and the scale-estimation choice needs the distribution.
 * Inconsistent input stops parsing with an ACException, while a few recoverable cases only send a
 * warning through the shared message service. Scalar values come through a ParamParser built over
 * the same Parameters, while effects and EMMEANS are walked directly as nested list and struct
 * values.
 */
package com.qualara.ac.generalizedlinear.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;
import com.qualara.ac.acmath.optimizer.common.OptimSettings;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acregres.ContrastType;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.OffsetType;
import com.qualara.ac.acregres.PAdjustType;
import com.qualara.ac.acregres.PCovMatrixType;
import com.qualara.ac.acregres.RefCategType;
import com.qualara.ac.acregres.RegModelType;
import com.qualara.ac.acregres.SortOrderType;
import com.qualara.ac.acregres.emmeans.EmmeansSpec;
import com.qualara.ac.acregres.emmeans.EmmeansType;
import com.qualara.ac.acregres.emmeans.ScaleType;
import com.qualara.ac.acregres.modeltests.EffectAnalysisType;
import com.qualara.ac.generalizedlinear.base.GLEMessageService;
import com.qualara.ac.generalizedlinear.base.MapReduceJob;
import com.qualara.ac.generalizedlinear.i18n.Messages;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Parse the settings from the parameters
 */
public class SettingParser {

    /**
     * Source of variable indices by name, of role lookups such as target, inputs and weights, and
     * of category encoders; every field index stored in the settings is a position in this list.
     */
    private VarList varList;
    private Parameters parameters;
    /**
     * Typed accessor over the same parameters that handles the plain boolean, integer, real and
     * string values; the raw parameters are still needed for the nested list and struct values.
     */
    private ParamParser parser;
    /**
     * Consulted only to find out whether the trials or offset field has a list structure, which is
     * rejected.
     */
    private DataModel dataModel;
    
    /**
     * Receives warnings for cases that are reported but do not stop parsing, such as duplicate
     * effects or disabled EMMEANS.
     */
    private GLEMessageService messageServ;
    
    /**
     * Stores the collaborators and derives the parser from the given parameters, so the parse
     * methods can read both typed values and raw nested values from one source.
     */
    public SettingParser(VarList varList, Parameters parameters, DataModel dataModel) {
    	this.messageServ = GLEMessageService.getIntance();
        this.varList = varList;
        this.parameters = parameters;
        this.dataModel = dataModel;
        this.parser = ParamParser.getParser(parameters);
    }

    /**
     * parse the settings from the parameter
     */
    public GLESettings parse() {
        // The settings start from the variable list; each parse step below then mutates this one
        // object, and later steps rely on values set by earlier ones.
        GLESettings settings = new GLESettings(this.varList);

        // fields part
        this.parseFieldsPart(settings);

        // distribution and link function
        this.parseDistributionAndLinkFun(settings);
        // convergence criteria
        this.parseConvCriteria(settings);
        // optimization settings
        this.parseOptSettings(settings);
        // inference config
        this.parseInference(settings);
        //Determine the negative binomial distribution returns whether to do the inference of estimated parameters
        if (settings.getDistributionType() == DistributionType.NEG_BINOMIAL && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) {
            // Runs after parseDistributionAndLinkFun and reads what it decided: NEG_BINOMIAL with
            // MLE ancillary estimation gives true, and NEG_BINOMIAL with FIXED gives false. A
            // fixed k of zero has already been changed to POISSON, so it also gives false.
            settings.setEstNegbinK(true);
        } else {
            settings.setEstNegbinK(false);
        }
        //Determine whether the scale parameter is estimated
        if (settings.getScaleParaEstType() == ScaleParaEstType.MLE && (settings.getDistributionType() == DistributionType.NORMAL
        		|| settings.getDistributionType() == DistributionType.GAMMA || settings.getDistributionType() == DistributionType.TWEEDIE
        		|| settings.getDistributionType() == DistributionType.INVERSE_GAUSS)) {      //何时计算散度参数
            // Depends on parseConvCriteria having turned an AUTO choice into MLE or FIXED. For
            // example, AUTO with GAMMA becomes MLE and gives true, while AUTO with POISSON becomes
            // FIXED and gives false. An explicit MLE for count or categorical distributions was
            // already rejected there.
            settings.setEstPhi(true);
        } else {
            settings.setEstPhi(false);
        }
        
        //Mapreduce Job Type
        this.parseMRJobType(settings);
        
        //AICC settings
        this.parseInterDetectSettings(settings);
        
        //parse the non-aicc algotithm variable 
        this.parseVarSelectionSettings(settings);
        
        //parse the non-aicc auto  algotithm variable 
        this.parseAutoModelSelectSettings(settings);
        
        //parse ADMM relative settings
        this.parseADMMSettings(settings);
        
        // Both output flags are read without a presence check, unlike the optional flag below, so
        // these parameters are expected to exist.
        settings.setCovMatrixOutputTag(this.parser.getBool("outputCovMatrix"));
        settings.setPMMLVersion4_0(this.parser.getBool("outputPMML4.0"));
        
        //whether to output the original datamodel
        if(parser.hasParam("outOriginalDatamodel")){
        	// Only overrides the settings' own default when the parameter is supplied.
        	settings.setOutOriginalDatamodel(parser.getBool("outOriginalDatamodel"));
        }
        return settings;
    }

    public boolean validation() {
        boolean result = true;
        return result;
    }
    
    /**
     * the parse function for the field part in the settings
     */
    private void parseFieldsPart(GLESettings settings) {
        // The data model's field metadata is used below to reject list-structured trials and
        // offset fields.
        Fields fields = dataModel.getFields();

        // use trials or not
        boolean useTrials = this.parser.getBool("useTrials");
        // trials field
        String trialsFieldName = this.parser.getString("trialsField");
        // indexOf gives -1 for a name not in the variable list, so an empty or unknown trials name
        // leads to the constant-trials branch instead of an error.
        int trialsField = this.varList.indexOf(trialsFieldName);
        // the constant number of trials
        int trialsValue = this.parser.getInt("trialsValue");

        // dependent type
        if (!useTrials) {
            // The dependent type is chosen three ways. With useTrials false it is SINGLE. With
            // useTrials true and a known field it is EVENTS_TRIALS using that field. With
            // useTrials true and no matching field it is EVENTS_CONSTANT using trialsValue.
            settings.setDependentType(DependentType.SINGLE);
        } else if (trialsField != -1) {
            // The list-structure check comes before the numeric check, so a list field is reported
            // as unsupported rather than as non-numeric.
            if (fields.getField(trialsFieldName).getStructure() == Structure.LIST) {
                throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, trialsFieldName);
            }
            if (!this.varList.getVar(trialsField).isNumeric()) {
                throw new ACException(Messages.SETTING_TRIALSFILED_MUST_NUMERIC);
            }
            settings.setDependentType(DependentType.EVENTS_TRIALS);
            settings.setTrialsField(trialsField);
        } else {
            settings.setDependentType(DependentType.EVENTS_CONSTANT);
            settings.setTrialsVal(trialsValue);
        }

        // dependent field
        if (this.varList.indexOfTarget() < 0) {
            // A target must exist; the distribution checks later in parse dereference the target
            // without checking it again.
            throw new ACException(Messages.SETTING_IS_REQUIRED, "targetField");
        }
        settings.setDependent(this.varList.indexOfTarget());

        // record ID
        String recordID = this.parser.getString("recordIDField");
        // An empty string means no record ID field is set; any other name is stored as its
        // variable-list index.
        if (!recordID.equals("")) {
            settings.setRecordIdField(this.varList.indexOf(recordID));
        }

        // target sort order
        settings.setTargetSortOrder(SortOrderType.fromString(this.parser.getString("targetSortOrder")));

        // target reference level
        settings.setTargetRefLevel(RefCategType.fromString(this.parser.getString("targetRefLevel")));

        // Only the VALUE_CATEG reference level needs a concrete category. The text value is
        // converted to a DataVal and encoded into the target's category index.
        if (settings.getTargetRefLevel() == RefCategType.VALUE_CATEG) {
            Variable tagetVar = this.varList.getVar(settings.getDependent());
            String targetValue = this.parser.getString("targetRefLevelValue");
            if (targetValue.equals("")) {
                throw new ACException(Messages.SETTING_IS_REQUIRED,"targetRefLevelValue");
            }
            DataVal val = tagetVar.toDataVal(targetValue);
            double tagRefIndex = tagetVar.getEncoder().encodeConst(val);
            // A missing encoding means the given text is not one of the target's known categories,
            // so the reference level cannot be resolved.
            if (MissingValue.isMissing(tagRefIndex)) {
                throw new ACException(Messages.SETTING_TARGET_REF_LEVEL_UNKNOWN, this.parser.getString("targetRefLevelValue"));
            }
            // The encoder returns the category index as a double, which is narrowed to int for
            // storage.
            settings.setTargetRefLevelValue((int)tagRefIndex);
        }

        // frequency weight variable
        settings.setFrequencyWeightVar(this.varList.indexOfFrequenceWeight());

        // Regression weight variable 
        settings.setRegrWeightVar(this.varList.indexOfVar(VariableRole.RegressionWeight));

        // factors and covariates
        for (int index : this.varList.indexesOfInputs()) {
            // Each input is sorted by isCategorical into factors or covariates, and an index
            // already recorded is skipped. A factor also records its category count, and a count
            // of zero stops parsing because the factor has no usable categories.
            Variable field = this.varList.getVar(index);
            if (this.isFactor(field)) {
                if (settings.getFactors().indexOf(index) == -1) {
                    if (field.getEncoder().getNumOfCategories() == 0) {
                        throw new ACException(Messages.NO_VALID_RECORDS_RECS4MODEL_INVALID_ENCODER_LIST, field.getName());
                    }
                    settings.addFactor(index, field.getEncoder().getNumOfCategories());
                }
            } else {
                if (settings.getCovariates().indexOf(index) == -1) {
                    settings.addCovariate(index);
                }
            }
        }

        // factor sort order
        settings.setFactorSortOrder(SortOrderType.fromString(this.parser.getString("factorSortOrder")));

        // offset
        String offsetFieldName = this.parser.getString("offsetField");
        // Offset follows the same pattern as trials: a known numeric, non-list field gives
        // OffsetType.VARIABLE, and an unknown or empty name falls back to the constant
        // offsetValue.
        int offsetField = this.varList.indexOf(offsetFieldName);
        if (offsetField != -1) {
            if (fields.getField(offsetFieldName).getStructure() == Structure.LIST) {
                throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, offsetFieldName);
            }
            if (!this.varList.getVar(offsetField).isNumeric()) {
                throw new ACException(Messages.SETTING_OFFSETFILED_MUST_NUMERIC);
            }
            settings.setOffsetType(OffsetType.VARIABLE);
            settings.setOffsetField(offsetField);
        } else {
            settings.setOffsetType(OffsetType.VALUE);
            settings.setOffsetValue(this.parser.getDouble("offsetValue"));
        }

        // include intercept
        settings.setInterceptUse(this.parser.getBool("intercept"));

        //should be parsed before the LLType setting
        settings.setTransformEffects(this.parser.getBool("effectTrans"));

        // effects
        this.parseEffects(settings);
  
    }

    //Input variables as the ModelEffects
    private void AddInputListToEffects(GLESettings settings, VarList varList){
        // Replaces any existing effects with one main effect per input variable. A continuous
        // input becomes a covariate effect, a Typeless input gets no effect, and any other measure
        // level becomes a factor effect. Each effect also records its single variable index.
        settings.getModelEffects().clear();
        List<Variable> inputList = varList.getInputs();
        for(int i = 0; i < inputList.size(); i++) {
            ArrayList<Integer> inds = new ArrayList<Integer>();
            Variable v = inputList.get(i);
            ModelEffect effect = new ModelEffect();
            
            if (v.getMeasureLevel() == MeasureLevel.Continuous) {
                effect.addCovariate(varList.indexOf(v.getName()));
                inds.add(varList.indexOf(v.getName()));
                effect.setVarsIndicesForTheEffectInSetting(inds);
                settings.addModelEffect(effect);
            } else if(v.getMeasureLevel() == MeasureLevel.Typeless || v.getMeasureLevel() == MeasureLevel.Typeless){
                //typeless inputs are skipped
            } else {
                effect.addNewFactor(varList.indexOf(v.getName()));
                inds.add(varList.indexOf(v.getName()));
                effect.setVarsIndicesForTheEffectInSetting(inds);
                settings.addModelEffect(effect);
            }
        }
    }
    
    private void parseEffects(GLESettings settings) {
        // The effects parameter is a list of structs, each holding parallel lists named fields and
        // nestingLevels that give one field name and one nesting level per position.
        ListParamValue effects = (ListParamValue) this.parameters.getParameter("effects").getValue();
        Iterator<ParamValue> iter = effects.iterator();
        while (iter.hasNext()) {
            StructParamValue effect = (StructParamValue) iter.next();
            ListParamValue fields = (ListParamValue) effect.get("fields").getValue();
            ListParamValue nestings = (ListParamValue) effect.get("nestingLevels").getValue();
            Iterator<ParamValue> fieldsIter = fields.iterator();
            Iterator<ParamValue> nestingsIter = nestings.iterator();
            List<String> fieldList = new ArrayList<String>();
            List<Long> nestingList = new ArrayList<Long>();
            // The loop is driven by the nesting list, and a null raw nesting stops reading that
            // effect. After each pair it compares whether both iterators have more items, so with
            // fields [A, B] and nestings [0] the check after A finds fields left but no nestings,
            // and it throws.
            while (nestingsIter.hasNext()) {
                ParamValue nesting = nestingsIter.next();
                //if the first effect is empty, then the fields will be empty, break
                if (nesting.getRawValue() == null) {
                    break;
                }
                String field = ((StringParamValue) fieldsIter.next()).getValue();
                fieldList.add(field);
                nestingList.add(((IntParamValue) nesting).getValue());
                if (nestingsIter.hasNext() != fieldsIter.hasNext()) {
                    throw new ACException(Messages.SETTING_EFFECTS_WRONG_NUMBER);
                }
            }
            // parseEffect returns null when no fields were collected, so an empty effect entry
            // adds nothing.
            ModelEffect modelEffect = this.parseEffect(fieldList, nestingList, settings);
            if (null != modelEffect) {
                // duplicate the effect
                boolean effectDuplicate = false;
                // Duplicates are found by ModelEffect.equals against every effect already added.
                // The first copy is kept and each later copy only triggers a warning.
                for (ModelEffect eff : settings.getModelEffects()) {
                    if (eff.equals(modelEffect)) {
                        effectDuplicate = true;
                    }
                }
                if (!effectDuplicate) {
                    settings.addModelEffect(modelEffect);
                } else {
                	messageServ.sendWarningMessage(Messages.SETTING_EFFECT_DUPLICATE);
                }
            }
        }
    }
    /**
     * parse the effect
     */
    private ModelEffect parseEffect(List<String> fields, List<Long> nestings, GLESettings settings) {
        // Stays null for an empty field list, which tells parseEffects to skip the entry.
        ModelEffect ret = null;

        // effect should have same number of fields and nestings
        if (fields.size() != nestings.size()) {
            throw new ACException(Messages.SETTING_EFFECTS_WRONG_NUMBER);
        }

        // an effect without fields yields no model effect
        if (fields.size() > 0) {
            List<Integer> indexs = new ArrayList<Integer>();
            ret = new ModelEffect();

            // Holds the nesting level of the most recent factor, starting at 0. A covariate with a
            // nesting level above 0 that comes before any factor is therefore rejected.
            long nestPre = 0;
            for (int i = 0; i < fields.size(); i++) {
                // getVar by name gives null for an unknown name. That case and a known non-input
                // variable both end in the same field-not-found error.
                Variable field = this.varList.getVar(fields.get(i));
                // only input fields can belong to effects
                if(field==null)
                    throw new ACException(Messages.SETTING_FIELD_NOTFOUND, "effects", fields.get(i));
   
                int ind = this.varList.indexOf(fields.get(i));
                if (!isInList(ind, this.varList.indexesOfInputs())) {
                    throw new ACException(Messages.SETTING_FIELD_NOTFOUND, "effects", fields.get(i));
                }

                int ind1 = this.varList.indexOf(fields.get(i));
                //the specific factor can only be set once in an effect
                if (this.isInList(ind1, settings.getFactors())) {
                    if (this.isInList(ind1, indexs)) {
                        throw new ACException(Messages.SETTING_EFFECT_DUPLICATE_FACTOR);
                    }
                    // Example: factor A at level 0, factor B at level 1, then covariate X at level
                    // 1 passes, because X is not deeper than B. Covariate X at level 1 right after
                    // A at level 0 throws, because 1 is greater than 0.
                    nestPre = nestings.get(i);
                }
                // a covariate can not be nested deeper than the preceding factor
                if (this.isInList(ind1, settings.getCovariates()) && nestings.get(i) > nestPre) {
                    throw new ACException(Messages.SETTING_EFFECT_WITHIN_COVT);
                }

                indexs.add(ind1);
                this.addFieldToModelEffect(ret, field, nestings.get(i));
            }
            // Checks the whole nesting sequence only after each field has passed its individual
            // checks.
            CheckNestIndexs(nestings);
            //update the whole effect index to the modelEffect
            ret.setVarsIndicesForTheEffectInSetting((ArrayList)indexs);
        }
        // When fields were present, the effect carries both its factor and covariate structure and
        // the full list of variable indices in field order.
        return ret;
    }

    //verify check the validity of nest index(current and previous index)
    private void CheckNestIndexs(List<Long> indexs){
        // The first level must be 0, and each later level must equal the previous one or be
        // exactly one more. For example, [0,0,1,1] passes, while [1], [0,2] and the decreasing
        // [0,1,0] each throw.
        long temp=0;
        for(int i=0;i<indexs.size();i++){
            if (i == 0 && indexs.get(i) != 0) {
                    throw new ACException(Messages.SETTING_EFFECT_INVALID);
            }else if(i==0){
                temp= indexs.get(i);
            }else if(temp!= indexs.get(i) && temp!= indexs.get(i)-1){
                        throw new ACException(Messages.SETTING_EFFECT_INVALID);
            }else{
                temp=indexs.get(i);
            }
        }
    }

    /**
     * A factor with nesting above 0 is added as nested within the preceding terms, and otherwise
     * as a new factor. A covariate is always added plainly, whatever its nesting level.
     */
    private void addFieldToModelEffect(ModelEffect modelEffect, Variable field, Long nesting) {
        if (null == field || null == modelEffect) {
            throw new ACException(ACMessages.UNKNOWN_ERROR);
        }
        int index = this.varList.indexOf(field.getName());
        if (this.isFactor(field)) {
            if (nesting > 0) {
                modelEffect.addNewFactorNested(index);
            } else {
                modelEffect.addNewFactor(index);
            }
        } else {
            modelEffect.addCovariate(index);
        }
    }

    /**
     * Factor status depends only on whether the variable is categorical; the same test sorts
     * inputs in parseFieldsPart and builds terms in addFieldToModelEffect.
     */
    private boolean isFactor(Variable var) {
        return var.isCategorical();
    }

    /**
     * parse the distribution and link function
     */
    private void parseDistributionAndLinkFun(GLESettings settings) {
        //To determine if the GUI get the analytic type
        if(this.parser.getString("distribution").equals(DistributionType.UNKNOWN.toString())){
            // The string form of the UNKNOWN enum value marks a distribution the user left unset.
            // Later code skips distribution-specific checks when this flag is false.
            settings.setIsSetDist(false);
        }else{
            settings.setIsSetDist(true);
        }
        if(this.parser.getString("linkFunction").equals(LinkFunctionType.UNKNOWN.toString())){
            settings.setIsSetLinkFunc(false);
        }else{
            settings.setIsSetLinkFunc(true);
        }
        //The measurelevel of target is Ordinal
        boolean isOrdinalTarget = false;
        // Whether the target is ordinal is passed to ParamNames.toDistributionType, so the same
        // distribution string can map differently for ordinal targets.
        if (this.varList.getTarget() != null) {
            isOrdinalTarget = this.varList.getTarget().isOrdinal();
        }

        //Get the distribution and validate if target match the setting distribution, like multinominal, ordinal should be categorical
        if (settings.getIsSetDist()) {
            // After conversion, the target's measure level must fit the distribution. NOMINAL and
            // ORDINAL also need a categorical target.
            settings.setDistributionType(ParamNames.toDistributionType(this.parser.getString("distribution"), isOrdinalTarget));
            validateMeasureLevelDistribution(this.varList.getTarget().getMeasureLevel(), settings.getDistributionType());
            if (settings.getDistributionType() == DistributionType.NOMINAL || settings.getDistributionType() == DistributionType.ORDINAL) {
                if(!this.varList.getTarget().isCategorical()){
                    throw new ACException(Messages.SETTING_DIST_MUL_WRONG);
                }
            }
        }
        // set the model type default is generalized linear
        settings.setModelType(RegModelType.GENERALIZED_LINEAR);
        if (settings.getIsSetDist()){
            // if target is nominal, regression model type is multinominal logisting type
            if (settings.getDistributionType() == DistributionType.NOMINAL) {
                settings.setModelType(RegModelType.MULTINOMIAL_LOGISTIC);
            }
            
            // if target is ordinal, regression model type is ordinal multinominal type
            if (settings.getDistributionType() == DistributionType.ORDINAL) {
                settings.setModelType(RegModelType.ORDINAL_MULTINOMIAL);
               
                 //for cumulative logit (multinomial logit) models, no intercept is used
                settings.setInterceptUse(false);
            }

            // check distribution type required
            if (settings.getDistributionType() == null) {
                throw new ACException(Messages.SETTING_IS_REQUIRED, "distribution");
            }
            
            // With a single dependent, a binomial target must be categorical with exactly two
            // categories, so a three-category nominal target throws. With events/trials or a
            // constant number of trials, the target must instead be non-categorical.
            if (settings.getDistributionType() == DistributionType.BINOMIAL) {
                if (settings.getDependentType() == DependentType.SINGLE) {
                    if (!this.varList.getTarget().isCategorical()) {
                        throw new ACException(Messages.SETTING_BINOMIAL_BINARYTARGET);
                    }
                    if (this.varList.getTarget().getEncoder().getNumOfCategories() != 2) {
                        throw new ACException(Messages.SETTING_BINOMIAL_BINARYTARGET);
                    }
                } else {
                    if (this.varList.getTarget().isCategorical()) {
                        throw new ACException(Messages.SETTING_BINOMINAL_TARGET_NOTCONTINUE);
                    }
                }
            }
        }
        // check link function type required
        if (settings.getIsSetLinkFunc()){
            // The link function is parsed only when set. An unrecognised name converts to null and
            // is reported as a missing required value.
            settings.setLinkFunctionType(LinkFunctionType.fromString(this.parser.getString("linkFunction")));
            if (settings.getLinkFunctionType() == null) {
                throw new ACException(Messages.SETTING_IS_REQUIRED, "linkFunction");
            }
        }

        // multinoimal model, if target type is binomial and link function is logit, 
        // the regression model type is multinominal model when single type of dependent 
        if (DistributionType.BINOMIAL == settings.getDistributionType()
                && LinkFunctionType.LOGIT == settings.getLinkFunctionType()
                && settings.getDependentType() == DependentType.SINGLE) {
            // This later rule overrides the earlier model type: a binomial logit on a single
            // dependent becomes MULTINOMIAL_LOGISTIC.
            settings.setModelType(RegModelType.MULTINOMIAL_LOGISTIC);
        }
        
        // tweedie param
        if(settings.getIsSetDist()){
            if (settings.getDistributionType() == DistributionType.TWEEDIE) {
                // TWEEDIE needs its power parameter, which is stored as the distribution
                // parameter.
                Double val = this.parser.getDouble("tweedieParam");
                if (MissingValue.isMissing(val)) {
                    throw new ACException(Messages.SETTING_TWEEDIEPARAM_REQUIRED);
                }
                settings.setDistParam(val);
            }
        }
        // link function parameter
        settings.setLinkParam(this.parser.getDouble("linkParam"));

        // negative binomial distribution parameter
        if(settings.getIsSetDist()){
            if (settings.getDistributionType() == DistributionType.NEG_BINOMIAL) {
                // For negative binomial, the ancillary estimation type cannot be NONE, and FIXED
                // needs a non-missing value. A negative value is rejected, and the value is stored
                // as the distribution parameter.
                String negbinEstType = this.parser.getString("negBinomAncParaEst");
                if (negbinEstType.equals(ParamNames.SCALEPARAEST_ENUM_NONE)) {
                    throw new ACException(Messages.SETTING_IS_REQUIRED, "negBinomAncParaEst");
                }
                settings.setNegBinomAncParaEst(ScaleParaEstType.fromString(negbinEstType));
                Double val = this.parser.getDouble("negBinomAncFixedVal");
                if (settings.getNegBinomAncParaEst().equals(ScaleParaEstType.FIXED) && MissingValue.isMissing(val)) {
                    throw new ACException(Messages.SETTING_NEGBIN_PARAM_REQUIRED);
                }
                if (val < 0) {
                    throw new ACException(Messages.SETTING_WRONG_VALUE, "negBinomAncFixedVal");
                }
                settings.setDistParam(val);
                
                //the negative binomial link needs a non-zero k as its parameter
                if (settings.getLinkFunctionType() == LinkFunctionType.NEG_BINOMIAL) {
                    // The negative binomial link uses k as its link parameter, so k must be
                    // non-zero here. This runs before the Poisson switch below, so a zero k with
                    // this link throws.
                    if (val == 0) {
                        throw new ACException(Messages.SETTING_NEGBIN_FIXEDVAL);
                    }
                    settings.setLinkParam(val);
                }
                  
                //a fixed k of zero reduces the model to a Poisson model
                if (val == 0 && settings.getNegBinomAncParaEst().equals(ScaleParaEstType.FIXED)) {
                    // A fixed k of zero switches the distribution to POISSON and sets the negBin0
                    // flag. The final link check and the MLE check in parseConvCriteria then see
                    // POISSON; for example, k = 0 with a LOG link passes as Poisson with log.
                    settings.setDistributionType(DistributionType.POISSON);
                    settings.setNegBin0(true);
                }
            }
        }
        
        
        //for the warning check of maximum likelihood and no distribution  but with negative binimial link
        if (!settings.getIsSetDist() && settings.getIsSetLinkFunc() && settings.getLinkFunctionType() == LinkFunctionType.NEG_BINOMIAL 
                && settings.getNegBinomAncParaEst() != ScaleParaEstType.MLE){
            
            // Only a warning is sent here, and parsing continues with the link function as given.
            messageServ.sendWarningMessage(Messages.SETTING_NODIST_WITHLINK_WITHK);
           
        }
        
        // if link function is POWER or OddsPower, the link parameter is required
        if (settings.getLinkFunctionType() == LinkFunctionType.POWER || settings.getLinkFunctionType() == LinkFunctionType.ODDS_POWER) {
            // POWER and ODDS_POWER read the same linkParam as above, so this step only checks that
            // it is present.
            Double val = this.parser.getDouble("linkParam");
            if (MissingValue.isMissing(val)) {
                throw new ACException(Messages.SETTING_LINKPARAM);
            }
            settings.setLinkParam(val);
        }
        
        //after parse, distribution and link function are all kown, validate if they compatible. like normal,inverse gaussian with identity, log, power 
        if(settings.getIsSetDist() && settings.getIsSetLinkFunc())
        {
            // Compatibility is checked only when both choices were set explicitly, and it uses the
            // distribution after any Poisson switch.
            validateDistributionLinkFunction(settings.getDistributionType(), settings.getLinkFunctionType());
        }
    }

    /**
     * parse the convergence criteria
     */
    private void parseConvCriteria(GLESettings settings) {
        settings.setIterHistory(this.parser.getInt("iterHistoryPrintInterval"));
        List<Double> initValues = this.parser.getDoubleList("paraEstInitialValues");
        // A single missing entry means no initial values were supplied, so [missing] becomes an
        // empty list. Any other list, even one holding missing entries among others, is kept as
        // given.
        if (initValues.size() == 1 && MissingValue.isMissing(initValues.get(0))) {
            settings.setParaEstInitialValues(new ArrayList<Double>());
        } else {
            settings.setParaEstInitialValues(initValues);
        }
        settings.setScaleParaEstType(ScaleParaEstType.fromString(this.parser.getString("scaleParaEst")));
        //if scalePara is automatic, the estimated type is derived from the dist type (MLE for normal, inverse gaussian, gamma and tweedie, fixed otherwise)
        //otherwise, it is same as user setting, be validated that MLE is only available for those distributions
        if (settings.getScaleParaEstType() != null && settings.getScaleParaEstType().equals(ScaleParaEstType.AUTO_BY_DISTRIBUTION_TYPE)) {
            // Keeps the user's AUTO choice before the working type is replaced. For example, AUTO
            // with GAMMA becomes MLE, AUTO with POISSON becomes FIXED, and AUTO with no
            // distribution set becomes FIXED.
            settings.setUsersetScaleParaEstType(ScaleParaEstType.fromString(this.parser.getString("scaleParaEst")));
            if (settings.getIsSetDist()){
                if (settings.getDistributionType() == DistributionType.NORMAL
                        || settings.getDistributionType() == DistributionType.INVERSE_GAUSS
                        || settings.getDistributionType() == DistributionType.GAMMA || settings.getDistributionType() == DistributionType.TWEEDIE) {
                    settings.setScaleParaEstType(ScaleParaEstType.MLE);
                } else {
                    settings.setScaleParaEstType(ScaleParaEstType.FIXED);
                }
            }else{
                settings.setScaleParaEstType(ScaleParaEstType.FIXED);
            }
        }
        if(settings.getIsSetDist()){
            // An explicit MLE scale estimate is rejected for these five distributions. A negative
            // binomial switched to POISSON earlier is checked as POISSON here.
            if ((settings.getDistributionType() == DistributionType.BINOMIAL
                    || settings.getDistributionType() == DistributionType.NEG_BINOMIAL
                    || settings.getDistributionType() == DistributionType.ORDINAL
                    || settings.getDistributionType() == DistributionType.NOMINAL
                    || settings.getDistributionType() == DistributionType.POISSON)
                    && settings.getScaleParaEstType() == ScaleParaEstType.MLE) {
                throw new ACException(Messages.SETTING_MLE_METHOD_WRONG);
            }
        }
        // the value when ParaEst is fixed
        settings.setScaleParaFixedValue(this.parser.getDouble("scaleParaFixedValue"));
        // likelihood function type
        settings.setLogLikeFuncType(LLType.fromString(this.parser.getString("LLType")));
        
         // set the user set seed valud 
        if(this.parser.hasParam("useRandomSeed")){
              // A seed is set only when useRandomSeed is present and true. If no randomSeed
              // parameter is given, the constant below is used.
              boolean useRandom=this.parser.getBool("useRandomSeed");
             if(useRandom){
                  if(this.parser.hasParam("randomSeed")){
                     settings.setRandomSeed(this.parser.getInt("randomSeed"));
                  }else{
                    settings.setRandomSeed( 123456.0);
                  }
            } 
        }
    }

    /**
     * parse the optimization settings
     */
    private void parseOptSettings(GLESettings settings) {
        // The optimizer settings object lives inside the settings and is changed in place, so
        // nothing needs to be stored back.
        OptimSettings optSettings = settings.getOptSettings();
        // Hessian method
        optSettings.setHessianMethod(HessianCompMethod.fromString(this.parser.getString("hessianMethod")));
        // max iterations
        optSettings.setMaxIter(this.parser.getInt("maxIter"));
        // The number of Fisher scoring iterations is read next to the iteration limit.
        optSettings.setNFisherIter(this.parser.getInt("nFisherIter"));
        // max step halving
        optSettings.setMaxStephalvings(this.parser.getInt("maxStepHalving"));
        // start iterations for convergence when step halving
        optSettings.setStartIterForCS(this.parser.getInt("startingIter"));
        // singularity accuracy tolerance
        optSettings.setCompTol(this.parser.getDouble("testSingTol"));

        // the parameter, log-likelihood, Hessian convergence criterion
        boolean useParamCovr = this.parser.getBool("useParamCriterion");
        boolean useHessianCovr = this.parser.getBool("useHessianCriterion");
        boolean useObjFunCovr = this.parser.getBool("useObjFunCriterion");
        // At least one convergence criterion must be switched on before their values are looked
        // at.
        if (!useParamCovr && !useHessianCovr && !useObjFunCovr) {
            throw new ACException(Messages.SETTING_CRITERION_UNAVAIABLE);
        }
        double paramCovr = this.parser.getDouble("paramConverCrit");
        double objFunCovr = this.parser.getDouble("objFunConverCrit");
        double hessianCovr = this.parser.getDouble("hessianConverCrit");
        boolean setCovSuc = false;
        // Each criterion keeps its value only when it is enabled and strictly between 0 and 1;
        // otherwise it is stored as 0. For example, param on with 1e-6 is kept and hessian on with
        // 1.5 becomes 0. If every enabled value is out of range, the check below throws.
        if (useParamCovr && paramCovr > 0 && paramCovr < 1) {
            optSettings.setParamConverCrit(paramCovr);
            setCovSuc = true;
        } else {
            optSettings.setParamConverCrit(0);
        }
        if (useHessianCovr && hessianCovr > 0 && hessianCovr < 1) {
            optSettings.setHessianConverCrit(hessianCovr);
            setCovSuc = true;
        } else {
            optSettings.setHessianConverCrit(0);
        }
        if (useObjFunCovr && objFunCovr > 0 && objFunCovr < 1) {
            optSettings.setObjFunConverCrit(objFunCovr);
            setCovSuc = true;
        } else {
            optSettings.setObjFunConverCrit(0);
        }
        if (!setCovSuc) {
            throw new ACException(Messages.SETTING_CRITERION_VALUE_UNAVAIABLE);
        }
        
                    
        // These flags choose absolute rather than relative change for each criterion.
        optSettings.setObjFunAbsChange(this.parser.getBool("objFunAbsChange"));
        // Change in Parameter Estimates
        optSettings.setParamAbsChange(this.parser.getBool("paramAbsChange"));
        // change in Hessian
        optSettings.setHessianAbsChange(this.parser.getBool("hessianAbsChange"));

        // keep the records of all the step halving values
        optSettings.setAllSHValues(true);
    }

    /**
     * parse inference variable
     */
    private void parseInference(GLESettings settings) {
        // confidence level, change from percent into real, like 95% -> 0.95
        double incConLev = this.parser.getDouble("CILevel");
        // The level is given in percent. A value strictly between 0 and 100 is divided by 100, so
        // 90 gives 0.9 with significance about 0.1. Any other value, such as 0 or 100, falls back
        // to 0.95 with significance about 0.05.
        double confidenceLevel = 0.95;
        if(incConLev>0&&incConLev<100){
            confidenceLevel = incConLev / 100;
        }
        settings.setConfidenceLevel(confidenceLevel);
        settings.setSigLevel(1 - confidenceLevel);

        // Covariance Matrix for Parameter Estimates
        settings.setCovbType(PCovMatrixType.fromString(this.parser.getString("asympCovarMatrix")));

        // L matrix
        if(this.parser.hasParam("printLMatrix")){
                // The optional output flags below override defaults only when their parameters are
                // supplied.
                settings.setLMatrixTag(this.parser.getBool("printLMatrix"));
        }
       
                
        // generalized eigenfunctions
        if(this.parser.hasParam("printGEF")){
            settings.setGEFTag(this.parser.getBool("printGEF"));
        }

        // exponentiated parameter output tag
        if(this.parser.hasParam("printExpParam")){
            settings.setExpParamTag(this.parser.getBool("printExpParam"));
        }
        
        // effect analysis type
        settings.setAnalysisType(EffectAnalysisType.fromString(this.parser.getString("analysisType")));
        
        // Auto compute EM means
        // print EM means
        boolean autoComputeEmmeans = this.parser.getBool("autoComputeEMMEANS");
        // When automatic computation is on, no explicit EMMEANS specs are parsed and the settings
        // keep whatever list they already hold.
        settings.setAutoComputeEmmeans(autoComputeEmmeans);
        if (autoComputeEmmeans == false) {
            List<EmmeansSpec> emmeans = this.parseEMMEANS();
            //for the case of EMMEANS:[[[[]]]], translate as no EMMEANS needed
            if(emmeans.size()==1 && emmeans.get(0).getCovariates().size()==0 && emmeans.get(0).getFactors().size()==0){
                // A single spec with no factors and no covariates means the user asked for no
                // EMMEANS, so the list is emptied.
                emmeans.remove(0);
            }
            settings.setEMmeansSetting(emmeans);
        } 
        //for the case of nominal/ordinal, EMMEANS is disabled
        if(autoComputeEmmeans ==false && settings.getEMmeansSetting().size()>0 ){
            // Uses the distribution set earlier in parse; for ordinal or nominal models, any
            // requested EMMEANS are dropped with a warning instead of an error.
            if(settings.getDistributionType() == DistributionType.ORDINAL || settings.getDistributionType() == DistributionType.NOMINAL){
                messageServ.sendWarningMessage(Messages.SETTING_CAT_TARGET_EMMEANS);
                settings.setEMmeansSetting(new ArrayList<EmmeansSpec>());    
            }
        }
        
        // correlation matrix
        if (this.parser.hasParam("printCorrelationMatrix")) {
            settings.setCorrelationMatrixTag(this.parser.getBool("printCorrelationMatrix"));
        }
        
        // plot cut point number
        if(this.parser.hasParam("plotCutPointNum")){
           // The plot, outlier and ROC values below are also optional overrides.
           settings.setPlotCutPointNum(this.parser.getInt("plotCutPointNum"));
        }
        
        // plot max factor bin number
        if(this.parser.hasParam("plotMaxFacBinNum")){
           settings.setPlotMaxFacBinNum(this.parser.getInt("plotMaxFacBinNum"));
        }
        
        //influence statistics and influential outliers
        if(this.parser.hasParam("conductInflOutliers")){   
            settings.setConductInflOutliers(this.parser.getBool("conductInflOutliers"));
        }
        
        //diagnostic plots
        if(this.parser.hasParam("conductDiagPlot")){   
            settings.setConductDiagPlot(this.parser.getBool("conductDiagPlot"));
        }
        
        //trend analysis
        if(this.parser.hasParam("conductTrendAnalysis")){   
            settings.setConductTrendAnalysis(this.parser.getBool("conductTrendAnalysis"));
        }
        
        //roc curve 
        if(this.parser.hasParam("conductRocCurve")){   
            settings.setConductRocCurve(this.parser.getBool("conductRocCurve"));
        }
        
        //roc probMaxNum 
        if(this.parser.hasParam("rocProbMaxNum")){   
            settings.setRocProbMaxNum(this.parser.getInt("rocProbMaxNum"));
        }
        
        //exported outliers number
        if(this.parser.hasParam("numOfExportedOutlier")){   
            settings.setOutlierMaxNum(this.parser.getInt("numOfExportedOutlier"));
        }
        
      
        if(this.parser.hasParam("criticalProbType")){
            String criticalProbType = this.parser.getString("criticalProbType");
            // An unrecognised type string gives null and is ignored. A user value is read only for
            // USER_SPECIFIED and only when it is present.
            CritProbSelType critType = CritProbSelType.fromString(criticalProbType);
            if(null != critType){
                settings.setCritProbSelType(critType);
                if(critType.equals(CritProbSelType.USER_SPECIFIED) && this.parser.hasParam("criticalProbVal")){
                    settings.setUserCritProbVal(this.parser.getDouble("criticalProbVal"));
                }
            }
        }
        
        //plot Bin threshold number
        if(this.parser.hasParam("plotBinThreshold")){
           settings.setBinThreshold(this.parser.getInt("plotBinThreshold"));
        }
    }
    
    /**
     * parse EMMEANS parameter
     */
    private List<EmmeansSpec> parseEMMEANS() {
        // EMMEANS is a list of structs, each with EMMEANSType, adjustSigLevel, an optional
        // EMMEANSTerms struct and an optional EMMEANSContVar list. One spec is produced per entry.
        List<EmmeansSpec> result = new ArrayList<EmmeansSpec>();
        //current only support categorical vars in emmeans
        //get the emmeans part in parameter 
        //3- layer list
        ListParamValue emmeansParam = (ListParamValue) this.parameters.getParameter("EMMEANS").getValue();
        Iterator<ParamValue> iter = emmeansParam.iterator();
        //each EMMEAN's each term's contrast type
        while (iter.hasNext()) {
            EmmeansSpec emmSpec = new EmmeansSpec();
            StructParamValue emmeansVal = (StructParamValue) iter.next();

            // EMMEANSType, specify the EMMEANSType fields of check buttons like EMMEANS, EMMEANS_RESPONSE, EMMEANS_LINK
            StringParamValue emTypeParam = (StringParamValue) emmeansVal.get("EMMEANSType").getValue();
            EmmeansType emmType = EmmeansType.fromString(emTypeParam.getValue());
            //if MMEANS_RESPONSE, ORIGINAL
            //other cases, use  transformed data
            
            ScaleType scaleType = (emmType==EmmeansType.RESPONSE?ScaleType.ORIGINAL:ScaleType.TRANSFORMED); 
            // RESPONSE gives means on the original scale; any other type gives the transformed
            // scale.
            emmSpec.setScaleType(scaleType);

            // adjustSigLevel, specify the the adjustSigLevel types like LSD, Bon, Sidak
            StringParamValue adjustSigLevelPara = (StringParamValue) emmeansVal.get("adjustSigLevel").getValue();
            PAdjustType adjType = PAdjustType.fromString(adjustSigLevelPara.getValue());
            emmSpec.setPAdjust(adjType);
            // Without EMMEANSTerms the spec keeps only its scale and adjustment, with no factors
            // or contrast.
            if (emmeansVal.get("EMMEANSTerms") == null) {
                                  
            } else {
                //there is EMMEANSTerms ,start to parse this part
                //EMMEANSTerms:Conntrast, refCateg, fields, compare
                StructParamValue emmTermsParam = (StructParamValue) emmeansVal.get("EMMEANSTerms").getValue();
                
                // Contrast
                StringParamValue constrastParam = (StringParamValue) emmTermsParam.get("Contrast").getValue();
                ContrastType constrastType = ContrastType.fromString(constrastParam.getValue());
                emmSpec.setContrastType(constrastType);

                // fields, after validation, all the var will be fine and added successfully
                //current support only fields be categorical, and no other interactions
                ListParamValue fieldsParam = (ListParamValue) emmTermsParam.get("fields").getValue();
                ArrayList<Integer> fieldInds = new ArrayList<Integer>();
                // Collects the compare fields, which matter only for multi-field pairwise
                // contrasts.
                ArrayList<Integer> compInds = new ArrayList<Integer>(); //temp used in number of fields greater than 1 and pairwise conntrast
                
                //for each table EMMEANS
                Iterator<ParamValue> fieldsIter = fieldsParam.iterator();
                // Blank names are skipped. Each other field must exist, be an input and be
                // categorical. Repeats collapse, and fields keep the order of their first
                // appearance.
                while (fieldsIter.hasNext()) {
                    String field = ((StringParamValue) fieldsIter.next()).getValue();
                    if(field.equals(""))
                        continue;
                    int fieldInd = this.varList.indexOf(field);
                    if (fieldInd == -1) {
                        throw new ACException(Messages.SETTING_FIELD_NOTFOUND, "EMMEANSTerms",field);
                    } else {
                        if (!isInList(fieldInd, this.varList.indexesOfInputs())) {
                            throw new ACException(Messages.SETTING_FIELD_NOTFOUND, "EMMEANSTerms",field);
                        } else {
                            if(!this.varList.getVar(fieldInd).isCategorical())
                                throw new ACException(Messages.SETTING_EMMEANS_EMTERMS_FIELD, field);
                            
                            if (!isInList(fieldInd, fieldInds)) {
                                fieldInds.add(fieldInd);
                            }

                        }
                    }
                }
                
                //compare
                if (constrastType != ContrastType.NONE) {
                    // Compare fields are read only when there is a contrast. Each one must already
                    // be among the term fields, and repeats collapse.
                    ListParamValue compParam = (ListParamValue) emmTermsParam.get("compare").getValue();
                    Iterator<ParamValue> compIter = compParam.iterator();
                    while (compIter.hasNext()) {
                        String field = ((StringParamValue) compIter.next()).getValue();
                        if(field.equals(""))
                            continue;
                        int compInd = this.varList.indexOf(field);
                        if (compInd == -1) {
                            throw new ACException(Messages.SETTING_FIELD_NOTFOUND, "EMMEANSTerms",field);
                        } else {
                            if (!isInList(compInd, fieldInds)) {
                                throw new ACException(Messages.SETTING_EMMEANS_COMPARE_WRONG, field);
                            } else {
                                if (!isInList(compInd, compInds)) {
                                    compInds.add(compInd);
                                }
                            }
                        }
                    }
                }

                // check the fields count
                //add fields into emmSpec
                
                if (fieldInds.size() == 1) {
                    // A SIMPLE contrast on one field needs a reference category. Its text is
                    // encoded to a category index, and a missing encoding means the value is not a
                    // known category.
                    if (constrastType == ContrastType.SIMPLE) {
                        StringParamValue referCatParam = (StringParamValue) emmTermsParam.get("referCateg").getValue();
                        Variable var = this.varList.getVar(fieldInds.get(0));
                        DataVal referVal = null;
                        referVal = var.toDataVal(referCatParam.getValue());
                        double encodeIndex = var.getEncoder().encodeConst(referVal);
                        if (MissingValue.isMissing(encodeIndex)) {
                            throw new ACException(Messages.SETTING_EMMEANS_SIMPILE_REFCAT);
                        } else {
                            emmSpec.setRefCateg((int)encodeIndex);
                        }
                    }
                    
                    // A single field is always added as a factor, and as a compare factor when any
                    // contrast is requested.
                    emmSpec.addFactor(fieldInds.get(0));
                    if (constrastType != ContrastType.NONE) {
                        emmSpec.addCompareFactor(fieldInds.get(0));
                    }
                    
                } else if (fieldInds.size() > 1) {
                    // With several fields, only NONE or PAIRWISE is allowed. For example, fields
                    // [A,B] with PAIRWISE and no compare list compare both A and B, a compare list
                    // [B] compares only B, and SIMPLE throws.
                    emmSpec.addFactors(fieldInds);
                    if (constrastType != ContrastType.NONE && constrastType != ContrastType.PAIRWISE) {
                        throw new ACException(Messages.SETTING_EMMEANS_COMBIN_WRONG);
                    }
                    if (constrastType == ContrastType.PAIRWISE) {
                        if (compInds.size() > 0) {
                            for (int ind : compInds) {
                                emmSpec.addCompareFactor(ind);
                            }
                        } else {
                            for (int ind : fieldInds) {
                                emmSpec.addCompareFactor(ind);
                            }
                        }
                    }
                } else {
                    //do nothing
                }
            }
            
            //for EMMEANSContVar
            //first, if there is value
            //EMMEANSContVar:field, ConstType, value
            if(null!=emmeansVal.get("EMMEANSContVar")){
                //all the var in EMMEANSContVar, 
                ListParamValue emmContVal = (ListParamValue) emmeansVal.get("EMMEANSContVar").getValue();
                // Each continuous-variable entry with a blank field is skipped. Any other field
                // must exist, be an input and be non-categorical.
                Iterator<ParamValue> contIter = emmContVal.iterator();
                while (contIter.hasNext()) {
                    StructParamValue emmCont = (StructParamValue) contIter.next();
                    StringParamValue fieldParam = (StringParamValue) emmCont.get("field").getValue();
                    if(fieldParam.getValue().equals(""))
                        continue;
                    int fieldInd = this.varList.indexOf(fieldParam.getValue());
                    if (fieldInd == -1) {
                        throw new ACException(Messages.SETTING_FIELD_NOTFOUND,"field", (String)fieldParam.getValue());
                    } 

                    if (!isInList(fieldInd, this.varList.indexesOfInputs())) {
                        throw new ACException(Messages.SETTING_FIELD_NOTFOUND, "EMMEANSTerms",(String)fieldParam.getValue());
                    } 
                    //const type should only for continuous vars
                    if(this.varList.getVar(fieldInd).isCategorical()){
                        throw new ACException(Messages.SETTING_EMMEANS_EMCONT_FIELD, (String)fieldParam.getValue());
                    }

                    StringParamValue constTypeParam = (StringParamValue) emmCont.get("ConstType").getValue();
                    // A VALUE constant needs a non-missing real value. Any other constant type
                    // records NaN in place of a value.
                    ConstantType constType = ConstantType.fromString(constTypeParam.getValue());
                    if(constType == ConstantType.VALUE){
                        RealParamValue valueParam = (RealParamValue) emmCont.get("value").getValue();
                        double value = valueParam.getValue();
                        if (MissingValue.isMissing(value)){
                            throw new ACException(Messages.SETTING_EMMEANS_CONSTVALUE);
                        }else{
                          emmSpec.addCovariate(fieldInd, value);
                        }
                    }else{
                        emmSpec.addCovariate(fieldInd, Double.NaN);
                    }
                }
            }

            // add current emmSpec
            result.add(emmSpec);
        }

        // Specs are returned in the order they appear in the parameter.
        return result;
    }
    //MapReduce
    

    /*
     *Parse the JobType
     */
    private void parseMRJobType(GLESettings settings){
        //job type set 
        settings.setJobType(MapReduceJob.fromString(this.parser.getString("jobType")));
       
    }

    /**
     * parse the variable selection parameters
     */
    private void parseVarSelectionSettings(GLESettings glesSettings) {
        // Each variable-selection parameter is optional and overrides the default in the nested
        // settings object only when present.
        VarSelectionSettings settings = glesSettings.getVarSelectSettings();

        // sampling parameters
        if (this.parser.hasParam("sampleThres"))
            settings.setSampleThres(this.parser.getInt("sampleThres"));
        if (this.parser.hasParam("simpleSampleSize"))
            settings.setSimpleSampleSize(this.parser.getInt("simpleSampleSize"));
        if (this.parser.hasParam("stratifiedSampleSize"))
            settings.setStratifiedSampleSize(this.parser.getInt("stratifiedSampleSize"));

        //use variable selection
        if (this.parser.hasParam("useVariableSelection"))
            settings.setUseVariableSelection(this.parser.getBool("useVariableSelection"));
        // This flag is stored on the top-level settings, separate from the nested
        // useVariableSelection flag above.
        if (this.parser.hasParam("_useVarSelect"))
            glesSettings.setUseVariableSelection(this.parser.getBool("_useVarSelect"));

        // criteria for variable selection
        if (this.parser.hasParam("varSelectCritIn"))
            settings.setVarSelectCritIn(VarSelectionCrit.fromString(this.parser.getString("varSelectCritIn")));
        if (this.parser.hasParam("varSelectCritOut"))
            settings.setVarSelectCritOut(VarSelectionCrit.fromString(this.parser.getString("varSelectCritOut")));
        if (this.parser.hasParam("effectEntryTol"))
            settings.setEffectEntryTol(this.parser.getDouble("effectEntryTol"));
        //Major Criteria
        if (this.parser.hasParam("FStatCritIn"))
            settings.setFStatCritIn(this.parser.getDouble("FStatCritIn"));
        if (this.parser.hasParam("FStatCritOut"))
            settings.setFStatCritOut(this.parser.getDouble("FStatCritOut"));

        // Max num of effects 
        if (this.parser.hasParam("varSelectMaxEffect"))
            settings.setVarSelectMaxEffect(this.parser.getInt("varSelectMaxEffect"));
        // Max Step 
        if (this.parser.hasParam("varSelectMaxStep"))
            settings.setVarSelectMaxStep(this.parser.getInt("varSelectMaxStep"));
        // Rule for variable selection
        if (this.parser.hasParam("varSelectRule"))
            settings.setVarSelectRule(VarSelectionRule.fromString(this.parser.getString("varSelectRule")));
        
        //NonAICC process, for check the modelEffects or not 
        if(glesSettings.getModelEffects().size()==0){
            // Reflects the effects added by parseEffects in parseFieldsPart; an empty list marks
            // the model effects as not set.
            glesSettings.setIsSetModelEffects(false);
        }else{
            glesSettings.setIsSetModelEffects(true);
        }
    }

    /**
     * parse AICC parameter
     */
    private void parseInterDetectSettings(GLESettings glesSettings) {
        
        //Detect two way interaction
        if(this.parser.hasParam("detectTwoWayInteraction")){
            // The two-way interaction flag belongs to the top-level settings, and the remaining
            // values belong to the nested detection settings.
            glesSettings.setDetectTwoWayInteraction(this.parser.getBool("detectTwoWayInteraction"));
        }
        InteractionDetectSettings settings = glesSettings.getInterDetectSettings();
        
        //interaction effect detection iterations
        if (this.parser.hasParam("interEffMaxInnerIters")) {
            settings.setInterEffMaxInnerIters(this.parser.getInt("interEffMaxInnerIters"));
        }
        if (this.parser.hasParam("interEffMaxOuterIters")) {
            settings.setInterEffMaxOuterIters(this.parser.getInt("interEffMaxOuterIters"));
        }

        if (this.parser.hasParam("interEffDetecStopTol")) {
            settings.setInterEffDetecStopTol(this.parser.getDouble("interEffDetecStopTol"));
        }

        // LL ratio test significance level
        if (this.parser.hasParam("llRatioTestSigLevel")) {
            settings.setLlRatioTestSigLevel(this.parser.getDouble("llRatioTestSigLevel"));
        }

        // threshold for conducting the interaction effect detection
        if (this.parser.hasParam("interEffConductThres")) {
            settings.setInterEffConductThres(this.parser.getInt("interEffConductThres"));
        }

        // threshold for selecting interaction effects
        if (this.parser.hasParam("interEffSelectThres")) {
            settings.setInterEffSelectThres(this.parser.getInt("interEffSelectThres"));
        }

        // Max number of parameters
        if (this.parser.hasParam("maxParamNum")) {
            settings.setMaxParamNum(this.parser.getInt("maxParamNum"));
        }
        // Checked after the optional overrides, so it also applies to default values. For example,
        // a conduct threshold of 10 with a select threshold of 20 throws.
        if(settings.getInterEffConductThres() < settings.getInterEffSelectThres()){
            throw new ACException(Messages.SETTING_VALUE_COMPARE_GE,"interEffConductThres","interEffSelectThres");
        }
    }
    
    /**
     * parse AutoModelSelection parameter
     */
    private void parseAutoModelSelectSettings(GLESettings glesSettings) {
        // Each automatic-selection value is an optional override applied in place.
        AutoModelSelectionSettings settings = glesSettings.getAutoModelSelectSettings();

        if (this.parser.hasParam("autoDetecMaxIter")) {
            settings.setAutoDetecMaxIter(this.parser.getInt("autoDetecMaxIter"));
        }

        if (this.parser.hasParam("autoDetecStopTol")) {
            settings.setAutoDetecStopTol(this.parser.getDouble("autoDetecStopTol"));
        }
        
        // m3
        if (this.parser.hasParam("m3")) {
            settings.setM3(this.parser.getInt("m3"));
        }
        if (this.parser.hasParam("m4")) {
            settings.setM4(this.parser.getInt("m4"));
        }
    }

    /**
     * Linear scan with no early exit that returns true when any element equals the value; an empty
     * list gives false.
     */
    private boolean isInList(int a, List<Integer> b) {
        boolean ret = false;
        for (int ind : b) {
            if (a == ind)
                ret = true;
        }
        return ret;
    }
    /**
     *  
     * Measure Level Distribution validation
     * @param ml: target field's Measure Level
     * @param dtype: User set distribution
     *Continuous target can't be ORDINAL, NOMINAL distribution
     *Nominal target must be NOMINAL or BINOMIAL distribution
     *Ordinal target must be ORDINAL or BINOMIAL distribution
     *Flag target must be BINOMIAL distribution
     */
    private void validateMeasureLevelDistribution(MeasureLevel ml, DistributionType dtype){
        // Measure levels not named in the switch pass with no check, and a Continuous target only
        // excludes the two categorical distributions.
        switch(ml){
            case Continuous:
                     if(dtype == DistributionType.ORDINAL || dtype == DistributionType.NOMINAL){
                        throw new ACException(Messages.SETTING_CONT_TARGET_DIST);
                    }          
                break;
            case Nominal:
                if(dtype != DistributionType.NOMINAL && dtype!= DistributionType.BINOMIAL){
                      throw new ACException(Messages.SETTING_NORMINAL_TARGET_DIST);
                }
                break;
            case Ordinal:
                if(dtype != DistributionType.ORDINAL && dtype!= DistributionType.BINOMIAL){
                     throw new ACException(Messages.SETTING_ORDINAL_TARGET_DIST);
                }
                break;
            case Flag:
                if(dtype != DistributionType.BINOMIAL){
                    throw new ACException(Messages.SETTING_FLAG_TARGET_DIST);
                }
                break;
        }
    }
    
    //Distribution-LinkFunction combinations
    //BINOMIAL the following only
    //NORMAL IDENTITY,LOG,POWER
    //INVERSE_GAUSS IDENTITY,LOG,POWER
    //GAMMA IDENTITY,LOG,POWER
    //TWEEDIE IDENTITY,LOG,POWER
    //if the type or set is not match the dist,error is throw
    /**
     *Validation the linkfunc and distribution
     * @throws ACException 
     */
    private void validateDistributionLinkFunction(DistributionType dtype, LinkFunctionType ltype){
        // match starts false, so a distribution with no case in the switch, and any link not
        // listed for its distribution, ends in the error below. POISSON shares the IDENTITY, LOG
        // and POWER set, and NEG_BINOMIAL also allows its own link; for example, GAMMA with LOGIT
        // throws.
        boolean match = false;
        switch(dtype){
            case BINOMIAL:
                if(ltype == LinkFunctionType.IDENTITY 
                        || ltype == LinkFunctionType.LOG
                        || ltype == LinkFunctionType.LOGIT 
                        || ltype == LinkFunctionType.PROBIT
                        || ltype == LinkFunctionType.COMPL_LOG_LOG
                        || ltype == LinkFunctionType.POWER
                        || ltype == LinkFunctionType.LOG_COMPL
                        || ltype == LinkFunctionType.NEG_LOG_LOG
                        || ltype == LinkFunctionType.ODDS_POWER)
                   match =  true;
                break;
            case NORMAL:
            case INVERSE_GAUSS:
            case GAMMA:
            case POISSON:
            case TWEEDIE:
                if(ltype == LinkFunctionType.IDENTITY ||  ltype == LinkFunctionType.LOG|| ltype == LinkFunctionType.POWER){
                    match = true;
                }
                break;
           case NEG_BINOMIAL:
                if(ltype == LinkFunctionType.IDENTITY || ltype == LinkFunctionType.LOG|| ltype == LinkFunctionType.POWER || ltype == LinkFunctionType.NEG_BINOMIAL){
                    match = true;
                }
                
                break;
           case NOMINAL:
                if(ltype == LinkFunctionType.GEN_LOGIT){
                    match = true;
                }
                break;
           case ORDINAL:
                if(ltype == LinkFunctionType.CUMUL_LOGIT || ltype == LinkFunctionType.CUMUL_PROBIT 
                        || ltype == LinkFunctionType.CUMUL_COMPL_LOG_LOG || ltype == LinkFunctionType.CUMUL_NEG_LOG_LOG
                        || ltype == LinkFunctionType.CUMUL_CAUCHIT){
                    match = true;
                }
                break;
        }
        if(match == false){
              // The error names the link first and the distribution second.
              throw new ACException(Messages.SETTING_WRONG_DIST_LINK,ltype.toString(), dtype.toString());
                
        }
    }
    
    /**
     * parse the ADMM related parameters
     */
    private void parseADMMSettings(GLESettings glesSettings) {
        // Each penalized-estimation value is an optional override applied in place.
        ADMMSettings settings = glesSettings.getADMMSettings();

        //set the threshold for the number of variables to enter the large-P mode
        if (this.parser.hasParam("largePThreshold")) {
            settings.setLargePThreshold(this.parser.getInt("largePThreshold"));
        }

        //Variable selection penalty method
        if (this.parser.hasParam("variableSelectionMethod")) {
            settings.setVariableSelectionMethod(VariableSelectionMethod.fromString(this.parser.getString("variableSelectionMethod")));
        }
           
        //specifying the distinct parameters for the penalty terms
        if (this.parser.hasParam("userSpecPenaltyParams")) {
            settings.setUserSpecPenaltyParams(this.parser.getBool("userSpecPenaltyParams"));
        }
        
        //parse three penalty params. According to different methods, may be 1/2/3 params have meaning
        if (this.parser.hasParam("lambda")) {
            // The three penalty values are read independently, whatever selection method was
            // chosen.
            settings.setPenaltyParamLambda(this.parser.getDouble("lambda"));
        }
        if (this.parser.hasParam("lambda1")) {
            settings.setPenaltyParamLambda1(this.parser.getDouble("lambda1"));
        }
        if (this.parser.hasParam("lambda2")) {
            settings.setPenaltyParamLambda2(this.parser.getDouble("lambda2"));
        }
        
        //parse the params for the search of lambda
        if (this.parser.hasParam("lambdaWarmSelection")) {
            // The lambda search options are also applied only when their parameters are present.
            settings.setLambdaWarmSelection(this.parser.getBool("lambdaWarmSelection"));
        }
        if (this.parser.hasParam("numOfLambdaSearchPoints")) {
            settings.setNumOfLambdaSearchPoints(this.parser.getInt("numOfLambdaSearchPoints"));
        }
    }
}
