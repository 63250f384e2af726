/*
 * Builds and runs SQL for storing data-model rows in a database table, adapting the text to each
 * database type. Most methods read their inputs from an attribute map: db.tablename (optionally
 * prefixed by a schema and a dot) and db.databasetype (matched to a DBTYPE by its exact value);
 * CREATE TABLE also reads db.primarykeys and db.stringsize. createTable runs caller-supplied DDL,
 * such as the text from generateCreateTableSql, and dropTable runs the DDL it builds itself. Each
 * uses one Statement, commits through commit, and wraps any failure in a LocException. Schema and
 * table identifiers are quoted through quoteTableAndOptionalSchema unless SqlQuirks.isQuotable
 * says the type takes bare names.
 */
package com.qualara.ae.helpers.db;

import com.qualara.ae.dbhelpers.i18n.Messages;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.strings.StringUtils;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public final class DBStoreUtils {
	private static final Logger log = Logger.getLogger(DBStoreUtils.class);

	/**
	 * Each constant's value is the database-type string found in db.databasetype. toString returns
	 * that same string, so IMPALA prints as "hive;flavor=impala".
	 */
	public enum DBTYPE {
		 DB2("db2"),
		 ORACLE("oracle"), 
		 NETEZZA("netezza"), 
		 TERADATA("teradata"), 
		 SQLSERVER("sqlserver"),
		 MYSQL("mysql"), 
		 POSTGRESQL("postgresql"),
		 AMAZONREDSHIFT("redshift"),
		 SYBASEIQ("sybaseiq"),
		 BIGSQL("db2;flavor=bigsql"),
		 BIGSQL_KNOX("db2;flavorbigsql"),
		 HIVE("hive"),
		 IMPALA("hive;flavor=impala");

		private String value;

		/**
		 * Holds every constant in declaration order. It lives in a nested class because an enum
		 * constructor may not use the enum's own static fields, which are not yet initialised
		 * while the constants are built.
		 */
		private static final class DbTypeCache {
			static List<DBTYPE> dbTypeList = new ArrayList<DBTYPE>();
		}

		
		public String getValue() {
			return value;
		}

		private DBTYPE(String value) {
			this.value = value;
			DbTypeCache.dbTypeList.add(this);
		}

		/**
		 * Linear, case-sensitive scan. It returns null for a null or unmatched string such as
		 * "Hive" or "hive2", and most callers below then need a recognised type to switch on or
		 * dereference.
		 */
		public static DBTYPE fromString(String value) {
			for (DBTYPE p : DbTypeCache.dbTypeList) {
				if (p.getValue().equals(value)) {
					return p;
				}
			}
			return null;
		}

		@Override
		public String toString() {
			return value;
		}

	}

	/**
	 * Executes one DDL statement on a fresh Statement and commits it. Any failure is logged and
	 * rethrown as a LocException carrying CREATE_TABLE_ERROR, while a failure to close the
	 * statement is only logged.
	 */
	public static void createTable(Connection conn, String sql) {
		Statement stat = null;
		try {
			if (log.isEnabledFor(Level.INFO)) {
				log.info("Executing DDL: " + sql);
			}
			stat = conn.createStatement();
			stat.executeUpdate(sql);
			if (log.isEnabledFor(Level.INFO)) {
				log.info("Executed DDL");
			}
			// This matters only when the connection is not in auto-commit mode; otherwise commit
			// does nothing.
			commit(conn);
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Error on create table :" + sql, e);
			}
			throw new LocException(new LocMsg(Messages.CREATE_TABLE_ERROR,
					new Object[] { e.getLocalizedMessage(), e }));
		} finally {
			if (stat != null) {
				try {
					stat.close();
				} catch (SQLException e) {
					if (log.isEnabledFor(Level.WARN)) {
						log.warn("Error to close the statement", e);
					}
				}
			}
		}

	}

	/**
	 * The DDL is built inside the try block, so an error while building it is also reported as
	 * DROP_TABLE_ERROR.
	 */
	public static void dropTable(Connection conn,String catalog, Map<String, String> attributes) {
		Statement stat = null;
		String tableName = attributes.get("db.tablename");
		try {
			String ddl = generateDropTableSql(catalog,attributes);
			if (log.isEnabledFor(Level.INFO)) {
				log.info("Executing DDL: " + ddl);
			}
			stat = conn.createStatement();
			stat.executeUpdate(ddl);
			if (log.isEnabledFor(Level.INFO)) {
				log.info("Executed DDL");
			}
			commit(conn);
		} catch (Exception e) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Error on drop table :" + tableName, e);
			}
			throw new LocException(new LocMsg(Messages.DROP_TABLE_ERROR,
					new Object[] { e.getLocalizedMessage(), e }));
		}

		finally {
			if (stat != null) {
				try {
					stat.close();
				} catch (SQLException e) {
					if (log.isEnabledFor(Level.DEBUG)) {
						log.debug("Error to close the statement", e);
					}
				}
			}
		}
	}

	/**
	 * Example: db.tablename "sales.orders" with type mysql and query "SELECT * FROM tmp" gives
	 * "INSERT INTO sales.orders SELECT * FROM tmp". For quotable types the schema and the table
	 * are quoted separately.
	 */
	public static String generateInsertData(Map<String, String> attributes, String query) {
		StringBuilder builder = new StringBuilder();
		String tableName = attributes.get("db.tablename");
		DBTYPE dbType = DBTYPE.fromString(attributes.get("db.databasetype"));
		builder.append("INSERT INTO ").append(quoteTableAndOptionalSchema(tableName, dbType)).append(" ").append(query);
		return builder.toString();
	}
	
	/**
	 * Positional insert with one placeholder per field and no column list, so parameters must be
	 * bound in field order. Three fields give "INSERT INTO t values ( ? ,?  ,?  ) ". Zero fields
	 * still give one placeholder, because the first one is written before the loop.
	 */
	public static String generateInsertData(Map<String, String> attributes, DataModel dataModel) {
		StringBuilder builder = new StringBuilder();
		String tableName = attributes.get("db.tablename");
		DBTYPE dbType = DBTYPE.fromString(attributes.get("db.databasetype"));
		builder.append("INSERT INTO ").append(quoteTableAndOptionalSchema(tableName, dbType)).append(" values ( ?");
		for (int i=1;i<dataModel.getFields().getNumberOfFields();i++){
			builder.append(" ,? ");
		}
		builder.append(" ) ");
		
		return builder.toString();
	}

	/**
	 * Looks up tables and views through JDBC metadata after splitting the schema prefix off
	 * db.tablename; a null schema does not filter the lookup by schema. Any exception, including
	 * one from a missing db.tablename, yields false instead of being thrown.
	 */
	public static boolean isExistTable(Connection conn,String catalog, Map<String, String> attributes) {
		boolean isExist = false;
		ResultSet res = null;
		String tableName = attributes.get("db.tablename");
		try {
			String schemaName = getSchemaNameFromTableName(tableName);
			DatabaseMetaData databaseMetaData = conn.getMetaData();
			String realTableName = getRealTableNameFromTableName(databaseMetaData,tableName);	
			// getTables treats the schema and table names as patterns, so an underscore or percent
			// sign in them acts as a wildcard.
			res = databaseMetaData.getTables(catalog, schemaName, realTableName, new String[] { "TABLE", "VIEW" });
			if (res.next()) {
				isExist = true;
			}

		} catch (Exception e) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Error on isExistTable :" + tableName, e);
			}
			isExist = false;
		} finally {
			if (res != null) {
				try {
					res.close();
				} catch (SQLException e) {
					if (log.isEnabledFor(Level.WARN)) {
						log.warn("Error closing getTables resultset", e);
					}
				}
			}
		}
		return isExist;
	}
	
	/**
	 * Checks only the hive and Impala types. It returns false when db.databasename and the schema
	 * prefix of db.tablename are both present and differ, ignoring case and surrounding spaces,
	 * e.g. "sales" against "hr.orders". Every other case, including every other database type,
	 * returns true.
	 */
	public static boolean isExistSchema(Connection conn,  Map<String, String> attributes) {
		boolean isExist = true;
		String dbtypeName = attributes.get("db.databasetype");
		if(dbtypeName.trim().equalsIgnoreCase("hive") || dbtypeName.trim().equalsIgnoreCase("hive;flavor=impala")){
			String tableName = attributes.get("db.tablename");
			String schemaName = getSchemaNameFromTableName(tableName);
			String inputschemaName = attributes.get("db.databasename");
			if((inputschemaName != null && schemaName != null) && (!inputschemaName.trim().equalsIgnoreCase(schemaName.trim()))){
				isExist =  false;
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("Failed to found the database :" + inputschemaName);
				}
			}
		}
		return isExist;
	}


	/**
	 * Commits only when auto-commit is off. A SQLException from either call is discarded, so
	 * callers get no signal that the commit did not happen.
	 */
	public static void commit(Connection conn) {
		try {
			if (conn != null && !conn.getAutoCommit()) {
				conn.commit();
			}
		} catch (SQLException e) {

		}
	}

	/**
	 * Builds "SELECT 1 FROM [catalog.]table". The catalog is omitted when null or empty, left bare
	 * for MySQL and quoted for every other type, including Hive and Impala, whose table names stay
	 * bare.
	 */
	public static String generateSelectTableSql(String catalog,Map<String, String> attributes) {
		StringBuffer builder = new StringBuffer();
		String tableName = attributes.get("db.tablename");
		DBTYPE dbType = DBTYPE.fromString(attributes.get("db.databasetype"));

		builder.append("SELECT 1 FROM ");
		if(catalog!=null && !catalog.isEmpty())
		{
			builder.append((dbType == DBTYPE.MYSQL) ? catalog : StringUtils.quote(catalog)).append(".");
		}
		builder.append(quoteTableAndOptionalSchema(tableName, dbType));

		return builder.toString();
	}

	/**
	 * Follows the same catalog and table rules as generateSelectTableSql, giving "DROP TABLE
	 * [catalog.]table".
	 */
	public static String generateDropTableSql(String catalog,Map<String, String> attributes) {
		StringBuilder builder = new StringBuilder();
		String tableName = attributes.get("db.tablename");
		DBTYPE dbType = DBTYPE.fromString(attributes.get("db.databasetype"));
		builder.append("DROP TABLE ");
		if(catalog!=null && !catalog.isEmpty())
		{
			builder.append((dbType == DBTYPE.MYSQL) ? catalog : StringUtils.quote(catalog)).append(".");
		}
		builder.append(quoteTableAndOptionalSchema(tableName, dbType));
		return builder.toString();
	}

	/**
	 * Puts the columns of all data models into one CREATE TABLE; Teradata gets MULTISET, which
	 * allows duplicate rows. The shared names collection lets a column that appears in several
	 * models appear only once, e.g. models with fields (a,b) and (b,c) give columns a, b, c.
	 */
	public static String generateCreateTableSql(Collection<DataModel> dataModels, Map<String, String> attributes) {
		String tableName = attributes.get("db.tablename");
		Collection<String> names = new ArrayList<String>();
		DBTYPE dbType = DBTYPE.fromString(attributes.get("db.databasetype"));
		StringBuilder sb = new StringBuilder();

		if (dbType != null && dbType == DBTYPE.TERADATA) {
			sb.append("CREATE MULTISET TABLE ");
		} else {
			sb.append("CREATE TABLE ");
		}

		sb.append(quoteTableAndOptionalSchema(tableName, dbType)).append(" (");

		Iterator<DataModel> iterator = dataModels.iterator();
		while (iterator.hasNext()) {
			generateCreateTableSql(iterator.next(), names, sb, attributes);
		}

		sb.append(")");

		return sb.toString();
	}

	/**
	 * Appends this model's columns to sb and writes a comma before every column after the first
	 * one overall. If db.primarykeys is set, it then appends a PRIMARY KEY constraint over those
	 * keys.
	 */
	private static void generateCreateTableSql(DataModel dataModel, Collection<String> names, StringBuilder sb,
			Map<String, String> attributes) {
		Fields fields = dataModel.getFields();
		String primaryKeys = attributes.get("db.primarykeys");
		List<String> primaryKeysList = new ArrayList<String>();
		if (primaryKeys != null && primaryKeys.length() > 0) {
			// Keys are comma-separated and trimmed, so "id, code" gives id and code.
			for (String keyName : primaryKeys.split(",")) {
				primaryKeysList.add(keyName.trim());
			}
		}
		DBTYPE dbType = DBTYPE.fromString(attributes.get("db.databasetype"));
		// Size used for string columns: 255 when db.stringsize is absent, otherwise the value
		// exactly as given.
		String varCharSize = (attributes.get("db.stringsize") != null) ? attributes
				.get("db.stringsize") : "255";
		for (int i = 0; i < fields.getNumberOfFields(); i++) {

			String name = fields.getField(i).getName();

			// The first occurrence of a name wins; a later field with the same name is not
			// written, even if its storage differs.
			if (names.contains(name)) {
				continue;
			}

			if (names.size() > 0) {
				sb.append(", ");
			}
			// Column names stay bare for MySQL, Impala and Hive and are quoted for every other
			// type.
			sb.append((dbType==DBTYPE.MYSQL || dbType==DBTYPE.IMPALA || dbType==DBTYPE.HIVE) ? name : StringUtils.quote(name)).append(" ")
					.append(storageToSqlType(fields.getField(i).getStorage(), dbType, varCharSize));

			// Key columns are declared NOT NULL in addition to being named in the constraint
			// below.
			if (primaryKeysList.size() > 0 && primaryKeysList.contains(name)) {
				sb.append(" NOT NULL");
			}

			names.add(name);
		}

		if (primaryKeysList.size() > 0) {
			String pkTableName = attributes.get("db.tablename");
			// The constraint name is pk_ plus the text after the first dot of db.tablename, so
			// "sales.orders" gives pk_orders. A name of 30 or more characters is cut to its first
			// 29.
			String primaryKeyName = "pk_" + pkTableName.substring(pkTableName.indexOf(".") + 1);
			primaryKeyName = primaryKeyName.length() >= 30 ? primaryKeyName.substring(0, 29) : primaryKeyName;
			sb.append(",").append("CONSTRAINT ").append(primaryKeyName).append(" PRIMARY KEY (");
			int count = 0;
			for (String keyName : primaryKeysList) {
				// Key names follow the same SqlQuirks quoting rule as table names. This line
				// requires a recognised db.databasetype, because it dereferences dbType.
				sb.append(SqlQuirks.isQuotable(dbType.getValue()) ? StringUtils.quote(keyName) : keyName);
				count++;
				if (count < primaryKeysList.size()) {
					sb.append(",");
				}
			}
			sb.append(")");
		}
	}


	/**
	 * Any storage other than DATE, INT, REAL, TIME and TIMESTAMP becomes the string column type.
	 */
	private static String storageToSqlType(Storage dataModelFieldStorage, DBTYPE dbType, String defaultStringSize) {

		switch (dataModelFieldStorage) {
		case DATE:
			return getDateType(dbType);

		case INT:
			return getIntType(dbType);

		case REAL:
			return getRealType(dbType);
		case TIME:
			return getTimeType(dbType);
		case TIMESTAMP:
			return getTimeStampType(dbType);
		default:
			return getStringType(dbType,defaultStringSize);
		}
	}
	
	/**
	 * True for the BigSQL, Hive and Impala types, for which getTimeType also maps TIME to
	 * TIMESTAMP. Oracle also gets a TIMESTAMP column but returns false here.
	 */
	public static boolean insertTimeAsTimestamp(DBTYPE dbType){
		switch (dbType) {		
			case BIGSQL:
			case BIGSQL_KNOX:
			case HIVE:
			case IMPALA:
				return true;
			default:
				return false;
		}
	}

    /**
     * Only Impala, the one type whose getDateType maps DATE to TIMESTAMP.
     */
    public static boolean insertDateAsTimestamp(DBTYPE dbType){
    	switch (dbType) {
    		case IMPALA:
    			return true;
    		default:
    			return false;
    	}
    }
    
	/**
	 * Sybase IQ adds an explicit NULL in each of these mappings, and Impala uses STRING with no
	 * size. Example: size "255" gives VARCHAR(255) by default and VARCHAR(255) NULL for Sybase IQ.
	 */
	private static String getStringType(DBTYPE dbType, String defaultStringSize) {
		switch (dbType) {
		case IMPALA:
			return "STRING";	
		case SYBASEIQ:
			return "VARCHAR(" + defaultStringSize + ") NULL";
		default:
			return "VARCHAR(" + defaultStringSize + ")";
		}

	}

	private static String getDateType(DBTYPE dbType) {
		switch (dbType) {
			case IMPALA:
		    	return "TIMESTAMP";
			case SYBASEIQ:
				return "DATE NULL";
			default:
				return "DATE";
		}
	}

	/**
	 * PostgreSQL gets DOUBLE PRECISION, Impala gets DOUBLE and Sybase IQ gets DOUBLE NULL; all
	 * other types get FLOAT.
	 */
	private static String getRealType(DBTYPE dbType) {
		
		switch (dbType) {
		case IMPALA:
			return "DOUBLE";			
		case SYBASEIQ:
			return "DOUBLE NULL";
		case POSTGRESQL:
			return "DOUBLE PRECISION";			
		default:
			return "FLOAT";
		}
	}

	private static String getTimeType(DBTYPE dbType) {
		switch (dbType) {		
		case BIGSQL:
		case BIGSQL_KNOX:
		case HIVE:
		case IMPALA:
			return "TIMESTAMP";		
		case SYBASEIQ:
			return "TIME NULL";
		case ORACLE:
			return "TIMESTAMP";
		default:
			return "TIME";
		}
	}

	/**
	 * Oracle's NUMBER(19) holds 19 digits, enough for every 64-bit value that BIGINT holds on the
	 * other types.
	 */
	private static String getIntType(DBTYPE dbType) {
		switch (dbType) {
		case SYBASEIQ:
			return "BIGINT NULL";
		case ORACLE:
			return "NUMBER(19)";
		default:
			return "BIGINT";
		}
	}

	private static String getTimeStampType(DBTYPE dbType) {
		switch (dbType) {
		case SYBASEIQ:
			return "TIMESTAMP NULL";
		case SQLSERVER:
			return "datetime2";
		default:
			return "TIMESTAMP";
		}
	}

	/**
	 * Splits only at the first dot, and only when the dot is not the first character. For quotable
	 * types "a.b.c" gives quote("a") + "." + quote("b.c"), while ".t" or "t" is quoted whole.
	 * Non-quotable types get the name unchanged. A recognised dbType is required.
	 */
	private static String quoteTableAndOptionalSchema(String schemaAndTableName, DBTYPE dbType) {
		StringBuffer result = new StringBuffer();
		int pos = schemaAndTableName.indexOf(".");
		if (pos > 0) {
			if (SqlQuirks.isQuotable(dbType.getValue())) {
				result.append(StringUtils.quote(schemaAndTableName.substring(0, pos)));
				result.append(".");
				result.append(StringUtils.quote(schemaAndTableName.substring(pos + 1)));
			} else {
				result.append(schemaAndTableName);
			}
		} else {
			result.append(SqlQuirks.isQuotable(dbType.getValue()) ? StringUtils.quote(schemaAndTableName)
					: schemaAndTableName);
		}

		return result.toString();
	}

	/**
	 * Returns the text before the first dot, or null when there is no dot or the name starts with
	 * one.
	 */
	private static String getSchemaNameFromTableName(String schemaAndTableName) {
		int pos = schemaAndTableName.indexOf(".");
		if (pos > 0){
			return schemaAndTableName.substring(0, pos);
		}
		return null;
	}
	
	/**
	 * Returns the text after the first dot, lower-cased when the connection reports PostgreSQL
	 * with product version "8.0.2" or "08.00.0002". A metadata error leaves the name unchanged.
	 */
	private static String getRealTableNameFromTableName(DatabaseMetaData databaseMetadata,String schemaAndTableName) {
		String tableName = schemaAndTableName;

		int pos = schemaAndTableName.indexOf(".");
		if (pos > 0) {
			tableName =  schemaAndTableName.substring(pos + 1);
		}
		try {
			String databaseProductVersion = databaseMetadata.getDatabaseProductVersion();
			String databaseProductName = databaseMetadata.getDatabaseProductName();
			if(("8.0.2".equals(databaseProductVersion) || "08.00.0002".equals(databaseProductVersion))
					&& "PostgreSQL".equals(databaseProductName)) {
				tableName = tableName.toLowerCase();
			}
		} catch (SQLException e) {
		}
		return tableName;
	}
}
