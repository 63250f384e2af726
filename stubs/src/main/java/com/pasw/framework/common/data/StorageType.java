// Stand-in for com.pasw.framework.common.data.StorageType (the maker's extension framework: storage type of a field).
package com.pasw.framework.common.data;

public enum StorageType {
    integer, real, string, date, time, timestamp
}
