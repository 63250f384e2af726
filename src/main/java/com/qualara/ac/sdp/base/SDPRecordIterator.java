package com.qualara.ac.sdp.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.RoundEncoder;
import com.qualara.ac.acmetadata.encoder.RoundingOption;
import com.qualara.ac.sdp.datadetection.DataDetectionResult;
import com.qualara.ac.sdp.settings.DataSummarySettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DataVal.DataType;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Define a class to support iteration over real data source.
 */
public class SDPRecordIterator {
    // indice of categorical variables to read data
    private final List<Integer> catVarIdxList;
    // encoders for categorical variables
    private final List<Encoder> catEncoderList;
    // indice of scalar variables to read data
    private final List<Integer> scaVarIdxList;

    // indice of map variables to read data
    private final List<Integer> mapVarIdxList;
    // encoders for Map fields a.k.a., categorical list
    private final List<Encoder> mapEncoderList;

    // encoders for scalar variables
    private final List<Encoder> scaEncoderList;
    // indice of categorical list variables to read data
    private final List<Integer> catListVarIdxList;
    // encoders for categorical list variables
    private final List<CategoricalEncoder> catListEncoderList;
    // indice of scalar list variables (field level type is either SCALAR or LIST of SCALAR) to read data
    private final List<Integer> scaListVarIdxList;
    // encoders for scalar list variables a.k.a. continuous list
    private final List<Encoder> scaListEncoderList;

    // the index of frequency weight
    private final int frqWgtIndex;
    // the encoder of frequency weight
    private final Encoder frqWgtEncoder;
    private final boolean isHavingFrqWgt;
    // record iterator of data source
    private final RecordIterator recordIterator;

    // current scalar data values
    private List<DataVal> scaDataList = null;
    // current categorical data values
    private List<DataVal> catDataList = null;
    // current continuous list data values
    private List<List<Double>> valuesPerConListField = null;
    // current categorical list data values
    // the outer list index is the same as field index, the inner list index is the
    // same as within-field index, the inner element values are missing values if
    // the value is not valid for the encoder.
    private List<List<Double>> doubleValsPerCatListField = null;
    // current map data values
    // the outer list index is the same as field index; the inner list holds the
    // valid values of the field as strings, invalid values are skipped.
    private List<List<String>> valuesPerMapField = null;

    // current record
    private Record curRecord;

    // whether to use encodeConst when encoding category values
    private boolean isUseEncodeConst = false;

    public SDPRecordIterator(DataSummarySettings settings, VarList varList,
            DataDetectionResult ddResult, RecordIterator recordIterator) {
        catVarIdxList = settings.getCatIndexList();
        int numCatVar = catVarIdxList.size();
        // When there are no categorical fields, the encoder and data lists stay null, so
        // getCatEncoderList and getCatDataList return null rather than empty lists.
        if (numCatVar > 0) {
            catEncoderList = new ArrayList<Encoder>(numCatVar);
            catDataList = new ArrayList<DataVal>(numCatVar);
            for (int i : catVarIdxList) {
                catEncoderList.add(varList.getVar(i).getEncoder());
                catDataList.add(null);
            }
        } else {
            catEncoderList = null;
            catDataList = null;
        }

        catListVarIdxList = settings.getCatListIndexList();
        int numCatListVar = catListVarIdxList.size();
        // encoders for categorical list fields come from the data detection result
        if (numCatListVar > 0 && ddResult != null) {
            catListEncoderList = ddResult.getValuesPerCatList();
        } else {
            catListEncoderList = null;
        }

        scaVarIdxList = settings.getScaIndexList();
        int numScaVar = scaVarIdxList.size();
        // As with categorical fields, getScaDataList returns null when no scalar fields are
        // configured.
        if (numScaVar > 0) {
            scaEncoderList = new ArrayList<Encoder>(numScaVar);
            scaDataList = new ArrayList<DataVal>(numScaVar);
            for (int i : scaVarIdxList) {
                scaEncoderList.add(varList.getVar(i).getEncoder());
                scaDataList.add(null);
            }
        } else {
            scaEncoderList = null;
            scaDataList = null;
        }

        scaListVarIdxList = settings.getScaListIndexList();
        int numScaListVar = scaListVarIdxList.size();
        if (numScaListVar > 0) {
            scaListEncoderList = new ArrayList<Encoder>(numScaListVar);
            for (int i : scaListVarIdxList) {
                scaListEncoderList.add(varList.getVar(i).getEncoder());
            }
        } else {
            scaListEncoderList = null;
        }

        mapVarIdxList = settings.getMapIndexList();
        int numMapVar = mapVarIdxList.size();
        if (numMapVar > 0) {
            mapEncoderList = new ArrayList<Encoder>(numMapVar);
            for (int index : mapVarIdxList) {
                mapEncoderList.add(varList.getVar(index).getEncoder());
            }
        } else {
            mapEncoderList = null;
        }

        frqWgtIndex = settings.getFrequencyWeightIndex();
        // A negative index from the settings means no frequency weight field.
        isHavingFrqWgt = frqWgtIndex >= 0;
        if (isHavingFrqWgt) {
            frqWgtEncoder = varList.getVar(frqWgtIndex).getEncoder();
        } else {
            // Without a weight field this encoder is never used for reading, because next() checks
            // isHavingFrqWgt first; every record then gets weight 1.0.
            frqWgtEncoder = new RoundEncoder(RoundingOption.Round);
        }

        // assign data record iterator
        this.recordIterator = recordIterator;

        isUseEncodeConst = true;
    }

    public boolean hasNext() {
        return recordIterator.hasNext();
    }

    // return frequency weight of the next record
    public double next(double[] scaValues, double[] catValues) {
        // Every call overwrites the cached per-record lists and curRecord, so values read from the
        // getters belong only to the latest next() call. Callers must copy them before advancing
        // if they need them later.
        Record record = (Record) recordIterator.next();
        curRecord = record;

        double frqWgtValue = 1.0;

        if (isHavingFrqWgt) {
            DataVal dataVal = record.getField(frqWgtIndex);

            if (!frqWgtEncoder.isValidValue(dataVal)) {
                // -1 marks an unusable weight record; it is below the threshold of 1 below, so the
                // record's fields are not read.
                frqWgtValue = -1;
            } else {
                DataType type = dataVal.getDataType();
                if (type == DataType.INT) {
                    frqWgtValue = ((IntVal) dataVal).getVal();
                } else if (type == DataType.REAL || type == DataType.DATE
                        || type == DataType.TIME || type == DataType.TIMESTAMP) {
                    frqWgtValue = ((RealVal) dataVal).getVal();
                    // Real-backed weights are rounded half up, e.g. 2.5 -> 3.0, 2.49 -> 2.0, -0.5
                    // -> 0.0, so a fractional weight under 0.5 becomes 0 and the record is
                    // skipped.
                    frqWgtValue = Math.floor(frqWgtValue + 0.5); // round to the nearest integer
                } else {
                    // Valid weights stored as anything other than INT or real-backed types are
                    // treated as an internal error.
                    throw new ACException("Invalid storage of Data Value", ACMessages.INTERNAL_ERROR);
                }
            }
        }

        // A weight below 1 (invalid gives -1, and zero or negative weights fall through) skips all
        // field parsing. scaValues, catValues and the cached lists then keep the previous record's
        // contents, so the caller must check the returned weight first.
        if (frqWgtValue >= 1) {
            // scaValues and catValues must be at least as long as the scalar and categorical index
            // lists. Entry i matches the i-th configured field, not the record column.
            for (int i = 0; i < scaVarIdxList.size(); i ++) {
                double value = MissingValue.getMissing();

                DataVal dataVal = record.getField(scaVarIdxList.get(i));
                scaDataList.set(i, dataVal);
                DataType dtType = dataVal.getDataType();

                // LIST values are skipped here; list fields are handled separately.
                if (dtType != DataType.LIST && dtType != DataType.NULL_LIST) {
                    Encoder encoder = scaEncoderList.get(i);
                    if (encoder.isValidValue(dataVal)) {
                        value = SDPUtils.parseNumericValue(dataVal);
                    }
                    scaValues[i] = value;
                }
            }

            /**
             * For LISTs with all Scalars, we create list preprocessing.
             */
            // initialize valuesPerConListField fields
            boolean isNewConList = false;
            // The outer list is built on the first accepted record and then reused. Later records
            // use set(i, ...), which relies on the field count staying the same across records.
            if (valuesPerConListField == null) {
                valuesPerConListField = new ArrayList<List<Double>>();
                isNewConList = true;
            }

            for (int i = 0; i < scaListVarIdxList.size(); i ++) {
                List<Double> value = null;

                DataVal dataVal = record.getField(scaListVarIdxList.get(i));
                if ((dataVal instanceof ListVal) && !dataVal.isNull()) {
                    ListVal listVal = (ListVal) dataVal;

                    value = new ArrayList<Double>(listVal.size());
                    // The list is freshly created with size 0, so this fill touches no elements.
                    // Only valid elements are appended, so the result can be shorter than the
                    // source list, and positions do not line up with source indices.
                    Collections.fill(value, MissingValue.getMissing());

                    Encoder encoder = scaListEncoderList.get(i);
                    for (DataVal inVal : listVal) {
                        DataType dtType = inVal.getDataType();
                        if (dtType != DataType.LIST && dtType != DataType.NULL_LIST &&
                                encoder.isValidValue(inVal)) {
                            double dVal = SDPUtils.parseNumericValue(inVal);
                            value.add(dVal);
                        }
                    }
                }

                // A null or non-list field stores null, so consumers must handle a null inner list
                // as well as an empty one.
                if (isNewConList) {
                    valuesPerConListField.add(value);
                } else {
                    valuesPerConListField.set(i, value);
                }
            }

            for (int i = 0; i < catVarIdxList.size(); i ++) {
                Encoder encoder = catEncoderList.get(i);

                DataVal dataVal = record.getField(catVarIdxList.get(i));
                catDataList.set(i, dataVal);
                // LIST values are skipped here; list fields are handled separately.
                DataType dtType = dataVal.getDataType();
                // For LIST or NULL_LIST fields, catValues[i] is not written. catDataList still
                // gets the raw DataVal.
                if (dtType != DataType.LIST  && dtType != DataType.NULL_LIST) {
                    double value = MissingValue.getMissing();

                    if (encoder.isValidValue(dataVal)) {
                        // encodeConst is used by default because the constructor turns it on.
                        // setUseEncodeConst(false) switches single categorical fields to encode().
                        if (isUseEncodeConst) {
                            value = encoder.encodeConst(dataVal);
                        } else {
                            value = encoder.encode(dataVal);
                        }
                    }
                    catValues[i] = value; // only for CAT variables
                }
            }

            /**
             * For LISTs with all Categories, we create list preprocessing.
             */
            // initialize doubleValsPerCatListField fields
            boolean isNewCatList = false;
            if (doubleValsPerCatListField == null) {
                doubleValsPerCatListField = new ArrayList<List<Double>>();
                isNewCatList = true;
            }
            for (int i = 0; i < catListVarIdxList.size(); i ++) {
                List<Double> value = null;

                DataVal dataVal = record.getField(catListVarIdxList.get(i));
                if ((dataVal instanceof ListVal) && !dataVal.isNull()) {
                    ListVal listVal = (ListVal) dataVal;

                    value = new ArrayList<Double>(listVal.size());
                    // As above, this fill has no effect on an empty list. Here every source
                    // element appends exactly one entry (encoded or missing), so indices stay
                    // aligned with the source list.
                    Collections.fill(value, MissingValue.getMissing());

                    for (int j=0; j<listVal.size(); j++) {
                        DataVal inVal = listVal.getElement(j);
                        // Nested list elements are stored as missing values.
                        DataType dtType = inVal.getDataType();
                        if (dtType != DataType.LIST  && dtType != DataType.NULL_LIST
                                && catListEncoderList != null) {
                            Encoder encoder = catListEncoderList.get(i);
                            if (encoder.isValidValue(inVal)) {
                                // Categorical list elements always use encode(), regardless of
                                // isUseEncodeConst, unlike the single categorical fields below.
                                value.add(encoder.encode(inVal));
                            } else {
                                value.add(MissingValue.getMissing());
                            }
                        } else {
                            value.add(MissingValue.getMissing());
                        }
                    }
                    if (isNewCatList) {
                        doubleValsPerCatListField.add(value);
                    } else {
                        doubleValsPerCatListField.set(i, value);
                    }
                } else {
                    if (isNewCatList) {
                        doubleValsPerCatListField.add(null);
                    } else {
                        doubleValsPerCatListField.set(i, null);
                    }
                }
            }

            // Like the other per-record lists, this one is created lazily and then overwritten
            // slot by slot on later records.
            boolean isNewMap = false;
            if (valuesPerMapField == null) {
                valuesPerMapField = new ArrayList<List<String>>();
                isNewMap = true;
            }
            for (int i=0; i<mapVarIdxList.size(); i++) {
                List<String> value = null;

                Encoder encoder = mapEncoderList.get(i);
                DataVal dataVal = record.getField(mapVarIdxList.get(i));

                if ((dataVal instanceof ListVal) && !dataVal.isNull()) {
                    ListVal listVal = (ListVal) dataVal;

                    value = new ArrayList<String>(listVal.size());
                    Collections.fill(value, null);

                    // Map values keep only valid scalar elements, as strings. Invalid and nested
                    // elements are dropped, so the list length can differ from the source.
                    for (DataVal inVal : listVal) {
                        // For LIST types, we will only consider the cases when children has scalar values.
                        DataType dtType = inVal.getDataType();
                        if (dtType != DataType.LIST  && dtType != DataType.NULL_LIST) {
                            if (encoder.isValidValue(inVal)) {
                                String sVal = inVal.toString();
                                value.add(sVal);
                            }
                        }
                    }

                    if (isNewMap) {
                        valuesPerMapField.add(value);
                    } else {
                        valuesPerMapField.set(i, value);
                    }
                } else {
                    if (isNewMap) {
                        valuesPerMapField.add(null);
                    } else {
                        valuesPerMapField.set(i, null);
                    }
                }
            }
        }

        return frqWgtValue;
    }

    /**
     * Progress is delegated directly to the underlying iterator.
     */
    public float getProgress() {
        return recordIterator.getProgress();
    }

    public void setUseEncodeConst(boolean isUseEncodeConst) {
        this.isUseEncodeConst = isUseEncodeConst;
    }

    public List<Encoder> getCatEncoderList() {
        return catEncoderList;
    }

    public List<DataVal> getScaDataList() {
        return scaDataList;
    }

    public List<DataVal> getCatDataList() {
        return catDataList;
    }

    public List<List<Double>> getValuesPerConListField() {
        return valuesPerConListField;
    }

    public List<List<Double>> getDoubleValsPerCatListField() {
        return doubleValsPerCatListField;
    }

    public List<List<String>> getValuesPerMapField() {
        return valuesPerMapField;
    }

    public Record getCurRecord() {
        return curRecord;
    }
}
