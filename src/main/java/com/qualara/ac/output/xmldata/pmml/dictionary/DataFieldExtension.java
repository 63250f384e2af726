package com.qualara.ac.output.xmldata.pmml.dictionary;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A named PMML Extension of a data field.
 */
@Copyright
public class DataFieldExtension {
	/**
	 * The name as written; null until set.
	 */
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
