/*
 * Writes clustering results as a StatXML document through a StAX writer. export writes the root
 * element, its attributes, the filtered build settings and, when data info exists, a data model
 * summary, and then calls exportPMMLModel, which emits one PMMLModel element per model id in
 * allOutputStats. For each model it first stores that model's predictor and field names in two
 * shared fields, then writes model-level metrics, cluster rankings, group statistics and one
 * DataGroup per cluster. writeModel and writeCluster read those shared names, so the names must be
 * set before either runs. Categorical values held as encoded indices are decoded through each
 * variable's Encoder before they are written.
 */
package com.qualara.ac.cme.output;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.cme.base.CMEUtils;
import com.qualara.ac.cme.mapreduce.OneVarDataSummaryResult;
import com.qualara.ac.cme.settings.Settings;
import com.qualara.ac.cme.stats.MeanVariance;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Holds the inputs for one export. The writer is passed in on each call, and export ends and
 * closes the document, so one export call yields one complete document.
 */
public class StatXMLExporter implements XMLExporter {

    /**
     * Passed to StatXMLHelper when the build settings element is written.
     */
    private Parameters parameters;
    private Settings settings;
    private DataModel dataModel;
    /**
     * Used to look up each Variable by name, to get its encoder and storage type, and to build the
     * per-model name arrays.
     */
    private VarList varList;
    /**
     * Source of the optional data info and of the per-model outputs that are walked in
     * exportPMMLModel.
     */
    private AllOutputStats allOutputStats;
    /**
     * Predictor names for the model being written. exportPMMLModel sets this again for each model,
     * and writeModel and writeCluster use it to label importance arrays. Those arrays are written
     * only when their length matches this one.
     */
    private String[] oneModelPredNames = null;
    /**
     * Field names for the model being written. writeCluster reads them with all continuous
     * variables first and the categorical ones after them.
     */
    private String[] oneModelFieldNames = null;
    /**
     * Maps cluster ids to display names. The constructor replaces this empty default with the
     * caller's map. writeCluster and getRankClusters fall back to the id itself when an id has no
     * entry.
     */
    private Map<Integer, String> clusterId2Name = new HashMap<Integer, String>();

    /**
     * Keeps references to the given objects rather than copies, so changes the caller makes before
     * export are seen in the output.
     */
    public StatXMLExporter(Parameters parameters, Settings settings,
            DataModel dataModel, VarList varList,
            AllOutputStats allOutputStats, Map<Integer, String> clusterId2Name) {
        this.dataModel = dataModel;
        this.varList = varList;
        this.parameters = parameters;
        this.settings = settings;
        this.allOutputStats = allOutputStats;
        this.clusterId2Name = clusterId2Name;
    }

    /**
     * Writes the whole document in a fixed order: root element, its attributes, build settings,
     * optional data model, then the models. It then closes the root and the document and closes
     * the writer. Any XMLStreamException is rethrown as an ACException with STATXML_EXPORT_ERROR,
     * so callers never see the checked exception.
     */
    @Override
    public void export(XMLStreamWriter xmlWriter) {
        try {
            xmlWriter.writeStartDocument();
            // The StatXML attributes must be written right after this call and before any child
            // element, because StAX only accepts attributes directly after a start element.
            xmlWriter.writeStartElement("StatXML");

            // First we need to write StatXML element's attributes
            StatXMLHelper.writeStatXMLElementAttributes(xmlWriter);

            // Write the build settings here
            final CMEParamFilter filter = new CMEParamFilter();
            StatXMLHelper.writeBuildSettingsElement(xmlWriter, this.parameters,
                    filter);

            // Write the data file summary here
            if (null != allOutputStats.getAllDataInfo()) {
                // DataModelHelper combines the variable list, settings and data info into the
                // model that is written. When getAllDataInfo is null the document has no data
                // model section, and the models follow the build settings directly.
                StatXMLHelper.writeDataModelElement(xmlWriter, new DataModelHelper(
                        this.varList, this.settings,
                        allOutputStats.getAllDataInfo())
                        .createDataModel(this.dataModel));
            }

            // All model elements are written while the StatXML root is still open, so they become
            // its children.
            this.exportPMMLModel(xmlWriter);

            xmlWriter.writeEndElement();
            xmlWriter.writeEndDocument();
            // Under the StAX contract, closing the writer frees its resources but does not close
            // the underlying output, which stays with the caller.
            xmlWriter.close();
        } catch (XMLStreamException e) {
            // Wraps the stream error so that export can keep the exception-free signature of
            // XMLExporter.
            throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
        }
    }

    /**
     * Export the input PMML clustering model to the Statxml model.
     *
     * @param xmlWriter
     * @throws XMLStreamException
     */
    protected void exportPMMLModel(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // PMMLModel elements come out in the iteration order of the map returned by getModelOut,
        // one element per key.
        Map<Integer, OneModelOutputStats> modelouts = allOutputStats.getModelOut();
        Iterator<Integer> modelIdIter = modelouts.keySet().iterator();
        while (modelIdIter.hasNext()) {
            Integer modelId = modelIdIter.next();
            OneModelOutputStats oneModelOutputStats = modelouts.get(modelId);

            // The names are rebuilt for every model and kept in fields, because writeModel and
            // writeCluster read the fields rather than taking the names as parameters. Moving
            // these two lines below those calls would label the output with the previous model's
            // names.
            oneModelPredNames = CMEUtils.createPredNames(this.settings,
                    this.varList, modelId);
            oneModelFieldNames = CMEUtils.createFieldNames(this.settings,
                    this.varList, modelId);

            // begin to write this model
            xmlWriter.writeStartElement("PMMLModel");
            // The model id becomes the modelID attribute, and modelType is always Cluster.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelID", modelId);
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelType", "Cluster");

            // write model
            xmlWriter.writeStartElement("ModelDiagnostics");
            // Everything below, up to the two closing calls at the end of the loop, is nested
            // inside ModelDiagnostics, with dataUsage set to training.
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataUsage", "training");
            // Model-level averages and importance come first inside ModelDiagnostics.
            writeModel(xmlWriter, oneModelOutputStats, modelId);

            // write rank clusters
            Map<Integer, OneClusterOutputStats> clusterOut = oneModelOutputStats.getClusterOutputs();
            // getRankClusters returns null when clusterOut is null, and writeRankClusters then
            // writes nothing. Rankings and group statistics come before the per-cluster DataGroup
            // elements.
            final Map<Double, String>[] rankClusters = getRankClusters(clusterOut);
            writeRankClusters(xmlWriter, rankClusters);
            // Group statistics come from the model, not from any single cluster, so they are
            // written once per model.
            writeGroupCluster(xmlWriter, oneModelOutputStats.getGroupStats());

            // write cluster
            if (null != clusterOut) {
                // write the cluster's statistics
                Iterator<Integer> clusterIdIter = clusterOut.keySet().iterator();
                // Each cluster id yields one DataGroup, in the key order of clusterOut.
                // writeCluster skips null entries.
                while (clusterIdIter.hasNext()) {
                    Integer clusterId = clusterIdIter.next();
                    OneClusterOutputStats oneClusterOutputStats = clusterOut.get(clusterId);
                    // The model stats are passed along because each cluster's profile is taken
                    // from the model's profile array.
                    writeCluster(xmlWriter, oneClusterOutputStats, clusterId,
                            oneModelOutputStats);
                }
            }
            // close ModelDiagnostics
            xmlWriter.writeEndElement();
            // close PMMLModel
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Writes profile statistics for one cluster. It scans every profile entry and handles only
     * those whose cluster id equals clusterId, writing one MultivariateData per categorical
     * variable and then one per continuous variable. A null or empty array writes nothing.
     */
    private void writeProfileCluster(XMLStreamWriter xmlWriter,
            OneClusterProfileStats[] profileStats, int clusterId) throws XMLStreamException {
        if (null == profileStats || profileStats.length == 0) {
            return;
        }

        for (int i = 0; i < profileStats.length; i++) {
            OneClusterProfileStats oneClusterProfileStats = profileStats[i];
            // More than one entry may carry the same cluster id, and each match is written, so the
            // loop does not stop at the first match.
            if (clusterId == oneClusterProfileStats.getClusterId()) {
                // write categorical variables
                OneCatProfileStats[] varProfileStats = oneClusterProfileStats.getCatProfileStats();
                if (null != varProfileStats) {
                    for (int j = 0; j < varProfileStats.length; j++) {
                        OneCatProfileStats oneVarProfileStats = varProfileStats[j];
                        Variable var = varList.getVar(oneVarProfileStats.getVarName());
                        final int[] influentialCategory = oneVarProfileStats.getInfluentialCategory();
                        // A variable not found in varList, with no influential categories or with
                        // no encoder, is skipped whole. No partial MultivariateData is opened for
                        // it.
                        if (null != var && null != influentialCategory && null != var.getEncoder()) {
                            xmlWriter.writeComment("profile clusters");
                            xmlWriter.writeStartElement("MultivariateData");
                            xmlWriter.writeAttribute("description", oneVarProfileStats.getVarName());

                            final Encoder encoder = var.getEncoder();
                            DataVal dataVal = null;
                            // Influential categories are stored as encoded indices. Each is
                            // decoded and unwrapped according to storage type: Integer storage
                            // gives an IntVal narrowed to int, String gives a StringVal, and any
                            // other storage is read as a RealVal.
                            if (var.getStorage() == VariableStorage.Integer) {
                                final int[] influentials = new int[influentialCategory.length];
                                for (int k = 0; k < influentialCategory.length; k++) {
                                    dataVal = encoder.decode(influentialCategory[k]);
                                    influentials[k] = (int) ((IntVal) dataVal).getVal();
                                }
                                xmlWriter.writeStartElement("Coordinates");
                                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic",
                                        "influentialCategory");
                                XMLHelper.writeArrayElement(xmlWriter, influentials);
                                xmlWriter.writeEndElement();
                            } else if (var.getStorage() == VariableStorage.String) {
                                final String[] influentials = new String[influentialCategory.length];
                                for (int k = 0; k < influentialCategory.length; k++) {
                                    dataVal = encoder.decode(influentialCategory[k]);
                                    influentials[k] = ((StringVal) dataVal).getVal();
                                }
                                xmlWriter.writeStartElement("Coordinates");
                                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic",
                                        "influentialCategory");
                                XMLHelper.writeArrayElement(xmlWriter, influentials);
                                xmlWriter.writeEndElement();
                            } else {
                                final double[] influentials = new double[influentialCategory.length];
                                for (int k = 0; k < influentialCategory.length; k++) {
                                    dataVal = encoder.decode(influentialCategory[k]);
                                    influentials[k] = ((RealVal) dataVal).getVal();
                                }
                                xmlWriter.writeStartElement("Coordinates");
                                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic",
                                        "influentialCategory");
                                XMLHelper.writeArrayElement(xmlWriter, influentials);
                                xmlWriter.writeEndElement();
                            }

                            // The remaining statistics are written as returned, one Coordinates
                            // element each, in a fixed order: chiSquare, adjPValue, df,
                            // effectSize, lowOrHigh.
                            double[] chiSquareOfIC = oneVarProfileStats.getChiSquare();
                            xmlWriter.writeStartElement("Coordinates");
                            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "chiSquare");
                            XMLHelper.writeArrayElement(xmlWriter, chiSquareOfIC);
                            xmlWriter.writeEndElement();

                            double[] adjPValue = oneVarProfileStats.getAdjPValue();
                            xmlWriter.writeStartElement("Coordinates");
                            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "adjPValue");
                            XMLHelper.writeArrayElement(xmlWriter, adjPValue);
                            xmlWriter.writeEndElement();

                            // here we just write out the df of 1 for all
                            int[] df = new int[adjPValue.length];
                            // df takes its length from adjPValue, so an adjPValue of three entries
                            // gives df [1, 1, 1].
                            Arrays.fill(df, 1);
                            xmlWriter.writeStartElement("Coordinates");
                            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "df");
                            XMLHelper.writeArrayElement(xmlWriter, df);
                            xmlWriter.writeEndElement();

                            double[] effectSizeOfIC = oneVarProfileStats.getEffectSize();
                            xmlWriter.writeStartElement("Coordinates");
                            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "effectSize");
                            XMLHelper.writeArrayElement(xmlWriter, effectSizeOfIC);
                            xmlWriter.writeEndElement();

                            int[] lowOrHigh = oneVarProfileStats.getLowOrHigh();
                            xmlWriter.writeStartElement("Coordinates");
                            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "lowOrHigh");
                            // This comment goes into the XML output inside the lowOrHigh
                            // Coordinates element, documenting its codes for readers of the
                            // document.
                            xmlWriter.writeComment("2=\"UNUSUALLOW\", 3=\"UNUSUALHIGH\"");
                            XMLHelper.writeArrayElement(xmlWriter, lowOrHigh);
                            xmlWriter.writeEndElement();

                            xmlWriter.writeEndElement();// Multivariate
                        }
                    }
                }
                // write continuous variables
                OneContProfileStats[] contVarProfile = oneClusterProfileStats.getContProfileStats();
                if (null != contVarProfile) {
                    // Continuous entries need no variable lookup or decoding, so every entry in
                    // the array gets a MultivariateData.
                    for (int j = 0; j < contVarProfile.length; j++) {
                        xmlWriter.writeComment("profile clusters");
                        xmlWriter.writeStartElement("MultivariateData");
                        xmlWriter.writeAttribute("description", contVarProfile[j].getVarName());

                        // The single group value is wrapped in a one-element array because
                        // writeArrayElement writes arrays. Its code meaning is given in the XML
                        // comment below.
                        int[] meanGroup = new int[1];
                        meanGroup[0] = contVarProfile[j].getGroup();
                        xmlWriter.writeStartElement("Coordinates");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "meanGroup");
                        // Emitted into the output, not a source comment, so the document explains
                        // the meanGroup codes.
                        xmlWriter
                        .writeComment("Mean group indicator takes values from {\"LOW\"=1, \"MIDDLE\"=2, \"HIGH\"=3}.");
                        XMLHelper.writeArrayElement(xmlWriter, meanGroup);
                        xmlWriter.writeEndElement();

                        xmlWriter.writeEndElement();// Multivariate
                    }
                }
            }
        }
    }

    /**
     * Writes one MultivariateData named group clusters that holds a CoordinatesGroup for each
     * variable. Each group lists the cluster names and then either mean-group test statistics for
     * a continuous variable or decoded modes for a categorical one. A null or empty array writes
     * nothing.
     */
    private void writeGroupCluster(XMLStreamWriter xmlWriter,
            OneVarGroupStats[] oneGroupStats) throws XMLStreamException {
        if (null == oneGroupStats || oneGroupStats.length == 0) {
            return;
        }

        if (null != oneGroupStats && oneGroupStats.length > 0) {

            xmlWriter.writeStartElement("MultivariateData");
            xmlWriter.writeAttribute("description", "group clusters");

            for (int i = 0; i < oneGroupStats.length; i++) {

                String fileName = oneGroupStats[i].getVarName();
                int[] clusterIds = oneGroupStats[i].getClusterId();
                // An entry with no cluster ids is skipped completely, with no CoordinatesGroup.
                if (null != clusterIds) {
                    String[] clusterNames = new String[clusterIds.length];
                    for (int j = 0; j < clusterIds.length; j++) {
                        // Ids are translated through clusterId2Name. The names array lines up by
                        // index with the clusterIds array that it mirrors.
                        clusterNames[j] = clusterId2Name.get(clusterIds[j]);
                    }

                    // OneContGroupStats selects the continuous branch. Every other entry is cast
                    // to OneCatGroupStats.
                    if (oneGroupStats[i] instanceof OneContGroupStats) {
                        xmlWriter.writeComment("Cluster mean groups");
                        /* Process continuous variable within groups */
                        OneContGroupStats oneContGroupStats = (OneContGroupStats) oneGroupStats[i];

                        xmlWriter.writeStartElement("CoordinatesGroup");
                        // description carries the value returned by getVarName, which is also the
                        // key used for the varList lookup in the categorical branch.
                        xmlWriter.writeAttribute("description", fileName);

                        xmlWriter.writeStartElement("Coordinates");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "clusterName");
                        // Cluster names are written first so a reader can match each position in
                        // the following statistic arrays to a cluster.
                        XMLHelper.writeArrayElement(xmlWriter, clusterNames);
                        xmlWriter.writeEndElement();

                        int[] meanGroup = oneContGroupStats.getMeanGroup();
                        xmlWriter.writeStartElement("Coordinates");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "meanGroup");
                        xmlWriter
                        .writeComment("Mean group indicator takes values from {\"LOW\"=1, \"MIDDLE\"=2, \"HIGH\"=3}.");
                        XMLHelper.writeArrayElement(xmlWriter, meanGroup);
                        xmlWriter.writeEndElement();

                        // tStatistic, pValue and df are written as the stats object returns them,
                        // each in its own Coordinates element.
                        double[] tStats = oneContGroupStats.gettStatistic();
                        xmlWriter.writeStartElement("Coordinates");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "tStatistic");
                        XMLHelper.writeArrayElement(xmlWriter, tStats);
                        xmlWriter.writeEndElement();

                        double[] pVal = oneContGroupStats.getpValue();
                        xmlWriter.writeStartElement("Coordinates");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "pValue");
                        XMLHelper.writeArrayElement(xmlWriter, pVal);
                        xmlWriter.writeEndElement();

                        int[] df = oneContGroupStats.getDf();
                        xmlWriter.writeStartElement("Coordinates");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "df");
                        XMLHelper.writeArrayElement(xmlWriter, df);
                        xmlWriter.writeEndElement();

                        // Closes the CoordinatesGroup of this continuous variable.
                        xmlWriter.writeEndElement();
                    } else {
                        xmlWriter.writeComment("Mode related statistics");
                        /* Process categorical variable within groups */
                        OneCatGroupStats oneCatGroupAndProfileStats = (OneCatGroupStats) oneGroupStats[i];

                        xmlWriter.writeStartElement("CoordinatesGroup");
                        xmlWriter.writeAttribute("description", fileName);

                        xmlWriter.writeStartElement("Coordinates");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "clusterName");
                        XMLHelper.writeArrayElement(xmlWriter, clusterNames);
                        xmlWriter.writeEndElement();

                        int[] modeIndex = oneCatGroupAndProfileStats.getModeIndex();
                        // The variable is looked up by the same name to get its encoder and
                        // storage. If the variable, the mode indices or the encoder is missing,
                        // the mode element is left out, but the CoordinatesGroup with cluster
                        // names is still written and closed.
                        Variable var = varList.getVar(fileName);
                        if (null != var && null != modeIndex
                                && null != var.getEncoder()) {
                            final Encoder encoder = var.getEncoder();
                            DataVal dataVal = null;
                            // Decoding follows the same storage rule as the profile output:
                            // Integer values are narrowed to int, String values are written as
                            // text, and any other storage is read as RealVal.
                            if (var.getStorage() == VariableStorage.Integer) {
                                int[] modes = new int[modeIndex.length];
                                for (int j = 0; j < modeIndex.length; j++) {
                                    dataVal = encoder.decode(modeIndex[j]);
                                    modes[j] = (int) ((IntVal) dataVal).getVal();
                                }
                                xmlWriter.writeStartElement("Coordinates");
                                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "mode");
                                XMLHelper.writeArrayElement(xmlWriter, modes);
                                xmlWriter.writeEndElement();
                            } else if (var.getStorage() == VariableStorage.String) {
                                String[] modes = new String[modeIndex.length];
                                for (int j = 0; j < modeIndex.length; j++) {
                                    dataVal = encoder.decode(modeIndex[j]);
                                    modes[j] = ((StringVal) dataVal).getVal();
                                }
                                xmlWriter.writeStartElement("Coordinates");
                                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "mode");
                                XMLHelper.writeArrayElement(xmlWriter, modes);
                                xmlWriter.writeEndElement();
                            } else {
                                double[] modes = new double[modeIndex.length];
                                for (int j = 0; j < modeIndex.length; j++) {
                                    dataVal = encoder.decode(modeIndex[j]);
                                    modes[j] = ((RealVal) dataVal).getVal();
                                }
                                xmlWriter.writeStartElement("Coordinates");
                                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                                XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "mode");
                                XMLHelper.writeArrayElement(xmlWriter, modes);
                                xmlWriter.writeEndElement();
                            }
                        }

                        // Closes the CoordinatesGroup of this categorical variable, whether or not
                        // modes were written.
                        xmlWriter.writeEndElement();
                    }
                }
            }
            // Closes the single group clusters MultivariateData that wraps every variable.
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Writes One cluster's statistics in statxml format.
     *
     * @param xmlWriter
     * @param oneClusterOutputStats
     * @param clusterId
     * @param oneModelOutputStats
     *
     * @throws XMLStreamException
     */
    private void writeCluster(XMLStreamWriter xmlWriter,
            OneClusterOutputStats oneClusterOutputStats, Integer clusterId,
            OneModelOutputStats oneModelOutputStats) throws XMLStreamException {
        // A null stats object produces no DataGroup at all, so the cluster is absent from the
        // output.
        if (null == oneClusterOutputStats) {
            return;
        }

        // write cluster name
        xmlWriter.writeStartElement("DataGroup");
        // Falls back to the id as the description when no name is mapped. For example, id 3 with
        // no entry gives description 3.
        if (this.clusterId2Name.containsKey(clusterId)) {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", this.clusterId2Name.get(clusterId));
        } else {
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", clusterId);
        }
        // write cluster statistic element, ie purity nmi etc.
        double avgPurify = 0d;
        double avgNMI = 0d;
        double avgRI = 0d;
        double avgFMeasure = 0d;

        // Each metric is the mean of its array and is written only when the array is non-empty.
        // For Purity [0.8, 0.6] the element holds 0.7. The avg locals keep 0 for missing metrics
        // but are only written inside these guards.
        if (null != oneClusterOutputStats.getPurity()
                && oneClusterOutputStats.getPurity().length > 0) {
            avgPurify = ArrayUtils.average(oneClusterOutputStats.getPurity());
            StatXMLHelper.writeStatisticElement(xmlWriter, "Purity", avgPurify);
        }

        if (null != oneClusterOutputStats.getNMI()
                && oneClusterOutputStats.getNMI().length > 0) {
            avgNMI = ArrayUtils.average(oneClusterOutputStats.getNMI());
            StatXMLHelper.writeStatisticElement(xmlWriter, "NMI", avgNMI);
        }

        if (null != oneClusterOutputStats.getRI()
                && oneClusterOutputStats.getRI().length > 0) {
            avgRI = ArrayUtils.average(oneClusterOutputStats.getRI());
            StatXMLHelper.writeStatisticElement(xmlWriter, "RI", avgRI);
        }

        if (null != oneClusterOutputStats.getFMeasure()
                && oneClusterOutputStats.getFMeasure().length > 0) {
            avgFMeasure = ArrayUtils.average(oneClusterOutputStats.getFMeasure());
            StatXMLHelper.writeStatisticElement(xmlWriter, "Fmeasure",
                    avgFMeasure);
        }

        // write within importance
        if (null != oneClusterOutputStats.getWithInImportances()
                && null != oneModelPredNames
                && oneModelPredNames.length == oneClusterOutputStats.getWithInImportances().length) {

            // The within importance is written only when its length equals the predictor name
            // count, so fields and importance pair up by index in the two Coordinates elements.
            xmlWriter.writeStartElement("UnivariateData");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description",
                    "withInImportance");

            xmlWriter.writeStartElement("Coordinates");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "fields");
            XMLHelper.writeArrayElement(xmlWriter, oneModelPredNames);
            xmlWriter.writeEndElement();

            xmlWriter.writeStartElement("Coordinates");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic",
                    "importance");
            XMLHelper.writeArrayElement(xmlWriter,
                    oneClusterOutputStats.getWithInImportances());
            xmlWriter.writeEndElement();

            xmlWriter.writeEndElement();
        }

        // write data summary
        WholeDataStats dataSummary = oneClusterOutputStats.getDataStats();
        // The summary needs field names, because each MultivariateData is labelled by position in
        // oneModelFieldNames.
        if (null != dataSummary && null != oneModelFieldNames) {
            // write continuous
            MeanVariance[] meanVariance = dataSummary.getMeanVariance();
            List<double[]> medianQuarCutPoints = dataSummary.getMedianQuarCutPoints();
            OneVarDataSummaryResult[][] contDstributionSummary = dataSummary.getContDstributionSummary();

            List<int[]> catFrequency = dataSummary.getCatFrequency();
            // A missing meanVariance array or frequency list counts as zero variables of that
            // kind.
            int numOfcontVar = null != meanVariance ? meanVariance.length : 0;
            int numOfCatVar = null != catFrequency ? catFrequency.size() : 0;
            // If the two counts together exceed the number of field names, the whole summary is
            // skipped rather than indexing past the names. For example, 2 continuous and 3
            // categorical variables need at least 5 names.
            if (numOfcontVar + numOfCatVar <= oneModelFieldNames.length) {
                // Continuous variable i uses field name i, and meanVariance[i] gives its mean and
                // variance.
                for (int i = 0; i < numOfcontVar; i++) {
                    xmlWriter.writeStartElement("MultivariateData");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description",
                            oneModelFieldNames[i]);

                    // mean and variance
                    StatXMLHelper.writeStatisticElement(xmlWriter, "mean",
                            meanVariance[i].getfMean());
                    StatXMLHelper.writeStatisticElement(xmlWriter, "variance",
                            meanVariance[i].getfVariance());
                    // median,quarter, 3quarter
                    if (null != medianQuarCutPoints) {
                        // medianQuarCutPoints is indexed by continuous variable position, like
                        // meanVariance. Exactly three cut points are required, read in order as
                        // quarter, median and third quarter. Any other length writes none of them.
                        double[] medianQuarCutPoints4OneVar = medianQuarCutPoints.get(i);
                        if (null != medianQuarCutPoints4OneVar
                                && medianQuarCutPoints4OneVar.length == 3) {

                            StatXMLHelper.writeStatisticElement(xmlWriter,
                                    "quarter", medianQuarCutPoints.get(i)[0]);
                            StatXMLHelper.writeStatisticElement(xmlWriter,
                                    "median", medianQuarCutPoints.get(i)[1]);
                            StatXMLHelper.writeStatisticElement(xmlWriter,
                                    "third quarter", medianQuarCutPoints.get(i)[2]);

                        }
                    }
                    // other statistics
                    if (null != contDstributionSummary
                            && null != contDstributionSummary[i]) {
                        // The five arrays are sized to this variable's entry count. A null entry
                        // leaves count at 0 and the other four at Java's default 0.0. A zero count
                        // sets them to NaN, since there is nothing to summarize.
                        int[] count = new int[contDstributionSummary[i].length];
                        double[] mean = new double[contDstributionSummary[i].length];
                        double[] variance = new double[contDstributionSummary[i].length];
                        double[] min = new double[contDstributionSummary[i].length];
                        double[] max = new double[contDstributionSummary[i].length];
                        for (int j = 0; j < contDstributionSummary[i].length; j++) {
                            if (null != contDstributionSummary[i][j]) {
                                count[j] = contDstributionSummary[i][j].getCount();
                                if (0 == count[j]) {
                                    mean[j] = Double.NaN;
                                    variance[j] = Double.NaN;
                                    min[j] = Double.NaN;
                                    max[j] = Double.NaN;
                                } else {
                                    mean[j] = contDstributionSummary[i][j].getMean();
                                    // The variance is read from the entry's own MeanVariance,
                                    // while the mean comes straight from getMean.
                                    variance[j] = contDstributionSummary[i][j].getMeanVariance().getfVariance();
                                    min[j] = contDstributionSummary[i][j].getMin();
                                    max[j] = contDstributionSummary[i][j].getMax();
                                }
                            }
                        }

                        // Write out five statistics for this field
                        // write count
                        xmlWriter.writeStartElement("Coordinates");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "count");
                        // Each of the five arrays is written whole, so position j lines up across
                        // count, mean, variance, min and max.
                        XMLHelper.writeArrayElement(xmlWriter, count);

                        xmlWriter.writeEndElement();
                        // write mean
                        xmlWriter.writeStartElement("Coordinates");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "mean");
                        XMLHelper.writeArrayElement(xmlWriter, mean);
                        xmlWriter.writeEndElement();
                        // write variance
                        xmlWriter.writeStartElement("Coordinates");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic",
                                "variance");
                        XMLHelper.writeArrayElement(xmlWriter, variance);
                        xmlWriter.writeEndElement();
                        // write min
                        xmlWriter.writeStartElement("Coordinates");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "min");
                        XMLHelper.writeArrayElement(xmlWriter, min);
                        xmlWriter.writeEndElement();
                        // write max
                        xmlWriter.writeStartElement("Coordinates");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "max");
                        XMLHelper.writeArrayElement(xmlWriter, max);
                        xmlWriter.writeEndElement();
                    }
                    xmlWriter.writeEndElement();// MultivariateData
                }

                // write categorical
                int[] frequency = null;
                // Categorical variable j takes field name index numOfcontVar + j. With 2
                // continuous variables, j = 0 uses oneModelFieldNames[2].
                for (int j = 0; j < numOfCatVar; j++) {
                    frequency = catFrequency.get(j);
                    // A null frequency array for a categorical variable writes nothing for it, and
                    // the name index still advances with j.
                    if (null != frequency) {
                        xmlWriter.writeStartElement("MultivariateData");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description",
                                oneModelFieldNames[numOfcontVar + j]);

                        xmlWriter.writeStartElement("Coordinates");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                        // This Coordinates element carries a field attribute, where the others use
                        // statistic, and holds the category labels.
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field",
                                oneModelFieldNames[numOfcontVar + j]);

                        Variable var = this.varList.getVar(oneModelFieldNames[numOfcontVar + j]);
                        // Frequency slot k is labelled with the encoder's decoding of k, so slot k
                        // is read as the count of encoded value k. Without an encoder every label
                        // stays null.
                        String[] catValNames = new String[frequency.length];
                        if (null != var.getEncoder()) {
                            for (int k = 0; k < frequency.length; k++) {
                                catValNames[k] = var.getEncoder().decode(k).toString();
                            }
                        }
                        XMLHelper.writeArrayElement(xmlWriter, catValNames);
                        xmlWriter.writeEndElement();

                        xmlWriter.writeStartElement("Coordinates");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "count");
                        // The counts follow the labels in the same order, so label k and count k
                        // describe the same category.
                        XMLHelper.writeArrayElement(xmlWriter, frequency);
                        xmlWriter.writeEndElement();

                        xmlWriter.writeEndElement();// MultivariateData
                    }
                }
            }
        }

        // write cluster's profile
        this.writeProfileCluster(xmlWriter, oneModelOutputStats.getProfileStats(),
                clusterId);
        // Closes DataGroup after the profile, so the profile MultivariateData elements sit inside
        // this cluster's DataGroup.
        xmlWriter.writeEndElement();// DataGroup
    }

    /**
     * Writes the model-level averages of Purity, NMI, RI and Fmeasure, each only when its array is
     * non-empty. It then writes the across-variable importance paired with oneModelPredNames,
     * which exportPMMLModel must have set for this model first.
     */
    private void writeModel(XMLStreamWriter xmlWriter,
            OneModelOutputStats oneModelOutputStats, int modelID) throws XMLStreamException {
        if (null != oneModelOutputStats.getPurity()
                && oneModelOutputStats.getPurity().length > 0) {
            StatXMLHelper.writeStatisticElement(xmlWriter, "Purity",
                    ArrayUtils.average(oneModelOutputStats.getPurity()));
        }
        if (null != oneModelOutputStats.getNMI()
                && oneModelOutputStats.getNMI().length > 0) {
            StatXMLHelper.writeStatisticElement(xmlWriter, "NMI",
                    ArrayUtils.average(oneModelOutputStats.getNMI()));
        }
        if (null != oneModelOutputStats.getRI()
                && oneModelOutputStats.getRI().length > 0) {
            StatXMLHelper.writeStatisticElement(xmlWriter, "RI",
                    ArrayUtils.average(oneModelOutputStats.getRI()));
        }
        if (null != oneModelOutputStats.getFMeasure()
                && oneModelOutputStats.getFMeasure().length > 0) {
            StatXMLHelper.writeStatisticElement(xmlWriter, "Fmeasure",
                    ArrayUtils.average(oneModelOutputStats.getFMeasure()));
        }

        // write across field importance
        if (null != oneModelOutputStats.getAcrossFieldImportance()
                && null != oneModelPredNames
                && oneModelPredNames.length == oneModelOutputStats.getAcrossFieldImportance().length) {
            // The importance is written only when its length equals the predictor name count.
            // Otherwise the whole UnivariateData is left out, since names and values could not be
            // paired.
            xmlWriter.writeStartElement("UnivariateData");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description",
                    "acrossVariableImportance");

            xmlWriter.writeStartElement("Coordinates");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "fields");
            XMLHelper.writeArrayElement(xmlWriter, oneModelPredNames);
            xmlWriter.writeEndElement();

            xmlWriter.writeStartElement("Coordinates");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic",
                    "importance");
            XMLHelper.writeArrayElement(xmlWriter,
                    oneModelOutputStats.getAcrossFieldImportance());

            // Closes the importance Coordinates element, and the next line closes the
            // UnivariateData.
            xmlWriter.writeEndElement();
            xmlWriter.writeEndElement();
        }
    }

    /**
     * Builds one map per RankType, indexed by ordinal, that maps a cluster's average metric to its
     * name. Returns null when clusterOut is null, and writeRankClusters treats that as nothing to
     * write.
     */
    private Map<Double, String>[] getRankClusters(
            Map<Integer, OneClusterOutputStats> clusterOut) {
        Map<Double, String>[] rankClusters = null;
        if (null != clusterOut) {
            // Java cannot create arrays of a generic type, so a raw TreeMap array is allocated
            // here and each slot is filled with a typed map below.
            rankClusters = new TreeMap[RankType.values().length];

            for (int i = 0; i < rankClusters.length; i++) {
                // The comparator returns 1 when a is smaller and -1 when a is larger, which
                // reverses numeric order, so iterating a map runs from the highest average to the
                // lowest.
                rankClusters[i] = new TreeMap<Double, String>(
                        new Comparator<Double>() {
                            @Override
                            public int compare(Double a, Double b) {
                                if (a < b) {
                                    return 1;
                                } else if (a == b) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                        });
            }

            Iterator<Integer> clusterIdIter = clusterOut.keySet().iterator();
            while (clusterIdIter.hasNext()) {
                Integer clusterId = clusterIdIter.next();
                OneClusterOutputStats oneClusterOutputStats = clusterOut.get(clusterId);

                // A null stats entry adds nothing to any ranking.
                if (null != oneClusterOutputStats) {
                    String clusterName = null;
                    // The name rule matches writeCluster, so ranked names agree with DataGroup
                    // descriptions.
                    if (this.clusterId2Name.containsKey(clusterId)) {
                        clusterName = this.clusterId2Name.get(clusterId);
                    } else {
                        clusterName = String.valueOf(clusterId);
                    }
                    double avgPurify = 0d;
                    double avgNMI = 0d;
                    double avgRI = 0d;
                    double avgMeasure = 0d;
                    // With Purity averages of 0.7 for cluster A and 0.9 for cluster B, the Purity
                    // map iterates B then A.
                    if (null != oneClusterOutputStats.getPurity()
                            && oneClusterOutputStats.getPurity().length > 0) {
                        avgPurify = ArrayUtils.average(oneClusterOutputStats.getPurity());
                        // Each metric goes only into its own map and only when its array is
                        // non-empty, so the four rankings can list different clusters.
                        rankClusters[(RankType.Purify).ordinal()].put(
                                avgPurify, clusterName);
                    }

                    if (null != oneClusterOutputStats.getNMI()
                            && oneClusterOutputStats.getNMI().length > 0) {
                        avgNMI = ArrayUtils.average(oneClusterOutputStats.getNMI());
                        rankClusters[(RankType.NMI).ordinal()].put(avgNMI, clusterName);
                    }

                    if (null != oneClusterOutputStats.getRI()
                            && oneClusterOutputStats.getRI().length > 0) {
                        avgRI = ArrayUtils.average(oneClusterOutputStats.getRI());
                        rankClusters[(RankType.RI).ordinal()].put(avgRI, clusterName);
                    }

                    if (null != oneClusterOutputStats.getFMeasure()
                            && oneClusterOutputStats.getFMeasure().length > 0) {
                        avgMeasure = ArrayUtils.average(oneClusterOutputStats.getFMeasure());
                        rankClusters[(RankType.FMeasure).ordinal()].put(
                                avgMeasure, clusterName);
                    }
                }
            }
        }
        return rankClusters;
    }

    /**
     * Turns each ranking map into its names in descending metric order and writes them under one
     * MultivariateData named rank clusters, with one Coordinates element per non-empty ranking.
     * Nothing is written when rankClusters is null or all four rankings are empty.
     */
    private void writeRankClusters(XMLStreamWriter xmlWriter,
            Map<Double, String>[] rankClusters) throws XMLStreamException {

        if (null != rankClusters) {
            // values() follows the map's comparator, so the list holds names from the highest
            // average to the lowest.
            List<String> puritys = new ArrayList<String>(
                    rankClusters[(RankType.Purify).ordinal()].values());
            // CMEUtils.toString gives the String array that writeArrayElement takes.
            String[] sPurityArray = CMEUtils.toString(puritys);

            List<String> nmis = new ArrayList<String>(
                    rankClusters[(RankType.NMI).ordinal()].values());
            String[] sNmiArray = CMEUtils.toString(nmis);

            List<String> ris = new ArrayList<String>(
                    rankClusters[(RankType.RI).ordinal()].values());
            String[] sRIArray = CMEUtils.toString(ris);

            List<String> fMeasures = new ArrayList<String>(
                    rankClusters[(RankType.FMeasure).ordinal()].values());
            String[] sFMeasureArray = CMEUtils.toString(fMeasures);

            // The wrapper element is opened only if at least one ranking has names, so an empty
            // rank clusters element is never written.
            if (sPurityArray.length > 0 || sNmiArray.length > 0
                    || sRIArray.length > 0 || sFMeasureArray.length > 0) {
                xmlWriter.writeStartElement("MultivariateData");
                xmlWriter.writeAttribute("description", "rank clusters");

                if (sPurityArray.length > 0) {
                    xmlWriter.writeStartElement("Coordinates");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "Purity");
                    XMLHelper.writeArrayElement(xmlWriter, sPurityArray);
                    xmlWriter.writeEndElement();
                }

                if (sNmiArray.length > 0) {
                    xmlWriter.writeStartElement("Coordinates");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "NMI");
                    XMLHelper.writeArrayElement(xmlWriter, sNmiArray);
                    xmlWriter.writeEndElement();
                }

                if (sRIArray.length > 0) {
                    xmlWriter.writeStartElement("Coordinates");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "RI");
                    XMLHelper.writeArrayElement(xmlWriter, sRIArray);
                    xmlWriter.writeEndElement();
                }

                if (sFMeasureArray.length > 0) {
                    xmlWriter.writeStartElement("Coordinates");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
                    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "Fmeasure");
                    XMLHelper.writeArrayElement(xmlWriter, sFMeasureArray);
                    xmlWriter.writeEndElement();
                }
                // Closes the rank clusters MultivariateData after the non-empty rankings, which
                // are written in the fixed order Purity, NMI, RI, Fmeasure.
                xmlWriter.writeEndElement();
            }
        }
    }

}
