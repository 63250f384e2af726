/*
 * Collects the values of one series into one group function per time bin, and counts all, missing
 * and zero values. Values come in through addTimeValue. Each one goes straight into a bin or waits
 * in a cache keyed by time. The cache is folded into the bins once it grows past a threshold
 * derived from the settings, and after that the record groups directly. Two records are combined
 * with merge. writeObject and readObject carry the bins, the cache and the counts, but not the
 * series ID, the converter or the settings-derived sizes, so a record that was read needs
 * setSeriesID before getSize or getSeriesID.
 */
package com.qualara.ac.tsdp.transposition;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.tsdp.group.GroupFun;
import com.qualara.ac.tsdp.group.GroupFunFactory;
import com.qualara.ac.tsdp.group.GroupFunType;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;
import com.qualara.utilities.io.SizeAware;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompactRowSeriesRecord implements ACSerializable, SizeAware
{
    private static final long serialVersionUID = 1L;
    protected transient SeriesID   seriesID;
    protected transient DateTimeConvertor convertor;
    /**
     * True only for a transactional metric named "RowCount"; getValueArray then reports empty bins
     * as 0 instead of missing.
     */
    protected boolean isRowCountField = false;

    protected GroupFunType         groupType;
    /**
     * One slot per time index of the converter. The array is allocated when the first value is
     * grouped, and a slot stays null until a value lands in it.
     */
    protected GroupFun[]           groupFuns;
    /**
     * Cache from raw time to the values seen at that time, null whenever nothing is cached; values
     * sharing a time key append to one list.
     */
    protected Map<Double, List<Double>> timeValuesMap;

    protected int                  recordCounts;
    protected int                  missingCounts;
    protected int                  zeroCounts;
    /**
     * Set only by the constructor from the converter and not part of the serialized form.
     */
    protected int                  numOfPoints;
    /**
     * When true, addTimeValue skips the cache; grouping a cached map switches it on for good.
     */
    protected transient boolean    groupOnly            = false;

    /**
     * Counts cached values across all time keys, not distinct times, and is compared with the
     * flush threshold in cacheData.
     */
    protected transient int        numOfCachedValues    = 0;
    private transient double       mapperGroupRatio     = 1.0;
    private transient int          mapperCacheSize      = 1000;
    private transient int          numOfvaluesPerTime   = 1;

    public CompactRowSeriesRecord()
    {
    }

    /**
     * With a transactional source the metric value must be an IntVal that indexes the metric field
     * name list; for example, value 2 selects the third name.
     */
    public CompactRowSeriesRecord(SeriesID id, TSDPSettings settings, boolean groupOnly)
    {
        this.seriesID = id;
        recordCounts = 0;
        missingCounts = 0;
        zeroCounts = 0;
        convertor = settings.getInputConvertor();
        groupType = settings.getGroupFunType(id.getMetricValue());
        mapperCacheSize = settings.getMapperCacheSize();
        mapperGroupRatio = settings.getMapperGroupRatio();
        numOfvaluesPerTime = settings.getNumOfValuesPerTimeInOneBlock();  
        this.groupOnly = groupOnly;
        if (settings.isTransactional())
        {
            int curMetric = (int)((IntVal)id.getMetricValue()).getVal();
            String metricName = (String) settings.getMetricFieldNameList().get(curMetric);
            if (metricName.equals("RowCount"))
                this.isRowCountField = true;
        }
        this.numOfPoints = convertor.getNumOfPoints();
    }

    public void setSeriesID(SeriesID seriesID)
    {
        this.seriesID = seriesID;
    }

    /**
     * Every call increments recordCounts, but only a non-missing value at a time the converter
     * accepts is grouped or cached. The missing and zero tallies ignore time validity, so a zero
     * at an invalid time is still counted as a zero.
     */
    public void addTimeValue(double timeValue, double value)
    {
        ++recordCounts;
        if (convertor.isValid(timeValue) && !MissingValue.isMissing(value))
        {
            if (groupOnly)
                this.groupData(convertor.mapTime2Index(timeValue), value);
            else
                this.cacheData(timeValue, value);
        }
        if (MissingValue.isMissing(value))
        {
            missingCounts++;
        }else if (value == 0){
            zeroCounts++;
        }

    }

    /**
     * Counts are summed. Cached pairs from obj are grouped into this record, which also sets
     * groupOnly, so later adds on this record skip the cache. This record's own cache is then
     * grouped as well.
     */
    public void merge(CompactRowSeriesRecord obj)
    {
        if (obj.timeValuesMap != null)
        {
            // Mapping obj's cached times to bin indexes uses this record's converter, so the
            // target must have one.
            this.groupData(obj.timeValuesMap);
            if (this.timeValuesMap != null)
            {
                this.flushCache();
            }
        }

        this.recordCounts += obj.recordCounts;
        this.missingCounts += obj.missingCounts;
        this.zeroCounts += obj.zeroCounts;
        if (obj.groupFuns != null)
        {
            if (this.groupFuns == null)
            {
                // The array reference is adopted as is, so both records then share the same array
                // and the same GroupFun objects.
                this.groupFuns = obj.groupFuns;
            }else{
                // Bin arrays of different lengths cannot be aligned index by index, so this is
                // reported as an internal error.
                if (this.groupFuns.length != obj.groupFuns.length)
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                else
                {
                    int i = 0;
                    for (GroupFun fun: this.groupFuns)
                    {
                        GroupFun objFun = obj.groupFuns[i];
                        if (fun != null)
                        {
                            if (objFun != null)
                                fun.merge(objFun);
                        }else if(objFun != null){
                            // Assigning the loop variable leaves the array unchanged, hence the
                            // explicit store below; a fresh function absorbs obj's state instead
                            // of sharing obj's object.
                            fun = GroupFunFactory.createGroupFun(groupType);
                            this.groupFuns[i] = fun;
                            fun.merge(objFun);
                        }
                        i++;
                    }
                }
            }
                
        }
    }

    public SeriesID getSeriesID()
    {
        return seriesID;
    }

    public boolean isRowCountField()
    {
        return isRowCountField;
    }
    
    /**
     * Returns the grouped value of each bin in time-index order, or null if nothing was ever
     * grouped. An empty bin of the row-count metric yields 0.0, since no rows at that time means a
     * count of zero; other metrics yield the missing marker.
     */
    public double[] getValueArray()
    {
        if (groupFuns == null)
            return null;

        double[] result = new double[groupFuns.length];
        for (int i = 0; i< groupFuns.length; ++i)
        {
            if (groupFuns[i] == null)
            {
                if (isRowCountField)
                    result[i] = 0.0;
                else
                    result[i] = MissingValue.getMissing();
            }else                    
                result[i] = groupFuns[i].getGroupedValue();
        }
        return result;
    }
    
    /**
     * Same layout as getValueArray but holds each bin's frequency; empty bins give the missing
     * marker, including for the row-count metric.
     */
    public double[] getTPPerBin() {
        if (groupFuns == null)
            return null;
        
        double[] result = new double[groupFuns.length];
        for (int i = 0; i < groupFuns.length; ++i)
        {
            if (groupFuns[i] == null)
            {
                result[i] = MissingValue.getMissing();
            }else{
                result[i] = groupFuns[i].getFrequency();
            }
        }
        return result;
    }

    public int getRecordCounts()
    {
        return recordCounts;
    }

    public int getMissingCounts()
    {
        return missingCounts;
    }

    public int getZeroCounts()
    {
        return zeroCounts;
    }

    public int getNumOfPoints()
    {
        return numOfPoints;
    }

    /**
     * Covers the bins, group type, row-count flag, counts and cache. It leaves out seriesID,
     * numOfPoints and the transient settings, the same fields equals compares.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + Arrays.hashCode(groupFuns);
        result = prime * result + ((groupType == null) ? 0 : groupType.hashCode());
        result = prime * result + (isRowCountField ? 1231 : 1237);
        result = prime * result + missingCounts;
        result = prime * result + recordCounts;
        result = prime * result + ((timeValuesMap == null) ? 0 : timeValuesMap.hashCode());
        result = prime * result + zeroCounts;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CompactRowSeriesRecord other = (CompactRowSeriesRecord)obj;
        if (!Arrays.equals(groupFuns, other.groupFuns))
            return false;
        if (groupType != other.groupType)
            return false;
        if (isRowCountField != other.isRowCountField)
            return false;
        if (missingCounts != other.missingCounts)
            return false;
        if (recordCounts != other.recordCounts)
            return false;
        if (timeValuesMap == null)
        {
            if (other.timeValuesMap != null)
                return false;
        }else if (!timeValuesMap.equals(other.timeValuesMap))
            return false;
        if (zeroCounts != other.zeroCounts)
            return false;
        return true;
    }

    /**
     * Time indexes outside 0 to length-1 are dropped silently: with 24 points, an index of -1 or
     * 24 adds nothing, although addTimeValue has already counted the record.
     */
    private void groupData(int timeIndex, double value)
    {
        if (groupFuns == null)
            groupFuns = new GroupFun[convertor.getNumOfPoints()];

        if (timeIndex >= 0 && timeIndex < groupFuns.length)
        {
            GroupFun fun = groupFuns[timeIndex];
            if (fun == null)
            {
                fun = GroupFunFactory.createGroupFun(groupType);
                groupFuns[timeIndex] = fun;
            }
            fun.add(value);
        }
    }
    
    /**
     * Sets groupOnly, so once any cached map is folded in, later values bypass the cache.
     */
    private void groupData(Map<Double, List<Double>> cachedMap)
    {
        groupOnly = true;
        for (Map.Entry<Double, List<Double>> entry :cachedMap.entrySet()) {
            int timeIndex = convertor.mapTime2Index(entry.getKey());
            for (Double d: entry.getValue())
                groupData(timeIndex, d);
        }
    }
    
    private void cacheData(double time, double value)
    {
        // mapperCacheSize and numOfvaluesPerTime only set the initial capacities of the map and of
        // each time's list.
        if (null == timeValuesMap)
        {
            timeValuesMap = new HashMap<Double, List<Double>>(mapperCacheSize);
            numOfCachedValues = 0;
        }
        
        ++numOfCachedValues;
        List<Double> dValList = timeValuesMap.get(time);
        if (null == dValList)
        {
            dValList = new ArrayList<Double>(numOfvaluesPerTime);
            timeValuesMap.put(time, dValList);
        }
        dValList.add(value);
        
        // With ratio 1.0 and 24 points the flush happens on the 25th cached value; with ratio 0.5
        // it happens on the 13th.
        if (numOfCachedValues > mapperGroupRatio * convertor.getNumOfPoints())
        {
            flushCache();
        }
    }

    /**
     * Folds the cached pairs into groupFuns and drops the cache.
     */
    private void flushCache()
    {
        // The caller must have a cache in place. Dropping the map afterwards makes getSize and
        // writeObject see no cache.
        groupData(timeValuesMap);
        timeValuesMap.clear();
        timeValuesMap = null;
        numOfCachedValues = 0;
    }
    
    /**
     * Rough byte estimate: 2 per character of each string ID value and 12 per other ID value, 4
     * per bin slot plus each function's own size, 16 per cached time and 12 per cached value. For
     * example, a 5-character string ID value, one int ID value and 24 empty bins give 10+12+96 =
     * 118.
     */
    @Override
    public long getSize()
    {
        long size = 0L;
        for (DataVal val: seriesID.asList())
        {
            DataVal.DataType type = val.getDataType();
            if (type == DataVal.DataType.STRING)
            {
                String str = ((StringVal)val).getVal();
                size += 2* str.length();
            }else {
                size += 12;
            }
        }
        
        if (groupFuns != null)
        {
            size += (groupFuns.length * 4);
            for (GroupFun fun: groupFuns)
            { 
                if (fun != null)
                    size += fun.getSize();
            }
        }
        
        if (timeValuesMap != null)
        {
            size += timeValuesMap.size() * 16;
            for (Map.Entry<Double, List<Double>> entry: timeValuesMap.entrySet())
                size += entry.getValue().size() * 12;
        }
        
        return size;
    }

    /**
     * Written in this order: flag A, then the group type name, the bin count and, for each bin, a
     * presence boolean and the function; flag B, then the entry count and, for each entry, the
     * time, the value count and the values; finally the three counts and the row-count flag.
     * readObject reads the same order, so both must change together.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException
    {
        ACSerializationUtils.writeObjectExistFlag("A", groupFuns != null, dataOutput);
        if (groupFuns != null)
        {
            dataOutput.writeUTF(groupType.toString());
            dataOutput.writeInt(groupFuns.length);
            for (int i = 0; i< groupFuns.length; ++i)
            {
                if (groupFuns[i] == null)
                {
                    dataOutput.writeBoolean(false);
                }else{
                    dataOutput.writeBoolean(true);
                    groupFuns[i].writeObject(dataOutput);
                }
            }
        }
        
        ACSerializationUtils.writeObjectExistFlag("B", timeValuesMap != null, dataOutput);
        if (timeValuesMap != null)
        {
            dataOutput.writeInt(timeValuesMap.size());
            for (Map.Entry<Double, List<Double>> entry: timeValuesMap.entrySet())
            {
                dataOutput.writeDouble(entry.getKey());
                dataOutput.writeInt(entry.getValue().size());
                for (Double d: entry.getValue())
                    dataOutput.writeDouble(d);
            }
            
        }
        
        dataOutput.writeInt(recordCounts);
        dataOutput.writeInt(missingCounts);
        dataOutput.writeInt(zeroCounts);
        dataOutput.writeBoolean(isRowCountField);
    }

    @Override
    public CompactRowSeriesRecord readObject(DataInput dataInput) throws IOException
    {
        groupFuns = null;
        
        if (ACSerializationUtils.readObjectExistFlag("A", dataInput))
        {
            String str = dataInput.readUTF();
            // groupType is read only when bins were written; otherwise it keeps its current value.
            // Each present bin is recreated from this type before its state is read.
            groupType = GroupFunType.valueOf(str);
            int len = dataInput.readInt();
            groupFuns = new GroupFun[len];
            for (int i=0; i< len; ++i)
            {
                boolean exist = dataInput.readBoolean();
                if (exist)
                {
                    GroupFun fun = GroupFunFactory.createGroupFun(groupType);
                    fun.readObject(dataInput);
                    groupFuns[i] = fun;
                }else
                    groupFuns[i] = null;
            }
        }
        
        timeValuesMap = null;
        if (ACSerializationUtils.readObjectExistFlag("B", dataInput))
        {
            int size = dataInput.readInt();
            timeValuesMap = new HashMap<Double, List<Double>>(size);
            for (int i =0; i< size; ++i)
            {
                //time
                double key = dataInput.readDouble();
                int vSize = dataInput.readInt();
                List<Double> vList = new ArrayList<Double>(vSize);
                for (int j = 0; j< vSize; ++j)
                    vList.add(dataInput.readDouble());
                timeValuesMap.put(key, vList);
            }
        }

        recordCounts = dataInput.readInt();
        missingCounts = dataInput.readInt();
        zeroCounts = dataInput.readInt();
        isRowCountField = dataInput.readBoolean();
        return this;
    }

}
