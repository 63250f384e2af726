// Stand-in for com.pasw.framework.common.data.format.FieldFormats (the maker's extension framework: the default and shared formats of a data model).
package com.pasw.framework.common.data.format;

import java.util.List;

import com.pasw.framework.common.data.StorageType;

public interface FieldFormats {

    FieldFormat getDefaultFieldFormat(StorageType storageType);

    FieldFormat getSharedFieldFormat(String name);

    List<FieldFormat> getSharedFieldFormats();
}
