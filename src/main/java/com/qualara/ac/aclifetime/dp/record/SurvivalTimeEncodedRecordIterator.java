/*
 * Pulls raw records from a RecordIterator, lets a SurvivalTimeRecordFilter accept and decode each
 * one, and writes the decoded times, status, truncation, frequency, interval and encoded group,
 * stratum and predictor values into a double array laid out like the VarList. Two arrays alternate
 * so that one accepted record is read ahead, which lets hasNext answer without consuming input.
 * The array returned by next is refilled on the following call. Field roles are resolved once, in
 * the constructor, from the settings' tag map.
 */
package com.qualara.ac.aclifetime.dp.record;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.List;

public class SurvivalTimeEncodedRecordIterator implements Traversable<double[]>, Progressable {
    private final RecordIterator recordIterator;
    /**
     * True while a prefetched, accepted record is waiting to be returned by next.
     */
    private boolean hasMore = false;
    /**
     * Selects which of the two buffers holds the record to return next; the other buffer receives
     * the next prefetch.
     */
    private boolean isUseNextRecord = false;
    private double[] record;
    private double[] nextRecord;
    private SurvivalTimeRecordFilter filter = null;

    // fields
    private DPSettings settings;
    private VarList varList;

    // fields index
    private int recordSize = -1;
    private int beginIndex = -1;
    private int endIndex = -1;
    private int truncationIndex = -1;
    private int statusIndex = -1;
    private int fIndex = -1;
    private int subIdIndex = -1;
    private int intervalIndex = -1;
    /**
     * These hold positions within the settings' group, strata and predictor index arrays, not
     * record slots; generateRecord maps them back to slots.
     */
    private List<Integer> groupIndexes = new ArrayList<Integer>();
    private List<Integer> strataIndexes = new ArrayList<Integer>();
    private List<Integer> predictorIndexes = new ArrayList<Integer>();

    public SurvivalTimeEncodedRecordIterator(RecordIterator recordIterator, final DPSettings settings, VarList varList) {
        this.recordIterator = recordIterator;
        this.filter = new SurvivalTimeRecordFilter(settings, varList);
        this.settings = settings;
        this.varList = varList;

        // With no status field, one extra trailing slot is reserved so a default status can be
        // written at recordSize - 1.
        if (settings.getStatusFieldIndex() == -1) {
            this.recordSize = varList.size() + 1;
        } else {
            this.recordSize = varList.size();
        }
        // Both buffers start as NaN, so any slot that no role writes stays NaN in every returned
        // array.
        nextRecord = ArrayUtils.newArray(recordSize, Double.NaN);
        record = ArrayUtils.newArray(recordSize, Double.NaN);

        // Must run after recordSize is set, because the default-status case takes its slot from
        // recordSize.
        updateFieldsIndex();

        // Prefetches the first accepted record into nextRecord; the switch then makes that buffer
        // the one the first next call returns.
        nextRecord();
        switchUsedRecord();
    }

    public float getProgress() {
        return this.recordIterator.getProgress();
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public double[] next() {
        // Prefetches into the spare buffer before returning the current one, so hasNext then tells
        // whether a further record exists; callers that keep the returned array past the following
        // next call must copy it, since that call overwrites it.
        nextRecord();

        final double[] result = getUsedRecord();

        switchUsedRecord();
        return result;
    }

    private boolean nextRecord() {
        // Rejected records are skipped; when input runs out hasMore stays false, while the record
        // already held is still returned by the pending next call.
        hasMore = false;
        while (recordIterator.hasNext()) {
            Record record = recordIterator.next();
            if (filter.preprocessRecord(record)) {
                this.hasMore = true;
                generateRecord(record, filter);
                break;
            }
        }
        return this.hasMore;
    }

    private void updateFieldsIndex() {

        // Only customer fields present in the tag map get a role, named by the tag value; if two
        // fields carry the same single role, the later one's index wins.
        for (String fieldName : settings.getCustomerFieldsList()) {
            if (settings.getFieldsIndexMap().containsKey(fieldName)) {
                int index = varList.indexOf(fieldName);
                String tagFieldStr = settings.getFieldsIndexMap().get(fieldName);
                if (tagFieldStr.equals("beginField")) {
                    beginIndex = index;
                } else if (tagFieldStr.equals("endField")) {
                    endIndex = index;
                } else if (tagFieldStr.equals("statusField")) {
                    statusIndex = index;
                } else if (tagFieldStr.equals("truncationField")) {
                    truncationIndex = index;
                } else if (tagFieldStr.equals("freqField")) {
                    fIndex = index;
                } else if (tagFieldStr.equals("subjectField")) {
                    subIdIndex = index;
                } else if (tagFieldStr.equals("intervalField")) {
                    intervalIndex = index;
                } else if (tagFieldStr.equals("GROUP_" + fieldName)) {
                    // Example: group field indexes {3, 5} and this field at VarList position 5
                    // give valueIndex 1; a field not found in the array is skipped.
                    final int valueIndex = DPUtils.getIndexOfArray(settings.getGroupFieldIndexes(), index);
                    if (valueIndex != -1)
                        groupIndexes.add(valueIndex);
                } else if (tagFieldStr.equals("STRATUM_" + fieldName)) {

                    final int valueIndex = DPUtils.getIndexOfArray(settings.getStrataFieldIndexes(), index);
                    if (valueIndex != -1)
                        strataIndexes.add(valueIndex);
                } else if (tagFieldStr.equals("PREDICTOR_" + fieldName)) {
                    final int valueIndex = DPUtils.getIndexOfArray(settings.getPredictorFieldIndexes(), index);
                    if (valueIndex != -1)
                        predictorIndexes.add(valueIndex);
                }
            } else if (fieldName.equals("(@#$DEFAULTSTATUS$#@)")) {
                // The default-status placeholder name has no tag-map entry, so status goes to the
                // extra trailing slot.
                statusIndex = this.recordSize - 1;
            }
        }
    }

    private void generateRecord(Record record, SurvivalTimeRecordFilter filter) {
        // Writes into the buffer not awaiting return, so the record held for the pending next call
        // stays intact.
        final double[] nextUsedRecord = getNextUsedRecord();
        if (beginIndex != -1) {
            nextUsedRecord[beginIndex] = filter.getBeginTime();
        }
        if (endIndex != -1) {
            nextUsedRecord[endIndex] = filter.getEndTime();
        }
        if (statusIndex != -1) {
            nextUsedRecord[statusIndex] = StatusType.toInt(filter.getStatus());
        }
        if (truncationIndex != -1) {
            nextUsedRecord[truncationIndex] = filter.getTruncateTime();
        }
        if (fIndex != -1) {
            nextUsedRecord[fIndex] = filter.getFrequencyValue();
        }
        if (subIdIndex != -1) {

        }
        if (intervalIndex != -1) {
            nextUsedRecord[intervalIndex] = filter.getInterval();
        }

        for (int groupIndex : groupIndexes) {
            // One position picks both the value from the filter's encoded list and the target
            // slot; in the example above, list element 1 is written to slot 5.
            final double groupValue = filter.getGroupEncodeList().get(groupIndex);
            nextUsedRecord[settings.getGroupFieldIndexes()[groupIndex]] = groupValue;
        }

        for (int stratumIndex : strataIndexes) {
            final double stratumValue = filter.getStrataEncodeList().get(stratumIndex);
            nextUsedRecord[settings.getStrataFieldIndexes()[stratumIndex]] = stratumValue;
        }

        for (int predictorIndex : predictorIndexes) {
            final double predictoValue = filter.getPredictorList().get(predictorIndex);
            nextUsedRecord[settings.getPredictorFieldIndexes()[predictorIndex]] = predictoValue;
        }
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
}
