/*
 * Filters the rules of a PMML association model and returns the result as output containers. init
 * must run first: it keeps the context and builds the settings that the later steps read.
 * setInputContainers finds the first input container with a PMML entry, loads the association
 * model, runs RulesFilter, and sets the state to Finished only if rules remain.
 * getContainerChannel then writes the PMML, plus a statistics XML when the settings ask for it,
 * into outputContainers and returns a channel over them. Before Finished it returns null.
 */
package com.qualara.ac.rulesfiltering;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.associationmodel.AssociationModel;
import com.qualara.ac.acpmml.util.ModelFactory;
import com.qualara.ac.rulesfiltering.base.RulesFilter;
import com.qualara.ac.rulesfiltering.base.RulesFilteringMessageService;
import com.qualara.ac.rulesfiltering.i18n.Messages;
import com.qualara.ac.rulesfiltering.output.MiniStatXMLStatistics;
import com.qualara.ac.rulesfiltering.output.PMMLExporter;
import com.qualara.ac.rulesfiltering.output.StatXMLExporter;
import com.qualara.ac.rulesfiltering.settings.RulesFilteringSettings;
import com.qualara.ac.rulesfiltering.settings.RulesFilteringSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RulesFilteringComponent implements AnalyticComponent, ContainerProducer {
	
	private static final Logger log = LogManager.getLogger(RulesFilteringComponent.class);

	/**
	 * Built once in the static block and shared by all instances. getDescriptor returns it.
	 */
	private static final ACComponentDescriptor DESCRIPTOR;
	
	static {
		DESCRIPTOR = new ACComponentDescriptor("rulesfiltering", "rulesfiltering", 
				"rules filtering for standard PMML models", 
				RulesFilteringSupportedParameters.getSupportedParameters());				
	}
	
	private ComponentContext context = null;
	
    private Parameters parameters;
	
	/**
	 * Moves from Loaded to Initialized when a model is parsed, and to Finished after filtering
	 * keeps at least one rule. cancel sets Canceled.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	
	private AssociationModel associationModel = null;

	/**
	 * Passed to the exporters in getContainerChannel and walked by the iterator of the returned
	 * channel.
	 */
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
	
	private RulesFilter rulesFilter;
	
	private RulesFilteringSettings settings;
	
	public RulesFilteringComponent(){
		
		if(log.isDebugEnabled()) {
			log.debug("rulesfiltering loaded.");
		}
		state = ACConstants.State.Loaded;
	}
	

	public void cancel() {		
		if(log.isDebugEnabled()) {
			log.debug("rulesfiltering canceled.");
		}
		state = ACConstants.State.Canceled;		
	}
	
	 public ContainerChannel getContainerChannel() {
		 // Expected number of output containers, used as the progress denominator: 1 for the PMML,
		 // plus 1 when the new statistics XML is on. Reading settings here needs init to have run.
		 int totalContainerCount = 1 + (settings.isNewStatXML() ? 1 : 0);
		 if(state == ACConstants.State.Finished){
			// The exporters run on every call made while the state is Finished. rulesFilter below
			// comes from setInputContainers.
			PMMLExporter.writePMML2Container(associationModel, context.getContainerService(), outputContainers, context.getApplicationInfo());
			if(settings.isNewStatXML()){
			    MiniStatXMLStatistics statistics = rulesFilter.getStatisticForMiniStatXML();
				StatXMLExporter.writeStatXML2Container(statistics, context.getContainerService(), outputContainers, associationModel);	
			}
			return new ContainerChannel(){
	            @Override
	            public String getName() {
	                return "RulesFiltersCapabilities";
	            }
	            
	            @Override
	            public ContainerIterator getContainerIterator(){
	            	return new ContainerIterator(){
	            		// Each getContainerIterator call makes a fresh iterator with its own
	            		// count.
	            		private Iterator<ReadableContainer> iter = outputContainers.iterator();
	            		private int contIterCount = 0;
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
	            			// With a total of 2, progress is 0.5 after the first container and 1.0
	            			// after the second.
	            			return (float)contIterCount / totalContainerCount;
	            		}            		
	            	};
	            }
			};
		 }
		 
		 // Any state but Finished yields no channel.
		 return null;
	 }

	public ComponentDescriptor getDescriptor() {
		return DESCRIPTOR;
	}

	public void init(ComponentContext context, Parameters parameters) {
		this.context = context;

		// The message service goes to a shared singleton before the settings are built.
		RulesFilteringMessageService.getIntance().setMessageService(this.context.getMessageService());
		
		this.parameters = parameters;		
		settings = new RulesFilteringSettings(this.parameters);	
		
		if(log.isDebugEnabled()) {
			log.debug("rulesfiltering input paramters: " + parameters);				
		}
	}

	public void setInputContainers(
			TraversableBuilder<ContainerChannel> containerBuilder) {
		if(log.isDebugEnabled()) {
			log.debug("rulesfiltering set input container.");
		}
		
		try {
			Traversable<ContainerChannel> iter = containerBuilder.build();

			// Only the first container channel is read. Any later channels are ignored.
			if (iter.hasNext()) {
				ContainerIterator containerIter = iter.next().getContainerIterator();
				ContainerReadEntry entry = null;
				
				// The loop stops at the first container with a PMML entry, or after the last
				// container.
				while (entry == null && containerIter.hasNext()) {
					ReadableContainer inputContainer = containerIter.next();
					inputContainer.open();
					// The PMML mime type constant is tried first, and the literal type string
					// second.
					entry = inputContainer.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
					if (entry == null) {
		                entry = inputContainer.getEntryByMimeType("application/vnd.spss.pmml+xml");
		            }

					if (entry != null) {
						// The model is loaded only when the entry exists; otherwise the next
						// container is tried.
						LoadModelFromPMMLContainer(inputContainer);
					}

					// The container is closed whether or not it held an entry. Any loaded model is
					// already held in associationModel.
					IOUtils.close(inputContainer);
					if (entry == null) {
						continue;
					}
					
					rulesFilter = new RulesFilter(associationModel, settings);
					rulesFilter.filter();
					
					AssociationModel filteredModel = rulesFilter.getAssociationModel();
					// An empty rule list after filtering fails with EMPTY_RESULT and leaves the
					// state short of Finished.
					if(0 == filteredModel.getAssociationsRuleList().size())
					{
						throw new ACException(Messages.EMPTY_RESULT);
					}
					state = ACConstants.State.Finished;
				} 
				
				// No container in the first channel held a PMML entry.
				if(entry == null) {
                    log.error("rulesfiltering: the PMML model is not found.");
                    throw new ACException(ACMessages.PMML_NOT_EXISTING);
                }
			}
		} catch (ACException e) {
			// ACException passes through unchanged, so its message is kept. Any other exception is
			// wrapped as UNKNOWN_ERROR.
			throw e;
		} catch (Exception e) {
			log.error("rulesfiltering " +  e.getMessage());
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		} 
	}

	/**
	 * Record input is not used. Only the logging happens here.
	 */
	public void setInputData(TraversableBuilder<RecordChannel> recordBuilder) {
		if(log.isDebugEnabled()){
			log.debug("rulesfiltering set input data.");
		}
	}

	public void release() {
		if (log.isDebugEnabled()) {
			log.debug("rulesfiltering released.");
		}
		
		// Only the context and parameters are cleared. The model, settings, filter and output list
		// stay referenced.
		context = null;
        parameters = null;
	}
	
	/**
	 * Reads a model only when the container holds exactly one entry, and parses that entry
	 * whatever its key. With zero or several entries, associationModel and the state are left
	 * unchanged.
	 */
	private void LoadModelFromPMMLContainer(ReadableContainer container) 
	{
		Set<String> keys = container.getEntriesSet();
		if(keys.size()==1)
		{
			String key = keys.iterator().next();
			ContainerReadEntry entry = container.getEntry(key);
			InputStream inputStream =  entry.getData();
			
			try
			{
				ScoreModel model = ModelFactory.createModel(inputStream, null);
				if(!(model instanceof AssociationModel))
				{
					// A model that is not an association model is thrown into the same catch, so
					// it fails with INVALID_PMML just like a parse error.
					throw new Exception();
				}
				
				associationModel = (AssociationModel)model;
				state = ACConstants.State.Initialized;
			}
			catch (Exception e)
			{
				throw new ACException(Messages.INVALID_PMML);
			}
		}
	}
}
