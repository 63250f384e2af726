/*
 * Combines the keyed partial results from all mappers and computes the final test statistics for
 * each key. mergeMapperResults reads SRMRResult objects from the records and merges each run of
 * consecutive results that share a key into the first of them, storing one merged result per key.
 * It then runs the statistics on every stored result, using the iteration limits and tolerances
 * from the settings that initReducer parsed.
 */
package com.qualara.ac.smartreports.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmath.accumstats.AccumStats4InteractTests;
import com.qualara.ac.acmath.accumstats.InteractTwoFactorsForContTarget;
import com.qualara.ac.acmath.accumstats.TwowayLRTestForCategTarget;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.smartreports.base.SRUtility;
import com.qualara.ac.smartreports.settings.SRSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class MultiKeyReducer implements Reducer {

	private static Logger log = Logger.getLogger(MultiKeyReducer.class);

	private Map<String, ACSerializable> reducerResults = new HashMap<String, ACSerializable>();
	SRSettings settings = null;

	SRMRResult result = null; // Save merged report tables.
	int nMapperResults = 0; // Maintain how many mapper results are added to
							// result

	@Override
	public Map<String, ACSerializable> getReduceResults() {
		return reducerResults;

	}

	@Override
	public void initReducer(Parameters parameters, VarList varList,
			DataInput sharedData) {
		log.debug("Reducer initialization start");
		// With no variable list the settings are left null, yet computeResultStatistics reads them
		// for every two-way table.
		if (varList == null) {
			return;
		}

		settings = new SRSettings();
		this.settings.parseAndValidateParameters(parameters, varList);
		log.debug("Reducer initialization end");
	}

	@Override
	public void mergeMapperResults(RecordIterator iterator) {
		log.debug("merge map results");

		Map<String, ACSerializable> redResults = new HashMap<>();
		Record keyedRecord;
		SRMRResult mapResult;
		String mapKey;
		String currentKey = null;

		// Records must arrive grouped by key. When the key changes, the merged result of the
		// previous key is stored and the counter is reset, so the next result starts a new merge.
		while (iterator.hasNext()) {
			keyedRecord = (Record) iterator.next();
			mapResult = (SRMRResult) SRUtility.readObject(SRMRResult.class,
					keyedRecord);
			mapKey = mapResult.getKey();
			if (currentKey == null) {
				currentKey = mapKey;
				nMapperResults = 0;
			}
			if (!mapKey.equals(currentKey)) {
				SRUtility.addToMap(redResults, currentKey, result);
				currentKey = mapKey;
				nMapperResults = 0;
			}
			addObject(mapResult);

		}
		// Stores the last key's result, which the loop never stores; this is skipped when no
		// records came in.
		if (currentKey != null) {
			SRUtility.addToMap(redResults, currentKey, result);
		}

		if (log.isDebugEnabled()) {
			log.debug("Number of key: " + redResults.size());
			log.debug("Proceed " + redResults.keySet() + " keys");
		}
		// Statistics are computed only after all merging is done, once per key.
		for (Map.Entry<String, ACSerializable> entry : redResults.entrySet()) {
			mapResult = (SRMRResult) entry.getValue();
			
			computeResultStatistics(mapResult);
		}

		reducerResults = redResults;
	}

	private void computeResultStatistics(SRMRResult result) {
		List<AccumStats4InteractTests> oneWayResults = result
				.getAccumStatsForOneWay();
		if (oneWayResults != null) {
			for (AccumStats4InteractTests obj : oneWayResults) {
				obj.computeStatistics();
			}
		}

		List<AccumStats4InteractTests> twoWayResults = result
				.getAccumStatsForTwoWay();
		if (twoWayResults != null) {
			for (AccumStats4InteractTests obj : twoWayResults) {
				// Continuous-target two-way tables take the iteration limit and tolerance as
				// arguments. Any other two-way table is cast to the categorical likelihood-ratio
				// test and has its inner and outer limits set before computing.
				if (obj instanceof InteractTwoFactorsForContTarget) {
					InteractTwoFactorsForContTarget temp = (InteractTwoFactorsForContTarget) obj;
					temp.computeStatistics(settings.getContSettings()
							.getMaxIterForCont(), settings.getContSettings()
							.getTolForCont());
				} else {
					TwowayLRTestForCategTarget temp = (TwowayLRTestForCategTarget) obj;
					temp.setParams4Convergence(settings.getCatSettings()
							.getMaxIterCatInner(), settings.getCatSettings()
							.getMaxIterCatOuter(), settings.getCatSettings()
							.getTolCategInner(), settings.getCatSettings()
							.getTolCategOuter());
					temp.computeStatistics();
				}
			}
		}
	}

	/**
	 * The first result of a key is kept as is, and later ones are merged into it table by table,
	 * pairing tables by list position. So every mapper must produce a key's tables in the same
	 * order, and a failed merge stops the loops and throws.
	 */
	private void addObject(SRMRResult mapperResult) {
		if (mapperResult == null) {
			return;
		}
		if (nMapperResults == 0) {
			result = mapperResult;
		} else {// result already has value, the following will merge mapper
				// result to result.

			boolean ret = true;

			List<AccumStats4InteractTests> accumStatsOneWay = result
					.getAccumStatsForOneWay();
			List<AccumStats4InteractTests> accumStatsTwoWay = result
					.getAccumStatsForTwoWay();
			List<AccumStats4InteractTests> addToOneWay = mapperResult
					.getAccumStatsForOneWay();
			List<AccumStats4InteractTests> addToTwoWay = mapperResult
					.getAccumStatsForTwoWay();

			for (int j = 0; j < accumStatsOneWay.size() && ret == true; j++) {
				ret = accumStatsOneWay.get(j).merge(addToOneWay.get(j));

			}
			for (int j = 0; j < accumStatsTwoWay.size() && ret == true; j++) {
				ret = accumStatsTwoWay.get(j).merge(addToTwoWay.get(j));
			}

			if (ret == false) {
				throw new ACException(ACMessages.MATH_COMPUTATION_ERROR);
			}

		}
		// Counts the results taken in for the current key; mergeMapperResults resets it to 0 at
		// each new key.
		nMapperResults++;

	}
}
