/*
 * Turns precomputed descriptive statistics into interestingness results for single variables and
 * for pairs of variables. The constructor copies variable counts, the categorical index list and
 * three pair-flag matrices from the field settings, and builds the effect and interest algorithm
 * objects. executeDIAlgorithms then takes each statistic group out of DEResults and hands it to a
 * private helper. The univariate helpers walk the scale or categorical lists in step with their
 * count lists. The bivariate helpers walk a flag matrix and call InterestAlgorithms only for pairs
 * flagged true, and any helper whose inputs are null or the wrong size leaves its part of the
 * result null.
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

import org.apache.log4j.Logger;

public class DataInterestBuilder {
    private static final Logger log = Logger.getLogger(DataInterestBuilder.class);

    private DataInterestingnessSettings dIsettings;
    
    private DEVarList varList;
    
    /**
     * The interest algorithms get this same effect algorithm instance in the constructor, so both
     * work from one set of effect settings.
     */
    private EffectAlgorithms effectAlgorithms;
    private InterestAlgorithms  inteAlgorithms;
    
    /**
     * These are the expected lengths of the scale and categorical univariate statistic lists; if a
     * list has any other length, that univariate result stays null.
     */
    private int numScaVars;
    private int numCatVars;
    /**
     * Maps a categorical variable's position, meaning its row or column index in the categorical
     * and mixed matrices, to its position in varList. For example, entry 2 holding 7 means
     * categorical variable 2 is varList.getVar(7).
     */
    private List<Integer> catIndexList;
    /**
     * Pair flags from the field settings: only cells whose value is true get an interest computed,
     * and every other cell stays unset in the output matrix.
     */
    private DESymMatrix<Boolean> scaBivFlagMatrix;
    private DESymMatrix<Boolean> catBivFlagMatrix;
    private DERectMatrix<Boolean> scaByCatFlagMatrix;
    /**
     * The constructor overwrites this default with the factory from the field settings.
     */
    private DEMatrixFactory matrixFactory = new DEMatrixFactory();


    public DataInterestBuilder(DataInterestingnessSettings settings, FieldSettings fieldSettings,
            final DEVarList varList) {
        this.dIsettings = settings;
        this.varList = varList;
        // The effect algorithms must be built before the interest algorithms, which take them as a
        // constructor argument.
        this.effectAlgorithms = new EffectAlgorithms(dIsettings.getEffectSettings());
        this.inteAlgorithms = new InterestAlgorithms(dIsettings, effectAlgorithms);
        
        this.numScaVars = fieldSettings.getNumOfScaVars();
        this.numCatVars = fieldSettings.getNumOfCatVars();
        this.catIndexList = fieldSettings.getCatIndexList();
        this.scaBivFlagMatrix = fieldSettings.getScaBivFlagMatrix();
        this.catBivFlagMatrix = fieldSettings.getCatBivFlagMatrix();
        this.scaByCatFlagMatrix = fieldSettings.getScaByCatFlagMatrix();
        this.matrixFactory = fieldSettings.getMatrixFactory();
    }


    /**
     * Gets the data interestingness result from all univariate and bivariate
     * statistics
     */
    public DataInterestResult 
    executeDIAlgorithms(final DEResults deResults) {
        log.debug("execute data interestingness");
        // Each of the five parts is computed on its own, and a null from any helper is stored as
        // it is, so callers must check every part of the result separately.
        DataInterestResult result = new DataInterestResult();

        // univariate
        result.scaUniInterestList = getScaUniInterestList(deResults.getScaUniStatList(),
                deResults.getScaCountStatList());
        result.catUniInterestList = getCatUniInterestList(deResults.getCatUniStatList(),
                deResults.getCatCountStatList());

        // bivariate
        result.scaBivInterestMatrix = getScaBivInterestMatrix(deResults.getScaBivStatMatrix(),
                deResults.getScaByScaScatterPlotMatrix(), 
                deResults.getScaOrdStatList(), deResults.getScaUniStatList());
        result.catBivInterestMatrix = getCatBivInterestMatrix(deResults.getCatBivStatMatrix());
        result.scaByCatInterestMatrix = getScaByCatInterestMatrix(deResults.getScaByCatBivStatMatrix());

        return result;
    }


    private List<ScaUniInterest> 
    getScaUniInterestList(List<ScaUniStat> scaUniStatList,
            List<CountStat> scaCountList) {
        // Stays null unless both lists are present and each holds exactly numScaVars entries. For
        // example, 3 statistics against 2 counts returns null, not a partial list.
        List<ScaUniInterest> result = null;
        
        if (scaUniStatList != null 
                && scaCountList != null 
                && scaUniStatList.size() == numScaVars
                && scaCountList.size() == numScaVars) {
            result = new ArrayList<ScaUniInterest>(numScaVars);
            
            // Element i of the result pairs statistic i with count i, so the output keeps the
            // input order.
            for (int i = 0; i < numScaVars; i++) {
                ScaUniInterest uniInterest = inteAlgorithms
                        .calcScaUniInterest(scaUniStatList.get(i),
                                scaCountList.get(i));
                result.add(uniInterest);
            }
        }
        
        return result;
    }

    
    private List<CatUniInterest> 
    getCatUniInterestList(List<CatUniStat> catUniStatList,
            List<CountStat> catCountList) {
        // Same rule as for scale variables, checked against numCatVars: null input or any length
        // mismatch returns null.
        List<CatUniInterest> result = null;
        
        if (catUniStatList != null 
                && catCountList != null 
                && catUniStatList.size() == numCatVars
                && catCountList.size() == numCatVars) {
            
            result = new ArrayList<CatUniInterest>(numCatVars);
            
            for (int i = 0; i < numCatVars; i++) {
                CatUniInterest uniInterest = inteAlgorithms
                        .calcCatUniInterest(catUniStatList.get(i),
                                catCountList.get(i));
                result.add(uniInterest);
            }
        }
        
        return result;
    }


    private DESymMatrix<ScaBivInterest> 
    getScaBivInterestMatrix(DESymMatrix<ScaBivStat> scaBivStats, 
            DESymMatrix<ScaByScaScatterPlot> scaBivScatterPlots,
            List<ScaOrdStat> scaOrdStats, List<ScaUniStat> scaUniStats) {
        // Needs both the flag matrix and the pair statistics; the scatter plots, ordinal
        // statistics and univariate statistics are optional.
        DESymMatrix<ScaBivInterest> scaBivInts = null;
                
        if (scaBivFlagMatrix != null && scaBivStats != null) {
            scaBivInts = matrixFactory.createSymMatrix();
            // The output takes its dimension from the statistics matrix, not from the flag matrix,
            // so every flagged index must fall inside it.
            scaBivInts.init(scaBivStats.getDim());
            
            // The flag matrix iterator yields (row, column, flag) triples; a null or false flag
            // skips the pair and leaves its output cell unset.
            for (Iterator<Tuple3<Integer, Integer, Boolean>> iterator = scaBivFlagMatrix.iterator(); iterator.hasNext(); ) {
                final Tuple3<Integer, Integer, Boolean> tup3 = iterator.next();
                
                if (tup3.third != null && tup3.third.booleanValue()) {
                    final int i = tup3.first.intValue();
                    final int j = tup3.second.intValue();
                    // Each optional source is checked for null on its own, so a missing one is
                    // passed as null and the pair is still scored. Index i selects the X-side
                    // statistics and j the Y-side ones.
                    final ScaByScaScatterPlot curPlot = scaBivScatterPlots != null ? scaBivScatterPlots.get(i, j) : null;
                    final ScaOrdStat curOrdStatX = scaOrdStats != null ? scaOrdStats.get(i) : null;
                    final ScaOrdStat curOrdStatY = scaOrdStats != null ? scaOrdStats.get(j) : null;
                    final ScaUniStat curUniStatX = scaUniStats != null ? scaUniStats.get(i) : null;
                    final ScaUniStat curUniStatY = scaUniStats != null ? scaUniStats.get(j) : null;
                    
                    ScaBivInterest scaBivInt = inteAlgorithms
                            .calcScaBivInterest(scaBivStats.get(i, j),
                                                curPlot,
                                                curOrdStatX,
                                                curOrdStatY,
                                                curUniStatX,
                                                curUniStatY);
                    scaBivInts.set(i, j, scaBivInt);
                }
            }
        }
        
        return scaBivInts;
    }

    
    private DESymMatrix<CatBivInterest> 
    getCatBivInterestMatrix(DESymMatrix<CatBivStat> catBivStats) {
        DESymMatrix<CatBivInterest> catBivInts = null;
        
        if (catBivFlagMatrix != null && catBivStats != null) {
            catBivInts = matrixFactory.createSymMatrix();
            // The output is sized from the categorical statistics matrix, and only flagged pairs
            // are filled.
            catBivInts.init(catBivStats.getDim());
            
            for (Iterator<Tuple3<Integer, Integer, Boolean>> iterator = catBivFlagMatrix.iterator(); iterator.hasNext(); ) {
                final Tuple3<Integer, Integer, Boolean> tup3 = iterator.next();
                if (tup3.third != null && tup3.third.booleanValue()) {
                    final int i = tup3.first.intValue();
                    final int j = tup3.second.intValue();
                    // Pair indices count positions among categorical variables only, so they are
                    // translated through catIndexList before the two variables are fetched from
                    // varList.
                    CatBivInterest catBivInt = inteAlgorithms
                            .calcCatBivInterest(catBivStats.get(i, j),
                                    varList.getVar(catIndexList.get(i).intValue()),
                                    varList.getVar(catIndexList.get(j).intValue()));
                    catBivInts.set(i, j, catBivInt);
                }
            }
        }
        
        return catBivInts;
    }

    
    private DERectMatrix<ScaByCatInterest> 
    getScaByCatInterestMatrix(DERectMatrix<ScaByCatBivStat> scaByCatBivStats) {
        DERectMatrix<ScaByCatInterest> scaByCatInts = null;
        
        // Rows index scale variables and columns index categorical variables, because only the
        // column index j is translated through catIndexList.
        if (scaByCatFlagMatrix != null && scaByCatBivStats != null) {
            scaByCatInts = matrixFactory.createRectMatrix();
            scaByCatInts.init(scaByCatBivStats.getNumRows(), 
                              scaByCatBivStats.getNumCols());
            
            for (Iterator<Tuple3<Integer, Integer, Boolean>> iterator = scaByCatFlagMatrix.iterator(); iterator.hasNext(); ) {
                final Tuple3<Integer, Integer, Boolean> tup3 = iterator.next();
                if (tup3.third != null && tup3.third.booleanValue()) {
                    final int i = tup3.first.intValue();
                    final int j = tup3.second.intValue();
                    // The categorical variable's ordinal flag is passed to the interest
                    // calculation together with the pair statistic.
                    boolean ordinal = 
                            varList.getVar(catIndexList.get(j).intValue()).isOrdinal();
                    ScaByCatInterest scaByCatInt = inteAlgorithms.calcMixedBivInterest(scaByCatBivStats.get(i, j), ordinal);
                    scaByCatInts.set(i, j, scaByCatInt);
                }
            }
        }
        
        return scaByCatInts;
    }
}
