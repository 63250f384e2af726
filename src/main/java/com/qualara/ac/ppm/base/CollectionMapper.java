package com.qualara.ac.ppm.base;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.List;

/**
 * This interface defines standard collection mapper interface used for
 * computing tasks.
 **/

public interface CollectionMapper {
	/**
	 * This method initializes the mapper with given parameters.
	 * 
	 * @param args
	 * @param vars
	 * @param xCollect
	 */
	public void initMapper(Parameters args, VarList vars, DataInput xCollect);

	/**
	 * This method processes a set of records.
	 * 
	 * @param recordIt
	 */
	public void processRecords(RecordIterator recordIt);

	/**
	 * This method returns the results generated from the mapper.
	 * 
	 * @return a list of {@link MultiSortRecord} generated from the mapper.
	 */
	public List<MultiSortRecord> getMapperResults();
}
