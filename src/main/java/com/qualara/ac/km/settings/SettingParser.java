package com.qualara.ac.km.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.dp.enums.ComponentType;
import com.qualara.ac.aclifetime.dp.enums.StatusTreatment;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.settings.DPSettingParser;
import com.qualara.ac.aclifetime.i18n.DPMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acregres.PAdjustType;
import com.qualara.ac.km.enums.ConsecutiveEstimatesMethods;
import com.qualara.ac.km.enums.ConvergenceChangeType;
import com.qualara.ac.km.enums.ConvergenceCriteria;
import com.qualara.ac.km.enums.FitAlgorithmType;
import com.qualara.ac.km.enums.TestType;
import com.qualara.ac.km.enums.VarianceEstimationMethod;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.List;

/**
 * the KM parameter parser verification.
 */
public class SettingParser extends DPSettingParser {
    /**
     * load settings from parameters
     * @param settings setting object to store parameters
     * @param parameters the parameters used in algorithm
     * @param varList the provide VarList, can be null.
     */
    public static void parse(Settings settings, Parameters parameters, VarList varList) {
        ParamParser parser = ParamParser.getParser(parameters);
        // The component type is set before the base parse, so the base parser sees NPDF.
        settings.setComponentType(ComponentType.NPDF);

        //load options from parameters
        DPSettingParser.parse(settings, parameters, varList);
        // will throw ACException when validation failed
        verifySignificance(parser, settings);
        verifyCustomPercentileList(parser, settings);
        verifyTurnbullIntervalFactor(parser, settings);
        verifyLagrangeMultiplierFactor(parser, settings);

        // Criteria can only switch convergence checks on. A criterion that is not listed keeps
        // whatever flag value Settings already holds.
        verifyConvergenceCriteria(parser, settings);
        // The epsilon defaults below depend on the convergence change type, so the
        // "convergChangeType" parameter is applied first.
        verifyConvergenceChangeType(parser, settings);
        verifyLogLikehoodEpsilon(parser, settings);
        verifyParameterEstimatesEpsilon(parser, settings);
        verifyFenchelEpsilon(parser, settings);
        verifyMaxIteration(parser, settings);
        verifyFitAlgorithm(parser, settings);
        verifyVarianceEstimation(parser, settings);
        verifyGroupComparison(parser, settings);
        verifyResamplingDataSetSize(parser, settings);
        verifySamplingProbability(parser, settings);
        verifyMaxHalvingSteps(parser, settings);
        verifyLineSearchEpsilon(parser, settings);
        verifyOutputMeanSurvivalTime(parser, settings);
        verifyOutputProbabilityDensity(parser, settings);
        verifyConsecutiveEstimates(parser, settings);

        verifyWeightSpecified(parser, settings);
        verifyTestType(parser, settings);

        // Correlation or trend adjustment
        verifyPAdjustment(parser, settings);
        //Resampling Random Seed
        verifyResampleRandomSeed(parser, settings);

        //PMML Score Time
        verifyScoreTime(parser, settings, varList);

        //MaxTestPointsOfLifeTable
        getTestThresholdForLifetable(parser, settings);

        // Cross-field checks depend on resolved field indexes and run only when a VarList is
        // given. Without one, the parameters are parsed but these combinations are not checked.
        if (varList != null) {
            verifyAllSettings(settings, varList);
        }
    }

    /**
     * Convergence change type creteria.
     *
     * @param parser parameter parser.
     * @param settings settings.
     */
    private static void verifyConvergenceChangeType(ParamParser parser,
            Settings settings) {
        if (parser.hasParam("convergChangeType")) {
            String value = parser.getString("convergChangeType");
            ConvergenceChangeType cc = ConvergenceChangeType.fromString(value);
            verify(cc == null, DPMessages.INVALID_SETTING_IN, "", value,
                    "convergChangeType");
            settings.setConvergenceChangeType(cc);
        }
    }

    /**
     * Verify all setting values before run.
     *
     * @param settings the settings object
     * @param varList  the varList
     */
    private static void verifyAllSettings(Settings settings, VarList varList) {

        // An index of -1 means the field is not set. A subject field is accepted only for
        // RECURRENT or AUTO.
        if (settings.getSubjectFieldIndex() != -1
                && settings.getAlgorithmType() != AlgorithmType.RECURRENT
                && settings.getAlgorithmType() != AlgorithmType.AUTO) {
            throw new ACException(DPMessages.INVALID_FIELD, "subjectField");
        }

        // Left- and interval-censored data both need an end field, so a missing one is rejected
        // before any failure-status check.
        if (((settings.getAlgorithmType() == AlgorithmType.LEFTCENSORED) ||
                (settings.getAlgorithmType() == AlgorithmType.INTERVALCENSORED))
                && (settings.getEndFieldIndex() == -1)) {
            throw new ACException(DPMessages.EMPTY_VALUE, "endField");
        }

        if (settings.getAlgorithmType() == AlgorithmType.KM
                || settings.getAlgorithmType() == AlgorithmType.LEFTCENSORED
                || settings.getAlgorithmType() == AlgorithmType.LIFETABLE) {
            // a failure status must be obtainable, either derived or defined

            boolean canGettingFailure = false;
            // With no status field, failure is obtainable. It is also obtainable when an end field
            // exists and status treatment is DERIVATION. Otherwise failure must come from the
            // default type or from at least one defined failure value.
            if (settings.getStatusFieldIndex() == -1) {
                canGettingFailure = true;
            } else if ((settings.getEndFieldIndex() != -1)
                    && (settings.getStatusTreatment() == StatusTreatment.DERIVATION)) {
                canGettingFailure = true;
            }
            if (!canGettingFailure) {
                // check failure setting
                if (settings.getDefaultType() != StatusType.Failure) {
                    // This is reached only when the default type is not Failure. An empty failure
                    // value list then leaves no way to mark failures.
                    if (settings.getDefinedStatus().getFValues().size() == 0) {
                        throw new ACException(DPMessages.MISSING_DEFINITION_IN, "failure", "definedStatus");
                    }
                }
            }
        }

        if (settings.getAlgorithmType() == AlgorithmType.RECURRENT) {
            if (settings.getSubjectFieldIndex() == -1) {
                throw new ACException(DPMessages.EMPTY_VALUE, "subjectField");
            }
            // Recurrent events need a time span from either an end field or an interval field;
            // either one alone is enough.
            if (settings.getEndFieldIndex() == -1 && settings.getIntervalFieldIndex() == -1) {
                throw new ACException(DPMessages.MISSING_BOTH_SETTING, "endField",
                        "intervalField");
            }
            // A null index array and an empty index array both count as no group fields.
            if (settings.getGroupFieldIndexes() != null
                    && settings.getGroupFieldIndexes().length > 0) {
                throw new ACException(DPMessages.EXCLUSIVE_ERROR, "subjectField", "groupFields");
            }
            if (settings.getStrataFieldIndexes() != null
                    && settings.getStrataFieldIndexes().length > 0) {
                throw new ACException(DPMessages.EXCLUSIVE_ERROR, "subjectField", "strataFields");
            }
        }
    }

    /**
     * Correlation or trend adjustment
     * @param parser parameter parser.
     * @param settings settings.
     */
    private static void verifyPAdjustment(ParamParser parser, Settings settings) {
        if (parser.hasParam("groupComparisonAdjustment")) {
            String value = parser.getString("groupComparisonAdjustment");
            PAdjustType pAdjust = PAdjustType.fromString(value);
            verify(pAdjust == null, DPMessages.INVALID_SETTING_IN, "", value,
                    "groupComparisonAdjustment");
            settings.setGroupComparisonAdjustment(pAdjust);
        }
    }

    /**
     * check if a weight is specified.
     * @param parser parameter parser.
     * @param settings settings.
     */
    private static void verifyWeightSpecified(ParamParser parser, Settings settings) {
        if (parser.hasParam("weightSpecified")) {
            settings.setWeightSpecified(parser.getBool("weightSpecified"));
        }
    }

    /**
     * Verify the test type parameter and verify it is valid.
     * @param parser parameter parser.
     * @param settings settings.
     */
    private static void verifyTestType(ParamParser parser, Settings settings) {
        if (parser.hasParam("testType")) {
            String value = parser.getString("testType");
            TestType testType = TestType.fromString(value);
            verify(testType == null, DPMessages.INVALID_SETTING_IN, "", value,
                    "testType");
            settings.setTestType(testType);
        }
    }

    /**
     * check if displays the probability density of each distinct failure time.
     * @param parser the parameter parser
     * @param settings the settings object.
     */
    private static void verifyOutputProbabilityDensity(ParamParser parser, Settings settings) {
        if (parser.hasParam("outProbabilityDensity")) {
            settings.setOutputProbabilityDensity(parser.getBool("outProbabilityDensity"));
        }
    }

    /**
     * check if displays the mean survival time.
     * @param parser the parameter parser
     * @param settings the settings object.
     */
    private static void verifyOutputMeanSurvivalTime(ParamParser parser, Settings settings) {
        if (parser.hasParam("outMeanSurvivalTime")) {
            settings.setOutputMeanSurvivalTime(parser.getBool("outMeanSurvivalTime"));
        }
    }

    /**
     * verify the lineSearchEpsilon from parameter and set it into settings object .
     * @param parser the parameter paser.
     * @param settings the settings object.
     */
    private static void verifyLineSearchEpsilon(ParamParser parser, Settings settings) {
        if (parser.hasParam("lineSearchEpsilon")) {
            settings.setLineSearchEpsilon(parser.getDouble("lineSearchEpsilon"));
        }
    }

    /**
     * verify the maxStepHalving from parameter and set it into settings object .
     * @param parser the parameter paser.
     * @param settings the settings object.
     */
    private static void verifyMaxHalvingSteps(ParamParser parser, Settings settings) {
        if (parser.hasParam("maxStepHalving")) {
            settings.setMaxHalvingSteps(parser.getInt("maxStepHalving"));
        }
    }

    /**
     * check the sampling probability used in resampling and set it into settings object.
     *
     * @param parser   the paramter parser
     * @param settings the settings object
     */
    private static void verifySamplingProbability(ParamParser parser, Settings settings) {
        if (parser.hasParam("sampleRate")) {
            settings.setSamplingProbability(parser.getDouble("sampleRate"));
        }
    }

    /**
     * check the resample dataset size from parameter and set it into settings object .
     * @param parser the parameter paser.
     * @param settings the settings object.
     */
    private static void verifyResamplingDataSetSize(ParamParser parser, Settings settings) {
        if (parser.hasParam("numResamples")) {
            settings.setResamplingDataSetSize(parser.getInt("numResamples"));
        }
    }

    /**
     * check pairwise comparision.
     * @param parser the parameter paser.
     * @param settings the settings object.
     */
    private static void verifyGroupComparison(ParamParser parser, Settings settings) {
        if (parser.hasParam("pairwiseComparison")) {
            boolean value = parser.getBool("pairwiseComparison");
            settings.setGroupComparison(value);
        }
    }

    /**
     * check the variance estimation from the parameter and verify it is valid.
     * @param parser   the parameter paser.
     * @param settings the settings object.
     */
    private static void verifyVarianceEstimation(ParamParser parser, Settings settings) {
        if (parser.hasParam("varianceEstimation")) {
            String value = parser.getString("varianceEstimation");
            VarianceEstimationMethod varianceEstimation = VarianceEstimationMethod.fromString(value);
            verify(varianceEstimation == null, DPMessages.INVALID_SETTING_IN, "", value,
                    "varianceEstimation");
            settings.setVarianceEstimation(varianceEstimation);
        }
    }

    /**
     * check the convergence criteria from parameter and verify it is valid .
     * @param parser the parameter parser
     * @param settings the setting object to store value
     */
    private static void verifyConvergenceCriteria(ParamParser parser, Settings settings) {
        if (parser.hasParam("convergCriterion")) {
            // A present but null or empty list is an error, unlike an absent parameter, which
            // leaves all criteria untouched. Repeating a value only sets the same flag again.
            List<String> values = parser.getStringList("convergCriterion");
            if (values == null || values.isEmpty()) {
                throw new ACException(DPMessages.EMPTY_VALUE, "convergCriterion");
            }
            for (String value : values) {
                ConvergenceCriteria cc = ConvergenceCriteria.fromString(value);
                // Any unrecognised entry aborts the whole parse, even when earlier entries already
                // enabled flags.
                verify(cc == null, DPMessages.INVALID_SETTING_IN, "", value,
                        "convergCriterion");
                if (cc == ConvergenceCriteria.LOGLIKELIHOOD) {
                    settings.setLogLikehoodConvergenceEnabled(true);
                }
                if (cc == ConvergenceCriteria.PARAMETER) {
                    settings.setParameterEstimatesEnabled(true);
                }
                if (cc == ConvergenceCriteria.FENCHEL) {
                    settings.setFenchelOptimalityConditionsEnabled(true);
                }
            }
        }
    }

    /**
     * check convergence for consecutive estimates.
     * @param parser the parameter paser.
     * @param settings the settings object.
     */
    private static void verifyConsecutiveEstimates(ParamParser parser, Settings settings) {
        if (parser.hasParam("consecutiveEstimates")) {
            String value = parser.getString("consecutiveEstimates");
            // Null and empty are rejected here. The converted value is stored without a further
            // check.
            if (value == null || value.isEmpty()) {
                throw new ACException(DPMessages.EMPTY_VALUE, "consecutiveEstimates");
            }
            settings.setConsecutiveEstimates(ConsecutiveEstimatesMethods.fromString(value));
        }
    }

    /**
     * check the fitAlgorithm type in parameter and verify it is valid .
     * @param parser the parameter parser
     * @param settings the setting object to store value
     */
    private static void verifyFitAlgorithm(ParamParser parser, Settings settings) {
        if (parser.hasParam("fitAlgorithm")) {
            String value = parser.getString("fitAlgorithm");
            FitAlgorithmType fitAlgorithm = FitAlgorithmType.fromString(value);
            verify(fitAlgorithm == null, DPMessages.INVALID_SETTING_IN, "", value,
                    "fitAlgorithm");
            settings.setFitAlgorithmType(fitAlgorithm);
        }
    }

    /**
     * check maxIteration from parameter and set it into settings object.
     * @param parser the parameter paser.
     * @param settings the settings object.
     */
    private static void verifyMaxIteration(ParamParser parser, Settings settings) {
        if (parser.hasParam("maxIter")) {
            settings.setMaxIteration(parser.getInt("maxIter"));
        }
    }

    /**
     * verify loglikehoodEpsilon from parameter and set it into settings object .
     * @param parser the parameter paser.
     * @param settings the settings object.
     */
    private static void verifyLogLikehoodEpsilon(ParamParser parser, Settings settings) {
        if (settings.getConvergenceChangeType() == ConvergenceChangeType.ABSOLUTE) {
            // The absolute-change default of 1e-05 is tighter than the 0.001 used otherwise. An
            // explicit "logLikelihoodEpsilon" overrides either default.
            settings.setLogLikehoodEpsilon(1e-05);
        } else {
            settings.setLogLikehoodEpsilon(0.001);
        }
        if (parser.hasParam("logLikelihoodEpsilon")) {
            settings.setLogLikehoodEpsilon(parser.getDouble("logLikelihoodEpsilon"));
        }
    }

    /**
     * verify the parameterestimates epsilon from parameter and set it into settings object .
     * @param parser the parameter paser.
     * @param settings the settings object.
     */
    private static void verifyParameterEstimatesEpsilon(ParamParser parser, Settings settings) {
        if (settings.getConvergenceChangeType() == ConvergenceChangeType.ABSOLUTE) {
            // This uses the same default pair as the log-likelihood epsilon: 1e-05 for ABSOLUTE
            // and 0.001 otherwise. "parameterEpsilon" overrides it.
            settings.setParameterEstimatesEpsilon(1e-05);
        } else {
            settings.setParameterEstimatesEpsilon(0.001);
        }
        if (parser.hasParam("parameterEpsilon")) {
            settings.setParameterEstimatesEpsilon(parser.getDouble("parameterEpsilon"));
        }
    }

    /**
     * verify the fenchelEpsilon from parameter and set it into settings object .
     * @param parser the parameter paser.
     * @param settings the settings object.
     */
    private static void verifyFenchelEpsilon(ParamParser parser, Settings settings) {
        if (parser.hasParam("fenchelEpsilon")) {
            settings.setFenchelEpsilon(parser.getDouble("fenchelEpsilon"));
        }
    }

    /**
     * verify the lagrangeMultiplierFactor from parameter and set it into settings object .
     * @param parser the parameter paser.
     * @param settings the settings object.
     */
    private static void verifyLagrangeMultiplierFactor(ParamParser parser, Settings settings) {
        if (parser.hasParam("lagrangeMultiplierFactor")) {
            settings.setLagrangeMultiplierFactor(parser.getDouble("lagrangeMultiplierFactor"));
        }
    }

    /**
     * check the turbullIntervalFactor from parameter and set it into settings object.
     * @param parser the parameter paser.
     * @param settings the settings object.
     */
    private static void verifyTurnbullIntervalFactor(ParamParser parser, Settings settings) {
        if (parser.hasParam("turnbullIntervalFactor")) {
            settings.setTurnbullIntervalFactor(parser.getDouble("turnbullIntervalFactor"));
        }
    }

    /**
     * get customerPercentileList parameter into settings object.
     * @param parser the parameter paser.
     * @param settings the settings object.
     */
    private static void verifyCustomPercentileList(ParamParser parser, Settings settings) {
        // This is read without a hasParam guard. A null or empty list leaves the Settings
        // percentile list unchanged. Each value is copied unboxed into a primitive array, for
        // example [0.25, 0.5] becomes {0.25, 0.5}.
        List<Double> percentiles = parser.getDoubleList("percentileList");
        if (percentiles != null && !percentiles.isEmpty()) {
            double[] tmp = new double[percentiles.size()];
            for (int i = 0; i < percentiles.size(); i++) {
                tmp[i] = percentiles.get(i);
            }
            settings.setCustomPercentileList(tmp);
        }
    }

    /**
     * verify significance parameter and set to setting object.
     * @param parser the parameter paser.
     * @param settings the settings object.
     */
    private static void verifySignificance(ParamParser parser, Settings settings) {
        double value = -1D;
        // This is read without a hasParam guard, so it is treated as always supplied. The check
        // excludes both ends, so 0 and 1 fail while 0.05 passes.
        value = parser.getDouble("significance");
        verify(!((value > 0) && (value < 1)), DPMessages.INVALID_SETTING_RANGE, "", value,
                "significance", "(0,1)");
        settings.setSignificance(value);
    }

    /**
     * verify resample random seed parameter and stored in settings object.
     * @param parser the parameter paser.
     * @param settings the settings object.
     */
    private static void verifyResampleRandomSeed(ParamParser parser, Settings settings) {
        int value = -1;
        if (parser.hasParam("randomSeed")) {
            value = parser.getInt("randomSeed");
            // Accepted seeds run from 1 to Integer.MAX_VALUE - 1. Zero, negative values and
            // MAX_VALUE itself are rejected. When the parameter is absent, nothing is stored.
            verify(value < 1 || value >= Integer.MAX_VALUE, DPMessages.INVALID_SETTING_RANGE, "",
                    value, "randomSeed", "(0,Integer.MAX_VALUE)");
            settings.setResampleRandomSeed(value);
        }
    }

    /**
     * verify the score time parameter and stored in settings object.
     * @param parser the parameter paser.
     * @param settings the settings object.
     * @param varList the varList object.
     */
    private static void verifyScoreTime(ParamParser parser, Settings settings, VarList varList) {
        String value = "";
        if (parser.hasParam("namePMMLTime")) {
            value = parser.getString("namePMMLTime");
            // A null value is skipped silently, but an empty string is rejected.
            if (value != null) {
                verify(value.isEmpty(), DPMessages.INVALID_FIELD, "", "namePMMLTime");
                if (varList != null) {
                    int index = varList.indexOf(value);
                    // A name that is not in the VarList passes without a measurement check and is
                    // still stored. A matching variable must be both continuous and numeric.
                    if (index >= 0) {
                        Variable var = varList.getVar(index);
                        verify(!var.isContinuous() || !var.isNumeric(), DPMessages.INVALID_MEASUREMENT,
                                "", var.getMeasureLevel().name(), "namePMMLTime");
                    }
                }
                settings.setScoreTime(value);
            }
        }
    }

    /**
     * verify maxTestPointsOfLifetable from parameter and set it into settings object .
     * @param parser the parameter paser.
     * @param settings the settings object.
     */
    private static void getTestThresholdForLifetable(ParamParser parser, Settings settings) {
        if (parser.hasParam("maxTestPointsOfLifetable")) {
            Integer value = parser.getInt("maxTestPointsOfLifetable");
            // Zero or negative values are ignored rather than rejected, so the Settings value
            // stays as it was.
            if (value>0) {
                settings.setMaxTestPointsOfLifetable(value);
            }
        }
    }

}
