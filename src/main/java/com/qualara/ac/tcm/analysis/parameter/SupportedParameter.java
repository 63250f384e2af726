/*
 * Describes, once at class load, the parameters accepted by root cause analysis, outlier detection
 * and scenario analysis. A static initializer fills one generator per analysis, and the three
 * public getters only read from them. The outlier set is also nested into the root cause set as
 * the optional struct parameter outlierDetection, so statement order inside the initializer
 * decides which outlier entries exist when that struct is built. addValuesRangeParams gives the
 * outlier and scenario sets the same time-range entries.
 */
package com.qualara.ac.tcm.analysis.parameter;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.types.IntParamType;
import com.qualara.analyticframework.api.parameters.values.types.RealParamType;
import com.qualara.analyticframework.api.parameters.values.types.StringParamType;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

/**
 * A holder of the supported analysis parameters.
 */
public class SupportedParameter {

    private static final ExpectParamGenerator rcaParameters = new ExpectParamGenerator();
    private static final ExpectParamGenerator odParameters = new ExpectParamGenerator();
    private static final ExpectParamGenerator saParameters = new ExpectParamGenerator();

    static {
        //RCA Parameters
        //isEncoded
        rcaParameters.addBoolParam("isDataEncoded", true);
        rcaParameters.addBoolParam("isStopWhenNoOutlierTimePoints", true);
        rcaParameters.addExpectParam(new ExpectParam("targetTimeSeries", new ExpectListParam(
                new StringParamType())));

        rcaParameters.addExpectParam(new ExpectParam("stdOutlierTimePoints",
                new ExpectListParam(new IntParamType()), true));
        // The element type is itself an int list, so nonStdOutlierTimePoints is a nested list of
        // ints.
        ExpectListParam[] innerListInt = {new ExpectListParam(new IntParamType())};
        rcaParameters.addExpectParam(new ExpectParam("nonStdOutlierTimePoints",
                new ExpectListParam(innerListInt), true));
        rcaParameters.addBoolParam("autoOutlierDetection", false);

        rcaParameters.addIntParam("oldestGeneration", 3, 1, 5, true, true);
        // The enum does not override toString, so these strings equal the constant names that
        // SubstitutedValuesMethod.fromString compares against.
        String[] values = {SubstitutedValuesMethod.FIRST_PREDICTED.toString(),
                SubstitutedValuesMethod.ALL_PREDICTED.toString()};
        rcaParameters.addStringParam("substituedValuesMethod", SubstitutedValuesMethod.ALL_PREDICTED.toString(),
                values);

        //Outlier Parameters
        addValuesRangeParams(odParameters);
        odParameters.addRealParam("threshold", 0.95, 0.5, 1.0);
        // The struct is built from the outlier list as it stands here, after the range and
        // threshold entries.
        ExpectStructParam odStructParam = new ExpectStructParam(odParameters.getParameterList());
        rcaParameters.addExpectParam(new ExpectParam("outlierDetection", odStructParam, true));

        //sub parameters of outlier
        odParameters.addBoolParam("isDataEncoded", true);
        ExpectListParam[] odTargetSeries = {new ExpectListParam(new StringParamType())};
        odParameters.addExpectParam(new ExpectParam("targetTimeSeries", new ExpectListParam(
                odTargetSeries), true));

        //Scenario parameters
        saParameters.addBoolParam("isDataEncoded", true);
        saParameters.addExpectParam(new ExpectParam("rootTimeSeries", new ExpectListParam(
                new StringParamType())));

        addValuesRangeParams(saParameters);

        // The furthest time is split like the range: a standard real value, which
        // TimeSettings.setStdFurthestTime(Double) truncates to a long, or a non-standard int list.
        saParameters.addExpectParam(new ExpectParam("stdFurthestTime", new ExpectRealParam(), true));
        saParameters.addExpectParam(new ExpectParam("nonStdFurthestTime", new ExpectListParam(
                new IntParamType()), true));

        saParameters.addBoolParam("getSubstitutedValuesFromData", false);
        saParameters.addExpectParam(new ExpectParam("substitutedValuesSeries", new ExpectListParam(
                new StringParamType()), true));
        // Integer.MAX_VALUE leaves the start index open above; SASettings.validate later checks it
        // plus the substituted length against the number of time points.
        saParameters.addIntParam("substitutedValuesStartIndexInSeries", 0, 0, Integer.MAX_VALUE, true,
                true);

        saParameters.addExpectParam(new ExpectParam("substitutedValues", new ExpectListParam(
                new RealParamType()), true));

        // A nested string list, matching the List<List<String>> targetTimeSeries field of
        // SASettings; the root cause set uses a flat string list for the same name.
        ExpectListParam[] saTargetSeries = {new ExpectListParam(new StringParamType())};
        saParameters.addExpectParam(new ExpectParam("targetTimeSeries", new ExpectListParam(
                saTargetSeries), true));

        saParameters.addIntParam("youngestGeneration", 3, 1, 5, true, true);
        saParameters.addIntParam("maxTargetsNum", 25, 1, Integer.MAX_VALUE, true, false);
        saParameters.addStringParam("scenarioID", "");
        saParameters.addBoolParam("isConfidenceIntervals", false);
        saParameters.addBoolParam("isRawValues", false);
        saParameters.addBoolParam("isReadOnlyOriginalData", false);
        saParameters.addRealParam("confidenceLevel", 0.95, 0.0, 1.0, false, false);

    }

    /**
     * Get the supported parameters of root cause analysis.
     *
     * @return the supported parameters of root cause analysis.
     */
    public static Parameters getRCASupportedParameters() {
        return rcaParameters.getParameters();
    }

    /**
     * Get the supported parameters of outlier detection.
     *
     * @return the supported parameters of outlier detection.
     */
    public static Parameters getODSupportedParameters() {
        return odParameters.getParameters();
    }

    /**
     * Get the supported parameters of scenario analysis.
     *
     * @return the supported parameters of scenario analysis.
     */
    public static Parameters getSASupportedParameters() {
        return saParameters.getParameters();
    }

    /**
     * Adds the four optional range entries: standard start and end as reals, which TimeSettings
     * truncates to long in its Double setters, and non-standard start and end as int lists.
     */
    private static void addValuesRangeParams(ExpectParamGenerator parameters) {
        parameters.addExpectParam(new ExpectParam("stdStartTime", new ExpectRealParam(), true));
        parameters.addExpectParam(new ExpectParam("stdEndTime", new ExpectRealParam(), true));
        parameters.addExpectParam(new ExpectParam("nonStdStartTime", new ExpectListParam(
                new IntParamType()), true));
        parameters.addExpectParam(new ExpectParam("nonStdEndTime", new ExpectListParam(
                new IntParamType()), true));
    }
}
