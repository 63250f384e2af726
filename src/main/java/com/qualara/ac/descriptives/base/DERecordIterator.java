/*
 * Reads records one at a time from a RecordIterator and turns the configured scale and categorical
 * fields into double arrays. Along the way it tallies valid, missing and invalid counts per field
 * in CountStat objects that accumulate over the whole pass. Each constructor resolves field
 * indexes and encoders once, from either FieldSettings or SelectionStrategySettings, and next uses
 * them for every record. Callers check hasNext before each next and read the counts and the last
 * field values through the getters. A frequency weight field, when configured, scales the counts
 * and decides whether a record's values are read at all.
 */
package com.qualara.ac.descriptives.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderFactory;
import com.qualara.ac.acmetadata.encoder.RoundEncoder;
import com.qualara.ac.acmetadata.encoder.RoundingOption;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.settings.SelectionStrategySettings;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulates record iterator for Descriptives Engine.
 * 
 * 
 *          <b> Usage:<br>
 *          example :</b> <br>
 *          VarList varList = ......<br>
 *          RecordIterator recordInterator = ......<br>
 *          FieldSettings fieldSettings = ......<br>
 *          DERecordIterator caseFlowIterator = new DERecordIterator(fieldSettings, varList , recordInterator);<br>
 */
public class DERecordIterator {
    /**
     * These are the record field indexes of the categorical fields. Position k here matches
     * position k in the encoder, count and data lists, and in the catValues array filled by next.
     */
    private final List<Integer> catVarIdxList;
    private final List<Encoder> catEncoderList;

    /**
     * Scale fields use the same parallel layout as the categorical lists, matching the scaValues
     * array.
     */
    private final List<Integer> scaVarIdxList;
    private final List<Encoder> scaEncoderList;

    private final int frqWgtIndex;
    private final Encoder frqWgtEncoder;
    /**
     * True only when the settings give a weight index of 0 or more; otherwise every record weighs
     * 1.
     */
    private final boolean isHavingFrqWgt;

    private final RecordIterator recordIterator;

    // temporary
    private List<CountStat> scaCountStatList;
    /**
     * The count, data and encoder lists are null when their index list is empty. next loops up to
     * the index list size, so it never touches them in that case.
     */
    private List<CountStat> catCountStatList;
    private List<DataVal> scaDataList;
    private List<DataVal> catDataList;

    /**
     * When true, categorical values come from encodeConst instead of encode.
     */
    private boolean isUseEncodeConst = false;
    /**
     * Holds the last record taken from the wrapped iterator, whatever its weight.
     */
    private Record curRecord;

    /**
     * Constructs DE case flow iterator based on record iterator and field settings.
     * 
     * @param fieldSettings
     * @param varList
     * @param recordIterator
     */
    public DERecordIterator(final FieldSettings fieldSettings, final VarList varList,
            final RecordIterator recordIterator) {
        catVarIdxList = fieldSettings.getCatIndexList();

        int numCatVar = catVarIdxList.size();
        if (numCatVar > 0) {
            catEncoderList = new ArrayList<Encoder>(numCatVar);
            catCountStatList = new ArrayList<CountStat>(numCatVar);
            catDataList = new ArrayList<DataVal>(numCatVar);

            for (Integer i : catVarIdxList) {
                catEncoderList.add(varList.getVar(i).getEncoder());
                catCountStatList.add(new CountStat());
                catDataList.add(null);
            }
        } else {
            catEncoderList = null;
            catCountStatList = null;
            catDataList = null;
        }

        scaVarIdxList = fieldSettings.getScaIndexList();

        int numScaVar = scaVarIdxList.size();
        if (numScaVar > 0) {
            scaEncoderList = new ArrayList<Encoder>(numScaVar);
            scaCountStatList = new ArrayList<CountStat>(numScaVar);
            scaDataList = new ArrayList<DataVal>(numScaVar);

            for (Integer i : scaVarIdxList) {
                // For storage type discovery fields, the scale encoder is a new one from
                // EncoderFactory.newContEncoder, filled from the field's own encoder by
                // DEUtility.copyEncodeInfo, rather than the field's encoder itself.
                if (fieldSettings.isStorageTypeDicoveryField(i)) {
                    // Cont for storage type discovery
                    Encoder contEncoder = EncoderFactory.newContEncoder();
                    DEUtility.copyEncodeInfo(varList.getVar(i).getEncoder(), contEncoder);
                    scaEncoderList.add(contEncoder);
                } else {
                    scaEncoderList.add(varList.getVar(i).getEncoder());
                }

                scaCountStatList.add(new CountStat());
                scaDataList.add(null);
            }
        } else {
            scaEncoderList = null;
            scaCountStatList = null;
            scaDataList = null;
        }

        frqWgtIndex = fieldSettings.getFrequencyWeightIndex();
        isHavingFrqWgt = frqWgtIndex >= 0;
        if (isHavingFrqWgt) {
            frqWgtEncoder = varList.getVar(frqWgtIndex).getEncoder();
        } else {
            // Without a weight field this RoundEncoder is never consulted, since next reads
            // frqWgtEncoder only when isHavingFrqWgt is true.
            frqWgtEncoder = new RoundEncoder(RoundingOption.Round);
        }

        this.recordIterator = recordIterator;
    }

    /**
     * Constructs DE case flow iterator based on record iterator and selection strategy settings.
     * 
     * @param selStrategySettings
     * @param varList
     * @param recordIterator
     */
    public DERecordIterator(final SelectionStrategySettings selStrategySettings, final VarList varList,
            final RecordIterator recordIterator) {

        // Unlike the FieldSettings constructor, this one always gives scale fields their own
        // encoders and never reads a frequency weight.
        catVarIdxList = selStrategySettings.getCatIndexList();

        int numCatVar = catVarIdxList.size();
        if (numCatVar > 0) {
            catEncoderList = new ArrayList<Encoder>(numCatVar);
            catCountStatList = new ArrayList<CountStat>(numCatVar);
            catDataList = new ArrayList<DataVal>(numCatVar);

            for (Integer i : catVarIdxList) {
                catEncoderList.add(varList.getVar(i).getEncoder());
                catCountStatList.add(new CountStat());
                catDataList.add(null);
            }
        } else {
            catEncoderList = null;
            catCountStatList = null;
            catDataList = null;
        }

        scaVarIdxList = selStrategySettings.getScaIndexList();

        int numScaVar = scaVarIdxList.size();
        if (numScaVar > 0) {
            scaEncoderList = new ArrayList<Encoder>(scaVarIdxList.size());
            scaCountStatList = new ArrayList<CountStat>(scaVarIdxList.size());
            scaDataList = new ArrayList<DataVal>(scaVarIdxList.size());

            for (Integer i : scaVarIdxList) {
                scaEncoderList.add(varList.getVar(i).getEncoder());
                scaCountStatList.add(new CountStat());
                scaDataList.add(null);
            }
        } else {
            scaEncoderList = null;
            scaCountStatList = null;
            scaDataList = null;
        }

        // do not use frequency weight
        frqWgtIndex = -1;
        // Always false here, because the index is fixed at -1, so each record counts with weight
        // 1.
        isHavingFrqWgt = frqWgtIndex >= 0;
        if (isHavingFrqWgt) {
            frqWgtEncoder = varList.getVar(frqWgtIndex).getEncoder();
        } else {
            frqWgtEncoder = new RoundEncoder(RoundingOption.Round);
        }

        this.recordIterator = recordIterator;

        // Categorical values are encoded with encodeConst unless setUseEncodeConst turns this off.
        isUseEncodeConst = true;
    }

    /**
     * Check having next case or not.
     * 
     * @return
     */
    public boolean hasNext() {
        // next must be called only after this returns true.
        return recordIterator.hasNext();
    }

    /**
     * Get next case, fill the values and frequency weight value.
     * 
     * @param scaValues
     * @param catValues
     * @return
     */
    public double next(final double[] scaValues, final double[] catValues) {

        // The record is cast to Record and kept as curRecord before any weight check, so
        // getCurRecord reflects it even when its values are skipped. scaValues and catValues must
        // be at least as long as the scale and categorical index lists.
        Record record = (Record) recordIterator.next();
        curRecord = record;

        // Without a frequency weight field every case counts once. An invalid frequency weight
        // value is returned as -1.
        double frqWgtValue = 1.0;

        // Get data value from the record
        if (isHavingFrqWgt) {
            // The weight field's value is checked by its own encoder. An invalid value yields -1,
            // which sends the record to the all-missing branch below.
            DataVal dataVal = record.getField(frqWgtIndex);

            // Check valid
            boolean isValid = frqWgtEncoder.isValidValue(dataVal);
            if (!isValid) {
                frqWgtValue = -1;
            } else {
                // Get field value according to field data type
                DataVal.DataType type = dataVal.getDataType();
                if (type == DataVal.DataType.INT) {
                    // INT weights are used as they are, so a weight of 0 or a negative weight also
                    // fails the 1.0 test below.
                    frqWgtValue = ((IntVal) dataVal).getVal();
                } else if (type == DataVal.DataType.REAL || type == DataVal.DataType.DATE
                        || type == DataVal.DataType.TIME || type == DataVal.DataType.TIMESTAMP) {
                    // Real-valued weights are rounded half up after reading: 2.5 becomes 3, 2.4
                    // becomes 2, and 0.4 becomes 0, which counts as below 1.
                    frqWgtValue = ((RealVal) dataVal).getVal();

                    // Round the value to INT category
                    frqWgtValue = Math.floor(frqWgtValue + 0.5);
                } else {
                    // It should be INT, REAL, DATE, TIME or TIMESTAMP
                    throw new ACException("Invalid storage of Data Value", ACMessages.INTERNAL_ERROR);
                }
            }
        }

        // Add valid and missing count stat
        if (frqWgtValue >= 1.0) {
            // all floating point variables
            for (int i = 0; i < scaVarIdxList.size(); ++i) {
                // Missing by default
                double value = MissingValue.getMissing();

                // value starts as the missing marker, so a missing or invalid field reaches
                // scaValues as missing. The raw DataVal is stored before the list-type check, so
                // getScaDataList shows it either way.
                DataVal dataVal = record.getField(scaVarIdxList.get(i));
                scaDataList.set(i, dataVal);

                // List values are skipped
                DataVal.DataType dtType = dataVal.getDataType();
                // LIST and NULL_LIST values leave both the count and scaValues[i] untouched, so
                // that slot keeps whatever the caller's array already held.
                if (dtType == DataVal.DataType.LIST || dtType == DataVal.DataType.NULL_LIST) {
                    continue;
                }

                // Add valid or missing count information
                CountStat countStat = scaCountStatList.get(i);
                Encoder encoder = scaEncoderList.get(i);
                // A value the encoder accepts can still parse to missing through
                // DEUtility.parseNumericValue, and is then counted as missing. Counts are added
                // with the record's weight, so a weight of 3 adds 3.
                if (encoder.isValidValue(dataVal)) {
                    value = DEUtility.parseNumericValue(dataVal);

                    if (!MissingValue.isMissing(value))
                        countStat.updateValidCount(frqWgtValue);
                    else {
                        countStat.updateMissingCount(frqWgtValue);
                    }
                } else if (encoder.isMissingValue(dataVal)) {
                    countStat.updateMissingCount(frqWgtValue);
                } else {
                    // A value the encoder treats as neither valid nor missing is counted as
                    // invalid.
                    countStat.updateInvalidCount(frqWgtValue);
                }
                scaValues[i] = value;
            }

            // all integer variables
            for (int i = 0; i < catVarIdxList.size(); ++i) {
                CountStat countStat = catCountStatList.get(i);
                Encoder encoder = catEncoderList.get(i);
                DataVal dataVal = record.getField(catVarIdxList.get(i));
                catDataList.set(i, dataVal);

                // List values are skipped
                DataVal.DataType dtType = dataVal.getDataType();
                if (dtType == DataVal.DataType.LIST || dtType == DataVal.DataType.NULL_LIST) {
                    continue;
                }

                // Missing by default
                double value = MissingValue.getMissing();
                if (encoder.isValidValue(dataVal)) {
                    // Only valid values are encoded; missing or invalid ones leave value as the
                    // missing marker.
                    if (isUseEncodeConst) {
                        value = encoder.encodeConst(dataVal);
                    } else {
                        value = encoder.encode(dataVal);
                    }
                    countStat.updateValidCount(frqWgtValue);
                } else if (encoder.isMissingValue(dataVal)) {
                    countStat.updateMissingCount(frqWgtValue);
                } else {
                    countStat.updateInvalidCount(frqWgtValue);
                }

                catValues[i] = value;
            }

        } else {
            // fill missing count if frequency weight is invalid or less than 1
            for (int i = 0; i < scaVarIdxList.size(); ++i) {
                // In this branch every field gets one unweighted missing count. Neither value
                // array nor the data lists are written, so getScaDataList and getCatDataList still
                // hold the previous read record's values.
                scaCountStatList.get(i).updateMissingCount(1);
            }

            for (int i = 0; i < catVarIdxList.size(); ++i) {
                catCountStatList.get(i).updateMissingCount(1);
            }
        }

        // The result is 1 without a weight field, -1 for an invalid weight, and otherwise the INT
        // value or the rounded real value. Any result below 1 marks a record whose field values
        // were not read.
        return frqWgtValue;
    }

    /**
     * Returns flow iteration progress from [0, 1].
     * 
     * @return
     */
    public float getProgress() {
        // Progress is whatever the wrapped iterator reports.
        return recordIterator.getProgress();
    }

    /**
     * Sets a flag that indicates whether use encode const.
     * 
     * @param isUseEncodeConst true means to use encode const.
     */
    public void setUseEncodeConst(final boolean isUseEncodeConst) {
        // The flag takes effect from the next call to next. Its default is false after the
        // FieldSettings constructor and true after the SelectionStrategySettings constructor.
        this.isUseEncodeConst = isUseEncodeConst;
    }

    /**
     * Gets encoder list for cat variable.
     * 
     * @return
     */
    public List<Encoder> getCatEncoderList() {
        return catEncoderList;
    }

    /**
     * These are the live lists, accumulated over every next call so far, and null when no fields
     * of that kind are configured.
     */
    public List<CountStat> getScaCountStatList() {
        return scaCountStatList;
    }

    public List<CountStat> getCatCountStatList() {
        return catCountStatList;
    }

    /**
     * Holds the raw values of the last record whose weight reached 1.
     */
    public List<DataVal> getScaDataList() {
        return scaDataList;
    }

    public List<DataVal> getCatDataList() {
        return catDataList;
    }

    /**
     * This can be newer than the data lists when the latest record's weight was below 1.
     */
    public Record getCurRecord() {
        return curRecord;
    }

}
