/*
 * Builds scatter-chart settings for the graph service from a ViZml document. verifyViZmlChart
 * accepts documents that have a graph/point element. createChartOptions calls createVPDMetadata,
 * reads the variable ids on point's x and y children, turns them into labels through getId2Label
 * and writes them into a copy of a static scatter template. addChartOptions then stores that copy
 * under chartSettings. The other template entries, such as zoomSlider true and gridLines true,
 * pass through unchanged.
 */
package com.qualara.java_client.core.documents.output.chart.graphservice.adapter;

import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.documents.output.chart.graphservice.ChartType;
import com.qualara.java_client.core.documents.output.chart.graphservice.ViZmlDocumentReader;

import java.io.IOException;

import org.w3c.dom.Element;

public class ScatterChartAdapter extends ChartAdapter{
  
  /**
   * One settings template shared by every ScatterChartAdapter; each createChartOptions call
   * sets the x and y entries on its own copy.
   */
  private static JSONObject  sChartSettings;
  
  static {
    try {
      // Parsed at class load; on IOException the trace is printed and the template stays null.
      sChartSettings = JSONObject.parse("{\n" + 
          "    \"type\": \"scatter\",\n" + 
          "    \"title\": \" \",\n" + 
          "    \"subtitle\": \"\",\n" + 
          "    \"x\": \"\",\n" + 
          "    \"y\": \"\",\n" + 
          "    \"colorMap\": \"\",\n" + 
          "    \"sizeMap\": \"\",\n" + 
          "    \"shapeMap\": \"\",\n" + 
          "    \"fitline\": \"\",\n" + 
          "    \"zoomSlider\": true,\n" + 
          "    \"mouseTracker\": false,\n" + 
          "    \"gridLines\": true\n" + 
          "  }");
    } catch (IOException e) {
      e.printStackTrace();
    }
    
  }

  public ScatterChartAdapter(ViZmlDocumentReader vizmlElement, Element waleElement) {
    super(vizmlElement, waleElement);
    
  }
  
  @Override
  public void createChartOptions() {
    // assign variable name for x and y axis
    createVPDMetadata();
    Element xElement = (Element)getElement("/visualization/graph/point/x");
    Element yElement = (Element)getElement("/visualization/graph/point/y");
    // Ids are looked up as they stand; a variable id missing from the map yields null for that
    // axis.
    String gsSearchStringXAxis = (String) getId2Label().get( xElement.getAttribute("variable"));
    String gsSearchStringYAxis = (String) getId2Label().get( yElement.getAttribute("variable"));   
    // Only this copy receives x and y; sChartSettings is not written to.
    JSONObject chartSettings = new JSONObject(sChartSettings);
    chartSettings.put("x", gsSearchStringXAxis);
    chartSettings.put("y", gsSearchStringYAxis);
    
    addChartOptions("chartSettings", chartSettings);
  }
  
  @Override
  public ChartType getChartType() {
    return ChartType.SCATTER_CHART;
  }

  @Override
  public boolean verifyViZmlChart() {
    // The point element is the root of the x and y lookups in createChartOptions.
    return getElement("/visualization/graph/point") != null;
  }
}
