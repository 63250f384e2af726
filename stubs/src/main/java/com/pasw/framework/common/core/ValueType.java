// Stand-in for com.pasw.framework.common.core.ValueType (the maker's extension framework: the type of a property value).
package com.pasw.framework.common.core;

public enum ValueType {
    DATE, TIME, FIELD_NAME, STRUCTURE, EFFECT_STRUCTURE
}
