/*
 * Builds a cell from a schema cell by converting each of its values, in order, through
 * SearchClient.createDataValue. A cell with no values gives an empty list and a null first value.
 */
package com.qualara.search.client;

import com.qualara.search.schema.pager.Cell;
import com.qualara.search.schema.pager.Value;
import com.qualara.repository.Copyright;

import org.apache.commons.lang.Validate;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
class DataCellImpl extends AbstractDataCell {
    /**
     * Placeholder value whose display text and raw value are both the string Missing....
     */
    private static final DataValue MISSING_VALUE;
    
    static {
        MISSING_VALUE = new DataValue() {
            @Override
            public String getDisplay() {
                return "Missing...";
            }
            
            @Override
            public Object getRawValue() {
                return "Missing...";
            }
        };
    }
    
    DataCellImpl(Cell cell) {
        // A null cell is rejected with IllegalArgumentException before any value is read.
        Validate.notNull(cell);
        
        for(Value val : cell.getValue()) {
            addValue(SearchClient.createDataValue(val));
        }
    }
}
