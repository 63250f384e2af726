/*
 * Holds the six groups of descriptives settings and turns a mutable parameter set into one
 * consistent configuration. parseAndValidateParameters reads the basic-stats flag, parses every
 * group, checks that at least one field exists, and then runs validators. The validators switch on
 * prerequisite options or switch off target-dependent ones, write each change back into the
 * parameters (and mostly into the sub-setting fields), and emit a warning that names the cause. A
 * second parse then reloads every group from the adjusted parameters. isRunDataSummary and
 * isRunDataDescriptive read the parsed state to decide which computation passes are needed, so
 * they only give useful answers after parsing.
 */
package com.qualara.ac.descriptives.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.datetime.detect.TIDetectorSettings;
import com.qualara.ac.descriptives.base.DEMessageService;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.ac.descriptives.i18n.Messages;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Container of all settings for descriptives computation
 *
 */
public class DESettings {

    /**
     * Shared by all instances; used only for the debug trace at the start of validation and for
     * the error lines logged before an exception leaves parseAndValidateParameters.
     */
    private static Logger log = LogManager.getLogger(DESettings.class);

    /**
     * Stays false until parseAndValidateParameters reads the "onlyComputeBasicSummaryStats"
     * parameter. When true, it narrows the field count in validateFieldSettings and skips the
     * interestingness, bivariate and statistics validators, and most of the univariate one.
     */
    protected boolean isOnlyComputeBasicSummaryStats = false;

    /**
     * Field related settings.
     */
    protected FieldSettings fieldSettings = null;

    /**
     * Statistics calculation related settings.
     */
    protected StatCalcSettings statCalcSettings = null;

    /**
     * Univariate data preparation related settings.
     */
    protected UDPSettings udpSettings = null;
    
    /**
     * Bivariate data preparation related settings.
     */
    protected BDPSettings bdpSettings = null;

    /**
     * Data interestingness related settings.
     */
    protected DataInterestingnessSettings diSettings = null;

    /**
     * Date/Time Detection related settings.
     */
    protected TIDetectorSettings tidSettings = null;

    /**
     * Default constructor
     */
    public DESettings() {
        // All six groups are created here, so the getters never return null and parseParameters
        // can be called straight after construction without going through validation.
        this.fieldSettings = new FieldSettings();
        this.statCalcSettings = new StatCalcSettings();
        this.udpSettings = new UDPSettings();
        this.bdpSettings = new BDPSettings();
        this.diSettings = new DataInterestingnessSettings();
        this.tidSettings = new TIDetectorSettings();
    }
    
    /**
     * Parse all the parameters first and then validate field settings and other
     * parameter settings, adjusting dependent parameters if needed. The
     * parameters are parsed again after validation.
     * 
     * @param params
     *            parameters of various descriptive algorithms
     * @param varList
     *            variable list
     */
    public void parseAndValidateParameters(MutableParameters params, VarList varList) {

        // The sequence below is parse, validate, parse again. The first parse is needed because
        // the validators read parsed fields such as field counts and flags. The second parse is
        // needed because some validators change only the parameter and not the matching field.
        log.debug("Parse and validate all parameters");

        try {

            ParamParser parser = ParamParser.getParser(params);

            // Read before anything else because the validator selection below and
            // validateFieldSettings depend on it.
            this.isOnlyComputeBasicSummaryStats = parser
                    .getBool("onlyComputeBasicSummaryStats");

            // First pass. It fills the index lists and counts that validateFieldSettings checks
            // next.
            parseParameters(params, varList);

            // Throws when nothing is left to process, before any parameter is rewritten.
            validateFieldSettings();

            // Interestingness is validated only in full mode. In basic mode its thresholds are
            // never checked, even when the parameters enable it.
            if (!isOnlyComputeBasicSummaryStats) {
                validateDISettings(params);
            }

            // Runs in both modes. The method itself returns after the storage-type check when only
            // basic statistics are requested.
            validateUDPSettings(params);

            if (!isOnlyComputeBasicSummaryStats) {
                // Bivariate preparation is validated before statistics calculation because it may
                // switch on computeBivStatsForBDP. validateStatCalcSettings then reads that flag
                // to pick which parameter its warning names.
                validateBDPSettings(params);

                validateStatCalcSettings(params);
            }

            // Second pass. It rebuilds every group from the rewritten parameters. For example,
            // computeBivStatsForBDP=false or zeroInflationDetection=true, which are set only in
            // params, reach the sub-settings here.
            parseParameters(params, varList);

        } catch (ACException e) {
            // ACException is rethrown unchanged so its original message key is kept.
            log.error("Parsing parameters failed" + e);
            throw e;
        } catch (Exception e) {
            log.error("Parsing parameters failed" + e);
            // Any other failure, for example a runtime error inside a sub-parser, is wrapped with
            // the generic settings-error key so callers only ever see ACException from this
            // method.
            throw new ACException(e, ACMessages.SETTINGS_ERROR);
        }

    }

    /**
     * Parse descriptive parameters form the parameters and variable list
     * 
     * @param parameters
     *            parameters of various descriptive algorithms
     * @param varList
     *            variable list
     */
    public void parseParameters(Parameters parameters, VarList varList) {
        // Order matters here. udpSettings must be parsed before fieldSettings, because the field
        // parse receives the discovery-storage and trust-measure flags from the univariate
        // settings. tidSettings gets the variable list too, so it can count time fields.
        statCalcSettings.parseParameters(parameters);
        udpSettings.parseParameters(parameters);
        bdpSettings.parseParameters(parameters);
        diSettings.parseParameters(parameters);
        fieldSettings.parseParameters(parameters, varList,
                udpSettings.isDiscoveryStorageType(),
                udpSettings.isTrustMeasure());
        tidSettings.parseParameters(parameters, varList);
    }

    /**
     * Whether need to do data quality summary.
     * 
     * @return true if need, otherwise false.
     */
    public boolean isRunDataSummary() {
        // Three independent reasons are checked in turn, and once one holds the later checks are
        // skipped. For example, with no categorical fields, scale fields present, summary and
        // order statistics both off, and one time field, only the third check fires and the result
        // is true.
        boolean result = false;
        // Categorical fields alone do not trigger the summary. The string distribution summary
        // must also be on.
        if (!fieldSettings.getCatIndexList().isEmpty()
                && statCalcSettings.isComputeDistSummaryForString()) {
            result = true;
        }

        // Scale fields need summary statistics or order statistics enabled to count as a reason.
        if (!result
                && !fieldSettings.getScaIndexList().isEmpty()
                && (statCalcSettings.isComputeSummaryStats() || statCalcSettings
                        .getOrdStatSettings().isComputeOrdStat())) {
            result = true;
        }

        // Any detected time field is enough on its own, whatever the statistics flags are.
        if (!result && tidSettings.getNumOfTimeFields() > 0) {
            result = true;
        }

       
        return result;
    }

    /**
     * Whether need to do data quality descriptive computation.
     * 
     * @return true if need, otherwise false.
     */
    public boolean isRunDataDescriptive() {
        // Works the same way as isRunDataSummary: the first reason found sets the result and the
        // later checks are skipped.
        boolean result = false;
        // The accuracy level is compared to the exact literal "exact". Any other value, such as
        // "approximate", does not trigger the descriptive pass through this check.
        String ordAccurayLevel = statCalcSettings.getOrdStatSettings()
                .getAccurayLevel();

        // Exact order statistics and extreme-outlier identification only count when at least one
        // scale field is present.
        if (!fieldSettings.getScaIndexList().isEmpty()) {
            if (!result && ordAccurayLevel.equals("exact")) {
                result = true;
            }

            if (!result && statCalcSettings.isIdentifyExtremeOutliers()) {
                result = true;
            }
        }

        // A non-empty selected-field list triggers the pass no matter which statistics are on.
        if (!result && !fieldSettings.getSelectedFieldIndexList().isEmpty()) {
            result = true;
        }

        // A bivariate field pair needs bivariate statistics enabled too. For example, with no
        // scale fields, no selected fields, and a pair present but bivariate statistics off, the
        // method returns false.
        if (!result && fieldSettings.hasBivFieldPair()
                && statCalcSettings.isComputeBivStats()) {
            result = true;
        }

        return result;
    }

    // ************************************************
    // Getters
    // ************************************************

    /**
     * @return the fieldSettings
     */
    public FieldSettings getFieldSettings() {
        return fieldSettings;
    }

    /**
     * @return the statCalcSettings
     */
    public StatCalcSettings getStatCalcSettings() {
        return statCalcSettings;
    }

    /**
     * @return the univariate data preparation settings.
     */
    public UDPSettings getUdpSettings() {
        return udpSettings;
    }

    /**
     * @return the Bivariate data preparation settings.
     */
    public BDPSettings getBdpSettings() {
        return bdpSettings;
    }
    
    /**
     * @return the data interestingness related settings
     */
    public DataInterestingnessSettings getDISettings() {
        return diSettings;
    }

    /**
     * @return the tidSettings
     */
    public TIDetectorSettings getTidSettings() {
        return tidSettings;
    }

    /**
     * @return true if only the basic summary statistics are computed
     */
    public boolean isOnlyComputeBasicSummaryStats() {
        return this.isOnlyComputeBasicSummaryStats;
    }

    // ************************************************
    // Validate parameter settings
    // ************************************************

    /**
     * Validate field settings who should have at least one field
     */
    private void validateFieldSettings() {
        // In basic mode time fields are not counted. For example, 0 scale, 0 categorical and 2
        // time fields throws in basic mode but passes in full mode.
        int numFields = 0;

        if (isOnlyComputeBasicSummaryStats) {
            numFields = fieldSettings.getNumOfScaVars()
                    + fieldSettings.getNumOfCatVars();
        } else {
            numFields = fieldSettings.getNumOfCatVars()
                    + fieldSettings.getNumOfScaVars()
                    + tidSettings.getNumOfTimeFields();
        }

        // Zero is the only total that can fail here, since each count is a field total.
        if (numFields <= 0) {
            throw new ACException("No fields are specified for DE to handle",
                    ACMessages.SETTINGS_ERROR);
        }
    }

    /**
     * Validate other parameter settings of data summary and statistics
     * calculation
     * 
     * @param params
     *            parameters
     */
    private void validateStatCalcSettings(MutableParameters params) {

        // Customer fields are specified for pairwise computation
        if (fieldSettings.isCustomerPairListEmpty()) {
            // An empty customer pair list only rewrites the parameter to false and leaves the
            // parsed field as it is. A non-empty list sets both the field and the parameter to
            // true.
            params.setParameter(Parameter.makeBoolParam(
                    "computeCustomerPairs", false));
        } else {
            statCalcSettings.isComputeCustomerPairs = true;
            params.setParameter(Parameter.makeBoolParam(
                    "computeCustomerPairs", true));
        }

        // Extreme-outlier identification needs three prerequisites: an outlier method, summary
        // statistics, and order statistics. Each one that is missing is switched on and reported
        // with its own warning.
        if (statCalcSettings.isIdentifyExtremeOutliers()) {

            // "none" is replaced by the boxplot method, both in the parameter and in the
            // univariate field, so the rest of this run sees the new method.
            if (udpSettings.getOutlierDetectionMethod().equals(
                    "none")) {
                params.setParameter(Parameter.makeStringParam(
                        "outlierDetectionMethod", "boxplot"));
                udpSettings.outlierDetectionMethod = "boxplot";

                sendWarningMessage(
                        params.getParameter("outlierDetectionMethod"),
                        params.getParameter("identifyExtremeOutliers"));
            }

            if (!statCalcSettings.isComputeSummaryStats()) {
                statCalcSettings.isComputeSummaryStats = true;
                params.setParameter(Parameter.makeBoolParam(
                        "computeSummaryStats", true));

                sendWarningMessage(
                        params.getParameter("computeSummaryStats"),
                        params.getParameter("identifyExtremeOutliers"));
            }

            // Here the fallback accuracy is written to the "computeDistSummaryForNumeric"
            // parameter, while the field accuracy level is set to "approximate" directly.
            if (!statCalcSettings.getOrdStatSettings().isComputeOrdStat()) {
                params.setParameter(Parameter.makeStringParam(
                        "computeDistSummaryForNumeric",
                        "approximate"));
                statCalcSettings.ordStatSettings.accurayLevel = "approximate";

                sendWarningMessage(params
                        .getParameter("computeDistSummaryForNumeric"),
                        params.getParameter("identifyExtremeOutliers"));
            }
        }

        // Bivariate statistics without order statistics forces approximate accuracy in every case.
        // Only the warning depends on why bivariate statistics are on.
        if (statCalcSettings.isComputeBivStats()
                && !statCalcSettings.getOrdStatSettings().isComputeOrdStat()) {
            params.setParameter(Parameter.makeStringParam(
                    "computeDistSummaryForNumeric",
                    "approximate"));
            statCalcSettings.ordStatSettings.accurayLevel = "approximate";

            // The warning names the first reason that holds, in the order BDP statistics, all
            // target-input pairs, customer pairs. When none of the three holds, accuracy is still
            // adjusted but no warning is sent.
            if (statCalcSettings.isComputeBivStatsForBDP()) {
                sendWarningMessage(params
                        .getParameter("computeDistSummaryForNumeric"),
                        params.getParameter("computeBivStatsForBDP"));
            } else if (statCalcSettings.isComputeAllTargetInputPairs()) {
                sendWarningMessage(params
                        .getParameter("computeDistSummaryForNumeric"),
                        params.getParameter("computeAllTargetInputPairs"));
            } else if (statCalcSettings.isComputeCustomerPairs()) {
                sendWarningMessage(params
                        .getParameter("computeDistSummaryForNumeric"),
                        params.getParameter("computeCustomerPairs"));
            }
        }

    }

    /**
     * Validate parameters of univariate data preparation related settings
     * 
     * @param params
     *            parameters
     */
    private void validateUDPSettings(MutableParameters params) {

        // If target storage is discovery storage type, measure handling should be checked
        if (udpSettings.isDiscoveryStorageType()
                && udpSettings.getMeasureHandling().equals("none")) {

            params.setParameter(Parameter.makeStringParam(
                    "measureHandling", "conform"));
            udpSettings.measureHandling = "conform";

            sendWarningMessage(params.getParameter("measureHandling"),
                    params.getParameter("storageTypeHandling"));
        }
        
        // Every dependency below concerns full descriptives, so basic mode stops here.
        if (isOnlyComputeBasicSummaryStats) {
            return;
        }

        // *** If measure handling is not none, correlated functionality should
        // be enabled. ***

        if (!udpSettings.getMeasureHandling().equals("none")) {

            // Measure handling needs string distribution summaries, summary statistics and order
            // statistics. Each missing one is enabled and reported separately, so up to three
            // warnings can come from this one trigger.
            if (!statCalcSettings.isComputeDistSummaryForString()) {
                statCalcSettings.isComputeDistSummaryForString = true;
                params.setParameter(Parameter.makeBoolParam(
                        "computeDistSummaryForString", true));
                sendWarningMessage(
                        params.getParameter("computeDistSummaryForString"),
                        params.getParameter("measureHandling"));
            }

            if (!statCalcSettings.isComputeSummaryStats()) {
                statCalcSettings.isComputeSummaryStats = true;
                params.setParameter(Parameter.makeBoolParam(
                        "computeSummaryStats", true));
                sendWarningMessage(
                        params.getParameter("computeSummaryStats"),
                        params.getParameter("measureHandling"));
            }

            if (!statCalcSettings.getOrdStatSettings().isComputeOrdStat()) {
                // Unlike the extreme-outlier branch, the fallback accuracy here is written under
                // "customPercentilesAccuracy".
                params.setParameter(Parameter.makeStringParam(
                        "customPercentilesAccuracy",
                        "approximate"));
                statCalcSettings.ordStatSettings.accurayLevel = "approximate";

                sendWarningMessage(
                        params.getParameter("customPercentilesAccuracy"),
                        params.getParameter("measureHandling"));
            }
        }

        // *** If field role handling is not none,correlated functionality
        // should be enabled. ***

        if (!udpSettings.getFieldRoleHandling().equals("none")) {

            // Field role handling has the same three prerequisites as measure handling. If measure
            // handling already enabled them, these checks find them on and send no further
            // warnings.
            if (!statCalcSettings.isComputeDistSummaryForString()) {
                statCalcSettings.isComputeDistSummaryForString = true;
                params.setParameter(Parameter.makeBoolParam(
                        "computeDistSummaryForString", true));
                sendWarningMessage(
                        params.getParameter("computeDistSummaryForString"),
                        params.getParameter("fieldRoleHandling"));
            }

            if (!statCalcSettings.isComputeSummaryStats()) {
                statCalcSettings.isComputeSummaryStats = true;
                params.setParameter(Parameter.makeBoolParam(
                        "computeSummaryStats", true));
                sendWarningMessage(
                        params.getParameter("computeSummaryStats"),
                        params.getParameter("fieldRoleHandling"));
            }

            if (!statCalcSettings.getOrdStatSettings().isComputeOrdStat()) {
                params.setParameter(Parameter.makeStringParam(
                        "customPercentilesAccuracy",
                        "approximate"));
                statCalcSettings.ordStatSettings.accurayLevel = "approximate";

                sendWarningMessage(
                        params.getParameter("customPercentilesAccuracy"),
                        params.getParameter("fieldRoleHandling"));
            }
        }

        // Date duration and time duration each need only summary statistics. When both are on,
        // only the date warning is sent, because summary statistics are already enabled when the
        // time check runs.
        if (udpSettings.isComputeDateDuration()
                && !statCalcSettings.isComputeSummaryStats()) {

            statCalcSettings.isComputeSummaryStats = true;
            params.setParameter(Parameter.makeBoolParam(
                    "computeSummaryStats", true));
            sendWarningMessage(params.getParameter("computeSummaryStats"),
                    params.getParameter("computeDateDuration"));
        }

        if (udpSettings.isComputeTimeDuration()
                && !statCalcSettings.isComputeSummaryStats()) {

            statCalcSettings.isComputeSummaryStats = true;
            params.setParameter(Parameter.makeBoolParam(
                    "computeSummaryStats", true));
            sendWarningMessage(params.getParameter("computeSummaryStats"),
                    params.getParameter("computeTimeDuration"));
        }

        // *** If outlier detection method is not none,correlated functionality
        // should be enabled. ***

        if (udpSettings.isCountUniOutlier()
                && udpSettings.getOutlierDetectionMethod().equals(
                        "none")) {

            udpSettings.outlierDetectionMethod = "boxplot";
            params.setParameter(Parameter.makeStringParam(
                    "outlierDetectionMethod", "boxplot"));
            sendWarningMessage(
                    params.getParameter("outlierDetectionMethod"),
                    params.getParameter("countUniOutliers"));
        }

        // Any method other than "none" needs summary statistics and order statistics, whether it
        // came from the user or from the line above.
        if (!udpSettings.getOutlierDetectionMethod().equals("none")) {
            if (!statCalcSettings.isComputeSummaryStats()) {
                statCalcSettings.isComputeSummaryStats = true;
                params.setParameter(Parameter.makeBoolParam(
                        "computeSummaryStats", true));
                sendWarningMessage(
                        params.getParameter("computeSummaryStats"),
                        params.getParameter("outlierDetectionMethod"));
            }

            if (!statCalcSettings.getOrdStatSettings().isComputeOrdStat()) {
                params.setParameter(Parameter.makeStringParam(
                        "customPercentilesAccuracy",
                        "approximate"));
                statCalcSettings.ordStatSettings.accurayLevel = "approximate";

                sendWarningMessage(
                        params.getParameter("customPercentilesAccuracy"),
                        params.getParameter("outlierDetectionMethod"));
            }

        }

        // *** If trim blanks is on,correlated functionality
        // should be enabled. ***

        if (udpSettings.isTrimBlank()
                && !statCalcSettings.isComputeDistSummaryForString()) {

            statCalcSettings.isComputeDistSummaryForString = true;
            params.setParameter(Parameter.makeBoolParam(
                    "computeDistSummaryForString", true));
            sendWarningMessage(
                    params.getParameter("computeDistSummaryForString"),
                    params.getParameter("trimBlanks"));
        }

        // *** If zero inflation handling is on,correlated functionality
        // should be enabled. ***

        if (udpSettings.isZeroInflationHandling()
                && !udpSettings.isZeroInflationDetection()) {

            params.setParameter(Parameter.makeBoolParam(
                    "zeroInflationDetection", true));
            sendWarningMessage(
                    params.getParameter("zeroInflationDetection"),
                    params.getParameter("zeroInflationHandling"));
        }

        // Zero-inflation detection needs order statistics. When it is missing, approximate
        // percentile accuracy is forced just as for outlier detection.
        if (udpSettings.isZeroInflationDetection()
                && !statCalcSettings.getOrdStatSettings().isComputeOrdStat()) {
            params.setParameter(Parameter.makeStringParam(
                    "customPercentilesAccuracy",
                    "approximate"));
            statCalcSettings.ordStatSettings.accurayLevel = "approximate";

            sendWarningMessage(
                    params.getParameter("customPercentilesAccuracy"),
                    params.getParameter("zeroInflationDetection"));
        }
    }

    /**
     * Validate parameters of bivariate data preparation related settings
     * 
     * @param params
     *            parameters
     */
    private void validateBDPSettings(MutableParameters params) {

        /*
         * If target list is not specified, the target-dependent operations
         * need be turned off.
         */
        if (fieldSettings.getTargetIndexList().isEmpty()) {

            if (bdpSettings.isUseFeaSel()) {

                bdpSettings.useFeatureSelection = "none";
                params.setParameter(Parameter.makeStringParam(
                        "useFeatureSelection", "none"));

                sendWarningMessage(
                        params.getParameter("useFeatureSelection"),
                        params.getParameter("targetFieldList"));
            }

            if (bdpSettings.isUseEFBinning() && !fieldSettings.isUseBinningInUDP()) {
                bdpSettings.isUseEFBinning = false;
                params.setParameter(Parameter.makeBoolParam(
                        "useEqualFreqBinning", false));
                sendWarningMessage(
                        params.getParameter("useEqualFreqBinning"),
                        params.getParameter("targetFieldList"));
            }

            if (bdpSettings.isUseSupMerg()) {
                bdpSettings.isUseSupMerg = false;
                params.setParameter(Parameter.makeBoolParam(
                        "useSupervisedMerging", false));
                sendWarningMessage(
                        params.getParameter("useSupervisedMerging"),
                        params.getParameter("targetFieldList"));
            }

            if (bdpSettings.isUseMisValHandling()) {
                bdpSettings.isUseMisValHandling = false;
                params.setParameter(Parameter.makeBoolParam(
                        "useMissingValueHandling", false));
                sendWarningMessage(
                        params.getParameter("useMissingValueHandling"),
                        params.getParameter("targetFieldList"));
            }

            // Here only the parameter is cleared. The parsed statCalcSettings flag stays as it is
            // until the second parse.
            if (statCalcSettings.isComputeBivStatsForBDP()) {
                params.setParameter(Parameter.makeBoolParam(
                        "computeBivStatsForBDP", false));
                sendWarningMessage(
                        params.getParameter("computeBivStatsForBDP"),
                        params.getParameter("targetFieldList"));
            }
        }

        // If any targeted feature ranking operations is enable, compute
        // bivariate statistics is needed.

        if (bdpSettings.isUseFeaSel() || bdpSettings.isUseMisValHandling()
                || bdpSettings.isUseSupMerg()) {

            if (!statCalcSettings.isComputeBivStatsForBDP()) {
                statCalcSettings.isComputeBivStatsForBDP = true;

                params.setParameter(Parameter.makeBoolParam(
                        "computeBivStatsForBDP", true));
            }

            // The warning names the first enabled trigger, in the order feature selection,
            // missing-value handling, supervised merging.
            if (bdpSettings.isUseFeaSel()) {
                sendWarningMessage(
                        params.getParameter("computeBivStatsForBDP"),
                        params.getParameter("useFeatureSelection"));
            } else if (bdpSettings.isUseMisValHandling()) {
                sendWarningMessage(
                        params.getParameter("computeBivStatsForBDP"),
                        params.getParameter("useMissingValueHandling"));
            } else if (bdpSettings.isUseSupMerg()) {
                sendWarningMessage(
                        params.getParameter("computeBivStatsForBDP"),
                        params.getParameter("useSupervisedMerging"));
            }

        }

        // Equal frequency binning need custom percentiles should be enabled
        if (bdpSettings.isUseEFBinning()) {

            if (!statCalcSettings.getOrdStatSettings().isComputeOrdStat()) {
                params.setParameter(Parameter.makeStringParam(
                        "customPercentilesAccuracy",
                        "approximate"));
                statCalcSettings.ordStatSettings.accurayLevel = "approximate";

                sendWarningMessage(
                        params.getParameter("customPercentilesAccuracy"),
                        params.getParameter("useEqualFreqBinning"));
            }

            // The binning percentages and the existing order-statistic percentages are joined and
            // sorted ascending. Values are not de-duplicated, so a value present in both lists
            // appears twice.
            List<Double> percentages = bdpSettings.getPercentages4EFBinning();
            percentages
                    .addAll(statCalcSettings.getOrdStatSettings().getPercentages());
            Collections.sort(percentages);

            List<ParamValue> perctParams = new ArrayList<ParamValue>();
            for (Double perct : percentages) {
                // Stored percentages are fractions and the parameter list holds percents. For
                // example, 0.25 is written as 25.0.
                perctParams.add(new RealParamValue(perct * 100));
            }

            params.setParameter(Parameter.makeBoolParam(
                    "computeCustomPercentiles", true));
            params.setParameter(new Parameter("customPercentileList",
                    new ListParamValue(perctParams)));
            // The field keeps the merged fractional list, while the parameter holds the percent
            // values built above, so both describe the same cut points.
            statCalcSettings.ordStatSettings.percentages = percentages;

            sendWarningMessage(
                    params.getParameter("customPercentileList"),
                    params.getParameter("useEqualFreqBinning"));
        }

        // If treatMissingAsCategory is true, no need to do missing handling in
        // BDP
        if (udpSettings.isTreatMissingAsCategory()
                && bdpSettings.isUseMisValHandling()) {
            bdpSettings.isUseMisValHandling = false;
            params.setParameter(Parameter.makeBoolParam(
                    "useMissingValueHandling", false));
            sendWarningMessage(
                    params.getParameter("useMissingValueHandling"),
                    params.getParameter("treatMissingAsCategory"));
        }
    }
    
    

    /**
     * Validate data interestingness settings
     * 
     * @param params
     *            parameters
     */
    private void validateDISettings(MutableParameters params) {

        // All interestingness checks are skipped unless interestingness is needed. Any violation
        // throws the generic settings error without saying which threshold failed.
        if (diSettings.isNeedDI()) {

            // A missing significance level is rejected before the value comparison below is made.
            if (MissingValue.isMissing(diSettings.getSigLevel())) {
                throw new ACException(ACMessages.SETTINGS_ERROR);
            }

            // Only the three levels 0.10, 0.05 and 0.01 pass, and the comparison is an exact
            // double match. For example, 0.1 passes because it is the same double as 0.10, but
            // 0.050000001 throws.
            if ((Double.compare(diSettings.getSigLevel(), 0.10) != 0)
                    && (Double.compare(diSettings.getSigLevel(), 0.05) != 0)
                    && (Double.compare(diSettings.getSigLevel(), 0.01) != 0)) {
                throw new ACException(ACMessages.SETTINGS_ERROR);
            }

            // Each group below applies the same rule: both lists must be non-null and the same
            // size, and the lower bound must be strictly below the upper bound. For example, a
            // lower bound of 0.2 with an upper bound of 0.2 throws.
            List<Double> st = diSettings.getiCompleteST();
            List<Double> it = diSettings.getiCompleteST();
            double stlow = diSettings.getiCompleteSTLow();
            double stupp = diSettings.getiCompleteSTUpp();
            if (st == null || it == null || st.size() != it.size()
                    || stlow >= stupp) {
                throw new ACException(ACMessages.SETTINGS_ERROR);
            }

            // Univariate continuous outlier thresholds.
            st = diSettings.getiUniContOutliersST();
            it = diSettings.getiUniContOutliersIT();
            stlow = diSettings.getiUniContOutliersSTLow();
            stupp = diSettings.getiUniContOutliersSTUpp();
            if (st == null || it == null || st.size() != it.size()
                    || stlow >= stupp) {
                throw new ACException(ACMessages.SETTINGS_ERROR);
            }

            // Univariate continuous asymmetry thresholds.
            st = diSettings.getiUniContAsymmetryST();
            it = diSettings.getiUniContAsymmetryIT();
            stlow = diSettings.getiUniContAsymmetrySTLow();
            stupp = diSettings.getiUniContAsymmetrySTUpp();
            if (st == null || it == null || st.size() != it.size()
                    || stlow >= stupp) {
                throw new ACException(ACMessages.SETTINGS_ERROR);
            }

            // Univariate continuous peakedness thresholds.
            st = diSettings.getiUniContPeakednessST();
            it = diSettings.getiUniContPeakednessIT();
            stlow = diSettings.getiUniContPeakednessSTLow();
            stupp = diSettings.getiUniContPeakednessSTUpp();
            if (st == null || it == null || st.size() != it.size()
                    || stlow >= stupp) {
                throw new ACException(ACMessages.SETTINGS_ERROR);
            }

            // Univariate continuous distribution-shape thresholds.
            st = diSettings.getiUniContDistShapeST();
            it = diSettings.getiUniContDistShapeIT();
            stlow = diSettings.getiUniContDistShapeSTLow();
            stupp = diSettings.getiUniContDistShapeSTUpp();
            if (st == null || it == null || st.size() != it.size()
                    || stlow >= stupp) {
                throw new ACException(ACMessages.SETTINGS_ERROR);
            }

            // Univariate categorical imbalance thresholds.
            st = diSettings.getiUniCateImbalanceST();
            it = diSettings.getiUniCateImbalanceIT();
            stlow = diSettings.getiUniCateImbalanceSTLow();
            stupp = diSettings.getiUniCateImbalanceSTUpp();
            if (st == null || it == null || st.size() != it.size()
                    || stlow >= stupp) {
                throw new ACException(ACMessages.SETTINGS_ERROR);
            }

            // Univariate categorical influential-category thresholds.
            st = diSettings.getiUniCateInfluentialCategoriesST();
            it = diSettings.getiUniCateInfluentialCategoriesIT();
            stlow = diSettings.getiUniCateInfluentialCategoriesSTLow();
            stupp = diSettings.getiUniCateInfluentialCategoriesSTUpp();
            if (st == null || it == null || st.size() != it.size()
                    || stlow >= stupp) {
                throw new ACException(ACMessages.SETTINGS_ERROR);
            }
        }
    }

    // *******************************************
    // Auxiliary
    // *******************************************

    /**
     * Send warning message when an action happened
     * 
     * @param paramA
     *            parameter set reset
     * @param paramB
     *            parameter triggers action
     */
    private void sendWarningMessage(Parameter paramA, Parameter paramB) {

        // A warning is sent only when both parameters are present in the set and have values;
        // otherwise the adjustment happens silently. The message receives the changed parameter's
        // name and raw value first, then the triggering parameter's name and raw value.
        if (paramA != null && paramB != null && paramA.getValue() != null
                && paramB.getValue() != null) {

            DEMessageService.getIntance().sendWarningMessage(
                    Messages.PARAMA_SETTO_EXPECT_BECAUSE_PARAMB,
                    paramA.getName(), paramA.getValue().getRawValue(),
                    paramB.getName(), paramB.getValue().getRawValue());
        }
    }
    
}
