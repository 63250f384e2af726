/*
 * Exposes a number display format by parsing the inherited string attributes on each call. Each
 * getter reads one attribute. An unset or unknown value prints its stack trace and gives a fixed
 * fallback: local decimal symbol, -1 decimals, no grouping and the standard format type. Callers
 * therefore always get a usable enum value, but cannot tell a stored value from a fallback.
 */
package com.qualara.cftool.format;

import com.pasw.framework.common.data.format.DecimalSymbol;
import com.pasw.framework.common.data.format.GroupingSymbol;
import com.pasw.framework.common.data.format.NumberFieldFormat;
import com.pasw.framework.common.data.format.NumberFormatType;
import com.qualara.cftool.ToolXMLFormatConstants;

public class ToolNumberFieldFormat extends ToolFieldFormat implements NumberFieldFormat {
    public DecimalSymbol getDecimalSymbol() {
        String decimalSymbol = getAttribute(ToolXMLFormatConstants.NUMBER_FORMAT_ATT.decimalSymbol);
        try {
            return DecimalSymbol.valueOf(decimalSymbol);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback here is local, whereas the decorated format falls back to comma for the
            // same getter.
            return DecimalSymbol.local;
        }

    }

    public int getDecimals() {
        String decimalPlaces = getAttribute(ToolXMLFormatConstants.NUMBER_FORMAT_ATT.decimalPlaces);
        try {
            // Non-numeric or missing text gives -1, which callers must treat as "not set" and not
            // as a count.
            return Integer.parseInt(decimalPlaces);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public GroupingSymbol getGroupingSymbol() {
        String groupingSymbol = getAttribute(ToolXMLFormatConstants.NUMBER_FORMAT_ATT.groupingSymbol);
        try {
            return GroupingSymbol.valueOf(groupingSymbol);
        } catch (Exception e) {
            e.printStackTrace();
            return GroupingSymbol.none;
        }
    }

    public NumberFormatType getNumberFormatType() {
        String formatType = getAttribute(ToolXMLFormatConstants.NUMBER_FORMAT_ATT.formatType);
        try {
            return NumberFormatType.valueOf(formatType);
        } catch (Exception e) {
            e.printStackTrace();
            // A null attribute also reaches this branch, since valueOf throws on a null name.
            return NumberFormatType.standard;
        }
    }
}
