/*
 * Reads a PMML regression model from a StAX reader into a RegressionModel. parseModel builds the
 * model from the root element's attributes via handleAttributes, then handleElements walks the
 * child elements until the model's closing tag. Schema, output and transformation elements go to
 * the shared PMMLTranslator helpers, and each RegressionTable goes to handleRegressionTable, which
 * hands every predictor element to a handler that appends one predictor to that table. Predictor
 * fields and the target are looked up in whatever the model holds at that moment, so MiningSchema
 * and LocalTransformations have to be read before the tables that use them. Every validation
 * failure, and every wrapped XMLStreamException, surfaces as ACException.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.common.ResultField;
import com.qualara.ac.acpmml.common.ResultFields;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.regression.CategoricalPredictor;
import com.qualara.ac.acpmml.model.regression.NumericPredictor;
import com.qualara.ac.acpmml.model.regression.Predictor;
import com.qualara.ac.acpmml.model.regression.PredictorTerm;
import com.qualara.ac.acpmml.model.regression.RegressionModel;
import com.qualara.ac.acpmml.model.regression.RegressionModelType;
import com.qualara.ac.acpmml.model.regression.RegressionNormalizationMethod;
import com.qualara.ac.acpmml.model.regression.RegressionTable;
import com.qualara.ac.acpmml.transformations.FieldRef;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Regression translator
 */

public class RegressionTranslator extends PMMLTranslator {

    /**
     * Used only when the root element declares isScorable as false.
     */
    private static final Logger log = LogManager.getLogger(RegressionTranslator.class);

    /**
     * empty constructor
     */

    public RegressionTranslator() {
    }

    /**
     * Expects the reader on the model's start tag, because attributes are read first;
     * handleElements then leaves it on the matching end tag. The returned model is flagged
     * embedded whether or not a parent is given.
     */
    @Override
    public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
        RegressionModel regressionModel = handleAttributes(xmlReader, parent);
        handleElements(xmlReader, regressionModel);
        regressionModel.setEmbeded(true);
        return regressionModel;
    }

    /**
     * Handle model attributes
     *
     * @param xmlReader XMLStreamReader
     * @param parent    Parent model
     * @return Model to parse
     */

    public RegressionModel handleAttributes(XMLStreamReader xmlReader, ScoreModel parent) {

        // Only the exact texts false or FALSE, after trimming, reject the model. For example, "
        // false " is rejected, while "False" or an absent attribute lets parsing go on.
        String isScoreableStr = getAttribute(xmlReader, "isScorable");
        if (null != isScoreableStr
                && ("false".equals(isScoreableStr.trim()) || "FALSE".equals(isScoreableStr.trim()))) {
            log.error(this.getClass().getName() + "isScorable is false");
            throw new ACException(Messages.NOT_SCORABLE);
        }

        String modelName = BaseTranslator.getAttribute(xmlReader, "modelName");

        // functionName is read with getAttributeForced, unlike the optional attributes read with
        // getAttribute, which are null-checked below.
        String functionName = BaseTranslator.getAttributeForced(xmlReader, "functionName");
        MiningFunction function = MiningFunction.fromString(functionName);

        String algorithmName = BaseTranslator.getAttribute(xmlReader, "algorithmName");

        String modelTypeStr = BaseTranslator.getAttribute(xmlReader, "modelType");
        // An absent modelType leaves the type as unknown instead of failing.
        RegressionModelType regModelType = RegressionModelType.unknown;
        if (null != modelTypeStr) {
            regModelType = RegressionModelType.fromString(modelTypeStr);
        }

        String targetFiledName = BaseTranslator.getAttribute(xmlReader, "targetFieldName");

        String normalizationMethordStr = BaseTranslator.getAttribute(xmlReader,
                "normalizationMethod");
        // An absent normalizationMethod defaults to none. Only a value that maps to unknow is
        // rejected below, and the error quotes the raw attribute text.
        RegressionNormalizationMethod normalizationMethord = RegressionNormalizationMethod.none;
        if (null != normalizationMethordStr) {
            normalizationMethord = RegressionNormalizationMethod.fromString(normalizationMethordStr);
        }

        if (RegressionNormalizationMethod.unknow == normalizationMethord) {
            throw new ACException(Messages.INVALID_NORMALIZATION_METHD,
                    normalizationMethordStr);
        }

        // The model holds only root attributes at this point; schema, transformations and tables
        // are added while handleElements reads the children.
        RegressionModel model = new RegressionModel(modelName, function, algorithmName, regModelType,
                targetFiledName, normalizationMethord, parent);

        return model;
    }

    /**
     * Handle model elements
     *
     * @param xmlReader        XMLStreamReader
     * @param regressionModel Model to parse
     */

    public void handleElements(XMLStreamReader xmlReader, RegressionModel regressionModel) {
        try {
            // Loops until the model's own end tag. Child handlers consume their own subtrees;
            // handleRegressionTable, for example, returns on its RegressionTable end tag, so inner
            // end tags never reach the check below.
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();
                // Either a RegressionModel or a Regression end tag closes the model.
                if (XMLStreamConstants.END_ELEMENT == event
                        && (element.equals("RegressionModel") || element.equals("Regression"))) {
                    return;
                }

                if (XMLStreamConstants.START_ELEMENT == event) {
                    if (element.equals("Extension")) {
                        XMLHelper.skipTag(xmlReader, element);
                    } else if (element.equals("MiningSchema")) {
                        PMMLTranslator.handleMiningSchema(xmlReader, regressionModel);

                        // Checks the target against the mining function once the schema has set
                        // it. Regression needs a continuous target and classification a
                        // categorical one. Other functions, and a model with no target, pass
                        // unchecked.
                        Variable target = regressionModel.getTarget();
                        if (null != target) {
                            MiningFunction function = regressionModel.getFunctionName();
                            if (function == MiningFunction.regression) {
                                if (!target.isContinuous()) {
                                    throw new ACException(
                                            Messages.REGRESSION_WITH_NON_CONTINUOUS_TARGET);
                                }
                            } else if (function == MiningFunction.classification) {
                                if (!target.isCategorical()) {
                                    throw new ACException(
                                            Messages.CLASSIFICATION_WITH_NON_CATEGORICAL_TARGET);
                                }
                            }
                        }
                    } else if (element.equals("Output")) {
                        PMMLTranslator.handleOutput(xmlReader, regressionModel);
                    } else if (element.equals("ResultField")) {
                        // The ResultFields container is created on the first ResultField, so a
                        // model without any keeps a null container.
                        if (regressionModel.getResultFields() == null) {
                            ResultFields resultFields = new ResultFields();
                            regressionModel.setResultFields(resultFields);
                        }

                        // Where the element leaves them unset, result fields default to continuous
                        // measure and real storage.
                        ResultField resultField = handleResultField(xmlReader, regressionModel);
                        if (resultField.getMeasureLevel() == null) {
                            resultField.setMeasureLevel(MeasureLevel.Continuous);
                        }
                        if (resultField.getStorage() == null) {
                            resultField.setStorage(VariableStorage.Real);
                        }
                        regressionModel.getResultFields().addVar(resultField);
                    } else if (element.equals("ModelStats")) {
                        // ModelStats, ModelExplanation, Targets and ModelVerification are skipped
                        // whole, so nothing inside them affects scoring.
                        XMLHelper.skipTag(xmlReader, element);
                    } else if (element.equals("ModelExplanation")) {
                        XMLHelper.skipTag(xmlReader, element);
                    } else if (element.equals("Targets")) {
                        XMLHelper.skipTag(xmlReader, element);
                    } else if (element.equals("LocalTransformations")) {
                        // Predictor handlers search the stored local transformations for field
                        // names, so only tables after this element can refer to its derived
                        // fields.
                        Transformations transformation = parseTransformations(xmlReader,
                                regressionModel);
                        regressionModel.setLocalTransformations(transformation);
                    } else if (element.equals("RegressionTable")) {
                        handleRegressionTable(xmlReader, regressionModel);
                        // The count is taken after the new table is added, so a regression model
                        // fails on its second table. Classification models accept any number of
                        // tables, one per target category.
                        int size = regressionModel.getRegressionTables().size();

                        if (MiningFunction.regression == regressionModel.getFunctionName()
                                && size > 1) {
                            throw new ACException(
                                    Messages.ONE_REGRESSTION_TABLE_FOR_REGRESSION);
                        }
                    } else if (element.equals("ModelVerification")) {
                        XMLHelper.skipTag(xmlReader, element);
                    } else {
                        // Any other child start element rejects the whole model.
                        throw new ACException(Messages.MODEL_NOT_RECOGNIZED, element);
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    private void handleRegressionTable(XMLStreamReader xmlReader, RegressionModel regressionModel) {
        // Double.valueOf takes any Java double literal, so "1.5e2" gives 150.0; non-numeric text
        // raises NumberFormatException, which this method does not catch.
        String interceptStr = BaseTranslator.getAttributeForced(xmlReader, "intercept");
        double intercept = Double.valueOf(interceptStr);

        // Non-classification tables keep the missing value as their target category.
        double targetCategory = MissingValue.getMissing();

        MiningFunction function = regressionModel.getFunctionName();
        // For classification, the targetCategory text becomes the target encoder's numeric code.
        // The MiningSchema check has already required a categorical target, which is what the cast
        // below depends on.
        if (MiningFunction.classification == function) {
            Variable target = regressionModel.getTarget();
            Encoder encoder = target.getEncoder();

            String targetCategoryStr = BaseTranslator.getAttributeForced(xmlReader,
                    "targetCategory");

            // only when target's measure is catigorical, the encoder must be categorical Encoder
            CategoricalEncoder targetEncoder = (CategoricalEncoder) encoder;
            StringVal targetCategoryVal = new StringVal(targetCategoryStr);
            targetCategory = targetEncoder.encodeConst(targetCategoryVal);
            // Text that the encoder cannot map comes back as the missing value and is rejected,
            // with the text in the error.
            if (MissingValue.isMissing(targetCategory)) {
                throw new ACException(Messages.INVALID_TARGET_CATEGORY, targetCategoryStr);
            }
        }

        // The table is added to the model before its predictors are read, so the model already
        // lists it while its predictors are being added.
        RegressionTable regressionTable = new RegressionTable(intercept, targetCategory);
        List<RegressionTable> regressionTables = regressionModel.getRegressionTables();
        regressionTables.add(regressionTable);

        try {
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();

                // Returns on the table's own end tag, handing control back to handleElements.
                if (XMLStreamConstants.END_ELEMENT == event
                        && element.equals("RegressionTable")) {
                    return;
                }

                if (XMLStreamConstants.START_ELEMENT == event) {
                    if (element.equals("Extension")) {
                        XMLHelper.skipTag(xmlReader, element);
                    } else if (element.equals("NumericPredictor")) {
                        handleNumericPredictor(xmlReader, regressionModel, regressionTable);
                    } else if (element.equals("CategoricalPredictor")) {
                        handleCategoricalPredictor(xmlReader, regressionModel, regressionTable);
                    } else if (element.equals("PredictorTerm")) {
                        handlePredictorTerm(xmlReader, regressionModel, regressionTable);
                    } else {
                        throw new ACException(Messages.MODEL_NOT_RECOGNIZED, element);
                    }
                }
            }
        } catch (XMLStreamException exception) {
            throw new ACException(exception, ACMessages.PMML_PARSE_ERROR);
        }
    }

    private void handlePredictorTerm(XMLStreamReader xmlReader, RegressionModel regressionModel,
            RegressionTable table) {
        // A PredictorTerm is the product of its referenced fields, scaled by this coefficient.
        String coefStr = BaseTranslator.getAttributeForced(xmlReader, "coefficient");
        double coefficient = Double.valueOf(coefStr);
        PredictorTerm predictorTerm = new PredictorTerm(coefficient);

        try {
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();

                if (XMLStreamConstants.END_ELEMENT == event
                        && element.equals("PredictorTerm")) {
                    break;
                }

                // Only Extension and FieldRef may appear inside a term. Field references keep
                // their document order, and a term with none is still added.
                if (XMLStreamConstants.START_ELEMENT == event) {
                    if (element.equals("Extension")) {
                        XMLHelper.skipTag(xmlReader, element);
                    } else if (element.equals("FieldRef")) {
                        FieldRef fieldRef = PMMLTranslator.handleFieldRef(xmlReader,
                                regressionModel);
                        Variable var = fieldRef.getVar();
                        // Every factor must be continuous; a categorical field rejects the whole
                        // model.
                        if (!var.isContinuous()) {
                            throw new ACException(Messages.NOT_A_CONTINUOUS_FIELD_IN_ELEMENT,
                                    var.getName(), "FieldRef");
                        }

                        predictorTerm.getFields().add(fieldRef);
                    } else {
                        throw new ACException(Messages.MODEL_NOT_RECOGNIZED, element);
                    }

                }
            }
        } catch (XMLStreamException exception) {
            throw new ACException(exception, ACMessages.PMML_PARSE_ERROR);
        }

        // The term joins the table only after its end tag, so a term that fails partway is never
        // added.
        List<Predictor> predictors = table.getPredictors();
        predictors.add(predictorTerm);

    }

    private void handleNumericPredictor(XMLStreamReader xmlReader, RegressionModel regressionModel,
            RegressionTable table) {
        // Builds the lookup order for the predictor's name: the model's variable list, then its
        // transformations, then its local transformations. Lists that are null are left out.
        List<VarList> VarListArray = new ArrayList<VarList>();
        VarList vars = regressionModel.getVarList();
        if (null != vars) {
            VarListArray.add(vars);
        }

        // get transforation for this model
        Transformations transformations = regressionModel.getTransformations();
        if (null != transformations) {
            VarListArray.add(transformations);
        }

        // get local transforation for this model
        Transformations localTransformations = regressionModel.getLocalTransformations();
        if (null != localTransformations) {
            VarListArray.add(localTransformations);
        }

        String nameStr = BaseTranslator.getAttributeForced(xmlReader, "name");
        Variable var = null;

        // The first list holding the name wins, so a variable in the model's list hides a derived
        // field of the same name.
        for (VarList varList : VarListArray) {
            var = varList.getVar(nameStr);
            if (null != var) {
                break;
            }
        }
        if (null == var) {
            throw new ACException(Messages.VAR_NOT_FOUND_ERROR);
        }

        // A NumericPredictor must refer to a continuous field; a categorical one is rejected with
        // the field name.
        if (!var.isContinuous()) {
            throw new ACException(Messages.NOT_A_CONTINUOUS_FIELD_IN_ELEMENT, nameStr,
                    "NumericPredictor");
        }

        // The exponent defaults to 1 when the attribute is absent or empty. For example,
        // exponent="2" gives 2, so the term is coefficient times x squared.
        int exponent = 1;
        String expStr = BaseTranslator.getAttribute(xmlReader, "exponent");
        if (null != expStr && expStr.length() > 0) {
            exponent = Integer.valueOf(expStr);
        }

        String coefStr = BaseTranslator.getAttributeForced(xmlReader, "coefficient");
        double coefficient = Double.valueOf(coefStr);

        NumericPredictor numericPredictor = new NumericPredictor(var, coefficient, exponent);

        // Only Extension children are allowed; any other child start element rejects the model.
        try {
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();

                if (XMLStreamConstants.END_ELEMENT == event
                        && element.equals("NumericPredictor")) {
                    break;
                }

                if (XMLStreamConstants.START_ELEMENT == event) {
                    if (element.equals("Extension")) {
                        XMLHelper.skipTag(xmlReader, element);
                    } else {
                        throw new ACException(Messages.MODEL_NOT_RECOGNIZED, element);
                    }
                }
            }
        } catch (XMLStreamException exception) {
            throw new ACException(exception, ACMessages.PMML_PARSE_ERROR);
        }

        // The predictor is added after its end tag is consumed, keeping the order of the document.
        List<Predictor> predictors = table.getPredictors();
        predictors.add(numericPredictor);
    }

    private void handleCategoricalPredictor(XMLStreamReader xmlReader,
            RegressionModel regressionModel, RegressionTable table) {
        // Looks up names in the same order as handleNumericPredictor: variable list,
        // transformations, then local transformations.
        List<VarList> varListArray = new ArrayList<VarList>();
        VarList vars = regressionModel.getVarList();
        if (null != vars) {
            varListArray.add(vars);
        }

        // get transforation for this model
        Transformations transformations = regressionModel.getTransformations();
        if (null != transformations) {
            varListArray.add(transformations);
        }

        // get local transforation for this model
        Transformations localTransformations = regressionModel.getLocalTransformations();
        if (null != localTransformations) {
            varListArray.add(localTransformations);
        }

        String nameStr = BaseTranslator.getAttributeForced(xmlReader, "name");
        Variable var = null;

        for (VarList varList : varListArray) {
            var = varList.getVar(nameStr);
            if (null != var) {
                break;
            }
        }
        if (null == var) {
            throw new ACException(Messages.VAR_NOT_FOUND_ERROR);
        }

        // A CategoricalPredictor must refer to a categorical field.
        if (!var.isCategorical()) {
            throw new ACException(Messages.NOT_A_CATEGORICAL_FIELD_IN_ELEMENT, nameStr,
                    "CategoricalPredictor");
        }

        Encoder encoder;
        double value = MissingValue.getMissing();
        // The value text is first turned into a data value of the variable's storage type, then
        // encoded with the variable's categorical encoder. The cast relies on the categorical
        // check above.
        String valStr = BaseTranslator.getAttributeForced(xmlReader, "value");
        encoder = var.getEncoder();
        CategoricalEncoder categoricalEncoder = (CategoricalEncoder) encoder;
        value = categoricalEncoder.encodeConst(VarListHelper.toDataVal(valStr, var
                .getStorage()));

        String coefStr = BaseTranslator.getAttributeForced(xmlReader, "coefficient");
        double coefficient = Double.valueOf(coefStr);

        // The encoded code is cast to int, so a code of 2.0 becomes category index 2. The
        // predictor adds its coefficient when the field takes that category.
        CategoricalPredictor categoricalPredictor = new CategoricalPredictor(var, (int) value,
                coefficient);

        try {
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();

                if (XMLStreamConstants.END_ELEMENT == event
                        && element.equals("CategoricalPredictor")) {
                    break;
                }

                // As in the other predictors, only Extension children are allowed.
                if (XMLStreamConstants.START_ELEMENT == event) {
                    if (element.equals("Extension")) {
                        XMLHelper.skipTag(xmlReader, element);
                    } else {
                        throw new ACException(Messages.MODEL_NOT_RECOGNIZED, element);
                    }
                }
            }
        } catch (XMLStreamException exception) {
            throw new ACException(exception, ACMessages.PMML_PARSE_ERROR);
        }

        // The predictor is added to the table given by handleRegressionTable once its element is
        // fully read.
        List<Predictor> predictors = table.getPredictors();
        predictors.add(categoricalPredictor);

    }
}
