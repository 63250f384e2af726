package com.qualara.ac.pi.facets;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.pi.evaluation.PIAnalysisSummary;
import com.qualara.ac.pi.evaluation.PIValues;
import com.qualara.ac.pi.i18n.Messages;
import com.qualara.ac.pi.pmml.PIPMMLHandler;
import com.qualara.ac.pi.pmml.PISharedPMML;
import com.qualara.ac.pi.serialize.PIReduceResult;
import com.qualara.ac.pi.settings.PISettings;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentContext;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implementation of the predictor importance running on single machine.
 */
public class PILocalExecutor implements PIFacet 
{
	private static final Logger log = LogManager.getLogger(PILocalExecutor.class);
	PIPMMLHandler pmmlHandler = null;
	PIMapper mapper = null;
	PIReducer reducer = null;
	ComponentContext context = null;
	
	/**
	 * Constructor
	 * 
	 * @param context component context
	 * @param recordChannel pull interface used to fetch records with variables need in the analysis i.e., predictors,target, case weight and case id.
	 * @param varList in which variable need per record from pull interface is specified.
	 * @param inputContainer input container containing the PMML.
	 * @param outputContainers output containers used to store the output PMML.
	 * @param settings the PI runtime settings. 
	 */
	public PILocalExecutor(ComponentContext context, 
			               RecordChannel recordChannel,
			               VarList varList,
			               ReadableContainer inputContainer,
						   List<ReadableContainer> outputContainers,
			               PISettings settings) 
	{
		this.context = context;
		// The handler keeps the component context, so writePMML builds its output container
		// through it rather than a director context.
		pmmlHandler = new PIPMMLHandler(context, inputContainer, outputContainers);
		mapper = new PIMapper(context, recordChannel, varList);
		reducer = new PIReducer();
	}

	/**
	 * Do PI analysis and then write PI result to PMML.
	 */
	@Override
	public void run() {
		// read PMML from the input container
		pmmlHandler.readPMML();

		// do predictor importance
		PISharedPMML pmml = pmmlHandler.getPMML();
		mapper.setInput(pmml);
		mapper.run();
		ACSerializable mapResult = mapper.getResult();
		ArrayList<ACSerializable> allMapResults = new ArrayList<ACSerializable>();
		allMapResults.add(mapResult);
		// A single map result is fed to the reducer, so the local run takes the same reduce path
		// as a distributed one with one mapper.
		reducer.setInput(allMapResults);
		reducer.run();
		PIReduceResult reduceResult = (PIReduceResult) reducer.getResult();
		
		// Get the summary result of analysis
		PIAnalysisSummary summary = 
				(PIAnalysisSummary) reduceResult.getSerializableData(PIAnalysisSummary.class);
		
		double numOfRecordPairs = summary.getNumOfRecordPairs();
		if(log.isDebugEnabled()){
			log.debug("[pi director] Number of record pairs: "
					+ Long.toString((long) numOfRecordPairs));
		}
		// The pair count is truncated to a whole number first, so any value below 2.0 aborts the
		// run before a PI value is written.
		if ( (long)numOfRecordPairs < 2 ){
			throw new ACException(Messages.NoEnoughValidRecords);
		}

		double numOfFilteredRecords = summary.getNumOfFilteredRecords();
		if(log.isDebugEnabled()){
			log.debug("[pi director] Total number of filtered records: "
					+ Long.toString((long) numOfFilteredRecords));
		}
		// Filtered records only add a warning; the analysis still goes on and its values are
		// written.
		if(numOfFilteredRecords > 0){
			ACMessageService messageService = new ACMessageService(
					context.getMessageService());
			messageService.sendWarningMessage(Messages.IgnoreMissingValueRecord);
		}

		// write result to PMML
		PIValues piValues = 
				(PIValues) reduceResult.getSerializableData(PIValues.class);
		// The values must be set before writePMML, which reads them for every MiningField that
		// gets an importance.
		pmmlHandler.setPIValues(piValues);
		pmmlHandler.writePMML();
	}

}
