/*
 * Reduce stage that decodes each mapper result record and stores it, under its own key, in a map
 * that getReduceResults returns. initReducer must run first: it reads the shared data when
 * present, parses the settings and prepares the keeper.
 */
package com.qualara.ac.association.pfp;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.association.datasources.FPRecordHelper;
import com.qualara.ac.association.fpgrowth.FrequencyTable;
import com.qualara.ac.association.fpgrowth.FrequentPattern;
import com.qualara.ac.association.fpgrowth.PatternComparators;
import com.qualara.ac.association.fpgrowth.TopNKeeper;
import com.qualara.ac.association.rule.FrequencyTree;
import com.qualara.ac.association.settings.FPGrowthSettings;
import com.qualara.ac.association.settings.ParametersParser;
import com.qualara.ac.association.util.Utils;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FPAggregatingReducer implements Reducer {
	 private static final Logger log = LogManager.getLogger(FPAggregatingReducer.class);
	private TopNKeeper<Long,FrequentPattern> keeper = null; 
    private FPGrowthSettings settings = null; 
    private Map<String, ACSerializable> results = new HashMap<String, ACSerializable>(); 
    private FPRecordHelper rh = null;
    private long totalTransactions = 0;
    private FrequencyTable frequencyTable = null;
    private FrequencyTree fTree = null;
    
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData)
    {
    	  FPShareData fpSharedData = new FPShareData();
    	  // With null shared data the FPShareData stays as constructed, and settings are parsed
    	  // against its var list.
    	  if (sharedData != null)
    	  {
	    	  try {
	    		  fpSharedData.readObject(sharedData);
			} catch (IOException e) {
				throw new ACException(ACMessages.SERIALIZATION_ERROR);
			}
    	  }

           ParametersParser paramParser = new ParametersParser();
          settings = (FPGrowthSettings)paramParser.parse(parameters, fpSharedData.getVarList());
          rh = new FPRecordHelper(fpSharedData.getVarList(), settings,null, null);
          frequencyTable = fpSharedData.getFList();
          totalTransactions = fpSharedData.getTransactions();
          fTree = fpSharedData.getFTree();

        // Keeper capacity comes from getMaxItemSets, ordered by the long comparator.
        keeper = new TopNKeeper<Long,FrequentPattern> (settings.getMaxItemSets(), PatternComparators.getLongComparator());
    }

    public void mergeMapperResults(RecordIterator iterator)
    {
    	if (log.isInfoEnabled())
    		log.info("[star FPAggregatingReducer] mergeMapperResults enter ");
        // Keys start at "-1" and count up, so three results are stored under "-1", "0" and "1".
        Integer id = -1;
        while (iterator.hasNext())
        {
            FPAggregatingReduceResult res = Utils.createResultObject(FPAggregatingReduceResult.class, iterator);
            // The map is a HashMap, so iterating the returned results does not follow arrival
            // order.
            results.put(id.toString(), res);
            id++;
        }
    }

    public Map<String, ACSerializable> getReduceResults()
    {
        // Returns the live map rather than a copy.
        return results;
    }
}
