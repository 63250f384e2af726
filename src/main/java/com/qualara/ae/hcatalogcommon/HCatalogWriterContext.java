package com.qualara.ae.hcatalogcommon;

import com.qualara.datamodel.DataModel;

import java.util.Map;

/**
 * What a write of records to an HCatalog table goes by: the write's settings (database, table, the
 * path of the write context the metastore prepared, the table's schema) and the data model of the
 * records.
 */
public interface HCatalogWriterContext {

	/**
	 * Settings read by name: databaseName, tableName and hcatWriteCtxPath.
	 */
	Map<String, String> getConfiguration();

	DataModel getDataModel();
}
