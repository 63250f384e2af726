/*
 * Builds the two-tier column structure of a page result. The public constructor reads the
 * top-level columns, then builds a second instance from the same page result that reads the child
 * column list instead. That instance is marked as a child, so nesting stops at two tiers.
 */
package com.qualara.search.client;

import com.qualara.search.schema.pager.ColumnType;
import com.qualara.search.schema.pager.PageResult;
import com.qualara.repository.Copyright;

import org.apache.commons.lang.Validate;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
class ColumnRowImpl extends AbstractColumnRow implements ColumnRow {
    public ColumnRowImpl(PageResult pageResults) {
        this(pageResults, false);
    }
    
    private ColumnRowImpl(PageResult pageResults, boolean child) {
        super();
        Validate.notNull(pageResults);
        
        init(pageResults, child);
    }
    
    private void init(PageResult pageResults, boolean child) {
        setChild(child);
        
        if(!child) {
            for(ColumnType col : pageResults.getColumn()) {
                addColumn(SearchClient.createColumn(col));
            }
            
            // A child row is always attached, even when the page has no child columns.
            // getChildColumnRow is therefore non-null here, though its size() may be zero.
            ColumnRowImpl childRow = new ColumnRowImpl(pageResults, true);
            addChildRow(childRow);
        } else {
            for(ColumnType col : pageResults.getChildColumn()) {
                addColumn(SearchClient.createColumn(col));
            }
        }
    }
}
