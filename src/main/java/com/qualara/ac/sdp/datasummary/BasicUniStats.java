package com.qualara.ac.sdp.datasummary;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Mean and standard deviation of one scale field, written as two doubles in a fixed order.
 */
public class BasicUniStats implements ACSerializable {
    private static final long serialVersionUID = -1362738803905743664L;

    /** mean, will be equal to the {@code MissingValue} if it doesn't exist */
    private double mean;
    /** standard deviation, will be equal to the {@code MissingValue} if it doesn't exist */
    private double stdDev;

    /**
     * Both values start as the missing marker, so an unfilled instance reads as "no statistics"
     * rather than zero.
     */
    public BasicUniStats() {
        this(MissingValue.getMissing(), MissingValue.getMissing());
    }

    public BasicUniStats(double mean, double stdDev) {
        this.mean = mean;
        this.stdDev = stdDev;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Mean is written first and stdDev second; readObject must read them back in the same
        // order.
        dataOutput.writeDouble(mean);
        dataOutput.writeDouble(stdDev);
    }

    @Override
    public BasicUniStats readObject(DataInput dataInput) throws IOException {
        mean = dataInput.readDouble();
        stdDev = dataInput.readDouble();
        return this;
    }

    public double getMean() {
        return mean;
    }

    public double getStdDev() {
        return stdDev;
    }
}
