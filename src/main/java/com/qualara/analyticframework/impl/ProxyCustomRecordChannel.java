/*
 * A CustomRecordChannel proxy that sends iteration, progress and data model calls through the
 * ProxyBuilder helpers, so their failures surface as AFException. The name is forwarded without
 * conversion.
 */
package com.qualara.analyticframework.impl;

import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

public class ProxyCustomRecordChannel implements CustomRecordChannel {

    private CustomRecordChannel ch;

    public ProxyCustomRecordChannel(CustomRecordChannel ch) {
        this.ch = ch;
    }

    public RecordIterator getRecordIterator() {

        return new RecordIterator() {

            // The wrapped iterator is obtained once per getRecordIterator call, when the proxy
            // iterator is built.
            RecordIterator rit = ch.getRecordIterator();

            public boolean hasNext() {
                return ProxyBuilder.hasNext(rit);
            }

            public Record next() {
                return ProxyBuilder.next(rit);
            }

            public float getProgress() {
                return ProxyBuilder.makeProgress(rit);
            }

        };

    }

    public DataModel getDataModel() {
        return ProxyBuilder.getDataModel(ch);
    }

    public String getName() {
        return ch.getName();
    }

}
