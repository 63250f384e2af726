// Stand-in for com.ibm.cognos.aurora.api.model.datatype.IDataType (the maker's smart-metadata engine: the type of a data item).
package com.ibm.cognos.aurora.api.model.datatype;

public interface IDataType {

    String getName();
}
