/*
 * Drives a multi-pass report search. init parses and validates the settings, then decides whether
 * two-way predictor pairs are built up front or from the factors that a first one-way pass
 * selects. For each pass, getExecutionPlan rewrites the shared testType parameter and hands SRPlan
 * one group of pairs. postAnalyze then merges that pass's reducer output into the shared
 * MultiKeyFinalizer and may rebuild the pair groups and iterCount, while finished() advances
 * currIterIndex and returns true once it passes iterCount. getContainerChannel ranks the
 * accumulated results and writes StatXML containers, either one combined container or separate
 * one-way and two-way ones; init reads the data model field, so setDataModel is expected to run
 * first.
 */
package com.qualara.ac.smartreports;

import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.accumstats.AccumStats4InteractTests;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.smartreports.base.MutableParameters;
import com.qualara.ac.smartreports.base.SRMessageService;
import com.qualara.ac.smartreports.computations.TabularReportRank;
import com.qualara.ac.smartreports.i18n.Messages;
import com.qualara.ac.smartreports.mr.MultiKeyFinalizer;
import com.qualara.ac.smartreports.mr.PredictorPairs;
import com.qualara.ac.smartreports.mr.SRPlan;
import com.qualara.ac.smartreports.output.SRStatXMLWriter;
import com.qualara.ac.smartreports.settings.SRSettingTags;
import com.qualara.ac.smartreports.settings.SRSettings;
import com.qualara.ac.smartreports.settings.SRSupportedparameters;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The driver of the algorithm.
 */
public class SRIterativeExecutionDirector implements IterativeExecutionDirector, DataModelConsumer, ContainerProducerDirector {

	private static final Logger log = LogManager.getLogger(SRIterativeExecutionDirector.class);

	
	/**
	 * Copy of the framework parameters that this director edits: getExecutionPlan overwrites
	 * "testType" before each pass, and the write methods delete "maxReportsMemInMapper" before
	 * handing it to SRStatXMLWriter.
	 */
	private MutableParameters parameters = null;
	private DataModel dataModel = null;
	private VarList varList = null;

	private DirectorContext context = null;
	private List<ReadableContainer> outputContainers = new ArrayList<>();
	private SRSettings directorSettings = null;

	/**
	 * Goes from Loaded to Initialized in init, then to Finished when the last pass is merged, when
	 * no results or no pairs arrive, or when finished() runs past iterCount; postAnalyze merges
	 * only while Initialized.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	
	/**
	 * Accumulates the merged reducer output of every pass and supplies the ranking that the write
	 * methods turn into StatXML.
	 */
	MultiKeyFinalizer finalizer = null;
	/**
	 * The value 2 fits the selection mode, one one-way pass plus at least one two-way pass, until
	 * postAnalyze replaces it with 1 plus the number of pair groups; in the other mode init sets
	 * it directly.
	 */
	private int iterCount = 2; // initialize SmartReports to iterate two times
	/**
	 * One-based index of the current pass, raised only by finished().
	 */
	private int currIterIndex = 1;
	/**
	 * Groups of two-way pairs, one group per two-way pass, split by generatePredictorParis to stay
	 * near the memory estimate.
	 */
	private List<PredictorPairs> arrPredictorParis = null;
	/**
	 * True means the first pass runs one-way tests alone and pairs are built from the factors it
	 * selects; init clears it when all inputs can be paired up front.
	 */
	private boolean isSelectTwoWayPairs = true; // need ot select two-way predictor pairs or not
	/**
	 * Set by the first getContainerChannel call; after that the method returns null until state is
	 * Finished.
	 */
	private boolean isOneWayOutputed = false;
	/**
	 * When set, one-way and two-way reports go to separate containers instead of a single combined
	 * one.
	 */
	private boolean isOutputPartialResult = false;
	
	
	@Override
	public DirectorDescriptor getDescriptor() {
		log.debug("Enter getDescriptor");
		return new ACDirectorDescriptor("smartreports",
				"smartreports",
				"iterative director component of smart reports engine",
				SRSupportedparameters.getSupportedParameters());
	}


	@Override
	public void init(Parameters parameters, DirectorContext context) {
		log.info("Enter init");
		//Initialize class variables
		this.parameters = new MutableParameters(parameters);
		this.context = context;
		SRMessageService.getIntance().setMessageService(context.getMessageService());
		try {
			//initialize and validate the parameters,variables
			varList = VarListHelper.createVarList(dataModel, this.parameters);
			log.debug("createVarList successfully");
			directorSettings = new SRSettings();
			directorSettings.parseAndValidateParameters(this.parameters, varList);
			log.debug("parseAndValidateParameters successfully");
			
			int inputFieldNum = directorSettings.getFieldSettings().getInputIndexList().size();
			isOutputPartialResult = directorSettings.getBaseSettings().isOutputPartialResult();
			
			// generate two-way predictor pairs based on the list of input variables
			if(inputFieldNum <= directorSettings.getBaseSettings().getThresholdL()){
				isSelectTwoWayPairs = false;
				
				List<Integer> factorInds = directorSettings.getFieldSettings().getInputIndexList();
				if(factorInds.size()>1){ 
					generatePredictorParis(factorInds);
					iterCount = arrPredictorParis.size();				
				}
				else{
					arrPredictorParis = new ArrayList<>();
					arrPredictorParis.add(new PredictorPairs(false)); // this is a one way test
					iterCount = 1;
				}
			}
			
			// create finalizer 
			finalizer = new MultiKeyFinalizer();
			// The finalizer receives the method's Parameters argument, which shadows the field,
			// not the mutable copy.
			finalizer.initFinalizer(parameters, varList, null); // initialize Finalizer
			
			state = ACConstants.State.Initialized;
			log.debug("smart reports engine is initialized");
		} catch (ACException e) {
			log.error("Error occurred:"+e);
			throw e;
		} catch (Exception e) {
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}
	

	/**
	 * Picks the test type and pair group for pass currIterIndex. In selection mode pass 1 is
	 * one_way with no pairs and pass k uses group k-2; otherwise pass 1 is "both" with group 0 and
	 * pass k uses group k-1. E.g. in selection mode pass 3 runs two_way on
	 * arrPredictorParis.get(1). Only pass 1 asks SRPlan to include the one-way report.
	 */
	@Override
	public ExecutionPlan getExecutionPlan(){
		log.info("Enter getExecutionPlan with currIterIndex = "+currIterIndex);
		
		PredictorPairs predictorParis = null;
		boolean isIncludeOneWayReport = false;
		
		if(isSelectTwoWayPairs) {
			if(currIterIndex == 1){
				parameters.setParameter(Parameter.makeStringParam("testType", SRSettingTags.TestType.one_way.toString()));
				log.info("mrjob for 1st execution: "+SRSettingTags.TestType.one_way.toString());
				predictorParis = new PredictorPairs(false);
				isIncludeOneWayReport = true;
			}
			else{
				parameters.setParameter(Parameter.makeStringParam("testType", SRSettingTags.TestType.two_way.toString()));
				log.info("mrjob for 2nd execution: "+SRSettingTags.TestType.two_way.toString());
				predictorParis = arrPredictorParis.get(currIterIndex-2);
			}
		}
		else {
			if(currIterIndex == 1){
				parameters.setParameter(Parameter.makeStringParam("testType", SRSettingTags.TestType.both.toString()));
				log.info("mrjob for 1st execution: "+SRSettingTags.TestType.both.toString());
				isIncludeOneWayReport = true;
			}
			else{
				parameters.setParameter(Parameter.makeStringParam("testType", SRSettingTags.TestType.two_way.toString()));
				log.info("mrjob for 2nd execution: "+SRSettingTags.TestType.two_way.toString());
			}
			predictorParis = arrPredictorParis.get(currIterIndex-1);
		}
	
		return new SRPlan(parameters, varList, isIncludeOneWayReport, predictorParis, varList);
	}

	
	
	/**
	 * Merges only the first result of the pass into the finalizer and passes previousResults
	 * through unchanged; once state has left Initialized it does nothing and returns null.
	 */
	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
		log.info("Enter postAnalyze");
		if(state == ACConstants.State.Initialized){
			Iterator<DirectorExecutionResults.Result> it = previousResults.iterator();
			if (it.hasNext()) {
				DirectorExecutionResults.Result result = it.next();
				if(log.isDebugEnabled()){
					log.debug("file path of redresult: "+ result);
				}
				
				// Finished is set before the merge when this was the last planned pass.
				if(currIterIndex == iterCount){
					state = ACConstants.State.Finished;
				}
				
				// If this is the one-way NMLR step
				if (currIterIndex == 1 && iterCount == 2 && isSelectTwoWayPairs) {
					finalizer.setForOneWayJob(true); // prepare finizer to get ranking for one-way NMLR
				}
				
				finalizer.mergeReducerResults(result.asRecordChannel().getRecordIterator()); // merge results

				// If this is the one-way NMLR step: 1) select factors for
				// two-way NMLR, and 2) check whether the two-way NMLR step is
				// needed
				if (currIterIndex == 1 && iterCount == 2 && isSelectTwoWayPairs) {
					// After the merge the selected factors become pair groups and iterCount is
					// rebuilt; e.g. 3 groups give iterCount 4, with passes 2 to 4 using groups 0
					// to 2. No groups means no two-way pass, so the run ends after pass 1.
					List<Integer> factorInds = finalizer.getSelectedOneWayFactorList();
					generatePredictorParis(factorInds);
					iterCount = 1 + arrPredictorParis.size();
					
					if (arrPredictorParis.size() <= 0) {
						state = ACConstants.State.Finished;
					}
				}
				
				// With partial output on, the first pass's result is flagged intermediate whenever
				// more passes follow.
				if(currIterIndex == 1 && currIterIndex < iterCount  && isOutputPartialResult ) {
					result.setIntermediateResult(true);
				}
				
				log.debug("deserialize redresult successfully");
			}
			else {// no results return, should not happen
				log.debug("it.hasNext() is false");
				state = ACConstants.State.Finished;

			}
			return previousResults; // pass through the result
		}
		else{
			log.debug("state != Initialized");
		}
		return null;
	}
	

	@Override
	public void setDataModel(DataModel dataModel) {
		log.info("Enter setDataModel");
		this.dataModel = dataModel;
		if (this.dataModel == null){
			log.debug("Input datamodel object is null");
		}
	}
	
	
	
	/**
	 * Increments before comparing, so it is meant to be called once after each pass; with
	 * iterCount 3 the calls move the index to 2, 3 and 4 and return false, false, true.
	 */
	@Override
	public boolean finished() {
		this.currIterIndex++;
		boolean ret = false;
		
		if (this.currIterIndex > iterCount) {
			state = ACConstants.State.Finished;
			ret = true;
		}
		
		log.info("Enter finished"+ret);
		return ret;
	}
	
	/**
	 * Gives the current iterCount, which in selection mode stays 2 until the one-way pass is
	 * merged.
	 */
	public int getNumIterationsHint() {
		return iterCount;
	}

	/**
	 * Writes the StatXML containers that the current state calls for and returns a channel over
	 * all of outputContainers.
	 */
	@Override
	public ContainerChannel getContainerChannel() {
		log.info("Enter getContainerChannel");
		
		// With partial output, the one-way container is written once, as soon as a later pass is
		// still pending.
		if (isOutputPartialResult && !isOneWayOutputed && currIterIndex < iterCount) { // write one-way output
			writeOneWayContainer();
		}
		
		if (state == ACConstants.State.Finished) {
			if(isOutputPartialResult) {
				// When the whole run had a single pass, the one-way and two-way containers are
				// written together.
				if (iterCount == 1) { // only one-way NMLR
					writeOneWayContainer();
					writeTwoWayContainer();
				}
				// The one-way container was already handed out, so the list is cleared and then
				// holds only the two-way container.
				if (isOneWayOutputed) { // write two-way output
					outputContainers.clear();
					writeTwoWayContainer();
				}
			}
			else{
				writeContainer();
			}
		}
		
		// Once a channel has been returned, later calls before Finished return null; the first
		// call always returns a channel, even over an empty list.
		if (isOneWayOutputed && state != ACConstants.State.Finished)
			return null;
		else
			if (!isOneWayOutputed) 
				isOneWayOutputed = true;
		
		// Each getContainerIterator call walks the live outputContainers list, and progress is
		// always reported as complete.
		return new ContainerChannel() {
			@Override
			public ContainerIterator getContainerIterator() {
				return new ContainerIterator() {
					final Iterator<ReadableContainer> itc = outputContainers.iterator();

					public float getProgress() {
						return 1;
					}

					@Override
					public ReadableContainer next() {
						return itc.next();
					}

					@Override
					public boolean hasNext() {
						return itc.hasNext();
					}

				};
			}

			@Override
			public String getName() {
				return "SR_OutputContainerChannel";
			}
		};
	
	}

	/**
	 * Ranks the one-way reports and writes them as a StatXML.xml entry in a container named
	 * "OneWayStatXML". The XML writer, the stream and the container are closed in that order, and
	 * the readable container joins outputContainers only if writing succeeded, because any failure
	 * throws before that step.
	 */
	private void writeOneWayContainer(){
		log.info("writeOneWayContainer");
		MetaData meta = new MetaData(
				new Tuple2<String, String>("mime-type", MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType()));
		WritableContainer writableContainer = context.getContainerService().buildContainer("OneWayStatXML", meta);
		writableContainer.open();
		OutputStream statXML = writableContainer.createEntry(new ContainerEntry("StatXML.xml", meta));
		XMLStreamWriter xmlWriter = null;
		try {
			xmlWriter = XMLHelper.newXMLStreamWriter(statXML);
			TabularReportRank ranking = finalizer.getRanking();
			List<AccumStats4InteractTests> oneWayReps = new ArrayList<>();
			int nReports = 0;
			int[] numTotalReps = finalizer.getNumTotalReports();

			nReports = ranking.rankOneWay(oneWayReps, directorSettings.getBaseSettings().isProduce3Groups());
			if (log.isDebugEnabled())
				log.debug("Number of reports after ranking: " + nReports);

			// With no ranked reports the container is still written; only a warning message is
			// sent.
			if (nReports <= 0) {
				log.warn("No significant reports found.\n");
				SRMessageService.getIntance().sendWarningMessage(Messages.SR_NoSignificantEffects);
			}

			// Index 0 counts eligible one-way reports and index 1 those in the mixed or second
			// group.
			int[] numEligibleReports = ranking.getNumEligibleReports();
			if (log.isDebugEnabled()) {
				log.debug("Number of eligible reports in one-way group: " + numEligibleReports[0]);
				log.debug("Number of eligible reports in mixed or second group: " + numEligibleReports[1]);
			}
			// Removed so that SRStatXMLWriter does not receive this parameter.
			parameters.deleteParameter("maxReportsMemInMapper");

			SRStatXMLWriter statXMLWriter = new SRStatXMLWriter(xmlWriter, varList, parameters, directorSettings,
					dataModel, numTotalReps, numEligibleReports);
			statXMLWriter.addOneWayReports(oneWayReps);
			statXMLWriter.buildOneWayStatXML();

			xmlWriter.flush();
			xmlWriter.close();
			statXML.close();
			writableContainer.close();
		} catch (ACException e) {
			log.error("ACException happens:"+e);
			throw e;
		} catch (Exception e) {
			log.error("Exception happens:"+e);
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
		outputContainers.add(writableContainer.asReadableContainer());
		log.debug("writeContainer end");
		
	}
	
	/**
	 * Works like writeOneWayContainer but ranks two-way reports into a mixed list and, with the
	 * three-group option, a further top list, and it ranks before the "TwoWayStatXML" container is
	 * opened.
	 */
	private void writeTwoWayContainer(){
		log.info("writeTwoWayContainer");
		TabularReportRank ranking = finalizer.getRanking();
		List<AccumStats4InteractTests> mixedReps = new ArrayList<>();
		List<AccumStats4InteractTests> topRReps = new ArrayList<>();
	
		int nReports = 0;
		int[] numTotalReps = finalizer.getNumTotalReports();
		if (directorSettings.getBaseSettings().isProduce3Groups()) {
			nReports = ranking.rankTwoWay(mixedReps, topRReps);
			// E.g. totals [10, 40] become [10, 30], so index 1 counts only the two-way results.
			numTotalReps[1] -= numTotalReps[0]; // for 3-group option, numTotalReps are for all results, including mixed models
		} else
			nReports = ranking.rankTwoWay(mixedReps);

		if (log.isDebugEnabled())
			log.debug("Number of reports after ranking: " + nReports);

		if (nReports <= 0) {
			log.warn("No significant reports found.\n");
			SRMessageService.getIntance().sendWarningMessage(Messages.SR_NoSignificantEffects);
		}

		MetaData meta = new MetaData(
				new Tuple2<String, String>("mime-type", MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType()));
		WritableContainer writableContainer = context.getContainerService().buildContainer("TwoWayStatXML", meta);
		writableContainer.open();
		OutputStream statXML = writableContainer.createEntry(new ContainerEntry("StatXML.xml", meta));
		XMLStreamWriter xmlWriter = null;

		try {
			xmlWriter = XMLHelper.newXMLStreamWriter(statXML);

			int[] numEligibleReports = ranking.getNumEligibleReports();
			if (log.isDebugEnabled()) {
				log.debug("Number of eligible reports in one-way group: " + numEligibleReports[0]);
				log.debug("Number of eligible reports in mixed or second group: " + numEligibleReports[1]);
			}
			parameters.deleteParameter("maxReportsMemInMapper");

			SRStatXMLWriter statXMLWriter = new SRStatXMLWriter(xmlWriter, varList, parameters, directorSettings,
					dataModel, numTotalReps, numEligibleReports);
			statXMLWriter.addTwoWayReports(mixedReps);
			if (directorSettings.getBaseSettings().isProduce3Groups())
				statXMLWriter.addMoreTwoWayReports(topRReps);
			statXMLWriter.buildTwoWayStatXML();

			xmlWriter.flush();
			xmlWriter.close();
			statXML.close();
			writableContainer.close();
		} catch (ACException e) {
			log.error("ACException happens:"+e);
			throw e;
		} catch (Exception e) {
			log.error("Exception happens:"+e);
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}

		outputContainers.add(writableContainer.asReadableContainer());
		log.debug("writeContainer end");
	}
	
	
	/**
	 * Combined output for runs without partial results: the one-way and two-way ranking counts are
	 * summed for the warning check, and all groups go into one "StatXML" container built by
	 * buildStatXML.
	 */
	private void writeContainer(){
		log.info("writeContainer");
		TabularReportRank ranking = finalizer.getRanking();
		List<AccumStats4InteractTests> oneWayReps = new ArrayList<>();
		List<AccumStats4InteractTests> mixedReps = new ArrayList<>();
		List<AccumStats4InteractTests> topRReps = new ArrayList<>();
	
		int nReports = 0;
		int[] numTotalReps = finalizer.getNumTotalReports();
		if (directorSettings.getBaseSettings().isProduce3Groups()) {
			nReports = ranking.rankOneWay(oneWayReps, true) + ranking.rankTwoWay(mixedReps, topRReps);
			numTotalReps[1] -= numTotalReps[0]; // for 3-group option, numTotalReps are for all results, including mixed models
		} else
			nReports = ranking.rankOneWay(oneWayReps, false) + ranking.rankTwoWay(mixedReps);

		if (log.isDebugEnabled())
			log.debug("Number of reports after ranking: " + nReports);

		if (nReports <= 0) {
			log.warn("No significant reports found.\n");
			SRMessageService.getIntance().sendWarningMessage(Messages.SR_NoSignificantEffects);
		}

		MetaData meta = new MetaData(
				new Tuple2<String, String>("mime-type", MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType()));
		WritableContainer writableContainer = context.getContainerService().buildContainer("StatXML", meta);
		writableContainer.open();
		OutputStream statXML = writableContainer.createEntry(new ContainerEntry("StatXML.xml", meta));
		XMLStreamWriter xmlWriter = null;

		try {
			xmlWriter = XMLHelper.newXMLStreamWriter(statXML);

			int[] numEligibleReports = ranking.getNumEligibleReports();
			if (log.isDebugEnabled()) {
				log.debug("Number of eligible reports in one-way group: " + numEligibleReports[0]);
				log.debug("Number of eligible reports in mixed or second group: " + numEligibleReports[1]);
			}
			parameters.deleteParameter("maxReportsMemInMapper");

			SRStatXMLWriter statXMLWriter = new SRStatXMLWriter(xmlWriter, varList, parameters, directorSettings,
					dataModel, numTotalReps, numEligibleReports);
			statXMLWriter.addOneWayReports(oneWayReps);
			statXMLWriter.addTwoWayReports(mixedReps);
			if (directorSettings.getBaseSettings().isProduce3Groups())
				statXMLWriter.addMoreTwoWayReports(topRReps);
			statXMLWriter.buildStatXML();

			xmlWriter.flush();
			xmlWriter.close();
			statXML.close();
			writableContainer.close();
		} catch (ACException e) {
			log.error("ACException happens:"+e);
			throw e;
		} catch (Exception e) {
			log.error("Exception happens:"+e);
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}

		outputContainers.add(writableContainer.asReadableContainer());
		log.debug("writeContainer end");
	}
	
	/**
	 * Create two-way pair groups, splitting them so that the estimated memory per group stays within the mapper limit.
	 * @param factorInds indices of the factors to pair
	 */
	private void generatePredictorParis(List<Integer> factorInds){
		// Category counts run parallel to factorInds; a count of 0 keeps that factor out of every
		// pair.
		List<Integer> factorLevels = new ArrayList<Integer>();
		for(Integer ind: factorInds){
			factorLevels.add(varList.getVar(ind).getEncoder().getNumOfCategories());
		}
			
		arrPredictorParis = new ArrayList<PredictorPairs>();
		PredictorPairs predictorParis = new PredictorPairs(true);
		
		int thresholdL = directorSettings.getBaseSettings().getThresholdL();
		boolean isContTar = true;
		int targetCat = 1;
		// A categorical target adds its category count to the estimate; a continuous target counts
		// as 3.
		if(varList.getTarget().isCategorical()){
			targetCat = varList.getTarget().getEncoder().getNumOfCategories();
			isContTar = false;
		}
		else
			targetCat = 3;
		
		double maxMem = directorSettings.getBaseSettings().getMaxMemInOneMapper();
		// The setting is in megabytes; e.g. 64 becomes 67,108,864 bytes.
		maxMem = maxMem * 1024 * 1024;
		
		double memUsage = 0;	

		for(int i=0; i<factorInds.size();i++){
			// Each factor is paired with every earlier factor among the first thresholdL; e.g.
			// factors a, b, c, d with thresholdL 2 give (b,a), (c,a), (c,b), (d,a), (d,b).
			for(int j=0; j<i && j<thresholdL; j++){
				if(factorLevels.get(i)>0 && factorLevels.get(j)>0){ // only constructed the required interaction reports
					predictorParis.addPair(new Tuple2<Integer, Integer>(factorInds.get(i), factorInds.get(j)), new Tuple2<Integer, Integer>(factorLevels.get(i), factorLevels.get(j)));
					
					// Updated the memory usage. Note this constant is just an estimate!!
					if(isContTar){
						// Each pair costs 8 bytes per target-by-level cell plus a fixed 9684 for a
						// continuous target; e.g. levels 10 and 20 give 3*10*20*8 + 9684 = 14484
						// bytes, while a 2-category target gives 2*10*20*8 = 3200.
						memUsage += targetCat * factorLevels.get(i) * factorLevels.get(j) * 8.0 + 9684.0;						
					}
					else{
						memUsage += targetCat * factorLevels.get(i) * factorLevels.get(j) * 8.0;
					}
					
					// The pair that crosses the limit stays in the closed group, so a group can
					// exceed maxMem by one pair; the next group starts counting from zero.
					if(memUsage>maxMem){
						ArrayList<Tuple2<Integer, Integer>> predictorInds = predictorParis.getPredictorInds();
						if(log.isDebugEnabled()){
							log.debug("Total pairs : "+predictorInds.size());
							log.debug("Memory usage : "+memUsage);
						}
						arrPredictorParis.add(predictorParis);
						predictorParis = new PredictorPairs(true);
						memUsage = 0;
					}
				}
			}		
		}
		
		// The last, partly filled group is kept; if no pair qualified, the list stays empty.
		if(!predictorParis.getPredictorInds().isEmpty()){
			arrPredictorParis.add(predictorParis);
		}
	}
	
}
