/*
 * Builds the task-parallel plan for linear regression best-subset work. The first call to
 * getMapperInstructions, getMapperSharedData or setProperties asks the controller helper for
 * per-mapper instruction byte arrays and caches them as streams. The same call records the mapper
 * count that the helper writes back, and the mapper and reducer hints are derived from that count.
 * setControllerHelper must be called before any of those three methods, because the preparation
 * uses the helper.
 */
package com.qualara.ac.linear.base;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.linear.model.ControllerHelper;
import com.qualara.ac.linear.model.SweepSeqHelper;
import com.qualara.ac.linear.modelselection.bestsubset.BestSubsetState;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Task plan for linear regression.
 */
public class LinearTaskPlan extends LinearPlan implements TaskParallelPlan,
		MapperSharedData {
	private static Logger log = LogManager.getLogger(LinearTaskPlan.class);
	private ACSerializable mapSharedData;
	private ControllerHelper builder;
	private ArrayList<InputStream> instructions;
	/**
	 * One-element array so that prepareBestSubsetJob can write the mapper count back into this
	 * plan; it stays 1 unless the helper changes it.
	 */
	private int[] mappersNumber = { 1 };
	private int TOEC = 100;

	public LinearTaskPlan(Parameters parameters, ACSerializable mapSharedData) {
		super(parameters);
		this.mapSharedData = mapSharedData;
	}
	
	public void setControllerHelper(ControllerHelper builder) {
		this.builder = builder;
	}

	@Override
	public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
		prepareInstructions();
		return new Tuple2<String, Collection<InputStream>>("mapInstructions",
				instructions);
	}

	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// Preparing first makes sure the job preparation, which is given this same state object,
		// has run before the state is serialized.
		prepareInstructions();
		return ACMapReduceUtils
				.generateSharedData("mapSharedDataChannel", mapSharedData);
	}

	@Override
	public ComponentId getMapperTargetComponent() {
		return new ComponentId() {

			@Override
			public String getModuleId() {
				return "linear";
			}

			@Override
			public String getComponentId() {
				return "linear_mapper";
			}

		};
	}

	@Override
	public void setProperties(Properties props) {
		// prepare the instructions once the properties are set
		super.setProperties(props);
		prepareInstructions();
	}

	@Override
	public Integer getNumMappersHint() {
		if (log.isDebugEnabled()) {
			log.debug("Mappers hint: " + mappersNumber[0]);
		}
		return mappersNumber[0];
	}

	@Override
	public Integer getNumReducersHint() {
		// The reducer count is the integer square root of the mapper count, capped by
		// maxReduceCapacity: 10 mappers give 3 reducers.
		int result = (int) Math.sqrt(mappersNumber[0]);
		if(result > this.maxReduceCapacity) {
			result = this.maxReduceCapacity;
		}
		if (log.isDebugEnabled()) {
			log.debug("Reducers hint: " + result);
		}
		return result;
	}

	private void prepareInstructions() {
		// The preparation runs only once, and later calls reuse the cached streams.
		if (instructions == null) {
			instructions = new ArrayList<InputStream>();

			byte[][] bytes = builder.prepareBestSubsetJob(maxMapCapacity,
					(MutableParameters)parameters, mappersNumber, (BestSubsetState) mapSharedData);
			if (bytes != null) {
				for (int i = 0; i < bytes.length; i++) {
					instructions.add(new ByteArrayInputStream(bytes[i]));
					if (log.isDebugEnabled()) {
						log.debug("Instructions " + i + ": "
								+ Arrays.toString(bytes[i]));
					}
				}
			} else {
				// When the helper returns no byte arrays, a single instruction holding the
				// sequence {-1} is sent, so the instruction collection is never empty.
				int[] dummySeq = { -1 };
				instructions.add(new ByteArrayInputStream(SweepSeqHelper
						.convertIntSeqToByteSeq(dummySeq)));
			}
			if (log.isDebugEnabled()) {
				log.debug("Mappers number: " + mappersNumber[0]);
			}
		}
	}
	
	public int getNumberOfTargets() {
		// With TOEC at 100 the integer factor 100 / TOEC is 1, so the result equals the number of
		// fixed parameters; any TOEC above 100 would make it 0.
		return builder.getBuilder().getNFixedParameters() * ( 100 / TOEC);
	}
}
