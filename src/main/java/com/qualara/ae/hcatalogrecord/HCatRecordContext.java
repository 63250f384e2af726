package com.qualara.ae.hcatalogrecord;

import com.qualara.datamodel.DataModel;

import java.util.Map;

/**
 * What records are turned into a table's records by: the write's settings (among them the table's
 * schema, "hcatSchema", once the metastore gave it) and the data model of the records.
 */
public interface HCatRecordContext {

	/**
	 * hcatSchema must be set by the first converted record.
	 */
	Map<String, String> getConfiguration();

	DataModel getDataModel();
}
