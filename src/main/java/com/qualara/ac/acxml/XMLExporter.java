package com.qualara.ac.acxml;

import javax.xml.stream.XMLStreamWriter;

/**
 * This interface defines an XML exporter.
 *
 */
public interface XMLExporter {
	/**
	 * Write XML to the given XMLStreamWriter.
	 * 
	 * @param xmlWriter
	 */
	void export(XMLStreamWriter xmlWriter);
}
