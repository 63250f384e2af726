/*
 * Reads a PMML-style XML stream with StAX and builds a RandomForestModelPartial that holds only a
 * chosen range of the forest's segments. The stream-based createModel accepts a root element named
 * PMML, STPXML or PPMXML, builds the parent ScoreModel with the inherited createPMMLModel, and
 * then passes the same reader to the reader-based createModel. That method accepts only a
 * MiningModel element and translates it with a new RandomForestModelTranslatorPartial limited by
 * the SRFScoreInstruction. parseModelInfo follows the same path with a fixed instruction so that
 * the caller's SRFModelInfo is filled with the partial model and the total segment count. Both
 * stream entry points close the reader in a finally block.
 */
package com.qualara.ac.srf.score.pmml;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acpmml.util.ModelFactory;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.srf.score.base.SRFScoreInstruction;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.xml.sax.InputSource;

public class RandomForestModelPartialFactory extends ModelFactory {

    public static RandomForestModelPartial createModel(final InputStream inputStream, final ScoreSettings inputSettings,
            final SRFScoreInstruction instruction) {

        RandomForestModelPartial result = null;
        // A new factory is made on each call, so the properties set below apply only to this
        // reader.
        XMLInputFactory factory = XMLInputFactory.newInstance();

        // Setting those two properties avoids XXE attacks
        factory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, false);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader xmlReader = null;

        try {
            // The encoding is passed explicitly, so the bytes are decoded as UTF-8 whatever the
            // document declares.
            xmlReader = factory.createXMLStreamReader(inputStream, "UTF-8");

            // If the new reader is not at START_DOCUMENT, nothing is parsed and result stays null,
            // which leads to MODEL_NOT_RECOGNIZED below.
            if (xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT) {
                XMLHelper.nextTag(xmlReader);
                String localName = xmlReader.getLocalName();
                // Any other root name leaves result null and ends in MODEL_NOT_RECOGNIZED.
                if (localName.equals("PMML") || localName.equals("STPXML") || localName.equals("PPMXML")) {
                    ScoreModel modelParent = createPMMLModel(xmlReader, inputSettings);
                    result = createModel(xmlReader, modelParent, instruction, null);
                }
            }
        } catch (XMLStreamException e) {
            // Stream errors become PMML_PARSE_ERROR, and ACException is rethrown unchanged so
            // translation messages reach the caller; other runtime exceptions are not caught here.
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        } catch (ACException e) {
            throw e;
        } finally {
            if (xmlReader != null) {
                try {
                    // In StAX, closing the reader does not close the underlying InputStream, so
                    // the caller still owns the stream.
                    xmlReader.close();
                } catch (XMLStreamException e) {
                    throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
                }
            }
        }

        // The reader-based createModel either returns a non-null model or throws, so this branch
        // is reached only when the root name or the start event did not match.
        if (result == null) {
            throw new ACException(Messages.MODEL_NOT_RECOGNIZED, new InputSource(inputStream).getSystemId());
        }
        return result;
    }

    public static RandomForestModelPartial createModel(final XMLStreamReader xmlReader, final ScoreModel modelParent,
            final SRFScoreInstruction instruction, SRFModelInfo modelInfo) {
        // A position that is not a start tag, or a start tag other than MiningModel, falls through
        // to MODEL_NOT_RECOGNIZED with the argument "XML".
        if (xmlReader.isStartElement()) {
            String tag = xmlReader.getLocalName();
            ModelType type = ModelType.fromString(tag);
            if (type == ModelType.MiningModel) {
                try {
                    // A new translator is made per call, so the instruction and modelInfo are not
                    // shared between parses.
                    RandomForestModelTranslatorPartial partialTranslater = new RandomForestModelTranslatorPartial(
                            instruction, modelInfo);
                    RandomForestModelPartial result = partialTranslater.parseModel(xmlReader, modelParent);
                    // A model whose finishSetup reports false is rejected with MODEL_SETUP_ERROR
                    // instead of being returned half configured.
                    if (!result.finishSetup()) {
                        throw new ACException(Messages.MODEL_SETUP_ERROR);
                    }
                    return result;
                } catch (ACException e) {
                    throw e;
                } catch (Exception e) {
                    // Any non-ACException from translation, such as a failed cast of the parsed
                    // model, is reported as MODEL_NOT_SUPPORTED with the tag name as its argument.
                    throw new ACException(Messages.MODEL_NOT_SUPPORTED, tag);
                }
            }
        }
        throw new ACException(Messages.MODEL_NOT_RECOGNIZED, "XML");
    }

    /**
     * Returns the same modelInfo object it receives, now filled. If the root name does not match,
     * it returns that object unchanged and does not throw, unlike the stream-based createModel. If
     * modelInfo is null, nothing is recorded.
     */
    public static SRFModelInfo parseModelInfo(final InputStream inputStream, final ScoreSettings inputSettings,
            SRFModelInfo modelInfo) {
        XMLInputFactory factory = XMLInputFactory.newInstance();

        // Setting those two properties avoids XXE attacks
        factory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, false);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader xmlReader = null;

        try {
            xmlReader = factory.createXMLStreamReader(inputStream, "UTF-8");

            if (xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT) {
                XMLHelper.nextTag(xmlReader);
                String localName = xmlReader.getLocalName();
                if (localName.equals("PMML") || localName.equals("STPXML") || localName.equals("PPMXML")) {
                    ScoreModel modelParent = createPMMLModel(xmlReader, inputSettings);
                    // The returned model is discarded, because the useful output is what the
                    // translator writes into modelInfo. The fixed instruction still makes every
                    // Segment count toward nSegment, while only the segments inside its window are
                    // built.
                    createModel(xmlReader, modelParent, new SRFScoreInstruction(0, 1), modelInfo);
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        } catch (ACException e) {
            throw e;
        } finally {
            if (xmlReader != null) {
                try {
                    xmlReader.close();
                } catch (XMLStreamException e) {
                    throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
                }
            }
        }
        return modelInfo;
    }
}
