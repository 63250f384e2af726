// Stand-in for com.pasw.framework.common.data.format.NumberFormatType (the maker's extension framework: kind of a number format).
package com.pasw.framework.common.data.format;

public enum NumberFormatType {
    standard
}
