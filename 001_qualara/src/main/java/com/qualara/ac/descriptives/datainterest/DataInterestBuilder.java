/*
 * Turns the descriptive statistics held in a DEResults into interestingness results. It produces
 * univariate lists for scale and categorical variables, plus bivariate matrices for scale pairs,
 * categorical pairs and scale-by-categorical pairs. The constructor captures variable counts, the
 * categorical index list and three flag matrices from the field settings. executeDIAlgorithms then
 * calls one builder per result part, and each builder hands the scoring of single items to
 * InterestAlgorithms. Any builder returns null when its required inputs are null or have the wrong
 * size, so each field of the returned result may be null.
 */
package com.qualara.ac.descriptives.datainterest;

import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.descriptives.base.DEMatrixFactory;
import com.qualara.ac.descriptives.base.DERectMatrix;
import com.qualara.ac.descriptives.base.DEResults;
import com.qualara.ac.descriptives.base.DESymMatrix;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.settings.DataInterestingnessSettings;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.statistics.bivariate.CatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByScaScatterPlot;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DataInterestBuilder {
    private static final Logger log = LogManager.getLogger(DataInterestBuilder.class);

    private DataInterestingnessSettings dIsettings;
    private DEVarList varList;

    private EffectAlgorithms effectAlgorithms;
    private InterestAlgorithms inteAlgorithms;

    private int numScaVars;
    private int numCatVars;
    private List<Integer> catIndexList;
    /**
     * Flag matrices select which variable pairs get a bivariate interest; a null matrix means that
     * whole bivariate result is skipped and left null.
     */
    private DESymMatrix<Boolean> scaBivFlagMatrix;
    private DESymMatrix<Boolean> catBivFlagMatrix;
    private DERectMatrix<Boolean> scaByCatFlagMatrix;

    /**
     * This default is replaced in the constructor by the factory from the field settings, so the
     * built matrices come from that factory.
     */
    private DEMatrixFactory matrixFactory = new DEMatrixFactory();

    public DataInterestBuilder(DataInterestingnessSettings settings,
                               FieldSettings fieldSettings, DEVarList varList) {
        this.dIsettings = settings;
        this.varList = varList;

        effectAlgorithms = new EffectAlgorithms(dIsettings.getEffectSettings());
        // InterestAlgorithms gets the same EffectAlgorithms instance created just above, so both
        // work from one set of effect settings.
        inteAlgorithms = new InterestAlgorithms(dIsettings, effectAlgorithms);

        numScaVars = fieldSettings.getNumOfScaVars();
        numCatVars = fieldSettings.getNumOfCatVars();
        catIndexList = fieldSettings.getCatIndexList();
        scaBivFlagMatrix = fieldSettings.getScaBivFlagMatrix();
        catBivFlagMatrix = fieldSettings.getCatBivFlagMatrix();
        scaByCatFlagMatrix = fieldSettings.getScaByCatFlagMatrix();

        matrixFactory = fieldSettings.getMatrixFactory();
    }

    /**
     * The five parts are computed independently; a null from one builder does not stop the others.
     */
    public DataInterestResult executeDIAlgorithms(DEResults deResults) {
        log.debug("execute data interestingness");

        DataInterestResult result = new DataInterestResult();

        result.scaUniInterestList = getScaUniInterestList(deResults.getScaUniStatList(), deResults.getScaCountStatList());
        result.catUniInterestList = getCatUniInterestList(deResults.getCatUniStatList(), deResults.getCatCountStatList());

        result.scaBivInterestMatrix = getScaBivInterestMatrix(deResults.getScaBivStatMatrix(),
                deResults.getScaByScaScatterPlotMatrix(), deResults.getScaOrdStatList(), deResults.getScaUniStatList());
        result.catBivInterestMatrix = getCatBivInterestMatrix(deResults.getCatBivStatMatrix());
        result.scaByCatInterestMatrix = getScaByCatInterestMatrix(deResults.getScaByCatBivStatMatrix());

        return result;
    }

    private List<ScaUniInterest> getScaUniInterestList(List<ScaUniStat> scaUniStatList, List<CountStat> scaCountList) {
        List<ScaUniInterest> result = null;

        // Both lists must have exactly numScaVars entries, e.g. settings with 3 scale variables
        // and a stats list of 2 yield null rather than a partial list; position i pairs the i-th
        // statistic with the i-th count.
        if (scaUniStatList != null && scaCountList != null &&
                scaUniStatList.size() == numScaVars && scaCountList.size() == numScaVars) {

            result = new ArrayList<>(numScaVars);
            for (int i = 0; i < numScaVars; i++) {
                ScaUniInterest uniInterest = inteAlgorithms.calcScaUniInterest(scaUniStatList.get(i), scaCountList.get(i));
                result.add(uniInterest);
            }
        }

        return result;
    }

    private List<CatUniInterest> getCatUniInterestList(List<CatUniStat> catUniStatList, List<CountStat> catCountList) {
        List<CatUniInterest> result = null;

        // Same size check as for scale variables, against numCatVars; any mismatch or null gives a
        // null list.
        if (catUniStatList != null && catCountList != null &&
                catUniStatList.size() == numCatVars && catCountList.size() == numCatVars) {

            result = new ArrayList<>(numCatVars);
            for (int i = 0; i < numCatVars; i++) {
                CatUniInterest uniInterest = inteAlgorithms.calcCatUniInterest(catUniStatList.get(i), catCountList.get(i));
                result.add(uniInterest);
            }
        }

        return result;
    }

    private DESymMatrix<ScaBivInterest> getScaBivInterestMatrix(DESymMatrix<ScaBivStat> scaBivStats,
            DESymMatrix<ScaByScaScatterPlot> scaBivScatterPlots, List<ScaOrdStat> scaOrdStats,
            List<ScaUniStat> scaUniStats) {

        DESymMatrix<ScaBivInterest> scaBivInts = null;

        // Only the flag matrix and the bivariate statistics are required; the result matrix takes
        // its dimension from the statistics matrix, not from the flag matrix.
        if (scaBivFlagMatrix != null && scaBivStats != null) {
            scaBivInts = matrixFactory.createSymMatrix();
            scaBivInts.init(scaBivStats.getDim());

            Iterator<Tuple3<Integer, Integer, Boolean>> iterator = scaBivFlagMatrix.iterator();
            while (iterator.hasNext()) {
                Tuple3<Integer, Integer, Boolean> tup3 = iterator.next();

                // A null flag is treated like false, which also avoids an unboxing
                // NullPointerException; cells whose flag is not true are never set.
                if (tup3.third != null && tup3.third) {
                    int i = tup3.first;
                    int j = tup3.second;

                    // Scatter plots, ordinal stats and univariate stats are optional: when a whole
                    // input is absent, null is passed for that argument and the interest is still
                    // computed from the bivariate statistic.
                    ScaByScaScatterPlot curPlot = scaBivScatterPlots != null ? scaBivScatterPlots.get(i, j) : null;
                    // i and j serve both as matrix coordinates and as positions in the
                    // per-variable scale lists, so those lists must be ordered like the matrix
                    // rows.
                    ScaOrdStat curOrdStatX = scaOrdStats != null ? scaOrdStats.get(i) : null;
                    ScaOrdStat curOrdStatY = scaOrdStats != null ? scaOrdStats.get(j) : null;
                    ScaUniStat curUniStatX = scaUniStats != null ? scaUniStats.get(i) : null;
                    ScaUniStat curUniStatY = scaUniStats != null ? scaUniStats.get(j) : null;

                    ScaBivInterest scaBivInt = inteAlgorithms.calcScaBivInterest(scaBivStats.get(i, j), curPlot,
                            curOrdStatX, curOrdStatY, curUniStatX, curUniStatY);
                    scaBivInts.set(i, j, scaBivInt);
                }
            }
        }

        return scaBivInts;
    }

    private DESymMatrix<CatBivInterest> getCatBivInterestMatrix(DESymMatrix<CatBivStat> catBivStats) {
        DESymMatrix<CatBivInterest> catBivInts = null;

        if (catBivFlagMatrix != null && catBivStats != null) {
            catBivInts = matrixFactory.createSymMatrix();
            catBivInts.init(catBivStats.getDim());

            Iterator<Tuple3<Integer, Integer, Boolean>> iterator = catBivFlagMatrix.iterator();
            while (iterator.hasNext()) {
                Tuple3<Integer, Integer, Boolean> tup3 = iterator.next();

                if (tup3.third != null && tup3.third) {
                    int i = tup3.first;
                    int j = tup3.second;

                    // i and j are positions among the categorical variables; catIndexList maps
                    // them to indexes in varList, e.g. with catIndexList [2, 5] position 1 refers
                    // to variable 5.
                    CatBivInterest catBivInt = inteAlgorithms.calcCatBivInterest(catBivStats.get(i, j),
                            varList.getVar(catIndexList.get(i)), varList.getVar(catIndexList.get(j)));
                    catBivInts.set(i, j, catBivInt);
                }
            }
        }

        return catBivInts;
    }

    private DERectMatrix<ScaByCatInterest> getScaByCatInterestMatrix(DERectMatrix<ScaByCatBivStat> scaByCatBivStats) {
        DERectMatrix<ScaByCatInterest> scaByCatInts = null;

        if (scaByCatFlagMatrix != null && scaByCatBivStats != null) {
            scaByCatInts = matrixFactory.createRectMatrix();
            // Dimensions come from the statistics matrix; the column index j is later resolved
            // through catIndexList, so columns correspond to categorical variable positions.
            scaByCatInts.init(scaByCatBivStats.getNumRows(), scaByCatBivStats.getNumCols());

            Iterator<Tuple3<Integer, Integer, Boolean>> iterator = scaByCatFlagMatrix.iterator();
            while (iterator.hasNext()) {
                Tuple3<Integer, Integer, Boolean> tup3 = iterator.next();

                // As with the symmetric matrices, null or false flags leave the cell unset.
                if (tup3.third != null && tup3.third) {
                    int i = tup3.first;
                    int j = tup3.second;

                    // The ordinal property of the column's categorical variable is read here and
                    // passed on, so calcMixedBivInterest can treat ordered categories differently
                    // from nominal ones.
                    boolean ordinal = varList.getVar(catIndexList.get(j)).isOrdinal();
                    ScaByCatInterest scaByCatInt = inteAlgorithms.calcMixedBivInterest(scaByCatBivStats.get(i, j), ordinal);
                    scaByCatInts.set(i, j, scaByCatInt);
                }
            }
        }

        return scaByCatInts;
    }

}
