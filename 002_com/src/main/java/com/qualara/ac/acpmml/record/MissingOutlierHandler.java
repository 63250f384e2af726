package com.qualara.ac.acpmml.record;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A utility class to handle the missing value, outlier, and other issues
 * related to the missing/outlier.
 *
 */
public class MissingOutlierHandler {

    /**
     * The input vars.
     */
    protected List<Variable> inputVars;
    protected List<Variable> derivedVars;
    /**
     * Categorical variables with string storage
     */
    protected List<Variable> stringCategoryVars;
    /**
     * Indicates whether the missing values should be handled or not.
     */
    protected boolean isHandleMissing = false;
    /**
     * Indicates whether the outlier should be handled or not.
     */
    protected boolean isHandleOutlier = false;
    /**
     * Indicates whether the missing value should be handled, if missing value is
     * as a valid factor value.
     */
    protected boolean isHandleFactorMissing = false;
    /**
     * The number of times of the missing value replacement.
     */
    protected int numOfMissingReplacement = 0;

    /**
     * Record holding the processed input variable values.
     */
    protected ScoreRecord rawScoreRecord = null;
    /**
     * For calculated named data field, such as outputField
     */
    protected ScoreRecord wholeScoreRecord = null;

    /**
     * Constructs a new instance.
     *
     * @param inputVars The values of input var for input/outlier/missing value handling.
     */
    public MissingOutlierHandler(List<Variable> inputVars, List<TransformVar> derivedVars) {
        this(inputVars, derivedVars, false, false, false);
    }

    /**
     * Constructs a new instance by supplying the options to handle the missing or
     * invalid values.
     *
     * @param inputVars           The variables at the input layer of the model.
     * @param isHandleMissing     Indicates whether the missing values should be handled or not.
     * @param isHandleOutlier     Indicates whether the invalid values should be handled or not.
     * @param isHandleFactorMissing Indicates whether the missing values of factors should be handled or not.
     */
    public MissingOutlierHandler(List<Variable> inputVars, List<TransformVar> derivedVars, boolean isHandleMissing,
                                 boolean isHandleOutlier, boolean isHandleFactorMissing) {
        this.inputVars = inputVars;
        this.isHandleOutlier = isHandleOutlier;
        this.isHandleFactorMissing = isHandleFactorMissing;

        // The requested missing handling is switched on only if at least one input has a
        // replacement value or declared missing values. Otherwise it stays off, even when asked
        // for. The loop visits every variable, so the encoder swap below is applied to all of
        // them.
        if (isHandleMissing) {
            this.isHandleMissing = false;
            for (Variable var : inputVars) {
                Encoder varEncoder = var.getEncoder();
                if (var.isOrdinal()
                        && VariableStorage.Real == var.getStorage()
                        && varEncoder instanceof CategoricalEncoder) {
                    CategoricalEncoder enc = (CategoricalEncoder) varEncoder;
                    // An ordinal Real variable with no valid categories is given a continuous
                    // encoder. Its missing-value replacement is carried over to the new encoder.
                    // This changes the shared Variable object itself, not a copy.
                    if (enc.isValidValuesEmpty()) {
                        Encoder encoder = new ContinuousEncoder();
                        encoder.setMissingValueReplacement(enc.getMissingValueReplacement());
                        var.setEncoder(encoder);
                    }
                }

                DataVal missValueReplace = var.getEncoder().getMissingValueReplacement();
                if (missValueReplace != null) {
                    this.isHandleMissing = true;
                    continue;
                }

                List<DataVal> nullVals = var.getEncoder().getMissingValues();
                if (nullVals != null) {
                    this.isHandleMissing = true;
                    continue;
                }
            }
        }

        // Categorical string variables are collected so that trailing blanks can be trimmed before
        // scoring. The list stays null when there are none, which skips the pre-processing step.
        for (Variable var : inputVars) {
            if (var.isCategorical() && var.getStorage() == VariableStorage.String) {
                if (stringCategoryVars == null) {
                    stringCategoryVars = new ArrayList<>();
                }
                stringCategoryVars.add(var);
            }
        }

        // calculated and named data fields
        if (null != derivedVars) {
            // The derived variables are copied into a new list, so later changes to the caller's
            // list do not affect this handler.
            this.derivedVars = new ArrayList<>();
            this.derivedVars.addAll(derivedVars);
        }
    }

    /**
     * Returns either the input record or the reused rawScoreRecord. The buffer is overwritten on
     * each call, so callers must not hold a returned record across calls.
     */
    public Record processRawDataValues(Record inRecord, boolean isEncoded) {
        ScoreRecord outRecord = null;
        // Pre-process for the string categorical missed value of blank
        if (stringCategoryVars != null) {
            // A ScoreRecord input is trimmed in place. Any other Record is first copied into the
            // reusable buffer, so the caller's record is not modified.
            if (inRecord instanceof ScoreRecord) {
                outRecord = (ScoreRecord) inRecord;
            } else {
                if (null == rawScoreRecord) {
                    rawScoreRecord = new ScoreRecord(inRecord.getNumFields());
                }
                for (int i=0;i<inRecord.getNumFields();i++) {
                    DataVal value = inRecord.getField(i);
                    rawScoreRecord.setField(i, value);
                }
                outRecord = rawScoreRecord;
                inRecord = rawScoreRecord;
            }
            for (Variable var : stringCategoryVars) {
                if (var instanceof OutputField)
                    continue;
                int valueIndex = var.getValueIndex();
                DataVal value = inRecord.getField(valueIndex);
                if (value != null) {
                    if (value.getDataType() == DataVal.DataType.STRING ) {
                        // Trailing blanks are removed, so a value of only blanks reaches the
                        // encoder as empty text and can be treated as a missing category.
                        String strVal = PMMLHelper.trimEnd(((StringVal) value).getVal());
                        outRecord.setField(valueIndex, new StringVal(strVal));
                    } else {
                        outRecord.setField(valueIndex, value);
                    }
                }
            }
        }

        if (!isHandleMissing && !isHandleOutlier && !isHandleFactorMissing) {
            return inRecord;
        }

        if (null == inputVars) {
            return inRecord;
        }

        // The counter is reset per record, so getNumOfMissingReplacement reports on the last
        // processed record only.
        numOfMissingReplacement = 0;

        if (null == rawScoreRecord) {
            rawScoreRecord = new ScoreRecord(inRecord.getNumFields());
        }

        for (Variable var : inputVars) {
            int valueIndex = var.getValueIndex();
            DataVal value = null;
            // An input with no assigned slot is given the next index past the record's current
            // fields. That index is stored back into the Variable, so later records reuse it.
            if(valueIndex < 0) { // Give default sequence after the last one
                valueIndex = Math.max(inRecord.getNumFields(), rawScoreRecord.getNumFields());
                rawScoreRecord.resize(valueIndex+1);
                var.setValueIndex(valueIndex);
            } else if (valueIndex >= 0 && valueIndex < inRecord.getNumFields()) {
                value = inRecord.getField(valueIndex);
            } else {
                // final last valueIndex's size
                rawScoreRecord.resize(valueIndex+1);
            }

            // Fields beyond the input record are passed as null and so are treated as missing.
            value = hanldeMissingAndOutlier(var, value, isEncoded);
            rawScoreRecord.setField(valueIndex, value);
        }
        return rawScoreRecord;
    }

    /**
     * Must run after processRawDataValues. The raw values are merged over the derived record at
     * the end, so raw fields overwrite the same indices.
     */
    public Record processDerivedValues(Record inRecord, boolean isEncoded) {
        if (!isHandleMissing && !isHandleOutlier && !isHandleFactorMissing) {
            return inRecord;
        }

        if (null == derivedVars) {
            return inRecord;
        }

        if (null == wholeScoreRecord) {
            wholeScoreRecord = new ScoreRecord(inRecord.getNumFields());
        }
        for (Variable var : derivedVars) {
            int valueIndex = var.getValueIndex();
            DataVal value = null;
            if(valueIndex < 0) { // Give default sequence after the last one
                valueIndex = Math.max(inRecord.getNumFields(), wholeScoreRecord.getNumFields());
                // The whole record is grown by one slot to hold a derived field that has no index
                // yet. The new index is then kept in the Variable.
                DataVal[] newVals = Arrays.copyOf(wholeScoreRecord.values(),valueIndex+1);
                var.setValueIndex(valueIndex);
                wholeScoreRecord = new ScoreRecord(newVals);
            } else if (valueIndex >= 0 && valueIndex < inRecord.getNumFields()) {
                value = inRecord.getField(valueIndex);
            }
            
            value = hanldeMissingAndOutlier(var, value, isEncoded);
            wholeScoreRecord.setField(valueIndex, value);
        }

        // If the raw pass never created rawScoreRecord, this merge has nothing to read from.
        return mergeScoreRecord2wholeRecord(wholeScoreRecord, rawScoreRecord);
    }

    /**
     * Copies every field of scoreRecord into the same index of wholeRecord. wholeRecord must
     * therefore be at least as long as scoreRecord.
     */
    private ScoreRecord mergeScoreRecord2wholeRecord(ScoreRecord wholeRecord, ScoreRecord scoreRecord) {
        for (int i = 0; i < scoreRecord.getNumFields(); i++) {
            DataVal value = scoreRecord.getField(i);
            wholeRecord.setField(i, value);
        }

        return wholeRecord;
    }
    
    /**
     * True when a string reaches a non-string variable with a continuous encoder. Such a string
     * needs to be parsed into a number before encoding.
     */
    private boolean isConflictOfStringVal(Variable var, DataVal dataval) {
        boolean bRet = false;
        if (!var.isString() && dataval.getDataType() == DataVal.DataType.STRING
                && var.getEncoder().getEncoderType() == EncoderType.Continuous) {
            bRet = true;
        }
        return bRet;

    }

    /**
     * Returns the value to score with for one variable. Missing and outlier checks run in a fixed
     * order. Outlier treatment first, because the asMissingValues method turns a value into null.
     * That null then goes to missing-value replacement in the same call. Null input, or a DataVal
     * whose isNull() is true, counts as missing without any encoding.
     */
    public DataVal hanldeMissingAndOutlier(Variable var, DataVal value, boolean isEncoded) {
      DataVal result = value;
      boolean isNull = true;
      if(null != result && !result.isNull()){
          if(isEncoded){
              // Encoded values are already numeric codes, so missingness is read straight from
              // their double value and the encoder is not consulted.
              isNull = MissingValue.isMissing(ACUtils.doubleValue(result));
          } else {
              if(result.getDataType() == DataVal.DataType.INT){
                  // INT input for a Real variable is widened to RealVal, so the encoder and later
                  // range checks see the storage type the model expects.
                  if(var.getStorage() == VariableStorage.Real) {
                      result = new RealVal(ACUtils.doubleValue(result));
                  }
              } else if (result.getDataType() == DataVal.DataType.STRING) {
                  // process mismatched data in string format with model
                  String val = ((StringVal)result).getVal();
                  // A non-empty string for a non-string continuous variable is parsed into the
                  // variable's numeric storage. Text that is not a number of that storage is
                  // treated as missing.
                  if (val != null && !val.isEmpty() && this.isConflictOfStringVal(var, result)) {
                      try {
                          if (var.getStorage() == VariableStorage.Integer) {
                              result = new IntVal(Integer.parseInt(val));
                          } else if (var.getStorage() == VariableStorage.Real) {
                              result = new RealVal(Double.parseDouble(val));
                          }
                      } catch (NumberFormatException e) {
                          result = RealVal.makeNull();
                      }
                  }
              }
              // For raw values, "missing" means the encoder maps the converted value to a missing
              // code. So a valid-looking string not among a categorical's valid values also counts
              // as missing here.
              isNull = result.isNull() || MissingValue.isMissing(var.getEncoder().encodeConst(result));
          }
      }
        
        
        // Only continuous variables with stats are range-checked. The stats are assumed to be
        // ContinuousStats; any other type fails the cast.
        if (!isNull && this.isHandleOutlier && var.isContinuous() && var.getStats() != null) {
            ContinuousStats cs = (ContinuousStats) var.getStats();
            double max = cs.getMax();
            double min = cs.getMin();
            double dval = ACUtils.doubleValue(result);
            if (dval < min || dval > max) {
                if (var.getOutlierTreatmentMethod() == OutlierTreatmentMethod.asMissingValues) {
                    result = RealVal.makeNull();
                    isNull = true;
                } else if (var.getOutlierTreatmentMethod() == OutlierTreatmentMethod.asExtremeValues) {
                    // Clamping to the training range. For example, with min 0 and max 100, the
                    // value 150 becomes 100 and -3 becomes 0. The result keeps the variable's
                    // storage type through toDataVal.
                    if (dval < min) {
                        dval = min;
                    } else if (dval > max) {
                        dval = max;
                    }
                    // the data type is same with var.getStorage()
                    result = toDataVal(dval, var);
                }
            }
        }
        
        if (isNull && this.isHandleMissing) {
            DataVal missingValueReplacement = var.getEncoder().getMissingValueReplacement();
            if (missingValueReplacement != null) {
                result = missingValueReplacement;
                numOfMissingReplacement++;
            } else if (var.isCategorical()) {
                if (this.isHandleFactorMissing) {
                    numOfMissingReplacement++;
                }
            } else if (var.isContinuous()) {
                result = RealVal.makeNull();
            }
        }
        return result;
    }

    /**
     * Gets the indicator of handling missing values or not.
     *
     * @return Returns {@code true} if the missing values should be handled.
     */
    public boolean isHandleMissing() {
        return isHandleMissing;
    }

    /**
     * Sets the indicator of the missing values handling.
     *
     * @param isHandleMissing The specified missing values handling indicator.
     * @return This MissingOutlierHandler instance.
     */
    public MissingOutlierHandler setHandleMissing(boolean isHandleMissing) {
        this.isHandleMissing = isHandleMissing;
        return this;
    }

    /**
     * Gets the indicator of handling outlier or not.
     *
     * @return Returns {@code true} if outlier should be handled.
     */
    public boolean isHandleOutlier() {
        return isHandleOutlier;
    }

    /**
     * Sets the indicator of handling outlier or not.
     *
     * @param isHandleOutlier The specified outlier handling indicator.
     * @return This MissingOutlierHandler instance.
     */
    public MissingOutlierHandler setHandleOutlier(boolean isHandleOutlier) {
        this.isHandleOutlier = isHandleOutlier;
        return this;
    }

    /**
     * Gets the indicator of handling missing value for factor or not.
     *
     * @return Returns {@code true} if missing value should be handled for factor.
     */
    public boolean isHandleFactorMissing() {
        return isHandleFactorMissing;
    }

    /**
     * Sets the indicator of handling missing value for factor data.
     *
     * @param isHandleFactorMissing The specified factor missing value handling indicator.
     * @return This MissingOutlierHandler instance.
     */
    public MissingOutlierHandler setHandleFactorMissing(boolean isHandleFactorMissing) {
        this.isHandleFactorMissing = isHandleFactorMissing;
        return this;
    }

    /**
     * Gets the number of times of the missing value replacement.
     *
     * @return the number of missing value replacement.
     */
    public int getNumOfMissingReplacement() {
        return numOfMissingReplacement;
    }
    
    /**
     * Builds a value of the variable's storage type from a double. Integer storage truncates
     * toward zero, so 7.9 becomes 7. Storage types not listed fall back to RealVal.
     */
    public static DataVal toDataVal(double tmp, Variable var) {
        DataVal result = null;
        switch (var.getStorage()) {
            case Integer:
                result = new IntVal((long) tmp);
                break;
            case Date:
                result = new DateVal(tmp);
                break;
            case Time:
                result = new TimeVal(tmp);
                break;
            case Timestamp:
                result = new TimestampVal(tmp);
                break;
            default:
                result = new RealVal(tmp);
                break;
        }

        return result;
    }
}
