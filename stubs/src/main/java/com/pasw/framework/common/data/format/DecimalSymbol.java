// Stand-in for com.pasw.framework.common.data.format.DecimalSymbol (the maker's extension framework: decimal symbol of a number format).
package com.pasw.framework.common.data.format;

public enum DecimalSymbol {
    local, comma
}
