package com.qualara.ac.srf.extractstats.xmlUtils;

import com.qualara.ac.srf.extractstats.saxhelper.XMLContentHandler;

import org.apache.log4j.Logger;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Standard implementation of an com.qualara.ac.srf.extractstats.xmlUtils.AbstractXMLStreamParser which parses a PMML model.
 * It yields an instance of com.qualara.ac.srf.extractstats.xmlUtils.PMML repesenting the model.
 */
public class PMMLParser extends AbstractXMLStreamParser {
	private PMML pmml;

	private static final Logger log = Logger.getLogger(PMMLParser.class);

	@Override
	public AbstractXML parseXML() {
		pmml = new PMML();
		try {

			XMLReader reader = XMLReaderFactory.createXMLReader();
			// do not resolve external entities
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// The derived-variables processor fills the returned pmml object in place while
			// parsing.
			reader.setContentHandler(new XMLContentHandler(pmml.getDerivedVariables()));
			reader.parse(new InputSource(getInputStream()));

		} catch (Exception e) {
			log.error(e.getMessage());
			throw new RuntimeException(e);
		}
		return pmml;
	}

}
