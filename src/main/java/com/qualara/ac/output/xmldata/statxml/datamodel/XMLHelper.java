package com.qualara.ac.output.xmldata.statxml.datamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writing helpers for the data model.
 */
public class XMLHelper {
	private XMLHelper() {
	}

	/**
	 * Writes the attribute with the value's text; a null value writes nothing.
	 */
	public static void writeIfNotNull(XMLStreamWriter xmlwriter, String name, Object value) throws XMLStreamException {
		// Call only right after a start or empty element; the value is written through its
		// toString.
		if (value != null) {
			xmlwriter.writeAttribute(name, value.toString());
		}
	}
}
