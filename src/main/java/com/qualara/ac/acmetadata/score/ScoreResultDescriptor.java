/*
 * Describes one output column of a scoring result: its kind, the target and category it belongs
 * to, and the name, label, storage and measure level of the value it produces. Callers fill it
 * through constructors and setters. writeObject then streams it, and readObject refills an
 * instance from the same stream. The two methods must keep the same field order, because the
 * stream carries no field names apart from the existence flags. clone gives a shallow copy.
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

public class ScoreResultDescriptor implements ACSerializable, Cloneable
{
	/**
	 * Starts as Unknown, so a descriptor from the no-argument constructor still has a result type
	 * that writeObject can turn into text.
	 */
	protected ScoreResultType resultType = ScoreResultType.Unknown;
	protected ScoreRuleFeatureType ruleType;
	protected String target;
	protected VariableStorage targetStorage;
	protected DataVal category;
	protected String group;
	protected String tag;
	protected String extendedType;
	/**
	 * -1 is the value kept when no index is set. It is written and read as a plain int.
	 */
	protected int index = -1;
	protected int predictorNo;
	protected String name;
	protected String label;
	/**
	 * Storage and measure level start as Unknown rather than null. The five-argument constructor
	 * overwrites both; the other constructors keep these defaults.
	 */
	protected VariableStorage storage = VariableStorage.Unknown;
	protected MeasureLevel measureLevel = MeasureLevel.Unknown;
	protected String derivedField;
	/**
	 * The statistics of the target that post-process the predicted value, or null.
	 */
	protected ScoreTargetStats targetStats;
	
	public ScoreResultDescriptor() {
	}
	
	public ScoreResultDescriptor(ScoreResultType resultType) {
		this(resultType, null, null);
	}
	/**
	 * Leaves category null. The four-argument form below sets all four target-side fields.
	 */
	public ScoreResultDescriptor(ScoreResultType resultType, String target, VariableStorage targetStorage) {
		this(resultType, target, targetStorage, null);
	}
	public ScoreResultDescriptor(ScoreResultType resultType, String target, VariableStorage targetStorage, DataVal category) {
		this.resultType = resultType;
		this.target = target;
		this.targetStorage = targetStorage;
		this.category = category;
	}
	/**
	 * Fills the value-side fields instead of the target-side ones, so target, targetStorage and
	 * category stay null.
	 */
	public ScoreResultDescriptor(ScoreResultType resultType, String name, String label, VariableStorage storage, MeasureLevel mLevel) {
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
	public void setRuleFeature(ScoreRuleFeatureType type) {
		ruleType = type;
	}
	public String getTarget() {
		return target;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public VariableStorage getTargetStorage() {
		return targetStorage;
	}
	public void setTargetStorage(VariableStorage targetStorage) {
		this.targetStorage = targetStorage;
	}
	
	public DataVal getCategory() {
		return category;
	}
	public void setCategory(DataVal val) {
		category = val;
	}
	public String getGroup() {
		return group;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public String getExtendedType() {
		return extendedType;
	}
	public void setExtendedType(String extendedType) {
		this.extendedType = extendedType;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public VariableStorage getStorage() {
		return storage;
	}
	public void setStorage(VariableStorage storage) {
		this.storage = storage;
	}
	public MeasureLevel getMearureLevel() {
		return measureLevel;
	}
	public void setMearureLevel(MeasureLevel mearureLevel) {
		this.measureLevel = mearureLevel;
	}
	/**
	 * Enum-valued fields that may be null are preceded by an existence flag and are written as
	 * their toString text only when present. Strings and the category go through the helper
	 * methods directly. targetStats is not written.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException
	{
		ACSerializationUtils.writeString(resultType.toString(), dataOutput);
		ACSerializationUtils.writeObjectExistFlag("ruleType", ruleType != null, dataOutput);
		if(ruleType != null)
			ACSerializationUtils.writeString(ruleType.toString(), dataOutput);
		ACSerializationUtils.writeString(target, dataOutput);
		ACSerializationUtils.writeObjectExistFlag("targetStorage", targetStorage != null, dataOutput);
		if(targetStorage != null)
			ACSerializationUtils.writeString(targetStorage.toString(), dataOutput);
		ACSerializationUtils.writeDataVal(category, dataOutput);
		ACSerializationUtils.writeString(group, dataOutput);
		ACSerializationUtils.writeString(tag, dataOutput);
		ACSerializationUtils.writeString(extendedType, dataOutput);
		// index and predictorNo are the only raw ints, placed between extendedType and name.
		// readObject reads them at the same spot.
		dataOutput.writeInt(index);
		dataOutput.writeInt(predictorNo);
		ACSerializationUtils.writeString(name, dataOutput);
		ACSerializationUtils.writeString(label, dataOutput);
		ACSerializationUtils.writeObjectExistFlag("storage", storage != null, dataOutput);
		if(storage != null)
			ACSerializationUtils.writeString(storage.toString(), dataOutput);
		ACSerializationUtils.writeObjectExistFlag("mearureLevel", measureLevel != null, dataOutput);
		if(measureLevel != null)
			ACSerializationUtils.writeString(measureLevel.toString(), dataOutput);
		ACSerializationUtils.writeString(derivedField, dataOutput);
	}

	/**
	 * Reads fields in the exact order writeObject wrote them and returns this instance. Each
	 * flagged field is first set to null, so that a reused instance does not keep its old value
	 * when the flag is absent. Enum texts are turned back through each type's fromString, so for
	 * the result type an unrecognised string becomes Unknown. targetStats is left as it was.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException
	{
		resultType = ScoreResultType.fromString(ACSerializationUtils.readString(dataInput));
		ruleType = null;
		if(ACSerializationUtils.readObjectExistFlag("ruleType", dataInput))
			ruleType = ScoreRuleFeatureType.fromString(ACSerializationUtils.readString(dataInput));
		target = ACSerializationUtils.readString(dataInput);
		targetStorage = null;
		if(ACSerializationUtils.readObjectExistFlag("targetStorage", dataInput))
			targetStorage = VariableStorage.fromString(ACSerializationUtils.readString(dataInput));
		category = ACSerializationUtils.readDataVal(dataInput);
		group = ACSerializationUtils.readString(dataInput);
		tag = ACSerializationUtils.readString(dataInput);
		extendedType = ACSerializationUtils.readString(dataInput);
		index = dataInput.readInt();
		predictorNo = dataInput.readInt();
		name = ACSerializationUtils.readString(dataInput);
		label = ACSerializationUtils.readString(dataInput);
		storage = null;
		if(ACSerializationUtils.readObjectExistFlag("storage", dataInput))
			storage = VariableStorage.fromString(ACSerializationUtils.readString(dataInput));
		measureLevel = null;
		if(ACSerializationUtils.readObjectExistFlag("mearureLevel", dataInput))
			measureLevel = MeasureLevel.fromString(ACSerializationUtils.readString(dataInput));
		derivedField = ACSerializationUtils.readString(dataInput);
		return this;
	}
	/**
	 * super.clone copies the field references, so the clone shares its category and targetStats
	 * objects with this instance.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		ScoreResultDescriptor result = (ScoreResultDescriptor) super.clone();
		return result;
	}
	@Override
	public String toString()
	{
		return "ScoreResultDescriptor [resultType=" + resultType + ", ruleType=" + ruleType + ", target=" + target + ", targetStorage=" + targetStorage + ", category=" + category + ", group=" + group + ", tag=" + tag + ", extendedType=" + extendedType + ", index=" + index + ", predictorNo=" + predictorNo + ", name=" + name + ", label=" + label + ", storage=" + storage + ", measureLevel=" + measureLevel + "]";
	}
	public int getPredictorNo()
	{
		return predictorNo;
	}
	public void setPredictorNo(int predictorNo)
	{
		this.predictorNo = predictorNo;
	}
	public String getDerivedField()
	{
		return derivedField;
	}
	public void setDerivedField(String derivedField)
	{
		this.derivedField = derivedField;
	}
	public ScoreTargetStats getTargetStats()
	{
		return targetStats;
	}
	public void setTargetStats(ScoreTargetStats targetStats)
	{
		this.targetStats = targetStats;
	}
}
