/*
 * Parses a MiningModel element but builds only a window of its Segment children, chosen by the
 * SRFScoreInstruction set in the constructor. parseModel first calls handleAttributes to create a
 * MiningModel from the element's attributes while the reader is still on its start tag. It then
 * calls the inherited handleElements and casts the result to SPSSSRFMiningModel before converting
 * it with RandomForestModelPartial.copyFromSRFModel. handleSegmentation overrides the base
 * handling of the Segmentation element: it counts every Segment, parses those whose index lies in
 * the window and skips the rest. When a modelInfo is given, it receives the total segment count
 * and the partial model as side effects.
 */
package com.qualara.ac.srf.score.pmml;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.miningmodel.MiningModel;
import com.qualara.ac.acpmml.model.miningmodel.MultipleModelMethod;
import com.qualara.ac.acpmml.model.miningmodel.SPSSSRFMiningModel;
import com.qualara.ac.acpmml.model.miningmodel.Segmentation;
import com.qualara.ac.acpmml.model.miningmodel.SegmentationMiningModel;
import com.qualara.ac.acpmml.translator.BaseTranslator;
import com.qualara.ac.acpmml.translator.MiningModelTranslator;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.srf.score.base.SRFScoreInstruction;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class RandomForestModelTranslatorPartial extends MiningModelTranslator {
    /**
     * Defines the window of segments to keep, as a start index and a segment count.
     */
    protected SRFScoreInstruction instruction;
    /**
     * May be null; when it is set, the translator writes the total segment count and the partial
     * model into it.
     */
    protected SRFModelInfo modelInfo;

    public RandomForestModelTranslatorPartial(SRFScoreInstruction instruction, SRFModelInfo modelInfo) {
        this.instruction = instruction;
        this.modelInfo = modelInfo;
    }

    /**
     * parse the children elements of the Segmentation element.
     * 
     * @param xmlReader
     *            XMLStreamReader
     * @param miningModel
     *            MiningModel
     * @return modified model
     */
    @Override
    protected MiningModel handleSegmentation(final XMLStreamReader xmlReader, final MiningModel miningModel) {
        // Counts every Segment in document order from 0, both kept and skipped, so each index is
        // the segment's position in the whole forest.
        int segCount = 0;

        // The Segmentation and its combining method are attached only when the reader is on the
        // Segmentation start tag; a missing or unrecognised multipleModelMethod is rejected.
        if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Segmentation")) {
            final String multipleModelMethodStr = BaseTranslator.getAttribute(xmlReader, "multipleModelMethod");
            final MultipleModelMethod multipleModelMethod = MultipleModelMethod.fromString(multipleModelMethodStr);
            if (MultipleModelMethod.unknown == multipleModelMethod) {
                throw new ACException(Messages.INVALID_VALUE_FOR_ATT_MULTIPLEMODELMETHOD);
            }
            final Segmentation seg = new Segmentation(multipleModelMethod);
            ((SegmentationMiningModel) miningModel).setSegmentation(seg);
        }

        final int minIndex = instruction.getStartSegmentIndex();
        // The upper bound is exclusive. With start 2 and nSegments 3, indexes 2, 3 and 4 are kept;
        // in a forest of 10 segments the other 7 are skipped and segCount ends at 10.
        final int maxIndex = instruction.getStartSegmentIndex() + instruction.getnSegments();

        try {
            while (true) {
                // The loop ends only at the Segmentation end tag or on an exception; end tags of
                // other elements fall through and the loop continues.
                int event = XMLHelper.nextTag(xmlReader);
                String tag = xmlReader.getLocalName();
                if (XMLStreamConstants.END_ELEMENT == event && tag.equals("Segmentation")) {
                    if (null != modelInfo) {
                        // Records the total number of Segment elements seen, not the number kept.
                        modelInfo.setnSegment(segCount);
                    }
                    return miningModel;
                } else if (XMLStreamConstants.START_ELEMENT == event) {
                    if (tag.equals("Segment")) {
                        // Segments outside the window are skipped without being built, so only the
                        // requested range reaches the model.
                        if (segCount < minIndex || segCount >= maxIndex) {
                            XMLHelper.skipTag(xmlReader);
                        } else {
                            handleSegment(xmlReader, (SegmentationMiningModel) miningModel);
                        }
                        segCount++;
                    } else {
                        // Any child of Segmentation other than Segment is skipped.
                        XMLHelper.skipTag(xmlReader);
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * parse the attributes of a MiningModel element.
     * 
     * @param xmlReader
     *            XMLStreamReader
     * @param parent
     *            ScoreModel
     * @return MiningModel, for which using parent as parent
     */
    @Override
    protected MiningModel handleAttributes(final XMLStreamReader xmlReader, final ScoreModel parent) {
        final String modelName = BaseTranslator.getAttribute(xmlReader, "modelName");
        // functionName is read as a forced attribute, while modelName and algorithmName may be
        // absent.
        final String functionName = BaseTranslator.getAttributeForced(xmlReader, "functionName");
        final String algorithmName = BaseTranslator.getAttribute(xmlReader, "algorithmName"); // Optional
                                                                                              // attribute
        boolean isScorable = true; // Optional attribute
        final String isScorableStr = BaseTranslator.getAttribute(xmlReader, "isScorable");
        if (null != isScorableStr) {
            // Boolean.valueOf yields true only for "true" in any case, so any other text makes the
            // model non-scorable; an absent attribute keeps the default of true.
            isScorable = Boolean.valueOf(isScorableStr).booleanValue();
        }
        MiningModel miningModel = new MiningModel(modelName, MiningFunction.fromString(functionName), algorithmName,
                isScorable, parent);
        return miningModel;
    }

    @Override
    public RandomForestModelPartial parseModel(final XMLStreamReader xmlReader, final ScoreModel parent) {
        // Attributes must be read first, while the reader is still on the MiningModel start tag,
        // before handleElements moves it forward.
        MiningModel miningModel = handleAttributes(xmlReader, parent);
        miningModel = handleElements(xmlReader, miningModel);
        // This cast requires handleElements to return an SPSSSRFMiningModel; otherwise the
        // ClassCastException is turned into MODEL_NOT_SUPPORTED by the factory.
        SPSSSRFMiningModel srfModel = (SPSSSRFMiningModel) miningModel;
        RandomForestModelPartial partialModel = RandomForestModelPartial.copyFromSRFModel(srfModel);
        if (null != modelInfo) {
            // parseModelInfo relies on this side effect, because it ignores the returned model.
            modelInfo.setPartialModel(partialModel);
        }
        return partialModel;
    }
}
