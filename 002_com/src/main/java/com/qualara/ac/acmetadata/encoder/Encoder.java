/*
 * Declares the contract shared by the value encoders: turning a DataVal into a double, or into a
 * double array for list values, and turning integer codes back into values. It also covers value
 * labels, missing-value and validity rules, a true value and copying. Because it extends
 * ACSerializable, each implementation in this package provides writeObject and readObject and
 * chains to its superclass first.
 */
package com.qualara.ac.acmetadata.encoder;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.Interval;
import com.qualara.datarecord.DataVal;

import java.util.List;

public interface Encoder extends ACSerializable, Cloneable {

	EncoderType getEncoderType();

	int getNumOfCategories();

	void setMaxNumOfCategories(int nMax);

	double encode(DataVal val);
	double[] encodeList(DataVal val);

	double encodeConst(DataVal val);
	double[] encodeConstList(DataVal val);


	/**
	 * decode value
	 *
	 * @param icode
	 *            code of value
	 * @return decoded value
	 */
	DataVal decode(int icode);
	/**
	 * Takes one code per list element and returns a single combined value; ListEncoder builds a
	 * ListVal from it.
	 */
	DataVal decodeList(int[] icodes);

	/**
	 * value labels
	 *
	 * @return List<String> list of value-labels
	 */
	List<String> getValueLabels();

	void setValueLabels(List<String> labelList);

	/**
	 * get label of value.
	 *
	 * @param icode
	 *            code of value
	 * @return label of value
	 */
	String getLabelOfValue(int icode);
	void setLabelOfValue(int icode, String label);

	void addMissingValue(DataVal value, String label);

	List<DataVal> getMissingValues();
	List<String> getMissingValueLabels();

	void addMissingInterval(Interval interval);

	List<Interval> getMissingIntervals();

	DataVal getMissingValueReplacement();

	void setMissingValueReplacement(DataVal mvr);    

	boolean setTrueValue(DataVal value);

	DataVal getTrueValue();
    
    boolean isMissingValue(DataVal value);
    boolean isValidValue(DataVal value);
    boolean isInvalidValue(DataVal value);
    
    boolean isIncludeUMissing();
    void setIncludeUMissing(boolean includeUMissing);
    
    boolean isIncludeNotValid();
    void setIncludeNotValid(boolean includeNotValid);
        
    Interval getValidInterval();
    void setValidInterval(Interval validInterval);
    
    /**
     * Redeclared here so code that holds only an Encoder reference can copy it. ListEncoder relies
     * on this to deep-copy its sub-encoder.
     */
    Object clone() throws CloneNotSupportedException;
        
    void setHasValueListTag(boolean tag);    
    boolean hasValueList();
    
    void sort();
}
