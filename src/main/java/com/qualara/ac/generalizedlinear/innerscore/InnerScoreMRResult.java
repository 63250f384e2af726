/*
 * Scores each record against a fitted generalized linear model to find influential outliers and
 * build diagnostic plots, as partial results that can be merged. Init takes beta, phi, the G
 * inverse matrix and the case count from the shared data, then builds the variance, link and
 * deviance functions, the outlier thresholds and a plot layout. updateForIterator streams records
 * into score, which expands the row and derives mu, leverage, Cook's distance and deviance
 * residual. score then feeds the plots and offers qualifying records to the outlier keeper.
 * fvIndices, fvNonZeroValues and predictedValue are scratch state that each expanded row
 * overwrites.
 */
package com.qualara.ac.generalizedlinear.innerscore;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.output.HistogramData;
import com.qualara.ac.acmath.output.HistogramData4Outliers;
import com.qualara.ac.acmath.output.PPPlotData;
import com.qualara.ac.acmath.output.ScatterPlotData;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.generalizedlinear.base.GLEMRResult;
import com.qualara.ac.generalizedlinear.basefunctions.deviancefunction.DevianceFunc;
import com.qualara.ac.generalizedlinear.basefunctions.deviancefunction.DevianceFuncFactory;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunc;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunctionFactory;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.matrix.DenseSymSquareMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class InnerScoreMRResult implements GLEMRResult {

    private static final long serialVersionUID = -3498278345932405876L;

    /**
     * Ranked by OutlierComparator with capacity maxOutlierNum; recreated with the same capacity by
     * readObject.
     */
    private TopNKeeper<InfluentialOutlier> influentialOutlierList = null;

    private GLESettings gleSettings = null;

    /**
     * the number of parameters.
     */
    private double pxValue = 0;

    /**
     * The expanded DesignMaxtrix.
     */
    private DesignMatrix designMatrix = null;
    /**
     * G^(-1) matrix used to construct the leverage value.
     */
    DenseSymSquareMatrix gMatrix = null;

    /**
     * the estimated beta value.
     */
    private double[] beta = null;
    /**
     * the estimated phi value.
     */
    private double phi = 0.0;

    /**
     * inner scoring temporary values
     */
    int[] fvIndices = null;
    /**
     * Pairs with fvIndices slot by slot; both are sized to the number of fixed effects and
     * refilled by each expandRowX call.
     */
    double[] fvNonZeroValues = null;

    /**
     * Number of merged results
     */
    private int nMerged = 1;

    /**
     * nPlot for number of bin threshold
     */
    private int nPlot = 0;

    /**
     * Compared with nPlot to choose binned plots, and used as n in the Cook's distance criterion.
     */
    private int nCaseNumber = 0;

    /**
     * Holds the deviance returned for the previously scored record; each deviance residual uses
     * the difference from it, so results depend on record order.
     */
    private double cumuDevianceValue = 0;

    /**
     * Set only for distributions other than ordinal and nominal; it also says whether
     * diagnosticPlots is written by writeObject.
     */
    private boolean diagnoseticPlotTag = false;

    private DiagnosticPlots diagnosticPlots = null;

    /**
     * Linear predictor of the last expanded row, without the offset in computeMu; set by computeMu
     * and predicate, read by score.
     */
    private double predictedValue = 0.0;

    private YAdapter yAdapter = null;

    private VarianceFunc vFunc = null;

    private LinkFunction lFunc = null;

    private DistributionType distributionType = null;

    private LinkFunctionType linkfunctionType = null;

    private DevianceFunc dFunc = null;

    /**
     * Replaced by the last beta element when the negative binomial k is estimated.
     */
    private double distParamter = 0.0;

    private double linkParamter = 0.0;

    /**
     * Plot cut-point count; the scatter plots use nCut + 1 bins per axis.
     */
    private int nCut;

    private double cookDistCrit = 0.0;

    private double devResCrit = 0.0;

    private int maxOutlierNum = 0;

    private VarList vars = null;

    /**
     * Turns on the four fp plots in score; setUpPlots must run first, because score updates
     * fpPredictedByObserved and fpTargetHist without null checks.
     */
    private boolean fbDiagnosticPlots = false;

    private ScatterPlotData fpPredictedByObserved = null;

    private ScatterPlotData fpResidualByPredicted = null;

    private HistogramData fpTargetHist = null;

    private HistogramData4Outliers fpResidualHist = null;

    private PPPlotData fpPPPlotOfResidualHist = null;

    /**
     * Stays missing unless Init enables the penalty diagnostic plots; it is also serialized for
     * the PP plot.
     */
    private double rmse = MissingValue.getMissing();

    /**
     * Orders outliers by Cook's distance first and breaks ties by the signed deviance residual.
     * For example, Cook's 0.5 against 0.3 gives 1; at equal Cook's distance, residual -3 ranks
     * below 2.5.
     */
    static class OutlierComparator implements Comparator<InfluentialOutlier> {

        @Override
        public int compare( final InfluentialOutlier object1, final InfluentialOutlier object2 ) {
            if ( Double.compare( object1.getCooksDistance(), object2.getCooksDistance() ) == 1 ) {
                return 1;
            }

            if ( Double.compare( object1.getCooksDistance(), object2.getCooksDistance() ) == -1 ) {
                return -1;
            }

            if ( Double.compare( object1.getDevianceResidual(), object2.getDevianceResidual() ) == 1 ) {
                return 1;
            }
            if ( Double.compare( object1.getDevianceResidual(), object2.getDevianceResidual() ) == -1 ) {
                return -1;
            }
            return 0;

        }
    }

    /**
     * Leaves all settings-derived state null, so an instance filled by readObject can be merged
     * and read but not used to score.
     */
    public InnerScoreMRResult() {

    }
    
    /**
     * Reads the shared data from the stream and then runs Init; on IOException it prints the trace
     * and the object stays uninitialized.
     */
    public InnerScoreMRResult( final GLESettings settings, final VarList list, final DataInput dataInput ) {
        InnerScoreSharedData sharedDataObj = new InnerScoreSharedData();
        try {
            sharedDataObj.readObject( dataInput );
            Init( settings, list, sharedDataObj );
        } catch ( IOException e ) {
            e.printStackTrace();
        }
    }
    
    public InnerScoreMRResult( final GLESettings settings, final VarList list, final InnerScoreSharedData sharedDataObj ) {
        Init( settings, list, sharedDataObj );
    }


    /**
     * Order matters: nCaseNumber and pxValue must be set before the Cook's criterion, beta before
     * YAdapter and the phi override, and the distribution and link parameters before the function
     * factories.
     */
    private void Init( final GLESettings settings, final VarList list, final InnerScoreSharedData sharedDataObj ) {
        vars = list;
        gleSettings = settings;
        nCut = gleSettings.getPlotCutPointNum();
        nPlot = gleSettings.getBinThreshold();
        nCaseNumber = sharedDataObj.getCaseNumber();

        designMatrix = sharedDataObj.getDesignMatrix();
        DenseSymMatrix gaMatrix = sharedDataObj.getGMatrix();
        if ( gaMatrix != null ) {
            gMatrix = new DenseSymSquareMatrix( gaMatrix );
            // After the copy, the shared matrix's row count is set to zero.
            gaMatrix.setNRows( 0 );
        }

        beta = sharedDataObj.getBeta();
        phi = sharedDataObj.getPhi();
        pxValue = sharedDataObj.getPxValue();

        // Criteria for influential outliers; the Cook's distance criterion uses the number of parameters.
        devResCrit = 2;
        // Cook's criterion is 4/(n - p), or 4/(n - p - 1) when phi or the negative binomial k adds
        // a parameter. With n=104 and p=4 that is 0.04, or about 0.0404. If n equals p, the double
        // division gives infinity and no record qualifies.
        if ( !gleSettings.isEstNegbinK() && !gleSettings.isEstPhi() ) {
            cookDistCrit = 4 / ( nCaseNumber - pxValue );
        } else {
            cookDistCrit = 4 / ( nCaseNumber - ( pxValue + 1 ) );
        }
        // Scratch buffers for expandRowX; when there are no fixed effects they are empty and the
        // leverage becomes 0.
        fvIndices = new int[designMatrix.getNFixedEffects()];
        fvNonZeroValues = new double[designMatrix.getNFixedEffects()];
        maxOutlierNum = gleSettings.getOutlierMaxNum();
        influentialOutlierList = new TopNKeeper<InfluentialOutlier>( maxOutlierNum, new OutlierComparator() );

        yAdapter = new YAdapter( gleSettings, designMatrix, beta );
        // The transformation is reset before any record passes through getY and the weight
        // getters.
        yAdapter.resetTransformation();

        // Scale precedence: a fixed setting wins, then the last beta element when phi is
        // estimated, otherwise the phi from the shared data is kept.
        if ( gleSettings.getScaleParaEstType() == ScaleParaEstType.FIXED ) {
            phi = gleSettings.getScaleParaFixedValue();
        } else if ( gleSettings.isEstPhi() ) {
            phi = beta[beta.length - 1];
        }
        distributionType = settings.getDistributionType();
        linkfunctionType = settings.getLinkFunctionType();
        distParamter = settings.getDistParam();
        linkParamter = settings.getLinkParam();
        // The estimated negative binomial k is the last beta element and feeds both the
        // distribution and the link parameter.
        if ( settings.isEstNegbinK() ) {
            distParamter = beta[beta.length - 1];
            linkParamter = beta[beta.length - 1];
        }

        vFunc = VarianceFunctionFactory.createVarianceFunction( distributionType, distParamter );
        lFunc = LinkFunctionFactory.createLinkFunction( linkfunctionType, linkParamter );
        dFunc = DevianceFuncFactory.createDevianceFunc( distributionType, distParamter );

        DistributionType disType = gleSettings.getDistributionType();

        // Three plot layouts. A factor-only model gets the factor-combination plots when its
        // combination count is below the plot limit and it has no offset field; for example,
        // factors with 3 and 4 categories give 12. Otherwise, at most nPlot cases gives unbinned
        // plots, and anything more gives plots binned over the Y range.
        if ( DistributionType.ORDINAL != disType && DistributionType.NOMINAL != disType ) {
            diagnoseticPlotTag = true;
            long ncf = getfactorCombinationCountForSpecialCase();
            if ( ncf > 0 && ncf < gleSettings.getPlotMaxFacBinNum() && -1 == gleSettings.getOffsetField() ) {
                HashSet<Double> plpSet = getPlpSet();
                diagnosticPlots = new DiagnosticPlotsForFactorCombination( plpSet, nCut, gleSettings );
            } else if ( nCaseNumber <= nPlot ) {
                diagnosticPlots = new DiagnosticPlots();
            } else {
                double xLow = sharedDataObj.getMinY();
                double xUp = sharedDataObj.getMaxY();

                // The Y bounds are mapped through the link so that they share a scale with
                // predictedValue, the linear predictor.
                xLow = lFunc.compute( xLow );
                xUp = lFunc.compute( xUp );
                diagnosticPlots = new DiagnosticPlots( nCut, xLow, xUp );
            }
        }
        cumuDevianceValue = 0.0;
        
        // The penalty diagnostic plots take their residual range from the square root of the
        // shared RMSE value, which is also kept for the PP plot.
        if( gleSettings.isLEWithPenalty() && gleSettings.isConductDiagPlot() ) {
            setComputeDiagnosticsPlots();
            setUpPlots( sharedDataObj.getMinY(), sharedDataObj.getMaxY(), Math.sqrt( sharedDataObj.getRMSE() ) );
            rmse = Math.sqrt( sharedDataObj.getRMSE() );
        }
        
    }

    /**
     * Always returns true. The target histogram has 400 bins, the scatter plots bin only when
     * cases exceed nPlot, and the residual plots are built only when rmse is not missing.
     */
    public boolean setUpPlots( double targetMin, double targetMax, double rmse ) {

        fpTargetHist = new HistogramData( 400, targetMin, targetMax, true );

        boolean bBinning = nCaseNumber > nPlot;
        fpPredictedByObserved = new ScatterPlotData( nCut + 1, nCut + 1, targetMin, targetMin, targetMax, targetMax, bBinning );

        if ( !MissingValue.isMissing( rmse ) ) {
            // For example, rmse 1.5 gives a residual axis from -12 to 12.
            double residLimit = 8.0 * rmse;// residual range of +- 8 rmse

            fpResidualByPredicted = new ScatterPlotData( nCut + 1, nCut + 1, -residLimit, targetMin, residLimit, targetMax, bBinning );

            fpResidualHist = new HistogramData4Outliers( 400, -residLimit, residLimit, true );
        }

        return true;
    }

    public ScatterPlotData getPredictedByObserved() {
        return fpPredictedByObserved;
    }

    public ScatterPlotData getResidualByPredicted() {
        return fpResidualByPredicted;
    }

    public HistogramData getTargetHistogram() {
        return fpTargetHist;
    }

    public HistogramData4Outliers getResidualHistogram() {
        return fpResidualHist;
    }

    /**
     * Built on the first call from the residual histogram and then cached, so it reflects the
     * histogram as of that call; it is null when there is no residual histogram.
     */
    public PPPlotData getResidualPPPlot() {
        if ( fpPPPlotOfResidualHist == null && fpResidualHist != null ) {
            fpPPPlotOfResidualHist = new PPPlotData( fpResidualHist.getMeansArray(), fpResidualHist.getNCasesArray(), fpResidualHist.getBinsCutPoints(), fpResidualHist.getTotalWeight(), fpResidualHist.getLeftOutlierMeansCounts(), fpResidualHist.getRightOutlierMeansCounts(), rmse );
        }
        return fpPPPlotOfResidualHist;
    }

    public void setComputeDiagnosticsPlots() {
        fbDiagnosticPlots = true;
    }

    public boolean getComputeDiagnosticsPlotsFlag() {
        return fbDiagnosticPlots;
    }

    /**
     * Union of the factor indices across all model effects; a factor shared by several effects
     * appears once.
     */
    private HashSet<Integer> getFactorset() {
        List<ModelEffect> effects = gleSettings.getModelEffects();
        HashSet<Integer> factorSet = new HashSet<Integer>();
        for ( ModelEffect effect : effects ) {
            List<Integer> factors = effect.getFactors();
            for ( Integer index : factors ) {
                factorSet.add( index );
            }
        }
        return factorSet;
    }

    /**
     * Returns -1 as soon as any effect has covariates. Otherwise it returns the product of
     * category counts over the distinct factors, which is 1 when there are none. It throws if any
     * factor's encoder is not categorical.
     */
    private long getfactorCombinationCountForSpecialCase() {
        List<ModelEffect> effects = gleSettings.getModelEffects();
        HashSet<Integer> factorSet = new HashSet<Integer>();
        boolean specialCaseTag = true;
        for ( ModelEffect effect : effects ) {
            List<Integer> covariates = effect.getCovariates();
            if ( null != covariates && covariates.size() > 0 ) {
                specialCaseTag = false;
                break;
            }
            List<Integer> factors = effect.getFactors();
            for ( Integer index : factors ) {
                factorSet.add( index );
            }
        }
        long count = -1;
        long tempCount = 1;
        if ( specialCaseTag ) {
            for ( Integer factorIndex : factorSet ) {
                Variable factor = vars.getVar( factorIndex );
                Encoder encoder = factor.getEncoder();
                if ( EncoderType.Categorical != encoder.getEncoderType() ) {
                    throw new ACException( ACMessages.INTERNAL_ERROR );
                }
                CategoricalEncoder e = (CategoricalEncoder) encoder;
                tempCount *= e.getNumOfCategories();
            }
            count = tempCount;
        }
        return count;
    }

    @Override
    public void writeObject( final DataOutput dataOutput ) throws IOException {
        // Writes the outlier capacity and count, each outlier, the plot tag with class tag and
        // plots, the fp flag, four fp plots and rmse; readObject must read in exactly this order.
        // The PP plot and the settings-derived state are not written.
        dataOutput.writeInt( maxOutlierNum );
        dataOutput.writeInt( influentialOutlierList.size() );
        List<InfluentialOutlier> in = influentialOutlierList.getAll();
        for ( int i = 0; i < in.size(); i++ ) {
            if ( in.get( i ) != null )
                in.get( i ).writeObject( dataOutput );
        }
        dataOutput.writeBoolean( diagnoseticPlotTag );
        if ( diagnoseticPlotTag ) {
            // Class tag 0 or 1 lets readObject recreate the right DiagnosticPlots subclass before
            // it reads the body.
            int classtag = 0;// normal
            if ( diagnosticPlots instanceof DiagnosticPlotsForFactorCombination )
                classtag = 1;// special-DiagnosticPlotsForFactorCombination
            dataOutput.writeInt( classtag );
            diagnosticPlots.writeObject( dataOutput );
        }
        dataOutput.writeBoolean( fbDiagnosticPlots );
        // write plots
        ACSerializationUtils.writeObject( ScatterPlotData.class, fpPredictedByObserved, dataOutput );
        ACSerializationUtils.writeObject( ScatterPlotData.class, fpResidualByPredicted, dataOutput );
        ACSerializationUtils.writeObject( HistogramData.class, fpTargetHist, dataOutput );
        ACSerializationUtils.writeObject( HistogramData4Outliers.class, fpResidualHist, dataOutput );
        dataOutput.writeDouble( rmse );
    }

    @Override
    public Object readObject( final DataInput dataInput ) throws IOException {
        // Rebuilds only the serialized state and re-ranks each outlier through update. The design
        // matrix, settings and functions keep their current values, which are null after the
        // no-arg constructor.
        maxOutlierNum = dataInput.readInt();
        int length = dataInput.readInt();
        influentialOutlierList = new TopNKeeper<InfluentialOutlier>( maxOutlierNum, new OutlierComparator() );
        for ( int i = 0; i < length; i++ ) {
            InfluentialOutlier in = new InfluentialOutlier();
            in.readObject( dataInput );
            influentialOutlierList.update( in );
        }
        diagnoseticPlotTag = dataInput.readBoolean();
        if ( diagnoseticPlotTag ) {
            int classtag = dataInput.readInt();
            if ( 0 == classtag )
                diagnosticPlots = new DiagnosticPlots();
            else
                diagnosticPlots = new DiagnosticPlotsForFactorCombination();
            diagnosticPlots.readObject( dataInput );
        }
        fbDiagnosticPlots = dataInput.readBoolean();
        fpPredictedByObserved = ACSerializationUtils.readObject( ScatterPlotData.class, dataInput );
        fpResidualByPredicted = ACSerializationUtils.readObject( ScatterPlotData.class, dataInput );
        fpTargetHist = ACSerializationUtils.readObject( HistogramData.class, dataInput );
        fpResidualHist = ACSerializationUtils.readObject( HistogramData4Outliers.class, dataInput );
        rmse = dataInput.readDouble();

        return this;
    }

    @Override
    public int getNMerged() {

        return nMerged;
    }

    /**
     * The argument must be an InnerScoreMRResult, and null is ignored. Its outliers are re-ranked
     * into this keeper, and each plot merges only when this side already has one.
     */
    @Override
    public void merge( final GLEMRResult result ) {
        if ( result != null ) {
            InnerScoreMRResult obj = (InnerScoreMRResult) result;
            for ( InfluentialOutlier in : obj.getInfluentialOutlierList() ) {
                influentialOutlierList.update( in );
            }
            if ( null != diagnosticPlots ) {
                diagnosticPlots.merge( obj.diagnosticPlots );
            }
            if ( fpPredictedByObserved != null )
                fpPredictedByObserved.merge( obj.fpPredictedByObserved );
            if ( fpResidualByPredicted != null )
                fpResidualByPredicted.merge( obj.fpResidualByPredicted );
            if ( fpResidualHist != null )
                fpResidualHist.merge( obj.fpResidualHist );
            if ( fpTargetHist != null )
                fpTargetHist.merge( obj.fpTargetHist );
            nMerged++;
        }
    }//end method

    @Override
    public void updateForIterator( final Traversable<double[]> iter ) {
        // Outlier statistics are not available for ordinal
        // /nominal responses, so no records are processed for them.
        if ( gleSettings.getDistributionType() != DistributionType.ORDINAL && gleSettings.getDistributionType() != DistributionType.NOMINAL ) {
            // Records are read only when influential outliers or diagnostic plots are requested.
            if ( gleSettings.isConductInflOutliers() || gleSettings.isConductDiagPlot() ) {
                processRecordIterator( iter );
            }
        }
    }//end method

    /**
     * Each record is scored with the current phi, and the boolean from score is discarded.
     */
    public void processRecordIterator( final Traversable<double[]> recordIterator ) {
        while ( recordIterator.hasNext() ) {
            double[] record = recordIterator.next();
            score( record, phi );
        }
    }// end method

    public DiagnosticPlots getDiagnosticPlots() {
        return diagnosticPlots;
    }

    private boolean score( final double[] record, final double phi ) {
        boolean result = false;

        // Fills the shared buffers for this row; the expansion result is returned, but mu is
        // computed from the buffers either way.
        result = designMatrix.expandRowX( record, fvIndices, fvNonZeroValues, false );
        int recordIdFieldIndex = gleSettings.getRecordIdField();
        double dependentValue = yAdapter.getY( record );

        double freqWeight = yAdapter.getFrequencyWeight( record );
        double mu = computeMu( record );// Linkfunction

        double vVal = vFunc.compute( mu );
        double gInvVal = lFunc.get1stDerivativeValue( mu );
        double gInvVal2 = gInvVal * gInvVal;
        double omiga = yAdapter.getRegressionWeight( record );
        // Case weight is omega / (phi * V(mu) * g'(mu)^2). For example, phi=1, V=2, g'=0.5 and
        // omega=1 give 1/0.5 = 2.
        double weightI = omiga / ( phi * vVal * gInvVal2 );// regression weight I of each case

        // get h, leverage value
        double h = computeLeverageValue( weightI );

        double cooksDistance = computeCooksDistence( mu, h, dependentValue, omiga );// omiga is regression weight

        double devianResidual = computeDevianceResidual( record, mu, h, dependentValue, freqWeight, omiga );

        // Records with a missing or infinite linear predictor or deviance residual are left out of
        // diagnosticPlots only.
        if ( null != diagnosticPlots && !MissingValue.isMissing( predictedValue ) && !Double.isInfinite( predictedValue ) && !MissingValue.isMissing( devianResidual ) && !Double.isInfinite( devianResidual ) ) {
            diagnosticPlots.updateData( freqWeight, omiga, predictedValue, devianResidual );
        }

        // Update predicted vs. observed, residual vs. predicted, target and residual histograms
        if ( fbDiagnosticPlots ) {

            // Observed minus predictedValue, the linear predictor without offset.
            double resid = dependentValue - predictedValue;

            fpPredictedByObserved.updateData( freqWeight, 1, dependentValue, predictedValue );

            if ( fpResidualByPredicted != null )
                fpResidualByPredicted.updateData( freqWeight, 1, resid, predictedValue );

            if ( fpResidualHist != null )
                fpResidualHist.updateData( freqWeight, 1.0, resid );

            fpTargetHist.updateData( freqWeight, 1.0, dependentValue );
        }

        // Both tests must pass. With a criterion of 0.04, Cook's distance 0.05 and residual -2.3
        // qualify, while Cook's 0.05 with residual 1.9 does not.
        if ( cooksDistance > cookDistCrit && Math.abs( devianResidual ) > devResCrit ) {

            InfluentialOutlier influentialOutlier = new InfluentialOutlier();
            // -1 means no record ID field, so the outlier keeps no ID.
            if ( recordIdFieldIndex != -1 ) {
                double recordId = record[gleSettings.getRecordIdField()];
                influentialOutlier.setRecordID( recordId );
            }
            influentialOutlier.setObserved( dependentValue );
            influentialOutlier.setCooksDistance( cooksDistance );
            influentialOutlier.setDevianceResidual( devianResidual );
            influentialOutlier.setPredicted( predictedValue );
            influentialOutlierList.update( influentialOutlier );
        }
        return result;
    }// end method

    /**
     * Compute the leverage value as gk * x'Gx for the currently expanded row;
     * 0 when the row has no fixed effects.
     */
    private double computeLeverageValue( final double gk ) {
        double leverageVal = MissingValue.getMissing();

        // If gMatrix.computeVSV returns missing, the leverage stays missing.
        if ( fvIndices.length == 0 || fvNonZeroValues.length == 0 ) {
            leverageVal= 0.0d;
        } else {
            double xGx = gMatrix.computeVSV( fvIndices, fvNonZeroValues );
            if ( !MissingValue.isMissing( xGx ) ) {
                leverageVal = gk * xGx;
            }
        }
        return leverageVal;
    }

    /**
     * Compute the deviance residual:
     * Compute sign(y(i)-u(i))*sqrt(d(y(i), u(i))/scale)*sqrt(1/(1-h(i)))
     * h: leverage value; u: mu; y: observed: d(y,u) deviance function.
     */
    private double computeDevianceResidual( final double[] record, final double mu, final double h, final double dependentValue, final double f, final double omega ) {
        // Observed equal to mu gets sign +1.
        double dr = MissingValue.getMissing();
        double sign = 1;
        if ( dependentValue - mu < 0 ) sign = -1;

        // need to get the delta deviance
        double trials = yAdapter.getTrial( record );
        double deviance = dFunc.compute( mu, dependentValue, 1.0, omega, trials );
        // Only the increase over the previous record's deviance is used, and cumuDevianceValue
        // carries across records and iterator calls.
        double scdMultiplicator = Math.sqrt( deviance - cumuDevianceValue );
        cumuDevianceValue = deviance;
        // With h equal to 1 this divides by zero and gives infinity, which the plot filter in
        // score then skips.
        double trdMultiplicator = Math.sqrt( 1 / ( phi * ( 1 - h ) ) );
        dr = sign * scdMultiplicator * trdMultiplicator;
        return dr;
    }

    /**
     * Compute the Cook's distance value:
     * Dk=(1/px)*(h/(1-h))*rk*rk: px:the number of parameters; k:the case; h:leverage value; rk: person residual
     */
    private double computeCooksDistence( final double mu, final double h, final double dependentValue, final double regrWeightValue ) {
        // Example: px=4, h=0.2 and Pearson residual 3 give 0.25 * 0.25 * 9 = 0.5625. If h is 1 the
        // result is infinite.
        double cooksDistence = MissingValue.getMissing();
        double rsp = computePersonResidual( mu, h, dependentValue, regrWeightValue );
        double fstMultiplicator = 1 / pxValue;
        double scdMultiplicator = h / ( 1 - h );
        double trdMultiplicator = Math.pow( rsp, 2 );
        cooksDistence = fstMultiplicator * scdMultiplicator * trdMultiplicator;
        return cooksDistence;
    }

    /**
     * Compute the person residual value:
     * rk = (yk-uk)/sqrt(phi*V(uk)*(1-hk)/wk)
     * wk: weight of the case; uk:u value of the case; V(uk): variance function of uk; yk:y value of the case;
     * hk: leverage value of the case.
     */
    private double computePersonResidual( final double mu, final double h, final double dependentValue, final double regrWeightValue ) {
        // Example: y=5, mu=3, phi=1, V=1, h=0.2 and w=1 give 2 * sqrt(1/0.8), about 2.236.
        double pr = MissingValue.getMissing();
        double fstMultiplicator = dependentValue - mu;
        double denominator = phi * vFunc.compute( mu ) * ( 1 - h );
        double scdMultiplicator = Math.sqrt( ( regrWeightValue / denominator ) );
        pr = fstMultiplicator * scdMultiplicator;
        return pr;
    }
    
    /**
     * Computes the linear predictor of the expanded row and returns mu from the
     * inverse link of the linear predictor plus the offset.
     * 
     * @param record
     * @return
     */
    private double computeMu( final double[] record ) {
        // Relies on the buffers filled by the expandRowX call just before it. Every buffer slot is
        // summed, and the offset is added only for mu.
        double mu = 0.0d;

        double offsetValue = yAdapter.getOffsetVal( record );

        predictedValue = 0.0d;
        for ( int i = 0; i < fvIndices.length; i++ ) {
            predictedValue += fvNonZeroValues[i] * beta[fvIndices[i]];
        }
        mu = lFunc.getInverseValue( predictedValue + offsetValue );
        return mu;
    }

    @Override
    public void computeAfterMR() {

    }

    public List<InfluentialOutlier> getInfluentialOutlierList() {
        return influentialOutlierList.getAll();
    }

    /*
     * ========================compute the plpSet =============================
     */
    public HashSet<Double> getPlpSet() {
        // Enumerates the level combinations of the distinct factors and collects their distinct
        // linear predictors, with the constant offset added; equal predictions collapse into one
        // entry.
        HashSet<Double> plpSet = new HashSet<Double>();
        HashSet<Integer> factors = getFactorset();
        List<Integer> factorArray = new ArrayList<Integer>( factors );
        FactorRecordIterator recordIterator = new FactorRecordIterator( factorArray, vars );

        while ( recordIterator.hasNext() ) {
            double[] record = recordIterator.next();
            double predicted = predicate( record );
            plpSet.add( predicted );
        }
        return plpSet;
    }

    public double predicate( final double[] record ) {
        // Overwrites the same buffers and predictedValue that score uses. A failed expansion
        // yields 0 plus the constant offset from the settings rather than a per-record offset.
        boolean result = designMatrix.expandRowX( record, fvIndices, fvNonZeroValues, false );
        predictedValue = 0;
        if ( result ) {
            for ( int i = 0; i < fvIndices.length; i++ ) {
                predictedValue += fvNonZeroValues[i] * beta[fvIndices[i]];
            }
        }

        double offsetValue = gleSettings.getOffsetValue();
        return predictedValue + offsetValue;

    }
}//end class
