package com.qualara.ac.generalizedlinear.modelselection.sample;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.generalizedlinear.base.GLEDataRelatedWarningType;
import com.qualara.ac.generalizedlinear.base.GLEFilterRecordIterator;
import com.qualara.ac.generalizedlinear.modelpreparation.TargetDistCount;
import com.qualara.ac.generalizedlinear.modelselection.base.ModelSelectMRResult;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashSet;

/**
 * Holds the result of the Pre-Sample map/reduce phase.
 *
 */
public class PreSampleMRResult implements ModelSelectMRResult {

  private static final long serialVersionUID = -4678793399047646929L;
  private TargetDistCount targetDistCount = null;
  private int             frqWgtInd = -1;
  private int             targetInd;
  private int             nMerged = 1;
  private GLESettings     settings = null;
  private VarList         varList = null;
  private double          caseCount = 0;
  private HashSet<GLEDataRelatedWarningType> warnings = null;

  /**
   * Constructs a new PreSampleMRResult object passing in the GLESettings and VarList objects.
   * @param settings  A GLESettings object.
   * @param varList   A VarList object.
   */
  public PreSampleMRResult(GLESettings settings, VarList varList) {
    this.settings  = settings;
    this.varList   = varList;
    this.frqWgtInd = settings.getFrequencyWeightVar();
    this.targetInd = settings.getDependent();

    // Only some target types need to be accumulated.
    if ( varList.getTarget().getMeasureLevel().equals(MeasureLevel.Flag)
         || varList.getTarget().getMeasureLevel().equals(MeasureLevel.Nominal)
         || varList.getTarget().getMeasureLevel().equals(MeasureLevel.Ordinal) ) {
      targetDistCount = new TargetDistCount(settings, varList);
    }

    warnings = new HashSet<GLEDataRelatedWarningType>();
  }

  /**
   * Constructs a new PreSampleMRResult object, to be filled by deserialization.
   */
  public PreSampleMRResult() {
    // Nothing to do
  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    // The flag written first says whether a target distribution follows; it must be read before
    // the case count to keep the stream order that writeObject produces.
    boolean isTarget = dataInput.readBoolean();
    if (isTarget) {
      targetDistCount = new TargetDistCount();
      targetDistCount.readObject(dataInput);
    }
    caseCount = dataInput.readDouble();
    // Replaces any existing set so a reused object does not carry warnings from an earlier read.
    warnings = new HashSet<GLEDataRelatedWarningType>();
    int warningSize = dataInput.readInt();
    for (int iter = 0; iter < warningSize; iter++) {
      warnings.add(GLEDataRelatedWarningType.fromString(ACSerializationUtils.readString(dataInput)));
    }
    return this;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    // Non-categorical targets have no distribution, so only a false flag is written and readObject
    // skips the distribution.
    if(targetDistCount == null){
      dataOutput.writeBoolean(false);
    } else {
    dataOutput.writeBoolean(true);
    targetDistCount.writeObject(dataOutput);
    }
    dataOutput.writeDouble( caseCount );
    // Warnings are written as a count followed by their string forms, which readObject maps back
    // with fromString.
    dataOutput.writeInt ( warnings.size() );
    for(GLEDataRelatedWarningType e:warnings){
      ACSerializationUtils.writeString(e.toString(), dataOutput);
    }
  }

  @Override
  public void processRecordChannel(RecordChannel recordChannel) {
    // The filter iterator drops records per the settings and collects data warnings, which are
    // copied in once the records have been read.
    FilterRecordIterator filterRecordIterator = new GLEFilterRecordIterator(recordChannel.getRecordIterator(), varList, settings);
    updateForIterator(filterRecordIterator);
    // Replaces the warning set from the constructor rather than merging into it, so earlier
    // warnings are lost if this runs twice.
    setWarnings(((GLEFilterRecordIterator)filterRecordIterator).getWarnings());
  }

  // Accumulates the target distribution and the case count over all records of the iterator.
  private void updateForIterator(Traversable<double[]> iter) {
    while ( iter.hasNext() ) {
      double[] record = iter.next();
      double y   = record[targetInd];
      double frq = 1d;

      // A negative index, such as the -1 default, means "no weight"; each case then counts
      // with frequency 1.
      if ( frqWgtInd >= 0 ) {
        frq = record[frqWgtInd];
      }

      if ( targetDistCount != null ) {
        targetDistCount.update(y, frq);
      }
      // Counts records, not weighted frequency: three records with weight 5 give a case count of
      // 3.
      caseCount++;
    }
  }

  @Override
  public int getNMerged() {
    return nMerged;
  }

  @Override
  public void merge(ModelSelectMRResult result) {
    PreSampleMRResult obj = (PreSampleMRResult) result;

    // Only this side's distribution is checked; both results come from the same target, so both
    // are expected to have one or neither.
    if ( targetDistCount != null) {
      this.targetDistCount.merge(obj.getTargetDistCount());
    }
    this.caseCount += obj.getCaseCount();
    for(GLEDataRelatedWarningType e:obj.getWarnings())
      this.warnings.add(e);


    // Each merge adds one, so after merging two fresh results into a third, nMerged is 3.
    nMerged++;
  }

  /**
   * @return The accumulated target distribution counts or null if the target is not Flag, Ordinal or Nominal.
   */
  public TargetDistCount getTargetDistCount() {
    return targetDistCount;
  }

  /**
   * @return The accumulated case count.
   */
  public double getCaseCount() {
    return caseCount;
  }

  /**
   * Sets a HashSet of GLEDataRelatedWarningType enums reported as the iterator was processed. This should be the set
   * of warnings returned by calling getWarnings() on the GLEFilterRecordIterator object.
   * @param warnings
   */
  public void setWarnings(HashSet<GLEDataRelatedWarningType> warnings) {
    this.warnings = warnings;
  }

  /** @return The warnings accumulated during processing of the iterator.
   *  This holds just the warnings.
   */
  public HashSet<GLEDataRelatedWarningType> getWarnings()
  {
    return this.warnings;
  }
}
