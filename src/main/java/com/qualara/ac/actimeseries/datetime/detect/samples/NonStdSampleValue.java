/*
 * A sample value made of a vector of doubles, ordered lexicographically, with equality and hashing
 * over the array contents and a binary form of the length followed by each element. The array is
 * held by reference: the constructor, getNonStdValue and setNonStdValue share it with the caller,
 * and SampleValueRange relies on that by editing the returned arrays in place. clone copies the
 * array, so a clone can be edited without touching the original.
 */
package com.qualara.ac.actimeseries.datetime.detect.samples;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * The Class NonStdSampleValue.
 */
public class NonStdSampleValue implements SampleValue, Cloneable {

    private static final long serialVersionUID = -7392706716670689621L;

//***************************************************************************************************************
// Members
//***************************************************************************************************************

    private double[] values;

//***************************************************************************************************************
// Constructors
//***************************************************************************************************************

    /**
     * Instantiates a new non std sample value.
     *
     * @param values
     *            the values
     */
    public NonStdSampleValue(double... values) {
        // A varargs call given an existing array stores that same array, so later changes by the
        // caller show through here.
        this.values = values;
    }

    /**
     * Instantiates a new non std sample value.
     */
    public NonStdSampleValue() {} //for ser/deser

//***************************************************************************************************************
// Methods
//***************************************************************************************************************

    /*
     * (non-Javadoc)
     *
     * @see com.qualara.ac.actimeseries.datetime.detect.samples.SampleValue#compareTo(com.qualara.ac.actimeseries.datetime.detect.samples.SampleValue)
     */
    @Override
    public int compareTo(SampleValue o) {
        // Only another NonStdSampleValue of the same length is comparable: any other SampleValue
        // fails the cast with ClassCastException, and a length mismatch throws
        // IllegalArgumentException.
        NonStdSampleValue o2 = (NonStdSampleValue) o;

        if(this.values.length != o2.values.length) {
            throw new IllegalArgumentException();
        }

        int result = 0;
        // The first non-zero element comparison decides the result; for example, [1, 5] against
        // [1, 3] gives a positive value at index 1, and equal arrays give 0. Double.compare sorts
        // NaN above every other value and -0.0 below 0.0.
        for(int i = 0; i < this.values.length; ++i) {
            result = Double.compare(this.values[i], o2.values[i]);
            if(result != 0) {
                break;
            }
        }

        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The length prefix lets readObject size its new array before reading the elements.
        dataOutput.writeInt(this.values.length);
        for(double d : this.values) {
            dataOutput.writeDouble(d);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
     */
    @Override
    public NonStdSampleValue readObject(DataInput dataInput) throws IOException {
        int len = dataInput.readInt();
        this.values = new double[len];
        for(int i = 0; i < len; ++i) {
            this.values[i] = dataInput.readDouble();
        }
        return this;
    }

    @Override
    public SampleValue.ValueType getType() {
        return SampleValue.ValueType.NON_STD;
    }

    @Override
    public double getStdValue() {
        // A vector value has no single scalar, so both scalar accessors throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public double[] getNonStdValue() {
        return this.values;
    }

    @Override
    public void setStdValue(double value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNonStdValue(double[] values) {
        this.values = values;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Arrays.hashCode and Arrays.equals treat doubles by bit pattern, as Double.compare does,
        // so values that compare as 0 are also equal and share one key in MinNSamples' map.
        result = prime * result + Arrays.hashCode(this.values);
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null) {
            return false;
        }
        if(this.getClass() != obj.getClass()) {
            return false;
        }
        NonStdSampleValue other = (NonStdSampleValue) obj;
        if(!Arrays.equals(this.values, other.values)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "NonStdSampleValue [values=" + Arrays.toString(this.values) + "]";
    }

    @Override
    public Object clone() {
        try {
            NonStdSampleValue result = (NonStdSampleValue) super.clone();
            // Copying the array keeps SampleValueRange's in-place edits on its cloned bounds from
            // reaching the value they were cloned from.
            result.values = this.values != null ? this.values.clone() : null;
            return result;
        } catch(CloneNotSupportedException e) {
            // Object.clone does not throw here because the class implements Cloneable; the checked
            // exception is wrapped as an internal error.
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }

}
