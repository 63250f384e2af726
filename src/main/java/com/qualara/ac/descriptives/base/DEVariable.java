/*
 * Extends Variable with what the descriptives step needs: the name, measure, role and storage it
 * started with, a link to a source variable for derived fields, several flags, and ordered
 * transform rules. The copy constructor takes a snapshot of a variable and records its starting
 * metadata, so the is...Changed methods compare current values against that snapshot. getDataVal
 * pushes a value through the user rules in order. Serialization writes these fields before the
 * base Variable fields and reads them back in the same order; the per-target exclusion map is
 * transient and is not written.
 */
package com.qualara.ac.descriptives.base;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.stats.VariableStats;
import com.qualara.ac.descriptives.i18n.Messages;
import com.qualara.ac.descriptives.transformationrules.TransformRule;
import com.qualara.ac.descriptives.transformationrules.VarTransformRules;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class DEVariable extends Variable implements Cloneable {
	private static final long serialVersionUID = 269389751851806004L;
	
	private String originalName;
	private MeasureLevel originalMeasure;
	private VariableStorage originalStorage;
	private VariableRole originalRole;	
	private boolean isDerivedField = false;
	private String referVarName = "";
	private int referVarIndex = -1;
	private boolean isComputeUniStats = false;
	private boolean isZeroInflated = false;
	private boolean isTimeVarTransed = false;
	/**
	 * Holds the user rules applied by getDataVal and the per-target rule lists read by
	 * getFieldNameAfterBdp.
	 */
	private VarTransformRules transformRules = new VarTransformRules();

	/**
	 * Key : target/dependent var index
	 * 
	 * Val : true means this variable is excluded from bivariate-dependent-pair stats
	 *       with the variable whose index is the key of this entry.
	 */
	private transient HashMap<Integer, Boolean> bdpExcludedMap = null;

	public DEVariable() {
		super();
	}

	public DEVariable(Variable var) {
		// Plain fields are copied directly. The encoder, stats and score descriptor are cloned, so
		// later edits do not reach the source variable's objects. A CloneNotSupportedException is
		// rethrown as an ACException.
		name = var.getName();
		label = var.getLabel();
		mLevel = var.getMeasureLevel();
		storage = var.getStorage();
		role = var.getRole();
		bConstant = var.isConstant();
		outlierTreatmentMethod = var.getOutlierTreatmentMethod();
		dateTimeType = var.getDateTimeType();
		valueIndex = var.getValueIndex();
		try {
			encoder = var.getEncoder() == null ? null : (Encoder)var.getEncoder().clone();
			stats = var.getStats() == null ? null : (VariableStats)var.getStats().clone();
			scoreResultDescriptor = var.getScoreResultDescriptor() == null ? null : (ScoreResultDescriptor)var.getScoreResultDescriptor().clone();
		} catch (CloneNotSupportedException e) {
			throw new ACException(e, Messages.CLONE_NOT_SUPPORTED);
		}

		// The original values are taken from the copied fields, so a freshly copied variable
		// reports no measure, role or storage change.
		originalName = name;
		originalMeasure = mLevel;
		originalRole = role;
		originalStorage = storage;
	}

	public DataVal getDataVal(DataVal dataVal) {
		DataVal result = dataVal;
		// Rules are applied in list order, each one receiving the previous result; rules A then B
		// give B(A(v)). With no rules, the input is returned unchanged.
		for (TransformRule rule : this.transformRules.getUDPRules()){
			result = rule.apply(result);
		}
		return result;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// writeUTF and toString need non-null values here. The no-arg constructor leaves the
		// original fields null, so they must be set before writing.
		dataOutput.writeUTF(originalName);
		dataOutput.writeUTF(originalMeasure.toString());
		dataOutput.writeUTF(originalRole.toString());
		dataOutput.writeUTF(originalStorage.toString());
		dataOutput.writeBoolean(isDerivedField);
		dataOutput.writeUTF(referVarName);
		dataOutput.writeInt(referVarIndex);
		dataOutput.writeBoolean(isComputeUniStats);
		dataOutput.writeBoolean(isZeroInflated);
		dataOutput.writeBoolean(isTimeVarTransed);
		ACSerializationUtils.writeObject(VarTransformRules.class, transformRules, dataOutput);
		
		// Subclass fields come first and base fields last, and readObject follows the same order.
		super.writeObject(dataOutput);
	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		originalName = dataInput.readUTF();
		// The enums are stored in their string form and parsed back through fromString.
		originalMeasure = MeasureLevel.fromString(dataInput.readUTF());
		originalRole = VariableRole.fromString(dataInput.readUTF());
		originalStorage = VariableStorage.fromString(dataInput.readUTF());
		isDerivedField = dataInput.readBoolean();
		referVarName = dataInput.readUTF();
		referVarIndex = dataInput.readInt();
		isComputeUniStats = dataInput.readBoolean();
		isZeroInflated = dataInput.readBoolean();
		isTimeVarTransed = dataInput.readBoolean();
		transformRules = ACSerializationUtils.readObject(VarTransformRules.class, dataInput);
		
		return super.readObject(dataInput);
	}
	
	@Override
	public DEVariable clone() {
		// transformRules gets its own clone, so rule changes on the copy do not affect this
		// variable.
		DEVariable result = (DEVariable)super.clone();
		result.transformRules = this.transformRules.clone();
		return result;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setOriginalName(String name) {
		this.originalName = name;
	}
	
	@Override
	public MeasureLevel setMeasureLevel(MeasureLevel vMLevel) {
		mLevel = vMLevel;
		return mLevel;
	}

	public boolean isMeasureChanged() {
		// The comparison is against the measure captured by the copy constructor or read back by
		// readObject.
		return mLevel != originalMeasure;
	}

	public boolean isRoleChanged() {
		return role != originalRole;
	}

	public boolean isStorageChanged() {
		return storage != originalStorage;
	}

	public boolean isDerivedField() {
		return isDerivedField;
	}

	public void setDerivedField(boolean isDerivedField) {
		this.isDerivedField = isDerivedField;
	}

	public String getReferVarName() {
		return referVarName;
	}

	public void setReferVarName(String referVarName) {
		// A null or empty name is rejected with an ACException, and the current value is kept.
		if (referVarName != null && !referVarName.isEmpty()) {
			this.referVarName = referVarName;
		} else {
			throw new ACException("Invalid refer name of original variable for " + this.getName(), ACMessages.INTERNAL_ERROR);
		}
	}

	public int getReferVarIndex() {
		return referVarIndex;
	}

	public void setReferVarIndex(int referVarIndex) {
		// Negative indexes are rejected, so the default of -1 cannot be set again through this
		// method.
		if (referVarIndex < 0) {
			throw new ACException("Invalid refer index to original variable for " + this.getName(), ACMessages.INTERNAL_ERROR);
		}
		this.referVarIndex = referVarIndex;
	}

	public boolean isComputeUniStats() {
		return isComputeUniStats;
	}

	public void setComputeUniStats(boolean isComputeUniStats) {
		this.isComputeUniStats = isComputeUniStats;
	}

	public String getOriginalName() {
		return originalName;
	}

	public MeasureLevel getOriginalMeasure() {
		return originalMeasure;
	}

	public VariableStorage getOriginalStorage() {
		return originalStorage;
	}

	public VariableRole getOriginalRole() {
		return originalRole;
	}

	public VarTransformRules getTransformRules() {
		return transformRules;
	}

	public String getFieldNameAfterBdp(Integer targetIndex) {
		// Returns the current name when the target has no rules. Otherwise it returns the new name
		// of the last rule in that target's list; for example, rules renaming to x_a and then to
		// x_b give x_b.
		String result = this.name;
		List<TransformRule> bdpRules = transformRules.getBDPRules(targetIndex);
		if (bdpRules != null && bdpRules.size() > 0) {
			TransformRule lastRule = bdpRules.get(bdpRules.size() - 1);
			result = lastRule.getNewName();
		}

		return result;
	}
	
	public boolean isExcludedForBDP(Integer targetIndex) {
		boolean result = false;
		if (bdpExcludedMap != null) {
			// A missing map, a missing key or a null value all give false.
			Boolean val = bdpExcludedMap.get(targetIndex);
			if (val != null) {
				result = val;
			}
		}
		return result;
	}
	
	public void setBDPExcludedFlag(Integer targetIndex, Boolean excludeFlag) {
		if (bdpExcludedMap == null) {
			bdpExcludedMap = new HashMap<Integer, Boolean>();
		}
		bdpExcludedMap.put(targetIndex, excludeFlag);
	}

	public boolean isZeroInflated() {
		return isZeroInflated;
	}

	public void setZeroInflated(boolean isZeroInflated) {
		this.isZeroInflated = isZeroInflated;
	}

	public boolean isTimeVarTransed() {
		return isTimeVarTransed;
	}

	public void setTimeVarTransed(boolean isTimeVarTransed) {
		this.isTimeVarTransed = isTimeVarTransed;
	}
}
