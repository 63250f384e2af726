/*
 * Adapts a JAXB column description into a column, passing its display text and field name through
 * and resolving its column type from the type's string form.
 */
package com.qualara.search.client.jaxws;

import com.qualara.pager.schema.jaxb.ColumnType;
import com.qualara.repository.Copyright;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
class ColumnImpl extends AbstractColumn {
    ColumnImpl(ColumnType columnType) {
        // The super constructor rejects an empty display or field name and a null resolved type
        // with IllegalArgumentException.
        super(columnType.getDisplay(), columnType.getFieldName(), SearchFieldType.getSearchFieldType(columnType.getColType().toString()));
    }
}
