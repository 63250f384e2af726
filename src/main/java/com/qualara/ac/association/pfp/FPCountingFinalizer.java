/*
 * Closes the counting pass by folding the per-reducer counting results into one. Their case counts
 * go into the model's output statistics, and the item frequency table is filtered by the minimum
 * and highest support fractions of the transaction count. The filtered item-to-code map, the
 * table, the var list, the transaction total and the exclude pairs are stored in the shared data
 * object given to the constructor. The model receives the same table, code map and single-item
 * counts. initFinalizer must run first, since the var list it keeps is copied into the shared data
 * here.
 */
package com.qualara.ac.association.pfp;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.fpgrowth.FrequencyTable;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.settings.FPGrowthSettings;
import com.qualara.ac.association.util.Utils;
import com.qualara.ac.association.wrapper.BaseModel;
import com.qualara.ac.association.wrapper.FPGrowthModel;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FPCountingFinalizer implements Finalizer {

  private static final Logger log = LogManager
      .getLogger(FPCountingFinalizer.class);

  protected FPGrowthSettings settings = null;

  private FPGrowthModel model = null;
  private VarList varList = null;
  private ACSerializable results;
  /**
   * Supplied to the constructor rather than created here; mergeReducerResults fills it for
   * whatever reads the shared data next.
   */
  private FPShareData fpShareData = null;

  public FPCountingFinalizer(BaseModel model, AssociationAlgorithmSettings settings, ACSerializable shareData) {

    this.model = (FPGrowthModel) model;
    this.settings = (FPGrowthSettings) settings;
    
    fpShareData = (FPShareData) shareData;
  }

  @Override
  public void initFinalizer(Parameters parameters, VarList varList,
      DataInput sharedData) {
    this.varList = varList;
  }

  @Override
  public void mergeReducerResults(RecordIterator reducerResults) {
    FPCountingResult result = null;

    while (reducerResults.hasNext()) {
      // The first result read becomes the accumulator, and every later one is merged into it.
      FPCountingResult res = Utils.createResultObject(FPCountingResult.class, reducerResults);
      if (result == null) {
        result = res;
      } else {
        result.merge(res);
      }
    }

    //Model result set
    model.setNTransactions((int) result.getTransCount());

    model.setExcludedCasesCount2OutputStat(result.getExcludedUW());
    model.setExcludedWCases2OutputStat(result.getExcludedW());
    model.setNValidCases2OutputStat(result.getValidCases());
    // Total cases adds valid cases to the summed magnitudes of negative weights, not to the plain
    // number of excluded records held in getExcludedUW.
    model.setTotalCases2OutputStat(result.getExcludedW()
        + result.getValidCases());

    FrequencyTable frequencyTable = new FrequencyTable(result.getFList().getFrequencyMap());
    // Support settings are fractions turned into counts: with minimum support 0.1, highest support
    // 0.9 and 200 transactions, the bounds passed on are 20.0 and 180.0.
    Double minCount = settings.getMinRuleSupport() * result.getTransCount();
    Double maxCount = settings.getHighestSupport4Item() * result.getTransCount();
    
    // The returned map gives, for each item id kept, the code used both as the model's encode map
    // and as an array index in map2ListAndConvert.
    Map<Integer, Integer> frequentMap = frequencyTable.filterAndTransfer(minCount, maxCount);
    
    //Put item occ count to model
    List<Tuple2<ItemSet, Integer>> sets = new ArrayList<Tuple2<ItemSet, Integer>>(); 
    // Each item's count from the table's frequency map is recorded as a one-item set, with its
    // long count narrowed to int.
    for (Map.Entry<Integer,Long> e : frequencyTable.getFrequencyMap().entrySet()) {
      sets.add(new Tuple2<ItemSet, Integer>(new ItemSet(e.getKey()), e.getValue().intValue()));
    }
    model.addItemSetsCount(sets);

    model.setEncodeMap(frequentMap);
    
    fpShareData.setFList (frequencyTable);
    fpShareData.setVarList (varList); 
    fpShareData.setTransactions (result.getTransCount());
    fpShareData.setEncodeMap(frequentMap);
    
    // Pair arrays are sized one past the table size and indexed by encoded item codes, so the
    // codes must fit that range.
    List<boolean[]> excludePairs = map2ListAndConvert(frequencyTable.size() + 1, frequentMap, result.getExcludePairs());
    fpShareData.setExcludePairs(excludePairs);
    
    model.setFList(frequencyTable);
    // With no items in the table there is nothing to grow from, so the model is marked finished
    // here.
    if (frequencyTable.size() == 0)
      model.setFinished(true);

    if (log.isInfoEnabled()) {      
      log.info("[star FPCoutingFinalizer] items size" + frequencyTable.size());
      log.info("[star FPCoutingFinalizer] records size"
              + result.getTransCount());
    }
    
    log.debug("[star FPCoutingFinalizer] items size: " + frequencyTable.size());
    log.debug("[star FPCoutingFinalizer] records size: " + result.getTransCount());
  }

  /**
   * Turns each exclude pair of raw item ids into a boolean array with its two encoded positions
   * set. Pairs where either item is missing from the encode map are dropped, and a null or empty
   * input gives null rather than an empty list. Example: encode map {7→1, 9→2} and pair 7→9 give
   * an array with indices 1 and 2 true. Because the input is a map, each first item carries at
   * most one partner.
   */
  private List<boolean[]> map2ListAndConvert(int allItemsSize, Map<Integer, Integer> frequentMap, Map<Integer, Integer> map) {
    if (map == null || map.isEmpty())
      return null;
    List<boolean[]> list = new ArrayList<boolean[]>();
    
    for (Map.Entry<Integer, Integer> e : map.entrySet()) {
      Integer first = frequentMap.get(e.getKey());
      Integer second = frequentMap.get(e.getValue());
      if (first == null || second == null)
        continue;
      boolean[] pair = new boolean[allItemsSize];
      pair[first] = true;
      pair[second] = true;
      list.add(pair);
    }
    return list;
  }

  @Override
  public ACSerializable getFinalizerResult() {
    return results;
  }

 
}
