package com.qualara.ac.acmath.descriptive;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * Container that holds summary information for discrete variables
 */
public class DEDiscreteSummary implements ACSerializable {

    /** Object version identifier (Must be changed whenever any non-transient fields are modified */
    private static final long serialVersionUID = -2142158347665639475L;

    /**
     * List that contains all the categories with associated data
     */
    protected List<DECategory> categories;

    /**
     * Indicate if a variable is a discrete one or a continuous one.
     */
    protected boolean discrete;

    /**
     * If discrete is transformed from continuous, this flag indicates whether the maximum number of categories is exceeded.
     */
    protected boolean maxCatsExceeded;

    /**
     * Creates a new {@code DEDiscreteSummary} instance
     */
    public DEDiscreteSummary()
    {
    }

    /**
     * Creates a new {@code DEDiscreteSummary} instance
     * @param categories list of {@code DECategory}
     * @param discrete discrete
     * @param maxCatsExceeded maxCatsExceeded
     */
    public DEDiscreteSummary(List<DECategory> categories, boolean discrete, boolean maxCatsExceeded)
    {
        // Kept by reference; the caller's list is what gets written.
        this.categories = categories;
        this.discrete = discrete;
        this.maxCatsExceeded = maxCatsExceeded;
    }

    /**
     * Returns list that contains all the categories with associated data
     *
     * @return list that contains all the categories with associated data
     */
    public List<DECategory> getCategories()
    {
        return this.categories;
    }

    /**
     * Indicate if a variable is a discrete one or a continuous.
     * <br />Its value is <code>true</code> if variable is discrete and <code>false</code> if variable is continuous
     *
     * @return return if variable is discrete or not
     */
    public boolean isDiscrete()
    {
        return this.discrete;
    }

    /**
     * If discrete is transformed from continuous, this flag indicates whether the maximum number of categories
     * is exceeded
     *
     * @return if the maximum number of categories  is exceeded
     */
    public boolean isMaxCatsExceeded()
    {
        return this.maxCatsExceeded;
    }

    @Override
    public void writeObject(DataOutput dataOut) throws IOException
    {
        // Categories come first, then the two flags; readObject must read in the same order.
        ACSerializationUtils.writeObjectList(DECategory.class, this.categories, dataOut);
        dataOut.writeBoolean(this.discrete);
        dataOut.writeBoolean(this.maxCatsExceeded);
    }

    @Override
    public Object readObject(DataInput dataIn) throws IOException
    {
       // Replaces any categories set earlier with a fresh ArrayList.
       this.categories = ACSerializationUtils.readObjectArrayList(DECategory.class,dataIn);
        this.discrete = dataIn.readBoolean();
        this.maxCatsExceeded = dataIn.readBoolean();
        return this;
    }
}
