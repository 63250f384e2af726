package com.qualara.output.format.nativeImpl;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import com.qualara.output.format.FormatConstants;
import com.qualara.output.spec.generated.NumberFormat;

/**
 * Formats numbers by a number format of the output specification: standard (fixed decimals, grouped) or scientific
 * (a mantissa of that many decimals and a power of ten after E). The decimal and grouping symbols are the locale's
 * ("local"), named ("period", "comma", "space", "none" for no grouping) or given as the symbol itself; without decimal
 * places the value keeps the decimals it has.
 */
public class NumberValueFormat {

    private final NumberFormat format;

    public NumberValueFormat(NumberFormat format) {
        this.format = format;
    }

    /** The value (a number's text) formatted in the locale named; a value that is no number is returned as it is. */
    public String formatValue(String value, String locale) {
        double number;
        try {
            // Accepts forms such as 1e3 and NaN. A null value fails inside the try and comes back
            // as null.
            number = Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return value;
        }
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(FormatLocaleHelper.getLocaleInstance(locale));
        // A null result (local) or an empty one (none) keeps the locale's decimal separator.
        String decimal = symbolOf(format.decimalSymbol);
        if (decimal != null && decimal.length() > 0) {
            // Only the first character of a longer symbol is used.
            symbols.setDecimalSeparator(decimal.charAt(0));
        }
        String grouping = symbolOf(format.groupingSymbol);
        // Grouping is off for none in any letter case and for an empty setting. local keeps the
        // locale's separator.
        boolean grouped = !"none".equalsIgnoreCase(format.groupingSymbol) && !"".equals(grouping);
        if (grouped && grouping != null) {
            symbols.setGroupingSeparator(grouping.charAt(0));
        }

        Integer decimals = format.decimalPlaces == null ? null : Integer.valueOf(format.decimalPlaces.intValue());
        DecimalFormat decimalFormat;
        if (FormatConstants.NumberFormatType.scientific.name().equals(format.formatType)) {
            // Example: 12345 with 2 decimal places gives 1.23E4.
            decimalFormat = new DecimalFormat("0.0E0", symbols);
            decimalFormat.setMinimumFractionDigits(decimals == null ? 0 : decimals.intValue());
            // Without decimal places, up to 15 mantissa digits are shown after the point.
            decimalFormat.setMaximumFractionDigits(decimals == null ? 15 : decimals.intValue());
        } else {
            // Example: 1234.5 with 2 decimal places and English symbols gives 1,234.50.
            decimalFormat = new DecimalFormat("#,##0", symbols);
            decimalFormat.setGroupingUsed(grouped);
            decimalFormat.setMinimumFractionDigits(decimals == null ? 0 : decimals.intValue());
            // Without decimal places, 340 digits keep every decimal a double has. So 2.5 stays 2.5
            // and 3 gives 3.
            decimalFormat.setMaximumFractionDigits(decimals == null ? 340 : decimals.intValue());
        }
        // Rounds half to even, so 0.125 with 2 decimal places gives 0.12.
        return decimalFormat.format(number);
    }

    /** The symbol a setting gives: null for the locale's, else the named or given symbol. */
    private static String symbolOf(String setting) {
        // The decimal and grouping settings share the name local, so one check serves both.
        if (setting == null || FormatConstants.DecimalSymbol.local.name().equals(setting)) {
            return null;
        } else if ("period".equals(setting)) {
            return ".";
        } else if ("comma".equals(setting)) {
            return ",";
        } else if ("space".equals(setting)) {
            return " ";
        } else if ("none".equals(setting)) {
            return "";
        }
        return setting;
    }
}
