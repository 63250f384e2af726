/*
 * Final stage of the aggregating FP-growth job. It decodes every reduce result, keeps the best
 * rules across all of them, and fills the model with those rules plus the frequency list, encoding
 * map and condition trees taken from the shared data given at construction. The model is marked
 * finished even when no reducer results arrive. getFinalizerResult returns null, so the outcome is
 * delivered only through the model.
 */
package com.qualara.ac.association.pfp;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.dictionary.RuleComparators;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.settings.FPGrowthSettings;
import com.qualara.ac.association.util.Utils;
import com.qualara.ac.association.wrapper.BaseModel;
import com.qualara.ac.association.wrapper.FPGrowthModel;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FPAggregatingFinalizer implements Finalizer
{
    protected FPGrowthSettings settings = null;

    private FPGrowthModel model = null;

    private FPShareData fpShareData = null;

    private static final Logger log = LogManager.getLogger(FPAggregatingFinalizer.class);

    /**
     * The three arguments are cast to their FP-growth types, so passing any other model, settings
     * or shared data fails here with a ClassCastException.
     */
    public FPAggregatingFinalizer(BaseModel model,AssociationAlgorithmSettings settings, ACSerializable shareData)
    {
        this.model = (FPGrowthModel)model;
        this.settings = (FPGrowthSettings)settings;
        this.fpShareData = (FPShareData)shareData;
    }

    /**
     * Empty: everything the finalizer needs comes from the constructor, so the parameters and
     * shared data passed here are not read.
     */
    @Override
	public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData)
    {
      
    }

    @Override
    public void mergeReducerResults(RecordIterator reducerResults)
    {
        log.info("[star FPAggregatingFinalizer]mergeReducerResults enter");
        if (reducerResults != null)
        {
            // Holds at most getMaxNRules rules, ranked by the comparator for the configured rule
            // criterion, so rules from all reducers compete in one ranking rather than per
            // reducer.
            TopNKeeper<AssociationRule> ruleKeeper =
                new TopNKeeper<>(settings.getMaxNRules(), RuleComparators.generateCompareForRule(settings.getRuleCriterion()));
            long t1 = System.currentTimeMillis();
            while (reducerResults.hasNext())
            {

                // Each record decodes to one reduce result; a result produced by its readObject
                // always has a non-null, possibly empty, rule list, so the loop below is safe to
                // run on it.
                FPAggregatingReduceResult res =
                    Utils.createResultObject(FPAggregatingReduceResult.class, reducerResults);

                for (AssociationRule rule : res.getRules())
                {
                    ruleKeeper.update(rule);
                }
            }
            long t2 = System.currentTimeMillis();

            log.debug("[Star FpAggregatingFinalizer] parse reducer result time: "+ (t2 - t1));
            List<AssociationRule> rules = ruleKeeper.getAll();
            // The frequency list, encoding map and condition trees come from the shared data, not
            // from the reducers' output.
            model.setFList(fpShareData.getFList());
            model.setEncodeMap(fpShareData.getEncodeMap());
            model.setRules(rules);
            model.setConditionTrees(fpShareData.getConditionTrees());
            long t3 = System.currentTimeMillis();

            Map<Integer, Integer> freqItems = new HashMap<>();
            // Copies item frequencies into a new map keyed by the same item code, narrowing each
            // count from long to int with intValue.
            for (Map.Entry<Integer,Long> e: fpShareData.getFList().getFrequencyMap().entrySet())
            {
                freqItems.put(e.getKey(), e.getValue().intValue());
            }

            long t4 = System.currentTimeMillis();
            log.debug("[Star FpAggregatingFinalizer] create freqItems time: " + (t4 - t3));
            log.debug("[Star FpAggregatingFinalizer] mergeMaper result total time: " + (t4 - t1));
           
            model.setFreqItems(freqItems);
           
            log.info("[star FPAggregatingFinalizer]mergeReducerResults exit");
            log.debug("[star FPAggregatingFinalizer] rule size: " + rules.size());
        }
        // Runs outside the null check, so a null iterator still marks the model finished with its
        // rules and frequency data left unset by this call.
        model.setFinished(true);
    }

    @Override
    public ACSerializable getFinalizerResult()
    {
        // Always null; consumers read the result from the model instead.
        return null;
    }
}
