/*
 * Parses the stream supplied by the parent parser with a SAX reader that has external entity and
 * external DTD loading turned off, letting a content handler fill the derived-variable collection
 * of a fresh PMML object, which is returned.
 */
package com.qualara.ac.srf.extractstats.xmlUtils;

import com.qualara.ac.srf.extractstats.saxhelper.XMLContentHandler;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class PMMLParser extends AbstractXMLStreamParser {
	private PMML pmml;
	private static final Logger log = LogManager.getLogger(PMMLParser.class);
	@Override
	public AbstractXML parseXML() {
		// A new PMML object is made on every call, so earlier results are never added to.
		pmml = new PMML();
		try {
			XMLReader reader = XMLReaderFactory.createXMLReader();
			// do not resolve external entities or DTDs
			reader.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			reader.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
			reader.setFeature(
					"http://apache.org/xml/features/nonvalidating/load-external-dtd",
					false);
			reader.setContentHandler(new XMLContentHandler(pmml
					.getDerivedVariables()));
			reader.parse(new InputSource(getInputStream()));
		} catch (Exception e) {
			log.error(e.getMessage());
			// Any parse or setup failure is logged by message and rethrown unchecked, so the
			// method never returns a result for a failed parse.
			throw new RuntimeException(e);
		}
		return pmml;
	}

}
