// Stand-in for com.pasw.framework.common.data.format.UnitsSeparator (the maker's extension framework: separator between date or time units).
package com.pasw.framework.common.data.format;

public enum UnitsSeparator {
    dash, comma
}
