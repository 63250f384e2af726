// Stand-in for com.pasw.framework.common.data.MissingValueDescriptor (the maker's extension framework: the missing values of a field).
package com.pasw.framework.common.data;

public interface MissingValueDescriptor {
}
