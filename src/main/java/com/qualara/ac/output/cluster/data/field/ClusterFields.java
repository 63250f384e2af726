/*
 * Sorts the model's input fields into categorical and continuous groups once, at construction. It
 * also keeps a flag list that marks each grouped field as continuous or not, and the getters
 * expose these lists and their original names.
 */
package com.qualara.ac.output.cluster.data.field;

import com.qualara.ac.output.xmldata.pmml.type.Optype_Type;
import com.qualara.ac.outputdeprecated.common.data.field.OutputField;

import java.util.ArrayList;
import java.util.List;

public class ClusterFields {
	private List<OutputField> fields;
	private List<OutputField> countinuousInputs;
	private List<OutputField> categoricalInputs;
	/**
	 * Holds one flag per field that went into either group, in input order. A field in neither
	 * group gets no flag, so this list can be shorter than fields.
	 */
	private List<Boolean> isContinious;

	public ClusterFields(List<OutputField> fields) {
		this.fields = fields;
		this.countinuousInputs = new ArrayList<OutputField>();
		this.categoricalInputs = new ArrayList<OutputField>();
		this.isContinious = new ArrayList<Boolean>();
		splitFieldsByMeasure();
	}

	public List<OutputField> getCategoricalInputs() {
		return categoricalInputs;
	}

	public List<OutputField> getCountinuousInputs() {
		return countinuousInputs;
	}
	
	public List<String> getCategoricalInputsNames(){
		return toFieldNames(categoricalInputs);
	}

	public List<String> getCountinuousInputsNames(){
		return toFieldNames(countinuousInputs);
	}
	
	/**
	 * Covers every field, including those placed in neither group.
	 */
	public List<String> getInputsNames(){
		return toFieldNames(fields);
	}
	
	private List<String> toFieldNames(List<OutputField> fields){
		List<String> ret = new ArrayList<String>();
		for(OutputField field: fields){
			ret.add(field.getOriginalName());
		}
		return ret;
	}
	
	private void splitFieldsByMeasure() {
		for (OutputField field : fields) {
			// Categorical is tested first, so a field that is also of continuous optype counts
			// only as categorical.
			if (field.isCategorical()) {
				categoricalInputs.add(field);
				isContinious.add(false);
			} else if (field.getOptype().equals(Optype_Type.continuous)) {
				countinuousInputs.add(field);
				isContinious.add(true);
			}
		}
	}

	/**
	 * Returns the internal list itself, so a caller that changes it changes this object's state.
	 */
	public List<Boolean> getIsContinious() {
		return isContinious;
	}

}
