/*
 * Serializes a data-preparation result as a PMML document through a caller-supplied StAX writer.
 * The data dictionary lists the non-derived variables, and the transformation dictionary holds
 * function definitions followed by one DerivedField per transformation rule. build drives the
 * whole output: it writes the shared DefineFunction elements first, then rules attached to single
 * variables, then rules computed against each target. Every helper appends to the same writer, so
 * elements must be opened and closed in strict nesting order. Missing-value imputation against a
 * categorical target changes form when the configured method is "distribution", which is tracked
 * by one flag set in the constructor.
 */
package com.qualara.ac.descriptives.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.DateTimeType;
import com.qualara.ac.actimeseries.datetime.TimeFuns;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.DEVariable;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.statistics.bivariate.Crosstabulation;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.UniStatByCat;
import com.qualara.ac.descriptives.transformationrules.BinningRule;
import com.qualara.ac.descriptives.transformationrules.DateTimeRule;
import com.qualara.ac.descriptives.transformationrules.MissingImputingRule;
import com.qualara.ac.descriptives.transformationrules.OutlierRule;
import com.qualara.ac.descriptives.transformationrules.SupervisedMergeRule;
import com.qualara.ac.descriptives.transformationrules.TimeVarTransRule;
import com.qualara.ac.descriptives.transformationrules.TransformRule;
import com.qualara.ac.descriptives.transformationrules.TransformType;
import com.qualara.ac.descriptives.transformationrules.TreatMissingAsCategoryRule;
import com.qualara.ac.descriptives.transformationrules.TrimBlankRule;
import com.qualara.ac.descriptives.transformationrules.VarTransformRules;
import com.qualara.ac.descriptives.transformationrules.ZeroInflationRule;
import com.qualara.ac.descriptives.udp.TrimType;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class DEPMMLWriter {
    /**
     * Shared by the builder methods. Each one appends to the currently open element and must close
     * exactly the elements it opens, so the next builder starts at the same nesting depth.
     */
    private XMLStreamWriter xmlWriter = null;
    private FieldSettings fieldSettings = null;
    private DEVarList varList = null;
    private ApplicationInfo appInfo = null;
    /**
     * True when the categorical-target imputation method is "distribution". It selects the
     * defined-function form over the MapValues lookup for cat-by-sca and cat-by-cat imputation,
     * and it controls which categories are listed as valid values.
     */
    private boolean isDistribution = false;

    /**
     * Only stores the collaborators; nothing is written until build is called.
     */
    public DEPMMLWriter(XMLStreamWriter xmlWriter, FieldSettings fieldSettings, DEVarList varList) {
        this.fieldSettings = fieldSettings;
        this.varList = varList;
        this.xmlWriter = xmlWriter;
        // getImputMethodForCatTarget must return a non-null value here, because equals is called
        // on the result. Any value other than exactly "distribution" leaves the flag false.
        String missImputeType = fieldSettings.getImputMethodForCatTarget();
        if (missImputeType.equals("distribution")) {
            isDistribution = true;
        }
    }

    /**
     * Optional. It must be set before build for the Header element to appear, because build checks
     * it once and skips the header when it is null.
     */
    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * Writes the PMML root and everything inside it, but never starts or ends the XML document, so
     * the caller remains responsible for document framing and flushing. Any XMLStreamException
     * from the helpers is rethrown as ACException with the export-error message. In that case the
     * writer may hold a partly written document.
     */
    public void build() {
        try {
            xmlWriter.writeStartElement("PMML");

            // write attribute
            PMMLHelper.writePMMLElementAttributre(xmlWriter);

            if (appInfo != null) {
                // write header element;
                PMMLHelper.writeHeaderElement(xmlWriter, appInfo, "descriptives engine", (new Date()).toString());
            }

            // write data dictionary element;
            VarList orgVarList = new VarList();
            // Only variables that are not derived fields go into the data dictionary. Derived ones
            // are written later as DerivedField elements, so listing them here would declare the
            // same field twice.
            for (Variable var : varList) {
                DEVariable deVar = (DEVariable) var;
                if (!deVar.isDerivedField()) {
                    orgVarList.addVar(deVar);
                }
            }

            PMMLHelper.writeDataDictionaryElement(xmlWriter, orgVarList);

            // define transformation dictionary element
            xmlWriter.writeStartElement("TransformationDictionary");

            // Function definitions are written before any DerivedField because PMML requires
            // DefineFunction elements to precede DerivedField elements in
            // TransformationDictionary. The derived fields written below call these functions by
            // name.
            buildDefineFunctions();

            // Rules tied to a single variable are written first, then the rules computed against
            // each target. The DerivedField order in the output follows this call order.
            buildUDPRules();

            buildBDPRules();

            // Closes TransformationDictionary; the next call closes the PMML root opened at the
            // top.
            xmlWriter.writeEndElement();

            xmlWriter.writeEndElement();
        } catch (XMLStreamException e) {
            // Any XML write failure becomes an ACException, so callers of build never see the
            // checked exception.
            throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
        }
    }

    /**
     * Writes each shared DefineFunction at most once. Each date/time difference function is
     * written once per kind, and each imputation function once per storage type, because the names
     * embed the storage and the per-field Apply elements written later call them by that same
     * name. The cat-by-sca and cat-by-cat definitions are written only when the distribution
     * method is on and at least one target is categorical.
     */
    private void buildDefineFunctions() throws XMLStreamException {
        // 1. define date time related functions.
        List<TransformRule> dateTimeRules = new ArrayList<TransformRule>();
        // Date/time rules are gathered from every variable, so buildDateTimeFunctions can decide
        // whether any date rule or any time rule exists at all.
        for (Variable var : varList) {
            DEVariable deVar = (DEVariable) var;
            VarTransformRules rules = deVar.getTransformRules();
            dateTimeRules.addAll(rules.getSpecifiedRules(TransformType.DATE_TIME));
        }

        buildDateTimeFunctions(dateTimeRules);

        // 2. define sca -> cat or cat -> sca functions
        List<VariableStorage> scaByCatRuleStorageList = new ArrayList<VariableStorage>();
        // 2.1 check the var that has sca->cat rules.
        for (Variable var : varList) {
            DEVariable deVar = (DEVariable) var;
            VarTransformRules rules = deVar.getTransformRules();
            List<TransformRule> list = rules.getSpecifiedRules(TransformType.MISSING_IMPUTING);
            for (TransformRule rule : list) {
                // find the sca by cat rule.
                if (((MissingImputingRule) rule).getScaByCatRule() != null) {
                    // The list keeps first-seen order, and contains prevents duplicates. For
                    // example, three String fields and one Integer field yield two definitions,
                    // with String first if a String field comes first in varList.
                    if (!scaByCatRuleStorageList.contains(deVar.getStorage())) {
                        scaByCatRuleStorageList.add(deVar.getStorage());
                    }
                }
            }
        }

        // 2.2 build functions for sca->cat rules per storage type.
        for (VariableStorage storage : scaByCatRuleStorageList) {
            // The name comes from getScaByCatMissingFunctionName, the same helper the per-field
            // Apply uses, so a definition and its calls carry identical names.
            buildScaByCatMissingFunction(storage);
        }

        // 2.3 check whether there is any categorical target.
        boolean hasCatTarget = false;
        List<Integer> targetIndexList = fieldSettings.getTargetIndexList();
        // The loop stops at the first categorical target, since one such target is enough to need
        // the categorical-target functions.
        for (int i = 0; i < targetIndexList.size(); i++) {
            int targetIndex = targetIndexList.get(i);
            DEVariable targetVar = varList.getVar(targetIndex);
            if (targetVar.isCategorical()) {
                hasCatTarget = true;
                break;
            }
        }

        // Both conditions must hold. With a non-distribution method, per-field imputation uses
        // MapValues tables instead of calling these functions.
        if (isDistribution && hasCatTarget) {
            // 2.4 check the var that has cat->sca rules.
            List<VariableStorage> catByScaRuleStorageList = new ArrayList<VariableStorage>();
            for (Variable var : varList) {
                DEVariable deVar = (DEVariable) var;
                VarTransformRules rules = deVar.getTransformRules();
                List<TransformRule> list = rules.getSpecifiedRules(TransformType.MISSING_IMPUTING);
                for (TransformRule rule : list) {
                    // find the cat by sca rule.
                    if (((MissingImputingRule) rule).getCatByScaRule() != null) {
                        if (!catByScaRuleStorageList.contains(deVar.getStorage())) {
                            catByScaRuleStorageList.add(deVar.getStorage());
                        }
                    }
                }
            }

            // 2.5 build functions for cat->sca rules per storage type.
            for (VariableStorage storage : catByScaRuleStorageList) {
                buildCatByScaMissingFunction(storage);
            }

            // 2.6 check the var that has cat->cat rules.
            List<VariableStorage> catByCatRuleStorageList = new ArrayList<VariableStorage>();
            for (Variable var : varList) {
                DEVariable deVar = (DEVariable) var;
                VarTransformRules rules = deVar.getTransformRules();
                List<TransformRule> list = rules.getSpecifiedRules(TransformType.MISSING_IMPUTING);
                for (TransformRule rule : list) {
                    // find the cat by cat rule.
                    if (((MissingImputingRule) rule).getCatByCatRule() != null) {
                        if (!catByCatRuleStorageList.contains(deVar.getStorage())) {
                            catByCatRuleStorageList.add(deVar.getStorage());
                        }
                    }
                }
            }

            // 2.7 build functions for cat->cat rules per storage type.
            for (VariableStorage storage : catByCatRuleStorageList) {
                buildCatByCatMissingFunction(storage);
            }
        }
    }

    /**
     * Writes date_difference at most once and time_difference at most once, however many rules
     * request them; the two flags prevent repeats. An empty list writes nothing.
     */
    private void buildDateTimeFunctions(List<TransformRule> dateTimeRules) throws XMLStreamException {
        boolean hasDateRule = false;
        boolean hasTimeRule = false;
        for (TransformRule rule : dateTimeRules) {
            DateTimeRule dateTimeRule = (DateTimeRule) rule;

            if (!hasDateRule && dateTimeRule.isDateRule()) {
                // writer date time function.
                buildDateTimeFunction("date_difference", "dateVar", "referenceDate", "divisor");
                hasDateRule = true;
            }

            if (!hasTimeRule && dateTimeRule.isTimeRule()) {
                // writer date time function.
                buildDateTimeFunction("time_difference", "timeVar", "referenceTime", "divisor");
                hasTimeRule = true;
            }
        }
    }

    /**
     * Defines a continuous double function of three parameters whose body computes (param1 -
     * param2) / param3. For example, a field value of 20, a reference of 6 and a divisor of 7 give
     * 2.0. buildDateTimeRule passes the field, the reference value and the divisor in that order.
     */
    private void buildDateTimeFunction(String functionName, String param1, String param2, String param3)
        throws XMLStreamException {
        xmlWriter.writeStartElement("DefineFunction");
        xmlWriter.writeAttribute("dataType", "double");
        xmlWriter.writeAttribute("name", functionName);
        xmlWriter.writeAttribute("optype", "continuous");

        PMMLHelper.writeParameterFieldElement(xmlWriter, param1, null, null);
        PMMLHelper.writeParameterFieldElement(xmlWriter, param2, null, null);
        PMMLHelper.writeParameterFieldElement(xmlWriter, param3, null, null);

        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", "/");

        // The subtraction must be the first child of the division, so that the difference, rather
        // than the field alone, is what gets divided.
        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", "-");
        PMMLHelper.writeFieldRefElement(xmlWriter, param1, null);
        PMMLHelper.writeFieldRefElement(xmlWriter, param2, null);
        xmlWriter.writeEndElement();

        PMMLHelper.writeFieldRefElement(xmlWriter, param3, null);

        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
    }

    /**
     * Declares a string-valued, categorical function for one storage type. The body at the end
     * returns the categoricalField parameter as written. The Extension before it records the
     * expression minarg(abs(abs(continuousTargetField / meanYi) / sqrt(vancYi))), in which meanYi
     * and vancYi are written as symbolic constant text rather than numbers.
     */
    private void buildScaByCatMissingFunction(VariableStorage storage) throws XMLStreamException {
        xmlWriter.writeStartElement("DefineFunction");
        xmlWriter.writeAttribute("dataType", "string");
        xmlWriter.writeAttribute("name", getScaByCatMissingFunctionName(storage));
        xmlWriter.writeAttribute("optype", "categorical");

        // The nested Apply elements below close in reverse order of opening. The braces only mark
        // depth, and each writeEndElement closes the innermost open element.
        xmlWriter.writeStartElement("Extension");
        xmlWriter.writeAttribute("extender", "qualara.com");
        xmlWriter.writeAttribute("name", "defined fun for missing imputing");
        {
            buildApplyStartElement("minarg");
            {
                buildApplyStartElement("abs");
                {
                    buildApplyStartElement("/");
                    {
                        buildApplyStartElement("abs");
                        {
                            buildApplyStartElement("/");
                            {
                                PMMLHelper.writeFieldRefElement(xmlWriter, "continuousTargetField", null);
                                PMMLHelper.writeConstantElement(xmlWriter, null, "meanYi");
                            }
                            xmlWriter.writeEndElement();
                        }
                        xmlWriter.writeEndElement();

                        // sqrt is a sibling of the inner abs, so it becomes the divisor of the
                        // enclosing division.
                        buildApplyStartElement("sqrt");
                        {
                            PMMLHelper.writeConstantElement(xmlWriter, null, "vancYi");
                        }
                        xmlWriter.writeEndElement();
                    }
                    xmlWriter.writeEndElement();
                }
                xmlWriter.writeEndElement();

            }
            xmlWriter.writeEndElement();
        }
        xmlWriter.writeEndElement();

        // Parameters follow the Extension and precede the body expression. Their order,
        // categorical field first and continuous target second, matches the order of the FieldRef
        // arguments that the per-field Apply passes.
        PMMLHelper.writeParameterFieldElement(xmlWriter, "categoricalField", null, null);
        PMMLHelper.writeParameterFieldElement(xmlWriter, "continuousTargetField", null, null);

        PMMLHelper.writeFieldRefElement(xmlWriter, "categoricalField", null);

        xmlWriter.writeEndElement();
    }

    /**
     * Declares a continuous double function for one storage type that, as written, returns its
     * conInput_X parameter. The Extension records the sampling formula, with randomNumber, vancXi
     * and meanXi written as symbolic text. Per-field calls pass the input field first and the
     * target second, matching the parameter order below.
     */
    private void buildCatByScaMissingFunction(VariableStorage storage) throws XMLStreamException {
        xmlWriter.writeStartElement("DefineFunction");
        xmlWriter.writeAttribute("dataType", "double");
        xmlWriter.writeAttribute("name", getCatByScaMissingFunctionName(storage));
        xmlWriter.writeAttribute("optype", "continuous");

        xmlWriter.writeStartElement("Extension");
        xmlWriter.writeAttribute("extender", "qualara.com");
        xmlWriter.writeAttribute("name", "defined fun for missing imputing");
        {
            // X = X_mean + randomNumber * vanc(X)^0.5
            buildApplyStartElement("+");
            {
                // The product randomNumber * sqrt(vancXi) is the first operand of the addition,
                // and meanXi is the second.
                buildApplyStartElement("*");
                {
                    PMMLHelper.writeConstantElement(xmlWriter, null, "randomNumber");

                    buildApplyStartElement("sqrt");
                    {
                        PMMLHelper.writeConstantElement(xmlWriter, null, "vancXi");
                    }
                    xmlWriter.writeEndElement();
                }
                xmlWriter.writeEndElement();

                PMMLHelper.writeConstantElement(xmlWriter, null, "meanXi");
            }
            xmlWriter.writeEndElement();

        }
        xmlWriter.writeEndElement();

        PMMLHelper.writeParameterFieldElement(xmlWriter, "conInput_X", null, null);
        PMMLHelper.writeParameterFieldElement(xmlWriter, "catTarget_Y", null, null);

        PMMLHelper.writeFieldRefElement(xmlWriter, "conInput_X", null);

        xmlWriter.writeEndElement();
    }

    /**
     * Declares a categorical string function for one storage type with an empty Extension. The
     * body returns catInput_X, and per-field calls pass the input field and then the target,
     * matching the parameters.
     */
    private void buildCatByCatMissingFunction(VariableStorage storage) throws XMLStreamException {
        xmlWriter.writeStartElement("DefineFunction");
        xmlWriter.writeAttribute("dataType", "string");
        xmlWriter.writeAttribute("name", getCatByCatMissingFunctionName(storage));
        xmlWriter.writeAttribute("optype", "categorical");

        xmlWriter.writeStartElement("Extension");
        xmlWriter.writeEndElement();

        PMMLHelper.writeParameterFieldElement(xmlWriter, "catInput_X", null, null);
        PMMLHelper.writeParameterFieldElement(xmlWriter, "catTarget_Y", null, null);

        PMMLHelper.writeFieldRefElement(xmlWriter, "catInput_X", null);

        xmlWriter.writeEndElement();
    }

    /**
     * Walks the variables in varList order and writes one DerivedField per handled single-variable
     * rule, keeping each variable's rule order.
     */
    private void buildUDPRules() throws XMLStreamException {
        for (Variable var : varList) {
            DEVariable deVar = (DEVariable) var;
            List<TransformRule> udpRules = deVar.getTransformRules().getUDPRules();
            for (TransformRule rule : udpRules) {
                switch (rule.getType()) {
                case EQUAL_FREQUENCY_BINNING:
                    buildBinningRule((BinningRule) rule, deVar);
                    break;
                case OUTLIER:
                    buildOutlierRule((OutlierRule) rule, deVar);
                    break;
                case DATE_TIME:
                    buildDateTimeRule((DateTimeRule) rule, deVar);
                    break;
                case TRIM:
                    buildTrimBlanksRule((TrimBlankRule) rule, deVar);
                    break;
                case ZERO_INFLATION:
                    buildZeroInflationRule((ZeroInflationRule) rule, deVar);
                    break;
                case TIME_VAR_TRANS:
                    buildTimeVarTransRule((TimeVarTransRule) rule, deVar);
                    break;
                case TREAT_MISSING_AS_CATEGORY:
                    buildTreatMissAsNewCat((TreatMissingAsCategoryRule) rule, deVar);
                    break;
                // Rule types without a case here write nothing during this pass.
                default:
                }
            }
        }
    }

    /**
     * Writes a NormContinuous whose two LinearNorm points each map a bound to itself. Values
     * between the bounds therefore pass through unchanged, and values beyond them are handled by
     * the PMML method named in the outliers attribute. For bounds 0 and 100, the value 40 stays
     * 40.
     */
    private void buildOutlierRule(OutlierRule rule, DEVariable var) throws XMLStreamException {
        xmlWriter.writeStartElement("DerivedField");

        buildDerivedFieldAttribute(rule.getNewName(), var.getLabel(), var.getMeasureLevel(), var.getStorage(),
            var.getDateTimeType());

        buildTransformationExtension(rule, var, false);

        xmlWriter.writeStartElement("NormContinuous");

        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", rule.getOriginalName());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "outliers", rule.getPMMLOutlierHandlingMethod());

        // The lower point is written before the upper point because PMML expects LinearNorm
        // elements in ascending order of orig.
        buildLinearNorm(rule.getLowerBound(), rule.getLowerBound());
        buildLinearNorm(rule.getUpperBound(), rule.getUpperBound());

        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
    }

    /**
     * Wraps the original field in the trim function chosen by the trim type, then lists every
     * category of the variable's encoder as a valid Value.
     */
    private void buildTrimBlanksRule(TrimBlankRule rule, DEVariable var) throws XMLStreamException {
        xmlWriter.writeStartElement("DerivedField");

        buildDerivedFieldAttribute(rule.getNewName(), var.getLabel(), var.getMeasureLevel(), var.getStorage(),
            var.getDateTimeType());

        buildTransformationExtension(rule, var, false);

        switch (rule.getTrimType()) {
        case TRIM_END:
            buildApplyStartElement("trimend");
            break;
        case TRIM_LEAD:
            buildApplyStartElement("trimlead");
            break;
        case TRIM_BOTH:
            buildApplyStartElement("trimBlanks");
            break;
        default:
            // A trim type other than the three handled ones stops export with an internal error,
            // before any FieldRef is written.
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        PMMLHelper.writeFieldRefElement(xmlWriter, rule.getOriginalName(), null);

        // Closes only the trim Apply. The DerivedField stays open, so the Value elements that
        // follow sit inside it after the expression.
        xmlWriter.writeEndElement();

        // write trimmed values;
        Encoder encoder = var.getEncoder();
        // Categories are decoded in encoder index order, 0 to n-1. With zero categories, no Value
        // is written.
        for (int i = 0; i < encoder.getNumOfCategories(); i++) {
            DataVal val = encoder.decode(i);
            PMMLHelper.writeValueElement(xmlWriter, val, null, "valid");
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Builds if(notEqual(X, 0), X) with no else argument. Under PMML's if semantics a false
     * condition yields missing, so zeros become missing while non-zero values pass through
     * unchanged.
     */
    private void buildZeroInflationRule(ZeroInflationRule rule, DEVariable var) throws XMLStreamException {
        xmlWriter.writeStartElement("DerivedField");

        buildDerivedFieldAttribute(rule.getNewName(), var.getLabel(), var.getMeasureLevel(), var.getStorage(),
            var.getDateTimeType());

        buildTransformationExtension(rule, var, false);

        buildApplyStartElement("if");
        {
            buildApplyStartElement("notEqual");
            {
                PMMLHelper.writeFieldRefElement(xmlWriter, rule.getOriginalName(), null);

                String data = null;
                // The zero constant is written as "0" for Integer storage and as "0.0" for any
                // other storage, so its text fits the dataType written beside it.
                if (var.getStorage() == VariableStorage.Integer) {
                    data = Integer.toString(0);
                } else {
                    data = Double.toString(0.0);
                }

                PMMLHelper.writeConstantElement(xmlWriter, DEUtility.toPMMLString(var.getStorage(), var.getDateTimeType()), data);
            }
            xmlWriter.writeEndElement();

            PMMLHelper.writeFieldRefElement(xmlWriter, rule.getOriginalName(), null);
        }
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
    }

    /**
     * Calls date_difference or time_difference, as defined by buildDateTimeFunction, with the
     * field, a reference constant and a divisor. The derived value is therefore (field -
     * reference) / divisor.
     */
    private void buildDateTimeRule(DateTimeRule rule, DEVariable var) throws XMLStreamException {
        xmlWriter.writeStartElement("DerivedField");

        buildDerivedFieldAttribute(rule.getNewName(), var.getLabel(), var.getMeasureLevel(), var.getStorage(),
            var.getDateTimeType());

        buildTransformationExtension(rule, var, false);

        xmlWriter.writeStartElement("Apply");
        if (rule.isDateRule()) {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "function", "date_difference");
            PMMLHelper.writeFieldRefElement(xmlWriter, rule.getOriginalName(), null);
            // The reference constant is typed as days since 1970 for date rules and as seconds for
            // time rules. The divisor constant carries no dataType.
            PMMLHelper.writeConstantElement(xmlWriter, "dateDaysSince[1970]", Double.toString(rule.getReferValue()));
            PMMLHelper.writeConstantElement(xmlWriter, null, Double.toString(rule.getDivisorValue()));
        } else if (rule.isTimeRule()) {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "function", "time_difference");
            PMMLHelper.writeFieldRefElement(xmlWriter, rule.getOriginalName(), null);
            PMMLHelper.writeConstantElement(xmlWriter, "timeSeconds", Double.toString(rule.getReferValue()));
            PMMLHelper.writeConstantElement(xmlWriter, null, Double.toString(rule.getDivisorValue()));
        } else {
            // A rule that is neither a date rule nor a time rule stops export with an internal
            // error.
            throw new ACException("Unknown type of date/time transformation rule", ACMessages.INTERNAL_ERROR);
        }
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
    }

    /**
     * Writes a Discretize that assigns each time value to a numbered bin, then one Value per bin
     * label. Cut points are seconds measured from the reference date and time written in the
     * Extension below.
     */
    private void buildTimeVarTransRule(TimeVarTransRule rule, DEVariable var) throws XMLStreamException {
        xmlWriter.writeStartElement("DerivedField");

        buildDerivedFieldAttribute(rule.getNewName(), var.getLabel(), var.getMeasureLevel(), var.getStorage(),
            var.getDateTimeType());
        buildTransformationExtension(rule, var, false);

        String datePattern = null;
        int intervalIndex = -1;
        List<Double> cutPoints = rule.getDistValueList();

        xmlWriter.writeStartElement("Discretize");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", rule.getOriginalName());

        // This extension records the reference date and time that the cut points count from. That
        // reference matches the epoch used by getStdTime.
        buildExtensionStartElement("qualara.com", null);

        XMLHelper.writeElement(xmlWriter, "RefDate", "value", "1970-1-1");
        XMLHelper.writeElement(xmlWriter, "RefTime", "value", "00:00:00");
        xmlWriter.writeEndElement();

        // Storage is looked up by the rule's original field name. It decides, in getNextCutPoint,
        // whether a bin end falls on a day start or one second before the next bin.
        VariableStorage storage = varList.getVar(rule.getOriginalName()).getOriginalStorage();

        String binInterval = rule.getFinalTimeInterval();
        intervalIndex = getTimeIntervalIndex(binInterval);

        // Only Date, Time and Timestamp storage receive a pattern. Any other storage leaves
        // datePattern null, so the labels and the gap-free bins stay numeric.
        if (fieldSettings.isUseStdTimeFormatInBin()) {
            switch (var.getOriginalStorage()) {
            case Date:
                datePattern = "yyyy-MM-dd";
                break;
            case Time:
                datePattern = "HH:mm:ss";
                break;
            case Timestamp:
                datePattern = "yyyy-MM-dd'T'HH:mm:ss";
                break;
            default:
                break;
            }
        }

        // Gap-free binning writes n + 1 adjoining bins for n cut points. Otherwise each cut point
        // starts one closedClosed bin that ends at getNextCutPoint.
        if (fieldSettings.isRemoveGapInTimeBinning()) {
            buildNoGapCutPointsOutput(cutPoints, datePattern, intervalIndex);
        } else {
            if (!fieldSettings.isUseStdTimeFormatInBin()) {
                for (int i = 0; i < cutPoints.size(); i++) {
                    // With minute bins starting at 0 and 60, the bins are [0, 59] and [60, 119],
                    // so the value 59.5 falls in neither of them.
                    buildDiscreteBin(i, "closedClosed", cutPoints.get(i),
                        getNextCutPoint(rule.getFinalTimeInterval(), storage, cutPoints.get(i)));
                }
            } else {
                // Same bins as above, but both ends are formatted with datePattern in GMT. For
                // Date storage, a "3_days" bin starting at 0 prints 1970-01-01 to 1970-01-03.
                for (int i = 0; i < cutPoints.size(); i++) {
                    String startTime = getStdTime(cutPoints.get(i), datePattern);
                    String endTime = getStdTime(getNextCutPoint(rule.getFinalTimeInterval(), storage, cutPoints.get(i)),
                        datePattern);

                    buildStdTimeFormatDiscreteBin(i, "closedClosed", startTime, endTime);
                }
            }

        }

        xmlWriter.writeEndElement();

        // The Values are written after Discretize closes, still inside the DerivedField. Each
        // label from the rule is used as written, unless a datePattern applies; then label i
        // becomes the formatted start cut point of bin i. That path reads cutPoints.get(i), so the
        // label list must not be longer than the cut-point list.
        List<String> timeVarBinList = rule.getTimeVarBinList();
        for (int i = 0; i < timeVarBinList.size(); i++) {
            String temp = timeVarBinList.get(i);
            if (datePattern != null) {
                temp = getStdTime(cutPoints.get(i), datePattern);
            }

            PMMLHelper.writeValueElement(xmlWriter, i, temp, null);
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Writes n + 1 bins for n cut points: bin 0 is open on the left, bin n is open on the right,
     * and each middle bin spans two neighbouring cut points. The list must hold at least one cut
     * point, because bin 0 reads cutPoints.get(0). By default, cut points 10 and 20 give (-inf,
     * 10], (10, 20], (20, +inf); with changed closure they give (-inf, 10), [10, 20), [20, +inf).
     */
    private void buildNoGapCutPointsOutput(List<Double> cutPoints, String datePattern, int index)
        throws XMLStreamException {
        if (datePattern != null) {
            // Margins here are strings formatted by getStdTime. A null margin leaves out its
            // attribute in writeStdTimeFormatIntervalElement, so that side has no bound.
            for (int i = 0; i <= cutPoints.size(); i++) {
                if (i == 0) {
                    if (fieldSettings.isChangeBinClosure()) {
                        buildStdTimeFormatDiscreteBin(i, "openOpen", null,
                            getStdTime(cutPoints.get(i), datePattern));
                    } else {
                        buildStdTimeFormatDiscreteBin(i, "openClosed", null,
                            getStdTime(cutPoints.get(i), datePattern));
                    }
                } else {
                    if (i == cutPoints.size()) {
                        if (fieldSettings.isChangeBinClosure()) {
                            buildStdTimeFormatDiscreteBin(i, "closedOpen",
                                getStdTime(cutPoints.get(i - 1), datePattern), null);
                        } else {
                            buildStdTimeFormatDiscreteBin(i, "openOpen",
                                getStdTime(cutPoints.get(i - 1), datePattern), null);
                        }
                    } else {
                        if (fieldSettings.isChangeBinClosure()) {
                            buildStdTimeFormatDiscreteBin(i, "closedOpen",
                                getStdTime(cutPoints.get(i - 1), datePattern),
                                getStdTime(cutPoints.get(i), datePattern));
                        } else {
                            buildStdTimeFormatDiscreteBin(i, "openClosed",
                                getStdTime(cutPoints.get(i - 1), datePattern),
                                getStdTime(cutPoints.get(i), datePattern));
                        }
                    }
                }
            }
        } else {
            // Without a datePattern, the numeric cut points are written directly, with null passed
            // for the unbounded side.
            for (int i = 0; i <= cutPoints.size(); i++) {
                if (i == 0) {
                    if (fieldSettings.isChangeBinClosure()) {
                        buildDiscreteBin(i, "openOpen", null, cutPoints.get(i - 0));
                    } else {
                        buildDiscreteBin(i, "openClosed", null, cutPoints.get(i - 0));
                    }

                } else {
                    if (i == cutPoints.size()) {
                        if (fieldSettings.isChangeBinClosure()) {
                            buildDiscreteBin(i, "closedOpen", cutPoints.get(i - 1), null);
                        } else {
                            buildDiscreteBin(i, "openOpen", cutPoints.get(i - 1), null);
                        }
                    } else {
                        if (fieldSettings.isChangeBinClosure()) {
                            buildDiscreteBin(i, "closedOpen", cutPoints.get(i - 1), cutPoints.get(i));
                        } else {
                            buildDiscreteBin(i, "openClosed", cutPoints.get(i - 1), cutPoints.get(i));
                        }
                    }
                }
            }
        }
    }

    /**
     * Treats the cut point as whole seconds since the epoch, truncating any fraction (1.9 becomes
     * 1), and formats it in GMT so the text does not depend on the machine's time zone. For
     * example, 86400 with yyyy-MM-dd gives 1970-01-02, and 3661 with HH:mm:ss gives 01:01:01.
     * datePattern must not be null, because applyPattern rejects null.
     */
    private String getStdTime(double cutPoint, String datePattern) {
        String result = "";
        Date date = new Date(new Double(cutPoint).longValue() * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern(datePattern);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        result = sdf.format(date);
        return result;
    }

    /**
     * For every target, visits every input in settings order and writes the rules computed for
     * that input against that target. An input with rules for two targets gets a separate set of
     * derived fields for each, and a null rule list is skipped.
     */
    private void buildBDPRules() throws XMLStreamException {

        for (Integer targetIndex : fieldSettings.getTargetIndexList()) {
            DEVariable targetVar = varList.getVar(targetIndex);

            for (Integer i : fieldSettings.getInputIndexList()) {
                DEVariable inputVar = varList.getVar(i);

                VarTransformRules varRules = inputVar.getTransformRules();
                List<TransformRule> bdpRules = varRules.getBDPRules(targetIndex);

                if (bdpRules != null) {
                    for (TransformRule rule : bdpRules) {
                        switch (rule.getType()) {
                        case EQUAL_FREQUENCY_BINNING:
                            buildBinningRule((BinningRule) rule, inputVar);
                            break;
                        case MISSING_IMPUTING:
                            buildMissingImputingRule((MissingImputingRule) rule, inputVar, targetVar);
                            break;
                        case SUPERVISED_MERGE:
                            buildSupervisedMergeRule((SupervisedMergeRule) rule, inputVar, targetVar);
                            break;
                        default:
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes one DerivedField for each non-null sub-rule, in the fixed order sca-by-sca,
     * cat-by-sca, cat-by-cat, sca-by-cat, all named with the rule's new name. Only the cat-by-sca
     * and cat-by-cat fields pass true to buildTransformationExtension, so only they can be tagged
     * as distribution imputation.
     */
    private void buildMissingImputingRule(MissingImputingRule rule, DEVariable inputVar, DEVariable targetVar)
        throws XMLStreamException {
        // sca by sca
        MissingImputingRule.ScaByScaRule subRule1 = rule.getScaByScaRule();
        if (subRule1 != null) {
            xmlWriter.writeStartElement("DerivedField");
            buildDerivedFieldAttribute(rule.getNewName(), inputVar.getLabel(), inputVar.getMeasureLevel(),
                inputVar.getStorage(), inputVar.getDateTimeType());

            buildTransformationExtension(rule, inputVar, false);
            buildScaByScaMissingFunction(rule.getOriginalName(), subRule1, inputVar, targetVar);
            xmlWriter.writeEndElement();
        }

        // cat by sca
        MissingImputingRule.CatByScaRule subRule2 = rule.getCatByScaRule();
        if (subRule2 != null) {
            xmlWriter.writeStartElement("DerivedField");
            buildDerivedFieldAttribute(rule.getNewName(), inputVar.getLabel(), inputVar.getMeasureLevel(),
                inputVar.getStorage(), inputVar.getDateTimeType());

            buildTransformationExtension(rule, inputVar, true);
            buildCatByScaMissingFunction(rule.getOriginalName(), subRule2, inputVar, targetVar, isDistribution);
            xmlWriter.writeEndElement();
        }

        // cat by cat
        MissingImputingRule.CatByCatRule subRule3 = rule.getCatByCatRule();
        if (subRule3 != null) {
            xmlWriter.writeStartElement("DerivedField");
            buildDerivedFieldAttribute(rule.getNewName(), inputVar.getLabel(), inputVar.getMeasureLevel(),
                inputVar.getStorage(), inputVar.getDateTimeType());

            buildTransformationExtension(rule, inputVar, true);
            buildCatByCatMissingFunction(rule.getOriginalName(), subRule3, inputVar, targetVar, isDistribution);
            xmlWriter.writeEndElement();
        }

        // sca by cat
        MissingImputingRule.ScaByCatRule subRule4 = rule.getScaByCatRule();
        if (subRule4 != null) {
            xmlWriter.writeStartElement("DerivedField");
            buildDerivedFieldAttribute(rule.getNewName(), inputVar.getLabel(), inputVar.getMeasureLevel(),
                inputVar.getStorage(), inputVar.getDateTimeType());

            buildTransformationExtension(rule, inputVar, false);
            buildScaByCatMissingFunction(rule.getOriginalName(), subRule4, inputVar, targetVar);
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Imputes a missing input from the target as A * Y + B. For example, factor 2, constant 1 and
     * target 3 give 7. A row whose input is present, or whose target is missing, keeps the
     * original input value.
     */
    private void buildScaByScaMissingFunction(String originalName, MissingImputingRule.ScaByScaRule subRule,
        DEVariable inputVar, DEVariable targetVar) throws XMLStreamException {
        // if(isNotMissing(targetY) and isMissing(originalX), A*Y+B, originalX)
        buildApplyStartElement("if");
        {
            // The condition is the first child of if, the imputed value the second, and the
            // original field the third.
            buildMissingFunctionHeader(originalName, targetVar.getName());

            // A*Y+B
            buildApplyStartElement("+");
            {
                // A*Y
                buildApplyStartElement("*");
                {
                    PMMLHelper.writeFieldRefElement(xmlWriter, targetVar.getName(), null);

                    PMMLHelper.writeConstantElement(xmlWriter, null, Double.toString(subRule.getFactor()));
                }
                xmlWriter.writeEndElement();

                // +B
                PMMLHelper.writeConstantElement(xmlWriter, null, Double.toString(subRule.getConstant()));
            }
            xmlWriter.writeEndElement();

            PMMLHelper.writeFieldRefElement(xmlWriter, originalName, null);
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Imputes a missing continuous input from a categorical target. With the distribution method,
     * it calls the per-storage defined function with a seed, per-category mean and
     * standard-deviation vectors, and the two fields. Otherwise, a MapValues table gives the input
     * mean for each target category. With the distribution method, every target category is also
     * listed as a valid Value after the if.
     */
    private void buildCatByScaMissingFunction(String originalName, MissingImputingRule.CatByScaRule subRule,
        DEVariable inputVar, DEVariable targetVar, boolean isDistribution) throws XMLStreamException {
        // use if function to impute the missing value
        buildApplyStartElement("if");
        {
            buildMissingFunctionHeader(originalName, targetVar.getName());

            if (isDistribution) {
                buildApplyStartElement(getCatByScaMissingFunctionName(inputVar.getStorage()));
                {
                    double seed = subRule.getSeed();
                    // A missing seed leaves out the RandomSeed extension. Otherwise the seed is
                    // rounded to the nearest long, so 41.6 becomes 42.
                    if (!MissingValue.isMissing(seed)) {
                        long curSeed = Math.round(seed);
                        buildExtensionStartElement("qualara.com", "random seed");
                        XMLHelper.writeElement(xmlWriter, "RandomSeed", "value", curSeed);
                        xmlWriter.writeEndElement();
                    }

                    // get mean and standard deviation of every category in the cat variable;
                    ScaByCatBivStat bivStat = subRule.getStat();
                    // Both arrays follow the order of getUniStatByCatList, so entry i of the mean
                    // vector and entry i of the deviation vector belong to the same category.
                    int numCats = bivStat.getUniStatByCatList().size();
                    double[] meanArr = new double[numCats];
                    double[] varArr = new double[numCats];
                    int i = 0;
                    for (UniStatByCat uniStat : bivStat.getUniStatByCatList()) {
                        meanArr[i] = uniStat.getMean();
                        // Stores the square root of the variance, which is the standard deviation
                        // named in the extension below; a variance of 4 is written as 2.
                        varArr[i] = Math.sqrt(uniStat.getVariance());

                        i++;
                    }

                    buildExtensionStartElement("qualara.com", "mean vector of X");
                    XMLHelper.writeArrayElement(xmlWriter, meanArr);
                    xmlWriter.writeEndElement();

                    buildExtensionStartElement("qualara.com", "standard deviation vector of X");
                    XMLHelper.writeArrayElement(xmlWriter, varArr);
                    xmlWriter.writeEndElement();

                    PMMLHelper.writeFieldRefElement(xmlWriter, originalName, null);
                    PMMLHelper.writeFieldRefElement(xmlWriter, targetVar.getName(), null);
                }
                xmlWriter.writeEndElement();
            } else {
                // use mapvalues function to impute the missing value.
                Encoder targetEncoder = targetVar.getEncoder();
                // Target category indices are decoded through the target encoder, so the table
                // rows hold category values rather than indices. LinkedHashMap keeps the rule's
                // entry order.
                Map<DataVal, Double> mapValues = new LinkedHashMap<DataVal, Double>(subRule.geTargetCatPredictorMeanMap()
                    .size());
                for (Map.Entry<Integer, Double> entry : subRule.geTargetCatPredictorMeanMap().entrySet()) {
                    mapValues.put(targetEncoder.decode(entry.getKey()), entry.getValue());
                }
                buildMapValues(targetVar.getName(), mapValues);
            }
            // Else branch: rows that do not meet the header condition keep the original input.
            PMMLHelper.writeFieldRefElement(xmlWriter, originalName, null);
        }
        xmlWriter.writeEndElement();

        if (isDistribution) {
            // write valid values.
            Encoder targetEncoder = targetVar.getEncoder();
            for (int i = 0; i < targetEncoder.getNumOfCategories(); i++) {
                DataVal val = targetEncoder.decode(i);
                PMMLHelper.writeValueElement(xmlWriter, val, null, "valid");
            }
        }

    }

    /**
     * Imputes a missing categorical input from a categorical target. With the distribution method,
     * it calls the per-storage defined function with a seed, the target frequency vector and the
     * joint frequency vector. Otherwise, a MapValues table maps each target category to an input
     * category. The valid values written afterwards are the target's categories in the
     * distribution form and the input's categories otherwise.
     */
    private void buildCatByCatMissingFunction(String originalName, MissingImputingRule.CatByCatRule subRule,
        DEVariable inputVar, DEVariable targetVar, boolean isDistribution) throws XMLStreamException {
        Encoder targetEncoder = targetVar.getEncoder();
        Encoder inputEncoder = inputVar.getEncoder();

        buildApplyStartElement("if");
        {
            buildMissingFunctionHeader(originalName, targetVar.getName());

            if (isDistribution) {
                buildApplyStartElement(getCatByCatMissingFunctionName(inputVar.getStorage()));
                {
                    double seed = subRule.getSeed();
                    if (!MissingValue.isMissing(seed)) {
                        long curSeed = Math.round(seed);
                        buildExtensionStartElement("qualara.com", "random seed");
                        XMLHelper.writeElement(xmlWriter, "RandomSeed", "value", curSeed);
                        xmlWriter.writeEndElement();
                    }

                    // write freq vector of Y and freq vector of XY
                    Crosstabulation stat = subRule.getStat();
                    // The crosstabulation has one row per target category and one column per input
                    // category, as the stat.get(j, i) read below relies on.
                    int targetNumCats = stat.getNumRows();
                    int inputNumCats = stat.getNumCols();
                    double[] targetDistribution = new double[targetNumCats];
                    double[] inputDistribution = new double[inputNumCats];

                    // Fills both marginal arrays from the table; only targetDistribution is
                    // written out below.
                    DEUtility.getDeriveDistributionsFromCrosstabulation(stat, targetDistribution, inputDistribution);

                    double[] crossWeight = new double[inputNumCats * targetNumCats];
                    int count = 0;
                    // Flattens the table column by column: all target cells for input category 0,
                    // then those for input category 1, and so on. With 2 target and 3 input
                    // categories, the order as (target, input) is (0,0), (1,0), (0,1), (1,1),
                    // (0,2), (1,2).
                    for (int i = 0; i < inputNumCats; i++) {
                        for (int j = 0; j < targetNumCats; j++) {
                            double value = stat.get(j, i);
                            crossWeight[count] = value;
                            count++;
                        }
                    }

                    buildExtensionStartElement("qualara.com", "frequency vector of Y");
                    XMLHelper.writeArrayElement(xmlWriter, targetDistribution);
                    xmlWriter.writeEndElement();

                    buildExtensionStartElement("qualara.com", "frequency vector of XY");
                    XMLHelper.writeArrayElement(xmlWriter, crossWeight);
                    xmlWriter.writeEndElement();

                    PMMLHelper.writeFieldRefElement(xmlWriter, originalName, null);
                    PMMLHelper.writeFieldRefElement(xmlWriter, targetVar.getName(), null);
                }
                xmlWriter.writeEndElement();
            } else {
                // Both key and value are decoded, so each row maps a target value to the input
                // value to impute.
                Map<DataVal, DataVal> mapValues = new LinkedHashMap<DataVal, DataVal>(subRule.getTargetCatPredictorCatMap()
                    .size());
                for (Map.Entry<Integer, Integer> entry : subRule.getTargetCatPredictorCatMap().entrySet()) {
                    mapValues.put(targetEncoder.decode(entry.getKey()), inputEncoder.decode(entry.getValue()));
                }
                buildMapValues(targetVar.getName(), mapValues);
            }
            PMMLHelper.writeFieldRefElement(xmlWriter, originalName, null);
        }
        xmlWriter.writeEndElement();

        // The valid list follows the output of the if: target categories when the defined function
        // is called, input categories when MapValues supplies an input value.
        if (isDistribution) {
            for (int i = 0; i < targetEncoder.getNumOfCategories(); i++) {
                DataVal val = targetEncoder.decode(i);
                PMMLHelper.writeValueElement(xmlWriter, val, null, "valid");
            }
        } else {
            for (int i = 0; i < inputEncoder.getNumOfCategories(); i++) {
                DataVal val = inputEncoder.decode(i);
                PMMLHelper.writeValueElement(xmlWriter, val, null, "valid");
            }
        }
    }

    /**
     * Imputes a missing categorical input from a continuous target. It calls the per-storage
     * defined function with the per-category mean and variance vectors of the target, plus the
     * input and target fields. The if closes before the Value list, which names the input
     * categories found in the rule's map, in that map's iteration order.
     */
    private void buildScaByCatMissingFunction(String originalName, MissingImputingRule.ScaByCatRule subRule,
        DEVariable inputVar, DEVariable targetVar) throws XMLStreamException {
        // get valid values
        int numCats = subRule.getUniStatByCatMap().size();
        Encoder inputEncoder = inputVar.getEncoder();
        // Filled in the loop below in the same order as the mean and variance arrays, so index i
        // in all three refers to one input category.
        DataVal[] validCats = new DataVal[numCats];

        buildApplyStartElement("if");
        {
            buildMissingFunctionHeader(originalName, targetVar.getName());

            buildApplyStartElement(getScaByCatMissingFunctionName(inputVar.getStorage()));
            {
                double[] meanArr = new double[numCats];
                double[] varArr = new double[numCats];
                int i = 0;
                for (Map.Entry<Integer, UniStatByCat> entry : subRule.getUniStatByCatMap().entrySet()) {
                    UniStatByCat stat = entry.getValue();

                    meanArr[i] = stat.getMean();
                    // Unlike the cat-by-sca vectors, this array holds the raw variance, matching
                    // the "variance vector" name in the extension.
                    varArr[i] = stat.getVariance();
                    validCats[i] = inputEncoder.decode(entry.getKey());

                    i++;
                }

                buildExtensionStartElement("qualara.com", "mean vector of Y");
                XMLHelper.writeArrayElement(xmlWriter, meanArr);
                xmlWriter.writeEndElement();

                buildExtensionStartElement("qualara.com", "variance vector of Y");
                XMLHelper.writeArrayElement(xmlWriter, varArr);
                xmlWriter.writeEndElement();

                PMMLHelper.writeFieldRefElement(xmlWriter, originalName, null);
                PMMLHelper.writeFieldRefElement(xmlWriter, targetVar.getName(), null);
            }
            xmlWriter.writeEndElement();
            // Else branch of the if: the original input is kept when no imputation applies.
            PMMLHelper.writeFieldRefElement(xmlWriter, originalName, null);
        }
        xmlWriter.writeEndElement();

        // write valid values.
        for (DataVal val : validCats) {
            PMMLHelper.writeValueElement(xmlWriter, val, null, "valid");
        }
    }

    /**
     * Writes and(isNotMissing(target), isMissing(input)). The imputing if functions rely on this
     * being their first child, so imputation happens only in rows where the target is present and
     * the input is missing.
     */
    private void buildMissingFunctionHeader(String inputName, String targetName) throws XMLStreamException {
        buildApplyStartElement("and");
        {
            // if target field is not missing value
            // and original field is missing value.
            xmlWriter.writeStartElement("Apply");
            xmlWriter.writeAttribute("function", "isNotMissing");
            PMMLHelper.writeFieldRefElement(xmlWriter, targetName, null);
            xmlWriter.writeEndElement();

            xmlWriter.writeStartElement("Apply");
            xmlWriter.writeAttribute("function", "isMissing");
            PMMLHelper.writeFieldRefElement(xmlWriter, inputName, null);
            xmlWriter.writeEndElement();
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Writes a MapValues that reads the named field through column "input" and returns column
     * "output". The InlineTable rows use these same column names, so the two must stay in step.
     */
    private void buildMapValues(String targetName, Map<?, ?> mapValues) throws XMLStreamException {
        xmlWriter.writeStartElement("MapValues");
        xmlWriter.writeAttribute("outputColumn", "output");

        PMMLHelper.writeFieldColumnPairElement(xmlWriter, targetName, "input");

        buildInlineTable(mapValues);

        xmlWriter.writeEndElement();
    }

    /**
     * Each map entry becomes one row, with the toString text of the key and the value as cell
     * content. An empty map gives an empty table, and a null key or value fails on toString.
     */
    private void buildInlineTable(Map<?, ?> mapValues) throws XMLStreamException {
        xmlWriter.writeStartElement("InlineTable");

        for (Map.Entry<?, ?> entry : mapValues.entrySet()) {
            xmlWriter.writeStartElement("row");

            xmlWriter.writeStartElement("input");
            xmlWriter.writeCharacters(entry.getKey().toString());
            xmlWriter.writeEndElement();

            xmlWriter.writeStartElement("output");
            xmlWriter.writeCharacters(entry.getValue().toString());
            xmlWriter.writeEndElement();

            xmlWriter.writeEndElement();
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Maps each original category to its merged integer category through MapValues, then lists the
     * distinct merged integers as valid values. The derived field is declared with Integer storage
     * whatever the input storage is.
     */
    private void buildSupervisedMergeRule(SupervisedMergeRule rule, DEVariable inputVar, DEVariable targetVar)
        throws XMLStreamException {
        // buld inline map values
        xmlWriter.writeStartElement("DerivedField");
        buildDerivedFieldAttribute(rule.getNewName(), inputVar.getLabel(), inputVar.getMeasureLevel(),
            VariableStorage.Integer, inputVar.getDateTimeType());

        buildTransformationExtension(rule, inputVar, false);

        int size = rule.getOld2newMap().size();
        LinkedHashMap<DataVal, Integer> decMap = new LinkedHashMap<DataVal, Integer>(size);
        List<Integer> validValues = new ArrayList<Integer>(size);
        Encoder inputEncoder = inputVar.getEncoder();

        // Keys are old category indices decoded to values, and values are the new category
        // numbers. For example, {0→1, 1→1, 2→2} yields three table rows and the valid values 1 and
        // 2.
        for (Map.Entry<Integer, Integer> entry : rule.getOld2newMap().entrySet()) {
            DataVal decVal = inputEncoder.decode(entry.getKey());
            Integer val = entry.getValue();
            decMap.put(decVal, val);

            // The contains check keeps each merged value once, in first-seen order.
            if (!validValues.contains(val)) {
                validValues.add(val);
            }
        }

        buildMapValues(rule.getOriginalName(), decMap);

        // write valid cats
        for (Integer val : validValues) {
            PMMLHelper.writeValueElement(xmlWriter, val, null, "valid");
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Writes an ordinal Integer DerivedField whose Discretize numbers the bins from 0, using the
     * same closures as the gap-free time bins. The top open-ended bin is written only when the
     * rule asks for it. The rule needs at least one cut point, because bin 0 reads
     * cutPoints.get(0).
     */
    private void buildBinningRule(BinningRule rule, DEVariable var) throws XMLStreamException {
        xmlWriter.writeStartElement("DerivedField");

        buildDerivedFieldAttribute(rule.getNewName(), var.getLabel(), MeasureLevel.Ordinal, VariableStorage.Integer,
            var.getDateTimeType());
        // transformation extension
        buildTransformationExtension(rule, var, false);

        // discretize element
        xmlWriter.writeStartElement("Discretize");

        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", rule.getOriginalName());

        List<Double> cutPoints = rule.getCutPoints();
        for (int i = 0; i <= cutPoints.size(); i++) {
            if (i == 0) {
                if (!fieldSettings.isChangeBinClosure()) {
                    buildDiscreteBin(i, "openClosed", null, cutPoints.get(i));
                } else {
                    buildDiscreteBin(i, "openOpen", null, cutPoints.get(i));
                }
            } else {
                if (i == cutPoints.size()) {
                    if (rule.isOutputLastBin()) {
                        if (!fieldSettings.isChangeBinClosure()) {
                            buildDiscreteBin(i, "openOpen", cutPoints.get(i - 1), null);
                        } else {
                            buildDiscreteBin(i, "closedOpen", cutPoints.get(i - 1), null);
                        }

                    }
                } else {
                    if (!fieldSettings.isChangeBinClosure()) {
                        buildDiscreteBin(i, "openClosed", cutPoints.get(i - 1), cutPoints.get(i));
                    } else {
                        buildDiscreteBin(i, "closedOpen", cutPoints.get(i - 1), cutPoints.get(i));
                    }
                }
            }

        }

        xmlWriter.writeEndElement();

        // Lists the integers 0 through n as valid values for n cut points; for example, two cut
        // points give 0, 1 and 2.
        List<Double> cutPoints1 = rule.getCutPoints();
        for (int i = 0; i <= cutPoints1.size(); i++) {
            PMMLHelper.writeValueElement(xmlWriter, i, null, "valid");
        }

        xmlWriter.writeEndElement();
    }

    /**
     * binValue is the bin's integer label, and callers pass null for left or right on an
     * open-ended side.
     */
    private void buildDiscreteBin(int binValue, String closure, Double left, Double right) throws XMLStreamException {
        xmlWriter.writeStartElement("DiscretizeBin");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "binValue", Integer.valueOf(binValue));
        PMMLHelper.writeIntervalElement(xmlWriter, closure, left, right);

        xmlWriter.writeEndElement();
    }

    private void buildStdTimeFormatDiscreteBin(int binValue, String closure, String left, String right)
        throws XMLStreamException {
        xmlWriter.writeStartElement("DiscretizeBin");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "binValue", Integer.valueOf(binValue));
        writeStdTimeFormatIntervalElement(xmlWriter, closure, left, right);

        xmlWriter.writeEndElement();
    }

    /**
     * Margins are written only when they are non-empty Strings, so a null margin leaves out its
     * attribute. XMLStreamException is wrapped here because the signature declares no checked
     * exception.
     */
    private void writeStdTimeFormatIntervalElement(XMLStreamWriter xmlWriter, Object closure, Object leftMargin,
        Object rightMargin) {
        try {
            xmlWriter.writeStartElement("Interval");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "closure", closure);

            if (leftMargin instanceof String) {
                if (!leftMargin.equals("")) {
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "leftMargin", leftMargin);
                }
            }
            if (rightMargin instanceof String) {
                if (!rightMargin.equals("")) {
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "rightMargin", rightMargin);
                }
            }
            xmlWriter.writeEndElement();
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
        }
    }

    /**
     * Must run right after the DerivedField start tag, because StAX accepts attributes only before
     * any child content. optype is derived from the measure level and storage, and dataType from
     * the storage and date/time type.
     */
    private void buildDerivedFieldAttribute(String name, String label, MeasureLevel measure, VariableStorage storage,
        DateTimeType dateTimeType) {
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "displayName", label);

        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "optype",
            DEUtility.toPMMLString(measure, storage));
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType",
            DEUtility.toPMMLString(storage, dateTimeType));
    }

    /**
     * A missing orig or norm value leaves out that attribute.
     */
    private void buildLinearNorm(double org, double norm) throws XMLStreamException {
        xmlWriter.writeStartElement("LinearNorm");

        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "orig", org);
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "norm", norm);

        xmlWriter.writeEndElement();
    }

    /**
     * Opens an Apply and leaves it open; the caller writes the arguments and must close it with
     * writeEndElement.
     */
    private void buildApplyStartElement(String functionName) throws XMLStreamException {
        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", functionName);
    }

    /**
     * Opens an Extension and leaves it open for the caller's children and closing tag.
     */
    private void buildExtensionStartElement(String extender, String name) throws XMLStreamException {
        xmlWriter.writeStartElement("Extension");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "extender", extender);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);
    }

    /**
     * Both the DefineFunction and the per-field Apply take their name from this method, so they
     * always agree; the storage prefix gives one function per storage type.
     */
    private String getScaByCatMissingFunctionName(VariableStorage storage) {
        return storage.toString() + "_" + "imputeCatFieldMissingAgainstConTarget";
    }

    private String getCatByScaMissingFunctionName(VariableStorage storage) {
        return storage.toString() + "_" + "imputeConInputMiss_X_CatTarget_Y";
    }

    private String getCatByCatMissingFunctionName(VariableStorage storage) {
        return storage.toString() + "_" + "imputeCatInputMiss_X_CatTarget_Y";
    }

    /**
     * Writes the extension that tags a DerivedField with its transformation type and original
     * field. The type text is "trimTrailingBlanks" for an end-trim rule,
     * "missingImputing_distribution" for imputation when the distribution method is on and
     * isCatTarget is true, and otherwise the rule type itself. Time-binning rules also carry their
     * final time interval.
     */
    private void buildTransformationExtension(TransformRule rule, DEVariable inputVar, boolean isCatTarget)
        throws XMLStreamException {
        buildExtensionStartElement("qualara.com", null);

        xmlWriter.writeStartElement("TransformationType");
        if (rule.getType() != TransformType.TRIM) {
            if (rule.getType() == TransformType.MISSING_IMPUTING) {
                // missing imputing against a categorical target uses the distribution method
                if (isDistribution && isCatTarget) {
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",
                        "missingImputing_distribution");
                } else {
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", rule.getType());
                }
            } else {
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", rule.getType());
            }
        } else {
            // specially handle the trim rule.
            TrimBlankRule trimRule = (TrimBlankRule) rule;
            if (trimRule.getTrimType() == TrimType.TRIM_END) {
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", "trimTrailingBlanks");
            } else {
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", rule.getType());
            }
        }
        xmlWriter.writeEndElement();

        if (rule.getType() == TransformType.TIME_VAR_TRANS) {
            TimeVarTransRule transRule = (TimeVarTransRule) rule;
            XMLHelper.writeElement(xmlWriter, "TimeIntervalType", "value",
                transRule.getFinalTimeInterval());
        }
        PMMLHelper.writeFieldRefElement(xmlWriter, rule.getOriginalName(), null);

        // for categorical data, write the valid categories for
        // distribution type.
        if (isDistribution && inputVar.isCategorical() && isCatTarget) {
            // The input's categories are listed inside this extension only when the distribution
            // method is on, the input is categorical and the sub-rule is against a categorical
            // target.
            Encoder inputEncoder = inputVar.getEncoder();
            for (int i = 0; i < inputEncoder.getNumOfCategories(); i++) {
                DataVal val = inputEncoder.decode(i);
                PMMLHelper.writeValueElement(xmlWriter, val, null, "valid");
            }
        }

        xmlWriter.writeEndElement();
    }

    // Return the index of a time interval used by the time binning.
    private int getTimeIntervalIndex(String timeInterval) {
        String[] intervals = {"second", "2_seconds", "3_seconds", "5_seconds",
            "10_seconds", "20_seconds", "30_seconds",
            "minute", "2_minutes", "3_minutes", "5_minutes", "10_minutes",
            "20_minutes", "30_minutes",
            "hour", "2_hours", "3_hours", "6_hours", "12_hours",
            "day", "2_days", "3_days",
            "week", "2_weeks",
            "month", "2_months", "quarter",
            "6_months",
            "year", "2_years", "3_years", "5_years",
            "decade", "2_decades", "3_decades", "5_decades",
            "century"};
        // Positions in this table must line up with gapList in getNextCutPoint and with its range
        // thresholds 6, 13, 18, 23 and 27. An interval name missing from the table yields -1 from
        // indexOf.
        List<String> intervalList = Arrays.asList(intervals);
        return intervalList.indexOf(timeInterval);
    }

    // Return the next cut point of current time interval defined by the bin
    // interval
    private double getNextCutPoint(String timeInterval, VariableStorage storage, double curTime) {
        // Entry k is the step count for interval k of getTimeIntervalIndex. Its unit comes from
        // the index range: seconds, minutes, hours, days (weeks counted as 7 or 14 days), months,
        // or years.
        int[] gapList = {1, 2, 3, 5, 10, 20, 30,
            1, 2, 3, 5, 10, 20, 30,
            1, 2, 3, 6, 12,
            1, 2, 3,
            7, 14,
            1, 2, 3, 6,
            1, 2, 3, 5, 10, 20, 30, 50,
            100};
        double endTime = MissingValue.getMissing();
        int index = getTimeIntervalIndex(timeInterval);

        int curGap = 0;
        // Indices up to 23, second through 2_weeks, are fixed lengths in seconds. Larger indices
        // use calendar arithmetic because months and years vary in length.
        if (index <= 23) {
            if (index <= 6) {
                // Ends one second before the next bin starts; for "10_seconds" starting at 100,
                // the end is 109.
                endTime = curTime + gapList[index] - 1;
            } else if (index <= 13) {
                // For "5_minutes" (index 10) starting at 0, the end is 0 + 5 * 60 - 1 = 299.
                endTime = curTime + gapList[index] * 60 - 1;
            } else if (index <= 18) {
                // For "6_hours" (index 17) starting at 0, the end is 6 * 3600 - 1 = 21599.
                endTime = curTime + gapList[index] * 3600 - 1;
            } else {
                // Day and week gaps count whole days. For Date storage the end is the start of the
                // last day in the bin, so "2_days" starting at 0 ends at 86400, and "week" (gap 7)
                // ends 6*86400 later. Other storage ends at the last second of that day.
                if (storage == VariableStorage.Date) {
                    endTime = curTime + (gapList[index] - 1) * 86400;
                } else {
                    endTime = curTime + gapList[index] * 86400 - 1;
                }
            }
        } else {
            // use time function to handle the calendar related intervals
            TimeFuns timeFun = new TimeFuns();
            // The year and month of the bin start are the base for the calendar step below.
            timeFun.setTime(curTime);
            int curYear = timeFun.getYear();
            int curMonth = timeFun.getMonth();
            int nextYear = 0;
            int nextMonth = 0;

            // Indices 24 to 27 step by months: the month advances by the gap, and any overflow
            // carries into the year. For a quarter starting at month 10, (10 + 3) % 12 = 1, and
            // the year grows by 13 / 12 = 1.
            if (index < 28) {
                curGap = gapList[index];
                nextMonth = ((int) (curMonth + curGap) % 12);
                nextYear = curYear + ((int) (curMonth + curGap) / 12);
                endTime = timeFun.getTime(nextYear, nextMonth);
            } else {
                curGap = gapList[index];

                // Starting from year 1, steps of a decade or longer are shortened by one year, so
                // a decade from year 1 targets year 10 rather than 11. From 1990, a decade targets
                // 2000.
                if (curYear == 1 && index >= 32) {
                    nextYear = curYear + (curGap - 1);
                } else {
                    nextYear = curYear + curGap;
                }

                endTime = timeFun.getTime(nextYear, 0, 1, 0, 0, 0);
            }

            // Stepping back from the next period's start gives the last day for Date storage, one
            // day earlier, or the last second otherwise. This matches the closedClosed bins built
            // from the result.
            if (storage == VariableStorage.Date) {
                endTime -= 86400;
            } else {
                endTime -= 1;
            }
        }

        return endTime;
    }

    /**
     * Rewrites the variable as a DerivedField under its own name, mapping a missing original value
     * to the encoder's last category. The encoder must hold at least one category, and non-String
     * storage must decode to IntVal, given the casts below.
     */
    private void buildTreatMissAsNewCat(TreatMissingAsCategoryRule rule, DEVariable var) throws XMLStreamException {
        xmlWriter.writeStartElement("DerivedField");

        buildDerivedFieldAttribute(var.getName(), var.getLabel(), var.getMeasureLevel(), var.getStorage(),
            var.getDateTimeType());

        buildTransformationExtension(rule, var, false);

        // numCat - 1 is the index of the category used for missing values.
        int numCat = var.getEncoder().getNumOfCategories();
        String catName = "";
        if (var.getStorage().equals(VariableStorage.String)) {
            catName = ((StringVal) (var.getEncoder().decode(numCat - 1))).getVal();
        } else {
            catName = ((IntVal) (var.getEncoder().decode(numCat - 1))).getVal() + "";
        }
        // Uses the four-argument overload, which sets mapMissingTo, rather than the table-based
        // buildMapValues.
        buildMapValues(var.getName(), catName, rule.getOriginalName(), var);

        for (int i = 0; i < numCat; i++) {
            Object label = null;
            if (var.getEncoder().getLabelOfValue(i) == null) {
                label = var.getEncoder().decode(i);
            } else {
                label = var.getEncoder().getLabelOfValue(i);
            }

            // The last category gets the fixed "(missing)" label, whatever label the encoder
            // holds. Other categories use the encoder label, or the decoded value when there is
            // none.
            if (i == numCat - 1) {
                label = XMLHelper.escapeStringForXml("(missing)");
            }

            PMMLHelper.writeValueElement(xmlWriter, var.getEncoder().decode(i), label, null);
        }

        xmlWriter.writeEndElement();
    }

    /**
     * MapValues with mapMissingTo set to the missing category, reading orgFieldName through column
     * "input". Its rows come from the encoder via writeRowElement.
     */
    private void buildMapValues(String fieldName, String catName, String orgFieldName, DEVariable var)
        throws XMLStreamException {
        xmlWriter.writeStartElement("MapValues");
        xmlWriter.writeAttribute("mapMissingTo", catName);
        xmlWriter.writeAttribute("outputColumn", "output");

        PMMLHelper.writeFieldColumnPairElement(xmlWriter, orgFieldName, "input");
        PMMLHelper.writeRowElement(xmlWriter, "input", "output", var.getEncoder());

        xmlWriter.writeEndElement();
    }
}
