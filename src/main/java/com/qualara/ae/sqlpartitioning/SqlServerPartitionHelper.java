/*
 * Gives SQL Server two ways to split a table: row-number ranges in primary-key order, and the
 * table's own partitions as reported by the sys catalog views. scanLimitOffsetPartitions turns
 * each range from the shared scanLimitOffsets into a SqlServerLimitOffsetPartition.
 * scanRangePartitions finds the leading partitioning column of the primary-key index and emits one
 * SqlServerRangePartition per partition number, and each of these filters rows with $partition.
 * Both inner classes are non-static, so they can reach the helper's conn, and the storage and hash
 * scans return null.
 */
package com.qualara.ae.sqlpartitioning;

import com.qualara.ae.sql.api.SqlQuery;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SqlServerPartitionHelper extends GenericPartitionHelper
{
	private static final Logger log = Logger.getLogger(SqlServerPartitionHelper.class);

	public class SqlServerLimitOffsetPartition extends LimitOffsetPartition
	{
		public SqlServerLimitOffsetPartition(long limit, long offset, List<String> sortColumns, List<String> selectColumns)
		{
			super(limit, offset, sortColumns, selectColumns);
		}

		@Override
		public String getSimpleSelect(String schemaName, String tableName)
		{
			/////////////////////////////////
			// Construct sort by columns
			String sortBy = "";
			if (this.getSortColumns().size() > 0)
			{
				for (int i = 0; i < this.getSortColumns().size(); i++)
				{
					if (i > 0)
						sortBy += ",";
					sortBy += quote(this.getSortColumns().get(i));
				}

				// SELECT * adds ae_part_row_number to every table column, numbering rows from 1 in
				// sort-column order.
				StringBuffer innerQuery = new StringBuffer("SELECT *, ROW_NUMBER() OVER (ORDER BY " + sortBy + ") AS ae_part_row_number FROM ");
				if (!(schemaName == null || schemaName.equals("")))
				{
					innerQuery.append(quote(schemaName));
					innerQuery.append(".");
				}
				innerQuery.append(quote(tableName));

				// The outer column list is read again from the connection on every call instead of
				// coming from getSelectColumns; listing the names explicitly keeps
				// ae_part_row_number out of the result.
				List<String> fieldNames = getColumns(conn, schemaName, tableName);

				StringBuffer outerQuery = new StringBuffer("SELECT ");

				for (int i = 0; i < fieldNames.size(); i++)
				{
					if (i > 0)
						outerQuery.append(",");
					outerQuery.append(quote(fieldNames.get(i)));
				}
				outerQuery.append(" FROM (");
				outerQuery.append(innerQuery);
				outerQuery.append(") T");
				// Numbering starts at 1, hence offset + 1: offset 0 with limit 500 selects rows 1
				// through 500 inclusive.
				outerQuery.append(" WHERE ae_part_row_number BETWEEN " + (this.getOffset() + 1) + " AND " + (this.getOffset() + this.getLimit()));

				return outerQuery.toString();
			}
			else
			{
				if (log.isEnabledFor(Level.DEBUG))
					log.debug("There is no key column to sort data by. This may cause invalid results due ti an unsorted result set");
				return null;
			}
		}

		@Override
		public SqlQuery extendQuery(SqlQuery query)
		{
			return null;
		}
	}

	/**
	 * One native SQL Server partition: the rows for which the partition function, applied to the
	 * partitioning column, returns this partition number.
	 */
	public class SqlServerRangePartition implements Partition
	{
		private String partitionFn;
		private String partitionNumber;
		private String partitionColumn;

		public SqlServerRangePartition(String partitionFn, String partitionNumber, String partitionColumn)
		{
			this.partitionFn = partitionFn;
			this.partitionNumber = partitionNumber;
			this.partitionColumn = partitionColumn;
		}

		@Override
		public String getSimpleSelect(String schemaName, String tableName)
		{
			String fullTableName;
			// Names are wrapped in square brackets, SQL Server's delimited-identifier form, as is
			// the column in the filter below.
			fullTableName = "[" + tableName + "]";
			if (schemaName != null && schemaName.length() > 0)
				fullTableName = "[" + schemaName + "].[" + tableName + "]";
			StringBuffer query = null;
			// All three values must be non-empty; otherwise no query is built and null is
			// returned.
			if (partitionFn != null && partitionFn.length() > 0 && partitionNumber != null && partitionNumber.length() > 0 && partitionColumn != null
					&& partitionColumn.length() > 0)
			{
				// For function pf, column c and number 3 the filter reads $partition.pf([c]) = 3,
				// where $partition evaluates the function for each row's value.
				query = new StringBuffer("SELECT * FROM " + fullTableName + " WHERE $partition." + partitionFn + "([" + partitionColumn + "]) = "
						+ partitionNumber);
			}

			return query == null ? null : query.toString();
		}

		@Override
		public SqlQuery extendQuery(SqlQuery query)
		{
			return null;
		}
	}

	SqlServerPartitionHelper(Connection conn)
	{
		super(conn);
	}

	@Override
	public List<Partition> scanLimitOffsetPartitions(String schemaName, String tableName, long partitionCount)
	{
		List<Partition> partitions = new ArrayList<Partition>();
		List<LimitOffset> offsets = null;

		/////////////////////////////////////////
		// Step 1: scan for number of rows
		// where partitionCount can be found
		/////////////////////////////////////////
		List<String> pkCols = GenericPartitionHelper.getPrimaryKeys(conn, schemaName, tableName);
		// The primary-key columns become the ROW_NUMBER order; without them this split is
		// abandoned with null.
		if (pkCols.size() == 0)
		{
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("No primary keys found.  Exit scanLimitOffsetPartitions.");
			return null;
		}

		List<String> selectColumns = GenericPartitionHelper.getColumns(conn, schemaName, tableName);

		offsets = GenericPartitionHelper.scanLimitOffsets(schemaName, tableName, partitionCount, conn);
		if (offsets == null)
			return null;

		for (LimitOffset o : offsets)
		{
			partitions.add(new SqlServerLimitOffsetPartition(o.getLimit(), o.getOffset(), pkCols, selectColumns));
		}
		return partitions;
	}

	@Override
	protected List<Partition> scanRangePartitions(String schemaName, String tableName)
	{

		try
		{
			Statement stmt = conn.createStatement();
			ResultSet rs1 = null;
			ResultSet rs = null;
			List<Partition> partitions = new ArrayList<Partition>();
			try
			{

				String fullTableName, query;
				// Names go into string literals, so embedded single quotes are doubled
				fullTableName = "'" + tableName.replace("'", "''") + "'";
				if (schemaName != null && schemaName.length() > 0)
					fullTableName = "'" + schemaName.replace("'", "''") + "." + tableName.replace("'", "''") + "'";

				String pPartitionFunctionName, pPartitionNumber, pPartitionColumn;

				/**************************************************************
				 * SELECT t.object_id AS Object_ID, t.name AS TableName,
				 * ic.column_id AS PartitioningColumnID, c.name AS
				 * PartitioningColumnName FROM sys.tables t INNER JOIN
				 * sys.indexes i ON i.object_id = t.object_id INNER JOIN
				 * sys.index_columns ic ON ic.index_id = i.index_id AND
				 * ic.object_id = t.object_id INNER JOIN sys.columns c ON
				 * c.object_id = ic.object_id AND c.column_id = ic.column_id
				 * WHERE t.object_id = object_id('TGRP03') AND
				 * i.is_primary_key=1
				 **************************************************************/
				query = "SELECT t.object_id  Object_ID, t.name  TableName, ic.column_id  PartitioningColumnID, c.name  PartitioningColumnName "
						+ "FROM sys.tables t " + "INNER JOIN sys.indexes i ON i.object_id = t.object_id "
						+ "INNER JOIN sys.index_columns ic ON ic.index_id = i.index_id AND ic.object_id = t.object_id "
						+ "INNER JOIN sys.columns c ON c.object_id = ic.object_id AND c.column_id = ic.column_id " + "WHERE t.object_id  = object_id("
						+ fullTableName + ")" + "AND " + "i.is_primary_key=1 AND " + "ic.partition_ordinal = 1 ";
				// The first query looks for the primary-key index column whose partition_ordinal
				// is 1, that is, the column the index is partitioned on.
				rs1 = stmt.executeQuery(query);
				pPartitionColumn = null;
				if (rs1.next())
				{
					// Only the first row is read; column 4 is PartitioningColumnName.
					pPartitionColumn = rs1.getString(4).trim();
				}

				// A table with no primary key, or a key index that is not partitioned, ends here
				// with null; the finally block still closes the statement.
				if (pPartitionColumn == null || pPartitionColumn.length() < 1)
					return null;

				/**************************************************************
				 * SELECT t.name AS TableName, p.partition_number, f.name FROM
				 * sys.tables AS t JOIN sys.indexes AS i ON t.object_id =
				 * i.object_id JOIN sys.partitions AS p ON i.object_id =
				 * p.object_id AND i.index_id = p.index_id JOIN
				 * sys.partition_schemes AS s ON i.data_space_id =
				 * s.data_space_id JOIN sys.partition_functions AS f ON
				 * s.function_id = f.function_id LEFT JOIN
				 * sys.partition_range_values AS r ON f.function_id =
				 * r.function_id and r.boundary_id = p.partition_number WHERE
				 * t.object_id = object_id('TGRP03') and i.type<=1 ORDER BY p.partition_number;
				 **************************************************************/
				query = "SELECT t.name AS TableName, p.partition_number, f.name " + "FROM sys.tables AS t " + "JOIN sys.indexes AS i ON t.object_id = i.object_id "
						+ "JOIN sys.partitions AS p ON i.object_id = p.object_id AND i.index_id = p.index_id " + "JOIN "
						+ " sys.partition_schemes AS s ON i.data_space_id = s.data_space_id "
						+ "JOIN sys.partition_functions AS f ON s.function_id = f.function_id "
						+ "LEFT JOIN sys.partition_range_values AS r ON f.function_id = r.function_id and r.boundary_id = p.partition_number " + "WHERE t.object_id = object_id("
						+ fullTableName + ")" + " AND i.type <= 1 " + "ORDER BY p.partition_number";
				// Running a new query on stmt closes rs1, per the JDBC rule that re-executing a
				// Statement closes its open ResultSet. The joins through partition schemes and
				// functions keep only partitioned tables. i.type <= 1 limits rows to the heap or
				// clustered index, so each partition number appears once, and ORDER BY keeps the
				// partitions in number order.
				rs = stmt.executeQuery(query);

				while (rs.next())
				{
					pPartitionNumber = rs.getString(2).trim();
					pPartitionFunctionName = rs.getString(3).trim();
					// Every partition shares the single partitioning column found by the first
					// query.
					SqlServerRangePartition partition = new SqlServerRangePartition(pPartitionFunctionName, pPartitionNumber, pPartitionColumn);
					partitions.add(partition);
				}
			}
			finally
			{
				if (rs1 != null)
					rs1.close();
				if (rs != null)
					rs.close();
				stmt.close();
			}
			// An empty list, as for a table with no partition scheme, is reported as null.
			if (partitions.size() > 0)
				return partitions;
			else
				return null;
		}
		catch (SQLException e)
		{
			// A failure in either query is logged at debug level only and treated as having no
			// range partitions.
			if (log.isEnabledFor(Level.DEBUG))
				log.debug("Fail scaning range partitions...", e);
			return null;
		}
	}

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
