package com.qualara.vis.modelviewer.util;

import com.qualara.vis.model.data.source.VariableType;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.specification.format.FormatSpecification;

/**
 * A column of an ArraySource: its name, label, type, the format its dates are read in and the
 * format its values are shown in. Two variables are equal when their names are.
 */
@Copyright
public class Variable {

	private final String name;
	private String label;
	private VariableType type;
	private String dateInputFormat;
	private FormatSpecification format;

	public Variable(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public VariableType getType() {
		return type;
	}

	public void setType(VariableType type) {
		this.type = type;
	}

	public String getDateInputFormat() {
		return dateInputFormat;
	}

	public void setDateInputFormat(String dateInputFormat) {
		this.dateInputFormat = dateInputFormat;
	}

	public FormatSpecification getFormat() {
		return format;
	}

	public void setFormat(FormatSpecification format) {
		this.format = format;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Variable && name.equals(((Variable) o).name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}
}
