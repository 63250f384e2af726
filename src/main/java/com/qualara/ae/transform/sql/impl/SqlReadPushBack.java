/*
 * A SqlPushBack that also reports the source description it was read from; concrete subclasses
 * such as the one SqlRead creates supply getSourceInfo.
 */
package com.qualara.ae.transform.sql.impl;

import com.qualara.ae.sql.api.SqlStatement;
import com.qualara.ae.transform.sql.DatabaseInfo;
import com.qualara.ae.transform.sql.SqlPushBack;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.generators.Source;

import java.util.Collection;

public abstract class SqlReadPushBack extends SqlPushBack {

	public SqlReadPushBack(String name, DatabaseInfo databaseInfo, SqlStatement statement, Collection<DataModel> dataModel) {
		super(name, databaseInfo, statement, dataModel);
	}

	/**
	 * Varargs form for passing one or more data models directly.
	 */
	public SqlReadPushBack(String name, DatabaseInfo databaseInfo, SqlStatement statement, DataModel... dataModel) {
		super(name, databaseInfo, statement, dataModel);
	}

	public abstract Source.SourceInfo getSourceInfo();
	
}
