package com.qualara.ac.acmetadata.encoder;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.score.InvalidValueTreatmentMethod;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Class defining Encoder for categorical variables. It assigns integer number
 * to each unique value of data.
 */
public class CategoricalEncoder extends AbstractEncoder implements Encoder, Cloneable
{

	private static final long serialVersionUID = -6996749772725846825L;

	/**
	 * Invariant: valuesMap maps each value to its index in values, and valueLabels stays the same
	 * length as values.
	 */
	protected HashMap<DataVal, Integer> valuesMap = new HashMap<DataVal, Integer>();
	protected ArrayList<DataVal> values = new ArrayList<DataVal>();
	protected ArrayList<String> valueLabels = new ArrayList<String>();
	protected int maxCats = Integer.MAX_VALUE;
	protected DataVal missValReplacement;
	protected DataVal trueValue;
	protected boolean isValidValuesEmpty;

	/**
	 * This means that no list of valid values has been specified
	 */
	public CategoricalEncoder()
	{
		isValidValuesEmpty = true;
	}

	/**
	 * CategoricalEncoder constructor.
	 * 
	 * @param theValues
	 */
	public CategoricalEncoder(List<DataVal> theValues)
	{
		// An empty list leaves the encoder open, so encode may add any valid value later.
		isValidValuesEmpty = theValues.isEmpty();
		for (DataVal val : theValues)
		{
			addEncodeValue(val);
		}
	}

	/**
	 * CategoricalEncoder constructor.
	 * 
	 * @param numCats
	 *            numCats
	 */
	public CategoricalEncoder(int numCats)
	{
		// Only reserves room; no categories exist yet and maxCats is left unchanged.
		values.ensureCapacity(numCats);
		isValidValuesEmpty = true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.ac.acmetadata.encoder.Encoder#getEncoderType()
	 */
	@Override
	public EncoderType getEncoderType()
	{
		return EncoderType.Categorical;
	}

	/**
	 * Gets number of categories.
	 * 
	 * @return number of categories
	 */
	@Override
	public int getNumOfCategories()
	{
		return valuesMap.size();
	}

	/**
	 * Sets maximum number of categories.
	 * 
	 * @param maxCats
	 *            maxCats
	 */
	@Override
	public void setMaxNumOfCategories(int maxCats)
	{
		this.maxCats = maxCats;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.ac.acmetadata.encoder.Encoder#encode(com.qualara.datarecord.DataVal)
	 */
	@Override
	public double encode(DataVal val)
	{
		// Values that are neither known nor admissible, and any new value once maxCats codes
		// exist, encode as missing.
		double result = MissingValue.getMissing();
		Integer code = valuesMap.get(val);

		if (code != null)
		{
			result = code;
		}
		else if ((isValidValue(val) || (invalidValueTreatment == InvalidValueTreatmentMethod.asIs && !isMissingValue(val)))
				&& values.size() < maxCats)
		{
			// Codes are dense and assigned in order of arrival, so the new code equals the current
			// count, e.g. the fourth value gets 3.
			int lastCode = values.size();
			valuesMap.put(val, lastCode);
			result = lastCode;
			values.add(val);
			// A null label keeps valueLabels aligned with values.
			valueLabels.add(null);
		}

		return result;
	}

	/**
	 * Returns the code of an already encoded value without adding new values.
	 * 
	 * @param val
	 * @return code of the value or a missing value if it is not encoded
	 */
	@Override
	public double encodeConst(DataVal val)
	{
		// Never grows the encoder, so it is usable for lookups after training.
		double result = MissingValue.getMissing();

		Integer code = valuesMap.get(val);
		if (code != null)
		{
			result = code;
		}

		return result;
	}

	@Override
	public boolean isValidValue(DataVal val)
	{
		boolean result = super.isValidValue(val);
		// If valid values have been specified, a value is only valid when it is already encoded
		if (result && !includeNotValid && !isValidValuesEmpty)
		{
			// With a fixed value list and includeNotValid off, an unknown value is invalid even if
			// the base checks accept it.
			result = !MissingValue.isMissing(encodeConst(val));
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.ac.acmetadata.encoder.Encoder#decode(int)
	 */
	@Override
	public DataVal decode(int code)
	{
		// Out-of-range codes, including negative ones, decode to null.
		DataVal result = null;

		if (code >= 0 && code < values.size())
		{
			result = values.get(code);
		}

		return result;
	}

	/**
	 * Gets Value Labels
	 * 
	 * @return a list of valueLabels
	 */
	@Override
	public List<String> getValueLabels()
	{
		return valueLabels;
	}

	/**
	 * Adds value labels to valueLabels
	 * 
	 * @param labels
	 */
	@Override
	public void setValueLabels(List<String> labels)
	{
		valueLabels.clear();
		// Labels are truncated or padded with nulls so the list length always matches the number
		// of values.
		if (labels.size() >= values.size())
		{
			valueLabels.addAll(labels.subList(0, values.size()));
		}
		else
		{
			valueLabels.addAll(labels);
			valueLabels.addAll(Arrays.asList(new String[values.size() - labels.size()]));
		}
	}

	/**
	 * Gets label of a given value.
	 * 
	 * @param code
	 *            code
	 * @return label
	 */
	@Override
	public String getLabelOfValue(int code)
	{
		String result = null;

		if (code >= 0 && code < valueLabels.size())
		{
			result = valueLabels.get(code);
		}

		return result;
	}

	/**
	 * Adds a label to a given value.
	 * 
	 * @param code
	 *            code
	 * @param label
	 *            label
	 */
	@Override
	public void setLabelOfValue(int code, String label)
	{
		if (code >= 0 && code < valueLabels.size())
		{
			valueLabels.set(code, label);
		}
	}

	/**
	 * Adds a value with its label to missing value list.
	 * 
	 * @param value
	 *            value
	 * @param label
	 *            label
	 */
	@Override
	public void addMissingValue(DataVal value, String label)
	{
		super.addMissingValue(value, label);
		// User-missing values get a code only when they are included in the process.
		if (includeUMissing)
		{
			addEncodeValue(value);
		}
	}

	/**
	 * Gets user-specified missingValueReplacement.
	 * 
	 * @return missingValueReplacement
	 */
	@Override
	public DataVal getMissingValueReplacement()
	{
		return missValReplacement;
	}

	/**
	 * Sets user-specified missingValueReplacement.
	 * 
	 * @param replacement
	 *            missingValueReplacement
	 */
	@Override
	public void setMissingValueReplacement(DataVal replacement)
	{
		missValReplacement = replacement;
	}

	/**
	 * Sets true value for binary variable after checking the value exists in
	 * domain
	 * 
	 * @param value
	 * @return true - if the value is found in domain else return false
	 */
	@Override
	public boolean setTrueValue(DataVal value)
	{
		boolean result = false;

		// Only an already encoded value can become the true value; encodeConst avoids adding it as
		// a side effect.
		if (!MissingValue.isMissing(encodeConst(value)))
		{
			trueValue = value;
			result = true;
		}

		return result;
	}

	/**
	 * Gets True Value
	 * 
	 * @return trueValue
	 */
	@Override
	public DataVal getTrueValue()
	{
		return trueValue;
	}

	/**
	 * Determines if valid values has been specified or not
	 * 
	 * @return true if none has been specified
	 */
	public boolean isValidValuesEmpty()
	{
		return isValidValuesEmpty;
	}

	/**
	 * Set valid values empty flag;
	 * 
	 * @param isEmpty
	 *            if the valid values are left empty
	 */
	public void setValidValuesEmpty(boolean isEmpty)
	{
		this.isValidValuesEmpty = isEmpty;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.ac.acmetadata.encoder.Encoder#sort()
	 */
	@Override
	public void sort()
	{
		// Labels are keyed by value before sorting so each label follows its value to the new
		// position.
		HashMap<DataVal, String> labels = new HashMap<DataVal, String>(valueLabels.size());
		for (int i = 0; i < values.size(); i++)
		{
			labels.put(values.get(i), valueLabels.get(i));
		}
		// Sorting renumbers codes, so codes handed out earlier no longer decode to the same
		// values.
		Collections.sort(values);
		for (int i = 0; i < values.size(); i++)
		{
			valueLabels.set(i, labels.get(values.get(i)));
			valuesMap.put(values.get(i), i);
		}
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException
	{
		super.writeObject(dataOutput);
		// Fields are written in a fixed order that readObject must read back in exactly the same
		// order.
		ACSerializationUtils.writeHashMapByDataVal2Integer(valuesMap, dataOutput);
		ACSerializationUtils.writeDataValList(values, dataOutput);
		ACSerializationUtils.writeStringList(valueLabels, dataOutput);
		dataOutput.writeInt(maxCats);
		ACSerializationUtils.writeDataVal(missValReplacement, dataOutput);
		ACSerializationUtils.writeDataVal(trueValue, dataOutput);
		dataOutput.writeBoolean(isValidValuesEmpty);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException
	{
		super.readObject(dataInput);
		valuesMap = ACSerializationUtils.readHashMapByDataVal2Integer(dataInput);
		values = ACSerializationUtils.readDataValArrayList(dataInput);
		valueLabels = ACSerializationUtils.readStringArrayList(dataInput);
		maxCats = dataInput.readInt();
		missValReplacement = ACSerializationUtils.readDataVal(dataInput);
		trueValue = ACSerializationUtils.readDataVal(dataInput);
		isValidValuesEmpty = dataInput.readBoolean();

		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		CategoricalEncoder result = (CategoricalEncoder) super.clone();

		// The collections are copied so the clone can gain categories without changing this
		// encoder.
		result.valuesMap = (HashMap<DataVal, Integer>) valuesMap.clone();
		result.values = (ArrayList<DataVal>) values.clone();
		result.valueLabels = (ArrayList<String>) valueLabels.clone();
		result.isValidValuesEmpty = isValidValuesEmpty;

		return result;
	}

	@Override
	public String toString()
	{
		return "CategoricalEncoder {encoderType=" + getEncoderType() + ", valuesMap=" + valuesMap + ", values=" + values + ", valueLabels="
				+ valueLabels + ", maxCats=" + maxCats + ", missValReplacement=" + missValReplacement + ", trueValue=" + trueValue + ", "
				+ super.toString() + "}";
	}

	/**
	 * Adds a value to the encoded values if it is not encoded yet
	 */
	private void addEncodeValue(DataVal val)
	{
		// Duplicates are skipped, so a repeated value keeps its first code.
		Integer code = valuesMap.get(val);
		if (code == null)
		{
			int lastCode = values.size();
			valuesMap.put(val, lastCode);
			values.add(val);
			valueLabels.add(null);
		}
	}

}
