package com.qualara.ac.acmath.descriptive;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * One association value for a pair of field names; both names and the value travel together in the
 * binary form.
 */
public class DEBivariateSummary implements ACSerializable{

    /** Object version identifier (Must be changed whenever any non-transient fields are modified */
    private static final long serialVersionUID = 2203951948520605623L;

    /**
     *  Name of first continuous field to be tested for association
     */
    protected String fieldA;
    /**
     *  Name of second continuous field to be tested for association
     */
    protected String fieldB;

    /** Value of Association Interval
     */
    protected Double asso_Inte;

    /**
     * Creates a new  instance of {@code DEBivariateSummary}
     */
    public DEBivariateSummary() {

    }

    /**
     * DEBivariateSummary Constructor
     * @param fieldA name of first continuous field
     * @param fieldB name of second continuous field
     * @param asso_inte value of Association Interval
     */
    public DEBivariateSummary(String fieldA, String fieldB,  Double asso_inte)
    {
        this.fieldA = fieldA;
        this.fieldB = fieldB;
        this.asso_Inte = asso_inte;
    }

    /**
     * Get first continuous field name
     *
     * @return first continuous field name
     */
    public String getFieldA() {
        return fieldA;
    }

    /**
     * Get second continuous field name
     *
     * @return second continuous field name
     */
    public String getFieldB() {
        return fieldB;
    }

    /**
     * Get Value of Association Intervel
     * @return Value of Association Interval
     */

    public Double getAsso_Inte()
    {
        return asso_Inte;
    }

    @Override // from ACSerializable
    public void writeObject(DataOutput dataOut) throws IOException
    {
        ACSerializationUtils.writeString(fieldA, dataOut);
        ACSerializationUtils.writeString(fieldB,dataOut);
        // Unboxes asso_Inte, so a null value throws NullPointerException here after both names
        // were already written.
        dataOut.writeDouble(asso_Inte);
    }

    @Override // from ACSerializable
    public Object readObject(DataInput dataIn) throws IOException
    {
        // Read order must match writeObject exactly: fieldA, fieldB, then the double.
        this.fieldA = ACSerializationUtils.readString(dataIn);
        this.fieldB = ACSerializationUtils.readString(dataIn);
        // Always leaves a non-null value after reading, even when the written value was NaN.
        this.asso_Inte = dataIn.readDouble();
        return this;
    }
}
