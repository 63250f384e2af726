/*
 * Splits a table read into partition queries for a database whose rows are spread over AMPs by a
 * hash of their key. Two strategies produce partitions: limit/offset pages numbered with
 * ROW_NUMBER() over the primary key, and storage partitions that each read the rows hashing to a
 * chosen set of AMPs. Both need primary keys from getPrimaryKeys and return null when there are
 * none, while range and hash scans always return null. The inner partition classes use the outer
 * helper's conn, quote and identifier helpers, so they are created through a helper instance.
 */
package com.qualara.ae.sqlpartitioning;

import com.qualara.ae.sql.api.SqlQuery;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class TeradataPartitionHelper extends
		GenericPartitionHelper {
	private static final Logger log = Logger.getLogger(TeradataPartitionHelper.class);
	
	TeradataPartitionHelper(Connection conn){
		super(conn);
	}

	@Override
	protected List<Partition> scanRangePartitions(String schemaName,
			String tableName) {
		return null;
	}	
	
	@Override
	protected List<QuerySplitStrategy> getDefaultQuerySplitStrategies(boolean isBiasSensitive){
		// Storage splitting is listed before LIMIT_OFFSET, so it comes first in the default order.
		return Arrays.asList(QuerySplitStrategy.SPLIT_BY_STORAGE,QuerySplitStrategy.LIMIT_OFFSET);
	}
	
	@Override
	protected List<Partition> scanHashPartitions(String schemaName,
			String tableName, int numPartitions, boolean usePrimaryKey) {
		return null;
	}
	
	public class TeradataLimitOffsetPartition extends LimitOffsetPartition{

		public TeradataLimitOffsetPartition(long limit, long offset,
				List<String> sortColumns,List<String> selectColumns) {
			super(limit, offset, sortColumns,selectColumns);
		}
		
		@Override
		public String getSimpleSelect(String schemaName,String tableName){
			// The column list is read through the outer conn on every call.
			List<String> fieldNames = getColumns(conn,schemaName,tableName);
			StringBuffer selectColumns = new StringBuffer("");
			for (int i = 0; i < fieldNames.size(); ++i) {
				if (i > 0) {
					selectColumns.append(",");
				}
				selectColumns.append(quote(fieldNames.get(i)));
			}
			
			 // Split LIMIT+OFFSET into row_number over () order by ()
		      // Generate inner query to do ROW_NUMBER() Over()
		      //SELECT "CustomerID", ROW_NUMBER() OVER (ORDER BY "CustomerID") AS ae_part_row_number FROM "SalesLT"."Customer";
			String sortBy = "";
			if (getSortColumns().size() > 0) {				
				for (int i = 0; i < getSortColumns().size(); ++i) {
					if (i > 0) {
						sortBy += ",";
					}
					sortBy += quote(getSortColumns().get(i));
				}
				StringBuffer tempQuery = new StringBuffer("SELECT "
						+ selectColumns.toString() + " , "
						+ "ROW_NUMBER() OVER (ORDER BY " + sortBy + ") "
						+ "AS ae_part_row_number " + "FROM ");
				if (schemaName != null && !schemaName.equals("")) {
					tempQuery.append(quote(schemaName));
					tempQuery.append(".");
				}
				tempQuery.append(quote(tableName));
				StringBuffer outerQuery = new StringBuffer("SELECT ");
				outerQuery.append(selectColumns.toString());
				outerQuery.append(" FROM (");
				outerQuery.append(tempQuery);
				outerQuery.append(")");
				outerQuery.append(" T");
				// ROW_NUMBER() starts at 1 and BETWEEN is inclusive, so offset 20 with limit 10
				// selects rows 21 to 30.
				outerQuery.append(" WHERE "
						+ "ae_part_row_number BETWEEN " + (getOffset() + 1)
						+ " AND "
						+ (getOffset() + getLimit()));
				return outerQuery.toString();
			} else {
				if (log.isEnabledFor(Level.DEBUG))
					log.debug("There is no key column to sort data by. This may cause invalid results due ti an unsorted result set");
				// Without a sort column, row numbers are not stable between queries, so pages
				// could overlap or skip rows; null signals that no query was built.
				return null;
			}
		}

		@Override
		public SqlQuery extendQuery(SqlQuery query) {
			return null;
		}

	}
	
	@Override
	public List<Partition> scanLimitOffsetPartitions(String schemaName,
			String tableName, long partitionCount) {
		List<Partition> partitions = new ArrayList<Partition>();
		// find a primary key to use as "sort by" column
		List<String> pkCols = getPrimaryKeys(conn, schemaName, tableName);
		// The primary key is the only ordering used for row numbers, so a table without one gets
		// no limit/offset partitions.
		if (pkCols.size() == 0) {
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("No primary keys found.  Exit scanLimitOffsetPartitions.");
			return null;
		}

		List<String> tableCols = getColumns(conn, schemaName, tableName);
		List<LimitOffset> offsets = scanLimitOffsets(schemaName, tableName,
				partitionCount, conn);

		if (offsets == null) {
			return null;
		}

		// Every partition shares the same pkCols and tableCols lists and differs only in its limit
		// and offset.
		for (LimitOffset o : offsets) {
			partitions.add(new TeradataLimitOffsetPartition(o.getLimit(), o
					.getOffset(), pkCols, tableCols));
		}
		return partitions;
	}
	
	public class TeradataStoragePartition implements Partition {
		/**
		 * AMP numbers this partition reads, filled by addAmp after construction; keyColumns must
		 * be the same key used when the AMPs were found, or the hash would not match.
		 */
		List<Long> amps = new ArrayList<Long>();
		List<String> keyColumns;
		
		public TeradataStoragePartition(List<String> keyColumns) {
			this.keyColumns = keyColumns;
		}
		
		public void addAmp(long amp) {
			amps.add(amp);
		}

		@Override
		public String getSimpleSelect(String schemaName, String tableName) {
			// Returns SELECT * FROM <schemaName>.<tableName> WHERE HASHAMP(HASHBUCKET(HASHROW(<keyColumns>))) = <amp#1> OR HASHAMP(HASHBUCKET(HASHROW(<keyColumns>))) = <amp#2>...
			if (amps.size()<1){
				// A partition with no AMPs has nothing to select.
				return null;
			}
			else{
				StringBuffer query = new StringBuffer("SELECT * FROM " + combineSchemaAndTableName(schemaName,tableName));
				query.append(" WHERE ");
				// Each AMP adds one OR term, so two AMPs 3 and 7 give WHERE
				// HASHAMP(HASHBUCKET(HASHROW(key))) = 3 OR HASHAMP(HASHBUCKET(HASHROW(key))) = 7.
				for(int i=0;i<amps.size();i++){
					if(i>0) {
						query.append(" OR ");
					}
					query.append("HASHAMP(HASHBUCKET(HASHROW(");
					query.append(getQuotedIdentifierList(keyColumns));
					query.append(")))");
					query.append(" = " + amps.get(i));
				}
				return query.toString();
			}
		}

		@Override
		public SqlQuery extendQuery(SqlQuery query) {
			return null;
		}
		
	}

	@Override
	protected List<Partition> scanStoragePartitions(String schemaName,
			String tableName, int numPartitions) {
		List<String> primaryKeys = getPrimaryKeys(conn, schemaName, tableName);
		if (primaryKeys.size() == 0) {
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("No primary keys found.  Exit scanStoragePartitions.");
			return null;
		}
		// Query below returns each amp# the table's key rows hash to, with the row count per amp (largest first)
		String queryAmpTemplate = "SELECT HASHAMP(HASHBUCKET(HASHROW(__KEY__))) AS \"AMP#\",COUNT(*) FROM __TABLE__ GROUP BY 1 ORDER BY 2 DESC";
		// The quoted primary key list and the combined schema and table name are substituted into
		// the template.
		String queryAmpSql = queryAmpTemplate.replace("__KEY__", getQuotedIdentifierList(primaryKeys)).replace("__TABLE__", combineSchemaAndTableName(schemaName,tableName));
		List<Long> amps = new ArrayList<Long>();
			
		try{
			Statement stmt = conn.createStatement();
			try {
				ResultSet rs = stmt.executeQuery(queryAmpSql);

				try {				
					while (rs.next()) {
						long amp = rs.getLong(1);
						amps.add(amp);
					}
				} finally {
					rs.close();
				}
			}
			finally{
				stmt.close();
			}
		}
		catch(SQLException e) {
			if (log.isEnabledFor(Level.DEBUG)){
				log.debug("scanStoragePartitions failed:" + e.getMessage());
			}
			return null;
		}

		// One AMP would give a single partition, so the split only proceeds when the rows span at
		// least two AMPs.
		if (amps.size()<=1){
			return null;
		}
		List<Partition> storagePartitions = new ArrayList<Partition>();
		// create a storage partition for every partition requested, but no more than there are amps on the table
		for (int i=0;i<numPartitions;i++){
			if(i<amps.size()){
				// generate partition with keyColumns. amps will be assigned below.
				storagePartitions.add(new TeradataStoragePartition(primaryKeys));
			}
		}
		
		// Distribute the amps round-robin over the storage partitions
		for(int i=0;i<amps.size();i++){
			((TeradataStoragePartition)storagePartitions.get(i%storagePartitions.size())).addAmp(amps.get(i));
		}
		
		return storagePartitions;
	}


}
