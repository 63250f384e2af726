/*
 * Builds a TwoStepSettings from a job's Parameters and VarList: parse fills the settings section
 * by section through one ParamParser, then validates them. Order matters, since validateVars reads
 * the feature filtering flag and category limit set earlier, validateStandardizedVars needs the
 * continuous indices set by validateVars, and validateSettings compares the distributed clustering
 * limits. Bad ranges, conflicting limits or having no usable inputs throw ACException; the
 * optional ACMessageService only receives warnings.
 */
package com.qualara.ac.cluster.twostep.settings;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.cluster.twostep.i18n.Messages;
import com.qualara.ac.cluster.twostep.model.FilteringReasons;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.math.MissingValue;

import java.util.List;

public class SettingParser
{
    private VarList varList;
    private Parameters parameters;
    private ParamParser parser;
    /**
     * May be null; warnings are sent only when it is set.
     */
    private ACMessageService msgService;

    public SettingParser(VarList varList, Parameters parameters)
    {
        // Delegates with no message service, so measurement-level warnings are skipped.
        this(varList, parameters, null);
    }
    
    public SettingParser(VarList varList, Parameters parameters, ACMessageService msgService)
    {
        this.varList = varList;
        this.parameters = parameters;
        // One parser wraps the parameters for every later read.
        this.parser = ParamParser.getParser(this.parameters);
        this.msgService = msgService;
    }
    
    public TwoStepSettings parse()
    {
        TwoStepSettings settings = new TwoStepSettings(varList);
        settings.setMsgService(this.msgService);

        parseInputDataPart(settings);
        parseCFTreePart(settings);
        parseModelEvaluationPart(settings);
        parseClusterNumPart(settings);
        parseFeatureFilterPart(settings);
        parseDsitributedClusteringPart(settings);

        // Validation runs after all sections are parsed because it reads values they set.
        validateVars(settings);
        validateStandardizedVars(settings);
        validateSettings(settings);
        return settings;
    }

    /**
     * Public, so it can also run on its own; equal values pass. Example: minSubClusters 500 with a
     * CF limit of 1000 and a matrix limit of 400 throws, because 500 exceeds 400.
     */
    public void validateSettings(TwoStepSettings settings)
    {
        if (settings.getMinSubClusters() > settings.getMaxDataPointsCFHAC() 
            || settings.getMinSubClusters() > settings.getMaxDataPointsMatrixHAC())
        {
            throw new ACException(Messages.CE_MIN_SUBCLUSTERS_ERROR);
        }
    }

    private void parseInputDataPart(TwoStepSettings settings)
    {
        // Each field index is set only when the named field is in the variable list; -1 leaves the
        // settings default.
        int analyWeight = varList.indexOf(parser
                .getString("frequencyWeightField"));
        if (analyWeight != -1)
            settings.setFrequencyWeightField(analyWeight);

        int analysisWeight = varList.indexOf(parser
                .getString("analysisWeightField"));
        if (analysisWeight != -1)
            settings.setAnalysisWeightField(analysisWeight);

        int idField = varList.indexOf(parser.getString("recordIDField"));

        if (idField != -1)
            settings.setIdentityField(idField);
    }

    private void parseCFTreePart(TwoStepSettings settings)
    {
        // Main memory is read first because both space defaults below derive from it.
        settings.setMainMem(parser.getLong(ParamTags.MAIN_MEMORY));
        settings.setDelayedSplit(parser.getBool(ParamTags.DELAYED_SPLIT));
        settings.setOutlierHandling(parser.getBool(ParamTags.OUTLIER_HANDLING));

        if (settings.isDelayedSplit())
        {
            settings.setSpace4DelayedSplit(parser
                    .getDouble(ParamTags.SPACE4DELAYED_SPLIT));
            // A non-positive size falls back to a tenth of main memory, e.g. 1000 gives 100.0.
            if (settings.getSpace4DelayedSplit() <= 0)
            {
                settings.setSpace4DelayedSplit(settings.getMainMem() / 10.0);
            }
        }
        if (settings.isOutlierHandling())
        {
            settings.setSpace4Outliers(parser.getDouble(ParamTags.SPACE4OUTLIERS));
            // Here the fallback is a fifth, e.g. 1000 gives 200.0.
            if (settings.getSpace4Outliers() <= 0)
            {
                settings.setSpace4Outliers(settings.getMainMem() / 5.0);
            }
            settings.setOutlierDef(parser.getInt(ParamTags.OUTLIER_DEF));
        }

        // The cache key is optional; without it the settings keep their own cache type. An unknown
        // value passes null through fromString.
        if (parser.hasParam(ParamTags.CACHE))
        {
            settings.setCacheType(CacheType.fromString(parser.getString(ParamTags.CACHE)));
        }
        // Unlike cache, this lookup runs unconditionally, and an unmatched string sets null.
        settings.setDistMeasure(DistMeasure.fromString(parser.getString(ParamTags.DIST_MEASURE)));

        settings.setInitThreshold(parser.getDouble(ParamTags.INIT_THRESHOLD));
        settings.setMaxEntNonLeaf(parser.getInt(ParamTags.MAX_ENT_NON_LEAF));
        settings.setMaxEntLeaf(parser.getInt(ParamTags.MAX_ENT_LEAF));
        settings.setMaxTreeHeight(parser.getInt(ParamTags.MAX_TREE_HEIGHT));
        settings.setConstantDeltaK(parser.getDouble(ParamTags.CONSTANT_DELTAK));
    }

    private void parseModelEvaluationPart(TwoStepSettings settings)
    {
        // Unmatched names store null here too.
        settings.setCriterion(Criterion.fromString(parser.getString(ParamTags.CRITERION)));
        settings.setFeatureImpoMethod(FeatureImpoMethod.fromString(parser.getString(ParamTags.FEATURE_IMPO_METHOD)));
        settings.setSigLevel(parser.getDouble(ParamTags.SIG_LEVEL));
    }

    private void parseClusterNumPart(TwoStepSettings settings)
    {
        settings.setAutoCluster(parser.getBool(ParamTags.AUTO_CLUSTERING));

        // Only the branch's own keys are read: a range for auto clustering, one fixed number
        // otherwise.
        if (settings.isAutoCluster())
        {
            settings.setAutoClusteringMethod(AutoClusteringMethod
                    .fromString(parser
                            .getString(ParamTags.AUTO_CLUSTERING_METHOD)));
            settings.setMaxClusterNum(parser.getLong(ParamTags.MAX_CLUSTER_NUM));
            settings.setMinClusterNum(parser.getLong(ParamTags.MIN_CLUSTER_NUM));
            // Equal bounds pass; e.g. min 5 with max 2 throws.
            if (settings.getMaxClusterNum() < settings.getMinClusterNum())
            {
                throw new ACException(Messages.CE_CLUSTER_RANGE_ERROR);
            }
        }
        else
        {
            long fixedClusterNum = parser.getLong(ParamTags.FIXED_CLUSTER_NUM);
            settings.setFixedClusterNum(fixedClusterNum);
        }

        settings.setClusterLabel(ClusterLabel.fromString(parser
                .getString(ParamTags.CLUSTER_LABEL)));
        // NUMBER labels leave the prefix untouched.
        if (settings.getClusterLabel() == ClusterLabel.STRING)
        {
            settings.setClusterLabelPrefix(parser
                    .getString(ParamTags.CLUSTER_LABEL_STRING));
            // A null or empty prefix defaults to cluster.
            if (settings.getClusterLabelPrefix() == null || settings.getClusterLabelPrefix().isEmpty())
            {
                settings.setClusterLabelPrefix("cluster");
            }
        }
    }

    private void parseFeatureFilterPart(TwoStepSettings settings)
    {
        settings.setFeatureFiltering(parser.getBool(ParamTags.FEATURE_FILTERING));
        settings.setAdaptiveFeatureSelection(parser
                .getBool(ParamTags.ADAPTIVE_FEATURE_SELECTION));

        // Thresholds are read only with filtering on; validateVars likewise compares the category
        // limit only then, so an unread limit is never used.
        if (settings.isFeatureFiltering())
        {
            settings.setFeatureMisPercent(parser
                    .getDouble(ParamTags.FEATURE_MIS_PERCENT));
            settings.setOneCatLargePercent(parser
                    .getDouble(ParamTags.ONE_CATEGORY_LARGE_PERCENT));
            settings.setExcludeNumCategories(parser
                    .getInt(ParamTags.EXCLUDE_NUM_CATEGORIES));
            settings.setCoefRange(parser.getDouble(ParamTags.COEF_RANGE));
        }

        // Adaptive selection is independent of filtering and reads its own two values.
        if (settings.isAdaptiveFeatureSelection())
        {
            settings.setDiscardFeatureNumber(parser.getInt(ParamTags.DISCARD_FEATURE_NUMBER));
            settings.setMinFrequency(parser.getDouble(ParamTags.MIN_FREQUENCY));            
        }
    }

    private void parseDsitributedClusteringPart(TwoStepSettings settings)
    {
        // These limits are always read; validateSettings compares the first three.
        settings.setMinSubClusters(parser.getLong(ParamTags.MIN_SUBCLUSTERS));
        settings.setMaxDataPointsCFHAC(parser.getLong(ParamTags.MAX_DATA_POINTS_CF_HAC));
        settings.setMaxDataPointsMatrixHAC(parser.getLong(ParamTags.MAX_DATA_POINTS_MATRIX_HAC));
        settings.setTopPercentOutliers(parser.getDouble(ParamTags.TOP_PERCENT_OUTLIERS));
        settings.setExtremeOutlierClusters(parser.getLong(ParamTags.EXTREME_OUTLIER_CLUSTERS));
        settings.setUseRandomSeed(parser.getBool(ParamTags.USE_RANDOM_SEED));
        // Seed precedence: explicit randomSeed when requested, else contextRandomSeed if present,
        // else no seed is set.
        if (settings.isUseRandomSeed())
        {
            settings.setRandomSeed(parser.getInt("randomSeed"));
        }
        else if (parser.hasParam(ParamTags.PARAM_CONTEXT_RANDOM_SEED))
        {
            int randomSeed = parser.getInt(ParamTags.PARAM_CONTEXT_RANDOM_SEED);
            settings.setRandomSeed(randomSeed);
        }
    }

    /**
     * Sorts input variables into continuous and categorical index lists, recording a filtering
     * reason for each rejected one. Checks run in order and the first match wins, so an
     * all-missing field is never also reported as constant. Non-input variables are skipped with
     * no reason.
     */
    private void validateVars(TwoStepSettings settings) 
    {
        int len = varList.size();
        // Sized to the variable count, the most indices either list can hold.
        IntArray contsArray = new IntArray(len);
        IntArray catsArray  = new IntArray(len);
        
        for (int i = 0; i < len; i++)
        {
            Variable var = varList.getVar(i);
            if (var.isInput())
            {
                // invalid input variable will be filtered
                if (var.isAllMissing())
                {
                    settings.addFilteringReason(var.getName(), FilteringReasons.MISSING_VALUES);
                }
                else if (var.isConstant())
                {
                    settings.addFilteringReason(var.getName(), FilteringReasons.CONSTANT_FIELD);
                }
                else if (settings.isFeatureFiltering() && var.isCategorical()
                         && var.getEncoder().getNumOfCategories() > settings.getExcludeNumCategories())
                {
                    // Reached only with filtering on and more categories than the limit, e.g. 12
                    // against a limit of 10; a field with exactly 10 is kept.
                    settings.addFilteringReason(var.getName(), FilteringReasons.MORE_CATEGORIES_TO_EXCLUDE);
                }
                else
                {
                    if (var.isContinuous())
                    {
                        contsArray.add(i);
                    }
                    else if (var.isCategorical())
                    {
                        catsArray.add(i);
                    }
                    else
                    {
                        // Inputs that are neither continuous nor categorical are filtered; the
                        // warning is sent only when a message service exists.
                        settings.addFilteringReason(var.getName(), FilteringReasons.INVALID_MEASUREMENT_LEVEL);
                        if (msgService != null)
                        {
                            msgService.sendWarningMessage(Messages.CE_VAR_WRONG_MEASURE, var.getName());
                        }
                    }
                }
            }
        } // end for each var

        // Fails when every input was filtered or no variable was marked as input.
        if (contsArray.isEmpty() && catsArray.isEmpty())
            throw new ACException(Messages.CE_NO_INPUT);
        
        // Indices are in variable list order, since the loop adds them in ascending order.
        settings.setContVarIndex(contsArray.toArray());
        settings.setCatVarIndex(catsArray.toArray());
    }

    /**
     * Keeps listed fields that validateVars accepted as continuous and whose stats have a
     * non-missing mean and standard deviation; unknown, categorical, filtered or stat-less names
     * are dropped silently. The standardize indices are set only if at least one field qualifies.
     */
    private void validateStandardizedVars(TwoStepSettings settings)
    {
        if (parser.hasParam(ParamTags.STANDARDIZE_FIELD_LIST))
        {
            List<String> fields = parser.getStringList(ParamTags.STANDARDIZE_FIELD_LIST);
            IntArray varsArray = new IntArray(fields.size());
            int[] contVarIndex = settings.getContVarIndex();
            for (String field : fields) {
                int pos = varList.indexOf( field );
                // pos >= 0 means the name exists; the second check restricts the list to kept
                // continuous inputs, which the ContinuousStats cast below relies on.
                if (pos >= 0 && ArrayUtils.indexOf( contVarIndex, pos) >= 0) {
                    Variable var = varList.getVar(pos);
                    ContinuousStats stats = (ContinuousStats)var.getStats();
                    // A null stats object or a missing mean or standard deviation excludes the
                    // field.
                    if (stats != null && (!MissingValue.isMissing(stats.getMean()) 
                            && !MissingValue.isMissing(stats.getStdDev()))) {
                        varsArray.add( pos );
                    }
                }
            }
            if (varsArray.size() > 0) {
                settings.setStandardizeVarIndex( varsArray.toArray() );
            }
            
        }
    }
    
}
