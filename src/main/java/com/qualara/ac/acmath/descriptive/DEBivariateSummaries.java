package com.qualara.ac.acmath.descriptive;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * List of Bivariate Summary for variable
 *
 */

public class DEBivariateSummaries implements ACSerializable{

    /** Object version identifier (Must be changed whenever any non-transient fields are modified */
    private static final long serialVersionUID = 611628676617565399L;

    /**
     * Bivariate Summary List for variable
     */
    protected List<DEBivariateSummary> bivSummaries;

    /**
     * Creates a new  instance of {@code DEBivariateSummaries}
     */
    public DEBivariateSummaries()
    {

    }

    /**
     * DEBivariateSummaries constructor
     * @param deBivSummary as List of DEBivariateSummary
     */
    public DEBivariateSummaries(List<DEBivariateSummary> deBivSummary)
    {
        // The list is kept by reference, so later changes by the caller show through this object
        // and through what writeObject emits.
        this.bivSummaries = deBivSummary;
    }

    /**
     *  Get the bivariate summary list
     * @return List of DEBiavariateSummary
     */
    public List<DEBivariateSummary> getBivSummaries()
    {
        return bivSummaries;
    }

    @Override // from ACSerializable
    public void writeObject(DataOutput dataOut) throws IOException
    {
        // The element type is passed so each entry is written as a DEBivariateSummary; readObject
        // must name the same class.
        ACSerializationUtils.writeObjectList(DEBivariateSummary.class, bivSummaries, dataOut);
    }

    @Override // from ACSerializable
    public Object readObject(DataInput dataIn) throws IOException
    {
        // Replaces any list set earlier; the result is always an ArrayList whatever type was
        // written.
        bivSummaries = ACSerializationUtils.readObjectArrayList(DEBivariateSummary.class, dataIn);
        return this;
    }

}
