/*
 * Keeps meta builders in a map keyed by name. Registering under an existing name replaces the
 * earlier builder, and getting or removing an unknown name returns null.
 */
package com.qualara.ae.orchestrator.engine.impl;

import com.qualara.ae.sharedobjectmodel.services.DatabaseMetaService;

import java.util.HashMap;
import java.util.Map;

public class DatabaseMetaServiceImpl implements DatabaseMetaService
{
	private Map<String, MetaBuilder> dbs = new HashMap<>();

	@Override
	public void registerMetaBuilder(String name, MetaBuilder databases)
	{
		dbs.put(name, databases);
	}

	@Override
	public MetaBuilder getMetaBuilder(String name)
	{
		return dbs.get(name);
	}

	@Override
	public MetaBuilder unregisterMetaBuilder(String name)
	{
		return dbs.remove(name);
	}

}
