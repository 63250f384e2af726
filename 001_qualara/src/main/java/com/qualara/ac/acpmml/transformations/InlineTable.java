/*
 * Looks up an output value by the categorical codes of several input fields, serving MapValues.
 * getKey encodes each input field's value through its categorical encoder into an integer code and
 * collects the codes in field order as the row key; getOutputColumnVal looks that key up in rows,
 * which addARow fills beforehand. Status goes back through the one-element infoCode array, so
 * callers read both the returned value and infoCode[0]. inputFields must be set before any lookup.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class InlineTable implements Serializable {

    public static enum InfoCode {
        OK, NoMatches, InputMissing
    }

    protected Variable[] inputFields = null;

    protected int[] inputFieldIndexes = null;

    /**
     * Row keys are lists of integer category codes, one per input field in inputFields order; a
     * lookup matches only when every code and the order agree.
     */
    protected HashMap<ArrayList<Integer>, DataVal> rows;

    boolean isRecodeElseCopy = false;

    public InlineTable() {
        rows = new HashMap<ArrayList<Integer>, DataVal>();
    }

    public void setInputFieldIndexes(int[] fieldIndexes) {
        inputFieldIndexes = fieldIndexes;
    }

    /**
     * Returns null with InputMissing as soon as any field encodes to missing, so later fields are
     * not read; a field whose encoder is not categorical raises ACException instead.
     */
    private ArrayList<Integer> getKey(Record inputRecord, VarList dataDic,
            InfoCode[] infoCode) {

        ArrayList<Integer> key = new ArrayList<Integer>(inputFields.length);

        for (int i = 0; i < inputFields.length; i++) {
            Variable var = inputFields[i];
            Encoder encoder = var.getEncoder();
            DataVal oriVal = inputRecord.getField(var
                    .getValueIndex());
            if (oriVal == null) {
                if (var.isDerived()) {
                    oriVal = ((TransformVar) var)
                            .getValue(inputRecord);
                }
            }
            if (encoder.getEncoderType() != EncoderType.Categorical)
                throw new ACException(
                        Messages.FIELD_IN_FIELDCOLUMNPAIR_NO_CATEGORICAL,inputFields[i].getName());
            // For a Real variable an INT value is widened to RealVal before encoding, so an
            // integer 3 is encoded the same as 3.0.
            if (var.getStorage() == VariableStorage.Real
                    && !ScoreUtils.isMissing(oriVal) && oriVal.getDataType() == DataVal.DataType.INT)
                oriVal = new RealVal(((IntVal) oriVal).getVal());
            CategoricalEncoder ce = (CategoricalEncoder) encoder;
            double encoded = ce.encodeConst(oriVal);


            // Without a value list, the constant encoding is replaced by the result of encode.
            if (!ce.hasValueList())
                encoded = ce.encode(oriVal);
            if (MissingValue.isMissing(encoded)) {
                infoCode[0] = InfoCode.InputMissing;
                return null;
            }
            // The encoded double is truncated to int, so the key holds whole-number codes.
            Integer col = (int) encoded;

            if (i >= key.size())
                key.add(col);
            else
                key.set(i, col);
        }

        return key;
    }

    public DataVal getOutputColumnVal(Record inputRecord,
            VarList dataDic, InfoCode[] infoCode) {
        DataVal retVal = null;
        // infoCode[0] is reset to OK first, so a status left from an earlier call cannot carry
        // over.
        infoCode[0] = InfoCode.OK;
        ArrayList<Integer> key = getKey(inputRecord, dataDic, infoCode);
        if (InfoCode.OK == infoCode[0]) {
            retVal = rows.get(key);
            if (null == retVal) {
                infoCode[0] = InfoCode.NoMatches;
                // The copy fallback needs exactly one input field, since only then is there a
                // single value to pass through; it returns that field's raw record value, without
                // the derived-variable fallback that getKey uses.
                if (this.isRecodeElseCopy) {
                    if (1 != this.inputFields.length)
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    infoCode[0] = InfoCode.OK;
                    Variable var = this.inputFields[0];
                    retVal = inputRecord.getField(var
                            .getValueIndex());
                }
            } else {
                infoCode[0] = InfoCode.OK;
            }
        }
        return retVal;
    }

    public int[] getInputFieldIndexes() {
        return inputFieldIndexes;
    }

    /**
     * The first value stored for a key is kept; later rows with the same key are ignored.
     */
    public void addARow(ArrayList<Integer> key, DataVal val) {
        if (!rows.containsKey(key)) {
            rows.put(key, val);
        }
    }

    public boolean isRecodeElseCopy() {
        return isRecodeElseCopy;
    }

    public void setRecodeElseCopy(boolean isRecodeElseCopy) {
        this.isRecodeElseCopy = isRecodeElseCopy;
    }

    public Variable[] getInputFields() {
        return inputFields;
    }

    public void setInputFields(Variable[] inputFields) {
        this.inputFields = inputFields;
    }
}
