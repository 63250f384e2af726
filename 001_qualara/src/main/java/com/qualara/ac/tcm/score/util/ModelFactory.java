/*
 * Reads a TCMXML document with a StAX pull parser and fills the caller's two lists: one
 * TCMScoreModel goes into tcmModels, and the AR models it needs go into arModels. The short
 * createModels overload calls the full one with allinfo set to false. The full method walks the
 * root's child tags and hands Header and TemporalCausalModeling elements to TCMXMLTranslator. It
 * stops at the first TemporalCausalModeling element that yields a model. arModels may already hold
 * models, and new ones are appended only when no model with the same name is present; stream
 * errors are logged and raised as TCMScoreException.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Scoring Model Factory
 */
public class ModelFactory {

    private final static Logger log = LogManager.getLogger(ModelFactory.class);

    /**
     * Factory method to create the TCMModels object from XML InputStream
     * 
     * @param inputStream
     * @param builtModelVarList
     *            variable list of the built model
     * @param tcmModels
     * @param arModels
     */
    public static void createModels(final InputStream inputStream, final VarList builtModelVarList, List<TCMScoreModel> tcmModels,
            List<ARScoreModel> arModels) {

        // Same parsing path with allinfo false.
        createModels(inputStream, builtModelVarList, tcmModels, arModels, false);
    }

    /**
     * Factory method to create the TCMModels object from XML InputStream
     * 
     * @param inputStream
     * @param builtModelVarList
     *            variable list of the built model
     * 
     * @param tcmModels
     * @param arModels
     * @param allinfo
     *            - whether to fetch all model info
     */
    public static void createModels(final InputStream inputStream, final VarList builtModelVarList, final List<TCMScoreModel> tcmModels,
            final List<ARScoreModel> arModels, boolean allinfo) {
        log.debug("start createModel"); //$NON-NLS-1$

        XMLInputFactory in = XMLInputFactory.newInstance();
        // Entity references are reported as events instead of being expanded, and external
        // entities are not resolved, so a DTD in the input cannot pull in outside content.
        in.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, false);
        in.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader xmlReader = null;
        int event;
        String tag;
        // Set once a TemporalCausalModeling element produces a model; this ends the loop, so any
        // later model elements in the document are never read.
        boolean blnBestFitModel = false;

        try {
            xmlReader = in.createXMLStreamReader(inputStream, "UTF-8"); //$NON-NLS-1$
            if (xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT) {
                XMLHelper.nextTag(xmlReader);
                // A document whose root tag is not TCMXML is passed over without error, and both
                // lists stay unchanged.
                if (xmlReader.getLocalName().equals("TCMXML")) {

                    while (!blnBestFitModel) {
                        // nextTag skips whitespace and comments but throws XMLStreamException on
                        // any other text, which ends in the TCMScoreException below.
                        event = xmlReader.nextTag();
                        tag = xmlReader.getLocalName();
                        if ((event == XMLStreamConstants.END_ELEMENT) && "TCMXML".equals(tag)) {
                            break;
                        } else if ((event == XMLStreamConstants.START_ELEMENT) && "Header".equals(tag)) {
                            TCMXMLTranslator.parseHeader(xmlReader);
                        } else if ((event == XMLStreamConstants.START_ELEMENT) && "TemporalCausalModeling".equals(tag)) {

                            // AR models from this element are collected in a fresh list first, so
                            // they can be merged into arModels by name instead of being appended
                            // blindly.
                            final List<ARScoreModel> tmpArmodels = new ArrayList<ARScoreModel>(0);

                            final TCMScoreModel result = TCMXMLTranslator.createTCMXMLModel(xmlReader, builtModelVarList, tmpArmodels,
                                    allinfo);
                            // A null result means this element gave no model, and the loop moves
                            // on to the next tag.
                            if (result != null) {
                                blnBestFitModel = true;

                                tcmModels.add(result);

                                // Add new AR models to arModels
                                FieldID name;
                                int j;
                                // Linear name lookup: j only reaches arModels.size() when no
                                // existing model has the name. New models are appended as the loop
                                // goes, so a name repeated inside tmpArmodels is added only once;
                                // for example, arModels [A] and tmp [A, B, B] end as [A, B].
                                for (int i = 0; i < tmpArmodels.size(); i++) {
                                    name = tmpArmodels.get(i).getName();
                                    for (j = 0; j < arModels.size(); j++) {
                                        if (arModels.get(j).getName().equals(name)) {
                                            break;
                                        }
                                    }
                                    if (j == arModels.size()) {
                                        // new ARModel
                                        arModels.add(tmpArmodels.get(i));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (final XMLStreamException e) {
            // Any stream error, such as a malformed or truncated document, becomes
            // TCMScoreException code 3. Models are added only after the last read, so the lists
            // are left as they were.
            log.debug("Score error: A XML stream exception thrown { " + e + "}"); //$NON-NLS-1$ //$NON-NLS-2$
            throw new TCMScoreException(3);
        }
        log.debug("end createModel"); //$NON-NLS-1$

    }

}
