/*
 * Gathers per-feature statistics over feature records and decides which features to use. In the
 * map phase processRecordIterator counts records and feeds each field value into a RangeStat, an
 * MRMoment2Stat and a FeaturesMeanVariance kept at the field's index; in the reduce phase
 * mergeMapResults deserializes each map task's instance and folds it in. createUsedFeatureList
 * runs after that and turns the merged statistics into one use flag per feature. The three
 * statistic lists are index-aligned by field position, and writeObject and readObject carry them
 * together with the flags and the record count.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FeatsPrepStats implements ACSerializable {
    
    private static Logger    log                  = LogManager.getLogger(FeatsPrepStats.class);
    private static final long serialVersionUID    = -2641592630075674583L;
    
    /**
     * The three statistic lists stay null until the first record or map result arrives and then
     * hold one entry per field position.
     */
    protected List<RangeStat>          rangeStatList;
    protected List<MRMoment2Stat>      m2StatList;
    /**
     * One flag per feature; null until createUsedFeatureList runs or readObject fills it.
     */
    protected List<Boolean>            usedFeatureList;
    protected List<FeaturesMeanVariance>   featMeanVariance;
    protected long                     numOfTimeSeries = 0;

    public FeatsPrepStats() {
    }

    /**
     * It's used to process those records in Map phase.
     *
     * @param recordIterator contains Features instances
     */
    public void processRecordIterator(RecordIterator recordIterator) {
        while (recordIterator.hasNext()) {
            Record record = (Record) recordIterator.next();
            numOfTimeSeries++;
            
            // The lists are sized from the first record's field count; later records index them by
            // the same positions, so they must not have more fields than the first.
            if (rangeStatList == null) {
                rangeStatList = new ArrayList<>(record.getNumFields());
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
            
            // Each field value is fed to all three statistics at the same index, keeping the lists
            // aligned.
            for (int i = 0; i < record.getNumFields(); i++) {
                double value = ACUtils.doubleValue(record.getField(i)); 
                rangeStatList.get(i).update(value);
                m2StatList.get(i).update(value, 1.0);
                featMeanVariance.get(i).update(value);
            }
            
        }
    }

    /**
     * It is used to merge the mapresults of map tasks during reduce phase.
     * @param mapResults
     */
    public void mergeMapResults(RecordIterator mapResults) {
        // Each record holds one serialized map-task FeatsPrepStats; its record count is added for
        // every map result, including the first.
        while (mapResults.hasNext()) {
            Record record = (Record) mapResults.next();
            FeatsPrepStats mapStat = ComponentUtils.readObject(FeatsPrepStats.class, record);
            numOfTimeSeries += mapStat.getNumOfTimeSeries();

            
            // The first map result is adopted by reference instead of being copied, so later
            // merges update the lists that came from it; a map task that saw no records leaves the
            // lists null, and the next result is adopted the same way.
            if (rangeStatList == null || m2StatList == null || featMeanVariance == null) {
                rangeStatList = mapStat.rangeStatList;
                m2StatList = mapStat.m2StatList;
                featMeanVariance = mapStat.featMeanVariance;
                continue;
            }
            
            // Ranges merge by feeding the partial max and min into this side's RangeStat, e.g. [2,
            // 5] and [1, 4] give [1, 5]; a different list size means the map tasks saw different
            // field counts and fails with INTERNAL_ERROR.
            if (rangeStatList.size() == mapStat.rangeStatList.size()) {
                int i = 0;
                for (RangeStat mapRange : mapStat.rangeStatList) {
                    rangeStatList.get(i).update(mapRange.getMax());
                    rangeStatList.get(i).update(mapRange.getMin());
                    i++;
                }
            }
            else {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            if (featMeanVariance.size() == mapStat.featMeanVariance.size()) {
                int i = 0;
                for (FeaturesMeanVariance mapFeatMeanVar : mapStat.featMeanVariance) {
                    featMeanVariance.get(i).merge(mapFeatMeanVar);
                    i++;
                }
            }
            else {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            

            if (m2StatList.size() == mapStat.m2StatList.size()) {
                int i = 0;
                for (MRMoment2Stat mapM2Stat : mapStat.m2StatList) {
                    m2StatList.get(i).merge(mapM2Stat);
                    i++;
                }
            }
            else {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        }
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {       
        // readObject must read in this same order: ranges, second moments, means and variances,
        // flags, then the record count.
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

    public long getNumOfTimeSeries() {
        return numOfTimeSeries;
    }

    /**
     * Does nothing when no records have been processed or merged, leaving usedFeatureList as it
     * was. Otherwise a feature is dropped if its missing percentage exceeds the missing threshold,
     * if its coefficient of variation is present and its absolute value is below the threshold, if
     * its max equals its min, or if its variance is exactly 0.
     */
    public void createUsedFeatureList(TSESettings settings) {
        if (m2StatList != null) {
            usedFeatureList = new ArrayList<Boolean>(m2StatList.size());
            
            int i = 0;
            for (MRMoment2Stat m2Stat : m2StatList) {
                boolean use = true;
                CoefVariance coefVar = m2Stat.getDerivedStats();
                
                if (coefVar.getMissingPercentage() > settings.getMissingThreshold()) {
                    use = false;
                }
                
                // Exclude features whose coefficient of variation is below the threshold
                if (use && !MissingValue.isMissing(coefVar.getCoefVariance()) && (Math.abs(coefVar.getCoefVariance()) < settings.getCoefVarThreshold())) {
                    // With a threshold of 0.05, a coefficient of -0.03 gives 0.03 and the feature
                    // is dropped; a missing coefficient skips this test.
                    use = false;
                }

                // A constant feature, e.g. max and min both 7, is dropped; the range check is
                // skipped when rangeStatList is null.
                if (use && rangeStatList != null) {
                    RangeStat range = rangeStatList.get(i);
                    if (range.getMax() == range.getMin()) {
                        use = false;
                    }
                }

                // This debug line logs the CoefVariance for all three earlier reasons without
                // saying which one applied.
                if (!use) {
                    log.debug("Feature " + i + " is excluded because" + coefVar);
                }
                
                // The variance test reads the fVariance field of the aligned FeaturesMeanVariance
                // and needs an exact 0.0, so a tiny positive variance keeps the feature.
                if (use) {
                    if (Double.compare(featMeanVariance.get(i).fVariance, 0.0d) == 0) {
                        use = false;
                        log.debug("Feature " + i + " is excluded because Variance is 0");
                    }
                }
                
                // Flags are appended in m2StatList order, so flag i refers to field position i.
                usedFeatureList.add(use);
                ++i;
            }
        }
    }

}
