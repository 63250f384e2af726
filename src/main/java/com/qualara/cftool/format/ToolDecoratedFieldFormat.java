/*
 * Exposes a decorated numeric format, with currency id, symbols, decimals, format type and affix
 * strings, all read from the inherited attribute map. Enum and integer attributes are parsed on
 * each call. Missing or bad values print a stack trace and then fall back. The fallback is -1 for
 * the numbers, comma for the decimal symbol and none for grouping. The format type has no default
 * and comes back as null, so callers must check it. The four affix getters hand back the stored
 * text unchanged, null when unset.
 */
package com.qualara.cftool.format;

import com.pasw.framework.common.data.format.DecimalSymbol;
import com.pasw.framework.common.data.format.DecoratedFieldFormat;
import com.pasw.framework.common.data.format.DecoratedFormatType;
import com.pasw.framework.common.data.format.GroupingSymbol;
import com.qualara.cftool.ToolXMLFormatConstants;

public class ToolDecoratedFieldFormat extends ToolFieldFormat implements DecoratedFieldFormat {

    public int getCustomCurrencyId() {
        String currId = getAttribute(ToolXMLFormatConstants.DECORATED_FORMAT_ATT.customCurrType);
        try {
            // Both an absent id (null) and non-numeric text throw NumberFormatException here and
            // lead to -1.
            return Integer.parseInt(currId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public DecimalSymbol getDecimalSymbol() {
        String decimalSymbol = getAttribute(ToolXMLFormatConstants.DECORATED_FORMAT_ATT.decimalSymbol);
        try {
            return DecimalSymbol.valueOf(decimalSymbol);
        } catch (Exception e) {
            e.printStackTrace();
            return DecimalSymbol.comma;
        }

    }

    public int getDecimals() {
        String decimalPlaces = getAttribute(ToolXMLFormatConstants.DECORATED_FORMAT_ATT.decimalPlaces);
        try {
            return Integer.parseInt(decimalPlaces);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public DecoratedFormatType getDecoratedFormatType() {
        String formatType = getAttribute(ToolXMLFormatConstants.DECORATED_FORMAT_ATT.formatType);
        try {
            return DecoratedFormatType.valueOf(formatType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the other enum getters in the format classes, a failed parse here gives null
        // rather than a default constant.
        return null;
    }

    public GroupingSymbol getGroupingSymbol() {
        String groupingSymbol = getAttribute(ToolXMLFormatConstants.DECORATED_FORMAT_ATT.groupingSymbol);
        try {
            return GroupingSymbol.valueOf(groupingSymbol);
        } catch (Exception e) {
            e.printStackTrace();
            return GroupingSymbol.none;
        }
    }

    public String getNegativePrefix() {
        // Returned as stored with no parsing; an empty string and an unset attribute stay
        // distinct, the latter being null.
        return getAttribute(ToolXMLFormatConstants.DECORATED_FORMAT_ATT.negPrefix);
    }

    public String getNegativeSuffix() {
        return getAttribute(ToolXMLFormatConstants.DECORATED_FORMAT_ATT.negSuffix);
    }

    public String getPrefix() {
        return getAttribute(ToolXMLFormatConstants.DECORATED_FORMAT_ATT.prefix);
    }

    public String getSuffix() {
        return getAttribute(ToolXMLFormatConstants.DECORATED_FORMAT_ATT.suffix);
    }
}
