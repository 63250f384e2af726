/*
 * Accumulates statistics for a batch of records over a fixed variable layout, with continuous
 * variables first and categorical ones after. It keeps a case count, per-variable non-missing
 * counts, sums and squared sums for continuous variables, and per-category counts packed into nb.
 * setValue loads one record or copies another entry, merge folds in another entry, and center
 * turns the totals into a single representative case. All of these assume entries built from the
 * same index arrays. zta is a cached value that reset, setValue(record), merge and center clear to
 * NaN, and it is not serialized.
 */
package com.qualara.ac.cme.base;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * CF Entry for merging record batches
 *
 */
public class CFEntry implements Cloneable, ACSerializable, Mergeable<CFEntry> {
  protected long nCases;
  /**
   * Continuous variables come first, so categorical variable i is at index contVarIndex.length +
   * i.
   */
  protected long[] nonMissing;
  protected double[] sums;
  protected double[] sumSquareds;
  /**
   * Category counts for all categorical variables, stored back to back; block i spans from
   * catVarCntIndex[i-1] (or 0 for the first block) up to catVarCntIndex[i].
   */
  protected double[] nb;
  private double zta = Double.NaN;
  
  public CFEntry() {}

  /**
   * catVarCntIndex holds cumulative end offsets, so variables with 3 and 2 categories give {3, 5}
   * and an nb of length 5; the arrays for an empty variable group stay null.
   */
  public CFEntry(int[] contVarIndex, int[] catVarIndex, int[] catVarCntIndex) {
    int n = contVarIndex.length + catVarIndex.length;
    nonMissing = new long[n];
    n = contVarIndex.length;
    if (n >0) {      
      sums = new double[n];
      sumSquareds = new double[n];
    }
    n = catVarIndex.length;
    if (n > 0) {
      nb = new double[catVarCntIndex[catVarCntIndex.length - 1]];
    }
  }

  /**
   * setValue - overloaded for double array and CFEntry; sets this entry
   * from a single record.
   */
  public void setValue(double[] record, int[] contVarIndex, int[] catVarIndex, int[] catVarCntIndex) {
    for (int i = 0; i < contVarIndex.length; i++) {
      double v = record[contVarIndex[i]];
      // A missing value stores zeros instead of leaving earlier values in place.
      if (MissingValue.isMissing(v)) {
        nonMissing[i] = 0;
        sums[i] = 0.0;
        sumSquareds[i] = 0.0;
      } else {
        nonMissing[i] = 1;
        sums[i] = v;
        sumSquareds[i] = v*v;
      }
    }

    int start = 0, end = 0;
    for (int i = 0; i < catVarIndex.length; i++) {
      double v = record[catVarIndex[i]];
      boolean missing = MissingValue.isMissing(v);
      nonMissing[i + contVarIndex.length] = missing ? 0 : 1;
      start = i > 0 ? catVarCntIndex[i - 1] : 0;
      end = catVarCntIndex[i];
      // The value is the category's position within its block, so v = 1 in block [3, 5) sets only
      // nb[4]; a missing or out-of-range value leaves the whole block at zero.
      for (int j = start; j < end; j++) {
        nb[j] = (missing || j - start != (int) v) ? 0 : 1;
      }
    }

    nCases = 1;
    zta = Double.NaN;
  }

  /**
   * Copies into this entry's own arrays using their lengths, so both entries need the same layout.
   */
  public void setValue(CFEntry entry) {
    nCases = entry.nCases;
    System.arraycopy(entry.nonMissing, 0, nonMissing, 0, nonMissing.length);
    if (sums != null) {
      System.arraycopy(entry.sums, 0, sums, 0, sums.length);
      System.arraycopy(entry.sumSquareds, 0, sumSquareds, 0, sumSquareds.length);
    }
    if (nb != null) {
      System.arraycopy(entry.nb, 0, nb, 0, nb.length);
    }
    zta = entry.zta;
  }

  public long getN() {
    return nCases;
  }
  
  public boolean isEmpty() {
    return nCases == 0;
  }

  public long[] getNonMissing() {
    return nonMissing;
  }
  
  public double[] getSums() {
    return sums;
  }
  
  public double[] getSumSquareds() {
    return sumSquareds;
  }
  
  public double[] getNB() {
    return nb;
  }

  public double getZta() {
    return zta;
  }

  public void setZta(double zta) {
    this.zta = zta;
  }

  public void reset() {
    nCases = 0;
    if (nonMissing != null) {
      Arrays.fill(nonMissing, 0);
    }
    if (sums != null) {
      Arrays.fill(sums, 0.0);
    }
    if (sumSquareds != null) {
      Arrays.fill(sumSquareds, 0.0);
    }
    if (nb != null) {
      Arrays.fill(nb, 0.0);
    }
    zta = Double.NaN;
  }

  public CFEntry center(int[] catVarCntIndex)
  {
    CFEntry result = clone();
    result.zta = Double.NaN;
    result.nCases = 1;
    
    for(int i = 0; i < nonMissing.length; i++) {
      result.nonMissing[i] = (nonMissing[i] > 0) ? 1 : 0;
    }
    
    if (sums != null) {
      for(int i = 0; i < sums.length; i++) {
        // Mean of each continuous variable, or 0 if it was never observed; the squared mean
        // replaces the sum of squares.
        result.sums[i] = (0 != nonMissing[i]) ? (sums[i] / nonMissing[i]) : 0;
        result.sumSquareds[i] = result.sums[i] * result.sums[i];
      }
    }
    
    if(catVarCntIndex != null && nb != null) {
      Arrays.fill(result.nb, 0.0);
      int start = 0, end = 0;
      int mod = -1; double modN = 0;
      
      // Marks the category with the highest count in each block. The strict comparison keeps the
      // first of tied counts, so {2, 5, 5} marks the second, and an all-zero block stays zero.
      for (int i =0; i < catVarCntIndex.length; i++) {
        start = i>0 ? catVarCntIndex[i-1] : 0;
        end = catVarCntIndex[i];
        mod = -1; modN = 0;
        
        for (int j = start; j <end; j++) {
          if (nb[j] > modN) {
            modN = nb[j]; mod = j;
          }
        }
        if (mod >= 0) {
          result.nb[mod] = 1;
        }
      }
    }

    return result;
  }

  @Override
  public int getNMerged() {
    return 0;
  }

  @Override
  public void merge(CFEntry objToMerge) {
    // Arrays absent from the other entry are skipped, and zta is cleared because the totals
    // changed.
    nCases += objToMerge.nCases;
    if (objToMerge.nonMissing != null) {
      ArrayUtils.merge(nonMissing, objToMerge.nonMissing);
    }
    if (objToMerge.sums != null) {
      ArrayUtils.merge(sums, objToMerge.sums);
    }
    if (objToMerge.sumSquareds != null) {
      ArrayUtils.merge(sumSquareds, objToMerge.sumSquareds);
    }
    if (objToMerge.nb != null) {
      ArrayUtils.merge(nb, objToMerge.nb);
    }
    zta = Double.NaN;
  }

  @Override
  public CFEntry clone() {
    try {
      // Cloneable is implemented, so this call does not throw; the shallow copy's array references
      // are then replaced by copies, so center can edit the result freely.
      CFEntry result = (CFEntry) super.clone();
      if (nonMissing != null) {
        result.nonMissing = nonMissing.clone();
      }
      if (sums != null) {
        result.sums = sums.clone();
      }
      if (sumSquareds != null) {
        result.sumSquareds = sumSquareds.clone();
      }
      if (nb != null) {
        result.nb = nb.clone();
      }
      return result;
    } catch (CloneNotSupportedException e) {
    }
    return null;
  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    // Field order must match writeObject; zta is not read, so it keeps this instance's previous
    // value.
    nCases = dataInput.readLong();
    nonMissing = ACSerializationUtils.readLongArray(dataInput);
    sums = ACSerializationUtils.readDoubleArray(dataInput);
    sumSquareds = ACSerializationUtils.readDoubleArray(dataInput);
    nb = ACSerializationUtils.readDoubleArray(dataInput);
    return this;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    dataOutput.writeLong(nCases);
    ACSerializationUtils.writeLongArray(nonMissing, dataOutput);
    ACSerializationUtils.writeDoubleArray(sums, dataOutput);
    ACSerializationUtils.writeDoubleArray(sumSquareds, dataOutput);
    ACSerializationUtils.writeDoubleArray(nb, dataOutput);
  }

  @Override
  public String toString() {
    return "CFEntry [nCases=" + nCases + ", nonMissing=" + Arrays.toString(nonMissing) + ", sums="
        + Arrays.toString(sums) + ", sumSquareds=" + Arrays.toString(sumSquareds) + ", nb="
        + Arrays.toString(nb) + ", zta=" + zta + "]";
  }

}
