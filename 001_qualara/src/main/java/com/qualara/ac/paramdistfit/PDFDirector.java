/*
 * Drives one parametric distribution fitting run inside the analytic framework. setDataModel must
 * come before init, because init builds the variable list from the stored data model, parses
 * settings in place and creates a PDFController that shares the outputContainers list. postAnalyze
 * passes the first execution result's records to the controller, adopts the controller's state and
 * exports when that state is Finished. getContainerChannel then exposes whatever containers the
 * controller has added to the shared list. The state goes from Loaded to Initialized and then
 * takes the controller's state, or becomes Failed on any exception.
 */
package com.qualara.ac.paramdistfit;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.paramdistfit.mr.PDFController;
import com.qualara.ac.paramdistfit.settings.PDFParameterParser;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.ac.paramdistfit.settings.SupportedParameters;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Director for parametric distribution fitting.
 *
 */
public class PDFDirector implements IterativeExecutionDirector, DataModelConsumer, ContainerProducerDirector{
	private static final Logger log = LogManager.getLogger(PDFDirector.class);
	private Parameters parameters = null;
	private DataModel dataModel  = null;
	private DirectorContext context  = null;
	private ACConstants.State state = ACConstants.State.Loaded;
	/**
	 * Filled in place by PDFParameterParser during init and then handed to the controller.
	 */
	private PDFSettings settings = new PDFSettings();
	private PDFController controller = null;

	/**
	 * Shared with the controller, which adds output to it; the container channel reads from this
	 * same list.
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>(); 

	
	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("lta","pdf", "Director component of Parametric Distribution Fitting engine",
				SupportedParameters.getSupportedParameters());
	}
	
	@Override
	public ExecutionPlan getExecutionPlan() {
		// Relies on init having succeeded, since the controller is created there.
		return controller.getExecutionPlan();
	}

	@Override
	public void init(Parameters parametersInput, DirectorContext context) {
		log.info("init");
		this.context = context;
		MutableParameters parameters = new MutableParameters(parametersInput);
		try {
			// Make sure the singleton containing the MessageService has been initialized.
			SingletonMessageService.getInstance().setMessageService(context.getMessageService());

	        // Uses the data model given to setDataModel, so that call has to come first.
	        VarList varList = VarListHelper.createVarList(dataModel,parameters);
	        
	        // Parse parameters
			PDFParameterParser parser = new PDFParameterParser();
			parser.parsePDF(settings, parameters, varList);
			
			// MR Controller
			controller = new PDFController(context.getContainerService(),context.getMessageService(), outputContainers, 
					context.getApplicationInfo(), dataModel, settings, varList, parameters);
			
			// Initialized is set only after parsing and controller creation both succeed;
			// postAnalyze does nothing unless this state holds.
			state  = ACConstants.State.Initialized;
		}catch(ACException ace){
			state = ACConstants.State.Failed;
			throw ace;
		} catch (Exception e) {
			state = ACConstants.State.Failed;
			throw new ACException(e, ACMessages.INTERNAL_ERROR);
		}
	}
	
	@Override
	public DirectorExecutionResults postAnalyze(
			DirectorExecutionResults previousResults) {
		// Get MR result records
		try{
			// In any other state the results are passed back untouched. After the first pass the
			// state comes from the controller, so later passes run only if the controller reports
			// Initialized again.
			if(state ==  ACConstants.State.Initialized){
				RecordIterator reducerResultIterator = null;
				Iterator<DirectorExecutionResults.Result> it= previousResults.iterator();
				if(it.hasNext()){
					// Only the first result is used
					DirectorExecutionResults.Result result = it.next();
					// Custom records spread across chunks are filtered out before the controller
					// sees the data.
					reducerResultIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(result.asRecordChannel().getRecordIterator());
				}
				else{
					state = ACConstants.State.Failed;
					log.error("no reducer result in postAnalyze()");
					throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
				}				
				controller.consumeReducerResults(reducerResultIterator);
				// Adopting the controller's state is how finished() learns that the run has
				// completed; export happens only on Finished.
				state = controller.getState();
				if (state == ACConstants.State.Finished)
					controller.export();
			}
			
			// The incoming results are returned unchanged; output is delivered through the
			// container channel instead.
			return previousResults;
		}catch(ACException ace){
			state = ACConstants.State.Failed;
			log.error("Error occured while post analyzing: " + ace);
			throw ace;			
		} catch (Exception e) {
			state = ACConstants.State.Failed;
			log.error("Unknown error occured while post analyzing: " + e);
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	@Override
	public ContainerChannel getContainerChannel() {
		ContainerChannel ccAndData = new ContainerChannel() {

			@Override
			public ContainerIterator getContainerIterator() {
				ContainerIterator cc = new ContainerIterator() {

					// A new iterator is created on each getContainerIterator call, so every
					// consumer starts from the first container in the shared list.
					private Iterator<ReadableContainer> iter = outputContainers.iterator();
					private int  contIterCount = 0;
 					
					@Override
					public boolean hasNext() {
						return iter.hasNext();
					}

					@Override
					public ReadableContainer next() {
						contIterCount++;
						return iter.next();
					}

					public float getProgress(){
						// Rough progress based on the number of containers returned so far
						switch(contIterCount){
						case 0:
							return 0.0f;
						case 1:
							return 0.1f;
						default:
							return 1.0f;
						}
					}
					
				};
				return cc;
			}

			@Override
			public String getName() {
				return "pdfOutputContainerChannel";
			}
		};
		return ccAndData;
	}

	@Override
	public boolean finished() {
		return (state == ACConstants.State.Finished);
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
		if (this.dataModel == null) {
			log.info("Input datamodel object is null");	
		}
	}
	
	public int getNumIterationsHint(){
		// Always reports a hint of two iterations, whatever the settings.
		return 2;
	}
}
