/*
 * Prepares a record's values for scoring. It trims string values of categorical string inputs,
 * then, for inputs and separately for derived variables, applies invalid-value treatment, outlier
 * clipping or nulling against the variable's stats, and missing-value replacement from each
 * variable's encoder. processRawDataValues writes input results into rawScoreRecord.
 * processDerivedValues writes derived results into wholeScoreRecord, then copies rawScoreRecord
 * over its leading slots, so it must follow processRawDataValues for the same record. Both
 * records, the counters and the flags live on the instance and are reused from call to call.
 */
package com.qualara.ac.acpmml.record;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.acmetadata.score.InvalidValueTreatmentMethod;
import com.qualara.ac.acmetadata.score.OutlierTreatmentMethod;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acpmml.common.OutputField;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.math.MissingValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MissingOutlierHandler implements Cloneable, Serializable{

    protected List<Variable> inputVars;
    protected List<Variable> derivedVars;
    /**
     * Stays null when no input is a string-stored categorical variable, which switches trimming
     * off in both trim paths.
     */
    protected List<Variable> stringCategoryVars;
    protected boolean isHandleMissing = false;
    protected boolean isHandleInvalidValue = false;
    protected boolean isHandleOutlier = false;
    protected boolean isHandleFactorMissing = false;
    /**
     * Reset by processRawDataValues; processDerivedValues adds to it without resetting, so after
     * both calls it counts inputs and derived variables together.
     */
    protected int numOfMissingReplacement = 0;
    protected ScoreRecord rawScoreRecord = null;
    protected ScoreRecord wholeScoreRecord = null;
    /**
     * These three flags are reset only at the start of the handling part of processRawDataValues.
     */
    protected boolean hasInvalidValues = false;
    protected boolean hasMissingValues = false;
    protected boolean hasMissingValuesInRawData = false;

    /**
     * Creates a shallow copy of this object.
     */
    @Override
    public MissingOutlierHandler clone () {
        MissingOutlierHandler clone;
        try {
            // The variable lists and both cached score records stay shared, so the clone and the
            // original write into the same records.
            clone = (MissingOutlierHandler) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
        return clone;
    }

    public MissingOutlierHandler(List<Variable> inputVars, List<TransformVar> derivedVars) {
        // All four kinds of handling start switched off.
        this(inputVars, derivedVars, false, false, false, false);
    }

    public MissingOutlierHandler(List<Variable> inputVars, List<TransformVar> derivedVars, boolean isHandleMissing, boolean isHandleOutlier, boolean isHandleFactorMissing,
                                 boolean isHandleInvalidValue) {
        this.inputVars = inputVars;
        this.isHandleOutlier = isHandleOutlier;
        this.isHandleFactorMissing = isHandleFactorMissing;
        this.isHandleInvalidValue = isHandleInvalidValue;
        // Missing handling is switched on only if at least one input variable's encoder defines a
        // replacement, a list of missing values or a valid interval; the loop visits every
        // variable so that each encoder is prepared.
        if (isHandleMissing) {
            this.isHandleMissing = false;
            for (Variable var : inputVars) {
                Encoder varEncoder = var.getEncoder();
                if (var.isOrdinal() && VariableStorage.Real == var.getStorage() && varEncoder instanceof CategoricalEncoder) { // real ordinal without valid values, treat as continuous variable
                    CategoricalEncoder categoricalEncoder = (CategoricalEncoder) varEncoder;
                    if (categoricalEncoder.isValidValuesEmpty()) {
                        Encoder encoder = new ContinuousEncoder();
                        // The new continuous encoder takes over only the missing-value replacement
                        // of the categorical one, and it is set on the Variable object itself.
                        encoder.setMissingValueReplacement(categoricalEncoder.getMissingValueReplacement());
                        var.setEncoder(encoder);
                    }
                }
                DataVal dataVal = var.getEncoder().getMissingValueReplacement();
                if (dataVal != null) {
                    this.isHandleMissing = true;
                    continue;
                }
                List<DataVal> dataVals = var.getEncoder().getMissingValues();
                if (dataVals != null) {
                    this.isHandleMissing = true;
                    continue;
                }
                Interval interval = var.getEncoder().getValidInterval();
                if (interval != null) {
                    this.isHandleMissing = true;
                    continue;
                }
            }
        }
        // Collected whatever the flags are, because trimming runs even when no handling is
        // enabled.
        for (Variable var : inputVars) {
            if (var.isCategorical() && var.getStorage() == VariableStorage.String) {
                if (stringCategoryVars == null) {
                    stringCategoryVars = new ArrayList<>();
                }
                stringCategoryVars.add(var);
            }
        }
        // Copied into a list of its own; a null argument leaves derivedVars null, and
        // processDerivedValues then returns its input unchanged.
        if (null != derivedVars) {
            this.derivedVars = new ArrayList<>();
            this.derivedVars.addAll(derivedVars);
        }
    }

    public Record processRawDataValues(Record record, boolean isEncoded) {

        ScoreRecord scoreRecord = null;
        if (stringCategoryVars != null) {
            // A ScoreRecord argument is trimmed in place, so the caller's record changes; any
            // other record is first copied into rawScoreRecord, which is rebuilt when its field
            // count differs.
            if (record instanceof ScoreRecord) {
                scoreRecord = (ScoreRecord) record;
            } else {
                if (null == rawScoreRecord ||
                        rawScoreRecord.getNumFields() != record.getNumFields()) {
                    rawScoreRecord = new ScoreRecord(record.getNumFields());
                }
                for (int index = 0; index < record.getNumFields(); index++) {
                    DataVal dataVal = record.getField(index);
                    rawScoreRecord.setField(index, dataVal);
                }
                scoreRecord = rawScoreRecord;
                record = scoreRecord;
            }
            for (Variable var : stringCategoryVars) {
                // OutputField variables are skipped.
                if (!(var instanceof OutputField)) {
                    int index = var.getValueIndex();
                    DataVal dataVal = record.getField(index);
                    if (dataVal != null) {
                        DataVal.DataType dataType = dataVal.getDataType();
                        if (dataType == DataVal.DataType.STRING) {
                            // Only STRING values are trimmed by PMMLHelper.trimEnd; other types
                            // are written back unchanged.
                            String s = PMMLHelper.trimEnd(((StringVal) dataVal).getVal());
                            scoreRecord.setField(index, new StringVal(s));
                        } else {
                            scoreRecord.setField(index, dataVal);
                        }
                    }
                }
            }
        }

        // With no handling enabled the trimmed record goes back as is, which may be the caller's
        // ScoreRecord or rawScoreRecord.
        if (!isHandleMissing && !isHandleOutlier && !isHandleFactorMissing && !isHandleInvalidValue) {
            return record;
        }
        if (null == inputVars) {
            return record;
        }

        numOfMissingReplacement = 0;

        // Created with the record's length only if trimming did not already create it; the loop
        // below writes only the slots of input variables.
        if (null == rawScoreRecord) {
            rawScoreRecord = new ScoreRecord(record.getNumFields());
        }
        hasInvalidValues = false;
        hasMissingValues = false;
        hasMissingValuesInRawData = false;

        for (Variable var : inputVars) {
            int index = var.getValueIndex();
            DataVal dataVal = null;
            if (index < 0) {
                // A variable with no index yet is given the first free slot past the raw record and
                // remembers it, so later records reuse that slot.
                index = Math.max(record.getNumFields(), rawScoreRecord.getNumFields());
                rawScoreRecord.resize(index + 1);
                var.setValueIndex(index);
            } else if (index >= 0 && index < record.getNumFields()) {
                dataVal = record.getField(index);
            } else {
                rawScoreRecord.resize(index + 1);
            }

            // With only invalid-value handling on, invalid values are treated and valid ones pass
            // through unchanged.
            if (isHandleInvalidValue && !isHandleMissing && !isHandleOutlier && !isHandleFactorMissing) {
                if (var.getEncoder().isInvalidValue(dataVal)) {
                    dataVal = handleInvalidValue(var, dataVal);
                }
            } else if (isHandleInvalidValue) {
                if (var.getEncoder().isInvalidValue(dataVal)) {
                    dataVal = handleInvalidValue(var, dataVal);
                } else {
                    dataVal = hanldeMissingAndOutlier(var, dataVal, isEncoded);
                }
            } else {
                dataVal = hanldeMissingAndOutlier(var, dataVal, isEncoded);
            }

            rawScoreRecord.setField(index, dataVal);
        }
        return rawScoreRecord;

    }

    /**
     * Does the same trimming as the first part of processRawDataValues and nothing else; it
     * returns the caller's ScoreRecord, trimmed in place, or the rawScoreRecord copy.
     */
    public Record trimStringValues(Record record, boolean isEncoded) {

        ScoreRecord scoreRecord = null;
        if (stringCategoryVars != null) {
            if (record instanceof ScoreRecord) {
                scoreRecord = (ScoreRecord) record;
            } else {
                if (null == rawScoreRecord ||
                        rawScoreRecord.getNumFields() != record.getNumFields()) {
                    rawScoreRecord = new ScoreRecord(record.getNumFields());
                }
                for (int index = 0; index < record.getNumFields(); index++) {
                    DataVal dataVal = record.getField(index);
                    rawScoreRecord.setField(index, dataVal);
                }
                scoreRecord = rawScoreRecord;
                record = scoreRecord;
            }
            for (Variable var : stringCategoryVars) {
                if (!(var instanceof OutputField)) {
                    int index = var.getValueIndex();
                    DataVal dataVal = record.getField(index);
                    if (dataVal != null) {
                        DataVal.DataType dataType = dataVal.getDataType();
                        if (dataType == DataVal.DataType.STRING) {
                            String s = PMMLHelper.trimEnd(((StringVal) dataVal).getVal());
                            scoreRecord.setField(index, new StringVal(s));
                        } else {
                            scoreRecord.setField(index, dataVal);
                        }
                    }
                }
            }
            return record;
        }
        return record;
    }

    public Record processDerivedValues(Record record, boolean isEncoded) {
        // Invalid-value handling alone does not trigger this method, and derived values never get
        // invalid-value treatment.
        if (!isHandleMissing && !isHandleOutlier && !isHandleFactorMissing) {
            return record;
        }
        if (null == derivedVars) {
            return record;
        }

        if (null == wholeScoreRecord) {
            wholeScoreRecord = new ScoreRecord(record.getNumFields());
        }
        for (Variable var : derivedVars) {
            int index = var.getValueIndex();
            DataVal dataVal = null;
            // A derived variable with no index gets the slot after the larger of the two lengths:
            // with a 10-field record and a 10-slot wholeScoreRecord it gets index 10 and the
            // record is rebuilt with 11 slots.
            if (index < 0) {
                index = Math.max(record.getNumFields(), wholeScoreRecord.getNumFields());
                DataVal[] newValues = Arrays.copyOf(wholeScoreRecord.values(), index + 1);
                var.setValueIndex(index);
                wholeScoreRecord = new ScoreRecord(newValues);
            } else if (index >= 0 && index < record.getNumFields()) {
                dataVal = record.getField(index);
            }

            dataVal = hanldeMissingAndOutlier(var, dataVal, isEncoded);
            wholeScoreRecord.setField(index, dataVal);
        }
        // rawScoreRecord must already exist from an earlier processRawDataValues call; its values
        // overwrite wholeScoreRecord's first slots, so input results win over derived results at
        // the same index.
        return mergeScoreRecord2wholeRecord(wholeScoreRecord, rawScoreRecord);
    }

    /**
     * Copies each field of dataFieldRecord to the same position in wholeScoreRecord, which must be
     * at least as long.
     */
    private ScoreRecord mergeScoreRecord2wholeRecord(ScoreRecord wholeScoreRecord, ScoreRecord dataFieldRecord) {
        for (int i = 0; i < dataFieldRecord.getNumFields(); i++) {
            wholeScoreRecord.setField(i, dataFieldRecord.getField(i));
        }
        return wholeScoreRecord;
    }

    /**
     * Only a STRING value for a non-string variable with a Continuous encoder counts as a
     * conflict.
     */
    private boolean isConflictOfStringVal(Variable var, DataVal value) {
        boolean isConflict = false;
        if (!var.isString() && value.getDataType() == DataVal.DataType.STRING) {
            if (var.getEncoder().getEncoderType() == EncoderType.Continuous) {
                isConflict = true;
            }
        }
        return isConflict;
    }

    /**
     * Works in three steps: decide whether the value is missing, treat outliers, then replace
     * missing values. The encoder is used only for the missing test, and the returned value is
     * never encoded.
     */
    public DataVal hanldeMissingAndOutlier(Variable var, DataVal dataVal, boolean isEncoded) {
        DataVal result = dataVal;

        // A null or null-valued input starts out missing and skips the first two steps.
        boolean isMissing = true;
        if (result != null && !result.isNull()) {
            // Encoded input is missing exactly when its double is the missing marker.
            if (isEncoded) {
                double d = ACUtils.doubleValue(result);
                isMissing = MissingValue.isMissing(d);
            } else {
                if (result.getDataType() == DataVal.DataType.INT && var.getStorage() == VariableStorage.Real) {
                    result = new RealVal(ACUtils.doubleValue(result));
                } else if (result.getDataType() == DataVal.DataType.STRING) {
                    String value = ((StringVal) result).getVal();
                    // Numeric text for a continuous variable is parsed by storage, for example
                    // "12" with Integer storage becomes IntVal 12. Empty text is not parsed, and
                    // other storages keep the string.
                    if (null != value && !value.isEmpty() && isConflictOfStringVal(var, result)) {
                        try {
                            if (var.getStorage() == VariableStorage.Integer) {
                                result = new IntVal(Integer.parseInt(value));
                            } else if (var.getStorage() == VariableStorage.Real) {
                                result = new RealVal(Double.parseDouble(value));
                            }
                        } catch (NumberFormatException e) {
                            // Text that is not a number of the variable's storage is missing.
                            result = RealVal.makeNull();
                        }
                    }
                }

                // A categorical encoder without a value list is tested with encode and one with a
                // list with encodeConst; every non-categorical variable uses encodeConst.
                if (var.isCategorical()) {
                    if (!var.getEncoder().hasValueList()) {
                        isMissing = MissingValue.isMissing(var.getEncoder().encode(result));
                    } else {
                        isMissing = MissingValue.isMissing(var.getEncoder().encodeConst(result));
                    }
                } else {
                    isMissing = MissingValue.isMissing(var.getEncoder().encodeConst(result));
                }

            }

        }

        // Applies only to non-missing continuous variables that have stats, which are cast to
        // ContinuousStats. With min 0 and max 100, the value 130 becomes null and missing under
        // asMissingValues, or 100 under asExtremeValues; other methods leave it.
        if (!isMissing && isHandleOutlier && var.isContinuous()) {
            if (var.getStats() != null) {
                ContinuousStats contStats = (ContinuousStats) var.getStats();
                double maxValue = contStats.getMax();
                double minValue = contStats.getMin();
                double value = ACUtils.doubleValue(result);
                if (value < minValue || value > maxValue) {
                    if (var.getOutlierTreatmentMethod() == OutlierTreatmentMethod.asMissingValues) {
                        result = RealVal.makeNull();
                        isMissing = true;
                    } else if (var.getOutlierTreatmentMethod() == OutlierTreatmentMethod.asExtremeValues) {
                        if (value < minValue) {
                            value = minValue;
                        } else if (value > maxValue) {
                            value = maxValue;
                        }

                        result = toDataVal(value, var);

                    }
                }
            }
        }

        // Also covers outliers just turned into missing. Without a replacement the missing flags
        // are set, a categorical value is kept as is and counted only under factor-missing
        // handling, and a continuous value becomes null.
        if (isMissing && isHandleMissing) {
            DataVal replacementValue = var.getEncoder().getMissingValueReplacement();
            if (replacementValue != null) {
                result = replacementValue;
                numOfMissingReplacement++;
            } else {
                hasMissingValues = true;
                if (!var.isDerived()) {
                    hasMissingValuesInRawData = true;
                }
                if (var.isCategorical()) {
                    if (isHandleFactorMissing) {
                        numOfMissingReplacement++;
                    }
                } else if (var.isContinuous()) {
                    result = RealVal.makeNull();
                }
            }
        }
        return result;
    }

    /**
     * returnInvalid only raises hasInvalidValues. asMissing follows the missing-value path but
     * only when missing handling is on, and it never sets the missing flags. A null or other
     * treatment returns the value unchanged.
     */
    public DataVal handleInvalidValue(Variable var, DataVal dataVal) {
        DataVal result = dataVal;

        InvalidValueTreatmentMethod invalidValueTreatmentMethod = var.getEncoder().getInvalidValueTreatment();
        if (null != invalidValueTreatmentMethod) {
            if (invalidValueTreatmentMethod == InvalidValueTreatmentMethod.returnInvalid) {
                hasInvalidValues = true;
            } else if (invalidValueTreatmentMethod == InvalidValueTreatmentMethod.asMissing) {
                if (isHandleMissing) {
                    DataVal replacementValue = var.getEncoder().getMissingValueReplacement();
                    if (replacementValue != null) {
                        result = replacementValue;
                        numOfMissingReplacement++;
                    } else if (var.isCategorical()) {
                        if (isHandleFactorMissing) {
                            numOfMissingReplacement++;
                        }
                    } else if (var.isContinuous()) {
                        result = RealVal.makeNull();
                    }
                }
            }
        }

        return result;
    }

    public void setHandleInvalidValue(boolean handleInvalidValue) {
        isHandleInvalidValue = handleInvalidValue;
    }

    public boolean isHandleMissing() {
        return isHandleMissing;
    }

    /**
     * Setting this true skips the encoder checks the constructor makes, so missing handling runs
     * even when no encoder defines a replacement.
     */
    public MissingOutlierHandler setHandleMissing(boolean isHandleMissing) {
        this.isHandleMissing = isHandleMissing;
        return this;
    }

    public MissingOutlierHandler setHandleOutlier(boolean isHandleOutlier) {
        this.isHandleOutlier = isHandleOutlier;
        return this;
    }

    public boolean isHasInvalidValues() {
        return hasInvalidValues;
    }

    public boolean isHasMissingValues() {
        return hasMissingValues;
    }

    public boolean isHasMissingValuesInRawData() {
        return hasMissingValuesInRawData;
    }

    public boolean isHandleFactorMissing() {
        return isHandleFactorMissing;
    }

    public MissingOutlierHandler setHandleFactorMissing(boolean handleFactorMissing) {
        isHandleFactorMissing = handleFactorMissing;
        return this;
    }

    public int getNumOfMissingReplacement() {
        return numOfMissingReplacement;
    }

    /**
     * The cast truncates toward zero for Integer storage, so 99.7 becomes 99. Date, Time and
     * Timestamp storage wrap the double as is, and every other storage gives a RealVal.
     */
    public static DataVal toDataVal(double val, Variable var) {
        DataVal result = null;
        switch (var.getStorage()) {
            case Integer:
                result = new IntVal((long) val);
                break;
            case Date:
                result = new DateVal(val);
                break;
            case Time:
                result = new TimeVal(val);
                break;
            case Timestamp:
                result = new TimestampVal(val);
                break;
            default:
                result = new RealVal(val);
                break;
        }
        return result;
    }
}
