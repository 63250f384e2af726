/*
 * Builds the mapper's output layout and wraps each record in that layout. Extra fields go in front
 * of the input fields: the record type when no record count is given, then split id and record id
 * in repeatable mode. The wrappers are views that shift positions onto the wrapped record rather
 * than copies. Summary records are built from a stratum key and its total. ComplexSamplingPlan's
 * secondary sort relies on the same two settings.
 */
package com.qualara.ac.complexSampling.mapper;

import com.qualara.ac.complexSampling.common.ComplexSamplingRecordUtilities;
import com.qualara.ac.complexSampling.common.ComplexSamplingSettings;
import com.qualara.ac.complexSampling.stratified.StratumKeyValue;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;

public class MapperRecordUtilities extends ComplexSamplingRecordUtilities {

    MapperRecordUtilities(ComplexSamplingSettings settings) {
        super(settings);
    }

    DataModel getOutputDataModel() {
        // Field order here must match the wrapping order in addExtraFields: record type first,
        // then split id and record id, then every input field.
        return new DataModel(getSettings().getDataModel()) {
            {
                fields = new Fields() {
                    {
                        if (!getSettings().hasRecordCount()) {
                            addField(new Field("__record_type__", Measure.CONTINUOUS, Storage.INT, Role.INPUT));
                        }

                        if (getSettings().isRepeatable()) {
                            addField(new Field("__split_id__", Measure.CONTINUOUS, Storage.INT, Role.INPUT));
                            addField(new Field("__record_id__", Measure.CONTINUOUS, Storage.INT, Role.INPUT));
                        }

                        addField(getSettings().getDataModel().getFields());
                    }
                };
            }
        };
    }

    // Record type 1 marks data records, 0 marks stratum summary records.
    Record makeDataRecord(Record inputRecord, long recordId) {
        return addExtraFields(inputRecord, recordId, 1);
    }

    public Record makeDataRecord(Record inputRecord, long selectionWeight, long recordId) {
        // With no frequency field the selection weight is dropped, and the record passes with its
        // own values.
        if (getFrequencyFieldPosition() == null) {
            return addExtraFields(inputRecord, recordId, 1);
        } else {
            // The record's frequency field is set to the selection weight through
            // setFrequencyWeight before the extra fields are added.
            return addExtraFields(setFrequencyWeight(inputRecord, selectionWeight), recordId, 1);
        }
    }

    Record makeSummaryRecord(StratumKeyValue key, Long count) {
        // Summary records always get record id 0 and type 0.
        return addExtraFields(makeStratumCountRecord(key, count), 0, 0);
    }

    private Record addExtraFields(Record inputRecord, long recordId, int recordType) {
        Record record = inputRecord;
        // Repeatability is wrapped first and the record type outside it, so the type lands at
        // position 0. With both flags and three input fields: position 0 is the type, 1 the task
        // key, 2 the record id, and 3 maps down to input field 0.
        if (getSettings().isRepeatable()) {
            record = addRepeatabilityFields(record, recordId);
        }
        if (!getSettings().hasRecordCount()) {
            record = addRecordTypeField(record, recordType);
        }
        return record;
    }

    private Record addRepeatabilityFields(final Record inputRecord, final long recordId) {
        return new Record() {
            @Override
            public DataVal getField(int pos) {
                if (pos == 0) {
                    // The split id field holds this task's key, so ids from different mapper tasks
                    // stay apart.
                    return new IntVal(getSettings().getTaskKey());
                } else if (pos == 1) {
                    return new IntVal(recordId);
                }

                // Positions 2 and up shift down by two onto the wrapped record.
                return inputRecord.getField(pos - 2);
            }

            @Override
            public int getNumFields() {
                return inputRecord.getNumFields() + 2;
            }
        };
    }

    private Record addRecordTypeField(final Record inputRecord, final int recordType) {
        return new Record() {
            @Override
            public DataVal getField(int pos) {
                if (pos == 0) {
                    return new IntVal(recordType);
                }

                // Positions 1 and up shift down by one onto the wrapped record.
                return inputRecord.getField(pos - 1);
            }

            @Override
            public int getNumFields() {
                return inputRecord.getNumFields() + 1;
            }
        };
    }

    private Record makeStratumCountRecord(final StratumKeyValue keyValue, final Long stratumCount) {
        // Shaped like an input record plus one trailing field: key fields carry the stratum key,
        // position N (the input field count) carries the total, and every other field is null.
        return new Record() {
            @Override
            public DataVal getField(int pos) {
                if (getSettings().getKeyFields().containsDataModelPosition(pos)) {
                    // Maps a data-model position to its index in the key, to fetch that key
                    // component.
                    return keyValue.get(getSettings().getKeyFields().keyPositionByDataModelPosition(pos));
                }

                if (pos == getSettings().getDataModel().getFields().getNumberOfFields()) {
                    return new IntVal(stratumCount.longValue());
                }

                return IntVal.makeNull();
            }

            @Override
            public int getNumFields() {
                // One past the input field count, so that the total at position N can be read.
                return getSettings().getDataModel().getFields().getNumberOfFields() + 1;
            }
        };
    }
}
