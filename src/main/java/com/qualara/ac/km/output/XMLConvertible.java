/*
 * Contract for objects that write their own XML into an open stream writer.
 */
package com.qualara.ac.km.output;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public interface XMLConvertible {
	public void toXML(XMLStreamWriter xmlWriter) throws XMLStreamException;

}
