package com.qualara.ac.actimeseries.datetime.detect;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.datetime.detect.samples.NonStdSampleValue;
import com.qualara.ac.actimeseries.datetime.detect.samples.SampleValue;
import com.qualara.ac.actimeseries.datetime.detect.samples.StdSampleValue;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper to retrieve time sample value from a record
 */
public class TIDRecordHelper {
	private TIDetectorSettings settings;
	private VarList varList;

	public TIDRecordHelper(TIDetectorSettings settings, VarList varList) {
		this.settings = settings;
		this.varList = varList;
	}

	/**
	 * Parse sample value from a record.
	 * @param record
	 * @return sample value list
	 */
	public List<SampleValue> parseSampleValue(Record record) {
		// Results follow the same order as the detector results: standard fields first, then
		// non-standard groups.
		List<SampleValue> result = new ArrayList<SampleValue>(settings.getNumOfTimeFields());
		parseStdTimeFields(record, result);
		parseNonStdTimeFields(record, result);

		return result;
	}
	
	/**
	 * Get time variable value of a record
	 * @param record
	 * @return std time var value list
	 */
	public List<Double> getStdTimeVarValue(Record record) {
		int valNum = settings.getStdTimeIndexList().size();
		List<Double> valList = new ArrayList<Double>(valNum);
		for (Integer index: settings.getStdTimeIndexList()) {
			// Date storage counts days and is scaled to seconds so every standard value uses one
			// unit, e.g. 2 days becomes 172800.
			double val = ACUtils.doubleValue(record.getField(index));
			if (!MissingValue.isMissing(val)) {
				VariableStorage var = varList.getVar(index).getStorage();
				if (var == VariableStorage.Date) {
					// date values are in days, convert to seconds
					val = val * 86400.0;
				}
			}
			valList.add(val);		
		}
		return valList;
	}

	/**
	 * Parse standard time fields
	 * @param record
	 * @param list
	 */
	private void parseStdTimeFields(Record record, List<SampleValue> list) {
		for (Integer index: settings.getStdTimeIndexList()) {
			double val = ACUtils.doubleValue(record.getField(index));
			if (!MissingValue.isMissing(val)) {
				VariableStorage var = varList.getVar(index).getStorage();
				if (var == VariableStorage.Date) {
					// date values are in days, convert to seconds
					val = val * 86400.0;
				}
			}
			// A missing value is kept as a null slot so the list stays aligned with the field
			// indexes.
			if (MissingValue.isMissing(val)) {
				list.add(null);
			} else {
				list.add(new StdSampleValue(val));
			}
		}
	}

	/**
	 * Parse non-standard time fields
	 * @param record
	 * @param list
	 */
	private void parseNonStdTimeFields(Record record, List<SampleValue> list) {
		for (List<Integer> subList : settings.getNonStdTimeIndexList()) {
			double[] values = new double[subList.size()]; // The array's length
															// equals field
															// number
			int i = 0;
			boolean hasMiss = false;
			// The first missing, fractional or negative component marks the whole group as
			// missing; e.g. components 3 and 2.5 give null.
			for (Integer index : subList) {
				double value = ACUtils.doubleValue(record.getField(index));
				if (MissingValue.isMissing(value)) {
					hasMiss = true;
					break;
				}
				if (!Power.isInteger(value)) {
					hasMiss = true;
					break;
				}
				if (value < 0) {
					hasMiss = true;
					break;
				}
				values[i] = value;
				i++;
			}
			if (hasMiss) {
				list.add(null); // Missing or invalid values are regarded as
								// missing
			} else {
				list.add(new NonStdSampleValue(values));
			}
		}
	}

}
