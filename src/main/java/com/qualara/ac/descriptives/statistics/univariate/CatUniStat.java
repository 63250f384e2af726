/*
 * Holds categorical summary results and writes them to a DataOutput or reads them back in a fixed
 * field order. The order runs: category distributions, percentages, total weight, median index,
 * mode indices, a one-sample chi-square test, and the weight of the missing category. The fields
 * are set by subclasses or by readObject, since the class only exposes getters and a setter for
 * the missing-category weight. Because writeObject and readObject share one sequence, adding or
 * reordering a field means changing both together.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.descriptives.statistics.test.ChiSquareTest;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class CatUniStat implements ACSerializable {
    private static final long serialVersionUID = -310811609936151301L;
    protected List<Double> distributions = null;
    protected List<Double> percentages = null;
    /**
     * Starts as the missing-value marker from MissingValue rather than zero, so an unset total
     * differs from an empty one.
     */
    protected double totalWeight = MissingValue.getMissing();
    /**
     * -1 stands for "no median category yet". Otherwise the value is a category position.
     */
    protected int median = -1;
    /**
     * Positions of the most frequent categories. There can be several when categories tie.
     */
    protected List<Integer> modes = null;
    protected ChiSquareTest oneSampleChiTest = null;
    protected double weightOfMissingCategory;

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The order of these writes is the wire format. readObject consumes the same fields in the
        // same order.
        ACSerializationUtils.writeDoubleList(distributions, dataOutput);
        ACSerializationUtils.writeDoubleList(percentages, dataOutput);
        dataOutput.writeDouble(totalWeight);
        dataOutput.writeInt(median);
        ACSerializationUtils.writeIntList(modes, dataOutput);
        // The class argument identifies the type that ACSerializationUtils writes and later reads
        // back for this field.
        ACSerializationUtils.writeObject(ChiSquareTest.class, oneSampleChiTest, dataOutput);
        dataOutput.writeDouble(weightOfMissingCategory);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Replaces every field in place and returns this instance, so the object is reused as the
        // deserialization result.
        distributions = ACSerializationUtils.readDoubleArrayList(dataInput);
        percentages = ACSerializationUtils.readDoubleArrayList(dataInput);
        totalWeight = dataInput.readDouble();
        median = dataInput.readInt();
        modes = ACSerializationUtils.readIntArrayList(dataInput);
        oneSampleChiTest = ACSerializationUtils.readObject(ChiSquareTest.class, dataInput);
        // This field is read last because writeObject writes it last.
        weightOfMissingCategory = dataInput.readDouble();
        return this;
    }

    @Override
    public String toString() {
        return "CatUniStat [distributions=" + distributions + ", percentages=" + percentages + ", totalWeight="
                + totalWeight + ", median=" + median + ", modes=" + modes + ", oneSampleChiTest=" + oneSampleChiTest + "]";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((distributions == null) ? 0 : distributions.hashCode());
        result = prime * result + median;
        result = prime * result + ((modes == null) ? 0 : modes.hashCode());
        result = prime * result + ((oneSampleChiTest == null) ? 0 : oneSampleChiTest.hashCode());
        result = prime * result + ((percentages == null) ? 0 : percentages.hashCode());
        long temp;
        temp = Double.doubleToLongBits(totalWeight);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CatUniStat other = (CatUniStat) obj;
        if (distributions == null) {
            if (other.distributions != null)
                return false;
        } else if (!distributions.equals(other.distributions))
            return false;
        if (median != other.median)
            return false;
        if (modes == null) {
            if (other.modes != null)
                return false;
        } else if (!modes.equals(other.modes))
            return false;
        if (oneSampleChiTest == null) {
            if (other.oneSampleChiTest != null)
                return false;
        } else if (!oneSampleChiTest.equals(other.oneSampleChiTest))
            return false;
        if (percentages == null) {
            if (other.percentages != null)
                return false;
        } else if (!percentages.equals(other.percentages))
            return false;
        // Doubles are compared by their bit patterns. This keeps NaN (and so a missing marker
        // stored as NaN) equal to itself, and tells 0.0 apart from -0.0.
        if (Double.doubleToLongBits(totalWeight) != Double.doubleToLongBits(other.totalWeight))
            return false;
        if(Double.doubleToLongBits(weightOfMissingCategory) != Double.doubleToLongBits(other.weightOfMissingCategory)) {
            return false;
        }
        return true;
    }
    
    public List<Double> getDistributions() {
        return distributions;
    }

    public List<Double> getPercentages() {
        return percentages;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public int getMedian() {
        return median;
    }

    public List<Integer> getModes() {
        return modes;
    }

    public ChiSquareTest getOneSampleChiTest() {
        return oneSampleChiTest;
    }

    public double getWeightOfMissingCategory() {
        return weightOfMissingCategory;
    }

    /**
     * This is the only field with a public setter. Everything else is filled by subclasses or by
     * readObject.
     */
    public void setWeightOfMissingCategory(double weightOfMissingCategory) {
        this.weightOfMissingCategory = weightOfMissingCategory;
    }
}
