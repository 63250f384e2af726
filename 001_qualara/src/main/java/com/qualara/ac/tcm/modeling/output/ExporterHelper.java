/*
 * Writes a trained time-series model set into an output container as separate named entries.
 * exportTCMXMLGraph is the main entry point. It takes the TCM and AR model maps from the
 * ModelManager and writes per-target XML, per-model binary predictor lists and an optional binary
 * warning list. When the settings ask for it, it also writes a small JSON naming the top two and
 * three predictors. The other public methods each write one further entry: the statistics XML
 * after pruning parameters, the graph JSON, or a copied TSDP JSON stream. Every method is static,
 * and the logger is the only state the methods share.
 */
package com.qualara.ac.tcm.modeling.output;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.modeling.model.ARModel;
import com.qualara.ac.tcm.modeling.model.ModelManager;
import com.qualara.ac.tcm.modeling.model.TCMModel;
import com.qualara.ac.tcm.modeling.mr.ArgMinResult;
import com.qualara.ac.tcm.modeling.mr.Top23Keeper;
import com.qualara.ac.tcm.modeling.parameter.ParameterBuilder;
import com.qualara.ac.tcm.modeling.parameter.Settings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.datamodel.DataModel;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Helper class to export XML file to container
 */
public class ExporterHelper {

    private static final Logger log = LogManager.getLogger(ExporterHelper.class);

    /**
     * Export TCM Meta data, and bin file to output container
     * 
     * @param writableContainer
     * @param metaData
     * @param setting
     * @param varList
     * @param appInfo
     * @param modelManager
     * 
     */
    public static void exportTCMXMLGraph(WritableContainer writableContainer, MetaData metaData,
            Settings setting, VarList varList, ApplicationInfo appInfo, ModelManager modelManager) {
        // Any failure in the export steps, including an IOException from entry writing, is
        // rewrapped as an ACException with the XML export error message.
        try {
            Map<FieldID, TCMModel> TCMModels = modelManager.getTCMModel();
            Map<FieldID, ARModel> ARModels = modelManager.getARModel();

            // Entries are written in this order: model XML, graph bins, warnings, then the
            // optional top-two/three JSON.
            exportTCMXML(metaData, writableContainer, setting, varList, appInfo, TCMModels, ARModels);
            exportGraphInfoToContainerEntry(metaData, writableContainer, TCMModels);
            exportWarningToContainerEntry(metaData, writableContainer, setting);
            if (setting.isExportTop23()) {
                // The target passed is the first key of the TCM model map in its iteration order.
                // With an empty map the array index throws, and the catch below turns that into an
                // ACException.
                exportTop2Top3Json(metaData, writableContainer, setting.getDimensionMetricFieldIndex(), varList,
                        TCMModels.keySet().toArray(new FieldID[]{})[0], modelManager.getTop23Keeper());
            }
        } catch (Exception e) {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }
    }

    /**
     * Writes each model's target and selected predictors to a bin entry in the container
     * 
     * @param metaData
     * @param writableContainer
     * @param TCMModels
     */
    private static void exportGraphInfoToContainerEntry(MetaData metaData, WritableContainer writableContainer,
            Map<FieldID, TCMModel> TCMModels) throws IOException {
        // Each TCM model gets one entry laid out as the target string followed by the list of
        // selected predictor strings, in that order.
        Collection<TCMModel> models = TCMModels.values();
        for (TCMModel m : models) {
            String target = m.getTarget().toString();
            // A target whose string form is sales gives the entry grap_sales.bin.
            String containEntryName = "grap_" + target + ".bin";
            DataOutputStream dataOutput = new DataOutputStream(Utility.createContainerEntry(writableContainer,
                    containEntryName, metaData));
            ACSerializationUtils.writeString(target, dataOutput);
            List<String> predictors = new ArrayList<String>();
            for (FieldID p : m.getSelectedPredictorList()) {
                predictors.add(p.toString());
            }
            ACSerializationUtils.writeStringList(predictors, dataOutput);
            // Each entry's stream is closed inside the loop, before the next model's entry is
            // created.
            IOUtils.close(dataOutput);
        }
    }

    /**
     * Writes the warning messages to a bin entry named after the job ID. Nothing is written when
     * there is no message service or the warning set is null or empty.
     */
    private static void exportWarningToContainerEntry(MetaData metaData, WritableContainer writableContainer,
            Settings setting) throws IOException {
        if (setting.getMessageService() != null) {
            Set<LocMsg> msgs = setting.getMessageService().getWarningMessages();
            if (msgs != null && msgs.size() > 0) {
                // A job ID of 7, for example, gives the entry msg_7.bin.
                String containEntryName = "msg_" + setting.getJobID() + ".bin";
                DataOutputStream dataOutput = new DataOutputStream(Utility.createContainerEntry(writableContainer,
                        containEntryName, metaData));
                List<MessageWraper> msgList = new ArrayList<MessageWraper>();
                for (LocMsg m : msgs) {
                    // Each LocMsg is reduced to its code and parameters, so the list can be
                    // serialized as MessageWraper objects.
                    log.debug("export warning message:" + m.getCode());
                    msgList.add(new MessageWraper(m.getCode(), m.getParams()));
                }
                ACSerializationUtils.writeObjectList(MessageWraper.class, msgList, dataOutput);
                IOUtils.close(dataOutput);
            }
        }
    }

    /**
     * Exports the TCM and AR models as XML entries to the container
     * 
     * @param metaData
     * @param writableContainer
     * @param setting
     * @param varList
     * @param appInfo
     * @param TCMModels
     * @param ARModels
     */
    private static void exportTCMXML(MetaData metaData, WritableContainer writableContainer, Settings setting,
            VarList varList, ApplicationInfo appInfo, Map<FieldID, TCMModel> TCMModels, Map<FieldID, ARModel> ARModels)
            throws IOException {
        // One exporter, built from the application info and the maximum lag, is reused for every
        // TCM and AR model.
        TCMXMLExporter exporter = new TCMXMLExporter(appInfo, setting.getMaxLag());
        // Worker and task-parallel-mapper runs prefix entry names with tcm_ or ar_, so the TCM and
        // AR entries for the same target get distinct names.
        boolean addEntryNamePrefix = setting.isWorker() || setting.isTaskParallelMapper();

        List<FieldID> allTarget = new ArrayList<FieldID>(TCMModels.keySet());
        for (int i = 0; i < allTarget.size(); i++) {
            FieldID target = allTarget.get(i);
            String containEntryName = target.toString() + ".xml";
            // A target sales gives sales.xml normally and tcm_sales.xml when the prefix applies.
            if (addEntryNamePrefix) {
                containEntryName = "tcm_" + containEntryName;
            }
            exporter.exportTCMModel(metaData, writableContainer, containEntryName, TCMModels.get(target),
                    setting.isExportCovarianceMatrix());
        }

        String suffix = "";
        // Only task-parallel mappers add a suffix, and only to AR entries: target sales with job
        // ID 7 becomes ar_sales.xml.7.
        if (setting.isTaskParallelMapper()) {
            suffix = suffix + "." + setting.getJobID();
        }
        List<FieldID> allTarget1 = new ArrayList<FieldID>(ARModels.keySet());
        for (int i = 0; i < allTarget1.size(); i++) {
            FieldID target = allTarget1.get(i);
            String containEntryName = target.toString() + ".xml";
            if (addEntryNamePrefix) {
                containEntryName = "ar_" + containEntryName;
            }
            containEntryName = containEntryName + suffix;
            exporter.exportARModel(metaData, writableContainer, containEntryName, ARModels.get(target));
        }
    }

    /**
     * Exports post data dictionary to the writable container
     * 
     * @param writableContainer
     * @param varList
     * @param dataModel
     * @param parameters
     * @param setting
     */
    public static void exportStatXML(WritableContainer writableContainer, VarList varList, DataModel dataModel,
            MutableParameters parameters, Settings setting) {

        // Parameters are first updated from the settings and variable list, then pruned, so the
        // stat exporter receives the updated set.
        ParameterBuilder.updateParameterFromSetting(parameters, setting, varList);
        // Artifacts remove ISS and ISP parameters
        Iterator<Parameter> it = parameters.iterator();
        while (it.hasNext()) {
            String parameterName = it.next().getName();
            // Removes only names that both start with _ISP_ and end with _ISS_, through the
            // iterator's own remove.
            if (parameterName.startsWith("_ISP_") && parameterName.endsWith("_ISS_")) {
                it.remove();
            }
        }
        // The pruned parameters, together with the variable list and data model, drive the
        // statistics XML written to the container.
        StatXMLExporter statXMLExporter = new StatXMLExporter(varList, dataModel, parameters);
        statXMLExporter.exportStatXML(writableContainer);
    }

    /**
     * Export Json file to output and envelope for TCM Graph
     * 
     * @param writableContainer
     * @param graph
     */
    public static void exportGraph(WritableContainer writableContainer, TargetPredictorGraph graph) {
        // Meta data is built here with the binary MIME type rather than taken from the caller.
        MetaData metaData = Utility.createMetaData(MimeType.APPLICATION_VND_SPSS_DATA_BIN);
        // The entry is created outside the try, so a failure while creating it propagates without
        // the ACException wrap.
        OutputStream os = Utility.createContainerEntry(writableContainer, "TCMGraph.json", metaData);
        try {
            graph.toJSON(os);
            IOUtils.close(os);
        } catch (Exception e) {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }
    }

    /**
     * Copies the given stream unchanged into the entry TSDPOutput.json, using binary MIME meta
     * data.
     */
    public static void exportTSDPJson(WritableContainer writableContainer, InputStream is) {
        MetaData metaData = Utility.createMetaData(MimeType.APPLICATION_VND_SPSS_DATA_BIN);
        Utility.copyToContainer(writableContainer, metaData, "TSDPOutput.json", is);
    }

    /**
     * Writes Top2Top3.json as one object holding the target and, when the keeper has them, the
     * second and third best predictors. Each field is written both as a name array and as an
     * encoded string.
     */
    public static void exportTop2Top3Json(MetaData metaData, WritableContainer writableContainer,
            int[] dimMetricFieldIndex, VarList varList, FieldID target, Top23Keeper top23Keeper) {
        OutputStream os = Utility.createContainerEntry(writableContainer, "Top2Top3.json", metaData);
        try {
            Writer writer = new OutputStreamWriter(os, "UTF-8");
            JsonWriter jsonWriter = new JsonWriter(writer, false);
            jsonWriter.openObject();
            exportField(jsonWriter, "target", target, varList, dimMetricFieldIndex);

            ArgMinResult top = top23Keeper.getTop2();
            // A null result leaves out both top2Predictor and top2PredictorEncoded, and the same
            // holds for top3 below.
            if (top != null) {
                exportField(jsonWriter, "top2Predictor", top.getPredictorFieldID(), varList, dimMetricFieldIndex);
            }
            top = top23Keeper.getTop3();
            if (top != null) {
                exportField(jsonWriter, "top3Predictor", top.getPredictorFieldID(), varList, dimMetricFieldIndex);
            }

            jsonWriter.closeObject();
            // Flushing and closing the writer pushes buffered characters through to the entry
            // stream before that stream is closed.
            writer.flush();
            writer.close();
            IOUtils.close(os);
        } catch (Exception e) {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }
    }

    /**
     * Writes two members for one field. The given name holds the array of names built from the
     * dimension/metric field indexes, and the name plus Encoded holds the field's string form, for
     * example target and targetEncoded.
     */
    private static void exportField(JsonWriter jsonWriter, String name, FieldID field, VarList varList,
            int[] dimMetricFieldIndex) {
        List<String> values = Utility.getDimMetricFieldNameList(varList, field, dimMetricFieldIndex);
        jsonWriter.field(name);
        jsonWriter.openArray();
        for (String s : values) {
            jsonWriter.value(s);
        }
        jsonWriter.closeArray();
        jsonWriter.field(name + "Encoded", field.toString());
    }

}
