/*
 * Holds a sparse real vector as its size n, an optional default value and two parallel arrays of
 * positions and entries, each filled by a setter that copies a list into a primitive array.
 */
package com.qualara.ac.acpmml.model.svm;

import java.io.Serializable;
import java.util.List;

public class RealSparseArray implements Serializable {
    
    /**
     * @param n the n to set
     */
    public void setN(int n) {
        this.n = n;
    }

    /**
     * @param defaultValue the defaultValue to set
     */
    public void setDefaultValue(double defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * @param indices the indices to set
     */
    public void setIndices(List<Integer> indices) {
        this.indices = new int[indices.size()];
        for(int i = 0; i < this.indices.length; i ++){
            // The sparse kernel routines read these as 1-based positions in ascending order,
            // paired with realEntries of the same length.
            this.indices[i] = indices.get(i);
        }
    }

    /**
     * @param realEntries the realEntries to set
     */
    public void setRealEntries(List<Double> realEntries) {
        // Indices and entries are set separately, and nothing here checks that the two arrays end
        // up the same length.
        this.realEntries = new double[realEntries.size()];
        for(int i = 0; i < this.realEntries.length; i ++){
            this.realEntries[i] = realEntries.get(i);
        }
    }

    public int getN() {
        return this.n;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public int[] getIndices() {
        // Returns the internal arrays directly rather than copies.
        return indices;
    }

    public double[] getRealEntries() {
        return realEntries;
    }
    
    private int         n;
    //optional attributes
    private double      defaultValue = 0.0D;
    private int[]       indices;
    private double[]    realEntries;
}
