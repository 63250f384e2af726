/*
 * Builds the list of parameters that smart reports accept, with their defaults and bounds, once
 * when the class loads, and hands it out through getSupportedParameters. The static block
 * registers the field-name parameters first, then the numeric and boolean settings keyed by
 * SRSettingTags names, then testType. The numeric defaults repeat the initial values in the
 * settings classes, such as 0.05 for significanceLevel and 100 for maxIterCatInner, so a change on
 * one side should be made on the other.
 */
package com.qualara.ac.smartreports.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameters;

/**
 * A class generating a list of supported parameters in parameter specification format.
 */
public class SRSupportedparameters {
    /**
     * Shared static generator, filled only by the static block below and read by every call of
     * getSupportedParameters.
     */
    private final static ExpectParamGenerator supportParams = new ExpectParamGenerator();
    static {
        // These field names are literal strings, not SRSettingTags constants, and they must match
        // the names FieldSettings reads: targetField, inputFieldList and frequencyWeightField.
        supportParams.addStringParam("targetField", "");
        supportParams.addStringListParam("inputFieldList");
        supportParams.addStringParam("frequencyWeightField", "");
        
        // The arguments after the name are the default, then the lower and upper bounds, so here
        // the default is 0.05 within 0.0 to 1.0.
        supportParams.addRealParam(SRSettingTags.ParName_SigLevel, 0.05, 0.0, 1.0, false, false);
        supportParams.addIntParam(SRSettingTags.ParName_TwoWayThreshold_K, 100, 0, Integer.MAX_VALUE, false, false);
        supportParams.addIntParam(SRSettingTags.ParName_TwoWayThreshold_L, 50, 0, Integer.MAX_VALUE, false, false);
        
        // Settings for continuous target
        supportParams.addIntParam(SRSettingTags.ParName_MaxIterationsCont, 10, 0, Integer.MAX_VALUE, false, false);
        supportParams.addRealParam(SRSettingTags.ParName_ToleranceCont, 1.0E-6, 0.0, 0.01, false, false);

        // Settings for categorical target
        supportParams.addIntParam(SRSettingTags.ParName_MaxIterCatInner, 100, 0, Integer.MAX_VALUE, false, false);
        supportParams.addIntParam(SRSettingTags.ParName_MaxIterCatOuter, 100, 0, Integer.MAX_VALUE, false, false);
        supportParams.addIntParam(SRSettingTags.ParName_MaxStepHalving, 5, 0, Integer.MAX_VALUE, false, false);
        supportParams.addRealParam(SRSettingTags.ParName_TolCategInner, 1.0E-6, 0.0, 0.01, false, false);
        supportParams.addRealParam(SRSettingTags.ParName_TolCategOuter, 1.0E-6, 0.0, 0.01, false, false);
        
        supportParams.addIntParam(SRSettingTags.ParName_TopN, 50, 0, Integer.MAX_VALUE, false, false);
        // These three limits cap the report counts at 300. They are among the entries that pass
        // true for both trailing flags.
        supportParams.addIntParam(SRSettingTags.ParName_TopQOneWay, 50, 0, 300, true, true);
        supportParams.addIntParam(SRSettingTags.ParName_TopPTwoWayReports, 50, 0, 300, true, true);
        supportParams.addIntParam(SRSettingTags.ParName_TopRTwoWayReports, 50, 0, 300, true, true);
        supportParams.addRealParam(SRSettingTags.ParName_ComputeTol, 1.0E-12, 0.0, 1.0E-4, false, false);
        supportParams.addRealParam(SRSettingTags.ParName_TMeasureCont, 0.1, 0.0, 1.0, false, false);
        // The default of -1.0 sits exactly on the lower bound.
        supportParams.addRealParam(SRSettingTags.ParName_TMeasureCat, -1.0, -1.0, 1.0, true, true);
        supportParams.addRealParam(SRSettingTags.ParName_TEtaSquareForTwoWayCont, 0.02, 0.0, 1.0, false, false);
        supportParams.addRealParam(SRSettingTags.ParName_TAdjMForOneWayCat, 0.005, 0.0, 1.0, false, false);
        supportParams.addRealParam(SRSettingTags.ParName_TAdjMForTwoWayCat, 0.001, 0.0, 1.0, false, false);
        supportParams.addRealParam(SRSettingTags.ParName_a, 0.0, 0.0, 1.0, true, true);
        supportParams.addIntParam(SRSettingTags.ParName_PISampleSize, 1000, 0, Integer.MAX_VALUE, false, false);
        supportParams.addBoolParam(SRSettingTags.ParName_ListwiseDelete, false);
        supportParams.addBoolParam(SRSettingTags.ParName_Produce3Groups, false);
        // The seed is registered with only a default, so no bounds are declared for it.
        supportParams.addIntParam(SRSettingTags.ParName_RandomSeed, 293847);
        supportParams.addIntParam(SRSettingTags.ParName_TopKSigCells, 3, 0, Integer.MAX_VALUE, false, false);
        supportParams.addIntParam(SRSettingTags.ParName_TopKInflCats, 1, 0, Integer.MAX_VALUE, false, false);
        // The allowed values are the names of one_way, two_way and both. undefined is not among
        // them.
        supportParams.addStringParam(SRSettingTags.ParName_TestType, SRSettingTags.TestType.one_way.name(), 
                                      SRSettingTags.TestType.one_way.name(), SRSettingTags.TestType.two_way.name(), SRSettingTags.TestType.both.name());
        
        supportParams.addRealParam(SRSettingTags.ParName_MaxReportsMemInMapper, 300.0, 1.0, 600.0, true, true);
    }
    
    public static Parameters getSupportedParameters() {
        return supportParams.getParameters();
    }
}
