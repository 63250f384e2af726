/*
 * Extends the F test result with the one-way ANOVA table, six more doubles that start as the
 * missing marker. Serialization, hashing and equality each handle the FTest part first and then
 * append or compare the table fields. The field orders of both classes together therefore define
 * the stream and the result.
 */
package com.qualara.ac.descriptives.statistics.test;

import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The F test of a one-way analysis of variance, with its table: the sums of squares between and
 * within the groups and in total, their mean squares and the total degrees of freedom.
 */
public class OneWayANOVAFTest extends FTest {

    private static final long serialVersionUID = -6652385907429436402L;

    protected double sumOfSquareBetweenGroups = MissingValue.getMissing();

    protected double sumOfSquareWithinGroups = MissingValue.getMissing();

    protected double sumOfSquareTotal = MissingValue.getMissing();

    protected double meanSquareBetweenGroups = MissingValue.getMissing();

    protected double meanSquareWithinGroups = MissingValue.getMissing();

    protected double totalFreedom = MissingValue.getMissing();

    public double getSumOfSquareBetweenGroups() {
        return sumOfSquareBetweenGroups;
    }

    public double getSumOfSquareWithinGroups() {
        return sumOfSquareWithinGroups;
    }

    public double getSumOfSquareTotal() {
        return sumOfSquareTotal;
    }

    public double getMeanSquareBetweenGroups() {
        return meanSquareBetweenGroups;
    }

    public double getMeanSquareWithinGroups() {
        return meanSquareWithinGroups;
    }

    public double getTotalFreedom() {
        return totalFreedom;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The four FTest doubles come first in the stream, then the six table values. readObject
        // must call super.readObject first for the same reason, or every field would take its
        // neighbour's value.
        super.writeObject(dataOutput);
        dataOutput.writeDouble(sumOfSquareBetweenGroups);
        dataOutput.writeDouble(sumOfSquareWithinGroups);
        dataOutput.writeDouble(sumOfSquareTotal);
        dataOutput.writeDouble(meanSquareBetweenGroups);
        dataOutput.writeDouble(meanSquareWithinGroups);
        dataOutput.writeDouble(totalFreedom);
    }

    @Override
    public OneWayANOVAFTest readObject(DataInput dataInput) throws IOException {
        // The returned reference is ignored; the call only fills the inherited fields of this same
        // object.
        super.readObject(dataInput);
        sumOfSquareBetweenGroups = dataInput.readDouble();
        sumOfSquareWithinGroups = dataInput.readDouble();
        sumOfSquareTotal = dataInput.readDouble();
        meanSquareBetweenGroups = dataInput.readDouble();
        meanSquareWithinGroups = dataInput.readDouble();
        totalFreedom = dataInput.readDouble();
        return this;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeding with the FTest hash makes the result depend on all ten values. Objects that
        // differ only in the F statistic or the p-value therefore still tend to hash apart.
        int result = super.hashCode();
        for (double d : new double[] { sumOfSquareBetweenGroups, sumOfSquareWithinGroups, sumOfSquareTotal,
                meanSquareBetweenGroups, meanSquareWithinGroups, totalFreedom }) {
            long temp = Double.doubleToLongBits(d);
            result = prime * result + (int) (temp ^ (temp >>> 32));
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // super.equals already rejects null and any object of another class through its getClass
        // test, so the cast below cannot fail. It also returns true at once for the same instance.
        if (!super.equals(obj))
            return false;
        OneWayANOVAFTest other = (OneWayANOVAFTest) obj;
        return Double.doubleToLongBits(sumOfSquareBetweenGroups) == Double.doubleToLongBits(other.sumOfSquareBetweenGroups)
                && Double.doubleToLongBits(sumOfSquareWithinGroups) == Double.doubleToLongBits(other.sumOfSquareWithinGroups)
                && Double.doubleToLongBits(sumOfSquareTotal) == Double.doubleToLongBits(other.sumOfSquareTotal)
                && Double.doubleToLongBits(meanSquareBetweenGroups) == Double.doubleToLongBits(other.meanSquareBetweenGroups)
                && Double.doubleToLongBits(meanSquareWithinGroups) == Double.doubleToLongBits(other.meanSquareWithinGroups)
                && Double.doubleToLongBits(totalFreedom) == Double.doubleToLongBits(other.totalFreedom);
    }
}
