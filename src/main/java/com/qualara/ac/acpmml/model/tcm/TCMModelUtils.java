/*
 * Reads the Header element from a TCM model's XML with a StAX stream reader, translating it with
 * the PMML header parser.
 */
package com.qualara.ac.acpmml.model.tcm;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acpmml.common.Header;
import com.qualara.ac.acpmml.translator.PMMLTranslator;
import com.qualara.ac.acxml.XMLHelper;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

public class TCMModelUtils {
	private static final Logger log = Logger.getLogger(TCMModelUtils.class);
	
	public static Header createTCMModelHeader(InputStream inputStream) {
		Header header = null;
		
		XMLInputFactory factory = XMLInputFactory.newInstance();
		// With entity replacement and external entities turned off, the reader leaves entity
		// references unexpanded and loads no external entity content.
		factory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, false);
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

		XMLStreamReader xmlReader = null;
		try {
			xmlReader = factory.createXMLStreamReader(inputStream, "UTF-8");
			if (xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT) {
				XMLHelper.nextTag(xmlReader);//TCMXML
				// If the root element is not TCMXML, no header is parsed and null is returned.
				if(xmlReader.getLocalName().equals("TCMXML")){
					boolean done = false;
					// Stops at the first Header start tag at any depth or at the closing TCMXML
					// tag; in the second case header stays null.
					while(!done){
						int event = xmlReader.next();
						// Only start and end events have a local name, so other events get null
						// and match neither branch.
						String tag = (event == XMLStreamConstants.START_ELEMENT || event == XMLStreamConstants.END_ELEMENT)
								? xmlReader.getLocalName() : null;
						if(event == XMLStreamConstants.END_ELEMENT && "TCMXML".equals(tag)){
							done = true;
							continue;
						}else if(event == XMLStreamConstants.START_ELEMENT && "Header".equals(tag)){
							header = PMMLTranslator.parseHeader(xmlReader);
							done = true;
						}
					}
				}
			}
		} catch (XMLStreamException e) {
			log.error("Score error: A XML stream exception thrown { " + e
					+ "}");
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
		return header;
	}
}
