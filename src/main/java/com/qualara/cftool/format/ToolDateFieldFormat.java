/*
 * Reads a date display format from the string attributes kept by ToolFieldFormat and turns each
 * one into a typed value. An unset or unparsable attribute does not throw: the stack trace is
 * printed and a fixed fallback is returned instead. The time part is held as a separate object set
 * through its own setter, not as an attribute.
 */
package com.qualara.cftool.format;

import com.pasw.framework.common.data.format.DateFieldFormat;
import com.pasw.framework.common.data.format.DateFormatType;
import com.pasw.framework.common.data.format.TimeFieldFormat;
import com.pasw.framework.common.data.format.UnitsSeparator;
import com.qualara.cftool.ToolXMLFormatConstants;

public class ToolDateFieldFormat extends ToolFieldFormat implements DateFieldFormat {
    private TimeFieldFormat timeFieldFormat;

    public void setTimeFieldFormat(TimeFieldFormat timeFieldFormat) {
        this.timeFieldFormat = timeFieldFormat;
    }

    public TimeFieldFormat getTimeFieldFormat() {
        return timeFieldFormat;
    }

    public DateFormatType getDateFormatType() {
        String formatType = getAttribute(ToolXMLFormatConstants.DATE_FORMAT_ATT.formatType);
        try {
            // A null attribute makes valueOf throw, and the broad catch turns that into the D_M_Y
            // fallback, as it does for an unknown name.
            return DateFormatType.valueOf(formatType);
        } catch (Exception e) {
            e.printStackTrace();
            return DateFormatType.D_M_Y;
        }
    }

    public int getDecimals() {
        String decimalPlaces = getAttribute(ToolXMLFormatConstants.DATE_FORMAT_ATT.decimalPlaces);
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for text like
            // "two", so both end in -1.
            return Integer.parseInt(decimalPlaces);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public UnitsSeparator getUnitsSeparator() {
        String unitsSeparator = getAttribute(ToolXMLFormatConstants.DATE_FORMAT_ATT.separator);
        try {
            return UnitsSeparator.valueOf(unitsSeparator);
        } catch (Exception e) {
            e.printStackTrace();
            return UnitsSeparator.dash;
        }
    }

    public boolean isNamesLocal() {
        // Boolean.parseBoolean gives true only for "true" in any case; null or other text reads as
        // false. The same holds for the two-digit year flag.
        return Boolean.parseBoolean(getAttribute(ToolXMLFormatConstants.DATE_FORMAT_ATT.namesLocal));
    }

    public boolean isTwoDigitYear() {
        return Boolean.parseBoolean(getAttribute(ToolXMLFormatConstants.DATE_FORMAT_ATT.twoDigitYear));
    }
}
