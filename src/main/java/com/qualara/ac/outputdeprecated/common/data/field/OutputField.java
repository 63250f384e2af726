package com.qualara.ac.outputdeprecated.common.data.field;

import com.qualara.ac.output.xmldata.pmml.dictionary.DataField;
import com.qualara.ac.output.xmldata.pmml.dictionary.Value;
import com.qualara.ac.output.xmldata.pmml.type.Optype_Type;

import java.util.List;

/**
 * A field as the output shows it: its own (possibly derived) name, the name of the original field
 * it comes from, and the original's data dictionary entry, which gives its measure and values.
 */
public class OutputField {

	private String name;
	private String originalName;
	private DataField dataField;
	private List<TransformationInfo> transformationInfos;

	/**
	 * transformationInfos is the field's transformation history, null for a field that is not
	 * derived.
	 */
	public OutputField(String name, String originalName, DataField dataField,
			List<TransformationInfo> transformationInfos) {
		this.name = name;
		this.originalName = originalName;
		this.dataField = dataField;
		this.transformationInfos = transformationInfos;
	}

	public String getName() {
		return name;
	}

	public String getOriginalName() {
		return originalName;
	}

	/**
	 * This and the two getters below all read dataField, so they describe the original field even
	 * when name is a derived one; a null dataField makes them throw NullPointerException.
	 */
	public boolean isCategorical() {
		return dataField.isCategorical();
	}

	public Optype_Type getOptype() {
		return dataField.getOptype();
	}

	public List<Value> getValueList() {
		return dataField.getValueList();
	}
}
