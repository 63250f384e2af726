/*
 * Collects per-feature statistics over records of feature values and decides which features to
 * keep. processRecordIterator scans records into three parallel per-field lists (range, second
 * moments, mean and variance) and counts the records. mergeMapResults rebuilds partial instances
 * from records and folds them into this one. createUsedFeatureList runs once the statistics are
 * complete and turns them into one keep flag per feature index, which writeObject and readObject
 * carry along with the statistics.
 */
package com.qualara.ac.tse.cluster;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.ac.tse.statistics.impl.CoefVariance;
import com.qualara.ac.tse.statistics.impl.MRMoment2Stat;
import com.qualara.ac.tse.statistics.impl.RangeStat;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Approach:<br>
 * 1. calculate feature statistics (range, moments, mean and variance) for each feature<br>
 * 2. use the feature statistics for filtering constant features over all time series.<br>
 */
public class FeatsPrepStats implements ACSerializable {
  private static Logger log = Logger.getLogger(FeatsPrepStats.class);
  private static final long serialVersionUID = -2641592630075674583L;
  /**
   * The three statistics lists are parallel: entry i in each describes field i of the input
   * records, and each list is sized from the first record seen.
   */
  protected List<RangeStat> rangeStatList;
  protected List<MRMoment2Stat> m2StatList;
  /**
   * Set only by createUsedFeatureList or readObject, so it stays null until one of them runs.
   */
  protected List<Boolean> usedFeatureList;
  protected List<FeaturesMeanVariance> featMeanVariance;
  /**
   * Counts processed records, plus the counts carried by merged partial results.
   */
  protected long numOfTimeSeries=0;
  
  public void processRecordIterator(RecordIterator recordIterator) {
    while (recordIterator.hasNext()) {
      Record record = (Record) recordIterator.next();
      numOfTimeSeries++;
      // The lists are created lazily from the first record's field count, so later records may not
      // have more fields than that, since get(i) past the end throws.
      if (rangeStatList == null) {
        rangeStatList = new ArrayList<RangeStat>(record.getNumFields());
        for (int i = 0; i < record.getNumFields(); i++) {
          rangeStatList.add(new RangeStat());
        }
      }
      if (m2StatList == null) {
        m2StatList = new ArrayList<MRMoment2Stat>(record.getNumFields());
        for (int i = 0; i < record.getNumFields(); i++) {
          m2StatList.add(new MRMoment2Stat());
        }
      }
	  
	  if (featMeanVariance == null) {
        featMeanVariance = new ArrayList<FeaturesMeanVariance>(record.getNumFields());
        for (int i = 0; i < record.getNumFields(); i++) {
          featMeanVariance.add(new FeaturesMeanVariance());
        }
      }

      for (int i = 0; i < record.getNumFields(); i++) {
        // Every field is converted to double and fed to all three statistics, and each record
        // counts with weight 1.0 in the moment statistic.
        double value = ACUtils.doubleValue(record.getField(i));
        rangeStatList.get(i).update(value);
        m2StatList.get(i).update(value, 1.0);
		featMeanVariance.get(i).update(value);
      }
    }
  }

  public void mergeMapResults(RecordIterator mapResults) {
    while (mapResults.hasNext()) {
      // Each record holds one serialized FeatsPrepStats, which is rebuilt through its readObject
      // before its parts are merged.
      Record record = (Record) mapResults.next();
      /* rebuild FeatsPrepStats and do aggregation */
      FeatsPrepStats mapStat = ComponentUtils.readObject(FeatsPrepStats.class, record);
      // The count is added before the adoption branch below, so the records of an adopted partial
      // result are counted too.
      numOfTimeSeries+=mapStat.getNumOfTimeSeries();
      // While this instance has no statistics, the partial result's lists are adopted by reference
      // instead of merged, so none of its values are counted twice.
      if (rangeStatList == null || m2StatList == null || featMeanVariance == null) {
        rangeStatList = mapStat.rangeStatList;
        m2StatList = mapStat.m2StatList;
        featMeanVariance = mapStat.featMeanVariance;
        continue;
      }
      // Partial results with different field counts cannot be combined index by index.
      if (rangeStatList.size() != mapStat.rangeStatList.size()) {
        throw new ACException(ACMessages.INTERNAL_ERROR);        
      }
      
      int i = 0;
      // Ranges merge by feeding the other range's max and min as ordinary values: [1,5] merged
      // with [0,3] is updated with 3 and then 0, and becomes [0,5].
      for (RangeStat mapRange : mapStat.rangeStatList) {
        rangeStatList.get(i).update(mapRange.getMax());
        rangeStatList.get(i).update(mapRange.getMin());
        i++;
      }

      if (featMeanVariance.size() != mapStat.featMeanVariance.size()) {
          throw new ACException(ACMessages.INTERNAL_ERROR);        
      }
	  int featIndex = 0;
	  for(FeaturesMeanVariance mapFeatMeanVar : mapStat.featMeanVariance){
		  // A pooled merge of counts, means and variances, as computed in
		  // FeaturesMeanVariance.merge.
		  featMeanVariance.get(featIndex).merge(mapFeatMeanVar);
		  featIndex ++;
	  }
      
      if (m2StatList.size() != mapStat.m2StatList.size()) {
        throw new ACException(ACMessages.INTERNAL_ERROR);        
      }
      int m2Index = 0;
      for (MRMoment2Stat mapM2Stat : mapStat.m2StatList) {
        m2StatList.get(m2Index).merge(mapM2Stat);
        m2Index++;
      }

    }
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    // readObject reads these five parts in the same order, so the two methods must change
    // together.
    ACSerializationUtils.writeObjectList(RangeStat.class, rangeStatList, dataOutput);
    ACSerializationUtils.writeObjectList(MRMoment2Stat.class, m2StatList, dataOutput);
    ACSerializationUtils.writeObjectList(FeaturesMeanVariance.class, featMeanVariance, dataOutput);
    ACSerializationUtils.writeBoolList(usedFeatureList, dataOutput);
    dataOutput.writeLong(numOfTimeSeries);
  }

  @Override
  public FeatsPrepStats readObject(DataInput dataInput) throws IOException {
    rangeStatList = ACSerializationUtils.readObjectArrayList(RangeStat.class, dataInput);
    m2StatList = ACSerializationUtils.readObjectArrayList(MRMoment2Stat.class, dataInput);
    featMeanVariance = ACSerializationUtils.readObjectArrayList(FeaturesMeanVariance.class, dataInput);
    usedFeatureList = ACSerializationUtils.readBoolArrayList(dataInput);
    numOfTimeSeries = dataInput.readLong();
    return this;
  }

  public List<RangeStat> getRangeStatList() {
    return rangeStatList;
  }

  public List<MRMoment2Stat> getM2StatList() {
    return m2StatList;
  }

  public List<FeaturesMeanVariance> getFeatMeanVariance() {
    return featMeanVariance;
  }
  
  public List<Boolean> getUsedFeatureList() {
    return usedFeatureList;
  }
  
  public long getNumOfTimeSeries(){
    return numOfTimeSeries;
  }
  
  /**
   * Determine whether a features should be used or not
   * 
   */
  public void createUsedFeatureList(TSESettings settings) {
    // Without moment statistics nothing is decided, and usedFeatureList keeps its previous value.
    if (m2StatList != null) {
      // Flags are appended in m2StatList order, so flag i belongs to field i of the other lists
      // and to position i in FeaturesFilter.
      usedFeatureList = new ArrayList<Boolean>(m2StatList.size());
      int i = 0;
      for (MRMoment2Stat m2Stat : m2StatList) {
        boolean use = true;
        CoefVariance coefVar = m2Stat.getDerivedStats();
        if (coefVar.getMissingPercentage() > settings.getMissingThreshold()) {
          use = false;
        } 
        if (use && !MissingValue.isMissing(coefVar.getCoefVariance())) {
          // A non-missing coefficient of variation below the threshold in absolute value excludes
          // the feature: 0.005 against a threshold of 0.01 drops it. A missing coefficient skips
          // this test.
          if (Math.abs(coefVar.getCoefVariance()) < settings.getCoefVarThreshold()) {
            use = false;
          }
        }
        // A feature whose max equals its min has the same value in every record.
        if (use && rangeStatList != null ) {
          RangeStat range = rangeStatList.get(i);
          if (range.getMax() == range.getMin()) {
            use = false;
          }
        }
        if (!use) {
          log.debug("Feature " + i + " is excluded because" + coefVar);
        }
        // This test uses an exact comparison, so only a variance of exactly 0.0 excludes a feature
        // and tiny positive variances pass. It logs on its own because the message above covers
        // only the first three tests.
        if (use && Double.compare(featMeanVariance.get(i).fVariance, 0.0) == 0) {
          use = false;
          log.debug("Feature " + i + " is excluded because Variance is 0");
        }
        usedFeatureList.add(use);
        i++;
      }
    }
  }
  
  

}
