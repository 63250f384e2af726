/*
 * Fits cluster memberships for one theta by repeating a fixed number of passes over per-location
 * statistics, then scores the final state with a log-likelihood. Each pass in doIteration computes
 * per-location prior probabilities from theta, accumulates cluster coefficients (betas) and counts
 * over every location, derives per-cluster variance constants from those, and rewrites each
 * location's zJ weights in place. postEstimation reads the betas, variances and pis left by the
 * last pass, so doIteration must run first. When detailed debugging is on, setLocations must be
 * called beforehand because the logging reads location coordinates.
 */
package com.qualara.ac.stc.estimation;

import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.stc.settings.STCSettings;
import com.qualara.ac.stc.statistics.STCClusterSpecificParameters;
import com.qualara.ac.stc.statistics.STCPDFOfMultivariateNormal;
import com.qualara.ac.stc.statistics.STCPriorClusteringProbability;
import com.qualara.ac.stc.statistics.STCVariance;
import com.qualara.ac.stc.statistics.STCVarianceConst;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EstimationIteration {
    private static Logger log = LogManager.getLogger(EstimationIteration.class);

    private double theta = 0.5;
    private int maxIterations = 100;

    /**
     * Keyed by location index; the zJ arrays inside these statistics are overwritten in place each
     * pass, so the caller's objects carry the updated weights.
     */
    private Map<Integer, STCLocationStatistics> locationInfos = null;

    /**
     * One coefficient array per cluster, replaced on every pass; null until doIteration has run at
     * least once.
     */
    private List<double[]> betas;

    private int currentStep = 0;

    private double loglikeValue = Double.NaN;

    private STCSettings settings = null;

    /**
     * Prior cluster probabilities per location key, rebuilt from scratch at the start of each
     * pass.
     */
    private Map<Integer, double[]> pis = null;

    /**
     * One variance helper per cluster, rebuilt on every pass from that cluster's variance
     * constant.
     */
    private STCVariance[] variances = null;

    private STLocations locations = null;

    /**
     * Only the theta, settings and statistics are fixed here; betas and variances stay null until
     * the first pass.
     */
    public EstimationIteration(double theta, STCSettings settings, Map<Integer, STCLocationStatistics> locationInfos) {
        this.theta = theta;
        this.maxIterations = settings.getMaxIterations();
        this.locationInfos = locationInfos;
        this.currentStep = 0;
        this.loglikeValue = Double.NaN;
        this.settings = settings;
        this.pis = new HashMap<Integer, double[]>();
    }

    public void doIteration() {
        int numOfCluster = settings.getClusterNumber();
        int numOfBasisPolynomial = settings.getBasisPolynomials();

        // Guarded by the debug level but written at info level, so the line appears only when
        // debug logging is enabled.
        if (log.isDebugEnabled()) {
            log.info("Paramters:Theta:" + theta + ";numOfCluster:" + numOfCluster + ";maxIterations:" + maxIterations
                    + ";location number:" + locationInfos.size());
        }

        if (settings.isDebugDetail()) {
            log.info("Paramters:Theta:" + theta + ";numOfCluster:" + numOfCluster + ";maxIterations:" + maxIterations
                    + ";location number:" + locationInfos.size());

            //0-notes: for debug
            log.info("Init zJ[]:");
            for (Map.Entry<Integer, STCLocationStatistics> ele : locationInfos.entrySet()) {
                StringBuffer zJs = new StringBuffer();
                Integer point = ele.getKey();
                zJs.append("Pi:\nLocation:" + locations.getLocation(point).getCoordinate(0) + ","
                        + locations.getLocation(point).getCoordinate(1));
                zJs.append(";");
                double[] zJ = ele.getValue().getzJ();
                for (int i = 0; i < zJ.length; i++) {
                    zJs.append(zJ[i]);
                    if (i != zJ.length - 1) {
                        zJs.append(",");
                    }
                }
                log.info(zJs.toString());
            }
        }

        // There is no convergence test: the loop runs until currentStep reaches maxIterations, and
        // since currentStep is never reset, a second call does no work; a maxIterations of zero or
        // less means no pass at all.
        while (currentStep < maxIterations) {

            if (settings.isDebugDetail()) { // 1-notes: for debug
                log.info("current step:" + currentStep);
            }

            // 2-notes:compute pi
            pis.clear();
            STCPriorClusteringProbability piCompute = new STCPriorClusteringProbability(theta);
            STCClusterSpecificParameters betaCompute = new STCClusterSpecificParameters(numOfCluster,
                    numOfBasisPolynomial, settings.isAdjustScale());
            // Each location's prior comes from its statistics as left by the previous pass, while
            // betaCompute accumulates over all locations, so betas can only be read after this
            // loop ends.
            for (Map.Entry<Integer, STCLocationStatistics> ele : locationInfos.entrySet()) {
                double[] piJ = piCompute.compute(ele.getValue());
                pis.put(ele.getKey(), piJ);

                betaCompute.update(ele.getValue());
            }

            // 3-notes: compute beta
            betas = betaCompute.getBetaAll();

            if (settings.isDebugDetail()) { // 4-notes: for debug
                StringBuffer buf = new StringBuffer();
                for (int i = 0; i < betas.size(); i++) {
                    for (int j = 0; j < betas.get(i).length; j++) {
                        buf.append(betas.get(i)[j]);
                        if (j != betas.get(i).length - 1) {
                            buf.append(",");
                        }
                    }
                    if (i != betas.size() - 1) {
                        buf.append("\n");
                    }
                }
                log.info("betas:");
                log.info(buf.toString());
            }

            // 5-notes: compute variance const
            double[] nK = betaCompute.getnK();
            STCVarianceConst varConstCompute = new STCVarianceConst(betas, nK, numOfCluster, numOfBasisPolynomial,
                    settings.isAdjustScale());
            for (Map.Entry<Integer, STCLocationStatistics> ele : locationInfos.entrySet()) {
                varConstCompute.update(ele.getValue());
            }

            // 6-notes: compute variance
            List<DenseSymMatrix> varConsts = new ArrayList<DenseSymMatrix>();
            for (int i = 0; i < numOfCluster; i++) {
                varConsts.add(varConstCompute.getVarianceConst(i));
            }
            STCPDFOfMultivariateNormal pdfCompute = new STCPDFOfMultivariateNormal(settings.getComputeTol(),
                    settings.isAdjustScale());

            variances = new STCVariance[varConsts.size()];
            for (int i = 0; i < variances.length; i++) {
                variances[i] = new STCVariance(varConsts.get(i));
            }
            // Reused across locations; every cluster's entry is overwritten for each location
            // before it is read.
            double[] pdfPart = new double[numOfCluster];

            for (Map.Entry<Integer, STCLocationStatistics> ele : locationInfos.entrySet()) {
                Integer point = ele.getKey();

                STCLocationStatistics locationInfo = ele.getValue();
                double[] zJ = locationInfo.getzJ();

                // These priors were computed at the top of the pass, before any zJ was rewritten,
                // so this pass's new weights only affect priors in the next pass.
                double[] piArray = pis.get(point);

                if (settings.isDebugDetail()) {
                    // 7-notes:for debug
                    StringBuffer piBuf = new StringBuffer();
                    piBuf.append("Pi:\nLocation:" + locations.getLocation(point).getCoordinate(0) + ","
                            + locations.getLocation(point).getCoordinate(1));
                    piBuf.append("\n");

                    for (int i = 0; i < piArray.length; i++) {
                        piBuf.append(piArray[i]);
                        if (i != piArray.length - 1) {
                            piBuf.append(",");
                        }
                    }
                    piBuf.append("\n");
                    log.info(piBuf.toString());

                    // 9-notes:for debug, compute single variace
                    StringBuffer bufVar = new StringBuffer();
                    bufVar.append("Location:" + locations.getLocation(point).getCoordinate(0) + ","
                            + locations.getLocation(point).getCoordinate(1));
                    bufVar.append("\n");
                    for (int i = 0; i < numOfCluster; i++) {
                        bufVar.append("Variance[");
                        bufVar.append(i);
                        bufVar.append("]:\n");
                        DenseSymMatrix variace = variances[i].compute(locationInfo.getFcmJ());
                        for (int j = 0; j < variace.getNRows(); j++) {

                            for (int t = 0; t < variace.getRow(j).length; t++) {
                                if (t > 0) {
                                    bufVar.append(",");
                                }
                                bufVar.append(variace.getRow(j)[t]);
                            }
                            bufVar.append("\n");
                        }
                    }
                    log.info(bufVar.toString());

                    StringBuffer bufFCMJ = new StringBuffer();
                    bufFCMJ.append("Fcmj:\n");
                    bufFCMJ.append("Location:" + locations.getLocation(point).getCoordinate(0) + ","
                            + locations.getLocation(point).getCoordinate(1));
                    bufFCMJ.append("\n");
                    for (int j = 0; j < locationInfo.getFcmJ().getNRows(); j++) {

                        for (int t = 0; t < locationInfo.getFcmJ().getRow(j).length; t++) {
                            if (t > 0) {
                                bufFCMJ.append(",");
                            }
                            bufFCMJ.append(locationInfo.getFcmJ().getRow(j)[t]);
                        }
                        bufFCMJ.append("\n");
                    }
                    log.info(bufFCMJ.toString());

                }
                // 8-notes : compute probs and compute zJ
                for (int i = 0; i < numOfCluster; i++) {
                    pdfPart[i] = pdfCompute.computeLog(locationInfo.getbJ(), betas.get(i),
                            variances[i].compute(locationInfo.getFcmJ()));
                }
                double totalZJk = 0;
                // Computes zJ[k] = 1 / sum over p of (pi_p/pi_k)·exp(logPdf_p − logPdf_k), which
                // equals pi_k·f_k / sum of pi_p·f_p without exponentiating tiny absolute
                // densities. Example: priors 0.5, 0.5 and log densities −1000, −1001 give sums
                // 1.368 and 3.718, so weights 0.731 and 0.269. Indexing piArray by k assumes zJ
                // has numOfCluster entries.
                for (int k = 0; k < zJ.length; k++) {
                    double piJk = piArray[k];
                    double logPDFJk = pdfPart[k];
                    double zJk = 0.0;
                    for (int p = 0; p < numOfCluster; p++) {
                        double piJp = piArray[p];
                        double logPDFJp = pdfPart[p];

                        double partResult = (piJp / piJk) * Math.exp(logPDFJp - logPDFJk);
                        zJk += partResult;
                    }
                    zJ[k] = (1.0 / zJk);
                    // A zero pi_k makes the p = k ratio 0/0 and the result undefined; a value
                    // MissingValue reports as missing is set to 0 so it does not spoil the total.
                    if (MissingValue.isMissing(zJ[k])) {
                        zJ[k] = 0.0;
                    }
                    totalZJk += zJ[k];
                }

                // check whether sum of z is 1
                if (Math.abs(1.0 - totalZJk) > 1e-18) {
                    zJ[zJ.length - 1] = (1.0 - totalZJk) + zJ[zJ.length - 1];
                }

                if (settings.isDebugDetail()) {
                    // 10-notes: for debug
                    StringBuffer zJs = new StringBuffer();
                    zJs.append("zJ[]: \nLocation:" + locations.getLocation(point).getCoordinate(0) + ","
                            + locations.getLocation(point).getCoordinate(1));
                    zJs.append(";");
                    for (int i = 0; i < zJ.length; i++) {
                        zJs.append(zJ[i]);
                        if (i != zJ.length - 1) {
                            zJs.append(",");
                        }
                    }

                    zJs.append("\n bJ[]:\n");
                    for (int i = 0; i < locationInfo.getbJ().length; i++) {
                        zJs.append(locationInfo.getbJ()[i]);
                        if (i != locationInfo.getbJ().length - 1) {
                            zJs.append(",");
                        }
                    }

                    log.info(zJs.toString());
                }

            }

            currentStep++;
        }
    }

    /**
     * Needs betas, variances and pis from a completed pass; the log-likelihood sums, over
     * locations, the log of the prior-weighted mixture of cluster densities.
     */
    public void postEstimation() {
        int numOfCluster = settings.getClusterNumber();
        int numOfBasisPolynomial = settings.getBasisPolynomials();
        // The coefficient dimension is basis count + 1, or just the basis count when scale
        // adjustment is on; with 3 basis polynomials and no adjustment it is 4.
        int lengthOfBj = numOfBasisPolynomial + 1;
        if (settings.isAdjustScale()) {
            lengthOfBj = numOfBasisPolynomial;
        }
        STCPDFOfMultivariateNormal pdfCompute = new STCPDFOfMultivariateNormal(settings.getComputeTol(),
                settings.isAdjustScale());
        double[] pdfPart = new double[numOfCluster];
        // This constant for the coefficient dimension is added to every log density before
        // exponentiating, so the mixture uses full densities.
        double pdfConst = STCPDFOfMultivariateNormal.computeConstLog(lengthOfBj);

        // Reset so repeated calls recompute rather than accumulate.
        loglikeValue = 0.0;
        for (Map.Entry<Integer, STCLocationStatistics> ele : locationInfos.entrySet()) {
            Integer key = ele.getKey();
            STCLocationStatistics locationInfo = ele.getValue();
            double sumPdfClusters = 0.0;
            for (int i = 0; i < numOfCluster; i++) {
                pdfPart[i] = pdfCompute.computeLog(locationInfo.getbJ(), betas.get(i),
                        variances[i].compute(locationInfo.getFcmJ()));
                pdfPart[i] += pdfConst;
                sumPdfClusters += pis.get(key)[i] * Math.exp(pdfPart[i]);
            }
            double logPart = Math.log(sumPdfClusters);

            // A log that MissingValue reports as missing, such as from a zero mixture sum, is left
            // out of the total instead of making it undefined.
            if (!MissingValue.isMissing(logPart)) {
                loglikeValue += logPart;
            }
        }
    }

    /**
     * @return the theta
     */
    public double getTheta() {
        return theta;
    }

    /**
     * @return the maxIterations
     */
    public int getMaxIterations() {
        return maxIterations;
    }

    /**
     * @return the locationInfos
     */
    public Map<Integer, STCLocationStatistics> getLocationInfos() {
        // The same live map given to the constructor, including zJ arrays rewritten by
        // doIteration.
        return locationInfos;
    }

    /**
     * @return the betas
     */
    public List<double[]> getBetas() {
        return betas;
    }

    /**
     * @return the loglikeValue
     */
    public double getLoglikeValue() {
        // NaN until postEstimation has run.
        return loglikeValue;
    }

    public STLocations getLocations() {
        return locations;
    }

    /**
     * Only read by the detailed debug logging, which fails without it when that setting is on.
     */
    public void setLocations(STLocations locations) {
        this.locations = locations;
    }
}
