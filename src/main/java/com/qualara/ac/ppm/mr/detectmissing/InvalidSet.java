/*
 * Serializable pair of a time-index Span and a set of STPoint locations. writeObject emits the
 * Span, then the set size, then, for a non-empty set, the first point's dimension followed by
 * every point. readObject consumes the same layout and rebuilds each point with that one
 * dimension.
 */
package com.qualara.ac.ppm.mr.detectmissing;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.acstem.mr.detectmissing.Span;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The valid time indexes and the invalid locations of target series
 */

public class InvalidSet implements ACSerializable{

    private static final long serialVersionUID = -4135073803003468323L;
    /**
     * The valid time indexes
     */
    private Span validTimeIndexes;
    
    /**
     * The invalid locations
     */
    private Set<STPoint> invalidLocations;

    public InvalidSet(Span validTimeIndexes, Set<STPoint> invalidLocations) {
        super();
        // Both arguments are stored by reference, so later changes by the caller show through the
        // getters.
        this.validTimeIndexes = validTimeIndexes;
        this.invalidLocations = invalidLocations;        
    }
    
    public InvalidSet()
    {
        validTimeIndexes = new Span();
        invalidLocations = new HashSet<STPoint>();
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeObject(Span.class, validTimeIndexes, dataOutput);

        int size = 0;
        // A null set is written exactly like an empty one: size 0 and no dimension.
        if (invalidLocations == null) {
            dataOutput.writeInt(size);
        } else {
            size = invalidLocations.size();
            dataOutput.writeInt(size);
            Iterator<STPoint> invalidIter = invalidLocations.iterator();
            // the dimension is written once, before the first point
            if (invalidIter.hasNext()) {
                STPoint pt = invalidIter.next();
                int dimension = pt.dimension();
                dataOutput.writeInt(dimension);
                pt.writeObject(dataOutput);
            }
            while (invalidIter.hasNext()) {
                invalidIter.next().writeObject(dataOutput);
            }
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        validTimeIndexes = ACSerializationUtils.readObject(Span.class, dataInput);

        int invalidSize = dataInput.readInt();
        // On size 0 no dimension is read, and invalidLocations keeps its current value. That value
        // is an empty set when the no-arg constructor built this object.
        if (invalidSize > 0) {
            invalidLocations = new HashSet<STPoint>(invalidSize);
            int dimension = dataInput.readInt();
            for (int i = 0; i < invalidSize; i++) {
                // Every point is rebuilt with the single dimension read above, so the format
                // relies on all points in the set sharing one dimension.
                STPoint pt = new STPoint(dimension);
                pt.readObject(dataInput);
                invalidLocations.add(pt);
            }
        }
        
        return this;
    }

    /**
     * Get the valid time indexes
     * 
     * @return the validTimeIndexes
     */
    public Span getValidTimeIndexes() {
        return validTimeIndexes;
    }

    /**
     * Get the invalid locations
     * 
     * @return the invalidLocations
     */
    public Set<STPoint> getInvalidLocations() {
        return invalidLocations;
    }        
}
