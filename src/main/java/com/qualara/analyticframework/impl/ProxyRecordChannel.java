/*
 * A RecordChannel proxy that wraps each record iterator in a ProxyRecordIterator and fetches the
 * data model through ProxyBuilder, so their failures surface as AFException.
 */
package com.qualara.analyticframework.impl;

import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;

public class ProxyRecordChannel implements RecordChannel {

    private RecordChannel ch;

    public ProxyRecordChannel(RecordChannel ch) {
        this.ch = ch;
    }

    /**
     * Every call wraps a fresh iterator from the underlying channel.
     */
    public RecordIterator getRecordIterator() {
        return new ProxyRecordIterator(ch.getRecordIterator());
    }

    public DataModel getDataModel() {
        return ProxyBuilder.getDataModel(ch);
    }

    public String getName() {
        return ch.getName();
    }

}
