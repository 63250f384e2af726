/*
 * Bundles the variable list, the user-missing check flags, the discretization rules, the pattern
 * forest and the invalid-ID lists into one object that is serialized as a unit. Most fields are
 * set through plain setters, and the four check flags are copied together from a Setting.
 * writeObject and readObject move every field in one fixed order, so any field added to one must
 * be added to the other at the same position. Fields start as null, except the two invalid lists
 * (empty), the transform method (NONE) and the min/max flag (false).
 */
package com.qualara.ac.ebtspe.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.ebtspe.algorithm.DiscreteRule;
import com.qualara.ac.ebtspe.algorithm.PatternForest;
import com.qualara.ac.ebtspe.setting.Setting;
import com.qualara.ac.ebtspe.setting.TransformMethod;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobShareData implements ACSerializable {
	
	private VarList varList = null;
	
	private boolean checkEntityIDUserMissing = false;
	
	private boolean checkEventTypeUserMissing = false;
	
	private boolean checkEventValueUserMissing = false;
	
	private boolean checkEventTimeUserMissing = false;
	
	private DiscreteRule timeIntervlDiscreteRule = null;

	private TransformMethod timeIntervalTransMethod = TransformMethod.NONE;
	
	private List<DiscreteRule> eventValueDiscreteRules = null;
	
	private PatternForest patternForest = null;
	
	private List<Integer> invalidEntityIDList = new ArrayList<Integer>();
	
	private List<Integer> invalidEventTypeList = new ArrayList<Integer>();
	
	private boolean isComputeMinMaxTime = false;
	
	/**
	 * Overwrites all four flags at once from the setting, which must not be null; the four
	 * is...UserMissing getters then return these copies.
	 */
	public void setCheckUserMissing(Setting setting) {
		this.checkEntityIDUserMissing = setting.isEntityIDVarHasUserMissing();
		this.checkEventTypeUserMissing = setting.isEventTypeVarHasUserMissing();
		this.checkEventValueUserMissing = setting.isEventValueVarHasUserMissing();
		this.checkEventTimeUserMissing = setting.isEventTimeVarHasUserMissing();
	}
	
	public boolean isCheckEntityIDUserMissing() {
		return checkEntityIDUserMissing;
	}

	public boolean isCheckEventTypeUserMissing() {
		return checkEventTypeUserMissing;
	}

	public boolean isCheckEventValueUserMissing() {
		return checkEventValueUserMissing;
	}

	public boolean isCheckEventTimeUserMissing() {
		return checkEventTimeUserMissing;
	}

	public VarList getVarList() {
		return varList;
	}

	public void setVarList(VarList varList) {
		this.varList = varList;
	}

	public DiscreteRule getTimeIntervlDiscreteRule() {
		return timeIntervlDiscreteRule;
	}

	public void setTimeIntervlDiscreteRule(
			DiscreteRule timeIntervlDiscreteRule) {
		this.timeIntervlDiscreteRule = timeIntervlDiscreteRule;
	}
	
	public TransformMethod getTimeIntervalTransMethod() {
		return timeIntervalTransMethod;
	}

	public void setTimeIntervalTransMethod(TransformMethod timeIntervalTransMethod) {
		this.timeIntervalTransMethod = timeIntervalTransMethod;
	}

	/**
	 * Builds a new map on every call, keyed by each rule's getTypeOfValue(); if two rules share a
	 * type, the later one in the list wins, and a null list yields an empty map. Edits to the
	 * returned map do not change the stored list.
	 */
	public Map<Integer, DiscreteRule> getEventValueDiscreteRules() {
		Map<Integer, DiscreteRule> ret = new HashMap<Integer, DiscreteRule>();
		if (eventValueDiscreteRules !=null ) {
			for (DiscreteRule rule : eventValueDiscreteRules) {
				ret.put(rule.getTypeOfValue(), rule);
			}
		}
		return ret;
	}

	public void setEventValueDiscreteRules(
			List<DiscreteRule> eventValueDiscreteRules) {
		this.eventValueDiscreteRules = eventValueDiscreteRules;
	}

	public PatternForest getPatternForest() {
		return patternForest;
	}

	public void setPatternForest(PatternForest patternForest) {
		this.patternForest = patternForest;
	}

	/**
	 * Returns the stored list itself, so callers that add to it change this object's state and
	 * what writeObject writes.
	 */
	public List<Integer> getInvalidEntityIDList() {
		return invalidEntityIDList;
	}

	public void setInvalidEntityIDList(List<Integer> invalidEntityIDList) {
		this.invalidEntityIDList = invalidEntityIDList;
	}

	public List<Integer> getInvalidEventTypeList() {
		return invalidEventTypeList;
	}

	public void setInvalidEventTypeList(List<Integer> invalidEventTypeList) {
		this.invalidEventTypeList = invalidEventTypeList;
	}

	/**
	 * Writes in this order: the variable list, the time-interval rule, the event-value rule list,
	 * the pattern forest, the four check flags, the transform method as a string, the entity and
	 * event-type invalid lists, then the min/max flag.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.<VarList>writeObject(VarList.class, varList, dataOutput);
		ACSerializationUtils.<DiscreteRule>writeObject(DiscreteRule.class, timeIntervlDiscreteRule, dataOutput);
		ACSerializationUtils.<DiscreteRule>writeObjectList(DiscreteRule.class, eventValueDiscreteRules, dataOutput);
		ACSerializationUtils.<PatternForest>writeObject(PatternForest.class, patternForest, dataOutput);
		dataOutput.
			writeBoolean(checkEntityIDUserMissing);
		dataOutput.
			writeBoolean(checkEventTypeUserMissing);
		dataOutput.
			writeBoolean(checkEventValueUserMissing);
		dataOutput.
			writeBoolean(checkEventTimeUserMissing);
		// The transform method must not be null here, because toString is called on it; readObject
		// turns the string back into a constant with TransformMethod.fromString.
		ACSerializationUtils.writeString(timeIntervalTransMethod.toString(), dataOutput);
		ACSerializationUtils.writeIntList(invalidEntityIDList, dataOutput);
		ACSerializationUtils.writeIntList(invalidEventTypeList, dataOutput);
		dataOutput.writeBoolean(isComputeMinMaxTime);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Replaces every field of this instance in the same order writeObject used, then returns
		// this same instance rather than a new one.
		varList = ACSerializationUtils.<VarList>readObject(VarList.class, dataInput);
		timeIntervlDiscreteRule = ACSerializationUtils.<DiscreteRule>readObject(DiscreteRule.class, dataInput);
		eventValueDiscreteRules = ACSerializationUtils.<DiscreteRule>readObjectArrayList(DiscreteRule.class, dataInput);
		patternForest = ACSerializationUtils.<PatternForest>readObject(PatternForest.class, dataInput);
		checkEntityIDUserMissing = dataInput.
			readBoolean();
		checkEventTypeUserMissing = dataInput.
			readBoolean();
		checkEventValueUserMissing = dataInput.
			readBoolean();
		checkEventTimeUserMissing = dataInput.
			readBoolean();
		timeIntervalTransMethod = TransformMethod.fromString(ACSerializationUtils.readString(dataInput));
		invalidEntityIDList = ACSerializationUtils.readIntArrayList(dataInput);
		invalidEventTypeList = ACSerializationUtils.readIntArrayList(dataInput);
		// Read last because writeObject writes it last.
		isComputeMinMaxTime = dataInput.readBoolean();
		return this;
	}

	public boolean isComputeMinMaxTime() {
		return isComputeMinMaxTime;
	}

	public void setComputeMinMaxTime(boolean computeMinMaxTime) {
		this.isComputeMinMaxTime = computeMinMaxTime;
	}

}
