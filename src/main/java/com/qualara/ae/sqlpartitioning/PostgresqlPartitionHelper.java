/*
 * Splits a PostgreSQL table into row-number ranges. The primary-key columns fix a row order, and
 * each limit/offset pair from the shared scan becomes one PostgresqlLimitOffsetPartition. That
 * partition renders a SELECT that keeps only the rows whose ROW_NUMBER falls in its range. The
 * range, storage and hash scans here all return null, so only the limit/offset path yields
 * partitions for this database.
 */
package com.qualara.ae.sqlpartitioning;

import com.qualara.ae.sql.api.SqlQuery;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class PostgresqlPartitionHelper extends GenericPartitionHelper {

	private static final Logger log = Logger.getLogger(PostgresqlPartitionHelper.class);

	PostgresqlPartitionHelper(Connection conn) {
		super(conn);
	}

	public class PostgresqlLimitOffsetPartition extends LimitOffsetPartition {
		PostgresqlLimitOffsetPartition(long limit, long offset, List<String> sortColumns, List<String> selectColumns) {
			super(limit, offset, sortColumns, selectColumns);
		}

		@Override
		public String getSimpleSelect(String schemaName, String tableName) {
			// Sort columns are the primary-key columns and select columns the table's column list,
			// both supplied by scanLimitOffsetPartitions.
			List<String> sortCols = this.getSortColumns();
			List<String> selectCols = this.getSelectColumns();

			/////////////////////////////////
			// Construct select columns
			StringBuffer selectColumns = new StringBuffer("");

			for (int i = 0; i < selectCols.size(); i++) {
				if (i > 0) {
					selectColumns.append(",");
				}
				selectColumns.append(GenericPartitionHelper.quote(selectCols.get(i)));
			}
			/////////////////////////////////
			// Construct sort by columns
			StringBuffer sortBy = new StringBuffer("");
			if (sortCols.size() > 0) {

				for (int i = 0; i < sortCols.size(); i++) {
					if (i > 0) {
						sortBy.append(",");
					}
					sortBy.append(GenericPartitionHelper.quote(sortCols.get(i)));
				}
				// Number the rows in key order so that a range of row numbers forms one partition
				StringBuffer innerQuery = new StringBuffer("SELECT " + selectColumns.toString() + " , "
						+ "ROW_NUMBER() OVER (ORDER BY " + sortBy.toString() + ") AS ae_part_row_number FROM ");
				// A null or empty schema leaves the table name unqualified.
				if (!(schemaName == null || schemaName.equals(""))) {
					innerQuery.append(GenericPartitionHelper.quote(schemaName));
					innerQuery.append(".");
				}
				innerQuery.append(GenericPartitionHelper.quote(tableName));

				// The outer query names only the selected columns, so ae_part_row_number is not
				// returned; PostgreSQL requires an alias such as T on a subquery in FROM.
				StringBuffer outerQuery = new StringBuffer("SELECT ");
				outerQuery.append(selectColumns.toString());
				outerQuery.append(" FROM (");
				outerQuery.append(innerQuery);
				outerQuery.append(") T");
				// ROW_NUMBER starts at 1, hence offset + 1; with offset 200 and limit 100 the
				// partition covers rows 201 through 300, both ends included by BETWEEN.
				outerQuery.append(" WHERE ae_part_row_number BETWEEN " + (this.getOffset() + 1) + " AND "
						+ (this.getOffset() + this.getLimit()));
				return outerQuery.toString();
			} else {
				if (PostgresqlPartitionHelper.log.isEnabledFor(Level.DEBUG)) {
					PostgresqlPartitionHelper.log.debug("There is no key column to sort data by. This may cause invalid results due ti an unsorted result set");
				}
			}
			// Without sort columns no query is built and the caller receives null.
			return null;
		}

		@Override
		public SqlQuery extendQuery(SqlQuery query) {
			return null;
		}
	}

	@Override
	protected List<Partition> scanRangePartitions(String schemaName, String tableName) {
		return null;
	}

	@Override
	protected List<Partition> scanStoragePartitions(String schemaName, String tableName, int numPartitions) {
		// No storage partitions for Postgresql
		return null;
	}

	@Override
	protected List<Partition> scanHashPartitions(String schemaName, String tableName, int numPartitions,
			boolean usePrimaryKey) {
		return null;
	}

	@Override
	protected List<Partition> scanLimitOffsetPartitions(String schemaName, String tableName, long partitionCount) {
		List<Partition> partitions = new ArrayList<Partition>();
		/////////////////////////////////////////
		// Step 1: scan for number of rows
		// where partitionCount can be found
		/////////////////////////////////////////
		List<String> pkCols = GenericPartitionHelper.getPrimaryKeys(conn, schemaName, tableName);
		// The key columns become the ORDER BY of the row numbering, so a table without a primary
		// key yields null rather than partitions.
		if (pkCols.size() == 0) {
			if (PostgresqlPartitionHelper.log.isEnabledFor(Level.DEBUG)) {
				PostgresqlPartitionHelper.log.debug("No primary keys found.  Exit scanLimitOffsetPartitions.");
			}
			return null;
		}

		List<String> columns = GenericPartitionHelper.getColumns(conn, schemaName, tableName);

		// scanLimitOffsets decides the ranges from partitionCount; a null from it is passed on as
		// null.
		List<LimitOffset> offsets = GenericPartitionHelper.scanLimitOffsets(schemaName, tableName, partitionCount, conn);

		if (offsets == null) {
			return null;
		}

		for (LimitOffset o : offsets) {
			// Every partition shares the same two column lists, and the partitions follow the
			// order of offsets.
			partitions.add(new PostgresqlLimitOffsetPartition(o.getLimit(), o.getOffset(), pkCols, columns));
		}

		return partitions;
	}
}
