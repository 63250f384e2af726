/*
 * Extends a score result with a tree node's id, default child, record count and two chosen child
 * indexes.
 */
package com.qualara.ac.acpmml.model.tree;

import com.qualara.ac.acpmml.model.ScoreResult;

/**
 * <code>ScoreNodeStats</code>.
 */
public interface ScoreNodeStats extends ScoreResult {

    String getId();

    String getDefaultChild();

    double getRecordCount();

    int getBiggestChild();

    int getChildOnMaxConfidence();

}
