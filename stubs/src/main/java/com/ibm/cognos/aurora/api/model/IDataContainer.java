// Stand-in for com.ibm.cognos.aurora.api.model.IDataContainer (the maker's smart-metadata engine: a container of data items).
package com.ibm.cognos.aurora.api.model;

public interface IDataContainer {

    IDataContainer createChild(String name, String kind);

    void addDataItem(IDataItem item);
}
