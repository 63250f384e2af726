/*
 * Parses and validates the STC analysis settings from a Parameters object against the variable
 * list and data model, then holds them as plain fields for the rest of the job. parseAndValidation
 * reads the target field, then the location fields, then the time fields, then the optional
 * location label, and last the numeric tuning options. A shared varInUse list collects each chosen
 * field index in that order, so each later step rejects a field already taken by an earlier one.
 * The time parse ends by collapsing the start and end value lists into single times through the
 * cyclic time converter. clone gives a copy with its own lists.
 */
package com.qualara.ac.stc.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acstem.i18n.ACStemMessages;
import com.qualara.ac.stc.base.MapReduceJob;
import com.qualara.ac.stc.nonstandardtime.STCCyclicTimeConverter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class STCSettings implements Cloneable {

	/**
	 * Stays -1 until a target is parsed; a successful parseAndValidation never leaves it at -1,
	 * because an unknown name throws.
	 */
	private int targetFieldIndex = -1;
	private List<Integer> locationFieldsIndex = new ArrayList<Integer>();
	/**
	 * Replaced by the location parse with POINT, POLYGON or REGULAR, chosen from how many location
	 * fields are given and whether they are lists.
	 */
	private LocationType locationType = LocationType.REGULAR;
	private List<Integer> timeFieldIndex = new ArrayList<Integer>();
	/**
	 * NaN until computeStartEndTime converts a given startTime list; hasStartTime tells whether
	 * the value was set.
	 */
	private double startTime = Double.NaN;
	private double endTime = Double.NaN;
	/**
	 * Raw per-field values as read, one entry per time field in the same order as timeFieldIndex.
	 */
	private List<Double> startTimeList;
	private List<Double> endTimeList;
	private boolean hasStartTime = false;
	private boolean hasEndTime = false;
	/**
	 * True when exactly one time field is given; with several fields the time is cyclic and both
	 * cyc lists are required.
	 */
	private boolean isStandardTime = true;
	/**
	 * Holds one entry fewer than the number of time fields; stays null when only one time field is
	 * parsed.
	 */
	private List<Integer> cycPeriodList;
	private List<Integer> cycOffsetList;

	/**
	 * Stays -1 when no locationLabel is given or it is blank.
	 */
	private int locationLabelIndex = -1;
	private int clusterNumber = 3;
	private double theta = 0.5;
	private int neighborsNumber = 4;
	private int basisPolynomials = 3;
	private boolean adjustScale = false;
	private boolean autoAdjustTheta = false;
	private int numberOfThetaValues = 10;
	private long randomSeed = 738291L;
	private int maxIterations = 100;
	private double computeTol = 1e-13;
	/**
	 * Indexes already claimed by the target, location, time and label fields, in parse order; read
	 * only by the already-used checks.
	 */
	private List<Integer> varInUse = new ArrayList<Integer>();
	private MapReduceJob jobType = MapReduceJob.UNKNOWN;
	/**
	 * Passed to the cyclic time converter; no parse step changes it.
	 */
	private int increase = 1;
	/**
	 * Not read from parameters; only the setter changes it.
	 */
	private int safeLocationCount = 200000;
	private boolean debugDetail = false;

	/**
	 * Fills the settings from parameters, throwing ACException at the first missing, unknown,
	 * categorical or already-used field. The call order matters: location fields are claimed in
	 * varInUse before time fields, so a field named in both lists is rejected under timeField, and
	 * the label check sees all earlier fields.
	 */
	public void parseAndValidation(Parameters parameters, VarList varList, DataModel dataModel) {
		ParamParser parser = ParamParser.getParser(parameters);
		// varInUse is cleared so a second parse on the same object does not reject fields kept
		// from the first parse. timeFieldIndex is rebuilt by the time parse, so parsing twice does
		// not add the time fields again.
		varInUse.clear();
		String targetField = parser.getString("targetField");
		if (targetField == null || targetField.isEmpty()) {
			throw new ACException(ACStemMessages.SETTING_IS_REQUIRED, "targetField");
		}
		// indexOf returns -1 for a name not in the variable list, which is reported as missing
		// metadata.
		targetFieldIndex = varList.indexOf(targetField);
		if (targetFieldIndex == -1) {
			throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, targetField);
		}
		Variable var = varList.getVar(targetFieldIndex);
		if (var.isCategorical()) {
			throw new ACException(ACStemMessages.SETTING_CAT_TARGET, targetField);
		}
		// The target is claimed first, so no location, time or label field can reuse it.
		varInUse.add(targetFieldIndex);

		this.parseAndValidationLocation(parser, varList, dataModel);

		this.parseAndValidationTimes(parser, varList, dataModel);

		if (parser.hasParam("locationLabel")) {
			String labelName = parser.getString("locationLabel");
			if (labelName != null && !labelName.trim().isEmpty()) {
				locationLabelIndex = varList.indexOf(labelName);
				if (locationLabelIndex == -1) {
					throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, labelName);
				}
				// The label may not be the target, a location field or a time field.
				if (-1 != varInUse.indexOf(locationLabelIndex)) {
					throw new ACException(ACStemMessages.SETTING_USED_FIELD, labelName, "locationFieldList");
				}

				varInUse.add(locationLabelIndex);
			}
		}

		// These eight settings are read unconditionally, while the three optional ones below keep
		// their field defaults when the parameter is absent.
		clusterNumber = parser.getInt("numClusters");
		theta = parser.getDouble("theta");
		neighborsNumber = parser.getInt("numNeighbors");
		basisPolynomials = parser.getInt("numBasisPolynomials");
		adjustScale = parser.getBool("adjustScale");
		autoAdjustTheta = parser.getBool("autoAdjustTheta");
		numberOfThetaValues = parser.getInt("numOfThetaValues");
		randomSeed = parser.getLong("randomSeed");

		if (parser.hasParam("numOfMaxIterations")) {
			maxIterations = parser.getInt("numOfMaxIterations");
		}
		if (parser.hasParam("computingTolerance")) {
			computeTol = parser.getDouble("computingTolerance");
		}
		if (parser.hasParam("debug")) {
			debugDetail = parser.getBool("debug");
		}
		jobType = MapReduceJob.fromString(parser.getString("jobType"));
	}

	/**
	 * Each time field name must exist, be continuous and be unused; a name repeated within the
	 * list fails the used-field check, because each index is claimed before the next name is
	 * looked up. Example: timeField [day, hour] gives isStandardTime false and then needs one
	 * period and one offset.
	 */
	private void parseAndValidationTimes(ParamParser parser, VarList varList, DataModel dataModel) {
		List<String> timeFields = parser.getStringList("timeField");
		if (timeFields == null || timeFields.size() == 0) {
			throw new ACException(ACStemMessages.SETTING_IS_REQUIRED, "timeField");
		}
		// A blank first entry counts as no time field at all.
		if (timeFields.get(0).trim().isEmpty()) {
			throw new ACException(ACStemMessages.SETTING_IS_REQUIRED, "timeField");
		}
		timeFieldIndex = new ArrayList<Integer>();
		for (String field : timeFields) {
			int timeIndex = varList.indexOf(field);
			if (-1 == timeIndex) {
				throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, field);
			}
			Variable var = varList.getVar(timeIndex);
			if (var.isCategorical()) {
				throw new ACException(ACStemMessages.SETTING_CONT_TIME_FIELD, field);
			}
			if (-1 != varInUse.indexOf(timeIndex)) {
				throw new ACException(ACStemMessages.SETTING_USED_FIELD, field, "timeField");
			}
			timeFieldIndex.add(timeIndex);
			varInUse.add(timeIndex);
		}
		if (timeFieldIndex.size() == 1) {
			isStandardTime = true;
		} else {
			isStandardTime = false;
		}
		startTimeList = parser.getDoubleList("startTime");
		if (startTimeList != null && startTimeList.size() > 0) {
			// Start values, when given, need one value per time field, so three time fields need
			// three start values; an absent or empty list just leaves hasStartTime false.
			if (startTimeList.size() != timeFieldIndex.size()) {
				throw new ACException(ACStemMessages.SETTING_PARAM_START_END_TIME_SIZE, "startTime");
			}
			for (double i : startTimeList) {
				if (i != Math.floor(i)) {
				}
			}
			hasStartTime = true;
		} else {
			hasStartTime = false;
		}

		endTimeList = parser.getDoubleList("endTime");
		if (endTimeList != null && endTimeList.size() > 0) {
			if (endTimeList.size() != timeFieldIndex.size()) {
				throw new ACException(ACStemMessages.SETTING_PARAM_START_END_TIME_SIZE, "endTime");
			}
			for (double i : endTimeList) {
				if (i != Math.floor(i)) {
				}
			}
			hasEndTime = true;
		} else {
			hasEndTime = false;
		}
		// The cyclic checks run only with two or more time fields. Example: fields [week, day,
		// hour] need cycPeriodList and cycOffsetList of two entries each, with every period at
		// least 2 and every offset at least 0.
		if (timeFieldIndex.size() > 1) {
			cycPeriodList = parser.getIntList("cycPeriodList");
			// check cycPeriodList
			if (cycPeriodList == null || cycPeriodList.size() == 0) {
				throw new ACException(ACStemMessages.SETTING_REQUIRED_CYCLIC_TIME, "cycPeriodList");
			}
			if (cycPeriodList.size() != timeFieldIndex.size() - 1) {
				throw new ACException(ACStemMessages.SETTING_CYCLIC_SIZE, "cycPeriodList",
						timeFieldIndex.size() - 1, timeFieldIndex.size());
			}
			// All periods are scanned before throwing, so one error reports the rule for the whole
			// list with its minimum of 2.
			boolean accept = true;
			for (int i = 0; i < cycPeriodList.size(); i++) {
				if (cycPeriodList.get(i) <= 1) {
					accept = false;
				}
			}
			if (!accept) {
				throw new ACException(ACStemMessages.SETTING_CYCLIC_VALUE_ERROR, "cycPeriodList", 2);
			}
			// check cycOffsetList
			cycOffsetList = parser.getIntList("cycOffsetList");
			if (cycOffsetList == null || cycOffsetList.size() == 0) {
				throw new ACException(ACStemMessages.SETTING_REQUIRED_CYCLIC_TIME, "cycOffsetList");
			}
			if (cycOffsetList.size() != timeFieldIndex.size() - 1) {
				throw new ACException(ACStemMessages.SETTING_CYCLIC_SIZE, "cycOffsetList",
						timeFieldIndex.size() - 1, timeFieldIndex.size());
			}
			accept = true;
			for (int i = 0; i < cycOffsetList.size(); i++) {
				if (cycOffsetList.get(i) < 0) {
					accept = false;
				}
			}
			if (!accept) {
				throw new ACException(ACStemMessages.SETTING_CYCLIC_VALUE_ERROR, "cycOffsetList", 0);
			}
		}
		// Must run last, because the converter needs the cyc lists and the has flags set above.
		computeStartEndTime();
	}

	/**
	 * Builds a converter from the time-field count, the cyclic lists and increase, then turns each
	 * given list of per-field values into one double. Start and end stay NaN when their lists were
	 * not given.
	 */
	private void computeStartEndTime() {
		STCCyclicTimeConverter convert = new STCCyclicTimeConverter(timeFieldIndex.size() == 1, cycPeriodList,
				cycOffsetList, this.increase);
		if (this.hasStartTime) {
			double[] rec = new double[startTimeList.size()];
			for (int i = 0; i < startTimeList.size(); i++) {
				rec[i] = startTimeList.get(i);
			}
			this.startTime = convert.getTime(rec);
		}
		if (this.hasEndTime) {
			double[] rec = new double[endTimeList.size()];
			for (int i = 0; i < endTimeList.size(); i++) {
				rec[i] = endTimeList.get(i);
			}
			this.endTime = convert.getTime(rec);

		}
		// Order is checked only when both are given; a start equal to or after the end throws, so
		// an accepted range is never empty or reversed.
		if (this.hasStartTime && this.hasEndTime) {
			if (this.startTime >= this.endTime)
				throw new ACException(ACStemMessages.SETTING_SAME_START_END);
		}
	}

	/**
	 * Compares two value lists element by element with Objects.equals, so two null entries count
	 * as equal. Null lists, an empty start list or different sizes give false; [2.0, 5.0] against
	 * [2.0, 5.0] gives true, while [2.0, 5.0] against [2.0, 6.0] stops at the second element with
	 * false.
	 */
	public boolean equalTime(List<Double> start, List<Double> end) {
		boolean ret = true;
		if (start == null || end == null || start.size() == 0 || start.size() != end.size()) {
			return false;
		}
		for (int i = 0; i < start.size(); i++) {
			if (!Objects.equals(start.get(i), end.get(i))) {
				ret = false;
				break;
			}
		}
		return ret;
	}

	/**
	 * Accepts one or two location fields, each existing, continuous, stored as Real or Integer,
	 * not repeated and not already used. A single field must be a list: depth 0 in the data model
	 * field gives POINT, any other depth POLYGON. Two fields must both be plain, giving REGULAR.
	 */
	private void parseAndValidationLocation(ParamParser parser, VarList varList, DataModel dataModel) {
		List<String> locationFieldList = parser.getStringList("locationFieldList");

		if (locationFieldList == null || locationFieldList.size() == 0 || locationFieldList.get(0).isEmpty()) {
			throw new ACException(ACStemMessages.SETTING_IS_REQUIRED, "locationFieldList");
		}
		if (locationFieldList.size() > 2) {
			throw new ACException(ACStemMessages.SETTING_INVALID_LOCATION_FIELDS_NUM_2);
		}
		locationFieldsIndex = new ArrayList<Integer>();
		for (int i = 0; i < locationFieldList.size(); i++) {
			String field = locationFieldList.get(i);
			int varInd = varList.indexOf(field);
			if (varInd == -1) {
				throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, field);
			}
			Variable var = varList.getVar(varInd);
			if (var.isCategorical()) {
				throw new ACException(ACStemMessages.SETTING_CONT_LOCATION_FIELD, field);
			}
			if (var.getStorage() != VariableStorage.Real && var.getStorage() != VariableStorage.Integer) {
				throw new ACException(ACStemMessages.SETTING_STORAGE_LOCATION_FIELD, field);
			}
			// A name repeated in this list is reported as a duplicate rather than as used, because
			// this check runs before the varInUse check.
			if (-1 != locationFieldsIndex.indexOf(varInd)) {
				throw new ACException(ACStemMessages.SETTING_DUPLICATED_FIELD, field, "locationFieldList");
			}
			if (-1 != varInUse.indexOf(varInd)) {
				throw new ACException(ACStemMessages.SETTING_USED_FIELD, field, "locationFieldList");
			}

			locationFieldsIndex.add(varInd);
			varInUse.add(varInd);
		}
		if (locationFieldsIndex.size() == 1) {
			int ind = locationFieldsIndex.get(0);
			Variable var = varList.getVar(ind);
			if (var.isList()) {
				// The depth is read from the data model field at the same index as the variable.
				int depth = dataModel.getFields().getField(ind).getDepth();
				if (0 == depth) {
					locationType = LocationType.POINT;
				} else {
					locationType = LocationType.POLYGON;
				}
			} else {
				throw new ACException(ACStemMessages.SETTING_FIELD_STRUCTRE_ERROR_LIST, var.getName());
			}

		} else {
			for (int ind : locationFieldsIndex) {
				Variable var = varList.getVar(ind);
				if (var.isList()) {
					throw new ACException(ACStemMessages.SETTING_FIELD_STRUCTRE_ERROR_REGULAR, var.getName());
				}
			}
			locationType = LocationType.REGULAR;
		}
	}

	public int getTargetFieldIndex() {
		return targetFieldIndex;
	}

	public void setTargetField(Integer targetFieldIndex) {
		this.targetFieldIndex = targetFieldIndex;
	}

	/**
	 * Returns the internal list itself, so changes made by the caller change these settings.
	 */
	public List<Integer> getLocationFieldList() {
		return this.locationFieldsIndex;
	}

	public void setLocationFieldList(List<Integer> locationFieldList) {
		this.locationFieldsIndex = locationFieldList;
	}

	public List<Integer> getTimeIndexField() {
		return this.timeFieldIndex;
	}

	public void setTimeIndexField(List<Integer> timeFieldIndex) {
		this.timeFieldIndex = timeFieldIndex;
	}

	public int getClusterNumber() {
		return this.clusterNumber;
	}

	public void setClusterNumber(int clusterNumber) {
		this.clusterNumber = clusterNumber;
	}

	public double getTheta() {
		return this.theta;
	}

	public void setTheta(double theta) {
		this.theta = theta;
	}

	public int getNeighborsNumber() {
		return this.neighborsNumber;
	}

	public void setNeighborsNumber(int neighborsNumber) {
		this.neighborsNumber = neighborsNumber;
	}

	public int getBasisPolynomials() {
		return this.basisPolynomials;
	}

	public void setBasisPolynomials(int basisPolynomials) {
		this.basisPolynomials = basisPolynomials;
	}

	public boolean isAdjustScale() {
		return this.adjustScale;
	}

	public void setAdjustScale(boolean adjustScale) {
		this.adjustScale = adjustScale;
	}

	public boolean isAutoAdjustTheta() {
		return autoAdjustTheta;
	}

	public void setAutoAdjustTheta(boolean autoAdjustTheta) {
		this.autoAdjustTheta = autoAdjustTheta;
	}

	public int getNumberOfThetaValues() {
		return numberOfThetaValues;
	}

	public void setNumberOfThetaValues(int numberOfThetaValues) {
		this.numberOfThetaValues = numberOfThetaValues;
	}

	public long getRandomSeed() {
		return this.randomSeed;
	}

	public void setRandomSeed(long randomSeed) {
		this.randomSeed = randomSeed;
	}

	public MapReduceJob getJobType() {
		return jobType;
	}

	public void setJobType(MapReduceJob jobType) {
		this.jobType = jobType;
	}

	@Override
	public String toString() {
		// Location indexes are printed only when there are two; with a single list field the
		// parentheses stay empty. Iterations, tolerance, times and the label are not included.
		String setting = "Settings [targetField=" + targetFieldIndex + ", locationFieldList=(";
		if (locationFieldsIndex.size() == 2) {
			setting += locationFieldsIndex.get(0) + "," + locationFieldsIndex.get(1);
		}
		setting += ("), timeField=" + timeFieldIndex + ", numClusters=" + clusterNumber + ", theta=" + theta
				+ ", numNeighbors=" + neighborsNumber + ", numBasisPolynomials=" + basisPolynomials + ", adjustScale="
				+ adjustScale + ", autoAdjustTheta=" + autoAdjustTheta + ", numberOfThetaValues=" + numberOfThetaValues
				+ ", randomSeed=" + randomSeed + "]");
		return setting;
	}

	public int getMaxIterations() {
		return this.maxIterations;
	}

	public double getComputeTol() {
		return this.computeTol;
	}

	public void setMaxIterations(int maxIterations) {
		this.maxIterations = maxIterations;
	}

	public void setComputeTol(double computeTol) {
		this.computeTol = computeTol;
	}

	public LocationType getLocationType() {
		return locationType;
	}

	public void setLocationType(LocationType locationType) {
		this.locationType = locationType;
	}

	public double getStartTime() {
		return startTime;
	}

	public void setStartTime(double startTime) {
		this.startTime = startTime;
	}

	public boolean hasStartTime() {
		return hasStartTime;
	}

	public void setHasStartTime(boolean hasStartTime) {
		this.hasStartTime = hasStartTime;
	}

	public double getEndTime() {
		return this.endTime;
	}

	public void setEndTime(double endTime) {
		this.endTime = endTime;
	}

	public boolean hasEndTime() {
		return hasEndTime;
	}

	public void setHasEndTime(boolean hasEndTime) {
		this.hasEndTime = hasEndTime;
	}

	public boolean isStandardTime() {
		return isStandardTime;
	}

	public void setStandardTime(boolean isStandardTime) {
		this.isStandardTime = isStandardTime;
	}

	public List<Integer> getCycPeriodList() {
		return cycPeriodList;
	}

	public void setCycPeriodList(List<Integer> cycPeriodList) {
		this.cycPeriodList = cycPeriodList;
	}

	public List<Integer> getCycOffsetList() {
		return cycOffsetList;
	}

	public void setCycOffsetList(List<Integer> cycOffsetList) {
		this.cycOffsetList = cycOffsetList;
	}

	public int getLocationLabelIndex() {
		return this.locationLabelIndex;
	}

	public void setLocationLabelIndex(int locationLabelIndex) {
		this.locationLabelIndex = locationLabelIndex;
	}

	public int getIncrease() {
		return this.increase;
	}

	@Override
	public STCSettings clone() {
		STCSettings ret = new STCSettings();
		ret.adjustScale = this.adjustScale;
		ret.autoAdjustTheta = this.autoAdjustTheta;
		ret.basisPolynomials = this.basisPolynomials;
		ret.clusterNumber = this.clusterNumber;
		ret.computeTol = this.computeTol;
		if (cycOffsetList != null) {
			ret.cycOffsetList = new ArrayList<Integer>();
			ret.cycOffsetList.addAll(this.cycOffsetList);
		}
		if (cycPeriodList != null) {
			ret.cycPeriodList = new ArrayList<Integer>();
			ret.cycPeriodList.addAll(this.cycPeriodList);
		}
		ret.hasStartTime = this.hasStartTime;
		ret.startTime = this.startTime;
		ret.hasEndTime = this.hasEndTime;
		ret.endTime = this.endTime;
		if (startTimeList != null) {
			ret.startTimeList = new ArrayList<Double>();
			ret.startTimeList.addAll(this.startTimeList);
		}

		if (endTimeList != null) {
			ret.endTimeList = new ArrayList<Double>();
			ret.endTimeList.addAll(this.endTimeList);
		}
		ret.increase = this.increase;
		ret.isStandardTime = this.isStandardTime;
		ret.locationLabelIndex = this.locationLabelIndex;
		ret.jobType = this.jobType;
		ret.locationFieldsIndex = new ArrayList<Integer>();
		ret.locationFieldsIndex.addAll(this.locationFieldsIndex);
		ret.locationType = this.locationType;
		ret.maxIterations = this.maxIterations;
		ret.neighborsNumber = this.neighborsNumber;
		ret.numberOfThetaValues = this.numberOfThetaValues;
		ret.randomSeed = this.randomSeed;
		ret.targetFieldIndex = this.targetFieldIndex;
		ret.theta = this.theta;
		ret.timeFieldIndex = new ArrayList<Integer>();
		ret.timeFieldIndex.addAll(this.timeFieldIndex);
		return ret;
	}

	public int getSafeLocationCount() {
		return safeLocationCount;
	}

	public void setSafeLocationCount(int safeLocationCount) {
		this.safeLocationCount = safeLocationCount;
	}

	public boolean isDebugDetail() {
		return debugDetail;
	}

	public void setDebugDetail(boolean debugDetail) {
		this.debugDetail = debugDetail;
	}

}
