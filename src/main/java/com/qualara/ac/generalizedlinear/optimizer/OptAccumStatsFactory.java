/*
 * Chooses the accumulator of optimizer statistics for a generalized linear model from the
 * distribution, the link, the parameter count and whether ADMM is in use.
 */
package com.qualara.ac.generalizedlinear.optimizer;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;

public class OptAccumStatsFactory {
    public static GLEOptAccumStats createOptAccumStats(
            ArrayList<double[]> estParamsArray, CCBitSet redun,
            GLESettings settings, DesignMatrix designMatrix,
            int accumStatsIndicator,
            ArrayList<Tuple2<Integer, Integer>> rangeJ, boolean isADMM) {
        DistributionType type = settings.getDistributionType();
        GLEOptAccumStats optAccumStats = null;
        boolean isLinear = type.equals(DistributionType.NORMAL)
                && settings.getLinkFunctionType().equals(
                        LinkFunctionType.IDENTITY);
        boolean isLargeP = (estParamsArray.get(0).length >= settings
                .getADMMSettings().getLargePThreshold());
        // A normal identity-link model under ADMM with fewer parameters than the large-p threshold
        // gets the quadratic accumulator, which uses only the first parameter set and ignores
        // redun, accumStatsIndicator and rangeJ; with threshold 500, 499 parameters qualify and
        // 500 do not.
        if (isLinear && !isLargeP && isADMM) {
            optAccumStats =
                    new GLEQuadOptAccumStats(estParamsArray.get(0), designMatrix, settings);
        }
        else {
            // Ordinal and nominal models get their own accumulators, which take no rangeJ; all
            // other distributions use GLERegOptAccumStats.
            switch (type) {
                case ORDINAL:
                    optAccumStats =
                            new GLEOrdRegOptAccumStats(estParamsArray, redun,
                                    settings, designMatrix, accumStatsIndicator);
                    break;
                case NOMINAL:
                    optAccumStats = 
                            new GLENomRegOptAccumStats(estParamsArray, redun,
                                    settings, designMatrix, accumStatsIndicator);
                    break;
                default:
                    optAccumStats =
                            new GLERegOptAccumStats(estParamsArray, redun,
                                    settings, designMatrix, accumStatsIndicator,
                                    rangeJ);
                    break;
            }
        }
        return optAccumStats;
    }
}
