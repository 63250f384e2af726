/*
 * Expression that reads one variable's value from a record and prepares it for scoring. The
 * record-based getValue fetches the field, and for a derived variable with no stored value it
 * computes the value through TransformVar. It then lets the variable's encoder blank out declared
 * missing values and hands the result to the DataVal overload, which substitutes mapMissingTo for
 * absent values. Anything still null becomes the variable's own null value, and a null variable
 * yields null.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

public class FieldRef extends BaseExpression implements Expression {

    protected Variable var = null;
    protected DataVal mapMissingTo = null;

    public FieldRef(Variable var, DataVal mapMissingTo) {
        this.var = var;
        this.mapMissingTo = mapMissingTo;
    }

    public DataVal getMapMissingTo() {
        return mapMissingTo;
    }

    public void setMapMissingTo(DataVal mapMissingTo) {
        this.mapMissingTo = mapMissingTo;
    }

    /**
     * Null or null-flagged input becomes mapMissingTo when one is set; otherwise the input is
     * returned unchanged, even when it is null.
     */
    public DataVal getValue(DataVal inputValue) {
        if ((inputValue == null || inputValue.isNull()) && mapMissingTo != null) {
            return mapMissingTo;
        } else {
            return inputValue;
        }
    }

    @Override
    public ExpressionType getType() {
        return ExpressionType.FieldRef;
    }

    @Override
    public DataVal getValue(Record record) {
        DataVal retVal = null;
        DataVal dataVal = null;

        if (null != var) {
            int valIndex = var.getValueIndex();

            // With a negative value index the record read is skipped and dataVal stays null.
            if (0 <= valIndex)
                dataVal = record.getField(var.getValueIndex());

            if ((null == dataVal) && (var.isDerived())) {
                TransformVar transformVar = (TransformVar) var;
                dataVal = transformVar.getValue(record);
            }

            DataVal realVal = null;
            // An INT value for a continuous, Real-stored variable is converted to a RealVal only
            // for the missing-value check. An INT 3, for example, is checked as the real 3.0,
            // while the value passed on stays the original DataVal.
            if (var.isContinuous()
                    && var.getStorage() == VariableStorage.Real
                    && dataVal != null
                    && dataVal.getDataType() == DataVal.DataType.INT) {
                realVal = new RealVal(ScoreUtils.doubleValue(dataVal));
            }

            if (null != var.getEncoder()) {
                // If the converted real is not missing, the else branch still checks the original
                // value.
                if (realVal != null && var.getEncoder().isMissingValue(realVal)) {
                    dataVal = null;
                } else if (var.getEncoder().isMissingValue(dataVal)) {
                    dataVal = null;
                }
            }

            retVal = getValue(dataVal);
            if (retVal == null) {
                // retVal is null here only when the input was absent and no mapMissingTo is set.
                retVal = var.makeNull();
            }
        }

        return retVal;
    }

    public Variable getVar() {
        return var;
    }
}
