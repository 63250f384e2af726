package com.qualara.ac.acpmml.model.stem;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.util.EigenValues;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MathFun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * The class of forecasts objects for sequentially-updated
 * spatio-temporal models
 * </p>
 */
public class StemPrediction implements Serializable {
    
    /** Logger instance */
    private static final Logger LOGGER = LogManager.getLogger(StemPrediction.class);
    
    /** True if we deal with STP model and need to transform back */ 
    private boolean isSTPModel = true;

    /** Object with the fitted model information. */
    private StemModelInfo modelInfo = null;      

    /** Number of locations to predict */
    private int nPredLocations = 0;

    /** Number of dimensions for the coordinates */
    private int dimension = 2;

    /** Spatial coordinates for predictions */
    private DenseRectMatrix predCoordinates = null;
    
    /** Number of locations */
    private int nLocations = 0;
    
    /** Number of predictor variables */
    private int nPredictors = 0;
    
    /** Number of nonredundant predictor variables */
    private int nPredictorsNonRedun = 0;
    
    /** Maximum lag */
    private int maxLag = 0;
    
    /** Number of time points processing during the model building */
    private int nTimes = 0;
    
    /** Numerical tolerance. */
    private double tol = 1.0E-12;

    /** Confidence level */ 
    private double confLevel = 0.05;

    /** Vector alpha: ar_coeff[ maxLag ] */
    private double[] alpha = null;

    /** Vector VS: variance function[ nPredLocations ] */
    private double[] vVS = null;

    /** Matrix C_S,  covariance function[ nPredLocations x nLocations ] */
    private DenseRectMatrix mCS = null;

    /** Interpolated residuals:  Z_t( G ) = C_S * Z( S ) */
    private ArrayList<DenseRectMatrix> interpResids = null;

    /** Number of future time points */
    private int futureTimes = 0;
    
    /** Gamma coefficients[ maxLag + 1 ] */
    private double[] gamma = null;

    /** Covariance of Z_T */
    private double[] vCovT = null;

    /** Elemnts of vector R */
    private double[] vecR = null;
    
    /** interpolated predictors X_t( G ) = C_S * X( S ),  list of [ maxLag ] elements */
    private ArrayList<DenseRectMatrix> interpPredictors = null;
    
    /** interpolated predictors at the new location[ nPredLocations x nPredictors ] */
    private DenseRectMatrix newInterpPredictors = null;
    
    /** Vectors W[ nLocation x nPredictors ] for updating 
     * = C_S(g) * ( X_new(g)'* Diag( delta_new ) *
     *  ( I - X_new(g)*inv( X_new(g)'*Diag( delta_new )X_new(g) )* X_new(g)'*Diag( delta_new ) ) ) */
    private ArrayList<DenseRectMatrix> vectorsW = null;

    /** New Ws[ nPredLocations x nPredictors ] */
    private DenseRectMatrix newVectorsW = null;

    /** Vector of size nTimes - maxLag, to store R * C_T( g ) */
    private double[] vRCT = null;

    /** Vector of size mCS.nCols], to store inv(H_S) * C_S(g) */
    private double[] vHInvCSRow = null;

    /** Coefficient to calculate confidence band */
    private double tCoeff = MissingValue.getMissing();

    /** Flag to compute prediction only */
    private boolean predictionOnly = false;

    /**
     * Default constructor
     */
    public StemPrediction() {
    }

    /**
     * Constructor
     * 
     * @param modelInfo object with all the model information
     * @param nPredLocations number of locations to predict
     * @param predCoordinates specification of spatial coordinates for predictions
     * @param predictionOnly compute prediction only if true
     */
    public StemPrediction( StemModelInfo modelInfo, int nPredLocations,
        DenseRectMatrix predCoordinates, boolean predictionOnly ) {    
        
        // setModelInfo must run before isValid, since isValid reads maxLag, nLocations and alpha,
        // which setModelInfo copies from the model.
        this.setModelInfo( modelInfo );
        this.nPredLocations = nPredLocations;
        this.predCoordinates = predCoordinates;
        this.predictionOnly = predictionOnly;
        
        boolean isValid = this.isValid();
        if ( !isValid ) {
            throw new ACException( ACMessages.REGR_INTERNAL_ERROR );
        }
    }

    /**
     * Constructor.
     * Computes confidence intervals for the predictions.
     * 
     * @param modelInfo object with the model information
     * @param nPredLocations number of locations to predict
     * @param predCoordinates specification of spatial coordinates for predictions
     */
    public StemPrediction( StemModelInfo modelInfo, int nPredLocations,
         DenseRectMatrix predCoordinates ) {
        this( modelInfo, nPredLocations, predCoordinates, false );
    }

    /**
     * Sets model information
     * 
     * @param modelInfo the object with all the fitted model information
     */
    public void setModelInfo( StemModelInfo modelInfo ) {
        
        this.modelInfo = modelInfo;

        this.maxLag = this.modelInfo.getMaxLag();
        this.nTimes = this.modelInfo.getNTimes();
        
        this.dimension = modelInfo.getDimension();
        this.nLocations = modelInfo.getNLocations();
        this.nPredictors = modelInfo.getNPredictors();
        // The default is all predictors. When df covers every predictor, the degrees of freedom of
        // the predictors are summed instead, so redundant columns that carry df 0 are not counted.
        this.nPredictorsNonRedun = this.nPredictors;

        int[] df = modelInfo.getDf();
        if ( df != null && df.length >= this.nPredictors ) {
            this.nPredictorsNonRedun = 0;
            for ( int i = 0; i < this.nPredictors; i++) {
                this.nPredictorsNonRedun += df[ i ]; 
            }
        }
        
        this.alpha = modelInfo.getAlpha();
    }
    
    /**
     * Gets the model information from this class
     * 
     * @return the modelInfo
     */
    public StemModelInfo getModelInfo() {
        return this.modelInfo;
    }

    /**
     * Sets number of locations to predict
     * 
     * @param nPredLocations the number of locations to predict
     */
    public void setNPredLocations( int nPredLocations ) {
        this.nPredLocations = nPredLocations;
    }

    /**
     * Gets number of locations to predict
     * 
     * @return number of locations to predict
     */
    public int getNPredLocations() {
        return this.nPredLocations;
    }

    /**
     * Sets spatial location coordinates for prediction
     * 
     * @param predCoordinates the coordinate values
     */
    public void setPredCoordinates( DenseRectMatrix predCoordinates ) {
        this.predCoordinates = predCoordinates;
    }

    /**
     * Gets the spatial coordinates for prediction
     * 
     * @return this.predCoordinates
     */
    public DenseRectMatrix getNPredCoordinates() {
        return this.predCoordinates;
    }

    /**
     * Sets numeric tolerance
     * 
     * @param tol numeric tolerance
     */
    public boolean setTol( double tol ) {
        
        // The tolerance is only changed when tol is positive; otherwise the old value stays and
        // false is returned.
        boolean result = tol > 0.0;
        if ( result ) {
            this.tol = tol;
        }
        
        return result;
    }

    /**
     * Gets the tolerance
     * 
     * @return this.tol
     */
    public double getTol() {
        return this.tol;
    }
    
    /**
     * Sets confidence level
     * 
     * @param confLevel confidence level
     */
    public boolean setConfLevel( double confLevel ) {
        
        // The value is only accepted strictly inside (0, 1). It takes effect only when
        // computeTCoeff is run again.
        boolean result = confLevel > 0.0 && confLevel < 1.0;
        if ( result ) {
            this.confLevel = confLevel;
        }
        
        return result;
    }

    /**
     * Gets the confidence level
     * 
     * @return this.confLevel
     */
    public double getConfLevel() {
        return this.confLevel;
    }
    
    /**
     * Sets the predictions only flag to true
     */
    public void setPredictionOnly() {
        this.predictionOnly = true;
    }
    
    /**
     * @return this.predictionOnly
     */
    public boolean getPredictionOnly() {
        return this.predictionOnly;
    }
    
    /**
     * Besides checking the inputs, this builds all the state that score needs: the covariances,
     * the residual history and, unless predictionOnly is set, gamma, R, the predictor lags, C_T
     * and the t coefficient. The order matters because each step uses what the step before it
     * produced. Calling it again resets that state.
     */
    public boolean isValid() {

        boolean result = true;
        
        // modelInfo and predCoordinates must not be null, because this method dereferences them
        // without checking.
        result = result && modelInfo.isValid();
        
        result = result && nPredLocations > 0;
        result = result && predCoordinates.getNRows() == nPredLocations;
        result = result && predCoordinates.getNCols() == dimension;
        result = result && alpha != null && alpha.length == maxLag;

        // to compute spatial covariancs functions
        if ( result ) {
            result = this.computeSpatialCovariance();
        }

        // to compute interpolated residuals
        if ( result ) {
            result =  this.computeInterpolatedResids();
        }
        
        if ( result && !predictionOnly ) {
            result = this.computeAutoCovarGamma();
        }
        
        if ( result && !predictionOnly ) {
            this.computeVectorR();
        }
        
        // to compute interpolated predictor
        if ( result && !predictionOnly ) {
            result =  this.computeInterpolatedPredictors();
        }
        
        if ( result && !predictionOnly ) {
            this.computeCovT();
        }

        if ( result && !predictionOnly ) {
            this.computeTCoeff();
        }

        return result;
    }

    /**
     * The method to predict a constant area size.
     * 
     * @param predPredictors new predictor values for the prediction
     * @param predTarget output matrix with the predicted target values
     * @param predVariances  output matrix with the predicted variance values 
     * @param predHalfIntervals the output matrix with half-length values for the prediction intervals 
     * @return true if prediction is successful
     */
    public boolean score( DenseRectMatrix predPredictors,  
            double[] predTarget, double[] predVariances, double[] predHalfIntervals ) {

        // Shape checks. The variance and interval outputs are only required, and only written,
        // when the full computation is on; with predictionOnly they may be null.
        boolean result = predPredictors.getNRows() == nPredLocations && 
            predPredictors.getNCols() == nPredictors && predTarget.length >= nPredLocations;
        
        if ( result && !predictionOnly ) {
            result = predVariances.length >= nPredLocations && predHalfIntervals.length >= nPredLocations;
        }
        
        double[] forecastResid = null;
        if ( result ) {
            result = this.forecastResiduals(); 
        }

        // compute and add residuals:  X(G) * beta + forecastResid
        if ( result ) {
            // Slot 0 now holds the one-step forecast produced by forecastResiduals, not an
            // observed residual.
            forecastResid = this.interpResids.get( 0 ).getMatrix();
            
            double[] beta = this.modelInfo.getBeta();
            // predTarget gets X(G) * beta for every prediction location; the residual forecast is
            // added in the next step.
            result = predPredictors.computeRV( beta, predTarget );

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug( "X(G) * beta = " + ACUtils.toList( predTarget ) );
            }
        }
        
        if ( result ) {
            for ( int i = 0; i < nPredLocations; i++ ) {
                predTarget[ i ] += forecastResid[ i ]; 
            }

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug( "Z(G) + X(G)*beta = " + ACUtils.toList( predTarget ) );
            }
        }
        
        // newInterpPredictors is a flat working copy of predPredictors, taken so that the caller's
        // matrix is not changed by the W update.
        if ( result && !predictionOnly ) {
            // compute new  interpolated predictors
            result = predPredictors.copyTo( this.newInterpPredictors );    

            if (LOGGER.isDebugEnabled()) {
		        LOGGER.debug( "Set new interpolated predictors" );
		        LOGGER.debug( ACUtils.toList( this.newInterpPredictors.getMatrix() ) );
	        }
            
        }
        
        if ( result && !predictionOnly ) {
            result = this.newInterpPredictors.copyTo( this.newVectorsW );
            
            if (LOGGER.isDebugEnabled()) {
		        LOGGER.debug( "Start computing new vectors W" );
		        LOGGER.debug( ACUtils.toList( this.newVectorsW.getMatrix() ) );
	        }
        }
        
        double[] vNewVectorsW = null;
        if ( result && !predictionOnly ) {
            vNewVectorsW = this.newVectorsW.getMatrix();
        }

        // Build the new W for this step: start from the new interpolated predictors and add
        // alpha[l] * (W_l - X_l) for every lag l, using the lag history as it was before the shift
        // below.
        if ( result && !predictionOnly ) {
            for ( int l = 0; l < maxLag; l++ ) {
                double[] vVectorsW = this.vectorsW.get( l ).getMatrix();   // [ nPredLocations x nPredictors ]
                double[] vInterpP = this.interpPredictors.get( l ).getMatrix();// [ nPredLocations x nPredictors ]
                incrVecByDiff( vNewVectorsW, vVectorsW, vInterpP, alpha[ l ] );
            }

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug( "incrVecByDiff" );
                LOGGER.debug( ACUtils.toList( vNewVectorsW ) );
            }
            
    
            // Shift the lag history back by one slot, oldest first, so that after the loop slot 0
            // is free for the newest step; going upward would overwrite slot l+1 before it is
            // copied on. With maxLag = 1 the loop does not run.
            for ( int l = maxLag - 2; l >= 0; l-- ) {
                boolean copyOK = copyToNext( this.interpPredictors, l );
                
                if ( !copyOK ) {
                    throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
                }
    
                copyOK = copyToNext( this.vectorsW, l );
                
                if ( !copyOK ) {
                    throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
                }
            }
    
            // Store the newest predictors and W in slot 0 by copying their contents.
            // newInterpPredictors and newVectorsW stay separate objects and are overwritten again
            // on the next call.
            DenseRectMatrix interpPredictors0 = interpPredictors.get( 0 );
            newInterpPredictors.copyTo( interpPredictors0 );
            DenseRectMatrix vectorsW0 = vectorsW.get( 0 );
            newVectorsW.copyTo( vectorsW0 );

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug( "newInterpPredictors" );
                LOGGER.debug( ACUtils.toList( newInterpPredictors.getMatrix() ) );
                LOGGER.debug( "newVectorsW" );
                LOGGER.debug( ACUtils.toList( newVectorsW.getMatrix() ) );
            }
        }
        
        if ( result && !predictionOnly ) {
            // [ vRCT ] = [ this.vecR ] * [ vCovT ] 
            result = this.multiplyRbyVector( this.nTimes - this.maxLag, vCovT, vRCT );

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug( "multiplyRbyVector" );
                LOGGER.debug( ACUtils.toList( vRCT ) );
            }
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug( "Loop over new locations" );
        }
        
        // loop over new locations
        if ( result && !predictionOnly ) {
            DenseSymMatrix invCholSigmaS = this.modelInfo.getInvCholSigmaS();
            double[] vMCS = this.mCS.getMatrix();
            
            // The offsets step through row-major storage: each prediction location takes one row
            // of nPredictors entries in W and one row of nLocations entries in C_S.
            int vwStart = 0;    // vNewVectorsW[ vwStart ]
            int csStart = 0;    // vMCS[ csStart ]
            for ( int i = 0; i < nPredLocations; i++ ) {
                // compute variance1 in the formula:  
                // stdPredError(i+1) = sqrt( t'*Sigma*t + V(S)(i+1) - C(S)(i+1)*inverse( H(S) )*transpose( C(S)(i+1) )) )
                double variance1 = this.modelInfo.getCovarMatBeta().computeVSW( 
                    vNewVectorsW, vwStart, 1, vNewVectorsW, vwStart, 1 ); 

                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug( "variance1 = " + variance1 );
                }

                // compute inv(H_S)*C_S(g) for this new location
                result = computeLV( vMCS, csStart, invCholSigmaS, vHInvCSRow );
                
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug( "Compute inv(H_S)*C_S(g) for this new location " );
                    LOGGER.debug( "computeLV( vHInvCSRow ) = " + ACUtils.toList( vHInvCSRow ) );
                }
                
                // When computeLV fails, the loop stops, variances for later locations are left
                // unwritten, and updateCovT and the futureTimes increment are skipped.
                if ( !result ) {
                    break;
                }
                
                // compute variance2 in the formula:  
                // stdPredError(i+1) = sqrt( t'*Sigma*t + V(S)(i+1) - C(S)(i+1)*inverse( H(S) )*transpose( C(S)(i+1) )) )
                // sum the squares of the elements of Kronecker product of two vectors 
                // (R * C_T(g)) and (inv(H_S) * C_S(g))
                double sumSq = sumSqKroneker( this.vRCT, this.vHInvCSRow );
                // For the STP model the interpolation variance is V_S(g) * gamma0 less the
                // explained part; otherwise only sumSq itself is used as the second variance term.
                double variance2 = isSTPModel ? vVS[ i ] * this.gamma[ 0 ] - sumSq : sumSq;
                double ppVariance = variance1 + variance2;
                predVariances[ i ] = ppVariance;
                double halfInterval = this.tCoeff * Math.sqrt( ppVariance );

                if (LOGGER.isDebugEnabled()) {
        	        LOGGER.debug( "sumSqKroneker(this.vRCT, this.vHInvCSRow) = " + sumSq );
        	        LOGGER.debug( "variance2 = " + variance2 );

                    LOGGER.debug( "double halfInterval = this.tCoeff * Math.sqrt( ppVariance )" );
                    LOGGER.debug( "this.tCoeff = " +this.tCoeff );
                    LOGGER.debug( "Math.sqrt( ppVariance ) = " + ppVariance );
                    LOGGER.debug( "halfInterval = " + halfInterval );
        	    }
        	    
                predHalfIntervals[ i ] = halfInterval;
                
                vwStart += this.nPredictors;
                csStart += this.nLocations; 
            }
            
            // update The array vCovT
            if ( result ) {
                this.updateCovT();

                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug( "updateCovT" );
                    LOGGER.debug( ACUtils.toList( this.vCovT ) );
                }
            }
        }        
        
        // futureTimes counts successful forecast steps. Each call to score moves every piece of
        // lag state forward by one step, so calls must follow each other in time order.
        if ( result ) {
            this.futureTimes++;
        }
        
        return result;
    }

    /**
     * Predict forecast values for STP model with varying area size
     * 
     * @param predPredictors new predictor values for the prediction
     * @param areaSize area size for the new locations
     * @param predLogTarget output matrix with the predicted target values in logarithm 
     * @param predLogVariances output matrix with the predicted variance values in logarithm 
     * @param predLogHalfIntervals the output matrix with half-length values for the prediction intervals 
     * in logarithm
     * @param predTarget output matrix with the predicted target values 
     * @param predHalfIntervals the output matrix with half-length values for the prediction intervals 
     * @return true if prediction is successful
     */
    public boolean score( DenseRectMatrix predPredictors, double[] areaSize, 
            double[] predLogTarget, double[] predLogVariances, double[] predLogHalfIntervals,  
            double[] predTarget, double[] predHalfIntervals ) {
        
        boolean result = areaSize.length >= nPredLocations &&
            predTarget.length >= nPredLocations;
        
        if ( result && !predictionOnly ) {
            result = predHalfIntervals.length >= nPredLocations;
        }
        
        // The base score is run in log scale, and isSTPModel is forced on so that the variance
        // uses V_S * gamma0 minus the explained part.
        if ( result ) {
            // compute predLogTarget only here,  
            // will compute variance later in this method
            this.isSTPModel = true;
            result = this.score( predPredictors, predLogTarget, predLogVariances, predLogHalfIntervals );
        }
        
        if ( result ) {
            // compute predTarget[i], predHalfIntervals[i]
            for ( int i = 0; result && i < nPredLocations; i++ ) {
                // Area sizes must be positive for the log. The first zero or negative value stops
                // the loop and returns false, but the outputs already written for earlier
                // locations remain.
                result = areaSize[ i ] > 0;
                
                if ( result ) {
                    double logArea = Math.log( areaSize[ i ] );
                    // Adding log(area) and taking exp scales the prediction by the area. For
                    // example, a log prediction of 0.5 with area 2 gives exp(0.5) * 2, about 3.30.
                    predLogTarget[ i ] += logArea;
                    predTarget[ i ] = Math.exp( predLogTarget[ i ] );
                    if ( !predictionOnly ) {
                        // The half interval is exponentiated together with the area offset, so it
                        // is exp(halfLog) * area. It is a multiplicative width, not an additive
                        // one.
                        predHalfIntervals[ i ] = Math.exp( predLogHalfIntervals[ i ] + logArea );
                    }
                }
            }
        }
        
        return result;        
    }
    
    /**
     * Gets current time value
     * 
     * @return the futureTimes
     */
    public int getFutureTimes() {
        return this.futureTimes;
    }

    /**
     * Sets current index of the current time
     * 
     * @param futureTimes the number of future time point 
     */
    public void setFutureTimes( int futureTimes ) {
        this.futureTimes = futureTimes;
    }
    
    /**
     * Computes spatial covariance functions vVS and mCS for the prediction locations
     * 
     * @return true if successful
     */
    public boolean computeSpatialCovariance() {
        boolean result = true;
        
        DenseRectMatrix coordinates = modelInfo.getCoordinates();
        this.vVS = new double[ nPredLocations ];
        this.mCS = new DenseRectMatrix( nPredLocations, nLocations );
        
        boolean paramModel = !modelInfo.getCovarModelEOF();
        if ( paramModel ) {
            // parametric model
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug( "Parametric model" );
            }
            
            double[] covarParams = modelInfo.getCovarParams();
            result = StemPrediction.computeSpatialParametric( 
                    nLocations, nPredLocations, coordinates, predCoordinates,
                    covarParams, this.vVS, this.mCS );
            
            if ( !result ) {
                throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
            }
            
        } else {
            // EIGENVECTOR FUNCTIONAL MODEL
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug( "EOF model" );
            }
            
            DenseSymMatrix sigmaS = modelInfo.getCovarMatSigmaS();
        
            int[] rowInd = new int[ nPredLocations ];
            int[] nSame = new int[ 1 ];
            result = StemPrediction.checkForSameLocations( nLocations, nPredLocations, 
                    coordinates, predCoordinates, sigmaS, rowInd, nSame, this.vVS, this.mCS);

            if ( !result ) {
                throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
            }
            
            // Locations that match a fitted location exactly already take their row of SigmaS. The
            // eigendecomposition and interpolation are only run for the locations that remain,
            // which are marked with rowInd == -1.
            if ( nSame[ 0 ] < nPredLocations ) {
                // need to interpolate for some locations
                int eigMaxIter = 30;
                
                double[] eigenValues = new double[ nLocations ];
                DenseRectMatrix mEigenVectors = new DenseRectMatrix( nLocations, nLocations );
                result = StemPrediction.computeEigenSigmaS( sigmaS, this.tol, eigMaxIter, 
                    eigenValues, mEigenVectors );
                
                if ( !result ) {
                    throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
                }
        
                // for inverse distance weighting interpolation method
                double[] vIDW = new double[ nLocations ];// compute vIDW[ i ] = 1 / dist[ Srow, Grow ] 
                double[] sumIDW = new double[ 1 ];       // compute sum of vIDW
                double[] interpEigVec = new double[ nLocations ];
                
                for ( int i = 0; i < nPredLocations; ++i ) {
                    int ind = rowInd[ i ];
                    if ( ind == -1 ) {
                        result = StemPrediction.computeIDW( coordinates, predCoordinates, i,
                            vIDW, sumIDW );
                        if ( !result ) {
                            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
                        }
                        
                        result = computeInterpEigVec( nLocations, i, mEigenVectors, 
                            vIDW, sumIDW, interpEigVec );
                        if ( !result ) {
                            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
                        }
                        
                        result = computePredVarCovar( nLocations, eigenValues, mEigenVectors, 
                            i, interpEigVec, this.vVS, this.mCS );
                        if ( !result ) {
                            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
                        }
                    }
                }
            }
        }    
        
        return result;
    }

    /**
     * computes interpolated GMEAN Residuals:  Z_t( G ) = C_S * Z( S )
     * 
     * @return true if successful
     */    
    private boolean computeInterpolatedResids() {
        boolean result = true;
        
        this.interpResids = new ArrayList<DenseRectMatrix>( maxLag );
        
        for ( int i = 0; i < maxLag; ++i ) {
            this.interpResids.add( new DenseRectMatrix( 1, nPredLocations ) );
        }
        
        ArrayList<double[]> transResids = this.modelInfo.getTransResids();
        
        for ( int lag = 0; result && lag < maxLag; lag++ ) {
            // transResids is stored oldest first, so index maxLag-1-lag gives the residual from
            // lag+1 steps back. Slot 0 is the latest one.
            double[] zTrans = transResids.get( maxLag - 1 - lag );  // nLocations
            double[] zInterp = this.interpResids.get( lag ).getMatrix();// nPredLocations
            // [zInterp] = [C_S ] * [zTrans]
            result = this.mCS.computeRV( zTrans, zInterp );
        }
                
        return result;
    }

    /**
     * Compute interpolated predictions: X_t( G ) = C_S * X( S ) 
     *  and vectors W
     *  
     * @return true if successful
     */
    private boolean computeInterpolatedPredictors() {
        boolean result = true;
        
        // use initial vectors here and then update them after prediction 
        this.interpPredictors = new ArrayList<DenseRectMatrix>( this.maxLag );
        this.vectorsW = new ArrayList<DenseRectMatrix>( this.maxLag );
        
        for ( int i = 0; i < this.maxLag; ++i ) {
            this.interpPredictors.add( new DenseRectMatrix( this.nPredLocations, this.nPredictors ) );
            this.vectorsW.add( new DenseRectMatrix( this.nPredLocations, this.nPredictors ) ); 
        }
        
        this.newInterpPredictors = new DenseRectMatrix( this.nPredLocations, this.nPredictors );
        this.newVectorsW = new DenseRectMatrix( this.nPredLocations, this.nPredictors );
        
        for ( int i = 0; result && i < this.nPredLocations; ++i ) {
            result = this.computeAllInterpP( i );
        }
        
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug( "computeInterpolatedPredictors()" );
            LOGGER.debug( "newInterpPredictors" );
            LOGGER.debug( ACUtils.toList( newInterpPredictors.getMatrix() ) );
            LOGGER.debug( "newVectorsW" );
            LOGGER.debug( ACUtils.toList( newVectorsW.getMatrix() ) );
        }

        return result;
    }   
    
    /**
     * Forecasts residuals.
     */
     private boolean forecastResiduals() {
         DenseRectMatrix mForecastResid = new DenseRectMatrix( 1, nPredLocations );
         double[] forecastResid  = mForecastResid.getMatrix(); 

         // forecastResid starts at zero and gains alpha[i] * interpResids[i] for every lag. Slot 0
         // holds the most recent step, so alpha[0] goes with lag 1.
         for ( int i = 0; i < this.maxLag; i++ ) {
             MathFun.daxpy( nPredLocations, alpha[ i ], interpResids.get( i ).getMatrix(), 0, 1, 
                            forecastResid, 0, 1 );
         }

         // Rotate the residual history: each slot takes the matrix object of the slot before it,
         // and the one in the last slot is dropped. The objects are moved, not copied, so slot 0
         // must then receive a fresh matrix, never one still held in slot 1.
         for ( int i = maxLag - 1; i > 0; i-- ) {
             DenseRectMatrix ir = interpResids.get( i - 1 ); 
             interpResids.set( i, ir );
         }

         interpResids.set( 0, mForecastResid );

         if (LOGGER.isDebugEnabled()) {
             LOGGER.debug( "Interpolated residuals, size is = " + this.interpResids.size() );
             for ( int i = 0; i < this.interpResids.size(); ++i ) {
                 LOGGER.debug( "this.interpResids( " + i + ") = " );
                 LOGGER.debug( ACUtils.toList( this.interpResids.get( i ).getMatrix() ) );
             }
         }

         return true;
     }
    
    
    /**
     * Computes autocovariances gamma, ALPHA_BOLD*D = v
     * A = R*At
     */
    public boolean computeAutoCovarGamma() {
        boolean result = true;
        
        // gamma solves A * gamma = (1, 0, ..., 0), so it holds the autocovariances gamma_0 ..
        // gamma_maxLag of the AR process, scaled to unit innovation variance.
        this.gamma = new double[ maxLag + 1 ];      // Return [ gamma0, ...., gammaK ]
        
        // compute A to solve A*gammaG = v
        DenseRectMatrix matA = new DenseRectMatrix( 0, 0 );
        StemPrediction.computeA( this.alpha, matA );
        
        // compute rhs: v = { 1, 0,..., 0 }
        double[] rhs = new double[ this.maxLag + 1 ];
        rhs[ 0 ] = 1.0;
        
        // compute gamma such that A*gammaG = v
        result = matA.solveLinearSquare( rhs, this.gamma, this.tol );

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug( "computeAutoCovarGamma()" );
            LOGGER.debug( ACUtils.toList( this.gamma ) );
        }
        
        return result;
    }    

    /**
     * Computes vector R
     */
    public void computeVectorR() {

        // R = (-alpha[maxLag-1], ..., -alpha[0], 1). For example, with maxLag 2 and alpha (0.5,
        // 0.2), R = (-0.2, -0.5, 1).
        this.vecR = new double[ maxLag + 1 ];

        for ( int i = 0; i < maxLag; i++ ) {
            this.vecR[ i ] = - alpha[ maxLag - i - 1 ];
        }
        
        this.vecR[ maxLag ] = 1;
    }

    /**
     * @param nRowsR
     * @param vecIn [this.maxlag + nRowsR ] the vector to multiply: [ vecIn ] = [ R ] * [ vCovT ]
     * @param vecOut [nRowsR]: there is one nonzero row in [ R ] and this row has maxLag + 1 elements
     * @return true if successful 
     */
    private boolean multiplyRbyVector( int nRowsR, double[] vecIn, double[] vecOut ) {
        boolean result = nRowsR > 0 && this.vecR != null && 
            vecIn.length >= ( this.maxLag + nRowsR ) && vecOut.length >= nRowsR;
        
        if ( result ) { 
            for ( int i = 0; i < nRowsR; ++i ) {
                // Row i of R * C_T is the dot product of R with vCovT[i .. i+maxLag], which is a
                // sliding window.
                double elem = MathFun.dDot( this.maxLag + 1, this.vecR, 0, 1, vecIn, i, 1 );
                vecOut[ i ] = elem;
            }
        }

        return result;
    }
    
    /**
     * @param alpha  ALPHA_BOLD Coefficient from autoregressive
     * @param k lag
     * @return alphaBr
     */
    private static double alphaBr( double[] alpha, int k ) {
        int lag = alpha.length;
        
        // alphaBr(0) is -1 and alphaBr(k) is alpha[k-1] for 1..lag; any other k, including
        // negative k, gives 0, which gives matrix A its banded shape.
        if ( k == 0 ) {
            return -1.0;
        }
        
        if ( k > 0 && k <= lag ) {
            return alpha[ k - 1 ];
        }
        
        return 0.0;
    }

    /**
     * @param alpha  ALPHA
     * @param matA [ ( lag + 1 ) * ( lag + 1 ) ] matrix A =- R*Rt
     */
    private static void computeA( double[] alpha, DenseRectMatrix matA ) {
        int lag = alpha.length;
        int nRows = lag + 1;
        
        if ( matA.getNRows() != nRows || matA.getNCols() != nRows ) {
            matA.setNRowsCols( nRows, nRows );
        }
        
        // set vector A by rows
        for ( int iRow = 0; iRow < nRows; iRow++ ) {
            // A[i][0] = alphaBr(i) negated, and A[i][j] = -(alphaBr(i-j) + alphaBr(i+j)). The
            // diagonal term contains -alphaBr(0) = 1.
            double elem = -alphaBr( alpha, iRow );
            matA.setElem( iRow, 0, elem );   
            for ( int iCol = 1; iCol < nRows; iCol++ ) {
                double elem1 = -alphaBr( alpha, iRow - iCol );
                double elem2 = -alphaBr( alpha, iRow + iCol );
                matA.setElem( iRow, iCol, elem1 + elem2 );
            }
        }
    }

    /**
     * Computes sum of squares for Kronecker product of two vectors.
     * 
     * @param v1 the vector ( R * C_T(g) )
     * @param v2 the vector ( inv(H_S) * C_S(g) )
     */
    private static double sumSqKroneker( double[] v1, double[] v2 ) {
        
        double sumSq1 = 0.0;
        for ( int i = 0; i < v1.length; i++ ) {
            sumSq1 += v1[ i ] * v1[ i ];
        }

        double sumSq2 = 0.0;
        for ( int i = 0; i < v2.length; i++ ) {
            sumSq2 += v2[ i ] * v2[ i ];
        }
        
        return sumSq1 * sumSq2;
    }

    /**
     * Computes one interpolated predictor
     * 
     * for example, compute      X_t(g) = C_S(g) * X_t(S) for g = predLocation
     * 
     * X_t(g) = interpPredictors[ lag ]( predLocation, i )
     * C_S(g) = mCS[ predLocation, j ] for j = 0, ..., nLocations - 1
     * X_t(S) = transPredictors[ maxLag - 1 - lag ]( j, i ) for j = 0, ..., nLocations - 1
     * for i = 0, ..., nPredictors - 1
     * and lag = 0, ..., maxLag - 1
     * 
     * @param lag a lag in the range [ 0, ..., maxlag-1 ]
     * @param predLocation index of the new location
     * @param transX 
     * @param interpP the array [ nPredLocations x nPredictors ]
     * @return true if successful
     */
    private boolean computeOneInterpP( int lag, int predLocation,  
            DenseRectMatrix transX, DenseRectMatrix interpP ) {

        boolean result = lag >= 0 && lag <= this.maxLag - 1 && 
            predLocation >= 0 && predLocation <= this.nPredLocations - 1 && 
            transX.getNRows() == this.nLocations && 
            transX.getNCols() == this.nPredictors &&
            interpP.getNRows() == this.nPredLocations && 
            interpP.getNCols() == this.nPredictors;
        
        if ( result ) {
            double[] vTransX = transX.getMatrix();
            double[] vMCS = this.mCS.getMatrix();
            double[] vInterpP = interpP.getMatrix();
            
            int csStart = predLocation * this.nLocations;
            int interpPStart = predLocation * this.nPredictors;
            
            for ( int i = 0; i < this.nPredictors; i++ ) {
                double elem = MathFun.dDot( this.nLocations, vTransX, i, this.nPredictors,
                    vMCS, csStart, 1 );
                vInterpP[ interpPStart + i ] = elem;
            }
        }
        
        return result;
    }
    
    /**
     * Computes all interpolated predictors for a new location
     * 
     * @param predLocation
     * @return true if successful
     */
    private boolean computeAllInterpP( int predLocation ) {
        
        boolean result = predLocation >= 0 && predLocation <= this.nPredLocations - 1;

        ArrayList<DenseRectMatrix> transPreds = modelInfo.getTransPredictors();

        if ( result ) {
            for ( int lag = 0; lag < this.maxLag; ++lag ) {
                
                DenseRectMatrix transX = transPreds.get( maxLag - 1 - lag );
                DenseRectMatrix interpP = this.interpPredictors.get( lag ); 

                result = this.computeOneInterpP( lag, predLocation, transX, interpP );
                
                if ( !result ) {
                    break;
                }
            }
        }
        
        return result;
    }
    
    /**
     * Computes increment in W by difference
     * 
     * @param v1 [ already computed vector W ] + [ v2 - v3 ] * coef
     * @param v2 [ X_new_interp_P ] * [ vector_W ]
     * @param v3 [ X_old_interp_P ] * [ vector_W ]
     * @param coef autoregressive coefficient alpha for the lag
     */
    private static void incrVecByDiff( double[] v1, double[] v2, double[] v3, double coef ) {
        
        for ( int i = 0; i < v1.length; i++ ) {
            v1[ i ] += ( v2[ i ] - v3[ i ] ) * coef;
        }

    }

    /**
     * Computes original vector C_T
     * 
     */
    public void computeCovT() {

        // compute the vector C_T
        this.vCovT = new double[ this.nTimes ];
        
        // The last maxLag entries of C_T are gamma_1 .. gamma_maxLag in reverse order, so the last
        // entry is gamma_1.
        for ( int i = 0; i < this.maxLag; ++i ) {
            this.vCovT[ this.nTimes - i - 1 ] = this.gamma[ i + 1 ];
        }

        // Earlier entries are filled backwards with the AR recursion C[i-1] = sum_j alpha[j] *
        // C[i+j]. For example, maxLag 1, alpha 0.5, gamma_1 0.4, nTimes 3 gives C_T = (0.1, 0.2,
        // 0.4).
        for ( int i = this.nTimes - this.maxLag; i > 0; --i ) {
            double newElem = 0;
            for ( int j = 0; j < this.maxLag; ++j ) {
                newElem += this.alpha[ j ] * this.vCovT[ i + j ];
            }
            this.vCovT[ i -1 ] = newElem;
        }
        
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug( "computeCovT()" );
            LOGGER.debug( ACUtils.toList( this.vCovT ) );
        }
        
        // the vector [ vRCT ] = [ this.vecR ] * [ vCovT ]
        this.vRCT = new double[ this.nTimes - this.maxLag ];
      
        // vector of size mCS.nCols() to store  inv(H_S) * C_S(g)
        this.vHInvCSRow = new double[ this.nLocations ];
    }

    /**
     * Computes the t coefficient for the prediction intervals
     * 
     */
    public void computeTCoeff() {

        // This is a two-sided interval: confLevel is the total tail probability, so 0.05 gives the
        // 0.975 quantile.
        double prob = 1.0 - this.confLevel / 2.0;
        int q = this.modelInfo.getNRecsWithMiss();

        // Residual degrees of freedom are all location-time cells, less the records with missing
        // values and the nonredundant predictors. The cast to double keeps nLocations * nTimes
        // from overflowing int.
        double df = (double) nLocations * nTimes - q - nPredictorsNonRedun; 
        
        this.tCoeff = DistributionFunctions.idfT( prob, df );
        
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug( "tCoeff() = " + this.tCoeff );
        }
    }

    /**
     * Updates the vector C_T by adding a new element
     * 
     */
    public void updateCovT() {
        
        double newElem = 0;
        // The new leading element applies the same AR recursion to the current front of C_T.
        for ( int i = 0; i < this.maxLag; ++i ) {
            newElem += this.alpha[ i ] * this.vCovT[ i ];
        }
        
        // Each entry shifts up by one and the oldest value is dropped, so the length stays nTimes.
        for ( int i = this.nTimes - 1; i > 0; --i ) {
            this.vCovT[ i ] = this.vCovT[ i - 1 ];
        }
        
        this.vCovT[ 0 ] = newElem;        
    }

    /**
     * Computes vector lV = L * vec
     * 
     * @param inpVec[] input array of size [inpStart + nRows]
     * @param inpStart to start the multiplication from
     * @param mL to multiply
     * @param outVec to store the resulting vector
     * @return true if successful
     */
    private static boolean computeLV( double[] inpVec, int inpStart, DenseSymMatrix mL, double[] outVec ) {

        int nRows = mL.getNRows();
        double[] vL = mL.getMatrix();
        
        boolean result = inpVec.length - inpStart >= nRows && outVec.length >= nRows;
        
        if ( result ) {

            // dot products of the packed lower-triangle rows with the input vector
            int iFirst = 0;
            // mL is stored as a packed lower triangle by rows, and row iRow has iRow+1 entries.
            // For example, with 3 rows the offsets are 0, 1 and 3.
            for ( int iRow = 0; iRow < nRows; iRow++ ) {
                double dotPrd = MathFun.dDot( iRow + 1, vL, iFirst, 1, inpVec, inpStart, 1 );
                outVec[ iRow ] = dotPrd;
                iFirst += ( iRow + 1 );
            }
        }

        return result;
    }

    /**
     * Gets the vector vCovT
     * 
     * @return the vCovT
     */
    public double[] getCovT() {
        return this.vCovT;
    }
    
    /**
     * Gets the coefficient tCoeff
     * 
     * @return the tCoeff
     */
    public double getTCoeff() {
        return this.tCoeff;
    }
    
    /**
     * Gets the vector vecR
     * 
     * @return the vecR
     */
    public double[] getVectorR() {
        return this.vecR;
    }
    
    /**
     * Gets the vector gamma
     * 
     * @return the gamma
     */
    public double[] getGamma() {
        return this.gamma;
    }
    
    /**
     * Gets the vector vVS
     * 
     * @return the vVS
     */
    public double[] getVS() {
        return this.vVS;
    }
    
    /**
     * Gets the matrix mCS
     * 
     * @return the mCS
     */
    public DenseRectMatrix getCS() {
        return this.mCS;
    }

    /**
     * Computes parametric spatial covariance functions
     * v_s( g ) = variance( s + g )
     * m_s( g ) = correlation( s_i + g_j ) for 1<=i<=nPredLocations and 1<=j<=nLocations
     * 
     * @param nLocations the number of original spatial locations
     * @param nPredLocations the number of spatial locations for which we need to predict
     * @param coordinates spatial coordinates of the original locations
     * @param predCoordinates spatial coordinates for which we need to predict
     * @param covarParams covariance parameters
     * @param vVS[ nPredLocations ] to store the spatial predictor variance function
     * @param mCS[ nPredLocations x nLocations ] to store correlation function
     * @return true if successful
     */
    private static boolean computeSpatialParametric( int nLocations, int nPredLocations,  
        DenseRectMatrix coordinates, DenseRectMatrix predCoordinates, double[] covarParams,
        double[] vVS, DenseRectMatrix mCS ) {
        
        // Exactly four parameters are required, read in the order p, sigmaSq, theta, tauSq.
        boolean result = coordinates.getNRows() == nLocations &&
            predCoordinates.getNRows() == nPredLocations &&
            covarParams.length == 4 && vVS.length == nPredLocations &&
            mCS.getNRows() == nPredLocations && mCS.getNCols() == nLocations;
        
        if ( result ) {
            
            // parametric model
            double p = covarParams[ 0 ];
            double sigmaSq = covarParams[ 1 ];
            double theta = covarParams[ 2 ];
            double tauSq = covarParams[ 3 ];

            // variance sigmaSq + tauSq
            double vs = sigmaSq + tauSq;
            
            // vVS = variance function v_s( g ) = variance( s + g )
            for ( int i = 0; i < nPredLocations; i++ ) {
                vVS[ i ] = vs;
            }

            // compute correlation matrix
            for ( int i = 0; i < nPredLocations; i++ ) {
                for ( int j = 0; j < nLocations; j++ ) {
                    // In the parametric model V_S is the same sill, sigmaSq + tauSq, at every
                    // location, and only C_S depends on distance.
                    double h = coordinates.computeRowDistance( predCoordinates, j, i, false );
                    double covar = MathFun.modelParamsCovar( h, sigmaSq, theta, tauSq, p);
                    mCS.setElem( i, j, covar );
                }
            }
            
            // mCS = correlation functions m_s( g ) = correlation( s_i + g_j ) 
            // for 1<=i<=nPredLocations and 1<=j<=nLocations
            
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug( "nPredLocations = " + nPredLocations );
                LOGGER.debug( "Original spatial coordinates = " + ACUtils.toList( coordinates.getMatrix() ) );
                LOGGER.debug( "Prediction coordinates = " + ACUtils.toList( predCoordinates.getMatrix() ) );
                LOGGER.debug( "variance function = " + ACUtils.toList( vVS ) );
                LOGGER.debug( "covariance function = " + ACUtils.toList( mCS.getMatrix() ) );
            }
        }
        
        return result;
    }
    
    /**
     * Checks spatial location coordinates for the same values as fitted values
     * and creates corresponding vCS and mCS
     * 
     * @param nLocations the number of original spatial locations
     * @param nPredLocations the number of spatial locations for which we need to predict
     * @param coordinates spatial coordinates of the original locations
     * @param predCoordinates spatial coordinates for which we need to predict
     * @param sigmaS[ nLocations x nLocations ]
     * @param rowInd[ nPredLocations ] to return index of the same location 
     * @param nSame[1] to return number of the same locations
     * @param vVS[ nPredLocations ] to store the spatial predictor variance function
     * @param mCS[ nPredLocations x nLocations ] to store the correlation function
     * @return true if successful
     */
    private static boolean checkForSameLocations( int nLocations, int nPredLocations,  
            DenseRectMatrix coordinates, DenseRectMatrix predCoordinates, 
            DenseSymMatrix sigmaS, int[] rowInd, int[] nSame, double[] vVS, DenseRectMatrix mCS ) {
        
        boolean result = coordinates.getNRows() == nLocations && predCoordinates.getNRows() == nPredLocations &&
            rowInd.length == nPredLocations && 
            sigmaS.getNRows() == nLocations && vVS.length == nPredLocations && 
            mCS.getNRows() == nPredLocations && mCS.getNCols() == nLocations;
        
        if ( result ) {
     
            // findSameRows fills rowInd with the matching fitted row, or -1 when there is none,
            // and returns how many matched. A matched location reuses the diagonal entry and row
            // of SigmaS directly.
            nSame[ 0 ] = coordinates.findSameRows( predCoordinates, rowInd );

            if ( nSame[ 0 ] > 0 ) {
                for( int i = 0; i < nPredLocations; i++ ) {
                    int ind = rowInd[ i ];
                    if ( ind != -1 ) {
                        vVS[ i ] = sigmaS.getElem( ind, ind );
                        
                        boolean res = sigmaS.copyRowToRRow( ind, mCS, i );
                        if ( !res ) {
                            throw new ACException( ACMessages.REGR_INTERNAL_ERROR );
                        }
                    }
                }
            }
        }
        
        return result;
    }

    /**
     * Computes eigen values and eigen vectors of the matrix SigmaS
     * by calling com.qualara.ac.acmath.util.EigenValues( SigmaS )
     * 
     * @param sigmaS[ nLocations x nLocations ]
     * @param tol to control a value which is very close to zero
     * @param maxIter to control a number of iterations
     * @param eigenValues[ nLocations ]
     * @param mEigenVectors[ nLocations x nLocations ] matrix which stores the eigenvectors
     * @return true if successful
     */
    private static boolean computeEigenSigmaS( DenseSymMatrix sigmaS, double tol, int maxIter,
            double[] eigenValues, DenseRectMatrix mEigenVectors ) {
        
        int n = sigmaS.getNRows();
        
        boolean result = tol > 0.0 && maxIter > 0 && eigenValues.length == n && 
            mEigenVectors.getNRows() == n && mEigenVectors.getNCols() == n;
        
        if ( result ) {
            EigenValues eig = new EigenValues( sigmaS, tol, maxIter );
            
            // Compute the eigenvalues and eigenvectors (as rows).
            int nVals = eig.compute( eigenValues, mEigenVectors );
            // If fewer eigenvalues than n are found, the method throws instead of returning false.
            if ( nVals != n ) {
                throw new ACException( Messages.ALG_COMPUTATIONAL_PROBLEM );
            }
            
            if (LOGGER.isDebugEnabled()) {
            	LOGGER.debug( "vector of eigen values = " + ACUtils.toList( eigenValues ) );
            	LOGGER.debug( "matrix of eigen vectors (as rows) = " + ACUtils.toList( mEigenVectors.getMatrix() ) );
            }
        }
        
        return result;
    }
    
    
    /**
     * Computes inverse distance weights of the original spatial locations
     * from a prediction location.
     * 
     * @param coordinates[ nLocations x dimension ] for original locations
     * @param predCoordinates[ nPredLocations x dimension ] for prediction locations
     * @param iPredLocation the index of the spatial prediction location 
     * @param vIDW[ nLocations ] to store inverse distance weights of the original locations
     * @param sumIDW[ 1 ] to return sum of inverse distance weights
     * @return true if successful
     */
    private static boolean computeIDW( DenseRectMatrix coordinates, DenseRectMatrix predCoordinates, 
        int iPredLocation, double[] vIDW, double[] sumIDW ) {
        
        int nLocations = coordinates.getNRows();
        int nPredLocations = predCoordinates.getNRows();
        
        boolean result =  vIDW.length == nLocations && iPredLocation < nPredLocations; 
        
        if ( result ) {
            sumIDW[ 0 ] = 0.0;

            for ( int j = 0; j < nLocations; j++ ) {
                double dist = coordinates.computeRowDistance( predCoordinates, j, iPredLocation, true );
                if ( MissingValue.isMissing( dist ) ) {
                    throw new ACException( ACMessages.REGR_INTERNAL_ERROR );
                } 
                
                // A distance of zero can only come from a location that was already matched; an
                // exact match is handled before this method is reached.
                if ( dist == 0.0 ) { 
                    // should never happen, because this case is marked with rowInd value != -1
                    throw new ACException( ACMessages.REGR_INTERNAL_ERROR );
                } 
                                
                vIDW[ j ] = 1.0 / dist;
                sumIDW[ 0 ] += 1.0 / dist;
            }
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug( "iPredLocation = " + iPredLocation );
            LOGGER.debug( "Original spatial coordinates = " + ACUtils.toList( coordinates.getMatrix() ) );
            LOGGER.debug( "Prediction coordinates = " + ACUtils.toList( predCoordinates.getMatrix() ) );
            LOGGER.debug( "vector of inverse distance weights = " + ACUtils.toList( vIDW ) );
            LOGGER.debug( "sum of inverse distance weights = " + ACUtils.toList( sumIDW ) );
        }
        
        return result;    
    }
    
    /**
     * Computes interpolated eigen vector for a prediction location
     * using weighted sum by inverse distance weights (IDW) of
     * all original location.
     * 
     * @param nLocations the number of original spatial locations
     * @param iPredLocation the index of the spatial prediction location 
     * @param vIDW[ nLocations ] of inverse distance weights of the original locations
     * @param sumIDW[ 1 ] sum of inverse distance weights
     * @param interpEigVec[ nLocations ] of interpolated eigen vector
     * @return true if successful
     */
    private static boolean computeInterpEigVec( int nLocations, int iPredLocation, 
        DenseRectMatrix mEigenVectors, double[] vIDW, double[] sumIDW, double[] interpEigVec ) {
        
        boolean result = vIDW.length == nLocations &&
            mEigenVectors.getNRows() == nLocations && mEigenVectors.getNCols() == nLocations &&
            interpEigVec.length == nLocations;
        
        if ( result ) {
            for ( int k = 0; k < nLocations; k++ ) {
                double dotP = mEigenVectors.dotProductRowVector( k, vIDW ); 
                if ( MissingValue.isMissing( dotP ) ) {
                    throw new ACException( ACMessages.REGR_INTERNAL_ERROR );
                }
                
                // Each entry is the IDW-weighted average of eigenvector row k over the fitted
                // locations. The weights sum to one after dividing by sumIDW.
                interpEigVec[ k ] = dotP / sumIDW[ 0 ];
            }
            
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug( "iPredLocation = " + iPredLocation );
                LOGGER.debug( "interpolated eigen vector = " + ACUtils.toList( interpEigVec ) );
            }
        }        

        return result;    
    }

    /**
     * Computes variance and correlation functions
     * of a spatial prediction location
     * 
     * @param nLocations the number of original spatial locations
     * @param eigenValues[ nLocations ]
     * @param mEigenVectors[ nLocations x nLocations ] matrix which stores the eigenvectors
     * @param iPredLocation the index of the spatial prediction location 
     * @param interpEigVec[ nLocations ] of interpolated eigen vector
     * @param vVS[ nPredLocations ] to store the spatial predictor variance function
     * @param mCS[ nPredLocations x nLocations ] to store the correlation function
     * @return true if successful
     */
    private static boolean computePredVarCovar(  
        int nLocations, double[] eigenValues, DenseRectMatrix mEigenVectors,
        int iPredLocation, double[] interpEigVec, double[] vVS, DenseRectMatrix mCS ) {
        
        boolean result = interpEigVec.length == nLocations;
        
        if ( result ) {
            // mVS = sum( k = 1, ..., nLocations ) [ eigenValues[ k ] * interpEigVec[ k ]^2 ]
            
            // find variance function
            double var = 0.0;
            for ( int k = 0; k < nLocations; k++ ) {
                double phi = interpEigVec[ k ];
                // V_S(g) = sum of lambda_k * phi_k^2, the usual eigen expansion of the variance
                // evaluated at the interpolated eigenvector.
                var += eigenValues[ k ] * phi * phi;
            } 
            
            vVS[ iPredLocation] = var;
            
            for ( int j = 0; j < nLocations; j++ ) {
                // covar = sum( k = 1, .., nLocations ) [ eigenValues[ k ] * interpEigVec[ k ] *
                //         eigenvector_j[ k ] ], j = 1, ..., nLocations
                
                double covar = 0.0;
                for ( int k = 0; k < nLocations; k++ ) {
                    covar += eigenValues[ k ] * interpEigVec[ k ] * mEigenVectors.getElem( k, j ); 
                }
                
                mCS.setElem( iPredLocation, j, covar );
            }

            if (LOGGER.isDebugEnabled()) {
            	LOGGER.debug( "iPredLocation = " + iPredLocation );
            	LOGGER.debug( "variance function = " + ACUtils.toList( vVS ) );
            	LOGGER.debug( "covariance function = " + ACUtils.toList( mCS.getMatrix() ) );
            }
        }
        
        return result;
    }
    
    /**
     * Copies one element of given ArrayList to the following one
     * 
     * @param aList
     * @param iFrom index of the element to copy from
     * @return true if successful
     */
    private static boolean copyToNext( ArrayList<DenseRectMatrix> aList, int iFrom ) {
        
        // iFrom must leave room for a following element, so the last index cannot be used as a
        // source.
        boolean result = iFrom >= 0 && iFrom <= aList.size() - 2;
        
        if ( result ) {
            DenseRectMatrix mFrom = aList.get( iFrom );
            DenseRectMatrix mTo = aList.get( iFrom + 1 );
            
            // The contents are copied and not the object, so both slots keep their own matrices.
            result = mFrom.copyTo( mTo );
        }
        
        return result;
    }

    @Override
    public String toString() {
        
        // Only the data fields are listed; the nested objects (modelInfo, the matrices and the
        // lists) print through their own toString methods.
        String result = new String( "StemPrediction [ isSTPModel=" + isSTPModel + 
            ", modelInfo=" + modelInfo + ", nPredLocations=" + nPredLocations +
            ", dimension=" + dimension + ", predCoordinates=" +  predCoordinates +
            ", nLocations=" + nLocations + ", nPredictors=" + nPredictors +
            ", maxLag=" + maxLag + ", nTimes=" + nTimes + ", tol=" + tol +
            ", confLevel=" + confLevel + ", alpha=" + Arrays.toString( alpha ) +
            ", vVS=" + Arrays.toString( vVS ) + ", mCS=" + mCS + 
            ", interpResids=" + interpResids + ", futureTimes=" + futureTimes +
            ", gamma=" + Arrays.toString( gamma ) + ", vCovT=" +  Arrays.toString( vCovT ) +
            ", vecR=" + Arrays.toString( vecR ) + ", interpPredictors=" + interpPredictors +
            ", newInterpPredictors=" + newInterpPredictors + 
            ", vectorsW=" + vectorsW + ", newVectorsW=" +  newVectorsW +
            ", vRCT=" + Arrays.toString( vRCT ) + 
            ", vHInvCSRow=" +  Arrays.toString( vHInvCSRow ) +
            ", tCoeff=" + tCoeff + ", predictionOnly=" + predictionOnly );
        
        result += "]";
        
        return result;
    }
}
