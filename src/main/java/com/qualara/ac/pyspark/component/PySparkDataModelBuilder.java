/*
 * Provides an analytic component that yields only an output data model and no records. init copies
 * the context properties, execution id, script and isFile flag into one property map, setInputData
 * keeps the data model of the first input channel, and the single record channel's getDataModel
 * passes both to ShellUtils to compute the output model. init and setInputData therefore have to
 * run before getDataModel is called, or the properties and input model it uses are still empty or
 * null.
 */
package com.qualara.ac.pyspark.component;

import com.qualara.ae.spark.jobs.py.ShellUtils;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.types.StringParamType;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectBoolParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.path.Path;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PySparkDataModelBuilder implements AnalyticComponent, RecordProducer
{
    private static final Logger log = LogManager.getLogger(PySparkDataModelBuilder.class);

	/**
	 * Holds every setting passed on to ShellUtils; init fills it and getOutputDataModel reads it.
	 */
	private ContextProperties properties = new ContextProperties();
	/**
	 * Stays null until setInputData receives a non-null builder.
	 */
	private DataModel inputDataModel;
	
	@Override
	public void cancel() {
		//nothing to do
	}

	/**
	 * Returns a component descriptor that includes the list of parameters
	 * supported by this component.
	 */
	@Override
	public ComponentDescriptor getDescriptor() {
		return new ComponentDescriptor() {
			@Override
			public String getVersion() {
				return "0.0.1";
			}
			
			@Override
			public String getVendor() {
				return "Examplecorp";
			}
			
			@Override
			public Parameters getSupportedParameters() {
				// Declares the accepted parameters; script is the only one given false as the
				// third argument and is the one init always reads, while init copies only script
				// and isFile into the properties and none of the others.
				ExpectStructParam expectStructParam = new ExpectStructParam(new Parameter[] {
						new ExpectParam("script", new ExpectStringParam(), false),
						new ExpectParam("dataModelScript", new ExpectStringParam(), true),
						new ExpectParam("computeDataModelOnly", new ExpectBoolParam(true), true),
						new ExpectParam("stdoutDestinations", new ExpectListParam(new StringParamType()), true),
						new ExpectParam("stderrDestinations", new ExpectListParam(new StringParamType()), true),
						new ExpectParam("isFile", new ExpectBoolParam(false), true),
					});
				return new Parameters(expectStructParam);
			}
			
			@Override
			public String getDescription() {
				return "PySpark DatamodelBuilder Component";
			}
			
			@Override
			public String getCopyright() {
				return "(c) Copyright Examplecorp 2012";
			}
			
			@Override
			public String getModuleId() {
				return "pyspark";
			}
			
			@Override
			public String getComponentId() {
				return "dataModelBuilder";
			}
		};
	}

	/**
	 * Initialises the component.
	 */
	@Override
	public void init(ComponentContext context, Parameters parameters) {
		properties.putAll(context.getProperties());
		// The execution id is stored under execution.id so getOutputDataModel can read it back
		// from the same map.
		properties.put("execution.id", context.getExecutionId());
		
		String script = parameters.getParameter("script").getValueAs(StringParamValue.class).getValue();
		Boolean isFile = false;
		
		// isFile stays false when the parameter is absent or holds no boolean value.
		Parameter isFileParam = parameters.getParameter("isFile");
		if(isFileParam != null)	{
			BoolParamValue bpv = isFileParam.getValueAs(BoolParamValue.class);
			if(bpv != null)
				isFile = bpv.getValue();
		}
		
		/* put the parameters into the context properties */
		properties.put("script", script);
		properties.put("isFile", isFile);
		// Always true here, whatever computeDataModelOnly value was supplied, since this component
		// only ever computes the data model.
		properties.put("computeDataModelOnly", true);
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		//nothing to do
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		if(inputData != null) {
			// Builds the channels and takes the data model of the first one only; any further
			// input channels are not read.
			this.inputDataModel =(inputData.build().next()).getDataModel();
		}
	}
	@Override
	public void release() {
		//nothing to do
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// Exposes one channel named pydmRec whose iterator is empty from the start and reports
		// full progress, so consumers finish at once and only read its data model.
		return AFUtils.toTraversable(new RecordChannel() {
			public String getName() {
				return "pydmRec";
			}
			
			public RecordIterator getRecordIterator() {
				return new RecordIterator() {
					public Record next() {
						/* Only the data model is computed; no records are produced */
						return null;
					}
					
					public boolean hasNext() {
						return false;
					}
					
					public float getProgress() {
						return 1;
					}
				};
			}
			
			@Override
			public DataModel getDataModel() {
				// Computed again on each call from the current properties and input model, not
				// cached.
				return getOutputDataModel(inputDataModel);
			}
		});
	}

	private DataModel getOutputDataModel(DataModel inputDataModel) {
		Path contextPath = properties.getAs("context.path", Path.class);
		String executionId = properties.getString("execution.id");
		// The level check avoids building the property string when debug logging is off.
		if (log.isEnabled(Level.DEBUG))
		    log.debug("PySparkDataModelBuilder.getOutputDataModel properties = " + properties);

		
		
		return ShellUtils.getOutputDataModel(inputDataModel, contextPath, executionId, properties);
	}
	
}
