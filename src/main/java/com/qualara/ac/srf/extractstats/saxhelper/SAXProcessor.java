package com.qualara.ac.srf.extractstats.saxhelper;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public interface SAXProcessor {
	/**
	 * Get the XML path of the starting element
	 * @return String Xml path string of special element
	 */
	public String getElementPath();
	
	/**
	 * Called for the element matching getElementPath and every element nested in it until that
	 * element ends.
	 */
	public void startElement(String qName, Attributes attr) throws SAXException;
	
	public void endElement(String qName, String textContent);
}
