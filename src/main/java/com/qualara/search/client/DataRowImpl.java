/*
 * Turns a search-result row from the pager schema into a client data row. Both constructors fill
 * the same fields through initShared, but only the top-level one recurses: it wraps each child row
 * against the column row's child column set. Cells are converted in their given order by
 * SearchClient.createDataCell.
 */
package com.qualara.search.client;

import com.qualara.repository.Copyright;
import com.qualara.search.schema.pager.Cell;
import com.qualara.search.schema.pager.ChildRow;
import com.qualara.search.schema.pager.Row;
import com.qualara.search.schema.pager.RowType;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.commons.lang.Validate;

/**
 *
 * Search API
 * <p>
 * DataRowImpl
 *
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
class DataRowImpl extends AbstractDataRow {

	DataRowImpl( final Row row, final ColumnRow columns) {
		initShared( row, columns);

		for ( ChildRow child : row.getChildRow()) {
			// Each child row is paired with columns.getChildColumnRow(). If that is null while the
			// row has children, the child constructor's null check throws
			// IllegalArgumentException.
			addChildDataRow( new DataRowImpl( child, columns.getChildColumnRow()));
		}

	}

	private DataRowImpl( final ChildRow row, final ColumnRow columns) {
		initShared( row, columns);
	}

	private void initShared( final RowType row, final ColumnRow columns) {
		Validate.notNull(row);
        Validate.notNull(columns);

        // The string is stored before parsing so the error message can quote it. A null URI makes
        // the URI constructor throw NullPointerException.
        setUriAsString(row.getUri());
        try {
			setUri(new URI(getUriAsString()));
		}
		catch (URISyntaxException e) {
			throw new RuntimeException( "The URI [" + getUriAsString() + "] is not a valid URI syntax." , e);
		}
        setMimeType(row.getMimetype());
        setRowNumber(row.getRowNumber());
        setColumns(columns);

        for ( Cell cell : row.getCell()) {
        	addDataCell( SearchClient.createDataCell( cell));
        }

	}
}
