package com.qualara.ac.pi.facets;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.pi.evaluation.PIAnalysisSummary;
import com.qualara.ac.pi.evaluation.PIAnalyzer;
import com.qualara.ac.pi.evaluation.PIStatistics;
import com.qualara.ac.pi.pmml.PISharedPMML;
import com.qualara.ac.pi.scorer.PIScorer;
import com.qualara.ac.pi.serialize.PIMapResult;
import com.qualara.ac.pi.serialize.PIScoreVarsInfo;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentContext;

import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implementation of the mapper for distributed predictor importance.
 *
 */
public class PIMapper implements PIFacet {
	private static final Logger log = LogManager.getLogger(PIMapper.class);
	
	private byte[] bytesPMML = null;
	PIAnalyzer analyzer = null;
	PIScorer scorer = null;
	PIScoreVarsInfo scoreVarsInfo = null;
	PIMapResult mapResult = null;
	
	/**
	 * Constructor
	 * 
	 * @param context component context
	 * @param recordChannel pull interface used to fetch records with variables need in the analysis i.e., predictors,target, case weight and case id.
	 * @param varList in which variable need per record from pull interface is specified.
	 */
	public PIMapper(ComponentContext context, 
			        RecordChannel recordChannel, 
			        VarList varList) {
		scorer = new PIScorer(context, recordChannel);
		analyzer = new PIAnalyzer(varList, recordChannel, scorer);
	}
	
	
	/**
	 * Run the mapper: do score and analysis on the data assigned to this mapper.
	 */
	@Override
	public void run() {
		// Without setInput the scorer is set up with whatever PMML it already holds.
		if(bytesPMML != null) {
			scorer.setPMML(bytesPMML);
		}
		// The scorer must be set up before the analysis, which scores records through it.
		scorer.setup();
		analyzer.doAnalysis();
		PIStatistics piStatistics = analyzer.getStatisticsInfo();
		PIAnalysisSummary summary = analyzer.getAnalysisSummary();
		if(log.isDebugEnabled()){
			log.debug("[pi mapper] Number of handled records: "
					+ summary.getNumOfRecords());
		}
		ArrayList<String> predictorNames = analyzer.getPredictorNames();
		Variable target = scorer.getTarget();
		scoreVarsInfo = new PIScoreVarsInfo();
		scoreVarsInfo.setPredictorNames(predictorNames);
		scoreVarsInfo.setTarget(target);
		
		// A new result holds the predictor names, target, statistics and summary, each stored by
		// its own type so the reducer can fetch each one by class.
		mapResult = new PIMapResult();
		mapResult.setSerializableData(scoreVarsInfo);
		mapResult.setSerializableData(piStatistics);
		mapResult.setSerializableData(summary);
	}

	/**
	 * Set the PMML model.
	 */
	public void setInput(ACSerializable input) {
		// Only the PMML bytes are kept; the input must be a PISharedPMML or the cast fails.
		bytesPMML = ((PISharedPMML)input).getBytesPMML();
	}

	/**
	 * Return the result after mapping process.
	 */
	public ACSerializable getResult() {
		// Null until run has finished.
		return mapResult;
	}

}
