package com.qualara.ac.acmath.descriptive;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 *  Container for {@code DEFeilds} and {@code DEBivariateSummaries}
 *
 */
public class DESRFResult implements ACSerializable{
    /** Object version identifier (Must be changed whenever any non-transient fields are modified */
    private static final long serialVersionUID = 953259048266070825L;

    /**
     * Fields
     */
    private DEFeilds deFields;

    /**
     * Bivariate List
     */
    private DEBivariateSummaries bivSummaries;

    /**
     * Creates a new instance of {@code DESRFResult}
     */
    public DESRFResult(){}

    /**
     * DESRFResult constructor
     * @param defields list of {@code DEField}
     * @param bivSummaries list of {@code DEBivariateSummary}
     */
    public DESRFResult( DEFeilds defields, DEBivariateSummaries bivSummaries)
    {
        // Both arguments are kept by reference, not copied.
        this.deFields = defields;
        this.bivSummaries = bivSummaries;
    }

    /**
     * Get {@code DEFeilds} list
     * @return {@code DEFeilds} list
     */
    public DEFeilds getDeFields() {
        return deFields;
    }

    /**
     * Get {@code DEBivariateSummaries}
     * @return {@code DEBivariateSummaries}
     */
    public DEBivariateSummaries getBivSummaries()
    {
        return bivSummaries;
    }

    @Override // from ACSerializable
    public void writeObject(DataOutput dataOut) throws IOException
    {
        // Fields are written before bivariate summaries; readObject reads them in the same order.
        ACSerializationUtils.writeObject(DEFeilds.class, deFields, dataOut);
        ACSerializationUtils.writeObject(DEBivariateSummaries.class, bivSummaries, dataOut);
    }

    @Override // from ACSerializable
    public Object readObject(DataInput dataIn) throws IOException
    {
        // Each part is rebuilt as a new object of the named class, replacing any earlier value.
        this.deFields = ACSerializationUtils.readObject(DEFeilds.class, dataIn);
        this.bivSummaries = ACSerializationUtils.readObject(DEBivariateSummaries.class, dataIn);
        return this;
    }
}
