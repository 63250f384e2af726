/*
 * Reports whether splits exist, lists their names, and gives each split's last valid target
 * position and each field's element count.
 */
package com.qualara.ac.tsc.score.settings;

import com.qualara.ac.actimeseries.meta.FieldID;

import java.util.Set;

public interface SplitSettings {
    boolean hasSplits();
    
    Set<String> getSplits();
    
    int getLastTargetValidPos(String split);
    
    int getElementCount(FieldID fid);
}
