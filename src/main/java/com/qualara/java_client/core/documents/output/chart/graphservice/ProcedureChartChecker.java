package com.qualara.java_client.core.documents.output.chart.graphservice;

/**
 * One candidate adapter for a procedure's charts: the adapter class, and whether charts of that
 * kind go to the graph service (only those are tried with the adapter).
 */
public class ProcedureChartChecker {

    private final Class<?> mChartAdapterClass;
    private final boolean mGraphServiceChart;

    /**
     * Both values are final, so a checker's adapter class and graph-service flag never change.
     */
    public ProcedureChartChecker(Class<?> chartAdapterClass, boolean graphServiceChart) {
        mChartAdapterClass = chartAdapterClass;
        mGraphServiceChart = graphServiceChart;
    }

    public Class<?> getChartAdapterClass() {
        return mChartAdapterClass;
    }

    public boolean IsGraphServiceChart() {
        return mGraphServiceChart;
    }
}
