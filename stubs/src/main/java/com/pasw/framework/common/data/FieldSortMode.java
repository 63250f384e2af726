// Stand-in for com.pasw.framework.common.data.FieldSortMode (the maker's extension framework: how a field list is sorted).
package com.pasw.framework.common.data;

public enum FieldSortMode {
}
