package com.qualara.ac.actimeseries.datetime.detect.samples;

import com.qualara.ac.acbase.serialization.ACSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The Class TimeSample: one distinct value of a time field and the count (weight) of the
 * records that hold it, as kept by {@link MinNSamples}.
 */
public class TimeSample implements ACSerializable {
    private static final long serialVersionUID = -3620391858462081377L;

    private SampleValue sampleValue;

    /**
     * A double, so the count can hold a weight and need not be whole.
     */
    private double count;

    public TimeSample(SampleValue sampleValue, double count) {
        this.sampleValue = sampleValue;
        this.count = count;
    }

    /**
     * sampleValue is null and count 0 until readObject fills them.
     */
    public TimeSample() {} //for ser/deser

    public SampleValue getSampleValue() {
        return this.sampleValue;
    }

    public double getCount() {
        return this.count;
    }

    /** Adds the count of more records with the same value. */
    public void accumCount(double count) {
        // The caller must only add counts for records with this sample's value; nothing here
        // checks that.
        this.count += count;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The value goes with its type tag, so readObject creates the right class.
        SampleValueUtil.writeObject(this.sampleValue, dataOutput);
        dataOutput.writeDouble(this.count);
    }

    @Override
    public TimeSample readObject(DataInput dataInput) throws IOException {
        // Read in the same order as writeObject: the value first, then the count.
        this.sampleValue = SampleValueUtil.readObject(dataInput);
        this.count = dataInput.readDouble();
        return this;
    }

    @Override
    public String toString() {
        return "TimeSample [sampleValue=" + this.sampleValue + ", count=" + this.count + "]";
    }
}
