/*
 * Read-only registry from procedure name to an ordered list of ProcedureChartChecker entries, each
 * naming an adapter class to try. The static block fills a HashMap once when the class loads, then
 * wraps it so it cannot be changed. Names registered through AddDefaultVizmlCharts map to an empty
 * list, so a lookup finds no graph-service adapter to try. An unregistered name returns null
 * instead, which lets callers tell "known, no adapter" from "unknown".
 */
package com.qualara.java_client.core.documents.output.chart.graphservice;

import com.qualara.java_client.core.documents.output.chart.graphservice.adapter.AreaChartAdapter;
import com.qualara.java_client.core.documents.output.chart.graphservice.adapter.BarChartAdapter;
import com.qualara.java_client.core.documents.output.chart.graphservice.adapter.HistogramChartAdapter;
import com.qualara.java_client.core.documents.output.chart.graphservice.adapter.LineChartAdapter;
import com.qualara.java_client.core.documents.output.chart.graphservice.adapter.PieChartAdapter;
import com.qualara.java_client.core.documents.output.chart.graphservice.adapter.ScatterChartAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcedureChartMap {
    /**
     * Keys are upper-case procedure names, some with spaces such as "COX REGRESSION", which must
     * match exactly after upper-casing.
     */
    private static final Map<String, List<ProcedureChartChecker>> mMap;

    static {
        Map<String, List<ProcedureChartChecker>> map = new HashMap<String, List<ProcedureChartChecker>>();

        // Same put-based registration as the custom lists below, only with an empty list.
        AddDefaultVizmlCharts(map, "GGRAPH");
        AddDefaultVizmlCharts(map, "GRAPH");
        AddDefaultVizmlCharts(map, "XGRAPH");

        AddDefaultVizmlCharts(map, "BAYES");

        AddDefaultVizmlCharts(map, "ACF");
        AddDefaultVizmlCharts(map, "PACF");
        AddDefaultVizmlCharts(map, "CCF");

        AddDefaultVizmlCharts(map, "ALSCAL");
        AddDefaultVizmlCharts(map, "ANACOR");
        AddDefaultVizmlCharts(map, "CASEPLOT");
        AddDefaultVizmlCharts(map, "CATPCA");

        AddDefaultVizmlCharts(map, "CONJOINT");

        // Entries are tried in list order, so for CORRESPONDENCE LineChartAdapter is considered
        // before ScatterChartAdapter.
        List<ProcedureChartChecker> checkers = new ArrayList<ProcedureChartChecker>();
        checkers.add(new ProcedureChartChecker(LineChartAdapter.class, false));
        checkers.add(new ProcedureChartChecker(ScatterChartAdapter.class, true));
        map.put("CORRESPONDENCE", checkers);

        // A fresh list is made before each put so no two procedures share a list.
        checkers = new ArrayList<ProcedureChartChecker>();
        checkers.add(new ProcedureChartChecker(LineChartAdapter.class, false));
        map.put("COX REGRESSION", checkers);

        AddDefaultVizmlCharts(map, "CROSSTABS");
        AddDefaultVizmlCharts(map, "CURVEFIT");

        checkers = new ArrayList<ProcedureChartChecker>();
        checkers.add(new ProcedureChartChecker(HistogramChartAdapter.class, false));
        map.put("DISCRIMINANT", checkers);

        checkers = new ArrayList<ProcedureChartChecker>();
        checkers.add(new ProcedureChartChecker(ScatterChartAdapter.class, false));
        checkers.add(new ProcedureChartChecker(LineChartAdapter.class, false));
        map.put("CATREG", checkers);

        AddDefaultVizmlCharts(map, "EXAMINE");

        checkers = new ArrayList<ProcedureChartChecker>();
        checkers.add(new ProcedureChartChecker(LineChartAdapter.class, true));
        map.put("FACTOR ANALYSIS", checkers);

        checkers = new ArrayList<ProcedureChartChecker>();
        checkers.add(new ProcedureChartChecker(PieChartAdapter.class, true));
        checkers.add(new ProcedureChartChecker(BarChartAdapter.class, true));
        checkers.add(new ProcedureChartChecker(HistogramChartAdapter.class, false));
        map.put("FREQUENCIES", checkers);

        checkers = new ArrayList<ProcedureChartChecker>();
        checkers.add(new ProcedureChartChecker(LineChartAdapter.class, false));
        checkers.add(new ProcedureChartChecker(BarChartAdapter.class, false));
        checkers.add(new ProcedureChartChecker(ScatterChartAdapter.class, false));
        map.put("GLM", checkers);

        AddDefaultVizmlCharts(map, "UNIANOVA");

        AddDefaultVizmlCharts(map, "GENLOG");
        AddDefaultVizmlCharts(map, "GENLINMIXED");
        AddDefaultVizmlCharts(map, "HILOG");
        AddDefaultVizmlCharts(map, "HOMALS");
        AddDefaultVizmlCharts(map, "KM");
        AddDefaultVizmlCharts(map, "MLP");
        AddDefaultVizmlCharts(map, "RBP");

        // A repeated put replaces the earlier entry, so NPTESTS ends up as a single key holding
        // one empty list.
        AddDefaultVizmlCharts(map, "NPTESTS");
        AddDefaultVizmlCharts(map, "NPTESTS");
        AddDefaultVizmlCharts(map, "NPTESTS");

        AddDefaultVizmlCharts(map, "ONEWAY");
        AddDefaultVizmlCharts(map, "OVERALS");
        AddDefaultVizmlCharts(map, "PPLOT");
        AddDefaultVizmlCharts(map, "PRINCALS");
        AddDefaultVizmlCharts(map, "PROBIT");
        AddDefaultVizmlCharts(map, "PROSXCAL");

        AddDefaultVizmlCharts(map, "REGRESSION");
        AddDefaultVizmlCharts(map, "ROC");

        AddDefaultVizmlCharts(map, "SIMRUN");
        AddDefaultVizmlCharts(map, "SPCHART");
        AddDefaultVizmlCharts(map, "SPECTRAL");
        AddDefaultVizmlCharts(map, "SURVIVAL");
        // SURVIVAL above gets the default empty list; the custom list here belongs to SEQUENCE
        // PLOT.
        checkers = new ArrayList<ProcedureChartChecker>();
        checkers.add(new ProcedureChartChecker(LineChartAdapter.class, false));
        checkers.add(new ProcedureChartChecker(AreaChartAdapter.class, true));
        map.put("SEQUENCE PLOT", checkers);

        AddDefaultVizmlCharts(map, "TSMODEL");
        AddDefaultVizmlCharts(map, "TCM MODEL");

        checkers = new ArrayList<ProcedureChartChecker>();
        checkers.add(new ProcedureChartChecker(LineChartAdapter.class, true));
        map.put("CLASSIFICATION TREE", checkers);

        AddDefaultVizmlCharts(map, "MANOVA");

        // Only the map is wrapped; the lists returned by getProcedureChartList are the same
        // ArrayList instances for every caller.
        mMap = Collections.unmodifiableMap(map);
    }

    /**
     * put replaces any list already stored under ProcName.
     */
    private static void AddDefaultVizmlCharts(Map<String, List<ProcedureChartChecker>> map, String ProcName) {
        List<ProcedureChartChecker> checkers = new ArrayList<ProcedureChartChecker>();
        map.put(ProcName, checkers);
    }

    public static final List<ProcedureChartChecker> getProcedureChartList(String procType) {
        // Case-insensitive by upper-casing, so "frequencies" finds the FREQUENCIES list; a null
        // procType throws NullPointerException here.
        return mMap.get(procType.toUpperCase());
    }
}
