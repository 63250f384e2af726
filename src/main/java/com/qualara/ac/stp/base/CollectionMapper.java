/*
 * Declares the contract a mapper must meet: initMapper takes parameters, a VarList and shared
 * DataInput, processRecords consumes a record iterator, and getMapperResults returns
 * MultiSortRecord results.
 */
package com.qualara.ac.stp.base;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.List;

public interface CollectionMapper {
	void initMapper(Parameters parameters, VarList iMetaData,
						   DataInput sharedData);

	void processRecords(RecordIterator ri);

	List<MultiSortRecord> getMapperResults();
}
