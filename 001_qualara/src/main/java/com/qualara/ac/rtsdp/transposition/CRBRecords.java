/*
 * Holds one chunk of time-series data for a single combination of dimension values. It keeps a map
 * from metric category index to a list series, the time index where the chunk starts, and the
 * chunk length. Callers build it with the three-argument constructor and addMetric, which checks
 * each stored series against that length. writeObject and readObject carry the map, offset and
 * length in a fixed order; the dimension values are not written.
 */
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

public class CRBRecords implements ACSerializable {

    private static final long serialVersionUID = 1L;

    /**
     * Marked transient and skipped by writeObject, so an instance filled by readObject keeps
     * whatever value it had before, which is null after the no-argument constructor.
     */
    protected transient List<DataVal> dimValues;

    /**
     * Keys are metric category indexes; each value is a ListVal series whose size equals
     * numOfTimes.
     */
    protected Map<Integer, DataVal> metricValuesMap;

    /**
     * Absolute time index of the first element of each stored series; the element at position k
     * stands for time index timeIndexOffset + k.
     */
    protected int timeIndexOffset;

    /**
     * The number of times of data value
     */
    protected int numOfTimes;

    /**
     * @param dimValues The dimension values
     */
    public CRBRecords(List<DataVal> dimValues, int timeOffset, int numOfTimes) {
        this.dimValues = dimValues;
        this.metricValuesMap = new HashMap<Integer, DataVal>();
        this.timeIndexOffset = timeOffset;
        this.numOfTimes = numOfTimes;
    }

    /**
     * Leaves every field at its default, with a null map and numOfTimes 0, so the instance only
     * holds data after readObject fills it.
     */
    public CRBRecords() {

    }

    public void addMetric(Integer metricIndex, DataVal seriesValues) {
        // Store the series of a valid metric; all series must have the same number of times
        if (metricIndex >= 0 && seriesValues.isNull() == false) {
            ListVal listVal = (ListVal) seriesValues;
            // A value of -1 means the length is not yet known, so the first series sets it;
            // otherwise a series of another size throws, e.g. numOfTimes 5 and a series of size 4.
            if (this.numOfTimes == -1) {
                this.numOfTimes = listVal.size();
            } else if (listVal.size() != this.numOfTimes) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }

            // Each metric index may be stored once; a second series for the same index throws,
            // after put has already replaced the first one.
            DataVal prevVal = metricValuesMap.put(metricIndex, seriesValues);
            if (prevVal != null) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        }

    }

    /**
     * Feeds each entry through addMetric, so the length and duplicate checks apply; entries go in
     * the map's iteration order, and a failure leaves the earlier entries stored.
     */
    public void addMetricValues(Map<Integer, DataVal> metricValues) {
        for (Map.Entry<Integer, DataVal> entry : metricValues.entrySet()) {
            addMetric(entry.getKey(), entry.getValue());
        }
    }

    /**
     * @return the dimValues
     */
    public List<DataVal> getDimValues() {
        return dimValues;
    }

    /**
     * @return the metricValuesMap
     */
    public Map<Integer, DataVal> getMetricValuesMap() {
        return metricValuesMap;
    }

    /**
     * @return the time index offset
     */
    public int getTimeIndexOffset() {
        return timeIndexOffset;
    }

    /**
     * @return the number of times
     */
    public int getNumOfTimes() {
        return numOfTimes;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Write metric value map
        ACSerializationUtils.writeObjectExistFlag("a", metricValuesMap != null, dataOutput);
        // Layout: presence flag, entry count, then an int key and a DataVal per entry, followed by
        // the offset and the length; readObject must read the same fields in this order.
        if (metricValuesMap != null) {
            dataOutput.writeInt(metricValuesMap.size());
            for (Map.Entry<Integer, DataVal> entry : metricValuesMap.entrySet()) {
                dataOutput.writeInt(entry.getKey());
                ACSerializationUtils.writeDataVal(entry.getValue(), dataOutput);
            }
        }
        dataOutput.writeInt(this.timeIndexOffset);
        dataOutput.writeInt(this.numOfTimes);
    }

    @Override
    public CRBRecords readObject(DataInput dataInput) throws IOException {
        // Read metric value map
        if (ACSerializationUtils.readObjectExistFlag("a", dataInput)) {
            int size = dataInput.readInt();
            // Entries are put directly, so addMetric's length and duplicate checks are not applied
            // on read.
            metricValuesMap = new HashMap<Integer, DataVal>(size);
            for (int i = 0; i < size; i++) {
                int key = dataInput.readInt();
                DataVal val = ACSerializationUtils.readDataVal(dataInput);
                metricValuesMap.put(key, val);
            }
        } else {
            // An absent flag restores a null map, not an empty one.
            metricValuesMap = null;
        }
        this.timeIndexOffset = dataInput.readInt();
        this.numOfTimes = dataInput.readInt();
        // Returns this same instance, filled in place; dimValues is left as it was.
        return this;
    }

}
