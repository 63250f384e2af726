/*
 * Runs the map side of a TCM scenario analysis and publishes its merged results as one output
 * channel. The host first calls init, which stores parameters, then setInputData, which captures
 * the instruction, the record channel and the variable list. setInputContainers then parses the
 * model containers and immediately calls runSA, which depends on all of that earlier state. runSA
 * loops over the instruction's target series, rescanning the records for each one, and merges each
 * result. export stores the results and marks the component Finished, which is the only state in
 * which getRecordChannels returns anything.
 */
package com.qualara.ac.tcm.analysis.sa;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.FieldRecordIterator;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tcm.StatXMLParser;
import com.qualara.ac.tcm.TCMXMLParser;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.analysis.mapreduce.AnalysisInstruction;
import com.qualara.ac.tcm.analysis.mapreduce.SAResults;
import com.qualara.ac.tcm.analysis.parameter.ParameterParser;
import com.qualara.ac.tcm.analysis.parameter.SASettings;
import com.qualara.ac.tcm.analysis.parameter.SupportedParameter;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Progressable;

import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SAMapComponent implements AnalyticComponent, RecordProducer, Progressable {
	private static final Logger log = LogManager.getLogger(SAMapComponent.class);
	/**
	 * Lifecycle state. setInputData acts only when this is Initialized, and getRecordChannels
	 * returns a channel only when it is Finished.
	 */
	private State state = State.Loaded;
	private float progress = 0f;
	private Parameters parameters;
	private DataModel dataModel;
	private VarList varList;
	private AnalysisInstruction instruction;
	private Map<String, ACSerializable> mapResults;
	private ReadableContainer pmmlContainer;
	private StatXMLParser statXML;
	/**
	 * Created up front because setInputContainers writes T into it before runSA fills in the
	 * remaining settings.
	 */
	private SASettings settings = new SASettings();
	private RecordChannel recordChannel;
	private TargetPredictorGraph graph;
	private TSDPOutput tsdpOutput;

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tcm", "sa_mapper", 
				"mapper component of sa component of TCM engine", 
				SupportedParameter.getSASupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		state = State.Initialized;
		this.parameters = parameters;
	}

	@Override
	public void release() {
		//do nothing;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> arg0) {
		TCMXMLParser tcmParser = new TCMXMLParser();
		Traversable<ContainerChannel> iter = arg0.build();
		// Only the first container channel is read. Its containers are offered to the parser in
		// order until parse returns true, and any containers after that one are left unread.
		if (iter.hasNext()) {
			ContainerChannel nextContainerChannel = iter.next();
			ContainerIterator containerIter = nextContainerChannel.getContainerIterator();
			while (containerIter.hasNext()) {
				ReadableContainer inputContainer = containerIter.next();
				if (tcmParser.parse(inputContainer))
					break;
			}
			
		}
		pmmlContainer = tcmParser.getPmmlContainer();
		statXML = tcmParser.getStatXML();
		graph = tcmParser.getGraph();
		tsdpOutput = tcmParser.getTsdpOutput();
		settings.setT(statXML.getT());
		// Analysis starts here rather than in setInputData, so instruction, recordChannel and
		// varList must already be set by an earlier setInputData call.
		runSA();
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> arg0) {
		// Calls made in any other state are ignored, so this has no effect before init.
		if (state == State.Initialized) {
			try {
				Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(arg0);
				while (iter.hasNext()) {
					RecordChannel recChannel = iter.next();
					String name = recChannel.getName();
					// The shared-data channel is skipped outright. Every channel that is neither
					// this one nor mapInstructions is taken as the data channel, so if there are
					// several, the last one wins.
					if ("mapSharedDataChannel".equals(name)) {
						continue;
					} if("mapInstructions".equals(name)) {
						instruction = ComponentUtils.readObject(AnalysisInstruction.class, recChannel);
					} else {
						recordChannel = recChannel;
						dataModel = recChannel.getDataModel();
						varList = VarListHelper.createVarList(dataModel, parameters);
					}
				}
				progress = 0.1f;
			} catch (ACException e) { 
				state = State.Failed;
				log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				state = State.Failed;
				log.error("Set input data error: " + e);
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			progress = 1f;
		}
	}

	@Override
	public void cancel() {
		state = State.Canceled;
	}


	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		if (State.Finished == state) {
			// A single-item traversable. The first next call clears hasNext and builds the channel
			// from mapResults, so callers see exactly one "mapResultsChannel".
			return new Traversable<RecordChannel>() {
				boolean hasNext = true;

				@Override
				public boolean hasNext() {
					return hasNext;
				}

				@Override
				public RecordChannel next() {
					hasNext = false;
					return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
							"mapResultsChannel", mapResults);					
				}
			};
		}
		// Returned whenever the analysis has not reached Finished, including after a failure or a
		// cancel.
		return null;
	}

	@Override
	public float getProgress() {
		return progress;
	}

	private void runSA(){
		SAResults saResults = new SAResults();
		try {
			state = State.Running;

			// Fills the remaining settings from the parameters and the parsed tsdpOutput. This
			// must come before numOfTimePoints is set and before ScenarioAnalysis is built.
			ParameterParser.parseSASettings(settings, parameters, tsdpOutput);

			int[] dimMetricFieldIndex = Utility.getDimMetricFieldIndex(varList,
					statXML.getDimFields(), statXML.getMetricField());
			int valuesFieldIndex = varList.indexOf(statXML.getValueField());
			// The number of time points is the element count of the list variable found at the
			// values field's index in varList.
			settings.setNumOfTimePoints(Utility.getListVariableElementCount(varList, valuesFieldIndex));
			ScenarioAnalysis sa = new ScenarioAnalysis(settings, statXML, pmmlContainer, graph, varList);

			FieldID rootSeries = instruction.getTarget();

			List<FieldID> targets = instruction.getSeries();
			if (log.isDebugEnabled()) log.debug("All targets: " + targets);
			for (FieldID target: targets) {
				if (log.isDebugEnabled()) log.debug("The target series: " + target);

				// A fresh record iterator is requested for every target, so the data channel is
				// scanned once per target. For example, three targets mean three full passes.
				FieldRecordIterator seriesRecordIterator = new FieldRecordIterator(
						varList, statXML.getVarList(),
						recordChannel.getRecordIterator(),
						dimMetricFieldIndex, valuesFieldIndex,
						settings.isDataEncoded());
				saResults.merge(sa.run(seriesRecordIterator, rootSeries, target));
			}
			
			// Substituted values are attached only when the settings say they came from the data.
			if (settings.isGetSubstitutedValuesFromData()) {
				saResults.setSubstitutedValues(settings.getSubstitutedValues());
			}
			
			export(saResults);
		} catch(ACException e){
			// Only this one message code is turned into a normal result. The results get code 1
			// plus the message parameters and are still exported as Finished, while every other
			// ACException propagates.
			if(!e.getLocMsg().getCode().equals("AEQTC0308E")) {
				throw e;
			} else {
				saResults.setCode(1);
				saResults.setObjArguments(e.getLocMsg().getParams());
				export(saResults);
			}			
		} catch (Exception e){
			// Non-ACException errors mark the component Failed and are rethrown wrapped as
			// UNKNOWN_ERROR.
			state = State.Failed;
			log.error("Failed to run OD : " + e); 
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	private void export(SAResults saResult){
		// Results are stored under key "0". Setting state to Finished here is what enables
		// getRecordChannels.
		mapResults = ACMapReduceUtils.createResults("0", saResult);
		progress = 1f;
		state = State.Finished;
	}
}
