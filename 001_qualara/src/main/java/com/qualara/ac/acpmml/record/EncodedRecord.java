/*
 * Turns a Record into a double array with one slot per variable at that variable's value index,
 * either copying already-encoded numbers or running each variable's encoder. Call encode first: it
 * stores the source record and its field count, which getField, getEncodedRecord and hasMissing
 * then read. The array grows whenever a variable's index lies past its end. A variable without an
 * index is given a new appended slot, and that index is written back to the variable so later
 * calls reuse it. An optional handler turns missing categorical values into -1.
 */
package com.qualara.ac.acpmml.record;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.InvalidValueTreatmentMethod;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Record representing encoded values of a Record.
 *
 */
public final class EncodedRecord implements Record, Cloneable, Serializable {

    /**
     * vars, encoders and valueIndexs are parallel arrays read with the same position i; a negative
     * entry in valueIndexs means the slot is not yet resolved, and encode fills it in.
     */
    protected Variable[] vars = null;
    protected Encoder[] encoders = null;
    protected int[] valueIndexs = null;
    protected int size = -1;
    protected List<Variable> inputVars;
    protected Record record;
    protected ScoreRecord encodedRecord;
    protected boolean isEncoded;
    /**
     * Replaced by a new array whenever encode grows it, so a reference kept from an earlier call
     * may no longer be the live array.
     */
    public double[] encodedArray;
    /**
     * Field count of the record last passed to encode; getField returns null at or beyond it, and
     * it stays 0 until encode runs.
     */
    protected int rawLength;

    protected MissingOutlierHandler missingOutlierHandler;
    protected boolean hasMissing;

    /**
     * Creates a copy of this object with its own encoded values, encoded record and handler.
     */
    @Override
    public EncodedRecord clone() {
        EncodedRecord clone;
        try {
            clone = (EncodedRecord) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
        // super.clone is shallow, so vars, encoders, valueIndexs, inputVars and the source record
        // stay shared with the original; only the encoded values, the encoded record and the
        // handler get copies.
        clone.inputVars = this.inputVars;
        if (this.encodedRecord != null) {
            clone.encodedRecord = (ScoreRecord) this.encodedRecord.clone();
        }
        clone.encodedArray = this.encodedArray.clone();
        if (this.missingOutlierHandler != null) {
            clone.missingOutlierHandler = this.missingOutlierHandler.clone();
        }
        return clone;
    }

    public EncodedRecord(Variable[] vars, Encoder[] encoders, int[] valueIndexs) {
        this(vars, encoders, valueIndexs, null);
    }

    public EncodedRecord(Variable[] vars, Encoder[] encoders, int[] valueIndexs,
                         MissingOutlierHandler missingOutlierHandler) {
        this.vars = vars;
        this.encoders = encoders;
        this.valueIndexs = valueIndexs;
        this.size = vars.length;
        this.missingOutlierHandler = missingOutlierHandler;
        // Starts with one missing value per variable, so getNumFields equals vars.length until
        // encode grows the array.
        this.encodedArray = ArrayUtils.newArray(size, MissingValue.getMissing());
    }

    public double[] encode(Record record, boolean isEncoded) {

        rawLength = record.getNumFields();
        // If the record has more fields than the array, the array is replaced by a fresh
        // missing-filled one of the record's length, and values from earlier calls are dropped;
        // for example 3 variables and a 5-field record give 5 slots.
        if (rawLength > getNumFields()) {
            encodedArray = ArrayUtils.newArray(record.getNumFields(), MissingValue.getMissing());
        }

        hasMissing = false;
        this.record = record;
        this.isEncoded = isEncoded;
        for (int i = 0; i < size; i++) {
            Variable var = vars[i];
            int index = valueIndexs[i];
            DataVal dataVal = null;

            // A negative index adopts the index cached on the variable and stores it in
            // valueIndexs; with no cached index a slot is appended, and dataVal stays null so that
            // slot is set to NaN.
            if (index < 0) {
                // take over the index cached on the variable, if any
                if (var.getValueIndex() != -1) {
                    index = var.getValueIndex();
                    valueIndexs[i] = index;
                    dataVal = getField(index);
                    if (index >= encodedArray.length) {
                        encodedArray = Arrays.copyOf(encodedArray, index + 1);
                    }
                } else {
                    index = encodedArray.length;
                    encodedArray = Arrays.copyOf(encodedArray, encodedArray.length + 1);
                    var.setValueIndex(index);
                }
            } else if (index >= encodedArray.length) {
                encodedArray = Arrays.copyOf(encodedArray, index + 1);
            } else {
                dataVal = getField(index);
            }

            // Keeps the writes below in range whichever branch ran.
            if (index >= encodedArray.length) {
                encodedArray = Arrays.copyOf(encodedArray, index + 1);
            }

            if (dataVal != null && !dataVal.isNull()) {
                // Encoded input is copied as a number and skips the encoders entirely.
                if (isEncoded) {
                    encodedArray[index] = (ACUtils.doubleValue(dataVal));
                } else {
                    // An INT value for a Real-storage variable is turned into a RealVal first, so
                    // the encoder sees the storage type it expects.
                    if (dataVal.getDataType() == DataVal.DataType.INT && var.getStorage() == VariableStorage.Real) {
                        dataVal = new RealVal(ACUtils.doubleValue(dataVal));
                    }
                    Encoder encoder = encoders[i];

                    // A categorical encoder with a value list uses encode only under asIs
                    // treatment and encodeConst otherwise; one without a list always uses encode.
                    // A non-categorical variable under asIs keeps the raw double.
                    if (encoder instanceof CategoricalEncoder) {
                        CategoricalEncoder categoricalEncoder = (CategoricalEncoder) encoder;
                        if (categoricalEncoder.hasValueList()) {
                            if (encoder.getInvalidValueTreatment() == InvalidValueTreatmentMethod.asIs) {
                                encodedArray[index] = encoder.encode(dataVal);
                            } else {
                                encodedArray[index] = encoder.encodeConst(dataVal);
                            }
                        } else {
                            encodedArray[index] = encoder.encode(dataVal);
                        }
                    } else {
                        if (encoder.getInvalidValueTreatment() == InvalidValueTreatmentMethod.asIs) {
                            encodedArray[index] = ACUtils.doubleValue(dataVal);
                        } else {
                            encodedArray[index] = encoder.encodeConst(dataVal);
                        }
                    }
                }
                // Only non-derived variables set hasMissing, and the test looks at the encoded
                // result, so a value the encoder maps to missing counts as missing.
                if (!hasMissing && !var.isDerived()) {
                    if (MissingValue.isMissing(encodedArray[index])) {
                        hasMissing = true;
                    }
                }

            } else {
                // An absent or null value is stored as NaN.
                encodedArray[index] = Double.NaN;
                if (!var.isDerived()) {
                    hasMissing = true;
                }
            }
            // Runs after hasMissing is settled, so replacing a missing categorical value with -1
            // still leaves hasMissing true.
            if (var.isCategorical() && null != missingOutlierHandler && missingOutlierHandler.isHandleFactorMissing()) {
                if (MissingValue.isMissing(encodedArray[index])) {
                    encodedArray[index] = -1;
                }
            }
        }
        return encodedArray;
    }

    public double getEncodedField(int pos) {
        return encodedArray[pos];
    }

    @Override
    public DataVal getField(int pos) {
        DataVal dataVal = null;
        if (pos >= 0 && pos < rawLength) {
            dataVal = record.getField(pos);
        }
        return dataVal;
    }

    /**
     * Returns false instead of growing the array when pos is out of range.
     */
    public boolean setEncodedField(int pos, double value) {
        if (pos >= 0 && pos < encodedArray.length) {
            encodedArray[pos] = value;
            return true;
        }
        return false;
    }

    @Override
    public int getNumFields() {
        return encodedArray.length;
    }

    public Record getRecord() {
        return record;
    }

    public Record getEncodedRecord() {
        // The ScoreRecord is reused while its length matches the array and rebuilt otherwise;
        // every value is copied again on each call, so the result always reflects the current
        // array.
        if (encodedRecord == null || encodedRecord.getNumFields() != encodedArray.length) {
            encodedRecord = new ScoreRecord(encodedArray.length);
        }
        for (int i = 0; i < encodedArray.length; i++) {
            this.encodedRecord.setField(i, encodedArray[i]);
        }
        return encodedRecord;
    }

    public boolean hasMissing() {
        return hasMissing;
    }

    public double[] getEncodedArray() {
        return encodedArray;
    }


}
