package com.qualara.ac.rtsdp.transposition;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *<pre>
 *===========================================================
 *Purpose:  Represents a list of records which consists of
 *          contigous time points. They have the same DIM values
 *          and organized in <code>Future Model Data</code> schema.
 *
 *
 * Fields definition:
 *  <ol>
 *    <li>DIM0, DIM1, ..., DIMN
 *    <li>TimeIndexOffset (int)
 *    <li>Metric values (Map<Integer, ListVal>)
 *  </ol>
 * </pre>
 */
public class CRBRecords implements ACSerializable {
    /**
     * Only the metric map, time offset and time count are written; dim values are transient and
     * are set again by the parser from the carrier record's fields.
     */
    private static final long serialVersionUID = 1L;

    /** the dim values of the first record */
    protected transient List<DataVal> dimValues;
    /** all values of one split */
    protected Map<Integer, DataVal> metricValuesMap;
    /** the time index of the first value in the values list */
    protected int timeIndexOffset;
    /** the number of time points of current CBRecords*/
    protected int numOfTimes;

    public CRBRecords() {

    }

    /**
     * numOfTimes starts at -1 so that the first accepted metric fixes the series length that every
     * later metric must match.
     */
    public CRBRecords(List<DataVal> dimValues,
            int timeOffset) {
        this.dimValues = dimValues;
        this.metricValuesMap = new HashMap<Integer, DataVal>();
        this.timeIndexOffset = timeOffset;
        this.numOfTimes = -1;
    }

    public void addMetric(Integer metricIndex,
            DataVal seriesValues) {

        // A negative index or a null series is dropped silently and does not fix numOfTimes.
        if (metricIndex < 0 || seriesValues.isNull()) {
            return;
        }
        //check whether the values list has the same size with prev records
        ListVal listVal = (ListVal)seriesValues;
        // All metrics in one block must share one length; e.g. after a 12-value list, a 10-value
        // list throws.
        if (numOfTimes == -1) {
            numOfTimes = listVal.size();
        } else if (listVal.size() != numOfTimes) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        // A metric index may be added only once; a second add throws, though the new value has
        // already replaced the old one in the map.
        DataVal prevVal = metricValuesMap.put(metricIndex, seriesValues);

        //new added metric shouldn't override any existing values
        if (prevVal != null) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * Stops at the first entry that breaks the length or duplicate rule, leaving the earlier
     * entries added.
     */
    public void addMetricValues(Map<Integer, DataVal> metricValues) {
        for (Map.Entry<Integer, DataVal> entry : metricValues.entrySet()) {
            addMetric(entry.getKey(), entry.getValue());
        }
    }


    public List<DataVal> getDimValues() {
        return dimValues;
    }

    public Map<Integer, DataVal> getMetricValuesMap() {
        return metricValuesMap;
    }

    public int getTimeIndexOffset() {
        return timeIndexOffset;
    }

    public int getNumOfTimes() {
        return numOfTimes;
    }

    /**{@inheritDoc}*/
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Layout is flag, then size and (key, value) pairs only when the map is present, then
        // offset and count; readObject must consume fields in this exact order.
        ACSerializationUtils.writeObjectExistFlag("a", metricValuesMap != null,
                dataOutput);
        if (metricValuesMap != null) {
            dataOutput.writeInt(metricValuesMap.size());
            for (Map.Entry<Integer, DataVal> entry : metricValuesMap.entrySet()) {
                dataOutput.writeInt(entry.getKey());
                ACSerializationUtils.writeDataVal(entry.getValue(), dataOutput);
            }
        }
        dataOutput.writeInt(timeIndexOffset);
        dataOutput.writeInt(numOfTimes);

    }

    /**{@inheritDoc}*/
    public CRBRecords readObject(DataInput dataInput) throws IOException {
        if (ACSerializationUtils.readObjectExistFlag("a", dataInput)) {
            int size = dataInput.readInt();
            metricValuesMap = new HashMap<Integer, DataVal>(size);
            for (int i = 0; i < size; i++) {
                int key = dataInput.readInt();
                DataVal val = ACSerializationUtils.readDataVal(dataInput);
                metricValuesMap.put(key, val);
            }
        } else {
            // An absent map reads back as null rather than empty, so callers that iterate it must
            // allow for null.
            metricValuesMap = null;
        }

        timeIndexOffset = dataInput.readInt();
        numOfTimes = dataInput.readInt();
        return this;
    }



}
