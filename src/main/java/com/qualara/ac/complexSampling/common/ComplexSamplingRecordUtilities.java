/*
 * Gives sampling code shared record helpers driven by the settings passed to the constructor. It
 * reads each record's frequency weight from the configured frequency field, builds stratum keys
 * from the configured key field positions, and renders records as comma-separated text. It can
 * also wrap a record so that its frequency field reports a new weight. Without a frequency field,
 * each record gets weight 1 and the field's storage lookup gives null.
 */
package com.qualara.ac.complexSampling.common;

import com.qualara.ac.complexSampling.stratified.StratumKeyValue;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains utility methods for working with split/sample and frequency fields and records.
 */
public abstract class ComplexSamplingRecordUtilities {
    public ComplexSamplingRecordUtilities(ComplexSamplingSettings settings) {
        this.settings = settings;
    }

    public static final String RECORD_TYPE_FIELD_NAME = "__record_type__";
    public static final String RECORD_ID_FIELD_NAME = "__record_id__";
    public static final String SPLIT_ID_FIELD_NAME = "__split_id__";
    protected static final int SUMMARY_RECORD_TYPE = 0;
    protected static final int DATA_RECORD_TYPE = 1;

    private final ComplexSamplingSettings settings;

    public ComplexSamplingSettings getSettings() {
        return settings;
    }

    /**
     * Returns the frequency for a record.
     *
     * @param record the record
     * @return the frequency value, can be 0 if this record is to be discarded, or greater than 0, or
     * 1 if the frequency field is not set
     */
    public long getFrequency(Record record) {
        // With no frequency field configured, every record counts exactly once.
        if (getFrequencyFieldPosition() == null) {
            return 1;
        }

        DataVal dataVal = record.getField(getFrequencyFieldPosition());
        // A weight of 0 marks the record for discarding, so non-positive integers, non-finite
        // reals and any other value type all collapse to 0 instead of being returned as is.
        if (dataVal instanceof IntVal) {
            long frequencyValue = ((IntVal) record.getField(getFrequencyFieldPosition())).getVal();
            if (frequencyValue > 0) {
                return frequencyValue;
            } else {
                return 0;
            }

        } else if (dataVal instanceof RealVal) {
            Double frequencyValue = new Double(((RealVal) record.getField(getFrequencyFieldPosition())).getVal());
            if (frequencyValue > 0 && !frequencyValue.isInfinite()) {
                // Real weights are rounded to the nearest whole number: 2.5 gives 3, while 0.4
                // gives 0, so a small positive weight still discards the record. NaN fails the
                // greater-than test and also gives 0.
                return Math.round(frequencyValue);
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Returns the position of the frequency field.
     *
     * @return the frequency field position, or null if the frequency field is not set
     */
    public Integer getFrequencyFieldPosition() {

        if (settings.getFrequencyField() != null) {
            // The second element of the configured frequency field holds its position in the
            // record.
            return settings.getFrequencyField()._2();
        } else {
            return null;
        }
    }

    public StratumKeyValue makeStratumKey(Record record) {
        List<DataVal> value = new ArrayList<DataVal>();
        // Key values keep the order of the configured positions, so two records share a stratum
        // only when their values match position by position.
        for (Integer i : getSettings().getKeyFields().getDataModelPositions()) {
            value.add(record.getField(i));

        }
        return new StratumKeyValue(value);
    }

    public String makeString(Record record) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < record.getNumFields(); i++) {
            // A comma goes before every field except the first, so fields 7 and x render as "7,x"
            // via each value's string form.
            if (i != 0) sb.append(",");
            sb.append(record.getField(i));
        }
        return sb.toString();
    }

    protected Record setFrequencyWeight(final Record record, final long selectionWeight) {
        // Returns a view, not a copy: each read of another field goes to the wrapped record, and
        // the frequency field is rebuilt from selectionWeight on every call. A frequency field
        // must be configured, because its position is unboxed for the comparison.
        return new Record() {
            @Override
            public DataVal getField(int i) {
                if (i == getFrequencyFieldPosition()) {
                    if (getFrequencyFieldStorage() == Storage.INT) {
                        return new IntVal(selectionWeight);
                    } else if (getFrequencyFieldStorage() == Storage.REAL) {
                        return new RealVal(selectionWeight);
                    } else {
                        // Any frequency storage other than INT or REAL fails here, when the field
                        // is read rather than when the record is wrapped.
                        throw new ComponentException(new LocMsg(Messages.AEQAF0000E));
                    }
                } else {
                    return record.getField(i);
                }
            }

            @Override
            public int getNumFields() {
                return record.getNumFields();
            }
        };
    }

    protected Storage getFrequencyFieldStorage() {
        if (getSettings().getFrequencyField() != null) {
            return getSettings().getDataModel().getFields().getField(getFrequencyFieldPosition()).getStorage();
        } else {
            return null;
        }
    }
}
