package com.qualara.ac.acmetadata.encoder;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.score.InvalidValueTreatmentMethod;
import com.qualara.datarecord.DataVal;

import java.util.List;

/**
 * This class defines a common interface an Encoder class (encoders for categorical and continuous variables)
 * needs to implement.
 */
public interface Encoder extends ACSerializable, Cloneable
{
	/**
	 * This method tells the Encoder type
	 * 
	 * @return an enum representing the Encoder type
	 */
	EncoderType getEncoderType();

	/**
	 * This method returns the number of distinct values the Encoder object
	 * is able to process
	 * 
	 * @return number of encoder values
	 */
	int getNumOfCategories();

	/**
	 * Set MaxNumberOfCategories for the Encoder
	 * 
	 * @param maxCats maximum number of categories allowed
	 */
	void setMaxNumOfCategories(int maxCats);

	/**
	 * This method converts a DataVal object into an int (if feasible)
	 * 
	 * @param val source value
	 * @return integer representation of the value or missing value if not possible
	 */
	double encode(DataVal val);

	/**
	 * This method complements encode method and returns an array of encoded data for the given value
	 * 
	 * @param val source value
	 * @return a list of encoded-version of the value.
	 */
	double[] encodeList(DataVal val);

	/**
	 * This method is similar to the method encode(DataVal val) except that it does not add new values
	 * to the encoder; it only returns the code of a value that is already encodable.
	 * 
	 * @param val source value
	 * @return an integer representation of the value or a missing value, if it is not encodable
	 */
	double encodeConst(DataVal val);

	/**
	 * This method complements encodeConst method and returns an array of encoded data for the given value
	 * 
	 * @param val source value
	 * @return a list of encoded-version of the value, or missing values if val is not encodable
	 */
	double[] encodeConstList(DataVal val);

	/**
	 * This method checks if a value is among missing values or not
	 * 
	 * @param val
	 * @return true if the given value is missing otherwise returns false.
	 */
	boolean isMissingValue(DataVal val);

	/**
	 * This method checks if a value is among the valid values or not with consideration of the missing values
	 * 
	 * @param val
	 * @return true if the given value is a valid value otherwise returns false.
	 */
	boolean isValidValue(DataVal val);

	/**
	 * This method checks if a value is among the invalid values or not consideration of the missing values
	 * 
	 * @param val
	 * @return true if the given value is an invalid value otherwise returns false.
	 */
	boolean isInvalidValue(DataVal val);

	/**
	 * This method converts an integer number into DataVal if it has been previously encoded
	 * 
	 * @param code encoded value
	 * @return decoded value
	 */
	DataVal decode(int code);

	/**
	 * This method complements decode method and takes an array of integer numbers and returns the decoded data
	 * 
	 * @param codes array of encoded values
	 * @return decoded value
	 */
	DataVal decodeList(int[] codes);

	/**
	 * This method gets the list of value labels if any
	 * 
	 * @return List of String (can be null)
	 */
	List<String> getValueLabels();

	/**
	 * This method sets the list of value labels
	 * 
	 * @param labels List of Labels
	 */
	void setValueLabels(List<String> labels);

	/**
	 * This method returns label associated with the given code
	 * 
	 * @param code encoded value
	 * @return Label associated with the encoded value
	 */
	String getLabelOfValue(int code);

	/**
	 * This method assigns a given label to an encoded value
	 * 
	 * @param code encoded value
	 * @param label Label associated with the encoded value
	 */
	void setLabelOfValue(int code, String label);

	/**
	 * This method adds a value to the missing value list of the Encoder object
	 * 
	 * @param value DataVal
	 * @param label String
	 */
	void addMissingValue(DataVal value, String label);

	/**
	 * This method returns the missing value list of the Encoder object
	 * 
	 * @return List of DataVal
	 */
	List<DataVal> getMissingValues();

	/**
	 * This method gets labels of missing values associated with Encoder
	 * 
	 * @return list of labels for each missing values.
	 */
	List<String> getMissingValueLabels();

	/**
	 * This adds a missing interval domain to missing values.
	 * 
	 * @param missInterval missing interval
	 */
	void addMissingInterval(Interval missInterval);

	/**
	 * This method gets the list of missings intervals specified to Encoder object
	 * 
	 * @return a missing interval domain
	 */
	List<Interval> getMissingIntervals();

	/**
	 * This method gets a replacement value which is used to replace missing values
	 * 
	 * @return a DataVal object
	 */
	DataVal getMissingValueReplacement();

	/**
	 * This method sets a replacement value which is used to replace missing values
	 * 
	 * @param replacement a DataVal object
	 */
	void setMissingValueReplacement(DataVal replacement);

	/**
	 * This method returns invalid value treatment the Encoder object
	 * 
	 * @return InvalidValueTreatment
	 */
	InvalidValueTreatmentMethod getInvalidValueTreatment();

	/**
	 * This method sets invalid value treatment the Encoder object
	 * 
	 * @param method InvalidValueTreatment method
	 */
	void setInvalidValueTreatment(InvalidValueTreatmentMethod method);

	/**
	 * This method sets the true value for binary encoder. The true value is used to denote what has been interpreted as true in
	 * the model
	 * 
	 * @param value Encoded value
	 * @return true if the specified value is successfully declared as true value
	 */
	boolean setTrueValue(DataVal value);

	/**
	 * This method gets the true value for binary encoder. The true value is declared as which value has been interpreted as true
	 * in model
	 * 
	 * @return an Encoded value
	 */
	DataVal getTrueValue();

	/**
	 * This method gets whether users defined missing values are included in the process
	 * 
	 * @return true if included
	 */
	boolean isIncludeUMissing();

	/**
	 * This method sets whether users defined missing values are included in the process
	 * 
	 * @param includeUMissing true if included
	 */
	void setIncludeUMissing(boolean includeUMissing);

	/**
	 * This method gets how Encoder deals with invalid and missing values
	 * 
	 * @return true if not valid value
	 */
	boolean isIncludeNotValid();

	/**
	 * This method sets how Encoder deals with invalid and missing values
	 * 
	 * @param includeNotValid true if not valid value
	 */
	void setIncludeNotValid(boolean includeNotValid);

	/**
	 * This method gets the valid interval specify to the Encoder object
	 * 
	 * @return valid Interval object
	 */
	Interval getValidInterval();

	/**
	 * This method set the valid interval of the Encoder object
	 * 
	 * @param validInterval Interval
	 */
	void setValidInterval(Interval validInterval);

	/**
	 * This method add valid interval of the Encoder object
	 * 
	 * @param interval Interval
	 */
	void addValidInterval(Interval interval);

	/**
	 * This method add the given value to the invalid values list of the Encoder object
	 * 
	 * @param value DataVal
	 * @param label String
	 */
	void addInvalidValue(DataVal value, String label);

	/**
	 * This method returns the Invalid values of the Encoder object
	 * 
	 * @return List of DataVal
	 */
	List<DataVal> getInvalidValues();

	/**
	 * This method returns the label associated with invalid values of the Encoder object
	 * 
	 * @return List of String
	 */
	List<String> getInvalidValueLabels();

	/**
	 * This method cloned the Encoder object
	 * 
	 * @return A clone of a current Encoder object
	 * @throws CloneNotSupportedException
	 */
	Object clone() throws CloneNotSupportedException;

	/**
	 * This method sets the HasValueList flag of the Encoder object
	 * 
	 * @param hasValueList boolean whether the Encoder object has value list or not
	 */
	void setHasValueListTag(boolean hasValueList);

	/**
	 * This method returns true if the Encoder object has a value list, otherwise false
	 * 
	 * @return boolean
	 */
	boolean hasValueList();

	/**
	 * Sort in ascending order
	 */
	void sort();

	/**
	 * Sets the Encoder to consider invalid values
	 * 
	 * @param considerInvalidValue boolean
	 */
	void setConsiderInvalidValue(boolean considerInvalidValue);

}
