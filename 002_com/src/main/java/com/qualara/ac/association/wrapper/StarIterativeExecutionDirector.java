package com.qualara.ac.association.wrapper;

import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.ContainerUtils;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.association.datasources.ARTransactionHelper;
import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.dictionary.ExtractUniqItems;
import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.dictionary.SetDictionary;
import com.qualara.ac.association.mapreduce.ARMapperState;
import com.qualara.ac.association.mapreduce.ARReducerResult;
import com.qualara.ac.association.mapreduce.ARReducerState;
import com.qualara.ac.association.mapreduce.GeoInfoMRResult;
import com.qualara.ac.association.mapreduce.GeoInfoMapperState;
import com.qualara.ac.association.mapreduce.MapReduceJob;
import com.qualara.ac.association.mapreduce.RuleGeoInfo;
import com.qualara.ac.association.output.ARPMMLExporter;
import com.qualara.ac.association.output.ARStatXMLExporter;
import com.qualara.ac.association.output.OutputStats;
import com.qualara.ac.association.record.GSARRecord;
import com.qualara.ac.association.settings.AprioriSettings;
import com.qualara.ac.association.settings.ParametersParser;
import com.qualara.ac.association.settings.SupportedParameters;
import com.qualara.ac.star.i18n.Messages;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsgId;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Execution director for star model
 */
public class StarIterativeExecutionDirector implements IterativeExecutionDirector, ContainerProducerDirector, ContainerConsumerDirector, DataModelConsumer 
{  
	private static final Logger log = Logger.getLogger(StarIterativeExecutionDirector.class);
	
	//context and parameters from caller
	private DirectorContext context = null;
	private MutableParameters parameters = null;
	private DataModel dataModel = null;	
	private VarList varList = null; 
	
	//result and settings	
	private AprioriSettings settings = null;
	
	//model and plan
	private StarModel model = null;
	private DataParallelPlan starPlan = null;
	
    //output container
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
	
	//for monitoring
	private ACMRJobsLog acLog = new ACMRJobsLog();
	private MapReduceJob mrJob = MapReduceJob.GSAR_MODELBUILDING;
	
	//For star job execution time
	private long startTime = 0;
	private long endTime = 0;
	
	private boolean doMore = true;
	private boolean beginCollectingGeoInfo = false; //Mark if we use "collecting geo info" job
	
	private List<ReadableContainer> vInputContainers = new ArrayList<ReadableContainer>();
	
	private int expectedNumOfReducers = 1;
	
	//for exclude fields
	HashSet<LocMsgId> warningMessages = new HashSet<LocMsgId>();		
	ArrayList<String> excludedFields =  new ArrayList<String>();
	ArrayList<LocMsgId> excludedReasons =  new ArrayList<LocMsgId>();
	
	//for GSAR job
	private ArrayList<Long> gsarEventIds = null;   
	private RecordIterator gsarRecordIterator =null;
	private RecordChannel gsarRecordChannel = null;
	private VarList gsarOutputVarList = null;
	private DataModel gsarOutputDataModel = null;
	
	//for high support items
	Vector<AssociationRule> oneItemRules = null;
	HashMap<Integer, Integer> freqItems = null;
	
	@Override
	public DirectorDescriptor getDescriptor()
	{
		return new ACDirectorDescriptor("star", "star", "Director of star", SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(Parameters parameters, DirectorContext context)
	{
		log.debug("[star director] init() Enter");
		//time logging
		startTime =System.currentTimeMillis();
	    
		// Parameters are copied into a mutable set, so that the job type and reducer count can be
		// changed for each iteration's plan.
		this.parameters = new MutableParameters(parameters);
		this.context = context;
		
		//parser parameters
		this.varList = VarListHelper.createVarList(dataModel, this.parameters);				
		
		this.settings = new AprioriSettings();
		// The parser fills the warning, excluded-field and reason collections that are reported at
		// the end of the job.
		ParametersParser paramParser = new ParametersParser(warningMessages, excludedFields, excludedReasons);//collect warnings and exclude fields/reason in parsing parameters
		paramParser.parse(parameters, varList, settings);
		
		expectedNumOfReducers = settings.getNumOfReducers();
		
		//create a new model
		this.model = new StarModel(settings, varList, warningMessages);
	    
		//create taxonomy		
		if(dataModel.getMetaGraph("")!=null)
		{
			model.createTaxonomy(dataModel.getMetaGraph(""));		
		}
	    
		log.debug("[star director] init() Exit");
	}

	/**
	 * Create the execution plan for the current star job
	 * @return ExecutionPlan this contains the task definitions executed in this job
	 */
	@Override
	public ExecutionPlan getExecutionPlan() 
	{
		log.debug("[star director] getExecutionPlan() Enter");
		acLog.startMRJob(mrJob.toString());
	    
		// Set up the next plan to be executed
		if (!beginCollectingGeoInfo) 
		{
			log.debug("[star director] Create executin plan for iterative layer search");
			parameters.setParameter(Parameter.makeStringParam("JobType", "ModelBuilding"));
			
			/* If managing the number of reducers is enabled, actual number of reducers equals 
			 * the minimum of the reduce task capacity and the number derived from the number 
			 * of sets at the corresponding level; otherwise, actual number of reducers equals 
			 * the expected number from the settings
			 */	
			int optimalNumOfReducers = 1;
			
			//prepare mapper state
			ARMapperState mapState = new ARMapperState();
			
			int level = model.getLevel();
			if(level == 0)
			{
				// At level zero no itemsets exist yet, so the reducer count falls back to the
				// expected number from the settings. The parameter must be set here because later
				// levels only overwrite it when reducer management is on.
				parameters.setParameter(Parameter.makeIntParam("ActualNumOfReducers",expectedNumOfReducers)); //This is default number of reducers must be set.
				// With management on, level zero uses the expected count as its optimal count,
				// because there is no set count yet to size from.
				if(settings.getFlagOfManageRN())
					optimalNumOfReducers = expectedNumOfReducers;  
			}
			else if(level == 1)
			{
				HashSet<ItemSet> lastlevelFrqSets = model.getFreqItemsetsFromLastLevel();
				mapState.setSetList(lastlevelFrqSets);
				
				if(settings.getFlagOfManageRN())
				{
					// Integer division by the CN setting, plus one so the result is never zero.
					// For example, 250 sets with CN 100 give 250/100+1 = 3, then capped by the
					// reduce task capacity.
					optimalNumOfReducers = computeNumOfReducers(lastlevelFrqSets.size() / settings.getCN() + 1);
					parameters.setParameter(Parameter.makeIntParam("ActualNumOfReducers",optimalNumOfReducers));
				}
			}
			else if(level > 1)
			{
				if(settings.getFlagOfUseCandidateItemSets())
				{
					HashSet<ItemSet> nextlevelCandidateSets = model.getCandidateItemSets4NextLevel();
					mapState.setSetList(nextlevelCandidateSets);
										
					if(settings.getFlagOfManageRN())
					{
						// Same sizing as level one, but based on the candidate sets for the next
						// level, since those are what the mappers receive in this mode.
						optimalNumOfReducers = computeNumOfReducers(nextlevelCandidateSets.size() / settings.getCN() + 1);
						parameters.setParameter(Parameter.makeIntParam("ActualNumOfReducers",optimalNumOfReducers));
					}
				}
				else
				{
					HashSet<ItemSet> lastlevelFrqSets = model.getFreqItemsetsFromLastLevel();
					mapState.setSetList(lastlevelFrqSets);
					if(settings.getFlagOfManageRN())
					{
						// Without candidate itemsets the mappers work from the last level's
						// frequent sets, so the reducer count follows that set count.
						optimalNumOfReducers = computeNumOfReducers(lastlevelFrqSets.size() / settings.getCN() + 1);
						parameters.setParameter(Parameter.makeIntParam("ActualNumOfReducers",optimalNumOfReducers));
					}
				}
			}
			mapState.setLevel(level);
			
			//prepare reducer state
			ARReducerState redState = model.produceReducerState();
			
			//create the star execution plan
			StarIterativeMRPlan plan = new StarIterativeMRPlan(parameters);
			plan.setMappperState(mapState);
			plan.setReducerState(redState);
			
			// The plan's reducer count must match the "ActualNumOfReducers" parameter written
			// above. With management off, both come from the expected count.
			if(settings.getFlagOfManageRN())
				plan.setNumOfReducers(optimalNumOfReducers);
			else
				plan.setNumOfReducers(expectedNumOfReducers);
			
			starPlan=plan;
		} 
		else 
		{			
			log.debug("[star director] Create execution plan for collecting geo info");
			parameters.setParameter(Parameter.makeStringParam("JobType", "GeoInfoCollection"));

			StarGeoInfoMRPlan plan = new StarGeoInfoMRPlan(parameters);
		
			// Geo info is collected only for the top N rules, where N is the per-map rule limit
			// from the settings.
			int nTop = settings.getMaxNRules4Map();
			List< AssociationRule> topRules = model.getTopRules(nTop);

			//prepare mapper state
			GeoInfoMapperState mapState = new GeoInfoMapperState();
			mapState.setRules(topRules);
			
			plan.setMappperState(mapState);
			
			starPlan = plan;
		}
		log.debug("[star director] getExecutionPlan() Exit");
		return starPlan;
	}

	@Override
	public ContainerChannel getContainerChannel() 
	{
		log.debug("[star director] getContainerChannel()");
		// Output containers are built only after the final iteration. Before that, null tells the
		// caller there is no output yet.
		if (!doMore) 
		{	
			List<AssociationRule> finalRules = model.getRules();
            SetDictionary setDict = model.getDictionary();
            int numFrqItemsets = 0;  // number of frequent itemsets found
            // Above level one, only itemsets of size two and up are counted as frequent itemsets.
            // At level one, single items are counted instead.
            if(model.getLevel() > 1)
            {
                for(int i = 2; i <= model.getLevel();i++)
                    numFrqItemsets += setDict.countSetsOfSize(i);
                if(numFrqItemsets == 0 && (finalRules == null || finalRules.size() == 0))
                    warningMessages.add(Messages.NO_FREQ_ITEMSETS);
            }
            else
            {
                numFrqItemsets = setDict.countSetsOfSize(1);
                if(numFrqItemsets == 0 && (finalRules == null || finalRules.size() == 0))
                    warningMessages.add(Messages.NO_FREQ_ITEMS);
            }
            if (numFrqItemsets > 0 && finalRules != null)
            {
                if(finalRules.size() == 0)
                {
                   warningMessages.add(Messages.NO_RULES_FOR_CONFIDENCE);
                }
                else if(model.getLevel() < settings.getMaxLengthSet())
                {
                    if(model.getCandidateItemSets4NextLevel().size() > settings.getMaxCandidatesNum())
                        warningMessages.add(Messages.MININGTERMINAGE_TOOMANYCANDIDATES_STOP);					
                    else 
                        warningMessages.add(Messages.MAXSET_NOT_REACHED);
                }
            }
			
			// create models and containers
            ARPMMLExporter exporter = null;
            // A PMML model is written only when there are rules. The StatXML output is always
            // written.
            if(finalRules.size() > 0)
            {
                exporter = new ARPMMLExporter(varList, settings, this.context.getApplicationInfo(), model.getDictionary(), freqItems, finalRules, model.getNTransactions(),model.getTaxonomy4Export());
                Tuple2<WritableContainer, OutputStream> pmmlOutput = ContainerUtils.createPMMLContainer(this.context.getContainerService());
                exporter.exportPMML(pmmlOutput._2());
                try 
                {
                     // The stream is closed before its container, so the written content is
                     // complete before the container is exposed as readable.
                     pmmlOutput._2().close();
                     pmmlOutput._1().close();
                } 
                catch (IOException e) 
                {
                         throw new ACException(e, ACMessages.XML_EXPORT_ERROR); //$NON-NLS-1$					
                }	
                outputContainers.add(pmmlOutput._1().asReadableContainer());
            }
			
            // Create and add the StatXML container to the ContainerChannel
            ARStatXMLExporter statxmlExporter = new ARStatXMLExporter(dataModel, varList, parameters, model.getOutputStats(), warningMessages, excludedFields, excludedReasons);
            Tuple2<WritableContainer, OutputStream> statxmlOutput = ContainerUtils.createStatXMLContainer(this.context.getContainerService());
            if(finalRules.size() > 0)
                statxmlExporter.exportStatXML(statxmlOutput._2(), exporter.getExtractUniqItems());   //use data from exporter, avoiding computation again!
            else
            {
                ExtractUniqItems extractUniqItems = new ExtractUniqItems(finalRules);
                statxmlExporter.exportStatXML(statxmlOutput._2(), extractUniqItems);       
            }
            try 
            {
                statxmlOutput._2().close();
                statxmlOutput._1().close();
            }
            catch (IOException e) 
            {
                    throw new ACException(e, ACMessages.XML_EXPORT_ERROR); //$NON-NLS-1$					
            }
            outputContainers.add(statxmlOutput._1().asReadableContainer());
					
			if (log.isDebugEnabled()) 
			{
				log.debug("[star director] Star analysis job finished!");
			
				endTime=System.currentTimeMillis();
				long executionTime = endTime - startTime;
							
				log.debug("[star director] Analysis execution time: "+ executionTime + " ms");
						
			}
			
			// Send messages
			ACMessageService messageService = new ACMessageService(this.context.getMessageService());
			for (LocMsgId message : warningMessages)
			{
				// The too-many-candidates warning carries the level at which mining stopped as an
				// argument.
				if(message.getCode() == Messages.MININGTERMINAGE_TOOMANYCANDIDATES_STOP.getCode())
					messageService.sendWarningMessage(message, model.getLevel());
				else
					messageService.sendWarningMessage(message);
			}
			// Return a container channel
			return new ContainerChannel()
			{
				public ContainerIterator getContainerIterator()
				{
					return new ContainerIterator()
					{
						final Iterator<ReadableContainer> itc = outputContainers.iterator();
						
						public float getProgress()
						{
							return 1;
						}
						
						public ReadableContainer next() 
						{
							return itc.next();
						}
						
						public boolean hasNext()
						{
							return itc.hasNext();
						}
					};     
				}
				
				public String getName() 
				{
					return "STAR_OutputContainerChannel"; // $NON-NLS-1$     //for now, do not externalize
				}
			};     
		} 
		return null;
	}

	@Override
	public boolean finished()
	{
		log.debug("[star director] finished()");
		boolean result = !doMore;
		if (result)
		{
			acLog.dumpLogInfo();
			log.debug("[star director] model name : "+ settings.getModelName());		    
			log.debug("[star director] *********************************************");
		}
		return result;
	}
	
	public int getNumIterationsHint() 
	{
		int result = 10;
		if (settings != null) 
		{
			result = settings.getMaxLengthSet();
			// One extra iteration is counted when geo info will be collected. Once collection has
			// begun, the hint is fixed at the current level plus one.
			if ((settings.getMetadataSettings().getEventCoordinates() != null || settings.getMetadataSettings().getEventLocationIdVar() >= 0) && settings.getMaxNRules4Map() > 0) 
			{
				result++;
			}
		}
		if (beginCollectingGeoInfo) 
		{
			result = model.getLevel() + 1;//set the final iteration at the last geo job
		}
		return result;
	}

	@Override
	public void setContainers(ContainerChannel containerChannel) 
	{
		log.debug("[star director] setContainers() Enter");
		if (containerChannel != null) 
		{			
			ContainerIterator containerIter = containerChannel.getContainerIterator();
			while (containerIter.hasNext()) 
			{
				vInputContainers.add(containerIter.next());
			}
			// An empty channel is accepted without any action.
			if(vInputContainers.isEmpty()) 
			{
			}
		}
		log.debug("[star director] setContainers() Exit");
	}
	
	@Override
	public void setDataModel(DataModel inputDataModel) 
	{
		dataModel = inputDataModel;
		// A null data model is rejected at once. It must be set before init(), which reads it to
		// build the variable list and the taxonomy.
		if (dataModel == null) 
		{
			log.error("Input datamodel object is null");
			throw new ACException(ACMessages.METADATA_ERROR); //$NON-NLS-1$
		}
	}
	
	/**
	 * Distribute the results from the reducers to the model
	 * The method analyzes the ARResule objects to decide which nodex should be added to the mode's result
	 * Following decisions are made by this method:
	 * a) tuples that should be added to the model for next iteration
	 * b) rules generated for this iteration
	 * @param reducerResIter - iterator over the reducer result records
	 */
	private void digestResults(RecordIterator reducerResIter)
	{
		log.debug("[star director] digestResults() Enter");
		
		// In the geo iteration the reducer output has a different layout, so it is read by its own
		// routine and the job is marked complete.
		if (beginCollectingGeoInfo) 
		{
		     digestGeoInfoResults(reducerResIter);
		     doMore = false;
		     return;
		}
		
		int numOffrqIts4OneLevel = 0; // for checking if there are any frequent items in one iteration.
				
		// The level is advanced before any results are read. From here on, getLevel() gives the
		// level whose results are being digested; the first pass is level one.
		model.startNextLevel();		
		while (reducerResIter.hasNext())
		{
			//Deserialize reducer result
			DataInput dataInput = createDataInput(reducerResIter.next());
			ARReducerResult reduceResult = new ARReducerResult();
			try 
			{
				reduceResult.readObject(dataInput);
			}
			catch (IOException e)
			{
				throw new ACException(e, ACMessages.SERIALIZATION_ERROR); //$NON-NLS-1$
			}
			
			if (model.getLevel() == 1) 
			{
						        	
				// Transaction and case counts are taken from level one only. Each reducer result
				// there overwrites the previous one instead of adding to it.
				model.setNTransactions(reduceResult.getTransCount());//get actual valid cases and it is model related
						        	
				// set those statistical output to model for writing out later, if needed
				model.setExcludedCasesCount2OutputStat(reduceResult.getExcludedUW());       
				model.setExcludedWCases2OutputStat(reduceResult.getExcludedW());
				model.setNValidCases2OutputStat(reduceResult.getValidCases());
				// Total cases are the weighted exclusions plus the valid cases. Unweighted
				// exclusions are stored separately and are not part of this total.
				model.setTotalCases2OutputStat(reduceResult.getExcludedW() + reduceResult.getValidCases());
			}
			
			//get frequent itemsets
			List<com.qualara.ac.acbase.tuple.Tuple2<ItemSet,Integer>> frqItemSets = reduceResult.getSetList();
			
			if((frqItemSets != null ) && (!frqItemSets.isEmpty()))
			{
				if(model.getLevel()==1)
				{
					ARTransactionHelper th = new ARTransactionHelper(varList, settings);
					ArrayList<Integer> bothFields = settings.getMetadataSettings().getBothFields();
					ArrayList<Integer> outputFields = settings.getMetadataSettings().getOutputFields();
					int nTrans = reduceResult.getTransCount();
					// The product is truncated to int. For example, 1000 transactions at 0.95 give
					// a threshold of 950, and items counted 950 or more are taken out of further
					// mining.
					int highestItemCount = (int)(nTrans* settings.getHighestSupport4Item());// items with at least this count are excluded from mining
					// The rule list is recreated for each reducer result at level one. freqItems
					// gathers the items of all results, and is passed to the PMML exporter.
					oneItemRules = new Vector<AssociationRule>();
					if(freqItems == null)
						freqItems = new HashMap<Integer, Integer>();
					List<com.qualara.ac.acbase.tuple.Tuple2<ItemSet,Integer>> skippedItems = new ArrayList<com.qualara.ac.acbase.tuple.Tuple2<ItemSet,Integer>>();
					for(int i=0;i<frqItemSets.size();i++)
					{
						com.qualara.ac.acbase.tuple.Tuple2<ItemSet,Integer> tuple = frqItemSets.get(i);
						int count = tuple.second.intValue();
						// Every item at or above the threshold is skipped whether or not it
						// becomes a rule. A rule with an empty antecedent is made only when that
						// flag is set and the item's field may act as a consequent.
						if(count >= highestItemCount)
						{
							int ind = th.findVarIndex(tuple.first.getItemAt(0));
							if(settings.getFlagOfEmptyAntecedentRule())
								if(bothFields.contains(ind)||outputFields.contains(ind))//only consequent item needed
								{
									AssociationRule rule = createSimpleRule(tuple, nTrans);
									oneItemRules.add(rule);
								    freqItems.put(tuple.first.getItemAt(0), tuple.second);
								}
							skippedItems.add(tuple);
						}
					}
					
					//remove skipped itemsets with high support
					frqItemSets.removeAll(skippedItems);
					
					if((oneItemRules!=null)&&(oneItemRules.size()>0))
						warningMessages.add(Messages.EXCLUDE_HIGHSUPPORT_ITEMS);
				}	
				numOffrqIts4OneLevel +=frqItemSets.size();
				//Merge elements in reducer result with the set dictionary
				model.addReducerResult(frqItemSets);
			} 
			
			//get rules
			List<AssociationRule> rules = reduceResult.getRuleList();
			
			if((rules!=null)&&(!rules.isEmpty())) 
	            model.addRules(rules);    //get rules from reducer result
			
			if(model.getLevel() == 1)
			{
				if(oneItemRules!=null)
				{
					if(oneItemRules.size()>0)
						model.addSimpleRules(oneItemRules); //add simple rules to the entire rules.
					oneItemRules = null;
				}
			}
			// logging for monitoring
			if(log.isDebugEnabled())
		    	log.debug("[star director] digestResults() --- get frequent itemsets at level "+Integer.toString(model.getLevel())+" : ");
            if((frqItemSets!=null)&&(!frqItemSets.isEmpty()))
				   log.debug("[star director] digestResults()  --- number of frequent itemsets :"+Integer.toString(frqItemSets.size()));   
            else   
            	log.debug("[star director] digestResults()  --- No frequent itemsets at this level"); 
            
            if((rules!=null)&&(!rules.isEmpty()))
				log.debug("[star director] digestResults()  --- number of rules :"+Integer.toString(rules.size()));			  
            else
            	log.debug("[star director] digestResults()  --- No rules at this level");
            
            log.debug("[star component] digestResults() --- --- --- --- --- --- --- --- --- --- ");
		}
		
		//select the top rules
		model.SelectTopRules();
		
		if (log.isDebugEnabled()) log.debug("[star director] Number of frequent itemsets for level "+model.getLevel()+" is : "+numOffrqIts4OneLevel);

		log.debug("[star director] digestResults() Exit");
	}
	
	/**
	 * Get reducer result (geo info) and store it in the model
	 * @param reducerResIter - iterator to iterate through reducer result records
	 */
	private void digestGeoInfoResults(RecordIterator reducerResIter) 
	{
		OutputStats outStats = model.getOutputStats();
		//store the geo info in the model's output stats
		while (reducerResIter.hasNext()) 
		{			
			DataInput dataInput = createDataInput(reducerResIter.next());

			GeoInfoMRResult reduceResult = new GeoInfoMRResult();
			try
			{
				reduceResult.readObject(dataInput);
			}
			catch (IOException e)
			{
				throw new ACException(e, ACMessages.SERIALIZATION_ERROR); //$NON-NLS-1$
			}
			
			//for the first result
			if (outStats.getAntGeoInfo() == null) 
			{	
				outStats.setAntGeoInfo( reduceResult.getAntInfo() );
				outStats.setConsGeoInfo( reduceResult.getConsInfo() );	
				outStats.setRuleGeoInfo( reduceResult.getRuleInfo() );
				outStats.setDiffGeoInfo( reduceResult.getDiffInfo());	
			}
			else
			{
				outStats.getAntGeoInfo().addAll( reduceResult.getAntInfo() );
				outStats.getConsGeoInfo().addAll( reduceResult.getConsInfo() );	
				outStats.getRuleGeoInfo().addAll( reduceResult.getRuleInfo() );
				outStats.getDiffGeoInfo().addAll( reduceResult.getDiffInfo());
			}
		}
	}
	
	private void checkingForNextLevel() 
	{
		// After the geo iteration, digestGeoInfoResults has already set doMore to false, so the
		// level check must not run again.
		if (beginCollectingGeoInfo) 
		{
			//We have finished with the final special geo information collecting iteration 
			return;
		}
		
		// Once no further level is needed, the job fails outright when no valid transactions were
		// counted.
		doMore = model.needNextLevel();
		if (!doMore)
		{
			if (model.getNTransactions() <= 0)
			{
				throw new ACException(Messages.NO_VALID_RECORDS);
			}
			
			//No next level is needed, so if geo info and rules are available, run one more iteration to collect geo info.
			if ((settings.getMetadataSettings().getEventLocationIdVar() >= 0 || settings.getMetadataSettings().getGeoContextIdVars().size() > 0) 
				 && settings.getMaxNRules4Map() > 0 && !model.getRules().isEmpty()) 
			{
				//We'll try to get geo info and update the statistics for the top N rules. 
				doMore = true;
				beginCollectingGeoInfo = true;
				mrJob = MapReduceJob.COLLECT_GEO_INFO;
			}
		}
	}
	
	private DirectorExecutionResults createDirectorResults()
	{
		log.debug("[star director] createDirectorResults() Enter");
		// A TreeSet removes duplicate event ids found across rules and keeps them in ascending
		// order for the output records.
		final Set<Long> eventIds = new TreeSet<Long>();
		List<RuleGeoInfo> rulesGeoInfo = model.getOutputStats().getRuleGeoInfo();
		if (rulesGeoInfo != null) 
		{
			for (RuleGeoInfo oneRuleInfo : rulesGeoInfo) 
			{
				eventIds.addAll(oneRuleInfo.getEventIds());
			}
		}
		
		gsarEventIds = new ArrayList<Long>();
		gsarEventIds.addAll(eventIds);

		gsarOutputVarList = new VarList();
		// The output has a single integer field holding the event id, and each GSARRecord sets
		// field 0.
		int ind = gsarOutputVarList.addVar(new Variable("eventID", "Event Object ID", MeasureLevel.Continuous) );
		gsarOutputVarList.getVar(ind).setRole(VariableRole.Input);
		gsarOutputVarList.getVar(ind).setStorage(VariableStorage.Integer);
		gsarOutputDataModel = VarListHelper.createDataModel(gsarOutputVarList);


		gsarRecordIterator = new RecordIterator() 
		{
			int cursor = 0;
			GSARRecord rec = null;
	        
	        @Override
			public boolean hasNext() 
	        {
				// The cursor walks the id list once. The iterator is stored in a field and handed
				// out again by getRecordIterator, so reading it a second time yields nothing.
				return cursor < gsarEventIds.size();
			}

	        @Override
			public Record next() 
	        {
				rec = new GSARRecord();
				rec.setField(0, gsarEventIds.get(cursor));
				cursor++;
				return rec;
			}

	        @Override
			public float getProgress() 
	        {
				// An empty id list reports full progress, which avoids dividing by zero.
				return !gsarEventIds.isEmpty() ? ((float) cursor ) / gsarEventIds.size() : 1;
			}
		};
		
		gsarRecordChannel = new RecordChannel() 
		{
	        
	        @Override
			public String getName() 
	        {
				return "GSARDirectorOutputRecordChannel";
			}
	        
			@Override
			public RecordIterator getRecordIterator() 
			{
				return gsarRecordIterator;
			}
			
			@Override
			public DataModel getDataModel() 
			{
				return gsarOutputDataModel;
			}
		};
		
		DirectorExecutionResults.Result result = new DirectorExecutionResults.Result() 
		{

			@Override
			public void close() throws IOException {

			}
	        
			@Override
			public RecordChannel asRecordChannel() 
			{	
				return gsarRecordChannel;
			}

			@Override
			public ContainerChannel asContainerChannel() {
				return null;
			}

			@Override
			public InputStream asInputStream() {
				return null;
			}
		};
		
		ArrayList<DirectorExecutionResults.Result> outResults = new ArrayList<DirectorExecutionResults.Result>();
		outResults.add(result);
		
		log.debug("[star director] createDirectorResults() Exit");
		return new DirectorExecutionResults(outResults);
	}
	
	/**
	 * Returns null when the record has no fields or its first field is not opaque. Callers pass
	 * that null straight to readObject, which then fails in the catch-all handler of postAnalyze.
	 */
	private DataInput createDataInput(Record record) 
	{
	   DataInput result = null;
		
	   int fields = record.getNumFields();
	   if (fields > 0) 
	   {
		DataVal dataVal = record.getField(0);
	 	if (dataVal.getDataType() == DataVal.DataType.OPAQUE) 
		{
		   ByteBuffer byteBuff = ((OpaqueVal)dataVal).getVal();
		   // Wraps the whole backing array of the buffer and ignores its position and limit. This
		   // assumes the reducer's bytes fill the array exactly.
		   result = new DataInputStream(new ByteArrayInputStream(byteBuff.array()));
		}
	   }

	   return result;
	}
	
	/**
	 * Builds a rule with an empty antecedent, so the antecedent count is the number of
	 * transactions. The consequent count and the rule count are both the item's own count.
	 */
	private AssociationRule createSimpleRule(com.qualara.ac.acbase.tuple.Tuple2<ItemSet,Integer> tuple, int nTransaction)
	{
		 AssociationRule rule = new AssociationRule();
		 rule.setAntecedent(new ItemSet());
		 rule.setConsequent(new ItemSet(tuple.first.getItemAt(0)));
		 int antCount = nTransaction;
		 int consCount = tuple.second.intValue();
		 int ruleCount = tuple.second.intValue();
		 rule.computeAllMeasures(antCount, consCount, ruleCount, nTransaction);
		 return rule;
	}
	
	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) 
	{
		log.debug("[star director] postAnalyze() Enter");
		try 
		{
			acLog.endOfMRComputation();
			RecordIterator reducerResultIterator = null;
		
			//Currently only first result is digested
			Iterator<DirectorExecutionResults.Result> it = results.iterator();
			// Only the first result is read. With no results the iteration cannot go on, so an
			// error is raised.
			if (it.hasNext())
			{
				DirectorExecutionResults.Result result = it.next();
				reducerResultIterator = result.asRecordChannel().getRecordIterator();
			}
			else
			{
				log.error("no reducer result in postAnalyze()");
				throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
			}
		
			//digest the reducer result into the model
			digestResults(reducerResultIterator);		
		
			//checking for next level
			checkingForNextLevel();					
		
			acLog.endOfContoller();
		
			log.debug("[star director] postAnalyze() Exit");
		
			//If I am going to fetch more, don't create the results
			if (doMore || settings.getMetadataSettings().getEventLocationIdVar() == -1)//results are only created when an event location is specified
			{
				return null;
			}
		
			DirectorExecutionResults directorResult = createDirectorResults();
			return directorResult;
		} 
		catch (ACException e)
		{
			log.error("Error occured while post analyzing: " + e);
			throw e;
		}
		catch (Exception e)
		{
			log.error("Unknown error occured while post analyzing: " + e);
			throw new ACException(e, ACMessages.UNKNOWN_ERROR); //$NON-NLS-1$
		}
	}
	
	/**
	 * Compute the number of reducers for the candidate itemsets mining job
	 * @param expectedNum The estimated number of reducers to be used
	 * @return number of reducers
	 */
	private int computeNumOfReducers(int expectedNum)
	{
		int result = 1;
		
		//Get reduce task capacity
		if(reduceTaskCapacity == -1) 			
		{
			Parameter param = parameters.getParameter("ReduceTaskCapacity");
			if (param != null && param.getValue() != null)
			{
				reduceTaskCapacity = (int)((Long) ((IntParamValue) param.getValue()).getValue()).longValue();
			}
		 }
		 
		 //Compute the number of reducers 
		 result = (reduceTaskCapacity == -1) ? expectedNum : Math.min(reduceTaskCapacity, expectedNum); 
		 
		 return result;
	}
	/**
	 * Starts at -1, meaning the capacity has not been read yet; computeNumOfReducers reads the
	 * "ReduceTaskCapacity" parameter once and keeps it. If that parameter is absent or has no
	 * value, the field stays -1 and the expected number is used as the reducer count.
	 */
	private int reduceTaskCapacity = -1;
}
