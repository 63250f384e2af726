// Stand-in for com.pasw.framework.common.core.ValueDescriptor (the maker's extension framework: describes the values a property takes).
package com.pasw.framework.common.core;

public interface ValueDescriptor {

    ValueType getValueType();

    boolean isCollection();
}
