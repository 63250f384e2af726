/*
 * Holds the switches and limits for the statistics computed after a model is fitted, filled from a
 * job's Parameters. parseParameters first restores defaults, then overrides each field whose key
 * the ParamParser reports as present; the getters expose the result. An ACException from the
 * parser propagates to the caller, and any fields assigned before it keep their new values.
 */
package com.qualara.ac.linear.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;

public class PostEstimationStatisticsSettings {
    /**
     * These field defaults match the defaults registered for the same keys in SupportedParameters:
     * 300 for modelEffectsTestThreshold, 100 exported outliers and 10000000 factor combinations.
     */
    private boolean isComputeTypeIII = true;
    private int modelEffectsTestThreshold = 300;
    /**
     * This field has no key of its own: parseParameters derives it from detectUnusualCategory, and
     * resetAllSettings sets it to true, so a parse starts it at true rather than false.
     */
    private boolean isComputeEMMEANS = false;
    private boolean isDetectUnusualCategory = true;
    private boolean isDetectInfluentialOutlier = true;
    private int numOfExportedOutlier = 100;
    private boolean isDiagnosticPlots = true;
    private boolean isCalculateCookDistance = true;
    private long factorsCombinationThreshold = 10000000;


    public void parseParameters(Parameters params, VarList varlist) {
        // Defaults are restored before reading, so that for the fields resetAllSettings covers an
        // absent key yields the default rather than a value from an earlier call.
        this.resetAllSettings();

        try {
            ParamParser parser = ParamParser.getParser(params);

            if (parser.hasParam(ParamConstants.Param_PE_ComputeTypeIII)) {
                this.isComputeTypeIII = parser.getBool(ParamConstants.Param_PE_ComputeTypeIII);
            }

            if (parser.hasParam(ParamConstants.Param_ModelEffectsTest_Threshold)) {
                this.modelEffectsTestThreshold = parser.getInt(ParamConstants.Param_ModelEffectsTest_Threshold);
            }

            if (parser.hasParam(ParamConstants.Param_PE_DetectUnusualCategory)) {
                this.isDetectUnusualCategory = parser.getBool(ParamConstants.Param_PE_DetectUnusualCategory);
                // EMMEANS follow the unusual-category flag: true gives true and false gives false.
                // If the key is absent, the reset value true stands.
                if(isDetectUnusualCategory) {
                    this.isComputeEMMEANS = true;
                } else {
                    this.isComputeEMMEANS = false;
                }
            }

            if (parser.hasParam(ParamConstants.Param_PE_DetectInfluentialOutlier)) {
                this.isDetectInfluentialOutlier = parser.getBool(ParamConstants.Param_PE_DetectInfluentialOutlier);
            }

            // This reads isDetectInfluentialOutlier after that flag was parsed above. If the key
            // is false, the outlier count stays at the reset value 100 even when
            // numOfExportedOutlier is given.
            if (isDetectInfluentialOutlier && parser.hasParam(ParamConstants.Param_PE_NumOfExportedOutlier)) {
                this.numOfExportedOutlier = parser.getInt(ParamConstants.Param_PE_NumOfExportedOutlier);
            }

            if (parser.hasParam(ParamConstants.Param_PE_DiagnosticPlots)) {
                this.isDiagnosticPlots = parser.getBool(ParamConstants.Param_PE_DiagnosticPlots);
            }

            if (parser.hasParam(ParamConstants.Param_PE_CalculateCookDistance)) {
                this.isCalculateCookDistance = parser.getBool(ParamConstants.Param_PE_CalculateCookDistance);
            }

            if(parser.hasParam(ParamConstants.Param_FactorsCombinations_Threshold)) {
                // The value is read as a long, and SupportedParameters registers this key over the
                // whole long range.
                this.factorsCombinationThreshold = parser.getLong(ParamConstants.Param_FactorsCombinations_Threshold);
            }


        } catch (ACException ace) {
            throw ace;
        }
    }

    public int getModelEffectsTestThreshold(){
        return modelEffectsTestThreshold;
    }
    /**
     * Restores the initial values, except isComputeEMMEANS, which becomes true here while its
     * field initializer is false.
     */
    private void resetAllSettings() {
        this.isComputeTypeIII = true;
        this.modelEffectsTestThreshold = 300;
        this.isComputeEMMEANS = true;
        this.isDetectUnusualCategory = true;
        this.isDetectInfluentialOutlier = true;
        this.numOfExportedOutlier = 100;
        this.isDiagnosticPlots = true;
    }

    public boolean isComputeTypeIII() {
        return this.isComputeTypeIII;
    }

    public boolean isComputeEMMEANS() {
        return this.isComputeEMMEANS;
    }

    public boolean isDetectUnusualCategory() {
        return this.isDetectUnusualCategory;
    }

    public boolean isDetectInfluentialOutlier() {
        return this.isDetectInfluentialOutlier;
    }

    public int getNumExportedOutlier() {
        return this.numOfExportedOutlier;
    }

    public boolean isDiagnosticPlots() {
        return this.isDiagnosticPlots;
    }

    public boolean isCalculateCookDistance() {
        return this.isCalculateCookDistance;
    }

    public long getFactorsCombinationThreshold() {
        return factorsCombinationThreshold;
    }

    @Override
    public String toString() {
        return "PostEstimationStatisticsSettings [isComputeTypeIII="
                + isComputeTypeIII + ", modelEffectsTestThreshold="
                + modelEffectsTestThreshold + ", isComputeEMMEANS="
                + isComputeEMMEANS + ", isDetectUnusualCategory="
                + isDetectUnusualCategory + ", isDetectInfluentialOutlier="
                + isDetectInfluentialOutlier + ", numOfExportedOutlier="
                + numOfExportedOutlier + ", isDiagnosticPlots="
                + isDiagnosticPlots + ", isCalculateCookDistance="
                + isCalculateCookDistance + ", factorsCombinationThreshold="
                + factorsCombinationThreshold + "]";
    }
}
