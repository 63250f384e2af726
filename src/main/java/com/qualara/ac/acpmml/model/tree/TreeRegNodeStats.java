package com.qualara.ac.acpmml.model.tree;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.model.ScoreRegResult;
import com.qualara.ac.acpmml.model.ScoreResult;

/**
 * <code>TreeRegNodeStats</code>.
 */
public class TreeRegNodeStats extends AbstractNodeStats
        implements ScoreNodeStats,ScoreRegResult,ScoreResult {

    /**
     * -1 means no standard deviation has been set.
     */
    protected double stdDev = -1.0;
    /**
     * Create a TreeRegNodeStats with no associated target field.
     */
    public TreeRegNodeStats(){
        super(null);
    }
    /**
     * Create a TreeRegNodeStats with given target variable.
     *
     * @param target the target variable associated
     */
    public TreeRegNodeStats(Variable target) {
        super(target);
    }

    @Override
    public double getStdDev() {
        return stdDev;
    }

    /**
     * Set standard deviation.
     *
     * @param stdDev the standard deviation to set
     */
    public void setStdDev(double stdDev) {
        this.stdDev = stdDev;
    }

}
