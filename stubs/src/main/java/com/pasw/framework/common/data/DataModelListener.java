// Stand-in for com.pasw.framework.common.data.DataModelListener (the maker's extension framework: told when a data model changes).
package com.pasw.framework.common.data;

public interface DataModelListener {

    void dataModelChanged(DataModelEvent event);
}
