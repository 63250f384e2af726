// Stand-in for com.pasw.framework.common.data.format.TimeFormatType (the maker's extension framework: parts of a time format).
package com.pasw.framework.common.data.format;

public enum TimeFormatType {
    H_M_S
}
