/*
 * Placeholder adapter that reports the VIZML_CHART type and passes a null reader and null element
 * to the base class. It adds no chart options and returns null for both the options and the name
 * map.
 */
package com.qualara.java_client.core.documents.output.chart.graphservice.adapter;

import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.documents.output.chart.graphservice.ChartType;

/**
 * dummy adapter for VizML chart
 *
 */
public class ViZmlChartAdapter extends ChartAdapter {

  public ViZmlChartAdapter() {
    super(null, null);
  }

  @Override
  public void createChartOptions() {    
  }

  @Override
  public ChartType getChartType() {
    return ChartType.VIZML_CHART;
  }

  @Override
  public JSONObject getGraphServiceChartOptions() {
    return null;
  }

  @Override
  public JSONObject getVDPNameMap() {
    return null;
  }
}
