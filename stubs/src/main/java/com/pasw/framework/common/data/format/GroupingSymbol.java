// Stand-in for com.pasw.framework.common.data.format.GroupingSymbol (the maker's extension framework: grouping symbol of a number format).
package com.pasw.framework.common.data.format;

public enum GroupingSymbol {
    none
}
