/*
 * Runs the reduce step of predictor importance as a framework component. setInputData decodes
 * serialized mapper results from incoming records, hands them to a PIReducer and keeps its result.
 * getRecordChannels then exposes that result as one custom record channel. Because init only
 * records the start time and release only logs timing, getRecordChannels must be called after
 * setInputData, or the channel wraps null.
 */
package com.qualara.ac.pi;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.pi.base.PIConstants;
import com.qualara.ac.pi.facets.PIReducer;
import com.qualara.ac.pi.serialize.PIMapResult;
import com.qualara.ac.pi.settings.PISupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PIReduceComponent implements AnalyticComponent, RecordProducer {

	private static final Logger log = LogManager.getLogger(PIMapComponent.class);

	/**
	 * Filled only by setInputData, with one entry for each opaque first field decoded.
	 */
	ArrayList<ACSerializable> mapResults = new ArrayList<ACSerializable>();

	PIReducer reducer = null;

	ACSerializable reduceResult = null;

	private long startTime = 0;
	private long endTime = 0;

	@Override
	public void cancel() {
	}

	@Override
	public ComponentDescriptor getDescriptor() {

		return new ACComponentDescriptor(PIConstants.DESCRIPTOR_MODULEID, PIConstants.DESCRIPTOR_COMPONENTID_PIREDUCER,
				PIConstants.DESCRIPTOR_DESCRIPTION_PIREDUCER, PISupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		startTime = System.currentTimeMillis();
		log.debug("[pi reducer] init()");
	}

	/**
	 * Container input is ignored; mapper results arrive only through setInputData.
	 */
	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		log.debug("[pi reducer] setInputData() Enter");

		try {
			boolean found = false;
			// Custom record channels are removed first, so only plain record channels are scanned
			// for mapper results.
			Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels(inputData);

			// found stops the scan once the first channel holding an opaque value has been read.
			// Every record of that channel is still read, so all of its mapper results are
			// collected, while later channels are skipped.
			while (!found && it.hasNext()) {
				final RecordChannel recChannel = it.next();
				RecordIterator recIter = null;

				recIter = recChannel.getRecordIterator();
				while (recIter.hasNext()) {
					final Record inRec = recIter.next();
					DataVal val = inRec.getField(0);

					// the serialized mapper result is carried in the first field
					if (DataVal.DataType.OPAQUE == val.getDataType()) {
						ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
						if (log.isDebugEnabled()) {
							log.debug("Buffer size of mapper result in reducer: " + byteBuff.array().length);
						}

						ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
						DataInput dataInput = new DataInputStream(inStream);
						PIMapResult mpResult = new PIMapResult();
						// An IOException raised while reading becomes a SERIALIZATION_ERROR
						// ACException below.
						mpResult.readObject(dataInput);

						mapResults.add(mpResult);
						found = true;
					}
				}
			}

			// The reducer runs even when no mapper result was found, in which case it gets an
			// empty list.
			reducer = new PIReducer();
			reducer.setInput(mapResults);
			reducer.run();

			reduceResult = reducer.getResult();

		} catch (IOException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		} catch (ACException e) {
			log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
			throw e;
		} catch (Exception e) {
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
		log.debug("[pi reducer] setInputData() Exit");
	}

	@Override
	public void release() {
		// End time and elapsed time are computed only when debug logging is enabled.
		if (log.isDebugEnabled()) {
			log.debug("[pi reducer] release()");

			endTime = System.currentTimeMillis();
			long executionTime = endTime - startTime;
			log.debug("[pi reducer] execution time: " + executionTime + " ms");

			log.debug("[pi reducer] reducer task finished");
		}

	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {

		// Each call returns a fresh one-shot traversable whose hasNext stays true until next is
		// called once.
		return new Traversable<RecordChannel>() {
			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				hasNext = false;
				// The channel carries reduceResult as set by setInputData.
				return RecordChannelHelper.generateCustomRecordChannel("redResultsChannel",
						"piRedResult", reduceResult);
			}
		};

	}

}
