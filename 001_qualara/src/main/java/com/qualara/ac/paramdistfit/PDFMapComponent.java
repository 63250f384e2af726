/*
 * Runs on the map side of parametric distribution fitting. init reads the jobType parameter to
 * pick a MapReduceJob. setInputData then separates the input channels: the channel named
 * mapSharedDataChannel supplies one record that is deserialized into shared data, and any other
 * channel supplies the data iterator and the data model used to build the variable list and parse
 * settings. getRecordChannels hands the iterator, settings and shared data to the data-preparation
 * factory for DATA_PREP jobs and to the PDF factory for all other jobs. The calls must come in the
 * order init, setInputData, getRecordChannels.
 */
package com.qualara.ac.paramdistfit;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.mr.DPMapReduceFactory;
import com.qualara.ac.aclifetime.dp.mr.pdf.PDFTimePointsCollector;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.paramdistfit.mr.MapReduceJob;
import com.qualara.ac.paramdistfit.mr.PDFMapReduceFactory;
import com.qualara.ac.paramdistfit.settings.PDFParameterParser;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.ac.paramdistfit.settings.SupportedParameters;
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
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mapper for parametric distribution fitting.
 *
 */


public class PDFMapComponent implements AnalyticComponent, Progressable, RecordProducer{
	private static final Logger log = LogManager.getLogger(PDFMapComponent.class);
	
	private ACConstants.State state = ACConstants.State.Loaded;	
	private float progress = 0.0f;
	private Parameters parameters;
	private VarList varList;
	private PDFSettings settings = new PDFSettings();   
	/**
	 * DATA_PREP is the default until init reads the jobType parameter.
	 */
	private MapReduceJob jobType = MapReduceJob.DATA_PREP;

	RecordIterator dataIter = null;
	/**
	 * Stays null when no input channel is named mapSharedDataChannel.
	 */
	DataInput sharedData = null; // Shared data for maps
	
	public void cancel() {
		log.info("cancel");
		// Once canceled, the state is no longer Initialized, so a later setInputData call does
		// nothing.
		state = ACConstants.State.Canceled;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		log.info("getRecordChannels");
		// DATA_PREP jobs use the lifetime data-preparation factory with a time-points collector
		// built from these settings; every other job type goes to the PDF factory.
		if (jobType == MapReduceJob.DATA_PREP)
			return DPMapReduceFactory.createMapOutput(parameters, settings, varList, sharedData, null, dataIter, new PDFTimePointsCollector(settings));
		else
			return PDFMapReduceFactory.createMapOutput(dataIter, parameters, settings, varList, sharedData, jobType);
	}

	public float getProgress() {
		return progress;
	}

	public ComponentDescriptor getDescriptor() {
		return  new ACComponentDescriptor("lta","pdf_map", "PDF mapper", SupportedParameters.getSupportedParameters());
	}

	public void init(ComponentContext context, Parameters paras) {
		log.info("init");
		parameters = new MutableParameters(paras);
		
		ParamParser paramparser = ParamParser.getParser(parameters);
		String jobStr = paramparser.getString("jobType");
		jobType = MapReduceJob.fromString(jobStr);
		state = ACConstants.State.Initialized;	
	}

	public void setInputContainers(
			TraversableBuilder<ContainerChannel> inputContainers) {
	// Do Nothing
	}
	
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {    
		log.info("PDFMapComponent: setInputData");
		// Runs only once after init: the state changes to Running, so repeated calls, or calls
		// made before init, are ignored.
		if(state== ACConstants.State.Initialized){
			state = ACConstants.State.Running;
			
			try {						
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
				
				while (iter.hasNext()){
					RecordChannel recordChannel = iter.next();
					String name = recordChannel.getName();
					RecordIterator recordIter = recordChannel.getRecordIterator();

					// Only the first record of the shared-data channel is read and deserialized.
					if ("mapSharedDataChannel".equals(name)) {
						sharedData = ACSerializationUtils.createDataInput((Record)recordIter.next());
					}else {
						// If several data channels arrive, each one replaces dataIter and parses
						// the settings again, so the last channel wins.
						dataIter = recordIter;
						DataModel dataModel = recordChannel.getDataModel();
				        varList = VarListHelper.createVarList(dataModel,parameters);
				        
				        //parse parameters
						PDFParameterParser parser = new PDFParameterParser();
						parser.parsePDF(settings, parameters, varList);
						
						// Set fields role to input
						DPUtils.changeFieldsRoleToInput(varList, parameters, settings);
					}
				}				
				// Progress is set to 0.1 once all channels are handled; nothing in this component
				// raises it further.
				progress = 0.1f;
			} catch(ACException ace){
				state = ACConstants.State.Failed;
				log.error("Error occurred:" + ace + "Error message:" + ace.getMessage(), ace);
				throw ace;			
			} catch (Exception e) {
				state = ACConstants.State.Failed;
				log.error("Set input data error: " + e);
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
		}
		
	}

	public void release() {
		// Do nothing		
	}



}
