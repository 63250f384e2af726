/*
 * Builds the one set of parameter declarations that this component accepts, once, when the class
 * is loaded, and returns it through getSupportedParameters. A static initializer fills one shared
 * ExpectParamGenerator through private helpers, each of which registers one group of string,
 * boolean, integer, real, list or struct declarations. The public getter returns whatever the
 * generator has collected. The generator is private and is only filled by the helpers the
 * initializer calls, so every caller reads the same set.
 */
package com.qualara.ac.sdp.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

public class SDPSupportedParameters {
    /**
     * This field must stay above the static block. Static initializers run in textual order, so if
     * the block came first, giver would still be null when the helpers call it.
     */
    private static final ExpectParamGenerator giver = new ExpectParamGenerator();

    /**
     * Class initialization runs the whole static block before this method can execute, so the
     * returned set already contains every group registered below.
     */
    public static Parameters getSupportedParameters() {
        return giver.getParameters();
    }

    static {
        giver.addStringParam("mrJobType", SDPJobType.UNKNOWN.toString(), SDPJobType.allStringValues());
        giver.addBoolParam("isRunRRA", false);
        // fields and targets
        addFieldsRelatedSettings();

        // data summarization
        addDataSummarySettings();

        // common settings
        addCommonSettings();

        // relevance settings
        addRelAnalysisSettings();

        // relevance and redundancy settings
        addRelAndRedAnalysisSettings();

        // SMD
        addSMDSettings();

        // optimize
        addOPTSettings();
    }

    /**
     * Registers the relevance-and-redundancy group. The initializer calls it after the
     * relevance-only group, so these names are appended after that group's names.
     */
    private static void addRelAndRedAnalysisSettings() {
        giver.addIntParam("maxNumInputs", 10000, 1, Integer.MAX_VALUE);
        giver.addIntParam("maxNumModelingFields", 200, 1, 2000);

        giver.addRealParam("relevanceWeight", 1.0, 0.0, Double.MAX_VALUE, false, false);
        giver.addRealParam("redundancyWeight", 1.0, 0.0, Double.MAX_VALUE, false, false);

        giver.addBoolParam("limitTotalModelingFields", true);
        giver.addIntParam("maxNumTotalModelingFields", 500, 1, 2000);
        giver.addIntParam("maxNumRelevantFields", 200, 1, 2000);
        giver.addBoolParam("limitTotalExplorationFields", true);
        giver.addIntParam("maxNumTotalExplorationFields", 1000, 1, 2000);

        giver.addIntParam("maxNumFieldPairs", 1000, 1, 2000);
        giver.addRealParam("redundancyThreshold", 0.95, 0.0, 1.0, false, false);
        
        giver.addRealParam("sigLevel", 0.05, 0.0, 1.0, false, false);
        // Uses the four-argument addRealParam form, without the two trailing booleans that the
        // other real settings in this group pass.
        giver.addRealParam("outlierStrengthThreshold", 3.0, 2.0, 7.0);
    }

    /**
     * Registers the relevance-only group: a field count, a real ratio and a boolean switch.
     */
    private static void addRelAnalysisSettings() {

        // relevance settings
        giver.addIntParam("maxNumSelFields", 10000, 1, Integer.MAX_VALUE);
        giver.addRealParam("conCatRatio", 0.5, 0.0, 1.0, false, false);
        giver.addBoolParam("filterSelFields", true);
    }

    /**
     * Add common settings.
     */
    private static void addCommonSettings() {

        // common settings
        giver.addRealParam("invalidPairsThreshold", 0.7, 0.0, 1.0, false, false);
        giver.addRealParam("RMSSEThreshold", 0.7, 0.0, 1.0, false, false);
        giver.addRealParam("absVariCoefThreshold", 0.05, 0.0, 1.0, false, false);
        // 'true' by default
        giver.addBoolParam("invalidPairsThresEnabled", true);
        giver.addBoolParam("RMSSEThresEnabled", true);   
        giver.addBoolParam("absVariCoefThresEnabled", true);
        // maxNumTarget passes the default value 1 together with 1 and 5, the narrowest pair of
        // figures among the integer settings in this group.
        giver.addIntParam("maxNumTarget", 1, 1, 5);
        giver.addIntParam("numCatThreshold", 24, 2, Integer.MAX_VALUE);
        giver.addBoolParam("numCatThresEnabled", true);  // true by default
    }

    /**
     * Registers the field-selection inputs: three flat string lists, followed by two list entries
     * whose element shape is given by a struct template.
     */
    private static void addFieldsRelatedSettings() {
        giver.addStringListParam("inputFieldList");
        giver.addStringListParam("targetFieldList");
        giver.addStringListParam("mapFieldList");

        // Declares a list whose single element template is a struct. The struct holds a string
        // targetName and a list of strings named inputFieldList, and each string template has an
        // empty default and an empty String array.
        ExpectParam inputFieldForTarget = new ExpectParam("inputFieldListByTarget",
                new ExpectListParam(
                        // list
                        new ParamValue[] {
                                // [{targetName: "", inputFieldList:[""]}]
                                new ExpectStructParam(
                                        new Parameter[] { new ExpectParam("targetName", new ExpectStringParam("", new String[0])),
                                                new ExpectParam("inputFieldList", new ExpectListParam(
                                                        new ParamValue[] { new ExpectStringParam("", new String[0]) })) }) }));
        // This entry is passed as a prebuilt ExpectParam, so its name comes from the ExpectParam
        // itself. The forcedPairs call that follows instead passes the name as a separate
        // argument, and its template is a StructParamValue with two string entries named "0" and
        // "1".
        giver.addExpectParam(inputFieldForTarget);

        // forcedPairs=[{0:'x',1:'y'}]
        giver.addExpectParam("forcedPairs", new ExpectListParam(new ParamValue[] { new StructParamValue(new Parameter[] {
                Parameter.makeStringParam("0", ""), Parameter.makeStringParam("1", "") }) }));        
    }

    /**
     * Registers the two SMD thresholds through the two-argument addRealParam form, which gives
     * only a name and a value.
     */
    private static void addSMDSettings() {
        giver.addRealParam("assoThreshold", 0.9);
        giver.addRealParam("nestThreshold", 0.9);
    }

    /**
     * Registers the per-key pair counts and the job-sizing settings for data summarization.
     * numOfMemoryPerJob and maxNumOfAllPairs pass 0 where the other settings here pass 1.
     */
    private static void addDataSummarySettings() {
        giver.addIntParam("numOfConBivPairsPerKey", 100000, 1, Integer.MAX_VALUE);
        giver.addIntParam("numOfConCatPairsPerKey", 10000, 1, Integer.MAX_VALUE);
        giver.addIntParam("numOfCatBivPairsPerKey", 1000, 1, Integer.MAX_VALUE);

        giver.addIntParam("mapSplitThreshold", 50000, 1, Integer.MAX_VALUE);
        giver.addIntParam("numOfMemoryPerJob", 300, 0, Integer.MAX_VALUE);

        giver.addIntParam("maxNumOfAllPairs", 10_000_000, 0, Integer.MAX_VALUE);

        giver.addIntParam("dataSumNumOfVarsPerKey", 1000, 1, Integer.MAX_VALUE);
    }

    /**
     * Registers the optimization group. It also includes dataSumNumOfCatVarsPerKey, even though
     * data-summary-prefixed names are otherwise registered in addDataSummarySettings.
     */
    private static void addOPTSettings() {
        giver.addIntParam("dataSumNumOfCatVarsPerKey", 1000, 1, Integer.MAX_VALUE);
        giver.addIntParam("dataDesNumOfStatObjectsPerKey", 1000, 1, Integer.MAX_VALUE);
        giver.addIntParam("bivPairSparseThreshold", 5000, 1000, 100000);
        giver.addIntParam("dataDesNumOfPairsPerKey", 50, 1, 1000);
        // innerMatrixStructureThreshold is a real setting registered in the three-number form,
        // with 0.3, 0.0 and 0.5.
        giver.addRealParam("innerMatrixStructureThreshold", 0.3, 0.0, 0.5);

        giver.addIntParam("numOfRecordsPerEmit", 50000, 1, Integer.MAX_VALUE);
        giver.addIntParam("numOfRecordsPerReducer", 10000, 1, Integer.MAX_VALUE);
    }

}
