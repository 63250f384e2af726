/*
 * Reads a RuleSetModel element from a StAX reader into a RuleSetModel object, moving the reader
 * forward one tag at a time. parseModel finds the model's start tag and passes its attributes and
 * its Extension, MiningSchema and Targets children to handlers. It builds each RuleSet through
 * parseRuleSet, which builds SimpleRule and CompoundRule objects and recurses for rules nested in
 * compound rules. The model being built is kept in a field that the attribute handler and the
 * predicate parsers read, so parseModel must set it before they run. The three rule parsers each
 * start on their element's start tag and return with the reader on its end tag, so the caller's
 * loop carries on from there. A RuleSet without an earlier MiningSchema, a model without a
 * RuleSet, a rule before any RuleSelectionMethod, or a compound rule with no rules ends the parse
 * with an ACException.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acpmml.common.predicate.FalsePredicate;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.common.predicate.TruePredicate;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.PMMLModel;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.ruleset.CompoundRule;
import com.qualara.ac.acpmml.model.ruleset.RuleSet;
import com.qualara.ac.acpmml.model.ruleset.RuleSetModel;
import com.qualara.ac.acpmml.model.ruleset.ScoreRule;
import com.qualara.ac.acpmml.model.ruleset.SimpleRule;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.math.MissingValue;

import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The translator of RuleSetModel node.
 * 
 */
public class RuleSetModelTranslator extends PMMLTranslator implements
        ScoreTranslator {

    /**
     * Records parse progress at debug level; each ACException thrown in this class is logged at
     * error level first.
     */
    private static final Logger log = LogManager
            .getLogger(RuleSetModelTranslator.class);

    /**
     * The ScoreModel instance.
     */
    private RuleSetModel rulesetModel;

    /**
     * The public constructor.
     */
    public RuleSetModelTranslator() {
        super();
    }

    /**
     * Override method, return RuleSetModel.
     * 
     * @see com.qualara.ac.acpmml.translator.ScoreTranslator#getModelName()
     */
    @Override
    public String getModelName() {
        // Names the element this translator reads; parseModel searches for a start tag with this
        // same name.
        return "RuleSetModel";
    }

    /**
     * Override method, parse RuleSetModel node.
     * 
     * @see com.qualara.ac.acpmml.translator.ScoreTranslator#parseModel(javax.xml.stream.XMLStreamReader,
     *      com.qualara.ac.acpmml.model.ScoreModel)
     */
    @Override
    public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
        log.debug("Score parses RuleSetModel");

        // Both flags are checked only once a RuleSetModel start tag is found, at a RuleSet start
        // and at the model end tag; if no such tag is met, neither check runs.
        boolean hasRuleSet = false;
        boolean hasMiningSchema = false;

        // The field is replaced on every call, so handleModelAttributes and the predicate parsers
        // work on the model of the current parse; one instance should parse only one model at a
        // time.
        rulesetModel = new RuleSetModel(parent);
        // The loop scans forward from wherever the reader sits until the closing PMML tag, or in a
        // Segment the model's end tag, so elements before or after RuleSetModel are passed over;
        // only a RuleSetModel start tag triggers parsing.
        do {
            if (xmlReader.isStartElement()
                    && xmlReader.getLocalName().equals("RuleSetModel")) {
                try {

                    // Attributes are read first, while the reader still sits on the start tag,
                    // because the loop below moves it off that tag.
                    handleModelAttributes(xmlReader, rulesetModel);

                    boolean isDone = false;
                    while (isDone == false) {
                        // Elements not matched below cause no action; the loop just reads the next
                        // tag, so order among unrelated children does not matter.
                        int event = XMLHelper.nextTag(xmlReader);

                        final String localPart = xmlReader.getLocalName();
                        if (event == XMLStreamConstants.END_ELEMENT
                                && localPart.equals("RuleSetModel")) {
                            // The model end tag is where a model with no RuleSet is rejected.
                            checkRuleSet(hasRuleSet);
                            isDone = true;
                        } else if (event == XMLStreamConstants.START_ELEMENT) {
                            if (localPart.equals("Extension")) {
                                // All three Extension handlers get the same element. The boost
                                // handler reads attributes and only acts on a start tag, so it has
                                // to run before handleXMisclassificationCost, which moves the
                                // reader on to the Extension end tag.
                                handleModelId(xmlReader, rulesetModel);
                                handleC5RBoostExtension(xmlReader, rulesetModel);
                                handleXMisclassificationCost(xmlReader,
                                        rulesetModel);
                            } else if (localPart.equals("MiningSchema")) {
                                hasMiningSchema = true;
                                handleMiningSchema(xmlReader, rulesetModel);
                            } else if (localPart.equals("Targets")) {
                                handleTargets(xmlReader, rulesetModel);
                            } else if (localPart
                                    .equals("LocalTransformations")) {
                                // ignore local transformations.
                            } else if (localPart.equals("RuleSet")) {
                                hasRuleSet = true;
                                // MiningSchema must come before each RuleSet in document order; a
                                // RuleSet followed later by its MiningSchema is still rejected.
                                checkMiningSchema(hasMiningSchema);
                                // A model may contain several RuleSet elements, and each one is
                                // appended in the order it appears.
                                rulesetModel.addRuleSet(parseRuleSet(xmlReader));
                            }
                        }
                    }

                } catch (final XMLStreamException e) {
                    log.error("Score error: A XML stream exception thrown { "
                            + e + "}");
                    throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
                }
            }
            // After the inner loop the reader sits on the RuleSetModel end tag. For a top-level
            // model the reader steps past that tag, and the outer loop keeps scanning until it
            // reaches the PMML end tag.
            if (xmlReader.isEndElement()
                    && xmlReader.getLocalName().equals("RuleSetModel")) {
                // A model inside a Segment ends on its end tag, where the reader stays for the
                // Segment.
                if (!(parent instanceof PMMLModel)) {
                    break;
                }
                try {
                    XMLHelper.nextTag(xmlReader);
                } catch (final XMLStreamException e) {
                    e.printStackTrace();
                }
            } else if (!xmlReader.isEndElement()
                    || !xmlReader.getLocalName().equals("PMML")) {
                try {
                    XMLHelper.nextTag(xmlReader);
                } catch (final XMLStreamException e) {
                    log.error("Score error: A XML stream exception thrown { "
                            + e + "}");
                    throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
                }
            }
        } while (!xmlReader.isEndElement()
                || !xmlReader.getLocalName().equals("PMML"));

        // If no RuleSetModel start tag was met, the model returned has none of the parsed content.
        return rulesetModel;
    }

    /**
     * Override method, including additional attribute: isDecisionList.
     * 
     * @see com.qualara.ac.acpmml.translator.PMMLTranslator#handleModelAttributes(javax.xml.stream.XMLStreamReader,
     *      com.qualara.ac.acpmml.model.ScoreModel)
     */
    @Override
    public void handleModelAttributes(XMLStreamReader xmlReader, ScoreModel model) {
        // The algorithm name is read from the model only after the superclass has handled the
        // shared attributes.
        super.handleModelAttributes(xmlReader, model);
        final String algorithm = model.getAlgorithmName();

        // The flag is set on the rulesetModel field rather than on the model argument, so
        // parseModel must have created the field first. The match is exact and case-sensitive:
        // "DecisionList" gives true, while "decisionList" or a missing algorithm name gives false.
        if (null == algorithm) {
            rulesetModel.setDecisionList(false);
        } else {
            rulesetModel.setDecisionList(algorithm
                    .equals("DecisionList"));
        }
    }

    /*
     * This method handles C5 RuleSet Extension. The format of C5 RuleSet
     * extension is as following: <Extension name="boost" value="100"/>
     */
    private void handleC5RBoostExtension(XMLStreamReader xmlReader,
            RuleSetModel rulesetModel) {
        // Only the name attribute decides what happens. For example, <Extension name="boost"
        // value="100"/> sets the boost flag and appends 100.0, and each further boost Extension
        // appends one more value.
        if (xmlReader.isStartElement()
                && xmlReader.getLocalName().equals("Extension")) {
            if ("boost"
                    .equals(getAttribute(xmlReader, "name"))) {
                rulesetModel.setC5RBoost(true);
                final double boostValue = getDoubleAttributeForced(xmlReader,
                        "value");
                rulesetModel.addBoostValue(boostValue);
            }
            // This is checked separately from boost, so accuracy values never set the boost flag,
            // and an Extension matching neither name leaves the model unchanged here.
            if ("accuracy".equals(getAttribute(xmlReader,
                    "name"))) {
                final double accuracyValue = getDoubleAttributeForced(
                        xmlReader, "value");
                rulesetModel.addAccuracyValue(accuracyValue);
            }
        }
    }

    /*
     * This method handles X-Misclassification Cost Exttension. The format of
     * this Extension is as : <Extension> <X-PredictedValue>failure</X-
     * PredictedValue> <X-MisclassificatonCost>
     * <X-ActualValue>success</X-ActualValue>
     * <X-Cost>100</X-Cost></X-MisclassificatonCost>
     * <X-MisclassificatonCost>
     * <X-ActualValue>failure</X-ActualValue>
     * <X-Cost>0</X-Cost></X-MisclassificatonCost> </Extension>
     */
    private void handleXMisclassificationCost(XMLStreamReader xmlReader,
            RuleSetModel rulesetModel) throws XMLStreamException {
        // Runs for every Extension. For an attribute-only one, the first nextTag reaches the
        // Extension end tag at once and nothing is added; otherwise the whole Extension is read so
        // that the model loop resumes after it.
        if (xmlReader.isStartElement()
                && xmlReader.getLocalName().equals("Extension")) {
            // These three values persist across the X-MisclassificatonCost groups of one
            // Extension. A group that leaves out a child reuses the value from the group before
            // it, or the starting value set here if no earlier group had that child.
            String predictedValue = "";
            String actualValue = "";
            double costValue = MissingValue.getMissing();
            boolean isDone = false;
            while (isDone == false) {
                final int event = XMLHelper.nextTag(xmlReader);
                final String localPart = xmlReader.getLocalName();
                if (event == XMLStreamConstants.END_ELEMENT
                        && localPart.equals("Extension")) {
                    isDone = true;
                } else if (event == XMLStreamConstants.END_ELEMENT
                        && localPart
                                .equals("X-MisclassificatonCost")) {
                    // Each group closes with a one-entry map. In the example above, the first
                    // group adds ("failure", {success=100.0}) and the second adds ("failure",
                    // {failure=0.0}), both under the same predicted value.
                    final Map<String, Double> costMap = new HashMap<String, Double>();
                    costMap.put(actualValue, costValue);
                    rulesetModel.addXMisclassificationCost(predictedValue,
                            costMap);
                } else if (event == XMLStreamConstants.START_ELEMENT) {
                    if (localPart.equals("X-PredictedValue")) {
                        // next() moves onto the element's text. For an empty element it lands on
                        // the end tag instead, hasText is false, and the earlier value is kept.
                        xmlReader.next();
                        if (xmlReader.hasText()) {
                            predictedValue = xmlReader.getText();
                        }
                    } else if (localPart.equals("X-ActualValue")) {
                        xmlReader.next();
                        if (xmlReader.hasText()) {
                            actualValue = xmlReader.getText();
                        }
                    } else if (localPart.equals("X-Cost")) {
                        xmlReader.next();
                        if (xmlReader.hasText()) {
                            // The cost text is converted by verifyDouble before it is stored for
                            // the next group end.
                            costValue = verifyDouble(xmlReader.getText());
                        }
                    }
                }
            }
        }
    }

    /**
     * This method handles RuleSet node.
     * 
     * @param xmlReader
     *            The XMLStreamReader.
     * @return The RuleSet instance.
     * @throws XMLStreamException
     */
    private RuleSet parseRuleSet(XMLStreamReader xmlReader)
            throws XMLStreamException {
        RuleSet newRuleSet = null;
        int event = 0;
        String localPart = null;
        boolean hasSelectionMethod = false;

        // Returns null when the reader is not on a RuleSet start tag; parseModel calls this method
        // only when it is.
        if (xmlReader.isStartElement()
                && xmlReader.getLocalName().equals("RuleSet")) {
            newRuleSet = new RuleSet();

            // Every RuleSet attribute is read before the loop moves the reader off the start tag;
            // numeric attributes that are absent stay as missing values.
            newRuleSet.setRecordCount(getRecordCount(xmlReader));
            newRuleSet.setNbCorrect(getNbCorrect(xmlReader));
            newRuleSet.setDefaultScore(getAttribute(xmlReader,
                    "defaultScore"));
            newRuleSet.setDefaultConfidence(getDefConfidence(xmlReader));

            boolean isDone = false;
            while (isDone == false) {
                event = XMLHelper.nextTag(xmlReader);
                localPart = xmlReader.getLocalName();
                if (event == XMLStreamConstants.END_ELEMENT
                        && localPart.equals("RuleSet")) {
                    isDone = true;
                } else if (event == XMLStreamConstants.START_ELEMENT) {
                    if (localPart.equals("Extension")) {
                        PMMLHelper.skipExtension(xmlReader);
                    } else if (localPart.equals("RuleSelectionMethod")) {
                        // Each RuleSelectionMethod adds one criterion, in document order.
                        hasSelectionMethod = true;
                        newRuleSet
                                .addMethod(getAttributeForced(xmlReader,
                                        "criterion"));
                    } else if (localPart.equals("ScoreDistribution")) {
                        // ignore score distribution
                    } else if (localPart.equals("SimpleRule")
                            || localPart.equals("CompoundRule")) {
                        // A rule met before any RuleSelectionMethod ends the parse, so that
                        // element must come before the first rule; once one method has been seen,
                        // the check passes for every later rule.
                        if (!hasSelectionMethod) {
                            log.error("Score error: "
                                    + "RuleSelectionMethod element is required.");
                            throw new ACException((Messages.NODE_NOT_FOUND_ERROR),
                                    "RuleSetModel",
                                    "RuleSelectionMethod");
                        }
                        ScoreRule newRule = null;
                        if (localPart.equals("SimpleRule")) {
                            newRule = parseSimpleRule(xmlReader);
                        } else {
                            newRule = parseCompoundRule(xmlReader);
                        }
                        // Rules keep document order. Each parse call returns with the reader on
                        // that rule's end tag, so this loop resumes at the next sibling.
                        newRuleSet.addRule(newRule);
                    }
                }
            }
        }
        return newRuleSet;
    }

    /**
     * This method gets recordCount attribute of RuleSet node or SimpleRule node.
     * 
     * @param xmlReader
     *            The XMLStreamReader.
     * @return The recordCount attribute value.
     */
    private double getRecordCount(XMLStreamReader xmlReader) {
        // This reader and the four below follow one pattern: an absent attribute gives the missing
        // value, otherwise verifyDouble converts the text. This one and getNbCorrect serve both
        // RuleSet and SimpleRule start tags.
        double value = MissingValue.getMissing();
        final String recordCount = getAttribute(xmlReader,
                "recordCount");
        if (recordCount != null) {
            value = verifyDouble(recordCount);
        }
        return value;
    }

    /**
     * This method gets nbCorrect attribute of RuleSet node or SimpleRule node.
     * 
     * @param xmlReader
     *            The XMLStreamReader.
     * @return The nbCorrect attribute value.
     */
    private double getNbCorrect(XMLStreamReader xmlReader) {
        double value = MissingValue.getMissing();
        final String nbCorrect = getAttribute(xmlReader, "nbCorrect");
        if (nbCorrect != null) {
            value = verifyDouble(nbCorrect);
        }
        return value;
    }

    /**
     * This method gets defaultConfidence attribute of RuleSet node.
     * 
     * @param xmlReader
     *            The XMLStreamReader.
     * @return The defaultConfidence attribute value.
     */
    private double getDefConfidence(XMLStreamReader xmlReader) {
        // Read only from the RuleSet start tag, together with defaultScore.
        double value = MissingValue.getMissing();
        final String defConfidence = getAttribute(xmlReader,
                "defaultConfidence");
        if (defConfidence != null) {
            value = verifyDouble(defConfidence);
        }
        return value;
    }

    /**
     * This method get confidence attribute of SimpleRule node.
     * 
     * @param xmlReader
     *            The XMLStreamReader.
     * @return The confidence attribute value.
     */
    private double getConfidence(XMLStreamReader xmlReader) {
        // Read only from a SimpleRule start tag, before parseSimpleRule moves the reader on.
        double value = MissingValue.getMissing();
        final String confidence = getAttribute(xmlReader, "confidence");
        if (confidence != null) {
            value = verifyDouble(confidence);
        }
        return value;
    }

    /**
     * This method get weight attribute of SimpleRule node.
     * 
     * @param xmlReader
     *            The XMLStreamReader.
     * @return The weight attribute value.
     */
    private double getWeight(XMLStreamReader xmlReader) {
        double value = MissingValue.getMissing();
        final String weight = getAttribute(xmlReader, "weight");
        if (weight != null) {
            value = verifyDouble(weight);
        }
        return value;
    }

    /**
     * This method handles SimpleRule element.
     * 
     * @param xmlReader
     *            The XMLStreamReader.
     * @return The SimpleRule instance.
     * @throws XMLStreamException
     */
    private ScoreRule parseSimpleRule(XMLStreamReader xmlReader)
            throws XMLStreamException {
        SimpleRule rule = null;
        int event = 0;
        String localPart = null;

        if (xmlReader.isStartElement()
                && xmlReader.getLocalName().equals("SimpleRule")) {
            // All attributes are read while the reader is on the start tag; score is read with
            // getAttributeForced, while id may be absent.
            final String id = getAttribute(xmlReader, "id");
            final String score = getAttributeForced(xmlReader, "score");
            final double recordCount = getRecordCount(xmlReader);
            final double nbCorrect = getNbCorrect(xmlReader);
            final double confidence = getConfidence(xmlReader);
            final double weight = getWeight(xmlReader);

            rule = new SimpleRule(score);
            rule.setId(id);
            rule.setRecordCount(recordCount);
            rule.setNbCorrect(nbCorrect);
            rule.setConfidence(confidence);
            rule.setWeight(weight);
            // The predicate is attached only at the end tag. Each predicate element met replaces
            // the one before, so the last one wins, and a rule with no predicate element gets
            // null.
            ScorePredicate predicate = null;
            boolean isDone = false;
            while (isDone == false) {
                event = XMLHelper.nextTag(xmlReader);
                localPart = xmlReader.getLocalName();
                if (event == XMLStreamConstants.END_ELEMENT
                        && localPart.equals("SimpleRule")) {
                    rule.setPredicate(predicate);
                    isDone = true;
                } else if (event == XMLStreamConstants.START_ELEMENT) {
                    if (localPart.equals("Extension")) {
                        // Only an Extension named isDisabled is used, and its value must be
                        // exactly "true" to disable the rule, so "TRUE" or "1" leave it enabled.
                        if ("isDisabled".equals(getAttribute(xmlReader,
                                "name"))) {
                            boolean isDisabled = false;
                            final String flag = getAttributeForced(xmlReader,
                                    "value");
                            if (flag.equals("true")) {
                                isDisabled = true;
                            }
                            rule.setDisabled(isDisabled);
                        }
                    } else if (localPart.equals("SimplePredicate")) {
                        predicate = parseSimplePredicate(xmlReader,
                                rulesetModel);
                    } else if (localPart.equals("CompoundPredicate")) {
                        predicate = parseCompoundPredicate(xmlReader,
                                rulesetModel);
                    } else if (localPart.equals("SimpleSetPredicate")) {
                        predicate = parseSimpleSetPredicate(xmlReader,
                                rulesetModel);
                    } else if (localPart.equals("True")) {
                        predicate = TruePredicate.TRUE;
                    } else if (localPart.equals("False")) {
                        predicate = FalsePredicate.FALSE;
                    } else if (localPart.equals("ScoreDistribution")) {
                        // ignore score distribution
                    }
                }
            }
        }
        return rule;
    }

    /*
     * This method handles Compound Rule node.
     */
    private ScoreRule parseCompoundRule(XMLStreamReader xmlReader)
            throws XMLStreamException {
        // The rule is created whatever the reader position, so when the reader is not on a
        // CompoundRule start tag an empty CompoundRule is returned, not null.
        CompoundRule compoundRule = new CompoundRule();

        if (xmlReader.isStartElement()
                && xmlReader.getLocalName().equals("CompoundRule")) {
            compoundRule = new CompoundRule();
            ScorePredicate predicate = null;
            boolean isDone = false;
            while (isDone == false) {
                final int event = XMLHelper.nextTag(xmlReader);
                final String localPart = xmlReader.getLocalName();
                // Nested CompoundRule calls consume their own end tags, so the first CompoundRule
                // end tag seen at this level closes this rule.
                if (event == XMLStreamConstants.END_ELEMENT
                        && localPart.equals("CompoundRule")) {
                    compoundRule.setPredicate(predicate);
                    // At least one nested rule is required. The check runs only at the end tag,
                    // after the predicate has been attached.
                    if (compoundRule.getRules() == null
                            || compoundRule.getRules().isEmpty()) {
                        log.error("Score error: "
                                + "Rule element is required.");
                        throw new ACException((Messages.NODE_NOT_FOUND_ERROR),
                                "CompoundRule", "Rule");
                    }
                    isDone = true;
                } else if (event == XMLStreamConstants.START_ELEMENT) {
                    if (localPart.equals("Extension")) {
                        PMMLHelper.skipExtension(xmlReader);
                    } else if (localPart.equals("SimplePredicate")) {
                        predicate = parseSimplePredicate(xmlReader,
                                rulesetModel);
                    } else if (localPart.equals("CompoundPredicate")) {
                        predicate = parseCompoundPredicate(xmlReader,
                                rulesetModel);
                    } else if (localPart.equals("SimpleSetPredicate")) {
                        predicate = parseSimpleSetPredicate(xmlReader,
                                rulesetModel);
                    } else if (localPart.equals("True")) {
                        predicate = TruePredicate.TRUE;
                    } else if (localPart.equals("False")) {
                        predicate = FalsePredicate.FALSE;
                    } else if (localPart.equals("ScoreDistribution")) {
                        // ignore score distribution
                    } else if (localPart.equals("SimpleRule")
                            || localPart.equals("CompoundRule")) {
                        // Nested rules need no RuleSelectionMethod of their own, because that
                        // check is made only in parseRuleSet. Recursion goes as deep as the rules
                        // are nested in the document.
                        ScoreRule newRule = null;
                        if (localPart.equals("SimpleRule")) {
                            newRule = parseSimpleRule(xmlReader);
                        } else {
                            newRule = parseCompoundRule(xmlReader);
                        }
                        compoundRule.addRule(newRule);
                    }
                }
            }
        }
        return compoundRule;
    }

    /*
     * This method verifies MiningSchema node.
     */
    private void checkMiningSchema(boolean hasMiningSchema) {
        // Called at each RuleSet start tag, so it tests only the MiningSchema elements seen up to
        // that point.
        if (hasMiningSchema == false) {
            log.error("Score error: "
                    + "MiningSchema element is required.");
            throw new ACException((Messages.NODE_NOT_FOUND_ERROR),
                    "RuleSetModel", "MiningSchema");
        }
    }

    /*
     * This method verifies RuleSet node.
     */
    private void checkRuleSet(boolean hasRuleSet) {
        // Called at the RuleSetModel end tag, after all children have been read.
        if (hasRuleSet == false) {
            log.error("Score error: " + "RuleSet element is required.");
            throw new ACException((Messages.NODE_NOT_FOUND_ERROR),
                    "RuleSetModel", "RuleSet");
        }
    }

    /**
     * Override method.
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Shows the model from the most recent parseModel call, or null if none has run.
        return "RuleSetModelTranslator [rulesetModel=" + rulesetModel + "]";
    }
}
