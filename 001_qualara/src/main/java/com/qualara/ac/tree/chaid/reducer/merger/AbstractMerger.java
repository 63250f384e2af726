/*
 * Reduces a predictor's categories by merging pairs whose p-values say they differ least. Init
 * builds a working SummaryStatistics copy over the predictor's nonempty categories and picks an
 * ordinal or nominal MergerHelper. mergeCategory and splitNewMergedCategories then merge or
 * re-split categories in that copy, and subclasses decide each step through canMergeCategories and
 * canSplitMergedCategories. mergeOther folds in the missing category and undersized categories and
 * sets the final pValue, optionally Bonferroni-adjusted, and createSplitRule stores the copy and
 * pValue on the predictor. Pairwise p-values are cached across mergeCategory calls, keyed by
 * category info.
 */
package com.qualara.ac.tree.chaid.reducer.merger;

import com.qualara.ac.tree.chaid.base.Utility;
import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.ac.tree.chaid.reducer.merger.math.PValueCalculator;
import com.qualara.ac.tree.chaid.statistics.SummaryStatistics;
import com.qualara.ac.tree.chaid.tree.MergedCategoryInfo;
import com.qualara.ac.tree.chaid.tree.PValue;
import com.qualara.ac.tree.chaid.tree.Predictor;
import com.qualara.ac.tree.chaid.tree.SplitRule;
import com.qualara.utilities.functional.Tuple2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract base merger for nonsignificant categories.
 * <p>
 * <b>Note:</b>This base merger itself can not be used as a functional merger,
 * for subclass must override method canMergeCategories to implement its own
 * merging criterion.
 * 
 */
abstract class AbstractMerger implements NonsignificantCategoryMerger {

    /**
     * Read in Init and mergeOther for the growing method, the Bonferroni switch and the exhaustive
     * flag.
     */
    protected Settings setting = null;

    /**
     * Passed to every PValue.compare and pValueCalculator.calculate call; the default is replaced
     * from the settings in Init.
     */
    protected boolean isTreeGrowingMethodPValue = true;

    protected Predictor predictor = null;

    /**
     * Working statistics that mergeCategory, mergeSmallCategory and splitNewMergedCategories
     * change in place, and that mergeMissingCategory may replace with a merged copy; its category
     * positions shift after every merge.
     */
    protected SummaryStatistics mergedCatsSumStats = null;

    /**
     * Overall p-value of the current grouping, replaced by mergeOther and stored by
     * createSplitRule.
     */
    protected PValue pValue = new PValue();

    private PValueCalculator pValueCalculator = null;

    /**
     * Supplies candidate partners, split combinations and the Bonferroni multiplier, so its choice
     * in Init decides how categories may combine.
     */
    private MergerHelper mergerHelper = null;

    /**
     * The info of new merged Categories
     */
    protected MergedCategoryInfo newMergedCatsInfo = null;
    /**
     * The index of new merged Categories, is -1 if nothing is merged
     */
    protected int newMergedCatsInfoIndex = -1;

    /**
     * Categories whose case count is below this value are merged away by mergeSmallCategory.
     */
    private long minChildCaseRequirement = 0;

    /**
     * p-value cache to avoid duplicated p-value calculation
     */
    private Map<MergedCategoryInfo, Map<MergedCategoryInfo, PValue>> pValuePairs = new HashMap<MergedCategoryInfo, Map<MergedCategoryInfo, PValue>>();

    /**
     * Initialize merger
     * 
     * @param setting
     *            The setting
     * @param predictor
     *            The predictor
     * @param pValueCalculator
     *            P-value calculator
     */
    protected void Init(Settings setting, Predictor predictor,
            PValueCalculator pValueCalculator) {
        this.setting = setting;
        this.isTreeGrowingMethodPValue = this.setting
                .isTreeGrowingMethodPValue();
        this.predictor = predictor;
        this.pValueCalculator = pValueCalculator;
        if (this.predictor.isOrdinal()) {
            mergerHelper = new OrdinalPredictorMergerHelper();
        } else {
            mergerHelper = new NominalPredictorMergerHelper();
        }

        // The copy holds only categories with cases, so its position k stands for the k-th
        // nonempty category. newInstance throws ACException unless the predictor's statistics have
        // finished data processing.
        List<Integer> nonemptyCategoryIndex = predictor
                .getNonemptyCategoryIndex();
        mergedCatsSumStats = predictor.getSummaryStatistics().newInstance(
                nonemptyCategoryIndex);
        minChildCaseRequirement = predictor.getMinChildCaseRequirement();
    }

    /**
     * create split rule
     */
    protected void createSplitRule() {
        // Built from the current fields, so it records whatever mergeOther last set; calling it
        // earlier would store an intermediate grouping.
        SplitRule splitRule = new SplitRule(mergedCatsSumStats, pValue);
        predictor.setSplitRule(splitRule);
    }

    /**
     * Execute Category Merge
     * 
     * @return The p-value of merged categories
     */
    protected PValue mergeCategory() {
        // For an ordinal predictor with a missing category the last position is left out, so the
        // missing category is never paired here.
        int numberOfCategories = getPredictorNumberOfCatsNoMissing(mergedCatsSumStats);

        // Starting from the lowest p-value lets the first computed pair win. With fewer than two
        // categories no pair is tested, and catI and catJ stay -1.
        PValue maxPValue = PValue.makeMinPValue();
        int catI = -1, catJ = -1;

        boolean stop = false;
        for (int i = 0; !stop && i < numberOfCategories - 1; i++) {
            List<Integer> catJs = mergerHelper.getCategoryForMerge(i,
                    numberOfCategories);

            MergedCategoryInfo m_i = mergedCatsSumStats.getCategoryInfo().get(i);
            // Keyed by the MergedCategoryInfo of both categories rather than by position, since
            // positions shift after each merge; lookups rely on MergedCategoryInfo equality and
            // hashing.
            Map<MergedCategoryInfo, PValue> pJs = pValuePairs.get(m_i);
            boolean found = true;
            if (pJs == null) {
                found = false;
                pJs = new HashMap<MergedCategoryInfo, PValue>();
                pValuePairs.put(m_i, pJs);
            }

            for (int j : catJs) {
                List<Integer> cells = Arrays.asList(Integer.valueOf(i),
                        Integer.valueOf(j));

                MergedCategoryInfo m_j = mergedCatsSumStats.getCategoryInfo().get(j);
                PValue pv = null;
                if (found) {
                    pv = pJs.get(m_j);
                }
                // Only pairs not already cached reach the calculator, and each new result is
                // stored for later calls.
                if (pv == null) {
                    pv = pValueCalculator.calculate(cells, mergedCatsSumStats,
                            isTreeGrowingMethodPValue);
                    pJs.put(m_j, pv);
                }

                // The highest p-value marks the least distinct pair. The strict comparison keeps
                // the earliest pair on ties.
                if (PValue.compare(pv, maxPValue, this.isTreeGrowingMethodPValue) > 0) {
                    maxPValue = pv;
                    catI = i;
                    catJ = j;
                }
            }
        }
        if (canMergeCategories(maxPValue)) {
            // mergePredictorCategories throws ACException unless the first index is smaller. For
            // example catI=3 and catJ=1 become merge(1, 3): category 3 is removed and folded into
            // category 1.
            if (catI > catJ) {
                int t = catI;
                catI = catJ;
                catJ = t;
            }
            mergedCatsSumStats.mergePredictorCategories(catI, catJ);

            // The combined category sits at the lower index, which splitNewMergedCategories later
            // removes when it splits.
            newMergedCatsInfoIndex = catI;
            newMergedCatsInfo = mergedCatsSumStats.getPredictorCategoryInfo()
                    .get(newMergedCatsInfoIndex);

        } else {
            // -1 and null record that nothing was merged in this round.
            newMergedCatsInfoIndex = -1;
            newMergedCatsInfo = null;
        }

        // Returned even when no merge happened, so the caller still gets the best p-value found.
        return maxPValue;
    }

    /**
     * give merging decision by input P-value, sub class should override this
     * method to return different merging decision.
     * 
     * @param pValue
     *            The P-value
     * @return The merging decision
     */
    protected abstract boolean canMergeCategories(PValue pValue);

    /** Split newly merged category */
    protected void splitNewMergedCategories() {
        // Needs a preceding mergeCategory call that merged, since newMergedCatsInfo is null
        // otherwise.
        List<Integer> newMergedCategoryIndex = newMergedCatsInfo
                .getMergedCategoryIndex();
        // Two parallel lists: for each combination, the positions inside the merged group that go
        // to each side.
        Tuple2<List<List<Integer>>, List<List<Integer>>> ret = mergerHelper
                .getSplitCategoryCombinations(newMergedCategoryIndex.size());
        List<List<Integer>> catA1 = ret._1();
        List<List<Integer>> catA2 = ret._2();

        int numberOfCombins = catA1.size();
        for (int i = 0; i < numberOfCombins; i++) {
            List<Integer> c1 = catA1.get(i);
            List<Integer> c2 = catA2.get(i);
            // mergePredictorAllCategories throws unless the groups' first indices increase, so
            // each pair is ordered by first element; for example ([2], [0, 1]) becomes ([0, 1],
            // [2]).
            if (c1.get(0) > c2.get(0)) {
                catA1.set(i, c2);
                catA2.set(i, c1);
            }
        }
        // Statistics over only the merged group's categories, so positions 0 to size-1 line up
        // with newMergedCategoryIndex.
        SummaryStatistics summaryStatistics = predictor.getSummaryStatistics()
                .newInstance(newMergedCategoryIndex);

        // Starting from the highest p-value lets the first combination win, and the loop keeps the
        // most significant split.
        PValue minPValue = PValue.makeMaxPValue();
        int combinationIndex = -1;
        // After a combination is collapsed into two groups, those groups are always positions 0
        // and 1.
        List<Integer> category = Arrays.asList(0, 1);
        for (int i = 0; i < numberOfCombins; i++) {
            // Each combination starts from an unmerged copy because mergePredictorAllCategories
            // changes the instance it runs on.
            SummaryStatistics stats = summaryStatistics.newInstance();
            stats.mergePredictorAllCategories(Utility.createListList(
                    catA1.get(i), catA2.get(i)));
            PValue pValue = pValueCalculator.calculate(category, stats,
                    isTreeGrowingMethodPValue);

            if (PValue.compare(pValue, minPValue, this.isTreeGrowingMethodPValue) < 0) {
                minPValue = pValue;
                combinationIndex = i;
            }
        }
        if (canSplitMergedCategories(minPValue)) {
            // c1 and c2 come from the merged group's index list and the chosen combination.
            // splitMergedCategory removes the merged category and inserts each group by its first
            // index, using the predictor's full statistics as the source.
            List<Integer> c1 = Utility.createList(newMergedCategoryIndex,
                    catA1.get(combinationIndex));
            List<Integer> c2 = Utility.createList(newMergedCategoryIndex,
                    catA2.get(combinationIndex));
            mergedCatsSumStats.splitMergedCategory(newMergedCatsInfoIndex,
                    predictor.getSummaryStatistics(),
                    Utility.createListList(c1, c2));
        }
    }

    /**
     * give splitting decision by input P-value, decision is used in method
     * splitNewMergedCategories to check whether it's necessary to split newly
     * merged categories, sub class should override this method to return
     * different splitting decision.
     * 
     * @param pValue
     *            The P-value
     * @return The splitting decision
     */
    protected abstract boolean canSplitMergedCategories(PValue pValue);

    /**
     * merge other type of category, such as missing category, small categories.
     */
    protected void mergeOther() {
        // Baseline p-value that mergeMissingCategory compares its trial merge against.
        pValue = computePValueForMergedCategories(mergedCatsSumStats, true);
        if (predictor.isOrdinal()) {
            // Only for ordinal predictors; a nominal missing category already took part in pair
            // merging as an ordinary category.
            mergeMissingCategory();
        }
        mergeSmallCategory();

        // With at most one category nothing can split, so the p-value is fixed at 1 and the effect
        // size at 0.
        if (getPredictorNumberOfCats(mergedCatsSumStats) <= 1) {
            // at most one category is left, so set pValue as 1
            pValue.setPValue(1);
            pValue.setEffectSize(0);
        } else {
            // Recomputed because merging small categories may have changed the grouping after the
            // baseline.
            pValue = computePValueForMergedCategories(mergedCatsSumStats, true);
            if (setting.isBonferroniAdjustment()) {
                bonferroniAdjustment();
            }
        }

    }

    /**
     * merge categories smaller than the requirement of minimum sample size of
     * child node into other categories, until each category meets the
     * requirement or no merge is possible
     */
    private void mergeSmallCategory() {
        boolean stop = false;
        while (!stop) {
            // This count includes any missing category, so it can absorb or be absorbed here.
            int numberOfCats = getPredictorNumberOfCats(mergedCatsSumStats);

            if (numberOfCats < 2) {
                break;
            }
            int catI = 0;
            // Finds the first undersized category in position order; for example counts [30, 5,
            // 40] with a minimum of 10 give catI=1.
            for (; catI < numberOfCats; catI++) {
                long caseCount = mergedCatsSumStats.getCaseCount(catI);
                if (caseCount < minChildCaseRequirement) {
                    break;
                }
            }
            if (catI < numberOfCats) {
                int catJ = -1;
                List<Integer> catJs = mergerHelper.getCategoryForConditionMerge(catI,numberOfCats);
                PValue maxPValue = PValue.makeMinPValue();
                for (int j : catJs) {
                    PValue pv = pValueCalculator.calculate(Arrays.asList(
                            Integer.valueOf(catI), Integer.valueOf(j)),
                            mergedCatsSumStats, isTreeGrowingMethodPValue);

                    // The partner is the helper candidate with the highest p-value, so the small
                    // category joins its most similar neighbour.
                    if (PValue.compare(pv, maxPValue, this.isTreeGrowingMethodPValue) > 0) {
                        maxPValue = pv;
                        catJ = j;
                    }
                }
                // Each merge lowers the count by one, so the loop ends. With no candidate partner
                // it stops and leaves the undersized category as it is.
                if (catJ != -1) {
                    if (catI > catJ) {
                        int t = catI;
                        catI = catJ;
                        catJ = t;
                    }
                    mergedCatsSumStats.mergePredictorCategories(catI, catJ);
                } else {
                    stop = true;
                }
            } else {
                stop = true;

            }
        }
    }

    /**
     * try to merge missing category into no missing category to check if it can
     * get more significant p-value.
     */
    private void mergeMissingCategory() {
        int numberOfCategoriesNoMissing = getPredictorNumberOfCatsNoMissing(mergedCatsSumStats);
        // Needs a missing category and at least one other category to pair with it.
        if (predictor.hasMissingValueCategory()
                && numberOfCategoriesNoMissing > 0) {
            // The trial runs on a copy, so the working statistics change only if the trial is
            // adopted.
            SummaryStatistics summaryStatisticsP2 = mergedCatsSumStats
                    .newInstance();

            PValue maxPValue = PValue.makeMinPValue();
            int catI = -1;
            // For ordinal predictors the missing category is the last position.
            int catJ = getPredictorMissingCategoryIndex(mergedCatsSumStats);

            for (int i = 0; i < numberOfCategoriesNoMissing; i++) {
                PValue pv = pValueCalculator
                        .calculate(Arrays.asList(Integer.valueOf(i),
                                Integer.valueOf(catJ)),
                                summaryStatisticsP2,
                                isTreeGrowingMethodPValue);

                if (PValue.compare(pv, maxPValue, this.isTreeGrowingMethodPValue) > 0) {
                    maxPValue = pv;
                    catI = i;
                }
            }

            // The missing index is last, so catI < catJ whenever a partner was found, which
            // mergePredictorCategories requires.
            summaryStatisticsP2.mergePredictorCategories(catI, catJ);

            PValue pv2 = pValueCalculator.calculate(summaryStatisticsP2,
                    true);

            // The copy is adopted when PValue.compare ranks the current p-value at or above pv2,
            // so ties favour merging the missing category.
            if (PValue.compare(pValue, pv2, this.isTreeGrowingMethodPValue) >= 0) {
                pValue = pv2;
                mergedCatsSumStats = summaryStatisticsP2;
            }
        }
    }

    protected PValue computePValueForMergedCategories(
            SummaryStatistics mergedCatsSumStats, boolean needCalculatePValue) {
        return pValueCalculator.calculate(mergedCatsSumStats,
                needCalculatePValue);
    }

    private void bonferroniAdjustment() {
        // Compares the predictor's nonempty category count with the count left after merging.
        int originalNumbOfCats = predictor.getNonemptyCategoryIndex().size();
        int mergedNumbOfCats = mergedCatsSumStats
                .getPredictorNumberOfCategories();
        if (mergedNumbOfCats > 1) {
            // when merged to only 1 category, doesn't need
            // adjustment
            double bonferroniMultiplier = 1.0;
            // An unchanged count means nothing was merged, so the multiplier stays 1.
            if (originalNumbOfCats != mergedNumbOfCats
                    && mergedNumbOfCats != 1) {
                // otherwise nothing was merged, so the Bonferroni
                // multiplier stays 1
                bonferroniMultiplier = mergerHelper.getBonferroniMultiplier(
                        originalNumbOfCats, mergedNumbOfCats,
                        !setting.isExhaustiveCHAID(),
                        predictor.hasMissingValueCategory());
            }
            // The adjusted value is capped at 1: for example 0.02 times 3 gives 0.06, while 0.4
            // times 5 gives 2.0, which becomes 1.0.
            pValue.setPValue(Math.min(1.0, pValue.getPValue()
                    * bonferroniMultiplier));
        }
    }

    protected int getPredictorNumberOfCats(
            SummaryStatistics summaryStatistics) {
        return summaryStatistics.getPredictorNumberOfCategories();
    }

    protected int getPredictorNumberOfCatsNoMissing(
            SummaryStatistics summaryStatistics) {
        int numberOfCategories = summaryStatistics
                .getPredictorNumberOfCategories();
        // The missing category is last, so for example 5 categories give 4 non-missing ones at
        // positions 0 to 3. Nominal predictors count it as an ordinary category.
        if (predictor.isOrdinal() && predictor.hasMissingValueCategory()) {
            numberOfCategories--;
        }
        return numberOfCategories;
    }

    /**
     * @return the last category index for ordinal predictor that has missing
     *         category
     */
    private int getPredictorMissingCategoryIndex(
            SummaryStatistics summaryStatistics) {
        // Stays -1 for nominal predictors and for ordinal ones without a missing category.
        int missingCategoryIndex = -1;
        if (predictor.isOrdinal() && predictor.hasMissingValueCategory()) {
            missingCategoryIndex = summaryStatistics
                    .getPredictorNumberOfCategories() - 1;
        }
        return missingCategoryIndex;
    }
}
