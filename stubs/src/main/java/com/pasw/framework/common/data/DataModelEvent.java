// Stand-in for com.pasw.framework.common.data.DataModelEvent (the maker's extension framework: a data model changed).
package com.pasw.framework.common.data;

import java.util.EventObject;

public class DataModelEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public DataModelEvent(Object source) {
        super(source);
    }
}
