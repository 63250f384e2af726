/*
 * Holds the configuration that the rest of the processing reads: enum choices for component,
 * algorithm, default status and the handling of missing or conflicting records, column positions
 * for time, status, frequency, truncation, subject, interval, group, strata, predictor, covariate
 * and factor fields, binning settings and numeric caps. The constructor gives every field a
 * default. After that, each field is read or replaced only through its paired getter and setter,
 * and none of these validates or copies its argument. Arrays, lists and maps handed in or returned
 * therefore stay live inside this object, so a change made through a returned reference changes
 * the settings.
 */
package com.qualara.ac.aclifetime.dp.settings;

import com.qualara.ac.aclifetime.dp.binning.Binning;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.dp.enums.ComponentType;
import com.qualara.ac.aclifetime.dp.enums.IntervalTreatment;
import com.qualara.ac.aclifetime.dp.enums.MissingTreatment;
import com.qualara.ac.aclifetime.dp.enums.StatusTreatment;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.status.DefinedStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DPSettings {
	private ComponentType componentType;
	private AlgorithmType algorithmType;
	/**
	 * Kept apart from definedStatus below; both are stored and returned as given, and nothing in
	 * this class links one to the other.
	 */
	private StatusType defaultType;
	private MissingTreatment groupMissingTreatment;
	private MissingTreatment strataMissingTreatment;
	private StatusTreatment statusTreatment;
	private IntervalTreatment intervalConflictTreatment;
	/**
	 * Classifies raw status values into StatusType through the DefinedStatus contract; it starts
	 * null, not EmptyStatus, so readers must handle the unset case themselves.
	 */
	private DefinedStatus definedStatus;
	/**
	 * Column positions for single fields; the constructor starts each at -1, a value no array
	 * position can equal, so readers can compare against it.
	 */
	private int beginFieldIndex;
	private int endFieldIndex;
	private int statusFieldIndex;
	private int frequencyFieldIndex;

	private Binning binning;
	/**
	 * Stored independently of binning: setting a Binning does not change this count, and it is 20
	 * even while binning is null.
	 */
	private int nCutPointBinning;
	
	private int truncationFieldIndex;
	private int subjectFieldIndex;
	private int intervalFieldIndex;
	/**
	 * The group, strata and predictor index arrays start null, unlike the three Integer lists
	 * below, which start empty, so iterating them needs a null check first.
	 */
	private int[] groupFieldIndexes;
	private int[] strataFieldIndexes;
	private List<Integer> covariatFieldIndexes;
	private List<Integer> factorFieldIndexes;
	/**
	 * A separate list from factorFieldIndexes; nothing here ties the two lengths together, so any
	 * positional pairing between them has to be kept by the code that fills them.
	 */
	private List<Integer> factorCatsNum;
	private int[] predictorFieldIndexes;
	
	/**
	 * Upper limits held as plain ints; their setters store zero or negative values unchecked.
	 */
	private int maxNumObservedTimePoints;
	private int maxNumFailureTimePoints ;
	private int maxNumDistinctIntervals ;
	private int maxNumTurnbullIntervals ;
	private int maxNumRecurrentTimePoints ;
	
	private boolean stringCatStatus;
	
	/**
	 * A string-to-string map; setFieldsIndexMap swaps the whole instance, so a reference taken
	 * earlier through the getter keeps pointing at the old map.
	 */
	private HashMap<String, String> fieldsIndexMap;
	private List<String> customerFieldsList;

	/**
	 * Fills every field so that a fresh instance works without any setter calls: DISCARD for
	 * missing group and strata values, DISCARDCONFLICTRECORD for status and interval conflicts,
	 * AUTO algorithm, NPDF component and no defined status.
	 */
	public DPSettings() {
		componentType = ComponentType.NPDF;
		algorithmType = AlgorithmType.AUTO;
		defaultType = StatusType.None;
		
		groupMissingTreatment = MissingTreatment.DISCARD;
		strataMissingTreatment = MissingTreatment.DISCARD;
		statusTreatment = StatusTreatment.DISCARDCONFLICTRECORD;
		intervalConflictTreatment = IntervalTreatment.DISCARDCONFLICTRECORD;

		definedStatus = null;
		
		beginFieldIndex = -1;
		endFieldIndex = -1;
		statusFieldIndex = -1;
		frequencyFieldIndex = -1;

		binning = null;
		nCutPointBinning = 20;
		
		truncationFieldIndex = -1;
		subjectFieldIndex = -1;
		intervalFieldIndex = -1;

		groupFieldIndexes = null;
		strataFieldIndexes = null;
		// These lists are created empty and mutable, so callers can add to the list returned by
		// the getter without calling a setter.
		covariatFieldIndexes = new ArrayList<Integer>();
		factorFieldIndexes = new ArrayList<Integer>();
		factorCatsNum = new ArrayList<Integer>();
		predictorFieldIndexes = null;
		
		// Default caps: 10000 observed time points, 1000 failure time points, 5000000 distinct
		// intervals, 1000 Turnbull intervals and 100000 recurrent time points.
		maxNumObservedTimePoints = 10000;
		maxNumFailureTimePoints = 1000;
		maxNumDistinctIntervals = 5000000;
		maxNumTurnbullIntervals = 1000;
		maxNumRecurrentTimePoints = 100000;
		
		stringCatStatus = false;
		
		// Also created empty, so the getters for the field map and field list never return null
		// unless a setter later stores null.
		fieldsIndexMap = new HashMap<String, String>();
		customerFieldsList = new ArrayList<String>();
		
	}
	
	public MissingTreatment getStrataMissingTreatment() {
		return strataMissingTreatment;
	}
	public void setStrataMissingTreatment(MissingTreatment strataMissingTreatment) {
		this.strataMissingTreatment = strataMissingTreatment;
	}
	public MissingTreatment getGroupMissingTreatment() {
		return groupMissingTreatment;
	}
	public void setGroupMissingTreatment(MissingTreatment groupMissingTreatment) {
		this.groupMissingTreatment = groupMissingTreatment;
	}
	public StatusTreatment getStatusTreatment() {
		return statusTreatment;
	}
	public void setStatusTreatment(StatusTreatment statustreatment) {
		this.statusTreatment = statustreatment;
	}
	public DefinedStatus getDefinedStatus() {
		return definedStatus;
	}
	public void setDefinedStatus(DefinedStatus definedStatus) {
		this.definedStatus = definedStatus;
	}

	public StatusType getDefaultType() {
		return defaultType;
	}

	public void setDefaultType(StatusType defaultType) {
		this.defaultType = defaultType;
	}
	
	public int getMaxNumObservedTimePoints() {
		return maxNumObservedTimePoints;
	}

	public void setMaxNumObservedTimePoints(int maxNumObservations) {
		this.maxNumObservedTimePoints = maxNumObservations;
	}

	public int getMaxNumFailureTimePoints() {
		return maxNumFailureTimePoints;
	}

	public void setMaxNumFailureTimePoints(int maxNumFailureTimePoints) {
		this.maxNumFailureTimePoints = maxNumFailureTimePoints;
	}

	public int getMaxNumRecurrentTimePoints() {
		return maxNumRecurrentTimePoints;
	}

	public void setMaxNumRecurrentTimePoints(int maxNumRecurrentTimePoints) {
		this.maxNumRecurrentTimePoints = maxNumRecurrentTimePoints;
	}

	public int getMaxNumDistinctIntervals() {
		return maxNumDistinctIntervals;
	}

	public void setMaxNumDistinctIntervals(int maxNumDistinctIntervals) {
		this.maxNumDistinctIntervals = maxNumDistinctIntervals;
	}

	public int getMaxNumTurnbullIntervals() {
		return maxNumTurnbullIntervals;
	}

	public void setMaxNumTurnbullIntervals(int maxNumTurnbullIntervals) {
		this.maxNumTurnbullIntervals = maxNumTurnbullIntervals;
	}
	
	public int getBeginFieldIndex() {
		return beginFieldIndex;
	}

	public void setBeginFieldIndex(int beginFieldIndex) {
		this.beginFieldIndex = beginFieldIndex;
	}
	
	public int getEndFieldIndex() {
		return endFieldIndex;
	}

	public void setEndFieldIndex(int endFieldIndex) {
		this.endFieldIndex = endFieldIndex;
	}
	
	public int getStatusFieldIndex() {
		return statusFieldIndex;
	}

	public void setStatusFieldIndex(int statusFieldIndex) {
		this.statusFieldIndex = statusFieldIndex;
	}
	
	public int getFrequencyFieldIndex() {
		return frequencyFieldIndex;
	}

	public void setFrequencyFieldIndex(int frequencyFieldIndex) {
		this.frequencyFieldIndex = frequencyFieldIndex;
	}
	
	public Binning getBinning() {
		return binning;
	}

	public void setBinning(Binning binning) {
		this.binning = binning;
	}
	
	public int getNumCutPointBinning() {
		return nCutPointBinning;
	}

	public void setNumCutPointBinning(int nCutPointBinning) {
		this.nCutPointBinning = nCutPointBinning;
	}
	
	public int getTruncationFieldIndex() {
		return truncationFieldIndex;
	}

	public void setTruncationFieldIndex(int truncationFieldIndex) {
		this.truncationFieldIndex = truncationFieldIndex;
	}

	public int getSubjectFieldIndex() {
		return subjectFieldIndex;
	}

	public void setSubjectFieldIndex(int subjectFieldIndex) {
		this.subjectFieldIndex = subjectFieldIndex;
	}

	public int getIntervalFieldIndex() {
		return intervalFieldIndex;
	}

	public void setIntervalFieldIndex(int intervalFieldIndex) {
		this.intervalFieldIndex = intervalFieldIndex;
	}
	
	/**
	 * Returns the stored array itself; writing into it changes these settings directly.
	 */
	public int[] getGroupFieldIndexes() {
		return groupFieldIndexes;
	}

	/**
	 * Stores the caller's array by reference, so later edits by the caller show up here as well.
	 */
	public void setGroupFieldIndexes(int[] groupFieldIndexes) {
		this.groupFieldIndexes = groupFieldIndexes;
	}
	
	public int[] getStrataFieldIndexes() {
		return strataFieldIndexes;
	}

	public void setStrataFieldIndexes(int[] strataFieldIndexes) {
		this.strataFieldIndexes = strataFieldIndexes;
	}
	
	public int[] getPredictorFieldIndexes() {
		return predictorFieldIndexes;
	}

	public void setPredictorFieldIndexes(int[] predictorFieldIndexes) {
		this.predictorFieldIndexes = predictorFieldIndexes;
	}

	public ComponentType getComponentType() {
		return componentType;
	}

	public void setComponentType(ComponentType componentType) {
		this.componentType = componentType;
	}

	public AlgorithmType getAlgorithmType() {
		return algorithmType;
	}

	public void setAlgorithmType(AlgorithmType algorithmType) {
		this.algorithmType = algorithmType;
	}

	public boolean isStringCatStatus() {
		return stringCatStatus;
	}

	public void setStringCatStatus(boolean stringCatStatus) {
		this.stringCatStatus = stringCatStatus;
	}

	public IntervalTreatment getIntervalConflictTreatment() {
		return intervalConflictTreatment;
	}

	public void setIntervalConflictTreatment(IntervalTreatment intervalConflictTreatment) {
		this.intervalConflictTreatment = intervalConflictTreatment;
	}

	public HashMap<String, String> getFieldsIndexMap() {
		return fieldsIndexMap;
	}

	/**
	 * Replaces the map reference; passing null undoes the empty default set in the constructor.
	 */
	public void setFieldsIndexMap(HashMap<String, String> allFieldsIndex) {
		this.fieldsIndexMap = allFieldsIndex;
	}

	public List<String> getCustomerFieldsList() {
		return customerFieldsList;
	}

	public void setCustomerFieldsList(List<String> customerFieldsList) {
		this.customerFieldsList = customerFieldsList;
	}

	public List<Integer> getCovariatFieldIndexes() {
		return covariatFieldIndexes;
	}

	/**
	 * Replaces the list reference; passing null undoes the empty default, and callers that add to
	 * the returned list would then fail.
	 */
	public void setCovariatFieldIndexes(List<Integer> covariatFieldIndexes) {
		this.covariatFieldIndexes = covariatFieldIndexes;
	}

	public List<Integer> getFactorFieldIndexes() {
		return factorFieldIndexes;
	}

	public void setFactorFieldIndexes(List<Integer> factorFieldIndexes) {
		this.factorFieldIndexes = factorFieldIndexes;
	}
	public List<Integer> getFactorCatsNum() {
		return factorCatsNum;
	}

	public void setFactorCatsNum(List<Integer> factorCatsNum) {
		this.factorCatsNum = factorCatsNum;
	}



	
}
