package com.qualara.ac.cme.mapreduce;

import com.qualara.ac.acbase.efbining.EqualFreqBinning;
import com.qualara.ac.cme.base.CFEntry;
import com.qualara.ac.cme.base.CMEUtils;
import com.qualara.ac.cme.settings.OneModelFieldIndex;
import com.qualara.ac.cme.settings.Settings;
import com.qualara.ac.cme.stats.MeanVariance;

import java.util.ArrayList;
import java.util.List;

/**
 * The data summary of the internal evaluation that the whole data and each cluster share: the cluster
 * feature entry of the model's fields, and for each continuous field its mean and variance, the
 * equal-frequency binning that gives the median and quartiles, and the binning of its distribution.
 * The subclasses write, read, update and merge these.
 */
public class InterBaseDataSummaryResult {

    protected Settings setting;

    /** Cluster feature of the model's continuous and categorical fields. */
    protected CFEntry entry;

    protected int[] contVarIndex;
    protected int[] catVarIndex;
    protected int[] catVarCntIndex;

    protected MeanVariance[] contMeanVariances;
    /** Four bins for each continuous field: their cut points are the quartiles and the median. */
    protected EqualFreqBinning[] medianQuartilesBins;
    /** The distribution of each continuous field in numberOfContBins bins. */
    protected EqualFreqBinning[] contBins;
    /**
     * Zero until init reads it from the settings.
     */
    protected int numberOfContBins = 0;

    /**
     * The binnings of every merged part, one list for each field; the second merge builds the merged
     * binnings from them.
     */
    protected List<List<EqualFreqBinning>> medianQuartilesBin4allVars = new ArrayList<List<EqualFreqBinning>>();
    protected List<List<EqualFreqBinning>> contBin4allVars = new ArrayList<List<EqualFreqBinning>>();
    protected boolean isFirstMerged = true;

    /**
     * Sets up the cluster feature entry from the model's field indexes (empty where the model has no
     * field of a kind) and one mean and variance and two binnings for each of numConts continuous fields.
     */
    protected void init(Settings settings, OneModelFieldIndex oneModelFieldIndex, int numConts) {
        this.setting = settings;
        // Ensures that the index arrays are not null, so CFEntry and getCatFrequencies get empty
        // arrays where the model has no field of a kind.
        oneModelFieldIndex.createArrayIfNull();
        contVarIndex = oneModelFieldIndex.getContVarIndex();
        catVarIndex = oneModelFieldIndex.getCatVarIndex();
        catVarCntIndex = oneModelFieldIndex.getCatVarCntIndex();
        entry = new CFEntry(contVarIndex, catVarIndex, catVarCntIndex);

        numberOfContBins = settings.getNumBinsOfDistribution();
        // The three arrays have numConts entries each, and index i means the same continuous field
        // in all of them.
        contMeanVariances = new MeanVariance[numConts];
        medianQuartilesBins = new EqualFreqBinning[numConts];
        contBins = new EqualFreqBinning[numConts];
        for (int i = 0; i < numConts; i++) {
            contMeanVariances[i] = new MeanVariance();
            // Four bins have three cut points: the first quartile, the median and the third
            // quartile.
            medianQuartilesBins[i] = CMEUtils.createEFB(4);
            contBins[i] = CMEUtils.createEFB(numberOfContBins);
        }
    }

    public CFEntry getEntry() {
        return entry;
    }

    public MeanVariance[] getContMeanVariances() {
        return contMeanVariances;
    }

    public EqualFreqBinning[] getMedianQuartilesBins() {
        return medianQuartilesBins;
    }

    public EqualFreqBinning[] getContBins() {
        return contBins;
    }

    /**
     * The count of each category of each categorical field, from the entry's counts.
     */
    public List<int[]> getCatFrequencies() {
        // Computed on each call from the entry's current counts; nothing is cached.
        return CMEUtils.getCatFrequencies(catVarCntIndex, entry.getNB());
    }
}
