// Stand-in for com.pasw.framework.common.data.format.DateFormatType (the maker's extension framework: order of a date format).
package com.pasw.framework.common.data.format;

public enum DateFormatType {
    D_M_Y
}
