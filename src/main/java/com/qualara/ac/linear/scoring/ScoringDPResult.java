/*
 * Accumulates per-case scoring diagnostics for a linear regression: weighted SSE and SST, optional
 * diagnostic plots, outlier candidates and a homoscedasticity check. Callers switch features on
 * with the set... flag methods and build the matching containers with the setUp... methods. They
 * then feed each case through update and updateSST. Partial results from separate workers are
 * combined with merge, which adds sums and counts and hands each container to its own merge.
 * Flags, sums, containers and the cached rmse round-trip through writeObject and readObject, which
 * must keep the same field order.
 */
package com.qualara.ac.linear.scoring;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmath.output.HistogramData;
import com.qualara.ac.acmath.output.HistogramData4Outliers;
import com.qualara.ac.acmath.output.PPPlotData;
import com.qualara.ac.acmath.output.ScatterPlotData;
import com.qualara.ac.acregres.RegConstants;
import com.qualara.ac.acregres.modeltests.Scedasticity;
import com.qualara.ac.linear.model.CooksDistInfo;
import com.qualara.ac.linear.model.TopOutliersKeeper;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * The instance is filled in place and serves both as the accumulator for its own cases and as the
 * target of merge.
 */
public class ScoringDPResult implements ACSerializable, Mergeable<ScoringDPResult> {

    //proxy diagnostic plots computing flag
    private boolean fbDiagnosticPlots = false;
    
    //plots (proxy)
    private ScatterPlotData fpPredictedByObserved = null;  // proxy computations
    private ScatterPlotData fpResidualByPredicted = null;  // proxy computations
    private HistogramData fpTargetHist = null;
    private HistogramData4Outliers fpResidualHist = null;
    /**
     * Built on demand from the residual histogram by getResidualPPPlot and never serialized, so it
     * is null after readObject until it is requested again.
     */
    private PPPlotData fpPPPlotOfResidualHist = null;
    
    //SSE
    private double fSSE = MissingValue.getMissing();
    
    //SST
    private double fSST = MissingValue.getMissing();
    
    //number of merged results 
    private int fNMergedResults = 0;
    
    //Cooke's distance and studentized deleted residual threshold
    private double fCookDisThreshold = MissingValue.getMissing();
    /**
     * Both thresholds start missing and are set through the setters; they are serialized so that a
     * restored result applies the same outlier test.
     */
    private double fStuDelResidThreshold = MissingValue.getMissing();

    //Outliers(proxy) computation    
    private boolean fbCollectOutliers = false;
    /**
     * Counts every case that passed both thresholds, independently of the entries held by the
     * outlier keeper; merge adds these counts across results.
     */
    private int fNOutlier = 0;
    private TopOutliersKeeper fpOutliers = null;
    /**
     * Capacity given to the keeper; it is written and read only when outlier collection is on, so
     * readObject can rebuild a keeper of the same size.
     */
    private int fMaxNOutlier = 0;
    
    //Homogeneity of variances (proxy) check results
    private boolean fbScedasticity = false;
    /**
     * Created only by setUpHomoscedasticityTest; merge combines it with the other result's test
     * object.
     */
    private Scedasticity fpScedasticity = null;
    
    //rMSE - cached for computing
    private double rmse = MissingValue.getMissing();

    /**
     * Must run before update when diagnostic plots are enabled, because update uses these
     * containers without null checks. The target histogram has 400 bins over [targetMin,
     * targetMax]. The residual axes span plus or minus 8 rmse, so rmse 1.5 gives residuals from
     * -12 to 12. The rmse is kept for the residual PP plot.
     */
    public boolean setUpPlots(double targetMin, double targetMax, double rmse, int nCut, boolean bBinning ){
        
        this.rmse = rmse;
        
        fpTargetHist = new HistogramData(400, targetMin, targetMax, true);
        
        fpPredictedByObserved = new ScatterPlotData( nCut, nCut, targetMin, targetMin, targetMax, targetMax, bBinning);
        double residLimit = 8*rmse;
        fpResidualByPredicted = new ScatterPlotData( nCut, nCut, -residLimit, targetMin, residLimit, targetMax, bBinning);
        
        fpResidualHist = new HistogramData4Outliers(400, -residLimit, (residLimit), true);
        
        return true;
    }
    
    /**
     * With no G matrix it returns false and leaves any existing test object untouched.
     */
    public boolean setUpHomoscedasticityTest(DenseSymMatrix pmG, RegConstants.RobustType robType) {
        boolean bRes = (pmG != null );
        
        if (bRes) {
            fpScedasticity = new Scedasticity( pmG, robType );
        }        
        return bRes;
    }
    
    /**
     * update needs this keeper in place once outlier collection is switched on.
     */
    public void setUpExportedOutlier( int number ){
        
        fMaxNOutlier = number;
        fpOutliers = new TopOutliersKeeper( number, false );
    }
    
    /**
     * Only sets the flag; setUpExportedOutlier must also run so that update has a keeper to fill.
     */
    public void setComputeOutliers(){
        fbCollectOutliers = true;
    }
    
    public boolean getComputeOutliersFlag(){
        return fbCollectOutliers;
    }
    
    /**
     * Only sets the flag; setUpPlots must also run before update.
     */
    public void setComputeDiagnosticsPlots() {
        fbDiagnosticPlots = true;
    }
    
    public boolean getComputeDiagnosticsPlotsFlag() {
        return fbDiagnosticPlots;
    }
    
    /**
     * Only sets the flag; the test object itself comes from setUpHomoscedasticityTest.
     */
    public void setConductHomoskedasticity() {
        fbScedasticity = true;
    }    
        
    public boolean getConductHomoskedasticityFlag(){
        return fbScedasticity;
    }
    
    public void setCookDisThreshold( double dCookDisThreshold ){
        fCookDisThreshold = dCookDisThreshold;
    }
    
    public void setStuDelResidThreshold( double dStuDelResidThreshold ) {
        fStuDelResidThreshold = dStuDelResidThreshold;
    }
    
    /**
     * Adds one scored case in three steps: the plots when enabled, then the SSE term
     * regwght*wght*resid², then an outlier entry when collection is on. For example, regwght 2,
     * wght 1 and resid 3 add 18 to SSE.
     */
    public boolean update( double observedTarget, double predicted, double resid, double wght, double regwght, double studDelResid, double cooksDist, double dCaseId, String strCaseId ){
        
        boolean bWasError = true;
        
        if (fbDiagnosticPlots) { 
            //update the plots            
            fpPredictedByObserved.updateData(wght, 1.0, observedTarget, predicted );

            fpResidualByPredicted.updateData(wght, 1.0, resid, predicted );
            fpResidualHist.updateData( wght, 1., resid );
            fpTargetHist.updateData( wght, 1., observedTarget );            
        }
        //update SSE
        if (MissingValue.isMissing(fSSE)) {
            // The first case replaces the missing starting value instead of adding to it, so SSE
            // stays missing until a case arrives.
            fSSE = regwght * wght * resid*resid;
        }
        else {
            fSSE += regwght * wght * resid*resid;
        }

        
        if (fbCollectOutliers) {                    
            // A case is recorded only when it exceeds both the Cook's distance threshold and the
            // studentized deleted residual threshold; passing one of them is not enough.
            if (cooksDist > fCookDisThreshold && studDelResid > fStuDelResidThreshold) {
                fNOutlier++;
                CooksDistInfo info = new CooksDistInfo();
                info.setCaseID(dCaseId);
                info.setCaseLabel(strCaseId);
                info.setCooksDist( cooksDist );
                info.setObservedVal(observedTarget);
                info.setPredictedVal(predicted);
                info.setStudDelResidual(studDelResid);
                fpOutliers.update(info);
            }  
        }    
        return bWasError;
    }
        
    /**
     * Sums weighted squared deviations from the supplied mean in the same way as SSE, so yMean
     * must already be known for this pass.
     */
    public void updateSST( double dependent, double yMean, double wght, double regwght) {
        double resid = dependent - yMean;
        if (MissingValue.isMissing(fSST)) {
            fSST = regwght*wght*resid*resid;;
        } else {
            fSST += regwght*wght*resid*resid;
        }
    }

    /**
     * Performs the same accumulation as the other update, but stores a list of case IDs and labels
     * on the outlier entry instead of a single ID and label.
     */
    public void update( double observedTarget, double predicted, double resid, double wght, double regwght, double studDelResid, double cooksDist, List<Double> dCaseIDs, List<String> strCaseIDs ){

        if (fbDiagnosticPlots) {        
            //update the plots
            fpPredictedByObserved.updateData(wght, 1.0, observedTarget, predicted );
            fpResidualByPredicted.updateData(wght, 1.0, resid, predicted );
            fpResidualHist.updateData( wght, 1., resid );
            fpTargetHist.updateData( wght, 1., observedTarget );
        }
        //update SSE
        if (MissingValue.isMissing(fSSE)) {
            fSSE = regwght*wght*resid*resid;
        }
        else {
            fSSE += regwght*wght*resid*resid;
        }
        
        if (fbCollectOutliers) {                    
            if (cooksDist > fCookDisThreshold && studDelResid > fStuDelResidThreshold) {
                fNOutlier++;
                CooksDistInfo info = new CooksDistInfo();                
                info.setCaseIDs(dCaseIDs);
                info.setCaseLabels(strCaseIDs);
                info.setCooksDist( cooksDist );
                info.setObservedVal(observedTarget);
                info.setPredictedVal(predicted);
                info.setStudDelResidual(studDelResid);
                fpOutliers.update(info);
            }  
        }
    }
    
    public ScatterPlotData getPredictedByObserved(){
        return fpPredictedByObserved;
    }
    
    public ScatterPlotData getResidualByPredicted(){
        return fpResidualByPredicted;
    }
    
    public double getSSE() {
        return fSSE;
    }

    public double getSST() {
       return fSST;
    }
    
    public HistogramData getTargetHistogram(){
        return fpTargetHist;
    }
    
    public HistogramData4Outliers getResidualHistogram(){
        return fpResidualHist;
   }
    
    /**
     * Built once from the residual histogram's bin means, counts, cut points, total weight and
     * tail means plus the stored rmse, then cached. Call it only after all updates and merges,
     * because later changes to the histogram are not picked up. Returns null when no residual
     * histogram was set up.
     */
    public PPPlotData getResidualPPPlot(){
        if ( fpPPPlotOfResidualHist == null && fpResidualHist != null ){
            fpPPPlotOfResidualHist = new PPPlotData(fpResidualHist.getMeansArray(),fpResidualHist.getNCasesArray(),fpResidualHist.getBinsCutPoints(), fpResidualHist.getTotalWeight(), fpResidualHist.getLeftOutlierMeansCounts(), fpResidualHist.getRightOutlierMeansCounts(), rmse );
        }
        return fpPPPlotOfResidualHist;
    }
    
    public Scedasticity getHomoscedasticity() {
        return fpScedasticity;
    }
    
    public int getNOutliers(){
        return fNOutlier;
    }
    /**
     * Requires an outlier keeper, which comes from setUpExportedOutlier or from readObject with
     * collection on.
     */
    public List<CooksDistInfo> getOutliers(){
        return fpOutliers.getAll();
    }

    /* (non-Javadoc)
     * @see com.qualara.ac.acmapreduce.Mergeable#getNMerged()
     */
    @Override
    public int getNMerged() {
        return fNMergedResults;
    }

    /* (non-Javadoc)
     * @see com.qualara.ac.acmapreduce.Mergeable#merge(java.lang.Object)
     */
    @Override
    public void merge(ScoringDPResult result) {
        //merging SSE
        if (MissingValue.isMissing(fSSE)) {
            // A missing side counts as empty. If this SSE is missing, the other value is taken
            // even if it is also missing; if only the other value is missing, this one is kept.
            fSSE = result.getSSE();
        } else if (!MissingValue.isMissing(result.getSSE())) {
            fSSE += result.getSSE();
        }
        
        //merging SST
        if (MissingValue.isMissing(fSST)) {
            fSST = result.getSST();
        } else if (!MissingValue.isMissing(result.getSST())) {
            fSST += result.getSST();
        }
        
        //merging outliers
        if (fbCollectOutliers && result.getNOutliers() > 0  && fpOutliers != null ) {
            fNOutlier += result.getNOutliers();
            List<CooksDistInfo> outliers = result.getOutliers();
            for( int i = 0; i < outliers.size(); ++i ) {
                fpOutliers.update(outliers.get(i));
            }
        }
        
        //merging plots
        if (  fpPredictedByObserved != null ) {
            fpPredictedByObserved.merge( result.getPredictedByObserved() );
        }
        
        if (  fpResidualByPredicted != null ) {
            fpResidualByPredicted.merge( result.getResidualByPredicted() );
        }
        
        if ( fpResidualHist != null ) {
            fpResidualHist.merge( result.getResidualHistogram() );
        }

        if ( fpTargetHist != null ) {
            fpTargetHist.merge( result.getTargetHistogram() );
        }
        
        //merging homoscedasticity
        if ( fpScedasticity != null ) {
            fpScedasticity.merge( result.getHomoscedasticity() );
        }
        
        // Counts the merge calls made on this instance; the merged results' own counts are not
        // added.
        fNMergedResults++;
    }
        
    /**
     * Reads fields in exactly the order that writeObject writes them. The outlier block is
     * expected only when the collect flag just read is true, and the method returns this same
     * instance, now filled.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        
        //read diagnostic plot indicator
        fbDiagnosticPlots = dataInput.readBoolean();

        //read plots
        fpPredictedByObserved = ACSerializationUtils.readObject(ScatterPlotData.class, dataInput);
        fpResidualByPredicted = ACSerializationUtils.readObject(ScatterPlotData.class, dataInput);
        fpTargetHist = ACSerializationUtils.readObject(HistogramData.class, dataInput);
        fpResidualHist = ACSerializationUtils.readObject(HistogramData4Outliers.class, dataInput);
        
        //read SSE
        fSSE = dataInput.readDouble();
       
        //read number of merged results
        fNMergedResults = dataInput.readInt();
        
        //read Cook's distance and SDR threshold
        fCookDisThreshold = dataInput.readDouble();
        fStuDelResidThreshold = dataInput.readDouble();
                
        //read outliers indicator
        fbCollectOutliers =  dataInput.readBoolean();
        
        //read number of outliers
        fNOutlier = dataInput.readInt();
        
        //read outliers
        if (fbCollectOutliers ) {
            fMaxNOutlier = dataInput.readInt();
            fpOutliers = new TopOutliersKeeper( fMaxNOutlier, false );
            fpOutliers.readObject(dataInput);
        }

        //read homoscedasticity indicator
        fbScedasticity = dataInput.readBoolean();
        
        //read homoscedasticity
        fpScedasticity = ACSerializationUtils.readObject(Scedasticity.class, dataInput);
        
        //read SST
        fSST = dataInput.readDouble();
    
        //read rMSE
        rmse = dataInput.readDouble();
        
        return this;
    }

    /**
     * Stream layout: plot flag, the four plots, SSE, merged count, the two thresholds, collect
     * flag and outlier count. Capacity and keeper follow only when collecting, then the
     * scedasticity flag and object, SST and rmse. The cached PP plot is not written.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {

        //write diagnostic plot indicator
        dataOutput.writeBoolean(fbDiagnosticPlots);
        
        //write plots
        ACSerializationUtils.writeObject(ScatterPlotData.class, fpPredictedByObserved, dataOutput);
        ACSerializationUtils.writeObject(ScatterPlotData.class, fpResidualByPredicted, dataOutput);
        ACSerializationUtils.writeObject(HistogramData.class, fpTargetHist, dataOutput);
        ACSerializationUtils.writeObject(HistogramData4Outliers.class, fpResidualHist, dataOutput);
         
        //write SSE
        dataOutput.writeDouble(fSSE);
        
        //write number of merged results
        dataOutput.writeInt(fNMergedResults);
        
        //write Cook's distance and SDR threshold
        dataOutput.writeDouble(fCookDisThreshold);
                
        dataOutput.writeDouble(fStuDelResidThreshold);
       
        //write outliers indicator
        dataOutput.writeBoolean(fbCollectOutliers);
        
        //write number of outliers
        dataOutput.writeInt(fNOutlier);
        
        //write outliers
        if ( fbCollectOutliers ) {
            dataOutput.writeInt(fMaxNOutlier);
            fpOutliers.writeObject(dataOutput);
        }
        
        //write homoscedasticity indicator
        dataOutput.writeBoolean(fbScedasticity);
        
        //write homoscedasticity
        ACSerializationUtils.writeObject(Scedasticity.class, fpScedasticity, dataOutput);
        
        //write SST
        dataOutput.writeDouble(fSST);
        
        //write rMSE
        dataOutput.writeDouble( rmse);        
    }
    
    @Override
    public String toString() {
        return "ScoringDPResult [fCookDisThreshold=" + fCookDisThreshold
                + ", fNMergedResults=" + fNMergedResults 
                + ", fNOutlier=" + fNOutlier 
                + ", fSSE=" + fSSE 
                + ", fStuDelResidThreshold=" + fStuDelResidThreshold
                + ", fbCollectOutliers=" + fbCollectOutliers 
                + ", fbDiagnosticPlots=" + fbDiagnosticPlots
                + ", fbScedasticity=" + fbScedasticity
                + ", fpOutliers=" + fpOutliers
                + ", fpPredictedByObserved=" + fpPredictedByObserved 
                + ", fpResidualByPredicted=" + fpResidualByPredicted 
                + ", fpResidualHist=" + fpResidualHist 
                + ", fpScedasticity=" + fpScedasticity 
                + ", fpTargetHist=" + fpTargetHist + "]";
    }
}
