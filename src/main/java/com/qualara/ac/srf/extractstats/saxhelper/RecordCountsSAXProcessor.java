/*
 * Fills the inherited record counts from the attributes of the RecordCounts element once
 * XMLContentHandler routes events for the path returned by getElementPath; serialization just
 * reuses RecordCounts.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class RecordCountsSAXProcessor extends RecordCounts implements SAXProcessor, ACSerializable {
	private static final long serialVersionUID = 8595278312995545727L;
	private final String XML_KEY_RecordCounts = "RecordCounts";
	/**
	 * Written in XMLPath's format, where the root follows one slash and each child adds a double
	 * slash.
	 */
	private final String RECORDCOUNTS_XML_PATH = "/StatXML//DataModel//RecordCounts";
	
	
	public String getElementPath() {
		return RECORDCOUNTS_XML_PATH;
	}

	public void startElement(String qName, Attributes attr) throws SAXException {
		// Nested elements also arrive here and are ignored; a missing or non-numeric attribute
		// makes Double.valueOf throw out of this method.
		if (qName.equals(XML_KEY_RecordCounts)) {
			setUnweightedCount(Double.valueOf(attr.getValue("unweightedCount")));
			setWeightedCount(Double.valueOf(attr.getValue("weightedCount")));
			setDroppedCount(Double.valueOf(attr.getValue("droppedCount")));
		}
	}

	public void endElement(String qName, String textContent) {
	}
	
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);
	}
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);
		return this;
	}

}
