/*
 * Converts a JAXB value into a data value, keeping its display text and choosing a single raw
 * value from the raw fields.
 */
package com.qualara.search.client.jaxws;

import com.qualara.pager.schema.jaxb.Value;
import com.qualara.repository.Copyright;

import org.apache.commons.lang.Validate;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
class DataValueImpl extends AbstractDataValue {
    DataValueImpl(Value value) {
        Validate.notNull(value);
        
        setDisplay(value.getDisplay());
        
        if(value.getRawString() != null || value.getRawStamp() != null || value.getRawNumber() != null) {
            // The first non-null of raw string, raw stamp and raw number is used; for example, a
            // value with only a stamp and a number yields the stamp.
            setRawValue(value.getRawString());
            
            if(getRawValue() == null) {
                setRawValue(value.getRawStamp());
            }
            
            if(getRawValue() == null) {
                setRawValue(value.getRawNumber());
            }
        } else {
            // With no raw string, stamp or number, the display text stands in as the raw value, so getRawValue
            // returns a String here.
            setRawValue(getDisplay());
        }
    }
}
