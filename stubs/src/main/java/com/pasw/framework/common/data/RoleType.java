// Stand-in for com.pasw.framework.common.data.RoleType (the maker's extension framework: modelling role of a field).
package com.pasw.framework.common.data;

public enum RoleType {
    none
}
