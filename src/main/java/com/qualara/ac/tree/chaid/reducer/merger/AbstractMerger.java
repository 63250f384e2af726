/*
 * Shared engine for merging a predictor's categories. Init must run first: it picks an ordinal or
 * nominal helper, builds a working statistics table over the nonempty categories, and reads the
 * minimum child size. A subclass calls mergeCategory repeatedly, sometimes
 * splitNewMergedCategories, then mergeOther and createSplitRule; its canMergeCategories and
 * canSplitMergedCategories supply the thresholds. Every comparison passes the growing-method flag,
 * so it works in either the p-value or the effect-size mode.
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
import java.util.List;

abstract class AbstractMerger implements NonsignificantCategoryMerger
{
  //Initialization parameters
  protected Settings setting = null;
  protected boolean isTreeGrowingMethodPValue = true;
  protected Predictor predictor = null;

  //Merge variable
  protected SummaryStatistics mergedCatsSumStats = null;
  /**
   * The final statistic; mergeOther replaces it, and createSplitRule stores it in the split rule.
   */
  protected PValue pValue = new PValue();

  private PValueCalculator pValueCalculator = null;
  private MergerHelper mergerHelper = null;

  protected MergedCategoryInfo newMergedCatsInfo = null;
  /**
   * Position and info of the category produced by the last mergeCategory call; -1 and null mean
   * nothing was merged, and splitNewMergedCategories needs a successful merge.
   */
  protected int newMergedCatsInfoIndex = -1;

  /**
   * Categories with fewer cases than this are merged away by mergeSmallCategory.
   */
  private long minChildCaseRequirement = 0;

  protected void Init(Settings setting, Predictor predictor, PValueCalculator pValueCalculator)
  {
    this.setting = setting;
    // Setting must be assigned before this flag is read, and predictor before the helper is chosen
    // below.
    this.isTreeGrowingMethodPValue = this.setting.isTreeGrowingMethodPValue();
    
    this.predictor = predictor;
    
    this.pValueCalculator = pValueCalculator;
    if (this.predictor.isOrdinal() == true)
    {
      this.mergerHelper = new OrdinalPredictorMergerHelper();
    }
    else
    {
      this.mergerHelper = new NominalPredictorMergerHelper();
    }

    List<Integer> nonemptyCategoryIndex = predictor.getNonemptyCategoryIndex();
    // The working table covers only nonempty categories; the predictor's own statistics stay
    // unchanged and are the source used to rebuild split categories.
    this.mergedCatsSumStats = predictor.getSummaryStatistics().newInstance(nonemptyCategoryIndex);

    this.minChildCaseRequirement = predictor.getMinChildCaseRequirement(); 
  }

  /**
   * Initialize split rule (category and p value) of the relevant predictor.
   * 
   */
  protected void createSplitRule()
  {
    // Run after mergeOther so the rule holds the final table and statistic.
    SplitRule splitRule = new SplitRule(this.mergedCatsSumStats, this.pValue);
    this.predictor.setSplitRule(splitRule);
  }

  /**
   * Merge one predictor category within loop using the selected merging scheme.
   * 
   * This procedure updates the category info (for merge) and sum stats.
   * 
   * @return the maximum P value found among the candidate category pairs.
   * 
   */
  protected PValue mergeCategory()
  {
    // For an ordinal predictor with a missing-value category, that category is excluded from this
    // count, so it is never a candidate here.
    int numberOfCategories = this.getPredictorNumberOfCatsNoMissing(this.mergedCatsSumStats);
    int catI, catJ, t;
    PValue maxPValue = PValue.makeMinPValue();
    catI = catJ = -1;
    boolean stop = false;

    for (int i = 0; stop == false && i < numberOfCategories - 1; i++) // NOTE: the last one is no need for merging.
    {
      List<Integer> catJs = this.mergerHelper.getCategoryForMerge(i, numberOfCategories);

      for (int j : catJs)
      {
        PValue pv = this.pValueCalculator.calculate(Arrays.asList(i, j), this.mergedCatsSumStats,
            this.isTreeGrowingMethodPValue);
        // Strictly greater keeps the first pair found on ties; if no pair beats the minimum, catI
        // and catJ stay -1.
        if (PValue.compare(pv, maxPValue, this.isTreeGrowingMethodPValue) > 0)
        {
          maxPValue = pv;
          catI = i;
          catJ = j;
        }
      }
    }

    if (this.canMergeCategories(maxPValue) == true)
    {
      // The lower index is kept as the survivor, so the pair (3, 1) is merged as (1, 3) and the
      // result sits at position 1.
      if (catI > catJ)
      {
        t = catI;
        catI = catJ;
        catJ = t;
      }
      this.mergedCatsSumStats.mergePredictorCategories(catI, catJ);
      this.newMergedCatsInfoIndex = catI;
      this.newMergedCatsInfo = (MergedCategoryInfo) this.mergedCatsSumStats
          .getPredictorCategoryInfo()
          .get(this.newMergedCatsInfoIndex);
    }
    else
    {
      // NOTE: Merged categories should not be allowed to merge further.
      this.newMergedCatsInfoIndex = -1;
      this.newMergedCatsInfo = null;
    }
    return maxPValue;
  }

  abstract protected boolean canMergeCategories(PValue pValue);

  /**
   * Try to split the new merged category into two subsets, using the combination with the smallest P value.
   * The split is applied only when it is significant.
   * 
   */
  protected void splitNewMergedCategories()
  {
    // Valid only right after a successful mergeCategory, when newMergedCatsInfo is not null.
    List<Integer> newMergedCategoryIndex = this.newMergedCatsInfo.getMergedCategoryIndex();

    // The helper returns parallel lists of two-subset partitions, given as positions within the
    // merged category; they are mapped back through newMergedCategoryIndex when a split is
    // applied.
    Tuple2<List<List<Integer>>, List<List<Integer>>> ret = this.mergerHelper.getSplitCategoryCombinations(
        newMergedCategoryIndex.size());
    List<List<Integer>> catA1, catA2;
    List<Integer> c1, c2;
    catA1 = ret._1();
    catA2 = ret._2();

    int numberOfCombins = catA1.size();

    for (int i = 0; i < numberOfCombins; i++)
    {
      c1 = catA1.get(i);
      c2 = catA2.get(i);
      // The category in the first subset must be minor than that in subset 2
      if (c1.get(0) > c2.get(0))
      {
        catA1.set(i, c2);
        catA2.set(i, c1);
      }
    }

    // Create a new SumStats for the two new categories
    SummaryStatistics summaryStatistics = this.predictor.getSummaryStatistics().newInstance(newMergedCategoryIndex);
    PValue minPValue = PValue.makeMaxPValue();
    int combinationIndex = -1;
    List<Integer> category = Arrays.asList(0, 1);

    for (int i = 0; i < numberOfCombins; i++)
    {
      // Each combination gets a fresh copy, because mergePredictorAllCategories changes the table
      // it is called on.
      SummaryStatistics stats = summaryStatistics.newInstance();
      stats.mergePredictorAllCategories(Utility.createListList(catA1.get(i), catA2.get(i)));
      PValue pValue = this.pValueCalculator.calculate(category, stats, this.isTreeGrowingMethodPValue);
      // Strictly less keeps the earliest combination on ties.
      if (PValue.compare(pValue, minPValue, this.isTreeGrowingMethodPValue) < 0)
      {
        minPValue = pValue;
        combinationIndex = i;
      }
    }

    if (this.canSplitMergedCategories(minPValue) == true)
    {
      c1 = Utility.createList(newMergedCategoryIndex, catA1.get(combinationIndex));
      c2 = Utility.createList(newMergedCategoryIndex, catA2.get(combinationIndex));
      // The merged category at newMergedCatsInfoIndex is rebuilt as two categories from the
      // predictor's original statistics.
      this.mergedCatsSumStats.splitMergedCategory(this.newMergedCatsInfoIndex, this.predictor.getSummaryStatistics(),
          Utility.createListList(c1, c2));
    }
  }

  abstract protected boolean canSplitMergedCategories(PValue pValue);

  /**
   * Merge other predictor categories.
   * 1. Merge predictor missing value category (ordinal predictors only).
   * 2. Merge categories with fewer cases than the minimum child size.
   * 
   */
  protected void mergeOther()
  {
    // Computed before the missing-category step, because mergeMissingCategory compares its trial
    // against this value.
    this.pValue = this.computePValueForMergedCategories(this.mergedCatsSumStats, true);

    if (predictor.isOrdinal() == true)
    {
      this.mergeMissingCategory();
    }

    // Runs after the missing-category step, so a missing category that was merged in counts with
    // its combined cases.
    this.mergeSmallCategory();

    // Calculate the final P value
    if (this.getPredictorNumberOfCats(this.mergedCatsSumStats) <= 1)
    {
      // When there is only one category there is no effect. 
      // So the PValue and the effect should be set to 1, 0 respectively
      this.pValue.setPValue(1);
      this.pValue.setEffectSize(0);
    }
    else
    {
      // Recomputed because the merges above changed the table.
      this.pValue = this.computePValueForMergedCategories(this.mergedCatsSumStats, true);
      if (this.setting.isBonferroniAdjustment() == true)
      {
        this.bonferroniAdjustment();
      }
    }
  }

  private void mergeSmallCategory()
  {
    int numberOfCats;
    int catI, catJ;
    boolean stop = false;
    while (stop == false)
    {
      // Each merge removes one category, so the count is taken again on every pass; the loop ends
      // below two categories, when no category is too small, or when a small category has no
      // partner.
      numberOfCats = this.getPredictorNumberOfCats(this.mergedCatsSumStats);
      if (numberOfCats < 2)
      {
        break;
      }

      // With a minimum of 10 and counts [25, 4, 30], the scan stops at catI = 1.
      for (catI = 0; catI < numberOfCats; catI++)
      {
        long caseCount = this.mergedCatsSumStats.getCaseCount(catI);
        if (caseCount < this.minChildCaseRequirement)
        {
          break;
        }
      }

      if (catI < numberOfCats)
      {
        catJ = -1;
        List<Integer> catJs = this.mergerHelper.getCategoryForConditionMerge(catI, numberOfCats);
        PValue maxPValue = PValue.makeMinPValue();

        for (int j : catJs)
        {
          PValue pv = this.pValueCalculator.calculate(Arrays.asList(catI, j), this.mergedCatsSumStats,
              this.isTreeGrowingMethodPValue);

          if (PValue.compare(pv, maxPValue, this.isTreeGrowingMethodPValue) > 0)
          {
            maxPValue = pv;
            catJ = j;
          }
        }

        if (catJ != -1)
        {
          if (catI > catJ)
          {
            int t = catI;
            catI = catJ;
            catJ = t;
          }
          this.mergedCatsSumStats.mergePredictorCategories(catI, catJ);
        }
        else
        {
          stop = true;
        }
      }
      else
      {
        stop = true;
      }
    }
  }

  private void mergeMissingCategory()
  {
    int numberOfCategoriesNoMissing = this.getPredictorNumberOfCatsNoMissing(this.mergedCatsSumStats);
    // Needs a missing-value category and at least one other category to pair it with.
    if (this.predictor.hasMissingValueCategory() && numberOfCategoriesNoMissing > 0)
    {
      int catI, catJ;
      SummaryStatistics summaryStatisticsP2;
      PValue missingPValue;

      // Trial copy; the working table is replaced only if the trial is accepted below.
      summaryStatisticsP2 = this.mergedCatsSumStats.newInstance();
      PValue maxPValue = PValue.makeMinPValue();
      catI = -1;
      catJ = this.getPredictorMissingCategoryIndex(this.mergedCatsSumStats);
      for (int i = 0; i < numberOfCategoriesNoMissing; i++)
      {
        // Each non-missing category is tried with the missing category, which is the last index.
        PValue pv = this.pValueCalculator.calculate(Arrays.asList(i, catJ), summaryStatisticsP2,
            this.isTreeGrowingMethodPValue);

        if (PValue.compare(pv, maxPValue, this.isTreeGrowingMethodPValue) > 0)
        {
          maxPValue = pv;
          catI = i;
        }
      }
      summaryStatisticsP2.mergePredictorCategories(catI, catJ);
      missingPValue = this.pValueCalculator.calculate(summaryStatisticsP2, true);

      // The trial is accepted when PValue.compare ranks the current value at or above the trial's,
      // ties included.
      if (PValue.compare(this.pValue, missingPValue, this.isTreeGrowingMethodPValue) >= 0)
      {
        this.pValue = missingPValue;
        this.mergedCatsSumStats = summaryStatisticsP2;
      }
    }
  }

  protected PValue computePValueForMergedCategories(SummaryStatistics mergedCatsSumStats, boolean needCalculatePValue)
  {
    return this.pValueCalculator.calculate(mergedCatsSumStats, needCalculatePValue);
  }

  private void bonferroniAdjustment()
  {
    int originalNumbOfCats = this.predictor.getNonemptyCategoryIndex().size();
    int mergedNumbOfCats = this.mergedCatsSumStats.getPredictorNumberOfCategories();

    if (mergedNumbOfCats > 1)
    {
      double bonferroniMultiplier = 1;
      // The multiplier stays 1 when no categories were merged.
      if (originalNumbOfCats != mergedNumbOfCats && mergedNumbOfCats != 1)
      {
        // The third argument is true for non-exhaustive CHAID.
        bonferroniMultiplier = mergerHelper.getBonferroniMultiplier(originalNumbOfCats, mergedNumbOfCats, !this.setting.isExhaustiveCHAID(), this.predictor.hasMissingValueCategory());
      }
      // Capped at 1: p 0.02 with multiplier 6 gives 0.12, while p 0.3 with multiplier 6 gives 1.8,
      // which becomes 1.
      this.pValue.setPValue(Math.min(1, this.pValue.getPValue() * bonferroniMultiplier));
    }
  }

  protected int getPredictorNumberOfCats(SummaryStatistics summaryStatistics)
  {
    return summaryStatistics.getPredictorNumberOfCategories();
  }

  protected int getPredictorNumberOfCatsNoMissing(SummaryStatistics summaryStatistics)
  {
    int numberOfCategories = summaryStatistics.getPredictorNumberOfCategories();
    if (this.predictor.isOrdinal() == true && this.predictor.hasMissingValueCategory() == true)
    {
      // An ordinal predictor keeps its missing-value category last, so five categories including
      // missing count as 4.
      numberOfCategories--;
    }
    return numberOfCategories;
  }

  private int getPredictorMissingCategoryIndex(SummaryStatistics summaryStatistics)
  {
    int missingCategoryIndex = -1;
    if (this.predictor.isOrdinal() == true && this.predictor.hasMissingValueCategory() == true)
    {
      // That last position, 4 in a table of five categories; -1 when there is no such category.
      missingCategoryIndex = summaryStatistics.getPredictorNumberOfCategories() - 1;
    }
    return missingCategoryIndex;
  }
}
