/*
 * Pairs the job tracker health bean with the management object name it is published under, for
 * callers that register monitoring beans.
 */
package com.qualara.mapreduce.hadoop.monitoring;

public class HadoopJobTrackerHealthStatusMonitor {
    public static String OBJECT_NAME = "com.ibm.spss.as.monitoring:type=HealthStatus,service=Hadoop,component=JobTracker"; 
    /**
     * Creating the monitor builds the health bean, whose constructor already tries to connect to
     * the cluster.
     */
    private HadoopJobTrackerHealthStatus mBean = new HadoopJobTrackerHealthStatus();;
    
    public String getObjectName() {
        return OBJECT_NAME;
    }
    
    public Object getMBean() {
        return mBean;
    }
}
