/*
 * Builds the graph-service settings for a line chart from a ViZml document. verifyViZmlChart
 * checks for a graph/line element. createChartOptions reads the variable ids on that element's x
 * and y children, maps them to labels through getId2Label and writes them into a copy of a static
 * line-chart template, which addChartOptions stores under the key chartSettings. createVPDMetadata
 * is called before those label lookups.
 */
package com.qualara.java_client.core.documents.output.chart.graphservice.adapter;

import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.documents.output.chart.graphservice.ChartType;
import com.qualara.java_client.core.documents.output.chart.graphservice.ViZmlDocumentReader;

import java.io.IOException;

import org.w3c.dom.Element;

public class LineChartAdapter extends ChartAdapter {

  /**
   * One default settings object shared by every LineChartAdapter; each createChartOptions call
   * copies it before setting the x and y entries.
   */
  private static JSONObject sChartSettings;
  
  //initialize the default chart settings for line chart
  static {
    // The template is parsed once, when the class loads; if parsing throws, the stack trace is
    // printed and sChartSettings stays null.
    try {
      sChartSettings = JSONObject.parse("{\n" + 
            "    \"type\": \"line\",\n" + 
            "    \"title\": \" \",\n" + 
            "    \"subtitle\": \"\",\n" + 
            "    \"x\": \"\",\n" + 
            "    \"y\": \"\",\n" + 
            "    \"splitField\": \"\",\n" + 
            "    \"areaStyle\": false,\n" + 
            "    \"mouseTracker\": false,\n" + 
            "    \"gridLines\": true\n" + 
            "  }");
    } catch (IOException e) {
      
      e.printStackTrace();
    }
    
  }
  
  public LineChartAdapter(ViZmlDocumentReader vizmlElement, Element waleElement){
    super(vizmlElement, waleElement);
    
  }

  @Override
  public void createChartOptions() {
    // assign variable name for x and y axis
    createVPDMetadata();
    Element xElement = (Element)getElement("/visualization/graph/line/x");
    Element yElement = (Element)getElement("/visualization/graph/line/y");
    // The variable attribute holds an id that getId2Label maps to a label; an id absent from the
    // map puts null into x or y.
    String gsSearchStringXAxis = (String) getId2Label().get( xElement.getAttribute("variable"));
    String gsSearchStringYAxis = (String) getId2Label().get( yElement.getAttribute("variable"));    
    // x and y are written to the object built here, not to sChartSettings itself.
    JSONObject chartSettings = new JSONObject(sChartSettings);
    chartSettings.put("x", gsSearchStringXAxis);
    chartSettings.put("y", gsSearchStringYAxis);
    
    addChartOptions("chartSettings", chartSettings);
    
  }
  
  @Override
  public ChartType getChartType() {
    return ChartType.LINE_CHART;
  }

  @Override
  public boolean verifyViZmlChart() {
    // The same graph/line path is the root of the x and y lookups in createChartOptions.
    return getElement("/visualization/graph/line") != null;
  }
}
