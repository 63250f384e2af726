/*
 * Holds one transaction as a fixed-capacity int array of items, a frequency weight and a logical
 * size that callers set separately from the array. Index accessors check bounds and report failure
 * by returning -1 or false instead of throwing. Serialization writes and reads only the weight and
 * the array, so after readObject size keeps whatever value the object already had.
 */
package com.qualara.ac.association.datasources;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.association.util.Utils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class FPTransaction implements ACSerializable {
    /**
     * Capacity is fixed at construction; slots past size may hold leftover items.
     */
    int[] items = null;
    int frequencyWeight = 1;
    int size;

    public FPTransaction() {
    }

    public FPTransaction(int maxTransLen) {
        items = new int[maxTransLen];
    }

    public FPTransaction(int[] items) {
        this.items = items;
    }

    public int getItemAt(int i) {
        if ((i < 0) || (i >= items.length)) {
            return -1;
        } else {
            return items[i];
        }
    }

    /**
     * An out-of-range index returns false and writes nothing.
     */
    public boolean setItemAt(int i, int item) {
        if ((i >= 0) && (i < items.length)) {
            items[i] = item;
        } else {
            return false;
        }
        return true;
    }

    public int size() {
        return size;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(frequencyWeight);
        Utils.writeIntArray(items, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        frequencyWeight = dataInput.readInt();
        items = Utils.readIntArray(dataInput);
        return this;
    }

    /**
     * Returns the backing array itself, so callers such as a sort change this transaction in
     * place.
     */
    public int[] getItems() {
        return items;
    }

    public int getFreq() {
        return frequencyWeight;
    }

    public void setFrequencyWeight(int frequencyWeight) {
        this.frequencyWeight = frequencyWeight;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "FPTransaction{" +
                "items=" + Arrays.toString(items) +
                ", frequencyWeight=" + frequencyWeight +
                '}';
    }
}
