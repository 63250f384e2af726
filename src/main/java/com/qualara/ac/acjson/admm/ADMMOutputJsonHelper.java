/*
 * Converts ADMM output from JSON into an ADMMOptimHistory and writes it as an IterationHistory XML
 * element. The result of toADMMOutputJson goes, with an open XMLStreamWriter, to
 * admmOutputJsontoXMLWriter. That method writes summary statistics and hands each iteration to
 * exportIterationInfo.
 */
package com.qualara.ac.acjson.admm;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acjson.JsonReader;
import com.qualara.ac.acjson.annotation.Persistence;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLHelper;

import java.io.IOException;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class ADMMOutputJsonHelper {

  public static ADMMOptimHistory toADMMOutputJson(JSONObject admmJson) {
    JsonReader jReader = new JsonReader(Persistence.PersistenceProfile.storage);
    return jReader.readJson(ADMMOptimHistory.class, admmJson);
  }

  /**
   * The object must not be null, since its getters run right after IterationHistory is opened.
   */
  public static void admmOutputJsontoXMLWriter(ADMMOptimHistory admmOptimHistoryObject, XMLStreamWriter xmlWriter) throws IOException, XMLStreamException {
    final String IF_EXPORT_ITERATION_HISTORY = "ifExportsIterHistory";  // states whether the iteration history is exported
    xmlWriter.writeStartElement("IterationHistory");
    StatXMLHelper.writeStatisticElement(xmlWriter, "lagrParam", admmOptimHistoryObject.getLagrParam());
    StatXMLHelper.writeStatisticElement(xmlWriter, "isConverged", admmOptimHistoryObject.getIsConverged() ? 1.0 : 0.0);
    List<ADMMIterationInfo> optimHistory = admmOptimHistoryObject.getOptimHistory();
    // Example: three history entries write the flag 1.0 and Iterations numbered 0, 1, 2; an empty
    // non-null list writes 1.0 and no Iteration.
    if (optimHistory != null) {
      StatXMLHelper.writeStatisticElement(xmlWriter, IF_EXPORT_ITERATION_HISTORY, 1.0);
      for (int i = 0; i < optimHistory.size(); i++) {
        exportIterationInfo(
            optimHistory.get(i).getObjFun(),
            optimHistory.get(i).getPenFun(),
            optimHistory.get(i).getGlobalVar(),
            optimHistory.get(i).getParamAverage(),
            optimHistory.get(i).getLagrMultiplierAverage(),
            xmlWriter, i);
      }
    } else {
      // Without history, the top-level final values become one Iteration numbered 0.
      StatXMLHelper.writeStatisticElement(xmlWriter, IF_EXPORT_ITERATION_HISTORY, 0.0);
      exportIterationInfo(
          admmOptimHistoryObject.getObjFun(),
          admmOptimHistoryObject.getPenFun(),
          admmOptimHistoryObject.getGlobalVar(),
          admmOptimHistoryObject.getParamAverage(),
          admmOptimHistoryObject.getLagrMultiplierAverage(),
          xmlWriter, 0);
    }
    xmlWriter.writeEndElement();
  }

  private static void exportIterationInfo
      (double objFun,
       double penFun,
       List<Double> globalVar,
       List<Double> paramAverage,
       List<Double> lagrMutiplierAverage,
       XMLStreamWriter xmlWriter, int iterationNum)
      throws XMLStreamException {
    xmlWriter.writeStartElement("Iteration");
    XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "iterationNumber", Integer.valueOf(iterationNum));
    StatXMLHelper.writeStatisticElement(xmlWriter, "objFun", objFun);
    StatXMLHelper.writeStatisticElement(xmlWriter, "penFun", penFun);
    XMLHelper.writeArrayElementForDoubles(xmlWriter, globalVar);
    XMLHelper.writeArrayElementForDoubles(xmlWriter, paramAverage);
    XMLHelper.writeArrayElementForDoubles(xmlWriter, lagrMutiplierAverage);
    xmlWriter.writeEndElement();
  }

}
