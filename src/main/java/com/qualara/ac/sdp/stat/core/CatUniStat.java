/*
 * Accumulates a weighted total for each category, where a category is an integer index into an
 * array of totals. update adds one observation's weight to its slot, merge adds another instance's
 * slots position by position, and remove subtracts them. writeObject and readObject carry only the
 * totals array, so the merge counter is not transported. The array length is set by the
 * constructor or replaced by readObject, and updates never grow it. Any index at or past its end
 * raises ACException.
 */
package com.qualara.ac.sdp.stat.core;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.sdp.stat.UniStat;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class CatUniStat implements UniStat, Cloneable {
    private static final long serialVersionUID = 1236278256201673734L;
    
    private double[] wgtEachCat = null;
    
    private transient int numOfMerged = 0;

    public CatUniStat() {
        this(15);
    }

    public CatUniStat(int numCats) {
        this.wgtEachCat = new double[numCats];
    }
    
    @Override
    public void update(double cat, double weight) {
        // Skips missing categories and any weight that is not strictly above 1.0E-14. The test is
        // written as !(weight > ...), so a NaN weight is skipped as well.
        if (MissingValue.isMissing(cat) || !(weight > 1.0E-14)) {
            return;
        }

        // The category value is truncated to an int index, so both 3.0 and 3.9 add to slot 3.
        updateWgtEachCat((int) cat, weight);
    }

    @Override
    public void merge(UniStat result) {
        // Only another CatUniStat is accepted; any other UniStat type fails this cast.
        CatUniStat mapStat = (CatUniStat) result;
        
        int iCat = 0;
        // Slots are added position by position. Merging a 10-slot stat into a 15-slot one adds to
        // slots 0 to 9 and leaves slots 10 to 14 unchanged. A source longer than this array raises
        // ACException at its first extra slot, after the earlier slots have already been added.
        for(Double wgt : mapStat.wgtEachCat) {
            updateWgtEachCat(iCat, wgt);
            iCat++;
        }
        
        // Counts merge calls only. The counter is transient and is not written by writeObject, so
        // it does not travel through serialization.
        numOfMerged++;
    }

    @Override
    public int getNMerged() {
        return numOfMerged;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeDoubleArray(wgtEachCat, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Replaces the whole array, so the category count becomes whatever was written, not the
        // count this instance was built with.
        this.wgtEachCat = ACSerializationUtils.readDoubleArray(dataInput);
        return this;
    }
    
    /**
     * Subtracts the other stat's slots position by position, reversing an earlier merge of that
     * stat. The same length rule as merge applies.
     */
    public void remove(CatUniStat other) {
        int iCat = 0;
        for (Double val : other.wgtEachCat) {
            updateWgtEachCat(iCat, -val);

            iCat++;
        }
    }

    public int getNumOfCats() {
        return wgtEachCat.length;
    }

    public double get(int iCat) {
        return wgtEachCat[iCat];
    }

    /**
     * Hash and equality depend only on the totals array, so two stats with equal totals but
     * different merge counts are equal and hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Arrays.hashCode(wgtEachCat);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CatUniStat other = (CatUniStat) obj;
        if (!Arrays.equals(wgtEachCat, other.wgtEachCat))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "CatUniStat [wgtEachCat=" + Arrays.toString(wgtEachCat) + "]";
    }

    @Override
    public CatUniStat clone() {
        CatUniStat result = null;
        try {
            result = (CatUniStat) super.clone();
            // The array is copied so that the clone's totals change independently of this
            // instance's totals.
            result.wgtEachCat = wgtEachCat.clone();
        } catch (CloneNotSupportedException e) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        return  result;
    }

    private void updateWgtEachCat(int iCat, double wgt) {
        if (iCat >= wgtEachCat.length) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        
        wgtEachCat[iCat] += wgt;
    }

}
