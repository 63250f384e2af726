/*
 * Builds a data value from a schema Value, keeping its display text and choosing one raw value.
 */
package com.qualara.search.client;

import com.qualara.repository.Copyright;
import com.qualara.search.schema.pager.Value;

import org.apache.commons.lang.Validate;

/**
 *
 * Search API
 * <p>
 * DataValueImpl
 *
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
class DataValueImpl extends AbstractDataValue {

	DataValueImpl( final Value value) {
		Validate.notNull(value);
		setDisplay(value.getDisplay());

		// Raw value precedence is string, then stamp, then number. A choice with no string but a
		// stamp yields the stamp, and if all three are null the raw value stays null. Without a
		// choice, the display text set above becomes the raw value.
		if ( value.getValueChoice() != null ) {
			setRawValue(value.getValueChoice().getRawString());
			if ( getRawValue() == null ) {
				setRawValue(value.getValueChoice().getRawStamp());
			}

			if ( getRawValue() == null ) {
				setRawValue(value.getValueChoice().getRawNumber());
			}
		}
		else {
			setRawValue(getDisplay());
		}

	}

}
