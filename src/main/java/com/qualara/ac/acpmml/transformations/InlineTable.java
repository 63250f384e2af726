/*
 * Looks up an output value for a record in a table keyed by the encoded categories of its input
 * variables. Each input value is turned into an integer code by its categorical encoder, and the
 * codes are written in field order into one reusable key list. That list is looked up in a hash
 * map filled beforehand through addARow. getOutputColumnVal resets infoCode and then sets it, so
 * callers read getInfoCode right after each lookup. setInputFields must be called before the first
 * lookup, because it supplies the variables and creates the key list.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * MapValues InLine table
 * 
 */
public class InlineTable {
	protected Variable[] inputFields = null; // Category Variables

	protected int[] inputFieldIndexes = null;

	/**
	 * Keys are lists of integer codes in inputFields order. HashMap hashes a list by its contents,
	 * so a list must not be changed after it is stored here.
	 */
	protected HashMap<ArrayList<Integer>, DataVal> rows;

	/**
	 * getKey refills this buffer in place on every lookup and returns it, and getOutputColumnVal
	 * only reads rows with it.
	 */
	protected ArrayList<Integer> key = null;

	/**
	 * When set, a record with no matching row gets its own input value back with infoCode OK
	 * instead of NoMatches.
	 */
	boolean isRecodeElseCopy = false;

	public static enum InfoCode {
		OK, NoMatches, InputMissing
	}

	protected InfoCode infoCode = InfoCode.OK;

	public InlineTable() {
		rows = new HashMap<ArrayList<Integer>, DataVal>();
	}

	public void setInputFieldIndexes(int[] indexes) {
		inputFieldIndexes = indexes;
		// Replacing the buffer drops any codes left from earlier lookups.
		key = new ArrayList<Integer>(indexes.length);
	}

	private ArrayList<Integer> getKey(Record record, VarList varList) {
		for (int i = 0; i < inputFields.length; i++) {
			Variable var = inputFields[i];
			Encoder encoder = var.getEncoder();
			DataVal dataVal = record.getField(var.getValueIndex());
			if (dataVal == null && var.isDerived()) {
				dataVal = ((TransformVar) var).getValue(record);
			}
			// A variable whose encoder is not categorical raises ACException here, after its value
			// has already been read.
			if (encoder.getEncoderType() != EncoderType.Categorical) {
				throw new ACException(
						Messages.FIELD_IN_FIELDCOLUMNPAIR_NO_CATEGORICAL, var
								.getName());
			}
			if (var.getStorage() == VariableStorage.Real
					&& !ScoreUtils.isMissing(dataVal)
					&& dataVal.getDataType() == DataVal.DataType.INT) {
				// convert nominal type input type from int to real according
				// to its dict type
				dataVal = new RealVal(((IntVal) dataVal).getVal());
			}
			CategoricalEncoder categoricalEncoder = (CategoricalEncoder) encoder;
			double temp = categoricalEncoder
					.encodeConst(dataVal);
			// Without a value list, the value is encoded with encode, which replaces the
			// encodeConst result.
			if (!categoricalEncoder.hasValueList()){
				temp = categoricalEncoder.encode(dataVal);
			}
			// Lookup stops at the first missing code, and codes already written for earlier fields
			// stay unused in the buffer.
			if (MissingValue.isMissing(temp)) {
				infoCode = InfoCode.InputMissing;
				return null; // no need to remap
			}
			// The code is truncated to int, so 3.0 becomes 3.
			Integer encodedVal = (int) temp;
			// On the first lookup the buffer grows to one entry per field, and later lookups
			// overwrite those entries in place.
			if (i >= key.size()) {
				key.add(encodedVal);
			} else {
				key.set(i, encodedVal);
			}
		}
		return key;
	}

	public DataVal getOutputColumnVal(Record record, VarList varList) {
		DataVal retVal = null;
		infoCode = InfoCode.OK;
		// construct the key of this record to this row
		ArrayList<Integer> key = getKey(record, varList);
		InfoCode code = getInfoCode();
		if (InfoCode.OK == code) {
			retVal = rows.get(key);
			if (null == retVal) {
				infoCode = InfoCode.NoMatches;
				if (isRecodeElseCopy) {
					// recode copy value as default value
					if (1 != inputFields.length) {
						throw new ACException(ACMessages.INTERNAL_ERROR);
					}
					infoCode = InfoCode.OK;
					Variable var = inputFields[0];
					retVal = record.getField(var.getValueIndex());
					if (retVal == null && var.isDerived()) {
						retVal = ((TransformVar) var).getValue(record);
					}
				}
			} else {
				infoCode = InfoCode.OK;
			}
		}

		return retVal;
	}

	public int[] getInputFieldIndexes() {
		return inputFieldIndexes;
	}

	public void addARow(ArrayList<Integer> key, DataVal value) {
		// On a duplicate key the first stored value is kept and later ones are ignored.
		if (!rows.containsKey(key)) {
			rows.put(key, value);
		}
	}

	public InfoCode getInfoCode() {
		return infoCode;
	}

	public void setInfoCode(InfoCode infoCode) {
		this.infoCode = infoCode;
	}

	public boolean isRecodeElseCopy() {
		return isRecodeElseCopy;
	}

	public void setRecodeElseCopy(boolean isRecodeElseCopy) {
		this.isRecodeElseCopy = isRecodeElseCopy;
	}

	public Variable[] getInputFields() {
		return inputFields;
	}

	public void setInputFields(Variable[] inputFields) {
		this.inputFields = inputFields;
		key = new ArrayList<Integer>(inputFields.length);
	}

}
