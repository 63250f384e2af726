package com.qualara.ae.hcatalogcommon;

import com.qualara.utilities.i18n.LocException;

import java.io.IOException;
import java.util.List;

import org.apache.hive.hcatalog.common.HCatUtil;
import org.apache.hive.hcatalog.data.schema.HCatFieldSchema;
import org.apache.hive.hcatalog.data.schema.HCatSchema;

/**
 * The columns of an HCatalog table, from the text the metastore gives the schema as (a serialized
 * HCatSchema).
 */
public class HCatalogSchema {

	private final HCatSchema schema;

	public HCatalogSchema(String serialized) {
		try {
			// The text must be a serialized HCatSchema, or the cast fails.
			schema = (HCatSchema) HCatUtil.deserialize(serialized);
		} catch (IOException e) {
			// The IOException is wrapped as the engine's execution failure.
			throw new LocException(com.qualara.ae.codes.ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
		}
	}

	/**
	 * The table's columns, in their order.
	 */
	public List<HCatFieldSchema> getFields() {
		return schema.getFields();
	}
}
