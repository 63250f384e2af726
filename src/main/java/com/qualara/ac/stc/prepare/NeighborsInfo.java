/*
 * Holds a list of 2-D locations plus, for each location, an int array of neighbor indices, and
 * moves both through the framework's serialization and merge steps. writeObject emits the
 * locations, then a row count, then each row. readObject reads the same sequence into the existing
 * object. merge combines partial results by filling neighbor rows that are still null from another
 * instance.
 */
package com.qualara.ac.stc.prepare;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acstem.base.STLocations;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Wraps the list of unique locations (LU) together with, for each location, the indices of its nearest neighbors in LU.
 */
public class NeighborsInfo implements ACSerializable, Mergeable<NeighborsInfo> {
    private static final long serialVersionUID = 1L;
    private static final Logger log = LogManager.getLogger(NeighborsInfo.class);

    STLocations locationsLU = null;
    int[][] neighbors = null;

    /**
     * readObject fills this location store in place, so an instance must be built through this
     * constructor before reading.
     */
    NeighborsInfo() {
        this.locationsLU = new STLocations(2);
    }

    @Override
    public void writeObject(final DataOutput dataOutput) throws IOException {
        this.locationsLU.writeObject(dataOutput);
        if (this.neighbors == null) {
            // A null neighbor table is written as count 0, and readObject then leaves neighbors
            // untouched, so a fresh object reads it back as null.
            dataOutput.writeInt(0);
        } else {
            dataOutput.writeInt(this.neighbors.length);
            for (int i = 0; i < this.neighbors.length; i++) {
                // Rows are written in index order; readObject reads them back in that same order,
                // so the two methods must change together.
                ACSerializationUtils.writeIntArray(this.neighbors[i], dataOutput);
            }
        }
    }

    @Override
    public Object readObject(final DataInput dataInput) throws IOException {
        this.locationsLU.readObject(dataInput);
        final int tmp = dataInput.readInt();
        if (tmp > 0) {
            this.neighbors = new int[tmp][];
            for (int i = 0; i < tmp; i++) {
                this.neighbors[i] = ACSerializationUtils.readIntArray(dataInput);
            }
        }
        return this;
    }

    @Override
    public int getNMerged() {
        return 1;
    }

    @Override
    public void merge(final NeighborsInfo other) {
        // assume both share the same LU; fill in missing neighbor lists from the other
        if (this.neighbors == null) {
            // The other instance's array is shared, not copied, so later edits through either
            // object affect both.
            this.neighbors = other.neighbors;
            return;
        }
        if (other.neighbors == null) {
            return;
        }
        // Only the location counts are compared, and rows already set here are kept; for example,
        // [[1,2], null] merged with [[3],[0]] gives [[1,2],[0]].
        if (this.locationsLU.getNLocations() == other.locationsLU.getNLocations()) {
            for (int i = 0; i < this.neighbors.length; i++) {
                if (this.neighbors[i] == null) {
                    this.neighbors[i] = other.neighbors[i];
                }
            }
        } else {
            log.debug("Inconsistent locations list in NeighborsInfo.merge()");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    public STLocations getLocationsLU() {
        return this.locationsLU;
    }

    public void setLocationsLU(final STLocations locationsLU) {
        this.locationsLU = locationsLU;
    }

    public int[][] getNeighbors() {
        return this.neighbors;
    }

    public void setNeighbors(final int[][] neighbors) {
        this.neighbors = neighbors;
    }

    @Override
    public String toString() {
        return "NeighborsInfo [locationsLU=" + this.locationsLU + ", neighbors=" + Arrays.toString(this.neighbors) + "]";
    }

}
