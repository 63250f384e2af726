package com.qualara.ac.output.xmldata.pmml.association;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * An item of a PMML AssociationModel: its id and value.
 */
@Copyright
public class Item {
	/**
	 * The id that itemsets refer to through ItemRef.
	 */
	private String id;
	private String value;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
