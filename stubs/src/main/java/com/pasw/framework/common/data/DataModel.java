// Stand-in for com.pasw.framework.common.data.DataModel (the maker's extension framework: the fields of a data set).
package com.pasw.framework.common.data;

public interface DataModel {

    boolean containsField(String fieldName);
}
