/*
 * Builds a Scorecard model from a PMML Scorecard element read through a StAX reader, descending
 * one level per method. parseModel reads the root attributes and sends child elements to their
 * handlers. Characteristics go to handleCharacteristics, which uses handleCharacteristic for each
 * Characteristic, handleAttribute for each Attribute and handleComplexPartialScore for a computed
 * score. Each handler starts on its own start tag and reads up to its matching end tag, so the
 * calling loop carries on at the next sibling. The nested handlers parse predicates and
 * expressions against the model field that parseModel sets, so parseModel must run first; any
 * XMLStreamException is wrapped in an ACException.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.common.predicate.FalsePredicate;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.common.predicate.TruePredicate;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.scorecard.Attribute;
import com.qualara.ac.acpmml.model.scorecard.Characteristic;
import com.qualara.ac.acpmml.model.scorecard.ComplexPartialScore;
import com.qualara.ac.acpmml.model.scorecard.ReasonCodeAlgorithm;
import com.qualara.ac.acpmml.model.scorecard.Scorecard;
import com.qualara.ac.acpmml.transformations.Expression;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acxml.XMLHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ScorecardTranslator extends PMMLTranslator implements ScoreTranslator {
    /**
     * Holds the scorecard being built. It is replaced on each successful parseModel call and
     * passed to predicate and expression parsing in the nested handlers.
     */
    private Scorecard model;

    @Override
    public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
        // When the reader is not on a Scorecard start tag, nothing is read and the current field
        // is returned: null on a fresh translator, otherwise the previously parsed scorecard.
        if (!(xmlReader.isStartElement() && xmlReader.getLocalName().equals("Scorecard"))) {
            return model;
        }

        try {
            model = new Scorecard(parent);
            super.handleModelAttributes(xmlReader, model);

            // Attributes must be read now, while the reader is still on the start tag. Each
            // optional attribute only calls its setter when present, so an absent one leaves the
            // model's own default in place.
            Double initialScore = getDoubleAttribute(xmlReader, "initialScore");
            if (null != initialScore) {
                model.setInitialScore(initialScore);
            }

            String useReasonCodes = getAttribute(xmlReader, "useReasonCodes");
            if (null != useReasonCodes) {
                // Boolean.parseBoolean gives true only for "true" in any letter case; any other
                // value, such as "yes" or "1", becomes false.
                model.setUseReasonCodes(Boolean.parseBoolean(useReasonCodes));
            }

            String reasonCodeAlgorithm = getAttribute(xmlReader, "reasonCodeAlgorithm");
            if (null != reasonCodeAlgorithm) {
                model.setReasonCodeAlgorithm(ReasonCodeAlgorithm.fromString(reasonCodeAlgorithm));
            }

            Double baselineScore = getDoubleAttribute(xmlReader, "baselineScore");
            if (null != baselineScore) {
                model.setBaselineScore(baselineScore);
            }

            boolean done = false;
            // Reads until the Scorecard end tag. End tags of other elements match neither branch
            // and are passed over.
            while (!done) {
                int event = XMLHelper.nextTag(xmlReader);
                String tag = xmlReader.getLocalName();

                if (event == XMLStreamConstants.END_ELEMENT && tag.equals("Scorecard")) {
                    done = true;
                } else if (event == XMLStreamConstants.START_ELEMENT) {
                    if (tag.equals("Extension")) {
                        // The model id is taken from the Extension first, then skipTag consumes
                        // the rest of the element through its end tag.
                        handleModelId(xmlReader, model);
                        XMLHelper.skipTag(xmlReader, tag);
                    } else if (tag.equals("MiningSchema")) {
                        handleMiningSchema(xmlReader, this.model);

                        // The target is known only once the MiningSchema has been read. A
                        // non-continuous target aborts the parse, while a schema with no target
                        // passes unchecked.
                        Variable scoreTarget = this.model.getTarget();
                        if (null != scoreTarget) {
                            if (!scoreTarget.isContinuous()) {
                                throw new ACException(Messages.REGRESSION_WITH_NON_CONTINUOUS_TARGET);
                            }
                        }
                    } else if (tag.equals("Output")) {
                        handleOutput(xmlReader, this.model);
                    } else if (tag.equals("ModelStats")) {
                        XMLHelper.skipTag(xmlReader, tag);
                    } else if (tag.equals("ModelExplanation")) {
                        XMLHelper.skipTag(xmlReader, tag);
                    } else if (tag.equals("Targets")) {
                        handleTargets(xmlReader, model);
                    } else if (tag.equals("LocalTransformations")) {
                        model.setLocalTransformations(parseTransformations(xmlReader, model));
                    } else if (tag.equals("Characteristics")) {
                        model.setCharacteristics(handleCharacteristics(xmlReader));
                    } else if (tag.equals("ModelVerification")) {
                        XMLHelper.skipTag(xmlReader, tag);
                    } else {
                        // At this level any child not listed above aborts the parse with the
                        // unrecognised tag's name.
                        throw new ACException(Messages.MODEL_NOT_RECOGNIZED, tag);
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }

        return model;
    }

    public Characteristic[] handleCharacteristics(XMLStreamReader xmlReader) {
        // Stays null when the reader is not on a Characteristics start tag. A Characteristics
        // element with no Characteristic children yields a zero-length array instead.
        Characteristic[] result = null;

        if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Characteristics")) {
            List<Characteristic> characteristics = new ArrayList<Characteristic>();

            try {
                boolean done = false;
                while (!done) {
                    int event = XMLHelper.nextTag(xmlReader);
                    String tag = xmlReader.getLocalName();

                    if (event == XMLStreamConstants.END_ELEMENT && tag.equals("Characteristics")) {
                        done = true;
                    } else if (event == XMLStreamConstants.START_ELEMENT) {
                        if (tag.equals("Extension")) {
                            XMLHelper.skipTag(xmlReader, tag);
                        } else if (tag.equals("Characteristic")) {
                            // Passes the field model, which parseModel must already have set.
                            // Characteristics are kept in document order.
                            characteristics.add(handleCharacteristic(xmlReader, model));
                        }
                    }
                }

                result = characteristics.toArray(new Characteristic[characteristics.size()]);

            } catch (XMLStreamException e) {
                throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
            }
        }

        return result;
    }

    public Characteristic handleCharacteristic(XMLStreamReader xmlReader, Scorecard model) {
        Characteristic result = null;

        if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Characteristic")) {
            result = new Characteristic();
            // These three values are stored without a null check, unlike the scorecard-level
            // attributes, so whatever the getters return for an absent attribute is kept.
            result.setName(getAttribute(xmlReader, "name"))
                    .setReasonCode(getAttribute(xmlReader, "reasonCode"))
                    .setBaselineScore(getDoubleAttribute(xmlReader, "baselineScore"));

            List<Attribute> attributes = new ArrayList<Attribute>();

            try {
                boolean done = false;
                while (!done) {
                    int event = XMLHelper.nextTag(xmlReader);
                    String tag = xmlReader.getLocalName();

                    if (event == XMLStreamConstants.END_ELEMENT && tag.equals("Characteristic")) {
                        done = true;
                    } else if (event == XMLStreamConstants.START_ELEMENT) {
                        if (tag.equals("Extension")) {
                            XMLHelper.skipTag(xmlReader, tag);
                        } else if (tag.equals("Attribute")) {
                            // The list keeps Attribute elements in document order, and the array
                            // built below keeps that order.
                            attributes.add(handleAttribute(xmlReader));
                        }
                    }
                }

                result.setAttributes(attributes.toArray(new Attribute[attributes.size()]));

            } catch (XMLStreamException e) {
                throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
            }
        }

        return result;
    }

    public Attribute handleAttribute(XMLStreamReader xmlReader) {
        Attribute result = null;

        if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("Attribute")) {
            result = new Attribute();

            // Remains null if the Attribute has no predicate child. If several predicate elements
            // appear, the last one read replaces the earlier ones.
            ScorePredicate predicate = null;

            result.setReasonCode(getAttribute(xmlReader, "reasonCode"));
            // Read before the loop because StAX only exposes attributes while the reader is on the
            // start tag. Applying it waits until the loop shows whether a ComplexPartialScore
            // exists.
            Double partialScore = getDoubleAttribute(xmlReader, "partialScore");

            try {
                boolean done = false;
                while (!done) {
                    int event = XMLHelper.nextTag(xmlReader);
                    String tag = xmlReader.getLocalName();

                    if (event == XMLStreamConstants.END_ELEMENT && tag.equals("Attribute")) {
                        done = true;
                    } else if (event == XMLStreamConstants.START_ELEMENT) {
                        if (tag.equals("Extension")) {
                            XMLHelper.skipTag(xmlReader, tag);
                        } else if (tag.equals("SimplePredicate")) {
                            predicate = parseSimplePredicate(xmlReader, model);
                        } else if (tag.equals("CompoundPredicate")) {
                            predicate = parseCompoundPredicate(xmlReader, model);
                        } else if (tag.equals("SimpleSetPredicate")) {
                            predicate = parseSimpleSetPredicate(xmlReader, model);
                        } else if (tag.equals("True")) {
                            // True and False map to shared constants rather than being parsed,
                            // since they carry no content.
                            predicate = TruePredicate.TRUE;
                        } else if (tag.equals("False")) {
                            predicate = FalsePredicate.FALSE;
                        } else if (tag.equals("ComplexPartialScore")) {
                            result.setComplexPartialScore(handleComplexPartialScore(xmlReader));
                        }
                    }
                }

                // partialScore is required only when no ComplexPartialScore child was found. For
                // example, partialScore="5" alongside a ComplexPartialScore is dropped, while an
                // Attribute with neither one throws ATTRIBUTE_NOT_FOUND_ERROR.
                if (null == result.getComplexPartialScore()) {
                    if (null == partialScore) {
                        throw new ACException(Messages.ATTRIBUTE_NOT_FOUND_ERROR, "Attribute", "partialScore");
                    } else {
                        result.setPartialScore(partialScore);
                    }
                }
                // Set after the loop so the last predicate read is the one kept, possibly null.
                result.setPredicate(predicate);

            } catch (XMLStreamException e) {
                throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
            }
        }

        return result;
    }

    public ComplexPartialScore handleComplexPartialScore(XMLStreamReader xmlReader) {
        // Null when the reader is not on a ComplexPartialScore start tag. Otherwise the object is
        // returned even if no expression was set.
        ComplexPartialScore result = null;

        if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("ComplexPartialScore")) {
            result = new ComplexPartialScore();

            try {
                boolean done = false;
                while (!done) {
                    int event = XMLHelper.nextTag(xmlReader);
                    String tag = xmlReader.getLocalName();

                    if (event == XMLStreamConstants.END_ELEMENT && tag.equals("ComplexPartialScore")) {
                        done = true;
                    } else if (event == XMLStreamConstants.START_ELEMENT) {
                        // Each child start tag gets a new continuous, real-valued target variable.
                        // The random UUID gives each one a distinct name of the form "transform-"
                        // followed by the UUID.
                        TransformVar derivedVar = new TransformVar("transform-" + UUID.randomUUID().toString(), "",
                                MeasureLevel.Continuous);
                        derivedVar.setStorage(VariableStorage.Real);
                        // Parses against the field model. A null result leaves any earlier
                        // expression in place, while a later non-null one replaces it.
                        Expression express = handleExpression(xmlReader, model, derivedVar, null, false);
                        if (null != express) {
                            result.setExpression(express);
                        }
                    }
                }

            } catch (XMLStreamException e) {
                throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
            }
        }

        return result;
    }

    @Override
    public String getModelName() {
        // Returns the same element name that parseModel requires as its start tag.
        return "Scorecard";
    }
}
