/*
 * Writes a fitted parametric survival distribution model as a PMML document through a StAX writer.
 * The constructor settles the time input name and the names of the transformed-time, survival,
 * hazard and cumulative hazard output fields, adding a custom time variable when needed and
 * marking non-positive times as missing. export then writes the header, the data dictionary, an
 * optional cdfnorm function definition and a MiningModel whose Segmentation holds one Segment per
 * built group model. Each Segment's RegressionModel multiplies time by a coefficient taken from
 * the first distribution parameter, and its Output block turns that product into survival, hazard
 * and cumulative hazard expressions. All private writers use the xmlWriter field, which is set
 * only inside export, so they work only when called from there.
 */
package com.qualara.ac.paramdistfit.output;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acregres.RegPMMLExporter;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.model.PDFGroupResult;
import com.qualara.ac.paramdistfit.model.PDFOutputStats;
import com.qualara.ac.paramdistfit.mr.PDFReduceResult;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * One instance carries the names fixed in its constructor; export closes the writer it is given,
 * so each call produces one complete document.
 */
public class PDFPMMLExporter implements XMLExporter {

    private ApplicationInfo appInfo = null;

    private PDFOutputStats outputStats = null;

    /**
     * Null until export assigns it; every private build and write method writes through this
     * field.
     */
    private XMLStreamWriter xmlWriter;

    private VarList varList;

    private PDFSettings settings;

    private String timeName;

    private String survName;

    private String hazardName;

    private String cumHazardName;

    /**
     * Name of the intermediate output field holding the regression's predicted value, that is
     * coefficient times time; the loop in the constructor keeps it distinct from every existing
     * variable name.
     */
    private String transTimeName;

    /**
     * CTOR.
     */
    public PDFPMMLExporter(ApplicationInfo appInfo, VarList varList, PDFSettings settings, PDFOutputStats outputStats) {
        super();
        this.appInfo = appInfo;
        this.varList = varList;
        this.outputStats = outputStats;
        this.settings = settings;

        // With no custom name, the begin field's own variable is the predictor; a custom name that
        // is not yet present is added as a continuous real variable so the data dictionary lists
        // it.
        timeName = settings.getNamePMMLTime();
        if (timeName == null || timeName.isEmpty()) {
            timeName = varList.getVar(settings.getBeginFieldIndex()).getName();
        }
        else {
            if (!varList.contains(timeName)) {
                Variable tVar = new Variable(timeName, "Custom Time Variable", MeasureLevel.Continuous);
                tVar.setStorage(VariableStorage.Real);
                varList.addVar(tVar);
            }
        }

        Variable tVar = varList.getVar(timeName);
        DistributionType dist = settings.getDistributionType();
        // For exponential and Weibull the missing interval (-inf, 0) is open at 0, so a time of 0
        // stays valid; for every other type, AUTO included, it is closed at 0, so 0 is treated as
        // missing too.
        boolean includeRight = !(dist == DistributionType.EXPONENTIAL || dist == DistributionType.WEIBULL);
        Interval missInt = new Interval(Double.NEGATIVE_INFINITY, 0.0, false, includeRight);

        // The encoder is created only when the variable has none; otherwise the missing interval
        // is added to the encoder already there.
        Encoder enc = tVar.getEncoder();
        if (enc == null) {
            enc = new ContinuousEncoder();
            tVar.setEncoder(enc);
        }
        enc.addMissingInterval(missInt);

        // A name given in settings is used as it is; the default is probed as "PDFSurvival", then
        // "PDFSurvival_1", "PDFSurvival_2" and so on until no variable has that name. The hazard
        // and cumulative hazard names below follow the same rule.
        survName = settings.getNamePMMLSurvival();
        if (survName == null || survName.isEmpty()) {
            survName = "PDFSurvival";
            String survNameBase = survName + "_";
            int index = 1;
            while (varList.contains(survName)) {
                survName = survNameBase + index;
                index++;
            }
        }
        hazardName = settings.getNamePMMLHazard();
        if (hazardName == null || hazardName.isEmpty()) {
            hazardName = "PDFHazardRate";
            String hazNameBase = hazardName + "_";
            int index = 1;
            while (varList.contains(hazardName)) {
                hazardName = hazNameBase + index;
                index++;
            }
        }
        cumHazardName = settings.getNamePMMLCumulativeHazard();
        if (cumHazardName == null || cumHazardName.isEmpty()) {
            cumHazardName = "PDFCumulativeHazard";
            String hazNameBase = cumHazardName + "_";
            int index = 1;
            while (varList.contains(cumHazardName)) {
                cumHazardName = hazNameBase + index;
                index++;
            }
        }

        // Each clash appends "_1" to the current name, so "trans_t" becomes "trans_t_1" and then
        // "trans_t_1_1".
        transTimeName = "trans_" + timeName;
        while (varList.contains(transTimeName)) {
            transTimeName = transTimeName + "_" + 1;
        }
    }

    /**
     * Creates the MiningModel element.
     * @throws XMLStreamException
     */
    private void buildMiningModel() throws XMLStreamException {
        // The top-level algorithm name comes from the settings type (AutoPDF under AUTO), while
        // each Segment names the distribution fitted for its own group.
        xmlWriter.writeStartElement("MiningModel");
        xmlWriter.writeAttribute("functionName", "regression");
        DistributionType dist = settings.getDistributionType();
        xmlWriter.writeAttribute("algorithmName", createAlgName(dist));

        buildMiningSchema(true);
        xmlWriter.writeStartElement("Segmentation");
        // selectFirst scores a record with the first Segment whose predicate holds; without
        // grouping, each predicate is True.
        xmlWriter.writeAttribute("multipleModelMethod", "selectFirst");

        int index = 0;
        // Group distributions are keyed by group; when that map is null or empty the big-data
        // results are used, and there the group is read from the result itself. In that path under
        // AUTO, only the model chosen for each group is written.
        Map<Integer, PDFReduceResult> results = outputStats.getGroupDistributions();
        if (results == null || results.isEmpty()) {
            Map<Integer, PDFGroupResult> ress = outputStats.getGroupBigDataResults();
            for (Map.Entry<Integer, PDFGroupResult> res : ress.entrySet()) {
                if (res.getValue().isModelBuilt()) {
                    if (settings.getDistributionType() != DistributionType.AUTO || res.getValue().isModelSelected()) {
                        writeSegment(res.getValue().getGroup(), res.getValue(), index);
                        // The index counts only written segments, so Segment ids run 0, 1, 2
                        // without gaps, whatever the group keys are.
                        index++;
                    }
                }
            }
        }
        else {
            for (Map.Entry<Integer, PDFReduceResult> res : results.entrySet()) {
                if (res.getValue().isModelBuilt()) {
                    writeSegment(res.getKey(), res.getValue().getGroupRes(), index);
                    index++;
                }
            }
        }
        // Closes Segmentation and then MiningModel.
        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();
    }

    /**
     * Writes the <Segment> element (one regression model).
     * @param group the current group
     * @param res the {@link PDFGroupResult} object containing statistics info
     * @param index segment index
     * @throws XMLStreamException
     */
    private void writeSegment(int group, PDFGroupResult res, int index)
            throws XMLStreamException {
        xmlWriter.writeStartElement("Segment");
        // The id is the running segment number, not the group key; the group appears only in the
        // predicate.
        xmlWriter.writeAttribute("id", "" + index);
        writePredicate(group);

        writeRegressionModel(res.getParams(), res.getDistribution());
        xmlWriter.writeEndElement();
    }

    /**
     * Writes the (Compound) Predicate element.
     * @param group the group index
     * @throws XMLStreamException
     */
    private void writePredicate(int group)
            throws XMLStreamException {
        Map<Integer, ArrayList<DataVal>> groupMap = outputStats.getIndex2Group();

        // A missing group map or group -1 yields a True predicate that matches every record. If
        // the group has no stored values, no predicate element is written.
        if (groupMap == null || groupMap.isEmpty() || group == -1) {
            xmlWriter.writeEmptyElement("True");
        }
        else {
            ArrayList<DataVal> groupValues = groupMap.get(group);
            if (groupValues != null && !groupValues.isEmpty()) {
                int[] groupFields = settings.getGroupFieldIndexes();
                // One value is compared against the first group field; with more values, the AND
                // loop pairs each group field with the value at the same position, so the value
                // order must follow getGroupFieldIndexes.
                if (groupValues.size() == 1) {
                    writeSimplePredicate(groupFields[0], groupValues.get(0));
                }
                else {
                    xmlWriter.writeStartElement("CompoundPredicate");
                    xmlWriter.writeAttribute("booleanOperator", "and");
                    for (int i = 0; i < groupFields.length; i++) {
                        writeSimplePredicate(groupFields[i], groupValues.get(i));
                    }
                    xmlWriter.writeEndElement();
                }
            }
        }
    }

    /**
     * Writes the (Simple) Predicate element.
     * @param fieldIndex the index of the field
     * @param value value of the field
     * @throws XMLStreamException
     */
    private void writeSimplePredicate(int fieldIndex, DataVal value)
            throws XMLStreamException {
        String name = varList.getVar(fieldIndex).getName();
        // A null reference or a null-valued DataVal becomes an isMissing test, and no value
        // attribute is written.
        String operator = (value == null || value.isNull()) ? "isMissing" : "equal";

        xmlWriter.writeStartElement("SimplePredicate");
        xmlWriter.writeAttribute("field", name);
        xmlWriter.writeAttribute("operator", operator);
        if (value != null && !value.isNull()) {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", value);
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Writes the RegressionModel element.
     * @param params the parameters of the distribution
     * @param dist the type of the distribution
     * @throws XMLStreamException
     */
    private void writeRegressionModel(double[] params, DistributionType dist)
            throws XMLStreamException {
        xmlWriter.writeStartElement("RegressionModel");
        xmlWriter.writeAttribute("functionName", "regression");
        String algName = createAlgName(dist);
        xmlWriter.writeAttribute("algorithmName", algName);
        // Only exponential uses exp normalization: the linear result -alpha*t is exponentiated, so
        // the model output is the survival itself. For alpha 0.5 and t 2, -0.5*2 = -1 and exp(-1)
        // is about 0.368.
        String normalization = "none";
        if (dist == DistributionType.EXPONENTIAL) {
            normalization = "exp";
        }
        xmlWriter.writeAttribute("normalizationMethod", normalization);
        buildMiningSchema(false);

        double alpha = params[0];
        // For the other types the coefficient is 1/alpha, so alpha 4 gives 0.25 and the
        // transformed time is t/4. Lognormal replaces it below with exp(-alpha); alpha 1 gives
        // about 0.368, and t = e then gives a transformed time of 1.
        double lambda = dist == DistributionType.EXPONENTIAL ? -alpha : (1.0 / alpha);

        // Output is written before RegressionTable because PMML puts Output after MiningSchema and
        // before the table. AUTO and any unlisted type write no Output, and only exponential
        // leaves params[1] unread.
        switch (dist) {
        case WEIBULL:
            buildWeibullOutput(params[1]);
            break;
        case EXPONENTIAL:
            buildExpOutput(alpha);
            break;
        case LOGNORMAL:
            buildLogNormalOutput(params[1]);
            lambda = Math.exp(-alpha);
            break;
        case LOGLOGISTIC:
            buildLogLogOutput(params[1]);
            break;
        default:
            break;
        }

        // With intercept 0 and a single predictor, the prediction is exactly coefficient times
        // time.
        xmlWriter.writeStartElement("RegressionTable");
        xmlWriter.writeAttribute("intercept", "0");

        xmlWriter.writeStartElement("NumericPredictor");
        xmlWriter.writeAttribute("name", timeName);
        String lambdaStr = Double.toString(lambda);
        xmlWriter.writeAttribute("coefficient", lambdaStr);
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
    }

    /**
     * Maps the distribution type to the algorithm name of RegressionModel.
     * @param dist the distribution type
     * @return algorithm name in string format
     */
    private String createAlgName(DistributionType dist) {
        // WEIBULL and any type not listed below map to the Weibull name.
        String result = "WeibullPDF";
        switch (dist) {
        case EXPONENTIAL:
            result = "ExpPDF";
            break;
        case LOGNORMAL:
            result = "LogNormalPDF";
            break;
        case LOGLOGISTIC:
            result = "LogLogisticPDF";
            break;
        case AUTO:
            result = "AutoPDF";
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * Creates the output node for Weibull distribution.
     * @param beta the second parameter of the distribution
     * @throws XMLStreamException
     */
    private void buildWeibullOutput(double beta)
            throws XMLStreamException {
        xmlWriter.writeStartElement("Output");

        // create time_trans var
        PMMLHelper.writeOutputFieldElement(xmlWriter, transTimeName, "continuous", "double",
                "predictedValue", null, false);
        PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "isFinalResult", "false");
        xmlWriter.writeEndElement();

        // create survival output
        PMMLHelper.writeOutputFieldElement(xmlWriter, survName, "continuous", "double",
                "transformedValue", null, false);

        // Survival is exp(trans^beta * -1). For alpha 2, beta 2 and t 2, trans = 1, so S =
        // exp(-1), about 0.368.
        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", "exp");

        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", "*");

        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", "pow");

        PMMLHelper.writeFieldRefElement(xmlWriter, transTimeName, null);
        String bet = Double.toString(beta);
        PMMLHelper.writeConstantElement(xmlWriter, "double", bet);

        // Closes pow, then the multiply, then exp, then the survival OutputField.
        xmlWriter.writeEndElement();

        PMMLHelper.writeConstantElement(xmlWriter, "double", "-1");
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();

        // create hazard output
        PMMLHelper.writeOutputFieldElement(xmlWriter, hazardName, "continuous", "double",
                "transformedValue", null, false);

        // Hazard is (trans^beta * beta) / t. With the same numbers, (1 * 2) / 2 = 1.
        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", "/");

        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", "*");

        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", "pow");

        PMMLHelper.writeFieldRefElement(xmlWriter, transTimeName, null);
        PMMLHelper.writeConstantElement(xmlWriter, "double", bet);
        xmlWriter.writeEndElement();

        PMMLHelper.writeConstantElement(xmlWriter, "double", bet);
        xmlWriter.writeEndElement();

        PMMLHelper.writeFieldRefElement(xmlWriter, timeName, null);

        // Closes the divide and then the hazard OutputField.
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();

        // The cumulative hazard reads the survival field, so it is written after that field. The
        // final writeEndElement closes Output.
        buildCumHazardOutput();
        xmlWriter.writeEndElement();
    }

    /**
     * Creates the output node for Exponential distribution.
     * @param lambda the parameter of the distribution
     * @throws XMLStreamException
     */
    private void buildExpOutput(double lambda)
            throws XMLStreamException {
        xmlWriter.writeStartElement("Output");
        // With exp normalization the predicted value is already S(t), so the survival field takes
        // it directly.
        PMMLHelper.writeOutputFieldElement(xmlWriter, survName, "continuous", "double",
                "predictedValue", null, true); // is final result
        PMMLHelper.writeOutputFieldElement(xmlWriter, hazardName, "continuous", "double",
                "transformedValue", null, false);

        // The constant hazard receives alpha, the value the caller passes. For alpha 0.5, h = 0.5
        // and the cumulative hazard is -ln(exp(-0.5t)) = 0.5t.
        String lambdaStr = Double.toString(lambda);
        PMMLHelper.writeConstantElement(xmlWriter, "double", lambdaStr);
        // Closes the hazard OutputField.
        xmlWriter.writeEndElement();
        buildCumHazardOutput();
        xmlWriter.writeEndElement();
    }

    /**
     * Creates the output node for LogNormal distribution.
     * @param sigma the second parameter of the distribution
     * @throws XMLStreamException
     */
    private void buildLogNormalOutput(double sigma)
            throws XMLStreamException {
        xmlWriter.writeStartElement("Output");

        // create time_trans var
        PMMLHelper.writeOutputFieldElement(xmlWriter, transTimeName, "continuous", "double",
                "predictedValue", null, false);
        // Marks the transformed time t*exp(-alpha) as an intermediate result, as in the Weibull
        // and log-logistic outputs.
        PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "isFinalResult", "false");
        xmlWriter.writeEndElement();

        // create survival output
        PMMLHelper.writeOutputFieldElement(xmlWriter, survName, "continuous", "double",
                "transformedValue", null, false);

        // Survival is 1 - cdfnorm(ln(trans)/sigma). cdfnorm is the function declared in the
        // TransformationDictionary, which needExportTransDict writes for lognormal models. For
        // alpha 0, sigma 1 and t 1, ln(1) = 0, cdfnorm(0) = 0.5 and S = 0.5.
        PMMLHelper.writeApplyElementOpen(xmlWriter, "-");
        PMMLHelper.writeConstantElement(xmlWriter, "double", "1");

        PMMLHelper.writeApplyElementOpen(xmlWriter, "cdfnorm");

        PMMLHelper.writeApplyElementOpen(xmlWriter, "/");
        PMMLHelper.writeApplyElementOpen(xmlWriter, "ln");

        PMMLHelper.writeFieldRefElement(xmlWriter, transTimeName, null);
        xmlWriter.writeEndElement();

        String bet = Double.toString(sigma);
        PMMLHelper.writeConstantElement(xmlWriter, "double", bet);
        // Closes the divide, then cdfnorm, then the subtraction, then the survival OutputField.
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();

        // create hazard output
        PMMLHelper.writeOutputFieldElement(xmlWriter, hazardName, "continuous", "double",
                "transformedValue", null, false);

        // Hazard is exp(ln(trans)^2 * -1/(2*sigma^2)) divided by the product of sigma*sqrt(2*pi),
        // S and t. For sigma 1, alpha 0 and t 1, that is 1 / (2.5066 * 0.5 * 1), about 0.798.
        PMMLHelper.writeApplyElementOpen(xmlWriter, "/"); // divide

        PMMLHelper.writeApplyElementOpen(xmlWriter, "exp"); // exp
        PMMLHelper.writeApplyElementOpen(xmlWriter, "*"); // multiply

        PMMLHelper.writeApplyElementOpen(xmlWriter, "pow"); // pow
        PMMLHelper.writeApplyElementOpen(xmlWriter, "ln"); // ln
        PMMLHelper.writeFieldRefElement(xmlWriter, transTimeName, null);
        xmlWriter.writeEndElement(); // < /ln>
        PMMLHelper.writeConstantElement(xmlWriter, "double", "2");
        xmlWriter.writeEndElement(); // < /pow>
        // For sigma 2, the coefficient is -0.5 / 4 = -0.125.
        double coeff = -0.5 / (sigma * sigma);
        String strCoeff = Double.toString(coeff);
        PMMLHelper.writeConstantElement(xmlWriter, "double", strCoeff);
        xmlWriter.writeEndElement(); // < /multiply>
        xmlWriter.writeEndElement(); // < /exp>

        PMMLHelper.writeApplyElementOpen(xmlWriter, "product"); // product
        double sigmaSqrt2Pi = sigma * Math.sqrt(2.0 * Math.PI);
        PMMLHelper.writeConstantElement(xmlWriter, "double", Double.toString(sigmaSqrt2Pi));
        PMMLHelper.writeFieldRefElement(xmlWriter, survName, null);
        PMMLHelper.writeFieldRefElement(xmlWriter, timeName, null);
        xmlWriter.writeEndElement(); // < /product>

        xmlWriter.writeEndElement(); // < /divide>

        // Closes the hazard OutputField.
        xmlWriter.writeEndElement();

        buildCumHazardOutput();
        xmlWriter.writeEndElement();
    }

    /**
     * Creates the output node for LogLogistic distribution.
     * @param beta the second parameter of the distribution
     * @throws XMLStreamException
     */
    private void buildLogLogOutput(double beta)
            throws XMLStreamException {
        xmlWriter.writeStartElement("Output");

        // create time trans var
        PMMLHelper.writeOutputFieldElement(xmlWriter, transTimeName, "continuous", "double",
                "predictedValue", null, false);
        PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "isFinalResult", "false");
        xmlWriter.writeEndElement();

        // create surival output
        PMMLHelper.writeOutputFieldElement(xmlWriter, survName, "continuous", "double",
                "transformedValue", null, false);

        // Survival is 1 / (1 + trans^beta). For trans 1 and beta 2 this is 0.5.
        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", "/");

        PMMLHelper.writeConstantElement(xmlWriter, "double", "1");

        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", "+");

        PMMLHelper.writeConstantElement(xmlWriter, "double", "1");

        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", "pow");

        PMMLHelper.writeFieldRefElement(xmlWriter, transTimeName, null);

        String bet = Double.toString(beta);
        PMMLHelper.writeConstantElement(xmlWriter, "double", bet);

        // Closes pow, then the addition, then the divide, then the survival OutputField.
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();

        // create hazard output
        PMMLHelper.writeOutputFieldElement(xmlWriter, hazardName, "continuous", "double",
                "transformedValue", null, false);

        // Hazard is ((1 - S) * beta) / t. For alpha 2, beta 2 and t 2, S = 0.5 and the hazard is
        // (0.5 * 2) / 2 = 0.5.
        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", "/"); // divide

        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", "*"); // multiply by beta

        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", "-"); // 1 - S(t)
        PMMLHelper.writeConstantElement(xmlWriter, "double", "1");
        PMMLHelper.writeFieldRefElement(xmlWriter, survName, null);
        xmlWriter.writeEndElement();

        PMMLHelper.writeConstantElement(xmlWriter, "double", bet);
        xmlWriter.writeEndElement();

        PMMLHelper.writeFieldRefElement(xmlWriter, timeName, null);
        // Closes the divide and then the hazard OutputField.
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();

        buildCumHazardOutput();
        xmlWriter.writeEndElement();
    }

    /**
     * Writes the MiningSchema element.
     * @param forMiningModel whether the MiningSchema belongs to the MiningModel element
     * @throws XMLStreamException
     */
    private void buildMiningSchema(boolean forMiningModel)
            throws XMLStreamException {
        xmlWriter.writeStartElement("MiningSchema");
        // Every schema lists the time field as active; each segment schema lists only this field.
        RegPMMLExporter.exportMiningField(xmlWriter, timeName, "active");
        if (forMiningModel) {

            List<String> activeNames = new ArrayList<String>();
            List<String> supplNames = new ArrayList<String>();

            List<Integer> activfields = new ArrayList<Integer>();
            // Group fields are active because the segment predicates test them.
            if (settings.getGroupFieldIndexes() != null) {
                activfields.addAll(ACUtils.toList(settings.getGroupFieldIndexes()));
            }
            addNames(activfields, activeNames);

            List<Integer> supplementaryFields = new ArrayList<Integer>();
            // End, status and truncation fields are supplementary. A negative index means the
            // field is not set and is skipped, and a field whose name equals the time name is
            // skipped so the time field is not listed twice.
            int endIndex = settings.getEndFieldIndex();
            if (endIndex >= 0 && !varList.getVar(endIndex).getName().equals(timeName)) {
                supplementaryFields.add(endIndex);
            }
            int statusIndex = settings.getStatusFieldIndex();
            if (statusIndex >= 0 && !varList.getVar(statusIndex).getName().equals(timeName)) {
                supplementaryFields.add(statusIndex);
            }
            int trunIndex = settings.getTruncationFieldIndex();
            if (trunIndex >= 0 && !varList.getVar(trunIndex).getName().equals(timeName)) {
                supplementaryFields.add(trunIndex);
            }

            addNames(supplementaryFields, supplNames);

            for (String name : activeNames) {
                RegPMMLExporter.exportMiningField(xmlWriter, name, "active");
            }
            for (String name : supplNames) {
                RegPMMLExporter.exportMiningField(xmlWriter, name, "supplementary");
            }
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Looks up each index in varList and appends that variable's name to names, keeping the input
     * order.
     */
    private void addNames(List<Integer> fields, List<String> names) {
        for (Integer index : fields) {
            names.add(varList.getVar(index).getName());
        }
    }

    /**
     * @see com.qualara.ac.acxml.XMLExporter#export(javax.xml.stream.XMLStreamWriter)
     */
    @Override
    public void export(XMLStreamWriter xmlWriter) {
        // Fails before anything is written when the result map for the current mode (big data or
        // not) is null or empty.
        if ((!outputStats.isBigData() && (outputStats.getGroupDistributions() == null
                || outputStats.getGroupDistributions().isEmpty()))
                        || (outputStats.isBigData() && (outputStats.getGroupBigDataResults() == null
                                || outputStats.getGroupBigDataResults().size() == 0))) {
            throw new ACException(ACMessages.PMML_EXPORT_ERROR);
        }
        try {
            // Must be set before any private writer runs, since they all write through this field.
            this.xmlWriter = xmlWriter;
            xmlWriter.writeStartDocument();
            xmlWriter.writeStartElement("PMML");

            PMMLHelper.writePMMLElementAttributre(xmlWriter);
            PMMLHelper.writeHeaderElement(xmlWriter, appInfo, "Parametric Distribution Fitting");

            PMMLHelper.writeDataDictionaryElement(xmlWriter, varList);

            // The TransformationDictionary has to come before the MiningModel that calls cdfnorm.
            boolean exportTransDict = needExportTransDict();
            if (exportTransDict) {
                createTransformationDictionary(xmlWriter);
            }

            buildMiningModel();
            // Closes the PMML root element.
            xmlWriter.writeEndElement();

            xmlWriter.writeEndDocument();
            // Closing here means the writer cannot be reused for another document.
            xmlWriter.close();
        }
        catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
        }
        catch (NullPointerException ne) {
            // A NullPointerException raised while writing is rethrown wrapped in the same export
            // error as stream failures.
            throw new ACException(ne, ACMessages.PMML_EXPORT_ERROR);
        }
    }

    /**
     * Creates the transformation dictionary in PMML file.
     * @param xmlWriter
     * @throws XMLStreamException
     */
    private void createTransformationDictionary(XMLStreamWriter xmlWriter)
            throws XMLStreamException {
        xmlWriter.writeStartElement("TransformationDictionary");

        // Declares cdfnorm as a one-argument continuous function of x.
        xmlWriter.writeStartElement("DefineFunction");
        xmlWriter.writeAttribute("dataType", "double");
        xmlWriter.writeAttribute("name", "cdfnorm");
        xmlWriter.writeAttribute("optype", "continuous");

        xmlWriter.writeStartElement("ParameterField");
        xmlWriter.writeAttribute("dataType", "double");
        xmlWriter.writeAttribute("name", "x");
        xmlWriter.writeAttribute("optype", "continuous");
        xmlWriter.writeEndElement();

        // The body holds no arithmetic; the function is identified only by the extension element
        // naming cdfnorm.
        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", "dummyfunction");
        PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "transformationFunction", "cdfnorm");
        // Closes the Apply, then DefineFunction, then the dictionary.
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
    }

    /**
     * Returns true when the settings type is lognormal, or when it is AUTO and some built group
     * model is lognormal. In big-data mode the model must also be the selected one, matching the
     * segments buildMiningModel writes.
     */
    private boolean needExportTransDict() {
        if (settings.getDistributionType() == DistributionType.LOGNORMAL) {
            return true;
        }
        if (settings.getDistributionType() == DistributionType.AUTO) {
            Map<Integer, PDFReduceResult> results = outputStats.getGroupDistributions();
            if (results == null || results.isEmpty()) {
                Map<Integer, PDFGroupResult> ress = outputStats.getGroupBigDataResults();
                if (ress != null) {
                    for (Map.Entry<Integer, PDFGroupResult> res : ress.entrySet()) {
                        if (res.getValue().isModelBuilt() && res.getValue().isModelSelected()
                                && res.getValue().getDistribution() == DistributionType.LOGNORMAL) {
                            return true;
                        }
                    }
                }
            }
            else {
                for (Map.Entry<Integer, PDFReduceResult> res : results.entrySet()) {
                    if (res.getValue().isModelBuilt() && res.getValue().getDistribution() == DistributionType.LOGNORMAL) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Cumulative hazard is ln(S) * -1.0, so S = 0.368 gives about 1.0. It is written as the last
     * field of each Output, and the caller closes that Output.
     */
    private void buildCumHazardOutput()
            throws XMLStreamException {
        PMMLHelper.writeOutputFieldElement(xmlWriter, cumHazardName, "continuous", "double",
                "transformedValue", null, false);
        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", "*");
        xmlWriter.writeStartElement("Apply");
        xmlWriter.writeAttribute("function", "ln");
        PMMLHelper.writeFieldRefElement(xmlWriter, survName, null);
        xmlWriter.writeEndElement();
        PMMLHelper.writeConstantElement(xmlWriter, "double", "-1.0");
        xmlWriter.writeEndElement();
        // Closes the cumulative hazard OutputField.
        xmlWriter.writeEndElement();
    }
}
