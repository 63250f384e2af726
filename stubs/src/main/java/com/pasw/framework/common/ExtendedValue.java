// Stand-in for com.pasw.framework.common.ExtendedValue (the maker's extension framework: key of an extra value kept on a field or data model).
package com.pasw.framework.common;

public interface ExtendedValue {
}
