/*
 * Splits a Hive table into pieces that can be read separately, and renders each piece as SQL.
 * Range partitioning runs SHOW PARTITIONS and turns each returned spec, such as k1=a/k2=b, into a
 * HiveRangePartition that filters on each key by equality. Limit-offset partitioning first checks
 * that a row-number function class can be loaded. It then uses the keys of the first partition
 * spec as the leading sort columns, appends the remaining table columns, and wraps each window
 * from scanLimitOffsets in a HiveLimitOffsetPartition. Scans return null when they find nothing or
 * hit a SQLException, and storage and hash partitioning always return null.
 */
package com.qualara.ae.sqlpartitioning;

import com.qualara.ae.sql.api.Column;
import com.qualara.ae.sql.api.Order;
import com.qualara.ae.sql.api.SqlQuery;
import com.qualara.ae.sql.api.Table;
import com.qualara.ae.sql.condition.BetweenCondition;
import com.qualara.ae.sql.context.SqlRenderContext;
import com.qualara.ae.sql.expr.Expr;
import com.qualara.utilities.functional.Tuple2;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class HivePartitionHelper extends GenericPartitionHelper
{
	private static final Logger log = Logger.getLogger(HivePartitionHelper.class);

	HivePartitionHelper(Connection conn)
	{
		super(conn);
	}

	public static class HiveLimitOffsetPartition extends LimitOffsetPartition
	{
		public HiveLimitOffsetPartition(long limit, long offset, List<String> sortColumns, List<String> SelectColumns)
		{
			super(limit, offset, sortColumns, SelectColumns);
		}

		@Override
		public String getSimpleSelect(String schemaName, String tableName)
		{
			if(this.getSortColumns().size() == 0) { // Check if there is no columns in the sort columns list.
				if(log.isEnabledFor(Level.DEBUG))
					log.debug("There is no column to sort data by. This may cause invalid results due to an unsorted result set.");

				return null;
			}

			if(this.selectColumns.size() == 0) { // Check if there is no columns in the select columns list.
				if(log.isEnabledFor(Level.DEBUG))
					log.debug("There are no columns in the table. This may cause invalid results.");

				return null;
			}

			// A name that is already all upper case goes in bare, and any other name is passed
			// through quote. A null tableName throws a NullPointerException here, so callers must
			// supply one.
			if(schemaName != null && !schemaName.toUpperCase().equals(schemaName)) schemaName = quote(schemaName);
			if(!tableName.toUpperCase().equals(tableName)) tableName = quote(tableName);

			StringBuffer buf = new StringBuffer();

			// Offset/limit is emulated with ROW_NUMBER() over the sort columns.
			buf.append("SELECT ");
			// Each selected column is prefixed with the alias T given to the inner subquery below.
			for(String col: this.selectColumns) {
				if(!col.toUpperCase().equals(col)) col = quote(col);
				buf.append("T." + col + ", ");
			}
			// These two deletes strip the trailing ", " after the last column. This is only valid
			// because selectColumns was checked to be non-empty above.
			buf.deleteCharAt(buf.length() - 1);
			buf.deleteCharAt(buf.length() - 1);

			buf.append(" FROM (SELECT T.*, ROW_NUMBER() OVER (ORDER BY ");
			// Sort columns are always quoted, whatever their case, and are joined by commas in
			// list order.
			for(int i = 0; i < this.getSortColumns().size(); i ++)
			{
				if(i > 0) buf.append(",");
				buf.append(quote(this.getSortColumns().get(i)));
			}
			buf.append(") as ROWNUM FROM ");
			if(schemaName != null && schemaName.length() > 0)
				buf.append(schemaName + ".");
			buf.append(tableName);
			buf.append(" T)T WHERE ROWNUM BETWEEN ");
			// Row numbers start at 1, so offset 100 and limit 50 give BETWEEN 101 AND 150.
			buf.append((this.getOffset()+1) + " AND " + (this.getOffset()+this.getLimit()));
			return buf.toString();
		}

		@Override
		public SqlQuery extendQuery(SqlQuery query)
		{
			// The query must already hold at least one table, or get(0) throws. The order entries
			// added below are bound to that first table.
			Table t = query.getAllTables().get(0);
			// This bound is offset+1 to offset+limit, the same window that getSimpleSelect uses.
			query.addCondition(new BetweenCondition(new Expr() {
	                       @Override
	                       public void toSql(SqlRenderContext context)
	                       {
	                           StringBuilder over = new StringBuilder();
	                           // Builds the ORDER BY list from the sort columns, each wrapped in
	                           // backticks. With no sort columns the OVER clause renders empty.
	                           for(String sortCol : getSortColumns())
	                               over.append(over.length() > 0 ? "," : "ORDER BY ").append("`" + sortCol + "`");
	                           context.append(" ROWNUMBER() OVER (" + over + ") ");
	                       }
	               }, this.getOffset() + 1, this.getOffset() + this.getLimit()));

	               // Adds one order entry per sort column, in the same sequence used inside the
	               // window function.
	               for ( String sortCol : this.getSortColumns() ){
	                 query.addOrder(new Order(new Column(t,sortCol),true));
	               }

			return query;
		}
	}

	@Override
	public String getSelectQuery(String schemaName, String tableName)
	{
		// Schema and table names are appended as given, without quoting. A null or empty schema
		// leaves just the table name.
		StringBuffer buf = new StringBuffer("SELECT * FROM ");
		if (schemaName == null || schemaName.equals("")) {
			// No schema name
		} else {
			buf.append(schemaName);
			buf.append(".");
		}
		buf.append(tableName);
		return buf.toString();
	}

	public static class HiveRangePartition implements Partition
	{
		/**
		 * The raw partition spec from one SHOW PARTITIONS row, in key=value/key=value form.
		 */
		private String partitionColumns;
		
		public HiveRangePartition(String partitionColumns)
		{
			this.partitionColumns = partitionColumns;
		}

		@Override
		public String getSimpleSelect(String schemaName, String tableName)
		{		
			String fullTableName = tableName;
			if(schemaName != null && schemaName.length() > 0)
				fullTableName = schemaName + "." + tableName;
				
			StringBuffer query = null;
			// A null or empty spec makes this method return null rather than an unfiltered select.
			if(partitionColumns != null && partitionColumns.length() > 0)
			{
				query = new StringBuffer("SELECT * FROM " + fullTableName + " WHERE ");

				boolean touchFirst = false;
				// Keys are joined with AND in spec order. For "k1=a/k2=b" this gives WHERE
				// k1=singlequote("a") AND k2=singlequote("b"). Key names are not quoted.
				for(Tuple2<String, String> column : HivePartitionHelper.getPartitionKeys(partitionColumns))
				{
					if(touchFirst)
						query.append(" AND ");
					touchFirst = true;
					query.append(column._1());
					query.append("=");
					query.append(singlequote(column._2()));
				}
			}

			return query == null ? null : query.toString();
		}
		
		@Override
		public SqlQuery extendQuery(SqlQuery query)
		{
			// Always returns null, so a range partition offers no extended query.
			return null;
		}
	}

	/**
	 * Splits on "/" and then splits each segment at its first "=". So "k1=a/k2=b=c" yields (k1,a)
	 * and (k2,b=c). Null or empty input yields an empty list, and a segment with no "=" makes
	 * substring throw StringIndexOutOfBoundsException.
	 */
	public static List<Tuple2<String, String>> getPartitionKeys(String partitionString)
	{
		List<Tuple2<String, String>> partitionkeys = new ArrayList<>();

		if(partitionString != null && partitionString.length() > 0)
		{
			String[] colvals = partitionString.split("/");
			for(String colval: colvals)
			{
				partitionkeys.add(new Tuple2<String, String>(colval.substring(0, colval.indexOf("=")), colval.substring(colval.indexOf("=") + 1)));
			}
		}

		return partitionkeys;
	}

	@Override
	public List<Partition> scanLimitOffsetPartitions(String schemaName, String tableName, long partitionCount)
	{
		try {
			// Loading and instantiating this class probes the classpath. Any Throwable, such as a
			// missing class or a failed constructor, makes the method return null. The thread's
			// context class loader is used when set, otherwise this class's loader.
			Class.forName("org.apache.hadoop.hive.ql.udf.generic.GenericUDAFRowNumber", true,
					Thread.currentThread().getContextClassLoader() == null ? getClass().getClassLoader()
					: Thread.currentThread().getContextClassLoader()).newInstance();
		} catch(Throwable t) {
			if(log.isEnabledFor(Level.INFO))
				log.info("Limit Offset Partitions is not supported for this Hive JDBC version");
			return null;
		}
		
		try
		{
			Statement stmt = conn.createStatement();
			ResultSet rs = null;
			
			String partitionFirstRow = null;
			try
			{
				// The table and schema names are each wrapped in backticks in the SHOW
				// PARTITIONS statement.
				String fullTableName = "`" + tableName + "`";
				if(schemaName != null && schemaName.length() > 0)
					fullTableName =  "`" + schemaName + "`" + "." + "`" + tableName + "`";
				String query = "show partitions " + fullTableName;
	
				rs = stmt.executeQuery(query);
	
				// Use the first found partition columns.
				if(rs.next()) {
					// Hive returns the whole spec in the first column, so trimming it is enough to
					// get the key=value/key=value string.
					partitionFirstRow = rs.getString(1).trim();
				}
			}
			finally
			{
				if(rs != null) rs.close();
				stmt.close();
			}

			List<Partition> partitions = new ArrayList<>();
			// An unpartitioned table leaves partitionFirstRow null, which yields no keys and the
			// early null return below.
			List<Tuple2<String, String>> partitionkeys = getPartitionKeys(partitionFirstRow);
			List<String> sortColumns = new ArrayList<>();
			for(Tuple2<String, String> tl : partitionkeys)
				sortColumns.add(tl._1());

			if(sortColumns.size() == 0) {
				if(log.isEnabledFor(Level.DEBUG))
					log.debug("No primary keys found.  Exit scanLimitOffsetPartitions.");

				return null;
			}
			
			// Partition keys lead the sort order, and every other column from getColumns follows
			// without duplicates. The same two list objects are handed to every partition built
			// below.
			List<String> columns = getColumns(conn, schemaName, tableName);
			for(String col : columns)
				if(!sortColumns.contains(col)) sortColumns.add(col);

			// The window sizes come entirely from scanLimitOffsets, and a null from it is passed
			// on as null.
			List<GenericPartitionHelper.LimitOffset> offsets = GenericPartitionHelper.scanLimitOffsets(schemaName, tableName, partitionCount, conn);
			if(offsets == null) return null;
			
			for(LimitOffset o : offsets)
				partitions.add(new HiveLimitOffsetPartition(o.getLimit(), o.getOffset(), sortColumns, columns));

			return partitions;
		}
		catch(SQLException e) {
			if(log.isEnabledFor(Level.DEBUG))
				log.debug("Fail scaning Limit Offset Partitions.", e);

			return null;
		}
	}

	@Override
	protected List<Partition> scanRangePartitions(String schemaName, String tableName)
	{
		try
		{
			// Each result row becomes one partition holding its trimmed first column. Names are
			// backtick-wrapped as in the limit-offset scan.
			Statement stmt = conn.createStatement();
			ResultSet rs = null;

			List<Partition> partitions = new ArrayList<>();
			try
			{
				String fullTableName = "`" + tableName + "`";
				if(schemaName != null && schemaName.length() > 0)
					fullTableName =  "`" + schemaName + "`" + "." + "`" + tableName + "`";
				String query = "show partitions " + fullTableName;

				rs = stmt.executeQuery(query);

				Partition partition = null;

				String pPartitionColumns = null;
				while(rs.next())
				{
					pPartitionColumns = rs.getString(1).trim();
					partition = new HiveRangePartition(pPartitionColumns);
					partitions.add(partition);
				}
			}
			finally
			{
				if(rs != null) rs.close();
				stmt.close();
			}

			// No partitions is reported as null, not an empty list.
			return partitions.size() <= 0 ? null : partitions;
		}
		catch(SQLException e) {
			if(log.isEnabledFor(Level.DEBUG))
				log.debug("Fail scaning range partitions...", e);

			return null;
		}
	}

	/**
	 * Always null for Hive; only range and limit-offset partitioning produce pieces here.
	 */
	@Override
	protected List<Partition> scanStoragePartitions(String schemaName, String tableName, int numPartitions)
	{
		return null;
	}

	@Override
	protected List<Partition> scanHashPartitions(String schemaName, String tableName, int numPartitions, boolean usePrimaryKey)
	{
		return null;
	}
}
