package com.qualara.ac.km.shared;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.km.km.KMMapResult;
import com.qualara.ac.km.model.BaseModelTests;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Final Kaplan-Meier / life-table result. Holds per stratum-group summaries, the overall test
 * statistics and the lookup tables that map stratum and group values to their integer indexes.
 */
public class KMLTBaseFinalResult extends KMMapResult {
    private static final long serialVersionUID = 1L;

    /** summary per stratum-group pair */
    private Map<IIPair, KMLTStrataGroupSummary> summaryMap = new HashMap<IIPair, KMLTStrataGroupSummary>();

    /**
     * Keyed by an integer index. The map is created empty here, and setPairWiseTests replaces the
     * whole map, not its entries.
     */
    private Map<Integer, BaseModelTests> pairWiseTests = new HashMap<Integer, BaseModelTests>();

    /**
     * Every statistic starts as NaN, so a test that was never computed reads as NaN rather than as
     * a zero statistic or a zero significance.
     */
    private double logRankTest = Double.NaN;
    private double logRankDF = Double.NaN;
    private double logRankSig = Double.NaN;
    private double breslowTest = Double.NaN;
    private double breslowDF = Double.NaN;
    private double breslowSig = Double.NaN;
    private double taroneWareTest = Double.NaN;
    private double taroneWareDF = Double.NaN;
    private double taroneWareSig = Double.NaN;
    private double DTest = Double.NaN;
    private double DTestDF = Double.NaN;
    private double DTestSig = Double.NaN;

    /**
     * These two are only set here. They are not part of toString.
     */
    private TestStats midPointStratifiedTest;
    private TestStats reSampleStratifiedTest;

    /**
     * Index of each stratum and group value combination.
     */
    private Map<ArrayList<DataVal>, Integer> stratum2Index = new HashMap<ArrayList<DataVal>, Integer>();
    /**
     * Keys are ArrayList<DataVal>, so lookup depends on list equality and hashing. A key list
     * changed after it was inserted can no longer be found under its new contents.
     */
    private Map<ArrayList<DataVal>, Integer> group2Index = new HashMap<ArrayList<DataVal>, Integer>();

    /**
     * @return the summaryMap
     */
    public Map<IIPair, KMLTStrataGroupSummary> getSummaryMap() {
        // Returns the live map, so callers add summaries directly into this result.
        return summaryMap;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Only the parent text and the summary map appear here. The scalar test values are left
        // out.
        String result = "KMFinalResult: [" + super.toString() + "]" + summaryMap.toString();
        return result;
    }

    /**
     * @return the logRankTest
     */
    public double getLogRankTest() {
        return logRankTest;
    }

    /**
     * @param logRankTest
     *            the logRankTest to set
     */
    public void setLogRankTest(double logRankTest) {
        this.logRankTest = logRankTest;
    }

    /**
     * @param logRankDF
     *            the logRankDF to set
     */
    public void setLogRankDF(double logRankDF) {
        this.logRankDF = logRankDF;
    }

    /**
     * @return the logRankSig
     */
    public double getLogRankSig() {
        return logRankSig;
    }

    /**
     * @param logRankSig
     *            the logRankSig to set
     */
    public void setLogRankSig(double logRankSig) {
        this.logRankSig = logRankSig;
    }

    /**
     * @return the breslowTest
     */
    public double getBreslowTest() {
        return breslowTest;
    }

    /**
     * @param breslowTest
     *            the breslowTest to set
     */
    public void setBreslowTest(double breslowTest) {
        this.breslowTest = breslowTest;
    }

    /**
     * @param breslowDF
     *            the breslowDF to set
     */
    public void setBreslowDF(double breslowDF) {
        this.breslowDF = breslowDF;
    }

    /**
     * @return the breslowSig
     */
    public double getBreslowSig() {
        return breslowSig;
    }

    /**
     * @param breslowSig
     *            the breslowSig to set
     */
    public void setBreslowSig(double breslowSig) {
        this.breslowSig = breslowSig;
    }

    /**
     * @return the taroneWareTest
     */
    public double getTaroneWareTest() {
        return taroneWareTest;
    }

    /**
     * @param taroneWareTest
     *            the taroneWareTest to set
     */
    public void setTaroneWareTest(double taroneWareTest) {
        this.taroneWareTest = taroneWareTest;
    }

    /**
     * @param taroneWareDF
     *            the taroneWareDF to set
     */
    public void setTaroneWareDF(double taroneWareDF) {
        this.taroneWareDF = taroneWareDF;
    }

    /**
     * @return the taroneWareSig
     */
    public double getTaroneWareSig() {
        return taroneWareSig;
    }

    /**
     * @param taroneWareSig
     *            the taroneWareSig to set
     */
    public void setTaroneWareSig(double taroneWareSig) {
        this.taroneWareSig = taroneWareSig;
    }

    /**
     * @return the pairWiseTests
     */
    public Map<Integer, BaseModelTests> getPairWiseTests() {
        return pairWiseTests;
    }

    /**
     * @param pairWiseTests
     *            the pairWiseTests to set
     */
    public void setPairWiseTests(Map<Integer, BaseModelTests> pairWiseTests) {
        // Stores the given map reference itself. Later changes the caller makes to that map show
        // through this result.
        this.pairWiseTests = pairWiseTests;
    }

    /**
     * @return the stratum2Index
     */
    public Map<ArrayList<DataVal>, Integer> getStratum2Index() {
        return stratum2Index;
    }

    /**
     * @param stratum2Index
     *            the stratum2Index to set
     */
    public void setStratum2Index(Map<ArrayList<DataVal>, Integer> stratum2Index) {
        // Stores the reference, so the map passed in becomes this result's index table.
        this.stratum2Index = stratum2Index;
    }

    /**
     * @return the group2Index
     */
    public Map<ArrayList<DataVal>, Integer> getGroup2Index() {
        return group2Index;
    }

    /**
     * @param group2Index
     *            the group2Index to set
     */
    public void setGroup2Index(Map<ArrayList<DataVal>, Integer> group2Index) {
        this.group2Index = group2Index;
    }

    /**
     * @param midPointStratifiedTest
     *            the midPointStratifiedTest to set
     */
    public void setMidPointStratifiedTest(TestStats midPointStratifiedTest) {
        this.midPointStratifiedTest = midPointStratifiedTest;
    }

    /**
     * @param reSampleStratifiedTest
     *            the reSampleStratifiedTest to set
     */
    public void setReSampleStratifiedTest(TestStats reSampleStratifiedTest) {
        this.reSampleStratifiedTest = reSampleStratifiedTest;
    }

}
