/*
 * Parses a StatXML stream into a new StatXML by letting SAX events fill its four processor objects
 * in place, so the returned object holds whatever the parse populated. The stream must be set
 * first, for example through parseXML(InputStream); any failure is printed and rethrown as a
 * RuntimeException.
 */
package com.qualara.ac.srf.extractstats.xmlUtils;

import com.qualara.ac.srf.extractstats.saxhelper.XMLContentHandler;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Standard implementation of com.qualara.ac.srf.extractstats.xmlUtils.AbstractXMLStreamParser which parses a StatXML model into a common instance of com.qualara.ac.srf.extractstats.xmlUtils.StatXML.
 */
public class StatXMLParser extends AbstractXMLStreamParser {
	
	@Override
	public AbstractXML parseXML() {
		StatXML statxml=new StatXML();
		try {
			
			XMLReader reader = XMLReaderFactory.createXMLReader();
			// do not resolve external entities
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// Each processor is keyed by its getElementPath, so these four need distinct paths.
			reader.setContentHandler(new XMLContentHandler(statxml.getRecordCounts(), statxml.getFields(), statxml.getFieldsSummaries(), statxml.getBivariateSummaries()));
			reader.parse(new InputSource(getInputStream()));
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return statxml;
	}

}
