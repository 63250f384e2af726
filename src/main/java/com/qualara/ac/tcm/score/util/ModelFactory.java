/*
 * Reads a TCM XML stream with StAX and turns its first usable TemporalCausalModeling section into
 * a TCM model plus its AR models, adding them to the caller's lists. The root must be TCMXML;
 * Header elements are passed to TCMXMLTranslator, and scanning stops at the closing root tag or
 * after the first model the translator returns. AR models are merged by name, so ones already in
 * the caller's list are not added twice. A stream error is logged and rethrown as
 * TCMScoreException(3).
 */
package com.qualara.ac.tcm.score.util;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.tcm.score.model.ARScoreModel;
import com.qualara.ac.tcm.score.model.TCMScoreModel;
import com.qualara.ac.tcm.score.translator.TCMScoreException;
import com.qualara.ac.tcm.score.translator.TCMXMLTranslator;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

/**
 * Builds models according to a given XML stream.
 * 
 */
public class ModelFactory {

	private static final Logger log = Logger.getLogger(ModelFactory.class);

    /**
     * Creates a TCM model according to the given XML.
     */
    public static void createModels(InputStream inputStream, VarList builtModelVarList, List<TCMScoreModel> tcmModels,
    		List<ARScoreModel> arModels) {
    	// Same as the five-argument overload with allinfo set to false.
    	createModels(inputStream, builtModelVarList, tcmModels, arModels, false);
    }
    
	/**
	 * Creates a TCM model according to the given XML.
	 * @param allinfo flag passed on to the translator when building the model
	 */
	public static void createModels(InputStream inputStream, VarList builtModelVarList, List<TCMScoreModel> tcmModels,
			List<ARScoreModel> arModels, boolean allinfo) {
		log.debug("start createModel");
		XMLInputFactory factory = XMLInputFactory.newInstance();
		// Entity references are reported as they are rather than replaced, and external entities
		// are not resolved.
		factory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, false);
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		XMLStreamReader xmlReader = null;

		try {
			xmlReader = factory.createXMLStreamReader(inputStream, "UTF-8");
			// If the reader is not at the document start, or the root is not TCMXML, the method
			// returns without changing either list.
			if (xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT) {
				XMLHelper.nextTag(xmlReader);

				if (xmlReader.getLocalName().equals("TCMXML")) {
					boolean done = false;
					while (!done) {
						// nextTag skips whitespace and comments but throws XMLStreamException on
						// other text, which reaches the catch below.
						int event = xmlReader.nextTag();
						String tag = xmlReader.getLocalName();

						if (event == XMLStreamConstants.END_ELEMENT && "TCMXML".equals(tag)) {
							done = true;
						} else if (event == XMLStreamConstants.START_ELEMENT && "Header".equals(tag)) {
							TCMXMLTranslator.parseHeader(xmlReader);
						} else if (event == XMLStreamConstants.START_ELEMENT && "TemporalCausalModeling".equals(tag)) {
							// Holds the translator's AR models so they can be merged by name into
							// arModels instead of being added directly.
							List<ARScoreModel> tmpArmodels = new ArrayList<ARScoreModel>(0);
							TCMScoreModel result = TCMXMLTranslator.createTCMXMLModel(xmlReader, builtModelVarList,
									tmpArmodels, allinfo);

							// A null result leaves done false, so the loop keeps scanning for
							// another TemporalCausalModeling element; a non-null result ends
							// parsing.
							if (result != null) {
								done = true;
								tcmModels.add(result);
								for (int i = 0; i < tmpArmodels.size(); i++) {
									FieldID name = tmpArmodels.get(i).getName();
									int j = 0;
									// Linear search for an AR model with the same name: if
									// arModels holds A and B and tmpArmodels holds B and C, only C
									// is appended.
									for (j = 0; j < arModels.size() && !arModels.get(j).getName().equals(name); j++);
									if(j == arModels.size()){
										arModels.add(tmpArmodels.get(i));
									}
								}
							}
						}
					}
				}
			}
		} catch (XMLStreamException e) {
			log.debug("Score error: A XML stream exception thrown { " + e + "}");
			throw new TCMScoreException(3);
		}

		log.debug("end createModel");

	}

}
