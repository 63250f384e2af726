/*
 * Holds the result of a chi-square test as three doubles: the statistic, its degrees of freedom
 * and its p-value. These values are set at construction or by readObject, and the getters only
 * read them. Serialization writes the three values in a fixed order that readObject must follow.
 * Equality and hashing compare the exact bit patterns of all three values.
 */
package com.qualara.ac.sdp.stat.test;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.sdp.i18n.Messages;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * 
 * Stores chi-square test results 
 *
 */
public class ChiSquareTest implements ACSerializable, Cloneable
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -1655274532320469970L;

    protected double chiValue;
    protected double freedom;
    protected double pValue;

    /**
     * CTOR
     */
    public ChiSquareTest()
    {
        // The no-argument form fills every field with the missing-value marker, so an unset result
        // can be told apart from a computed one.
        this(MissingValue.getMissing(), MissingValue.getMissing(), MissingValue.getMissing());
    }
    
    /**
     * CTOR
     * @param chiValue
     * @param freedom
     * @param pValue
     */
    public ChiSquareTest(double chiValue, double freedom, double pValue)
    {
        this.chiValue = chiValue;
        this.freedom = freedom;
        this.pValue = pValue;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return "ChiSquareTest [chiValue=" + chiValue + ", freedom=" + freedom + ", pValue=" + pValue + "]";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ChiSquareTest clone()
    {
        ChiSquareTest result = null;
        try
        {
            // Object.clone copies the fields, and since all three are primitive doubles the copy
            // shares no state with the original.
            result = (ChiSquareTest)super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // should never happen
            throw new ACException(e, Messages.CLONE_NOT_SUPPORTED);
        }
        return result;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        long temp;
        // Hashing the raw bits of each double keeps hashCode consistent with equals, which
        // compares the same bits; the XOR of the high and low halves folds each 64-bit pattern
        // into an int.
        temp = Double.doubleToLongBits(this.chiValue);
        result = prime * result + (int)(temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.freedom);
        result = prime * result + (int)(temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.pValue);
        result = prime * result + (int)(temp ^ (temp >>> 32));
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ChiSquareTest other = (ChiSquareTest)obj;
        // Comparing bits instead of using == makes a NaN field equal to itself and treats 0.0 and
        // -0.0 as different, matching hashCode.
        if (Double.doubleToLongBits(this.chiValue) != Double.doubleToLongBits(other.chiValue))
            return false;
        if (Double.doubleToLongBits(this.freedom) != Double.doubleToLongBits(other.freedom))
            return false;
        if (Double.doubleToLongBits(this.pValue) != Double.doubleToLongBits(other.pValue))
            return false;
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException
    {
        // The output is 24 bytes in the order chiValue, freedom, pValue; readObject reads them
        // back in exactly this order, so the two methods must change together.
        dataOutput.writeDouble(this.chiValue);
        dataOutput.writeDouble(this.freedom);
        dataOutput.writeDouble(this.pValue);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException
    {
        this.chiValue = dataInput.readDouble();
        this.freedom = dataInput.readDouble();
        this.pValue = dataInput.readDouble();
        // The existing instance is filled and returned rather than a new one being created.
        return this;
    }

    /**
     * @return the chiValue
     */
    public double getChiValue()
    {
        return chiValue;
    }

    /**
     * @return the freedom
     */
    public double getFreedom()
    {
        return freedom;
    }

    /**
     * @return the pValue
     */
    public double getpValue()
    {
        return pValue;
    }
}
