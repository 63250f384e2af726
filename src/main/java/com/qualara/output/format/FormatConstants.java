package com.qualara.output.format;

/**
 * Names of the number format settings of the output specification (the values of a NumberFormat's formatType,
 * decimalSymbol and groupingSymbol).
 */
public class FormatConstants {

    private FormatConstants() {
    }

    /** The kind of a number format: fixed decimals, or a mantissa with a power of ten (E). */
    public enum NumberFormatType {
        /**
         * Compared by name() with the formatType text, so renaming a constant changes which
         * formats match.
         */
        standard, scientific
    }

    /** The decimal symbol: the locale's, else the symbol itself is given. */
    public enum DecimalSymbol {
        /**
         * Only local is a constant; any other value is a symbol name or the symbol itself.
         */
        local
    }

    /** The grouping (thousands) symbol: the locale's, else the symbol itself is given. */
    public enum NumberGroupingSymbol {
        local
    }
}
