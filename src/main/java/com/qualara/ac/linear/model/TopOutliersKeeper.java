/*
 * Ranks CooksDistInfo entries in a TopNKeeper by CooksDistInfo.less, and serializes and copies
 * that state. writeObject emits maxSize, isAsc and the getAll list, and readObject reads them back
 * in that order. clone gives the copy its own PriorityQueue and re-adds cloned entries through
 * update.
 */
package com.qualara.ac.linear.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmath.util.TopNKeeper;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

@FromCppClass("MCLE::LETopOutliersKeeperSer")
public class TopOutliersKeeper extends TopNKeeper<CooksDistInfo> implements ACSerializable, Cloneable {
    /**
     * Reverses CooksDistInfo.less: the entry that is less compares as greater, and entries where
     * neither is less tie.
     */
    static class AscComparator implements Comparator<CooksDistInfo> {
        @Override
        public int compare(final CooksDistInfo object1, final CooksDistInfo object2) {
            if (object1.less(object2)) {
                return 1;
            }

            if (object2.less(object1)) {
                return -1;
            }

            return 0;
        }
    }

    /**
     * Follows CooksDistInfo.less directly, returning -1 when object1 is less and 1 when object2 is
     * less.
     */
    static class DscComparator implements Comparator<CooksDistInfo> {
        @Override
        public int compare(final CooksDistInfo object1, final CooksDistInfo object2) {
            if (object2.less(object1)) {
                return 1;
            }

            if (object1.less(object2)) {
                return -1;
            }

            return 0;
        }
    }

    private boolean isAsc = true;

    /**
     * isAsc true selects DscComparator and false selects AscComparator, the same mapping clone
     * uses.
     */
    public TopOutliersKeeper(final int nValues, final boolean isAsc) {
        super(nValues, !isAsc ? new AscComparator() : new DscComparator());

        this.isAsc = isAsc;
    }

    @Override
    public Object readObject(final DataInput dataInput) throws IOException {
        // Order must match writeObject; the read entries are added to whatever the container
        // already holds.
        maxSize = dataInput.readInt();
        isAsc = dataInput.readBoolean();

        container.addAll(ACSerializationUtils.readObjectArrayList(CooksDistInfo.class, dataInput));

        return this;
    }

    @Override
    public void writeObject(final DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(maxSize);
        dataOutput.writeBoolean(isAsc);

        ACSerializationUtils.writeObjectList(CooksDistInfo.class, getAll(), dataOutput);
    }

    @Override
    public TopOutliersKeeper clone() throws CloneNotSupportedException {
        // The shallow super.clone would share the container with the original, so a new queue
        // replaces it.
        TopOutliersKeeper result = (TopOutliersKeeper) super.clone();
        // the clone gets its own queue, filled with copies of the entries
        Comparator<CooksDistInfo> comparator = result.isAsc? new AscComparator() : new DscComparator();
        // PriorityQueue rejects an initial capacity below 1, so a maxSize of 0 makes clone throw
        // IllegalArgumentException.
        result.container = new PriorityQueue<CooksDistInfo>(result.maxSize, new Comparator<CooksDistInfo>() {
            @Override
            public int compare(CooksDistInfo o1, CooksDistInfo o2) {
                return -comparator.compare(o1, o2);
            }
        });

        List<CooksDistInfo> cooks = getAll();
        for (CooksDistInfo distInfo : cooks) {
            // Each entry is cloned and passed through update, so it enters the new queue under the
            // negated comparator.
            result.update(distInfo.clone());
        }


        return result;
    }

    @Override
    public String toString() {
        return "TopNModels [isAsc=" + isAsc + ", container=" + container + ", maxSize=" + maxSize + "]";
    }
}
