/*
 * Holds one mined pattern, an array of item ids with its support frequency, and writes it to or
 * reads it from a binary stream. The int-array constructor keeps the caller's array rather than
 * copying it, and getItemSetObject wraps that same array in an ItemSet.
 */
package com.qualara.ac.association.fpgrowth;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.util.Utils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FrequentPattern implements ACSerializable {
    private int[] itemSet;
    private long frequency;

    public FrequentPattern() {

    }

    public FrequentPattern(int item, long frequency) {
        this.itemSet = Utils.toIntArray(item);
        this.frequency = frequency;
    }

    public FrequentPattern(int[] itemSet, long frequency) {
        this.itemSet = itemSet;
        this.frequency = frequency;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Frequency goes before the item array, and readObject must read them in the same order;
        // GroupedFrequentPattern appends its id after both.
        dataOutput.writeLong(frequency);
        Utils.writeIntArray(itemSet, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        frequency = dataInput.readLong();
        // Replaces the item array, so a reused instance takes on the stream's items.
        itemSet = Utils.readIntArray(dataInput);
        return this;
    }

    public int[] getItemSet() {
        return itemSet;
    }

    public void setItemSet(int[] itemSet) {
        this.itemSet = itemSet;
    }

    public long getFrequency() {
        return frequency;
    }

    public void setFrequency(long frequency) {
        this.frequency = frequency;
    }

    public ItemSet getItemSetObject() {
        return new ItemSet(itemSet, false);
    }

    @Override
    public String toString() {
        return "FrequentPattern{" +
                "itemSet=" + ACUtils.toList(itemSet) +
                ", frequency=" + frequency +
                '}';
    }
}
