/*
 * Map-side step that cuts each input series into fixed-length time chunks and emits each chunk as
 * one record keyed by its dimensions and time offset. Each raw record carries dimension fields, a
 * metric field and a list of series values. The metric value is looked up to a metric index, and
 * the list is split into CRBRecords of at most numOfTimesPerSplit points. Chunks are buffered in
 * blocks of roughly numOfPointsPerEmit points: the constructor loads the first block, and next
 * refills the buffer as soon as it is drained.
 */
package com.qualara.ac.rtsdp.transposition;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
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

/**
 *<pre>
 *===========================================================
 * Fields description:
 *  <ol>
 *      <li>Dimension 1
 *      <li>Dimension 2
 *      <li> ...
 *      <li>Dimension N
 *      <li>Time
 *      <li>Pivoted matrix
 *  </ol>
 *
 *===========================================================
 *
 * </pre>
 */
public class MapOutputRecordIterator implements RecordIterator {
    /** Records of data file, or aggregation output */
    protected RecordIterator rawRecordIterator;
    /** Analysis settings */
    protected RTSDPSettings settings;
    /** Meta data of current analytic*/
    protected VarList varList;
    /** Current list of records  */
    protected Iterator<CRBRecords> curListIt;
    /** Map between metrics and indexes */
    protected Map<DataVal, Integer> metric2IndexMap;

    /** Number of contigous time points */
    protected int numOfTimesPerSplit = 1;

    /** Number of series data points that are processed during a single
     * sequential iteration pass (applied in splitting the case stream into
     * blocks). */
    protected int numOfPointsPerEmit = 10000;

    protected int numOfSplits = 1;

    protected int maxListSize = 1;

    public MapOutputRecordIterator(RecordIterator rawRecordIterator,
            RTSDPSettings settings,
            VarList varList) {
        this.rawRecordIterator = rawRecordIterator;
        this.settings = settings;
        this.varList = varList;

        Variable metricVar = varList.getVar(settings.getMetricFieldIndex());
        Encoder metricEncoder = metricVar.getEncoder();
        // Keys are the metric field values as they appear in the input: integer codes when series
        // IDs are encoded, decoded category values otherwise. The lookup relies on DataVal
        // equality.
        this.metric2IndexMap = new HashMap<DataVal, Integer>(metricEncoder
                .getNumOfCategories());
        if (settings.isSeriesIDEncoded()) {
            for (int i = 0; i < metricEncoder.getNumOfCategories(); i++) {
                metric2IndexMap.put(new IntVal(i), i);
            }
        } else {
            for (int i = 0; i < metricEncoder.getNumOfCategories(); i++) {
                metric2IndexMap.put(metricEncoder.decode(i), i);
            }
        }
        this.numOfPointsPerEmit = settings.getNumOfValuesPerEmit();

        int numOfMerics = settings.getNumOfMetrics();
        // Ceiling of points per emit over the metric count, capped at the series length; e.g.
        // 10000 points and 3 metrics give 3334, and 500 time points cap it at 500.
        numOfTimesPerSplit = numOfPointsPerEmit / numOfMerics +
        (numOfPointsPerEmit % numOfMerics == 0 ? 0 : 1);
        int numOfTimes = settings.getNumOfTimes();
        numOfTimesPerSplit = Math.min(numOfTimes, numOfTimesPerSplit);
        // Ceilings of the same kind: with 500 times per split, 500 time points make 1 split, and
        // maxListSize is 10000/500 = 20, used as the initial buffer capacity.
        numOfSplits = numOfTimes / numOfTimesPerSplit + (numOfTimes
                % numOfTimesPerSplit == 0 ? 0 : 1);
        maxListSize = numOfPointsPerEmit / numOfTimesPerSplit +
        (numOfPointsPerEmit % numOfTimesPerSplit == 0 ? 0 : 1);
        fetchNextBlock();
    }

    public boolean hasNext() {
        return curListIt != null && curListIt.hasNext();
    }

    public Record next() {
        CRBRecords records = curListIt.next();
        // Refilling right after the last chunk of a block is taken keeps hasNext accurate, since
        // hasNext only inspects the buffer.
        if (!curListIt.hasNext()) {
            fetchNextBlock();
        }

        return asRecord(records);
    }

    public float getProgress() {
        return rawRecordIterator.getProgress();
    }

    private void fetchNextBlock() {
        // Cleared first so that hasNext reports the end once no further series values are read.
        curListIt = null;
        List<CRBRecords> curRecordsList = null;
        long count = 0;
        // The limit is checked before each raw record, so a block may exceed numOfPointsPerEmit by
        // up to one record's list.
        while (count < numOfPointsPerEmit && rawRecordIterator.hasNext()) {
            Record record = (Record) rawRecordIterator.next();
            List<DataVal> dimValues = getDimValues(record);
            DataVal metricVal = getMetricValue(record);
            DataVal seriesVal = getSeriesValue(record);
            Integer metrixIndex = metric2IndexMap.get(metricVal);

            // Null series lists are skipped and do not count towards the block size.
            if(!seriesVal.isNull()){
                ListVal listVal = (ListVal)seriesVal;
                int listSize = listVal.size();
                count += listSize;
                if (curRecordsList == null) {
                    curRecordsList =new ArrayList<CRBRecords>(maxListSize);
                }
                if (listSize <= numOfTimesPerSplit) {
                    //no need to split
                    CRBRecords crbRecords = new CRBRecords(dimValues, 0);
                    crbRecords.addMetric(metrixIndex, listVal);
                    curRecordsList.add(crbRecords);
                }
                else{
                    //splitting data
                    List<DataVal> subListVal = new ArrayList<DataVal>(numOfTimesPerSplit);
                    int i=0;
                    for(DataVal val:listVal){
                        subListVal.add(val);
                        // A chunk is closed after every numOfTimesPerSplit values, and its offset
                        // is the index of its first value; e.g. with chunk size 3 and 7 values,
                        // the offsets are 0 and 3.
                        if((i+1) % numOfTimesPerSplit == 0){
                            //one sub list is full
                            CRBRecords crbRecords = new CRBRecords(dimValues, i+1-numOfTimesPerSplit);
                            crbRecords.addMetric(metrixIndex, new ListVal(listVal.getSubDataType(), subListVal));
                            curRecordsList.add(crbRecords);
                            subListVal = new ArrayList<DataVal>(numOfTimesPerSplit);
                        }
                        i++;
                    }
                    //last sub list
                    if (!subListVal.isEmpty()) {
                        // The remaining values start at listSize minus their count, e.g. 7 - 1 = 6
                        // in the example above.
                        CRBRecords crbRecords = new CRBRecords(dimValues, listSize - subListVal.size());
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
        // With no dimension fields the list is null, and asRecord and the parser then write and
        // read no dimension fields.
        if (settings.getDimFieldIndexList().size() == 0)
            return null;
        List<DataVal> dimVals = new ArrayList<DataVal>(settings
                .getDimFieldIndexList().size());
        for(Integer index:settings.getDimFieldIndexList()){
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
        // The layout matches CRBRecordsParser: dimensions, the time offset as an int, then the
        // whole CRBRecords serialized as an opaque value.
        final DataVal[] values = new DataVal[numOfDims + 2]; // dim*, time offset,
                                                                // block data
        int index = 0;

        for (int i = 0; i < numOfDims; i++) {
            values[index++] = records.getDimValues().get(i);
        }
        values[index++] = new IntVal(records.getTimeIndexOffset());
        values[index++] = ComponentUtils.asOpaqueVal(records);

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

}
