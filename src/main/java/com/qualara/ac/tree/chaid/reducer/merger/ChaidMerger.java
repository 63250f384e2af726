package com.qualara.ac.tree.chaid.reducer.merger;

import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.ac.tree.chaid.reducer.merger.math.PValueCalculator;
import com.qualara.ac.tree.chaid.tree.PValue;
import com.qualara.ac.tree.chaid.tree.Predictor;
import com.qualara.math.statistics.MathFun;

class ChaidMerger extends AbstractMerger
{
  protected double alphaMerge = 0;
  protected double alphaSplitMerge = 0;
  /**
   * Overwritten by the constructor from settings.
   */
  private double effectSizeThreshold = 0.05; // CHAID, default effectSizeThreshold

  public ChaidMerger(Settings setting, Predictor predictor, PValueCalculator pValueCalculator)
  {
    this.alphaMerge = setting.getAlphaMerge();
    this.alphaSplitMerge = setting.getAlphaSplitMerge();
    this.effectSizeThreshold = setting.getEffectSizeThreshold();

    // Thresholds are read before Init, which needs the settings already set.
    Init(setting, predictor, pValueCalculator);
  }

  @Override
  public void merge()
  {
    int numberOfCats = this.getPredictorNumberOfCatsNoMissing(this.mergedCatsSumStats);
    if (numberOfCats > 1) // nothing needs to do when predictor has less than two categories.
    {
      while (true)
      {
        // Recounted each pass because merges and splits change the category count.
        numberOfCats = this.getPredictorNumberOfCatsNoMissing(this.mergedCatsSumStats);
        if (numberOfCats <= 1)
        {
          break; // stop
        }

        this.mergeCategory();
        if (this.newMergedCatsInfoIndex == -1)
        {
          break; // stop
        }

        int numberOfMergedCategories = this.newMergedCatsInfo.getNumberOfMergedCategories();
        // Re-splitting only for groups of 3 to 15 categories, bounding the number of subset
        // combinations tested.
        if (this.setting.isSplitMergedCategories() == true && numberOfMergedCategories > 2 && numberOfMergedCategories < 16)
        {
          this.splitNewMergedCategories();
        }
      }
    }

    // Runs even when no pairwise merging happened, so small and missing categories are still
    // handled.
    this.mergeOther();

    this.createSplitRule();
  }

  @Override
  protected boolean canMergeCategories(PValue pValue)
  {
    boolean ret = false;
    if (this.isTreeGrowingMethodPValue == true)
    {
      // Merge categories if P value is greater than alphaMerge, otherwise no need to merge
      ret = (MathFun.compareDoubles(pValue.getPValue(), this.alphaMerge) > 0);
    }
    else
    {
      // Merge categories if effect size is less than effectSizeThreshold, otherwise no need to merge
      ret = (MathFun.compareDoubles(pValue.getEffectSize(), this.effectSizeThreshold) < 0);
    }
    return ret;
  }

  @Override
  protected boolean canSplitMergedCategories(PValue pValue)
  {
    boolean ret = false;
    if (this.isTreeGrowingMethodPValue == true)
    {
      // split categories if P value is less than or equal to alphaSplitMerge, otherwise no need to split
      ret = (MathFun.compareDoubles(pValue.getPValue(), this.alphaSplitMerge) <= 0);
    }
    else
    {
      // split categories if effect size is greater than or equal to effectSizeThreshold, otherwise no need to split
      ret = (MathFun.compareDoubles(pValue.getEffectSize(), this.effectSizeThreshold) >= 0);
    }
    return ret;
  }
}
