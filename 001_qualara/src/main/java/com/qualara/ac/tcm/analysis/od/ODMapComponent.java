/*
 * Runs outlier detection as a map step and passes the outcome on as one custom record channel.
 * setInputData must run first, because it stores the instruction, the data channel and the
 * variable list. setInputContainers then parses the TCM containers and calls runOD at once, and
 * runOD reads those stored fields. runOD reads the series records through a FieldRecordIterator,
 * runs OutlierDetection over the instruction's target series, and export stores the results and
 * marks the state Finished. getRecordChannels gives a channel only in that Finished state and
 * returns null otherwise.
 */
package com.qualara.ac.tcm.analysis.od;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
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
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.analysis.mapreduce.AnalysisInstruction;
import com.qualara.ac.tcm.analysis.mapreduce.ODResults;
import com.qualara.ac.tcm.analysis.parameter.ODSettings;
import com.qualara.ac.tcm.analysis.parameter.ParameterParser;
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

public class ODMapComponent implements AnalyticComponent, RecordProducer, Progressable {
	private static final Logger log = LogManager.getLogger(ODMapComponent.class);
	/**
	 * The state moves from Loaded to Initialized in init, then to Running in runOD, and ends as
	 * Finished, Failed or Canceled.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	private float progress = 0F;
	private Parameters parameters;
	private DataModel dataModel;
	private VarList varList;
	private AnalysisInstruction instruction;
	private Map<String, ACSerializable> mapResults;
	private ReadableContainer pmmlContainer;
	private StatXMLParser statXML;
	/**
	 * Created up front so that setInputContainers can set T from the stat XML before
	 * ParameterParser fills in the remaining settings.
	 */
	private ODSettings settings = new ODSettings();
	private RecordChannel recordChannel;
	private TSDPOutput tsdpOutput;
	
	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tcm", "od_mapper", 
				"mapper component of od component of TCM engine",
				SupportedParameter.getODSupportedParameters());
	}

	@Override
	public void init(ComponentContext arg0, Parameters parameters) {
		this.state = ACConstants.State.Initialized;
		this.parameters = parameters;
	}

	@Override
	public void release() {
	}

	@Override
	public void setInputContainers(
			TraversableBuilder<ContainerChannel> containerChannels) {
		TCMXMLParser tcmParser = new TCMXMLParser();
		Traversable<? extends ContainerChannel> cts = containerChannels.build();
		// Only the first container channel is read. Its containers are parsed in order until the
		// parser reports success, and any containers after that are left unread.
		if(cts.hasNext()){
			ContainerChannel ct = cts.next();
			ContainerIterator iter = ct.getContainerIterator();
			while(iter.hasNext()){
				ReadableContainer inputContainer = iter.next();
				if(tcmParser.parse(inputContainer))
					break;
			}	
		}
		pmmlContainer = tcmParser.getPmmlContainer();
		statXML = tcmParser.getStatXML();
		tsdpOutput = tcmParser.getTsdpOutput();
		settings.setT(statXML.getT());
		runOD();
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> arg0) {
		// Input is read only in the Initialized state, so a call before init or after cancel does
		// nothing.
		if(state == ACConstants.State.Initialized){
			try{
				Traversable<? extends RecordChannel> channels = 
						AFUtils.filterOutCustomRecordChannels(arg0);
				while(channels.hasNext()){
					RecordChannel channel = channels.next();
					String name = channel.getName();
					// Channels are told apart by name. Any channel that is neither the shared-data
					// channel nor the instructions channel becomes the data channel, and if there
					// are several, the last one wins.
					if("mapSharedDataChannel".equals(name)){
						// the shared data channel is skipped
					}else if("mapInstructions".equals(name)){
						instruction = 
							ComponentUtils.readObject(AnalysisInstruction.class, channel);
					}else{
						this.recordChannel = channel;
						dataModel = channel.getDataModel();
						varList = VarListHelper.createVarList(dataModel, parameters);
					}
				}
				progress = 0.1F;
			}catch(ACException e){
				state = ACConstants.State.Failed;
				log.error(
						"Error occurred:" + e + "Error message:" + e.getMessage(), e);
				throw e;
			}catch(Exception e){
				state = ACConstants.State.Failed;
				log.error("Set input data error: " + e);
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			progress = 1.0F;
		}
	}

	@Override
	public void cancel() {
		this.state = ACConstants.State.Canceled;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {	
		if(ACConstants.State.Finished == state){
			return new Traversable<RecordChannel>(){
				// Yields exactly one channel: the first next() clears the flag, so iteration stops
				// after one item.
				boolean hasNext = true;
				@Override
				public boolean hasNext() {
					return hasNext;
				}
				@Override
				public RecordChannel next() {
					hasNext = false;
					// Builds the channel from mapResults, which export fills in before the state
					// can become Finished.
					return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
							"mapResultsChannel", mapResults);
				}};
		}
		return null;
	}

	@Override
	public float getProgress() {
		return progress;
	}

	private void runOD() {
		try {
			this.state = ACConstants.State.Running;
			// Must follow settings.setT so the parsed settings and checkTimeRange can use the T
			// value taken from the stat XML.
			ParameterParser.parseODSettings(settings, parameters, tsdpOutput);
			settings.checkTimeRange();
			// The dimension and metric field positions become the x/y indexes and the value field
			// becomes the z index, all looked up in the input varList so the iterator can pull
			// those columns from each record.
			int[] xyFieldIndex = Utility.getDimMetricFieldIndex(
					varList, statXML.getDimFields(), statXML.getMetricField());
			int zFieldIndex = varList.indexOf(statXML.getValueField());
			List<FieldID> targets = instruction.getSeries();
			OutlierDetection od = new OutlierDetection(
					settings, statXML, pmmlContainer, varList);
			FieldRecordIterator seriesRecordIterator = new FieldRecordIterator(
					varList, statXML.getVarList(), recordChannel.getRecordIterator(),
					xyFieldIndex, zFieldIndex, settings.isDataEncoded());
			ODResults odResults = od.run(seriesRecordIterator, targets);
			export(odResults);
		} catch (ACException e) {
			// Only this one message code is turned into a result instead of an error. Any other
			// ACException propagates to the caller.
			if(!e.getLocMsg().getCode().equals("AEQTC0308E")){
				throw e;
			}else{
				// this error is passed on as a result code instead of failing the map
				ODResults odResults = new ODResults();
				// Result code 1 together with the message's parameters lets the reduce side report
				// the condition while the map still finishes.
				odResults.setCode(1);
				odResults.setObjArguments(e.getLocMsg().getParams());
				export(odResults);
			}
		}catch(Exception e){
			state = ACConstants.State.Failed;
			log.error("Failed to run OD : " + e);
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}
	
	private void export(ODResults odResults){
		// The results are stored under key "0", and the map is marked Finished so
		// getRecordChannels will hand them out.
		this.mapResults = ACMapReduceUtils.createResults("0", odResults);
		this.progress = 1.0F;
		this.state = ACConstants.State.Finished;
	}
}
