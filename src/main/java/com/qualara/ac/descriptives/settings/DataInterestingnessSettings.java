/*
 * Holds the switches, weights and threshold lists that decide which data-interestingness measures
 * run and how their values are scored. Each measure is grouped under one of five blocks (scale
 * univariate, categorical univariate, and categorical, scale and mixed bivariate) and has an
 * on/off flag and a weight; most also have a cut-point list (ST), its second and third entries
 * copied into separate Low and Upp fields, and a list of matching scores (IT). The constructor
 * fills every field with defaults. A later call to parseParameters replaces them from the
 * parameters: first the effect settings and significance level, then the master
 * "dataInterestingness" switch, then each block in turn, or, when the switch is off, every measure
 * flag is cleared. Callers then read the results only through the getters.
 */
package com.qualara.ac.descriptives.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DataInterestingnessSettings {
    /**
     * Only parseParameters uses this logger, for a single trace message on entry.
     */
    private static final Logger log = LogManager.getLogger(DataInterestingnessSettings.class);
    /**
     * Created here so it is never null; parseParameters asks it to parse the same parameters
     * before anything else and then copies its significance level into sigLevel.
     */
    protected EffectSettings effectSettings = new EffectSettings();

    /**
     * The 0.05 default holds only until parseParameters runs. That call always overwrites it from
     * effectSettings, even when dataInterestingness turns out to be false.
     */
    protected double sigLevel = 0.05d;
    /**
     * Starts true so a fresh instance reports every default-enabled measure as active.
     * parseParameters sets it from the "dataInterestingness" parameter, and callers read it
     * through isNeedDI.
     */
    protected boolean isInteresting = true;

    /**
     * Default 1. Only parseCommonParameters replaces it, and that method runs only when
     * dataInterestingness is true, so with the switch off this keeps 1.
     */
    protected int iInfluentialDisplayStrategyN = 1;

    // Start Common
    protected List<Integer> iDQRange = new ArrayList<Integer>();
    /**
     * Default 10. Like iDQRange, it is replaced only by parseCommonParameters.
     */
    protected int iDQCeiling;
    /**
     * Ascending cut points for the shared completeness score. The constructor default is [0.0,
     * 0.3, 0.7, 1.0].
     */
    protected List<Double> iCompleteST;
    /**
     * iCompleteSTLow and iCompleteSTUpp are plain copies of iCompleteST.get(1) and get(2), made at
     * the moment the list is assigned. If the list is changed later without these being
     * reassigned, they go stale.
     */
    protected double iCompleteSTLow;
    protected double iCompleteSTUpp;
    /**
     * Scores that pair with iCompleteST. In every default set here the IT list has as many entries
     * as its ST list, e.g. four scores for four cut points.
     */
    protected List<Double> iCompleteIT;
    /**
     * A single missing-pattern cut-point list shared by every bivariate group. Each group has its
     * own flag and weight for missing patterns, but no lists of its own, so changing this list
     * affects all three groups.
     */
    protected List<Double> iBiMissingPatternsST;
    protected double iBiMissingPatternsSTLow;
    protected double iBiMissingPatternsSTUpp;
    protected List<Double> iBiMissingPatternsIT;
    /**
     * Default 0.95, read in parseCommonParameters. Nothing in this class uses it apart from the
     * getter.
     */
    protected double iBiMissingPatternsCI;
    /**
     * Default 5.0. Like the CI value, it is set only from the constructor or from
     * parseCommonParameters.
     */
    protected double iBiMissingPatternsFT;
    // End Common

    // Start Scale univariate
    protected boolean isIUniContCompleteFlag;
    /**
     * The completeness measures carry only a flag and a weight. Their thresholds come from the
     * shared iCompleteST and iCompleteIT lists in the common block.
     */
    protected double iUniContCompleteWeight;

    /**
     * The field is spelled "Outlier", but parseScaUniParameters reads it from the key
     * "IUniContOutliersFlag". Its getter is isIUniContOutlierFlag.
     */
    protected boolean isIUniContOutlierFlag;
    protected double iUniContOutlierWeight;
    /**
     * The default list ends at Double.POSITIVE_INFINITY instead of 1.0, so the last band has no
     * upper limit.
     */
    protected List<Double> iUniContOutliersST;
    protected double iUniContOutliersSTLow;
    protected double iUniContOutliersSTUpp;
    protected List<Double> iUniContOutliersIT;

    /**
     * Asymmetry, peakedness and distribution shape each follow the same pattern of flag, weight,
     * ST, Low, Upp and IT, and all of them are read unconditionally in parseScaUniParameters.
     */
    protected boolean isIUniContAsymmetryFlag;
    protected double iUniContAsymmetryWeight;
    protected List<Double> iUniContAsymmetryST;
    protected double iUniContAsymmetrySTLow;
    protected double iUniContAsymmetrySTUpp;
    protected List<Double> iUniContAsymmetryIT;

    protected boolean isIUniContPeakednessFlag;
    protected double iUniContPeakednessWeight;
    protected List<Double> iUniContPeakednessST;
    protected double iUniContPeakednessSTLow;
    protected double iUniContPeakednessSTUpp;
    protected List<Double> iUniContPeakednessIT;

    protected boolean isIUniContDistShapeFlag;
    protected double iUniContDistShapeWeight;
    protected List<Double> iUniContDistShapeST;
    protected double iUniContDistShapeSTLow;
    protected double iUniContDistShapeSTUpp;
    protected List<Double> iUniContDistShapeIT;

    // End Scale univariate

    // Start Categorical univariate
    protected boolean isIUniCateCompleteFlag;
    /**
     * Weight for categorical univariate completeness. Like the scale version, it has no threshold
     * lists of its own.
     */
    protected double iUniCateCompleteWeight;

    /**
     * By default this categorical univariate measure is enabled with weight 1.0 and cut points
     * [0.0, 0.2, 0.6, 1.0].
     */
    protected boolean isIUniCateInfluentialCategoriesFlag;
    protected double iUniCateInfluentialCategoriesWeight;
    protected List<Double> iUniCateInfluentialCategoriesST;
    protected double iUniCateInfluentialCategoriesSTLow;
    protected double iUniCateInfluentialCategoriesSTUpp;
    protected List<Double> iUniCateInfluentialCategoriesIT;

    /**
     * Imbalance uses the same default lists as influential categories, but the two are kept in
     * separate list objects.
     */
    protected boolean isIUniCateImbalanceFlag;
    protected double iUniCateImbalanceWeight;
    protected List<Double> iUniCateImbalanceST;
    protected double iUniCateImbalanceSTLow;
    protected double iUniCateImbalanceSTUpp;
    protected List<Double> iUniCateImbalanceIT;

    // End Categorical univariate

    // Start Categorical bivariate
    protected boolean isIBiCateCompleteFlag;
    /**
     * The categorical bivariate block starts disabled for completeness. Its weight is read from
     * parameters only when the flag parses as true.
     */
    protected double iBiCateCompleteWeight;

    protected boolean isIBiCateAssociationFlag;
    protected double iBiCateAssociationWeight;
    protected List<Double> iBiCateAssociationST;
    protected double iBiCateAssociationSTLow;
    protected double iBiCateAssociationSTUpp;
    protected List<Double> iBiCateAssociationIT;

    protected boolean isIBiCateMissingPatternsFlag;
    /**
     * Flag and weight only. The cut points come from the shared iBiMissingPatternsST and IT lists.
     */
    protected double iBiCateMissingPatternsWeight;

    protected boolean isIBiCateInfluentialGroupsFlag;
    protected double iBiCateInfluentialGroupsWeight;
    protected List<Double> iBiCateInfluentialGroupsST;
    protected double iBiCateInfluentialGroupsSTLow;
    protected double iBiCateInfluentialGroupsSTUpp;
    protected List<Double> iBiCateInfluentialGroupsIT;

    protected boolean isIBiCateMonotonicityFlag;
    protected double iBiCateMonotonicityWeight;
    protected List<Double> iBiCateMonotonicityST;
    protected double iBiCateMonotonicitySTLow;
    protected double iBiCateMonotonicitySTUpp;
    protected List<Double> iBiCateMonotonicityIT;

    /**
     * Rater agreement is off by default, although its lists [0.0, 0.3, 0.7, 1.0] are still filled
     * so the getters never return null.
     */
    protected boolean isIBiCateRaterFlag;
    protected double iBiCateRaterWeight;
    protected List<Double> iBiCateRaterST;
    protected double iBiCateRaterSTLow;
    protected double iBiCateRaterSTUpp;
    protected List<Double> iBiCateRaterIT;

    /**
     * This measure's default lists have five entries rather than four (see the constructor). Low
     * and Upp still read indices 1 and 2.
     */
    protected boolean isIBiCateInfluentialCategoriesFlag;
    protected double iBiCateInfluentialCategoriesWeight;
    protected List<Double> iBiCateInfluentialCategoriesST;
    protected double iBiCateInfluentialCategoriesSTLow;
    protected double iBiCateInfluentialCategoriesSTUpp;
    protected List<Double> iBiCateInfluentialCategoriesIT;
    // End Categorical bivariate

    // Start Scale bivariate
    protected boolean isIBiContCompleteFlag;
    /**
     * The scale bivariate completeness weight keeps 1.0 unless the flag parses as true; see
     * parseScaBivParameters.
     */
    protected double iBiContCompleteWeight;

    protected boolean isIBiContMissingPatternsFlag;
    protected double iBiContMissingPatternsWeight;

    protected boolean isIBiContAssociationFlag;
    protected double iBiContAssociationWeight;
    protected List<Double> iBiContAssociationST;
    protected double iBiContAssociationSTLow;
    protected double iBiContAssociationSTUpp;
    protected List<Double> iBiContAssociationIT;

    protected boolean isIBiContOutliersFlag;
    protected double iBiContOutliersWeight;
    protected List<Double> iBiContOutliersST;
    protected double iBiContOutliersSTLow;
    protected double iBiContOutliersSTUpp;
    protected List<Double> iBiContOutliersIT;
    /**
     * A value separate from the ST list, read only when the bivariate outlier flag is on. Its
     * default of 3.0 equals iBiContOutliersSTUpp, but the two fields are set independently.
     */
    protected double iBiContOutliersThreshold;


    /**
     * The means-comparison cut points default to [0.0, 0.2, 0.6, +infinity], so values above 0.6
     * all fall in the top band.
     */
    protected boolean isIBiContMeansComparisonFlag;
    protected double iBiContMeansComparisonWeight;
    protected List<Double> iBiContMeansComparisonST;
    protected double iBiContMeansComparisonSTLow;
    protected double iBiContMeansComparisonSTUpp;
    protected List<Double> iBiContMeansComparisonIT;

    // End Scale bivariate

    // Start mixed bivariate
    protected boolean isIBiMixedCompleteFlag;
    /**
     * Mixed bivariate completeness is disabled by default, the same as in the other two bivariate
     * blocks.
     */
    protected double iBiMixedCompleteWeight;

    protected boolean isIBiMixedMissingPatternsFlag;
    protected double iBiMixedMissingPatternsWeight;

    protected boolean isIBiMixedAssociationFlag;
    /**
     * Mixed association uses the same defaults as scale association: [0.0, 0.04, 0.36, 1.0], with
     * Low 0.04 and Upp 0.36.
     */
    protected double iBiMixedAssociationWeight;
    protected List<Double> iBiMixedAssociationST;
    protected double iBiMixedAssociationSTLow;
    protected double iBiMixedAssociationSTUpp;
    protected List<Double> iBiMixedAssociationIT;

    protected boolean isIBiMixedLinearityFlag;
    protected double iBiMixedLinearityWeight;
    protected List<Double> iBiMixedLinearityST;
    protected double iBiMixedLinearitySTLow;
    protected double iBiMixedLinearitySTUpp;
    protected List<Double> iBiMixedLinearityIT;

    /**
     * The unusual-category mean and variance measures are both disabled by default. Their cut
     * points are [0.0, 2.0, 3.0, +infinity].
     */
    protected boolean isIBiMixedUnusualCateMeanFlag;
    protected double iBiMixedUnusualCateMeanWeight;
    protected List<Double> iBiMixedUnusualCateMeanST;
    protected double iBiMixedUnusualCateMeanSTLow;
    protected double iBiMixedUnusualCateMeanSTUpp;
    protected List<Double> iBiMixedUnusualCateMeanIT;

    protected boolean isIBiMixedUnusualCateVarFlag;
    protected double iBiMixedUnusualCateVarWeight;
    protected List<Double> iBiMixedUnusualCateVarST;
    protected double iBiMixedUnusualCateVarSTLow;
    protected double iBiMixedUnusualCateVarSTUpp;
    protected List<Double> iBiMixedUnusualCateVarIT;
    // End mixed bivariate


    public DataInterestingnessSettings () {
        // The constructor gives every field a usable value, so an instance can be read before
        // parseParameters runs or after a partial parse. iDQRange starts as [3, 30].
        iDQRange.add(3);
        iDQRange.add(30);

        // Default ceiling of 10, kept until parseCommonParameters reads "IDQCeiling".
        iDQCeiling = 10;

        // Each ST default is written out in ascending order. The matching Low and Upp lines that
        // follow copy its second and third entries by hand, so editing one without the other
        // breaks that pairing.
        iCompleteST = new ArrayList<Double>();
        iCompleteST.add(0.0d);
        iCompleteST.add(0.3d);
        iCompleteST.add(0.7d);
        iCompleteST.add(1.0d);

        // These are the same values as iCompleteST.get(1) and get(2): 0.3 and 0.7.
        iCompleteSTLow = 0.3d;
        iCompleteSTUpp = 0.7d;

        // The default scores 0.0, 0.33, 0.67 and 1.0 are shared by every measure except bivariate
        // categorical influential categories.
        iCompleteIT = new ArrayList<Double>();
        iCompleteIT.add(0.0d);
        iCompleteIT.add(0.33d);
        iCompleteIT.add(0.67d);
        iCompleteIT.add(1.0d);

        // The shared missing-pattern cut points [0.0, 0.2, 0.6, 1.0] give Low 0.2 and Upp 0.6.
        iBiMissingPatternsST = new ArrayList<Double>();
        iBiMissingPatternsST.add(0.0d);
        iBiMissingPatternsST.add(0.2d);
        iBiMissingPatternsST.add(0.6d);
        iBiMissingPatternsST.add(1.0d);

        iBiMissingPatternsSTLow = 0.2d;
        iBiMissingPatternsSTUpp = 0.6d;

        iBiMissingPatternsIT = new ArrayList<Double>();
        iBiMissingPatternsIT.add(0.0d);
        iBiMissingPatternsIT.add(0.33d);
        iBiMissingPatternsIT.add(0.67d);
        iBiMissingPatternsIT.add(1.0d);

        // Defaults of 0.95 and 5.0, set only here or in parseCommonParameters.
        iBiMissingPatternsCI = 0.95d;
        iBiMissingPatternsFT = 5.0d;

        // Every scale univariate measure starts enabled with weight 1.0.
        isIUniContCompleteFlag = true;
        iUniContCompleteWeight = 1.0d;

        isIUniContOutlierFlag = true;
        iUniContOutlierWeight = 1.0d;
        iUniContOutliersST = new ArrayList<Double>();
        iUniContOutliersST.add(0.0d);
        iUniContOutliersST.add(0.5d);
        iUniContOutliersST.add(2.0d);
        // POSITIVE_INFINITY closes the top band for values that can exceed 2.0. A measured value
        // of 5.0 still falls between the entries at indices 2 and 3.
        iUniContOutliersST.add(Double.POSITIVE_INFINITY);
        iUniContOutliersSTLow = 0.5d;
        iUniContOutliersSTUpp = 2.0d;
        iUniContOutliersIT = new ArrayList<Double>();
        iUniContOutliersIT.add(0.0d);
        iUniContOutliersIT.add(0.33d);
        iUniContOutliersIT.add(0.67d);
        iUniContOutliersIT.add(1.0d);

        // Asymmetry cut points 0, 2 and 4 give Low 2.0 and Upp 4.0.
        isIUniContAsymmetryFlag = true;
        iUniContAsymmetryWeight = 1.0d;
        iUniContAsymmetryST = new ArrayList<Double>();
        iUniContAsymmetryST.add(0.0d);
        iUniContAsymmetryST.add(2.0d);
        iUniContAsymmetryST.add(4.0d);
        iUniContAsymmetryST.add(Double.POSITIVE_INFINITY);
        iUniContAsymmetrySTLow = 2.0d;
        iUniContAsymmetrySTUpp = 4.0d;
        iUniContAsymmetryIT = new ArrayList<Double>();
        iUniContAsymmetryIT.add(0.0d);
        iUniContAsymmetryIT.add(0.33d);
        iUniContAsymmetryIT.add(0.67d);
        iUniContAsymmetryIT.add(1.0d);

        isIUniContPeakednessFlag = true;
        iUniContPeakednessWeight = 1.0d;
        iUniContPeakednessST = new ArrayList<Double>();
        iUniContPeakednessST.add(0.0d);
        iUniContPeakednessST.add(2.0d);
        iUniContPeakednessST.add(4.0d);
        iUniContPeakednessST.add(Double.POSITIVE_INFINITY);
        // The Low and Upp values written as 2d and 4d equal the 2.0 and 4.0 in the list above.
        iUniContPeakednessSTLow = 2d;
        iUniContPeakednessSTUpp = 4d;
        iUniContPeakednessIT = new ArrayList<Double>();
        iUniContPeakednessIT.add(0.0d);
        iUniContPeakednessIT.add(0.33d);
        iUniContPeakednessIT.add(0.67d);
        iUniContPeakednessIT.add(1.0d);

        isIUniContDistShapeFlag = true;
        iUniContDistShapeWeight = 1.0d;
        // Distribution shape uses small cut points, 0.04 and 0.13, with an unbounded top band.
        iUniContDistShapeST = new ArrayList<Double>();
        iUniContDistShapeST.add(0.0d);
        iUniContDistShapeST.add(0.04d);
        iUniContDistShapeST.add(0.13d);
        iUniContDistShapeST.add(Double.POSITIVE_INFINITY);
        iUniContDistShapeSTLow = 0.04d;
        iUniContDistShapeSTUpp = 0.13d;
        iUniContDistShapeIT = new ArrayList<Double>();
        iUniContDistShapeIT.add(0.0d);
        iUniContDistShapeIT.add(0.33d);
        iUniContDistShapeIT.add(0.67d);
        iUniContDistShapeIT.add(1.0d);

        // Every categorical univariate measure starts enabled with weight 1.0.
        isIUniCateCompleteFlag = true;
        iUniCateCompleteWeight = 1.0d;

        isIUniCateInfluentialCategoriesFlag = true;
        iUniCateInfluentialCategoriesWeight = 1.0d;
        // Cut points [0.0, 0.2, 0.6, 1.0] give Low 0.2 and Upp 0.6.
        iUniCateInfluentialCategoriesST = new ArrayList<Double>();
        iUniCateInfluentialCategoriesST.add(0.0d);
        iUniCateInfluentialCategoriesST.add(0.2d);
        iUniCateInfluentialCategoriesST.add(0.6d);
        iUniCateInfluentialCategoriesST.add(1.0d);
        iUniCateInfluentialCategoriesSTLow = 0.2d;
        iUniCateInfluentialCategoriesSTUpp = 0.6d;
        iUniCateInfluentialCategoriesIT = new ArrayList<Double>();
        iUniCateInfluentialCategoriesIT.add(0.0d);
        iUniCateInfluentialCategoriesIT.add(0.33d);
        iUniCateInfluentialCategoriesIT.add(0.67d);
        iUniCateInfluentialCategoriesIT.add(1.0d);

        isIUniCateImbalanceFlag = true;
        iUniCateImbalanceWeight = 1.0d;
        // The same values as the influential-categories list, but a new ArrayList, so changing one
        // does not change the other.
        iUniCateImbalanceST = new ArrayList<Double>();
        iUniCateImbalanceST.add(0.0d);
        iUniCateImbalanceST.add(0.2d);
        iUniCateImbalanceST.add(0.6d);
        iUniCateImbalanceST.add(1.0d);
        iUniCateImbalanceSTLow = 0.2d;
        iUniCateImbalanceSTUpp = 0.6d;
        iUniCateImbalanceIT = new ArrayList<Double>();
        iUniCateImbalanceIT.add(0.0d);
        iUniCateImbalanceIT.add(0.33d);
        iUniCateImbalanceIT.add(0.67d);
        iUniCateImbalanceIT.add(1.0d);

        // Categorical bivariate completeness starts disabled. Its weight is still set so the
        // getter returns 1.0.
        isIBiCateCompleteFlag = false;
        iBiCateCompleteWeight = 1.0d;

        // Association is enabled with cut points 0.2 and 0.6 as Low and Upp.
        isIBiCateAssociationFlag = true;
        iBiCateAssociationWeight = 1.0d;
        iBiCateAssociationST = new ArrayList<Double>();
        iBiCateAssociationST.add(0.0d);
        iBiCateAssociationST.add(0.2d);
        iBiCateAssociationST.add(0.6d);
        iBiCateAssociationST.add(1.0d);
        iBiCateAssociationSTLow = 0.2d;
        iBiCateAssociationSTUpp = 0.6d;
        iBiCateAssociationIT = new ArrayList<Double>();
        iBiCateAssociationIT.add(0.0d);
        iBiCateAssociationIT.add(0.33d);
        iBiCateAssociationIT.add(0.67d);
        iBiCateAssociationIT.add(1.0d);

        // Missing patterns starts disabled. When enabled, it uses the shared iBiMissingPatterns
        // lists.
        isIBiCateMissingPatternsFlag = false;
        iBiCateMissingPatternsWeight = 1.0d;

        // Influential groups starts enabled, with the same [0.0, 0.2, 0.6, 1.0] cut points.
        isIBiCateInfluentialGroupsFlag = true;
        iBiCateInfluentialGroupsWeight = 1.0d;
        iBiCateInfluentialGroupsST = new ArrayList<Double>();
        iBiCateInfluentialGroupsST.add(0.0d);
        iBiCateInfluentialGroupsST.add(0.2d);
        iBiCateInfluentialGroupsST.add(0.6d);
        iBiCateInfluentialGroupsST.add(1.0d);
        iBiCateInfluentialGroupsSTLow = 0.2d;
        iBiCateInfluentialGroupsSTUpp = 0.6d;
        iBiCateInfluentialGroupsIT = new ArrayList<Double>();
        iBiCateInfluentialGroupsIT.add(0.0d);
        iBiCateInfluentialGroupsIT.add(0.33d);
        iBiCateInfluentialGroupsIT.add(0.67d);
        iBiCateInfluentialGroupsIT.add(1.0d);

        // Monotonicity uses cut points 0.4 and 0.7 as Low and Upp.
        isIBiCateMonotonicityFlag = true;
        iBiCateMonotonicityWeight = 1.0d;
        iBiCateMonotonicityST = new ArrayList<Double>();
        iBiCateMonotonicityST.add(0.0d);
        iBiCateMonotonicityST.add(0.4d);
        iBiCateMonotonicityST.add(0.7d);
        iBiCateMonotonicityST.add(1.0d);
        iBiCateMonotonicitySTLow = 0.4d;
        iBiCateMonotonicitySTUpp = 0.7d;
        iBiCateMonotonicityIT = new ArrayList<Double>();
        iBiCateMonotonicityIT.add(0.0d);
        iBiCateMonotonicityIT.add(0.33d);
        iBiCateMonotonicityIT.add(0.67d);
        iBiCateMonotonicityIT.add(1.0d);

        // Rater starts disabled, but its lists are filled as for an enabled measure.
        isIBiCateRaterFlag = false;
        iBiCateRaterWeight = 1.0d;
        iBiCateRaterST = new ArrayList<Double>();
        iBiCateRaterST.add(0.0d);
        iBiCateRaterST.add(0.3d);
        iBiCateRaterST.add(0.7d);
        iBiCateRaterST.add(1.0d);
        iBiCateRaterSTLow = 0.3d;
        iBiCateRaterSTUpp = 0.7d;
        iBiCateRaterIT = new ArrayList<Double>();
        iBiCateRaterIT.add(0.0d);
        iBiCateRaterIT.add(0.33d);
        iBiCateRaterIT.add(0.67d);
        iBiCateRaterIT.add(1.0d);

        // Starts disabled. The lists below hold five entries each.
        isIBiCateInfluentialCategoriesFlag = false;
        iBiCateInfluentialCategoriesWeight = 1.0d;
        iBiCateInfluentialCategoriesST = new ArrayList<Double>();
        iBiCateInfluentialCategoriesST.add(0.0d);
        iBiCateInfluentialCategoriesST.add(0.2d);
        iBiCateInfluentialCategoriesST.add(0.6d);
        iBiCateInfluentialCategoriesST.add(1.0d);
        // An extra band above 1.0 up to infinity. Low and Upp remain indices 1 and 2, so 0.2 and
        // 0.6.
        iBiCateInfluentialCategoriesST.add(Double.POSITIVE_INFINITY);
        iBiCateInfluentialCategoriesSTLow = 0.2d;
        iBiCateInfluentialCategoriesSTUpp = 0.6d;
        iBiCateInfluentialCategoriesIT = new ArrayList<Double>();
        iBiCateInfluentialCategoriesIT.add(0.0d);
        iBiCateInfluentialCategoriesIT.add(0.33d);
        iBiCateInfluentialCategoriesIT.add(0.67d);
        iBiCateInfluentialCategoriesIT.add(1.0d);
        // The fifth score repeats 1.0, so the band above 1.0 scores the same as the band ending at
        // 1.0.
        iBiCateInfluentialCategoriesIT.add(1.0d);

        // Scale bivariate completeness and missing patterns both start disabled with weight 1.0.
        isIBiContCompleteFlag = false;
        iBiContCompleteWeight = 1.0d;

        isIBiContMissingPatternsFlag = false;
        iBiContMissingPatternsWeight = 1.0d;

        // Scale association cut points are 0.04 and 0.36.
        isIBiContAssociationFlag = true;
        iBiContAssociationWeight = 1.0d;
        iBiContAssociationST = new ArrayList<Double>();
        iBiContAssociationST.add(0.0d);
        iBiContAssociationST.add(0.04d);
        iBiContAssociationST.add(0.36d);
        iBiContAssociationST.add(1.0d);
        iBiContAssociationSTLow = 0.04d;
        iBiContAssociationSTUpp = 0.36d;
        iBiContAssociationIT = new ArrayList<Double>();
        iBiContAssociationIT.add(0.0d);
        iBiContAssociationIT.add(0.33d);
        iBiContAssociationIT.add(0.67d);
        iBiContAssociationIT.add(1.0d);

        // Scale bivariate outliers starts enabled, with cut points 2 and 3 and an unbounded top
        // band.
        isIBiContOutliersFlag = true;
        iBiContOutliersWeight = 1.0d;
        iBiContOutliersST = new ArrayList<Double>();
        iBiContOutliersST.add(0.0d);
        iBiContOutliersST.add(2.0d);
        iBiContOutliersST.add(3.0d);
        iBiContOutliersST.add(Double.POSITIVE_INFINITY);
        iBiContOutliersSTLow = 2d;
        iBiContOutliersSTUpp = 3d;
        iBiContOutliersIT = new ArrayList<Double>();
        iBiContOutliersIT.add(0.0d);
        iBiContOutliersIT.add(0.33d);
        iBiContOutliersIT.add(0.67d);
        iBiContOutliersIT.add(1.0d);
        // Default 3.0. It is replaced only when "IBiContOutliersFlag" parses as true.
        iBiContOutliersThreshold = 3d;


        // Means comparison starts enabled, with cut points 0.2 and 0.6 and an infinite top.
        isIBiContMeansComparisonFlag = true;
        iBiContMeansComparisonWeight = 1.0d;
        iBiContMeansComparisonST = new ArrayList<Double>();
        iBiContMeansComparisonST.add(0.0d);
        iBiContMeansComparisonST.add(0.2d);
        iBiContMeansComparisonST.add(0.6d);
        iBiContMeansComparisonST.add(Double.POSITIVE_INFINITY);
        iBiContMeansComparisonSTLow = 0.2d;
        iBiContMeansComparisonSTUpp = 0.6d;
        iBiContMeansComparisonIT = new ArrayList<Double>();
        iBiContMeansComparisonIT.add(0.0d);
        iBiContMeansComparisonIT.add(0.33d);
        iBiContMeansComparisonIT.add(0.67d);
        iBiContMeansComparisonIT.add(1.0d);

        // Mixed bivariate completeness and missing patterns both start disabled.
        isIBiMixedCompleteFlag = false;
        iBiMixedCompleteWeight = 1.0d;

        isIBiMixedMissingPatternsFlag = false;
        iBiMixedMissingPatternsWeight = 1.0d;

        // Mixed association starts enabled with the same lists as scale association.
        isIBiMixedAssociationFlag = true;
        iBiMixedAssociationWeight = 1.0d;
        iBiMixedAssociationST = new ArrayList<Double>();
        iBiMixedAssociationST.add(0.0d);
        iBiMixedAssociationST.add(0.04d);
        iBiMixedAssociationST.add(0.36d);
        iBiMixedAssociationST.add(1.0d);
        iBiMixedAssociationSTLow = 0.04d;
        iBiMixedAssociationSTUpp = 0.36d;
        iBiMixedAssociationIT = new ArrayList<Double>();
        iBiMixedAssociationIT.add(0.0d);
        iBiMixedAssociationIT.add(0.33d);
        iBiMixedAssociationIT.add(0.67d);
        iBiMixedAssociationIT.add(1.0d);

        // Linearity starts disabled, with cut points 0.2 and 0.6.
        isIBiMixedLinearityFlag = false;
        iBiMixedLinearityWeight = 1.0d;
        iBiMixedLinearityST = new ArrayList<Double>();
        iBiMixedLinearityST.add(0.0d);
        iBiMixedLinearityST.add(0.2d);
        iBiMixedLinearityST.add(0.6d);
        iBiMixedLinearityST.add(1.0d);
        iBiMixedLinearitySTLow = 0.2d;
        iBiMixedLinearitySTUpp = 0.6d;
        iBiMixedLinearityIT = new ArrayList<Double>();
        iBiMixedLinearityIT.add(0.0d);
        iBiMixedLinearityIT.add(0.33d);
        iBiMixedLinearityIT.add(0.67d);
        iBiMixedLinearityIT.add(1.0d);

        // The unusual-category mean and variance measures start disabled, both with cut points 2.0
        // and 3.0.
        isIBiMixedUnusualCateMeanFlag = false;
        iBiMixedUnusualCateMeanWeight = 1.0d;
        iBiMixedUnusualCateMeanST = new ArrayList<Double>();
        iBiMixedUnusualCateMeanST.add(0.0d);
        iBiMixedUnusualCateMeanST.add(2.0d);
        iBiMixedUnusualCateMeanST.add(3.0d);
        iBiMixedUnusualCateMeanST.add(Double.POSITIVE_INFINITY);
        iBiMixedUnusualCateMeanSTLow = 2.0d;
        iBiMixedUnusualCateMeanSTUpp = 3.0d;
        iBiMixedUnusualCateMeanIT = new ArrayList<Double>();
        iBiMixedUnusualCateMeanIT.add(0.0d);
        iBiMixedUnusualCateMeanIT.add(0.33d);
        iBiMixedUnusualCateMeanIT.add(0.67d);
        iBiMixedUnusualCateMeanIT.add(1.0d);

        isIBiMixedUnusualCateVarFlag = false;
        iBiMixedUnusualCateVarWeight = 1.0d;
        iBiMixedUnusualCateVarST = new ArrayList<Double>();
        iBiMixedUnusualCateVarST.add(0.0d);
        iBiMixedUnusualCateVarST.add(2.0d);
        iBiMixedUnusualCateVarST.add(3.0d);
        iBiMixedUnusualCateVarST.add(Double.POSITIVE_INFINITY);
        iBiMixedUnusualCateVarSTLow = 2.0d;
        iBiMixedUnusualCateVarSTUpp = 3.0d;
        iBiMixedUnusualCateVarIT = new ArrayList<Double>();
        iBiMixedUnusualCateVarIT.add(0.0d);
        iBiMixedUnusualCateVarIT.add(0.33d);
        iBiMixedUnusualCateVarIT.add(0.67d);
        iBiMixedUnusualCateVarIT.add(1.0d);
    }

    /**
     * Replaces the constructor defaults with values from the parameters. When dataInterestingness
     * is true, it reads the common block and then each of the five measure blocks. When it is
     * false, it only clears the measure flags and leaves every weight and list at its previous
     * value.
     */
    public void parseParameters(Parameters parameters) {
        log.trace("Parse parameters for interestingness");
        // Must come before the next line, which reads the significance level that this call has
        // just set.
        effectSettings.parseParameters(parameters);
        sigLevel = effectSettings.getSigLevel();

        // The same parser object is passed to every block method, so they all read from one
        // parameter source.
        ParamParser parser = ParamParser.getParser(parameters);

        // DataInterestingness
        isInteresting = parser.getBool("dataInterestingness");
        // The common block goes first, then scale univariate, categorical univariate, scale
        // bivariate, categorical bivariate and mixed bivariate. No block reads a field set by
        // another block, so the order affects only which exception appears first when a list is
        // too short.
        if (isInteresting) {
            parseCommonParameters(parser);
            parseScaUniParameters(parser);
            parseCatUniParameters(parser);
            parseScaBivParameters(parser);
            parseCatBivParameters(parser);
            parseMixedBivParameters(parser);
        } else {
            // Clears all 26 measure flags but leaves isInteresting, the weights and the lists
            // unchanged. A caller that checks only a measure flag therefore sees every measure as
            // off.
            setAllParameterFlags(false);
        }
    }

    /**
     * Sets all 26 measure flags, across the five blocks, to the given value. It does not touch
     * isInteresting or any other field.
     */
    protected void setAllParameterFlags(boolean flag) {
        // The assignments follow block order, categorical before scale within the univariate
        // group. A new measure flag added to the class has to be added here too, or it will
        // survive the switch-off in parseParameters.
        isIUniCateCompleteFlag = flag;
        isIUniCateInfluentialCategoriesFlag = flag;
        isIUniCateImbalanceFlag = flag;

        isIUniContCompleteFlag = flag;
        isIUniContOutlierFlag = flag;
        isIUniContAsymmetryFlag = flag;
        isIUniContPeakednessFlag = flag;
        isIUniContDistShapeFlag = flag;

        isIBiCateCompleteFlag = flag;
        isIBiCateAssociationFlag = flag;
        isIBiCateMissingPatternsFlag = flag;
        isIBiCateInfluentialGroupsFlag = flag;
        isIBiCateMonotonicityFlag = flag;
        isIBiCateRaterFlag = flag;
        isIBiCateInfluentialCategoriesFlag = flag;

        isIBiContCompleteFlag = flag;
        isIBiContMissingPatternsFlag = flag;
        isIBiContAssociationFlag = flag;
        isIBiContOutliersFlag = flag;
        isIBiContMeansComparisonFlag = flag;

        isIBiMixedCompleteFlag = flag;
        isIBiMixedMissingPatternsFlag = flag;
        isIBiMixedAssociationFlag = flag;
        isIBiMixedLinearityFlag = flag;
        isIBiMixedUnusualCateMeanFlag = flag;
        isIBiMixedUnusualCateVarFlag = flag;
    }

    /**
     * Reads the thresholds shared across measures. Every list read here replaces the previous list
     * object instead of changing it.
     */
    protected void parseCommonParameters(ParamParser parser) {
        iCompleteST = parser.getDoubleList("ICompleteST");
        // Low and Upp are taken from index 1 and 2 of the list just read. For "ICompleteST" =
        // [0.1, 0.25, 0.5], Low is 0.25 and Upp is 0.5. A list with fewer than three entries makes
        // List.get throw IndexOutOfBoundsException, after iCompleteST has already been replaced.
        iCompleteSTLow = iCompleteST.get(1);
        iCompleteSTUpp = iCompleteST.get(2);

        iCompleteIT = parser.getDoubleList("ICompleteIT");
        // Read only here, so with dataInterestingness off this keeps its default of 1.
        iInfluentialDisplayStrategyN = parser.getInt("IInfluentialDisplayStrategyN");
        // Replaces the [3, 30] default with whatever integer list is supplied, with no size check
        // in this class.
        iDQRange = parser.getIntList("IDQRange");
        iDQCeiling = parser.getInt("IDQCeiling");
        // The shared missing-pattern cut points need at least three entries, for the same reason
        // as ICompleteST.
        iBiMissingPatternsST = parser.getDoubleList("IBiMissingPatternsST");
        iBiMissingPatternsSTLow = iBiMissingPatternsST.get(1);
        iBiMissingPatternsSTUpp = iBiMissingPatternsST.get(2);

        iBiMissingPatternsIT = parser.getDoubleList("IBiMissingPatternsIT");

        // These two values follow the lists in call order, so an exception on an earlier line
        // leaves them at their previous values.
        iBiMissingPatternsCI = parser.getDouble("IBiMissingPatternsCI");

        iBiMissingPatternsFT = parser.getDouble("IBiMissingPatternsFT");
    }

    /**
     * Reads every scale univariate field without checking the flags first. A disabled measure
     * therefore still needs its weight and lists present, and each ST list still needs at least
     * three entries.
     */
    protected void parseScaUniParameters(ParamParser parser) {
        isIUniContCompleteFlag = parser.getBool("IUniContCompleteFlag");
        iUniContCompleteWeight = parser.getDouble("IUniContCompleteWeight");

        // The parameter keys use "Outliers", while the field names use "Outlier".
        isIUniContOutlierFlag = parser.getBool("IUniContOutliersFlag");
        iUniContOutlierWeight = parser.getDouble("IUniContOutliersWeight");
        iUniContOutliersST = parser.getDoubleList("IUniContOutliersST");
        // Example: with IUniContOutliersST = [0.0, 0.5, 2.0, +inf], Low is 0.5 and Upp is 2.0.
        iUniContOutliersSTLow = iUniContOutliersST.get(1);
        iUniContOutliersSTUpp = iUniContOutliersST.get(2);
        iUniContOutliersIT = parser.getDoubleList("IUniContOutliersIT");

        isIUniContAsymmetryFlag = parser.getBool("IUniContAsymmetryFlag");
        iUniContAsymmetryWeight = parser.getDouble("IUniContAsymmetryWeight");
        // Asymmetry, peakedness and distribution shape each read flag, weight, ST and IT in that
        // order, and derive Low and Upp from ST.
        iUniContAsymmetryST = parser.getDoubleList("IUniContAsymmetryST");
        iUniContAsymmetrySTLow = iUniContAsymmetryST.get(1);
        iUniContAsymmetrySTUpp = iUniContAsymmetryST.get(2);
        iUniContAsymmetryIT = parser.getDoubleList("IUniContAsymmetryIT");

        isIUniContPeakednessFlag = parser.getBool("IUniContPeakednessFlag");
        iUniContPeakednessWeight = parser.getDouble("IUniContPeakednessWeight");
        iUniContPeakednessST = parser.getDoubleList("IUniContPeakednessST");
        iUniContPeakednessSTLow = iUniContPeakednessST.get(1);
        iUniContPeakednessSTUpp = iUniContPeakednessST.get(2);

        iUniContPeakednessIT = parser.getDoubleList("IUniContPeakednessIT");

        isIUniContDistShapeFlag = parser.getBool("IUniContDistShapeFlag");
        iUniContDistShapeWeight = parser.getDouble("IUniContDistShapeWeight");
        iUniContDistShapeST = parser.getDoubleList("IUniContDistShapeST");
        iUniContDistShapeSTLow = iUniContDistShapeST.get(1);
        iUniContDistShapeSTUpp = iUniContDistShapeST.get(2);

        iUniContDistShapeIT = parser.getDoubleList("IUniContDistShapeIT");
    }

    /**
     * Like the scale univariate method, this reads every categorical univariate field
     * unconditionally, whatever the flags are.
     */
    protected void parseCatUniParameters(ParamParser parser) {
        isIUniCateCompleteFlag = parser.getBool("IUniCateCompleteFlag");
        iUniCateCompleteWeight = parser.getDouble("IUniCateCompleteWeight");

        isIUniCateInfluentialCategoriesFlag = parser.getBool("IUniCateInfluentialCategoriesFlag");
        iUniCateInfluentialCategoriesWeight = parser.getDouble("IUniCateInfluentialCategoriesWeight");
        iUniCateInfluentialCategoriesST = parser.getDoubleList("IUniCateInfluentialCategoriesST");
        // Needs an ST list of at least three entries. Index 1 becomes Low and index 2 becomes Upp.
        iUniCateInfluentialCategoriesSTLow = iUniCateInfluentialCategoriesST.get(1);
        iUniCateInfluentialCategoriesSTUpp = iUniCateInfluentialCategoriesST.get(2);

        iUniCateInfluentialCategoriesIT = parser.getDoubleList("IUniCateInfluentialCategoriesIT");

        isIUniCateImbalanceFlag = parser.getBool("IUniCateImbalanceFlag");
        iUniCateImbalanceWeight = parser.getDouble("IUniCateImbalanceWeight");
        // Imbalance is read after influential categories. A failure there leaves imbalance at its
        // previous values.
        iUniCateImbalanceST = parser.getDoubleList("IUniCateImbalanceST");
        iUniCateImbalanceSTLow = iUniCateImbalanceST.get(1);
        iUniCateImbalanceSTUpp = iUniCateImbalanceST.get(2);

        iUniCateImbalanceIT = parser.getDoubleList("IUniCateImbalanceIT");
    }

    /**
     * From here on, each bivariate measure reads its weight and lists only when its own flag
     * parses as true. A disabled measure keeps its constructor defaults, or whatever values an
     * earlier parse left.
     */
    protected void parseScaBivParameters(ParamParser parser) {
        // Completeness and missing patterns are read unconditionally in the scale block. The
        // categorical and mixed blocks read these weights only when the flag is on.
        isIBiContCompleteFlag = parser.getBool("IBiContCompleteFlag");
        iBiContCompleteWeight = parser.getDouble("IBiContCompleteWeight");

        isIBiContMissingPatternsFlag = parser.getBool("IBiContMissingPatternsFlag");
        iBiContMissingPatternsWeight = parser.getDouble("IBiContMissingPatternsWeight");

        isIBiContAssociationFlag = parser.getBool("IBiContAssociationFlag");
        // When the flag is false, the association weight, ST and IT keep their earlier values. The
        // getters still return them.
        if (isIBiContAssociationFlag) {
            iBiContAssociationWeight = parser.getDouble("IBiContAssociationWeight");
            iBiContAssociationST = parser.getDoubleList("IBiContAssociationST");
            // The getter returns the list assigned on the line above, so this matches reading
            // iBiContAssociationST directly.
            iBiContAssociationSTLow = getiBiContAssociationST().get(1);
            iBiContAssociationSTUpp = getiBiContAssociationST().get(2);

            iBiContAssociationIT = parser.getDoubleList("IBiContAssociationIT");
        }

        isIBiContOutliersFlag = parser.getBool("IBiContOutliersFlag");
        if (isIBiContOutliersFlag) {
            iBiContOutliersWeight = parser.getDouble("IBiContOutliersWeight");
            iBiContOutliersST = parser.getDoubleList("IBiContOutliersST");
            iBiContOutliersSTLow = iBiContOutliersST.get(1);
            iBiContOutliersSTUpp = iBiContOutliersST.get(2);

            iBiContOutliersIT = parser.getDoubleList("IBiContOutliersIT");

            // Read only inside the flag check. A disabled outlier measure keeps its previous
            // threshold, with a default of 3.0.
            iBiContOutliersThreshold = parser.getDouble("IBiContOutliersThreshold");
        }

        // Means comparison reads its lists only when enabled, and its Low and Upp are taken
        // through the getter from the list just assigned.
        isIBiContMeansComparisonFlag = parser.getBool("IBiContMeansComparisonFlag");
        if (isIBiContMeansComparisonFlag) {
            iBiContMeansComparisonWeight = parser.getDouble("IBiContMeansComparisonWeight");
            iBiContMeansComparisonST = parser.getDoubleList("IBiContMeansComparisonST");
            iBiContMeansComparisonSTLow = getiBiContMeansComparisonST().get(1);
            iBiContMeansComparisonSTUpp = getiBiContMeansComparisonST().get(2);

            iBiContMeansComparisonIT = parser.getDoubleList("IBiContMeansComparisonIT");
        }
    }

    /**
     * Each categorical bivariate measure, completeness included, reads its own settings only under
     * its own flag.
     */
    protected void parseCatBivParameters(ParamParser parser) {
        isIBiCateCompleteFlag = parser.getBool("IBiCateCompleteFlag");
        // The weight is read only when this measure is on. Otherwise it stays at 1.0 or its last
        // parsed value.
        if (isIBiCateCompleteFlag) {
            iBiCateCompleteWeight = parser.getDouble("IBiCateCompleteWeight");
        }

        isIBiCateAssociationFlag = parser.getBool("IBiCateAssociationFlag");
        if (isIBiCateAssociationFlag) {
            iBiCateAssociationWeight = parser.getDouble("IBiCateAssociationWeight");
            iBiCateAssociationST = parser.getDoubleList("IBiCateAssociationST");
            // Example: IBiCateAssociationST = [0.0, 0.2, 0.6, 1.0] gives Low 0.2 and Upp 0.6.
            iBiCateAssociationSTLow = iBiCateAssociationST.get(1);
            iBiCateAssociationSTUpp = iBiCateAssociationST.get(2);

            iBiCateAssociationIT = parser.getDoubleList("IBiCateAssociationIT");
        }

        // When enabled, missing patterns reads only a weight. Its cut points come from the shared
        // lists read in parseCommonParameters.
        isIBiCateMissingPatternsFlag = parser.getBool("IBiCateMissingPatternsFlag");
        if (isIBiCateMissingPatternsFlag) {
            iBiCateMissingPatternsWeight = parser.getDouble("IBiCateMissingPatternsWeight");
        }

        isIBiCateInfluentialGroupsFlag = parser.getBool("IBiCateInfluentialGroupsFlag");
        if (isIBiCateInfluentialGroupsFlag) {
            iBiCateInfluentialGroupsWeight = parser.getDouble("IBiCateInfluentialGroupsWeight");
            iBiCateInfluentialGroupsST = parser.getDoubleList("IBiCateInfluentialGroupsST");
            iBiCateInfluentialGroupsSTLow = getiBiCateInfluentialGroupsST().get(1);
            iBiCateInfluentialGroupsSTUpp = getiBiCateInfluentialGroupsST().get(2);

            iBiCateInfluentialGroupsIT = parser.getDoubleList("IBiCateInfluentialGroupsIT");
        }
        // Monotonicity and rater follow the same guarded pattern: weight, ST, Low and Upp from
        // indices 1 and 2, then IT.
        isIBiCateMonotonicityFlag = parser.getBool("IBiCateMonotonicityFlag");
        if (isIBiCateMonotonicityFlag) {
            iBiCateMonotonicityWeight = parser.getDouble("IBiCateMonotonicityWeight");
            iBiCateMonotonicityST = parser.getDoubleList("IBiCateMonotonicityST");
            iBiCateMonotonicitySTLow = getiBiCateMonotonicityST().get(1);
            iBiCateMonotonicitySTUpp = getiBiCateMonotonicityST().get(2);

            iBiCateMonotonicityIT = parser.getDoubleList("IBiCateMonotonicityIT");
        }
        isIBiCateRaterFlag = parser.getBool("IBiCateRaterFlag");
        if (isIBiCateRaterFlag) {
            iBiCateRaterWeight = parser.getDouble("IBiCateRaterWeight");
            iBiCateRaterST = parser.getDoubleList("IBiCateRaterST");
            iBiCateRaterSTLow = getiBiCateRaterST().get(1);
            iBiCateRaterSTUpp = getiBiCateRaterST().get(2);

            iBiCateRaterIT = parser.getDoubleList("IBiCateRaterIT");
        }
        // A supplied list can have any length of at least three. The five-entry default is
        // replaced as a whole.
        isIBiCateInfluentialCategoriesFlag = parser.getBool("IBiCateInfluentialCategoriesFlag");
        if (isIBiCateInfluentialCategoriesFlag) {
            iBiCateInfluentialCategoriesWeight = parser.getDouble("IBiCateInfluentialCategoriesWeight");
            iBiCateInfluentialCategoriesST = parser.getDoubleList("IBiCateInfluentialCategoriesST");
            // Only indices 1 and 2 are copied, whatever the list length, so a five-entry list
            // [0.0, 0.2, 0.6, 1.0, +inf] gives Low 0.2 and Upp 0.6.
            iBiCateInfluentialCategoriesSTLow = getiBiCateInfluentialCategoriesST().get(1);
            iBiCateInfluentialCategoriesSTUpp = getiBiCateInfluentialCategoriesST().get(2);

            iBiCateInfluentialCategoriesIT = parser.getDoubleList("IBiCateInfluentialCategoriesIT");
        }
    }

    /**
     * Mixed bivariate settings are read with the same per-flag guard as the other two bivariate
     * blocks.
     */
    protected void parseMixedBivParameters(ParamParser parser) {
        isIBiMixedCompleteFlag = parser.getBool("IBiMixedCompleteFlag");
        if (isIBiMixedCompleteFlag) {
            iBiMixedCompleteWeight = parser.getDouble("IBiMixedCompleteWeight");
        }

        isIBiMixedMissingPatternsFlag = parser.getBool("IBiMixedMissingPatternsFlag");
        if (isIBiMixedMissingPatternsFlag) {
            iBiMixedMissingPatternsWeight = parser.getDouble("IBiMixedMissingPatternsWeight");
        }

        // When enabled, association replaces both lists. When disabled, it keeps the [0.0, 0.04,
        // 0.36, 1.0] default or its last parsed values.
        isIBiMixedAssociationFlag = parser.getBool("IBiMixedAssociationFlag");
        if (isIBiMixedAssociationFlag) {
            iBiMixedAssociationWeight = parser.getDouble("IBiMixedAssociationWeight");
            iBiMixedAssociationST = parser.getDoubleList("IBiMixedAssociationST");
            iBiMixedAssociationSTLow = iBiMixedAssociationST.get(1);
            iBiMixedAssociationSTUpp = iBiMixedAssociationST.get(2);

            iBiMixedAssociationIT = parser.getDoubleList("IBiMixedAssociationIT");
        }

        isIBiMixedLinearityFlag = parser.getBool("IBiMixedLinearityFlag");
        if (isIBiMixedLinearityFlag) {
            iBiMixedLinearityWeight = parser.getDouble("IBiMixedLinearityWeight");
            iBiMixedLinearityST = parser.getDoubleList("IBiMixedLinearityST");
            // Low and Upp are taken through the getter for the list just assigned, which is the
            // same object as iBiMixedLinearityST.
            iBiMixedLinearitySTLow = getiBiMixedLinearityST().get(1);
            iBiMixedLinearitySTUpp = getiBiMixedLinearityST().get(2);

            iBiMixedLinearityIT = parser.getDoubleList("IBiMixedLinearityIT");
        }

        isIBiMixedUnusualCateMeanFlag = parser.getBool("IBiMixedUnusualCateMeanFlag");
        if (isIBiMixedUnusualCateMeanFlag) {
            iBiMixedUnusualCateMeanWeight = parser.getDouble("IBiMixedUnusualCateMeanWeight");
            iBiMixedUnusualCateMeanST = parser.getDoubleList("IBiMixedUnusualCateMeanST");
            iBiMixedUnusualCateMeanSTLow = getiBiMixedUnusualCateMeanST().get(1);
            iBiMixedUnusualCateMeanSTUpp = getiBiMixedUnusualCateMeanST().get(2);

            iBiMixedUnusualCateMeanIT = parser.getDoubleList("IBiMixedUnusualCateMeanIT");
        }
        // Unusual-category variance is the last field set by parseParameters. A failure here
        // leaves everything before it already updated.
        isIBiMixedUnusualCateVarFlag = parser.getBool("IBiMixedUnusualCateVarFlag");
        if (isIBiMixedUnusualCateVarFlag) {
            iBiMixedUnusualCateVarWeight = parser.getDouble("IBiMixedUnusualCateVarWeight");
            iBiMixedUnusualCateVarST = parser.getDoubleList("IBiMixedUnusualCateVarST");
            iBiMixedUnusualCateVarSTLow = getiBiMixedUnusualCateVarST().get(1);
            iBiMixedUnusualCateVarSTUpp = getiBiMixedUnusualCateVarST().get(2);

            iBiMixedUnusualCateVarIT = parser.getDoubleList("IBiMixedUnusualCateVarIT");
        }
    }

    /**
     * Reports the level copied from effectSettings during parseParameters, or 0.05 before any
     * parse.
     */
    public double getSigLevel() {
        return sigLevel;
    }

    /**
     * Returns the stored dataInterestingness value, true until a parse sets it from parameters.
     */
    public boolean isNeedDI() {
        return isInteresting;
    }

    // Start getters
    public List<Double> getiCompleteST() {
        // Each list getter returns the field's own list object with no copy, so a caller that
        // changes the list changes these settings. Low and Upp are not recomputed when that
        // happens.
        return iCompleteST;
    }

    public double getiCompleteSTLow() {
        return iCompleteSTLow;
    }

    public double getiCompleteSTUpp() {
        return iCompleteSTUpp;
    }

    public List<Double> getiCompleteIT() {
        return iCompleteIT;
    }

    /**
     * Returns the shared EffectSettings instance that parseParameters filled, not a copy.
     */
    public EffectSettings getEffectSettings() {
        return effectSettings;
    }

    /**
     * The returned list is the one from the constructor or from the parser, and is not copied.
     */
    public List<Integer> getiDQRange() {
        return iDQRange;
    }

    public int getiDQCeiling() {
        return iDQCeiling;
    }

    /**
     * The flag getters return the parsed or default values. After dataInterestingness is false,
     * every one of them returns false.
     */
    public boolean isIUniCateCompleteFlag() {
        return isIUniCateCompleteFlag;
    }

    public double getiUniCateCompleteWeight() {
        return iUniCateCompleteWeight;
    }

    public boolean isIUniCateImbalanceFlag() {
        return isIUniCateImbalanceFlag;
    }

    public double getiUniCateImbalanceWeight() {
        return iUniCateImbalanceWeight;
    }

    public List<Double> getiUniCateImbalanceST() {
        return iUniCateImbalanceST;
    }

    public double getiUniCateImbalanceSTLow() {
        return iUniCateImbalanceSTLow;
    }

    public double getiUniCateImbalanceSTUpp() {
        return iUniCateImbalanceSTUpp;
    }

    public List<Double> getiUniCateImbalanceIT() {
        return iUniCateImbalanceIT;
    }

    public boolean isIUniCateInfluentialCategoriesFlag() {
        return isIUniCateInfluentialCategoriesFlag;
    }

    public double getiUniCateInfluentialCategoriesWeight() {
        return iUniCateInfluentialCategoriesWeight;
    }

    public List<Double> getiUniCateInfluentialCategoriesST() {
        return iUniCateInfluentialCategoriesST;
    }

    public double getiUniCateInfluentialCategoriesSTLow() {
        return iUniCateInfluentialCategoriesSTLow;
    }

    public double getiUniCateInfluentialCategoriesSTUpp() {
        return iUniCateInfluentialCategoriesSTUpp;
    }

    public List<Double> getiUniCateInfluentialCategoriesIT() {
        return iUniCateInfluentialCategoriesIT;
    }

    public boolean isIUniContCompleteFlag() {
        return isIUniContCompleteFlag;
    }

    public double getiUniContCompleteWeight() {
        return iUniContCompleteWeight;
    }

    public boolean isIUniContOutlierFlag() {
        return isIUniContOutlierFlag;
    }

    public double getiUniContOutlierWeight() {
        return iUniContOutlierWeight;
    }

    public List<Double> getiUniContOutliersST() {
        return iUniContOutliersST;
    }

    public double getiUniContOutliersSTLow() {
        return iUniContOutliersSTLow;
    }

    public double getiUniContOutliersSTUpp() {
        return iUniContOutliersSTUpp;
    }

    public List<Double> getiUniContOutliersIT() {
        return iUniContOutliersIT;
    }

    public boolean isIUniContAsymmetryFlag() {
        return isIUniContAsymmetryFlag;
    }

    public double getiUniContAsymmetryWeight() {
        return iUniContAsymmetryWeight;
    }

    public List<Double> getiUniContAsymmetryST() {
        return iUniContAsymmetryST;
    }

    public double getiUniContAsymmetrySTLow() {
        return iUniContAsymmetrySTLow;
    }

    public double getiUniContAsymmetrySTUpp() {
        return iUniContAsymmetrySTUpp;
    }

    public List<Double> getiUniContAsymmetryIT() {
        return iUniContAsymmetryIT;
    }

    public boolean isIUniContPeakednessFlag() {
        return isIUniContPeakednessFlag;
    }

    public double getiUniContPeakednessWeight() {
        return iUniContPeakednessWeight;
    }

    public List<Double> getiUniContPeakednessST() {
        return iUniContPeakednessST;
    }

    public double getiUniContPeakednessSTLow() {
        return iUniContPeakednessSTLow;
    }

    public double getiUniContPeakednessSTUpp() {
        return iUniContPeakednessSTUpp;
    }

    public List<Double> getiUniContPeakednessIT() {
        return iUniContPeakednessIT;
    }

    public boolean isIUniContDistShapeFlag() {
        return isIUniContDistShapeFlag;
    }

    public double getiUniContDistShapeWeight() {
        return iUniContDistShapeWeight;
    }

    public List<Double> getiUniContDistShapeST() {
        return iUniContDistShapeST;
    }

    public double getiUniContDistShapeSTLow() {
        return iUniContDistShapeSTLow;
    }

    public double getiUniContDistShapeSTUpp() {
        return iUniContDistShapeSTUpp;
    }

    public List<Double> getiUniContDistShapeIT() {
        return iUniContDistShapeIT;
    }

    public boolean isIBiCateCompleteFlag() {
        return isIBiCateCompleteFlag;
    }

    public double getiBiCateCompleteWeight() {
        return iBiCateCompleteWeight;
    }

    public boolean isIBiCateAssociationFlag() {
        return isIBiCateAssociationFlag;
    }

    public double getiBiCateAssociationWeight() {
        return iBiCateAssociationWeight;
    }

    public List<Double> getiBiCateAssociationST() {
        return iBiCateAssociationST;
    }

    public double getiBiCateAssociationSTLow() {
        return iBiCateAssociationSTLow;
    }

    public double getiBiCateAssociationSTUpp() {
        return iBiCateAssociationSTUpp;
    }

    public List<Double> getiBiCateAssociationIT() {
        return iBiCateAssociationIT;
    }

    public boolean isIBiCateMissingPatternsFlag() {
        return isIBiCateMissingPatternsFlag;
    }

    public double getiBiCateMissingPatternsWeight() {
        return iBiCateMissingPatternsWeight;
    }

    /**
     * The shared missing-pattern lists are exposed under the "Bi" prefix and serve the
     * categorical, scale and mixed missing-pattern measures alike.
     */
    public List<Double> getiBiMissingPatternsST() {
        return iBiMissingPatternsST;
    }

    public double getiBiMissingPatternsSTLow() {
        return iBiMissingPatternsSTLow;
    }

    public double getiBiMissingPatternsSTUpp() {
        return iBiMissingPatternsSTUpp;
    }

    public List<Double> getiBiMissingPatternsIT() {
        return iBiMissingPatternsIT;
    }

    /**
     * The CI and FT values come only from the common block, defaulting to 0.95 and 5.0.
     */
    public double getiBiMissingPatternsCI() {
        return iBiMissingPatternsCI;
    }

    public double getiBiMissingPatternsFT() {
        return iBiMissingPatternsFT;
    }

    public boolean isIBiCateInfluentialGroupsFlag() {
        return isIBiCateInfluentialGroupsFlag;
    }

    public double getiBiCateInfluentialGroupsWeight() {
        return iBiCateInfluentialGroupsWeight;
    }

    public List<Double> getiBiCateInfluentialGroupsST() {
        return iBiCateInfluentialGroupsST;
    }

    public double getiBiCateInfluentialGroupsSTLow() {
        return iBiCateInfluentialGroupsSTLow;
    }

    public double getiBiCateInfluentialGroupsSTUpp() {
        return iBiCateInfluentialGroupsSTUpp;
    }

    public List<Double> getiBiCateInfluentialGroupsIT() {
        return iBiCateInfluentialGroupsIT;
    }

    public boolean isIBiCateMonotonicityFlag() {
        return isIBiCateMonotonicityFlag;
    }

    public double getiBiCateMonotonicityWeight() {
        return iBiCateMonotonicityWeight;
    }

    public List<Double> getiBiCateMonotonicityST() {
        return iBiCateMonotonicityST;
    }

    public double getiBiCateMonotonicitySTLow() {
        return iBiCateMonotonicitySTLow;
    }

    public double getiBiCateMonotonicitySTUpp() {
        return iBiCateMonotonicitySTUpp;
    }

    public List<Double> getiBiCateMonotonicityIT() {
        return iBiCateMonotonicityIT;
    }

    public boolean isIBiCateRaterFlag() {
        return isIBiCateRaterFlag;
    }

    public double getiBiCateRaterWeight() {
        return iBiCateRaterWeight;
    }

    public List<Double> getiBiCateRaterST() {
        return iBiCateRaterST;
    }

    public double getiBiCateRaterSTLow() {
        return iBiCateRaterSTLow;
    }

    public double getiBiCateRaterSTUpp() {
        return iBiCateRaterSTUpp;
    }

    public List<Double> getiBiCateRaterIT() {
        return iBiCateRaterIT;
    }

    public boolean isIBiCateInfluentialCategoriesFlag() {
        return isIBiCateInfluentialCategoriesFlag;
    }

    public double getiBiCateInfluentialCategoriesWeight() {
        return iBiCateInfluentialCategoriesWeight;
    }

    /**
     * Can return five entries with the constructor default, so callers should not assume four cut
     * points.
     */
    public List<Double> getiBiCateInfluentialCategoriesST() {
        return iBiCateInfluentialCategoriesST;
    }

    public double getiBiCateInfluentialCategoriesSTLow() {
        return iBiCateInfluentialCategoriesSTLow;
    }

    public double getiBiCateInfluentialCategoriesSTUpp() {
        return iBiCateInfluentialCategoriesSTUpp;
    }

    public List<Double> getiBiCateInfluentialCategoriesIT() {
        return iBiCateInfluentialCategoriesIT;
    }

    public boolean isIBiContCompleteFlag() {
        return isIBiContCompleteFlag;
    }

    public double getiBiContCompleteWeight() {
        return iBiContCompleteWeight;
    }

    public boolean isIBiContMissingPatternsFlag() {
        return isIBiContMissingPatternsFlag;
    }

    public double getiBiContMissingPatternsWeight() {
        return iBiContMissingPatternsWeight;
    }

    public boolean isIBiContAssociationFlag() {
        return isIBiContAssociationFlag;
    }

    public double getiBiContAssociationWeight() {
        return iBiContAssociationWeight;
    }

    public List<Double> getiBiContAssociationST() {
        return iBiContAssociationST;
    }

    public double getiBiContAssociationSTLow() {
        return iBiContAssociationSTLow;
    }

    public double getiBiContAssociationSTUpp() {
        return iBiContAssociationSTUpp;
    }

    public List<Double> getiBiContAssociationIT() {
        return iBiContAssociationIT;
    }

    public boolean isIBiContOutliersFlag() {
        return isIBiContOutliersFlag;
    }

    public double getiBiContOutliersWeight() {
        return iBiContOutliersWeight;
    }

    public List<Double> getiBiContOutliersST() {
        return iBiContOutliersST;
    }

    public double getiBiContOutliersSTLow() {
        return iBiContOutliersSTLow;
    }

    /**
     * The getter name uses "Outlier", without the "s", while the field it returns is
     * iBiContOutliersSTUpp.
     */
    public double getiBiContOutlierSTUpp() {
        return iBiContOutliersSTUpp;
    }

    public List<Double> getiBiContOutliersIT() {
        return iBiContOutliersIT;
    }

    /**
     * Returns the separate outlier threshold, which parseScaBivParameters updates only when the
     * bivariate outlier flag is on.
     */
    public double getiBiContOutliersThreshold() {
        return iBiContOutliersThreshold;
    }

    public boolean isIBiContMeansComparisonFlag() {
        return isIBiContMeansComparisonFlag;
    }

    public double getiBiContMeansComparisonWeight() {
        return iBiContMeansComparisonWeight;
    }

    public List<Double> getiBiContMeansComparisonST() {
        return iBiContMeansComparisonST;
    }

    public double getiBiContMeansComparisonSTLow() {
        return iBiContMeansComparisonSTLow;
    }

    public double getiBiContMeansComparisonSTUpp() {
        return iBiContMeansComparisonSTUpp;
    }

    public List<Double> getiBiContMeansComparisonIT() {
        return iBiContMeansComparisonIT;
    }

    /**
     * Mixed missing patterns, like the other missing-pattern measures, has only a flag and a
     * weight here, and uses the shared lists.
     */
    public boolean isIBiMixedMissingPatternsFlag() {
        return isIBiMixedMissingPatternsFlag;
    }

    public double getiBiMixedMissingPatternsWeight() {
        return iBiMixedMissingPatternsWeight;
    }

    /**
     * Holds 1.0 unless "IBiMixedCompleteFlag" parsed as true and a weight was read.
     */
    public double getiBiMixedCompleteWeight() {
        return iBiMixedCompleteWeight;
    }

    public boolean isIBiMixedCompleteFlag() {
        return isIBiMixedCompleteFlag;
    }

    public boolean isIBiMixedAssociationFlag() {
        return isIBiMixedAssociationFlag;
    }

    public double getiBiMixedAssociationWeight() {
        return iBiMixedAssociationWeight;
    }

    public List<Double> getiBiMixedAssociationST() {
        return iBiMixedAssociationST;
    }

    /**
     * Equals index 1 of the list from getiBiMixedAssociationST, as long as that list has not been
     * changed since it was assigned.
     */
    public double getiBiMixedAssociationSTLow() {
        return iBiMixedAssociationSTLow;
    }

    public double getiBiMixedAssociationSTUpp() {
        return iBiMixedAssociationSTUpp;
    }

    public List<Double> getiBiMixedAssociationIT() {
        return iBiMixedAssociationIT;
    }

    public boolean isIBiMixedLinearityFlag() {
        return isIBiMixedLinearityFlag;
    }

    public double getiBiMixedLinearityWeight() {
        return iBiMixedLinearityWeight;
    }

    public List<Double> getiBiMixedLinearityST() {
        return iBiMixedLinearityST;
    }

    public double getiBiMixedLinearitySTLow() {
        return iBiMixedLinearitySTLow;
    }

    public double getiBiMixedLinearitySTUpp() {
        return iBiMixedLinearitySTUpp;
    }

    public List<Double> getiBiMixedLinearityIT() {
        return iBiMixedLinearityIT;
    }

    public boolean isIBiMixedUnusualCateMeanFlag() {
        return isIBiMixedUnusualCateMeanFlag;
    }

    public double getiBiMixedUnusualCateMeanWeight() {
        return iBiMixedUnusualCateMeanWeight;
    }

    public List<Double> getiBiMixedUnusualCateMeanST() {
        return iBiMixedUnusualCateMeanST;
    }

    /**
     * Low and Upp default to 2.0 and 3.0, matching indices 1 and 2 of the default unusual-mean
     * list.
     */
    public double getiBiMixedUnusualCateMeanSTLow() {
        return iBiMixedUnusualCateMeanSTLow;
    }

    public double getiBiMixedUnusualCateMeanSTUpp() {
        return iBiMixedUnusualCateMeanSTUpp;
    }

    public List<Double> getiBiMixedUnusualCateMeanIT() {
        return iBiMixedUnusualCateMeanIT;
    }

    public boolean isIBiMixedUnusualCateVarFlag() {
        return isIBiMixedUnusualCateVarFlag;
    }

    public double getiBiMixedUnusualCateVarWeight() {
        return iBiMixedUnusualCateVarWeight;
    }

    public List<Double> getiBiMixedUnusualCateVarST() {
        return iBiMixedUnusualCateVarST;
    }

    public double getiBiMixedUnusualCateVarSTLow() {
        return iBiMixedUnusualCateVarSTLow;
    }

    public double getiBiMixedUnusualCateVarSTUpp() {
        return iBiMixedUnusualCateVarSTUpp;
    }

    public List<Double> getiBiMixedUnusualCateVarIT() {
        return iBiMixedUnusualCateVarIT;
    }

    /**
     * Returns 1 unless parseCommonParameters read "IInfluentialDisplayStrategyN", which happens
     * only when dataInterestingness is true.
     */
    public int getiInfluentialDisplayStrategyN() {
        return iInfluentialDisplayStrategyN;
    }
}
