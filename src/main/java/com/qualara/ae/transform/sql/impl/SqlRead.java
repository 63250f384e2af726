/*
 * Starts a SQL pipeline by reading one table. It uses the first configured location for the table
 * name, merges that location's attributes into the database info and reads the database type from
 * there. Every field of the configured data model is selected from the table, and the table and
 * query share a generated alias. An optional maxRecordsCount attribute adds a row limit to the
 * query, and the returned push back also reports this step's source info.
 */
package com.qualara.ae.transform.sql.impl;

import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.sql.api.Table;
import com.qualara.ae.transform.sql.DatabaseInfo;
import com.qualara.ae.transform.sql.SqlMessages;
import com.qualara.ae.transform.sql.SqlPushBack;
import com.qualara.ae.transform.sql.SqlPushBackGenerator;
import com.qualara.ae.transform.sql.reader.SqlLocInfo;
import com.qualara.ae.transform.sql.utils.SqlUtils;
import com.qualara.datamodel.Fields;
import com.qualara.pushback.DataReadAware;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.exceptions.PushBackGenerationException;
import com.qualara.pushback.generators.Source;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.strings.StringUtils;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

@SuppressWarnings("deprecation")
public class SqlRead extends SqlPushBackGenerator implements Source, DataReadAware {
	private static final Logger	log=	Logger.getLogger(SqlRead.class);
    
	public SqlRead() {
		super("read");
	}

	/**
	 * Source settings from init; getTableName throws if they are null or have no locations.
	 */
	private SourceInfo conf;

	@Override
	public void init(SourceInfo conf) {
		this.conf = conf;
	}

	@Override
	public SourceInfo getSourceInfo() {
		return conf;
	}

	@Override
	protected SqlPushBack generateSqlPushBack(SqlPushBackGenerator previous, SqlPushBack pPushBack) {
		pPushBack = super.generateSqlPushBack(previous, pPushBack);

		// The generated alias names both the Table and the query.
		String aliasName = SqlUtils.generateSeqNumber(pPushBack);
		String tableName = getTableName();

		DatabaseInfo dbInfo = SqlUtils.getDatabaseInfo(pPushBack);
		// The first location must be a LocInfo. putAll lets its attributes override existing
		// database properties, including db.databasetype.
		dbInfo.putAll(((LocInfo) conf.getLocations().iterator().next()).getAttributes());
		
		String dbType = dbInfo.getProperty("db.databasetype");
		SqlQuery query = new SqlQuery();
		Table table = new Table(tableName, aliasName, dbType);

		if (conf.getDataModel() == null) {
		    throw new PushBackGenerationException(new LocMsg(SqlMessages.CONVVERT_FAILURE, "DataModel was not found."));
		}
		Fields fields = conf.getDataModel().getFields();
		for (int i = 0; i < fields.getNumberOfFields(); i++) {
		    String name = fields.getField(i).getName();
			// Each field name is used as both the column name and its alias, in data model order.
			query.addColumn(table, name, name);
		}
		
		query.setAlias(aliasName);		
		// The anonymous subclass gives callers access to this step's source configuration.
		sqlPushBack = new SqlReadPushBack("read",dbInfo,query,conf.getDataModel()) {			
			@Override
			public SourceInfo getSourceInfo() {
				return SqlRead.this.conf;
			}
		};
		Long maxRecordsCount		=	getMaxRecordsCount();
		// The limit is applied to the same query object held by the push back, so it appears in
		// the returned result.
		SqlUtils.addTopRowsCondition(query, maxRecordsCount, dbType);
		return sqlPushBack;
	}

	@Override
    protected boolean validateSql() {
        return true;
    }
    
	private String getTableName() {
		if (conf!=null 
				&& conf.getLocations()!=null
				&& conf.getLocations().iterator().hasNext()) {
			// The first location must be a SqlLocInfo, or the cast fails.
			return ((SqlLocInfo) conf.getLocations().iterator().next()).getTableName();
		}
        throw new EvaluationException(new LocMsg(SqlMessages.NO_TABLE_NAME));
	}

	/**
	 * Any failure here, whether a missing attribute, a failed cast or an unparsable value, is
	 * logged at DEBUG and turned into null.
	 */
	private Long	getMaxRecordsCount(){
		try{
			String str = (String) ((LocInfo) conf.getLocations().iterator().next()).getAttributes().get("maxRecordsCount");
			return	StringUtils.toLong(str);
		}catch(Exception	ignore){
			if(	log.isEnabledFor(Level.DEBUG)){
				log.debug("No setting the maxRecordsCount");
			}
		}
		return	null;
	}
	
	@Override
	public PushBackGenerator build() {
	    return new SqlRead();
	}
}
