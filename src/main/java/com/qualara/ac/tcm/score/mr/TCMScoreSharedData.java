/*
 * Carries forecast values keyed by FieldID, together with an optional key-to-targets map and a
 * VarList, between tasks in a fixed binary layout. writeObject writes the "ForecastedValues" tag,
 * the step count and the interval flag. When steps > 0 it then writes an entry count and, per key,
 * the FieldID int array and a double array. Last come the key-info flag and, if it is set, the key
 * map and the VarList. readObject reads that same order back into the existing forecastedVals map.
 * modelLag and isOutput are not serialized, so a reader keeps its own modelLag, which defaults to
 * 20.
 */
package com.qualara.ac.tcm.score.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TCMScoreSharedData implements ACSerializable {
	private static final long serialVersionUID = -716703182080910855L;
	/**
	 * The number of trailing forecast steps written when steps >= modelLag and isOutput is false.
	 */
	private int modelLag = 20;
	/**
	 * Zero means no forecast arrays are written or read at all.
	 */
	private int hasForecasetedSteps = 0;
	private Map<FieldID, double[]> forecastedVals = null;
	/**
	 * When true, the trim arithmetic treats each step as two doubles following one leading value.
	 */
	private boolean hasInterVal = false;
	/**
	 * When true, arrays are written whole, whatever the step count.
	 */
	private boolean isOutput = false;
	/**
	 * Derived rather than set directly; it is true only when a non-empty targets map has been
	 * supplied.
	 */
	private boolean hasKeyInfo = false;
	private Map<String, List<String>> targets4Key = null;
	private VarList inputVarList = null;

	public TCMScoreSharedData() {
		// readObject puts entries into forecastedVals, so this constructor creates the map it
		// needs.
		this.forecastedVals = new HashMap<FieldID, double[]>();
	}

	public TCMScoreSharedData(int hasForecasetedSteps, int modelLag,
			Map<FieldID, double[]> forecastedVals, boolean hasInterVal) {
		// The given map is stored as it is, without a copy, so later changes made by the caller
		// show through.
		this.forecastedVals = forecastedVals;
		this.hasInterVal = hasInterVal;
		this.modelLag = modelLag;
		this.hasForecasetedSteps = hasForecasetedSteps;
	}

	public TCMScoreSharedData(int hasForecasetedSteps, int modelLag,
			Map<FieldID, double[]> forecastedVals, boolean hasInterVal,
			boolean isOutput) {
		this.forecastedVals = forecastedVals;
		this.hasInterVal = hasInterVal;
		this.modelLag = modelLag;
		this.hasForecasetedSteps = hasForecasetedSteps;
		this.isOutput = isOutput;
	}

	public TCMScoreSharedData(int hasForecasetedSteps, int modelLag,
			Map<FieldID, double[]> forecastedVals, boolean hasInterVal,
			boolean isOutput, VarList varList,
			Map<String, List<String>> targets4Key) {
		this.forecastedVals = forecastedVals;
		this.hasInterVal = hasInterVal;
		this.modelLag = modelLag;
		this.hasForecasetedSteps = hasForecasetedSteps;
		this.isOutput = isOutput;
		this.inputVarList = varList;
		this.targets4Key = targets4Key;
		// An empty or null map leaves hasKeyInfo false, so writeObject skips both the map and the
		// VarList.
		if (this.targets4Key != null && this.targets4Key.size() > 0) {
			hasKeyInfo = true;
		}
	}

	/**
	 * Only sets hasKeyInfo for a non-empty map and never clears a flag that is already true.
	 */
	public void AddKeyTargetsInfo(Map<String, List<String>> targets4Key) {
		this.targets4Key = targets4Key;
		if (this.targets4Key != null && this.targets4Key.size() > 0) {
			hasKeyInfo = true;
		}
	}

	public void setVarList(VarList varList) {
		this.inputVarList = varList;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeUTF("ForecastedValues");
		dataOutput.writeInt(this.hasForecasetedSteps);
		// The interval flag is written before the step check so that the reader always consumes
		// it.
		dataOutput.writeBoolean(this.hasInterVal);
		if (this.hasForecasetedSteps > 0) {
			Set<FieldID> keys = this.forecastedVals.keySet();
			int valNum = keys.size();
			dataOutput.writeInt(valNum);
			// Example without interval: steps 25 and lag 20 give beginPos 5 and copyLen 20, which
			// writes values[5..24]. With interval they give beginPos 11 and copyLen 40, which
			// writes values[11..50], so each array needs at least 51 elements.
			if (hasForecasetedSteps >= modelLag && !isOutput) {
				// 只写出最后 modelLag 步的预测值
				for (FieldID name : keys) {
					ACSerializationUtils.writeIntArray(
							name.getDimMetricValue(), dataOutput);
					int beginPos = 0;
					int copyLen = 0;
					double[] values = this.forecastedVals.get(name);
					if (this.hasInterVal) {
						beginPos = 1 + (hasForecasetedSteps - modelLag) * 2;
						copyLen = modelLag * 2;
					} else {
						beginPos = hasForecasetedSteps - modelLag;
						copyLen = modelLag;
					}
					double[] cpVals = new double[copyLen];
					System.arraycopy(values, beginPos, cpVals, 0, copyLen);
					ACSerializationUtils.writeDoubleArray(cpVals, dataOutput);
				}
			} else {
				for (FieldID name : keys) {
					ACSerializationUtils.writeIntArray(
							name.getDimMetricValue(), dataOutput);
					ACSerializationUtils.writeDoubleArray(
							this.forecastedVals.get(name), dataOutput);
				}
			}
		}
		// The flag is written in every case, because readObject reads it even when the tag does
		// not match.
		dataOutput.writeBoolean(this.hasKeyInfo);
		if (hasKeyInfo) {
			Set<String> keySet = this.targets4Key.keySet();
			dataOutput.writeInt(keySet.size());
			for (String key : keySet) {
				dataOutput.writeUTF(key);
				ACSerializationUtils.writeStringList(targets4Key.get(key),
						dataOutput);
			}
			// When key info is set, inputVarList must be non-null here.
			this.inputVarList.writeObject(dataOutput);
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		Object res = null;
		String flag = dataInput.readUTF();
		// A mismatched tag skips the forecast block and leaves res null, but the key-info block is
		// still read.
		if (flag.endsWith("ForecastedValues")) {
			this.hasForecasetedSteps = dataInput.readInt();
			this.hasInterVal = dataInput.readBoolean();
			if (this.hasForecasetedSteps > 0) {
				int size = dataInput.readInt();
				for (int i = 0; i < size; i++) {
					int[] dimMetrixFieldIndex = ACSerializationUtils
							.readIntArray(dataInput);
					double[] values = ACSerializationUtils
							.readDoubleArray(dataInput);
					// Entries are added to the existing map, so keys already present stay unless a
					// read key replaces them.
					this.forecastedVals.put(new FieldID(dimMetrixFieldIndex),
							values);
				}
			}
			res = this;
		}
		hasKeyInfo = dataInput.readBoolean();
		if (hasKeyInfo) {
			// A fresh map replaces any earlier targets rather than merging into them.
			targets4Key = new HashMap<>();
			int size = dataInput.readInt();
			for (int i = 0; i < size; i++) {
				String key = dataInput.readUTF();
				ArrayList<String> targetList = ACSerializationUtils
						.readStringArrayList(dataInput);
				targets4Key.put(key, targetList);
			}
			// A new VarList is created before reading, so any earlier one is discarded.
			this.inputVarList = new VarList();
			inputVarList.readObject(dataInput);
		}
		return res;
	}

	/**
	 * 获取预测值
	 */
	public Map<FieldID, double[]> getForecastedValues() {
		// Returns the live map rather than a copy, so callers' changes affect later serialization.
		return this.forecastedVals;
	}

	public int getModelLag() {
		return this.modelLag;
	}

	public Map<String, List<String>> getKeyTargetsInfo() {
		return this.targets4Key;
	}

	public VarList getVarList() {
		return this.inputVarList;
	}

}
