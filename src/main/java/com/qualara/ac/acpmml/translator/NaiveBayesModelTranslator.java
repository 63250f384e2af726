/*
 * Builds Naive Bayes scoring models from a PMML stream with StAX pull parsing. parseModel reads
 * each NaiveBayesModel element until the closing PMML tag, handleAttributes creates a plain or
 * self-learning model from the element's attributes, and handleElements walks its children and
 * hands each known element to a handler. The handlers descend in nested loops (BayesInputs to
 * BayesInput to PairCounts or TargetValueStats to their leaves), each advancing the one shared
 * reader until it reaches its own end tag and leaving it there for the caller. Required children
 * are tracked per level in sets and checked at each end tag, and unknown children raise
 * ACException. PairCounts and TargetValueStats are reordered to follow category order before being
 * stored on the model, and the isSL field carries the kind of model from handleAttributes to the
 * extension handler and back to parseModel.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.naivebayes.BayesInput;
import com.qualara.ac.acpmml.model.naivebayes.BayesOutput;
import com.qualara.ac.acpmml.model.naivebayes.ContinuousDistributionType;
import com.qualara.ac.acpmml.model.naivebayes.NaiveBayesBaseModel;
import com.qualara.ac.acpmml.model.naivebayes.NaiveBayesModel;
import com.qualara.ac.acpmml.model.naivebayes.PairCounts;
import com.qualara.ac.acpmml.model.naivebayes.SelfLearningModel;
import com.qualara.ac.acpmml.model.naivebayes.TargetValueCount;
import com.qualara.ac.acpmml.model.naivebayes.TargetValueStat;
import com.qualara.ac.acpmml.transformations.ExpressionType;
import com.qualara.ac.acpmml.transformations.TransformVar;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class NaiveBayesModelTranslator extends PMMLTranslator {
    /**
     * True while the current NaiveBayesModel element has algorithmName SelfLearning;
     * handleAttributes sets it anew for every element, and handleModelExtension and parseModel
     * read it, so parses of different elements must not interleave on one translator.
     */
    private boolean isSL;

    /**
     * Reads one or more consecutive NaiveBayesModel elements, starting with the reader on the
     * first start tag, and returns the first model built. Later models are kept only when
     * self-learning, inside the first model's list; for example, three self-learning elements
     * yield the first model with a list holding all three, itself included.
     */
    @Override
    public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
        NaiveBayesBaseModel model = null;
        List<SelfLearningModel> allModels = new ArrayList<SelfLearningModel>();
        do {
            NaiveBayesBaseModel currentModel = handleAttributes(xmlReader,
                    parent);
            // handleElements returns with the reader on this element's end tag, which the check
            // below relies on.
            handleElements(xmlReader, currentModel);
            if (isSL) {
                // Self-learning models are gathered in document order, the first one included.
                allModels.add((SelfLearningModel) currentModel);
            }
            if (model == null) {
                model = currentModel;
            }
            // Step past the end tag so the loop condition sees the next tag: another
            // NaiveBayesModel start tag is parsed in the next pass, and the PMML end tag stops the
            // loop.
            if (xmlReader.isEndElement()
                    && xmlReader.getLocalName().equals("NaiveBayesModel")) {
                try {
                    XMLHelper.nextTag(xmlReader);
                } catch (XMLStreamException e) {
                    // A stream error while stepping is only printed, and the loop goes on from
                    // wherever the reader stands.
                    e.printStackTrace();
                }
            }
        } while (!(xmlReader.isEndElement() && xmlReader.getLocalName().equals(
                "PMML")));
        // isSL here reflects the last element parsed, not the first, so the list is attached only
        // when that last element was self-learning.
        if (model != null && isSL) {
            ((SelfLearningModel) model).setAllModels(allModels);
        }
        return model;
    }

    /**
     * Throws NODE_NOT_FOUND_ERROR naming the parent and the first missing name met while iterating
     * the required set, and an empty required set never throws. When two names are missing, as
     * BayesInputs and BayesOutput can both be, which one is reported follows HashSet iteration
     * order.
     */
    private void checkRequiredElements(String parentElementName,
                                       Set<String> existsElements, Set<String> requiredElements) {
        for (String requiredElement : requiredElements) {
            if (!existsElements.contains(requiredElement)) {
                throw new ACException(Messages.NODE_NOT_FOUND_ERROR,
                        parentElementName, requiredElement);
            }
        }
    }

    /**
     * Creates the model object from the NaiveBayesModel start tag's attributes without moving the
     * reader, and resets isSL for this element.
     */
    private NaiveBayesBaseModel handleAttributes(XMLStreamReader xmlReader,
                                                 ScoreModel parent) {
        String algorithmName = getAttribute(xmlReader, "algorithmName");
        isSL = false;
        // Only the exact, case-sensitive value SelfLearning selects a self-learning model; a
        // missing attribute gives a plain one.
        if ("SelfLearning".equals(algorithmName)) {
            isSL = true;
        }
        String modelName = "";
        if (isSL) {
            // self-learning models must carry a model name
            modelName = getAttributeForced(xmlReader, "modelName");
        } else {
            modelName = getAttribute(xmlReader, "modelName");
        }
        // threshold is mandatory here; for example 0 or -2 becomes 0.0001 below, while 0.5 is kept
        // as is.
        double threshold = getDoubleAttributeForced(xmlReader, "threshold");
        if (threshold <= 0) {
            // non-positive thresholds fall back to a small default
            threshold = 0.0001;
        }
        String functionName = getAttributeForced(xmlReader, "functionName");
        MiningFunction function = MiningFunction.fromString(functionName);
        boolean isScorable = true;
        String isScorableStr = BaseTranslator.getAttribute(xmlReader,
                "isScorable");
        // A missing or empty isScorable counts as true. Boolean.valueOf gives true only for "true"
        // in any letter case, so a value such as "yes" or "1" reads as false and is rejected
        // below.
        if (null != isScorableStr && !"".equals(isScorableStr)) {
            isScorable = Boolean.valueOf(isScorableStr);
        }
        if (!isScorable) {
            throw new ACException(Messages.NOT_SCORABLE);
        }
        // Both model kinds get the same constructor arguments and only the class differs, which
        // the casts in parseModel and handleModelExtension depend on.
        NaiveBayesBaseModel model = null;
        if (isSL) {
            model = new SelfLearningModel(modelName, threshold, function,
                    algorithmName, parent);
        } else {
            model = new NaiveBayesModel(modelName, threshold,
                    function, algorithmName, parent);
        }
        return model;
    }

    /**
     * Consumes the children of a NaiveBayesModel element, leaving the reader on its end tag, and
     * fails if BayesInputs or BayesOutput never appeared.
     */
    private void handleElements(XMLStreamReader xmlReader,
                                NaiveBayesBaseModel model) {
        try {
            Set<String> requiredElements = new HashSet<String>();
            Set<String> existsElements = new HashSet<String>();
            requiredElements.add("BayesInputs");
            requiredElements.add("BayesOutput");
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();
                // End tags of child elements are ignored; only the model's own end tag ends the
                // loop, and only after the required children are checked.
                if (XMLStreamConstants.END_ELEMENT == event
                        && element.equals("NaiveBayesModel")) {
                    checkRequiredElements("NaiveBayesModel",
                            existsElements, requiredElements);
                    return;
                } else {
                    if (XMLStreamConstants.START_ELEMENT == event) {
                        if (element.equals("Extension")) {
                            handleModelExtension(xmlReader, model);
                        } else if (element.equals("MiningSchema")) {
                            handleMiningSchema(xmlReader, model);
                            // The target is read right after handleMiningSchema and must be
                            // categorical. BayesOutput handling, TargetValueStats sorting and the
                            // field lookups in BayesInput read the same target and fields, so the
                            // mining schema has to come before them in the document.
                            Variable target = model.getTarget();
                            if (!target.isCategorical()) {
                                throw new ACException(Messages.NOT_A_CATEGORICAL_FIELD_IN_ELEMENT,
                                        target.getName(),
                                        "MiningSchema");
                            }
                        } else if (element.equals("Output")) {
                            handleOutput(xmlReader, model);
                            // Output is recorded but is not in the required set, so it has no
                            // effect on the final check.
                            existsElements.add(element);
                        } else if (element.equals("ModelStats")) {
                            // ModelStats, ModelExplanation and ModelVerification are skipped
                            // whole, nested content included.
                            XMLHelper.skipTag(xmlReader, element);
                        } else if (element.equals("ModelExplanation")) {
                            XMLHelper.skipTag(xmlReader, element);
                        } else if (element.equals("Targets")) {
                            handleTargets(xmlReader, model);
                        } else if (element.equals("LocalTransformations")) {
                            // A DerivedField inside a later BayesInput is added to whatever local
                            // transformations are present at that time, or to a new set if there
                            // are none.
                            model.setLocalTransformations(parseTransformations(
                                    xmlReader, model));
                        } else if (element.equals("BayesInputs")) {
                            handleBayesInputs(xmlReader, model);
                            existsElements.add(element);
                        } else if (element.equals("BayesOutput")) {
                            handleBayesOutput(xmlReader, model);
                            existsElements.add(element);
                        } else if (element.equals("ModelVerification")) {
                            XMLHelper.skipTag(xmlReader, element);
                        } else
                            throw new ACException(Messages.MODEL_NOT_RECOGNIZED,
                                    element);
                    }
                }
            }
        } catch (XMLStreamException e) {
            // XMLStreamExceptions raised directly in this loop are wrapped as a PMML parse error;
            // nested handlers wrap their own, and the resulting ACExceptions pass through
            // unchanged.
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * Adds each BayesInput child to the model in document order. At least one is required, and
     * anything other than Extension or BayesInput is rejected.
     */
    private void handleBayesInputs(XMLStreamReader xmlReader,
                                   NaiveBayesBaseModel model) {
        try {
            Set<String> existsElements = new HashSet<String>();
            Set<String> requiredElements = new HashSet<String>();
            requiredElements.add("BayesInput");
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();
                if (XMLStreamConstants.END_ELEMENT == event
                        && element.equals("BayesInputs")) {
                    checkRequiredElements("BayesInputs",
                            existsElements, requiredElements);
                    return;
                } else {
                    if (XMLStreamConstants.START_ELEMENT == event) {
                        if (element.equals("Extension")) {
                            XMLHelper.skipTag(xmlReader, element);
                        } else if (element.equals("BayesInput")) {
                            BayesInput bayesInput = handleBayesInput(xmlReader,
                                    model);
                            // Each input reaches the model only after it has been fully parsed and
                            // validated.
                            model.addBayesInput(bayesInput);
                            existsElements.add(element);
                        } else

                            throw new ACException(Messages.MODEL_NOT_RECOGNIZED,
                                    element);
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * Parses one BayesInput for a field the model must already know. Besides returning the
     * BayesInput, it stores the sorted PairCounts or the TargetValueStats on the model.
     */
    private BayesInput handleBayesInput(XMLStreamReader xmlReader,
                                        NaiveBayesBaseModel model) {
        try {
            String fieldName = getAttributeForced(xmlReader,
                    "fieldName");
            // An unknown field name fails here, before any child element is read.
            Variable var = model.getVar(fieldName);
            if (var == null) {
                throw new ACException(Messages.VAR_NOT_FOUND_ERROR, fieldName);
            }
            // targetValueStats stays null unless a TargetValueStats child appears, and a second
            // such child replaces the first, while each PairCounts child is appended.
            List<TargetValueStat> targetValueStats = null;
            TransformVar derivedField = null;
            List<PairCounts> allPairCounts = new ArrayList<PairCounts>();
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();
                if (XMLStreamConstants.END_ELEMENT == event
                        && element.equals("BayesInput")) {
                    // exactly one of TargetValueStats and PairCounts must be present
                    boolean isTargetValueStats = targetValueStats != null
                            && targetValueStats.size() > 0;
                    boolean isAllPairCounts = allPairCounts != null
                            && allPairCounts.size() > 0;
                    // Both present means the input mixes the continuous and discrete forms, and
                    // neither present means it has no statistics at all. One PairCounts, or one
                    // non-empty stats list, is enough to pass.
                    if (isTargetValueStats == isAllPairCounts) {
                        if (isTargetValueStats) {
                            throw new ACException(Messages.NOT_MATCHED,
                                    "TargetValueStats",
                                    "PairCounts");
                        } else {
                            throw new ACException(Messages.SEMANTIC_ERROR,
                                    "BayesInput");
                        }
                    }
                    // The BayesInput keeps the PairCounts in document order; only the list passed
                    // to setPredCounts is reordered.
                    BayesInput bayesInput = new BayesInput(fieldName,
                            targetValueStats, derivedField, allPairCounts);
                    // For a categorical field the counts are aligned to its category order, with
                    // gaps filled by zero counts; other fields pass through as given.
                    if (allPairCounts != null && allPairCounts.size() >= 1) {
                        List<PairCounts> sortedAllPairCounts = sortAllPairCounts(
                                model, var, allPairCounts);
                        model.setPredCounts(sortedAllPairCounts);
                    }
                    if (targetValueStats != null
                            && targetValueStats.size() >= 1) {
                        model.setTargetValueStats(targetValueStats);
                    }
                    return bayesInput;
                } else {
                    if (XMLStreamConstants.START_ELEMENT == event) {
                        if (element.equals("Extension")) {
                            XMLHelper.skipTag(xmlReader, element);
                        } else if (element
                                .equals("TargetValueStats")) {
                            // The stats are parsed and sorted before the field type is checked, so
                            // a categorical field fails only after the whole element has been
                            // read.
                            targetValueStats = handleTargetValueStats(xmlReader,
                                    model, var);
                            if (!var.isContinuous()) {
                                throw new ACException(Messages.NOT_MATCHED,
                                        element, "categorical field "
                                        + var.getName());
                            }
                        } else if (element
                                .equals("DerivedField")) {
                            // The DerivedField is parsed against a fresh Transformations object,
                            // and the result is then registered as an input in the model's local
                            // transformations.
                            derivedField = handleDerivedField(xmlReader, model,
                                    new Transformations(true), false, var);
                            // register the derived field in the local transformations
                            Transformations localTransformation = model
                                    .getLocalTransformations();
                            if (localTransformation == null) {
                                localTransformation = new Transformations();
                                model.setLocalTransformations(localTransformation);
                            }
                            derivedField.setRole(VariableRole.Input);
                            localTransformation.addVar(derivedField);
                            // A discretized field needs a continuous source. For example, a
                            // continuous field binned by Discretize and described by PairCounts
                            // passes, while any other expression type raises SEMANTIC_ERROR.
                            if (!var.isContinuous()) {
                                throw new ACException(Messages.NOT_MATCHED,
                                        element, "continuous variable "
                                        + var.getName());
                            }
                            if (derivedField.getExpression().getType() != ExpressionType.Discretize) {
                                throw new ACException(Messages.SEMANTIC_ERROR,
                                        element);
                            }
                        } else if (element.equals("PairCounts")) {
                            // PairCounts values are matched to the field's categories only later,
                            // in sortAllPairCounts.
                            PairCounts pairCounts = handlePairCounts(xmlReader,
                                    model, var);
                            allPairCounts.add(pairCounts);
                        } else
                            throw new ACException(Messages.MODEL_NOT_RECOGNIZED,
                                    element);
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * Reorders PairCounts to follow the field's category order. The first PairCounts matching a
     * category wins, values matching no category are dropped, and a category with none gets a
     * PairCounts of zero counts for each target category. Example: categories A, B, C with counts
     * given for C and A, and target categories yes and no, give A, then B with yes 0.0 and no 0.0,
     * then C.
     */
    private List<PairCounts> sortAllPairCounts(NaiveBayesBaseModel model,
                                               Variable var, List<PairCounts> allPairCounts) {
        List<PairCounts> sortedAllPairCounts = new ArrayList<PairCounts>();
        if (var.isCategorical()) {
            DataVal[] varCategories = ScoreUtils.getCategories(var);
            // With no known categories the list is returned as given, the same list object.
            if (varCategories == null || varCategories.length == 0) {
                return allPairCounts;
            }
            for (int i = 0; i < varCategories.length; i++) {
                DataVal value = varCategories[i];
                boolean isExist = false;
                for (PairCounts pairCounts : allPairCounts) {
                    // Converting to the field's storage type lets the comparison use typed values
                    // rather than the raw attribute text.
                    DataVal pairCountsValue = ScoreUtils.makeDataValFromString(var.getStorage(), pairCounts.getValue());
                    if (value.equals(pairCountsValue)) {
                        sortedAllPairCounts.add(pairCounts);
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    // category without PairCounts: use zero counts for every target value
                    List<TargetValueCount> targetValueCounts = new ArrayList<TargetValueCount>();
                    // Target categories come from the target encoder, index 0 up to its category
                    // count, so the zero counts follow the encoder's order.
                    Encoder targetEncoder = model.getTarget().getEncoder();
                    for (int j = 0; j < targetEncoder.getNumOfCategories(); j++) {
                        String targetValue = targetEncoder.decode(j).toString();
                        targetValueCounts.add(new TargetValueCount(targetValue, 0.0));
                    }
                    PairCounts newPairCounts = new PairCounts(value.toString(), targetValueCounts);
                    sortedAllPairCounts.add(newPairCounts);
                }
            }
            return sortedAllPairCounts;
        }
        return allPairCounts;
    }

    /**
     * Parses one PairCounts element, its value attribute and the TargetValueCounts list it holds;
     * a repeated TargetValueCounts replaces the earlier one.
     */
    private PairCounts handlePairCounts(XMLStreamReader xmlReader,
                                        NaiveBayesBaseModel model, Variable var) {
        try {
            Set<String> existsElements = new HashSet<String>();
            Set<String> requiredElements = new HashSet<String>();
            requiredElements.add("TargetValueCounts");
            String value = getAttributeForced(xmlReader,
                    "value");
            List<TargetValueCount> targetValueCounts = null;
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();
                if (XMLStreamConstants.END_ELEMENT == event
                        && element.equals("PairCounts")) {
                    // The object is built before the required check, but a missing
                    // TargetValueCounts throws, so it is never returned with null counts.
                    PairCounts pairCounts = new PairCounts(value,
                            targetValueCounts);
                    checkRequiredElements("PairCounts",
                            existsElements, requiredElements);
                    return pairCounts;
                } else {
                    if (XMLStreamConstants.START_ELEMENT == event) {
                        if (element.equals("Extension")) {
                            XMLHelper.skipTag(xmlReader, element);
                        } else if (element
                                .equals("TargetValueCounts")) {
                            targetValueCounts = handleTargetValueCounts(
                                    xmlReader, model);
                            existsElements.add(element);
                        } else
                            throw new ACException(Messages.MODEL_NOT_RECOGNIZED,
                                    element);
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * Collects TargetValueCount entries in document order, each needing value and count
     * attributes. Duplicate values are kept as separate entries, and an empty list throws
     * NODE_NOT_FOUND_ERROR.
     */
    private List<TargetValueCount> handleTargetValueCounts(
            XMLStreamReader xmlReader, NaiveBayesBaseModel model) {
        try {
            Set<String> existsElements = new HashSet<String>();
            Set<String> requiredElements = new HashSet<String>();
            requiredElements.add("TargetValueCount");
            List<TargetValueCount> targetValueCounts = new ArrayList<TargetValueCount>();
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();
                if (XMLStreamConstants.END_ELEMENT == event
                        && element.equals("TargetValueCounts")) {
                    checkRequiredElements(
                            "TargetValueCounts", existsElements,
                            requiredElements);
                    return targetValueCounts;
                } else {
                    if (XMLStreamConstants.START_ELEMENT == event) {
                        if (element.equals("Extension")) {
                            XMLHelper.skipTag(xmlReader, element);
                        } else if (element
                                .equals("TargetValueCount")) {
                            String value = getAttributeForced(xmlReader,
                                    "value");
                            double count = getDoubleAttributeForced(xmlReader,
                                    "count");
                            TargetValueCount targetValueCount = new TargetValueCount(
                                    value, count);
                            targetValueCounts.add(targetValueCount);
                            existsElements.add(element);
                        } else
                            throw new ACException(Messages.MODEL_NOT_RECOGNIZED,
                                    element);
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * Collects the TargetValueStat children, requiring at least one, and returns them in target
     * category order.
     */
    private List<TargetValueStat> handleTargetValueStats(
            XMLStreamReader xmlReader, NaiveBayesBaseModel model, Variable var) {
        try {
            List<TargetValueStat> targetValueStats = new ArrayList<TargetValueStat>();
            Set<String> requiredElements = new HashSet<String>();
            Set<String> existsElements = new HashSet<String>();
            requiredElements.add("TargetValueStat");
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();
                if (XMLStreamConstants.END_ELEMENT == event
                        && element.equals("TargetValueStats")) {
                    checkRequiredElements(
                            "TargetValueStats", existsElements,
                            requiredElements);
                    return sortTargetValueStats(targetValueStats, model);
                } else {
                    if (XMLStreamConstants.START_ELEMENT == event) {
                        if (element.equals("Extension")) {
                            XMLHelper.skipTag(xmlReader, element);
                        } else if (element
                                .equals("TargetValueStat")) {
                            TargetValueStat targetValueStat = handleTargetValueStat(
                                    xmlReader, model);
                            targetValueStats.add(targetValueStat);
                            existsElements.add(element);
                        } else
                            throw new ACException(Messages.MODEL_NOT_RECOGNIZED,
                                    element);
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * Keeps, for each target category in order, the first stat whose value converts to that
     * category. Stats matching no category are dropped, and categories without a stat are absent,
     * so the result can be shorter than the category count. Example: target categories no, yes and
     * stats written as yes, no give no, yes.
     */
    private List<TargetValueStat> sortTargetValueStats(
            List<TargetValueStat> targetValueStats, NaiveBayesBaseModel model) {
        Variable target = model.getTarget();
        DataVal[] categories = ScoreUtils.getCategories(target);
        List<TargetValueStat> sortedTargetValueStats = new ArrayList<TargetValueStat>();
        for (int i = 0; i < categories.length; i++) {
            DataVal category = categories[i];
            for (TargetValueStat targetValueStat : targetValueStats) {
                DataVal value = ScoreUtils.makeDataValFromString(target.getStorage(),targetValueStat.getValue());
                if (value.equals(category)) {
                    sortedTargetValueStats.add(targetValueStat);
                    break;
                }
            }
        }
        return sortedTargetValueStats;
    }

    /**
     * Reads one TargetValueStat; the value attribute is trimmed before it is matched to target
     * categories.
     */
    private TargetValueStat handleTargetValueStat(XMLStreamReader xmlReader,
                                                  NaiveBayesBaseModel model) {
        try {
            String value = getAttributeForced(xmlReader,
                    "value").trim();
            // These defaults stand when no distribution child appears: type Unknown, mean 0.0 and
            // variance -1.0. A Poisson child sets only the mean and leaves variance at -1.0; with
            // several distribution children the last sets the type, and a Gaussian variance
            // survives a later Poisson.
            double mean = 0.0;
            double variance = -1.0;
            ContinuousDistributionType type = ContinuousDistributionType.Unknown;
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();
                if (XMLStreamConstants.END_ELEMENT == event
                        && element.equals("TargetValueStat")) {

                    TargetValueStat targetValueStat = new TargetValueStat(
                            value, type, mean, variance);
                    return targetValueStat;
                } else if (XMLStreamConstants.START_ELEMENT == event) {
                    if (element.equals("Extension")) {
                        XMLHelper.skipTag(xmlReader, element);
                    } else if (element
                            .equals("GaussianDistribution")) {
                        mean = getDoubleAttributeForced(xmlReader,
                                "mean");
                        variance = getDoubleAttributeForced(xmlReader,
                                "variance");
                        type = ContinuousDistributionType.GaussianDistribution;
                    } else if (element
                            .equals("PoissonDistribution")) {
                        mean = getDoubleAttributeForced(xmlReader,
                                "mean");
                        type = ContinuousDistributionType.PoissonDistribution;
                    } else
                        throw new ACException(Messages.MODEL_NOT_RECOGNIZED,
                                element);
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * Parses BayesOutput, whose fieldName must equal the target's name exactly, case included, and
     * stores it on the model.
     */
    private BayesOutput handleBayesOutput(XMLStreamReader xmlReader,
                                          NaiveBayesBaseModel model) {
        try {
            Set<String> existsElements = new HashSet<String>();
            Set<String> requiredElements = new HashSet<String>();
            requiredElements.add("TargetValueCounts");
            String fieldName = getAttributeForced(xmlReader,
                    "fieldName");
            List<TargetValueCount> targetValueCounts = null;
            String targetName = model.getTarget().getName();
            if (!targetName.equals(fieldName)) {
                throw new ACException(Messages.NOT_MATCHED,
                        "fieldName attribute " + fieldName
                                + " of BayesOutput element", "target "
                        + targetName);
            }
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();
                if (XMLStreamConstants.END_ELEMENT == event
                        && element.equals("BayesOutput")) {
                    // The output is set on the model before the required check, but a missing
                    // TargetValueCounts still throws and ends the parse.
                    BayesOutput bayesOutput = new BayesOutput(fieldName,
                            targetValueCounts);
                    model.setBayesOutput(bayesOutput);
                    checkRequiredElements("BayesOutput",
                            existsElements, requiredElements);
                    return bayesOutput;
                } else if (XMLStreamConstants.START_ELEMENT == event) {
                    if (element.equals("Extension")) {
                        XMLHelper.skipTag(xmlReader, element);
                    } else if (element
                            .equals("TargetValueCounts")) {
                        targetValueCounts = handleTargetValueCounts(xmlReader,
                                model);
                        existsElements.add(element);
                    } else
                        throw new ACException(Messages.MODEL_NOT_RECOGNIZED,
                                element);
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * Handles a model-level Extension through its name and value attributes, only for
     * self-learning models; other names, and every extension of a plain model, are ignored. The
     * reader stays on the start tag, and the caller's loop passes over the matching end tag.
     */
    private void handleModelExtension(XMLStreamReader xmlReader,
                                      NaiveBayesBaseModel naiveBayesModel) {

        if (isSL) {
            String extName = getAttribute(xmlReader, "name");
            String extValue = getAttribute(xmlReader,
                    "value");
            double dvalue = 0.0d;
            if ("meanPerformance".equals(extName)) {
                // Double.valueOf throws NumberFormatException for text that is not a number; for
                // example "0.82" becomes 0.82.
                dvalue = Double.valueOf(extValue);
                ((SelfLearningModel) naiveBayesModel)
                        .setAssessMeanValue(dvalue);
            } else if ("stdDevPerformance".equals(extName)) {
                dvalue = Double.valueOf(extValue);
                ((SelfLearningModel) naiveBayesModel)
                        .setAssessStdDevValue(dvalue);
            }
        }

    }

}
