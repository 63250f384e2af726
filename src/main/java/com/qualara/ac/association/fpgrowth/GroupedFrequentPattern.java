/*
 * Extends a frequent pattern with an integer group id, which is serialized after the inherited
 * frequency and items.
 */
package com.qualara.ac.association.fpgrowth;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class GroupedFrequentPattern extends FrequentPattern {
    private int id; // group id

    public GroupedFrequentPattern() {
    }

    /**
     * Shares the source pattern's item array, and the group id stays 0 until setId is called.
     */
    public GroupedFrequentPattern(FrequentPattern pattern) {
        super(pattern.getItemSet(), pattern.getFrequency());
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        super.writeObject(dataOutput);
        dataOutput.writeInt(id);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // The parent's fields must be read first because writeObject puts the id last.
        super.readObject(dataInput);
        id = dataInput.readInt();
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
