/*
 * Supplies mapper and reducer count hints for the multi-key selection-strategy job. The hints are
 * computed from cluster properties passed in through setProperties and from the pair counts in the
 * job-aware settings. When the inputs are missing, the plan falls back to the parent plan's hints.
 */
package com.qualara.ac.descriptives.selectionstrategy;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.descriptives.base.MutableParameters;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;

import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiKeySelectionStrategyPlan extends SelectionStrategyPlan
        implements JobAware {

    private static Logger log = LogManager.getLogger(MultiKeySelectionStrategyPlan.class);
    /**
     * Null until setProperties is called; while null, both hints skip the property lookups.
     */
    Properties properties = null;
    SelectionStrategyJobAwareSettings settings;

    public MultiKeySelectionStrategyPlan(MutableParameters pars,
            ACSerializable mapSharedData, ACSerializable redSharedData,
            SelectionStrategyJobAwareSettings settings) {

        super(pars, mapSharedData, redSharedData);
        this.settings = settings;
    }

    @Override
    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Integer getNumMappersHint() {

        Integer numBlocks = null;
        Integer maxMapCapacity = null;
        if (properties != null) {
            Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
            if (value != null) {
                maxMapCapacity = value;
            }
            log.debug("Max map capacity: " + maxMapCapacity);

            value = ACMapReduceUtils.getIntProperty("total.blocks", properties);
            if (value != null) {
                numBlocks = value;
            }
            log.debug("Number of blocks: " + numBlocks);
        }

        int MIN_BLOCKS = 10;
        int BIV_PAIRS = this.settings.getMapSplitThreshould();
        // More mappers are suggested only for small inputs of under ten blocks, with a known map
        // capacity and more pairs than the split threshold. For example, 2500 pairs with a
        // threshold of 1000 gives 2500/1000 + 1 = 3 splits per block; 4 blocks give 12, capped at
        // a capacity of 8.
        if ((numBlocks != null) && (numBlocks < MIN_BLOCKS)
                && (maxMapCapacity != null)
                && (this.settings.getTotalBivPairsNeedComputing() > BIV_PAIRS)) {
            int recommendSplit = this.settings.getTotalBivPairsNeedComputing()
                    / BIV_PAIRS + 1;
            int numOfMappers = Math.min(maxMapCapacity, numBlocks*recommendSplit);
            log.debug("Number of mappers hint:" + numOfMappers);
            return numOfMappers;
        }

        return super.getNumMappersHint();

    }

    @Override
    public Integer getNumReducersHint() {

        int numReducer = 1;
        Integer maxReduceCapacity = null;
        if (properties != null) {
            Integer value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
            if (value != null) {
                maxReduceCapacity = value;
            }
            log.debug("Max reduce capacity: " + maxReduceCapacity);
        }

        // With settings present, the hint is the recommended reducer count capped by the reduce
        // capacity, or 1 when the capacity is unknown; the parent hint is used only without
        // settings.
        if (settings != null) {
            if (maxReduceCapacity != null) {
                numReducer = Math.min(settings.getRecommendedNumOfReducer(), maxReduceCapacity);
            }
            log.debug("Number of reducers:" + numReducer);
            return numReducer;
        }

        return super.getNumReducersHint();
    }
}
