/*
 * Computes score-test statistics for candidate effects that are absent from an already fitted
 * generalized linear model, covering ordinal, nominal and other single-response distributions. The
 * constructor takes the fitted coefficients, gradient and Hessian. It negates and inverts that
 * Hessian and picks out the effects in the full list that are not modeled. It then allocates, for
 * each candidate, a gradient, a cross block against the model parameters (21) and its own block
 * (22). updateForIterator accumulates these blocks over data records with the candidate
 * coefficients held at zero, and computeAfterMR must run afterwards to turn them into chi-square,
 * p-value and degrees of freedom through computeJ22.
 */
package com.qualara.ac.generalizedlinear.modelselection.variableselection.statistics;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmapreduce.IteratorUpdatable;
import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunc;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunctionFactory;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.optimizer.OptimizerUtils;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * This class is used to computing Score Statistic.
 * 
 */
public class ScoreStats implements IteratorUpdatable{

	/**
	 * Fitted-model inputs and derived helpers kept only in memory; transient marks them as
	 * excluded from serialization.
	 */
	private transient GLESettings settings = null;
	private transient DesignMatrix dMatrix = null;
	private transient double[] modelBeta = null;
	private transient double[] allBeta = null;
	private transient YAdapter yAdapter = null;
	private transient DenseSymMatrix modelHessian = null;
	private transient DenseSymMatrix modelInverseHessian = null;
	private transient double[] modelGradient = null;
	private transient int[] modelEffect = null;
	private transient int[] fullEffect = null;
	// 1 = Fisher scoring, 2 = Newton-Raphson
	private transient int accumStatsIndicator = 1;
	private transient VarianceFunc varFun = null;
	private transient LinkFunction linkFunc = null;
	
	/**
	 * Number of response categories, read from the design matrix for nominal and ordinal
	 * distributions; it stays -1 otherwise.
	 */
	private int depCatNums = -1;
	
	/**
	 * First parameter index and parameter count of each modeled effect, in the order of
	 * modelEffect, plus their total.
	 */
	private int[] modelEffectOffset = null;
	private int[] modelEffectParamSize = null;
	private int modeledParamSize = 0;
	/**
	 * Candidate effects (in alleffects order but not modeled) with their first parameter index and
	 * parameter count, parallel by position.
	 */
	private int[] computeEffects = null ;
	private int[] computeEffectsOffset = null;
	private int[] computeEffectsParamSize = null;
	
	/**
	 * Per-candidate results as (effect, value) pairs, filled in computeEffects order by
	 * computeAfterMR.
	 */
	private List<Tuple2<Integer,Double>> computeScoreStats = null;
	private List<Tuple2<Integer,Double>> computeScoreChiSquare = null;
	private List<Tuple2<Integer,Double>> scoreDf = null;
	/**
	 * Per-candidate accumulators keyed by effect number, filled by updateForIterator.
	 */
	private Map<Integer, double[]> computeScoreStatsGraindent = null;
	private double phi = Double.NaN;
	private Map<Integer,DenseRectMatrix> computeScoreStatsHessian21 = null;
	private Map<Integer,DenseSymMatrix> computeScoreStatsHessian22 = null;
	
	/**
	 * Row buffers filled by expandRowX, indexed by effect number: inds holds the effect's
	 * parameter index for the record and vals the matching design value.
	 */
	private int[] inds = null; 
	private double[] vals = null; 
	 
	
	/**
	 * Copies the fitted inputs, builds link and variance functions for the distribution, builds
	 * the full coefficient vector with zeros for unmodeled parameters, and prepares the
	 * per-candidate accumulators.
	 */
	public ScoreStats(GLESettings gleSetting, double[] modeledParam,
			int[] modeledEffects, DenseSymMatrix hessian, double[] gradient,
			DesignMatrix fullEffectDesignMatrix, int[] alleffects,HessianCompMethod hessianMethod, double phi) {
		
		this.phi = phi;
		settings = gleSetting;
		dMatrix = fullEffectDesignMatrix;
		fullEffect = alleffects;
		modelBeta = modeledParam;
		modelEffect = modeledEffects;
		modelGradient = gradient;
		modelHessian = hessian;
		
		// Any other Hessian method keeps the default indicator 1.
		if(hessianMethod == HessianCompMethod.FISHER_SCORING)
			accumStatsIndicator = 1;
		else if(hessianMethod == HessianCompMethod.NEWTON_RAPHSON)
			accumStatsIndicator = 2;
		double param = settings.getDistParam();
		
		// With the negative-binomial ancillary parameter estimated by maximum likelihood, it is
		// the last element of the fitted parameters and feeds the variance function.
		if(this.settings.getDistributionType() == DistributionType.NEG_BINOMIAL && this.settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE){
			 param = modeledParam[modeledParam.length-1];
		}
		
		// Nominal gradient and Hessian are reordered into parameter-major layout before use, so
		// the original arrays are not altered.
		if(this.settings.getDistributionType() == DistributionType.NOMINAL){
			this.modelGradient = new double[gradient.length];
			this.modelHessian = new DenseSymMatrix(hessian.getNRows());
			this.depCatNums = dMatrix.getDepVarsCategories()[0];
			this.adjustGradientHessianForNominal(gradient,this.modelGradient,hessian,this.modelHessian,this.depCatNums);
			
	
			// allBeta holds one block of nFixed coefficients per non-reference category; each
			// block receives the first betalen model coefficients and the rest stay zero. Example:
			// nFixed 5, 3 categories, 6 model coefficients give betalen 3, filling allBeta 0 to 2
			// and 5 to 7.
			this.allBeta = new double[dMatrix.getNFixedParameters()*(this.depCatNums-1)];
			int betalen = this.modelBeta.length/(this.depCatNums-1);
			
			
			for(int j = 0; j<this.depCatNums-1 ;j++)
				for(int i = 0; i< this.dMatrix.getNFixedParameters() ; i++ ){
					if(i < betalen ){
						this.allBeta[ i + j*this.dMatrix.getNFixedParameters()] = this.modelBeta[i + j*betalen];
					}
						
				}
			
		}else if (this.settings.getDistributionType() == DistributionType.ORDINAL){
			this.depCatNums = dMatrix.getDepVarsCategories()[0];
			if(this.settings.getLinkFunctionType() == LinkFunctionType.POWER 
					|| this.settings.getLinkFunctionType() == LinkFunctionType.ODDS_POWER)
			{
				param = this.settings.getLinkParam();
			}
			linkFunc = LinkFunctionFactory.createLinkFunction(settings.getLinkFunctionType(), param);

			// Room for the fixed parameters plus the category thresholds; only the leading model
			// coefficients are copied, so candidate coefficients are evaluated at zero.
			this.allBeta = new double[dMatrix.getNFixedParameters() + (this.depCatNums-1)];
			System.arraycopy(this.modelBeta, 0, this.allBeta, 0, this.modelBeta.length);
			
		}else{
			// The variance function is created with the distribution parameter before param is
			// reset and reused as the link parameter.
			varFun = VarianceFunctionFactory.createVarianceFunction(
					settings.getDistributionType(), param);
			param = Double.NaN;
			if(this.settings.getLinkFunctionType() == LinkFunctionType.POWER 
					|| this.settings.getLinkFunctionType() == LinkFunctionType.ODDS_POWER)
			{
				param = this.settings.getLinkParam();
			}
			if(this.settings.getDistributionType() == DistributionType.NEG_BINOMIAL && this.settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE){
			
				param = this.phi;
			}
			linkFunc = LinkFunctionFactory.createLinkFunction(settings.getLinkFunctionType(), param);

			// One slot beyond the fixed parameters; as elsewhere, unmodeled positions are left at
			// zero.
			this.allBeta = new double[dMatrix.getNFixedParameters() + 1];
			System.arraycopy(this.modelBeta, 0, this.allBeta, 0, this.modelBeta.length);
		}
		
		// Negating turns the supplied Hessian into an information matrix, which the Cholesky
		// inverse below expects.
		this.modelHessian.changeSign();
		
		 modelInverseHessian = new DenseSymMatrix(modelHessian.getNRows());
		
		 double[] diagonal = new double[modelHessian.getNRows()];
		//compute model inverse hessian matrix 
	     if (modelHessian.getNRows() > 1) {
	         modelHessian.getNCheckDiagonal(diagonal, settings.getTolerance());
	     } else {
	         diagonal = modelHessian.getDiagonal();
	     }
	     modelHessian.cholInverse(diagonal,settings.getOptSettings().getCompTol() , modelInverseHessian);
		
		//compute effects
		boolean exist = false;
		int index = 0;
		// These sizes equal the number of candidates only when each modeled effect occurs exactly
		// once in alleffects.
		computeEffects = new int[alleffects.length - modeledEffects.length]; 
		computeEffectsOffset = new int[alleffects.length - modeledEffects.length]; 
		computeEffectsParamSize = new int[alleffects.length - modeledEffects.length]; 
		
		modelEffectOffset = new int[modelEffect.length];
		modelEffectParamSize = new int[modelEffect.length];
		modeledParamSize = 0;
		for(int i = 0;i < modelEffect.length; i++){
			modelEffectOffset[i] = dMatrix.getFactorTables().getFirstParam4Effect(modelEffect[i]);
			modelEffectParamSize[i] = dMatrix.getFactorTables().getNParams4Effect(modelEffect[i]);
			modeledParamSize += modelEffectParamSize[i];
		}
		
		// Linear membership test of each effect against modelEffect; non-members become candidates
		// in the order of alleffects.
		for(int effect : alleffects)
		{
			exist = false;
			for(int k = 0 ; k < modelEffect.length; k++){
				if(effect == modelEffect[k]){
					exist = true;
					break;
				}
			}
			if(!exist){
				computeEffects[index] = effect ;
				computeEffectsOffset[index] =  dMatrix.getFactorTables().getFirstParam4Effect(effect);
				computeEffectsParamSize[index] = dMatrix.getFactorTables().getNParams4Effect(effect);
				index ++;
			}
		}
	
		computeScoreStats = new ArrayList<Tuple2<Integer,Double>>();
		computeScoreChiSquare = new ArrayList<Tuple2<Integer,Double>>();
		scoreDf = new ArrayList<Tuple2<Integer,Double>>();
		computeScoreStatsGraindent = new HashMap<Integer,double[]>();
		// Nominal candidates need one gradient entry per parameter and non-reference category.
		for(int i = 0; i< computeEffects.length ; i++){
			if(this.settings.getDistributionType() == DistributionType.NOMINAL)
				this.computeScoreStatsGraindent.put(computeEffects[i], new double [computeEffectsParamSize[i]*(this.depCatNums -1)]);
			else
				this.computeScoreStatsGraindent.put(computeEffects[i], new double [computeEffectsParamSize[i]]);
		}
		
		
		// Each cross block has as many rows as the model Hessian and one column per candidate
		// parameter; updateForIterator addresses it as row plus column times row count.
		computeScoreStatsHessian21 = new HashMap<Integer,DenseRectMatrix>();
		for(int i = 0; i< computeEffects.length ; i++){
			if(this.settings.getDistributionType() == DistributionType.NOMINAL)
				this.computeScoreStatsHessian21.put(computeEffects[i], new DenseRectMatrix( hessian.getNRows(),computeEffectsParamSize[i]*(this.depCatNums -1)));
			else
				this.computeScoreStatsHessian21.put(computeEffects[i], new DenseRectMatrix( hessian.getNRows(),computeEffectsParamSize[i]));
		}
		
		computeScoreStatsHessian22 = new HashMap<Integer,DenseSymMatrix>();
		for(int i = 0; i< computeEffects.length ; i++){
			if(this.settings.getDistributionType() == DistributionType.NOMINAL)
				this.computeScoreStatsHessian22.put(computeEffects[i], new DenseSymMatrix( computeEffectsParamSize[i]*(this.depCatNums -1)));
			else
				this.computeScoreStatsHessian22.put(computeEffects[i], new DenseSymMatrix(computeEffectsParamSize[i]));
		}
		
		// For negative-binomial with maximum-likelihood ancillary estimation, YAdapter receives
		// the coefficients with phi appended.
		double[] yAdapterBeta = allBeta;
		if(this.settings.getDistributionType() == DistributionType.NEG_BINOMIAL && this.settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE){
			yAdapterBeta = new double[this.allBeta.length+1];
			System.arraycopy(allBeta, 0, yAdapterBeta, 0, this.allBeta.length);
			yAdapterBeta[this.allBeta.length] = this.phi;
		}
		
		yAdapter = new YAdapter(settings,dMatrix,yAdapterBeta);
		inds = new int[dMatrix.getNFixedEffects()];
	    vals = new double[dMatrix.getNFixedEffects()]; 
	}
	
	/**
	 * Leaves every field at its default, so the accumulating methods need the full constructor.
	 */
	public ScoreStats() {

	}

	
	/**
	 * Does nothing; all per-record accumulation happens in updateForIterator.
	 */
	public void updateForRecord(double[] record) {
		


	}
	
	
	/**
	 * This is used to adjust gradient and hessian matrix for nominal distribution
	 * 
	 * @param gradient     model gradient before adjust
	 * @param gradientAdj  model gradient after adjust
	 * @param hessian     model hessian matrix before adjust
	 * @param hessianAdj   model hessian matrix after adjust
	 * @param depNum       number of dependent categories
	 */
	
	public void adjustGradientHessianForNominal(double[] gradient,double[] gradientAdj,DenseSymMatrix hessian,DenseSymMatrix hessianAdj,int depNum)
	{
		// Parameters per non-reference category. The loop moves from category-major to
		// parameter-major order: with 2 parameters and 3 categories, old order c0p0, c0p1, c1p0,
		// c1p1 becomes c0p0, c1p0, c0p1, c1p1.
		int paramSize = gradient.length/(depNum-1);
		
		// On a size mismatch the adjusted outputs are left untouched.
		if(gradientAdj.length != gradient.length || hessian.getNRows() != hessianAdj.getNRows() ){
			//not allowed
		}else{
			
			
			//build novel index
			HashMap<Integer,Integer> hessianIndexMap = new HashMap<Integer,Integer>();
			
			// Maps each new position to its old position so the Hessian can be permuted with the
			// same order.
			int nextParaInd = 0;
			for(int i = 0 ; i < paramSize ; i++)
				for(int j = 0 ; j< depNum -1 ;j++)
				{
					gradientAdj[nextParaInd] = gradient[j*paramSize + i];
					hessianIndexMap.put(nextParaInd , j*paramSize + i);	
					nextParaInd ++;
				}
				
			//adjust Hessian matrix
			for(int i = 0; i< hessian.getNRows() ;i ++)
				for(int j = 0 ;j <= i; j++)
				{
					// Only the lower triangle is written, which suffices for a symmetric matrix.
					hessianAdj.setElem(i, j,hessian.getElem(hessianIndexMap.get(i), hessianIndexMap.get(j)));
				}
			
		}
	}

	@Override
	public void updateForIterator(Traversable<double[]> iter) {
		
	
		// Category arrays are allocated only for ordinal and nominal responses; the scalar fields
		// below serve the other distributions.
		double[] gammaArr = null;
		double[] piArr = null;
		double[] der1LinkArr = null;
		double[] diffDer1Arr = null;
		double[] der2LinkArr = null;
		
		double mu = 0.0;
		double variance = 0.0;
		double variance1st = 0.0;
		double link1st = 0.0;
		double link2nd = 0.0;


		if(this.settings.getDistributionType() == DistributionType.ORDINAL){
			// Ordinal needs the K-1 cumulative linear predictors and their link derivatives, plus
			// K category probabilities.
			gammaArr = new double[depCatNums-1];
			piArr = new double[depCatNums];
			der1LinkArr = new double[depCatNums-1]; 
			diffDer1Arr = new double[depCatNums]; 
			der2LinkArr = new double[depCatNums-1]; 
			
		}else if (this.settings.getDistributionType() == DistributionType.NOMINAL){
			piArr = new double[depCatNums];
			der1LinkArr = new double[depCatNums-1];
			diffDer1Arr = new double[depCatNums]; 
			der2LinkArr = new double[depCatNums-1]; 
		}
		
		
		while(iter.hasNext()){
			double[] record = (double[]) iter.next();
			
			 // Record weights come from YAdapter; the regression weight is scaled by the trial
			 // count.
			 double weight = yAdapter.getFrequencyWeight(record);
	         double omega = yAdapter.getRegressionWeight(record);
	         double trails = yAdapter.getTrial(record);


	          omega = omega*trails;
	          

			 // Fills inds and vals for this record; every later lookup depends on this call.
			 dMatrix.expandRowX(record, inds, vals, settings.isTransformEffects()); 
			 
			 boolean cont = false;
			 if(this.settings.getDistributionType() == DistributionType.ORDINAL){
				 yAdapter.computeGammaArrForOrdinal(inds, vals, record, allBeta, gammaArr);
				 
				 yAdapter.computeProbArrForOrdinal(gammaArr, piArr);
				 
				 cont = false;
				 // A record with any zero category probability is skipped entirely and contributes
				 // nothing.
				 for(int j = 0 ; j < piArr.length;j++){
					 if(piArr[j] == 0.0){
						 	cont = true;
						 	break;
					 }
				 }
				 if(cont)
						continue;
				 
				 for(int j =0 ; j< gammaArr.length;j++){
                     der1LinkArr[j] = this.linkFunc.get1stDerivativeValue(gammaArr[j]);
                 }
				 
				 
				 // Derivative of each category probability: with 3 categories and link derivatives
				 // d0, d1 this gives d0, d1 - d0, -d1.
				 for(int j = 0; j< diffDer1Arr.length;j++){
						if(j == 0)
							diffDer1Arr[j] = der1LinkArr[j];
						else if( j == diffDer1Arr.length-1)
							diffDer1Arr[j] = - der1LinkArr[j-1];
						else
							diffDer1Arr[j] = der1LinkArr[j]-der1LinkArr[j-1];
					}
				 
				 for(int j =0 ; j< gammaArr.length;j++){
	                 der2LinkArr[j] = this.linkFunc.get2ndDerivativeValue(gammaArr[j]);
	             }
				
			 }else if(this.settings.getDistributionType() == DistributionType.NOMINAL){
				 yAdapter.computeProbArrForNominal(inds, vals, record, allBeta, piArr);
				 
				
			 }else{
				 // Other distributions use the mean with variance and link derivatives evaluated
				 // at it.
				 mu = yAdapter.computeMu(record);
				 
			         variance = this.varFun.compute(mu);
			         variance1st  = this.varFun.get1stDerivativeValue(mu);
			         link1st = this.linkFunc.get1stDerivativeValue(mu);
			         link2nd = this.linkFunc.get2ndDerivativeValue(mu);
			  
			 }
			 
			
			 
			 for(int i = 0; i< computeEffects.length;i++){
				
				 // Position of this record's parameter within the candidate effect, found by
				 // subtracting the effect's first parameter index.
				 int valPos = inds[computeEffects[i]] - computeEffectsOffset[i];
				 double[] gradientArray = this.computeScoreStatsGraindent.get(computeEffects[i]);
				 double[] hessian21Array = this.computeScoreStatsHessian21.get(computeEffects[i]).getMatrix();
				 DenseSymMatrix hessian22Mat = this.computeScoreStatsHessian22.get(computeEffects[i]);

				 
				 if(this.settings.getDistributionType() == DistributionType.ORDINAL){
						// The ordinal score for a slope coefficient, scaled by the candidate's
						// design value.
						double consGradient = OptimizerUtils.ordinalGradientCommenBeta(weight, omega, (int)yAdapter.getY(record), piArr, der1LinkArr, diffDer1Arr, this.phi);
						
						gradientArray[valPos] += consGradient * vals[computeEffects[i]];
						
						//Compute Fisher information matrix or Negative of Newton-Raphson optimization matrix
						if(this.accumStatsIndicator== 1 ){

							// Fisher scoring fills the rows of the threshold parameters, which are
							// the first K-1 rows of the cross-block column.
							for(int k = 0 ; k< depCatNums-1 ;k++){
								double coef = OptimizerUtils.ordinalHessianFisherPhiBeta(this.accumStatsIndicator,
										weight,
										omega,
										piArr,
										der1LinkArr,
										diffDer1Arr,
										der2LinkArr,
										k,
										this.depCatNums,
										this.phi);
								hessian21Array[ k + valPos*modelHessian.getNRows()] += coef * vals[computeEffects[i]];
							}
						
						}else{
							// Newton-Raphson involves only the thresholds next to the observed
							// category y, and the bounds checks drop y at either end.
							double coefJ = OptimizerUtils.ordinalHessianNewtonPhiJBeta(this.accumStatsIndicator,
									weight,
									omega,
									piArr,
									der1LinkArr,
									diffDer1Arr,
									der2LinkArr,
									(int)yAdapter.getY(record),
									this.depCatNums,
									this.phi);
							double coefJpre = OptimizerUtils.ordinalHessianNewtonPhiJPreBeta(this.accumStatsIndicator,
									weight,
									omega,
									piArr,
									der1LinkArr,
									diffDer1Arr,
									der2LinkArr,
									(int)yAdapter.getY(record),
									this.depCatNums,
									this.phi);
							
							if((int)yAdapter.getY(record) < depCatNums-1){
								hessian21Array[(int)yAdapter.getY(record) + valPos*modelHessian.getNRows()] -= coefJ * vals[computeEffects[i]];
							}
							if((int)yAdapter.getY(record) > 0){
								hessian21Array[(int)yAdapter.getY(record)-1 + valPos*modelHessian.getNRows()] += coefJpre * vals[computeEffects[i]];
								
							}
							
						
						}
						
						// Weight shared by every slope-by-slope product in this record.
						double hessian21Coef = OptimizerUtils.ordinalHessianBeta(this.accumStatsIndicator,
								weight,
								omega,
								piArr,
								der1LinkArr,
								diffDer1Arr,
								der2LinkArr,
								(int)yAdapter.getY(record),
								this.depCatNums,
								this.phi);
						
						 // Model slope rows start after the K-1 threshold rows; adj adds the sizes
						 // of the modeled effects that come before.
						 int adj = 0;
				            for(int k = 0 ; k<modelEffect.length;k++){
				            	hessian21Array[ valPos*modelHessian.getNRows() + (depCatNums - 1)+ adj + inds[modelEffect[k]] - modelEffectOffset[k]] -= vals[modelEffect[k]] * hessian21Coef  *vals[computeEffects[i]];
				            	adj += modelEffectParamSize[k];
				            
				            }
				           
					      // Each record has one index per effect, so only the diagonal entry
					      // valPos of the candidate block changes.
					      int index = valPos;
				          double val = hessian22Mat.getElem( index, index ); 
				          val += hessian21Coef * vals[computeEffects[i]] * vals[computeEffects[i]]; 
				          hessian22Mat.setElem( index, index, val ); 
				         
					}else if(this.settings.getDistributionType() == DistributionType.NOMINAL){
						
						// Gradient positions use the parameter-major layout, matching the
						// reordered model Hessian.
						for(int k = 0 ; k < depCatNums-1 ; k++)
						{
							double consGradient = OptimizerUtils.nominalGradientBeta(weight, omega, piArr, (int)yAdapter.getY(record), k, this.phi);
							gradientArray[valPos*(depCatNums-1) + k] += consGradient * vals[computeEffects[i]];
						}
						int adj = 0;
						// Multinomial covariance terms: pi_k times (1 - pi_k) on the category
						// diagonal and -pi_j times pi_k off it, scaled by weight times omega over
						// phi.
						double tmp = weight*omega/this.phi ;
						for(int l = 0 ; l < modelEffect.length; l++){
							double hessian21Coef = tmp;
							for(int k = 0 ; k < depCatNums-1 ; k++){
								for(int j = 0 ; j < depCatNums -1; j++)
								{
									if(j == k)
										hessian21Coef = tmp * piArr[k]*(1.0 - piArr[k]);
									else
										hessian21Coef = - tmp * piArr[j]*piArr[k];
									
									// Column is the candidate parameter-category index; row is
									// category j within the modeled parameter, offset by the
									// earlier modeled effects.
									hessian21Array[ (valPos*(depCatNums-1) + k)*modelHessian.getNRows() + j + adj+ (inds[modelEffect[l]] - modelEffectOffset[l])*(depCatNums-1)] -= vals[modelEffect[l]] * hessian21Coef  * vals[computeEffects[i]];
								}
								
							}
							adj += modelEffectParamSize[l] * (depCatNums-1);
						}
						
						double hessian21Coef = tmp;
						
						// Only the lower triangle of the candidate's category block is updated,
						// since the matrix is symmetric.
						for(int k = 0 ; k < depCatNums-1 ; k++){
							for(int j = 0 ; j <= k ;j++){
								if(j == k)
									hessian21Coef = tmp * piArr[k]*(1.0 - piArr[k]);
								else
									hessian21Coef = - tmp * piArr[j]*piArr[k];
								
								double val22 = hessian22Mat.getElem( valPos*(depCatNums-1) + k, valPos*(depCatNums-1) + j );
								hessian22Mat.setElem( valPos*(depCatNums-1) + k, valPos*(depCatNums-1) + j, val22 + vals[computeEffects[i]] * hessian21Coef * vals[computeEffects[i]]); 
								
							}
						}
				}else{
					// Score contribution for the candidate coefficient, scaled by its design
					// value.
					gradientArray[valPos] += OptimizerUtils.normalGradientCommenBeta( variance, link1st, phi, weight, omega, mu, yAdapter.getY(record)) * vals[computeEffects[i]];
					
					double hessian21Coef = OptimizerUtils.normalHessianWi(accumStatsIndicator,
						 phi,
						 weight,
						 omega, 
						 yAdapter.getY(record),
				         mu,
				         variance,
				         variance1st ,
				         link1st,
				         link2nd); 
					
					// Model rows here start at zero, with adj moving past the earlier modeled
					// effects.
					int adj = 0;
					for(int k = 0 ; k<modelEffect.length;k++)
					{
						
						hessian21Array[ valPos*modelHessian.getNRows() + adj + inds[modelEffect[k]] - modelEffectOffset[k]] -= vals[modelEffect[k]] * hessian21Coef *vals[computeEffects[i]] ;
						
						adj += modelEffectParamSize[k];
					}
					
					double val = hessian22Mat.getElem( valPos, valPos ); 
			        val += hessian21Coef * vals[computeEffects[i]] * vals[computeEffects[i]]; 
			        hessian22Mat.setElem( valPos, valPos, val );
			         
				}
				
				
			 }
			
		
			  
		}

		// After the full pass the candidate blocks are negated, which computeJ22 relies on;
		// computeAfterMR should run only after this.
		for(int i = 0; i< computeEffects.length;i++){
			
			
			 DenseSymMatrix hessian22Mat = this.computeScoreStatsHessian22.get(computeEffects[i]);
			 // Negative of  Hessian22 is computed 
			 hessian22Mat.changeSign();

		}
		
	}

	/**
	 * This interface is used to compute Score statistic for all effect don't in the model.
	 */
	public void computeAfterMR(){
		
		// Clearing lets repeated calls replace earlier results instead of appending to them.
		computeScoreStats.clear();
		computeScoreChiSquare.clear();
		scoreDf.clear();
		for(int index = 0 ; index < computeEffects.length ; index ++){
			
			int ind = computeEffects[index];
			double[] effGradient = computeScoreStatsGraindent.get(ind);
			DenseRectMatrix effHessian21 = computeScoreStatsHessian21.get(ind);
			DenseSymMatrix effHessian22 = computeScoreStatsHessian22.get(ind);
			
			// One-element array used as an out-parameter for the degrees of freedom.
			int[] df = new int[1];
			DenseSymMatrix J22 = computeJ22(modelInverseHessian,effHessian21,effHessian22,df);
			
			double pValue = 1.0;
			double chisquare = Double.NaN;
			// An effect whose information matrix is fully redundant (df 0) keeps p-value 1 and a
			// NaN chi-square. A missing statistic or CDF value yields p-value 1 as well.
			if(df[0] > 0){
				// Score statistic as the quadratic form of the candidate gradient with the
				// inverted J22 matrix.
				double scoreStats = J22.computeVSV(effGradient);
				if (MissingValue.isMissing(scoreStats)) {
					pValue = 1.0;
				} else {
					chisquare = scoreStats;
					double cdf = DistributionFunctions.cdfChi( scoreStats, df[0] );
					if ( MissingValue.isMissing(cdf) ) {
						pValue = 1.0;
					} else {
						pValue = 1.0-cdf;
					}
				}
			}
			computeScoreChiSquare.add(new Tuple2<Integer,Double>(ind,chisquare));
			computeScoreStats.add(new Tuple2<Integer,Double>(ind,pValue));
			scoreDf.add(new Tuple2<Integer,Double>(ind,(double) df[0]));
		}
		
	}
	
	/**
	 * This interface is used to compute J22 matrix
	 * 
	 * @param hessianInv model inverse hessian matrix
	 * @param hessian21  cross hessian between model and candidate effect
	 * @param hessian22  hessian of the candidate effect
	 * @param df         receives the degrees of freedom in df[0]
	 * @return the inverse of the J22 matrix
	 */
	private DenseSymMatrix computeJ22(DenseSymMatrix hessianInv,DenseRectMatrix hessian21,DenseSymMatrix hessian22,int[] df){
		
		// Computes the negated Schur complement -(I22 - H21' H11^-1 H21) elementwise over the packed
		// storage, since hessian22 holds -I22.
		// This requires both matrices to use the same packed layout and size.
		DenseSymMatrix J22 = hessianInv.computeRTransSR(hessian21);
		// Both arrays are packed symmetric storage, so adding them elementwise combines matching
		// entries.
		double[] J22mat = J22.getMatrix();
		double[] I22mat = hessian22.getMatrix();
		double temp = 0.0;
		for ( int t = 0; t < J22mat.length; t++ ) {
	        temp = I22mat[t] + J22mat[t];
	        J22mat[t] = temp;
	     }
		
		
		 df[0]=0;
		
		 // The sign flip yields the information of the candidate given the model parameters, which
		 // is then inverted.
		 J22.changeSign();

         CCBitSet redun=new CCBitSet();
         redun.clear();

         double tolerance = this.settings.getTolerance();


         double[] diag = null;
         int nRow = J22.getNRows();
         // Same diagonal handling as for the model Hessian in the constructor.
         if ( nRow > 1 ) {
         	diag = new double[nRow];
         	J22.getNCheckDiagonal( diag, tolerance );
         } else {
         	diag = J22.getDiagonal();
         }

         DenseSymMatrix J22Inv = new DenseSymMatrix(J22.getNRows());
         J22.cholInverse(diag,settings.getOptSettings().getCompTol(),J22Inv);

         double[] diagInv=J22Inv.getDiagonal(); 
         // Degrees of freedom count the positive diagonal entries of the inverse, so directions
         // cholInverse leaves non-positive are not counted.
         for(int t=0;t<diagInv.length;t++){
             if(diagInv[t]>0){
                 df[0]++;
             }
         }
         return J22Inv;
         
	}
	
	/**
	 * Returns the live list of (effect, p-value) pairs; it is empty until computeAfterMR runs.
	 */
	public List<Tuple2<Integer,Double>> getScoreStats(){
		return computeScoreStats;
	}
	
	/**
	 * Chi-square values, with NaN where degrees of freedom are zero or the statistic is missing.
	 */
	public List<Tuple2<Integer,Double>> getChiSquare(){
		return computeScoreChiSquare;
	}
	
	/**
	 * Accumulated candidate gradients; nominal arrays use the parameter-major layout.
	 */
	public Map<Integer,double[]> getScoreGradient(){
		return computeScoreStatsGraindent;
	}
	
	public Map<Integer,DenseRectMatrix> getScoreStatsHessian21(){
		return computeScoreStatsHessian21;
	}
	
	public Map<Integer,DenseSymMatrix> getScoreStatsHessian22(){
		return computeScoreStatsHessian22;
	}
	
	/**
	 * Degrees of freedom are stored as doubles alongside each effect number.
	 */
	public List<Tuple2<Integer,Double>> getScoreDf(){
		return scoreDf;
	}

}
