/*
 * Finds the most frequent category of a categorical field by counting how often each category
 * index is seen, then returning the index with the highest count.
 */
package com.qualara.ac.acstem.mr.detectmissing;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class CatMode implements MeanOrMode {

    private static final long serialVersionUID = -50727315410996793L;

    private int[] categoryCount;

    public CatMode() {

    }

    /**
     * The array length fixes the valid category indices, 0 to catNum - 1; the no-argument
     * constructor leaves the array null until readObject fills it.
     */
    public CatMode(int catNum) {
        categoryCount = new int[catNum];
        System.arraycopy(categoryCount, 0, categoryCount, 0, categoryCount.length);
    }

    @Override
    public double getValue() {
        // Strict greater-than keeps the lowest index on ties, and all-zero counts give 0; for
        // counts [2, 5, 5] the result is 1.
        int max = 0;
        int index = 0;
        for(int i=0; i<categoryCount.length; i++) {
            if(categoryCount[i] > max) {
                max = categoryCount[i];
                index = i;
            }
        }
        return index;
    }

    @Override
    public void updateValue(double val) {
        if(MissingValue.isMissing(val)) {
            return;
        }

        // The value is truncated to an int and used directly as the index, so it must lie in the
        // constructed range.
        categoryCount[(int)val]++;
    }

    @Override
    public void merge(MeanOrMode result) {
        // Both accumulators must be CatMode with equal array lengths.
        for(int i=0; i<categoryCount.length; ++i) {
            categoryCount[i] += ((CatMode)result).categoryCount[i];
        }
    }

    @Override
    public int getNMerged() {
        return 0;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeIntArray(categoryCount, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.categoryCount = ACSerializationUtils.readIntArray(dataInput);
        return this;
    }

    @Override
    public String toString() {
        return "CatMode [getValue()=" + getValue() + ",categoryCount=" + Arrays.toString(categoryCount) + "]";
    }
}
