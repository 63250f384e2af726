/*
 * Exposes a time display format parsed from the inherited attributes on each call. Decimals,
 * format type and separator fall back to -1, H_M_S and comma after printing the stack trace. The
 * padding flag is true only for the text "true" in any case. The same class may be attached to a
 * date format through its time setter.
 */
package com.qualara.cftool.format;

import com.pasw.framework.common.data.format.TimeFieldFormat;
import com.pasw.framework.common.data.format.TimeFormatType;
import com.pasw.framework.common.data.format.UnitsSeparator;
import com.qualara.cftool.ToolXMLFormatConstants;

public class ToolTimeFieldFormat extends ToolFieldFormat implements TimeFieldFormat {

    public int getDecimals() {
        String decimalPlaces = getAttribute(ToolXMLFormatConstants.TIME_FORMAT_ATT.decimalPlaces);
        try {
            // Catches any exception, so a null or non-numeric attribute gives -1.
            return Integer.parseInt(decimalPlaces);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public TimeFormatType getTimeFormatType() {
        String formatType = getAttribute(ToolXMLFormatConstants.TIME_FORMAT_ATT.formatType);
        try {
            return TimeFormatType.valueOf(formatType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TimeFormatType.H_M_S;
    }

    public UnitsSeparator getUnitsSeparator() {
        String separator = getAttribute(ToolXMLFormatConstants.TIME_FORMAT_ATT.separator);
        try {
            return UnitsSeparator.valueOf(separator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The time fallback is comma, while the date format falls back to dash for the same
        // separator type.
        return UnitsSeparator.comma;
    }

    public boolean isPaddedHMS() {
        return Boolean.parseBoolean(getAttribute(ToolXMLFormatConstants.TIME_FORMAT_ATT.paddedHMS));
    }

}
