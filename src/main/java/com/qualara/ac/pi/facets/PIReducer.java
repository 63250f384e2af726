package com.qualara.ac.pi.facets;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.pi.evaluation.PIAnalysisSummary;
import com.qualara.ac.pi.evaluation.PICalculator;
import com.qualara.ac.pi.evaluation.PIStatistics;
import com.qualara.ac.pi.serialize.PIMapResult;
import com.qualara.ac.pi.serialize.PIReduceResult;
import com.qualara.ac.pi.serialize.PIScoreVarsInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implementation of the reducer for distributed predictor importance: merges the statistics and
 * summaries of all mappers and computes the importance values.
 */
public class PIReducer implements PIFacet {
	private static final Logger log = LogManager.getLogger(PIReducer.class);

	private List<ACSerializable> mapResults = new ArrayList<ACSerializable>();
	private PIReduceResult reduceResult = null;

	/**
	 * Set the results of all mappers (PIMapResult objects).
	 */
	public void setInput(List<ACSerializable> mapResults) {
		// The list is kept as passed, not copied; a null list makes run give an empty summary.
		this.mapResults = mapResults;
	}

	/**
	 * Run the reducer: merge the mappers' data and compute the importance values. Without any
	 * mapper result, the result holds an empty summary only.
	 */
	@Override
	public void run() {
		// Each run makes a new result, so running twice does not mix the outputs.
		reduceResult = new PIReduceResult();
		if (mapResults == null || mapResults.isEmpty()) {
			reduceResult.setSerializableData(new PIAnalysisSummary());
			return;
		}
		// Every mapper scores the same model, so the first one's predictors and target serve all.
		PIScoreVarsInfo varsInfo = (PIScoreVarsInfo) ((PIMapResult) mapResults.get(0))
				.getSerializableData(PIScoreVarsInfo.class);
		// Each entry must be a PIMapResult; any other type throws ClassCastException here or in
		// the loop.
		PICalculator calculator = new PICalculator(varsInfo.getPredictorNames(), varsInfo.getTarget());
		for (ACSerializable result : mapResults) {
			PIMapResult mapResult = (PIMapResult) result;
			// Every mapper's statistics and summary, including the first's, are added before
			// anything is computed.
			calculator.addStatistics((PIStatistics) mapResult.getSerializableData(PIStatistics.class));
			calculator.updateSummariy((PIAnalysisSummary) mapResult.getSerializableData(PIAnalysisSummary.class));
		}
		// Must come after the loop, since the values depend on the statistics of every mapper.
		calculator.computePIValues();
		if (log.isDebugEnabled()) {
			log.debug("[pi reducer] Number of merged mapper results: " + mapResults.size());
		}
		// The values and the summary are each stored with their own call.
		reduceResult.setSerializableData(calculator.getPIValues());
		reduceResult.setSerializableData(calculator.getAnalysisSummary());
	}

	/**
	 * Return the result after reducing, null until run has finished.
	 */
	public ACSerializable getResult() {
		return reduceResult;
	}
}
