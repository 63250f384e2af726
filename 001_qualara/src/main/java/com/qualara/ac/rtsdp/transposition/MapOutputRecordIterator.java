/*
 * Turns a stream of raw records into records that each carry one time chunk of one series. Each
 * raw record has dimension fields, a metric field and a list-valued series. The constructor
 * derives chunk sizes from the settings and prefetches the first block. fetchNextBlock reads raw
 * records until about numOfPointsPerEmit points are gathered, cutting each series into CRBRecords
 * of at most numOfTimesPerSplit elements. next hands out the block's chunks in order, refetching
 * when the block runs out, and asRecord lays each chunk out as dimension values, its start time
 * index, and the chunk wrapped as an opaque value.
 */
package com.qualara.ac.rtsdp.transposition;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.rtsdp.base.RTSDPSplit0utput;
import com.qualara.ac.rtsdp.base.RTSDPUtils;
import com.qualara.ac.rtsdp.settings.RTSDPSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapOutputRecordIterator implements RecordIterator {

    protected RecordIterator rawRecordIterator;

    protected RTSDPSettings settings;
    
    protected VarList varList;

    /**
     * Iterator over the current block; it is null when the last fetch found no non-null series.
     */
    protected Iterator<CRBRecords> curListIt;

    /**
     * Maps the value found in the metric field to its category index, which becomes the key inside
     * CRBRecords.
     */
    protected Map<DataVal, Integer> metric2IndexMap;

    /**
     * Largest number of time points in one chunk, set by the constructor.
     */
    protected int numOfTimesPerSplit = 1;

    protected int numOfPointsPerEmit = 10000;
    
    protected int numOfSplits = 1;
    
    /**
     * Initial capacity of a block's chunk list.
     */
    protected int maxListSize = 1;
    
    /**
     * Encoders of the dimension fields in settings order, used only to build the split lookup key
     * in getSplitOffset.
     */
    private final Encoder[] dimEncoders;
   
    public MapOutputRecordIterator(RecordIterator rawRecordIterator, RTSDPSettings settings, VarList varList) {
        this.rawRecordIterator = rawRecordIterator;
        this.settings = settings;
        this.varList = varList;

        // Build metric value -> index mapping
        Variable metricVar = varList.getVar(settings.getMetricFieldIndex());
        Encoder metricEncoder = metricVar.getEncoder();
        metric2IndexMap = new HashMap<DataVal, Integer>(metricEncoder.getNumOfCategories());
        // With encoded series IDs the metric field holds the category code itself, so the keys are
        // IntVal codes; otherwise the keys are the decoded category values. Both map to the same
        // index i.
        if (settings.isSeriesIDEncoded()) {
            for (int i = 0; i < metricEncoder.getNumOfCategories(); i++) {
                metric2IndexMap.put(new IntVal(i), i);
            }
        } else {
            for (int i = 0; i < metricEncoder.getNumOfCategories(); i++) {
                metric2IndexMap.put(metricEncoder.decode(i), i);
            }
        }
        int numOfDims = this.settings.getDimFieldIndexList().size();
        this.dimEncoders = new Encoder[numOfDims];
        int i = 0;
        for (Integer index : settings.getDimFieldIndexList()) {
            dimEncoders[i] = varList.getVar(index).getEncoder();
            i++;
        }
        numOfPointsPerEmit = settings.getNumOfValuesPerEmit();
        int numOfMerics = settings.getNumOfMetrics();
        // Ceiling division of points per emit by metric count, then capped by the total number of
        // times. Example: 10000 points and 3 metrics give 3333 + 1 = 3334; with 500 times the cap
        // makes it 500, so numOfSplits is 1 and maxListSize is 10000 / 500 = 20.
        this.numOfTimesPerSplit = numOfPointsPerEmit / numOfMerics + (numOfPointsPerEmit % numOfMerics == 0 ? 0 : 1);
        int numOfTimes = settings.getNumOfTimes();
        this.numOfTimesPerSplit = Math.min(numOfTimes, numOfTimesPerSplit);
        this.numOfSplits = numOfTimes / numOfTimesPerSplit + (numOfTimes % numOfTimesPerSplit == 0 ? 0 : 1);
        this.maxListSize = numOfPointsPerEmit / numOfTimesPerSplit + (numOfPointsPerEmit % numOfTimesPerSplit == 0 ? 0 : 1);
        // Prefetching here lets hasNext answer correctly before the first call to next.
        fetchNextBlock();

    }

    @Override
    public boolean hasNext() {
        return curListIt != null && curListIt.hasNext();
    }

    @Override
    public Record next() {
        CRBRecords records = curListIt.next();
        // Refetches as soon as a block's last chunk is taken, so hasNext turns false only once the
        // raw iterator runs out without another non-null series.
        if (curListIt.hasNext() == false) {
            fetchNextBlock();
        }
        return asRecord(records);
    }

    @Override
    public float getProgress() {
        return this.rawRecordIterator.getProgress();
    }

    private void fetchNextBlock() {
        curListIt = null;
        List<CRBRecords> curRecordsList = null;
        long count = 0;
        // Stops once the gathered point count reaches numOfPointsPerEmit, but a whole series is
        // always taken, so a block can pass the limit. Null series add no points, so reading goes
        // on past them.
        while (count < numOfPointsPerEmit && this.rawRecordIterator.hasNext()) {
            Record record = (Record) this.rawRecordIterator.next();
            List<DataVal> dimValues = getDimValues(record);
            DataVal metricVal = getMetricValue(record);
            DataVal seriesVal = getSeriesValue(record);
            Integer metrixIndex = metric2IndexMap.get(metricVal);

            // If the seriesVal is missing(null), do not need to send data
            if (seriesVal.isNull() == false) {
                ListVal listVal = (ListVal) seriesVal;
                int listSize = listVal.size();
                count += listSize;
                // The list is created only on the first non-null series, so a block with none
                // leaves curListIt null.
                if (curRecordsList == null) {
                    curRecordsList = new ArrayList<CRBRecords>(this.maxListSize);
                } 
                int timeOffset = 0;
                int numOfTimes=listSize;
                // A series that fits in one chunk is stored whole. Its offset is the split start
                // index when split names are set and that index is positive, otherwise 0.
                if (listSize <= numOfTimesPerSplit) {
                    if(settings.getSplitNameList().size()>0) {
                        Tuple3<Integer,Integer,Integer> offset = getSplitOffset(dimValues);
                        if(offset.first > 0) {
                            timeOffset = offset.first;
                        }
                    }
                    CRBRecords crbRecords = new CRBRecords(dimValues, timeOffset, numOfTimes);
                    crbRecords.addMetric(metrixIndex, listVal);
                    curRecordsList.add(crbRecords);
                } else {
                    List<DataVal> subListVal = new ArrayList<DataVal>(numOfTimesPerSplit);
                    int i = 0;
                    if(settings.getSplitNameList().size()>0) {
                        Tuple3<Integer,Integer,Integer> offset = getSplitOffset(dimValues);
                        if(offset.first > 0) {
                            timeOffset = offset.first;
                        }
                    }
                    // Cuts the series into full chunks of numOfTimesPerSplit, each offset by its
                    // start position plus the split offset. Example: 7 elements, chunk size 3 and
                    // split offset 10 give chunks at 10 and 13 with 3 elements each, then the
                    // remainder.
                    for (DataVal val : listVal) {
                        subListVal.add(val);
                        if ((i + 1) % numOfTimesPerSplit == 0) {
                            CRBRecords crbRecords = new CRBRecords(dimValues, i + 1 - numOfTimesPerSplit + timeOffset,numOfTimesPerSplit);
                            crbRecords.addMetric(metrixIndex, new ListVal(listVal.getSubDataType(), subListVal));
                            curRecordsList.add(crbRecords);
                            subListVal = new ArrayList<DataVal>(numOfTimesPerSplit);
                        }
                        i++;
                    }
                    // The remainder chunk starts at listSize minus its length; in the example
                    // above that is 7 - 1 + 10 = 16, holding one element.
                    if (subListVal.isEmpty() == false) {
                        CRBRecords crbRecords = new CRBRecords(dimValues, listSize - subListVal.size() + timeOffset, subListVal.size());
                        crbRecords.addMetric(metrixIndex, new ListVal(listVal.getSubDataType(), subListVal));
                        curRecordsList.add(crbRecords);
                    }
                }
            }
        }
        if (curRecordsList != null) {
            curListIt = curRecordsList.iterator();
        }
    }

    private List<DataVal> getDimValues(Record record) {
        // Returns null when there are no dimension fields; asRecord then copies no dimension
        // values, since its loop runs zero times.
        if (settings.getDimFieldIndexList().size() == 0) {
            return null;
        }
        List<DataVal> dimVals = new ArrayList<DataVal>(settings.getDimFieldIndexList().size());
        for (Integer index : settings.getDimFieldIndexList()) {
            dimVals.add(record.getField(index));
        }
        return dimVals;
    }

    private DataVal getMetricValue(Record record) {
        return record.getField(settings.getMetricFieldIndex());
    }

    private DataVal getSeriesValue(Record record) {
        return record.getField(settings.getValuesFieldIndex());
    }

    private Record asRecord(CRBRecords records) {
        int numOfDims = settings.getDimFieldIndexList().size();
        // Layout: the dimension values, then the chunk's start time index, then the CRBRecords as
        // an opaque value, giving numOfDims + 2 fields.
        DataVal[] values = new DataVal[numOfDims + 2];
        int index = 0;
        for (int i = 0; i < numOfDims; i++) {
            values[index++] = records.getDimValues().get(i);
        }
        values[index++] = new IntVal(records.getTimeIndexOffset());
        values[index++] = ComponentUtils.asOpaqueVal(records);
        // The anonymous Record reads the captured array on each call.
        return new Record() {

            @Override
            public DataVal getField(int pos) {
                return values[pos];
            }

            @Override
            public int getNumFields() {
                return values.length;
            }
        };
    }
    
    /**
     * Returns the start index, end index and number of time points for the split matching these
     * dimension values. When there are no split fields, no split map or no matching key, it
     * returns 0, the last convertor index and the convertor's point count. Callers here use only
     * the start index.
     */
    private Tuple3<Integer,Integer,Integer> getSplitOffset(List<DataVal> dim){
        int size = settings.getSplitFieldIndexList().size();
        int startIndex = 0;  
        int endIndex = settings.getDateTimeConvertor().getNumOfPoints()-1;
        int numOfTimes = settings.getDateTimeConvertor().getNumOfPoints();
        if(size > 0 && settings.getSplitOutputMap() != null) {
            String cast = RTSDPUtils.dimSplitCast(dim, settings.isSeriesIDEncoded(), dimEncoders, settings.getSplitNameList());
            if(settings.getSplitOutputMap().containsKey(cast)) {
                startIndex = ((RTSDPSplit0utput) settings.getSplitOutputMap().get(cast)).getStartTimeIndex();
                endIndex = ((RTSDPSplit0utput) settings.getSplitOutputMap().get(cast)).getEndTimeIndex();
                numOfTimes = ((RTSDPSplit0utput) settings.getSplitOutputMap().get(cast)).getNumberOfTimePoints(); 
            }
        }
        return new Tuple3<Integer,Integer,Integer>(startIndex,endIndex,numOfTimes);
    }

}
