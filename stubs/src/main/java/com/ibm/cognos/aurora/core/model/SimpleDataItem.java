// Stand-in for com.ibm.cognos.aurora.core.model.SimpleDataItem (the maker's smart-metadata engine: a data item that holds its values).
package com.ibm.cognos.aurora.core.model;

import java.util.ArrayList;
import java.util.List;

import com.ibm.cognos.aurora.api.model.IDataContainer;
import com.ibm.cognos.aurora.api.model.IDataItem;
import com.ibm.cognos.aurora.api.model.datatype.IDataType;
import com.ibm.cognos.aurora.api.model.value.IValue;

/**
 * A named, typed data item of a container, with its values in order.
 */
public class SimpleDataItem implements IDataItem {

    private final IDataContainer container;
    private final String name;
    private final IDataType type;
    private final List<IValue> values = new ArrayList<IValue>();

    public SimpleDataItem(IDataContainer container, String name, IDataType type) {
        this.container = container;
        this.name = name;
        this.type = type;
    }

    public void addValue(IValue value) {
        values.add(value);
    }

    public String getName() {
        return name;
    }
}
