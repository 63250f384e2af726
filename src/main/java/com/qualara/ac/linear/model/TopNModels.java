/*
 * Ranks ModelInfo entries in a TopNKeeper by ModelInfo.less, and reads, writes and copies that
 * state. writeObject emits maxSize as an int, isAsc as a boolean, then the getAll list, and
 * readObject consumes the same three parts in the same order. clone replaces the container shared
 * by the shallow copy with a new PriorityQueue and refills it through update.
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

/**
 * This class wraps an array of top n models, and provides functionalities for serialization,
 * deserialization, push next model, and get the return.
 */
@FromCppClass("MCLE::LEModelManager::LETopNModels")
public class TopNModels extends TopNKeeper<ModelInfo> implements ACSerializable, Cloneable {
    /**
     * Reverses ModelInfo.less: the entry that is less compares as greater, and entries where
     * neither is less compare equal.
     */
    static class AscComparator implements Comparator<ModelInfo> {
        @Override
        public int compare(final ModelInfo object1, final ModelInfo object2) {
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
     * Follows ModelInfo.less directly, returning -1 when object1 is less and 1 when object2 is
     * less.
     */
    static class DscComparator implements Comparator<ModelInfo> {
        @Override
        public int compare(final ModelInfo object1, final ModelInfo object2) {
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
     * isAsc true selects DscComparator and false selects AscComparator; clone repeats this
     * mapping.
     */
    public TopNModels(final int nValues, final boolean isAsc) {
        super(nValues, !isAsc? new AscComparator() : new DscComparator());

        this.isAsc = isAsc;
    }

    @Override
    public Object readObject(final DataInput dataInput) throws IOException {
        // Must mirror the write order in writeObject; entries already in the container remain and
        // the read ones are added beside them.
        maxSize = dataInput.readInt();
        isAsc = dataInput.readBoolean();

        container.addAll(ACSerializationUtils.readObjectArrayList(ModelInfo.class, dataInput));

        return this;
    }

    @Override
    public void writeObject(final DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(maxSize);
        dataOutput.writeBoolean(isAsc);

        ACSerializationUtils.writeObjectList(ModelInfo.class, getAll(), dataOutput);
    }

    @Override
    public String toString() {
        return "TopNModels [isAsc=" + isAsc + ", container=" + container + ", maxSize=" + maxSize + "]";
    }

    @Override
    public TopNModels clone() throws CloneNotSupportedException {
        // super.clone copies fields by reference, so without the new queue below the copy and the
        // original would share one container.
        TopNModels result = (TopNModels) super.clone();
        // the clone gets its own queue, filled with copies of the models
        Comparator<ModelInfo> comparator = result.isAsc? new AscComparator() : new DscComparator();
        // PriorityQueue rejects an initial capacity below 1, so a maxSize of 0 makes clone throw
        // IllegalArgumentException; the queue orders by the negation of the isAsc comparator.
        result.container = new PriorityQueue<ModelInfo>(result.maxSize, new Comparator<ModelInfo>() {
            @Override
            public int compare(ModelInfo o1, ModelInfo o2) {
                return -comparator.compare(o1, o2);
            }
        });

        List<ModelInfo> models = getAll();
        for (ModelInfo model : models) {
            // Entries go through update so they enter the new queue under its comparator, each as
            // model.clone() and not the original object.
            result.update(model.clone());
        }


        return result;
    }
}
