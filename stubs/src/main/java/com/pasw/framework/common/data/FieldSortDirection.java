// Stand-in for com.pasw.framework.common.data.FieldSortDirection (the maker's extension framework: direction of a field list sort).
package com.pasw.framework.common.data;

public enum FieldSortDirection {
}
