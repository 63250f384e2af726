/*
 * A SAX content handler that tracks the current element path with XMLPath and hands start and end
 * events to the SAXProcessor registered for that path. Once a processor's element starts, the
 * processor receives every nested element's events until that same element ends. No other
 * processor is picked up inside it. Text between tags is gathered in textContent and passed to the
 * active processor on each end event.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class XMLContentHandler implements ContentHandler {

	private Map<String, SAXProcessor> map = new HashMap<String, SAXProcessor>();
	private XMLPath xmlpath = new XMLPath();
	private SAXProcessor currentProcessor = null;
	private String currentProcessorPath = "";

	public XMLContentHandler(SAXProcessor... sps) {
		super();
		for (SAXProcessor sp : sps) {
			// Processors are keyed by their path, so a later processor with the same path replaces
			// an earlier one.
			map.put(sp.getElementPath(), sp);
		}
	}

	public void startDocument() throws SAXException {
		// Empty
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		xmlpath.next(qName);
		textContent.setLength(0);
		if (map.containsKey(xmlpath.getPath()) && currentProcessor == null) {
			currentProcessor = map.get(xmlpath.getPath());
			currentProcessorPath = xmlpath.getPath();
		}
		if(currentProcessor!=null){
			currentProcessor.startElement(qName,attributes);
		}
	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if(currentProcessor!=null){
			// textContent holds the character data seen since the last element started or ended.
			currentProcessor.endElement(qName,textContent.toString());
		}
		textContent.setLength(0);
		// This check runs before xmlpath.back, so the path still names the closing element, and
		// only the element that activated the processor releases it.
		if(currentProcessorPath.equals(xmlpath.getPath())){
			currentProcessor = null;
		}
		xmlpath.back(qName);
	}

	public void endDocument() throws SAXException {
		// Empty
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String value = new String(ch, start, length);
		textContent.append(value);
	}

	public void endPrefixMapping(String prefix) throws SAXException {
		// Empty
	}

	public void ignorableWhitespace(char[] ch, int start, int length)
			throws SAXException {
		// Empty
	}

	public void processingInstruction(String target, String data)
			throws SAXException {
		// Empty
	}

	public void setDocumentLocator(Locator locator) {
		// Empty
	}

	public void skippedEntity(String name) throws SAXException {
		// Empty
	}

	public void startPrefixMapping(String prefix, String uri)
			throws SAXException {
		// Empty
	}

	/**
	 * Cleared at each element start and end.
	 */
	private StringBuilder textContent = new StringBuilder();

}
