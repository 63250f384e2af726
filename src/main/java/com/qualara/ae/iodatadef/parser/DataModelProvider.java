package com.qualara.ae.iodatadef.parser;

import com.qualara.datamodel.DataModel;

/**
 * A parser that knows the data model of what it reads.
 */
public interface DataModelProvider {

    /**
     * DataReadComponent calls this after init() and iterator(), before any record is read.
     */
    DataModel getDataModel();
}
