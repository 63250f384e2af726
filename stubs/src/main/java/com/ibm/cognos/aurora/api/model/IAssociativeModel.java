// Stand-in for com.ibm.cognos.aurora.api.model.IAssociativeModel (the maker's smart-metadata engine: a model of data items).
package com.ibm.cognos.aurora.api.model;

public interface IAssociativeModel {

    IDataContainer getRootContainer();
}
