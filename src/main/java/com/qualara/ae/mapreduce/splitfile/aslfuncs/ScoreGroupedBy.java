package com.qualara.ae.mapreduce.splitfile.aslfuncs;

/**
 * The ASL function scoreGroupedBy: as modelGroupedBy, but the grouped stream scores each group
 * with the model built for it.
 */
public class ScoreGroupedBy extends ModelGroupedBy {

    /**
     * The name ASL calls this function by; everything else comes from ModelGroupedBy.
     */
    public String getName() {
        return "scoreGroupedBy";
    }
}
