/*
 * Assembles a data page from one page result: the column header first, then one data row for each
 * result row in order, then the page number.
 */
package com.qualara.search.client.jaxws;

import com.qualara.pager.schema.jaxb.PageResult;
import com.qualara.pager.schema.jaxb.Row;
import com.qualara.repository.Copyright;

import org.apache.commons.lang.Validate;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
class DataPageImpl extends AbstractDataPage {
    DataPageImpl(PageResult result) {
        Validate.notNull(result);
        
        // The header must exist before the loop, because every data row receives this same column
        // row through getColumns().
        setColumns(SearchClient.createColumnRow(result));
        
        for(Row row : result.getRow()) {
            addDataRow(SearchClient.createDataRow(row, getColumns()));
        }
        
        setPageNumber(result.getPageNumber());
    }
}
