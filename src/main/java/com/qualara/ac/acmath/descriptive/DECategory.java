package com.qualara.ac.acmath.descriptive;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * One category row of a discrete summary: its value, how many observations fall in it, and its
 * share.
 */
public class DECategory implements ACSerializable {

    /** Object version identifier (Must be changed whenever any non-transient fields are modified */
    private static final long serialVersionUID = 7701463384794884314L;

    /**
     * Value of category
     */
    protected String value;

    /**
     * Number of observations for this category
     */
    protected Integer count;

    /**
     * Percentage of observations for this category
     */
    protected Double percentage;

    /**
     * Creates a new {@code DECategory} instance
     */
    public DECategory()
    {
    }

    /**
     * Creates a new {@code DECategory} instance
     * @param value value of the category
     * @param count count of the category
     * @param percentage percentage of valid cases for the category relative to overall valid cases
     */
    public DECategory(String value, Integer count, Double percentage)
    {
        super();
        this.value = value;
        this.count = count;
        this.percentage = percentage;
    }

    /**
     * Returns the value of category
     *
     * @return the value
     */
    public String getValue()
    {
        return value;
    }

    /**
     * Returns number of observations for this category
     *
     * @return number of observations for this category
     */
    public Integer getCount()
    {
        return count;
    }

    /**
     * Returns percentage of observations for this category
     *
     * @return percentage of observations for this category
     */
    public Double getPercentage()
    {
        return percentage;
    }

    @Override
    public void writeObject(DataOutput dataOut) throws IOException
    {
        ACSerializationUtils.writeString(this.value, dataOut);
        // count and percentage are unboxed here, so a null in either throws NullPointerException
        // partway through the write.
        dataOut.writeInt(this.count);
        dataOut.writeDouble(this.percentage);
    }

    @Override
    public Object readObject(DataInput dataIn) throws IOException
    {
        // Fields are read in the order written: string, int, double.
        this.value = ACSerializationUtils.readString(dataIn);
        this.count = dataIn.readInt();
        this.percentage = dataIn.readDouble();
        return this;
    }
}
