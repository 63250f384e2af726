package com.qualara.vis.modelviewer.datamodel.common;

import com.qualara.vis.modelviewer.copyright.Copyright;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A field of the model document: its name, label, measurement (optype), storage (dataType) and
 * the values it lists.
 */
@Copyright
public class Field {

	private final String name;
	private String displayName;
	private String optype;
	private String dataType;
	private final List<Value> values = new ArrayList<Value>();

	public Field(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The label of the field; its name when it has none. */
	public String getDisplayName() {
		return displayName != null && displayName.length() > 0 ? displayName : name;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getOptype() {
		return optype;
	}

	public void setOptype(String optype) {
		this.optype = optype;
	}

	public boolean isCategorical() {
		return "categorical".equals(optype) || "ordinal".equals(optype);
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/** The storage of the field as an enum; STRING when the document gives none. */
	public DATATYPE getDataTypeAsObject() {
		return DATATYPE.fromValue(dataType);
	}

	public void addValue(Value value) {
		values.add(value);
	}

	public List<Value> getValues() {
		return Collections.unmodifiableList(values);
	}

	/** The values by their value text, in document order. */
	public Map<String, Value> getValueMap() {
		Map<String, Value> map = new LinkedHashMap<String, Value>();
		for (Value v : values) {
			map.put(v.getValue(), v);
		}
		return map;
	}
}
