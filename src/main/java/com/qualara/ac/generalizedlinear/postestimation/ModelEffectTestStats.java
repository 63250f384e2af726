package com.qualara.ac.generalizedlinear.postestimation;

import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.TestType;
import com.qualara.ac.acregres.modeltests.ModelEffectTest;
import com.qualara.ac.acregres.modeltests.ModelTestStats;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIISharedData;
import com.qualara.ac.generalizedlinear.base.GLEUtility;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Class used to test model effects 
 */
public class ModelEffectTestStats {
	
	
	GLESettings settings = null;
	
	DesignMatrix designMatrix = null;
	
	DenseSymMatrix covMatrix = null;
	
	private double[] estParams;
	
	ModelEffectTest ModelEffectTest = null;
	
	ModelTestStats TypeIModelTestStats = null;
	
	ModelTestStats TypeIIIModelTestStats = null;
	
	/**
	 * Stays null until setModelTesting runs with a non-null covariance matrix.
	 */
	private ModelTestTypeIIISharedData modelEffectSharedData = null;//com/qualara/ac/acregres/modeltests/parallelmodeltests/ModelTestTypeIIISharedData.java

	public ModelEffectTestStats( GLESettings settings, DesignMatrix designMatrix, 
										double[] estParams, DenseSymMatrix covMatrix )
	{
		
		this.settings = settings;
		this.designMatrix = designMatrix;		
		this.covMatrix = covMatrix;		
		this.estParams = estParams;
	}

	
	/**
	 * The test and shared data are created only when no test exists yet and covMatrix is non-null;
	 * a repeat call recomputes the local lists and changes nothing else. XWX is passed unchanged
	 * to both the test and the shared data.
	 */
	public void setModelTesting( DenseSymMatrix XWX ) {

		int[] beginEffectParam = designMatrix.getFactorTables().getParameterOffsets();
		ArrayList<Integer> beginEff = new ArrayList<Integer>();
		 
		for( int i = 0; i < beginEffectParam.length; i++ ) {
			beginEff.add( beginEffectParam[i] );
		}

		int nEff = (designMatrix.getFactorTables()).getNModelEffects();
		ArrayList<Integer> nEffectParams = new ArrayList<Integer>();
		 
		for( int i = 0; i < nEff; i++ ) {
			nEffectParams.add( (designMatrix.getFactorTables()).getNParams4Effect(i) );
		}
		
		//params estimations
		ArrayList<Double> paramEstim = new ArrayList<Double>();
		 
		int paramNum;
		
		boolean havePhi = false;
		// when the ancillary or scale parameter is estimated by ML, it is the last estimate and not a beta
		if (settings.getDistributionType() == DistributionType.NEG_BINOMIAL 
						&& settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) 
		{
			havePhi = true;
		}
		if ( settings.getScaleParaEstType() == ScaleParaEstType.MLE &&
				(settings.getDistributionType() == DistributionType.NORMAL 
						|| settings.getDistributionType() == DistributionType.INVERSE_GAUSS
						|| settings.getDistributionType() == DistributionType.GAMMA
						|| settings.getDistributionType() == DistributionType.TWEEDIE ) 
				) 
		{
			havePhi = true;
		}
		// The scale or ancillary estimate is the last element and is left out of the estimates.
		// For example, five estimates with ML scale estimation give paramNum = 4, so only indices
		// 0 to 3 go into paramEstim.
		if( havePhi )
		{
			paramNum = estParams.length - 1;
		}
		else
		{
			paramNum = estParams.length;
		}
		
		for( int i = 0; i < paramNum; i++ ) {
			paramEstim.add( estParams[i] );
		}
		
		// Two categories are assumed unless the distribution is ordinal or nominal; those use the
		// dependent size instead.
		int nTargetCats = 2;
		if( settings.getDistributionType() == DistributionType.ORDINAL 
				|| settings.getDistributionType() == DistributionType.NOMINAL ) {
			nTargetCats = settings.getDependentSize();
		}
		
		if( ModelEffectTest == null && covMatrix != null ) {
			
			// now the chi square test is default
			settings.setTestType( TestType.CHISQUARE );
						
			// Setting the test type writes to the shared settings object, so later readers of
			// these settings see CHISQUARE.
			List<ModelEffect> modelEffect = new ArrayList<ModelEffect>(settings.getModelEffects());
			
			//model test
			ModelEffectTest = new ModelEffectTest( settings,
					modelEffect,					
					paramEstim,
					(ArrayList<Integer>)beginEff.clone(),
					(ArrayList<Integer>)nEffectParams.clone(),
			 		settings.getAnalysisType(), covMatrix, XWX, 
			 		null, settings.getDistributionType(), nTargetCats, 
			 		null, settings.getDF() );
			
			double[] centeringVals = null; 
			double[] scalingVals = null;
			int[] vBeginEffectParams = null;
			int[] nParam = null;
			
			if( settings.isTransformEffects() ) {
												
				int numModelEff = designMatrix.getNFixedEffects();
				int[] nOffset = designMatrix.getFactorTables().getParameterOffsets();
			
				// For ordinal models slot 0 is a single parameter at offset 0, and effect ie-1
				// moves to slot ie with its offset raised by one. For example, offsets {0, 3} with
				// 3 and 2 parameters give nParam {1, 3, 2} and vBeginEffectParams {0, 1, 4}.
				int ie = 0;
				if( settings.getDistributionType() == DistributionType.ORDINAL ) {	
					 ie = 1;
					
					 nParam = new int[ numModelEff + 1 ];
					 nParam[0] = 1;
					 vBeginEffectParams = new int[ numModelEff + 1 ];
					 vBeginEffectParams[0] = 0;
				}
				else {
					nParam = new int[ numModelEff ];
					vBeginEffectParams = new int[ numModelEff ];					
				}
				 
				 for( ; ie < nParam.length; ie++ ) {

					 if( settings.getDistributionType() == DistributionType.ORDINAL ) {
						 nParam[ ie ] = designMatrix.getFactorTables().getNParams4Effect( ie-1 );
					 	 vBeginEffectParams[ ie ] = nOffset[ ie - 1 ] + 1; 
					 }
					 else {
				 		nParam[ ie ] = designMatrix.getFactorTables().getNParams4Effect( ie );
				 		vBeginEffectParams[ ie ] = nOffset[ ie ]; 
					 }					 
				 }

				//set tranformation matrix and its inversion
				if( settings.getDistributionType() == DistributionType.ORDINAL ) {
					// Ordinal models use the scale matrix and inverse built for the ordinal model
					// test; the others use the general pair. Both are converted by
					// scaleMatToRectMat before use.
					ModelEffectTest.setModelEffectInfo(GLEUtility.scaleMatToRectMat(settings,designMatrix.computeScaleMatrixForModelTest() ), GLEUtility.scaleMatToRectMat(settings,designMatrix.ComputeScaleMatrixInvForOrdinalModelTest()), vBeginEffectParams, nParam);
				}
				else {
					ModelEffectTest.setModelEffectInfo(GLEUtility.scaleMatToRectMat(settings,designMatrix.computeScaleMatrix()), GLEUtility.scaleMatToRectMat(settings,designMatrix.ComputeScaleMatrixInv()), vBeginEffectParams, nParam);
				}
				
				centeringVals = new double[ designMatrix.getNFixedParameters() ]; 
				scalingVals= new double[ designMatrix.getNFixedParameters() ];
				designMatrix.GetCenterScaleForTrans( centeringVals, scalingVals );
												
				// With an intercept, the first entry of each array is dropped, so both end up with
				// getNFixedParameters() - 1 values. For example, four parameters leave the three
				// values from index 1 onward.
				if( settings.isIntercept() ) {
					
					double[] centerInter = new double[ centeringVals.length - 1 ];
					double[] scalingInter = new double[ scalingVals.length - 1 ];
					
					System.arraycopy( centeringVals, 1, centerInter, 0, centerInter.length );
					System.arraycopy( scalingVals, 1, scalingInter, 0, scalingInter.length );
					
					centeringVals = centerInter;
					scalingVals = scalingInter;
				}
				
				//center and scale values are use to calculate the b vector
				ModelEffectTest.setScaleValues( centeringVals, scalingVals );
			}	

			// The shared data gets the original offset and count lists, while the test received
			// clones. centeringVals and scalingVals remain null unless effects are transformed.
			modelEffectSharedData = new ModelTestTypeIIISharedData( settings,  
					new ArrayList<ModelEffect>(settings.getModelEffects()), paramEstim,
					beginEff, nEffectParams,
					covMatrix, XWX, null, nTargetCats,
					null, centeringVals, scalingVals );
			
		}
		
	}
	
	
	
	/**
	 * Runs both test types in one call and refreshes both stored statistics; it returns the test's
	 * result, or true when no test exists.
	 */
	public boolean testModelEffect() {
		
		boolean result = true;
		
		if( ModelEffectTest != null ) {
			
			result = ModelEffectTest.testModelEffect();
			TypeIModelTestStats = ModelEffectTest.getTypeITestStats();
			TypeIIIModelTestStats = ModelEffectTest.getTypeIIITestStats();
		}
		
		return result;
	
	}
	

	public boolean testModelEffectTypeI() {
		
		boolean result = true;
		
		if( ModelEffectTest != null ) {
			
			result = ModelEffectTest.testModelEffectTypeI();
			TypeIModelTestStats = ModelEffectTest.getTypeITestStats();
			
		}
		
		return result;		
	}
	
	
	public boolean testModelEffectTypeIII() {
		
		boolean result = true;
	
		if( ModelEffectTest != null ) {
			result = ModelEffectTest.testModelEffectTypeIII();		
			TypeIIIModelTestStats = ModelEffectTest.getTypeIIITestStats();			
		}
		
		return result;
	
	}
	
	
	public ModelEffectTest getModelEffectTest() {
		return ModelEffectTest;
	}
	
	
	public ModelTestStats getTypeITestStats() {
		return TypeIModelTestStats;
	}
	
	
	public ModelTestStats getTypeIIITestStats() {
		return TypeIIIModelTestStats;
	}
	
	
	/**
	 * A later call to a test method overwrites any statistics stored here.
	 */
	public void setTypeITestStats( ModelTestStats test ) {
		this.TypeIModelTestStats = test;
	}
	
	public void setTypeIIITestStats( ModelTestStats test ) {
		this.TypeIIIModelTestStats = test;
	}
	
	
	public ModelTestTypeIIISharedData getModelTestSharedData() {
		return modelEffectSharedData;
	}

}
