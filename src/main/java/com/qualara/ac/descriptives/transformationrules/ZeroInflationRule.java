/*
 * Turns numeric values that are effectively zero into the null value of the same data type. The
 * rule also carries a zero weight, which starts as the missing-value marker, is written after the
 * two names, and is part of equals and hashCode; apply does not use it.
 */
package com.qualara.ac.descriptives.transformationrules;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Rule for ZeroInflation.
 * 
 */
public class ZeroInflationRule extends AbstractTransformRule implements TransformRule, ACSerializable {

    private static final long serialVersionUID = -8126756527941324016L;
    /**
     * Stays at the missing marker unless it is set through the weighted constructor or by
     * readObject.
     */
    private double            zeroWeight       = MissingValue.getMissing();

    public ZeroInflationRule() {};

    public ZeroInflationRule(double weight) {
        zeroWeight = weight;
    }

    @Override
    public TransformType getType() {
        return TransformType.ZERO_INFLATION;
    }

    @Override
    public DataVal apply(DataVal dataVal) {
        DataVal result = dataVal;
        if (dataVal != null) {
            double value = DEUtility.parseNumericValue(dataVal);
            // Only values that parse as non-missing and that Power.almostEqual judges equal to 0
            // are replaced; a missing result passes through unchanged.
            if (!MissingValue.isMissing(value) && Power.almostEqual(0, value, 8)) {
                DataVal.DataType type = dataVal.getDataType();
                // The replacement is the null value that DEUtility.makeNull gives for the input's
                // own DataType, so the output type matches the input type.
                result = DEUtility.makeNull(type);
            }
        }
        return result;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeString(originalName, dataOutput);
        ACSerializationUtils.writeString(newName, dataOutput);
        // readObject reads this back with readDouble at the same position, right after the two
        // names.
        dataOutput.writeDouble(zeroWeight);
    }

    @Override
    public ZeroInflationRule readObject(DataInput dataInput) throws IOException {
        originalName = ACSerializationUtils.readString(dataInput);
        newName = ACSerializationUtils.readString(dataInput);
        zeroWeight = dataInput.readDouble();
        return this;
    }

    public double getZeroWeight() {
        return zeroWeight;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        long temp;
        // Using the bits rather than == makes identical NaN values match and tells 0.0 apart from
        // -0.0, which keeps hashCode consistent with equals.
        temp = Double.doubleToLongBits(zeroWeight);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ZeroInflationRule other = (ZeroInflationRule) obj;
        if (Double.doubleToLongBits(zeroWeight) != Double.doubleToLongBits(other.zeroWeight))
            return false;
        return true;
    }

}
