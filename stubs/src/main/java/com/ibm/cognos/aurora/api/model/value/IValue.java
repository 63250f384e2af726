// Stand-in for com.ibm.cognos.aurora.api.model.value.IValue (the maker's smart-metadata engine: a value of a data item).
package com.ibm.cognos.aurora.api.model.value;

public interface IValue {

    Object getValue();
}
