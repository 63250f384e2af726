package com.qualara.ac.output.xmldata.pmml.tree;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A PMML Target: the target field and its optype.
 */
@Copyright
public class Target {
	private String field;
	/**
	 * The optype as text, not Optype_Type, so any value is kept; null until set.
	 */
	private String optype;

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getOptype() {
		return optype;
	}

	public void setOptype(String optype) {
		this.optype = optype;
	}
}
