/*
 * Contract every graph-service adapter fulfils, plus absolute XPath expressions into a ViZml
 * document. Flag paths identify a chart kind by whether the element exists; the x and y paths
 * point to the element whose variable attribute holds an axis variable. Callers verify first, then
 * call createChartOptions before reading the options and name map, because the adapters shown fill
 * both only there.
 */
package com.qualara.java_client.core.documents.output.chart.graphservice.adapter;

import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.documents.output.chart.graphservice.ChartType;

public interface IChartAdapter {

        String PIE_CHART_FLAG_XPATH = "/visualization/graph/coordinates/polarTransform";
        String BOXPLOT_CHART_FLAG_XPATH = "/visualization/graph/schema/tukeyStatistic";

        String LINE_CHART_FLAG_XPATH = "/visualization/graph/line";
        String LINE_CHART_XVAR_XPATH = "/visualization/graph/line/x";
        String LINE_CHART_YVAR_XPATH = "/visualization/graph/line/y";

        String AREA_CHART_FLAG_XPATH = "/visualization/graph/area";
        String AREA_CHART_XVAR_XPATH = "/visualization/graph/area/x";
        String AREA_CHART_YVAR_XPATH = "/visualization/graph/area/y";
        String BOXPLOT_CHART_SCHEMA_XPATH = "/visualization/graph/schema";
        String BOXPLOT_CHART_XVAR_XPATH = "/visualization/graph/schema/x";
        String BOXPLOT_CHART_YVAR_XPATH = "/visualization/graph/schema/y";

        String CHART_VAR_XPATH = "/visualization/sourceVariable";
        /**
         * XPath positions start at 1, so this selects the first sourceVariable.
         */
        String CHART_FIRST_VAR_XPATH = "/visualization/sourceVariable[1]";

        String SCATTER_CHART_XPATH = "/visualization/graph/point";
        String SCATTER_CHART_XVAR_XPATH = "/visualization/graph/point/x";
        String SCATTER_CHART_YVAR_XPATH = "/visualization/graph/point/y";

        String CHART_INTERVAL_FLAG_XPATH = "/visualization/graph/interval";

        void createChartOptions();
        ChartType getChartType();
        JSONObject getGraphServiceChartOptions();
        JSONObject getVDPNameMap();
        /**
         * True when the document holds the element that identifies this adapter's chart kind.
         */
        boolean verifyViZmlChart();
}
