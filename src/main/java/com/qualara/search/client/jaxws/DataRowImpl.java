/*
 * Builds a data row from a JAXB row, setting its URI, MIME type, row number, columns and cells.
 * Each of the row's child rows becomes a child data row described by the parent header's child
 * column row. Child rows are built through the private constructor, which never looks for further
 * children, so nesting goes one level deep.
 */
package com.qualara.search.client.jaxws;

import com.qualara.pager.schema.jaxb.Cell;
import com.qualara.pager.schema.jaxb.Row;
import com.qualara.pager.schema.jaxb.RowType;
import com.qualara.repository.Copyright;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.commons.lang.Validate;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
class DataRowImpl extends AbstractDataRow {
    DataRowImpl(Row row, ColumnRow columns) {
        super();
        
        initShared(row, columns);
        
        for(RowType child : row.getChildRow()) {
            // If the header has no child column row, the child constructor receives null and
            // initShared rejects it with IllegalArgumentException.
            addChildDataRow(new DataRowImpl(child, columns.getChildColumnRow()));
        }
    }
    
    private DataRowImpl(RowType row, ColumnRow columns) {
        super();
        
        initShared(row, columns);
    }
    
    private void initShared(RowType row, ColumnRow columns) {
        Validate.notNull(row);
        Validate.notNull(columns);
        
        this.setUriAsString(row.getUri());
        
        try {
            // The string form is stored first so the error message can quote it; a malformed URI
            // aborts building the row with an unchecked exception.
            this.setUri(new URI(getUriAsString()));
        } catch(URISyntaxException uriSyntaxException) {
            throw new RuntimeException(new StringBuilder("The URI [").append(getUriAsString()).append("] is not a valid URI syntax.").toString(), uriSyntaxException);
        }
        
        this.setMimeType(row.getMimetype());
        this.setRowNumber(row.getRowNumber());
        this.setColumns(columns);
        
        for(Cell cell : row.getCell()) {
            this.addDataCell(SearchClient.createDataCell(cell));
        }
    }
}
