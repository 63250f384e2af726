/*
 * Supports a pass that computes order statistics exactly. computeExactOrderStats decides whether
 * that pass is needed. prepareParameters builds its parameters over the scale fields only, with
 * target, pair and outlier work switched off, and prepareSharedData packages the existing order
 * statistics and variables as a DataSummaryRedResult. mergeParamsWithInput then adds the caller's
 * remaining parameters without overriding those set here, so it must run after prepareParameters
 * for these values to win. All methods are static and keep no state.
 */
package com.qualara.ac.descriptives.datadescriptive;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.descriptives.base.DEResults;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.ac.descriptives.datasummary.DataSummaryRedResult;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.settings.OrdStatSettings;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.ArrayList;
import java.util.List;

public class ExactOrdStatsHelper {
    
    /*
     * returns true when exact accuracy is requested and the existing order stats
     * are not all exact yet.
     */
    public static boolean computeExactOrderStats(final OrdStatSettings ordSettings, 
            final DEResults deResulsts) { 
        // String.equals is case-sensitive, so "Exact" gives false; with level "exact" but every
        // order stat already exact the result also stays false.
        boolean result = false;
        
        if (ordSettings.getAccurayLevel().equals(
                "exact")
                && !deResulsts.isAllOrderStatsExact()) {
            result = true;
        }
            
        return result;                
    }
    
    /*
     * prepare parameters for 'all' exact ordinal statistics computation.               
     */
    public static MutableParameters prepareParameters(final FieldSettings fieldSettings, 
            final DEVarList varList) {
        // Starts empty rather than from the input parameters, so only the values set below are
        // present until mergeParamsWithInput adds the rest.
        MutableParameters result = new MutableParameters();
        
        // Exact percentile accuracy is the one feature turned on; the boolean flags that follow
        // all disable other computations.
        result.setParameter(Parameter.makeStringParam(
                "customPercentilesAccuracy",
                "exact"));
        result.setParameter(Parameter.makeBoolParam(
                "computeAllTargetInputPairs",
                false));
        result.setParameter(
                Parameter.makeBoolParam("computeBivStatsForBDP",
                        false));
        result.setParameter(Parameter.makeBoolParam(
                "computeCustomerPairs",
                false));
        result.setParameter(Parameter.makeBoolParam(
                "identifyExtremeOutliers",
                false));
        // The capacity comes from getNumOfScaVars, and the loop maps each scale index to its
        // variable name; e.g. indices [2, 5] give the names of variables 2 and 5, in that order.
        List<String> scaFieldNames =
                new ArrayList<String>(
                        fieldSettings.getNumOfScaVars());
        for (Integer scaIndex : fieldSettings.getScaIndexList()) {
            scaFieldNames.add(varList.getVar(scaIndex).getName());
        }
        result.setParameter(DEUtility.createStringListParam(
                "inputFieldList",
                scaFieldNames));
        // Target, degenerate, simple-list and record-ID settings are set to an empty string or a
        // null list, leaving inputFieldList as the only field list filled here.
        result.setParameter(Parameter.makeStringParam("targetField",
                ""));
        result.setParameter(DEUtility.createStringListParam(
                "targetFieldList",
                null));
        result.setParameter(DEUtility.createStringListParam(
                "degenerateFieldList",
                null));
        result.setParameter(DEUtility.createStringListParam(
                "simpleListFieldList",
                null));
        result.setParameter(Parameter.makeStringParam(
                "recordIDField", ""));
        result.setParameter(DEUtility.createStringListParam(
                "recordIDFieldList",
                null));
        // Both pair lists are set explicitly to null, so input values for these names cannot be
        // merged in later.
        result.setParameter(DEUtility.createFieldPairListParam(
                "customerPairs", null));
        result.setParameter(DEUtility.createFieldPairListParam(
                "selectedFieldPairs", null));
    
        return result;
    }
    
    /*
     * prepare shared data needed to compute exact order statistics.
     * This shared data only contains the existing order statistics and a copy of
     * the variables with their roles cleared.
     * */
    public static DataSummaryRedResult  prepareSharedData(final DEResults deResults) {
        // An anonymous subclass with an instance initializer assigns the inherited fields
        // newVarList and scaOrdStatList directly; being a distinct class, it declares its own
        // serialVersionUID.
        DataSummaryRedResult result =  new DataSummaryRedResult() {
            private static final long serialVersionUID = 9086140009829583552L;

            {        
                this.newVarList = deResults.getVarList().clone();
                for (Variable var : this.newVarList) {
                    // Each variable in the list returned by clone gets role None.
                    var.setRole(VariableRole.None);
                }
                    
                this.scaOrdStatList =
                        deResults.getScaOrdStatList();
            }
            
        };
        
        return result;
    }
    
    /*
     * adds the input parameters that are not yet set in destParams.
     */
    public static void mergeParamsWithInput(final MutableParameters destParams, final Parameters inputParams) {                
        // Example: if destParams already holds customPercentilesAccuracy "exact" and the input
        // holds the same name with another value, "exact" stays; an input name unknown to
        // destParams is copied over.
        for (Parameter inputParam : inputParams) {            
            if (null == destParams.getParameter(inputParam.getName())) {
                destParams.setParameter(inputParam);
            }                                
        }                
    }
        
}
