/*
 * Management interface for the job tracker health bean, taking all operations from HealthStatus.
 */
package com.qualara.mapreduce.hadoop.monitoring;

import com.qualara.ae.monitoring.health.HealthStatus;

public interface HadoopJobTrackerHealthStatusMBean extends HealthStatus {}
