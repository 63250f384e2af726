/*
 * Reads mapper results from a record iterator, joins the summary statistics of consecutive
 * predictors that share a key, runs nonsignificant category merging on each joined predictor, and
 * keeps for each node the best predictor that passes the configured threshold. The thresholds are
 * read once, in the constructor. Call merge first and getResult afterwards. getResult returns both
 * the best predictors and some root-node predictors that failed the threshold, keyed by
 * consecutive index strings.
 */
package com.qualara.ac.tree.chaid.reducer;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tree.chaid.base.Utility;
import com.qualara.ac.tree.chaid.mapper.MapperResult;
import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.ac.tree.chaid.reducer.merger.NonsignificantCategoryMerger;
import com.qualara.ac.tree.chaid.reducer.merger.NonsignificantCategoryMergerFactory;
import com.qualara.ac.tree.chaid.tree.Key;
import com.qualara.ac.tree.chaid.tree.PValue;
import com.qualara.ac.tree.chaid.tree.Predictor;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class Reducer
{
  private static final Logger log = Logger.getLogger(Reducer.class);
  private Settings setting = null;
  private VarList varList = null;
  private CancelInfo cancelInfo = null;
  /**
   * Chooses the validity test: p value against alphaSplit when true, effect size against
   * effectSizeThreshold when false.
   */
  protected boolean isTreeGrowingMethodPValue = true;
  private double alphaSplit;
  private double effectSizeThreshold;
  /**
   * Holds at most one predictor per node ID; a stored entry is replaced only when isPValueLessThan
   * ranks the newcomer better, so on ties the earlier one stays.
   */
  private Map<Integer, Predictor> localBestSplitVar = new HashMap<Integer, Predictor>();
  /**
   * Root-node predictors that failed the threshold and have no missing-value category, in arrival
   * order.
   */
  private List<Predictor> nonLocalBestSplitVar = new ArrayList<Predictor>();
  /**
   * Holds the construction time, not a duration; getResult subtracts it to log the elapsed time.
   */
  private long elapsedMillis = System.currentTimeMillis();


  public Reducer(Settings setting, VarList varList, CancelInfo cancelInfo)
  {
    this.setting = setting;
    this.varList = varList;
    this.cancelInfo = cancelInfo;

    // The three values are copied here, so later changes to the Settings object do not reach this
    // reducer.
    this.isTreeGrowingMethodPValue = this.setting.isTreeGrowingMethodPValue();
    this.alphaSplit = this.setting.getAlphaSplit();
    this.effectSizeThreshold = this.setting.getEffectSizeThreshold();
  }


  /**
   * Merge mapper results (predictors) iteratively according to keys. Predictors with the same key
   * must arrive together in the input. Then, store the merged results.
   *
   */
  public void merge(RecordIterator iterator)
  {
    log.debug("merge()");
    int numberOfMapperResult = 0;
    int sameKeyCount = 0;
    Key currentKey = null;
    Predictor currentPredictor = null;
    // Every key that has started a group so far; it is used to detect a key that shows up again
    // after a different key.
    List<Key> processedKey = new ArrayList<Key>();

    while (iterator.hasNext())
    {
      Utility.checkCancel(this.cancelInfo);

      // Each record is decoded as a MapperResult; the cast relies on readObject returning that
      // class.
      MapperResult mapResult = (MapperResult) Utility.readObject(MapperResult.class, (Record) iterator.next(), log);
      ++numberOfMapperResult;
      Predictor predictor = mapResult.getResult();
      if (log.isTraceEnabled())
      {
        log.trace("predictors_from_mapper_before_mergeMapperResultByKey():");
        log.trace(predictor);
      }

      Key key = predictor.getKey();
      // On the first record currentKey is null, so under the equals contract the else branch
      // starts the first group.
      if (key.equals(currentKey))
      {
        ++sameKeyCount;
        log.trace("merging_same_key_from_mapper: " + key.toShortString());
        // Statistics of a repeated key are folded into the group's first predictor; the later
        // predictor object is not kept.
        currentPredictor.getSummaryStatistics().merge(predictor.getSummaryStatistics());
      }
      else
      {
        log.debug(sameKeyCount + " same_keys_merged");
        log.debug("processing_new_key: " + key.toShortString());
        // With input keys A, A, B, A, the second run of A is found here and the method throws,
        // because A was already merged and saved.
        if (processedKey.contains(key))
        {
          throw new ACException("the order of key in input iterator is incorrect", ACMessages.INTERNAL_ERROR);
        }

        // Finishes the previous group before switching keys; this is skipped only for the very
        // first key.
        if (currentKey != null)
        {
          this.mergeNonsignificantCategories(currentPredictor);
          this.saveMergedResult(currentPredictor);
        }

        currentKey = key;
        processedKey.add(currentKey);
        currentPredictor = predictor;
        // Set to 1 because the new group already contains this predictor.
        sameKeyCount = 1;
      }
    }

    // Saves the last group, which the loop never closes itself; an empty iterator saves nothing.
    if (currentPredictor != null)
    {
      this.mergeNonsignificantCategories(currentPredictor);
      this.saveMergedResult(currentPredictor);
    }
    log.debug(sameKeyCount + " same_keys_merged");
    log.debug(numberOfMapperResult + " mapper_result");
    log.debug(processedKey.size() + " key_predictor_pairs");
    log.debug("merge() end");
  }

  private void mergeNonsignificantCategories(Predictor predictor)
  {
    // Runs before the merger is created, so the merger starts from the updated missing-value
    // category info.
    if(predictor.hasMissingValueCategory() == true)
    {
      predictor.updateMissingValueCategoryInfo();
    }

    if (log.isTraceEnabled())
    {
      log.trace("before_merge_nonsignificant_categories");
      log.trace(predictor);
    }

    // The merger changes the predictor in place; the shown merger ends by setting the split rule,
    // which saveMergedResult reads next.
    NonsignificantCategoryMerger merger = NonsignificantCategoryMergerFactory.createMerger(this.setting, this.varList, predictor);
    merger.merge();

    if (log.isTraceEnabled())
    {
      log.trace("after_merge_nonsignificant_categories");
      log.trace(predictor);
    }
  }

  /**
   * Store the split variable of each node. Each node has only one variable.
   * 
   * @param predictor
   */
  private void saveMergedResult(Predictor predictor)
  {
    log.debug("saveMergedResult()");
    boolean isValid = false;
    PValue pValue = predictor.getSplitRule().getPValue();
    if (this.isTreeGrowingMethodPValue == true)
    {
      // With alphaSplit 0.05, a p value of 0.03 is valid and 0.2 is not; a value equal to the
      // limit, as compareDoubles judges it, also counts.
      isValid = (MathFun.compareDoubles(pValue.getPValue(), this.alphaSplit) <= 0);
    }
    else
    {
      // The effect size must be strictly above the threshold; a value equal to it is invalid.
      isValid = (MathFun.compareDoubles(pValue.getEffectSize(), this.effectSizeThreshold) > 0);
    }

    if (isValid == true)
    {
      int nodeID = predictor.getKey().getNodeID();
      Predictor currentBest = this.localBestSplitVar.get(nodeID);

      if (currentBest != null)
      {
        // Note: There are possible duplicated variables with same p values.
        if (predictor.isPValueLessThan(currentBest, this.isTreeGrowingMethodPValue) == true)
        {
          this.localBestSplitVar.put(nodeID, predictor);
        }
      }
      else
      {
        this.localBestSplitVar.put(nodeID, predictor);
      }
    }
    else
    {
      // Invalid predictors are dropped here unless they belong to the root node and have no
      // missing-value category.
      if (predictor.isRootNodePredictor() == true && predictor.hasMissingValueCategory() == false)
      {
        // NOTE: Invalid root node predictors without a missing value category are kept as well.
        this.nonLocalBestSplitVar.add(predictor);
      }
    }
    log.debug("saveMergedResult() end");
  }

  public Map<String, ACSerializable> getResult()
  {
    log.debug("getResult()");
    log.debug(this.localBestSplitVar.size() + " local_best_split_variables");
    Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();

    // HashMap order is unspecified, so the index numbers given to the best predictors can vary
    // between runs; every best predictor still gets a lower index than any entry from
    // nonLocalBestSplitVar.
    for (Predictor predictor : this.localBestSplitVar.values())
    {
      // This sets a flag on the stored predictor objects themselves, not on copies made for the
      // result.
      predictor.setLocalBestSplitVariable(true);
      ReducerResult reducerResult = new ReducerResult(predictor);
      // The size before put is the next free index; with two best predictors and one other, the
      // keys are "0", "1" and then "2".
      result.put(Integer.toString(result.size()), reducerResult);
    }

    for (Predictor predictor : this.nonLocalBestSplitVar)
    {
      ReducerResult reducerResult = new ReducerResult(predictor);
      result.put(Integer.toString(result.size()), reducerResult);
    }

    long td = System.currentTimeMillis() - this.elapsedMillis;
    log.debug("elapsed milliseconds: " + td);
    log.debug("getResult() end");
    return result;
  }  
}
