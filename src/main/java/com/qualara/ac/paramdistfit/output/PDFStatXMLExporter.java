/*
 * Serializes a fitted-distribution analysis into a StatXML document through a StAX
 * XMLStreamWriter: a StatXML root holding build settings, the data model and, when output
 * statistics exist, a PMMLModel with diagnostics and warning messages. Diagnostics come from one
 * of two result shapes held by PDFOutputStats, per-group reduce results or per-model group
 * results. Both paths end in writeOneDistGroupResult, which writes fitted parameters and fit
 * statistics and, when the settings flags ask for them, survival, CDF, hazard and density curves
 * on a 60-point time grid. Group labels and group-comparison columns are resolved through the
 * shared index-to-group map and the VarList. export ends the document and closes the writer.
 */
package com.qualara.ac.paramdistfit.output;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.paramdistfit.base.PDFConstants;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.enums.ParamEstimationMethod;
import com.qualara.ac.paramdistfit.model.PDFGroupComparisonStats;
import com.qualara.ac.paramdistfit.model.PDFGroupResult;
import com.qualara.ac.paramdistfit.model.PDFOutputStats;
import com.qualara.ac.paramdistfit.mr.PDFReduceResult;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * StatXML exporter
 */
public class PDFStatXMLExporter implements XMLExporter {

    private static final Logger log = LogManager.getLogger(PDFStatXMLExporter.class);

    /**
     * Passed unchanged to StatXMLHelper.writeDataModelElement.
     */
    private DataModel dataModel = null;
    /**
     * Resolves variable names by index for group labels and comparison headers, and looks
     * variables up by name to read storage types in writeGroupValues.
     */
    private VarList varList = null;
    /**
     * Written as build settings; export may replace it with a MutableParameters instance, and that
     * replacement stays on this exporter afterwards.
     */
    private Parameters parameters = null;
    /**
     * When null, export writes no PMMLModel element at all.
     */
    private PDFOutputStats outputStats = null;
    /**
     * Supplies the distribution type, estimation method, group field indexes and the flags that
     * choose which plots and curves are written.
     */
    private PDFSettings settings;

    public PDFStatXMLExporter(DataModel dataModel, VarList varList, Parameters parameters, PDFSettings settings, PDFOutputStats outputStats) {
        this.settings = settings;
        this.varList = varList;
        this.dataModel = dataModel;
        this.parameters = parameters;
        this.outputStats = outputStats;
    }

    /**
     * Writes the whole document in order: the StatXML root with its attributes, build settings,
     * the data model, and then the PMMLModel only when outputStats is non-null. It then ends the
     * document and closes the writer. Any XMLStreamException, including one from the close in the
     * finally block, is rethrown as an ACException with the StatXML export error message.
     */
    @Override
    public void export(XMLStreamWriter xmlWriter) {
        try {
            xmlWriter.writeStartElement("StatXML");
            StatXMLHelper.writeStatXMLElementAttributes(xmlWriter);

            // use MutableParameters to modify distSelCriterion to write R-Squared
            if (this.settings.getDistributionType() == DistributionType.AUTO
                    && this.settings.getParamEstimationMethod() == ParamEstimationMethod.MRR) {
                // In automatic selection with MRR estimation, distSelCriterion is removed and set
                // again as the string R-Squared, so the build settings written next carry that
                // value whatever it was before.
                MutableParameters mut_parameters = new MutableParameters(this.parameters);
                mut_parameters.removeParameter("distSelCriterion");
                mut_parameters.setParameter(Parameter.makeStringParam("distSelCriterion", "R-Squared"));
                this.parameters = mut_parameters;
            }

            // Must follow the parameter replacement above, since it writes whichever Parameters
            // object the field holds at this point.
            StatXMLHelper.writeBuildSettingsElement(xmlWriter, parameters);
            StatXMLHelper.writeDataModelElement(xmlWriter, dataModel);
            if (this.outputStats != null) {
                this.exportEstimationResult(xmlWriter);
            }
            // Closes the StatXML root; writeEndDocument then closes any element that is still
            // open.
            xmlWriter.writeEndElement();

            xmlWriter.writeEndDocument();

            xmlWriter.close();
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
        } finally {
            try {
                if (null != xmlWriter) {
                    xmlWriter.close();
                }
            } catch (XMLStreamException e) {
                throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
            }
        }
    }

    /**
     * Wraps diagnostics and messages in a PMMLModel element with fixed modelID 0 and modelType
     * MiningModel; diagnostics are written before messages.
     */
    protected void exportEstimationResult(XMLStreamWriter xmlWriter) throws XMLStreamException {
        xmlWriter.writeStartElement("PMMLModel");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelID", "0");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelType", "MiningModel");

        exportModelDiagnostics(xmlWriter);
        exportMessages(xmlWriter);

        xmlWriter.writeEndElement();
    }

    /**
     * Writes one warning Message element listing every warning held by the process-wide
     * SingletonMessageService, in the order its Set iterates, or nothing when no warning is held.
     */
    protected void exportMessages(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // obtain the printable warning messages from SingletonMessageService
        Set<LocMsg> warningMsgs = SingletonMessageService.getInstance().getWarningMessages();
        if (warningMsgs.size() <= 0) {
            return;
        }

        // export warning messages to "Message" element
        xmlWriter.writeStartElement("Message");
        xmlWriter.writeAttribute("type", "warning");

        // Each warning becomes one PrintableValue inside a single PrintableList.
        xmlWriter.writeStartElement("PrintableList");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "pattern", "");
        for (LocMsg msg : warningMsgs) {
            exportLocMsg(xmlWriter, msg);
        }
        xmlWriter.writeEndElement();

        xmlWriter.writeEndElement();
    }

    /**
     * Writes one warning as a PrintableValue with string storage, closed only after its
     * StringFormat child has been written.
     */
    private void exportLocMsg(XMLStreamWriter xmlWriter, LocMsg msg) throws XMLStreamException {
        xmlWriter.writeStartElement("PrintableValue");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "storage", "string");
        // use error code as label
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label", msg.getCode());
        // use default locale here to display message for current text view
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", msg.getLocalizedMessage(Locale.getDefault()));
        // write StringFormat element
        exportStringFormat(xmlWriter);
        xmlWriter.writeEndElement();
    }

    /**
     * Describes the PrintableValue text as a plain string format, with hexadecimal and width both
     * written as 0.
     */
    protected void exportStringFormat(XMLStreamWriter xmlWriter) throws XMLStreamException {
        xmlWriter.writeStartElement("StringFormat");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "string");

        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "hexadecimal", Integer.valueOf(0));
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "width", Integer.valueOf(0));

        xmlWriter.writeEndElement();
    }

    //the diagnistic content can be get from PDFOutputstats
    protected void exportModelDiagnostics(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // Two result shapes are handled. When getGroupDistributions returns a map, its entry under
        // key -1 holds the run totals and every other key holds a group. Otherwise
        // getGroupBigDataResults is read, where the entry under -1 again holds totals and each
        // other entry is one fitted model tagged with its group id. Both branches write run-level
        // counts first, then groups, then group comparisons, all inside one ModelDiagnostics
        // element.
        xmlWriter.writeStartElement("ModelDiagnostics");

        Map<Integer, PDFReduceResult> res = this.outputStats.getGroupDistributions();

        if (res != null) {
            PDFReduceResult total = res.get(-1);
            if (total != null) {
                // Run-level counts: excluded and total counts, each unweighted and weighted, the
                // conflicted count, and then unweighted counts of uncensored, right-, left- and
                // interval-censored observations.
                double dropCount = total.getExcludedUW();
                double dropFreq = total.getExcludedW();
                double totalCount = total.getTotalUnWeight();
                double totalFreq = total.getTotalWeight();
                double conflicted = total.getConflicted();
                StatXMLHelper.writeStatisticElement(xmlWriter, "droppedCount", dropCount);
                StatXMLHelper.writeStatisticElement(xmlWriter, "droppedFreq", dropFreq);
                StatXMLHelper.writeStatisticElement(xmlWriter, "totalCount", totalCount);
                StatXMLHelper.writeStatisticElement(xmlWriter, "totalFreq", totalFreq);
                StatXMLHelper.writeStatisticElement(xmlWriter, "conflicted", conflicted);

                StatXMLHelper.writeStatisticElement(xmlWriter, "events", total.getUnwUncensored());
                StatXMLHelper.writeStatisticElement(xmlWriter, "rightCensored", total.getUnwRightcensored());
                StatXMLHelper.writeStatisticElement(xmlWriter, "leftCensored", total.getUnwLeftcensored());
                StatXMLHelper.writeStatisticElement(xmlWriter, "intervalCensored", total.getUnwIntervalcensored());
            }
            // Every key other than -1 is exported through the PDFReduceResult overload of
            // exportGroup, in the order the returned map iterates.
            for (java.util.Map.Entry<Integer, PDFReduceResult> pair : res.entrySet()) {
                int key = pair.getKey();
                if (key != -1) {
                    this.exportGroup(xmlWriter, key, pair.getValue());
                }
            }
            // With a single entry in the map, exportGroup is also called for the run total under
            // key -1, which gives the overall result its own MultivariateData element; with
            // several entries, only the groups get one.
            if (res.size() == 1) {
                this.exportGroup(xmlWriter, -1, total);
            }
            this.writeGroupComparison(xmlWriter);
        } else {
            // Per-model results: each entry other than -1 is one fitted distribution, so several
            // entries can share a group id.
            Map<Integer, PDFGroupResult> resBD = this.outputStats.getGroupBigDataResults();
            PDFGroupResult total = resBD.get(-1);
            if (total != null) {
                // Same run-level statistic names as in the branch above, read here from the
                // total's summary.
                double dropCount = total.getSummary().getDropCount();
                double dropFreq = total.getSummary().getDropFreq();
                double totalCount = total.getSummary().getTotalCount();
                double totalFreq = total.getSummary().getTotalFreq();
                double conflicted = total.getSummary().getConflicted();
                StatXMLHelper.writeStatisticElement(xmlWriter, "droppedCount", dropCount);
                StatXMLHelper.writeStatisticElement(xmlWriter, "droppedFreq", dropFreq);
                StatXMLHelper.writeStatisticElement(xmlWriter, "totalCount", totalCount);
                StatXMLHelper.writeStatisticElement(xmlWriter, "totalFreq", totalFreq);
                StatXMLHelper.writeStatisticElement(xmlWriter, "conflicted", conflicted);

                StatXMLHelper.writeStatisticElement(xmlWriter, "events", (double) total.getSummary().getUnwUncensored());
                StatXMLHelper.writeStatisticElement(xmlWriter, "rightCensored", (double) total.getSummary().getUnwRightcensored());
                StatXMLHelper.writeStatisticElement(xmlWriter, "leftCensored", (double) total.getSummary().getUnwLeftcensored());
                StatXMLHelper.writeStatisticElement(xmlWriter, "intervalCensored", (double) total.getSummary().getUnwIntervalcensored());
            }

            // Collects model entries into one list per group id, read from each result itself
            // rather than from the map key.
            Map<Integer, List<PDFGroupResult>> reOrgBD = new HashMap<>(); // key, group id; value: all models with group id
            for (java.util.Map.Entry<Integer, PDFGroupResult> pair : resBD.entrySet()) {
                if (pair.getKey() != -1) {
                    int groupID = pair.getValue().getGroup();
                    List<PDFGroupResult> results = reOrgBD.get(groupID);
                    if (results == null) {
                        results = new ArrayList<>();
                        reOrgBD.put(groupID, results);
                    }
                    results.add(pair.getValue());
                }
            }
            
            // re-organize distributions: selected model first, then exponential, weibull, lognormal, loglogistic
            Map<Integer, List<PDFGroupResult>> finalReOrgDB = new HashMap<>();
            // Each group list is rebuilt as the first model flagged selected, followed by the last
            // remaining exponential, Weibull, lognormal and loglogistic results, each taken at
            // most once. For example, [Exponential, Weibull, LogNormal(selected), LogLogistic]
            // becomes [LogNormal, Exponential, Weibull, LogLogistic], because the lognormal search
            // finds nothing left. Results not picked by these five steps, such as a second
            // Weibull, are not put into the new list and so are not exported.
            for (java.util.Map.Entry<Integer, List<PDFGroupResult>> pair : reOrgBD.entrySet()) {
                int groupID = pair.getKey();
                List<PDFGroupResult> results = pair.getValue();
                List<PDFGroupResult> nResults = new ArrayList<>();

                // add best distribution to the first place; if no model was selected, nothing is added here
                int i = 0;
                for (i = 0; i < results.size(); i++) {
                    PDFGroupResult result = results.get(i);
                    if (result.isModelSelected()) {
                        // remove it from the source list and add it first in the new order list
                        nResults.add(results.remove(i));
                        break;
                    }
                }

                // add the exponential to the second place
                for (i = results.size() - 1; i >= 0; i--) {
                    PDFGroupResult result = results.get(i);
                    if (DistributionType.EXPONENTIAL == result.getDistribution()) {
                        // The scan runs from the end of the list, so among several exponential
                        // results the last one is taken.
                        nResults.add(results.remove(i));
                        break;
                    }
                }

                // add the weibull distribution to the third place
                for (i = results.size() - 1; i >= 0; i--) {
                    PDFGroupResult result = results.get(i);
                    if (DistributionType.WEIBULL == result.getDistribution()) {
                        nResults.add(results.remove(i));
                        break;
                    }
                }
                // add the lognormal distribution to the fourth place
                for (i = results.size() - 1; i >= 0; i--) {
                    PDFGroupResult result = results.get(i);
                    if (DistributionType.LOGNORMAL == result.getDistribution()) {
                        nResults.add(results.remove(i));
                        break;
                    }
                }
                // add the loglogistic distribution to the fifth place
                for (i = results.size() - 1; i >= 0; i--) {
                    PDFGroupResult result = results.get(i);
                    if (DistributionType.LOGLOGISTIC == result.getDistribution()) {
                        nResults.add(results.remove(i));
                        break;
                    }
                }
                // Groups are later exported in this HashMap's iteration order, not sorted by group
                // id.
                finalReOrgDB.put(groupID, nResults);
            }

            for (java.util.Map.Entry<Integer, List<PDFGroupResult>> pair : finalReOrgDB.entrySet()) {
                int groupID = pair.getKey();
                List<PDFGroupResult> results = pair.getValue();
                for (int i = 0; i < results.size(); i++) {
                    // Each model takes maxTime from its own summary for its time grid.
                    this.exportGroup(xmlWriter, groupID, results.get(i), results.get(i).getSummary().getMaxTime());
                }
            }

            // As in the reduce branch, a lone total entry is also exported as the overall group
            // -1; the null check skips this when the single entry is not under -1.
            if (resBD.size() == 1 && total != null) {
                this.exportGroup(xmlWriter, -1, total, total.getSummary().getMaxTime());
            }
            this.writeGroupComparison(xmlWriter);
        }
        // Closes ModelDiagnostics after the group comparison element, when one is written.
        xmlWriter.writeEndElement();
    }

    // export a single model with specified maxTime
    @SuppressWarnings("unchecked")
	private void exportGroup(XMLStreamWriter xmlWriter, int key, PDFGroupResult groupResult, double maxTime) throws XMLStreamException {
        // Writes one fitted model as a MultivariateData element described by its distribution
        // type. A key other than -1 gets a Group label of the group's field values. Key -1 gets an
        // OverALLGroup label only when grouping fields are configured, and no label otherwise.
        // Counts are written only when a summary exists, and when no model was built the element
        // is closed after them, so only built models carry parameters and curves.
        xmlWriter.writeStartElement("MultivariateData");
        DistributionType dType = groupResult.getDistribution();
        xmlWriter.writeAttribute("description", dType.toString());
        if (key != -1) {
            // The unchecked cast expects index2Group to hold an ArrayList of field values for this
            // key; when get returns null, exportLabel writes nothing.
            this.exportLabel("Group", (ArrayList<DataVal>) this.outputStats.getIndex2Group().get(key), this.settings.getGroupFieldIndexes(), xmlWriter);
        } else if (this.settings.getGroupFieldIndexes() != null) { //write group label for RUN based calculation
            xmlWriter.writeStartElement("Label");
            xmlWriter.writeAttribute("label", "OverALLGroup");
            xmlWriter.writeEndElement();
        }

        if (groupResult.getSummary() != null) {
            // maxTime is the caller's value rather than one read from the summary, so it matches
            // the time grid that writeOneDistGroupResult draws.
            StatXMLHelper.writeStatisticElement(xmlWriter, "maxTime", maxTime);
            StatXMLHelper.writeStatisticElement(xmlWriter, "events", groupResult.getSummary().getEventsCount());
            StatXMLHelper.writeStatisticElement(xmlWriter, "rightCensored", groupResult.getSummary().getRightCount());
            StatXMLHelper.writeStatisticElement(xmlWriter, "leftCensored", groupResult.getSummary().getLeftCount());
            StatXMLHelper.writeStatisticElement(xmlWriter, "intervalCensored", groupResult.getSummary().getIntervalCount());
        }

        if (!groupResult.isModelBuilt()) {
            xmlWriter.writeEndElement();
            return;
        }
        
        this.writeOneDistGroupResult(xmlWriter, groupResult, dType, maxTime);

        xmlWriter.writeEndElement();
    }

    // export name - value pairs
    private void exportLabel(String label, ArrayList<DataVal> fieldValues, int[] fieldIndices, XMLStreamWriter xmlWriter) throws XMLStreamException {
        // Writes nothing for a null or empty value list. Otherwise it writes one Factor per value,
        // naming the field found at the same position in fieldIndices, so fieldIndices must have
        // at least as many entries as fieldValues.
        if (fieldValues != null && fieldValues.size() > 0) {
            xmlWriter.writeStartElement("Label");
            xmlWriter.writeAttribute("label", label);
            xmlWriter.writeStartElement("RegressionParameter");
            for (int i = 0; i < fieldValues.size(); i++) {
                xmlWriter.writeStartElement("Factor");
                String name = this.varList.getVar(fieldIndices[i]).getName();
                xmlWriter.writeAttribute("field", name);
                // null values use toString()
                if (fieldValues.get(i).isNull()) {
                    xmlWriter.writeAttribute("value", fieldValues.get(i).toString());
                } else {
                    // Non-null values are written through the string form of their underlying
                    // value, not of the DataVal wrapper.
                    xmlWriter.writeAttribute("value", fieldValues.get(i).getUnderlyingValue().toString());
                }
                xmlWriter.writeEndElement();
            }
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Exports one group from the reduce results. The MultivariateData element for its main model
     * is written only when that model was built, using counts and maxTime from the reduce result.
     * In automatic distribution mode, the group's other fitted models follow, each through the
     * PDFGroupResult overload with the group id it carries and this group's maxTime, so all of
     * them share one time grid; these are written even when the main model was not built.
     */
    void exportGroup(XMLStreamWriter xmlWriter, Integer value, PDFReduceResult groupResult) throws XMLStreamException {

        if (groupResult.isModelBuilt()) {
            xmlWriter.writeStartElement("MultivariateData");
            DistributionType dType = groupResult.getDistribution();
            xmlWriter.writeAttribute("description", dType.toString());
            if (value != -1) {
                this.exportLabel("Group", (ArrayList<DataVal>) this.outputStats.getIndex2Group().get(value), this.settings.getGroupFieldIndexes(), xmlWriter);
            } else if (this.settings.getGroupFieldIndexes() != null) { //write group label for RUN based calculation
                xmlWriter.writeStartElement("Label");
                xmlWriter.writeAttribute("label", "OverALLGroup");
                xmlWriter.writeEndElement();
            }

            // Counts here are computed from the reduce result itself rather than from a fitted
            // model's summary.
            StatXMLHelper.writeStatisticElement(xmlWriter, "maxTime", groupResult.getMaxtime());
            StatXMLHelper.writeStatisticElement(xmlWriter, "events", groupResult.computeTotalEvents());
            StatXMLHelper.writeStatisticElement(xmlWriter, "rightCensored", groupResult.computeTotalRightCensored());
            StatXMLHelper.writeStatisticElement(xmlWriter, "leftCensored", groupResult.computeTotalLeftCensored());
            StatXMLHelper.writeStatisticElement(xmlWriter, "intervalCensored", groupResult.computeTotalIntCensored());

            if (!groupResult.isModelBuilt()) {
                xmlWriter.writeEndElement();
                return;
            }

            // The element description uses the reduce result's distribution type, while parameters
            // and curves come from the fitted model held inside it and that model's own type.
            PDFGroupResult res = groupResult.getGroupRes();
            DistributionType dt = res.getDistribution();
            
            this.writeOneDistGroupResult(xmlWriter, res, dt, groupResult.getMaxtime());

            xmlWriter.writeEndElement();
        }

        if (this.settings.getDistributionType() == DistributionType.AUTO && groupResult.getOtherModels() != null) {
            for (PDFGroupResult gres : groupResult.getOtherModels()) {
                this.exportGroup(xmlWriter, gres.getGroup(), gres, groupResult.getMaxtime());
            }
        }

    }

    // export a single distribution model results.
    void writeOneDistGroupResult(XMLStreamWriter xmlWriter, PDFGroupResult groupResult, DistributionType dType, double maxTime) throws XMLStreamException {
        
        // Writes the statistics of one fitted model, each named by a distribution prefix plus a
        // suffix, and then its curves. The prefix is Weibull, Exponential, LogNormal or
        // LogLogistic; any other type keeps the empty prefix, which gives names such as _Alpha.
        String distName = "";
        switch (dType) {
            case WEIBULL:
                distName = "Weibull";
                break;
            case EXPONENTIAL:
                distName = "Exponential";
                break;
            case LOGNORMAL:
                distName = "LogNormal";
                break;
            case LOGLOGISTIC:
                distName = "LogLogistic";
                break;
            default:
                break;
        }

        double[] params = groupResult.getParams();
        double[] CIparams = groupResult.getCIparams(); // order is {alphaLower, alphaUpper, betaLower, betaUpper}

        // Two-parameter names default to _Alpha and _Beta and switch to _Mu and _Sigma for
        // lognormal. For Weibull this yields Weibull_Alpha and Weibull_Beta and, with intervals,
        // Weibull_AlphaLower, Weibull_AlphaUpper, Weibull_BetaLower and Weibull_BetaUpper.
        String firstName = "_Alpha";
        String secondName = "_Beta";

        if (dType == DistributionType.LOGNORMAL) {
            firstName = "_Mu";
            secondName = "_Sigma";
        }

        // exponential has only one parameter 
        if (dType != DistributionType.EXPONENTIAL) {
            StatXMLHelper.writeStatisticElement(xmlWriter, distName + firstName, params[0]);
            StatXMLHelper.writeStatisticElement(xmlWriter, distName + secondName, params[1]);
            if (CIparams != null) {
                StatXMLHelper.writeStatisticElement(xmlWriter, distName + firstName + "Lower", CIparams[0]);
                StatXMLHelper.writeStatisticElement(xmlWriter, distName + firstName + "Upper", CIparams[1]);
                StatXMLHelper.writeStatisticElement(xmlWriter, distName + secondName + "Lower", CIparams[2]);
                StatXMLHelper.writeStatisticElement(xmlWriter, distName + secondName + "Upper", CIparams[3]);
            }
        } else {
            // Exponential writes only params[0], as Exponential_Lambda, with interval bounds taken
            // from the first two entries of CIparams.
            StatXMLHelper.writeStatisticElement(xmlWriter, distName + "_" + "Lambda", params[0]);
            if (CIparams != null) {
                StatXMLHelper.writeStatisticElement(xmlWriter, distName + "_" + "LambdaLower", CIparams[0]);
                StatXMLHelper.writeStatisticElement(xmlWriter, distName + "_" + "LambdaUpper", CIparams[1]);
            }
        }

        // Loglogistic results may also carry a mu and sigma pair, written as LogLogistic_Mu and
        // LogLogistic_Sigma after the alpha and beta values.
        if (dType == DistributionType.LOGLOGISTIC && groupResult.getLogLogMuSigma() != null) {
            double[] muSigma = groupResult.getLogLogMuSigma();
            firstName = "_Mu";
            secondName = "_Sigma";

            StatXMLHelper.writeStatisticElement(xmlWriter, distName + firstName, muSigma[0]);
            StatXMLHelper.writeStatisticElement(xmlWriter, distName + secondName, muSigma[1]);
        }

        // AIC and BIC are written together with the log-likelihood, and only when the
        // log-likelihood is not missing; their own values are not checked.
        if (!MissingValue.isMissing(groupResult.getLogLikelihood())) {
            StatXMLHelper.writeStatisticElement(xmlWriter, distName + "_LogLik", groupResult.getLogLikelihood());
            StatXMLHelper.writeStatisticElement(xmlWriter, distName + "_AIC", groupResult.getAic());
            StatXMLHelper.writeStatisticElement(xmlWriter, distName + "_BIC", groupResult.getBic());
        }

        double goodnessChiSquare = groupResult.getGoodnessChiSquare();
        double goodnessPVal = groupResult.getGoodnessPValue();

        // Chi-square and its p-value are checked separately, so either can appear without the
        // other; the p-value uses the Sig suffix.
        if (!MissingValue.isMissing(goodnessChiSquare)) {
            StatXMLHelper.writeStatisticElement(xmlWriter, distName + "_" + "ChiSquare", goodnessChiSquare);
        }

        if (!MissingValue.isMissing(goodnessPVal)) {
            StatXMLHelper.writeStatisticElement(xmlWriter, distName + "_" + "Sig", goodnessPVal);
        }

        // Rank-regression statistics are written only for MRR estimates that carry MRR info. Each
        // value is skipped when it is missing, except the intercept, which follows the slope's
        // check.
        if (groupResult.getEstMethod() == ParamEstimationMethod.MRR && groupResult.getMrrInfo() != null) {
            if (!MissingValue.isMissing(groupResult.getMrrInfo().getCorrCoeff())) {
                StatXMLHelper.writeStatisticElement(xmlWriter, distName + "_" + "CorrCoeff", groupResult.getMrrInfo().getCorrCoeff());
            }

            if (!MissingValue.isMissing(groupResult.getMrrInfo().getRSquared())) {
                StatXMLHelper.writeStatisticElement(xmlWriter, distName + "_" + "RSquared", groupResult.getMrrInfo().getRSquared());
            }

            if (!MissingValue.isMissing(groupResult.getMrrInfo().getSlope())) {
                StatXMLHelper.writeStatisticElement(xmlWriter, distName + "_" + "Slope", groupResult.getMrrInfo().getSlope());
                StatXMLHelper.writeStatisticElement(xmlWriter, distName + "_" + "Intercept", groupResult.getMrrInfo().getIntercept());

                // Both plots need a non-missing slope as well as their setting flag. The
                // regression plot uses the rank-regression X and Y arrays, and the median-rank
                // plot uses the failure times and median ranks.
                if (this.settings.getFlagOfExportRegressionPlot()) {
                    double[] xVals = groupResult.getMrrInfo().getRankRegressionX();
                    double[] yVals = groupResult.getMrrInfo().getRankRegressionY();
                    writeCoordinatesGroup(xmlWriter, xVals, yVals, "RegressionPlot", "X", "Y");
                }
                
                if (this.settings.getFlagOfExportMediaRankRegPlot()) {
                    double[] xVals = groupResult.getMrrInfo().getFailureTimes();
                    double[] yVals = groupResult.getMrrInfo().getMedianRanks();
                    writeCoordinatesGroup(xmlWriter, xVals, yVals, "medianRankRegressionPlot", "failTime", "medianRank");
                }
            }
        }

        // write Coordinate elements for general distributions
        this.writeComputedStats(xmlWriter, maxTime, dType, params);
    }

    /**
     * Writes paired x and y arrays as two Coordinates children of one CoordinatesGroup, each boxed
     * into Double and passed to StatXMLHelper with type 1. Both arrays are read up to
     * xVals.length, so yVals must be at least that long.
     */
    private void writeCoordinatesGroup(XMLStreamWriter xmlWriter, double[] xVals, double[] yVals, String description, String statX, String statY) throws XMLStreamException {
        Object[] xValues = new Object[xVals.length];
        Object[] yValues = new Object[xVals.length];
        for (int i = 0; i < xVals.length; i++) {
            xValues[i] = new Double(xVals[i]);
            yValues[i] = new Double(yVals[i]);
        }
        xmlWriter.writeStartElement("CoordinatesGroup");
        xmlWriter.writeAttribute("description", description);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", "", statX, xValues, 1);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", "", statY, yValues, 1);
        xmlWriter.writeEndElement();
    }

    /**
     * When any of the survival, hazard, density or CDF flags is set, writes curve Coordinates for
     * one model: first a time row, then survival, CDF, hazard and density rows in that order, each
     * with one value per time point. Nothing is written when all four flags are off.
     */
    private void writeComputedStats(XMLStreamWriter xmlWriter, double maxTime, DistributionType dType, double[] params) {
        boolean needSurvival = this.settings.getFlagOfExportSurvivorFunction();
        boolean needHazard = this.settings.getFlagOfExportHazardFun();
        boolean needProbDensity = this.settings.getFlagOfExportProbabilityDensityFun();
        boolean needCDF = this.settings.getFlagOfExportCumulativeDistributionFun();
        boolean needTime = needSurvival || needHazard || needProbDensity || needCDF;

        if (needTime) {
            // The grid has 60 points from minTime to maxTime with step = (maxTime − minTime) / 59.
            // For example, maxTime 590 with minTime 0 gives 0, 10, …, 590; the points are reached
            // by repeated addition, so the last digits can carry rounding.
            final int nPoints = 60;

            double minTime = 0;
            // minimum time cannot be 0 for lognormal and loglogistic
            if (dType == DistributionType.LOGNORMAL || dType == DistributionType.LOGLOGISTIC) {
                // Lognormal and loglogistic start at one ten-thousandth of maxTime, since the
                // lognormal formulas take ln t and the loglogistic ones raise t/α to β − 1. For
                // example, maxTime 100 gives minTime 0.01 and a step of (100 − 0.01) / 59 ≈
                // 1.6934.
                minTime = maxTime * 0.0001;
            }

            Object[] times = new Object[nPoints];
            double time = minTime;
            double step = (maxTime - minTime) / (nPoints - 1);
            for (int i = 0; i < nPoints; i++) {
                times[i] = new Double(time);
                time += step;
            }
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", "", "time", times, 1);

            if (needSurvival || needCDF) {
                // Survival is computed once and reused, since the CDF row is 1 − S(t) point by
                // point; for example, S = 0.3679 gives 0.6321.
                Object[] surv = computeSurvival(times, dType, params);
                if (needSurvival) {
                    StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", "", "survival", surv, 1);
                }

                if (needCDF) {
                    Object[] cdf = new Object[surv.length];
                    for (int i = 0; i < surv.length; i++) {
                        cdf[i] = new Double(1 - (Double) surv[i]);
                    }
                    StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", "", "cumulativeDistributionFunction", cdf, 1);
                }
            }

            if (needHazard) {
                Object[] haz = computeHazard(times, dType, params);
                // computeHazard returns null for lognormal, so the hazard is built here as density
                // over survival, h(t) = f(t) / S(t). With μ = 0 and σ = 1 at t = 1, this is 0.3989
                // / 0.5 ≈ 0.7979.
                if (dType == DistributionType.LOGNORMAL) {
                    Object[] surv = computeSurvival(times, dType, params);
                    Object[] pd = computeProbDensity(times, dType, params);
                    haz = new Object[times.length];
                    for (int i = 0; i < times.length; i++) {
                        haz[i] = new Double((Double) pd[i] / (Double) surv[i]);
                    }
                }

                StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", "", "hazard", haz, 1);
            }

            if (needProbDensity) {
                Object[] pd = computeProbDensity(times, dType, params);
                StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", "", "probabilityDensity", pd, 1);
            }
        }
    }

    /**
     * Evaluates the density f(t) at each time for the fitted parameters. For Weibull and
     * loglogistic, params[0] is the scale α and params[1] the shape β; for exponential, params[0]
     * is the rate λ; for lognormal, the two values are μ and σ of ln t. Any other type leaves
     * every entry null.
     */
    private Object[] computeProbDensity(Object[] times, DistributionType dType, double[] params) {
        Object[] result = new Object[times.length];

        switch (dType) {
            case WEIBULL: {
                double alpha = params[0];
                double lambda = 1.0 / alpha;
                double beta = params[1];
                // With ba = β/α and tl = t/α, the Weibull density is
                // (β/α)(t/α)^(β−1)·exp(−(t/α)^β), where tmp·tl gives (t/α)^β. For α = 2, β = 2 and
                // t = 2 this is 1·1·e^−1 ≈ 0.3679.
                double ba = beta * lambda;
                for (int i = 0; i < times.length; i++) {
                    double time = (Double) times[i];
                    // At t = 0 the power term has a zero base with exponent β − 1, which is
                    // infinite when β < 1; the point is written as missing for every β ≤ 1.
                    if (time == 0.0 && beta <= 1.0) {
                        // undefined
                        result[i] = new Double(MissingValue.getMissing());
                    } else {
                        double tl = time * lambda;
                        double tmp = Math.pow(tl, beta - 1.0);
                        double pd = ba * tmp * Math.exp(-tmp * tl);
                        result[i] = new Double(pd);
                    }
                }
                break;
            }
            case EXPONENTIAL: {
                double lambda = params[0];
                for (int i = 0; i < times.length; i++) {
                    double time = (Double) times[i];
                    // λ·e^(−λt); for λ = 0.5 at t = 2 this gives 0.5·e^−1 ≈ 0.1839.
                    double pd = Math.exp(-time * lambda) * lambda;
                    result[i] = new Double(pd);
                }
                break;
            }
            case LOGNORMAL: {
                double mu = params[0];
                double sigma = params[1];
                for (int i = 0; i < times.length; i++) {
                    double time = (Double) times[i];
                    // Standardizes ln t, then computes f(t) = φ(z)/(tσ), with φ the standard
                    // normal density; μ = 0, σ = 1 and t = 1 give z = 0 and f ≈ 0.3989.
                    double lntMinusMuOverSigma = (Math.log(time) - mu) / sigma;
                    double pd = Math.exp(-0.5 * lntMinusMuOverSigma * lntMinusMuOverSigma)
                            * PDFConstants.oneOverSqrt2Pi / (time * sigma);
                    result[i] = new Double(pd);
                }
                break;
            }
            case LOGLOGISTIC: {
                double alpha = params[0];
                double beta = params[1];
                double lambda = 1.0 / alpha;
                double ba = beta * lambda;
                for (int i = 0; i < times.length; i++) {
                    double time = (Double) times[i];
                    double tl = time * lambda;
                    double tmp = Math.pow(tl, beta - 1.0);
                    // The loglogistic density is (β/α)(t/α)^(β−1)/(1 + (t/α)^β)²; α = 1, β = 2 and
                    // t = 1 give 2·1/2² = 0.5.
                    double denom = tmp * tl + 1;
                    double pd = ba * tmp / (denom * denom);
                    result[i] = new Double(pd);
                }
                break;
            }
            default:
                break;
        }

        return result;
    }

    /**
     * Evaluates the hazard h(t) with the same parameter layout as computeProbDensity. For
     * lognormal it returns null instead of an array, so callers must build that hazard themselves,
     * as writeComputedStats does.
     */
    private Object[] computeHazard(Object[] times, DistributionType dType, double[] params) {
        Object[] result = new Object[times.length];

        switch (dType) {
            case WEIBULL: {
                double alpha = params[0];
                double lambda = 1.0 / alpha;
                double beta = params[1];
                double ba = beta * lambda;
                for (int i = 0; i < times.length; i++) {
                    double time = (Double) times[i];
                    if (time == 0.0 && beta <= 1.0) {
                        // undefined
                        result[i] = new Double(MissingValue.getMissing());
                    } else {
                        // Weibull hazard (β/α)(t/α)^(β−1); α = 2, β = 2 and t = 2 give 1. At t = 0
                        // the same missing rule as for the density applies.
                        double haz = ba * Math.pow(time * lambda, beta - 1.0);
                        result[i] = new Double(haz);
                    }
                }
                break;
            }
            case EXPONENTIAL: {
                double lambda = params[0];
                for (int i = 0; i < times.length; i++) {
                    // The exponential hazard is the constant rate λ at every time.
                    result[i] = new Double(lambda);
                }
                break;
            }
            case LOGNORMAL: {
                return null;
            }
            case LOGLOGISTIC: {
                double alpha = params[0];
                double beta = params[1];
                double lambda = 1.0 / alpha;
                double ba = beta * lambda;
                for (int i = 0; i < times.length; i++) {
                    double time = (Double) times[i];
                    double tl = time * lambda;
                    double tmp = Math.pow(tl, beta - 1.0);
                    // Loglogistic hazard (β/α)(t/α)^(β−1)/(1 + (t/α)^β); α = 1, β = 2 and t = 1
                    // give 2/2 = 1.
                    double haz = ba * tmp / (tmp * tl + 1.0);
                    result[i] = new Double(haz);
                }
                break;
            }
            default:
                break;
        }

        return result;
    }

    /**
     * Evaluates the survival S(t) = P(T > t) with the same parameter layout as computeProbDensity;
     * any other type leaves every entry null.
     */
    private Object[] computeSurvival(Object[] times, DistributionType dType, double[] params) {
        Object[] result = new Object[times.length];

        switch (dType) {
            case WEIBULL: {
                double alpha = params[0];
                double lambda = 1.0 / alpha;
                double beta = params[1];
                for (int i = 0; i < times.length; i++) {
                    double time = (Double) times[i];
                    // Weibull S = exp(−(t/α)^β); α = 2, β = 2 and t = 2 give e^−1 ≈ 0.3679, and t
                    // = 0 gives 1.
                    double surv = Math.exp(-Math.pow(time * lambda, beta));
                    result[i] = new Double(surv);
                }
                break;
            }
            case EXPONENTIAL: {
                double lambda = params[0];
                for (int i = 0; i < times.length; i++) {
                    double time = (Double) times[i];
                    // Exponential S = e^(−λt); λ = 0.5 at t = 2 gives ≈ 0.3679.
                    double surv = Math.exp(-time * lambda);
                    result[i] = new Double(surv);
                }
                break;
            }
            case LOGNORMAL: {
                double mu = params[0];
                double sigma = params[1];
                for (int i = 0; i < times.length; i++) {
                    double time = (Double) times[i];
                    // S = 1 − Φ((ln t − μ)/σ), with Φ from DistributionFunctions.cdfStdNorm; t =
                    // e^μ gives 0.5.
                    double surv = (1.0 - DistributionFunctions.cdfStdNorm((Math.log(time) - mu) / sigma));
                    result[i] = new Double(surv);
                }
                break;
            }
            case LOGLOGISTIC: {
                double alpha = params[0];
                double beta = params[1];
                double lambda = 1.0 / alpha;
                for (int i = 0; i < times.length; i++) {
                    double time = (Double) times[i];
                    // S = 1/(1 + (t/α)^β); at t = α this is 0.5 for any β.
                    double surv = 1.0 / (Math.pow(time * lambda, beta) + 1);
                    result[i] = new Double(surv);
                }
                break;
            }
            default:
                break;
        }

        return result;
    }

    /**
     * Writes one groupComparisons MultivariateData element, or nothing when there are no
     * comparison stats. Each comparison is one row. The element holds, for every grouping field, a
     * column of first-group values and a column of second-group values, followed by parallel Log
     * likelihood, ChiSquare and Sig rows.
     */
    private void writeGroupComparison(XMLStreamWriter xmlWriter) throws XMLStreamException {
        if (this.outputStats.getGroupComparisonStats() == null || this.outputStats.getGroupComparisonStats().size() == 0) {
            return;
        }

        xmlWriter.writeStartElement("MultivariateData");
        xmlWriter.writeAttribute("description", "groupComparisons");

        // Column headers come from the configured group field indexes, so these must be set
        // whenever comparison stats exist.
        int[] groupInd = this.settings.getGroupFieldIndexes();
        List<String> groupNames = new ArrayList<>();
        for (int i = 0; i < groupInd.length; i++) {
            groupNames.add(this.varList.getVar(groupInd[i]).getName());
        }

        List<PDFGroupComparisonStats> groupComparsionResults = this.outputStats.getGroupComparisonStats();
        // Orders comparisons by first group index and then by second, placing entries without a
        // group pair first; for example, (1,0), (0,2) and (0,1) sort to (0,1), (0,2), (1,0).
        Comparator<PDFGroupComparisonStats> comparator = new Comparator<PDFGroupComparisonStats>() {
            @Override
            public int compare(PDFGroupComparisonStats o1, PDFGroupComparisonStats o2) {
                IIPair grp1 = o1.getGroupPair();
                IIPair grp2 = o2.getGroupPair();
                if (grp1 == null && grp2 == null) {
                    return 0;
                } else if (grp1 == null) {
                    return -1;
                } else if (grp2 == null) {
                    return 1;
                } else {
                    if (grp1.first == grp2.first) {
                        return grp1.second - grp2.second;
                    } else {
                        return grp1.first - grp2.first;
                    }
                }
            }
        };
        // Sorts the list returned by getGroupComparisonStats in place before reading it.
        Collections.sort(groupComparsionResults, comparator);

        List<List<DataVal>> groupValues1 = new ArrayList<>();
        List<List<DataVal>> groupValues2 = new ArrayList<>();
        List<Double> chiSquare = new ArrayList<>();
        List<Double> sigValue = new ArrayList<>();
        List<Double> logLikeValue = new ArrayList<>();

        // One value list per grouping field for each side of the pair.
        for (int i = 0; i < groupNames.size(); i++) {
            groupValues1.add(new ArrayList());
            groupValues2.add(new ArrayList());
        }
        for (int i = 0; i < groupComparsionResults.size(); i++) {
            PDFGroupComparisonStats result = groupComparsionResults.get(i);
            int first = result.getGroupPair().first;
            int second = result.getGroupPair().second;
            List<DataVal> firstVal = (List<DataVal>) this.outputStats.getIndex2Group().get(first);
            List<DataVal> secondVal = (List<DataVal>) this.outputStats.getIndex2Group().get(second);
            // Transposes group values into field columns. With fields Region and Type and pairs
            // (0,1) and (0,2), groupValues1 gets the Region of group 0 twice, while groupValues2
            // gets the Regions of groups 1 and 2, and likewise for Type.
            for (int k = 0; k < firstVal.size(); k++) {
                groupValues1.get(k).add(firstVal.get(k));
                groupValues2.get(k).add(secondVal.get(k));
            }

            chiSquare.add(result.getChiSquareValue());
            sigValue.add(result.getpValue());
            logLikeValue.add(result.getLogLikelihood());
        }

        // First-group columns are written before second-group columns, each as one observed
        // Coordinates element per field.
        writeGroupValues(xmlWriter, groupNames, this.varList, groupValues1);

        writeGroupValues(xmlWriter, groupNames, this.varList, groupValues2);

        // These three rows line up by position with the group value columns, one entry per sorted
        // comparison.
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "Log likelihood", logLikeValue.toArray(), 1);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "ChiSquare", chiSquare.toArray(), 1);
        StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "Sig", sigValue.toArray(), 1);

        xmlWriter.writeEndElement();
    }

    /**
     * Writes one observed Coordinates element per grouping field, choosing the array type from the
     * field's storage, found by name in the VarList: Integer storage as type 3, String as type 2,
     * and anything else as type 1.
     */
    private static void writeGroupValues(XMLStreamWriter xmlWriter, List<String> groupNames, VarList varList,
            List<List<DataVal>> groupValues)
            throws XMLStreamException {
        for (int i = 0; i < groupNames.size(); i++) {
            int type = 0;
            VariableStorage storage = varList.getVar(groupNames.get(i)).getStorage();
            List<Object> vals = new ArrayList<>();

            // value type codes: 1 double, 2 string, 3 long
            switch (storage) {
                case Integer:
                    type = 3;
                    break;
                case String:
                    type = 2;
                    break;
                default:
                    type = 1;
                    break;
            }

            for (int k = 0; k < groupValues.get(i).size(); k++) {

                // Conversions by storage: numeric fields write NaN for null or string-typed values
                // and the RealVal value otherwise. String fields write the literal NULL for null
                // values. Integer fields write null, which is rendered as a dot, for null or
                // string-typed values.
                switch (storage) {
                    default:
                        if (groupValues.get(i).get(k).isNull() || groupValues.get(i).get(k).getDataType() == DataVal.DataType.STRING) {
                            vals.add(Double.NaN);
                        } else {
                            vals.add(((RealVal) groupValues.get(i).get(k)).getVal());
                        }
                        break;
                    case String:
                        if (groupValues.get(i).get(k).isNull()) {
                            vals.add("NULL");
                        } else {
                            vals.add(((StringVal) groupValues.get(i).get(k)).getVal());
                        }
                        break;
                    case Integer:
                        if (groupValues.get(i).get(k).isNull() || groupValues.get(i).get(k).getDataType() == DataVal.DataType.STRING) {
                            vals.add(null);
                        } else {
                            vals.add(((IntVal) groupValues.get(i).get(k)).getVal());
                        }
                        break;
                }
            }
            // The field name becomes the field attribute, and no statistic attribute is written.
            writeCoordinatesElement(xmlWriter, "observed", groupNames.get(i), null, vals, type);
        }
    }

    /**
     * Writes a Coordinates element with a feature attribute, optional field and statistic
     * attributes, and an array of the values joined by spaces. Type 0 expects Integer elements, 1
     * Double, 2 String and 3 Long; a null, or a missing Double for type 1, is written as a dot.
     * For example, type 1 with [1.5, null] gives the text "1.5 . ", with a trailing space and a
     * count of 2.
     */
    public static void writeCoordinatesElement(XMLStreamWriter xmlWriter, String feature, String field, String statistic, List<Object> vals, int type) {
        try {
            xmlWriter.writeStartElement("Coordinates");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", feature);
            if (field != null && !field.isEmpty()) {
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", field);
            }

            if (statistic != null && !statistic.isEmpty()) {
                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", statistic);
            }

            // type codes: 0 int, 1 double, 2 string, 3 long
            StringBuffer content = new StringBuffer();
            if (type == 0) {
                for (Object d : vals) {
                    if (d != null) {
                        content.append(Integer.toString((Integer) d) + " ");
                    } else {
                        content.append(". ");
                    }
                }
            } else if (type == 1) {
                for (Object d : vals) {
                    if (d != null && !MissingValue.isMissing((Double) d)) {
                        content.append(Double.toString((Double) d) + " ");
                    } else {
                        content.append(". ");
                    }
                }
            } else if (type == 2) {
                for (Object d : vals) {
                    if (d != null) {
                        content.append((String) d + " ");
                    } else {
                        content.append(". ");
                    }
                }
            } else if (type == 3) {
                for (Object d : vals) {
                    if (d != null) {
                        content.append(Long.toString((Long) d) + " ");
                    } else {
                        content.append(". ");
                    }
                }
            } else {
                // An unknown type code stops the export with an ACException before any array is
                // written.
                throw new ACException(ACMessages.STATXML_EXPORT_ERROR);
            }
            // The array is tagged by the value type (long values as "int"), with the count taken
            // from the list size.
            XMLHelper.writeArrayElement(xmlWriter, type == 1 ? "real" : type == 2 ? "string" : "int", vals.size(), content.toString());

            xmlWriter.writeEndElement();

        } catch (XMLStreamException e) {
            // Stream errors are rethrown as the unchecked ACException, so the method declares no
            // checked exception.
            throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
        }
    }
}
