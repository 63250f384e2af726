/*
 * Builds a PRMSettings object for the parametric regression component from a framework Parameters
 * bag, checking names and values against the variable list when one is given. parse first marks
 * the component type and runs the shared DPSettingParser pass, so that settings such as predictor
 * indexes are available to the later checks. It then reads the component's own keys, mostly only
 * when the key is present. It maps fixed strings onto enums, validates the PMML output names and
 * the separate-line fields, and builds the replacement list. Three private checks run last on the
 * finished settings: two of them raise ACException, and the strata check clears the strata and
 * sends a warning instead.
 */
package com.qualara.ac.paramregresmodel.settings;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.aclifetime.dp.enums.ComponentType;
import com.qualara.ac.aclifetime.dp.settings.DPSettingParser;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.paramregresmodel.base.PRMMessageService;
import com.qualara.ac.paramregresmodel.base.enums.Crit4DistSel;
import com.qualara.ac.paramregresmodel.base.enums.CriteriaChangeType;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.ac.paramregresmodel.base.enums.FrailtyDistribution;
import com.qualara.ac.paramregresmodel.i18n.Messages;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SettingParser extends DPSettingParser {
    private static final Logger log = LogManager.getLogger(SettingParser.class);
    /**
     * Shared message service, used here only to send the warning when strata are dropped for a
     * subject field.
     */
    private static PRMMessageService messageServ = PRMMessageService.getInstance();
    
    /**
     * varList may be null; then every check that looks up a variable is skipped and the values are
     * stored unchecked. Step order matters: the shared parse fills the predictor indexes that the
     * separate-line checks read. The PMML names are read time, survival, hazard, then cumulative
     * hazard, because each name is compared with the ones stored before it.
     */
    public static void parse(PRMSettings settings, Parameters parameters, VarList varList) {
        log.trace("+");
        ParamParser parser = ParamParser.getParser(parameters);
        
        settings.setComponentType(ComponentType.PRM);

        // DPSettings
        DPSettingParser.parse(settings, parameters, varList);

        // A missing distribution means Weibull; a string that matches none of the five names
        // leaves the distribution type as it was.
        String distType = parser.getString("distribution");
        if (distType == null){
            distType = "Weibull";
        }
        
        if (distType.equals("Weibull")) {
            settings.setDistType(DistributionType.WEIBULL);
        } else if (distType.equals("Exponential")) {
            settings.setDistType(DistributionType.EXPONENTIAL);
        } else if (distType.equals("LogNormal")) {
            settings.setDistType(DistributionType.LOGNORMAL);
        } else if (distType.equals("LogLogistic")) {
            settings.setDistType(DistributionType.LOGLOGISTIC);
        } else if (distType.equals("Auto")) {
            settings.setDistType(DistributionType.AUTO);
        }
       
        // Optional keys like this one leave the setting untouched when absent, so whatever the
        // settings object already holds is kept.
        if (parser.hasParam("computeGoF")) {      
            settings.setApplyGoodnessOfFit(parser.getBool("computeGoF"));
        }        
               
        // A missing frailty distribution means Gamma; any other unmatched string leaves the
        // frailty setting unchanged.
        String frailtyDistribution = parser.getString("frailtyDistribution");
        if (frailtyDistribution == null ){
            frailtyDistribution = "Gamma";
        }
        if (frailtyDistribution.equals("Gamma")) {
            settings.setFrailtyDist(FrailtyDistribution.Gamma);
        } else if (frailtyDistribution.equals("InverseGaussian")) {
            settings.setFrailtyDist(FrailtyDistribution.InverseGaussian);
        }

        String crit4DistSel = parser.getString("distSelCriterion");
        // The string is compared with the enum constant names, so the match is case-sensitive. A
        // null value selects AIC, and an unmatched string such as "aic" leaves the criterion
        // unchanged.
        if (crit4DistSel == null || crit4DistSel.equals(Crit4DistSel.AIC.name())) {
            settings.setCrit4DistSel(Crit4DistSel.AIC);
        } else if (crit4DistSel.equals(Crit4DistSel.AICC.name())){
            settings.setCrit4DistSel(Crit4DistSel.AICC);
        } else if (crit4DistSel.equals(Crit4DistSel.BIC.name())){
            settings.setCrit4DistSel(Crit4DistSel.BIC);
        }   
        

        if (parser.hasParam("featureSelection")) {      
            settings.setFeatureSel(parser.getBool("featureSelection"));
        }        
        if (parser.hasParam("CILevel")) {      
            settings.setSigLevel4CI(parser.getDouble("CILevel"));
        }        

        if (parser.hasParam("sigLevelLLRatioTest")) {      
            settings.setSigLevel4LLRatioTest(parser.getDouble("sigLevelLLRatioTest"));
        }        
        
        if (parser.hasParam("initialValues")) { 
            List<Double> initValues = parser.getDoubleList("initialValues");
            // A present but empty or null list is ignored, so existing initial values are not
            // replaced by nothing.
            if (initValues != null && initValues.size() > 0) {
                settings.setInitialValues((ArrayList<Double>)initValues);
            }
        } 

        if (parser.hasParam("maxIter")) { 
            settings.setMaxIteration(parser.getInt("maxIter"));
        } 
        
        if (parser.hasParam("checkObjFunCrit")) { 
            settings.setCheckObjFunCrit(parser.getBool("checkObjFunCrit"));
        } 
        if (parser.hasParam("checkParamCrit")) { 
            settings.setCheckParamCrit(parser.getBool("checkParamCrit"));
        } 
        if (parser.hasParam("outIterHistory")) { 
            settings.setDisplayIterationHistory(parser.getBool("outIterHistory"));
        } 
        if (parser.hasParam("checkHessianCrit")) { 
            settings.setCheckHessianCrit(parser.getBool("checkHessianCrit"));
        } 
        // The three change-type keys work alike: only the exact names Absolute or Relative are
        // applied, and any other text keeps the previous type.
        if (parser.hasParam("objFunCriteriaChangeType")) { 
            String objFunCritChangeType = parser.getString("objFunCriteriaChangeType");
            if (objFunCritChangeType.equals(CriteriaChangeType.Absolute.name())) {
                settings.setObjFunCriteriaChangeType(CriteriaChangeType.Absolute);
            } else if (objFunCritChangeType.equals(CriteriaChangeType.Relative.name())) {
                settings.setObjFunCriteriaChangeType(CriteriaChangeType.Relative);
            }
        } 
        if (parser.hasParam("paramCriteriaChangeType")) { 
            String  paramCriteriaChangeType = parser.getString("paramCriteriaChangeType");
            if (paramCriteriaChangeType.equals(CriteriaChangeType.Absolute.name())) {
                settings.setParamCriteriaChangeType(CriteriaChangeType.Absolute);
            } else if (paramCriteriaChangeType.equals(CriteriaChangeType.Relative.name())) {
                settings.setParamCriteriaChangeType(CriteriaChangeType.Relative);
            }
        } 
        if (parser.hasParam("hessianCriteriaChangeType")) { 

            String  hessianCriteriaChangeType = parser.getString("hessianCriteriaChangeType");
            if (hessianCriteriaChangeType.equals(CriteriaChangeType.Absolute.name())) {
                settings.setHessianCriteriaChangeType(CriteriaChangeType.Absolute);
            } else if (hessianCriteriaChangeType.equals(CriteriaChangeType.Relative.name())) {
                settings.setHessianCriteriaChangeType(CriteriaChangeType.Relative);
            }
        } 
        if (parser.hasParam("predictorNumThreshold")) { 
            settings.setThreshold4PredictorNum(parser.getInt("predictorNumThreshold"));
        } 
        if (parser.hasParam("objFunConverCrit")) { 
            settings.setObjFunConverCrit(parser.getDouble("objFunConverCrit"));
        } 
        if (parser.hasParam("paramConverCrit")) { 
            settings.setParamConverCrit(parser.getDouble("paramConverCrit"));
        }
        if (parser.hasParam("hessianConverCrit")) { 
            settings.setHessianConverCrit(parser.getDouble("hessianConverCrit"));
        } 
        if (parser.hasParam("epsilonAbs")) { 
            settings.setEpsilonAbs(parser.getDouble("epsilonAbs"));
        } 
        if (parser.hasParam("epsilonRel")) { 
            settings.setEpsilonRel(parser.getDouble("epsilonRel"));
        } 
        if (parser.hasParam("defaultScale")) { 
            settings.setDefaultSigma(parser.getBool("defaultScale"));
        } 
        if (parser.hasParam("initFrailtyVariance")) { 
            // The initial frailty variance is passed on as the raw string, with no numeric parsing
            // here.
            settings.setDefaultTheta(parser.getString("initFrailtyVariance"));
        } 
        if (parser.hasParam("curvePointNum")) { 
            settings.setOutputCurvePointNum(parser.getInt("curvePointNum"));
        } 
        if (parser.hasParam("outSurvivalCurves")) { 
            settings.setExportSurvivalCurves(parser.getBool("outSurvivalCurves"));
        } 
        if (parser.hasParam("customerFieldsList")) { 
            settings.setCustomerFieldsList(parser.getStringList("customerFieldsList"));
        }
        if (parser.hasParam("cachedRecords")) { 
            settings.setCachedRecords(parser.getBool("cachedRecords"));
        } 
        if (parser.hasParam("outPrediction")) { 
            settings.setOutputPredictive(parser.getBool("outPrediction"));
        } 
        if (parser.hasParam("outRatioTest")) { 
            settings.setExportRatioTest(parser.getBool("outRatioTest"));
        } 
        // The time name may reuse an existing variable only if that variable is numeric. A name
        // not in the variable list is accepted as given.
        if (parser.hasParam("namePMMLTime")) { 
           String timeName = parser.getString("namePMMLTime");
           if (varList != null && varList.contains(timeName)) {
               if (!varList.getVar(timeName).isNumeric()) {
                   log.error("\nThe name specified for time variable in PMML already exists in the data model but it is not numeric.");
                   throw new ACException(Messages.PRM_PMML_TIME_NAME);        
               }    
           }
           settings.setNamePMMLTime(timeName);
       }        
       // The survival name may not exist in the variable list at all and may not equal the time
       // name. The isEmpty guard means two empty names do not count as a clash; for example, time
       // "t" with survival "t" throws.
       if (parser.hasParam("namePMMLSurvival")) {  
           String survName = parser.getString("namePMMLSurvival");
           if (varList != null && varList.contains(survName)) {
               log.error("\nThe name specified for survival in PMML is already used in Data Model.");
               throw new ACException(Messages.PRM_PMML_SURVIVAL_NAME);
           }    
           if (survName.equals(settings.getNamePMMLTime()) && ! settings.getNamePMMLTime().isEmpty() ) {
               log.error("\nThe name specified for survival in PMML is already used in Data Model.");
               throw new ACException(Messages.PRM_PMML_SURVIVAL_NAME);
           }
           settings.setNamePMMLSurvival(survName);
       } 
        
       // The hazard name is checked against the data model, then the time name, then the survival
       // name. Each comparison uses whatever name is stored in the settings at this point.
       if (parser.hasParam("namePMMLHazard")) {  
           String hazName = parser.getString("namePMMLHazard");
           if (varList != null && varList.contains(hazName)) {
               log.error("\nThe name specified for hazard in PMML is already used in Data Model.");
               throw new ACException(Messages.PRM_PMML_HAZARD_NAME);
           }    
           if (hazName.equals(settings.getNamePMMLTime()) && ! settings.getNamePMMLTime().isEmpty() ) {
               log.error("\nThe name specified for hazard in PMML is already used for time.");
               throw new ACException(Messages.PRM_PMML_HAZARD_NAME);
           }
           if (hazName.equals(settings.getNamePMMLSurvival()) && ! settings.getNamePMMLSurvival().isEmpty() ) {
               log.error("\nThe name specified for hazard in PMML is already used for survival.");
               throw new ACException(Messages.PRM_PMML_HAZARD_NAME);
           }
           settings.setNamePMMLHazard(hazName);            
       }
       // The cumulative hazard name is checked against the data model and all three earlier names,
       // and every failure reports the hazard message key.
       if (parser.hasParam("namePMMLCumHazard")) {  
           String hazCumName = parser.getString("namePMMLCumHazard");
           if (varList != null && varList.contains(hazCumName)) {
               log.error("\nThe name specified for hazard in PMML is already used in Data Model.");
               throw new ACException(Messages.PRM_PMML_HAZARD_NAME);
           }    
           if (hazCumName.equals(settings.getNamePMMLTime()) && ! settings.getNamePMMLTime().isEmpty() ) {
               log.error("\nThe name specified for hazard in PMML is already used for time.");
               throw new ACException(Messages.PRM_PMML_HAZARD_NAME);
           }
           if (hazCumName.equals(settings.getNamePMMLSurvival()) && ! settings.getNamePMMLSurvival().isEmpty() ) {
               log.error("\nThe name specified for hazard in PMML is already used for survival.");
               throw new ACException(Messages.PRM_PMML_HAZARD_NAME);
           }           
           if (hazCumName.equals(settings.getNamePMMLHazard()) && ! settings.getNamePMMLHazard().isEmpty() ) {
               log.error("\nThe name specified for hazard in PMML is already used for survival.");
               throw new ACException(Messages.PRM_PMML_HAZARD_NAME);
           }
           settings.setNamePMMLCumulativeHazard(hazCumName);            
       }  
       // This flag is read before the separate-line checks because those checks waive the
       // predictor rule once feature selection is finished.
       if (parser.hasParam("featureSelFinished")) {  
           //update featureSelFinished       
           boolean isfinished = parser.getBool("featureSelFinished");
           settings.setFeatureSelFinished(isfinished);

       }
       // The separate-line field is checked only when it is non-empty and a variable list exists.
       // It must exist, and it must be a predictor unless feature selection is finished. Its
       // measure level may not be Typeless, Continuous or Unknown. Only its index is stored.
       String sepLineFieldName = parser.getString("sepLineField");
       if (sepLineFieldName != null && !sepLineFieldName.equals("") && varList != null){
           //check sepLineFieldName
           int index = varList.indexOf(sepLineFieldName);
           if (index ==-1){
               throw new ACException(Messages.SEP_LINE_NOT_PRED);
           }
           int[] predIndexes = settings.getPredictorFieldIndexes();
           boolean inFlag = false;
           
           // A linear scan over the predictor indexes from the shared parse; for example, with
           // predictors {1, 4} and field index 4 the flag becomes true.
           for(int i: predIndexes ){
               if (index == i){
                   inFlag = true;
                   break;
               }                           
           }
           if (!inFlag && ! settings.isFeatureSelFinished()){
               throw new ACException(Messages.SEP_LINE_NOT_PRED);
           }
           
           if (varList.getVar(index).getMeasureLevel() == MeasureLevel.Typeless || varList.getVar(index).getMeasureLevel() == MeasureLevel.Continuous
                   || varList.getVar(index).getMeasureLevel() == MeasureLevel.Unknown){
               throw new ACException(Messages.SEP_LINE_MEASUREMENT_INVALID);
           }
           settings.setSepLineFiledIndex(index);
       }
      
       // The flag is stored whether true or false, but the replacement list is built only when it
       // is true and a sepLineReplaceFields parameter exists.
       if (parser.hasParam("sepLineReplace")) { 
           boolean isApply = parser.getBool("sepLineReplace");
           settings.setApplySepLineReplace(isApply);
           if (isApply) {
               Parameter param = parameters.getParameter("sepLineReplaceFields");
               if (param != null){
                   ListParamValue paramValue = param.getValueAs(ListParamValue.class);
                   Iterator<ParamValue> it = paramValue.iterator();
                   List<Tuple2<Integer, Double>> replaceList = new ArrayList<Tuple2<Integer, Double>>();
                   while(it.hasNext()){
                       // Each list element is a struct holding a field name and a field value,
                       // both read as strings; an empty or null name or value is rejected.
                       StructParamValue structParam = (StructParamValue) it.next();
                       String fieldName = (String) ((StringParamValue)structParam.get("sepLineFieldName").getValue()).getValue();
                       String fieldValue = (String) ((StringParamValue)structParam.get("sepLineFiledValue").getValue()).getValue();
                       //Check field name and value
                       if (fieldName == null || fieldName.equals("")){
                           throw new ACException(Messages.SEP_REP_FIELD_NOT_PRED); 
                       }
                       if (fieldValue == null || fieldValue.equals("")){
                           throw new ACException(Messages.SEP_REP_FIELD_NOT_PRED);                            
                       }
                       // Without a variable list these placeholders stay, so the tuple carries
                       // index -1 and NaN.
                       Integer index = -1; 
                       double value = Double.NaN; 
                       if (varList != null){
                           if (!varList.contains(fieldName)){
                               throw new ACException(Messages.SEP_REP_FIELD_NOT_PRED);                                  
                           }
                           index = varList.indexOf(fieldName);
                           if (varList.getVar(fieldName).isContinuous()){
                               // For a continuous variable the text is parsed directly, so a
                               // non-numeric value makes Double.parseDouble throw
                               // NumberFormatException.
                               value = Double.parseDouble(fieldValue); 
                           } else{
                               // sepLineFieldName may be null here when no separate-line field was
                               // given, so equals is called on the non-null fieldName.
                               if (fieldName.equals(sepLineFieldName)){
                                   throw new ACException(Messages.SEP_REP_FIELD_SAME_AS_SEPLINE_FEILD); 
                               }
                               // For other variables the text is converted to the variable's
                               // storage type and checked against its encoder before encoding. The
                               // encoded code becomes the stored double.
                               Variable var = varList.getVar(fieldName);
                               if (var.getEncoder().isInvalidValue(VarListHelper.toDataVal(fieldValue, var.getStorage()))){
                                   throw new ACException(Messages.SEP_REP_FIELD_NOT_VALID_LEVEL_VALUE); 
                               }
                               value = var.getEncoder().encode(VarListHelper.toDataVal(fieldValue, var.getStorage())); 
                           }
                       }
                       // Tuples keep the order of the parameter list, pairing a variable index
                       // with its replacement value.
                       Tuple2<Integer, Double> tuple2 = new Tuple2<Integer, Double>(index, value);
                       replaceList.add(tuple2);  
                   }
                   settings.setSepLineReplace(replaceList);                   
               }       
           }
       }  
             
       // These checks run only after every key is parsed, because they inspect the final combined
       // settings.
       verifyConvCrit(parser, parameters, settings);
       verifyRecStrataFields(parser, parameters, settings);
       verifySepLineRepFields(parser, parameters, settings, varList);
    }
    
    /**
     * Only the settings are consulted. The call throws when the objective-function, parameter and
     * Hessian checks are all switched off, since at least one must stay on.
     */
    private static void verifyConvCrit(ParamParser parser, Parameters parameters, PRMSettings settings) {
        boolean checkObjFunCrit = settings.getCheckObjFunCrit();
        boolean checkParamCrit = settings.getCheckParamCrit();
        boolean checkHessianCrit = settings.getCheckHessianCrit();
        if (!checkObjFunCrit && !checkParamCrit && !checkHessianCrit){
            throw new ACException(Messages.ALL_CRIT_FALSE);  
        }
    }
    
    /**
     * A subject field index other than -1 with strata present clears the strata and sends a
     * warning, so parsing continues rather than failing.
     */
    private static void verifyRecStrataFields(ParamParser parser, Parameters parameters, PRMSettings settings) {
        if (settings.getSubjectFieldIndex() != -1 && settings.getStrataFieldIndexes() != null){
            settings.setStrataFieldIndexes(null);
            messageServ.sendWarningMessage(Messages.STRATA_NOT_FOR_REC);
        }    
    }
    
    /**
     * Applies only when replacement is on and predictor indexes exist. Every replacement index
     * must be a predictor unless feature selection is finished. For example, predictors {2, 5} and
     * replacement indexes 5 and 7 fail on 7 and throw.
     */
    private static void verifySepLineRepFields(ParamParser parser, Parameters parameters, PRMSettings settings, VarList varList) {
        if (settings.isApplySepLineReplace() && settings.getPredictorFieldIndexes() != null){
            List<Tuple2<Integer, Double>> sepLineRepFields = settings.getSepLineReplace();
            // The int array becomes a list so contains can compare the Integer index stored in
            // each tuple.
            List<Integer> predIndexes = ACUtils.toList(settings.getPredictorFieldIndexes());
            boolean inFlag = true;
            for (Tuple2<Integer, Double> tuple2 : sepLineRepFields){
                if (!predIndexes.contains(tuple2.first)){
                    inFlag = false;
                    break;
                }
            }
            if (!inFlag && ! settings.isFeatureSelFinished()){
                throw new ACException(Messages.SEP_REP_FIELD_NOT_PRED);                  
            }
        } 
    }
}
