/*
 * Carries the counting pass's totals between mapper, reducer and finalizer: the weighted
 * transaction count, excluded and valid case counts, the item frequency array and the exclude
 * pairs. writeObject and readObject must keep the same field order. merge adds another result's
 * counts into this one.
 */
package com.qualara.ac.association.pfp;

import com.qualara.ac.association.fpgrowth.FrequencyArray;
import com.qualara.ac.association.util.Utils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;

public class FPCountingResult extends MergeableResult {
  private static final long serialVersionUID = 1L;
  private FrequencyArray frequencyTable = null;

  private long transCount = 0L;
  /**
   * Sum of the absolute negative weights of excluded records.
   */
  private int excludedW = 0;
  /**
   * Number of excluded records.
   */
  private int excludedUW = 0;
  private int validCases = 0;

  private Map<Integer, Integer> excludePairs;

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    super.writeObject(dataOutput);
    dataOutput.writeLong(transCount);
    dataOutput.writeInt(excludedW);
    dataOutput.writeInt(excludedUW);
    dataOutput.writeInt(validCases);
    // setFList must have been called before writing, since the array is written through.
    frequencyTable.writeObject(dataOutput);
    
    // write excludePairs
    Utils.writeIIMap(excludePairs, dataOutput);
  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    super.readObject(dataInput);
    // Fields are read in exactly the order writeObject wrote them, after the superclass's data.
    transCount = dataInput.readLong();
    excludedW = dataInput.readInt();
    excludedUW = dataInput.readInt();
    validCases = dataInput.readInt();
    // A fresh array is built on each read, replacing any earlier one.
    frequencyTable = new FrequencyArray();
    frequencyTable.readObject(dataInput);

    // read excludePairs
    excludePairs = Utils.readIIMap(dataInput);
    return this;
  }


  @Override
  public void merge(MergeableResult other) {
    // Counts are summed and this result's frequency array is merged in place, so the accumulator
    // changes while the argument is only read.
    FPCountingResult res = (FPCountingResult) other;

    transCount += res.getTransCount();
    validCases += res.getValidCases();
    excludedUW += res.getExcludedUW();
    excludedW += res.getExcludedW();
    frequencyTable.merge(res.getFList());
    excludePairs = Utils.mergeIIMap(excludePairs, res.excludePairs);
  }

  @Override
  public int getNMerged() {
    return 0;
  }

  public long getTransCount() {
    return transCount;
  }
  
  public void setTransCount(int transCount) {
    this.transCount = transCount;
  }

  public int getExcludedW() {
    return excludedW;
  }
  
  public void setExcludedW(int excludedW) {
    this.excludedW = excludedW;
  }
  
  public int getExcludedUW() {
    return excludedUW;
  }
  
  public void setExcludedUW(int excludedUW) {
    this.excludedUW = excludedUW;
  }
  
  public int getValidCases() {
    return validCases;
  }

  
  public void setValidCases(int validCases) {
    this.validCases = validCases;
  }

  public FrequencyArray getFList() {
    return frequencyTable;
  }

  public void setFList(FrequencyArray frequencyTable) {
    this.frequencyTable = frequencyTable;
  }

  public Map<Integer, Integer> getExcludePairs() {
    return excludePairs;
  }

  public void setExcludePairs(Map<Integer, Integer> excludePairs) {
    this.excludePairs = excludePairs;
  }

  @Override
  public String toString() {
    String result =
        "FPCountingResult: " + " N transactions=" + transCount
            + ", valid cases=" + validCases + ", excludedW=" + excludedW
            + "\nSet list: ";

    return result;
  }

}
