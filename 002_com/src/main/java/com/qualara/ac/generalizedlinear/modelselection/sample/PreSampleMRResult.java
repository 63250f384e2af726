/*
 * Accumulates a pre-sampling pass over the records. Each map-side instance walks its filtered
 * record channel and counts records. For a flag, nominal or ordinal target it also feeds each
 * target value, with its frequency weight, into a TargetDistCount. Partial results travel through
 * writeObject and readObject and are combined with merge, which adds counts and tallies merged
 * parts in nMerged. The constructor taking settings and a VarList must be used before
 * processRecordChannel, since the record indexes come from it.
 */
package com.qualara.ac.generalizedlinear.modelselection.sample;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.generalizedlinear.base.GLEFilterRecordIterator;
import com.qualara.ac.generalizedlinear.modelpreparation.TargetDistCount;
import com.qualara.ac.generalizedlinear.modelselection.base.ModelSelectMRResult;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PreSampleMRResult implements ModelSelectMRResult {
  private static final long serialVersionUID = -4678793399047646929L;

  /**
   * Stays null for continuous targets; writing, updating and merging all check for null, so only
   * categorical targets get a distribution.
   */
  private TargetDistCount targetDistCount = null;

  private int frqWgtInd = -1;
  private int targetInd;

  private int nMerged = 1;

  private GLESettings settings = null;
  private VarList varList = null;

  private double caseCount = 0.0;
  
  public PreSampleMRResult() {
  }
  
  public PreSampleMRResult(GLESettings settings, VarList varList) {
    this.settings = settings;
    this.varList = varList;

    frqWgtInd = settings.getFrequencyWeightVar();
    targetInd = settings.getDependent();

    if (varList.getTarget().getMeasureLevel().equals(MeasureLevel.Flag)
        || varList.getTarget().getMeasureLevel().equals(MeasureLevel.Nominal)
        || varList.getTarget().getMeasureLevel().equals(MeasureLevel.Ordinal)) {
      targetDistCount = new TargetDistCount(settings, varList);
    }

  }
  
  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    // The wire format is a presence flag, the TargetDistCount when present, then the case count.
    // Settings, indexes and nMerged are not read and keep their defaults.
    boolean hasTargetDistCount = dataInput.readBoolean();
    if(hasTargetDistCount) {
      this.targetDistCount = new TargetDistCount();
      this.targetDistCount.readObject(dataInput);      
    }
    
    this.caseCount = dataInput.readDouble();
    return this;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    if(this.targetDistCount == null) {
      dataOutput.writeBoolean(false);
    } else {
      dataOutput.writeBoolean(true);
      this.targetDistCount.writeObject(dataOutput);
    }
    
    dataOutput.writeDouble(this.caseCount);
  }

  @Override
  public void processRecordChannel(RecordChannel recordChannel) {
    FilterRecordIterator filterRecordIterator = new GLEFilterRecordIterator(recordChannel.getRecordIterator(), varList, settings);      
    updateForIterator(filterRecordIterator);
  }
  
  private void updateForIterator(Traversable<double[]> iter) {

    while (iter.hasNext()) {

      double[] record = iter.next();

      double y = record[targetInd];
      double frq = 1.0;

      if (frqWgtInd != -1) {
        frq = record[frqWgtInd];
      }

      if (targetDistCount != null) {
        targetDistCount.update(y, frq);
      }

      // Counts one per record whatever its frequency weight: three records weighted 2, 5 and 1
      // give caseCount 3, while the distribution receives weights 2, 5 and 1.
      caseCount ++;
    }
  }

  @Override
  public int getNMerged() {
    return nMerged;
  }

  @Override
  public void merge(ModelSelectMRResult result) {
    // Throws ClassCastException for any other result type. If this instance has no distribution,
    // the other one's is ignored and only the case counts add.
    PreSampleMRResult obj = (PreSampleMRResult)result;
    
    if (this.targetDistCount != null) {
      this.targetDistCount.merge(obj.getTargetDistCount());
    }

    this.caseCount += obj.getCaseCount();

    this.nMerged++;
  }

  public TargetDistCount getTargetDistCount() {
    return targetDistCount;
  }

  public double getCaseCount() {
    return caseCount;
  }
}
