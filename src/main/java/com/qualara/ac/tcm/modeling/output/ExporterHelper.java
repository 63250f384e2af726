/*
 * Writes the modeling results into entries of a writable container. These are per-target TCM and
 * AR model XML, a binary predictor list per target, a binary list of warning messages, parameter
 * statistics XML, a graph JSON, a copied TSDP JSON, and an optional JSON naming the best
 * alternative predictors. Most writers create an entry through Utility.createContainerEntry,
 * stream into it and close it. Failures in the JSON and model exports surface as an ACException
 * carrying the XML export message.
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

import org.apache.log4j.Logger;

public class ExporterHelper {

  private static final Logger log = Logger.getLogger(ExporterHelper.class);

  /**
   * Writes the model XML, then the graph entries, then the warnings, and finally the top-2/top-3
   * JSON only when that export is enabled; any exception along the way is rethrown as an
   * ACException.
   */
  public static void exportTCMXMLGraph(WritableContainer writableContainer,
      MetaData metaData,
      Settings setting,
      VarList varList,
      ApplicationInfo appInfo,
      ModelManager modelManager) {
    try {
      Map<FieldID, TCMModel> TCMModels = modelManager.getTCMModel();
      Map<FieldID, ARModel> ARModels = modelManager.getARModel();
      exportTCMXML(metaData, writableContainer, setting, varList, appInfo, TCMModels, ARModels);
      exportGraphInfoToContainerEntry(metaData, writableContainer, TCMModels);
      exportWarningToContainerEntry(metaData, writableContainer, setting);
      if (setting.isExportTop23()) {
        // The top-2/top-3 file names only the first target returned by the TCM model map's key
        // set, so at least one TCM model must exist.
        exportTop2Top3Json(metaData, writableContainer, setting.getDimensionMetricFieldIndex(), varList, TCMModels.keySet().toArray(new FieldID[0])[0], modelManager.getTop23Keeper());
      }

    } catch (Exception e) {
      throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
    }

  }

  /**
   * Each model gets an entry named grap_<target>.bin that holds the target string followed by the
   * list of its selected predictor strings, and a reader must read them in that order.
   */
  private static void exportGraphInfoToContainerEntry(MetaData metaData, WritableContainer writableContainer, Map<FieldID, TCMModel> TCMModels) throws IOException {
    ArrayList<String> predictors;
    Collection<TCMModel> models = TCMModels.values();
    for (TCMModel m : models) {
      String target = m.getTarget().toString();
      String containEntryName = "grap_" + target + ".bin";
      DataOutputStream dataOutput = new DataOutputStream(Utility.createContainerEntry(writableContainer, containEntryName, metaData));
      ACSerializationUtils.writeString(target, dataOutput);
      predictors = new ArrayList<>();
      for (FieldID p : m.getSelectedPredictorList()) {
        predictors.add(p.toString());
      }
      ACSerializationUtils.writeStringList(predictors, dataOutput);
      IOUtils.close(dataOutput);
    }
  }

  private static void exportWarningToContainerEntry(MetaData metaData, WritableContainer writableContainer, Settings setting) throws IOException {
    // An entry is written only when a message service exists and holds at least one warning; the
    // entry name is built from the job ID.
    if (setting.getMessageService() != null) {
      Set<LocMsg> msgs = setting.getMessageService().getWarningMessages();
      if (msgs != null && msgs.size() > 0) {
        String containEntryName = "msg_" + setting.getJobID() + ".bin";
        DataOutputStream dataOutput = new DataOutputStream(Utility.createContainerEntry(writableContainer, containEntryName, metaData));
        List<MessageWraper> msgList = new ArrayList<>();
        for (LocMsg m : msgs) {
          log.debug("export warning message:" + m.getCode());
          msgList.add(new MessageWraper(m.getCode(), m.getParams()));
        }
        ACSerializationUtils.writeObjectList(MessageWraper.class, msgList, dataOutput);
        IOUtils.close(dataOutput);
      }
    }
  }

  private static void exportTCMXML(MetaData metaData, WritableContainer writableContainer, Settings setting, VarList varList, ApplicationInfo appInfo,
      Map<FieldID, TCMModel> TCMModels, Map<FieldID, ARModel> ARModels) throws IOException {
    TCMXMLExporter exporter = new TCMXMLExporter(appInfo, setting.getMaxLag());
    // Worker and task-parallel mapper runs prefix entry names with tcm_ or ar_, and the
    // task-parallel mapper also appends its job ID to AR entry names, so target X with job ID 7
    // yields tcm_X.xml and ar_X.xml.7.
    boolean addEntryNamePrefix = setting.isWorker() || setting.isTaskParallelMapper();
    List<FieldID> allTarget = new ArrayList<FieldID>(TCMModels.keySet());
    for (int i = 0; i < allTarget.size(); i++) {
      FieldID target = allTarget.get(i);
      String containEntryName = target.toString() + ".xml";
      if (addEntryNamePrefix) {
        containEntryName = "tcm_" + containEntryName;
      }
      exporter.exportTCMModel(metaData, writableContainer, containEntryName, TCMModels.get(target), setting.isExportCovarianceMatrix());
    }
    String suffix = "";
    if (setting.isTaskParallelMapper()) {
      suffix = suffix + "." + setting.getJobID();
    }
    List<FieldID> allARTarget = new ArrayList<FieldID>(ARModels.keySet());
    for (int i = 0; i < allARTarget.size(); i++) {
      FieldID target = allARTarget.get(i);
      String containEntryName = target.toString() + ".xml";
      if (addEntryNamePrefix) {
        containEntryName = "ar_" + containEntryName;
      }
      containEntryName += suffix;
      exporter.exportARModel(metaData, writableContainer, containEntryName, ARModels.get(target));
    }
  }

  public static void exportStatXML(WritableContainer writableContainer, VarList varList, DataModel dataModel, MutableParameters parameters, Settings setting) {
    // Parameters are first refreshed from the settings. Those whose names start with _ISP_ and end
    // with _ISS_ are then dropped through the iterator so the traversal stays valid, and the rest
    // go into the statistics XML.
    ParameterBuilder.updateParameterFromSetting(parameters, setting, varList);
    for (Iterator<Parameter> it = parameters.iterator(); it.hasNext(); ) {
      String parameterName = it.next().getName();
      if (parameterName.startsWith("_ISP_") && parameterName.endsWith("_ISS_")) {
        it.remove();
      }
    }
    StatXMLExporter statXMLExporter = new StatXMLExporter(varList, dataModel, parameters);
    statXMLExporter.exportStatXML(writableContainer);
  }

  public static void exportGraph(WritableContainer writableContainer, TargetPredictorGraph graph) {
    MetaData metaData = Utility.createMetaData(MimeType.APPLICATION_VND_SPSS_DATA_BIN);
    // The graph serializes itself into TCMGraph.json; the stream is closed only on success, and
    // any exception becomes an ACException.
    OutputStream os = Utility.createContainerEntry(writableContainer, "TCMGraph.json", metaData);
    try {
      graph.toJSON(os);
      IOUtils.close(os);
    } catch (Exception e) {
      throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
    }

  }

  public static void exportTSDPJson(WritableContainer writableContainer, InputStream is) {
    MetaData metaData = Utility.createMetaData(MimeType.APPLICATION_VND_SPSS_DATA_BIN);
    // Copies the given stream unchanged into the TSDPOutput.json entry.
    Utility.copyToContainer(writableContainer, metaData, "TSDPOutput.json", is);

  }

  /**
   * Writes one JSON object holding the target and, when present, the top2 and top3 predictors,
   * each through exportField; a missing result leaves its fields out.
   */
  public static void exportTop2Top3Json(MetaData metaData, WritableContainer writableContainer, int[] dimMetricFieldIndex, VarList varList, FieldID target, Top23Keeper top23Keeper) {
    OutputStream os = Utility.createContainerEntry(writableContainer, "Top2Top3.json", metaData);
    try {
      Writer writer = new OutputStreamWriter(os, "UTF-8");
      JsonWriter jsonWriter = new JsonWriter(writer, false);
      jsonWriter.openObject();
      exportField(jsonWriter, "target", target, varList, dimMetricFieldIndex);
      ArgMinResult top = top23Keeper.getTop2();
      if (top != null) {
        exportField(jsonWriter, "top2Predictor", top.getPredictorFieldID(), varList, dimMetricFieldIndex);
      }
      top = top23Keeper.getTop3();
      if (top != null) {
        exportField(jsonWriter, "top3Predictor", top.getPredictorFieldID(), varList, dimMetricFieldIndex);
      }
      jsonWriter.closeObject();

      // The writer is flushed and closed before the underlying stream so that all buffered UTF-8
      // output reaches the entry.
      writer.flush();
      writer.close();
      IOUtils.close(os);
    } catch (Exception e) {
      throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
    }
  }

  /**
   * For the name "target", this writes "target" as an array of the field's dimension and metric
   * names, then "targetEncoded" as the field's string form.
   */
  private static void exportField(JsonWriter jsonWriter, String name, FieldID field, VarList varList, int[] dimMetricFieldIndex) {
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
