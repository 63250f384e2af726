/*
 * Holds the metadata of one scoring result variable: its result kind, the target it refers to, an
 * optional predicted category, display fields such as name, label, storage and measure level, and
 * extra fields used by later scoring steps. Objects are filled through constructors and setters,
 * written to a binary stream by writeObject and rebuilt in place by readObject, which must read
 * the fields in exactly the order they were written. clone gives a shallow copy, so referenced
 * values such as the category and the target statistics are shared with the original.
 */
package com.qualara.ac.acmetadata.score;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Describes scoring result variable.
 */

public class ScoreResultDescriptor implements ACSerializable, Cloneable {
  /**
   * Starts as Unknown so that a descriptor built with the no-argument constructor still holds a
   * non-null result type, which writeObject turns into text with toString.
   */
  protected ScoreResultType resultType = ScoreResultType.Unknown;
  protected ScoreRuleFeatureType ruleType;
  protected String target; //name of the target variable
  protected VariableStorage targetStorage; //storage of the target variable
  protected DataVal category; //predicted category for prediction or probability families
  protected String group; //name of the group if ScoreResultType is Group
  protected String tag;
  protected String extendedType;
  /**
   * Defaults to -1, which is outside any real column number; it is written as a raw int, so -1
   * round-trips unchanged.
   */
  protected int index = -1; // column number in table representation
  protected int predictorNo; // predictor number in model

  /*Javabean modelData fields */
  protected String name;
  protected String label;
  protected VariableStorage storage = VariableStorage.Unknown;
  protected MeasureLevel measureLevel = MeasureLevel.Unknown;
  
  /*Additional fields*/
  protected String derivedField; // field derived from target
  /**
   * Not part of the serialized form, so readObject leaves it as it was before the read, which is
   * null on a fresh instance.
   */
  protected ScoreTargetStats targetStats;
  
  /**
   * Like rank below, this flag is neither written by writeObject nor shown by toString, so it is
   * carried only in memory and through clone.
   */
  protected boolean isFinalResult = true;
  protected int rank = 1;

  public ScoreResultDescriptor() {

  }

  public ScoreResultDescriptor( ScoreResultType resultType ) {
    // Chains through the three- and four-argument constructors, passing null for target, target
    // storage and category.
    this( resultType, null, null );
  }

  public ScoreResultDescriptor( ScoreResultType resultType, String target, VariableStorage targetStorage ) {
    this( resultType, target, targetStorage, null );
  }

  /**
   * Fills only the target-side fields; name and label stay null, while storage and measure level
   * keep Unknown.
   */
  public ScoreResultDescriptor( ScoreResultType resultType, String target, VariableStorage targetStorage, DataVal category ) {
    this.resultType = resultType;
    this.target = target;
    this.targetStorage = targetStorage;
    this.category = category;
  }

  /**
   * Fills the Javabean fields instead; target, targetStorage and category stay null, and index
   * stays -1.
   */
  public ScoreResultDescriptor( ScoreResultType resultType, String name, String label, VariableStorage storage,
      MeasureLevel mLevel ) {
    this.resultType = resultType;
    this.name = name;
    this.label = label;
    this.storage = storage;
    this.measureLevel = mLevel;
  }

  public ScoreResultType getResultType() {
    return resultType;
  }

  public ScoreRuleFeatureType getRuleFeature() {
    return ruleType;
  }

  public void setRuleFeature( ScoreRuleFeatureType type ) {
    this.ruleType = type;
  }

  public String getTarget() {
    return target;
  }

  public void setTarget( String target ) {
    this.target = target;
  }

  public VariableStorage getTargetStorage() {
    return targetStorage;
  }

  public void setTargetStorage( VariableStorage targetStorage ) {
    this.targetStorage = targetStorage;
  }

  public DataVal getCategory() {
    return category;
  }

  public void setCategory( DataVal val ) {
    this.category = val;
  }

  public String getGroup() {
    return group;
  }

  public void setGroup( String group ) {
    this.group = group;
  }

  /**
   * Tag is an "extra" identifier of the result
   * 
   * @return tag or null if none
   */
  public String getTag() {
    return tag;
  }

  public void setTag( String tag ) {
    this.tag = tag;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex( int index ) {
    this.index = index;
  }

  public String getExtendedType() {
    return extendedType;
  }

  public void setExtendedType( String extendedType ) {
    this.extendedType = extendedType;
  }

  public String getName() {
    return name;
  }

  public void setName( String name ) {
    this.name = name;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel( String label ) {
    this.label = label;
  }

  public VariableStorage getStorage() {
    return storage;
  }

  public void setStorage( VariableStorage storage ) {
    this.storage = storage;
  }

  public MeasureLevel getMearureLevel() {
    return measureLevel;
  }

  public void setMearureLevel( MeasureLevel mearureLevel ) {
    this.measureLevel = mearureLevel;
  }

  /**
   * The write order here is the stream format and must match readObject step for step; adding a
   * field means adding it at the same position on both sides.
   */
  @Override
  public void writeObject( DataOutput dataOutput ) throws IOException {
    ACSerializationUtils.writeString( this.resultType.toString(), dataOutput );
    // Each nullable enum is written as an existence flag followed, only when the flag is true, by
    // the enum's string form; the same label is passed on the matching read.
    ACSerializationUtils.writeObjectExistFlag( "ruleType", ruleType != null, dataOutput );
    if ( ruleType != null ) {
      ACSerializationUtils.writeString( this.ruleType.toString(), dataOutput );
    }
    ACSerializationUtils.writeString( this.target, dataOutput );
    ACSerializationUtils.writeObjectExistFlag( "targetStorage", targetStorage != null, dataOutput );
    if ( targetStorage != null ) {
      ACSerializationUtils.writeString( this.targetStorage.toString(), dataOutput );
    }
    // Plain strings and the DataVal are handed to ACSerializationUtils as they are, so their null
    // handling is left to that utility.
    ACSerializationUtils.writeDataVal( category, dataOutput );
    ACSerializationUtils.writeString( group, dataOutput );
    ACSerializationUtils.writeString( tag, dataOutput );
    ACSerializationUtils.writeString( extendedType, dataOutput );
    dataOutput.writeInt( index );
    dataOutput.writeInt( predictorNo );
    ACSerializationUtils.writeString( name, dataOutput );
    ACSerializationUtils.writeString( label, dataOutput );
    ACSerializationUtils.writeObjectExistFlag( "storage", storage != null, dataOutput );
    if ( storage != null ) {
      ACSerializationUtils.writeString( this.storage.toString(), dataOutput );
    }
    ACSerializationUtils.writeObjectExistFlag( "mearureLevel", measureLevel != null, dataOutput );
    if ( measureLevel != null ) {
      ACSerializationUtils.writeString( this.measureLevel.toString(), dataOutput );
    }
    ACSerializationUtils.writeString( derivedField, dataOutput );
  }

  @Override
  public Object readObject( DataInput dataInput ) throws IOException {
    // Each enum is rebuilt through its fromString from the text toString wrote, so the two must
    // stay inverse for every constant.
    this.resultType = ScoreResultType.fromString( ACSerializationUtils.readString( dataInput ) );
    // Cleared first so that, when the flag is absent, a reused descriptor does not keep the value
    // from an earlier read.
    ruleType = null;
    if ( ACSerializationUtils.readObjectExistFlag( "ruleType", dataInput ) ) {
      this.ruleType = ScoreRuleFeatureType.fromString( ACSerializationUtils.readString( dataInput ) );
    }
    this.target = ACSerializationUtils.readString( dataInput );
    targetStorage = null;
    if ( ACSerializationUtils.readObjectExistFlag( "targetStorage", dataInput ) ) {
      this.targetStorage = VariableStorage.fromString( ACSerializationUtils.readString( dataInput ) );
    }
    category = ACSerializationUtils.readDataVal( dataInput );
    group = ACSerializationUtils.readString( dataInput );
    tag = ACSerializationUtils.readString( dataInput );
    extendedType = ACSerializationUtils.readString( dataInput );
    index = dataInput.readInt();
    predictorNo = dataInput.readInt();
    name = ACSerializationUtils.readString( dataInput );
    label = ACSerializationUtils.readString( dataInput );
    // Same reset-then-read pattern as ruleType and targetStorage; if the reset were removed, a
    // false flag would leave a stale storage behind.
    storage = null;
    if ( ACSerializationUtils.readObjectExistFlag( "storage", dataInput ) ) {
      this.storage = VariableStorage.fromString( ACSerializationUtils.readString( dataInput ) );
    }
    measureLevel = null;
    if ( ACSerializationUtils.readObjectExistFlag( "mearureLevel", dataInput ) ) {
      this.measureLevel = MeasureLevel.fromString( ACSerializationUtils.readString( dataInput ) );
    }
    derivedField = ACSerializationUtils.readString( dataInput );
    // Returns this same instance, filled in place; targetStats, isFinalResult and rank are not
    // touched by the read.
    return this;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies every field by reference, so the clone and the original share the same
    // category and targetStats objects.
    ScoreResultDescriptor result = (ScoreResultDescriptor) super.clone();
    return result;
  }

  @Override
  public String toString() {
    return "ScoreResultDescriptor [resultType=" + resultType + ", ruleType=" + ruleType + ", target=" + target
        + ", targetStorage=" + targetStorage + ", category=" + category + ", group=" + group + ", tag=" + tag
        + ", extendedType=" + extendedType + ", index=" + index + ", predictorNo=" + predictorNo + ", name=" + name
        + ", label=" + label + ", storage=" + storage + ", measureLevel=" + measureLevel + "]";
  }

  public int getPredictorNo() {
    return predictorNo;
  }

  public void setPredictorNo( int predictorNo ) {
    this.predictorNo = predictorNo;
  }

  public String getDerivedField() {
    return derivedField;
  }

  public void setDerivedField( String derivedField ) {
    this.derivedField = derivedField;
  }

  public ScoreTargetStats getTargetStats() {
    return targetStats;
  }

  public void setTargetStats( ScoreTargetStats targetStats ) {
    this.targetStats = targetStats;
  }

  public boolean isFinalResult() {
    return isFinalResult;
  }

  public void setFinalResult( boolean isFinalResult ) {
    this.isFinalResult = isFinalResult;
  }

  public int getRank() {
    return rank;
  }

  public void setRank( int rank ) {
    this.rank = rank;
  }

}
