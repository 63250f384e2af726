package com.qualara.ae.hcatalogmetastore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

/**
 * The metastore counts as configured when its settings name the metastore's URIs; an empty value
 * names none.
 */
public class HCatalogMetaDataTest {

	@Test
	public void configuredByTheMetastoreUris() {
		HCatalogMetaData meta = new HCatalogMetaData();
		assertTrue(meta.isConfigured(Collections.singletonMap("hive.metastore.uris", "thrift://localhost:9083")));
		// A value of only whitespace names no URI, so the metastore does not count as configured.
		assertFalse(meta.isConfigured(Collections.singletonMap("hive.metastore.uris", " ")));
	}
}
