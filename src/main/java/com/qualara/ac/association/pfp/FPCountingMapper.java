/*
 * Counts item occurrences and case totals over one split of the records for the first FP pass.
 * processRecords hands each record to the record helper, which adds its items to the frequency
 * array and returns the record's weight. Records with positive weight count as valid and may add
 * exclude pairs, and the rest are tallied as excluded. getMapperResults then packages the
 * counters, the frequency array and the pairs into one result under key "0".
 */
package com.qualara.ac.association.pfp;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.association.datasources.FPRecordHelper;
import com.qualara.ac.association.fpgrowth.FrequencyArray;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.settings.FPGrowthSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FPCountingMapper implements Mapper {

  /** The settings. */
  protected FPGrowthSettings settings = null;
  
  
  /** The number of transactions counted */
  private int nTrans = 0;
  /**
   * Number of excluded records, whatever their weight.
   */
  private int nExcluded = 0;
  /**
   * Sum of the absolute values of negative weights among excluded records.
   */
  private int nWExcluded = 0;
  private int nValid = 0;
  
  
  /**
   * Sized one past the helper's total item count.
   */
  private FrequencyArray frequencyTable = null;
  
  /** The data record helper. */
  private FPRecordHelper rh = null;
  /**
   * Exclude pairs keyed by item id, filled by the record helper for valid records only; TreeMap
   * keeps the keys sorted.
   */
  private Map<Integer, Integer> excludePairs = new TreeMap<Integer, Integer>();

  /**
   * Mapper constructor.
   * 
   */
  public FPCountingMapper(VarList varList, AssociationAlgorithmSettings settings) {
    rh = new FPRecordHelper(varList, settings, null, null);
    this.settings = (FPGrowthSettings) settings;
    frequencyTable = new FrequencyArray(rh.getTotalNItems() + 1);
  }

  /* 
   * (non-Javadoc)
   * 
   * @see
   * com.qualara.ac.acmapreduce.Mapper#initMapper(com.qualara.analyticframework.api
   * .parameters.Parameters, com.qualara.ac.acmetadata.VarList,
   * java.io.DataInput)
   */
  @Override
  public void initMapper(Parameters parameters, VarList varList,
      DataInput sharedData) {
  }

  /**
   * Processes the records.
   * 
   * @param records
   *          the records
   */
  @Override
  public void processRecords(RecordIterator records) {

    /*
     * Map each variable index to its position in the helper's variable list
     */
    HashMap<Integer, Integer> varIndMap = new HashMap<Integer, Integer>();
    // varIndMap lets collectExcludePairs find each variable's position in the helper's list from
    // its index.
    int[] varIndices = rh.getVarIndices();
    for (int i = 0; i < varIndices.length; i++) {
      varIndMap.put(varIndices[i], i);
    }

    // generate excluded pairs
    List<IIPair> varPairs = settings.getMetadataSettings().getFieldPairsToExclude();
    while (records.hasNext()) {

      final Record record = records.next();

      int weight;
      weight = rh.addRecord2List(frequencyTable, record);
      // A weight of zero or less excludes the record; for example, weights 3, 0 and -2 leave
      // nTrans 3, nValid 1, nExcluded 2 and nWExcluded 2.
      if (weight <= 0) {
        nExcluded++;
        if (weight < 0)
          nWExcluded += Math.abs(weight);
        continue;
      }
      nTrans += weight;
      nValid ++;
      
      // generate excluded pairs
      if (varPairs != null) {
        rh.collectExcludePairs(record, varPairs, varIndMap, excludePairs);
      }
    }
  }

  /* (non-Javadoc)
   * @see com.qualara.ac.acmapreduce.Mapper#getMapperResults()
   */
  @Override
  public Map<String, ACSerializable> getMapperResults() {
    TreeMap<String, ACSerializable> results =
        new TreeMap<String, ACSerializable>();

    FPCountingResult result = new FPCountingResult();
    
    result.setExcludedUW(nExcluded);
    result.setExcludedW(nWExcluded);
    result.setTransCount(nTrans);
    result.setValidCases(nValid);
    result.setFList(frequencyTable);
    result.setExcludePairs(excludePairs);
    
    // Every mapper uses the same key "0", matching the key FPCountingReducer stores its merge
    // under.
    results.put("0", result);
    
    return results;
  }


}
