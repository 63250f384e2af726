/*
 * Pairs a fixed management object name with one health-status bean created at construction, and
 * exposes both through getters.
 */
package com.qualara.ae.hcatalogmetastore.monitoring;

public class HCatalogMetastoreHealthStatusMonitor {

	public static String OBJECT_NAME = "com.ibm.spss.as.monitoring:type=HealthStatus,service=HCatalog,component=Metastore";
	private HCatalogMetastoreHealthStatus mBean = null;
	
	public HCatalogMetastoreHealthStatusMonitor()
	{
		mBean = new HCatalogMetastoreHealthStatus();
	}
	
	public String getObjectName()
	{
		return OBJECT_NAME;
	}

	public Object getMBean() {
		return mBean;
	}
}
