/*
 * Mapper for the CME map-reduce step that keeps the job passed at construction. initMapper and
 * processRecords do nothing and getMapperResults returns null, so a run through this mapper
 * produces no mapper output.
 */
package com.qualara.ac.cme.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.IteratorUpdatableResult;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cme.base.MapReduceJob;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.Map;

import org.apache.log4j.Logger;

public class CMEMapper implements Mapper {
	private static final Logger log = Logger.getLogger(CMEMapper.class);

	private VarList varList;
	private MapReduceJob mrJob;
	private String key = "";

	private IteratorUpdatableResult mapResult;

	/**
	 * Package-private, so only classes in this package can create the mapper for a given job.
	 */
	CMEMapper(MapReduceJob job) {
		mrJob = job;
	}

	@Override
	public void initMapper(Parameters parameters, VarList varList,
			DataInput sharedData) {

	}

	@Override
	public Map<String, ACSerializable> getMapperResults() {

		return null;
	}

	@Override
	public void processRecords(RecordIterator recordIterator) {

	}

}
