package com.qualara.ac.output.xmldata.statxml.datamodel;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A value of a field with its display label.
 */
@Copyright
public class Value {
	private String value;
	private String displayLabel;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDisplayLabel() {
		return displayLabel;
	}

	public void setDisplayLabel(String displayLabel) {
		this.displayLabel = displayLabel;
	}

	/**
	 * Writes the value as an empty Value element.
	 */
	public void writeValue(XMLStreamWriter xmlwriter) throws XMLStreamException {
		// The attributes must be written straight after the empty element; value comes before
		// displayLabel, and a null one is left out.
		xmlwriter.writeEmptyElement("Value");
		XMLHelper.writeIfNotNull(xmlwriter, "value", value);
		XMLHelper.writeIfNotNull(xmlwriter, "displayLabel", displayLabel);
	}
}
