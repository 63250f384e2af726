/*
 * Reads a TCMXML document from a stream with StAX and returns its Header as parsed by
 * PMMLTranslator. Scanning stops at the first Header start element or at the closing TCMXML tag.
 * It returns null when the root is not TCMXML or no Header comes first. A stream error is logged
 * and rethrown as an ACException carrying the parse-error message.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TCMModelUtils {
    private static final Logger log = LogManager
            .getLogger(TCMModelUtils.class);

    public static Header createTCMModelHeader(InputStream inputStream) {
        Header header = null;

        XMLInputFactory factory = XMLInputFactory.newInstance();
        // Entity references are not replaced and external entities are not supported, so the
        // parser neither expands such references nor loads outside resources.
        factory.setProperty(
                XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES,
                false);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES,
                false);
        XMLStreamReader xmlReader = null;
        try {
            // The encoding is given as UTF-8 rather than detected from the document.
            xmlReader = factory.createXMLStreamReader(inputStream,
                    "UTF-8");
            // A fresh reader starts at START_DOCUMENT, and nextTag moves it to the root element
            // before the name check.
            if (xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT) {
                XMLHelper.nextTag(xmlReader);
                if (xmlReader.getLocalName().equals("TCMXML")) {
                    boolean done = false;
                    while (!done) {
                        int event = xmlReader.next();
                        // Only element events carry a local name. Other events give null, which is
                        // why the comparisons put the string literal first.
                        String tag = ((event == XMLStreamConstants.START_ELEMENT)
                                || (event == XMLStreamConstants.END_ELEMENT))
                                ? xmlReader.getLocalName() : null;
                        if ((event == XMLStreamConstants.END_ELEMENT) && ("TCMXML".equals(tag))) {
                            done = true;
                        } else {
                            if (event == XMLStreamConstants.START_ELEMENT) {
                                if ("Header".equals(tag)) {
                                    // The translator reads the Header from the current position.
                                    // The loop then ends, so nothing after the Header is read.
                                    header = PMMLTranslator.parseHeader(xmlReader);
                                    done = true;
                                }
                            }
                        }
                    }
                }
            }
        } catch (XMLStreamException e) {
            // The error is logged here, because the rethrown ACException goes up with the stream
            // exception wrapped inside it.
            log.error("Score error: A XML stream exception thrown { " + e
                    + "}");
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }

        return header;
    }
}
