/*
 * Sizes the mapper and reducer counts of a bivariate MapReduce job from cluster properties and
 * job-aware settings. The framework hands a Properties object to setProperties, and both hint
 * methods read block counts and parallel task capacities from it. If the hints are asked before
 * that call, every capacity stays null. Without settings, both hints defer to the parent plan.
 */
package com.qualara.ac.sdp.computation;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;

import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiKeyBivariateComputationPlan extends BivariateComputationPlan implements JobAware {

    private static Logger log = LogManager.getLogger(MultiKeyBivariateComputationPlan.class);

    /**
     * Stays null until setProperties runs, and both hints then skip every property lookup.
     */
    Properties properties = null;

    BivariateComputationJobAwareSettings settings;

    public MultiKeyBivariateComputationPlan(MutableParameters pars, ACSerializable mapSharedData, ACSerializable redSharedData, BivariateComputationJobAwareSettings settings) {
        super(pars, mapSharedData, redSharedData);
        this.settings = settings;
    }

    @Override
    public void setProperties(Properties props) {
        this.properties = props;
    }

    @Override
    public Integer getNumMappersHint() {
        Integer numBlocks = null;
        Integer maxMapCapacity = null;

        if (properties != null) {
            Integer value = ACMapReduceUtils.getIntProperty("total.blocks", properties);
            if (value != null) {
                numBlocks = value;
            }

            log.debug("Number of blocks:" + numBlocks);

            value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
            if (value != null) {
                maxMapCapacity = value;
            }

            log.debug("Maximum map capacity:" + maxMapCapacity);
        }

        // Extra splitting is considered only when the input has fewer than this many blocks.
        int MIN_BLOCKS = 10;

        if (settings == null) {
            return super.getNumMappersHint();
        }
        int BIV_PAIRS = settings.getMapSplitThreshould();
        // With few input blocks, split each block further so the bivariate pairs spread over more mappers
        if (numBlocks != null && numBlocks < MIN_BLOCKS && maxMapCapacity != null && settings.getTotalBivPairsNeedComputing() > BIV_PAIRS) {
            // Integer division plus one, so an exact multiple still adds a split. For example,
            // 2500 pairs with a threshold of 1000 gives 3 splits per block, and 4 blocks with
            // capacity 10 give min(10, 12) = 10 mappers.
            int recommendSplit = settings.getTotalBivPairsNeedComputing() / BIV_PAIRS + 1;

            int numOfMappers = Math.min(maxMapCapacity, numBlocks * recommendSplit);
            log.debug("Number of mappers hint:" + numOfMappers);
            return numOfMappers;
        } else {
            return super.getNumMappersHint();
        }
    }

    @Override
    public Integer getNumReducersHint() {
        // Kept when settings exist but no reduce capacity property is found, so the recommended
        // count is ignored and one reducer runs.
        int numReducer = 1;

        Integer maxReduceCapacity = null;

        if (properties != null) {
            Integer value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
            if (value != null) {
                maxReduceCapacity = value;
            }

            log.debug("Max reduce capacity:" + maxReduceCapacity);
        }

        if (settings != null) {
            if (maxReduceCapacity != null) {
                // Caps the recommended count at the cluster's parallel reduce capacity, e.g.
                // recommended 8 with capacity 5 gives 5.
                numReducer = Math.min(settings.getRecommendedNumOfReducer(), maxReduceCapacity);
            }

            log.debug("Number of reducers:" + numReducer);
            return numReducer;
        } else {
            return super.getNumReducersHint();
        }
    }
}
