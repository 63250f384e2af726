/*
 * Wraps an EncodedRecordIterator and yields only the records its RecordFilter accepts. By default
 * that is a list-wise filter that drops any record missing a used variable. It reads one accepted
 * record ahead so hasNext can answer, alternating two buffers between the record just returned and
 * the look-ahead. It also counts records read and records accepted, both raw and weighted by the
 * frequency weight.
 */
package com.qualara.ac.acmetadata.record;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.math.MissingValue;
import com.qualara.utilities.control.Progressable;

import java.util.List;

public class FilterRecordIterator implements Traversable<double[]>, Progressable {
    public FilterRecordIterator(RecordIterator recordIterator, VarList varList) {
        this(new EncodedRecordIterator(recordIterator, varList));
    }

    public FilterRecordIterator(EncodedRecordIterator encodedIterator) {
        this(encodedIterator, new ListWiseRecordFilter(ACUtils.toArray(encodedIterator.indexesOfUsedVars())));
    }

    public FilterRecordIterator(EncodedRecordIterator encodedIterator, RecordFilter filter) {
        encodedIter = encodedIterator;
        record = ArrayUtils.newArray(encodedIter.size(), Double.NaN);
        nextRecord = ArrayUtils.newArray(encodedIter.size(), Double.NaN);
        recordFilter = filter;
        // Pre-fetches the first accepted record into the nextRecord buffer, then switches so that
        // buffer becomes the one next returns.
        nextRecord();
        switchUsedRecord();
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    /**
     * First fetches the following accepted record into the other buffer, then returns the current
     * one. A returned array stays valid until the call after next overwrites it.
     */
    @Override
    public double[] next() {
        nextRecord();
        double[] result = getUsedRecord();
        switchUsedRecord();
        return result;
    }

    @Override
    public float getProgress() {
        return encodedIter.getProgress();
    }

    /**
     * The ID pair is chosen to match the buffer last returned by next.
     */
    public String getRecordIDValue() {
        return isUseNextRecord ? strIDValue : strNextIDValue;
    }

    public List<String> getRecordIDListValues() { return isUseNextRecord ? strIDListValues : strNextIDListValues; }

    public long getNTotalRecords() {
        return nTotalRecords;
    }

    public long getNValidRecords() {
        return nValidRecords;
    }

    public long getNWeightedTotalRecords() {
        return nWeightedTotalRecords;
    }

    public long getNWeightedValidRecords() {
        return nWeightedValidRecords;
    }

    /**
     * Reads source records until the filter accepts one. Every record read counts toward the
     * totals, and a missing or absent frequency weight counts as 1.0. For example, an accepted
     * record with weight 3 and a rejected one with a missing weight add 4 to the weighted total
     * and 3 to the weighted valid count.
     */
    protected boolean nextRecord() {
        double[] nextUsedRecord = getNextUsedRecord();
        // If the source runs out with no accepted record, hasMore stays false. The record already
        // buffered is still returned by the current next call.
        hasMore = false;
        double freqWeight = MissingValue.getMissing();
        while (encodedIter.hasNext()) {
            encodedIter.nextRecord(nextUsedRecord);
            // ID values go into the pair that belongs to the buffer being filled, so they stay
            // matched to that record.
            if (isUseNextRecord) {
                strIDValue = encodedIter.getRecordIDValue();
                strIDListValues = encodedIter.getRecordIDListValues();
            } else {
                strNextIDValue = encodedIter.getRecordIDValue();
                strNextIDListValues = encodedIter.getRecordIDListValues();
            }
            ++nTotalRecords;
            if (encodedIter.getFreWeightIndex() == -1) {
                freqWeight = 1.0;
            } else {
                freqWeight = nextUsedRecord[encodedIter.getFreWeightIndex()];
                if (MissingValue.isMissing(freqWeight))
                    freqWeight = 1.0;
            }
            nWeightedTotalRecords += freqWeight;
            if (recordFilter.accept(nextUsedRecord)) {
                hasMore = true;
                ++nValidRecords;
                nWeightedValidRecords += freqWeight;
                break;
            }
        }
        return hasMore;
    }

    private double[] getUsedRecord() {
        return isUseNextRecord ? nextRecord : record;
    }

    private double[] getNextUsedRecord() {
        return isUseNextRecord ? record : nextRecord;
    }

    private void switchUsedRecord() {
        isUseNextRecord = !isUseNextRecord;
    }

    /**
     * @record For getting the record is ready
     * @nextRecord For filtering the new record.
     */
    protected double[] record, nextRecord;

    /**
     * if @record is used, @isUseNextRecord == false.
     * if @nextRecord is used, @isUseNextRecord == true.
     * @isUseNextRecord is initialized as false.
     */
    protected boolean isUseNextRecord = false;

    protected boolean hasMore = false;

    protected EncodedRecordIterator encodedIter;

    protected RecordFilter recordFilter = null;

    protected String strIDValue;

    protected String strNextIDValue;

    protected List<String> strIDListValues;

    protected List<String> strNextIDListValues;

    /**
     * These counters grow over the whole iteration and are never reset.
     */
    protected long nTotalRecords = 0;

    protected long nValidRecords = 0;

    protected long nWeightedTotalRecords = 0;

    protected long nWeightedValidRecords = 0;
}
