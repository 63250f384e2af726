// Stand-in for com.pasw.framework.common.data.DataModelProvider (the maker's extension framework: what hands a data model to a feature).
package com.pasw.framework.common.data;

public interface DataModelProvider {

    DataModel getDataModel();
}
