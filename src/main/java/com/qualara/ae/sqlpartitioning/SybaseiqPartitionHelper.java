package com.qualara.ae.sqlpartitioning;

import com.qualara.ae.sql.api.SqlQuery;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SybaseiqPartitionHelper extends
		GenericPartitionHelper {
	private static final Logger log = Logger
			.getLogger(SybaseiqPartitionHelper.class);
	
	public SybaseiqPartitionHelper(Connection conn){
		super(conn);
	}

	/**
	 * Returns null for range, storage and hash partitioning, so only the limit/offset strategy
	 * yields partitions here.
	 */
	@Override
	protected List<Partition> scanRangePartitions(String schemaName, String tableName){
		return null;
	}
	
	@Override
	protected List<Partition> scanStoragePartitions(String schemaName, String tableName,int numPartitions) {
		return null;
	}
	
	@Override
	protected List<Partition> scanHashPartitions(String schemaName, String tableName,int numPartitions, boolean usePrimaryKey) {
		return null;
	}
	
	/**
	 * Emulates LIMIT/OFFSET paging with ROW_NUMBER() over the sort columns, because the SQL is
	 * built with a row-number window rather than a LIMIT clause.
	 */
	public class SybaseiqLimitOffsetPartition extends LimitOffsetPartition {

		SybaseiqLimitOffsetPartition(long limit,long offset,List<String> sortColumns,List<String> selectColumns){
			super(limit,offset,sortColumns,selectColumns);
		}
		/**
		 * Generates a select statement to retrieve data in a partition
		 * 
		 * @return a select statement to retrieve data in a partition
		 */
		@Override
		public String getSimpleSelect(String schemaName,String tableName){
			List<String> sortCols = this.getSortColumns();
			List<String> selectCols = this.getSelectColumns();

			StringBuffer selectColumns = new StringBuffer("");
			for(int i=0;i<selectCols.size();++i){
				if(i>0)
				{
					selectColumns.append(",");
				}
				selectColumns.append(quote(selectCols.get(i)));
			}
			
			StringBuffer sortBy = new StringBuffer("");
			// Without a sort column the row numbering is not stable between queries, so this
			// returns null and builds no query at all.
			if(sortCols.size()>0) {
				for(int i=0;i<sortCols.size();++i){
					if(i>0)
					{
						sortBy.append(",");
					}
					sortBy.append(quote(sortCols.get(i)));
				}
				// Split LIMIT+OFFSET into row_number over () order by ()
		      // Generate inner query to do ROW_NUMBER() Over()
		      //SELECT "CustomerID", ROW_NUMBER() OVER (ORDER BY "CustomerID") AS ae_part_row_number FROM "SalesLT"."Customer";
		      StringBuffer innerQuery = new StringBuffer("SELECT "
		              + selectColumns.toString() + " , "
		              + "ROW_NUMBER() OVER (ORDER BY " + sortBy.toString() + ") "
		              + "AS ae_part_row_number " + "FROM ");
		      // A null or empty schema leaves the table name unqualified.
		      if (schemaName != null && !schemaName.equals("")) {
		          innerQuery.append(quote(schemaName));
		          innerQuery.append(".");
		      }
		      innerQuery.append(quote(tableName));

		      // Create Outer query to select and paginate results.
		      // SELECT "CustomerID", "Title", "FirstName", "LastName", "PasswordSalt" 
		      // FROM (SELECT "CustomerID","Title","FirstName", "LastName","PasswordSalt",
		      // ROW_NUMBER() OVER (ORDER BY "CustomerID") AS ae_part_row_number 
		      // FROM "SalesLT"."Customer") T
		      // WHERE ae_part_row_number between 1 and 10;
		      StringBuffer outerQuery = new StringBuffer("SELECT ");
		      outerQuery.append(selectColumns.toString());
		      outerQuery.append(" FROM (");
		      outerQuery.append(innerQuery);
		      outerQuery.append(")");
		      outerQuery.append(" T");
		      // Rows are numbered from 1, so a zero-based offset maps to BETWEEN offset+1 and
		      // offset+limit; for example offset 20 and limit 10 give rows 21 to 30.
		      outerQuery.append(" WHERE " + 
		              "ae_part_row_number BETWEEN " + (this.getOffset() + 1) + " AND " 
		                + (this.getOffset() + this.getLimit()));
		      return outerQuery.toString();
			}
			else{
				if(log.isEnabledFor(Level.DEBUG)){
					log.debug("There is no key column to sort data by. This may cause invalid results due ti an unsorted result set");
				}
				return null;
			}
		}
		@Override
		public SqlQuery extendQuery(SqlQuery query) {
			return null;
		}
	}
	@Override
	protected List<Partition> scanLimitOffsetPartitions(String schemaName, String tableName,
			long partitionCount) {
		List<Partition> partitions = new ArrayList<Partition>();
		//find a primary key to use as "sort by" column
		List<String> pkCols = getPrimaryKeys(conn, schemaName, tableName);
		// The primary key columns are the sort order for every partition; without them the
		// row-number pages would be unreliable, so no partitions are produced.
		if (pkCols.size() == 0) {
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("No primary keys found.  Exit scanLimitOffsetPartitions.");
			return null;
		}
		
		List<String> columns = getColumns(conn, schemaName, tableName);
 		List<LimitOffset> offsets = scanLimitOffsets(schemaName,tableName,partitionCount,conn);
 		// A null result from scanLimitOffsets means no partitioning, and null is passed on rather
 		// than an empty list.
 		if(offsets==null){
 			return null;
 		}
 		for (LimitOffset o:offsets){
 			// Every partition shares the same key and column lists.
 			partitions.add(new SybaseiqLimitOffsetPartition(o.getLimit(),o.getOffset(),pkCols,columns));
 		}

		return partitions;
	}
	
	

}
