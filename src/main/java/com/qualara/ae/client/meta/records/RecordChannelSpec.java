package com.qualara.ae.client.meta.records;

import com.qualara.datamodel.DataModel;

/**
 * A named channel of records that follow a data model.
 */
public interface RecordChannelSpec {

	String getName();

	/**
	 * The records this iterator returns follow getDataModel.
	 */
	RecordIteratorSpec getRecordIterator();

	DataModel getDataModel();
}
