/*
 * Implements the framework's Mapper contract for one map-reduce job kind, which is fixed when the
 * mapper is built. The job value is stored by the constructor. The three interface methods are the
 * setup, record-processing and result hooks that the framework calls on a mapper.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CMEMapper implements Mapper{

	private static final Logger log = LogManager.getLogger(CMEMapper.class);
	
	private VarList varList;
	private MapReduceJob mrJob;
	
	private String key = "";
	
	private IteratorUpdatableResult mapResult;

	
	/**
	 * Package-private, so only classes in this package can create a mapper; the job kind passed
	 * here stays fixed for the mapper's lifetime.
	 */
	CMEMapper(MapReduceJob mrJob ){
		this.mrJob = mrJob;
	}
	
	@Override
	public void initMapper(Parameters parameters, final VarList varList, DataInput sharedData) {

	}

	@Override
	public void processRecords(RecordIterator recordIterator) {

	}

	@Override
	public Map<String, ACSerializable> getMapperResults() {
		return null;
	}

}
