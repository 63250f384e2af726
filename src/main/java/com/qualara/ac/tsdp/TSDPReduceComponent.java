/*
 * Reducer-side component for both TSDP jobs. getRecordChannels reads mrJobType from the
 * parameters, creates a JSON container named "TSDP_DataQuality" only for TRANSPOSE, and hands it
 * to MapReduceFactory together with the inherited inputs. getContainerChannel then exposes that
 * single container, so it gives a container only after getRecordChannels has run for a TRANSPOSE
 * job.
 */
package com.qualara.ac.tsdp;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.tsdp.base.BaseComponent;
import com.qualara.ac.tsdp.mr.MapReduceFactory;
import com.qualara.ac.tsdp.settings.MRJobType;
import com.qualara.ac.tsdp.settings.TSDPSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.Closeable;

/**
 * Component for TSDP Reducer.
 * TSDPReduceComponent calls MapReduceFactory to intialize reducer class for TSDP processing.
 *
 */
public class TSDPReduceComponent extends BaseComponent implements ContainerProducer {

	/**
	 * Stays null for COMPUTING jobs; in that case the container iterator reports nothing to
	 * return.
	 */
	protected WritableContainer outputContainer;
	
	/**
	 * Gets descriptor of TSDP reduce. 
	 */
	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tsdp", "tsdp_reducer", "reducer component of TSDP engine", TSDPSupportedParameters.getSupportedParameters());
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		super.setInputData(inputData);
		
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		ParamParser parser = ParamParser.getParser(parameters);
		// Enum valueOf throws IllegalArgumentException when the string names no MRJobType
		// constant.
		MRJobType jobType = MRJobType.valueOf(parser.getString("mrJobType"));
		// Only create container for transpose job
		if (jobType.equals(MRJobType.TRANSPOSE)) {
			MetaData meta = new MetaData(new Tuple2("mime-type", MimeType.APPLICATION_JSON.getMimeType()));
			outputContainer = context.getContainerService().buildContainer("TSDP_DataQuality", meta); 
		}
		return MapReduceFactory.createReduceOutput(inputRecordChannel, sharedDataChannel, parameters, inputContainer, outputContainer);
	}

	@Override
	public ContainerChannel getContainerChannel() {
		return new ContainerChannel() {

			@Override
			public ContainerIterator getContainerIterator() {
				return new ContainerIterator() {

					// Yields at most one container. next closes the writable container before
					// returning its readable view, so everything written through the reducer is
					// finished before a reader gets it.
					private boolean hasNext = outputContainer != null;
					@Override
					public boolean hasNext() {
						return hasNext;
					}

					@Override
					public ReadableContainer next() {
						hasNext = false;
						if (outputContainer != null) {
							IOUtils.close(new Closeable[]{outputContainer});
							return outputContainer.asReadableContainer();
						} else {
							return null;
						}
					}

					@Override
					public float getProgress() {
						return 1.0f;
					}
				};
			}

			@Override
			public String getName() {
				return "TSDP_DataQuality";
			}
		};
	}
}
