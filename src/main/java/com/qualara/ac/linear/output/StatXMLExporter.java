/*
 * Writes the result of a linear-model run as one StatXML document on an output stream. The
 * constructor resolves the target variable and precomputes two lists: the variable indexes of each
 * model effect, and the distinct predictors of the selected model. The public entry method then
 * writes the build settings, the data model, and a PMMLModel element, which holds a predictive
 * summary, model diagnostics and a training summary in that order. Every value written is read
 * from the shared OutputStats, the LinearSettings and the VarList. Warnings raised while writing
 * the diagnostics are emitted later, inside the training summary.
 */
package com.qualara.ac.linear.output;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.output.HistogramData;
import com.qualara.ac.acmath.output.HistogramData4Outliers;
import com.qualara.ac.acmath.output.PPPlotData;
import com.qualara.ac.acmath.output.ScatterPlotData;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.RegrStatXMLUtil;
import com.qualara.ac.acregres.TypeIIIStats;
import com.qualara.ac.acregres.emmeans.EmmeansStats;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.acxml.variatedata.DataGroup;
import com.qualara.ac.acxml.variatedata.VariateData;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.ac.acxml.variatedata.XMLCoordinatesGroup;
import com.qualara.ac.acxml.variatedata.XMLRecordInfo;
import com.qualara.ac.linear.base.LinearMessageService;
import com.qualara.ac.linear.i18n.Messages;
import com.qualara.ac.linear.model.CatUniStat;
import com.qualara.ac.linear.model.CatUniStats;
import com.qualara.ac.linear.model.CollectStats;
import com.qualara.ac.linear.model.ContUniStats;
import com.qualara.ac.linear.model.CooksDistInfo;
import com.qualara.ac.linear.model.ModelInfoCriteria;
import com.qualara.ac.linear.model.ModelSumStats;
import com.qualara.ac.linear.model.OutputStats;
import com.qualara.ac.linear.model.TopFactorEffectEmmeans;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.ac.linear.settings.ModelSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.RecordCounts;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.i18n.LocMsg;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Holds the inputs of one export. The export methods only read these fields; every XML element is
 * built from them while one XMLStreamWriter is passed down the calls.
 */
public class StatXMLExporter {
    /**
     * Data model written verbatim by StatXMLHelper.writeDataModelElement in exportStatXML.
     */
    private DataModel dataModel = null;

    /**
     * Variable dictionary; every variable index in this class, whether a factor, a record ID or an
     * effect member, is resolved through it.
     */
    private VarList varList = null;

    /**
     * Dependent variable, resolved in the constructor from the dependent index in the regression
     * settings; its name fills every targetField attribute.
     */
    private Variable targetVariable = null;

    /**
     * Raw build parameters; they are written as build settings and also parsed once for the
     * disableMessageXML flag.
     */
    private Parameters parameters = null;

    private LinearSettings leSettings = null;

    /**
     * Source of every statistic, plot and count written into the document.
     */
    private OutputStats outputStats = null;

    private List<List<Integer>> varsIndexesEffectsUsed = null; // variable indexes of each model effect, same order as the model effects
    /**
     * Distinct variable indexes of the effects selected in the final model, in first-seen order;
     * only its size is exported, as the "predictors" statistic.
     */
    private List<Integer> predictorsEfectsUsed = null; //ordered list

    /**
     * When true, exportMessage writes no Message element even if warnings were collected.
     */
    private boolean isDisableMessage = false;  // set the flag of whether to export message

    /**
     * Leaves every field at its initial value, null or false; none of the derived lists are built.
     */
    public StatXMLExporter() {
    }

    public StatXMLExporter(DataModel dataModel,
                           VarList varList,
                           Parameters parameters,
						   LinearSettings leSettings,
                           OutputStats outputStats) {
        this.dataModel = dataModel;
        this.varList = varList;
        // The dependent index is looked up in varList, so the target must be a variable of this
        // list.
        int targetVarInd = leSettings.getFieldSettings().getRegSettings().getDependent();
        this.targetVariable = varList.getVar(targetVarInd);
        this.parameters = parameters;
        this.leSettings = leSettings;
        this.outputStats = outputStats;
        // Order matters here: getIndexesEffectsUsed reads leSettings, and getPredictorsEffectsUsed
        // reads both outputStats and the varsIndexesEffectsUsed field set just before. Swapping
        // these two lines would make getPredictorsEffectsUsed iterate a null list.
        this.varsIndexesEffectsUsed = getIndexesEffectsUsed();
        this.predictorsEfectsUsed = getPredictorsEffectsUsed();
        // parse for disableMessage
        ParamParser parser = ParamParser.getParser(parameters);
        // The flag is read only when the parameter is present, so a missing parameter keeps
        // messages enabled.
        if (parser.hasParam("disableMessageXML")) {
            isDisableMessage = parser.getBool("disableMessageXML");
        }
    }

    // for predictor effects
    protected List<List<Integer>> getIndexesEffectsUsed() {
        // Builds one entry per model effect of the regression settings, so index i here matches
        // effect index i used by TypeIIIStats, the selected-effect bit sets and the emmeans effect
        // indexes.
        RegSettings regSettings = leSettings.getRegSettings();
        List<ModelEffect> modelEffects = regSettings.getModelEffects();  // these are used effects

        int count = modelEffects.size();
        List<List<Integer>> varsIndexesForEffectsUsed = new ArrayList<List<Integer>>(count);

        for (int i = 0; i < modelEffects.size(); i++) {
            // Each entry is the list of variable indexes that make up effect i, e.g. [3, 5] for an
            // interaction of variables 3 and 5.
            varsIndexesForEffectsUsed.add(i, modelEffects.get(i).getVarsIndicesForTheEffectInSetting());
        }

        return varsIndexesForEffectsUsed; // same order as the model effect
    }

    protected List<Integer> getPredictorsEffectsUsed() {
        // Depends on varsIndexesEffectsUsed already being set; it walks that list and keeps only
        // effects whose bit is set in the final model's selected-effect set.
        CollectStats finalModel = outputStats.getSelectedModelCollectStats(); // design matrix in final model
        CCBitSet selectedEffects = finalModel.getSelectedEffects();
        List<Integer> predictorsForEffectsUsed = new ArrayList<Integer>();//ordered list

        for (int v = 0; v < varsIndexesEffectsUsed.size(); v++) {
            // Bit v of the selected-effect set corresponds to entry v of varsIndexesEffectsUsed.
            if (selectedEffects.isIn(v)) {
                for (int k = 0; k < varsIndexesEffectsUsed.get(v).size(); k++) {
                    Integer curIndex = varsIndexesEffectsUsed.get(v).get(k);
                    // Removes duplicates by a linear indexOf search. Example: effects [[3], [3,
                    // 5], [7]] with bits 0 and 1 set give [3, 5]; variable 3 is added only once
                    // and effect 2 is skipped.
                    if (predictorsForEffectsUsed.indexOf(curIndex) == -1) {
                        predictorsForEffectsUsed.add(curIndex);
                    }
                }
            }
        }

        return predictorsForEffectsUsed; // in the order the variables were first added to the list
    }

    /**
     * Returns null when no selected model is recorded, so callers test the result before reading
     * statistics from it.
     */
    protected ModelSumStats getModelSumStats() {
        ModelSumStats sumStats = null;
        CollectStats collect = outputStats.getSelectedModelCollectStats();
        if (collect != null) {
            sumStats = collect.getModelSummaryStats();
        }
        return sumStats;
    }

    // entry point
    public void exportStatXML(OutputStream outputStream) {
        // Any exception raised while writing, including runtime ones from the helpers, is wrapped
        // into an ACException carrying the StatXML export error message; on that path the writer
        // is not closed.
        try {
            XMLStreamWriter xmlWriter = XMLHelper.newXMLStreamWriter(outputStream);
            xmlWriter.writeStartDocument();
            xmlWriter.writeStartElement("StatXML");
            StatXMLHelper.writeStatXMLElementAttributes(xmlWriter);

            // Without ADMM variable selection, the build settings are written from a
            // MutableParameters built from the parameters, minus the penalty, sampling and lambda
            // entries listed below. With ADMM the parameters are written unchanged.
            if (!leSettings.isRunAdmmVarSelect()) {
            	MutableParameters mp = new MutableParameters(parameters);
            	mp.removeParameter("effectTrans");
            	mp.removeParameter("sampleThres");
            	mp.removeParameter("simpleSampleSize");
            	mp.removeParameter("stratifiedSampleSize");
            	mp.removeParameter("largePThreshold");
            	mp.removeParameter("userSpecPenaltyParams");
            	mp.removeParameter("lambda");
            	mp.removeParameter("lambda1");
            	mp.removeParameter("lambda2");
            	mp.removeParameter("lambdaWarmSelection");
            	mp.removeParameter("numOfLambdaSearchPoints");
            	mp.removeParameter("LLType");
            	mp.removeParameter("isCachedRecords");
            	StatXMLHelper.writeBuildSettingsElement(xmlWriter, mp);
            }
            else {
                StatXMLHelper.writeBuildSettingsElement(xmlWriter, parameters);
            }

            // The data model is written as given; the record-count helpers further down are not
            // called on this path.
            StatXMLHelper.writeDataModelElement(xmlWriter, dataModel);

            // Carries all model content; it must sit inside the StatXML element, before
            // writeEndElement closes that element.
            exportPMMLModel(xmlWriter);

            xmlWriter.writeEndElement();
            xmlWriter.writeEndDocument();
            xmlWriter.close();
        } catch (Exception e) {
            throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
        }
    }

    /**
     * Builds RecordCounts through an anonymous subclass whose instance initializer sets the
     * inherited fields. Dropped counts are totals minus valid counts: a total of 100 with 92 valid
     * gives 92 counted and 8 dropped, and the weighted pair is handled the same way.
     */
    protected RecordCounts createRecordCounts(double weightedTotalRecords,
                                              final double totalRecords,
                                              final double weightedValidRecords,
                                              final double validRecords) {
        return new RecordCounts() {
            {
                weightedCount = weightedValidRecords;
                unweightedCounts = validRecords;
                weightedDroppedCount = weightedTotalRecords - weightedValidRecords;
                droppedCount = totalRecords - validRecords;
                // The bad-weight count is left null.
                badWeightCount = null; // currently not supported
            }
        };
    }

    /**
     * Returns a new DataModel whose formats, groups, fields and summaries are the original's own
     * references, with record counts rebuilt from outputStats. A null original fails inside the
     * initializer.
     */
    protected DataModel addRecordCountsToNewDataModel(DataModel original) {
        // need counts information from outputStats
        double weightedTotalRecords = outputStats.getWeightedTotalRecords();
        final double totalRecords = outputStats.getUnweightedTotalRecords();
        final double weightedValidRecords = outputStats.getWeightedValidRecords();
        final double validRecords = outputStats.getUnweightedValidRecords();

        return new DataModel() {
            { // original DataModel should not be null
                fieldFormats = original.getFieldFormats();
                fieldGroups = original.getFieldGroups();
                recordCounts = createRecordCounts(weightedTotalRecords,
                        totalRecords,
                        weightedValidRecords,
                        validRecords);
                fields = original.getFields();
                dataSummaries = original.getDataSummaries();
            }
        };
    }

    /**
     * Both branches write the same counts taken from outputStats; the data model's own record
     * counts are only tested for null. Each double is cast to long, which truncates: a weighted
     * total of 10.7 is written as 10.
     */
    protected void addRecordsCountForDataModel(XMLStreamWriter xmlWriter,
                                               DataModel dataModel) throws XMLStreamException {
        RecordCounts recordCounts;

        recordCounts = dataModel.getRecordCounts();
        if (recordCounts != null) {  // should not be null
            StatXMLHelper.writeCountsElement(xmlWriter, (long) outputStats.getWeightedTotalRecords(),
                    (long) outputStats.getUnweightedTotalRecords(),
                    (long) (outputStats.getUnweightedTotalRecords() - outputStats.getUnweightedValidRecords()),
                    null,
                    (long) (outputStats.getWeightedTotalRecords() - outputStats.getWeightedValidRecords()));
        } else {
            StatXMLHelper.writeCountsElement(xmlWriter, (long) outputStats.getWeightedTotalRecords(),
                    (long) outputStats.getUnweightedTotalRecords(),
                    (long) (outputStats.getUnweightedTotalRecords() - outputStats.getUnweightedValidRecords()),
                    null,
                    (long) (outputStats.getWeightedTotalRecords() - outputStats.getWeightedValidRecords()));
        }
    }

    /**
     * The model ID and type are fixed strings. The three child sections are written in this order,
     * and the training summary must come last, because its warning list picks up the warnings sent
     * while the diagnostics are written.
     */
    protected void exportPMMLModel(XMLStreamWriter xmlWriter)
            throws XMLStreamException {
        xmlWriter.writeStartElement("PMMLModel");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelID", "0");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelType", "generalLinear");

        exportPredictiveSummary(xmlWriter);

        exportModelDiagnostics(xmlWriter);

        exportTrainingSummary(xmlWriter);

        xmlWriter.writeEndElement();
    }

    /**
     * Unlike addRecordsCountForDataModel, the first value passed here is the weighted cases count,
     * and the doubles are passed without truncation. The dropped counts are total minus valid,
     * weighted and unweighted; the bad-weight slot is null.
     */
    protected void exportCounts(XMLStreamWriter xmlWriter) throws XMLStreamException {
        double weightedTotalRecords = outputStats.getWeightedTotalRecords();
        double totalRecords = outputStats.getUnweightedTotalRecords();

        double weightedValidRecords = outputStats.getWeightedValidRecords();
        double validRecords = outputStats.getUnweightedValidRecords();

        StatXMLHelper.writeCountsElement(xmlWriter, outputStats.getWeightedCasesCount(),
                validRecords,
                totalRecords - validRecords,
                null,
                weightedTotalRecords - weightedValidRecords);
    }

    /**
     * Only Double values are checked against the missing-value marker, and a missing one writes
     * nothing. Any other type, such as an Integer boxed from an int count, is written without a
     * check.
     */
    protected void exportStatisticIfNotMissing(XMLStreamWriter xmlWriter, String name, Object value) throws XMLStreamException {
        if (value instanceof Double) {
            double doubleValue = ((Double) value).doubleValue();
            if (!MissingValue.isMissing(doubleValue)) {
                StatXMLHelper.writeStatisticElement(xmlWriter, name, doubleValue); // from AC base
            }
        } else {
            StatXMLHelper.writeStatisticElement(xmlWriter, name, value); // from AC base
        }
    }

    protected void exportStatisticForPredictors(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // The list size is an int and boxes to Integer, so this statistic skips the missing-value
        // check and is written on every call.
        exportStatisticIfNotMissing(xmlWriter, "predictors", predictorsEfectsUsed.size());
    }

    protected void exportStatisticForModelSize(XMLStreamWriter xmlWriter) throws XMLStreamException {
        CollectStats finalModel = outputStats.getSelectedModelCollectStats(); // model fit statistics
        if (finalModel != null) {
            CCBitSet indicators = finalModel.getRedundancyIndicators();
            if (indicators != null) {
                // Model size is the bit-set size minus the set bits: 10 indicator bits with 2 set
                // give a model size of 8. Nothing is written when the selected model or its
                // indicators are null.
                int modelSize = indicators.size() - indicators.inSet();
                exportStatisticIfNotMissing(xmlWriter, "modelSize", modelSize);
            }
        }
    }

    protected void exportStatisticForAccuacy(XMLStreamWriter xmlWriter) throws XMLStreamException {
    	// With ADMM selection the value comes from outputStats directly; otherwise it comes from
    	// the selected model's summary, and is skipped when that summary is null. The accuracy
    	// statistic carries the adjusted R squared.
    	if(leSettings.isRunAdmmVarSelect()) {
            exportStatisticIfNotMissing(xmlWriter, "accuracy", outputStats.getAdjRSquare());
        }
        else if(getModelSumStats() != null) {
            exportStatisticIfNotMissing(xmlWriter, "accuracy", getModelSumStats().getAdjRSquare());
        }
    }

    protected void exportPredictiveSummary(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // The target name, data usage and algorithm name are written as attributes before any
        // child element, as stream writers require.
        xmlWriter.writeStartElement("PredictiveSummary");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetField", targetVariable.getName());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataUsage", "training");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "algorithmName", "linear engine");

        // The four children are written in a fixed order: counts, predictors, model size,
        // accuracy.
        exportCounts(xmlWriter);  // counts element

        exportStatisticForPredictors(xmlWriter);

        exportStatisticForModelSize(xmlWriter);

        exportStatisticForAccuacy(xmlWriter);

        xmlWriter.writeEndElement();
    }

    protected void exportStatisticForRSquare(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // Same source selection as for accuracy: outputStats under ADMM, otherwise the selected
        // model's summary when it is present.
        if(leSettings.isRunAdmmVarSelect()) {
            exportStatisticIfNotMissing(xmlWriter, "RSquare", outputStats.getRSquare());
        }
        else if(getModelSumStats() != null) {
            exportStatisticIfNotMissing(xmlWriter, "RSquare", getModelSumStats().getRSquare());
        }
    }

    protected void exportStatisticForAdjustedRSquare(XMLStreamWriter xmlWriter) throws XMLStreamException {
        if(leSettings.isRunAdmmVarSelect()) {
            exportStatisticIfNotMissing(xmlWriter, "adjustedRSquare", outputStats.getAdjRSquare());
        }
        else if(getModelSumStats() != null) {
            exportStatisticIfNotMissing(xmlWriter, "adjustedRSquare", getModelSumStats().getAdjRSquare());
        }
    }

    protected void exportStatisticForAICC(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // Uses the recomputed information criteria of outputStats; nothing is written when they
        // are null.
        ModelInfoCriteria criteria = outputStats.getRecomputedModelInfoCriteria();
        if (criteria != null) {
            exportStatisticIfNotMissing(xmlWriter, "AICC", criteria.getAICC());
        }
    }

    protected void exportStatisticForModifiedBreuschPagan(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // A one-element array serves as an out-parameter: getMBP returns the test value and stores
        // the p-value in pValue[0]. Each of the two statistics is written only when it is not
        // missing.
        double pValue[] = new double[1];
        double testValue = outputStats.getMBP(pValue);
        exportStatisticIfNotMissing(xmlWriter, "modifiedBreuschPaganTestValue", testValue);
        exportStatisticIfNotMissing(xmlWriter, "modifiedBreuschPaganPValue", pValue[0]);
    }

    /**
     * Generic function to write a variate data xml
     *
     * @param strDescr The description of variate data
     * @param statistic statistic of the first coordinates, not set when empty
     * @param feature feature of the first coordinates, not set when empty
     */
    protected void exportUnivariteData(XMLStreamWriter xmlWriter, HistogramData histogramData, String strDescr,
                                        String varName, String statistic, String feature)
            throws XMLStreamException {
        // When the histogram yields no variate data, nothing is written. statistic and feature
        // must not be null, since isEmpty is called on them. When either is non-empty, the variate
        // must have at least one coordinate.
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

    protected void exportUnivariateDataForResidualHistogram(XMLStreamWriter xmlWriter)
            throws XMLStreamException {
        HistogramData4Outliers residualHD = outputStats.getHistogramOfResidual();
        // Skips the histogram when it is null or its total weight is within 1e-12 of zero, so a
        // histogram with no weighted cases writes no element.
        if (residualHD != null && (Math.abs(residualHD.getTotalWeight()) >= 1e-12)) {
            String s = "ResidualHistogram";
            String varName = "";
            String statistic = "residual";
            String feature = "statistic";
            // The residual histogram has no field name; its first coordinate is marked as the
            // statistic "residual" instead.
            exportUnivariteData(xmlWriter, residualHD, s, varName, statistic, feature);
        }
    }

    protected void exportUnivariateDataForTargetHistogram(XMLStreamWriter xmlWriter)
            throws XMLStreamException {
        HistogramData targetHD = outputStats.getHistogramOfTarget();
        if (targetHD != null) {
            String s = "TargetHistogram";
            // The target histogram carries the target's field name, and empty statistic and
            // feature strings leave its first coordinate as generated.
            String varName = targetVariable.getName();
            String statistic = "";
            String feature = "";
            exportUnivariteData(xmlWriter, targetHD, s, varName, statistic, feature);
        }
    }

    protected void exportMultivariateDataForInfluentialOutliers(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // The outlier count only gates the section. The number written as numOfOutliers and the
        // length of every coordinate list come from the size of the top-N Cook's distance list.
        double numOfOutliers = outputStats.getNOutliers();
        if (numOfOutliers > 0) {
            List<CooksDistInfo> cooksDists = outputStats.getTopNCooksDistInfo();
            int count = cooksDists.size();
            // Four parallel lists, filled in the same loop, so position i of each describes the
            // same case.
            ArrayList<Double> vDistance = new ArrayList<Double>(count);
            ArrayList<Double> vObservedVal = new ArrayList<Double>(count);
            ArrayList<Double> vPredicted = new ArrayList<Double>(count);
            ArrayList<Double> vStudDelResid = new ArrayList<Double>(count);

            // One ID column is made per record-ID field in the field settings; with none, the ID
            // lists stay null and the copy loop below runs zero times.
            int numOfRecordID = 0;  // 0 if no recordID;
            List<Integer> recordIDIndexList = leSettings.getFieldSettings().getRecordIDIndexList();
            if (recordIDIndexList != null && !recordIDIndexList.isEmpty()) {
                numOfRecordID = recordIDIndexList.size();
            }

            ArrayList<List<Double>> vCaseIDs = null; // outer array is for multiple recordID
            ArrayList<List<String>> vStrCaseIDs = null; // outer array is for multiple recordID
            if (numOfRecordID > 0) {
                vCaseIDs = new ArrayList<List<Double>>(numOfRecordID);
                vStrCaseIDs = new ArrayList<List<String>>(numOfRecordID);
                for (int i = 0; i < numOfRecordID; i++) {
                    vCaseIDs.add(new ArrayList<Double>(count));
                    vStrCaseIDs.add(new ArrayList<String>(count));
                }
            }

            // Turns per-case ID lists into per-field columns. With 2 record-ID fields and 3
            // outliers, vCaseIDs ends as 2 lists of 3 values. Each CooksDistInfo must hold at
            // least one ID and one label per record-ID field, in the field-settings order.
            for (int i = 0; i < count; i++) {
                List<Double> dcaseIDs = cooksDists.get(i).getCaseIDs();
                List<String> strCaseIDs = cooksDists.get(i).getCaseLabels();
                for (int j = 0; j < numOfRecordID; j++) {
                    vCaseIDs.get(j).add(dcaseIDs.get(j));
                    vStrCaseIDs.get(j).add(strCaseIDs.get(j));
                }
                vDistance.add(i, cooksDists.get(i).getCooksDist());
                vObservedVal.add(i, cooksDists.get(i).getObservedVal());
                vPredicted.add(i, cooksDists.get(i).getPredictedVal());
                vStudDelResid.add(i, cooksDists.get(i).getStudDelResidual());
            }

            VariateData variate = new VariateData();
            variate.setStrDescr("InfluentialOutliers");
            variate.addNumStat("numOfOutliers", count);

            // Coordinates are written in the order observed target, predicted, studentized deleted
            // residual, Cook's distance, and each holds double values (type 1).
            List<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>(4); // four elements will be added

            XMLCoordinates observedTargetXML = new XMLCoordinates();
            observedTargetXML.setFeature("observed");
            observedTargetXML.setField(targetVariable.getName());
            observedTargetXML.setType(1);
            observedTargetXML.setDoubleVals(vObservedVal);
            coordinates.add(observedTargetXML);

            XMLCoordinates predictedTargetXML = new XMLCoordinates();
            predictedTargetXML.setFeature("statistic");
            predictedTargetXML.setStatistic("predicted");
            predictedTargetXML.setType(1);
            predictedTargetXML.setDoubleVals(vPredicted);
            coordinates.add(predictedTargetXML);

            XMLCoordinates studentizedDeletedResidualXML = new XMLCoordinates();
            studentizedDeletedResidualXML.setFeature("statistic");
            studentizedDeletedResidualXML.setStatistic("studentizedDeletedResidual");
            studentizedDeletedResidualXML.setType(1);
            studentizedDeletedResidualXML.setDoubleVals(vStudDelResid);
            coordinates.add(studentizedDeletedResidualXML);

            XMLCoordinates cooksDistanceXML = new XMLCoordinates();
            cooksDistanceXML.setFeature("statistic");
            cooksDistanceXML.setStatistic("Cook's distance");
            cooksDistanceXML.setType(1);
            cooksDistanceXML.setDoubleVals(vDistance);
            coordinates.add(cooksDistanceXML);

            variate.setCoordinates(coordinates);

            if (numOfRecordID > 0) {
                List<XMLRecordInfo> listInfo = new ArrayList<XMLRecordInfo>(numOfRecordID);
                for (int i = 0; i < numOfRecordID; i++) {
                    int varIndex = recordIDIndexList.get(i);
                    Variable var = varList.getVar(varIndex);
                    CategoricalEncoder catVarEncoder = null;
                    // A categorical record-ID field keeps its encoder, so that numeric case IDs
                    // stored as category codes can be decoded back to their original values.
                    if (var.isCategorical()) {
                        catVarEncoder = (CategoricalEncoder) var.getEncoder();
                    }
                    XMLRecordInfo recordInfo = new XMLRecordInfo();
                    recordInfo.setRecordID(var.getName());
                    recordInfo.setRecordlabel(var.getLabel());

                    // Non-string ID fields write double values (type 1). String fields use the
                    // case labels collected earlier and are written as type 2.
                    if (!var.isString()) {
                        recordInfo.setType(1); // 1 means double type; 2 means string type
                        List<List<Double>> values = new ArrayList<List<Double>>(1);
                        if (catVarEncoder != null) { // case IDs are encoded categories, decode them
                            List<Double> encodedIDs = vCaseIDs.get(i);
                            List<Double> originalIDs = new ArrayList<Double>(encodedIDs.size());
                            for (Double currentID : encodedIDs) {
                                // The encoded ID is truncated to int before decoding, and the
                                // decoded value is converted to double by ACUtils.
                                DataVal data = catVarEncoder.decode(currentID.intValue());
                                originalIDs.add(ACUtils.doubleValue(data));
                            }
                            values.add(originalIDs);
                        } else {
                            values.add(vCaseIDs.get(i));
                        }
                        recordInfo.setDoubleVals(values); // vCaseIDs[i]: all value for the i_th recordID
                    } else if (var.isString()) {
                        recordInfo.setType(2);  // string type
                        List<List<String>> values = new ArrayList<List<String>>(1);
                        values.add(vStrCaseIDs.get(i));
                        recordInfo.setStringVals(values);
                    }

                    listInfo.add(recordInfo);
                }
                variate.setRecordInfo(listInfo);
            }

            variate.writeMultiVariateDataElem(xmlWriter);
        }
    }

    protected void exportBivariateDataForObservedByPredicted(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // Both axes name the target field: the first coordinate is marked as observed, and the
        // second as the statistic "predicted".
        ScatterPlotData observedData = outputStats.getPredictedByObserved();
        if (observedData != null) {
            VariateData variateData = observedData.getVariateData(targetVariable.getName(), "observed", "",
                    targetVariable.getName(), "statistic", "predicted");
            variateData.setStrDescr("observedByPredicted");
            variateData.writeBivariateDataElem(xmlWriter);
        }
    }

    protected void exportBivariateDataForResidualByPredicted(XMLStreamWriter xmlWriter) throws XMLStreamException {
        ScatterPlotData residualData = outputStats.getResidByPredicted();
        if (residualData != null) {
            // The residual axis is a statistic coordinate named "residual", plotted against
            // predicted values; both carry the target field name.
            VariateData variateData = residualData.getVariateData(targetVariable.getName(), "statistic", "residual",
                    targetVariable.getName(), "statistic", "predicted");
            variateData.setStrDescr("ResidualByPredicted");
            variateData.writeBivariateDataElem(xmlWriter);
        }
    }

    protected void exportBivariateDataForResidualPPPlot(XMLStreamWriter xmlWriter) throws XMLStreamException {
        PPPlotData residualData = outputStats.getPPPlotOfResidual();
        if (residualData != null) {
            String description = "PPPlotOfResiduals";
            String cutPoints = "cutPoints";
            String idfNormals = "idfNormals";
            // The same P-P data is written twice as two bivariate elements: once with cut points
            // against normal inverse values, and once with cumulative proportions against
            // cumulative normals, each under its own description.
            VariateData variateData = residualData.getVariateData(description, cutPoints, idfNormals);
            variateData.writeBivariateDataElem(xmlWriter);

            description = "P-PPlotOfResiduals";
            cutPoints = "cumProps";
            idfNormals = "cumNormals";
            VariateData variateDataCorrect = residualData.getVariateData(description, cutPoints, idfNormals);
            variateDataCorrect.writeBivariateDataElem(xmlWriter);
        }
    }

    /**
     * Returns true as soon as one categorical factor has strictly more categories than the limit;
     * non-categorical factors are ignored. With a limit of 50, a factor with 51 categories returns
     * true and one with exactly 50 does not.
     */
    protected boolean hasCategsNumMoreThanGiven(ArrayList<Integer> factors, int givenCategNum) {
        boolean larger = false;

        for (int i = 0; i < factors.size(); i++) {
            Variable factor = varList.getVar(factors.get(i));
            if (factor.isCategorical() && factor.getEncoder().getNumOfCategories() > givenCategNum) {
                larger = true;
                break;
            }
        }

        return larger;
    }

    /**
     * An effect index outside the model-effect list is reported valid; in range, the effect is
     * invalid when any of its factors has more than 50 categories.
     */
    protected boolean checkFactorCategNumForEffect(int effIndx) {
        boolean isValidEffect = true;

        List<ModelEffect> effects = leSettings.getRegSettings().getModelEffects();
        if (effIndx >= 0 && effIndx < effects.size()) {
            ModelEffect oneEff = effects.get(effIndx);
            ArrayList<Integer> factors = oneEff.getFactors();// get its all factors
            isValidEffect = !hasCategsNumMoreThanGiven(factors, 50);
        }

        return isValidEffect;
    }

    // when it is int type
    protected ArrayList<Double> decodedIntValues(Variable curVar, DataVal firstValue, List<Integer> encodedValues) {
        ArrayList<Double> doubleVals = new ArrayList<Double>(encodedValues.size());
        double curValue = ((IntVal) firstValue).getVal();
        doubleVals.add(curValue); // add the first one to the list

        for (int j = 1; j < encodedValues.size(); j++) {
            DataVal value = curVar.getEncoder().decode(encodedValues.get(j));
            curValue = ((IntVal) value).getVal();
            doubleVals.add(curValue);
        }
        return doubleVals;
    }

    // when it is real type
    protected ArrayList<Double> decodedRealValues(Variable curVar, DataVal firstValue, List<Integer> encodedValues) {
        ArrayList<Double> doubleVals = new ArrayList<Double>(encodedValues.size());
        double curValue = ((RealVal) firstValue).getVal();
        doubleVals.add(curValue); // add the first one to the list

        for (int j = 1; j < encodedValues.size(); j++) {
            DataVal value = curVar.getEncoder().decode(encodedValues.get(j));
            curValue = ((RealVal) value).getVal();
            doubleVals.add(curValue);
        }
        return doubleVals;
    }

    // when it is string type
    protected ArrayList<String> decodedStringValues(Variable curVar, DataVal firstValue, List<Integer> encodedValues) {
        ArrayList<String> stringVals = new ArrayList<String>(encodedValues.size());
        String curValue = ((StringVal) firstValue).getVal();
        stringVals.add(curValue);// add the first one to the list

        for (int j = 1; j < encodedValues.size(); j++) {
            DataVal value = curVar.getEncoder().decode(encodedValues.get(j));
            curValue = ((StringVal) value).getVal();
            stringVals.add(curValue);
        }
        return stringVals;

    }

    /**
     * Decodes the given category codes of one factor into a coordinate. The first decoded value
     * alone fixes the type: integers and reals give doubles (type 1), strings give strings (type
     * 2). encodedValues must not be empty, since its first entry is read unchecked.
     */
    protected XMLCoordinates addCoordinateWithDecodedValues(int factorInd, List<Integer> encodedValues, String feature) {
        XMLCoordinates curXML = new XMLCoordinates();

        Variable curVar = varList.getVar(factorInd);
        curXML.setFeature(feature);
        curXML.setField(curVar.getName());

        ArrayList<Double> doubleVals = null;
        ArrayList<String> stringVals = null;
        boolean isInt = false;
        boolean isReal = false;
        boolean isString = false;

        DataVal firstValue = curVar.getEncoder().decode(encodedValues.get(0));
        if (firstValue.getDataType() == DataVal.DataType.INT) {
            isInt = true;
            doubleVals = decodedIntValues(curVar, firstValue, encodedValues);
        } else if (ACUtils.isRealVal(firstValue)) {
            isReal = true;
            doubleVals = decodedRealValues(curVar, firstValue, encodedValues);
        } else if (firstValue.getDataType() == DataVal.DataType.STRING) {
            isString = true;
            stringVals = decodedStringValues(curVar, firstValue, encodedValues);
        }

        // When the first value is none of the three handled types, neither values nor a type are
        // set on the coordinate.
        if (isInt || isReal) {
            curXML.setType(1);
            curXML.setDoubleVals(doubleVals);
        } else if (isString) {
            curXML.setType(2);
            curXML.setStringVals(stringVals);
        }

        return curXML;
    }

    /**
     * Lists every category of the factor, decoding codes 0 up to the category count minus 1 in
     * code order. The encoder must have at least one category, because code 0 is decoded first to
     * fix the value type.
     */
    protected XMLCoordinates addCoordinateWithDecodedValues(int factorInd, String feature) {
        XMLCoordinates curXML = new XMLCoordinates();

        Variable var = varList.getVar(factorInd);
        curXML.setFeature(feature);
        curXML.setField(var.getName());
        int count = var.getEncoder().getNumOfCategories();

        ArrayList<Double> doubleVals = null;
        ArrayList<String> stringVals = null;
        boolean isInt = false;
        boolean isReal = false;
        boolean isString = false;

        DataVal value = var.getEncoder().decode(0);// the first decoded value decides the data type
        if (value.getDataType() == DataVal.DataType.INT) {
            isInt = true;
            doubleVals = new ArrayList<Double>(count);
        } else if (ACUtils.isRealVal(value)) {
            isReal = true;
            doubleVals = new ArrayList<Double>(count);
        } else if (value.getDataType() == DataVal.DataType.STRING) {
            isString = true;
            stringVals = new ArrayList<String>(count);
        }

        // Values of a type other than the three handled ones are skipped, so the lists can end
        // shorter than the category count.
        for (int j = 0; j < var.getEncoder().getNumOfCategories(); j++) {
            value = var.getEncoder().decode(j);

            if (isInt) {
                double curValue = ((IntVal) value).getVal();
                doubleVals.add(curValue);
            } else if (isReal) {
                double curValue = ((RealVal) value).getVal();
                doubleVals.add(curValue);
            } else if (isString) {
                String curValue = ((StringVal) value).getVal();
                stringVals.add(curValue);
            }
        }

        if (isInt || isReal) {
            curXML.setType(1);
            curXML.setDoubleVals(doubleVals);
        } else if (isString) {
            curXML.setType(2);
            curXML.setStringVals(stringVals);
        }

        return curXML;
    }

    // coordinates only with factors, no statistics. For emmean case
    protected void addCoordinatesGroupForOnlyHasFactors(List<Integer> factors, VariateData variate) {
        int factorSize = factors.size();
        XMLCoordinatesGroup group = new XMLCoordinatesGroup(); // all factors go into one group
        group.setDescription("factors");

        List<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>(factorSize);
        for (int i = 0; i < factorSize; i++) { // each factor will add one XMLCoordinates object
            coordinates.add(addCoordinateWithDecodedValues(factors.get(i), "observed"));
        }
        group.setCoordinates(coordinates);

        List<XMLCoordinatesGroup> groups = new ArrayList<XMLCoordinatesGroup>(1);
        groups.add(group);
        variate.setCoordinatesGroups(groups);
    }

    protected void addEmmeansStatistics(TopFactorEffectEmmeans emmeans, VariateData variate) {
        // The four range statistics are added only when unusual-category detection is on and the
        // median is not missing; the MAD and the bounds themselves are not checked.
        if (leSettings.getPostEstimationStatistics().isDetectUnusualCategory()
                && !MissingValue.isMissing(emmeans.getMedian())) {
            variate.addNumStat("median", emmeans.getMedian());
            variate.addNumStat("MAD", emmeans.getMad());
            variate.addNumStat("rangeLowerBound", emmeans.getRangeLower());
            variate.addNumStat("rangeUpperBound", emmeans.getRangeUpper());
        }
    }

    protected void addCoordinatesGroupForFactors(TopFactorEffectEmmeans emmeans,
                                                 List<List<Integer>> catesForEachFactor,
                                                 VariateData variate) {
        if (emmeans != null && emmeans.getEmmeansSpec() != null) {
            ArrayList<Integer> factors = emmeans.getEmmeansSpec().getFactors();
            // catesForEachFactor must hold one code column per emmeans factor, and a size mismatch
            // raises an internal error. A null emmeans or spec writes nothing.
            if (factors.size() != catesForEachFactor.size()) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }

            XMLCoordinatesGroup group = new XMLCoordinatesGroup(); // all factors go into one group
            group.setDescription("factors");

            int factorSize = factors.size();
            List<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>(factorSize);
            for (int i = 0; i < factorSize; i++) {
                // decode the values of each factor
                int factorInd = factors.get(i);
                List<Integer> values = catesForEachFactor.get(i);
                // Each column is decoded with its own factor's encoder, so position k across all
                // columns together gives the category combination of the k-th emmeans row.
                XMLCoordinates coordinate = addCoordinateWithDecodedValues(factorInd, values, "observed");
                coordinates.add(coordinate);
            }
            group.setCoordinates(coordinates);

            List<XMLCoordinatesGroup> groups = new ArrayList<XMLCoordinatesGroup>(1);
            groups.add(group);
            variate.setCoordinatesGroups(groups);
        }
    }

    protected XMLCoordinates addCoordinatesForDoubleCombination(String field,
                                                                String statistic,
                                                                ArrayList<Double> values) {
        XMLCoordinates coordinatesXML = new XMLCoordinates();
        coordinatesXML.setFeature("statistic"); // the feature is always statistic
        // An empty field name leaves the field unset; every caller in this class passes one.
        if (!field.isEmpty()) {
            coordinatesXML.setField(field);
        }
        coordinatesXML.setStatistic(statistic);
        coordinatesXML.setType(1);
        coordinatesXML.setDoubleVals(values);
        return coordinatesXML;
    }

    protected XMLCoordinates addCoordinatesForStringCombination(String statistic, ArrayList<String> values) {
        XMLCoordinates coordinatesXML = new XMLCoordinates();
        coordinatesXML.setFeature("statistic"); // the feature is always statistic
        coordinatesXML.setStatistic(statistic);
        coordinatesXML.setType(2);
        coordinatesXML.setStringVals(values);
        return coordinatesXML;
    }

    protected void addCoordinatesForStatistics(TopFactorEffectEmmeans emmeans,
                                               ArrayList<Double> means,
                                               ArrayList<Double> stderr,
                                               ArrayList<Double> lower,
                                               ArrayList<Double> upper,
                                               VariateData variate) {
        // Four double coordinates are added in a fixed order. Two string coordinates, subset and
        // unusual indicator, follow only when unusual-category detection is on, so the variate has
        // either four or six coordinates.
        List<XMLCoordinates> coordiantes = new ArrayList<XMLCoordinates>();
        coordiantes.add(addCoordinatesForDoubleCombination("", "emmeans", means));
        coordiantes.add(addCoordinatesForDoubleCombination("", "stdErr", stderr));
        coordiantes.add(addCoordinatesForDoubleCombination("", "confIntervalLower", lower));
        coordiantes.add(addCoordinatesForDoubleCombination("", "confIntervalUpper", upper));
        if (leSettings.getPostEstimationStatistics().isDetectUnusualCategory()) {
            coordiantes.add(addCoordinatesForStringCombination("subset", emmeans.getSubsets()));
            coordiantes.add(addCoordinatesForStringCombination("unusualIndicator", emmeans.getUnusuals()));
        }
        variate.setCoordinates(coordiantes);
    }

    protected void exportStatisticsForTypeIIIStats(TypeIIIStats stats,
                                                   XMLStreamWriter xmlWriter) throws XMLStreamException {
        // Sum of squares and mean square are written first. The eta-squared trio is written only
        // when eta squared is not missing, and the partial eta-squared trio only when partial eta
        // squared is not missing; the CI bounds are not checked separately.
        if (stats != null) {
            exportStatisticIfNotMissing(xmlWriter, "sumOfSquares",
                    stats.getTypeIIISumSquare());

            exportStatisticIfNotMissing(xmlWriter, "meanOfSquares",
                    stats.getTypeIIIMeanSquare());

            // application should take care of the effect size
            if (!MissingValue.isMissing(stats.getEtaSquared())) {
                exportStatisticIfNotMissing(xmlWriter, "etaSquared",
                        stats.getEtaSquared());
                exportStatisticIfNotMissing(xmlWriter, "lowerCIEtaSquared",
                        stats.getLowerCIEtaSquared());
                exportStatisticIfNotMissing(xmlWriter, "upperCIEtaSquared",
                        stats.getUpperCIEtaSquared());
            }

            if (!MissingValue.isMissing(stats.getPartialEtaSquared())) {
                exportStatisticIfNotMissing(xmlWriter, "partialEtaSquared",
                        stats.getPartialEtaSquared());
                exportStatisticIfNotMissing(xmlWriter, "lowerCIPartialEtaSquared",
                        stats.getLowerCIPartialEtaSquared());
                exportStatisticIfNotMissing(xmlWriter, "upperCIPartialEtaSquared",
                        stats.getUpperCIPartialEtaSquared());
            }

        }
    }

    protected void exportFTestForTypeIIIStats(TypeIIIStats stats,
                                              XMLStreamWriter xmlWriter) throws XMLStreamException {
        if (stats != null) {
            xmlWriter.writeStartElement("FTest");
            // Each F-test attribute is handed to writeAttributeIfNotMissing.
            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "fStatistic", stats.getfStatistics());
            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "sig", stats.getSig());
            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "df1", stats.getdF1());
            XMLHelper.writeAttributeIfNotMissing(xmlWriter, "df2", stats.getdF2());
            xmlWriter.writeEndElement();
        }
    }

    protected void addModelTestStatForTypeIIIStats(TypeIIIStats stats,
                                                   XMLStreamWriter xmlWriter) throws XMLStreamException {
        if (stats != null) {
            String testID = "";
            // Effect index -1 is the intercept and maps to the label "Intercept", and indexes from
            // 0 map to the joined labels of the effect's variables. -2 becomes "Corrected model".
            // Any index below -2, or one past the effect list, leaves testID empty.
            int effIndx = stats.getEffectIndx();
            if (effIndx >= -1) { // intercept is -1, model effects start with index 0
                List<String> name2label = findEffectNameLabel(effIndx);
                // Element 1 of the pair is the label; element 0, the name, is not used here.
                testID = name2label.get(1);
            } else if (effIndx == -2) {
                testID = "Corrected model";
            }
            xmlWriter.writeStartElement("ModelTestStats");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "modelEffect");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "testID", testID);
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "testType", "III");

            exportStatisticsForTypeIIIStats(stats, xmlWriter);

            exportFTestForTypeIIIStats(stats, xmlWriter);

            xmlWriter.writeEndElement();
        }
    }

    protected void exportModelTestStatsForTypeIIIStats(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // One ModelTestStats element per entry, in list order; a null list writes nothing, and
        // null entries are skipped by the callee.
        List<TypeIIIStats> typeIIIStats = outputStats.getTypeIIIStats();
        if (typeIIIStats != null) {
            for (int i = 0; i < typeIIIStats.size(); i++) {
                addModelTestStatForTypeIIIStats(typeIIIStats.get(i), xmlWriter);
            }
        }
    }

    /**
     * An empty feature or statistic leaves that attribute unset; the values are written as strings
     * (type 2).
     */
    protected XMLCoordinates createXMLCoordinatesByStrings(String feature,
                                                           String statistic,
                                                           ArrayList<String> values) {
        XMLCoordinates objXML = new XMLCoordinates();
        if (!feature.isEmpty()) {
            objXML.setFeature(feature);
        }
        if (!statistic.isEmpty()) {
            objXML.setStatistic(statistic);
        }
        objXML.setType(2);
        objXML.setStringVals(values);
        return objXML;
    }

    /**
     * Double counterpart of createXMLCoordinatesByStrings, with type 1 and the same empty-string
     * rule.
     */
    protected XMLCoordinates createXMLCoordinatesByDoubles(String feature,
                                                           String statistic,
                                                           ArrayList<Double> values) {
        XMLCoordinates objXML = new XMLCoordinates();
        if (!feature.isEmpty()) {
            objXML.setFeature(feature);
        }
        if (!statistic.isEmpty()) {
            objXML.setStatistic(statistic);
        }
        objXML.setType(1);
        objXML.setDoubleVals(values);
        return objXML;
    }

    /**
     * One coordinate per column: field names, then mean, standard deviation, minimum and maximum.
     * Position i in each list belongs to field i.
     */
    protected VariateData exportContUniDescriptives(ContUniStats stats) {
        VariateData variate = new VariateData();
        variate.setStrDescr("ContinuousDescriptives");

        List<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>(5);
        coordinates.add(createXMLCoordinatesByStrings("fields", "", stats.getFieldNames()));
        coordinates.add(createXMLCoordinatesByDoubles("statistic", "mean", stats.getFieldMeans()));
        coordinates.add(createXMLCoordinatesByDoubles("statistic", "stdDev", stats.getFieldStdDevs()));
        coordinates.add(createXMLCoordinatesByDoubles("statistic", "minimum", stats.getFieldMinimums()));
        coordinates.add(createXMLCoordinatesByDoubles("statistic", "maximum", stats.getFieldMaximums()));

        variate.setCoordinates(coordinates);
        return variate;
    }

    /**
     * Four coordinates are added despite the capacity of 3. With a frequency weight, Number holds
     * weighted counts and UnweightedNumber the raw counts. Without one, both Number and
     * UnweightedNumber hold the raw counts.
     */
    protected XMLCoordinatesGroup createCoordinatesGroup(CatUniStat stat, boolean hasFreqWeight) {
        XMLCoordinatesGroup group = new XMLCoordinatesGroup();
        group.setDescription(stat.getFieldName());

        List<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>(3);
        if (stat.isStringType()) {
            coordinates.add(createXMLCoordinatesByStrings("statistic", "Values", stat.getCatValuesByString()));
        } else {
            coordinates.add(createXMLCoordinatesByDoubles("statistic", "Values", stat.getCatValuesByDouble()));
        }
        if (hasFreqWeight) {
            coordinates.add(createXMLCoordinatesByDoubles("statistic", "Number", stat.getCatValueWeightedNumbers()));
            coordinates.add(createXMLCoordinatesByDoubles("statistic", "Percent", stat.getCatValuePercents()));
            coordinates.add(createXMLCoordinatesByDoubles("statistic", "UnweightedNumber", stat.getCatValueNumbers()));
        } else {
            coordinates.add(createXMLCoordinatesByDoubles("statistic", "Number", stat.getCatValueNumbers()));
            coordinates.add(createXMLCoordinatesByDoubles("statistic", "Percent", stat.getCatValuePercents()));
            coordinates.add(createXMLCoordinatesByDoubles("statistic", "UnweightedNumber", stat.getCatValueNumbers()));
        }

        group.setCoordinates(coordinates);
        return group;
    }

    /**
     * One coordinates group per categorical field, each described by that field's name.
     */
    protected VariateData exportCatUniFrequencies(CatUniStats stats, boolean hasFreqWeight) {
        VariateData variate = new VariateData();
        variate.setStrDescr("CategoricalFrequencies");

        int count = stats.getCatUniStats().size();
        List<XMLCoordinatesGroup> coordinatesGroups = new ArrayList<XMLCoordinatesGroup>(count);
        for (CatUniStat stat : stats.getCatUniStats()) {
            coordinatesGroups.add(createCoordinatesGroup(stat, hasFreqWeight));
        }

        variate.setCoordinatesGroups(coordinatesGroups);
        return variate;
    }

    protected void exportDataGroupForUnivariateStats(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // The group is written when at least one statistics object is non-null; it may end up with
        // no variate data if only an empty categorical list is present.
        if (outputStats.getContUniDescriptives() != null || outputStats.getCatUniFrequencies() != null) {
            DataGroup group = new DataGroup();
            group.setStrDescr("UnivariateStats");

            if (outputStats.getContUniDescriptives() != null) {
                VariateData variate = exportContUniDescriptives(outputStats.getContUniDescriptives());
                group.addVariateData(variate);
            }
            // need to know whether one frequency weight is selected
            boolean hasFreqWeight = false;
            // A frequency weight variable index of -1 means no frequency weight was chosen.
            if (leSettings.getRegSettings().getFrequencyWeightVar() != -1) {
                hasFreqWeight = true;
            }

            if (outputStats.getCatUniFrequencies() != null && !outputStats.getCatUniFrequencies().getCatUniStats().isEmpty()) {
                VariateData variate = exportCatUniFrequencies(outputStats.getCatUniFrequencies(), hasFreqWeight);
                group.addVariateData(variate);
            }

            StatXMLHelper.writeDataGroupElement(xmlWriter, group);
        }
    }

    protected void exportDataGroupForEmmeans(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // Both lists must be present. One DataGroup is written per top significant factor effect,
        // in the order of that array, using its first getNTopSigFactorEffects entries.
        if (outputStats.getTopSigFactorEffects() != null && outputStats.getMarginalsSigEffects() != null) {

            int effNum = outputStats.getNTopSigFactorEffects();
            for (int i = 0; i < effNum; i++) {
                // the sequence is from significant factor model effect list
                int effIndx = outputStats.getTopSigFactorEffects()[i];
                // judge whether to output the statistics
                ArrayList<Integer> theEffFactors = leSettings.getRegSettings().getModelEffects().get(effIndx).getFactors();
                // A warning is sent to the shared message service once for each invalid effect;
                // exportMessage writes it later in the training summary.
                boolean isValidEffect = checkFactorCategNumForEffect(effIndx); // avoid too long factor to decode
                if (!isValidEffect) {
                    // the effect is not valid if any of its factors has more than 50 categories
                    LinearMessageService.getIntance().sendWarningMessage(Messages.LE_PredictorHasMoreThanSpecifiedNumCategories);
                }

                // Emmeans are looked up by both the position i and the effect index.
                TopFactorEffectEmmeans emmeans = outputStats.getTopFactorEffectEmmeans(i, effIndx);

                // add one DataGroup element for each emmeans
                DataGroup group = new DataGroup();
                group.setStrDescr("Emmeans");

                VariateData variate = new VariateData();
                variate.setStrDescr("Emmeans");

                if (emmeans != null) {
                    // For an invalid effect only the factor categories are written, with no
                    // statistics.
                    if (!isValidEffect) { // export only the factors when a factor has too many categories
                        addCoordinatesGroupForOnlyHasFactors(theEffFactors, variate);
                    } else { // if it is valid emmeans with valid statistics
                        // add median, MAD, rangeLow and rangeUpper
                        addEmmeansStatistics(emmeans, variate);

                        // Transposes the per-row category combinations into one code column per
                        // factor. Example: factors A and B with rows (0,1) and (1,0) give column A
                        // = [0,1] and column B = [1,0].
                        int factorSize = emmeans.getEmmeansSpec().getFactors().size();

                        // restore categories values for each emmeans factors
                        List<List<Integer>> catesForEachFactor = new ArrayList<List<Integer>>(factorSize);
                        for (int j = 0; j < factorSize; j++) {
                            catesForEachFactor.add(new ArrayList<Integer>()); // add new list for new factor
                        }
                        int emmeanStatsSize = emmeans.getEmmeansStats().size();
                        ArrayList<Double> means = new ArrayList<Double>(emmeanStatsSize);
                        ArrayList<Double> stderr = new ArrayList<Double>(emmeanStatsSize);
                        ArrayList<Double> lower = new ArrayList<Double>(emmeanStatsSize);
                        ArrayList<Double> upper = new ArrayList<Double>(emmeanStatsSize);

                        for (int emmeanIndx = 0; emmeanIndx < emmeanStatsSize; emmeanIndx++) {
                            EmmeansStats stats = emmeans.getEmmeansStats().get(emmeanIndx);

                            // get categories of all factors in emmeans
                            List<Integer> cates = stats.getFactorCategories();
                            // A row whose category count differs from the factor count adds no
                            // codes to the columns, but its statistics below are still appended.
                            if (factorSize == cates.size()) {
                                for (int factorIndx = 0; factorIndx < factorSize; factorIndx++) {
                                    catesForEachFactor.get(factorIndx).add(cates.get(factorIndx)); // size should be same
                                }
                            }

                            // get statistics for all cates
                            means.add(stats.getEstimatedMean());
                            stderr.add(stats.getStandardError());
                            lower.add(stats.getLowerCI());
                            upper.add(stats.getUpperCI());
                        }

                        // Factors must be written before setCoordinates runs in
                        // addCoordinatesForStatistics; both fill the same variate, one as a group
                        // and one as plain coordinates.
                        addCoordinatesGroupForFactors(emmeans, catesForEachFactor, variate);

                        // statistics for each emmeans combination
                        addCoordinatesForStatistics(emmeans, means, stderr, lower, upper, variate);
                    }
                } else {
                    // there are marginals effects, while there are no emmeans values
                    // e.g. effect1A, A is only in effect 1A and will be marginalized,
                    // thus it has neither emmeans non statistics; but A has marginal effect
                    addCoordinatesGroupForOnlyHasFactors(theEffFactors, variate);
                }

                group.addVariateData(variate);
                StatXMLHelper.writeDataGroupElement(xmlWriter, group);
            }
        }
    }

    protected void exportModelDiagnostics(XMLStreamWriter xmlWriter)
            throws XMLStreamException {
        // Writes, in order: information criterion, R squared, adjusted R squared, the
        // heteroscedasticity test, the plots gated by their flags, influential outliers, type III
        // tests, univariate statistics and emmeans.
        xmlWriter.writeStartElement("ModelDiagnostics");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetField", targetVariable.getName());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataUsage", "training");

        exportStatisticForAICC(xmlWriter);

        exportStatisticForRSquare(xmlWriter);

        exportStatisticForAdjustedRSquare(xmlWriter);

        exportStatisticForModifiedBreuschPagan(xmlWriter);

        // The diagnostic-plots flag is checked three times, once per plot block; together these
        // blocks write histograms, then bivariate scatters, then the P-P plots.
        if (leSettings.getPostEstimationStatistics().isDiagnosticPlots()) {
            exportUnivariateDataForResidualHistogram(xmlWriter);

            exportUnivariateDataForTargetHistogram(xmlWriter);
        }

        if (leSettings.getPostEstimationStatistics().isDiagnosticPlots()) {
            exportBivariateDataForObservedByPredicted(xmlWriter);

            exportBivariateDataForResidualByPredicted(xmlWriter);
        }

        if (leSettings.getPostEstimationStatistics().isDiagnosticPlots()) {
            exportBivariateDataForResidualPPPlot(xmlWriter);
        }

        if (leSettings.getPostEstimationStatistics().isCalculateCookDistance())
            exportMultivariateDataForInfluentialOutliers(xmlWriter);


        // Type III tests and univariate statistics are written regardless of the post-estimation
        // flags.
        exportModelTestStatsForTypeIIIStats(xmlWriter);

        exportDataGroupForUnivariateStats(xmlWriter);

        // one data group for each emmeans effect
        if (leSettings.getPostEstimationStatistics().isComputeEMMEANS()) {
            exportDataGroupForEmmeans(xmlWriter);
        }

        xmlWriter.writeEndElement();
    }

    protected void exportIterationHistory(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // The list must not be null, since isEmpty is called on it directly.
        List<CollectStats> models = outputStats.getModelsCollectStats();
        if (!models.isEmpty()) {
            int i = 0;
            // if forward stepwise and has intercept, then should skip the null line
            if (leSettings.getModelSettings().isForwardStepwise()) {
                if (leSettings.getRegSettings().isIntercept()) {
                    i++;
                }
            }

            // IterationHistory is opened only when at least one model remains after the skip, so
            // no empty element is written.
            if (i < models.size()) {// at least there is one selected model, not only the intercept
                xmlWriter.writeStartElement("IterationHistory");
                int iterationNum = 0;
                for (; i < models.size(); i++) {
                    // Iteration numbers start at 1 and count the exported models, not their
                    // positions in the list.
                    iterationNum++;
                    exportIteration(iterationNum, models.get(i), xmlWriter);
                }
                xmlWriter.writeEndElement();
            }
        }
    }

    protected void exportIteration(int iterationNum, CollectStats oneModel, XMLStreamWriter xmlWriter) throws XMLStreamException {
        xmlWriter.writeStartElement("Iteration");
        // The iteration number is written as an Integer attribute, before the criterion statistics
        // and the effect-name array.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "iterationNumber",
                Integer.valueOf(iterationNum));

        exportStatisticForCriteria(iterationNum, oneModel, xmlWriter);

        exportArrayForSelectedEffect(oneModel, xmlWriter); // write the effects selected

        xmlWriter.writeEndElement();
    }

    // writes the statistics of the selection criterion
    protected void exportStatisticForCriteria(int iterationNum, CollectStats oneModel, XMLStreamWriter xmlWriter) throws XMLStreamException {
        // Only the statistics of the configured selection criterion are written, and nothing is
        // written when the model has no summary statistics. Under AICC the value comes from the
        // model's information criteria rather than its summary.
        ModelSettings.SelectCriterion criteria = leSettings.getModelSettings().getSelectCriterion();
        ModelSumStats modelSumStats = oneModel.getModelSummaryStats();
        if (modelSumStats != null) {
            if (criteria == ModelSettings.SelectCriterion.ASE) {
                exportStatisticIfNotMissing(xmlWriter, "ASE", modelSumStats.getASE());
            } else if (criteria == ModelSettings.SelectCriterion.AICC) {
                exportStatisticIfNotMissing(xmlWriter, "AICC", oneModel.getModelInfoCriteria().getAICC());
            } else if (criteria == ModelSettings.SelectCriterion.ARS) {
                exportStatisticIfNotMissing(xmlWriter, "adjustedRSquare", modelSumStats.getAdjRSquare());
            } else if (criteria == ModelSettings.SelectCriterion.FStats) {
                // The F-change criterion writes four statistics; each is skipped on its own when
                // missing.
                exportStatisticIfNotMissing(xmlWriter, "FChange", modelSumStats.getFChange()); // bullet proofing, when it is missing
                exportStatisticIfNotMissing(xmlWriter, "df1", modelSumStats.getFChangeDF1());
                exportStatisticIfNotMissing(xmlWriter, "df2", modelSumStats.getFChangeDF2());
                exportStatisticIfNotMissing(xmlWriter, "sigOfFChange", modelSumStats.getFChangeSig());
            }
        }
    }

    /**
     * Joins the names of the effect's variables with "*", so variables age and sex give "age*sex".
     * -1 returns "Intercept", and any other out-of-range index returns an empty string.
     */
    protected String findEffectName(int effIndx) {
        String effName = "";
        int effSize = varsIndexesEffectsUsed.size();

        if (effIndx == -1) { // intercept only
            effName = "Intercept";
        }
        // model effects
        else if (effIndx > -1 && effIndx < effSize) {
            int varInd = -1;
            Variable variable = null;
            List<Integer> curEffect = varsIndexesEffectsUsed.get(effIndx);
            for (int i = 0; i < curEffect.size(); i++) {
                varInd = curEffect.get(i);
                variable = varList.getVar(varInd);
                effName += variable.getName() + "*";
            }
            // The join appends "*" after every name, so one trailing character is cut off.
            if (effName.length() > 0) {
                effName = effName.substring(0, effName.length() - 1);
            }
        }

        return effName;
    }

    /**
     * Same joining as findEffectName, done for names and labels together; the result is a
     * two-element list with the name at 0 and the label at 1.
     */
    protected List<String> findEffectNameLabel(int effIndx) {
        String effName = "";
        String effLabel = "";
        int effSize = varsIndexesEffectsUsed.size();

        if (effIndx == -1) { // intercept only
            effName = "Intercept";
            effLabel = "Intercept";
        }
        // model effects
        else if (effIndx > -1 && effIndx < effSize) {
            int varInd = -1;
            Variable variable = null;
            List<Integer> curEffect = varsIndexesEffectsUsed.get(effIndx);
            for (int i = 0; i < curEffect.size(); i++) {
                varInd = curEffect.get(i);
                variable = varList.getVar(varInd);
                effName += variable.getName() + "*";
                effLabel += variable.getLabel() + "*";
            }
            if (effName.length() > 0) {
                effName = effName.substring(0, effName.length() - 1);
            }
            if (effLabel.length() > 0) {
                effLabel = effLabel.substring(0, effLabel.length() - 1);
            }
        }

        List<String> name2label = new ArrayList<String>(2);
        name2label.add(effName);
        name2label.add(effLabel);

        return name2label;
    }

    protected void exportArrayForSelectedEffect(CollectStats oneModel, XMLStreamWriter xmlWriter)
            throws XMLStreamException {
        List<String> selectedEffName = new ArrayList<String>(); // a strings array
        CCBitSet selectedEffFlag = oneModel.getSelectedEffects(); // selected effects
        // Bit i maps to effect i of varsIndexesEffectsUsed, through findEffectName.
        for (int i = 0; i < selectedEffFlag.size(); i++) {
            if (selectedEffFlag.isIn(i)) {
                selectedEffName.add(findEffectName(i));// effect names
            }
        }
        // No array element is written when the model selected no effect.
        if (!selectedEffName.isEmpty()) {
            XMLHelper.writeArrayElement(xmlWriter, selectedEffName);
        }
    }

    /**
     * Writes a fixed string format with hexadecimal and width set to 0; exportLocMsg nests one
     * inside each printable value.
     */
    protected void exportStringFormat(XMLStreamWriter xmlWriter) throws XMLStreamException {
        xmlWriter.writeStartElement("StringFormat");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "string");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "hexadecimal", Integer.valueOf(0));
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "width", Integer.valueOf(0));
        xmlWriter.writeEndElement();
    }

    protected void exportLocMsg(LocMsg msg, XMLStreamWriter xmlWriter) throws XMLStreamException {
        xmlWriter.writeStartElement("PrintableValue");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "storage", "string");
        // The message code fills the label attribute, and the text is localized with the JVM
        // default locale, not a locale taken from the parameters.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label", msg.getCode());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",
                msg.getLocalizedMessage(Locale.getDefault()));
        exportStringFormat(xmlWriter);

        xmlWriter.writeEndElement();
    }

    protected void exportMessage(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // Reads warnings from the shared message service, including those sent while the
        // diagnostics were written earlier in the same export.
        Set<LocMsg> warningMsgs = LinearMessageService.getIntance().getWarningMessages();

        // Message and PrintableList are opened together and closed together, with one
        // PrintableValue per warning in the set's iteration order.
        if (!isDisableMessage && warningMsgs != null && warningMsgs.size() > 0) {
            xmlWriter.writeStartElement("Message");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "type", "warning");
            xmlWriter.writeStartElement("PrintableList");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "pattern", "");
            for (LocMsg msg : warningMsgs) {
                exportLocMsg(msg, xmlWriter);
            }
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
        }
    }

    protected void exportTrainingSummary(XMLStreamWriter xmlWriter) throws XMLStreamException {
        xmlWriter.writeStartElement("TrainingSummary");

        // add message
        exportMessage(xmlWriter);

        // iteration history
        if (!leSettings.getModelSettings().isNone() && !leSettings.isRunAdmmVarSelect())
            exportIterationHistory(xmlWriter);

        // parameter estimates
        
        List<ModelEffect> modelEffects = leSettings.getModelEffects();
        
        // Under ADMM selection the effects come from the lite design matrix, and with an intercept
        // its first entry is removed from that list before writing. Otherwise the effects from the
        // linear settings are used.
        if(leSettings.isRunAdmmVarSelect()) {
            modelEffects = outputStats.getLiteDesignMatrix().getModelEffects();
            if(leSettings.getRegSettings().isIntercept()) {
                modelEffects.remove(0);
            }
        }
        
        // Parameter estimates are written from the parameter statistics and estimates of
        // outputStats, with the chosen effect list; the target's ordinal flag is passed through.
        RegrStatXMLUtil.writeParameterEstimates(xmlWriter,
                outputStats.getParamStats(),
                outputStats.getParameters(),
                modelEffects,
                varList,
                false,
                targetVariable.isOrdinal(), null);

        xmlWriter.writeEndElement();
    }
}
