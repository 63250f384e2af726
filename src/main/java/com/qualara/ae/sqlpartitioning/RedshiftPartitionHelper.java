/*
 * Splits an Amazon Redshift table into contiguous slices of rows. The primary-key columns set the
 * row order. scanLimitOffsetPartitions wraps each limit/offset pair from
 * GenericPartitionHelper.scanLimitOffsets in a RedshiftLimitOffsetPartition. Each partition
 * renders a nested SELECT that numbers rows with ROW_NUMBER and keeps one range of those numbers.
 * Range, storage and hash scans all return null, so only limit/offset splitting produces
 * partitions here.
 */
package com.qualara.ae.sqlpartitioning;

import com.qualara.ae.sql.api.SqlQuery;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class RedshiftPartitionHelper extends GenericPartitionHelper {

	private static final Logger log = Logger.getLogger(RedshiftPartitionHelper.class);

	RedshiftPartitionHelper(Connection conn) {
		super(conn);
	}

	public class RedshiftLimitOffsetPartition extends LimitOffsetPartition {
		RedshiftLimitOffsetPartition(long limit, long offset, List<String> sortColumns, List<String> selectColumns) {
			super(limit, offset, sortColumns, selectColumns);
		}

		@Override
		public String getSimpleSelect(String schemaName, String tableName) {
			List<String> sortCols = this.getSortColumns();
			List<String> selectCols = this.getSelectColumns();

			/////////////////////////////////
			// Construct select columns
			StringBuffer selectColumns = new StringBuffer("");

			// Names are joined with commas and no trailing separator; the inner and the outer
			// query both reuse this list.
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
				// The table is qualified with the schema only when one is given.
				if (!(schemaName == null || schemaName.equals(""))) {
					innerQuery.append(GenericPartitionHelper.quote(schemaName));
					innerQuery.append(".");
				}
				innerQuery.append(GenericPartitionHelper.quote(tableName));

				// Naming the columns again in the outer query keeps ae_part_row_number out of the
				// result, and the derived table carries the alias T.
				StringBuffer outerQuery = new StringBuffer("SELECT ");
				outerQuery.append(selectColumns.toString());
				outerQuery.append(" FROM (");
				outerQuery.append(innerQuery);
				outerQuery.append(") T");
				// Row numbers begin at 1, so a partition with offset 1000 and limit 250 keeps rows
				// 1001 to 1250, inclusive at both ends.
				outerQuery.append(" WHERE ae_part_row_number BETWEEN " + (this.getOffset() + 1) + " AND "
						+ (this.getOffset() + this.getLimit()));
				return outerQuery.toString();
			} else {
				if (RedshiftPartitionHelper.log.isEnabledFor(Level.DEBUG)) {
					RedshiftPartitionHelper.log.debug("There is no key column to sort data by. This may cause invalid results due ti an unsorted result set");
				}
			}
			// Reached only when there are no sort columns; the caller then gets null instead of a
			// query.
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
		// The primary-key columns are the ORDER BY of each partition's ROW_NUMBER, so a table with
		// none gets null.
		if (pkCols.size() == 0) {
			if (RedshiftPartitionHelper.log.isEnabledFor(Level.DEBUG)) {
				RedshiftPartitionHelper.log.debug("No primary keys found.  Exit scanLimitOffsetPartitions.");
			}
			return null;
		}

		List<String> columns = GenericPartitionHelper.getColumns(conn, schemaName, tableName);

		// A null from the offset scan is passed through as null.
		List<LimitOffset> offsets = GenericPartitionHelper.scanLimitOffsets(schemaName, tableName, partitionCount, conn);

		if (offsets == null) {
			return null;
		}

		for (LimitOffset o : offsets) {
			// One partition per offset pair, in scan order, all sharing pkCols as sort columns and
			// columns as select columns.
			partitions.add(new RedshiftLimitOffsetPartition(o.getLimit(), o.getOffset(), pkCols, columns));
		}

		return partitions;
	}
}
