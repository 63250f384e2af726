package com.qualara.ae.hcatalogcommon;

import org.apache.hive.hcatalog.data.HCatRecord;

/**
 * A record to write to an HCatalog table, as the table's columns take it.
 */
public interface HCatRecordProvider {

	/**
	 * HCatalogService calls this once for each record the table writer takes.
	 */
	HCatRecord getHCatRecord();
}
