package com.qualara.ac.aclifetime.dp.record;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.ComponentType;
import com.qualara.ac.aclifetime.dp.enums.MissingTreatment;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.aclifetime.dp.status.CorrectedStatus;
import com.qualara.ac.aclifetime.dp.status.DefinedStatus;
import com.qualara.ac.aclifetime.dp.status.StatusChecker;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseSummary;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.RoundEncoder;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters one survival-analysis record at a time and keeps its decoded values in fields, so each
 * call to preprocessRecord overwrites the values from the previous record. Callers must read the
 * getters before filtering the next record.
 */
public class SurvivalTimeRecordFilter extends LifeTimeBaseSummary {

	private static final long serialVersionUID = -8572079518331178357L;
	protected VarList varList = null;
	protected DPSettings settings = new DPSettings();

	// field's index in the var list
	protected int beginIndex = -1;
	protected int endIndex = -1;
	protected int truncationIndex = -1;
	protected int statusIndex = -1;
	protected int fIndex = -1;
	protected int subIdIndex = -1;
	protected int intervalIndex = -1;
	protected int[] groupIndexes;
	protected int[] strataIndexes;
	protected int[] predictorIndexes;

	// status for the record
	protected DefinedStatus definedStatus = null;
	protected StatusType defaultStatus = null;
	protected StatusType status = StatusType.None;
	protected CorrectedStatus correctedStatus = null;

	// conforms or derives the statuses from the time points
	protected StatusChecker statusChecker = null;

	// for various encoders
	protected Encoder freqEncoder = null;
	protected Encoder statusEncoder = null;
	protected Encoder beginTimeEncoder = null;
	protected Encoder endTimeEncoder = null;
	protected Encoder truncateTimeEncoder = null;
	protected Encoder subjectIdEncoder = null;
	protected Encoder intervalEncoder = null;// the interval for the first time point
	protected Encoder[] groupEncoder = null;
	protected Encoder[] strataEncoder= null;
	protected Encoder[] predictorEncoder = null;

	// single record' values

	// frequency value
	protected double fValue = 1;

	/**
	 * Begin and end time start as missing and are reassigned only when their field index is set. A
	 * filter with no end field therefore keeps endTime missing for every record.
	 */
	protected Double beginTime = MissingValue.getMissing();
	protected Double endTime = MissingValue.getMissing();

	// truncation time is correct for the right censored (failure) variables
	protected Double truncateTime = 0.0d;
	protected DataVal subjectId = null;
	
	// interval for the first time
	protected Double interval = 0d;
	
	// field's values and encoded values
	protected ArrayList<DataVal> groupList;
	protected ArrayList<Double> groupEncodeList;
	protected ArrayList<DataVal> strataList;
	protected ArrayList<Double> strataEncodeList;
	

	protected ArrayList<Double> predictorList;

	// for PRM regression
	protected FactorCounts factorCounts = null;

	// these values are temporary status to indicate that some records have been
	// corrected or validated
	private boolean isConflicted = false;

	public SurvivalTimeRecordFilter() {
	}

	public SurvivalTimeRecordFilter(DPSettings settings, VarList vl) {
		this.settings = settings;
		this.varList = vl;
		initFromSettings(settings, vl);
		this.initEncoder();
	}

	/**
	 * Constructs the data entity according to the given settings and var list
	 * 
	 * @param settings
	 *            The settings/
	 * @param vl
	 *            The var list
	 */
	public void initFromSettings(DPSettings settings, VarList vl) {
		this.settings = settings;
		// The var list from the constructor wins, and a later call only fills it in when none is
		// set yet. The settings are always replaced.
		if (null == this.varList) {
			this.varList = vl;
		}

		// gets the field's indexs
		this.groupIndexes = this.settings.getGroupFieldIndexes();
		this.strataIndexes = this.settings.getStrataFieldIndexes();
		this.predictorIndexes = this.settings.getPredictorFieldIndexes();
		this.beginIndex = this.settings.getBeginFieldIndex();
		this.endIndex = this.settings.getEndFieldIndex();
		this.truncationIndex = this.settings.getTruncationFieldIndex();
		this.statusIndex = this.settings.getStatusFieldIndex();
		this.fIndex = this.settings.getFrequencyFieldIndex();
		this.subIdIndex = this.settings.getSubjectFieldIndex();
		this.intervalIndex = this.settings.getIntervalFieldIndex();

		// gets the user-status and default status
		this.definedStatus = this.settings.getDefinedStatus();
		this.defaultStatus = this.settings.getDefaultType();

		// associates the list lengths with the field lists
		if (this.getPredictorIndexes() != null) {
			this.predictorList = new ArrayList<Double>(getPredictorIndexes().length);
		} else {
			predictorList = new ArrayList<Double>();
		}
		
		if (this.groupIndexes != null) {
			this.groupList = new ArrayList<DataVal>(groupIndexes.length);
			this.groupEncodeList = new ArrayList<Double>(groupIndexes.length);
		} else {
			this.groupList = new ArrayList<DataVal>();
			this.groupEncodeList = new ArrayList<Double>();
		}
		if (this.strataIndexes != null) {
			this.strataList = new ArrayList<DataVal>(strataIndexes.length);
			this.strataEncodeList = new ArrayList<Double>(strataIndexes.length);
		} else {
			this.strataList = new ArrayList<DataVal>();
			this.strataEncodeList = new ArrayList<Double>();
		}
		
		// checks if PRM regression
		if (this.settings.getComponentType() == ComponentType.PRM) {
			int indexOfDepVar = 0;
			// the first factor field is used as the dependent variable in PRM
			int nDepCats = -1;
			// Covariates come after the factors in global numbering, so with 2 factors and 3
			// covariates vCovars holds 2, 3 and 4. The first factor, if any, becomes the dependent
			// variable.
			int size = this.settings.getFactorFieldIndexes().size();
			if (size > 0 ) {
				indexOfDepVar = this.settings.getFactorFieldIndexes().get(0);
				if (this.settings.getFactorCatsNum() != null && this.settings.getFactorCatsNum().size() > 0) {
					nDepCats = this.settings.getFactorCatsNum().get(0);
				}
			}
			
			List<Integer> vCovars =new ArrayList<Integer>(this.settings.getCovariatFieldIndexes().size());
			for (int i = 0; i < this.settings.getCovariatFieldIndexes().size(); i++) {
				//convert to global index
				vCovars.add(i+size);
			}
			// The frequency field index is passed twice. Every other non-PRM component gets an
			// empty FactorCounts instead.
			this.factorCounts = new FactorCounts(
					this.settings.getFactorFieldIndexes(),
					this.settings.getFactorCatsNum(),
					this.settings.getCovariatFieldIndexes(),
					indexOfDepVar, nDepCats, 
					this.settings.getFrequencyFieldIndex(),
					this.settings.getFrequencyFieldIndex(), -1, 0.0d);
		} else{
			factorCounts = new FactorCounts();
		}
		
	}

	/**
	 * Creates the encoders for the fields in this.varList.
	 */
	protected void initEncoder() {
		// Frequency variable
		if (this.fIndex >= 0) {
			this.freqEncoder = this.varList.getVar(this.fIndex).getEncoder();
			if (this.freqEncoder == null) {
				this.freqEncoder = new RoundEncoder();
			}
		}

		// status variable
		if (this.statusIndex >= 0) {
			this.statusEncoder = this.varList.getVar(this.statusIndex).getEncoder();
			if (this.statusEncoder == null) {
				this.statusEncoder = new CategoricalEncoder();
			}
		}
		// initializes encoders for double fields
		// begin time
		this.beginTimeEncoder = this.varList.getVar(this.beginIndex).getEncoder();
		if (this.beginTimeEncoder == null) {
			this.beginTimeEncoder = new ContinuousEncoder();
		}
		// end time
		if (this.endIndex != -1) {
			this.endTimeEncoder = this.varList.getVar(this.endIndex).getEncoder();
			if (this.endTimeEncoder == null) {
				this.endTimeEncoder = new ContinuousEncoder();
			}
		}
		
		this.correctedStatus = new CorrectedStatus();
		this.statusChecker = new StatusChecker();

	
		// the rest optional group fields
		if (groupIndexes != null) {
			this.groupEncoder = new Encoder[groupIndexes.length];
			int i = 0;
			for (int index : groupIndexes) {
				this.groupEncoder[i] = this.varList.getVar(index).getEncoder();
				if (this.groupEncoder[i] == null) {
					this.groupEncoder[i] = new CategoricalEncoder();
				}
				i++;
			}
		}

		// the rest optional strata fields
		if (this.strataIndexes != null) {
			this.strataEncoder = new Encoder[this.strataIndexes.length];
			int i = 0;
			for (int index : this.strataIndexes) {
				this.strataEncoder[i] = this.varList.getVar(index).getEncoder();
				if (this.strataEncoder[i] == null) {
					this.strataEncoder[i] = new CategoricalEncoder();
				}
				i++;
			}
		}

		// the predictor
		if (this.predictorIndexes != null) {
			this.predictorEncoder = new Encoder[this.predictorIndexes.length];
			int i = 0;
			for (int index : this.predictorIndexes) {
				this.predictorEncoder[i] = this.varList.getVar(index).getEncoder();
				if (this.predictorEncoder[i] == null) {
					this.predictorEncoder[i] = new CategoricalEncoder();
				}
				i++;
			}
		}

		// truncation time field
		if (this.truncationIndex >= 0) {
			this.truncateTimeEncoder = this.varList.getVar(this.truncationIndex).getEncoder();
			if (this.truncateTimeEncoder == null) {
				this.truncateTimeEncoder = new ContinuousEncoder();
			}
		}

		// subject id field
		if (this.subIdIndex >= 0) {
			this.subjectIdEncoder = this.varList.getVar(this.subIdIndex).getEncoder();
			if (this.subjectIdEncoder == null) {
				this.subjectIdEncoder = new ContinuousEncoder();
			}
		}

		// interval field
		if (this.intervalIndex >= 0) {
			// The interval field always uses a fresh continuous encoder and ignores any encoder
			// stored on the variable.
			this.intervalEncoder = new ContinuousEncoder();
		}

	}

	/**
	 * Gets whether the current record should be dropped. The default system status is not
	 * allowed across the entire analysis.
	 * 
	 * @param status
	 *            The current status of the record.
	 * 
	 * @return Return true if the record should be discarded; otherwise false
	 */
	private boolean isExcludedRecord(StatusType status) {
		if (status.equals(StatusType.None)) {
			return true;
		}
		return false;
	}

	/**
	 * Processes the record.
	 * 
	 * @param record
	 *            The data record.
	 * 
	 * @return Return true if the record is to be used; otherwise false
	 */
	public boolean preprocessRecord(Record record) {

		// Cleared first so that a record rejected early never reports the previous record's
		// conflict.
		this.isConflicted = false;
 
		// discard the unvalid frequency value
		if (freqEncoder != null && fIndex != -1) {

			fValue = freqEncoder.encodeConst(record.getField(fIndex));

			// A missing or negative frequency rejects the record. A valid value is then rounded,
			// so 2.4 counts as 2 and 0.4 rounds to 0, which also drops the record.
			if (MissingValue.isMissing(fValue) || fValue < 0d)
				return false;

			fValue = Math.round(fValue);

			// discard the record with a frequency equal to 0
			if (fValue == 0d) {
				return false;
			}
		}

		/***************************************************************
		 * Obtains the begin time always to make data check easier.
		 **************************************************************/
		if (beginIndex != -1) {
			 beginTime = this.beginTimeEncoder.encodeConst(record
					.getField(beginIndex));
		} 

		/**************************************************************
		 * Obtains the end time always to make data check easier.
		 **************************************************************/
		if (endIndex != -1)
			endTime = this.endTimeEncoder.encodeConst(record.getField(endIndex));

		/***************************************************************
		 * Obtains the status type always to make data check easier. Also considers the user-defined
		 * status and the default status. Currently, *the status type None is taken as a missing
		 * value*.
		 **************************************************************/

		DataVal statusVal = null;
		double dblStatus = Double.NaN;
		if (statusIndex != -1) {
			statusVal = record.getField(statusIndex);

			// encodes a string categorical status as a real value
			if (this.settings.isStringCatStatus()) {
				// String categorical statuses are first encoded to a number, because the
				// defined-status lookup takes a real value.
				dblStatus = this.statusEncoder.encode(statusVal);
				statusVal = new RealVal(dblStatus);
			}

			status = definedStatus.GetStatus(statusVal);
			// A value that is not one of the user-defined statuses falls back to the default
			// status. A None default still ends in rejection later.
			if (status == StatusType.None) {
				status = defaultStatus;
			}
		}

		if (truncationIndex != -1)
			this.truncateTime = truncateTimeEncoder.encodeConst(record
					.getField(truncationIndex));
		
		if(intervalIndex != -1){
			interval = this.intervalEncoder.encodeConst(record.getField(this.intervalIndex));
		}

		/***************************************************************
		 * Checks the data and records on the validity of the time points.
		 **************************************************************/
		// checks for non-subject cases 
		if (subIdIndex == -1) {

			// integrates execution result
			if (!this.verifyStatusWithTimePoint(record)) {
				return false;
			}

			// With one time point, a begin time of exactly 0 is rejected.
			if (endIndex == -1
					&& Double.compare(0d, beginTime.doubleValue()) == 0) {
				return false;
			}
			
			// With two time points, the record is dropped only when both are missing or 0. One
			// usable point is enough to continue.
			if (((MissingValue.isMissing(beginTime) 
					|| Double.compare(0d, beginTime.doubleValue()) == 0)
					&& endIndex != -1 
					&& (MissingValue.isMissing(endTime) || Double.compare(0d,endTime.doubleValue()) == 0))) {
				return false;
			}

			//truncation
			if (this.truncationIndex != -1) {
				// Truncation time must be present, non-negative and strictly before the begin
				// time, so truncation 5 with begin 5 is rejected. Only Failure and RightCensored
				// statuses are allowed with truncation.
				if (MissingValue.isMissing(truncateTime) || truncateTime >= beginTime || truncateTime < 0) {
					return false;
				}
				if (status != StatusType.Failure && status != StatusType.RightCensored) {
					return false;
				}
			}
			
		}
		// for records with subject ID
		else {
			// only the subject id is checked here
			this.subjectId = record.getField(this.subIdIndex);
			// filters the records with the missing id
			if (subjectId == null || subjectId.isNull()) {
				return false;
			}
		}

		// Populates strata fields
				if (strataIndexes != null) {
					// Strata are filled before groups and predictors, and the first missing-value
					// failure stops the record.
					boolean ok = DPUtils.getValuesByIndexes(strataList,strataEncodeList, record, strataIndexes, strataEncoder,
							settings.getStrataMissingTreatment());
					if (!ok) {
						return false;
					}
				}

				//  Populates group fields
				if(groupIndexes != null){
					boolean ok = DPUtils.getValuesByIndexes(groupList,groupEncodeList, record, groupIndexes, groupEncoder,
							settings.getGroupMissingTreatment());
					if (!ok) {
						return false;
					}
				}
				
		// Obtains the predictor values, dropping the record with missing value unless PRM with subject id
		MissingTreatment predictorTreatment = MissingTreatment.DISCARD;

		// Predictors with missing values drop the record, except for PRM with a subject id, where
		// a missing value is treated as a new category.
		if (ComponentType.PRM == settings.getComponentType() && subIdIndex != -1) {
			predictorTreatment = MissingTreatment.TREATASNEW;
		}

		if (predictorIndexes != null) {
			boolean ok = DPUtils.getValuesByIndexes(null,predictorList,record, predictorIndexes,
					predictorEncoder, predictorTreatment);

			if (!ok) {
				return false;
			}
		}

		// Updates the factor counts with the predictor and frequency values of the record if PRM
		if (settings.getComponentType() == ComponentType.PRM) {
			this.updateFactorCounts();
		}
		
		return true;
	}

	/**
	 * Updates the factor counts of the PRM data by filter.
	 */
	private void updateFactorCounts() {
		// updates the factor counts
		double[] record = ArrayUtils.newArray(this.varList.size(), Double.NaN);

		int index = 0;
		for (double value : this.predictorList) {
			int fileIndex = this.predictorIndexes[index];
			record[fileIndex] = value;
			index++;
		}

		// add the weight column
		if (this.fIndex != -1) {
			record[fIndex] = this.fValue;
		}

		factorCounts.update(record);
	}

	/**
	 * Checks or derives the status from the time points and returns false when the record must be
	 * dropped. It may change status and set isConflicted as side effects.
	 */
	private boolean verifyStatusWithTimePoint(Record record) {
		// checks for case without identifier
		// if two valid time points exist
		boolean isValidTP;
		if (endIndex != -1) {

			if (this.statusIndex != -1) {

				// CONFORMANCE keeps a record whose status conflicts and flags it. DERIVATION
				// replaces the status with the derived one and flags the change.
				// DISCARDCONFLICTRECORD drops the conflicting record.
				switch (this.settings.getStatusTreatment()) {
				// conformance
				case CONFORMANCE:
					boolean isConformedSuccessful = this.statusChecker.conformStatus(
							beginTime, endTime, status, correctedStatus);

					// drop the record without valid time points
					if (!correctedStatus.isValideTimePoint()) {
						return false;
					}

					if (isConformedSuccessful == false) {
						this.isConflicted = true;
					}
					break;
				// derivation
				case DERIVATION:
					boolean isCorrected = false;
					boolean isDerivedSuccessful = this.statusChecker.deriveStatus(beginTime,
							endTime, correctedStatus);
					// non-validated existing statuses cause record to be discarded
					if (!isDerivedSuccessful) {
						return false;
					}

					// drops the conflict statuses that do not derived from the defined status by
					// replace them with the derived one which is more reasonable
					if (status != correctedStatus.getType()) {
						status = correctedStatus.getType();
						isCorrected = true;
					}

					if (isCorrected) {
						this.isConflicted = true;
					}
					break;
				case DISCARDCONFLICTRECORD:
					boolean isConformedSuccess = this.statusChecker.conformStatus(
							beginTime, endTime, status, correctedStatus);

					// drop the record without valid time points
					if (!correctedStatus.isValideTimePoint()) {
						return false;
					}
					// correct time points and drop the record which does not conform to the defined status.
					if (!isConformedSuccess) {
						return false;
					}
					break;
				}

				// no status field
			} else {
				// No need to check conformance. We just derive the status from the time points
				boolean isDerivedSuccessful = this.statusChecker.deriveStatus(beginTime, endTime,
						correctedStatus);

				status = correctedStatus.getType();
				// non-validated time points cause record to be discarded
				if (!isDerivedSuccessful)
					return false;
				status = correctedStatus.getType();
			}
		}
		// checks for an event and one time point
		else {
			// R1: Checks validity of time point
			isValidTP = this.statusChecker.isValidTiemPoint(beginTime);
			if (!isValidTP){
				return false;
			}
			// R2. Checks if status is "None" or interval censored which is not allowed if has one
			// time point and one event
			if (this.statusIndex != -1) {
				if (status == StatusType.None || status == StatusType.IntervalCensored) {
					return false;
				}
				if( truncationIndex != -1 && status == StatusType.LeftCensored){
					return false;
				}
			} else {
				// R3 for one time point, the status is set to failure
				// instead of deriving status from time points.
				setStatus(StatusType.Failure);
			}
		}
		// drops the record if the final status is "None"
		if (this.isExcludedRecord(status)) {
			return false;
		}
		return true;
	}

	// //////////////////// getters and setters.///////////////////

	public Double getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Double beginTime) {
		this.beginTime = beginTime;
	}

	public Double getEndTime() {
		return endTime;
	}

	public void setEndTime(Double endTime) {
		this.endTime = endTime;
	}

	public Double getTruncateTime() {
		return truncateTime;
	}

	public void setTruncateTime(Double truncateTime) {
		this.truncateTime = truncateTime;
	}
	
	public Double getInterval() {
		return interval;
	}

	public void setInterval(Double interval) {
		this.interval = interval;
	}

	public StatusType getStatus() {
		return status;
	}

	public void setStatus(StatusType status) {
		this.status = status;
	}

	public double getFrequencyValue() {
		return fValue;
	}

	public void setFrequencyValue(double fValue) {
		this.fValue = fValue;
	}

	public ArrayList<Double> getPredictorList() {
		return predictorList;
	}

	public void setPredictorList(ArrayList<Double> predictorList) {
		this.predictorList = predictorList;
	}

	public DataVal getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(DataVal subjectId) {
		this.subjectId = subjectId;
	}

	public ArrayList<DataVal> getGroupList() {
		return groupList;
	}

	public void setGroupList(ArrayList<DataVal> groupList) {
		this.groupList = groupList;
	}

	public ArrayList<DataVal> getStrataList() {
		return strataList;
	}

	public void setStrataList(ArrayList<DataVal> strataList) {
		this.strataList = strataList;
	}

	public Encoder[] getGroupEncoder() {
		return groupEncoder;
	}

	public void setGroupEncoder(Encoder[] groupEncoder) {
		this.groupEncoder = groupEncoder;
	}
	
	
	public Encoder[] getStrataEncoder() {
		return strataEncoder;
	}

	public void setStrataEncoder(Encoder[] strataEncoder) {
		this.strataEncoder = strataEncoder;
	}

	public int[] getGroupIndexes() {
		return groupIndexes;
	}

	public void setGroupIndexes(int[] groupIndexes) {
		this.groupIndexes = groupIndexes;
	}

	public int[] getStrataIndexes() {
		return strataIndexes;
	}

	public void setStrataIndexes(int[] strataIndexes) {
		this.strataIndexes = strataIndexes;
	}

	public int[] getPredictorIndexes() {
		return predictorIndexes;
	}

	public void setPredictorIndexes(int[] predictorIndexes) {
		this.predictorIndexes = predictorIndexes;
	}

	public int getBeginIndex() {
		return beginIndex;
	}

	public void setBeginIndex(int beginIndex) {
		this.beginIndex = beginIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

	public int getTruncationIndex() {
		return truncationIndex;
	}

	public void setTruncationIndex(int truncationIndex) {
		this.truncationIndex = truncationIndex;
	}

	public int getStatusIndex() {
		return statusIndex;
	}

	public void setStatusIndex(int statusIndex) {
		this.statusIndex = statusIndex;
	}

	public int getfIndex() {
		return fIndex;
	}

	public void setfIndex(int fIndex) {
		this.fIndex = fIndex;
	}

	public int getSubIdIndex() {
		return subIdIndex;
	}

	public void setSubIdIndex(int subIdIndex) {
		this.subIdIndex = subIdIndex;
	}

	public int getIntervalIndex() {
		return intervalIndex;
	}

	public void setIntervalIndex(int intervalIndex) {
		this.intervalIndex = intervalIndex;
	}

	public boolean isConflicted() {
		return isConflicted;
	}

	public void setConflicted(boolean isConflicted) {
		this.isConflicted = isConflicted;
	}

	public FactorCounts getFactorCounts() {
		return factorCounts;
	}

	public void setFactorCounts(FactorCounts factorCounts) {
		this.factorCounts = factorCounts;
	}

	public ArrayList<Double> getGroupEncodeList() {
		return groupEncodeList;
	}

	public void setGroupEncodeList(ArrayList<Double> groupEncodeList) {
		this.groupEncodeList = groupEncodeList;
	}

	public ArrayList<Double> getStrataEncodeList() {
		return strataEncodeList;
	}

	public void setStrataEncodeList(ArrayList<Double> strataEncodeList) {
		this.strataEncodeList = strataEncodeList;
	}
}
