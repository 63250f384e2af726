/*
 * Accumulates weighted per-category totals for a target, keeping training updates and validation
 * updates in two separate arrays indexed by the integer category code. Each update adds frequency
 * times regression weight into the slot for its category, growing the array when the code lies
 * past its end. Partial results are combined with merge, which adds the arrays slot by slot and
 * sums the merge counts. writeObject and readObject carry the count, the bias flag and both arrays
 * in a fixed order.
 */
package com.qualara.ac.srf.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TargetCategoricalDistribute implements ACSerializable, Mergeable<TargetCategoricalDistribute> {
    private static final long serialVersionUID = -4716106913661688781L;
    /**
     * Training totals; slot i holds the summed weight of category code i.
     */
    private double[] catDist;
    /**
     * Same layout as catDist but fed only by validation updates.
     */
    private double[] validCatDist;
    /**
     * Number of partial results folded in; zero means nothing recorded yet, which makes merge
     * adopt the other side wholesale.
     */
    private int nMerge = 0;
    /**
     * Set true by any validation update; merge copies it only when this object is still empty.
     */
    private boolean compBias = false;
    
    public TargetCategoricalDistribute() {
        catDist = new double[0];
        validCatDist = new double[0];
    }
    
    /**
     * Create a categorical distribute counter with the given number of categories.
     * 
     * @param catCount
     */
    public TargetCategoricalDistribute(int catCount, boolean compBias) {
        // A negative count leaves both arrays null; update copes with that by allocating on first
        // use.
        if(catCount>=0){
            catDist = new double[catCount];
            validCatDist= new double[catCount];
        }
        this.compBias = compBias;
    }
    
    public void update(double value,double freqVal,double regVal,boolean validation) {
        if(!validation){
            // Grows to exactly value+1 slots and keeps the old totals: with length 2 and value 3
            // the new array has length 4, slots 0 and 1 copied and slots 2 and 3 at zero.
            if(catDist == null || catDist.length < value+1) {
                double[] tempCat = catDist;
                catDist = new double[(int)value+1];
                if(tempCat != null) {
                    System.arraycopy(tempCat, 0, catDist, 0, tempCat.length);
                }
            }
            // update(3, 2, 0.5, false) adds 2 * 0.5 = 1.0 to training slot 3.
            double val = freqVal*regVal;
            catDist[(int)value] += val;
        }
        else{
            compBias = true;
            if(validCatDist == null || validCatDist.length < value+1) {
                double[] tempCat = validCatDist;
                validCatDist = new double[(int)value+1];
                if(tempCat != null) {
                    System.arraycopy(tempCat, 0, validCatDist, 0, tempCat.length);
                }
            }
            double val = freqVal*regVal;
            validCatDist[(int)value] += val;
        }
        // Marks the object as holding one partial, so a later merge into it adds rather than
        // replaces.
        if(nMerge==0){
            nMerge = 1;
        }
    }
    
    @Override
    public void merge(TargetCategoricalDistribute result) {
        // An empty receiver takes the other object's arrays by reference, so both share the same
        // array objects afterwards; a result whose count is zero still counts as one.
        if(nMerge==0){
            catDist = result.catDist;
            compBias = result.compBias;
            validCatDist = result.validCatDist;
            nMerge = result.nMerge;
            if(nMerge==0){
                nMerge = 1;
            }
        }else{
            // Pads the shorter receiver to the longer length before adding: [1,2] merged with
            // [1,1,1] becomes [1,2,0], then [2,3,1].
            int size = catDist.length > result.catDist.length ? catDist.length : result.catDist.length;
            if(catDist.length < size) {
                double[] tempCat = catDist;
                catDist = new double[size];
                if(tempCat != null) {
                    System.arraycopy(tempCat, 0, catDist, 0, tempCat.length);
                }
            }
            for(int i = 0; i < size; i++) {
                if(i<result.catDist.length){
                    catDist[i] += result.catDist[i];
                }
            }

            size = validCatDist.length > result.validCatDist.length ? validCatDist.length : result.validCatDist.length;
            if(validCatDist.length < size) {
                double[] tempCat = validCatDist;
                validCatDist = new double[size];
                if(tempCat != null) {
                    System.arraycopy(tempCat, 0, validCatDist, 0, tempCat.length);
                }
            }
            for(int i = 0; i < size; i++) {
                if(i<result.validCatDist.length){
                    validCatDist[i] += result.validCatDist[i];
                }
            }
            nMerge += result.nMerge;
        }
        
    }
    
    @Override
    public int getNMerged() {
        return nMerge;
    }
    
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Order must match readObject exactly: count, bias flag, then each array as a presence
        // flag, a length and its values.
        dataOutput.writeInt(nMerge);
        dataOutput.writeBoolean(compBias);

        dataOutput.writeBoolean(catDist != null);
        if (catDist != null) {
            int size = catDist.length;
            dataOutput.writeInt(size);
            for (int i = 0; i < size; i++) {
                dataOutput.writeDouble(catDist[i]);
            }
        }

        dataOutput.writeBoolean(validCatDist != null);
        if (validCatDist != null) {
            int size = validCatDist.length;
            dataOutput.writeInt(size);
            for (int i = 0; i < size; i++) {
                dataOutput.writeDouble(validCatDist[i]);
            }
        }
    }
    
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        nMerge = dataInput.readInt();
        compBias = dataInput.readBoolean();

        boolean exist = dataInput.readBoolean();
        // When the presence flag is false the array keeps whatever it held before reading.
        if(exist) {
            int size = dataInput.readInt();
            catDist = new double[size];
            for(int i=0; i<size; i++) {
                catDist[i] = dataInput.readDouble();
            }
        }
        exist = dataInput.readBoolean();
        if(exist) {
            int size = dataInput.readInt();
            validCatDist = new double[size];
            for(int i=0; i<size; i++) {
                validCatDist[i] = dataInput.readDouble();
            }
        }
        return this;
    }
    
    
    public double[] getCatDist() {
        return catDist;
    }
    
    
    public void setCatDist(double[] catDist) {
        this.catDist = catDist;
    }
    
    
    public double[] getValidCatDist() {
        return validCatDist;
    }
    
    
    public void setValidCatDist(double[] validCatDist) {
        this.validCatDist = validCatDist;
    }


    
    public boolean isCompBias() {
        return compBias;
    }


    
    public void setCompBias(boolean compBias) {
        this.compBias = compBias;
    }
    
    
}
