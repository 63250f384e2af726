package com.qualara.ac.acmetadata.encoder;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.score.InvalidValueTreatmentMethod;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base class for encoders, holding missing, invalid and valid value definitions.
 */
public abstract class AbstractEncoder implements Encoder, Cloneable {
	
	private static final long serialVersionUID = 6809282136202295236L;
	
	protected ArrayList<DataVal> missValues;
	protected ArrayList<String>  missValueLabels;
	protected ArrayList<Interval> missIntervals;
	protected ArrayList<DataVal>   invalidValues;
	protected ArrayList<String>    invalidValueLabels;
	protected Interval validInterval;
	protected List<Interval> validIntervals;
	
	protected boolean includeUMissing = false;
	protected boolean includeNotValid = false;
	
	private HashMap<DataVal,Integer> missingValuesMap;
	private HashMap<DataVal,Integer> invalidValuesMap;
	
	private boolean  hasValueList = false;
	
	protected InvalidValueTreatmentMethod invalidValueTreatment = InvalidValueTreatmentMethod.asMissing;
	
	protected boolean considerInvalidValue = false;
	
	/**
	 * Gets the type of the encoder.
	 */
	@Override
	public EncoderType getEncoderType() {
		return EncoderType.Unknown;
	}
	
	/**
	 * Abstract Encoder does not store category so zero is returned.
	 */
	@Override
	public int getNumOfCategories() {
		return 0;	// We don't keep codes for these encoders, so always return 0
	}
	
	/**
	 * Not supported for AbstractEncoder objects.
	 */
	@Override
	public void setMaxNumOfCategories(int nMax) {
	}
	
	/**
	 * Transforms the given <i>DataVal</i> to <i>double</i>,
	 * using the encoding rules.
	 */
	@Override
	public abstract double encode(DataVal val);        // this method must be defined in subclasses
	
	/**
	 * Subclasses should override this method to support <b>ListVal</b-converting.
	 */
	@Override
	public double[] encodeList(DataVal val) {
		return ArrayUtils.ZERO_DOUBLE_ARRAY;
	}
	
	/**
	 * Transforms the given <i>DataVal</i> to <i>double</i> for constant MV
	 * using the encoding rules.
	 */
	@Override
	public abstract double encodeConst(DataVal val);   // this method must be defined in subclasses
	
	/**
	 * Subclasses should override this method to support <b>ListVal</b-converting.
	 */
	@Override
	public double[] encodeConstList(DataVal val) {
		return ArrayUtils.ZERO_DOUBLE_ARRAY;
	}
	
	
	/**
	 * Tests the given value is a missing value.
	 * 
	 * @exclude
	 */
	@Override
	public boolean isMissingValue(DataVal val) {
		return isMissingValue(val, considerInvalidValue);
	}
	
	/**
	 * Tests the given value is a missing value.
	 * Invalid values can be treated as missing values
	 * if both <i>considerInvalidValue</i> is true and
	 * the invalid value treatment is set to <b>asMissing</b>.
	 * 
	 * @exclude
	 */
	public boolean isMissingValue(DataVal val, boolean considerInvalidValue) {
		// A null value, a null DataVal or a RealVal holding the missing marker is always missing,
		// even when includeUMissing is set; the user-defined checks below are skipped once this is
		// true.
		boolean result = (val==null||val.isNull()||(ACUtils.isRealVal(val)&&MissingValue.isMissing(((RealVal)val).getVal())));
		// With includeUMissing set, user-defined missing values and intervals are ignored, so only
		// system-missing values count.
		if(result==false && includeUMissing==false) {
			if(missIntervals != null) {
				for(Interval interval : missIntervals) {
					if(interval.contains(val)) {
						return true;
					}
				}
			}
			// Lookup relies on DataVal equals and hashCode; a value added twice keeps the index of
			// its last addition.
			if(missingValuesMap != null && missingValuesMap.containsKey(val)) {
				return true;
			}
			// check invalid values only if requested by the caller
			if(considerInvalidValue && invalidValueTreatment == InvalidValueTreatmentMethod.asMissing) {
				// check if the val is in the list of the invalid values
				if(isInvalidDiscreteValue(val)) {
					return true;
				}
				// check if the val is NOT in the valid value intervals
				if(!isValidValueInIntervals(val)) {
					return true;
				}
			}
		}
		return result;
	}
	
	/**
	 * Valid value is one that is within the scale range defined by the <i>validInterval</i>
	 * (or one of the <i>validIntervals</i>).
	 * If neither <i>validInterval</i> nor <i>validIntervals</i> has been set or specified,
	 * all data values (except missing values and invalid values)
	 * are considered as valid values.
	 * 
	 */
	@Override
	public boolean isValidValue(DataVal val) {
		boolean result = false;
		// Uses the instance considerInvalidValue flag, so with that flag set and asMissing
		// treatment, a value outside the valid intervals is already rejected here as missing.
		result = !isMissingValue(val) && !isInvalidDiscreteValue(val);
		if(result==true && includeNotValid==false) {
			if(validInterval != null && validInterval.contains(val)) {
				return true;
			}
			if(validIntervals != null) {
				for(Interval interval : validIntervals) {
					if(interval.contains(val)) {
						return true;
					}
				}
			}
			// check whether valid interval is set
			if(validInterval != null || (validIntervals != null && validIntervals.size()>0)) {
				return false;
			}
		}
		return result;
	}
	
	/**
	 * Tests the given value is not a valid value.
	 * 
	 * @exclude
	 */
	@Override
	public boolean isInvalidValue(DataVal val) {
		boolean result = false;
		// With includeNotValid set, nothing is reported invalid, not even the listed invalid
		// values.
		if (!includeNotValid) {
			// test in invalid values
			if (isInvalidDiscreteValue(val)) {
				return true;
			}
			// test not missing values, and not valid values in intervals
			result = !isMissingValue(val, false) && !isValidValue(val);
		}
		return result;
	}

	protected boolean isMissingDiscreteValue(DataVal val) {
		if(missingValuesMap != null && missingValuesMap.containsKey(val)) {
			return true;
		}
		return false;
	}
	
	protected boolean isInvalidDiscreteValue(DataVal val) {
		if(invalidValuesMap != null && invalidValuesMap.containsKey(val)) {
			return true;
		}
		return false;
	}
	
	/**
	 * A single validInterval takes precedence; validIntervals is consulted only when validInterval
	 * is null. An empty validIntervals list means no restriction.
	 */
	protected boolean isValidValueInIntervals(DataVal val) {
		// check the case where 'considerInvalidValue' is true
		if(validInterval != null) {
			if(validInterval.contains(val)) {
				return true;
			} else {
				return false;
			}
		} else if(validIntervals != null && validIntervals.size()>0) {
			for(Interval interval : validIntervals) {
				if(interval.contains(val)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	/**
	 * Comes back the <i>DataVal</i> value of the given index in the Encoder.
	 */
	@Override
	public abstract DataVal decode(int code);          // this method must be defined in subclasses
	
	/**
	 * Subclasses should override this method to support <b>ListVal</b-converting.
	 */
	@Override
	public DataVal decodeList(int[] codes) {
		return ListVal.makeNull();
	}
	
	/**
	 * This encoder does not hold any value labels, so null is returned.
	 */
	@Override
	public List<String> getValueLabels() {
		return null;
	}
	
	/**
	 * Not supported for <b>AbstractEncoder</b-object.
	 */
	@Override
	public void setValueLabels(List<String> labels) {
	}
	
	/**
	 * This encoder does not hold any value labels, so null is returned.
	 */
	@Override
	public String getLabelOfValue(int code) {
		return null;
	}
	
	/**
	 * Not supported for <b>AbstractEncoder</b-object.
	 */
	@Override
	public void setLabelOfValue(int code, String label) {
	}
	
	/**
	 * Adds a missing value with value-label.
	 */
	@Override
	public void addMissingValue(DataVal value, String label) {
		if(missValues == null){
			missValues = new ArrayList<DataVal>();
			// The map is created together with missValues, so after the first add both are
			// non-null. readObject and clone keep it in step with the list.
			missingValuesMap = new HashMap<DataVal,Integer>();
		}
		if(missValueLabels == null){
			missValueLabels = new ArrayList<String>();
		}
		missValues.add(value);
		// The map value is the position of the value in missValues and missValueLabels, which grow
		// together, one label per value.
		missingValuesMap.put(value, missValues.size() - 1);
		missValueLabels.add(label);
	}
	
	/**
	 * Gets a list of missing values.
	 */
	@Override
	public List<DataVal> getMissingValues() {
		return missValues;
	}
	
	/**
	 * Gets a list of value-labels.
	 */
	@Override
	public List<String> getMissingValueLabels() {
		return missValueLabels;
	}
	
	/**
	 * Adds a missing value related to an interval
	 * using this encoder object.
	 */
	@Override
	public void addMissingInterval(Interval interval) {
		if (missIntervals == null) {
			missIntervals = new ArrayList<Interval>();
		}
		missIntervals.add(interval);
	}
	
	/**
	 * Gets a list of missing intervals.
	 */
	@Override
	public List<Interval> getMissingIntervals() {
		return missIntervals;
	}
	
	/**
	 * Not supported yet.
	 */
	@Override
	public DataVal getMissingValueReplacement() {
		return null;
	}
	
	/**
	 * Not supported yet.
	 */
	@Override
	public void setMissingValueReplacement(DataVal mvr) {
	}
	
	/**
	 * Gets how to interpret invalid values other than user-defined missing values
	 * when those invalid values are encoded.
	 * 
	 * @return treatment method for invalid values
	 */
	@Override
	public InvalidValueTreatmentMethod getInvalidValueTreatment() {
		return invalidValueTreatment;
	}
	
	/**
	 * Sets how to interpret invalid values other than user-defined missing values
	 * when those invalid values are encoded.
	 * 
	 * @param invalidValueTreatment invalid value treatment method
	 */
	@Override
	public void setInvalidValueTreatment(InvalidValueTreatmentMethod invalidValueTreatment) {
		this.invalidValueTreatment = invalidValueTreatment;
	}
	
	/**
	 * Tells if invalid values will be considered when testing for missing values.
	 * 
	 * @return true if invalid values will be considered as missing
	 */
	public boolean isConsiderInvalidValue() {
		return considerInvalidValue;
	}
	
	@Override
	public void setConsiderInvalidValue(boolean considerInvalidValue) {
		this.considerInvalidValue = considerInvalidValue;
	}
	
	/**
	 * Adds an invalid value with value-label.
	 */
	@Override
	public void addInvalidValue(DataVal value, String label) {
		if(invalidValues == null){
			invalidValues = new ArrayList<DataVal>();
			// invalidValuesMap, invalidValues and invalidValueLabels are not written by
			// writeObject, so invalid-value definitions are not persisted.
			invalidValuesMap = new HashMap<DataVal,Integer>();
		}
		if(invalidValueLabels == null){
			invalidValueLabels = new ArrayList<String>();
		}
		invalidValues.add(value);
		invalidValuesMap.put(value, invalidValues.size() - 1);
		invalidValueLabels.add(label);
	}
	
	/**
	 * Gets a list of invalid values.
	 */
	@Override
	public List<DataVal> getInvalidValues() {
		return invalidValues;
	}
	
	/**
	 * Gets a list of value-labels for invalid values.
	 */
	@Override
	public List<String> getInvalidValueLabels() {
		return invalidValueLabels;
	}
	
	/**
	 * Not supported yet.
	 */
	@Override
	public boolean setTrueValue(DataVal value) {
		return false;
	}
	
	/**
	 * Not supported yet.
	 */
	@Override
	public DataVal getTrueValue() {
		return null;
	}
	
	/**
	 * Tells whether user-defined missing values are encoded by encode() method.
	 * @return <i>true</i> if UMVs are encoded by encode() method
	 * @see #setIncludeUMissing
	 */
	@Override
	public boolean isIncludeUMissing() {
		return includeUMissing;
	}
	
	/**
	 * Tells encode() method to encode user-defined missing values 
	 * as valid encoded values or not.
	 * If set <i>true</i>, user-defined missing values and intervals
	 * are not treated as missing values.
	 * @param includeUMissing true to treat UMVs as valid encoded values
	 * @see #isIncludeUMissing
	 */
	@Override
	public void setIncludeUMissing(boolean includeUMissing) {
		this.includeUMissing = includeUMissing;
	}
	
	/**
	 * Tells whether not-valid values are encoded by encode() method.
	 * @return <i>true</i> if not-valid values are encoded by encode() method
	 * @see #setIncludeNotValid
	 */
	@Override
	public boolean isIncludeNotValid() {
		return includeNotValid;
	}
	
	/**
	 * Tells encode() method to encode not-valid values as valid encoded values
	 * or not.
	 * If set <i>true</i>, values outside the valid intervals are not
	 * treated as invalid values.
	 * @param includeNotValid true to treat not-valid values as valid encoded values
	 * @see #isIncludeNotValid
	 */
	@Override
	public void setIncludeNotValid(boolean includeNotValid) {
		this.includeNotValid = includeNotValid;
	}
	
	/**
	 * Gets valid range for the input or output variable.
	 * <p>If there is no validInterval but 'validIntervals', this method returns
	 * the first of the 'validIntervals'.
	 */
	@Override
	public Interval getValidInterval() {
		if (validInterval != null) {
			return validInterval;
		} else if(validIntervals != null && validIntervals.size()>0) {
			// convention is to return just the first one
			return validIntervals.get(0);
		}
		return null;
	}
	
	/**
	 * Sets valid range to the input or output variable.
	 * @param validInterval a valid interval
	 */
	@Override
	public void setValidInterval(Interval validInterval) {
		this.validInterval = validInterval;
	}
	
	/**
	 * Adds an interval to the list of valid intervals.
	 * @param validInterval valid interval
	 */
	@Override
	public void addValidInterval(Interval validInterval) {
		if(validIntervals == null) {
			validIntervals = new ArrayList<Interval>();
		}
		validIntervals.add(validInterval);
	}
	
	/**
	 * Persists this object to the given output stream.
	 * 
	 * @exclude
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// write missing values
		ACSerializationUtils.writeDataValList(missValues, dataOutput);
		// write missing value labels
		ACSerializationUtils.writeStringList(missValueLabels, dataOutput);
		// write missing intervals
		ACSerializationUtils.writeObjectList(Interval.class, missIntervals, dataOutput);
		// write valid interval
		ACSerializationUtils.writeObject(Interval.class, validInterval, dataOutput);
		// write valid intervals
		ACSerializationUtils.writeObjectList(Interval.class, validIntervals, dataOutput);
		// write boolean values
		dataOutput.writeBoolean(includeUMissing);
		dataOutput.writeBoolean(includeNotValid);
		// write a HashMap for missing values
		ACSerializationUtils.writeHashMapByDataVal2Integer(missingValuesMap, dataOutput);
	}
	
	/**
	 * Loads this object from the provided input stream.
	 * 
	 * @exclude
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		missValues = ACSerializationUtils.readDataValArrayList(dataInput);
		missValueLabels = ACSerializationUtils.readStringArrayList(dataInput);
		missIntervals = ACSerializationUtils.readObjectArrayList(Interval.class, dataInput);
		validInterval = ACSerializationUtils.readObject(Interval.class, dataInput);
		validIntervals = ACSerializationUtils.readObjectArrayList(Interval.class, dataInput);
		// These two booleans must be read in the order writeObject writes them: includeUMissing,
		// then includeNotValid.
		includeUMissing = dataInput.readBoolean();
		includeNotValid = dataInput.readBoolean();
		missingValuesMap = ACSerializationUtils.readHashMapByDataVal2Integer(dataInput);
		return this;
	}
	
	/**
	 * Creates a duplicate object of this object.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		AbstractEncoder result = (AbstractEncoder)super.clone();
		// List copies are shallow, so the clone shares DataVal instances; intervals, by contrast,
		// are cloned one by one below.
		result.missValues = missValues != null ? (ArrayList<DataVal>)missValues.clone() : null;
		result.missValueLabels = missValueLabels != null ? (ArrayList<String>)missValueLabels.clone() : null;
		if (missIntervals != null) {
			result.missIntervals = (ArrayList<Interval>)missIntervals.clone();
			for(int i = 0; i < missIntervals.size(); i++) {
				result.missIntervals.set(i, missIntervals.get(i).clone());
			}
		}
		result.validInterval = (validInterval != null) ? validInterval.clone() : null;
		if(validIntervals != null) {
			result.validIntervals = (ArrayList<Interval>)((ArrayList<Interval>)validIntervals).clone();
			for(int i = 0; i < validIntervals.size(); i++) {
				result.validIntervals.set(i, validIntervals.get(i).clone());
			}
		}
		// The map is copied so that a missing value added to the clone does not change the
		// original's lookup.
		result.missingValuesMap = missingValuesMap != null ? (HashMap<DataVal,Integer>)missingValuesMap.clone() : null;
		result.invalidValues = invalidValues != null ? (ArrayList<DataVal>)invalidValues.clone() : null;
		result.invalidValueLabels = invalidValueLabels != null ? (ArrayList<String>)invalidValueLabels.clone() : null;
		result.invalidValuesMap = invalidValuesMap != null ? (HashMap<DataVal,Integer>)invalidValuesMap.clone() : null;
		return result;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("AbstractEncoder [");
		sb.append("missValues=").append(missValues).append(", ");
		sb.append("missValueLabels=").append(missValueLabels).append(", ");
		sb.append("missIntervals=").append(missIntervals).append(", ");
		sb.append("validInterval=").append(validInterval).append(", ");
		sb.append("includeUMissing=").append(includeUMissing).append(", ");
		sb.append("includeNotValid=").append(includeNotValid);
		sb.append("]");
		return sb.toString();
	}
	
	@Override
	public void setHasValueListTag(boolean tag) {
		hasValueList = tag;
	}
	
	@Override
	public boolean hasValueList() {
		return hasValueList;
	}
	
	@Override
	public void sort() {
	}
}
