/*
 * Builds pie-chart settings for the graph service. verifyViZmlChart accepts a document whose graph
 * coordinates contain a polarTransform element. After createVPDMetadata runs, createChartOptions
 * sets categoriesField, summaryMethod and valuesField from inherited getters on a copy of a static
 * pie template and registers it under chartSettings.
 */
package com.qualara.java_client.core.documents.output.chart.graphservice.adapter;

import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.documents.output.chart.graphservice.ChartType;
import com.qualara.java_client.core.documents.output.chart.graphservice.ViZmlDocumentReader;

import java.io.IOException;

import org.w3c.dom.Element;

public class PieChartAdapter extends ChartAdapter {
  
  /**
   * Template shared by every instance; each call fills the three fields on its own copy.
   */
  private static JSONObject  sChartSettings;
  
  static {
    try {
      // Parsed once at class load; an IOException is printed and leaves the template null.
      sChartSettings = JSONObject.parse("{\n" + 
          "    \"type\": \"pie\",\n" + 
          "    \"title\": \" \",\n" + 
          "    \"subtitle\": \"\",\n" + 
          "    \"categoriesField\": \"\",\n" + 
          "    \"summaryMethod\": \"\",\n" + 
          "    \"valuesField\": \"\",\n" + 
          "    \"pieStyle\": \"normal\"\n" + 
          "  }");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public PieChartAdapter(ViZmlDocumentReader vizmlElement, Element waleElement) {
    super(vizmlElement, waleElement);
  }


  @Override
  public void createChartOptions() {
    createVPDMetadata();
    
    JSONObject chartSettings = new JSONObject(sChartSettings);
    // The variable name is followed by its label in parentheses: name "region" and label "Sales
    // Region" give "region(Sales Region)".
    chartSettings.put("categoriesField",  String.format("%s(%s)", this.getVarName(), this.getVarLabel()));
    chartSettings.put("summaryMethod", this.getAggrVar());
    chartSettings.put("valuesField", this.getValuesField());

    addChartOptions("chartSettings", chartSettings);
    
  }

  @Override
  public ChartType getChartType() {
    return ChartType.PIE_CHART;
  }
  
  @Override
  public boolean verifyViZmlChart() {
    // Pie detection looks for a polar transform rather than a named graph element.
    return getElement("/visualization/graph/coordinates/polarTransform") != null;
    
  }
}
