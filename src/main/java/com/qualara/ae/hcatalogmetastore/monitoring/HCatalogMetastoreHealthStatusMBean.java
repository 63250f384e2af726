/*
 * Management interface for the health-status bean, adding nothing to HealthStatus.
 */
package com.qualara.ae.hcatalogmetastore.monitoring;

import com.qualara.ae.monitoring.health.HealthStatus;

public interface HCatalogMetastoreHealthStatusMBean extends HealthStatus {

}
