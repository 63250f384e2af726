/*
 * Builds an SVMSettings from the field list and user parameters, throwing an ACException early
 * when the target or every predictor is unusable. It validates the target first, then sorts the
 * usable predictors into factors and covariates while collecting the names of skipped ones for
 * warnings. After that it reads each optional parameter, keeping the SVMSettings default when a
 * key is absent. The large-p flag is computed once the effects and target category count are set,
 * and the eta and random-seed options are applied only when that flag is true.
 */
package com.qualara.ac.svm.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.SortOrderType;
import com.qualara.ac.svm.base.SVMMessageService;
import com.qualara.ac.svm.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for parsing all the settings and storing it in SVMSettings. 
 * It also performs extensive error checking.
 *
 */
public class SVMSettingParser {

    private VarList varList;
    private Parameters parameters;
    private ParamParser parser;
    /**
     * Warnings about skipped predictors are sent through this shared message service.
     */
    private SVMMessageService messageServ = SVMMessageService.getIntance();

    public SVMSettingParser(VarList varList, Parameters parameters) {
        this.varList = varList;
        this.parameters = parameters;
        // parse reads every option through this parser, with hasParam guarding each optional read.
        this.parser = ParamParser.getParser(parameters);
    }

    public SVMSettings parse() {

        //-------------------------------------
        // check for target field & duplications
        //-------------------------------------
        
        SVMSettings settings = new SVMSettings();
        RegSettings regSettings = settings.getRegSettings();
        
        int targetIndex = varList.indexOfTarget();
        
        // A negative index means the field list has no target.
        if(targetIndex<0) {
            throw new ACException(
                    ACMessages.METADATA_NO_TARGET,
                    "targetField");
        }
        
        Variable targetVar= varList.getVar(targetIndex);
        
        //-------------------------------------
        // check for target field properties
        //-------------------------------------
        
        // check the target field is in a valid status
        if(targetVar.isAllMissing()) {
            throw new ACException(
                    Messages.SVM_TARGET_ALL_MISSING_VALUES,
                    targetVar.getName());
        }
        
        if(targetVar.isConstant()) {
            throw new ACException(
                    ACMessages.METADATA_TARGET_CONSTANT,
                    targetVar.getName());
        }
        if (targetVar.getMeasureLevel().equals(MeasureLevel.Typeless)) {
            throw new ACException(Messages.SVM_HAS_TYPELESS_TARGET, targetVar.getName());
        }
        
        // Only a categorical target with more than one category changes numTargetCats from its
        // default of 1; setLargeP below depends on this value.
        if (targetVar.isCategorical()) {
            int nCats = targetVar.getEncoder().getNumOfCategories();
            if (nCats > 1) {
                settings.setNumTargetCats(nCats);
            }
        }

        //-------------------------------------
        // check for the predictors, factor and covariates
        //-------------------------------------
        
        List<String> excludedNames = new ArrayList<String>();
        List<String> excludedNames_typeless = new ArrayList<String>();
        
        List<Variable> predictors = varList.getInputs();
        if(predictors.size()<1) {
            throw new ACException(ACMessages.METADATA_NO_PREDICTOR);
        }
        
        // The dependent and frequency weight are stored as field indexes, which the
        // post-estimation result later uses to read values directly from each record.
        regSettings.setDependent(varList.indexOfTarget());
        
        // A negative index means there is no frequency weight field.
        if (varList.indexOfFrequenceWeight()>=0) {
            regSettings.setFrequencyWeightVar(varList.indexOfFrequenceWeight());
        }
        
        // Inputs are checked in order. All-missing and typeless fields are listed for warnings and
        // skipped, categorical fields become factors with their category count, and the rest
        // become covariates. An index already present is not added twice, and a categorical field
        // with zero categories is skipped without a warning.
        for (int index : varList.indexesOfInputs()) {
            Variable field = varList.getVar(index);
            if (field.isAllMissing()) {
                excludedNames.add(field.getName());
                continue;
            }
            if(field.getMeasureLevel().equals(MeasureLevel.Typeless)) {
                excludedNames_typeless.add(field.getName());
                continue;                
            }
            if (field.isCategorical()) {
                // avoid add same index for factor
                if (regSettings.getFactors().indexOf(index) == -1 && field.getEncoder().getNumOfCategories() != 0) {
                    regSettings.addFactor(index, field.getEncoder().getNumOfCategories());
                }
                
            }
            else { //isContinuous
                if (regSettings.getCovariates().indexOf(index) == -1) {
                    regSettings.addCovariate(index);
                }
            }
        }
        
        // Fails only when the all-missing count, or the typeless count, equals the number of
        // predictors; a partial exclusion only produces a warning listing the names.
        if (excludedNames.size() > 0 && excludedNames.size() == predictors.size()) {
            throw new ACException(Messages.SVM_PREDICTORS_ALL_MISSING_VALUES);
        }
        if (excludedNames_typeless.size() > 0 && excludedNames_typeless.size() == predictors.size()) {
            throw new ACException(Messages.SVM_PREDICTORS_ALL_TYPELESS);
        }
        if (excludedNames.size() > 0) {
            messageServ.sendWarningMessage(Messages.SVM_HAS_EXCLUDED_PREDICTORS, excludedNames.toString());
        }
        if (excludedNames_typeless.size() > 0) {
            messageServ.sendWarningMessage(Messages.SVM_HAS_TYPELESS_PREDICTORS, excludedNames_typeless.toString());
        }
        //-------------------------------------
        // other settings:
        // factors sort order, threshold for large p, intercept, penalty function, 
        // lambda, epsilon, listwisedelete, eta, random seed, tolerance, CILevel,
        // iteration history, debugging, caching
        //-------------------------------------

        // factor sort order
        String factorSortOrderStr = parser.getString(ParameterNames.FACTOR_SORTORDER);
        settings.setFactorSortOrder(SortOrderType.fromString(factorSortOrderStr));

        //threshold for large p
        if (parser.hasParam(ParameterNames.THRESHOLD4LARGEP)) {
            int largePThreshold = parser.getInt(ParameterNames.THRESHOLD4LARGEP);
            settings.setLargePThreshold(largePThreshold);
        }
        // Must come after the predictor loop and the threshold read, because it counts factor
        // levels and covariates against largePThreshold at the moment it is called.
        settings.setLargeP();//large p estimation
        
        //intercept
        if(parser.hasParam(ParameterNames.INTERCEPT)) {
            regSettings.setInterceptUse(parser.getBool(ParameterNames.INTERCEPT));
        }
        
        //penalty function
        if(parser.hasParam(ParameterNames.PENALTYFUNCTION)){
            // An unrecognized name makes fromString return null, and that null is stored as the
            // penalty function.
            settings.setPenaltyFunction(PenaltyFunction.fromString(parser.getString(ParameterNames.PENALTYFUNCTION)));
        }
        
        //lambda
        if(parser.hasParam(ParameterNames.LAMBDA)){
            Double lambda = parser.getDouble(ParameterNames.LAMBDA);  
            if(lambda <= 0.0) {
            }
            settings.setLambda(lambda);
        }
        
        //epsilon
        if (parser.hasParam(ParameterNames.EPSILON)) {
            Double epsilon = parser.getDouble(ParameterNames.EPSILON);
            if(epsilon <= 0.0) {
            }
            settings.setEpsilon( epsilon );
        }
        
        // Binary unless the target is continuous or has more than two categories; a two-category
        // target stays Binary.
        TargetType targetType = TargetType.Binary;
        Variable targVar = varList.getVar( settings.getRegSettings().getDependent() );
        boolean isContTarget = targVar.isContinuous();
        
        if(isContTarget) {
            targetType = TargetType.Continuous;
        } else if (targVar.getEncoder().getNumOfCategories() > 2){
        	targetType = TargetType.MultiClass;
        }
        
        settings.setTargetType( targetType );
        
        //listwise delete
        if(parser.hasParam(ParameterNames.LISTWISTDELET)) {
            Boolean listwise = parser.getBool(ParameterNames.LISTWISTDELET);
            settings.setListwiseDelete( listwise );
        }
        
        // Eta applies only to a categorical target in large-p mode, and the random seed only to a
        // continuous target in large-p mode; otherwise the defaults stay in place.
        if (parser.hasParam(ParameterNames.ETA) && varList.getTarget().isCategorical() && settings.isLargeP()) {
            Double eta = parser.getDouble(ParameterNames.ETA);
            settings.setEta(eta);
        }
        
        if (parser.hasParam(ParameterNames.RANDOMSEED) && varList.getTarget().isContinuous() && settings.isLargeP()) {
            Long randomSeed = parser.getLong(ParameterNames.RANDOMSEED);
            settings.setRandomSeed(randomSeed);
        }
        if(parser.hasParam(ParameterNames.COMP_TOLERANCE)) {
            Double tol = parser.getDouble(ParameterNames.COMP_TOLERANCE);
            settings.setComputeTolerance(tol);
        }
            
        //Export iteration history
        if (parser.hasParam(ParameterNames.IF_EXPORT_ITERATION_HISTORY)){
            settings.setExportIterHistory(parser.getBool(ParameterNames.IF_EXPORT_ITERATION_HISTORY));
        }
        
        //Confidence Interval level
        if (parser.hasParam(ParameterNames.CILEVEL)) {
            int incConLev = parser.getInt(ParameterNames.CILEVEL);
            
            // Values outside 1 to 99 are ignored and the 0.95 default stays; for example, 95
            // becomes 0.95.
            if (incConLev>=1 && incConLev<=99) {
                double confidenceLevel = incConLev/100.0;//percent to real
                settings.getRegSettings().setConfidenceLevel(confidenceLevel);
            }
        }
        
        //Debugging
        if (parser.hasParam(ParameterNames.IS_DEBUG)) {
            boolean isDebug  = parser.getBool(ParameterNames.IS_DEBUG);
            settings.setDebug(isDebug);
        }
        
        //Caching records
        if (parser.hasParam(ParameterNames.IS_CACHED_RECORDS)) {
            boolean isCachedRecords  = parser.getBool(ParameterNames.IS_CACHED_RECORDS);
            settings.setCachedRecords(isCachedRecords);
        }

        return settings;
    }
}
