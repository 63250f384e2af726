// Stand-in for com.pasw.framework.common.data.format.DecoratedFormatType (the maker's extension framework: kind of a decorated number format).
package com.pasw.framework.common.data.format;

public enum DecoratedFormatType {
}
