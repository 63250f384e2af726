package com.qualara.ac.generalizedlinear.innerscore;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.output.ScatterPlotData;
import com.qualara.ac.acxml.variatedata.VariateData;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.ac.acxml.variatedata.XMLCounts;
import com.qualara.ac.generalizedlinear.settings.GLESettings;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * DiagnosticPlots for factor(in the categorical predictor part)-combination.
 */
public class DiagnosticPlotsForFactorCombination extends DiagnosticPlots {
    /**
     * The cutpoints for x axis, midway between the sorted predicted linear predictor values.
     */
    private double[] xCuts;
    /**
     * The cutpoints for Y axis, evenly spaced between -8 and 8.
     */
    private double[] yCuts;

    /**
     * The serial version UID, change when class is updated!
     */
    private static final long serialVersionUID = -6806095709266232570L;

    /**
     * Default Constructor, For required by ACSerializable.
     */
    public DiagnosticPlotsForFactorCombination() {
    }

    /**
     * Get a DiagnosticPlots object for plot of case frequencies against LPR.
     *
     * @param plpSet   PredLP record sets
     * @param nCutY    Number of of cutpoints of Y.
     * @param gleSetting settings
     */
    public DiagnosticPlotsForFactorCombination(HashSet<Double> plpSet, int nCutY, GLESettings gleSetting) {
    	
        // Values are copied out of the set and sorted so that each cutpoint lies between two
        // neighbouring distinct predictor values; the set already removes duplicates, so no two
        // cuts can coincide.
        List<Double> sorted = new ArrayList<Double>();
        Iterator<Double> it = plpSet.iterator();
        while (it.hasNext()) {
            sorted.add(it.next());
        }
        Collections.sort(sorted);
        
        //create cutpoint for x axis
        int nCutX = sorted.size();
        // With n distinct values there are n+1 cutpoints and n bins, one bin per value. For
        // example, the values {1, 3, 7} give the cuts {-inf, 2, 5, +inf}. An empty set leaves only
        // {-inf, +inf} and no bins at all.
        xCuts = new double[nCutX + 1]; //this is the boundary
        xCuts[0] = Double.NEGATIVE_INFINITY;
        xCuts[nCutX] = Double.POSITIVE_INFINITY;
        for (int i = 1; i < nCutX; i++) {
            xCuts[i] = (sorted.get(i - 1) + sorted.get(i)) / 2;
        }
        //there is nBinsX intervals, and each of them have nBinsY pieces.
        nBinsX = nCutX;
        
        //create cutpoint for y axis, the first and last cutpoints are infinite so that every value falls into a bin.
        yCuts = new double[nCutY + 2];
        double minY = -8;
        double maxY = 8;
        // The range -8..8 is split into nCutY+1 equal steps. For example, nCutY=3 gives a step of
        // 4 and the cuts -4, 0, 4. Residuals outside that range fall into the two outer bins.
        double stepY = (maxY - minY) / (nCutY + 1);
        yCuts[0] = Double.NEGATIVE_INFINITY;
        yCuts[nCutY + 1] = Double.POSITIVE_INFINITY;
        for (int i = 1; i <= nCutY; i++) {
            yCuts[i] = minY + i * stepY;
        }
        nBinsY = nCutY + 1;

        // Each row is replaced by a fresh zeroed array of the same length, so every cell begins
        // with zero weight, zero count and a zero mean.
        ifNeed2Bin = true;
        vvXMeans = new double[nBinsX][nBinsY];
        vvYMeans = new double[nBinsX][nBinsY];
        vvNCases = new double[nBinsX][nBinsY];
        vvWeight = new double[nBinsX][nBinsY];
        for (int i = 0; i < nBinsX; i++) {
            vvXMeans[i] = new double[nBinsY];
            vvYMeans[i] = new double[nBinsY];
            vvNCases[i] = new double[nBinsY];
            vvWeight[i] = new double[nBinsY];
        }
        // The three coordinates hold x, y and the cell frequency, in that order; the frequency is
        // attached to index 2.
        prepareVariateDataResult();
    }

    /**
     * prepare variate data result.
     */
    private void prepareVariateDataResult() {
        // result variate data
        variateData = new VariateData();
        variateData.setCounts(new XMLCounts());
        variateData.getCounts().setTotalFreq(0.0);
        ArrayList<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>(3);
        coordinates.add(new XMLCoordinates());
        coordinates.get(0).setDoubleVals(new ArrayList<Double>());
        coordinates.add(new XMLCoordinates());
        coordinates.get(1).setDoubleVals(new ArrayList<Double>());
        coordinates.add(new XMLCoordinates());
        coordinates.get(2).setDoubleVals(new ArrayList<Double>());
        // coordinate is a particular cell in the 2d table, and there is one frequency of that particular cell.
        variateData.setCoordinates(coordinates);
        ((XMLCoordinates) variateData.getCoordinates().get(2)).setFeature("frequency");
        ((XMLCoordinates) variateData.getCoordinates().get(0)).setType(1);
        ((XMLCoordinates) variateData.getCoordinates().get(1)).setType(1);
        ((XMLCoordinates) variateData.getCoordinates().get(2)).setType(1);
    }
    
    
    /**
	 * Accumulate statistics into a bin for a record being processed in the scoring phase.
	 * The case count, the weight and the frequency weight are accumulated as well.
     *
     * @param fw      frequency weight value
     * @param rw      regular weight value
     * @param plp     predicted linear predictor
     * @param sdr     studentized deviance residual
     */
    @Override
    public void updateData(double fw, double rw, double plp, double sdr) {
        // Bins are half-open on the left (lo, hi], so a value that sits exactly on a cut goes to
        // the lower bin.
        int binX = getBin(xCuts, plp);
        int binY = getBin(yCuts, sdr);
        // The frequency weight goes into vvNCases, while the product fw*rw goes into vvWeight,
        // which drives the means.
        double weight = fw * rw;
        nCases += 1.0;
        this.weight += weight;
        totalFreqWeight += fw;
        vvWeight[binX][binY] += weight;
        vvNCases[binX][binY] += fw;
        // This ratio is taken after the cell weight has been incremented, which makes each mean an
        // incremental weighted average. For example, with a prior weight of 2, mean 1, and a new
        // weight of 2 at x=5, the ratio is 0.5 and the mean becomes 3. A zero total weight gives
        // 0/0, which is NaN.
        double binRatio = weight / vvWeight[binX][binY];
        //running weighted means of vvXMeans, vvYMeans
        double incr = (plp - vvXMeans[binX][binY]) * binRatio;
        vvXMeans[binX][binY] += incr;
        incr = (sdr - vvYMeans[binX][binY]) * binRatio;
        vvYMeans[binX][binY] += incr;
    }


    /**
     * read in mean, cutpoints.
     *
     * @param dataInput Input data stream
     * @return <tt>this</tt> instance
     * @throws IOException If there is error while processing with the data object
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // The cutpoints are read after the base fields and in the same x-then-y order that
        // writeObject uses; both methods must change together.
        super.readObject(dataInput);
        xCuts = ACSerializationUtils.readDoubleArray(dataInput);
        yCuts = ACSerializationUtils.readDoubleArray(dataInput);
        return this;
    }

    /**
     * Write out mean, cutpoints.
     *
     * @param dataOutput Output data stream
     * @throws IOException If there is error while writing to the data object
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        super.writeObject(dataOutput);
        ACSerializationUtils.writeDoubleArray(xCuts, dataOutput);
        ACSerializationUtils.writeDoubleArray(yCuts, dataOutput);
    }

    /**
     * Locate the bin to which the x belongs and return the index of bins.
     *
     * @param bins Array of bins
     * @param value value in double-type should be binned.
     * @return the index of located bin
     */
    public static int getBin(double[] bins, double value) {
        int index = 0;
        // NaN matches no interval and falls back to bin 0, as does any value that lies outside
        // every interval.
        for (int i = 0; i < bins.length - 1; i++) {
            if (value > bins[i] && value <= bins[i + 1]) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Merges the binned statistics of another plot into this one.
     *
     * @param another intermidiate data from another process.
     */
    @Override
    public void merge(ScatterPlotData another){
        if (another instanceof DiagnosticPlotsForFactorCombination) {
        	DiagnosticPlotsForFactorCombination otherPlots = (DiagnosticPlotsForFactorCombination) another;
            // An instance that has no cases yet takes over the other instance's counts and cloned
            // arrays. Its own bin shape is replaced, so a default-constructed instance can act as
            // the seed.
            if (0.0 >= nCases) {
                //copy all properties
                this.nBinsX = otherPlots.nBinsX;
                this.nBinsY = otherPlots.nBinsY;
                this.ifNeed2Bin = otherPlots.ifNeed2Bin;
                this.nCases = otherPlots.nCases;
                this.weight = otherPlots.weight;
                this.totalFreqWeight = otherPlots.totalFreqWeight;
                if(otherPlots.vvNCases != null){
                	this.vvNCases = ACUtils.clone(otherPlots.vvNCases);
                }
                if(otherPlots.vvWeight != null){
                	this.vvWeight = ACUtils.clone(otherPlots.vvWeight);
                }
                if(otherPlots.vvXMeans != null){
                	this.vvXMeans = ACUtils.clone(otherPlots.vvXMeans);
                }
                if(otherPlots.vvYMeans != null){    
                	this.vvYMeans = ACUtils.clone(otherPlots.vvYMeans);
                }
                
            } else {
            	// The weights from before the merge are kept, because the old means must be
            	// rescaled by oldWeight/newWeight once vvWeight has been summed.
            	double[][] copyOfWeight = ACUtils.clone(this.vvWeight);
                //get frequencies for all cells
                this.nCases = this.nCases + otherPlots.nCases;
                this.weight = this.weight + otherPlots.weight;
                this.totalFreqWeight = this.totalFreqWeight + otherPlots.totalFreqWeight;
                // The per-cell sums assume that both instances were built from the same cutpoints
                // and therefore share nBinsX and nBinsY; the xCuts and yCuts themselves are never
                // merged.
                for (int i = 0; i < nBinsX; i++) {
                    for (int j = 0; j < nBinsY; j++) {
                        this.vvNCases[i][j] = this.vvNCases[i][j] + otherPlots.vvNCases[i][j];
                        this.vvWeight[i][j] = this.vvWeight[i][j] + otherPlots.vvWeight[i][j];
                    }
                }
                for (int i = 0; i < nBinsX; i++) {
                    for (int j = 0; j < nBinsY; j++) {
                        if(copyOfWeight[i][j] > 0){
                            // The coefficient is the old share of the combined weight. Adding the
                            // other share below gives the combined weighted mean, for example (2*1
                            // + 2*5)/4 = 3.
                            double coeff = copyOfWeight[i][j] / this.vvWeight[i][j];
                            this.vvXMeans[i][j] = this.vvXMeans[i][j] * coeff;
                            this.vvYMeans[i][j] = this.vvYMeans[i][j] * coeff;
                        }
                    }
                }
                //updates
                if(this.nCases > 0){
                    for (int i = 0; i < nBinsX; i++) {
                        for (int j = 0; j < nBinsY; j++) {
                            if(otherPlots.vvWeight[i][j] > 0){
                                double coeff = otherPlots.vvWeight[i][j] / this.vvWeight[i][j];
                                this.vvXMeans[i][j] = this.vvXMeans[i][j] + coeff * otherPlots.vvXMeans[i][j];
                                this.vvYMeans[i][j] = this.vvYMeans[i][j] + coeff * otherPlots.vvYMeans[i][j];
                            }
                        }
                    }
                }
            }
            //finish merge
            this.nMerged++;
        } else {
            // Merging any other kind of ScatterPlotData is rejected.
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }
    @Override
    public void merge(List<ScatterPlotData> others) {
        for (Iterator<ScatterPlotData> it = others.iterator(); it.hasNext(); ) {
        	ScatterPlotData another = it.next();
            this.merge(another);
        }
    }
  
	/**
	 * Get means of x axis for the x bins that contain cases.
	 * 
	 * @return the x means of the non-empty x bins
	 */
    @Override
    protected List<Double> getXMedians() {
        ArrayList<Double> medians = new ArrayList<Double>();
        int nX = vvXMeans.length;
        for (int x = 0; x < nX; x ++) {
            double sumWeight = 0.0;
            double sumXW = 0.0;
            double sumW = 0.0;
            int nY = vvXMeans[x].length;
            for (int y = 0; y < nY; y ++) {
                // The frequency count is truncated to an int before it is summed, so a bin whose
                // fractional counts are all below 1 contributes nothing.
                int n = (int) vvNCases[x][y];
                sumWeight += n;
                if (vvWeight[x][y] > 0) {
                    sumXW += vvXMeans[x][y] * vvWeight[x][y];
                    sumW += vvWeight[x][y];
                }
            }
            if (0 < sumWeight) {
                // The value reported is the weighted x mean across all y columns of the bin.
                medians.add(sumXW / sumW);
            }
        }
        return medians;
    }
}
