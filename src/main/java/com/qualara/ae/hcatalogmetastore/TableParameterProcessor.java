/*
 * Package-private contract for deriving a property map from a metastore Table.
 */
package com.qualara.ae.hcatalogmetastore;

import java.util.Map;

import org.apache.hadoop.hive.metastore.api.Table;

interface TableParameterProcessor {
	
	Map<String, String>  extractProperties(Table table);

}
