/*
 * Holds a job's map parallelism limit, reduce parallelism limit and block count. Each starts from
 * a constructor argument that defaults to 1, and properties can then override it. Every
 * constructor chains into the four-argument one, which applies the properties last.
 */
package com.qualara.ac.acbase.mr;

import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;

import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ACJobAware implements JobAware
{
    private static Logger log = LogManager.getLogger(ACJobAware.class);
    
    protected int maxMapCapacity = 1;
    
    private int maxReduceCapacity = 1;
    
    private int totalBlocks = 1;

    public ACJobAware(Properties properties) {
        this(properties, 1, 1);
    }
    
    public ACJobAware(Properties properties, int maxMapCapacity, int maxReduceCapacity) {
        this(properties, maxMapCapacity, maxReduceCapacity, 1);
    }
    
    public ACJobAware(Properties properties, int maxMapCapacity, int maxReduceCapacity, int totalBlocks) {
        this.maxMapCapacity = maxMapCapacity;
        this.maxReduceCapacity = maxReduceCapacity;
        this.totalBlocks = totalBlocks;
        // This runs after the fields are assigned, so a property value replaces the matching
        // constructor argument. For example, new ACJobAware(props, 4, 2) with
        // max.map.parallel.tasks=8 ends with map capacity 8 and reduce capacity 2.
        setProperties(properties);
    }

    public int getMaxMapCapacity() {
        return maxMapCapacity;
    }
    
    public int getMaxReduceCapacity() {
        return maxReduceCapacity;
    }
    
    public int getTotalBlocks() {
        return totalBlocks;
    }

    @Override
    public void setProperties(Properties properties) {
        // A null Properties leaves all three values as they are. A key whose lookup yields null
        // keeps the current value, so only the keys that are present override anything.
        if (properties != null) {
            Integer value = ACMapReduceUtils.getIntProperty("max.map.parallel.tasks", properties);
            if (value != null) {
                maxMapCapacity = value;
            }
            log.debug("Max map capacity: " + maxMapCapacity);
            
            value = ACMapReduceUtils.getIntProperty("max.reduce.parallel.tasks", properties);
            if (value != null) {
                maxReduceCapacity = value;
            }
            log.debug("Max reduce capacity: " + maxReduceCapacity);
            
            value = ACMapReduceUtils.getIntProperty("total.blocks", properties);
            if (value != null) {
                totalBlocks = value;
            }
            log.debug("Total blocks: " + totalBlocks);
        }
    }
}
