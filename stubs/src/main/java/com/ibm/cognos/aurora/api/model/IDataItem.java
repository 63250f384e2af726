// Stand-in for com.ibm.cognos.aurora.api.model.IDataItem (the maker's smart-metadata engine: a data item (a column of values)).
package com.ibm.cognos.aurora.api.model;

public interface IDataItem {
}
