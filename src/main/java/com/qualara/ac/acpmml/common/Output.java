/*
 * Keeps an ordered list of output fields inherited from VarList, an index from result feature to
 * the fields that produce it, and a two-slot chained record holding the input record and the
 * output-field record. Each add, insert or set override changes the base list first and updates
 * the index only when that succeeds, so the two stay in step. Variables that are not OutputField
 * are rejected and nothing changes. getOutputFieldsRecord reads back whatever
 * setOutputFieldsRecord placed in the second slot.
 */
package com.qualara.ac.acpmml.common;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.record.ChainedRecord;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.record.ScoreRecord;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Output extends VarList {

	/**
	 * Each list keeps the order in which fields were added or inserted, not their position in the
	 * base list; a feature with no fields has no key.
	 */
	protected HashMap<ScoreResultType, List<OutputField>> featureToVarsMap = new HashMap<ScoreResultType, List<OutputField>>();

	// denotes if there are output fields referencing to other output fields
	protected boolean isNestedReference = false;
	
	// records holding input record/recode and derived result features
	protected ChainedRecord chainedRecord = null;

	private static final long serialVersionUID = 1L;

	/**
	 * Counts successful adds and inserts; replacing a field through setVar leaves it unchanged.
	 */
	protected int numberOfFields = 0;

	public Output() {
		super();
		// Slot 0 holds the input record and slot 1 the output-field record.
		chainedRecord = new ChainedRecord(2);
	}

	@Override
	public int addVar(Variable var) {
		if (var instanceof OutputField) {
			int retVal = super.addVar(var);
			if (-1 != retVal) {
				OutputField outputField = (OutputField) var;
				ScoreResultType reusltFeature = outputField.getResultFeature();
				List<OutputField> outputFields = featureToVarsMap
						.get(reusltFeature);
				if (null == outputFields) {
					outputFields = new ArrayList<OutputField>();
					featureToVarsMap.put(reusltFeature, outputFields);
				}
				outputFields.add(outputField);
				numberOfFields++;
			}
			return retVal;
		}
		return -1;
	}

	@Override
	public Variable setVar(int index, Variable var) {
		if (var instanceof OutputField) {
			// Relies on the replaced variable being an OutputField, which holds as long as every
			// entry came through these overrides. The old field is removed from its feature's list
			// by first name match, that list is dropped if it becomes empty, and the new field is
			// appended under its own feature.
			Variable retVar = super.setVar(index, var);
			if (null != retVar) {
				OutputField newField = (OutputField) var;
				OutputField removedField = (OutputField) retVar;
				ScoreResultType reusltFeature = removedField.getResultFeature();
				List<OutputField> outputFields = featureToVarsMap
						.get(reusltFeature);
				if (null != outputFields) {
					int size = outputFields.size();
					int removedIndex = -1;
					String name = removedField.getName();
					for (int i = 0; i < size; i++) {
						OutputField field = outputFields.get(i);
						if (field.getName().equals(name)) {
							removedIndex = i;
							break;
						}
					}
					if (-1 != removedIndex) {
						outputFields.remove(removedIndex);
					}
					if (outputFields.isEmpty()) {
						featureToVarsMap.remove(reusltFeature);
					}
				}
				reusltFeature = newField.getResultFeature();
				outputFields = featureToVarsMap.get(reusltFeature);
				if (null == outputFields) {
					outputFields = new ArrayList<OutputField>();
					featureToVarsMap.put(reusltFeature, outputFields);
				}
				outputFields.add(newField);
			}
			return retVar;
		}
		return null;
	}

	@Override
	public boolean insertVar(int index, Variable var) {
		if (var instanceof OutputField) {
			boolean retVal = super.insertVar(index, var);
			if (retVal) {
				OutputField outputField = (OutputField) var;
				ScoreResultType reusltFeature = outputField.getResultFeature();
				List<OutputField> outputFields = featureToVarsMap
						.get(reusltFeature);
				if (null == outputFields) {
					outputFields = new ArrayList<OutputField>();
					featureToVarsMap.put(reusltFeature, outputFields);
				}
				outputFields.add(outputField);
				numberOfFields++;
			}
			return retVal;
		}
		return false;
	}

	/**
	 * Returns null, not an empty list, when no field has that feature; the list returned is the
	 * live index list.
	 */
	public List<OutputField> getFieldsByResultFeature(ScoreResultType feature) {
		return featureToVarsMap.get(feature);
	}

	public boolean isNestedReference() {
		return isNestedReference;
	}

	public void setNestedReference(boolean isOutputFieldNestedReference) {
		this.isNestedReference = isOutputFieldNestedReference;
	}

	public void setInputRecode(Record inputRecord) {
		chainedRecord.setRecord(0, inputRecord);
	}

	public void setOutputFieldsRecord(ScoreRecord outputFieldsRecord) {
		chainedRecord.setRecord(1, outputFieldsRecord);
	}

	public ScoreRecord getOutputFieldsRecord()
	{
		return (ScoreRecord)chainedRecord.getRecord(1);
	}
	
	public ChainedRecord getChainedRecord() {
		return chainedRecord;
	}
	
	

}
