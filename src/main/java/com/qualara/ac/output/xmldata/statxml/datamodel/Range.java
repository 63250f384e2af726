package com.qualara.ac.output.xmldata.statxml.datamodel;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A range of valid values of a field, between its lower and upper bound.
 */
@Copyright
public class Range {
	private String lower;
	private String upper;

	public String getLower() {
		return lower;
	}

	public void setLower(String lower) {
		this.lower = lower;
	}

	public String getUpper() {
		return upper;
	}

	public void setUpper(String upper) {
		this.upper = upper;
	}

	/**
	 * Writes the range as an empty Range element.
	 */
	public void writeValue(XMLStreamWriter xmlwriter) throws XMLStreamException {
		// The attributes must follow directly, since the writer adds them to the element just
		// started; a null bound leaves out its attribute.
		xmlwriter.writeEmptyElement("Range");
		XMLHelper.writeIfNotNull(xmlwriter, "lower", lower);
		XMLHelper.writeIfNotNull(xmlwriter, "upper", upper);
	}
}
