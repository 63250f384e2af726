/*
 * Serializes a fitted generalized linear model's build settings, data model and results into one
 * StatXML document through a StAX XMLStreamWriter. export opens the root element and adds its
 * attributes, then writes BuildSettings, DataModel and a PMMLModel that holds PredictiveSummary,
 * ModelDiagnostics, TrainingSummary and StringMap, in that order. Every private build method
 * writes through the xmlWriter field that export assigns, so none of them can run before export.
 * Parameters are named by position as P0000000, P0000001 and so on, and the PrintableList
 * references with mapId 1 point at those names, which the closing StringMap resolves to
 * intercepts, covariates, factor levels, scale or ancillary labels. When the parameter count
 * reaches the large-P threshold, the gradient, Hessian, correlation, test, marginal-means, ROC,
 * diagnostic, outlier and model-building sections and the iteration history are left out.
 */
package com.qualara.ac.generalizedlinear.output;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.output.HistogramData;
import com.qualara.ac.acmath.output.HistogramData4Outliers;
import com.qualara.ac.acmath.output.PPPlotData;
import com.qualara.ac.acmath.output.ROCCurve;
import com.qualara.ac.acmath.output.ScatterPlotData;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acregres.ContrastType;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acregres.RegrParameterStats;
import com.qualara.ac.acregres.emmeans.EmmeansSpec;
import com.qualara.ac.acregres.modeltests.ModelEffectTest;
import com.qualara.ac.acregres.modeltests.ModelTestStats;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.acxml.variatedata.VariateData;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.ac.acxml.variatedata.XMLCoordinatesGroup;
import com.qualara.ac.generalizedlinear.base.GLEMessageService;
import com.qualara.ac.generalizedlinear.base.GLEModelType;
import com.qualara.ac.generalizedlinear.i18n.Messages;
import com.qualara.ac.generalizedlinear.innerscore.DiagnosticPlots;
import com.qualara.ac.generalizedlinear.innerscore.InfluentialOutlier;
import com.qualara.ac.generalizedlinear.model.IterationOutput;
import com.qualara.ac.generalizedlinear.model.OutputStats;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncComb;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkSelHistory;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkSelHistoryItem;
import com.qualara.ac.generalizedlinear.modelselection.variableselection.VarSelectAction;
import com.qualara.ac.generalizedlinear.modelselection.variableselection.VarSelectHistory;
import com.qualara.ac.generalizedlinear.modelselection.variableselection.VarSelectHistoryItem;
import com.qualara.ac.generalizedlinear.modelselection.variableselection.VarSelectStats;
import com.qualara.ac.generalizedlinear.postestimation.ClassificationTable;
import com.qualara.ac.generalizedlinear.settings.CritProbSelType;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.VariableSelectionMethod;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.datamodel.DataModel;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;
import com.qualara.xml.XmlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implements XMLExporter: the constructor captures the inputs and derives the large-P flag once,
 * and export then streams the whole document in a single pass. The writer is kept in a field
 * rather than passed along, so a second export call replaces the stored writer for every build
 * method.
 */
public class StatXMLExporter implements XMLExporter {

    private static final Logger LOGGER = LogManager.getLogger(StatXMLExporter.class);

    /**
     * Stores the five inputs by reference, so the removals done later in buildSettings act on the
     * caller's own parameter object. It also caches the parameter list and the parameter-stats
     * list, which most build methods index into by position when naming and labelling parameters.
     */
    public StatXMLExporter(MutableParameters parameters, DataModel dataModel, VarList varList,
            GLESettings gleSettings, OutputStats outputStats) {

        this.parameters = parameters;
        this.dataModel = dataModel;
        this.varList = varList;
        this.gleSettings = gleSettings;
        this.outputStats = outputStats;

        regrParamList = this.outputStats.getParameters();
        regParamStatsList = this.outputStats.getParamStats();
        int numParams = regParamStatsList.size();
        // An estimated negative-binomial k or an estimated dispersion phi counts as one more
        // parameter before the threshold test. For example, 49 stats plus an estimated phi gives
        // 50, which is large P when the threshold is 50 and not large P when it is 51.
        if (gleSettings.isEstNegbinK() || gleSettings.isEstPhi()) {
            numParams++;
        }
        // isLargeP gates the costly output: buildModelDiagnostics skips everything from the
        // gradient vector onward, buildTrainingSummary skips the iteration history, and
        // buildModelBuildingSummary also returns early on it.
        isLargeP = (numParams >= this.gleSettings.getADMMSettings().getLargePThreshold());
    }

    /**
     * Assigns the writer field first because every private build method writes through that field
     * rather than taking the writer as an argument. Any exception thrown while writing, checked or
     * not, is wrapped in an ACException carrying the StatXML export error message; whatever was
     * already streamed stays in the writer, since nothing is rolled back.
     */
    @Override
    public void export(XMLStreamWriter xmlWriter) {
        try {
            this.xmlWriter = xmlWriter;
            xmlWriter.writeStartDocument();
            // The header attributes must be written right after this start tag and before any
            // child element, because an XMLStreamWriter only accepts attributes while the most
            // recently opened start tag is still open; moving buildStatXMLHeader after
            // buildSettings would break that.
            xmlWriter.writeStartElement("StatXML");

            // write statXML header
            buildStatXMLHeader();

            // write statXML base elements
            buildSettings();
            buildDataModel();
            buildPMMLModel();

            xmlWriter.writeEndElement();
            xmlWriter.writeEndDocument();
        } catch (Exception e) {
            throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
        }
    }

    // ------------------------------------------------------------------------
    // -------------------write BuildSettings element--------------------------
    // ------------------------------------------------------------------------
    private void buildSettings() throws XMLStreamException {
        // Writes one parameter element per remaining build setting. The removals below run before
        // the loop so only settings that apply to the chosen distribution and options reach the
        // output, and because the parameter object is shared, they stay removed after export
        // returns.
        xmlWriter.writeStartElement("BuildSettings");

        // remove parameters that do not apply to the chosen distribution
        if (gleSettings.getDistributionType() != DistributionType.TWEEDIE) {
            // The Tweedie setting is kept only for the Tweedie distribution; the two
            // negative-binomial settings below are likewise kept only for that distribution.
            parameters.removeParameter("tweedieParam");
        }

        if (gleSettings.getDistributionType() != DistributionType.NEG_BINOMIAL) {
            parameters.removeParameter("negBinomAncFixedVal");
            parameters.removeParameter("negBinomAncParaEst");
        }

        // When the user chose a scale estimation type, the exported value is replaced by the fixed
        // string AUTO_BY_DISTRIBUTION_TYPE; the old entry is removed before the new string
        // parameter is set under the same name.
        if (gleSettings.getUsersetScaleParaEstType() != null) {
            parameters.removeParameter("scaleParaEst");
            parameters.setParameter(Parameter.makeStringParam("scaleParaEst", "AUTO_BY_DISTRIBUTION_TYPE"));
        }

        // These selection tuning settings and the system flag below are dropped from the export
        // whatever options are active.
        parameters.removeParameter("varSelectRule");
        parameters.removeParameter("lambdaWarmSelection");
        parameters.removeParameter("numOfLambdaSearchPoints");
        // remove the parameter OutOriginalDatamodel which is a system parameter
        // and should not be exported.
        parameters.removeParameter("outOriginalDatamodel");

        // Parameters are written in the iteration order of the collection, one element each
        // through StatXMLHelper.
        for (Parameter param : parameters) {
            // write the parameter element
            StatXMLHelper.writeParameterElement(param, xmlWriter);
        }
        xmlWriter.writeEndElement();
    }

    // ------------------------------------------------------------------------
    // --------------------write DataModel element-----------------------------
    // ------------------------------------------------------------------------
    private void buildDataModel() throws XMLStreamException {

        // The five data-model parts are written in a fixed order: field formats, field groups,
        // record counts, fields and data summaries. Each part is cast to FormatWriter before being
        // handed to XmlUtils for serialisation.
        xmlWriter.writeStartElement("DataModel");

        // write column specs
        XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getFieldFormats());

        // write column groups
        XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getFieldGroups());

        // write count element
        XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getRecordCounts());

        // write column settings
        XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getFields());

        // write column summary
        XmlUtils.writeIfNotNull(xmlWriter, (FormatWriter) dataModel.getDataSummaries());

        xmlWriter.writeEndElement();
    }

    // ------------------------------------------------------------------------
    // ----------------------StatXML header Element----------------------------
    // ------------------------------------------------------------------------
    private void buildStatXMLHeader() {
        // Adds the version, the default namespace, the xsi namespace prefix and the schema
        // location to the still-open StatXML start tag; every value passed here is a non-empty
        // constant, so all four attributes are written.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "version", "1.0");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xmlns", "http://www.ibm.com/software/analytics/spss/xml/extension");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xsi:schemaLocation", "http://www.ibm.com/software/analytics/spss/xml/extension http://www.ibm.com/software/analytics/spss/xml/extension/StatXML_7.0.xsd");
    }

    // ------------------------------------------------------------------------
    // -----------------------write PMMLModel element---------------------------
    // ------------------------------------------------------------------------
    private void buildPMMLModel() throws XMLStreamException {
        // write PMML root element
        xmlWriter.writeStartElement("PMMLModel");
        // modelID is fixed at 0 and modelType at generalizedLinear. The four children follow in a
        // fixed order, and StringMap comes last, after the sections whose PrintableList patterns
        // refer to the P-names it defines.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelID", "0");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelType", "generalizedLinear");

        // write PMML predictivesummary element
        buildPredictiveSummary();

        // write PMML model diagnostics element
        buildModelDiagnostics();

        // write trainingSummary element
        buildTrainingSummary();

        // write PMML stringMap element
        buildStringMap();

        xmlWriter.writeEndElement();
    }

    private void buildPredictiveSummary() throws XMLStreamException {
        // Writes the case totals as Doubles inside a single Counts child: the frequency-weighted
        // and unweighted totals of cases used, then the weighted and unweighted totals of cases
        // dropped.
        xmlWriter.writeStartElement("PredictiveSummary");
        xmlWriter.writeStartElement("Counts");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                "totalFreq",
                Double.valueOf(outputStats.getTotalFreqWeight()));
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                "totalCount",
                Double.valueOf(outputStats.getTotalCaseCount()));
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                "droppedFreq",
                Double.valueOf(outputStats.getDroppedFreqWeight()));
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                "droppedCount",
                Double.valueOf(outputStats.getDroppedCaseCount()));
        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement(); //End PredictiveSummary Tag.
    }

    // ------------------------------------------------------------------------
    // ---------------------write ModelDiagnostics element---------------------
    // ------------------------------------------------------------------------
    private void buildModelDiagnostics() throws XMLStreamException {
        // Writes the fit statistics for the target, then optional accuracy, threshold and
        // selection statistics, then diagnostic plot data, and, unless the model is large P, every
        // matrix, test and chart section in a fixed order; all of them are children of this single
        // ModelDiagnostics element.
        xmlWriter.writeStartElement("ModelDiagnostics");

        XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                "targetField", varList.getTarget().getName());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                "dataUsage", "training");

        // write deviance statistics
        StatXMLHelper.writeStatisticElement(xmlWriter,
                "deviance", outputStats.getDeviance());

        StatXMLHelper.writeStatisticElement(xmlWriter,
                "scaledDeviance", outputStats.getScaleDeviance());

        StatXMLHelper.writeStatisticElement(xmlWriter,
                "devianceDivByFreedom", outputStats.getDevianceByDivFreedom());

        // write pearson chi square statistics
        StatXMLHelper.writeStatisticElement(xmlWriter,
                "pearsonChiSquare", outputStats.getPearson());

        StatXMLHelper.writeStatisticElement(xmlWriter,
                "scaledPearsonChiSquare", outputStats.getScalePearson());

        StatXMLHelper.writeStatisticElement(xmlWriter,
                "pearsonDivByFreedom", outputStats.getPearsonByDivFreedom());

        // write freedom
        StatXMLHelper.writeStatisticElement(xmlWriter,
                "freedom", outputStats.getFreedomDP());

        // write statistics
        StatXMLHelper.writeStatisticElement(xmlWriter,
                "LogLikelihood", outputStats.getLogLikehood());

        StatXMLHelper.writeStatisticElement(xmlWriter,
                "AdjustedLogLikelihood", outputStats.getAdjLogLikelihood());

        StatXMLHelper.writeStatisticElement(xmlWriter,
                "AIC", outputStats.getAICValue());

        StatXMLHelper.writeStatisticElement(xmlWriter,
                "AICC", outputStats.getAICCValue());

        StatXMLHelper.writeStatisticElement(xmlWriter,
                "BIC", outputStats.getBICValue());

        StatXMLHelper.writeStatisticElement(xmlWriter,
                "CAIC", outputStats.getCAICValue());

        // R-square and adjusted R-square are written only for the penalized linear fit, and each
        // one only when its value is not the missing-value marker, so either may appear without
        // the other.
        if (gleSettings.isLEWithPenalty()) {
            // write R-square
            if (!MissingValue.isMissing(outputStats.getRSquare())) {
                StatXMLHelper.writeStatisticElement(xmlWriter,
                        "RSquare", outputStats.getRSquare());
            }
            // write adjusted R-square
            if (!MissingValue.isMissing(outputStats.getAdjRSquare())) {
                StatXMLHelper.writeStatisticElement(xmlWriter,
                        "adjustedRSquare", outputStats.getAdjRSquare());
            }
        }
        //write Classification Accuracy
        DistributionType distType = gleSettings.getDistributionType();
        // Classification accuracy is the classification table's total percentage correct, written
        // only for binomial, nominal or ordinal targets and only when a table was produced.
        if (((distType == DistributionType.BINOMIAL)
                || (distType == DistributionType.NOMINAL)
                || (distType == DistributionType.ORDINAL))
                && (outputStats.getClassificationTable() != null)) {
            StatXMLHelper.writeStatisticElement(xmlWriter,
                    "classificationAccuracy", outputStats.getClassificationTable().getTotalCorrectPerct());
        }

        //Write CriticalProbability, only for Binomial distribution now
        if ((distType == DistributionType.BINOMIAL)
                && gleSettings.isSingleDependentForBinomial()) {
            // The critical probability is written for every binomial fit with a single dependent.
            // The selection criterion then decides the extras: GMEAN adds the G-mean and FMEASURE
            // the F-measure, each followed by sensitivity and specificity, while any other
            // criterion adds nothing beyond the critical probability.
            StatXMLHelper.writeStatisticElement(xmlWriter,
                    "criticalProbability", outputStats.getCriticalProb());

            if (gleSettings.getCritProbSelType().equals(CritProbSelType.GMEAN)) {
                StatXMLHelper.writeStatisticElement(xmlWriter,
                        "GMeanValue", outputStats.getgMean());
                StatXMLHelper.writeStatisticElement(xmlWriter,
                        "sensitivity", outputStats.getSensitivity());
                StatXMLHelper.writeStatisticElement(xmlWriter,
                        "specificity", outputStats.getSpecificity());
            } else if (gleSettings.getCritProbSelType().equals(CritProbSelType.FMEASURE)) {
                StatXMLHelper.writeStatisticElement(xmlWriter,
                        "FMeasureValue", outputStats.getfMeasure());
                StatXMLHelper.writeStatisticElement(xmlWriter,
                        "sensitivity", outputStats.getSensitivity());
                StatXMLHelper.writeStatisticElement(xmlWriter,
                        "specificity", outputStats.getSpecificity());
            }
        }

        //Write ASECoef for parameter selection
        if (gleSettings.getVarSelectSettings().isUseVariableSelection()
                && (!gleSettings.getADMMSettings().getVariableSelectionMethod().equals(VariableSelectionMethod.FORWARD_STEPWISE))
                && (!gleSettings.getADMMSettings().getUserSpecPenaltyParams())) {
            // The lambda-selection ASE is written only when variable selection is on, the method
            // is not forward stepwise and the penalty parameters were not given by the user; an
            // infinite value is skipped, so the statistic may be absent even then.
            double ase = outputStats.getAseForLambdaSelection();
            if (!Double.isInfinite(ase)) {
                StatXMLHelper.writeStatisticElement(xmlWriter,
                        "ASEForLambdaSelection", ase);
            }
        }
        //Write ASECoef for model selection
        if (outputStats.isSelectDistOrLinFun()) {
            // The model-selection ASE is written when a distribution or link function selection
            // ran, again skipping an infinite value.
            double ase = outputStats.getAseForDistLinkFunSelection();
            if (!Double.isInfinite(ase)) {
                StatXMLHelper.writeStatisticElement(xmlWriter,
                        "ASEForModelSelection", ase);
            }
        }

        // Histograms and scatter data are written for the penalized linear fit when diagnostic
        // plots were requested; this sits outside the isLargeP block, so large-P models still get
        // them.
        if (gleSettings.isLEWithPenalty() && gleSettings.isConductDiagPlot()) {
            exportUnivariateDataForResidualHistogram(xmlWriter);
            exportUnivariateDataForTargetHistogram(xmlWriter); // the statistic of target in this.varList
            exportBivariateDataForObservedByPredicted(xmlWriter);
            exportBivariateDataForResidualByPredicted(xmlWriter);
            exportBivariateDataForResidualPPPlot(xmlWriter);
        }

        if (!isLargeP) {
            buildGradientVector();

            buildHessianMatrix();

            buildCorrelationMatrix();

            // omnibus test only when there are model effects
            if (gleSettings.getModelEffects().size() > 0) {
                // The omnibus test is written only when the settings list at least one model
                // effect.
                buildOmnibusTest();
            }

            buildLagrangeTest();

            buildTypeITest();

            buildTypeIIITest();

            //general estimable function
            buildGeneralEstimateFunc();
            //build emmeans data group for all factors specified through user interface
            buildAllEMMeans();

            //build ROC.
            if (gleSettings.isConductRocCurve()) {
                buildROCCurve();
            }

            buildDiagnosticPlots();

            buildInfluentialOutlier();

            buildModelBuildingSummary();
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Writes the residual histogram as univariate data with no field name, labelling its first
     * coordinate with feature statistic and statistic residual. A null histogram, or one whose
     * absolute total weight is below 1e-12, produces nothing: a total weight of 0 or 5e-13 is
     * skipped, while 0.5 is written.
     */
    protected void exportUnivariateDataForResidualHistogram(XMLStreamWriter xmlWriter) throws XMLStreamException {

        HistogramData4Outliers residualHD = outputStats.getHistogramOfResidual();

        // skip a histogram without weight
        if (residualHD != null && Math.abs(residualHD.getTotalWeight()) >= 1e-12) {
            String strDescr = "ResidualHistogram";
            String varName = "";
            String statistic = "residual";
            String feature = "statistic";
            exportUnivariteData(xmlWriter, residualHD, strDescr, varName, statistic, feature);
        }

    }

    /**
     * Writes the target histogram under the target's field name; statistic and feature are empty
     * strings, so exportUnivariteData leaves the first coordinate's own labels unchanged.
     */
    protected void exportUnivariateDataForTargetHistogram(XMLStreamWriter xmlWriter) throws XMLStreamException {

        HistogramData targetHD = outputStats.getHistogramOfTarget();
        if (targetHD != null) {
            String strDescr = "TargetHistogram";
            String varName = varList.getTarget().getName();
            String statistic = "";
            String feature = "";
            exportUnivariteData(xmlWriter, targetHD, strDescr, varName, statistic, feature);
        }

    }

    /**
     * Writes the observed-by-predicted scatter data for the target: the first coordinate is
     * labelled with feature observed and an empty statistic, the second with feature statistic and
     * statistic predicted. Nothing is written when no scatter data exists.
     */
    protected void exportBivariateDataForObservedByPredicted(XMLStreamWriter xmlWriter) throws XMLStreamException {

        ScatterPlotData observedData = outputStats.getPredictedByObserved();
        if (observedData != null) {
            VariateData variateData = observedData.getVariateData(
                    varList.getTarget().getName(), "observed", "",
                    varList.getTarget().getName(), "statistic", "predicted");
            variateData.setStrDescr("observedByPredicted");
            variateData.writeBivariateDataElem(xmlWriter);
        }

    }

    /**
     * Same pattern for residuals: both coordinates use the target field and feature statistic,
     * with statistics residual and predicted, and the description is set just before the element
     * is written.
     */
    protected void exportBivariateDataForResidualByPredicted(XMLStreamWriter xmlWriter) throws XMLStreamException {

        ScatterPlotData residualData = outputStats.getResidByPredicted();
        if (residualData != null) {
            VariateData variateData = residualData.getVariateData(
                    varList.getTarget().getName(), "statistic", "residual",
                    varList.getTarget().getName(), "statistic", "predicted");
            variateData.setStrDescr("ResidualByPredicted");
            variateData.writeBivariateDataElem(xmlWriter);
        }

    }

    /**
     * Shared univariate writer: builds variate data for varName, sets its description, overrides
     * only the first coordinate's statistic and feature when those arguments are non-empty, then
     * writes the element. A null variate from the histogram writes nothing; an empty coordinate
     * list with a non-empty statistic would fail at get(0).
     */
    protected void exportUnivariteData(XMLStreamWriter xmlWriter, HistogramData histogramData, String strDescr,
            String varName, String statistic, String feature) throws XMLStreamException {

        VariateData variate = histogramData.generateVariateData(varName);
        if (variate != null) {
            variate.setStrDescr(strDescr);
            if (!statistic.isEmpty()) {
                variate.getCoordinates().get(0).setStatistic(statistic);
            }
            if (!feature.isEmpty()) {
                variate.getCoordinates().get(0).setFeature(feature);
            }
            variate.writeUnivariateDataElem(xmlWriter);
        }
    }

    /**
     * Writes two bivariate elements from the same P-P plot data: first with cutPoints and
     * idfNormals coordinates, then with cumulative proportions and cumulative normals, each under
     * its own description. Both are skipped together when the plot data is null.
     */
    protected void exportBivariateDataForResidualPPPlot(XMLStreamWriter xmlWriter) throws XMLStreamException {

        PPPlotData residualData = outputStats.getPPPlotOfResidual();
        if (residualData != null) {
            String description = "PPPlotOfResiduals";
            String cutPoints = "cutPoints";
            String idfNormals = "idfNormals";
            VariateData variateData = residualData.getVariateData(description, cutPoints, idfNormals);
            variateData.writeBivariateDataElem(xmlWriter);

            description = "P-PPlotOfResiduals";
            cutPoints = "cumProps";
            idfNormals = "cumNormals";
            VariateData variateDataCorrect = residualData.getVariateData(description, cutPoints, idfNormals);
            variateDataCorrect.writeBivariateDataElem(xmlWriter);
        }

    }

    // ------------------------------------------------------------------------
    // -------------------------write Training Summary--------------------------
    // ------------------------------------------------------------------------
    private void buildTrainingSummary() throws XMLStreamException {
        // TrainingSummary holds the exportable warnings first, then the iteration history for fits
        // that are not large P, then the parameter estimates.
        xmlWriter.writeStartElement("TrainingSummary");

        exportMessage(xmlWriter);

        if (!isLargeP) {
            buildIterationHistory();
        }

        buildParameterEstimates();

        xmlWriter.writeEndElement();
    }

    // ------------------------------------------------------------------------
    // ---------------------write parameterEstimates element-------------------
    // ------------------------------------------------------------------------
    private void buildParameterEstimates() throws XMLStreamException {
        //if nominal logit, there are more than one parameter estimates tables.
        //Write null model case, if no parameter estimates and no others..
        if ((regParamStatsList == null)
                || (regrParamList == null)
                || (regParamStatsList.isEmpty())
                || (regrParamList.isEmpty())) {
            // The method returns only when the parameter lists are absent or empty and there is
            // neither a scale nor an ancillary statistic; otherwise it continues even with no
            // coefficients, so the scale and ancillary entries still get written.
            if ((outputStats.getScaleParamStats() == null)
                    && (outputStats.getAncParamStats() == null)) {
                return;
            }
        }

        // For non-nominal fits every stat gets its own P-name, counting up from P0000000.
        int paramSizes = regParamStatsList.size();

        if (gleSettings.getDistributionType() == DistributionType.NOMINAL) {
            // A nominal target with K categories has K-1 logits, and the stats list holds one
            // block of paramSizes coefficients per logit, so the block for logit c starts at c *
            // paramSizes. For example, K = 3 and 8 stats give 2 blocks of 4, and coefficient 2 of
            // logit 1 sits at index 6.
            int numOfTargetCates = this.varList.getNumOfTargetCategories() - 1;
            paramSizes = regParamStatsList.size() / (varList.getNumOfTargetCategories() - 1);
            for (int targetCateInd = 0; targetCateInd < numOfTargetCates; targetCateInd++) {
                // Each logit gets its own ParameterEstimates element whose SegmentInfo names the
                // target field and gives the logit index as fieldValue.
                xmlWriter.writeStartElement("ParameterEstimates");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "parameterType", paramTypeName);
                //Write segment info for different target categories.
                xmlWriter.writeStartElement("SegmentInfo");
                xmlWriter.writeStartElement("FieldInfo");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "fieldName", varList.getTarget().getName());
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "fieldValue", targetCateInd);
                xmlWriter.writeEndElement();
                xmlWriter.writeEndElement();
                //Write parameter info one by one.

                for (int ind = 0; ind < paramSizes; ind++) {
                    // P-names restart at P0000000 in every block, so the same names, and hence the
                    // same StringMap entries, label the matching coefficient of every logit.
                    RegrParameterStats regParamStats = regParamStatsList.get(ind + targetCateInd * paramSizes);

                    // write parameterStats element
                    xmlWriter.writeStartElement("ParameterStats");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                            "paramName",
                            getParamName(ind));
                    // A redundant coefficient is exported with estimate 0 whatever the stats hold;
                    // attributes whose value is missing are left out by
                    // writeAttributeIfNotMissing.
                    XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                            "estimate",
                            regParamStats.getRedundantFlag() ? 0.0d
                            : regParamStats.getParameterEstimate());
                    XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                            "stdError",
                            regParamStats.getStandardError());
                    XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                            "chiSquare",
                            regParamStats.getChiSqurareStat());
                    XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                            "df",
                            regParamStats.getDegreeFreedom());
                    XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                            "sig",
                            regParamStats.getSignificance());
                    XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                            "confIntervalLower",
                            regParamStats.getConfIntervalLower());
                    XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                            "confIntervalUpper",
                            regParamStats.getConfIntervalUpper());
                    // isRedundant lets the forced estimate of 0 above be told apart from a
                    // genuinely estimated one.
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                            "isRedundant",
                            regParamStats.getRedundantFlag());

                    // Exponentiated estimates and limits are added only when that output is
                    // requested; a redundant coefficient gets expEstimate 1, which is exp(0) and
                    // matches its forced estimate of 0.
                    if (gleSettings.isExpParamTag()) {
                        XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                                "expEstimate",
                                regParamStats.getRedundantFlag() ? 1.0d
                                : regParamStats.getExpEstimation());
                        XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                                "expCILower",
                                regParamStats.getExpConfIntervalLower());
                        XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                                "expCIUpper",
                                regParamStats.getExpConfIntervalUpper());
                    }

                    // PrintableList pairs the P-name with mapId 1, which the StringMap written at
                    // the end of PMMLModel resolves into a readable parameter description.
                    xmlWriter.writeStartElement("PrintableList");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "pattern",
                            getParamName(ind));
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "mapId", "1");
                    xmlWriter.writeEndElement();

                    xmlWriter.writeEndElement();
                }

                xmlWriter.writeEndElement();
            }

            // scale
            RegrParameterStats scale = outputStats.getScaleParamStats();

            // In the nominal case the scale parameter gets a separate ParameterEstimates element
            // after the per-logit ones, named with paramSizes, the first name past one block. With
            // blocks of 4 it is P0000004, the same name buildStringMap labels (Scale).
            if (scale != null) {
                xmlWriter.writeStartElement("ParameterEstimates");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "parameterType", paramTypeName);

                // write parameterStats element
                xmlWriter.writeStartElement("ParameterStats");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                        "paramName",
                        getParamName(paramSizes));
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "estimate",
                        scale.getParameterEstimate());
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "stdError",
                        scale.getStandardError());
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "confIntervalLower",
                        scale.getConfIntervalLower());
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "confIntervalUpper",
                        scale.getConfIntervalUpper());

                xmlWriter.writeStartElement("PrintableList");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "pattern",
                        getParamName(paramSizes));
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "mapId", "1");
                xmlWriter.writeEndElement();

                xmlWriter.writeEndElement();
                xmlWriter.writeEndElement();
            }

        } else {
            // write parameterEstimates element
            xmlWriter.writeStartElement("ParameterEstimates");
            // Non-nominal fits put every coefficient, then the scale and ancillary entries, inside
            // one ParameterEstimates element.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "parameterType", paramTypeName);

            RegrParameterStats regParamStats = null;
            for (int ind = 0; ind < paramSizes; ind++) {
                regParamStats = regParamStatsList.get(ind);

                // write parameterStats element
                xmlWriter.writeStartElement("ParameterStats");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                        "paramName",
                        getParamName(ind));
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "estimate",
                        regParamStats.getRedundantFlag() ? 0.0d
                        : regParamStats.getParameterEstimate());
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "stdError",
                        regParamStats.getStandardError());
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "chiSquare",
                        regParamStats.getChiSqurareStat());
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "df",
                        regParamStats.getDegreeFreedom());
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "sig",
                        regParamStats.getSignificance());
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "confIntervalLower",
                        regParamStats.getConfIntervalLower());
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "confIntervalUpper",
                        regParamStats.getConfIntervalUpper());
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                        "isRedundant",
                        regParamStats.getRedundantFlag());

                if (gleSettings.isExpParamTag()) {
                    XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                            "expEstimate",
                            regParamStats.getRedundantFlag() ? 1.0d
                            : regParamStats.getExpEstimation());
                    XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                            "expCILower",
                            regParamStats.getExpConfIntervalLower());
                    XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                            "expCIUpper",
                            regParamStats.getExpConfIntervalUpper());
                }

                xmlWriter.writeStartElement("PrintableList");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "pattern",
                        getParamName(ind));
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "mapId", "1");
                xmlWriter.writeEndElement();

                xmlWriter.writeEndElement();
            }

            // scale
            RegrParameterStats scale = outputStats.getScaleParamStats();

            // Scale takes the first name after the coefficients; with 6 coefficients it is
            // P0000006, the name buildStringMap labels (Scale).
            if (scale != null) {
                // write parameterStats element
                xmlWriter.writeStartElement("ParameterStats");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                        "paramName",
                        getParamName(paramSizes));
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "estimate",
                        scale.getParameterEstimate());
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "stdError",
                        scale.getStandardError());
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "confIntervalLower",
                        scale.getConfIntervalLower());
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "confIntervalUpper",
                        scale.getConfIntervalUpper());

                xmlWriter.writeStartElement("PrintableList");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "pattern",
                        getParamName(paramSizes));
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "mapId", "1");
                xmlWriter.writeEndElement();

                xmlWriter.writeEndElement();
            }

            // The ancillary entry is named with paramSizes + 1 whether or not a scale entry
            // exists; with 6 coefficients it is P0000007, which buildStringMap labels (Negative
            // binomial).
            RegrParameterStats ancilliary = outputStats.getAncParamStats();

            if (ancilliary != null) {
                // write parameterStats element
                xmlWriter.writeStartElement("ParameterStats");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                        "paramName",
                        getParamName(paramSizes + 1));
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "estimate",
                        ancilliary.getParameterEstimate());
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "stdError",
                        ancilliary.getStandardError());
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "confIntervalLower",
                        ancilliary.getConfIntervalLower());
                XMLHelper.writeAttributeIfNotMissing(xmlWriter,
                        "confIntervalUpper",
                        ancilliary.getConfIntervalUpper());

                xmlWriter.writeEndElement();
            }

            xmlWriter.writeEndElement();
        }
    }

    // ------------------------------------------------------------------------
    // -------------------------write StringMap element------------------------
    // ------------------------------------------------------------------------
    private void buildStringMap() throws XMLStreamException {
        // Defines the label of every P-name referenced elsewhere through mapId 1. Each MapEntry's
        // name is a P-name, and its Label holds either a RegressionParameter description built
        // from the model effects or a fixed text.
        xmlWriter.writeStartElement("StringMap");

        xmlWriter.writeAttribute("mapId", "1");

        // paramSize is the number of P-names to describe: every stat for ordinal and other fits,
        // one logit block for nominal fits, matching how buildParameterEstimates assigns names.
        int paramSize = regParamStatsList.size();
        if (gleSettings.getDistributionType() == DistributionType.NOMINAL) {
            paramSize = regParamStatsList.size() / (varList.getNumOfTargetCategories() - 1);
        }

        // For ordinal targets with K categories the first K-1 names are threshold intercepts and
        // the rest are model coefficients. With K = 4, P0000000 to P0000002 are thresholds and
        // P0000003 maps to regrParamList entry 0.
        if (gleSettings.getDistributionType() == DistributionType.ORDINAL) {
            int numOfTargetCates = this.varList.getNumOfTargetCategories() - 1;
            String factorField = varList.getTarget().getName();
            for (int i = 0; i < paramSize; i++) {
                if (i < numOfTargetCates) {
                    xmlWriter.writeStartElement("MapEntry");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                            "name", getParamName(i));

                    xmlWriter.writeStartElement("Label");
                    xmlWriter.writeStartElement("RegressionParameter");
                    // Each threshold is written as an intercept tagged with a Factor on the target
                    // field whose value is the threshold index i and whose nest flag is false.
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                            "isIntercept", "true");

                    xmlWriter.writeStartElement("Factor");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                            "field", factorField);
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                            "value", i);
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                            "nest", false);

                    xmlWriter.writeEndElement();
                    xmlWriter.writeEndElement();
                    xmlWriter.writeEndElement();

                    xmlWriter.writeEndElement();
                } else {
                    // Fresh lists are created for every entry because getCovFactors appends to
                    // them; reusing them would carry one parameter's fields into the next entry.
                    ArrayList<String> covFields = new ArrayList<String>(0);
                    ArrayList<Integer> covPowers = new ArrayList<Integer>(0);
                    ArrayList<String> factorFields = new ArrayList<String>(0);
                    ArrayList<String> factorVals = new ArrayList<String>(0);
                    ArrayList<Boolean> factorNestInds = new ArrayList<Boolean>(0);

                    // regrParamList is indexed without the thresholds, so the position is shifted
                    // back by K-1.
                    getCovFactors(regrParamList.get(i - numOfTargetCates), gleSettings.getModelEffects(), this.varList,
                            covFields, covPowers, factorFields, factorVals, factorNestInds);

                    // write MapEntry element
                    xmlWriter.writeStartElement("MapEntry");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", getParamName(i));

                    xmlWriter.writeStartElement("Label");

                    // write RegressionParameter element
                    writeRegressionParameterElement(xmlWriter, regrParamList.get(i - numOfTargetCates), covFields, covPowers,
                            factorFields, factorVals, factorNestInds);

                    xmlWriter.writeEndElement();
                    xmlWriter.writeEndElement();
                }
            }
        } else {
            // For every other distribution the i-th P-name maps directly to regrParamList entry i;
            // for nominal fits only the first block is described, since every block reuses those
            // names.
            for (int i = 0; i < paramSize; i++) {
                ArrayList<String> covFields = new ArrayList<String>(0);
                ArrayList<Integer> covPowers = new ArrayList<Integer>(0);
                ArrayList<String> factorFields = new ArrayList<String>(0);
                ArrayList<String> factorVals = new ArrayList<String>(0);
                ArrayList<Boolean> factorNestInds = new ArrayList<Boolean>(0);

                getCovFactors(regrParamList.get(i), gleSettings.getModelEffects(), this.varList,
                        covFields, covPowers, factorFields, factorVals, factorNestInds);

                // write MapEntry element
                xmlWriter.writeStartElement("MapEntry");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", getParamName(i));

                xmlWriter.writeStartElement("Label");

                // write RegressionParameter element
                writeRegressionParameterElement(xmlWriter, regrParamList.get(i), covFields, covPowers,
                        factorFields, factorVals, factorNestInds);

                xmlWriter.writeEndElement();
                xmlWriter.writeEndElement();
            }
        }

        // Scale and ancillary entries get plain text labels under the same names
        // buildParameterEstimates gave them, paramSize and paramSize + 1.
        if (outputStats.getScaleParamStats() != null) {
            // write MapEntry element
            xmlWriter.writeStartElement("MapEntry");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", getParamName(paramSize));
            xmlWriter.writeStartElement("Label");
            //this variant means Scale Parameter.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label", "(Scale)");
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
        }
        if (outputStats.getAncParamStats() != null) {
            // write MapEntry element
            xmlWriter.writeStartElement("MapEntry");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", getParamName(paramSize + 1));
            xmlWriter.writeStartElement("Label");
            //this variant means Negative binomial distribution.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label", "(Negative binomial)");
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
        }

        xmlWriter.writeEndElement();
    }

    // ------------------------------------------------------------------------
    // ----------------write RegressionParameter element-----------------------
    // ------------------------------------------------------------------------
    private String writeRegressionParameterElement(XMLStreamWriter xmlWriter,
            RegrParameter regrParam,
            ArrayList<String> covFields,
            ArrayList<Integer> covPowers,
            ArrayList<String> factorFields,
            ArrayList<String> factorVals,
            ArrayList<Boolean> factorNestInds) {
        String paramLabel = null;
        try {
            // write RegressionParameter element
            xmlWriter.writeStartElement("RegressionParameter");
            // An intercept is written as a single attribute; any covariates or factors collected
            // for it are not written.
            if (regrParam.isIntercept()) {
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "isIntercept", "true");
            } else {
                // Otherwise the parallel lists are read by position: covariate i is covFields[i]
                // with power covPowers[i], and factor i is factorFields[i] at level factorVals[i]
                // with nest flag factorNestInds[i]; all covariates come before all factors.
                int nCovParam = covFields.size();
                if (nCovParam > 0) {
                    for (int i = 0; i < nCovParam; i++) {
                        // write Covariate element
                        xmlWriter.writeStartElement("Covariate");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", covFields.get(i));
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "power", covPowers.get(i));
                        xmlWriter.writeEndElement();
                    }
                }

                int nFactorParam = factorFields.size();
                if (nFactorParam > 0) {
                    for (int i = 0; i < nFactorParam; i++) {
                        // write Factor element
                        xmlWriter.writeStartElement("Factor");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", factorFields.get(i));
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", factorVals.get(i));
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nest", factorNestInds.get(i));
                        xmlWriter.writeEndElement();
                    }
                }

            }
            xmlWriter.writeEndElement();
        } catch (XMLStreamException e) {
            // The method does not declare XMLStreamException, so a write failure is rethrown as an
            // ACException with the export error message.
            throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
        }
        return paramLabel;
    }

    // ------------------------------------------------------------------------
    // ---------------------write correlationmatrix element--------------------
    // ------------------------------------------------------------------------
    private void buildCorrelationMatrix() throws XMLStreamException {
        // write correlationmatrix element
        if (gleSettings.getCorrelationMatrixTag()) {
            int nRows = 0;
            // Written only when correlation output is requested. The matrix is square, so one list
            // of P-names labels both rows and columns, and a matrix with zero rows writes nothing.
            DenseSymMatrix corMatrix = outputStats.getCorMarix();

            nRows = corMatrix.getNRows();
            if (nRows > 0) {
                List<String> labelPatterns = new ArrayList<String>(0);

                for (int i = 0; i < nRows; i++) {
                    labelPatterns.add(getParamName(i));
                }

                xmlWriter.writeStartElement("Matrix");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "kind", "symmetric");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbRows", nRows);
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbCols", nRows);
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "rowMajor", "true");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "correlation");

                // write array element
                XMLHelper.writeArrayElement(xmlWriter, corMatrix.getMatrix());

                // write MatrixLabels element
                xmlWriter.writeStartElement("MatrixLabels");
                writeMatrixLabels(xmlWriter, "both", labelPatterns, "1");
                xmlWriter.writeEndElement();

                xmlWriter.writeEndElement();
            }
        }
    }

    // ------------------------------------------------------------------------
    // --------------------write LagrangeTest element-------------------------
    // ------------------------------------------------------------------------
    private void buildLagrangeTest() throws XMLStreamException {
        // Nothing is written when no Lagrange multiplier test was computed.
        if (outputStats.getLagrangeTest() == null) {
            return;
        }
        xmlWriter.writeStartElement("ModelTestStats");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "LagrangeMultiplier");
        // For isNegBin0 settings the test reports three p-values, for under-dispersion,
        // over-dispersion and the non-directional case, plus the z statistic; otherwise a single
        // chi-square test with 1 degree of freedom is written.
        if (gleSettings.isNegBin0()) {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "testID", "Ancillary");

            writeStatistic(xmlWriter, "underDeispersion",
                    outputStats.getLagrangeTest().getPValueForHypKLessZero());

            writeStatistic(xmlWriter, "overDeispersion",
                    outputStats.getLagrangeTest().getPValueForHypKGreaterZero());

            writeStatistic(xmlWriter, "non-directional",
                    outputStats.getLagrangeTest().getPValueForHypKNotEqualZeor());

            xmlWriter.writeStartElement("ZTest");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "zStatistic",
                    outputStats.getLagrangeTest().getZ());
            xmlWriter.writeEndElement();
        } else {
            // testID names what the test targets: Ancillary for the negative binomial
            // distribution, FixedScale for every other distribution.
            if (gleSettings.getDistributionType() == DistributionType.NEG_BINOMIAL) {
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "testID", "Ancillary");
            } else {
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "testID", "FixedScale");
            }

            xmlWriter.writeStartElement("ChiTest");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                    "chiSquare",
                    outputStats.getLagrangeTest().getChiSQuareValue());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                    "sig",
                    outputStats.getLagrangeTest().getPValue());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                    "df",
                    1);
            xmlWriter.writeEndElement();
        }
        xmlWriter.writeEndElement();
    }

    // ------------------------------------------------------------------------
    // ------------------------write OmnibusTest element------------------------
    // ------------------------------------------------------------------------
    private void buildOmnibusTest() throws XMLStreamException {
        // Writes the omnibus chi-square, its p-value and its degrees of freedom, the latter taken
        // from getPx and converted to Double, as one ModelTestStats element.
        xmlWriter.writeStartElement("ModelTestStats");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "OmnibusTest");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "testID", "Omnibus");

        xmlWriter.writeStartElement("ChiTest");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                "chiSquare",
                outputStats.getOmnibusTest().getOmnibusStats());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                "sig",
                outputStats.getOmnibusTest().getPValue());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                "df",
                Double.valueOf(outputStats.getOmnibusTest().getPx()));
        xmlWriter.writeEndElement();
        xmlWriter.writeEndElement();
    }

    // ------------------------------------------------------------------------
    // -------------------------write TypeITest element-------------------------
    // ------------------------------------------------------------------------
    private void buildTypeITest() throws XMLStreamException {

        ModelTestStats typeITestRes = outputStats.getTypeITestResult();

        if (typeITestRes != null) {
            int statIndex = 0;
            int index = 0;

            // If ordinal start from 1.
            if (gleSettings.getDistributionType() == DistributionType.ORDINAL) {
                // Ordinal fits skip test 0, so the loop starts at index 1 while testID still
                // carries the original test index.
                index = 1;
            }

            for (; index < typeITestRes.getNumberOfTests(); index++) {

                xmlWriter.writeStartElement("DataGroup");

                if (gleSettings.getLMatrixTag()) {
                    // With an intercept or an ordinal target, the matrix label is index - 1, so
                    // test 3 is labelled 2.
                    if ((gleSettings.getDistributionType() == DistributionType.ORDINAL)
                            || gleSettings.isIntercept()) {
                        statIndex = index - 1;
                    }

                    // The L matrix is passed to buildLMatrixForModelEffectTest, which calls
                    // transpose on it when its size matches the expected parameter count.
                    DenseRectMatrix lMatrix = typeITestRes.getLMatrix(index);
                    buildLMatrixForModelEffectTest(statIndex, lMatrix,
                            typeITestRes.getRowIndices(index));
                }

                xmlWriter.writeStartElement("ModelTestStats");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "ModelEffectsTest");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "testID", index);
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "testType", "I");

                xmlWriter.writeStartElement("ChiTest");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                        "chiSquare",
                        typeITestRes.getTestStats(index).getWald());
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                        "sig",
                        typeITestRes.getTestStats(index).getSig());
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                        "df",
                        typeITestRes.getTestStats(index).getDF());
                xmlWriter.writeEndElement();
                xmlWriter.writeEndElement();

                xmlWriter.writeEndElement();
            }
        }
    }

    // ------------------------------------------------------------------------
    // -------------------------write TypeIIITest element------------------------
    // ------------------------------------------------------------------------
    private void buildTypeIIITest() throws XMLStreamException {

        // Mirrors buildTypeITest with testType III; fetching the L matrix before computing the
        // label index does not change the output.
        ModelTestStats typeIIITestRes = outputStats.getTypeIIITestResult();

        if (typeIIITestRes != null) {
            int statIndex = 0;
            int index = 0;

            // If ordinal start from 1.
            if (gleSettings.getDistributionType() == DistributionType.ORDINAL) {
                index = 1;
            }

            for (; index < typeIIITestRes.getNumberOfTests(); index++) {

                xmlWriter.writeStartElement("DataGroup");

                if (gleSettings.getLMatrixTag()) {
                    DenseRectMatrix lMatrix = typeIIITestRes.getLMatrix(index);
                    if ((gleSettings.getDistributionType() == DistributionType.ORDINAL)
                            || gleSettings.isIntercept()) {
                        statIndex = index - 1;
                    }
                    buildLMatrixForModelEffectTest(statIndex, lMatrix,
                            typeIIITestRes.getRowIndices(index));
                }

                xmlWriter.writeStartElement("ModelTestStats");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "ModelEffectsTest");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "testID", index);
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "testType", "III");
                xmlWriter.writeStartElement("ChiTest");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                        "chiSquare",
                        typeIIITestRes.getTestStats(index).getWald());
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                        "sig",
                        typeIIITestRes.getTestStats(index).getSig());
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                        "df",
                        typeIIITestRes.getTestStats(index).getDF());
                xmlWriter.writeEndElement();
                xmlWriter.writeEndElement();

                xmlWriter.writeEndElement();
            }
        }
    }

    // ------------------------------------------------------------------------
    // ---------------------------write LMatrix---------------------------------
    // ------------------------------------------------------------------------
    private void buildLMatrixForModelEffectTest(int effectInd,
            DenseRectMatrix lMatrix, List<Integer> lRowInds) throws XMLStreamException {
        // Computes how many parameter columns an L matrix should have: the coefficient count,
        // multiplied by K-1 for nominal fits or increased by K-1 thresholds for ordinal ones. With
        // 5 coefficients and K = 3 that gives 10 for nominal and 7 for ordinal.
        int nRows = regrParamList.size();

        if (gleSettings.getDistributionType() == DistributionType.NOMINAL) {
            nRows = regrParamList.size() * (varList.getNumOfTargetCategories() - 1);
        } else if (gleSettings.getDistributionType() == DistributionType.ORDINAL) {
            nRows = regrParamList.size() + varList.getNumOfTargetCategories() - 1;
        }

        // A matrix whose column count differs from that expectation is not written, leaving the
        // DataGroup with only the test statistics.
        if (nRows == lMatrix.getNCols()) {
            xmlWriter.writeStartElement("Matrix");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "kind", "any");
            // nbRows and nbCols are read before transposition and swapped, so they describe the
            // written layout of one row per parameter and one column per contrast.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbRows", lMatrix.getNCols());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbCols", lMatrix.getNRows());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "rowMajor", "true");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "Contrast Coefficient");
            // label the matrix with the effect index
            XMLHelper.writeElement(xmlWriter, "Label", "label", effectInd);
            //Transfer from nRow x nCol --> nCol x nRow
            lMatrix.transpose();

            // write matrix
            XMLHelper.writeArrayElement(xmlWriter, lMatrix.getMatrix());

            List<String> labelRows = new ArrayList<String>(0);
            List<String> labelCols = new ArrayList<String>(0);

            // Nominal row labels repeat P0000000 up to the last coefficient name once per logit,
            // matching the restarted names in the parameter tables; other fits count straight
            // through, so ordinal thresholds come first.
            if (gleSettings.getDistributionType() == DistributionType.NOMINAL) {
                for (int i = 0; i < varList.getNumOfTargetCategories() - 1; i++) {
                    for (int k = 0; k < regrParamList.size(); k++) {
                        labelRows.add(getParamName(k));
                    }
                }
            } else {
                for (int i = 0; i < nRows; i++) {
                    labelRows.add(getParamName(i));
                }
            }

            // Column labels are L followed by each contrast's row index from the test, such as L0
            // or L3.
            for (int j = 0; j < lRowInds.size(); j++) {
                String col = "L" + lRowInds.get(j);
                labelCols.add(col);
            }

            // write MatrixLabels element
            xmlWriter.writeStartElement("MatrixLabels");
            writeMatrixLabels(xmlWriter, "row", labelRows, "1");
            writeMatrixLabels(xmlWriter, "col", labelCols);
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
        }
    }

    // ------------------------------------------------------------------------
    // ---------------------write general estimable function-------------------
    // ------------------------------------------------------------------------
    private void buildGeneralEstimateFunc() throws XMLStreamException {

        // The estimable-function matrix comes from the model-effect test object, which may be
        // absent; nothing is written unless GEF output is requested and that object exists.
        ModelEffectTest modelEffectTest = null;
        if (outputStats.getModelEffectTestStats() != null) {
            modelEffectTest = outputStats.getModelEffectTestStats().getModelEffectTest();
        }

        if (gleSettings.isGEFTag() && (modelEffectTest != null)) {
            // Row labels count the coefficients only, with no nominal or ordinal adjustment.
            int nRows = regrParamList.size();

            DenseRectMatrix gefMatrix = new DenseRectMatrix();
            List<Integer> rowIndices = new ArrayList<Integer>(0);
            // getGeneralEstimableFunction fills the empty matrix and index list passed to it.
            modelEffectTest.getGeneralEstimableFunction(gefMatrix,
                    rowIndices);

            List<String> labelRows = new ArrayList<String>(0);
            List<String> labelCols = new ArrayList<String>(0);

            for (int i = 0; i < nRows; i++) {
                labelRows.add(getParamName(i));
            }

            for (int i = 0; i < rowIndices.size(); i++) {
                labelCols.add("L" + Integer.toString(rowIndices.get(i)));
            }

            xmlWriter.writeStartElement("DataGroup");
            xmlWriter.writeStartElement("Matrix");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "kind", "any");
            // The matrix is written without transposition; nbRows is the number of L rows and
            // nbCols the number of coefficients, both taken from the label lists.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbRows", labelCols.size());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbCols", labelRows.size());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "rowMajor", "true");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                    "description", "GeneralEstimableFunction");

            // write array element
            XMLHelper.writeArrayElement(xmlWriter, gefMatrix.getMatrix());

            // write MatrixLabels element
            xmlWriter.writeStartElement("MatrixLabels");
            writeMatrixLabels(xmlWriter, "row", labelRows, "1");
            writeMatrixLabels(xmlWriter, "col", labelCols);
            xmlWriter.writeEndElement();

            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
        }
    }

    // ------------------------------------------------------------------------
    // -------------------write EstimatedMarginalMeans element-----------------
    // ------------------------------------------------------------------------
    private void buildAllEMMeans() throws XMLStreamException {
        // Writes one DataGroup per marginal-means specification in list order; a null spec list
        // writes nothing.
        if (outputStats.getEmmeansSpecs() == null) {
            return;
        }
        for (int index = 0; index < outputStats.getEmmeansSpecs().size(); index++) {
            buildDataGroup4Emmeans(index);
        }
    }

    private void buildDataGroup4Emmeans(int emmeansSpecIndex) throws XMLStreamException {
        xmlWriter.writeStartElement("DataGroup");

        // The spec's position is written first as the EMMEANSIndex statistic, tying the group to
        // its specification.
        writeStatistic(xmlWriter, "EMMEANSIndex", emmeansSpecIndex);
        // write emmeans
        buildEmmeansEstimate(emmeansSpecIndex);

        EmmeansSpec emmeamsSpec = (EmmeansSpec) this.outputStats.getEmmeansSpecs().get(emmeansSpecIndex);

        // Contrast results follow the estimates only when a contrast type is chosen and the spec
        // has at least one factor; a factor-free spec yields only a grand mean.
        if ((emmeamsSpec.getContrastType() != ContrastType.NONE) && (emmeamsSpec.getFactors().size() > 0)) {
            // write contrast
            buildEmmeansIndividualTest(emmeansSpecIndex);
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Gets estimates for one spec through out-parameters: getEmmeansStats fills the factor list,
     * the categories per factor, the coefficient matrix and the four value lists, which are then
     * written as coordinates.
     */
    private void buildEmmeansEstimate(int emmeansSpecIndex) throws XMLStreamException {
        // get emmeans resulted factor
        ArrayList<Integer> factors = new ArrayList<Integer>(0);
        //get emmeans resulted category for each factor
        ArrayList<ArrayList<Integer>> cates4EachFacts = new ArrayList<ArrayList<Integer>>(0);
        // get lMatirx
        DenseRectMatrix lMatrix = new DenseRectMatrix();
        // get emmeans estimate
        ArrayList<Double> meanEstimates = new ArrayList<Double>(0);
        // get standard error
        ArrayList<Double> stdErrors = new ArrayList<Double>(0);
        // get confidence interval low and up
        ArrayList<Double> confInterValLow = new ArrayList<Double>(0);
        ArrayList<Double> confInterValUp = new ArrayList<Double>(0);

        EmmeansSpec emmeansSpec = (EmmeansSpec) this.outputStats.getEmmeansSpecs().get(emmeansSpecIndex);
        // With factors, the estimates are written as MultivariateData with one value per entry of
        // each list; without factors, a single grand mean with its standard error and limits is
        // read from position 0 of each list.
        if (emmeansSpec.getFactors().size() > 0) {

            outputStats.getEmmeansStats(emmeansSpecIndex, emmeansSpec, factors, cates4EachFacts, lMatrix, meanEstimates,
                    stdErrors, confInterValLow, confInterValUp);

            // One coordinate object per factor is taken up front and then filled with the factor's
            // field name, feature observed and its category values as integers (type 0).
            List<XMLCoordinates> factorCoordinates = ACUtils.newList(factors.size(), XMLCoordinates.class);

            xmlWriter.writeStartElement("MultivariateData");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "Estimate");

            for (int factorInd = 0; factorInd < factors.size(); factorInd++) {

                String fieldName = varList.getVar(factors.get(factorInd)).getName();

                factorCoordinates.get(factorInd).setFeature("observed");
                factorCoordinates.get(factorInd).setField(fieldName);
                factorCoordinates.get(factorInd).setIntVals(cates4EachFacts.get(factorInd));
                factorCoordinates.get(factorInd).setType(0);
            }
            // The factor coordinates are written as one group named factors, ahead of the value
            // coordinates.
            XMLCoordinatesGroup factorCoordGroup = new XMLCoordinatesGroup();
            if (null != factorCoordGroup) {
                factorCoordGroup.setDescription("factors");
                factorCoordGroup.setCoordinates(factorCoordinates);
                factorCoordGroup.writeCoordinatesGroup(xmlWriter);
            }
            // write XMLCoordinates
            Double[] means = meanEstimates.toArray(new Double[meanEstimates.size()]);
            // Each value list is converted to a Double array and written as a statistic coordinate
            // with type 1.
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "means", means, 1);
            Double[] stdErrs = stdErrors.toArray(new Double[stdErrors.size()]);
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "stdErr", stdErrs, 1);

            Double[] LowerCI = confInterValLow.toArray(new Double[confInterValLow.size()]);
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "confIntervalLower", LowerCI, 1);

            Double[] UpperCI = confInterValUp.toArray(new Double[confInterValUp.size()]);
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "confIntervalUpper", UpperCI, 1);

            xmlWriter.writeEndElement();
            // write L matrix
            if (gleSettings.getLMatrixTag()) {
                // The coefficient matrix reuses the factor coordinates as its column description.
                buildLMatrix("EstimationCoefficientMatrix", factorCoordinates, regrParamList, lMatrix);
            }
        } else {
            outputStats.getEmmeansStats(emmeansSpecIndex, emmeansSpec, factors, cates4EachFacts, lMatrix, meanEstimates,
                    stdErrors, confInterValLow, confInterValUp);
            // get(0) requires getEmmeansStats to have returned at least one value for a
            // factor-free spec.
            writeStatistic(xmlWriter, "grandMean", meanEstimates.get(0));
            writeStatistic(xmlWriter, "grandMeanStdErr", stdErrors.get(0));
            writeStatistic(xmlWriter, "grandMeanCILower", confInterValLow.get(0));
            writeStatistic(xmlWriter, "grandMeanCIUpper", confInterValUp.get(0));
            // write L matrix
            if (gleSettings.getLMatrixTag()) {
                // Row labels come from the column count before transposition, one P-name per
                // parameter; after transpose the matrix is parameters by 1, so a 1 x 6 matrix
                // becomes 6 x 1 with labels P0000000 to P0000005 and nbCols 1.
                ArrayList<String> labelsRows = new ArrayList<String>(0);
                for (int i = 0; i < lMatrix.getNCols(); i++) {
                    labelsRows.add(getParamName(i));
                }
                ArrayList<String> labelsCols = new ArrayList<String>(0);
                labelsCols.add("GrandMean");
                lMatrix.transpose();
                xmlWriter.writeStartElement("Matrix");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "kind", "any");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbRows", lMatrix.getNRows());
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbCols", 1);
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "rowMajor", "true");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "GrandMeanCoefficients");

                // write array element
                XMLHelper.writeArrayElement(xmlWriter, lMatrix.getMatrix());

                // write MatrixLabels element
                xmlWriter.writeStartElement("MatrixLabels");
                writeMatrixLabels(xmlWriter, "row", labelsRows, "1");
                writeMatrixLabels(xmlWriter, "col", labelsCols);
                xmlWriter.writeEndElement();

                xmlWriter.writeEndElement();
            }
        }
    }

    /**
     * Writes the contrast results for one spec; pairwise comparisons and other contrast types fill
     * different out-lists and differ in which coordinates, matrix and overall tests are written.
     */
    private void buildEmmeansIndividualTest(int emmeansSpecIndex) throws XMLStreamException {
        // get emmeans resulted factor
        ArrayList<Integer> factors = new ArrayList<Integer>(0);
        //get emmeans resulted category of each factor
        ArrayList<ArrayList<Integer>> cates4EachFacts = new ArrayList<ArrayList<Integer>>(0);
        // get lMatirx
        DenseRectMatrix lMatrix = new DenseRectMatrix();
        ArrayList<Double> contrastEstimates = new ArrayList<Double>(0);
        // get standard error
        ArrayList<Double> stdErrors = new ArrayList<Double>(0);
        // get df
        ArrayList<Double> df = new ArrayList<Double>(0);
        //get chi-square
        ArrayList<Double> chiQTest = new ArrayList<Double>(0);
        //get adjusted sig
        ArrayList<Double> adjustedSig = new ArrayList<Double>(0);
        // get lower and up ConInterVal
        ArrayList<Double> confInterValLow = new ArrayList<Double>(0);
        ArrayList<Double> confInterValUp = new ArrayList<Double>(0);
        // get over all test result
        ArrayList<TestStats> overallTestRes = new ArrayList<TestStats>(0);

        EmmeansSpec emmeansSpec = (EmmeansSpec) this.outputStats.getEmmeansSpecs().get(emmeansSpecIndex);
        // The number of tests for the spec is read from the marginals object before either
        // retrieval call.
        int testNum = outputStats.getMarginals().getNEmmeansTests(emmeansSpecIndex);

        // The pairwise retrieval fills neither the L matrix nor the overall results, so both stay
        // empty for a pairwise spec.
        if (emmeansSpec.getContrastType() == ContrastType.PAIRWISE) {
            outputStats.getPairWiseEmmeanmsTests(emmeansSpecIndex, emmeansSpec, testNum, factors,
                    cates4EachFacts, contrastEstimates, stdErrors, df, chiQTest, adjustedSig,
                    confInterValLow, confInterValUp);

        } else {
            outputStats.getContrastEmmeanmsTests(emmeansSpecIndex, emmeansSpec, testNum, factors,
                    cates4EachFacts, lMatrix,
                    contrastEstimates, stdErrors,
                    df, chiQTest, adjustedSig,
                    confInterValLow, confInterValUp,
                    overallTestRes);
        }

        // write MultivariateData element
        List<XMLCoordinates> factorCoordinates = new ArrayList<XMLCoordinates>(factors.size());

        xmlWriter.writeStartElement("MultivariateData");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "IndividualTestResults");

        // Factor coordinates are built as for the estimates, but the group is written only when at
        // least one factor was returned.
        for (int factorInd = 0; factorInd < factors.size(); factorInd++) {
            factorCoordinates.add(new XMLCoordinates());
            String fieldName = varList.getVar(factors.get(factorInd)).getName();

            factorCoordinates.get(factorInd).setFeature("observed");
            factorCoordinates.get(factorInd).setField(fieldName);
            factorCoordinates.get(factorInd).setIntVals(cates4EachFacts.get(factorInd));
            factorCoordinates.get(factorInd).setType(0);
        }
        XMLCoordinatesGroup factorCoordGroup = new XMLCoordinatesGroup();
        factorCoordGroup.setDescription("factors");
        factorCoordGroup.setCoordinates(factorCoordinates);
        if (null != factorCoordinates && factorCoordinates.size() > 0) {
            factorCoordGroup.writeCoordinatesGroup(xmlWriter);
        }

        Double[] contrasts = contrastEstimates.toArray(new Double[contrastEstimates.size()]);
        // Pairwise values are labelled MeanDifference and other contrasts ContrastEstimate; both
        // are written as type 1 Double coordinates.
        if (emmeansSpec.getContrastType() == ContrastType.PAIRWISE) {
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "MeanDifference", contrasts, 1);
        } else {
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "ContrastEstimate", contrasts, 1);
        }

        Double[] stdErrs = stdErrors.toArray(new Double[stdErrors.size()]);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "stdErr", stdErrs, 1);
        // write Chi-Test
        if (emmeansSpec.getContrastType() != ContrastType.PAIRWISE) {
            // Wald chi-squares are written only for non-pairwise contrasts; pairwise comparisons
            // get confidence limits further down instead.
            Double[] chiSquares = chiQTest.toArray(new Double[chiQTest.size()]);
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "WaldChi-Square", chiSquares, 1);
        }

        Double[] dfs = df.toArray(new Double[df.size()]);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "df", dfs, 1);

        // The Sig coordinate carries the adjusted significance values filled by the retrieval
        // call.
        Double[] sigs = adjustedSig.toArray(new Double[adjustedSig.size()]);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "Sig", sigs, 1);

        // write confidence intervals for pairwise comparisons
        if (emmeansSpec.getContrastType() == ContrastType.PAIRWISE) {
            Double[] LowerCI = confInterValLow.toArray(new Double[confInterValLow.size()]);
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "confIntervalLower", LowerCI, 1);

            Double[] UpperCI = confInterValUp.toArray(new Double[confInterValUp.size()]);
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "confIntervalUpper", UpperCI, 1);
        }
        xmlWriter.writeEndElement();

        // write L matrix
        if (gleSettings.getLMatrixTag()
                && (emmeansSpec.getContrastType() != ContrastType.PAIRWISE)) {
            // Only non-pairwise contrasts have a coefficient matrix to export.
            buildLMatrix("ContrastCoefficientMatrix", factorCoordinates, regrParamList, lMatrix);
        }

        // A non-pairwise spec gets at most one overall test; a pairwise spec gets one overall test
        // per table from buildPairWiseOverallTest.
        if (emmeansSpec.getContrastType() != ContrastType.PAIRWISE) {
            buildOverallTest(overallTestRes);
        } else {
            buildPairWiseOverallTest(emmeansSpecIndex);
        }

    }

    /**
     * Writes a coefficient matrix as MultivariateData: a column group from the supplied factor
     * coordinates, a row group listing parameter indices as one integer coordinate, then the
     * transposed matrix values as an EstimateValue coordinate.
     */
    private void buildLMatrix(String name, List<XMLCoordinates> column, List<RegrParameter> rows,
            DenseRectMatrix lMatrix) throws XMLStreamException {
        xmlWriter.writeStartElement("MultivariateData");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", name);
        XMLCoordinatesGroup collumCoordGroup = new XMLCoordinatesGroup();
        collumCoordGroup.setDescription("column");
        collumCoordGroup.setCoordinates(column);
        if (null != column && column.size() > 0) {
            collumCoordGroup.writeCoordinatesGroup(xmlWriter);
        }
        List<XMLCoordinates> paramCoordinates = new ArrayList<XMLCoordinates>(1);
        XMLCoordinates xmlCoordinates = new XMLCoordinates();
        paramCoordinates.add(xmlCoordinates);
        ArrayList<Integer> paramIndexs = new ArrayList<Integer>(0);
        // Row indices are positions in the rows list, so 4 parameters give 0, 1, 2 and 3.
        for (int index = 0; index < rows.size(); index++) {
            paramIndexs.add(index);
        }
        paramCoordinates.get(0).setFeature("statistic");
        paramCoordinates.get(0).setStatistic("parameter");
        paramCoordinates.get(0).setIntVals(paramIndexs);
        paramCoordinates.get(0).setType(0);
        XMLCoordinatesGroup rowCoordGroup = new XMLCoordinatesGroup();
        rowCoordGroup.setDescription("row");
        rowCoordGroup.setCoordinates(paramCoordinates);
        if (null != paramCoordinates && paramCoordinates.size() > 0) {
            rowCoordGroup.writeCoordinatesGroup(xmlWriter);
        }
        // transpose is called on the caller's matrix object, and the values are written only when
        // both dimensions are positive, so an empty matrix yields just the coordinate groups.
        lMatrix.transpose();
        if (lMatrix.getNCols() > 0 && lMatrix.getNRows() > 0) {
            //Write L contrast matrix  nRow--> nCol  nCol--> nRow
            xmlWriter.writeStartElement("Coordinates");
            xmlWriter.writeAttribute("feature", "statistic");
            xmlWriter.writeAttribute("statistic", "EstimateValue");
            // write matrix
            XMLHelper.writeArrayElement(xmlWriter, lMatrix.getMatrix());
            xmlWriter.writeEndElement();
        }
        xmlWriter.writeEndElement();
    }

    private void buildOverallTest(ArrayList<TestStats> overallTestRes) throws XMLStreamException {
        // Only a single overall result is exported; zero or several results write nothing. Values
        // are written as strings and the p-value is the adjusted one, while the pairwise overall
        // tests use the plain one.
        if (overallTestRes.size() == 1) {
            TestStats testStatRes = overallTestRes.get(0);
            xmlWriter.writeStartElement("ModelTestStats");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "Overall Test");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "testID", 0);
            xmlWriter.writeStartElement("ChiTest");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "chiSquare",
                    Double.valueOf(testStatRes.getWald()).toString());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "sig",
                    Double.valueOf(testStatRes.getAdjSig()).toString());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "df",
                    Double.valueOf(testStatRes.getDF()).toString());
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
        }
    }

    private void buildPairWiseOverallTest(int emmeansSpecIndex) throws XMLStreamException {
        ArrayList<TestStats> overallTestRes = new ArrayList<TestStats>(0);
        // Filled in parallel with overallTestRes: entry index lists, as IIPair values, the
        // variable index in first and the category in second for each factor that fixes that
        // table.
        ArrayList<ArrayList<IIPair>> allTableFactors
                = new ArrayList<ArrayList<IIPair>>(0); // first column factor id, second column factor cate
        outputStats.getPairWiseOverallTests(emmeansSpecIndex, allTableFactors, overallTestRes);
        for (int index = 0; index < overallTestRes.size(); index++) {
            xmlWriter.writeStartElement("ModelTestStats");

            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "Overall Test");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "testID", index);

            // SegmentInfo identifies the table with one FieldInfo per fixing factor, giving the
            // field name looked up from the variable index and the category number as value.
            xmlWriter.writeStartElement("SegmentInfo");
            int tfCount = allTableFactors.get(index).size();
            ArrayList<IIPair> tableFactor = allTableFactors.get(index);
            for (int i = 0; i < tfCount; i++) {
                xmlWriter.writeStartElement("FieldInfo");
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "fieldName", varList.getVar(tableFactor
                        .get(i).first).getName());
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "fieldValue", tableFactor.get(i).second);
                xmlWriter.writeEndElement();
            }
            xmlWriter.writeEndElement();

            xmlWriter.writeStartElement("ChiTest");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "chiSquare",
                    overallTestRes.get(index).getWald());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "sig",
                    overallTestRes.get(index).getSig());
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "df",
                    overallTestRes.get(index).getDF());
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement(); //End ModelTestStats Tag
        }
    }

    // ------------------------------------------------------------------------
    // ---------------------------write Hessian---------------------------------
    // ------------------------------------------------------------------------
    private void buildHessianMatrix() throws XMLStreamException {
        int nRows = 0;
        // The Hessian is square and symmetric, so one label list serves both dimensions; a matrix
        // with zero rows writes nothing.
        DenseSymMatrix hessianMatrix = outputStats.getHessianMatrix();

        nRows = hessianMatrix.getNRows();
        if (nRows > 0) {
            // build the row and column labels
            List<String> labelPatterns = new ArrayList<String>(0);
            // Nominal labels cycle through the coefficient names with i % numOfParams, so 4
            // coefficients and 12 rows give P0000000 to P0000003 three times, matching the
            // per-logit names; other fits number rows straight through.
            if (gleSettings.getDistributionType() == DistributionType.NOMINAL) {
                int numOfParams = regrParamList.size();
                for (int i = 0; i < nRows; i++) {
                    labelPatterns.add(getParamName(i % numOfParams));
                }
            } else {
                for (int i = 0; i < nRows; i++) {
                    labelPatterns.add(getParamName(i));
                }
            }

            xmlWriter.writeStartElement("Matrix");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "kind", "symmetric");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbRows", nRows);
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbCols", nRows);
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "rowMajor", "true");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "HessianMatrix");

            //nRow x nRow matrix element, no need to transpose, symmetric matrix.
            XMLHelper.writeArrayElement(xmlWriter, hessianMatrix.getMatrix());

            // write MatrixLabels element
            xmlWriter.writeStartElement("MatrixLabels");
            writeMatrixLabels(xmlWriter, "both", labelPatterns, "1");
            xmlWriter.writeEndElement();

            xmlWriter.writeEndElement();
        }
    }

    // ------------------------------------------------------------------------
    // ---------------------------write Classification---------------------------------
    // ------------------------------------------------------------------------
    private void buildClassificationTable() throws XMLStreamException {
        int nRows = 0;
        ClassificationTable classificationTable = outputStats.getClassificationTable();
        DenseRectMatrix matrix = null;

        matrix = classificationTable.getClassTable();
        nRows = matrix.getNRows();

        // build the row and column labels
        List<String> labelPatterns = new ArrayList<String>(0);
        if (gleSettings.getDistributionType() == DistributionType.NOMINAL) {
            int numOfParams = regrParamList.size();
            for (int i = 0; i < nRows; i++) {
                labelPatterns.add(getParamName(i % numOfParams));
            }
        } else {
            for (int i = 0; i < nRows; i++) {
                labelPatterns.add(getParamName(i));
            }
        }

        xmlWriter.writeStartElement("Matrix");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "kind", "any");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbRows", nRows);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbCols", nRows);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "rowMajor", "true");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "classificationTable");

        //nRow x nRow matrix element
        XMLHelper.writeArrayElement(xmlWriter, matrix.getMatrix());

        // write MatrixLabels element
        xmlWriter.writeStartElement("MatrixLabels");
        writeMatrixLabels(xmlWriter, "both", labelPatterns, "1");
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
    }

    // ------------------------------------------------------------------------
    // ---------------------------write Gradient---------------------------------
    // ------------------------------------------------------------------------
    private void buildGradientVector() throws XMLStreamException {
        // The gradient is written as a 1 x n matrix whose columns carry the same P-name labels as
        // the Hessian; an empty vector writes nothing.
        int nCols = 0;
        double[] gradientVector = outputStats.getGradientVector();

        nCols = gradientVector.length;
        if (nCols > 0) {
            // build the column labels
            List<String> labelPatterns = new ArrayList<String>(0);
            if (gleSettings.getDistributionType() == DistributionType.NOMINAL) {
                int numOfParams = regrParamList.size();
                for (int i = 0; i < nCols; i++) {
                    labelPatterns.add(getParamName(i % numOfParams));
                }
            } else {
                for (int i = 0; i < nCols; i++) {
                    labelPatterns.add(getParamName(i));
                }
            }

            xmlWriter.writeStartElement("Matrix");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "kind", "any");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbRows", 1);
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbCols", nCols);
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "rowMajor", "true");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "Gradient");

            //a row vector nRow == 1.
            XMLHelper.writeArrayElement(xmlWriter, gradientVector);

            // write MatrixLabels element
            xmlWriter.writeStartElement("MatrixLabels");
            writeMatrixLabels(xmlWriter, "col", labelPatterns, "1");
            xmlWriter.writeEndElement();

            xmlWriter.writeEndElement();
        }
    }

    // ------------------------------------------------------------------------
    // -------------------------write IterationHistory--------------------------
    // ------------------------------------------------------------------------
    private void buildIterationHistory() throws XMLStreamException {
        // Nothing is written when there is no history object or its list is empty, so an
        // IterationHistory element is never empty.
        if (outputStats.getIterationHistory() == null) {
            return;
        }

        List<IterationOutput> iterationOuputs
                = outputStats.getIterationHistory().getIerationHistory();

        if (iterationOuputs.isEmpty()) {
            return;
        }

        xmlWriter.writeStartElement("IterationHistory");
        for (IterationOutput iterationOutput : iterationOuputs) {
            xmlWriter.writeStartElement("Iteration");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
                    "iterationNumber", iterationOutput.getIterNO());

            // UpdateType is written as an integer code from getUpdateTypeByString, and each
            // iteration ends with its array of estimates.
            writeStatistic(xmlWriter,
                    "UpdateType", getUpdateTypeByString(iterationOutput.getUpdateType()));
            writeStatistic(xmlWriter,
                    "NumberOfStep-halvings", iterationOutput.getStepHalvingsNO());
            writeStatistic(xmlWriter,
                    "LogLikelihood", iterationOutput.getLogLikelihood());

            XMLHelper.writeArrayElement(xmlWriter, iterationOutput.getEstimateValue());
            xmlWriter.writeEndElement();
        }
        xmlWriter.writeEndElement();
    }

    // ------------------------------------------------------------------------
    // ---------------transform update type to index in the array--------------
    // ------------------------------------------------------------------------
    private static int getUpdateTypeByString(String type) {
        // Maps the update type name to a code: Fisher gives 1, Newton gives 2, and null, init or
        // any other text, including a different case such as fisher, gives 0.
        if (null == type) {
            return 0;
        }

        if ("init".equals(type)) {
            return 0;
        }

        if ("Fisher".equals(type)) {
            return 1;
        }

        if ("Newton".equals(type)) {
            return 2;
        }

        return 0;
    }

    // ------------------------------------------------------------------------
    // --------- get P(0000000,0000001,...) string by array index--------------
    // ------------------------------------------------------------------------
    private String getParamName(int ind) {
        // Builds the P-name shared by tables, matrices and the StringMap: P followed by the index
        // zero-padded to seven digits, so 3 gives P0000003 and 1234 gives P0001234.
        String paramName = String.format("P%07d", ind);
        return paramName;
    }

    // ------------------------------------------------------------------------
    // -----------------output RowColLabels element------------------------
    // ------------------------------------------------------------------------
    private void writeMatrixLabels(XMLStreamWriter xmlWriter,
            String dimension,
            List<String> labels) throws XMLStreamException {
        // write RowColLabels element
        xmlWriter.writeStartElement("RowColLabels");
        // Plain variant: each label is written directly as text, as used for the L-index column
        // labels.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dimension", dimension);
        for (String label : labels) {
            xmlWriter.writeStartElement("Label");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label", label);
            xmlWriter.writeEndElement();
        }
        xmlWriter.writeEndElement();
    }

    // ------------------------------------------------------------------------
    // -----------------output RowColLabels element with printablelist---------
    // ------------------------------------------------------------------------
    private void writeMatrixLabels(XMLStreamWriter xmlWriter, String dimension, List<String> patterns,
            String mapId) throws XMLStreamException {
        // write RowColLabels element
        xmlWriter.writeStartElement("RowColLabels");
        // Variant whose labels are PrintableList references: each pattern is a P-name and mapId
        // points at the StringMap entry that resolves it.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dimension", dimension);
        for (String pattern : patterns) {
            xmlWriter.writeStartElement("Label");
            xmlWriter.writeStartElement("PrintableList");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "pattern", pattern);
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "mapId", mapId);
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Only warnings whose codes match these three message ids are exported; exportMessage filters
     * on this array through isOutputedMsg.
     */
    private static final LocMsgId[] OutputMsg
            = new LocMsgId[]{Messages.FIT_INTERCEPT_MODEL, Messages.FIT_NULL_MODEL,
                Messages.ALG_CASE_SKIP};

    //Sort a list of category indices based on those of main effects.
    private static void SortCovAndFactor(ArrayList<Integer> regrParamOrdered,
            ArrayList<Integer> covParams,
            ArrayList<Integer> factorParams) {
        // Reorders the covariate and factor lists into the order their variables take in
        // regrParamOrdered, the effect's variable order. With effect order [5, 2, 7] and
        // covariates [7, 5], the positions are [2, 0], sorted to [0, 2], so the covariates become
        // [5, 7].
        int szRegr = 0;
        int szCov = 0;
        int szFactor = 0;

        if (regrParamOrdered != null) {
            szRegr = regrParamOrdered.size();
        }
        if (covParams != null) {
            szCov = covParams.size();
        }
        if (factorParams != null) {
            szFactor = factorParams.size();
        }
        // Lists with zero or one element are already ordered and are left alone; a null list
        // counts as size 0.
        if (szCov > 1) {
            int[] tmpCovInd = new int[szCov];
            for (int i = 0; i < szCov; i++) {
                // Records the position of each value in the ordered list; the list is then
                // rewritten from the sorted positions using the ordered list's own entries.
                for (int j = 0; j < szRegr; j++) {
                    if (covParams.get(i).equals(regrParamOrdered.get(j))) {
                        tmpCovInd[i] = j;
                    }
                }
            }
            Arrays.sort(tmpCovInd);
            for (int i = 0; i < szCov; i++) {
                covParams.set(i, regrParamOrdered.get(tmpCovInd[i]));
            }
        }
        if (szFactor > 1) {
            int[] tmpFactorInd = new int[szFactor];
            for (int i = 0; i < szFactor; i++) {
                for (int j = 0; j < szRegr; j++) {
                    if (factorParams.get(i).equals(regrParamOrdered.get(j))) {
                        tmpFactorInd[i] = j;
                    }
                }
            }
            Arrays.sort(tmpFactorInd);
            for (int i = 0; i < szFactor; i++) {
                factorParams.set(i, regrParamOrdered.get(tmpFactorInd[i]));
            }
        }
    }

    // ------------------------------------------------------------------------
    // ----------------------get covariate and factor names--------------------
    // ------------------------------------------------------------------------
    private void getCovFactors(RegrParameter regrParam,
            List<ModelEffect> modelEffects, VarList varList, List<String> covFields,
            List<Integer> covPowers, List<String> factorFields, List<String> factorVals,
            List<Boolean> factorNestInds) {
        // Fills the five output lists with the field names, powers, levels and nest flags of one
        // parameter, in effect order, ready for writeRegressionParameterElement.
        int nCovParam = 0;
        int nFactorParam = 0;
        int effIndex = regrParam.getEffectIndex();
        // A parameter whose effect index falls outside the effect list, such as -1, leaves all
        // output lists empty.
        if ((effIndex >= 0) && (effIndex < modelEffects.size())) {
            ArrayList<Integer> vVarsIndexesForEffect
                    = modelEffects.get(effIndex).getVarsIndicesForTheEffectInSetting();

            // Copies are made so the sorting below does not reorder the parameter's own lists;
            // regrParam.getFactors() is still read in its original order by
            // SortFactorCatAndNestLevel.
            ArrayList<Integer> covParams = (regrParam.getCovariates() == null) ? null
                    : new ArrayList<Integer>(regrParam.getCovariates());
            ArrayList<Integer> factorParams = (regrParam.getFactors() == null) ? null
                    : new ArrayList<Integer>(regrParam.getFactors());

            if (covParams != null) {
                nCovParam = covParams.size();
            }

            if (factorParams != null) {
                nFactorParam = factorParams.size();
            }

            SortCovAndFactor(vVarsIndexesForEffect, covParams, factorParams);

            if (nCovParam > 0) {
                for (int i = 0; i < nCovParam; i++) {
                    int index = covParams.get(i);
                    Variable var = varList.getVar(index);
                    covFields.add(i, var.getName());
                    // The power is looked up by variable index rather than by position, so it
                    // follows its covariate after sorting.
                    covPowers.add(i, regrParam.getCovariateMult(index));
                }
            }

            if (nFactorParam > 0) {
                ArrayList<Integer> factorNests = new ArrayList<Integer>(regrParam.getFactorNestLevels());
                ArrayList<Integer> categs = new ArrayList<Integer>(regrParam.getFactorCategories());
                // Categories and nest levels are stored in the parameter's original factor order,
                // so they are permuted to match the sorted factor list before use.
                SortFactorCatAndNestLevel(factorParams, regrParam.getFactors(), categs, factorNests);
                for (int i = 0; i < nFactorParam; i++) {
                    int index = factorParams.get(i);
                    Variable var = varList.getVar(index);
                    factorFields.add(i, var.getName());
                    // The stored category code is decoded through the factor's encoder and written
                    // as text.
                    factorVals.add(i, var.getEncoder().decode(categs.get(i)).toString());
                }
                // Nest levels become boolean flags through TransferNest, driven by whether the
                // effect has factors in parentheses.
                TransferNest(modelEffects.get(effIndex).getFactorsInParens(), factorNests, factorNestInds);
            }
        }
    }

    //Sort list of category indices based on those of parent factors, and list of nest levels.
    private static void SortFactorCatAndNestLevel(ArrayList<Integer> factorOrdered,
            ArrayList<Integer> factorInRegrParam,
            ArrayList<Integer> factorCats,
            ArrayList<Integer> factorNestLevel) {
        // For each factor in sorted order, finds its position j in the original order and takes
        // category j and nest level j. Original [3, 1] with categories [a, b] and sorted [1, 3]
        // gives categories [b, a].
        int szFactor = factorOrdered.size();
        if (szFactor > 1) {
            ArrayList<Integer> tmpCat = new ArrayList<Integer>(szFactor);
            ArrayList<Integer> tmpNestLevel = new ArrayList<Integer>(szFactor);
            for (int i = 0; i < szFactor; i++) {
                for (int j = 0; j < szFactor; j++) {
                    if (factorInRegrParam.get(j).equals(factorOrdered.get(i))) {
                        tmpCat.add(i, factorCats.get(j));
                        tmpNestLevel.add(i, factorNestLevel.get(j));
                        // break keeps the first match, so a factor listed twice takes the data of
                        // its first position.
                        break;
                    }
                }
            }
            // Results are gathered in temporaries first, because writing into factorCats during
            // the search would overwrite values still to be read.
            for (int i = 0; i < szFactor; i++) {
                factorCats.set(i, tmpCat.get(i));
                factorNestLevel.set(i, tmpNestLevel.get(i));
            }
        }
    }

    /*
     for example, U(F)(G)I, we have
     factorParam is [I, F, G];
     factorNest is [0, 1, 1]
     the transfer process changes factorNest from [0, 1, 1] to [true, true, false]
     */
    private static void TransferNest(boolean addInd, List<Integer> nestLevel, List<Boolean> nestInd) {
        // Converts nest levels into flags: each level becomes maxLevel - level, plus 1 when addInd
        // is true; the first flag is true when its value exceeds 0, and each later flag is true
        // when its value differs from the previous one. [2, 0] gives [0, 2] and flags [false,
        // true]; with addInd, [0, 1, 1] gives [2, 1, 1] and flags [true, true, false].
        int nSize = nestLevel.size();
        ArrayList<Integer> tmpNestLevel = new ArrayList<Integer>(nSize);

        // get(0) needs at least one level; getCovFactors calls this only when the parameter has
        // factors.
        int maxVal = nestLevel.get(0);
        for (int i = 1; i < nSize; i++) {
            int maxNestLevel = nestLevel.get(i);
            if (maxVal < maxNestLevel) {
                maxVal = maxNestLevel;
            }
        }

        for (int i = 0; i < nSize; i++) {
            int level = nestLevel.get(i);
            int newLevel = maxVal - level;
            if (addInd) {
                newLevel++;
            }
            tmpNestLevel.add(i, newLevel);
        }

        if (tmpNestLevel.get(0) > 0) {
            nestInd.add(0, true);
        } else {
            nestInd.add(0, false);
        }

        if (nSize > 1) {
            for (int i = 1; i < nSize; i++) {
                if (tmpNestLevel.get(i) == tmpNestLevel.get(i - 1)) {
                    nestInd.add(i, false);
                } else {
                    nestInd.add(i, true);
                }
            }
        }

    }

    /**
     * build roc curve in StatXML.
     */
    private void buildROCCurve() throws XMLStreamException {
        // A missing ROC result is logged as an error and nothing is written.
        ROCCurve rocCurve = outputStats.getRocCurve();

        if (null == rocCurve) {
            LOGGER.error("No ROC curve written to StatsXML.");
            return;
        }

        // Rows 0, 1 and 2 of the result matrix are written as the true positive rate, false
        // positive rate and critical probability coordinates, in that order, inside one DataGroup.
        DenseRectMatrix curveMatrix = rocCurve.getRocCurveResult();
        double[] truePositiveRate = curveMatrix.getRow(0);
        double[] falsePositiveRate = curveMatrix.getRow(1);
        double[] criticalProbability = curveMatrix.getRow(2);

        xmlWriter.writeStartElement("DataGroup");
        xmlWriter.writeStartElement("MultivariateData");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "ROCCurve");

        xmlWriter.writeStartElement("Coordinates");
        xmlWriter.writeAttribute("feature", "statistic");
        xmlWriter.writeAttribute("statistic", "truePositiveRate");
        XMLHelper.writeArrayElement(xmlWriter, truePositiveRate);
        xmlWriter.writeEndElement();

        xmlWriter.writeStartElement("Coordinates");
        xmlWriter.writeAttribute("feature", "statistic");
        xmlWriter.writeAttribute("statistic", "falsePositiveRate");
        XMLHelper.writeArrayElement(xmlWriter, falsePositiveRate);
        xmlWriter.writeEndElement();

        xmlWriter.writeStartElement("Coordinates");
        xmlWriter.writeAttribute("feature", "statistic");
        xmlWriter.writeAttribute("statistic", "criticalProbability");
        XMLHelper.writeArrayElement(xmlWriter, criticalProbability);
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();//MulitvariateData
        xmlWriter.writeEndElement();//DataGroup

    }

    /**
     * build lift chart in StatXML.
     */
    private void buildLiftChart() throws XMLStreamException {
        ROCCurve rocCurve = outputStats.getRocCurve();

        if (null == rocCurve) {
            LOGGER.error("No lift chart written to StatsXML.");
            return;
        }

        DenseRectMatrix liftChart = rocCurve.getLiftChart();
        xmlWriter.writeStartElement("DataGroup");
        xmlWriter.writeStartElement("MultivariateData");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "liftChart");

        xmlWriter.writeStartElement("Coordinates");
        xmlWriter.writeAttribute("feature", "statistic");
        xmlWriter.writeAttribute("statistic", "liftValues");
        XMLHelper.writeArrayElement(xmlWriter, liftChart.getRow(0));
        xmlWriter.writeEndElement();

        xmlWriter.writeStartElement("Coordinates");
        xmlWriter.writeAttribute("feature", "statistic");
        xmlWriter.writeAttribute("statistic", "depthValues");
        XMLHelper.writeArrayElement(xmlWriter, liftChart.getRow(1));
        xmlWriter.writeEndElement();

        xmlWriter.writeStartElement("Coordinates");
        xmlWriter.writeAttribute("feature", "statistic");
        xmlWriter.writeAttribute("statistic", "criticalProbability");
        XMLHelper.writeArrayElement(xmlWriter, liftChart.getRow(2));
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();//MulitvariateData
        xmlWriter.writeEndElement();//DataGroup

    }

    /**
     * build gain chart in StatXML.
     */
    private void buildGainChart() throws XMLStreamException {
        ROCCurve rocCurve = outputStats.getRocCurve();

        if (null == rocCurve) {
            LOGGER.error("No gain chart written to StatsXML.");
            return;
        }

        DenseRectMatrix gainChart = rocCurve.getGainChart();

        xmlWriter.writeStartElement("DataGroup");
        xmlWriter.writeStartElement("MultivariateData");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "gainChart");

        xmlWriter.writeStartElement("Coordinates");
        xmlWriter.writeAttribute("feature", "statistic");
        xmlWriter.writeAttribute("statistic", "gainChart");
        XMLHelper.writeArrayElement(xmlWriter, gainChart.getRow(0));
        xmlWriter.writeEndElement();

        xmlWriter.writeStartElement("Coordinates");
        xmlWriter.writeAttribute("feature", "statistic");
        xmlWriter.writeAttribute("statistic", "depthValues");
        XMLHelper.writeArrayElement(xmlWriter, gainChart.getRow(1));
        xmlWriter.writeEndElement();

        xmlWriter.writeStartElement("Coordinates");
        xmlWriter.writeAttribute("feature", "statistic");
        xmlWriter.writeAttribute("statistic", "criticalProbability");
        XMLHelper.writeArrayElement(xmlWriter, gainChart.getRow(2));
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();//MulitvariateData
        xmlWriter.writeEndElement();//DataGroup
    }

    // scatter plot of standardized deviance residuals by predicted linear predictor
    public void buildDiagnosticPlots() throws XMLStreamException {

        // Writes standardized deviance residuals against the predicted linear predictor, with
        // optional trend statistics, as one DataGroup; a null plot object is logged and skipped.
        DiagnosticPlots diagnosticPlots = outputStats.getDiagnosticPlots();

        if (null == diagnosticPlots) {
            LOGGER.error("No scatter plot of SDR by PLP written to StatsXML.");
            return;
        }

        String strPLP = "predictedLinearPredictor";
        String strSDR = "standardizedDevianceResidual";
        String strStatistic = "statistic";
        String targetField = varList.getTarget().getName();
        // The variate data is requested with the target field for both coordinates and the two
        // statistic names; its coordinates are then sorted out by role.
        VariateData vd = diagnosticPlots.getVariateData(targetField, strStatistic, strPLP,
                targetField, strStatistic, strSDR);

        // get all coordinates of the variate data
        List<XMLCoordinates> coordinateList = vd.getCoordinates();
        XMLCoordinates plp = null;
        XMLCoordinates sdr = null;
        XMLCoordinates freq = null;

        // get frequencies, PLPs and SDRs
        String freatureName = null;
        String statisticName = null;
        // Each coordinate is assigned by its labels, checking feature frequency before the
        // statistic name; a coordinate matching neither is logged, and when a role appears twice
        // the last one wins.
        for (XMLCoordinates it : coordinateList) {
            freatureName = it.getFeature();
            statisticName = it.getStatistic();

            if ("frequency".equals(freatureName)) {
                freq = it;
                continue;
            }

            if (strPLP.equals(statisticName)) {
                plp = it;
                continue;
            }

            if (strSDR.equals(statisticName)) {
                sdr = it;
                continue;
            }

            LOGGER.error("Inner error in buildScatterPloatSDRByPLP()");
        } // for

        xmlWriter.writeStartElement("DataGroup");
        xmlWriter.writeStartElement("BivariateData");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description",
                "standardizedDevianceResidualByPredictedLinearPredictor");

        // The t statistic, p-value and partial correlation are written before the coordinates only
        // when trend analysis was requested.
        if (gleSettings.isConductTrendAnalysis()) {
            double tStatistic = diagnosticPlots.gettStatistic();
            writeStatistic(xmlWriter, "t-Statistic", tStatistic);
            double pValue = diagnosticPlots.getpValue();
            writeStatistic(xmlWriter, "P-Value", pValue);
            double partialCorrelationCoefficient = diagnosticPlots.getPartialCorrelation();
            writeStatistic(xmlWriter, "partialCorrelationCoefficient", partialCorrelationCoefficient);
        }
        // write coordinates of feature - statistic, and so on
        StatXMLHelper.writeCoordinatesElement(xmlWriter, plp);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, sdr);

        // write frequency
        xmlWriter.writeStartElement("Coordinates");
        xmlWriter.writeAttribute("feature", "frequency");
        // Frequencies of type 0 go to the helper as they are; type 1 doubles are truncated to
        // ints, so 2.7 becomes 2; any other type leaves the Coordinates element empty.
        int type = freq.getType();
        if (0 == type) // integer values
        {
            StatXMLHelper.writeCoordinatesElement(xmlWriter, freq);
        } else if (1 == type) // double values, written as integers
        {
            ArrayList<Double> frequencyList = freq.getDoubleVals();
            int[] frequency = new int[frequencyList.size()];
            int index = 0;
            for (Double d : frequencyList) {
                frequency[index++] = d.intValue();
            }
            XMLHelper.writeArrayElement(xmlWriter, frequency);
        }
        xmlWriter.writeEndElement();//Coordinates

        xmlWriter.writeEndElement();//Bivariate Data
        xmlWriter.writeEndElement();//DataGroup
    } // buildDiagnosticPlots

    // build influential outliers
    private void buildInfluentialOutlier() throws XMLStreamException {
        // Collects the outliers' observed and predicted values, standardized deviance residuals,
        // Cook's distances and record ids into parallel arrays and writes them as one
        // MultivariateData; a null list is logged and skipped, while an empty list writes
        // zero-length arrays.
        String targetField = varList.getTarget().getName();
        List<InfluentialOutlier> influentialOutlierList = outputStats.getInfluentialOutlierList();

        if (null == influentialOutlierList) {
            LOGGER.error("No influential outlier list written to StatsXML.");
            return;
        }

        int size = influentialOutlierList.size();

        double[] cookDist = new double[size];
        double[] devianceResiual = new double[size];
        // Record ids are held as doubles so one array serves every storage type; they are
        // converted back when RecordInfo is written.
        double[] recordID = new double[size]; // double, not int
        double[] observed = new double[size];
        double[] predicted = new double[size];

        // loop over the influential outliers
        int index = 0;
        for (InfluentialOutlier outlier : influentialOutlierList) {
            cookDist[index] = outlier.getCooksDistance();
            devianceResiual[index] = outlier.getDevianceResidual();
            recordID[index] = outlier.getRecordID();

            observed[index] = outlier.getObserved();
            predicted[index] = outlier.getPredicted();

            index++;
        }

        // write influential outliers into stateXML as <DataGroup>
        xmlWriter.writeStartElement("DataGroup");
        xmlWriter.writeStartElement("MultivariateData");
        // Only the observed coordinate carries the target field name.
        xmlWriter.writeAttribute("description", "InfluentalOutliers");

        xmlWriter.writeStartElement("Coordinates");
        xmlWriter.writeAttribute("feature", "statistic");
        xmlWriter.writeAttribute("field", targetField);
        xmlWriter.writeAttribute("statistic", "observed");
        XMLHelper.writeArrayElement(xmlWriter, observed);
        xmlWriter.writeEndElement(); //Coordinates for observed

        xmlWriter.writeStartElement("Coordinates");
        xmlWriter.writeAttribute("feature", "statistic");
        xmlWriter.writeAttribute("statistic", "predicted");
        XMLHelper.writeArrayElement(xmlWriter, predicted);
        xmlWriter.writeEndElement(); //Coordinates for predicted

        xmlWriter.writeStartElement("Coordinates");
        xmlWriter.writeAttribute("feature", "statistic");
        xmlWriter.writeAttribute("statistic", "StandardizedDevianceResidual");
        XMLHelper.writeArrayElement(xmlWriter, devianceResiual);
        xmlWriter.writeEndElement(); //Coordinates for Standardized Deviance Redisual

        xmlWriter.writeStartElement("Coordinates");
        xmlWriter.writeAttribute("feature", "statistic");
        xmlWriter.writeAttribute("statistic", "Cook's distance");
        XMLHelper.writeArrayElement(xmlWriter, cookDist);
        xmlWriter.writeEndElement(); //Coordinates for Cook's Distance

        // if no any id field, we use 0 for Id
        int recordIdFiledIndex = gleSettings.getRecordIdField();

        // A record id field index of 0 or more selects that variable, and its storage type decides
        // how the ids are written.
        if (recordIdFiledIndex >= 0) {
            // write record id
            xmlWriter.writeStartElement("RecordInfo");
            xmlWriter.writeAttribute("recordId", "ID");

            Variable recordIdVar = varList.getVar(recordIdFiledIndex);
            VariableStorage storageType = recordIdVar.getStorage();
            Encoder encoder = recordIdVar.getEncoder();

            switch (storageType) {
                // String ids are held as encoded category codes, so each is cast to int and
                // decoded: 17.0 becomes code 17 and then the string the encoder holds for it.
                case String: {
                    String[] recordIds = new String[recordID.length];
                    for (int i = 0; i < recordID.length; i++) {
                        recordIds[i] = encoder.decode((int) recordID[i]).toString();
                    }
                    XMLHelper.writeArrayElement(xmlWriter, recordIds);
                }
                break;

                // Integer ids are cast, so 17.0 becomes 17; Real ids are written unchanged; any
                // other storage type leaves RecordInfo without values.
                case Integer: {
                    int[] recordIds = new int[recordID.length];
                    for (int i = 0; i < recordID.length; i++) {
                        recordIds[i] = (int) recordID[i];
                    }
                    XMLHelper.writeArrayElement(xmlWriter, recordIds);
                }
                break;

                case Real:
                    XMLHelper.writeArrayElement(xmlWriter, recordID);
                    break;

                default:
                    break;
            }
            xmlWriter.writeEndElement(); //record ID
        } else {
            // Without a record id field every outlier gets id 0, keeping this array as long as the
            // other coordinates.
            xmlWriter.writeStartElement("RecordInfo");
            xmlWriter.writeAttribute("recordId", "ID");
            int[] recordIds = new int[recordID.length];
            for (int i = 0; i < recordID.length; i++) {
                recordIds[i] = 0;
            }
            XMLHelper.writeArrayElement(xmlWriter, recordIds);
            xmlWriter.writeEndElement(); //record ID
        }

        xmlWriter.writeEndElement(); //End Multivariate Data
        xmlWriter.writeEndElement(); //End Data Group

    } // buildInfluentialOutlier

    /**
     * Writes every step of an automatic selection into one MultivariateData, one CoordinatesGroup
     * per step in history order; history entries of other types are skipped.
     */
    private void buildAtuoDetectSelection(ModelSelectionHistory modelSelectionHistory)
            throws XMLStreamException {
        List<Object> historys = modelSelectionHistory.getHistory();

        // <DataGroup>
        xmlWriter.writeStartElement("DataGroup");
        xmlWriter.writeAttribute("description", "AutoDetectSelection");

        // loop for each step
        xmlWriter.writeStartElement("MultivariateData");

        for (Object step : historys) {
            if (step instanceof VarSelectHistory) // variable selection
            {
                buildVarSelectionHistoryInCoordinatesGroup((VarSelectHistory) step);
            } else if (step instanceof DistLinkSelHistory) // D&L selection
            {
                buildDistLinkSelectionInCoordinatesGroup((DistLinkSelHistory) step);
            }
        } // for

        // </MultivariateData>
        xmlWriter.writeEndElement();

        // </DataGroup>
        xmlWriter.writeEndElement();
    }

    /**
     * Writes one CoordinatesGroup with three parallel columns, a row per tried distribution and
     * link combination: the names as text (type 2) and the ASE as Double (type 1). An empty
     * history is logged and writes nothing.
     */
    private void buildDistLinkSelectionInCoordinatesGroup(DistLinkSelHistory distLinkHistory)
            throws XMLStreamException {
        int size = distLinkHistory.size();
        if (0 == size) {
            LOGGER.error("No D&L selection history Item to be written to StatXML.");
            return;
        }

        String[] distributions = new String[size];
        String[] linkFunctions = new String[size];
        Double[] ase = new Double[size];

        for (int i = 0; i < size; i++) {
            DistLinkSelHistoryItem item = distLinkHistory.get(i);
            DistLinkFuncComb distLink = item.getDistLinkComb();

            distributions[i] = distLink.getDistributionType().toString();
            linkFunctions[i] = distLink.getLinkFunctionType().toString();
            ase[i] = item.getAse();
        } // for

        String dlSelStr = "DistributionLinkFunctionSelection";
        xmlWriter.writeStartElement("CoordinatesGroup");
        xmlWriter.writeAttribute("description", dlSelStr);

        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", "", "Distribution", distributions, 2);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", "", "LinkFunction", linkFunctions, 2);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", "", "ASE", ase, 1);

        // </CoordinatesGroup>
        xmlWriter.writeEndElement();
    }

    /**
     * Writes one CoordinatesGroup with a row per selection step: the step number counting from 0,
     * the action, the effect text and one column per statistic. An empty history is logged and
     * writes nothing.
     */
    private void buildVarSelectionHistoryInCoordinatesGroup(VarSelectHistory varSelHistory)
            throws XMLStreamException {
        int size = varSelHistory.size();
        if (0 == size) {
            LOGGER.error("No variable selection history Item to be written to StatXML.");
            return;
        }

        VarSelectHistoryItem varSelHistoryItem = null;
        Integer[] iterations = new Integer[size];
        VarSelectAction[] actions = new VarSelectAction[size];
        String[] effectStr = new String[size];

        List<Map<VarSelectStats, Double>> statistics = new ArrayList<Map<VarSelectStats, Double>>();

        for (int iterationNo = 0; iterationNo < size; iterationNo++) {
            varSelHistoryItem = varSelHistory.get(iterationNo);

            iterations[iterationNo] = new Integer(iterationNo);

            VarSelectAction action = varSelHistoryItem.getAction();
            actions[iterationNo] = action;

            ModelEffect effects = varSelHistoryItem.getActionEffect();
            // A step without an effect is shown as Intercept when the model has an intercept,
            // otherwise as an empty string.
            if (null == effects) {
                LOGGER.error("Effect:null");
                if (gleSettings.isIntercept()) {
                    effectStr[iterationNo] = "Intercept";
                } else {
                    effectStr[iterationNo] = "";
                }
            } else {
                if (effects.isIntercept()) {
                    effectStr[iterationNo] = "Intercept";
                } else {
                    ArrayList<Integer> factors = effects.getFactors();
                    ArrayList<Integer> nestLevels = effects.getFactorNestLevels();

                    ArrayList<Integer> covariates = effects.getCovariates();
                    ArrayList<Integer> multiplicities = effects.getCovMultiplicities();

                    // Factors are written as name(nest level) and covariates as
                    // name(multiplicity), joined by commas with factors first; factors A at 0 and
                    // B at 1 plus covariate X with 2 give A(0),B(1),X(2).
                    if (null != factors) {
                        int index = 0;
                        String tempStr = "";
                        for (Iterator<Integer> it = factors.iterator(); it.hasNext();) {
                            int i = it.next();
                            String name = varList.getVar(i).getName();
                            tempStr = tempStr + name + "(" + nestLevels.get(index++) + ")";
                            if (it.hasNext()) {
                                tempStr = tempStr + ",";
                            }
                        }
                        effectStr[iterationNo] = tempStr;
                    }
                    if (null != covariates) {
                        int index = 0;
                        String tempStr = "";
                        for (Iterator<Integer> it = covariates.iterator(); it.hasNext();) {
                            int i = it.next();
                            String name = varList.getVar(i).getName();
                            tempStr = tempStr + name + "(" + multiplicities.get(index++) + ")";
                            if (it.hasNext()) {
                                tempStr = tempStr + ",";
                            }
                        }
                        // When both parts exist they are joined by a comma; with covariates only,
                        // the covariate text stands alone.
                        if (effectStr[iterationNo] != null && !effectStr[iterationNo].isEmpty()) {
                            tempStr = tempStr.isEmpty() ? effectStr[iterationNo]
                                    : effectStr[iterationNo] + "," + tempStr;
                        }
                        effectStr[iterationNo] = tempStr;
                    }
                }
            }

            // Only non-empty statistic maps are kept, so the statistic columns can be shorter than
            // the step columns when a step lacks statistics.
            Map<VarSelectStats, Double> map = varSelHistoryItem.getStats();
            if (null == map) {
                LOGGER.error("No Statistics information for Action = " + action.toString());
            } else if (map.size() <= 0) {
                LOGGER.error("Statistics map contains no information for Action = " + action.toString());
            } else {
                statistics.add(map);
            }
        }

        xmlWriter.writeStartElement("CoordinatesGroup");
        xmlWriter.writeAttribute("description", "VariableSelection");

        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", "", "IterationNo", iterations, 0);

        String[] strActions = new String[size];
        for (int index = 0; index < size; index++) {
            strActions[index] = actions[index].toString();
        }
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", "", "Action", strActions, 2);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", "", "effect(s)", effectStr, 2);

        // write out statsItem from var
        size = statistics.size();
        if (0 < size) {
            Double[] statisticValueArray = new Double[size];
            // Column keys come from the last kept map and are sorted by their natural order; a key
            // absent from an earlier map leaves a null in that row.
            Set<VarSelectStats> keys = statistics.get(size - 1).keySet();

            // sort keys first
            List<VarSelectStats> list = new ArrayList<VarSelectStats>(keys);
            Collections.sort(list);

            for (int i = 0; i < list.size(); i++) {
                VarSelectStats key = list.get(i);
                int index = 0;

                // statisticValueArray is reused for every key; each column is written before the
                // next key overwrites it.
                for (int recordIndex = 0; recordIndex < size; recordIndex++) {
                    Map<VarSelectStats, Double> statisticMap = statistics.get(recordIndex);

                    Double value = statisticMap.get(key);

                    statisticValueArray[index++] = value;
                } // for index

                StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", "", key.toString(),
                        statisticValueArray, 1);
            } // for i
        } // if

        // </CoordinatesGroup>
        xmlWriter.writeEndElement();

    } // buildVarSelectionHistoryInCoordinatesGroup

    /**
     * Wraps the distribution and link history in its own DataGroup and MultivariateData; a null or
     * empty history is logged and writes nothing.
     */
    private void buildDistLinkSelection(DistLinkSelHistory distLinkHistory)
            throws XMLStreamException {
        if (null == distLinkHistory) {
            LOGGER.error("No D&L selection history written to StatXML.");
            return;
        }

        int size = distLinkHistory.size();
        if (0 == size) {
            LOGGER.error("No D&L selection history Item to be written to StatXML.");
            return;
        }

        String dlSelStr = "DistributionLinkFunctionSelection";

        xmlWriter.writeStartElement("DataGroup");
        xmlWriter.writeAttribute("description", dlSelStr);

        xmlWriter.writeStartElement("MultivariateData");
        buildDistLinkSelectionInCoordinatesGroup(distLinkHistory);
        // </MultivariateData>
        xmlWriter.writeEndElement();

        // </DataGroup>
        xmlWriter.writeEndElement();

    }

    /**
     * Wraps the variable selection history in its own DataGroup and MultivariateData; a null or
     * empty history is logged and writes nothing.
     */
    private void buildVarSelection(VarSelectHistory varSelHistory)
            throws XMLStreamException {
        if (null == varSelHistory) {
            LOGGER.error("No variable selection history written to StatXML.");
            return;
        }

        int size = varSelHistory.size();
        if (0 == size) {
            LOGGER.error("No variable selection history Item to be written to StatXML.");
            return;
        }

        // <DataGroup>
        xmlWriter.writeStartElement("DataGroup");
        xmlWriter.writeAttribute("description", "VariableSelection");

        xmlWriter.writeStartElement("MultivariateData");
        buildVarSelectionHistoryInCoordinatesGroup(varSelHistory);
        xmlWriter.writeEndElement();

        // </DataGroup>
        xmlWriter.writeEndElement();

    }

    /**
     * build model selection history if there is any history
     */
    private void buildModelBuildingSummary() throws XMLStreamException {
        // filter out if it is phase one of 2 phases
        boolean isUseVS = (Boolean) ((BoolParamValue) parameters
                .getParameter("useVariableSelection").getValue())
                .getValue();

        // Phase one means both distribution and link function are set and variable selection is
        // off; the summary is also skipped for large P and whenever the selection method is not
        // forward stepwise.
        boolean isPhaseOne = (gleSettings.getIsSetDist()
                && gleSettings.getIsSetLinkFunc()
                && (!isUseVS));

        if (isPhaseOne || isLargeP
                || (!(gleSettings.getADMMSettings().getVariableSelectionMethod().equals(VariableSelectionMethod.FORWARD_STEPWISE)))) {
            return;
        }

        ModelSelectionHistory modelSelectionHistory = outputStats.getModelSelectionHistory();

        if (null == modelSelectionHistory) {
            LOGGER.error("No model building summary written to StatsXML.");
            return;
        }

        // The history type picks the writer: variable selection and distribution-link selection
        // use only the first history entry, cast to its history class; automatic selection writes
        // every entry; a plain model build is logged and produces no output.
        GLEModelType type = modelSelectionHistory.getType();

        // check type to see if it is an auto detect.
        switch (type) {
            case MODEL_BUILD:
                LOGGER.error("No model building summary written to StatXML for GLEModleType =" + type.toString());
                break;

            case VARIABLE_SELECTION:
                List<Object> history = modelSelectionHistory.getHistory();
                VarSelectHistory varSelHistory = (VarSelectHistory) history.get(0);
                buildVarSelection(varSelHistory);
                break;

            case DISTLINKFUNC_SELECTION:
                history = modelSelectionHistory.getHistory();
                DistLinkSelHistory distLinkSelHistory = (DistLinkSelHistory) history.get(0);
                buildDistLinkSelection(distLinkSelHistory);
                break;

            case AUTO_DISTLINKFUNC_SELECTION:
                buildAtuoDetectSelection(modelSelectionHistory);
                break;

            default:
                LOGGER.error("An error occurs while trying to write model building history to StatsXML: GLEModleType ="
                        + type.toString());
                return;
        } // switch

    } // buildModelBuildingSummary

    /**
     * Write the statistic information into XMLStreamWriter, while the value is
     * null, the value attribute is not exported.
     *
     * @param xmlWriter the XMLStreamWriter which this information is written to
     * @param name the name of statistic
     * @param value the value of statistic
     * @throws XMLStreamException
     */
    public static void writeStatistic(XMLStreamWriter xmlWriter, String name,
            Object value) throws XMLStreamException {
        // Writes a Statistic element whose value attribute is value.toString(); a null value
        // leaves that attribute out, and numbers appear in Java's default text form, so Double 0.5
        // becomes 0.5 and Integer 3 becomes 3.
        xmlWriter.writeStartElement("Statistic");
        xmlWriter.writeAttribute("name", name);
        if (value != null) {
            xmlWriter.writeAttribute("value", value.toString());
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Matches by message code, treating compareTo equal to 0 as a match, so any message whose code
     * equals one in OutputMsg counts.
     */
    private static boolean isOutputedMsg(LocMsgId msgID) {
        for (LocMsgId aMsgID : OutputMsg) {
            if (aMsgID.getCode().compareTo(msgID.getCode()) == 0) {
                return true;
            }
        }
        return false;
    }

    protected void exportMessage(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // Warnings come from the GLEMessageService singleton, shared state recorded during
        // fitting, so the exported messages depend on what was recorded there before export.
        Set<LocMsg> warningMsgs = GLEMessageService.getIntance().getWarningMessages();

        // A first pass checks that at least one warning is exportable, so no empty Message element
        // is written; the second pass writes each matching warning as a PrintableValue inside one
        // PrintableList.
        boolean hasOutputMsg = false;
        for (LocMsg msg : warningMsgs) {
            if (isOutputedMsg(msg)) {
                hasOutputMsg = true;
                break;
            }
        }

        if (warningMsgs != null && warningMsgs.size() > 0 && hasOutputMsg) {
            xmlWriter.writeStartElement("Message");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "type", "warning");

            xmlWriter.writeStartElement("PrintableList");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "pattern", "");

            for (LocMsg msg : warningMsgs) {
                if (isOutputedMsg(msg)) {
                    exportLocMsg(msg, xmlWriter);
                }
            }

            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
        }
    }

    protected void exportLocMsg(LocMsg msg, XMLStreamWriter xmlWriter) throws XMLStreamException {
        xmlWriter.writeStartElement("PrintableValue");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "storage", "string");

        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label", msg.getCode());
        // The message code is the label and the text is localized in the JVM's default locale, so
        // the same run gives different text under different default locales.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", msg.getLocalizedMessage(Locale.getDefault()));

        exportStringFormat(xmlWriter);

        xmlWriter.writeEndElement();
    }

    /**
     * Every message value is declared with a string format whose hexadecimal and width attributes
     * are both 0.
     */
    protected void exportStringFormat(XMLStreamWriter xmlWriter) throws XMLStreamException {
        xmlWriter.writeStartElement("StringFormat");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "string");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "hexadecimal", 0);
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "width", 0);

        xmlWriter.writeEndElement();

    }
    // xml writer
    private XMLStreamWriter xmlWriter = null;
    // parameters
    private MutableParameters parameters = null;
    // data model
    private DataModel dataModel = null;
    // varList
    private VarList varList = null;
    // gleSettings
    private GLESettings gleSettings = null;
    // outputStats
    private OutputStats outputStats = null;
    // parameter statsList
    private List<RegrParameterStats> regParamStatsList = null;
    // parameter list
    private List<RegrParameter> regrParamList = null;

    private String paramTypeName = null;

    /**
     * Set once in the constructor from the parameter count and not changed anywhere afterwards.
     */
    private boolean isLargeP = false;

}
