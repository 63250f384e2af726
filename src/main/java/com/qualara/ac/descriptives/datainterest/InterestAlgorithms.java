/*
 * Turns descriptive statistics and test results that are already computed into interestingness
 * scores, insight labels and significance flags, for single fields and for field pairs. Five
 * aggregate methods cover the cases: scalar field, categorical field, scalar pair, categorical
 * pair, and scalar by category. Each runs the checks enabled in the shared settings and keeps only
 * checks whose interestingness is not missing. It then normalises their configured weights and
 * computes a weighted average and a maximum. Each check reads a statistic through a monotone cubic
 * interpolation over threshold and interest lists from the settings, then labels it against lower
 * and upper thresholds. Effect-size confidence intervals come from the injected EffectAlgorithms
 * before the checks that read them.
 */
package com.qualara.ac.descriptives.datainterest;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmath.output.DataInterestInsights;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.descriptives.base.DEDenseRectMatrix;
import com.qualara.ac.descriptives.base.DERectMatrix;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.settings.DataInterestingnessSettings;
import com.qualara.ac.descriptives.statistics.bivariate.CatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.Crosstabulation;
import com.qualara.ac.descriptives.statistics.bivariate.MissingCrossTable;
import com.qualara.ac.descriptives.statistics.bivariate.ScaBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByScaBin;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByScaScatterPlot;
import com.qualara.ac.descriptives.statistics.bivariate.UniStatByCat;
import com.qualara.ac.descriptives.statistics.test.ChiSquareTest;
import com.qualara.ac.descriptives.statistics.test.FTest;
import com.qualara.ac.descriptives.statistics.test.TTest;
import com.qualara.ac.descriptives.statistics.test.TestStatUtils;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.Outlier;
import com.qualara.ac.descriptives.statistics.univariate.Percentile;
import com.qualara.ac.descriptives.statistics.univariate.PercentileList;
import com.qualara.ac.descriptives.statistics.univariate.ScaOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.InterpolationAlgorithms;
import com.qualara.math.statistics.MonotoneCubicInterpolation;
import com.qualara.math.statistics.OutlierDetectionAlgorithms;

import java.util.ArrayList;
import java.util.List;

 /**
  * Holds one settings object and one effect-algorithm helper and reads them in the scoring
  * methods; instances keep no other state between calls.
  */
 public class InterestAlgorithms{
	 // store user defined settings
	 private DataInterestingnessSettings settings = null;
	 // effect size algorithms
	 private EffectAlgorithms effalgorithm = null;
	 
	 // constructor 
	 public InterestAlgorithms(DataInterestingnessSettings diSettings, EffectAlgorithms effAlgorithm){
		// Neither argument is checked here. The aggregate methods test both for null and return
		// null when either is absent, while the single-check methods read settings directly.
		settings = diSettings;
		effalgorithm = effAlgorithm;
	 }
	 
	 /**
	 * calculate completeness interestingness for univariate statistics
	 * @param cntStat 
	 * @return 
	 */
	 public BaseInterest calcCompleteness(CountStat cntStat){
		 // Completeness scores the weighted missing percentage directly: the interestingness curve
		 // is read at that percentage, and the insight bins it against the lower and upper
		 // completeness thresholds. A null statistic or a missing percentage gives null, so
		 // callers must check for null before reading interestingness.
		 if (cntStat==null)
			 return null;
		 double x = cntStat.getWeightedMissingPercentage();
         if(MissingValue.isMissing(x))
			return null; 
         BaseInterest complete = new BaseInterest();
		 // Example: with a lower threshold of 5 and an upper threshold of 20, a missing percentage
		 // of 12 is labelled MODERATE, and its interestingness comes from the curve built from
		 // getiCompleteST and getiCompleteIT.
		 complete.setInterestingness(calcInterestByX(settings.getiCompleteST(),
                 settings.getiCompleteIT(), x));
		 complete.setInsight(calcInsightBy3Way(x, settings.getiCompleteSTLow(),
				 settings.getiCompleteSTUpp()));
		 return complete;
		 
	 }
	 
	 
	 /**
	 * calculate completeness interestingness for paired variables
	 * @param mcTable 
	 * @return 
	 */
	 public BaseInterest calcCompleteness(MissingCrossTable mcTable){
		 // Same scoring as the single-field overload, but the percentage comes from the pairwise
		 // missing table, so both variants share one curve and one pair of thresholds.
		 if (mcTable==null)
			 return null;
		 double x = mcTable.getMissingPercentage();
		 if (MissingValue.isMissing(x))
			 return null;
		 
		 BaseInterest complete = new BaseInterest();
		 complete.setInterestingness(calcInterestByX(settings.getiCompleteST(),
                settings.getiCompleteIT(), x));
		 complete.setInsight(calcInsightBy3Way(x,settings.getiCompleteSTLow(), 
				 settings.getiCompleteSTUpp()));
		 return complete;
	 }
	 
	 /**
	 * calculate interestingness of the relationship between missing groups 
	 * and the distribution of other variables.
	 * @param mcTable 
	 * @return 
	 */
	 public MissingPatterns calcMissingPatterns(MissingCrossTable mcTable){
		 // Returns null without computing anything when the significance level is missing, because
		 // both the significance and the interestingness of this check need a p-value comparison.
		 if (mcTable == null || MissingValue.isMissing(settings.getSigLevel()))
			 return null;
		 MissingPatterns missingpatterns = null;

		 // frequency threshold - determine group A and B's missing or valid.
		 double freqts = settings.getiBiMissingPatternsFT(); 
		
		 /*
		  *            b0 missing    b1 valid
		  *  a0 missing     
		  *  a1 valid
		  */
		 double aMbM = mcTable.getAMissBMissCount();
		 // The four counts form the 2x2 table drawn above: rows are field A missing or valid,
		 // columns are field B missing or valid. The test runs only when every cell is strictly
		 // above the frequency threshold; with a threshold of 5, a single cell equal to 5 gives
		 // null.
		 double aMbV = mcTable.getAMissBValidCount();
		 double aVbM = mcTable.getAValidBMissCount();
		 double aVbV = mcTable.getAValidBValidCount();
		 
		 // frequency must be bigger than the freqts
		 if (aMbM > freqts && aMbV > freqts && aVbM > freqts && aVbV > freqts ){
			 //identify the insight and calculate interestingness
			 // compute effect size of missing patterns 
		     Crosstabulation csTable = new Crosstabulation(2, 2){
		    	 // initialization
		    	 { 
		    		 // The instance initializer runs after the Crosstabulation(2, 2) constructor
		    		 // and writes the counts straight into the inherited container in the order
		    		 // aMbM, aMbV, aVbM, aVbV.
		    		 container[0] = aMbM; 
		    		 container[1] = aMbV; 
		    		 container[2] = aVbM;
		    		 container[3] = aVbV;
		    	}
		     };
		     
			 
		     // catADist collects the row totals (A missing, A valid) and catBDist the column
		     // totals (B missing, B valid). Both feed the chi-square test and the Cramer's V
		     // calculation.
		     double[] catADist = new double[2];
			 double[] catBDist = new double[2];
			 for (int i=0; i<csTable.getNumRows(); i++)
				 for (int j=0; j<csTable.getNumCols(); j++){
					 double w = csTable.get(i,j);
					 catADist[i] += w;
					 catBDist[j] +=w;
				}	 
			 // The total passed to the test is the count reported by the missing table itself, not
			 // a sum of the four cells.
			 double WofMT = mcTable.getTotalCount();;	
				
			 // compute the significance.
			 double cramerVForMT = MissingValue.getMissing();
			 // Cramer's V is computed only when the chi-square test exists. If either one is
			 // unavailable, no MissingPatterns is built and the method returns null.
			 ChiSquareTest pearsonCTForMT =TestStatUtils.getPearsonChiSquareTest(csTable,WofMT,catADist,catBDist);
			 if (pearsonCTForMT != null)
				 cramerVForMT = TestStatUtils.getCramerV(pearsonCTForMT.getChiValue(), WofMT, catADist, catBDist);
				
			 // The insight compares Cramer's V with the missing-pattern thresholds. The
			 // interestingness stays zero unless the p-value is below the significance level, as
			 // calcInterestByEffectsize does for every effect-size check.
			 if (!MissingValue.isMissing(cramerVForMT)){
				 missingpatterns = new MissingPatterns();
				 BaseInterest baseInt = new BaseInterest();
				 baseInt.setInsight(calcInsightBy3Way(cramerVForMT, settings.getiBiMissingPatternsSTLow(),
						 settings.getiBiMissingPatternsSTUpp()));
				 baseInt.setSignification(calcInsightSign(pearsonCTForMT.getpValue(), settings.getSigLevel()));
				 baseInt.setInterestingness(calcInterestByEffectsize(pearsonCTForMT.getpValue(), 
						 settings.getSigLevel(),cramerVForMT, settings.getiBiMissingPatternsST(), settings.getiBiMissingPatternsIT()));
			 
				 // The log odds ratio comes from the same 2x2 table, so it is present only when
				 // all four cells exceed 1e-14.
				 missingpatterns.setBaseInterest(baseInt);
				 // calculate LogOddsRatio
				 missingpatterns.setLogOddsRatio(calcLogOddsRatio(csTable,settings.getSigLevel()));
				}
			}
		// Null covers three cases: a cell at or below the frequency threshold, no chi-square test,
		// or a missing Cramer's V.
		return missingpatterns;
	}
			 
		
	 
	 
	 
	 /**
	 * calculate the interestingness of association strength between two category variables.
	 * @param csTest 
	 * @param cramerV 
	 * @param csTable 
	 * @return 
	 */
	 public AssociationSignificance calcAssociationSignificance(ChiSquareTest csTest, 
			 double cramerV, Crosstabulation csTable){
		 
		 // Chi-square association: the given Cramer's V is stored as the effect size and labelled
		 // against the categorical-association thresholds. It becomes interestingness only when
		 // the test's p-value is below the significance level.
		 if (csTest == null || MissingValue.isMissing(cramerV) || csTable ==null)
			 return null;
		 AssociationSignificance assocsign = new AssociationSignificance();
		 assocsign.setEffectsize(cramerV);
		 //set association insight
		 BaseInterest baseInt = new BaseInterest(); 
		 baseInt.setInsight(calcInsightBy3Way(cramerV, settings.getiBiCateAssociationSTLow(),
				 settings.getiBiCateAssociationSTUpp()));
		 
		 // set Association Significant
		 baseInt.setSignification(calcInsightSign(csTest.getpValue(), settings.getSigLevel()));
		 baseInt.setInterestingness(calcInterestByEffectsize(csTest.getpValue(),settings.getSigLevel(),
				 cramerV, settings.getiBiCateAssociationST(), 
				 settings.getiBiCateAssociationIT()));
		 assocsign.setBaseInterest(baseInt);

		 // calculate LogOddsRatio
		 assocsign.setLogOddsRatio(calcLogOddsRatio(csTable,settings.getSigLevel()));
		 	 
		 // The log odds ratio exists only for 2x2 tables; for larger tables calcLogOddsRatio
		 // returns null, and that is what gets stored.
		 return assocsign;
	 }
		 
	 
	 
	 
	 /**
	 * calculate the interestingness of association strength between two numeric variables.
	 * @param tTest 
	 * @param RSquare 
	 * @return 
	 */
	 public AssociationSignificance calcAssociationSignificance(TTest tTest, double RSquare){
		 // Numeric-pair variant: RSquare, as passed by the caller, is the effect size, and the
		 // p-value comes from the given t-test. A missing p-value returns null here, whereas the
		 // chi-square variant lets it through and ends up with UNKNOWN significance.
		 if (tTest == null || MissingValue.isMissing(tTest.getpValue()) || MissingValue.isMissing(RSquare))
			 return null;
			 
		 // set association strength
		 AssociationSignificance assocsign = new AssociationSignificance();
		 assocsign.setEffectsize(RSquare);
		 
		 //set association strength insight
		 BaseInterest baseInt = new BaseInterest(); 
		 baseInt.setInsight(calcInsightBy3Way(RSquare, settings.getiBiContAssociationSTLow(), 
				 settings.getiBiContAssociationSTUpp()));
		 baseInt.setInterestingness(calcInterestByEffectsize(tTest.getpValue(), settings.getSigLevel(), RSquare, 
				 settings.getiBiContAssociationST(),settings.getiBiContAssociationIT()));
		 baseInt.setSignification(calcInsightSign(tTest.getpValue(), settings.getSigLevel()));
		 assocsign.setBaseInterest(baseInt);
		 			
		 return assocsign;
	 }
		 
	 
	 
	 
	 /**
	 * calculate the interestingness of association strength between one numeric variable
	 * and one category variable.
	 * @param fTest 
	 * @param etaSquare 
	 * @return 
	 */
	 public AssociationSignificance calcAssociationSignificance(FTest fTest, double etaSquare){
		 // Numeric-by-category variant: the effect size is the eta squared supplied by the caller,
		 // and the p-value comes from the one-way F test; both must be present.
		 if (fTest == null || MissingValue.isMissing(fTest.getpValue()) || MissingValue.isMissing(etaSquare))
			 return null;
			 
		 // set association strength
		 AssociationSignificance assocsign = new AssociationSignificance();
		 assocsign.setEffectsize(etaSquare);
		
		 //set association strength insight
		 BaseInterest baseInt = new BaseInterest(); 
		 baseInt.setInsight(calcInsightBy3Way(etaSquare, settings.getiBiMixedAssociationSTLow(),
				 settings.getiBiMixedAssociationSTUpp()));
		 baseInt.setInterestingness(calcInterestByEffectsize(fTest.getpValue(), settings.getSigLevel(), etaSquare, 
				 settings.getiBiMixedAssociationST(), settings.getiBiMixedAssociationIT()));
		 baseInt.setSignification(calcInsightSign(fTest.getpValue(), settings.getSigLevel()));
		 assocsign.setBaseInterest(baseInt);
		
		 return assocsign;
	 }
		 
	 
	 
	 /**
	 * calculate the interestingness for univariate numeric field
	 * @param scaUniStat  
	 * @param cntStat 
	 * @return 
	 */
	 public ScaUniInterest calcScaUniInterest(ScaUniStat scaUniStat, CountStat cntStat){
		 // The result is null only when settings or the effect algorithms are absent. Null
		 // statistics merely leave individual checks unset.
		 ScaUniInterest scaUniInt = null;
		 if (settings != null && effalgorithm !=null ){
			scaUniInt = new ScaUniInterest();
			
			// Calculate effect size confidence interval
			if (scaUniStat != null && scaUniStat.getdAgostinoK2()!=null){
				// This interval also supplies the effect size for the distribution-shape check, so
				// it must be built before step 5.
				scaUniInt.esci = effalgorithm.getScaUniESCI(scaUniStat.getdAgostinoK2(), scaUniStat.getWeight());
			} 
			 
			// define the weight and all the interest and interest*weight in order to get the final mean interest
			double totalweights = 0d;
			// Two parallel lists are kept. Raw interestingness values feed the maximum, and values
			// times weight feed the weighted average. Only checks with a non-missing
			// interestingness are added, and each adds its weight to totalweights.
			List<Double> scaUniIntes = new ArrayList<Double>();
		    List<Double> scaUniIntesMultiplyWeight = new ArrayList<Double>(); 
		    
		    // indicator
		    boolean completeness = false;
		    // Each flag records that its check contributed, so that its weight can be normalised
		    // once all checks have run.
		    boolean outlier = false;
		    boolean asymmetry = false;
		    boolean peakedness = false;
		    boolean distshape = false;
		    
		    //1. calculate completeness
		    if (settings.isIUniContCompleteFlag()){
		    	// Every check follows the same pattern: compute it, and when both the result and
		    	// its interestingness exist, add the configured weight to totalweights and the
		    	// value to both lists.
		    	scaUniInt.completeness = calcCompleteness(cntStat);
		    	if (scaUniInt.getCompleteness()!=null 
						&& !MissingValue.isMissing(scaUniInt.getCompleteness().getInterestingness())){
			    	completeness = true;
			    	double curWeight = settings.getiUniContCompleteWeight(); 
			    	totalweights +=curWeight;
			    	scaUniIntes.add(scaUniInt.getCompleteness().getInterestingness());
			    	scaUniIntesMultiplyWeight.add(scaUniInt.getCompleteness().getInterestingness()*curWeight);
		    	}
		    }
		   
		    //2. calculate outlier strength
		    if (settings.isIUniContOutlierFlag()){
		    	// Outlier strength uses only the univariate fences and extremes;
		    	// getOutlierStrengthStatx explains how they combine.
		    	scaUniInt.outlierStrength = calcOutlierStrength(scaUniStat);
		    	if (scaUniInt.outlierStrength!=null 
				&& !MissingValue.isMissing(scaUniInt.outlierStrength.getInterestingness())){
			    	outlier = true;
			    	double curWeight = settings.getiUniContOutlierWeight();
			    	totalweights +=curWeight;
			    	scaUniIntes.add(scaUniInt.outlierStrength.getInterestingness());
			    	scaUniIntesMultiplyWeight.add(scaUniInt.outlierStrength.getInterestingness()*curWeight);
		    	}
		    }
		    	
		    //3. calculate asymmetry
		    if (settings.isIUniContAsymmetryFlag()){
		    	// Asymmetry and peakedness return null when their standard error is at or near
		    	// zero, and in that case they add nothing to the totals.
		    	scaUniInt.asymmetry = calcAsymmetry(scaUniStat);	   
		    	if (scaUniInt.asymmetry!=null 
				&& !MissingValue.isMissing(scaUniInt.asymmetry.getInterestingness())){
			    	asymmetry = true;
			    	double curWeight = settings.getiUniContAsymmetryWeight();
			    	totalweights +=curWeight;
			    	scaUniIntes.add(scaUniInt.asymmetry.getInterestingness());
			    	scaUniIntesMultiplyWeight.add(scaUniInt.asymmetry.getInterestingness()*curWeight);
		    	}
		    }	  
		   
		    //4. calculate peakedness
		    if (settings.isIUniContPeakednessFlag()){
		    	scaUniInt.peakedness = calcPeakedness(scaUniStat);	    
		    	if (scaUniInt.peakedness!=null 
				&& !MissingValue.isMissing(scaUniInt.peakedness.getInterestingness())){
			    	peakedness = true;
			    	double curWeight = settings.getiUniContPeakednessWeight();
			    	totalweights +=curWeight;
			    	scaUniIntes.add(scaUniInt.peakedness.getInterestingness());
			    	scaUniIntesMultiplyWeight.add(scaUniInt.peakedness.getInterestingness()*curWeight);
		    	}
		    }
		    
		    //5. calculate distribution shape
		    if (settings.isIUniContDistShapeFlag() && scaUniInt.esci!=null){
		    	// In this method esci is assigned only when scaUniStat and its D'Agostino K2 test
		    	// are non-null, so scaUniStat is dereferenced here only in that case. The K2 test
		    	// gives the p-value and the interval gives the effect size.
		    	scaUniInt.distributionshape = calcDistributionShape(scaUniStat.getdAgostinoK2(), 
		    			 scaUniInt.esci.getEffectSize());
		    	if (scaUniInt.distributionshape!=null 
						&& !MissingValue.isMissing(scaUniInt.distributionshape.getInterestingness())){
			    	distshape = true;
			    	double curWeight = settings.getiUniContDistShapeWeight();
			    	totalweights +=curWeight;
			    	scaUniIntes.add(scaUniInt.distributionshape.getInterestingness());
			    	scaUniIntesMultiplyWeight.add(scaUniInt.distributionshape.getInterestingness()*curWeight);
		    	}
		    }

		    // calculate total weight
		    if (Double.compare(totalweights, 0d)==1){		  
		    	// Normalised weights sum to one over the checks that contributed. Example:
		    	// completeness weight 2 and outlier weight 1 give totalweights 3, so they become
		    	// 2/3 and 1/3. Checks that did not contribute are not touched.
		    	if (completeness)
		    		scaUniInt.completeness.setWeight(settings.getiUniContCompleteWeight()/totalweights);
		    	if (outlier)
		    		scaUniInt.outlierStrength.setWeight(settings.getiUniContOutlierWeight()/totalweights);
		    	if (asymmetry)
		    		scaUniInt.asymmetry.setWeight(settings.getiUniContAsymmetryWeight()/totalweights);
		    	if (peakedness)
		    		scaUniInt.peakedness.setWeight(settings.getiUniContPeakednessWeight()/totalweights);
		    	if (distshape)
		    		scaUniInt.distributionshape.setWeight(settings.getiUniContDistShapeWeight()/totalweights);
		    }
		    
		   /* calculate of the final mean interest and max interest*/ 
		   scaUniInt.weightedAveIS = getMeanValue(scaUniIntesMultiplyWeight, totalweights);
		   // The weighted average divides the sum of value times weight by totalweights. Interests
		   // 0.9 and 0.3 with weights 2 and 1 give (1.8 + 0.3) / 3 = 0.7, while maxIS is 0.9. With
		   // no contributing check, both stay missing.
		   scaUniInt.maxIS =  getMaxValueInList(scaUniIntes);
			 
		}
			
		return scaUniInt;
	 }
	 
	 
	 
	 /**
	 * calculate the outlier strength
	 * @param scaUniStat 
	 * @return 
	 */
	 public BaseInterest calcOutlierStrength(ScaUniStat scaUniStat){
	
		 // Both outlier objects are required, because the statistic weighs the two fences against
		 // the minimum and maximum together.
		 if (scaUniStat == null)
			 return null;
		 
		 Outlier lowoutlier = scaUniStat.getLowerOutlier();
		 Outlier uppoutlier = scaUniStat.getUpperOutlier();
		 if (lowoutlier == null || uppoutlier == null)
			 return null;
		 
		 BaseInterest baseInt = new BaseInterest();
		 // Only the interestingness and the 3-way insight are set; outlier strength carries no
		 // significance.
		 double x = getOutlierStrengthStatx(lowoutlier.getBoundary(),uppoutlier.getBoundary(),
				 scaUniStat.getMin(),scaUniStat.getMax());
		 baseInt.setInterestingness(calcInterestByX(settings.getiUniContOutliersST(),
				 settings.getiUniContOutliersIT(), x));
		 baseInt.setInsight(calcInsightBy3Way(x, settings.getiUniContOutliersSTLow(), 
				 settings.getiUniContOutliersSTUpp()));
		 return baseInt;
	 }
		 
	 
	 
	 /**
	 * calculate Asymmetry
	 * @param scaUniStat 
	 * @return 
	 */
	 public BaseInterest calcAsymmetry(ScaUniStat scaUniStat){
		 // The 1e-14 guard on the standard error avoids dividing by a value at or near zero.
		 // Example: skewness -0.8 with standard error 0.2 gives x = 4, which is scored by the
		 // asymmetry curve and thresholds.
		 if (scaUniStat == null || MissingValue.isMissing(scaUniStat.getSkewness()) ||  
				 MissingValue.isMissing(scaUniStat.getStdErrSkew()) || (Math.abs(scaUniStat.getStdErrSkew())<=1e-14))
			 return null;
			 
		 double x = Math.abs(scaUniStat.getSkewness()/scaUniStat.getStdErrSkew());
		 BaseInterest baseInt = new BaseInterest();
		 baseInt.setInterestingness(calcInterestByX(settings.getiUniContAsymmetryST(), 
         settings.getiUniContAsymmetryIT(), x));
		 baseInt.setInsight(calcInsightBy3Way(x, settings.getiUniContAsymmetrySTLow(),
				 settings.getiUniContAsymmetrySTUpp()));

		 return baseInt;
	 }
		
	 
	 
	 /**
	 * calculate Peakedness
	 * @param scaUniStat 
	 * @return 
	 */
	 public BaseInterest calcPeakedness(ScaUniStat scaUniStat){
		 // Same test statistic as asymmetry, using kurtosis over its standard error; kurtosis 1.5
		 // with standard error 0.5 gives x = 3.
		 if ( scaUniStat==null || MissingValue.isMissing(scaUniStat.getKurtosis()) ||
				 MissingValue.isMissing(scaUniStat.getStdErrKurt()) || (Math.abs(scaUniStat.getStdErrKurt()) <= 1e-14))
			 return null;
			 
		 BaseInterest baseInt = new BaseInterest();
		 double x = Math.abs(scaUniStat.getKurtosis()/scaUniStat.getStdErrKurt());
		 baseInt.setInterestingness(calcInterestByX(settings.getiUniContPeakednessST(),
         settings.getiUniContPeakednessIT(), x));
		 baseInt.setInsight(calcInsightBy3Way(x, settings.getiUniContPeakednessSTLow(), 
				 settings.getiUniContPeakednessSTUpp()));
		 return baseInt;
	 }
	 
	
	 
	 /** 
	 * Distribution Shape
	 * @param chiST 
	 * @param effectSize 
	 * @return 
	 */
	 public BaseInterest calcDistributionShape(ChiSquareTest chiST, double effectSize){
		 // The effect size is not checked here. A missing one still gives an UNKNOWN insight, and
		 // a missing interestingness when the p-value is below the level. A p-value at or above
		 // the level gives interestingness 0.
		 if (chiST == null || MissingValue.isMissing(chiST.getpValue())){
			 return null;
		 }
		 
		 BaseInterest baseInt = new BaseInterest();
		 baseInt.setInterestingness(calcInterestByEffectsize(chiST.getpValue(),settings.getSigLevel(),effectSize,
				 settings.getiUniContDistShapeST(),settings.getiUniContDistShapeIT()));
		 baseInt.setInsight(calcInsightBy3Way(effectSize,settings.getiUniContDistShapeSTLow(),
				 settings.getiUniContDistShapeSTUpp()));
		 baseInt.setSignification(calcInsightSign(chiST.getpValue(),settings.getSigLevel()));
		 
		 return baseInt;
	 }
		 

	 
	 /**
	 * calculate the interestingness for univariate category field
	 * @param catUniStat 
	 * @param cntStat 
	 * @return 
	 */
	 public CatUniInterest calcCatUniInterest(CatUniStat catUniStat, CountStat cntStat){
		 CatUniInterest catUniInt = null;
		
		 
		 if (settings!=null && effalgorithm!=null){
			 // Mirrors calcScaUniInterest with three checks: completeness, imbalance and
			 // influential categories.
			 catUniInt = new CatUniInterest();

			// Calculate effect size confidence interval
			 if (catUniStat!=null  && catUniStat.getOneSampleChiTest()!=null ){
				 // The one-sample chi-square interval supplies the effect size for imbalance;
				 // without it, step 2 is skipped.
				 catUniInt.esci = effalgorithm.getCatUniESCI(catUniStat.getOneSampleChiTest(),catUniStat.getTotalWeight());
			 }
				
			
			 double totalweights = 0d;
			 List<Double> catUniIntes = new ArrayList<Double>();
			 List<Double> catUniIntesMultiplyWeight = new ArrayList<Double>();
			    
			// indicator
			 boolean completeness = false;
			 boolean imbalance = false;
			 boolean influential = false;
			 
			 //1. calculate completeness
			 if (settings.isIUniCateCompleteFlag()){
				 catUniInt.completeness = calcCompleteness(cntStat);
				 if (catUniInt.completeness!=null 
		    		&& !MissingValue.isMissing(catUniInt.completeness.getInterestingness())){
			    	completeness = true;
			    	double curWeight = settings.getiUniCateCompleteWeight();
			    	totalweights +=curWeight;
			    	catUniIntes.add(catUniInt.completeness.getInterestingness());
			    	catUniIntesMultiplyWeight.add(catUniInt.completeness.getInterestingness()*curWeight);
				 }
			 }

			 //2. calculate imbalance
			 if (settings.isIUniCateImbalanceFlag() && catUniInt.esci!=null ){
				 
				 // catUniStat is dereferenced here only when esci was set in this method, which
				 // requires catUniStat to be non-null.
				 catUniInt.imbalance = calcImbalance(catUniStat.getOneSampleChiTest(), catUniInt.esci.getEffectSize());	   
				if (catUniInt.imbalance!=null 
							&& !MissingValue.isMissing(catUniInt.imbalance.getInterestingness())){
			    	imbalance = true;
			    	double curWeight = settings.getiUniCateImbalanceWeight();
			    	totalweights +=curWeight;
			    	catUniIntes.add(catUniInt.imbalance.getInterestingness());
			    	catUniIntesMultiplyWeight.add(catUniInt.imbalance.getInterestingness()*curWeight);
				 }
			 }	  
		   
			 //3. influential categories
			
			 if (settings.isIUniCateInfluentialCategoriesFlag() && catUniStat!=null 
					 &&catUniStat.getDistributions()!=null) {
				 // Only the single most interesting category, from getMaxInteresting, contributes
				 // to the totals, not every category that was flagged.
				 catUniInt.influentialcategories = calcInfluentialCategoriesForOneCat(catUniStat.getDistributions(),catUniStat.getTotalWeight());
			    	  
				 if (catUniInt.getInfluentialcategories()!=null && catUniInt.getInfluentialcategories().getMaxInteresting()!=null 
		    		&& !MissingValue.isMissing(catUniInt.getInfluentialcategories().getMaxInteresting().getInterestingness())){
			    	influential = true;
			    	double curWeight = settings.getiUniCateInfluentialCategoriesWeight();
			    	totalweights +=curWeight;
			    	catUniIntes.add(catUniInt.getInfluentialcategories().getMaxInteresting().getInterestingness());
			    	catUniIntesMultiplyWeight.add(catUniInt.getInfluentialcategories().getMaxInteresting().getInterestingness()*curWeight);
				 }
			 }
				    

			// Calculate the final totalweight
		    if (Double.compare(totalweights, 0d)==1){
		    	// Weights are normalised as in calcScaUniInterest; the influential-categories
		    	// weight is set on the most interesting category's entry.
		    	if (completeness){
		    		catUniInt.completeness.setWeight(settings.getiUniCateCompleteWeight()/totalweights);
		    	}
		    	if (imbalance){
		    		catUniInt.imbalance.setWeight(settings.getiUniCateImbalanceWeight()/totalweights);
		    	}
		    	if (influential){
		    		catUniInt.getInfluentialcategories().getMaxInteresting().setWeight(settings.getiUniCateInfluentialCategoriesWeight()/totalweights);
		    	}   	
		    }
		  
		 
		  // calculate of the final mean interest and max interest
		    catUniInt.weightedAveIS = getMeanValue(catUniIntesMultiplyWeight, totalweights);
		    catUniInt.maxIS =  getMaxValueInList(catUniIntes);
		 
		 }	    
		 return catUniInt;
	 }
	 
	 
	 
		 
	 /**
	 * Distribution Imbalance
	 * @param chiST 
	 * @param effectsize 
	 * @return 
	 */
	 public BaseInterest calcImbalance(ChiSquareTest chiST,  double effectsize){
		 // Imbalance is labelled from the effect size but scored only when the chi-square p-value
		 // is below the significance level. A missing effect size returns null up front.
		 if (chiST == null || MissingValue.isMissing(chiST.getpValue()) || MissingValue.isMissing(effectsize)){
			 return null;
		 }
		 
		 BaseInterest baseInt = new BaseInterest();
		 baseInt.setInsight(calcInsightBy3Way(effectsize,settings.getiUniCateImbalanceSTLow(),
				 settings.getiUniCateImbalanceSTUpp()));
		 baseInt.setInterestingness(calcInterestByEffectsize(chiST.getpValue(), settings.getSigLevel(), effectsize, 
				 settings.getiUniCateImbalanceST(), settings.getiUniCateImbalanceIT()));
		 baseInt.setSignification(calcInsightSign(chiST.getpValue(),settings.getSigLevel()));
	 
		return baseInt;
		}
	 
	

	 
	 /**
	 * calculate influential categories for one single categorical field
	 * @param dists 
	 * @param totalWeight 
	 * @return 
	 */
	 public InfluentialCategoriesForOneCat calcInfluentialCategoriesForOneCat(
			 List<Double> dists, double totalWeight) {
		 InfluentialCategoriesForOneCat influentials = null;
		 // Each category is tested against an even share of the total, NcjDivR = totalWeight / R.
		 // Example: counts [50, 30, 20] with total 100 give 33.3 per category; if significant,
		 // category 0 is UNUSUALHIGH and categories 1 and 2 are UNUSUALLOW. Fewer than two
		 // categories, or a total of zero or less, returns null.
		 int R = dists.size();
		 if (R > 1 && totalWeight > 0d){ 
			 MonotoneCubicInterpolation calculator = null;
			 List<BaseInfluential> lowCategories = null;
			 List<BaseInfluential> highCategories = null;
			 double Ncj = totalWeight;
			 double NcjDivR = Ncj/R;
			 double sigLevel = settings.getSigLevel();
			 
			 for (int i=0; i<R; i++){
				 double Ncr = dists.get(i);
				 ChiSquareTest chiTest = TestStatUtils.getOneInfluentialChiSquareTest(dists, NcjDivR, Ncr);
				 // A null test ends the loop, so the categories after it are not examined.
				 if (chiTest== null)
			    	break;
				 BaseInfluential curInfluential = null;
			     double X2cr = chiTest.getChiValue();
			     double pvalue = chiTest.getpValue();
			    
				 // Double.compare(pvalue, sigLevel) != 1 keeps p-values at or below the level,
				 // which is inclusive, unlike calcInsightSign. A NaN p-value compares as greater
				 // and is skipped.
				 if (Double.compare(pvalue, sigLevel) != 1){
				
					 // The result, both lists and the interpolation curve are created only when
					 // the first category passes, so the method returns null when no category is
					 // significant.
					 if (influentials==null){
						 influentials = new InfluentialCategoriesForOneCat();			
					     lowCategories = new ArrayList<BaseInfluential>();
					     highCategories = new ArrayList<BaseInfluential>();
					     calculator = new MonotoneCubicInterpolation();
					     calculator.setDistinctThresholdValues(settings.getiUniCateInfluentialCategoriesST(),
					    		 settings.getiUniCateInfluentialCategoriesIT());
					     calculator.setHandleOutside(true);
				    }
				    if (curInfluential==null){
				    	curInfluential = new BaseInfluential();
				    	curInfluential.chiTest = chiTest;
				    }
				    
				    curInfluential.oneCategoryIndex = i;
				    // The effect size is sqrt(chi-square / total); a chi-square of 9 with total
				    // 100 gives 0.3, which the influential-categories curve turns into
				    // interestingness.
				    double Ecr = Math.sqrt(X2cr/Ncj);
				    curInfluential.effectSize = Ecr;
				    curInfluential.interestingness = calculator.calcMonotoneCubicInterpolation(Ecr);
				    // A count exactly equal to the even share is classed as low.
				    if (Double.compare(Ncr, NcjDivR)==1){
				    	curInfluential.insight = DataInterestInsights.UnusualInsight.UNUSUALHIGH;
				    	highCategories.add(curInfluential);
				    }else{
				    	curInfluential.insight = DataInterestInsights.UnusualInsight.UNUSUALLOW;
				    	lowCategories.add(curInfluential);
				    }
				 }
			 }
			 
			 // Both lists go to selectTopN with the configured display count and descending set to
			 // true.
			 if (influentials !=null){
				 boolean descending = true; //descending order
				 influentials.influentialLowCategories = influentials.selectTopN(lowCategories,
						 settings.getiInfluentialDisplayStrategyN(), descending);
				 influentials.influentialHighCategories = influentials.selectTopN(highCategories, 
						 settings.getiInfluentialDisplayStrategyN(), descending);
			 }
		 }
		 
		 return influentials;
	}
	 	 
	 
	 
	 
	 /**
	 * calculate the mean count of category r over both fields in the bi-categorical case.
	 * @param fieldA 
	 * @param catADist 
	 * @param fieldB 
	 * @param catBDist 
	 * @param r 
	 * @return 
	 */
	 protected double calcNcjDivRForTwoCategories(Variable fieldA,
			 double[] catADist,Variable fieldB, double[] catBDist, int r ){
		 
		 // Pairs category r of field A with the same value in field B: the value is decoded with
		 // A's encoder and re-encoded with B's, giving index s. The result is the mean of the two
		 // counts, so catADist[r] = 40 and catBDist[s] = 20 give 30. It stays missing when a field
		 // is null, the lengths differ, r is out of range, or B has no matching value.
		 double NcrjDivR = MissingValue.getMissing();
		 if ( fieldA!= null && fieldB!=null && catADist.length == catBDist.length && r < catADist.length){
			 Encoder encoderA = fieldA.getEncoder();
			 Encoder encoderB = fieldB.getEncoder();
			 DataVal curVal = encoderA.decode(r);
			 double encVal = encoderB.encodeConst(curVal);
			
			 if (!MissingValue.isMissing(encVal)){
				 int s = (int)encVal;
				 // R = 2 is the number of fields being averaged, not a number of categories.
				 int R = 2;
				 NcrjDivR = (catADist[r] + catBDist[s])/R;
				}
		  }
		 return NcrjDivR;
		}
	
	 
	 /**
	 * calculate influential categories for two categorical fields
	 * @param fieldA 
	 * @param fieldB 
	 * @param catADist 
	 * @param catBDist 
	 * @return 
	 */
	 public InfluentialCategoriesForTwoCat calcInfluentialCategoriesForTwoCat(
			 Variable fieldA, double[] catADist,Variable fieldB, double[] catBDist) {
		 InfluentialCategoriesForTwoCat influentials = null;
		 // Both distributions must have the same length and at least two categories; otherwise the
		 // result is null.
		 int R = catADist.length;
		 int S = catBDist.length;
		 if (R == S && R >= 2){
			MonotoneCubicInterpolation calculator = null;
			List<BaseInfluential> lowCategories = null;
			List<BaseInfluential> highCategories = null;		
			double sigLevel = settings.getSigLevel();
			// TotalNcj is field A's total only, and it is the divisor for every effect size below.
			double TotalNcj = 0d;
			for (int j = 0; j< R; j++)
				TotalNcj += catADist[j];
		
			// process X2[r] values from category 0 to category R-1
			for (int r=0; r<R; r++){
				// Each category's expected count is the average of the two fields' counts for that
				// value, so the test compares A's count with that shared expectation.
				double NcjDivR = calcNcjDivRForTwoCategories(fieldA,catADist,fieldB,catBDist,r);
		    	double Ncr = catADist[r];
		    	ChiSquareTest chiTest = TestStatUtils.getOneInfluentialChiSquareTest( 
		    			catADist, NcjDivR, Ncr);
		 
		    	// As in the single-field scan, a null test ends the loop.
		    	if (chiTest== null)
			    	break;
		    	
		    	BaseInfluential curInfluential = null;
		    	double X2cr = chiTest.getChiValue();
		    	double pvalue = chiTest.getpValue();
				if (Double.compare(pvalue, sigLevel) != 1){
					if (influentials==null){
						influentials = new InfluentialCategoriesForTwoCat();
			 
					    lowCategories = new ArrayList<BaseInfluential>();
					    highCategories = new ArrayList<BaseInfluential>();
					    calculator = new MonotoneCubicInterpolation();
					    calculator.setDistinctThresholdValues(settings.getiBiCateInfluentialCategoriesST(),
					    		settings.getiBiCateInfluentialCategoriesIT());
					    calculator.setHandleOutside(true);
					   
					}
				
					if (curInfluential==null){
						curInfluential = new BaseInfluential();
						curInfluential.chiTest = chiTest;
					}

					curInfluential.oneCategoryIndex = r;
					double Ecr = Math.sqrt(X2cr/TotalNcj);	
					curInfluential.effectSize = Ecr;
					curInfluential.interestingness = calculator.calcMonotoneCubicInterpolation(Ecr);
					// Both branches set the insight to UNUSUAL. Only the list that receives the
					// category depends on whether A's count exceeds the shared expectation.
					if (Double.compare(Ncr, NcjDivR)==1){
						curInfluential.insight = DataInterestInsights.UnusualInsight.UNUSUAL;
						highCategories.add(curInfluential);
					}else{	
						curInfluential.insight = DataInterestInsights.UnusualInsight.UNUSUAL;
						lowCategories.add(curInfluential);
					}
			    }
			 }
		
			 if (influentials !=null){		
				 boolean descending = true;
				 influentials.influentialLowCategories = influentials.selectTopN(lowCategories,
						 settings.getiInfluentialDisplayStrategyN(), descending);
				 influentials.influentialHighCategories = influentials.selectTopN(highCategories, 
						 settings.getiInfluentialDisplayStrategyN(), descending);
			 }
		 }
		 
		 return influentials;	
	 }
	
	 
	 /**
	 * calculate interestingness for  bi-numeric fields
	 * @param scaBivStat 
	 * @param scaPlot 
	 * @param scaOrdFieldX 
	 * @param scaOrdFieldY 
	 * @param scaUniStatX 
	 * @param scaUniStatY 
	 * @return 
	 */
	 public ScaBivInterest calcScaBivInterest(ScaBivStat scaBivStat, ScaByScaScatterPlot scaPlot, 
			 ScaOrdStat scaOrdFieldX, ScaOrdStat scaOrdFieldY, 
				 ScaUniStat scaUniStatX, ScaUniStat scaUniStatY){
		 ScaBivInterest scaBivInt = null;
	
		 // Unlike the univariate aggregates, a null scaBivStat makes the whole result null.
		 if ( settings!=null &&  effalgorithm!=null && scaBivStat!= null ){
			 scaBivInt = new ScaBivInterest();

			 double totalweights = 0d;
			 List<Double> scaBivIntes = new ArrayList<Double>();
			 List<Double> scaBivIntesMultiplyWeight = new ArrayList<Double>();
			  
			// indicator
			 boolean completeness = false;
			 boolean missingpatterns = false;
			 boolean association = false;
			 boolean outliers = false;
			 boolean meanscomparison = false;
			 
			// Calculate effect size confidence interval
			 // calculate effect size confidence interval with pearson r
			 scaBivInt.peasonResci = effalgorithm.getScaBivESCIBasedOnR(scaBivStat.getPearsonR(), scaBivStat.getWeight());
			 // calculate effect size confidence interval with paired sample test.
			 scaBivInt.pairSamTesci = effalgorithm.getScaBivESCIBasedOnT(scaBivStat.getPairSamT(), scaBivStat.getWeight());
			 
			 //1. calculate completeness, missing Patterns
			 MissingCrossTable mcTable = scaBivStat.getMissTable();
			 // Both intervals are computed before any check, and the Pearson-r interval supplies
			 // the association effect size in step 2. Completeness and missing patterns both need
			 // the pairwise missing table.
			 if (mcTable!=null){
				 if(settings.isIBiContCompleteFlag()){
					 scaBivInt.completeness = calcCompleteness(mcTable);
					 if (scaBivInt.completeness!=null
							 && !MissingValue.isMissing(scaBivInt.completeness.getInterestingness())){
						 completeness = true;
						 double curWeight  = settings.getiBiContCompleteWeight();
				 		 totalweights += curWeight;
				 		 scaBivIntes.add(scaBivInt.completeness.getInterestingness());
				 		 scaBivIntesMultiplyWeight.add(scaBivInt.completeness.getInterestingness()*curWeight);
					 }
				 }
				 if(settings.isIBiContMissingPatternsFlag()){
				 	 scaBivInt.missingpatterns = calcMissingPatterns(mcTable);
					 if (scaBivInt.missingpatterns!=null &&
							 scaBivInt.missingpatterns.getBaseInterest()!= null &&
				 			 !MissingValue.isMissing(scaBivInt.missingpatterns.getBaseInterest().getInterestingness())){
						 missingpatterns = true;
						 double curWeight  = settings.getiBiContMissingPatternsWeight();
						 totalweights += curWeight;
						 scaBivIntes.add(scaBivInt.missingpatterns.getBaseInterest().getInterestingness());
						 scaBivIntesMultiplyWeight.add(scaBivInt.missingpatterns.getBaseInterest().getInterestingness()*curWeight);
					 }
				 }
			 }
			
			 //2. calculate Association
			 TTest fisherTT = scaBivStat.getFisherTransT();
			 // Association passes the Pearson-r interval's effect size as the RSquare argument and
			 // takes its p-value from the Fisher-transformed t-test. It needs both of these plus
			 // the settings flag.
			 if( scaBivInt.peasonResci!=null && fisherTT!=null && settings.isIBiContAssociationFlag()){
			 	 scaBivInt.associationsign = calcAssociationSignificance(fisherTT,scaBivInt.peasonResci.getEffectSize());
				 if (scaBivInt.associationsign!=null
						 && scaBivInt.associationsign.getBaseInterest()!= null 
		 				 && !MissingValue.isMissing(scaBivInt.associationsign.getBaseInterest().getInterestingness())){
					 association = true;
					 double curWeight  = settings.getiBiContAssociationWeight();
			 		 totalweights +=curWeight;
				  	 scaBivIntes.add(scaBivInt.associationsign.getBaseInterest().getInterestingness());
				  	 scaBivIntesMultiplyWeight.add(scaBivInt.associationsign.getBaseInterest().getInterestingness()*curWeight);
				 }
			 }
				 	 
			 //3. calculate  Outliers 
			 if( settings.isIBiContOutliersFlag()){
			 	 // Bivariate outliers come from the binned scatter plot rather than scaBivStat, so
			 	 // a null plot drops only this check.
			 	 scaBivInt.outliers = calcOutliers(scaPlot);
				 if (scaBivInt.outliers!=null
						 && scaBivInt.outliers.getBaseInterest()!= null 
		 				 && !MissingValue.isMissing(scaBivInt.outliers.getBaseInterest().getInterestingness())){
					 outliers = true;
					 double curWeight  = settings.getiBiContOutliersWeight();
			 		 totalweights +=curWeight;
				  	 scaBivIntes.add(scaBivInt.outliers.getBaseInterest().getInterestingness());
				  	 scaBivIntesMultiplyWeight.add(scaBivInt.outliers.getBaseInterest().getInterestingness()*curWeight);
				 }
			 }
			 	 
			 //4.  calculate   MeansComparison 
			 // only compared when both fields have similar scales
			 scaBivInt.similarInsight = calcSimilarScales(scaOrdFieldX, scaOrdFieldY, scaUniStatX, scaUniStatY);
			 // Means comparison runs only when calcSimilarScales reports SIMILARSCALES; UNKNOWN
			 // and DIFFERENTSCALES both skip it. similarInsight is stored even when the check is
			 // disabled.
			 if (scaBivInt.similarInsight== DataInterestInsights.SimilarityInsight.SIMILARSCALES
					 && settings.isIBiContMeansComparisonFlag()){
			 	 scaBivInt.meanscomparison = calcMeansComparison(scaBivStat);
				 if (scaBivInt.meanscomparison!=null
						 && !MissingValue.isMissing(scaBivInt.meanscomparison.getInterestingness())){
					 meanscomparison = true;
					 double curWeight  = settings.getiBiContMeansComparisonWeight();
			 		 totalweights +=curWeight;
			 		 scaBivIntes.add(scaBivInt.meanscomparison.getInterestingness());
			 		 scaBivIntesMultiplyWeight.add(scaBivInt.meanscomparison.getInterestingness()*curWeight);
				 }
			 }
		 	
						
			// normalize weight
			 if (Double.compare(totalweights, 0d)==1){
				 // Normalisation works as in the univariate methods. The missing-pattern,
				 // association and outlier weights are set on their nested BaseInterest.
				 if (completeness)
		    		scaBivInt.completeness.setWeight(settings.getiBiContCompleteWeight()/totalweights);
				 if (missingpatterns)	
					scaBivInt.missingpatterns.getBaseInterest().setWeight(settings.getiBiContMissingPatternsWeight()/totalweights);
				 if (association)	
		    		scaBivInt.associationsign.getBaseInterest().setWeight(settings.getiBiContAssociationWeight()/totalweights);
				 if (outliers)
					scaBivInt.outliers.getBaseInterest().setWeight(settings.getiBiContOutliersWeight()/totalweights);
				 if (meanscomparison)
		    		scaBivInt.meanscomparison.setWeight(settings.getiBiContMeansComparisonWeight()/totalweights);
			 }
			 
			 scaBivInt.weightedAveIS = getMeanValue(scaBivIntesMultiplyWeight, totalweights);
			 scaBivInt.maxIS = getMaxValueInList(scaBivIntes);
		}
		 
		return scaBivInt;
	}
	 
	 
	 
	 
	 
	 /**
	 * calculate Outliers for bi-numeric fields
	 * @param scaPlot 
	 * @return 
	 */
	 public Outliers calcOutliers(ScaByScaScatterPlot scaPlot){
		 // Null for a null plot, or for a plot with no rows or no columns.
		 if (scaPlot ==null )
			 return null;
		 // get out numbers of rows and columns
		 int nRows = scaPlot.getNumOfRows();
		 int nCols = scaPlot.getNumOfCols();
		 if (nRows > 0 && nCols > 0){
			 // Only bins with positive weight become points: each bin's two means are its
			 // coordinates and its weight is the point weight.
			 List<Double> preVals = new ArrayList<Double>();
			 List<Double> tagVals = new ArrayList<Double>();
			 List<Double> weights = new ArrayList<Double>();
			 
			 for (int i=0; i<nRows; i++){
				 for (int j=0; j<nCols; j++){
					 ScaByScaBin bin = scaPlot.get(i,j);
					 if (bin!=null && bin.getWeight() > 0d){
						 preVals.add(bin.getFirstMean());
						 tagVals.add(bin.getSecondMean());
						 weights.add(bin.getWeight());
					 }
				 }
			 }
			 
			 Outliers outliers = null;
			 // calculate the studentized residuals
			 double[] SRES1 = OutlierDetectionAlgorithms.studentizedResiduals(preVals, tagVals, weights);
			 // Residuals are computed in both directions, first mean predicting second and second
			 // predicting first, and they must line up point for point; otherwise the method
			 // returns null.
			 double[] SRES2 = OutlierDetectionAlgorithms.studentizedResiduals(tagVals, preVals, weights);
			 if (SRES1!=null && SRES2!=null && SRES1.length == SRES2.length){
				 outliers = new Outliers();
				 
				 // MaxSRES holds the larger absolute residual of the two directions for each
				 // point, and maxRes holds the largest absolute residual overall. Residuals 2.5
				 // and -3.1 for one point give MaxSRES 3.1.
				 double[] MaxSRES = new double[SRES1.length];
				 double [] absSRES1 = new double[SRES1.length];
				 double [] absSRES2 = new double[SRES1.length];
				 double maxRes = Double.NEGATIVE_INFINITY;
				 for (int i=0; i<SRES1.length; i++){
					 double absRes1 = Math.abs(SRES1[i]);
					 absSRES1[i] = absRes1;
					 if (absRes1 > maxRes)
						 maxRes = absRes1;
					 double absRes2 = Math.abs(SRES2[i]);
					 absSRES2[i] = absRes2;
					 if (absRes2 > maxRes)
						 maxRes = absRes2;
					 if (absRes1 > absRes2)
						 MaxSRES[i] = absRes1;
					 else
					 	 MaxSRES[i] = absRes2;	 
				 }
				 
				 // set Outliers
				 outliers.setOutliersSRES1(SRES1);
				 // The signed residuals are labelled against the band from minus to plus the
				 // outlier threshold. MaxSRES is already absolute, so it is labelled against the
				 // upper threshold only.
				 outliers.setOutliersSRES1Insights(calcUnusualInsights(SRES1, -settings.getiBiContOutliersThreshold(), 
						 settings.getiBiContOutliersThreshold()));
				 outliers.setOutliersSRES2(SRES2);
				 outliers.setOutliersSRES2Insights(calcUnusualInsights(SRES2, -settings.getiBiContOutliersThreshold(), 
						 settings.getiBiContOutliersThreshold()));
				 outliers.setOutliersMaxSRES(MaxSRES);
				 outliers.setOutliersMaxSRESInsights(calcAbsoluteUnusualInsights(MaxSRES,
						 settings.getiBiContOutliersThreshold()));
				 
				 // set base interest
				 if(!MissingValue.isMissing(maxRes)){
					 // Interestingness is read from the outlier curve at the single largest
					 // absolute residual, so one extreme point drives the score.
					 BaseInterest baseInt = new BaseInterest();
					 baseInt.setInterestingness(calcInterestByX(settings.getiBiContOutliersST(), 
							 settings.getiBiContOutliersIT(),maxRes));
					 outliers.setBaseInterest(baseInt);
					}
				}
			 
			 return outliers;
			}
		 return null;
		} 
		  
	 
	 /**
	 * determines if two scales have similar values.
	 * @param minfx 
	 * @param maxfx 
	 * @param q1x 
	 * @param q3x 
	 * @param minfy 
	 * @param maxfy 
	 * @param q1y 
	 * @param q3y 
	 * @return 
	 */
	 public DataInterestInsights.SimilarityInsight calcSimiliarScales(double minfx, double maxfx, double q1x, double q3x, 
			 double minfy, double maxfy, double q1y, double q3y){
		
		 // Returns UNKNOWN if any of the eight inputs is missing. Fields whose minima or whose
		 // maxima have opposite signs are DIFFERENTSCALES straight away.
		 DataInterestInsights.SimilarityInsight scale = DataInterestInsights.SimilarityInsight.UNKNOWN;
		 
		 if (MissingValue.isMissing(minfx) ||  
				 MissingValue.isMissing(maxfx) || 
				 MissingValue.isMissing(q1x) || MissingValue.isMissing(q3x) ||
				 MissingValue.isMissing(minfy) || MissingValue.isMissing(maxfy) ||
				 MissingValue.isMissing(q1y) || MissingValue.isMissing(q3y))
			return scale;
		 else{
			 if( (minfx>0 && minfy<0) || (minfy>0 && minfx<0))
				 return DataInterestInsights.SimilarityInsight.DIFFERENTSCALES;
			 if( (maxfx>0 && maxfy<0) || (maxfy>0 && maxfx<0))
				 return DataInterestInsights.SimilarityInsight.DIFFERENTSCALES;
			 
			 // Each field's fences are Q1 - 1.5 IQR and Q3 + 1.5 IQR, clipped to the observed
			 // minimum and maximum.
			 double IQRx = q3x - q1x;
			 double tempx = 1.5*IQRx;
			 double LDx = q1x - tempx;
			 if (LDx < minfx)
				 LDx = minfx;
			 double HDx = q3x + tempx;
			 if (HDx > maxfx)
				 HDx = maxfx;
			 
			 double IQRy = q3y - q1y;
			 double tempy = 1.5*IQRy;
			 double LDy = q1y - tempy;;
			 if (LDy < minfy)
				 LDy = minfy;
			 double HDy = q3y + tempy;
			 if (HDy > maxfy)
				 HDy = maxfy;
			
			 // The scales differ when a pair of matching fences is further apart than the IQR of
			 // the field whose fence lies further out. Example: x with Q1 10, Q3 20, min 0, max 40
			 // has fences 0 and 35; y with Q1 100, Q3 120, min 90, max 200 has 90 and 150. Since
			 // 150 - 35 = 115 exceeds y's IQR of 20, the result is DIFFERENTSCALES.
			 if(HDx >HDy && HDx-HDy > IQRx)
					 	return DataInterestInsights.SimilarityInsight.DIFFERENTSCALES;
			 if(HDx < HDy && HDy-HDx > IQRy)
					 	return DataInterestInsights.SimilarityInsight.DIFFERENTSCALES;
			 if(LDx <LDy && LDy-LDx > IQRx)
					 	return DataInterestInsights.SimilarityInsight.DIFFERENTSCALES;
			 if(LDx >LDy && LDx-LDy > IQRy)
					 	return DataInterestInsights.SimilarityInsight.DIFFERENTSCALES;
				 
			 scale = DataInterestInsights.SimilarityInsight.SIMILARSCALES;
		 }
		 
		 return scale;
	 }
	 
	 
		 
	 /**
	 * determines if two scales have similar values.
	 * @param scaOrdFieldX 
	 * @param scaOrdFieldY 
	 * @param scaUniStatX 
	 * @param scaUniStatY 
	 * @return 
	 */
	 public DataInterestInsights.SimilarityInsight calcSimilarScales(ScaOrdStat scaOrdFieldX, ScaOrdStat scaOrdFieldY, 
			 ScaUniStat scaUniStatX, ScaUniStat scaUniStatY){
		 // A quartile stays missing when its percentile list or quartile entry is absent, and
		 // calcSimiliarScales then returns UNKNOWN.
		 DataInterestInsights.SimilarityInsight scale = DataInterestInsights.SimilarityInsight.UNKNOWN;
		 
		 if (scaOrdFieldX!=null && scaOrdFieldY!=null && scaUniStatX != null && scaUniStatY !=null){
			
			 double minfx = scaUniStatX.getMin();
			 double maxfx = scaUniStatX.getMax();
			 double Q1x = MissingValue.getMissing();;
			 double Q3x = MissingValue.getMissing();;
			 if(scaOrdFieldX !=null){
				 PercentileList x = scaOrdFieldX.getPercentileList();
				 if(x!=null){
					 Percentile Q1xPT = x.getQuartiles().first;
					 if (Q1xPT!=null)
						 Q1x = Q1xPT.getValue();
					 Percentile Q3xPT = x.getQuartiles().third;
					 if (Q3xPT!=null)
						 Q3x = Q3xPT.getValue();
				 }
			 }
			 
			 double minfy = scaUniStatY.getMin();
			 double maxfy = scaUniStatY.getMax();
			 double Q1y = MissingValue.getMissing();;
			 double Q3y = MissingValue.getMissing();;
			 if(scaOrdFieldY !=null){
				 PercentileList y = scaOrdFieldY.getPercentileList();
				 if(y!=null){
					 Percentile Q1xPT = y.getQuartiles().first;
					 if (Q1xPT!=null)
						 Q1y = Q1xPT.getValue();
					 Percentile Q3xPT = y.getQuartiles().third;
					 if (Q3xPT!=null)
						 Q3y = Q3xPT.getValue();
				}
			}	
			
			 scale = calcSimiliarScales(minfx, maxfx, Q1x, Q3x, minfy, maxfy, Q1y, Q3y);		 
		}
		
		return scale;
	 } 
	
	
	 /**
	 * calculate means comparison for bi-numeric fields.
	 * @param scaBivStat 
	 * @return 
	 */
	 public BaseInterest calcMeansComparison(ScaBivStat scaBivStat){
	
		 if (scaBivStat==null)
			 return null;
		 
		 TTest psTS = scaBivStat.getPairSamT();
		 // the paired sample t-test p value is needed for significance and interestingness.
		 if (psTS == null || MissingValue.isMissing(psTS.getpValue())){
			 return null;
		}
	
		BaseInterest baseInt = new BaseInterest();	 
		// Significance comes from the paired t-test before any effect size is computed, so a
		// BaseInterest carrying only significance is returned when the means or variances are
		// missing.
		baseInt.setSignification(calcInsightSign(psTS.getpValue(), settings.getSigLevel()));
		  
		//calculate mean (xMean - yMean)
		 double xMean = scaBivStat.getFirstMean();
		 double yMean = scaBivStat.getSecondMean();
		 double zMean = MissingValue.getMissing();
		 if (!(MissingValue.isMissing(xMean) || MissingValue.isMissing(yMean)))
			  zMean = xMean - yMean;
		  
		 // calculate std
		 if (!MissingValue.isMissing(zMean)){
			 double xVariance = scaBivStat.getFirstVariance();
			 double yVariance = scaBivStat.getSecondVariance();
			 double Covariance = scaBivStat.getCovariance();
			 double s = MissingValue.getMissing();
			 if(!MissingValue.isMissing(xVariance) && !MissingValue.isMissing(yVariance) 
					  && !MissingValue.isMissing(Covariance)){
			 	// s is the standard deviation of the difference, sqrt(varX + varY - 2 cov).
			 	// Example: means 5 and 3, variances 4 and 4 and covariance 2 give s = 2 and effect
			 	// size |2 / 2| = 1.
			 	double temp = xVariance + yVariance; 
				temp -= 2d * Covariance;
			  	s = Math.sqrt(temp);
			 }
			   
			 //effect size
			 double ES = MissingValue.getMissing();
			 // A zero s leaves the effect size missing, so neither insight nor interestingness is
			 // set.
			 if (!MissingValue.isMissing(s) && s!=0d)
				 ES = Math.abs(zMean/s);
		  	
			// calculate insight and interestingness.
			if(!MissingValue.isMissing(ES)){
			 	baseInt.setInsight(calcInsightBy3Way(ES, settings.getiBiContMeansComparisonSTLow(), 
				  		settings.getiBiContMeansComparisonSTUpp()));
			  	baseInt.setInterestingness(calcInterestByEffectsize(psTS.getpValue(),settings.getSigLevel(), ES,
				  		settings.getiBiContMeansComparisonST(), settings.getiBiContMeansComparisonIT()));
			}
		 }
		
		return baseInt;
	 }	 
		
	 
	 
	 
	 /**
	 * calculate interestingness for  bi-categorical fields
	 * @param catBivStat 
	 * @param fieldX 
	 * @param fieldY 
	 * @return 
	 */
	 public CatBivInterest calcCatBivInterest(CatBivStat catBivStat, Variable fieldX, Variable fieldY){
		 	
		CatBivInterest catBivInt = null;
		// Both field definitions are required, because several checks read their encoders and
		// measurement levels.
		if (settings!=null && effalgorithm!=null && catBivStat!=null && fieldX!=null && fieldY!=null){
		catBivInt = new CatBivInterest();

		double totalweights = 0d;
		List<Double> catBivIntes = new ArrayList<Double>();
		List<Double> catBivIntesMultiplyWeight = new ArrayList<Double>();

				
		// Calculate effect size confidence interval
		ChiSquareTest pcTest = catBivStat.getPearsonChiTest();	
		// This interval is stored on the result only. The association check below uses the
		// Cramer's V from the statistic directly.
		if (pcTest !=null)
			catBivInt.esci = effalgorithm.getCatBivESCI(pcTest, catBivStat.getCramerV());
				 				 		
		// indicator
		boolean completeness = false;
		boolean missingpatterns = false;
		boolean association = false;
		boolean influentialgroups = false;
		boolean monotonicity = false;
		boolean rateragreement = false;
		boolean influentialcategories = false;			
				 	 
		// Calculate completeness, missingPatterns
		MissingCrossTable mcTable = catBivStat.getMissTable();
		if (mcTable!=null){
			if (settings.isIBiCateCompleteFlag()){
				catBivInt.completeness = calcCompleteness(mcTable);
				if (catBivInt.completeness!=null
		 			 && !MissingValue.isMissing(catBivInt.completeness.getInterestingness())){
					completeness = true;
					double curWeight  = settings.getiBiCateCompleteWeight();
					totalweights +=curWeight;
					catBivIntes.add(catBivInt.completeness.getInterestingness());
					catBivIntesMultiplyWeight.add(catBivInt.completeness.getInterestingness()*curWeight);
				}
			    	
			}
			if (settings.isIBiCateMissingPatternsFlag()){
				catBivInt.missingpatterns = calcMissingPatterns(mcTable);
				if (catBivInt.missingpatterns!=null
						 && catBivInt.missingpatterns.getBaseInterest()!= null &&
						 !MissingValue.isMissing(catBivInt.missingpatterns.getBaseInterest().getInterestingness())){
					missingpatterns = true;
					double curWeight  = settings.getiBiCateMissingPatternsWeight();
				    totalweights +=curWeight;
				    catBivIntes.add(catBivInt.missingpatterns.getBaseInterest().getInterestingness());
					catBivIntesMultiplyWeight.add(catBivInt.missingpatterns.getBaseInterest().getInterestingness()*curWeight);
				}
			     	     
			}
		}

		// Calculate Association, InfluentialGroups, monotonicity, RaterAgreement, InfluentialCategories
		Crosstabulation csTable = catBivStat.getCrossTable();
		if (csTable !=null){
			// Association needs the Pearson chi-square test as well as the cross table.
			if (pcTest !=null && settings.isIBiCateAssociationFlag()){
				catBivInt.associationsign = calcAssociationSignificance(pcTest,catBivStat.getCramerV(), csTable); 
				if (catBivInt.associationsign!=null
						 && catBivInt.associationsign.getBaseInterest()!= null 
						 && !MissingValue.isMissing(catBivInt.associationsign.getBaseInterest().getInterestingness())){
					association = true;
					double curWeight  = settings.getiBiCateAssociationWeight();
					totalweights +=curWeight;
					catBivIntes.add(catBivInt.associationsign.getBaseInterest().getInterestingness());
					catBivIntesMultiplyWeight.add(catBivInt.associationsign.getBaseInterest().getInterestingness()*curWeight);
				}
			     	
			}
			 
			boolean isDetectInfluentialGroups = true;
			// Influential groups are skipped only when both fields have at most two categories, so
			// a 2x3 table is still scanned.
			if (fieldX.getEncoder().getNumOfCategories()<=2 && fieldY.getEncoder().getNumOfCategories()<=2)
				isDetectInfluentialGroups = false;
			
			 if (settings.isIBiCateInfluentialGroupsFlag() && isDetectInfluentialGroups){
			     catBivInt.influentialgroups  = calcInfluentialGroupsForTwoCat(csTable,catBivStat.getTotalWeight());  
					if (catBivInt.getInfluentialgroups()!=null 
							&& catBivInt.getInfluentialgroups().getMaxInteresting()!=null && 
							 !MissingValue.isMissing(catBivInt.getInfluentialgroups().getMaxInteresting().getInterestingness())){
						influentialgroups = true;
						double curWeight  = settings.getiBiCateInfluentialGroupsWeight();
						totalweights +=curWeight;
						catBivIntes.add(catBivInt.getInfluentialgroups().getMaxInteresting().getInterestingness());
						catBivIntesMultiplyWeight.add(catBivInt.getInfluentialgroups().getMaxInteresting().getInterestingness()*curWeight);
					}			
			 }
			 
			boolean ordinal2numeric = false;
			// Monotonicity uses the Spearman correlation and runs only for one ordinal field
			// paired with one numeric field, in either order.
			if ((fieldX.isOrdinal() && fieldY.isNumeric()) ||
					(fieldX.isNumeric() && fieldY.isOrdinal()))
				ordinal2numeric = true;		 
			/* monotonicity is only checked when one field is ordinal and the other is numeric;
			 * it is skipped when both measurement levels are ordinal.*/
			if (ordinal2numeric && settings.isIBiCateMonotonicityFlag()){ 
				catBivInt.monotonicity =calcMonotonicity(catBivStat.getSpearCorr());
				if ( catBivInt.monotonicity!=null
						 && !MissingValue.isMissing(catBivInt.monotonicity.getInterestingness())){
					monotonicity = true;
					double curWeight  = settings.getiBiCateMonotonicityWeight();
		 		 	totalweights +=curWeight;
					catBivIntes.add(catBivInt.monotonicity.getInterestingness());
					catBivIntesMultiplyWeight.add(catBivInt.monotonicity.getInterestingness()*curWeight);
		 		}
			      	    
			}
			
			/* rater agreement is only computed when both fields have the same categories
			 * and both have ordinal measurement level.
			 */
			boolean samescale = DEUtility.haveSameCategories(fieldX, fieldY);
			// samescale, from DEUtility.haveSameCategories, gates rater agreement, the modes, the
			// marginal comparison and influential categories. similarInsight is set either way.
			if (samescale)
				catBivInt.similarInsight = DataInterestInsights.SimilarityInsight.SAMESCALES;
			else
				catBivInt.similarInsight = DataInterestInsights.SimilarityInsight.DIFFERENTSCALES;
        
			// there is a restriction on the measurement levels.
			boolean ordinal = fieldX.isOrdinal() && fieldY.isOrdinal();
			// Rater agreement scores kappa and also requires both fields to be ordinal.
			if (ordinal && samescale && settings.isIBiCateRaterFlag()){
				catBivInt.rateragreement =calcRaterAgreement(catBivStat.getKappa());
				if ( catBivInt.rateragreement!=null
						 && !MissingValue.isMissing(catBivInt.rateragreement.getInterestingness())){
					rateragreement = true;
					double curWeight  = settings.getiBiCateRaterWeight();
		 		 	totalweights +=curWeight;
					catBivIntes.add(catBivInt.rateragreement.getInterestingness());
					catBivIntesMultiplyWeight.add(catBivInt.rateragreement.getInterestingness()*curWeight);
		 		}			      	 
			} 
	             
			if (samescale){
				// Modes, common modes and the marginal comparison are stored but not weighted into
				// the score. Y's distribution is first reordered to X's category order, because
				// the marginal comparison matches the arrays index by index.
				catBivInt.fieldXModes = calcModesForOneCat(fieldX, catBivStat.getCatADistribution());
				catBivInt.fieldYModes = calcModesForOneCat(fieldY, catBivStat.getCatBDistribution());
				catBivInt.commonModes = calcCommonModes(catBivInt.fieldXModes, catBivInt.fieldYModes);
				double[] catBNewDists = updateFieldYDistribution(fieldX, fieldY, catBivStat.getCatBDistribution());
				catBivInt.marginalDC = calcMarginalDistributionComparison(catBivStat.getCatADistribution(), catBNewDists);
				if (settings.isIBiCateInfluentialCategoriesFlag()){ 
					// Influential categories receive B's distribution in its original order and
					// map values through the encoders themselves.
					catBivInt.influentialcategories = calcInfluentialCategoriesForTwoCat(fieldX,catBivStat.getCatADistribution(),
							fieldY,catBivStat.getCatBDistribution());
					if (catBivInt.getInfluentialcategories()!=null
		            		 && catBivInt.getInfluentialcategories().getMaxInteresting()!=null && 
		            		!MissingValue.isMissing(catBivInt.getInfluentialcategories().getMaxInteresting().getInterestingness())){
						influentialcategories = true;
						double curWeight = settings.getiBiCateInfluentialCategoriesWeight();
			        	totalweights +=curWeight;
			        	catBivIntes.add(catBivInt.getInfluentialcategories().getMaxInteresting().getInterestingness());
						catBivIntesMultiplyWeight.add(catBivInt.getInfluentialcategories().getMaxInteresting().getInterestingness()*curWeight);
		            }
				}
			}
			
		}   
		    
		// Calculate the final totalweight
		if (Double.compare(totalweights, 0d)==1){
			// Normalisation covers up to seven checks; influential groups and influential
			// categories carry their weight on their most interesting entry.
			if (completeness)
				catBivInt.completeness.setWeight(settings.getiBiCateCompleteWeight()/totalweights);
			if (missingpatterns)
				catBivInt.missingpatterns.getBaseInterest().setWeight(settings.getiBiCateMissingPatternsWeight()/totalweights);
			if (association)
				catBivInt.associationsign.getBaseInterest().setWeight(settings.getiBiCateAssociationWeight()/totalweights);
			if (influentialgroups)
				catBivInt.getInfluentialgroups().getMaxInteresting().setWeight(settings.getiBiCateInfluentialGroupsWeight()/totalweights);
			if (monotonicity)
				catBivInt.monotonicity.setWeight(settings.getiBiCateMonotonicityWeight()/totalweights);
			if (rateragreement)
				catBivInt.rateragreement.setWeight(settings.getiBiCateRaterWeight()/totalweights);
			if (influentialcategories)
				catBivInt.getInfluentialcategories().getMaxInteresting().setWeight(settings.getiBiCateInfluentialCategoriesWeight()/totalweights);
		 }
		    
		catBivInt.weightedAveIS = getMeanValue(catBivIntesMultiplyWeight, totalweights);
		catBivInt.maxIS =  getMaxValueInList(catBivIntes);
				 
		}	    
		return catBivInt;
	
	 }  
	 
	 
	
	 /**
	 * calculate influential groups for bi-categorical fields
	 * @param csTable 
	 * @param totalWeight 
	 * @return 
	 */
	 public InfluentialGroupsForTwoCat calcInfluentialGroupsForTwoCat(Crosstabulation csTable, double totalWeight) {
		 InfluentialGroupsForTwoCat influentials = null;
		 // An R x S table is scanned cell by cell after the row totals fi and column totals fj are
		 // computed; a total weight of zero or less gives null.
		 int R = csTable.getNumRows();
		 int S = csTable.getNumCols();
		 if (R >= 1 && S >= 1 && totalWeight > 0d) {
			 // 1. Compute the field marginals fi, fj
			 double[] fi = new double[R];
			 double[] fj = new double[S];
		
			 for (int i=0; i<R; i++){
				 for (int j=0; j<S; j++){
					 fi[i] += csTable.get(i,j);
				 }
			 }
			 
			 for (int j=0; j<S; j++){
				 for (int i=0; i<R; i++){
					 fj[j] += csTable.get(i,j);
				 }
			 }
			 
			 // 2. Calculate uij and X2ij
			 DERectMatrix<Double> uijMatrix = new DEDenseRectMatrix<Double>();
		 	 uijMatrix.init(R, S);
		 	 DERectMatrix<Double> X2jiMarix = new DEDenseRectMatrix<Double>();
		 	 X2jiMarix.init(R, S);
		 	 
		 	 for (int i=0; i<R; i++){
				 for (int j=0; j<S; j++){
					 // uij is the expected count under independence, and X2ij is the squared
					 // adjusted residual. Example: table [[30,10],[10,50]] with total 100 has row
					 // 0 total 40 and column 0 total 40, so u00 = 16, the numerator is (30 - 16)^2
					 // = 196, the denominator is 16 * 0.6 * 0.6 = 5.76, and X2 is about 34.0.
					 double uij = fi[i]*fj[j]/totalWeight;
					 uijMatrix.set(i,j,uij);
		    		
					 double fraction = csTable.get(i,j) - uij;
					 fraction *= fraction;
					 double denominator = uij * (1d-fi[i]/totalWeight)* (1d-fj[j]/totalWeight);
					 // A denominator at or below 1e-14, as when one row or column holds the whole
					 // total, stores a missing value instead of dividing.
					 if (Double.compare(denominator, 1E-14)==1)
							 X2jiMarix.set(i, j, fraction/denominator);
					 else
						 X2jiMarix.set(i, j, MissingValue.getMissing());
				 }
		 	 }
		 	 
		 	MonotoneCubicInterpolation calculator = null;
			List<BaseInfluential> lowCategories = null;
			List<BaseInfluential> highCategories = null;       
			double sigLevel = settings.getSigLevel();
		// process X2[ij] values from category i0 j0 to category iI jJ
		   for (int i=0; i<R; i++){
		             for (int j=0; j<S; j++){
			             ChiSquareTest chiTest = TestStatUtils.getOneInfluentialChiSquareTest( 
			            		 csTable, totalWeight, X2jiMarix.get(i, j));
			            	
			             // A null test breaks only the inner column loop, so the scan continues
			             // with the next row.
			             if (chiTest==null)
			            	 break;
			             double X2cr = X2jiMarix.get(i, j);
			             BaseInfluential curInfluential = null;
				 		 double pvalue = chiTest.getpValue();
				 		 			 		
						 // The p-value test is inclusive, as in the other influential scans.
						 if (Double.compare(pvalue,sigLevel) != 1){
						     
						     if (influentials==null){
						    	influentials = new InfluentialGroupsForTwoCat();
						      	lowCategories = new ArrayList<BaseInfluential>();
						      	highCategories = new ArrayList<BaseInfluential>();
						      	calculator = new MonotoneCubicInterpolation();
						      	calculator.setDistinctThresholdValues(settings.getiBiCateInfluentialGroupsST(),
						      			 settings.getiBiCateInfluentialGroupsIT());
						      	calculator.setHandleOutside(true);
						   }
						   
						    if (curInfluential==null){
						    	curInfluential = new BaseInfluential();
						    	curInfluential.chiTest = chiTest;
						    }
						    
						    curInfluential.twoCategoriesIndexes = new Tuple2<Integer, Integer>(i, j);	
				    		// The effect size is sqrt(X2 / total); the 34.0 above gives about
				    		// 0.58, and since 30 > 16 that cell is UNUSUALHIGH.
				    		double Ecr = Math.sqrt(X2cr/totalWeight);

				    		
				    		curInfluential.effectSize = Ecr;
				    		curInfluential.interestingness=calculator.calcMonotoneCubicInterpolation(Ecr);
				    		double cur_fij = csTable.get(i, j);
				    		double cur_uij = uijMatrix.get(i, j);
				    		if (Double.compare(cur_fij,cur_uij)==1){
				    			curInfluential.insight = DataInterestInsights.UnusualInsight.UNUSUALHIGH;
				    			highCategories.add(curInfluential);	
				    		}else{
				    			curInfluential.insight = DataInterestInsights.UnusualInsight.UNUSUALLOW;
				    			lowCategories.add(curInfluential);	
				    		}
						 }
					}
				}	
		   
		   // The matrix form of selectTopN also receives the table dimensions R and S.
		   if (influentials !=null){
		     	boolean descending = true;
		     	influentials.lowCategoriesMatrix = influentials.selectTopN(lowCategories,
		     			settings.getiInfluentialDisplayStrategyN(),R,S, descending);   	  
		     	influentials.highCategoriesMatrix = influentials.selectTopN(highCategories,
		     			settings.getiInfluentialDisplayStrategyN(), R,S, descending);   	  
		   }
		
		}

		return influentials;
	
	}
		
	 
		
	 /**
	 * Monotonicity
	 * @param rho 
	 * @return 
	 */
	 public BaseInterest calcMonotonicity(double rho){	
		 BaseInterest mono = null;
		 // Monotonicity scores |rho|, so rho of -0.6 and rho of 0.6 score the same; a missing rho
		 // returns null.
		 if (!MissingValue.isMissing(rho)){
		      double absRho = Math.abs(rho);
			  mono = new BaseInterest();
			  mono.setInterestingness(calcInterestByX(settings.getiBiCateMonotonicityST(),
			  				settings.getiBiCateMonotonicityIT(), absRho));	 
			  mono.setInsight(calcInsightBy3Way(absRho, settings.getiBiCateMonotonicitySTLow(),
			  				settings.getiBiCateMonotonicitySTUpp()));
				 
		 }
		 
		return mono;
	 }
	
	 
	 /**
	 * rater agreement
	 * @param kappa 
	 * @return 
	 */
	 public BaseInterest calcRaterAgreement(double kappa){
		 BaseInterest rater = null;
		 // kappa is used with its sign, unlike rho in calcMonotonicity, so a negative kappa is
		 // compared with the thresholds as it is.
		 if (!MissingValue.isMissing(kappa)){
			 rater = new BaseInterest();
			 rater.setInterestingness(calcInterestByX(settings.getiBiCateRaterST(),
				  				settings.getiBiCateRaterIT(), kappa));	 
			 rater.setInsight(calcInsightBy3Way(kappa, settings.getiBiCateRaterSTLow(),
				  				settings.getiBiCateRaterSTUpp()));
				 
		 }
			
		 return rater;
	 }
	
	 
	 /**
	 * Update distributions of field Y to ensure that the categories of two fields are in the same order
	 * @param fieldX 
	 * @param fieldY 
	 * @param fieldYDist 
	 * @return 
	 */
	 protected double[] updateFieldYDistribution(Variable fieldX,
			 Variable fieldY,double[] fieldYDist){
	
		 double[] fieldYNewDist = null;

		 // Reordering happens only when both encoders have as many categories as the distribution;
		 // otherwise null is returned. For each X category i, the Y category with an equal decoded
		 // value supplies the count, and an X value with no match in Y leaves 0.
		 if(fieldX.getEncoder().getNumOfCategories() == fieldY.getEncoder().getNumOfCategories()
				 && fieldX.getEncoder().getNumOfCategories() == fieldYDist.length){
			 int len = fieldYDist.length;
			 fieldYNewDist = new double[len];
			 for (int i=0; i<len; i++){
				 DataVal value = fieldX.getEncoder().decode(i);
				 for (int j=0; j<len; j++){
					 if (fieldY.getEncoder().decode(j).compareTo(value)==0){
						 fieldYNewDist[i] = fieldYDist[j];
						 break;
					 }
				 }		
			 }
		 }

		 return fieldYNewDist;
	 }
	 
	 
	 
	 /**
	 * marginal distribution Comparison
	 * @param catADist 
	 * @param catBDist 
	 * @return 
	 */
	 public MarginalDistributionComparison calcMarginalDistributionComparison(double[] catADist, double[] catBDist){
		 
		 MarginalDistributionComparison margd = null;
		 // Compares the two marginals with a chi-square against their average: each category's
		 // expected count is (a + b) / 2, and only A's deviation is summed. Example: A = [30, 10]
		 // and B = [10, 30] give expectations [20, 20], and a chi-square of 100/20 + 100/20 = 10.
		 if (catADist != null && catBDist !=null){
			 margd = new MarginalDistributionComparison();

			 int numOfcatA = catADist.length;
			 // R counts the categories where either field is above 1e-14. Categories empty in both
			 // do not add degrees of freedom, so the example above has one degree of freedom.
			 int R = 0;//denote the number of categories with non-zero count.
			 double[] ep = new double[numOfcatA];
			 for (int i=0; i <numOfcatA; i++)
				 if (catADist[i]>1e-14 || catBDist[i]>1e-14)
					 R++;
			 
			 int numOfcatB = catBDist.length;
			 for (int i=0; i <numOfcatB; i++)
				 ep[i] = (catADist[i]+catBDist[i])/2d;
			
			 double chiValue = 0d;
			 for (int i=0; i < numOfcatA; i++){
				 if (ep[i]>1e-14){
					 double temp = catADist[i]-ep[i];
					 chiValue += temp*temp/ep[i];
				 }
			 }
			 
			 double freedom = R-1;
			 double pValue = MissingValue.getMissing();
			 // The p-value is the upper tail, 1 - cdf, and it stays missing when the distribution
			 // cannot be evaluated. Only significance is set on the result, not interestingness.
			 double cdf = DistributionFunctions.cdfChi(chiValue, freedom);
			 if (!MissingValue.isMissing(cdf))
				 pValue = 1d - cdf;
		 
			 margd.setMargdChiSquareTest(new ChiSquareTest(chiValue, freedom, pValue));
		
			 BaseInterest baseInt = new BaseInterest();
			 baseInt.setSignification(calcInsightSign(pValue, settings.getSigLevel()));
			 margd.setBaseInterest(baseInt);
		 }
		 
		 return margd;
	 }

		 
	 /**
	 * Modes for one categorical field
	 * @param field 
	 * @param distributions 
	 * @return 
	 */
	 public List<DataVal> calcModesForOneCat(Variable field, double[] distributions){
	

		 List<DataVal> fieldModes = new ArrayList<DataVal>();
		 // Collects every category tied for the highest count. The running maximum starts at 0, so
		 // leading zero categories are added until a positive count clears them. Example: counts
		 // [0, 5, 5] add category 0, replace it with 1, then add 2, giving modes 1 and 2; all-zero
		 // counts make every category a mode.
		 if (field!=null && distributions!=null  && distributions.length > 0){
			 double modeFreq = 0d;
			 for (int i=0; i<distributions.length; i++){
				 double dist = distributions[i];
				 if (dist > modeFreq){
					 fieldModes.clear();
					 fieldModes.add(field.getEncoder().decode(i));
					 modeFreq = dist;
				 }else if(dist == modeFreq){
					 fieldModes.add(field.getEncoder().decode(i));
					}
				}
		 }
		 return fieldModes;
	 }
		 
		 
		 
	/**
	 * common modes for two categorical fields
	 * @param catAModes 
	 * @param catBModes 
	 * @return 
	 */
	 public List<DataVal> calcCommonModes(List<DataVal> catAModes, List<DataVal> catBModes){

		 List<DataVal> commonModes = null;
		 
		 // Values are compared with compareTo, and each matching pair adds one entry, so a value
		 // repeated in either list is repeated here. Null lists give null; lists without matches
		 // give an empty list.
		 if (catAModes != null && catBModes !=null){
			 commonModes = new ArrayList<DataVal>();
			 for (int i=0; i < catAModes.size(); i++){
				 DataVal xValue = catAModes.get(i);
				 for (int j=0; j< catBModes.size(); j++){
					 DataVal yValue = catBModes.get(j);
					 if (xValue != null && yValue != null &&
							 xValue.compareTo(yValue)==0){
						 commonModes.add(xValue);
					}
				}
			}
		}
		 return commonModes;
	}
		
	 
	/**
	 * calculate interestingness for  bi-Mixed fields
	 * @param mixedBivStat 
	 * @param ordinal 
	 * @return 
	 */
	 public ScaByCatInterest calcMixedBivInterest(ScaByCatBivStat mixedBivStat, boolean ordinal){
		 ScaByCatInterest mixedBivInt = null;

		 // Requires settings, the effect algorithms and the statistic, and otherwise mirrors the
		 // other aggregate methods with six checks.
		 if (settings!=null && effalgorithm != null && mixedBivStat!=null){
		    mixedBivInt = new ScaByCatInterest();
	
		    double totalweights = 0d;
		    List<Double> mixedBivIntes = new ArrayList<Double>();
		    List<Double> mixedBivIntesMultiplyWeight = new ArrayList<Double>();
		    
		    List<UniStatByCat> uniStats = mixedBivStat.getUniStatByCatList();
		    // The interval depends on the number of groups: exactly two uses the
		    // independent-samples t-test, more than two uses the F test and eta, and fewer than
		    // two leaves esci unset.
		    if (uniStats!=null && uniStats.size()==2){
				mixedBivInt.esci = effalgorithm.getScaByCatESCIWhenTwoCats(uniStats, mixedBivStat.getIndSampT());
			}else if (uniStats!=null && uniStats.size()>2){
				mixedBivInt.esci = effalgorithm.getScaByCatESCIWhenTwoMoreCats(uniStats,
						mixedBivStat.getOneWayFtest(), mixedBivStat.getEta());
			}
		   
			
		    // indicate
		    boolean completeness = false;
		    boolean missingpatterns = false;
		    boolean association = false;
		    boolean linearity = false;
		    boolean unusualmeans = false;
		    boolean unusualvariances = false;

		    // Calculate completeness, missingpattens
		    MissingCrossTable mcTable = mixedBivStat.getMissTable();
		    if (mcTable!=null){
		    	 if (settings.isIBiMixedCompleteFlag()){
		    		 mixedBivInt.completeness = calcCompleteness(mcTable);
		    		 if (mixedBivInt.completeness!=null
					 && !MissingValue.isMissing(mixedBivInt.completeness.getInterestingness())){
				    	 completeness = true;
				    	 double curWeight = settings.getiBiMixedCompleteWeight();
				    	 totalweights +=curWeight;
				    	 mixedBivIntes.add(mixedBivInt.completeness.getInterestingness());
				    	 mixedBivIntesMultiplyWeight.add(mixedBivInt.completeness.getInterestingness()*curWeight);
		    		 }   
		    	 }

		    	 if (settings.isIBiMixedMissingPatternsFlag()){
		    		 mixedBivInt.missingpatterns = calcMissingPatterns(mcTable);
		    		 if (mixedBivInt.missingpatterns!=null &&
		    				 mixedBivInt.missingpatterns.getBaseInterest()!= null &&
		    				!MissingValue.isMissing(mixedBivInt.missingpatterns.getBaseInterest().getInterestingness())){
					    	missingpatterns = true;
					    	double curWeight = settings.getiBiMixedMissingPatternsWeight();
					    	totalweights +=curWeight;
					    	mixedBivIntes.add(mixedBivInt.missingpatterns.getBaseInterest().getInterestingness());
					    	mixedBivIntesMultiplyWeight.add(mixedBivInt.missingpatterns.getBaseInterest().getInterestingness()*curWeight);
		    		 }      	     
		    	 }	     	
		    }
		
			// Calculate Association, linearity
		    FTest fttest = mixedBivStat.getOneWayFtest();
			// Association also needs esci, but its effect size is eta squared, recomputed here;
			// eta 0.4 gives 0.16.
			if (fttest !=null &&  mixedBivInt.esci!=null && settings.isIBiMixedAssociationFlag()){
				double etaSquare = MissingValue.getMissing();
				if (!MissingValue.isMissing(mixedBivStat.getEta()))
					etaSquare = mixedBivStat.getEta()*mixedBivStat.getEta();
				mixedBivInt.associationsign = calcAssociationSignificance(fttest, etaSquare);
				if (mixedBivInt.associationsign!=null && 
						mixedBivInt.associationsign.getBaseInterest()!= null &&
						!MissingValue.isMissing(mixedBivInt.associationsign.getBaseInterest().getInterestingness())){
					association = true;
				   	double curWeight = settings.getiBiMixedAssociationWeight();
				   	totalweights +=curWeight;
				   	mixedBivIntes.add(mixedBivInt.associationsign.getBaseInterest().getInterestingness());
				   	mixedBivIntesMultiplyWeight.add(mixedBivInt.associationsign.getBaseInterest().getInterestingness()*curWeight);
				}   	
			}
			
			// Linearity uses the Pearson correlation and runs only when the caller passes ordinal
			// as true.
			if (ordinal &&settings.isIBiMixedLinearityFlag()){
				mixedBivInt.linearity = calcLinearity(mixedBivStat.getPearCorr());
				if (mixedBivInt.linearity!=null && 
						 !MissingValue.isMissing(mixedBivInt.linearity.getInterestingness())){
					linearity = true;
				  	double curWeight = settings.getiBiMixedLinearityWeight();
				   	totalweights +=curWeight;
				   	mixedBivIntes.add(mixedBivInt.linearity.getInterestingness());
				   	mixedBivIntesMultiplyWeight.add(mixedBivInt.linearity.getInterestingness()*curWeight);
				}   	
			}
			
			// Calculate UnusualCategoryMeans, UnusualCategoryVariances
			// Restriction: the number of categories is more than two.
			if (uniStats!=null && uniStats.size() > 2){
				// Unusual means and variances need more than two categories. The three lists keep
				// category order, so the i-th score belongs to the i-th category.
				List<Double> ArM = null;
				List<Double> ArV = null;
				List<Double> weights = null;
				if (settings.isIBiMixedUnusualCateMeanFlag() || settings.isIBiMixedUnusualCateVarFlag()){
					int Total = uniStats.size();
					ArM = new ArrayList<Double>(Total);
					ArV = new ArrayList<Double>(Total);
					weights = new ArrayList<Double>(Total);
					for (int i=0; i<Total; i++){
						ArM.add(uniStats.get(i).getMean());
						ArV.add(uniStats.get(i).getVariance());
						weights.add(uniStats.get(i).getWeight());
					}
				
					if(settings.isIBiMixedUnusualCateMeanFlag()){
						mixedBivInt.unusualcategorymeans = calcUnusualCategoryMeans(ArM, weights);
						if (mixedBivInt.unusualcategorymeans!=null 
			    			&& mixedBivInt.unusualcategorymeans.getBaseInterest()!=null &&
							!MissingValue.isMissing(mixedBivInt.unusualcategorymeans.getBaseInterest().getInterestingness())){
							unusualmeans = true;
							double curWeight = settings.getiBiMixedUnusualCateMeanWeight();
							totalweights +=curWeight;		
			        		mixedBivIntes.add(mixedBivInt.unusualcategorymeans.getBaseInterest().getInterestingness());
			        		mixedBivIntesMultiplyWeight.add(mixedBivInt.unusualcategorymeans.getBaseInterest().getInterestingness()*curWeight);
						}
				  	}
					if(settings.isIBiMixedUnusualCateVarFlag()){
						mixedBivInt.unusualcategoryvariances = calcUnusualCategoryVariances(ArV, weights);
						if (mixedBivInt.unusualcategoryvariances!=null 
							&& mixedBivInt.unusualcategoryvariances.getBaseInterest()!=null &&
							!MissingValue.isMissing(mixedBivInt.unusualcategoryvariances.getBaseInterest().getInterestingness())){
							unusualvariances = true;
							double curWeight = settings.getiBiMixedUnusualCateVarWeight();
							totalweights +=curWeight;		
			        		mixedBivIntes.add(mixedBivInt.unusualcategoryvariances.getBaseInterest().getInterestingness());
			        		mixedBivIntesMultiplyWeight.add(mixedBivInt.unusualcategoryvariances.getBaseInterest().getInterestingness()*curWeight);
						}
					}
				}
			}
	      
			       
			// Calculate the final totalweight
			if (Double.compare(totalweights, 0d)==1){
		    	if (completeness)
		    		mixedBivInt.completeness.setWeight(settings.getiBiMixedCompleteWeight()/totalweights);
		    	if (missingpatterns)
		    		mixedBivInt.missingpatterns.getBaseInterest().setWeight(settings.getiBiMixedMissingPatternsWeight()/totalweights);
		    	if (association)
		    		mixedBivInt.associationsign.getBaseInterest().setWeight(settings.getiBiMixedAssociationWeight()/totalweights);
		    	if (linearity)
		    		mixedBivInt.linearity.setWeight(settings.getiBiMixedLinearityWeight()/totalweights);
		    	if (unusualmeans)
		    		mixedBivInt.unusualcategorymeans.getBaseInterest().setWeight(settings.getiBiMixedUnusualCateMeanWeight()/totalweights);
		    	if (unusualvariances)
		    		mixedBivInt.unusualcategoryvariances.getBaseInterest().setWeight(settings.getiBiMixedUnusualCateVarWeight()/totalweights);
			}  
			   
			// calculate of the final mean interest and max interest	   
		    mixedBivInt.weightedAveIS = getMeanValue(mixedBivIntesMultiplyWeight, totalweights);
		    mixedBivInt.maxIS = getMaxValueInList(mixedBivIntes);
			
		}
			 
		return mixedBivInt;
	}
		
	 
	   
	 /**
	 * calculate Linearity
	 * @param pearsonC 
	 * @return 
	 */
	 public BaseInterest calcLinearity(double pearsonC){
		 // Scores |r|, so the direction of the relation does not matter; a missing value returns
		 // null.
		 if (MissingValue.isMissing(pearsonC))
			 return null;
		 
		 BaseInterest baseInt = new BaseInterest();	 
		 double x = Math.abs(pearsonC);
		 baseInt.setInsight(calcInsightBy3Way(x, settings.getiBiMixedLinearitySTLow(), settings.getiBiMixedLinearitySTUpp()));
		 baseInt.setInterestingness(calcInterestByX(settings.getiBiMixedLinearityST(),
				 settings.getiBiMixedLinearityIT(), x));
		
		return baseInt;
	}

			 
		
	/*Modified Z-score is used. With the larger deviation, the category is more likely to be unusual. 
	 *For each field, the maximum value of deviations of all categories drives the interestingness.*/
	
	/**
	 * UnusualCategoryMeans
	 * @param ArM 
	 * @param weights 
	 * @return 
	 */
	 public UnusualCategories calcUnusualCategoryMeans(List<Double> ArM, List<Double> weights){
		 
		 // Per-category scores come from modifiedZScore over the category means and weights. Each
		 // score gets a 3-way insight, and the largest one drives the interestingness. Empty
		 // inputs return null.
		 if (ArM==null || ArM.size() == 0 || weights == null || weights.size() ==0 )
			 return null;
		
		 UnusualCategories means = null;
		 double[] outlierstrength = OutlierDetectionAlgorithms.modifiedZScore(ArM, weights);
		// find the max of the outlier strength
		
		 if (outlierstrength != null && outlierstrength.length > 0){
			 means = new UnusualCategories();
			 means.setOutliersStrengths(outlierstrength);
			 means.setOutlierInsights(calcInsights(outlierstrength, 
					 settings.getiBiMixedUnusualCateMeanSTLow(),settings.getiBiMixedUnusualCateMeanSTUpp()));
			 double maxofmean = getMaxValue(outlierstrength);
			 // A BaseInterest is attached only when the maximum exists, so callers must check
			 // getBaseInterest for null.
			 if (!MissingValue.isMissing(maxofmean)){
				 BaseInterest baseInt = new BaseInterest();
				 baseInt.setInterestingness(calcInterestByX(settings.getiBiMixedUnusualCateMeanST(), 
		         settings.getiBiMixedUnusualCateMeanIT(), maxofmean));
				 means.setBaseInterest(baseInt);
			}
		}
		 return means;
	 } 
		 
	 

	/**
	 * UnusualCategoryVariances
	 * @param ArV 
	 * @param weights 
	 * @return 
	 */
	 public UnusualCategories calcUnusualCategoryVariances(List<Double> ArV, List<Double> weights){
		 // The same scheme applied to the category variances, using the variance thresholds.
		 if (ArV==null || ArV.size() == 0 || weights == null || weights.size() ==0 )
			 return null;
	 
		 UnusualCategories variances = null;
		 double[] outlierstrength = OutlierDetectionAlgorithms.modifiedZScore(ArV, weights);
		 if (outlierstrength != null && outlierstrength.length > 0){
			 variances = new UnusualCategories();
			 variances.setOutliersStrengths(outlierstrength);
			 variances.setOutlierInsights(calcInsights(outlierstrength,
					 settings.getiBiMixedUnusualCateVarSTLow(),settings.getiBiMixedUnusualCateVarSTUpp()));
			 double maxOfvariance = getMaxValue(outlierstrength);
			 if (!MissingValue.isMissing(maxOfvariance)){
				 BaseInterest baseInt = new BaseInterest();
				 baseInt.setInterestingness(calcInterestByX(settings.getiBiMixedUnusualCateVarST(), 
						 settings.getiBiMixedUnusualCateVarIT(), maxOfvariance));
				 variances.setBaseInterest(baseInt);
			}
		}
		 return variances;
	} 

		 
	 /**
	 * utility function of getting max value in the input parameter
	 * @param values 
	 * @return 
	 */
	 protected double getMaxValue(double[] values){
		 // The first element seeds the maximum; null or empty input gives missing.
		 double max = MissingValue.getMissing();
		 if (values!=null && values.length > 0){
			 max = values[0];
		     for (int i=1; i<values.length; i++)
		    	 if (values[i] > max)
		    		 max = values[i];
		 }
		 return max;
	 }
		 
	 
	 /**
	 * utility function of getting max absolute value in the input parameter
	 * @param values 
	 * @return 
	 */
	 protected double getMaxAbsoluteValue(double[] values){
		 // Returns the largest magnitude, so [-4, 3] gives 4; null or empty input gives missing.
		 double max = MissingValue.getMissing();
		 if (values!=null && values.length > 0){
			 max = Math.abs(values[0]);
			 for (int i=1; i<values.length; i++){
				 double abs = Math.abs(values[i]);
				 if (abs > max)
					 max = abs;
			}
		 }
		return max;
	}
		 

		 
		
	 /**
	 * utility function of getting max value in the input parameter
	 * @param values 
	 * @return 
	 */
	 protected double getMaxValueInList(List<Double> values){
		 // List form of getMaxValue; the aggregate methods use it for maxIS.
		 double max = MissingValue.getMissing();
		 if (values!=null && values.size() > 0){
			 max = values.get(0);
		     for (int i=1; i<values.size(); i++)
		    	 if (values.get(i) > max)
		    		 max = values.get(i);
		 }
		 return max;
	 }
		 
	 /**
	 * utility function of getting the sum of the values divided by the total weights
	 * @param values 
	 * @param totalWeights 
	 * @return 
	 */
	 protected double getMeanValue(List<Double> values, double totalWeights){
		 // Sums the values and divides by totalWeights. The aggregate methods pass values already
		 // multiplied by their weights, which makes the result a weighted mean; an empty list
		 // gives missing.
		 double mean = MissingValue.getMissing();
		 if (values!=null && values.size() > 0){
			 double total = 0;
			 for (double curValue:values)
		    	 total += curValue;
		     
			 mean = total/totalWeights;	 
		 }
		 return mean;
	}
		 
	 

	/**
	 * get interestingness by input parameter x
	 * @param st 
	 * @param it 
	 * @param x 
	 * @return 
	 */
	 protected double calcInterestByX(List<Double> st, List<Double> it, double x){
		 // Reads interestingness from a monotone cubic interpolation through the points formed by
		 // the threshold list st and the interest list it; a missing x gives missing.
		 double interest = MissingValue.getMissing();
		 if (!MissingValue.isMissing(x))
			 interest = InterpolationAlgorithms.monotoneCubicInterpolation(st, it, x);

		return interest;
	}
		 
		 
	/**
	 * calculate InterestByEffectsize
	 * @param pvalue 
	 * @param siglevel 
	 * @param effsize 
	 * @param st 
	 * @param it 
	 * @return 
	 */
	 protected double calcInterestByEffectsize(double pvalue,
				double siglevel, double effsize,
				List<Double> st, List<Double> it) {
		
		 // Gates interestingness on significance: a missing p-value gives missing, a p-value below
		 // the level interpolates the effect size, and any other p-value gives 0. With level 0.05
		 // and p 0.2 the result is 0 whatever the effect size.
		 double interest = MissingValue.getMissing();
		 if(!MissingValue.isMissing(pvalue)){
			 if (pvalue < siglevel){
				 if (!MissingValue.isMissing(effsize))
					 interest = InterpolationAlgorithms.monotoneCubicInterpolation(st, it, effsize);
			 }else{
				 interest = 0d;
			 }
		 }
		 
		 return interest;
	 }
	 
	
		/**
		 * calculate InsightBy3Way
		 * the insight categories are:
		 * 1. Weak (x <= lowth) 
		 * 2. Moderate (lowth < x <= upperth) 
		 * 3. Strong (x > upperth)
		 * @param x 
		 * @param lowth 
		 * @param upperth 
		 * @return 
		 */
	 protected DataInterestInsights.Insight calcInsightBy3Way(double x, double lowth, double upperth){
		 DataInterestInsights.Insight insight = DataInterestInsights.Insight.UNKNOWN;
		 
		 if (!MissingValue.isMissing(x) && !MissingValue.isMissing(lowth)
				 && !MissingValue.isMissing(upperth)){
			 // A value on a boundary falls in the lower bin: with thresholds 0.1 and 0.3, x = 0.1
			 // is WEAK, 0.3 is MODERATE and 0.31 is STRONG. Any missing input gives UNKNOWN.
			 if (x <= lowth)
				 insight = DataInterestInsights.Insight.WEAK;
			 else if (x <= upperth)
				 insight = DataInterestInsights.Insight.MODERATE;
			 else 
				 insight = DataInterestInsights.Insight.STRONG;
		 }
		 
		 return insight;
	 }
		 
		 
		 
	/**
	 * calculate InsightBy5Way
	 * the insight categories contain the following five kinds of scenario
	 *1.  mostLow 
	 *2.  Low 
     *3.	medium
	 *4. High 
	 *5. most high
	 *@param x 
	 * @param lowth1 
	 * @param lowth2 
	 * @param upperth1 
	 * @param upperth2 
	 * @return 
	 */ 
	 protected DataInterestInsights.Insight  calcInsightBy5Way(double x, double lowth1, double lowth2,
			 double upperth1, double upperth2){
		 
		 DataInterestInsights.Insight  insight = DataInterestInsights.Insight.UNKNOWN;
		 
		 if (!MissingValue.isMissing(x) && !MissingValue.isMissing(lowth1)
				 && !MissingValue.isMissing(lowth2)  && !MissingValue.isMissing(upperth1)
				 && !MissingValue.isMissing(upperth2)){
			 // Same rule with four ascending cut points; cuts 1, 2, 3 and 4 map 2.5 to MODERATE
			 // and 4.5 to VERYSTRONG.
			 if (x <= lowth1)
				 insight = DataInterestInsights.Insight.VERYWEAK;
			 else if (x <= lowth2)
				 insight = DataInterestInsights.Insight.WEAK;
			 else  if (x <= upperth1)
				insight = DataInterestInsights.Insight.MODERATE;
			 else  if (x <= upperth2)
				insight = DataInterestInsights.Insight.STRONG;
			 else 
				insight = DataInterestInsights.Insight.VERYSTRONG;
		 }
		 
		 return insight;
	 }

		 
	 /**
	 * calculate Insights
	 * @param x 
	 * @param lowbound 
	 * @param upperbound 
	 * @return 
	 */
	 protected List<DataInterestInsights.Insight> calcInsights(double[] x, double lowbound, double upperbound){
		 List<DataInterestInsights.Insight> insights = null;
		 if (x!=null && x.length>0 && !MissingValue.isMissing(lowbound) 
				 && !MissingValue.isMissing(upperbound)){
			 // Labels each element on its own and keeps positions: missing elements get UNKNOWN,
			 // so the list stays aligned with x. Empty input or a missing bound gives null.
			 int count = x.length;
			 insights = new ArrayList<DataInterestInsights.Insight>(count);
			 for (int i=0; i<count; i++){
				 if (!MissingValue.isMissing(x[i])){
					 if (x[i] <= lowbound)
						 insights.add(DataInterestInsights.Insight.WEAK);
					 else if (x[i] <= upperbound)
						 insights.add(DataInterestInsights.Insight.MODERATE);
					 else 
						 insights.add(DataInterestInsights.Insight.STRONG);
				 }else{
					 insights.add(DataInterestInsights.Insight.UNKNOWN);
				 }
			 }
		 }
		 
		 return insights;
	 }

		 
	 /**
	 * calculate Unusual Insights
	 * @param x 
	 * @param lowbound 
	 * @param upperbound 
	 * @return 
	 */
	 protected List<DataInterestInsights.UnusualInsight> calcUnusualInsights(double[] x, double lowbound, double upperbound){
		 List<DataInterestInsights.UnusualInsight> insights = null;
		 if (x!=null && x.length >0 && !MissingValue.isMissing(lowbound) 
				 && !MissingValue.isMissing(upperbound)){
			 int count = x.length;
			 insights = new ArrayList<DataInterestInsights.UnusualInsight>(count);
			 for (int i=0; i<count; i++){
				 if (!MissingValue.isMissing(x[i])){
					 // The comparisons are strict, so a value exactly on a bound is NORMAL. Bounds
					 // -3 and 3 label -3.5, 3 and 2 as UNUSUALLOW, NORMAL and NORMAL.
					 if (x[i] < lowbound)
						 insights.add(DataInterestInsights.UnusualInsight.UNUSUALLOW);
					 else if (x[i] > upperbound)
					 	 insights.add(DataInterestInsights.UnusualInsight.UNUSUALHIGH);
					 else 
					 	 insights.add(DataInterestInsights.UnusualInsight.NORMAL);
				 }else{
					 insights.add(DataInterestInsights.UnusualInsight.UNKNOWN);
				 }
			 }
		 }
		 
		 return insights;
	 }
	 
	 /**
	 * calculate Absolute Unusual Insights
	 * @param x 
	 * @param bound 
	 * @return 
	 */
	 protected List<DataInterestInsights.UnusualInsight> calcAbsoluteUnusualInsights(double[] x, double bound){
		 List<DataInterestInsights.UnusualInsight> insights = null;
		 if (x!=null && x.length >0 && !MissingValue.isMissing(bound)){
			 int count = x.length;
			 insights = new ArrayList<DataInterestInsights.UnusualInsight>(count);
			 for (int i=0; i<count; i++){
				 if (!MissingValue.isMissing(x[i])){
					 // A one-sided check for values that are already absolute; a value equal to
					 // the bound counts as NORMAL.
					 if (x[i] > bound)
						 insights.add(DataInterestInsights.UnusualInsight.UNUSUAL);
					 else
						 insights.add(DataInterestInsights.UnusualInsight.NORMAL);
				 }else{
					 insights.add(DataInterestInsights.UnusualInsight.UNKNOWN);
				 }
			 }
		 }
		 
		 return insights;
	}
	 

	 
	 
	 /**
	 * calculate Insight Sign
	 * @param pvalue 
	 * @param siglevel 
	 * @return 
	 */
	
	 protected DataInterestInsights.Significance calcInsightSign(double pvalue, double siglevel){
		 DataInterestInsights.Significance sig = DataInterestInsights.Significance.UNKNOWN;	 
		 // Only a p-value strictly below the level is SIGNIFICANT, so p equal to the level is
		 // INSIGNIFICANT; a missing p-value gives UNKNOWN.
		 if (!MissingValue.isMissing(pvalue)){
			 if (pvalue < siglevel)
				 sig = DataInterestInsights.Significance.SIGNIFICANT;
			 else 
			 	 sig = DataInterestInsights.Significance.INSIGNIFICANT;
		}
		 
		return sig;
	}
		 
	
	 /**
	 * utility function of getting x of the calculateInterestingness for OutlierStrength
	 * @param lowbound 
	 * @param upperbound 
	 * @param min 
	 * @param max 
	 * @return 
	 */
	 protected double getOutlierStrengthStatx(double lowbound, double upperbound, double min, double max){
		 double x = MissingValue.getMissing();
		 // Picks the extreme that overshoots its fence more: the minimum, when it is below the
		 // lower fence and overshoots further, otherwise the maximum, when it is above the upper
		 // fence. Its distance to the nearest fence is then divided by the fence width. Example:
		 // fences 10 and 50 with min 2 and max 55 give overshoots 8 and 5, so x = 8 / 40 = 0.2.
		 // With no extreme outside the fences, x stays missing.
		 double submin= lowbound - min;
		 double submax= max - upperbound;
		 double subbound = upperbound-lowbound;
          
		 double outlierO = MissingValue.getMissing();
		 if (min < lowbound && submin > submax)
			 outlierO = min;
         else if (max > upperbound && submax >= submin)
			 outlierO = max;
		
         if (!MissingValue.isMissing(outlierO)){
        	 double subupper = Math.abs(outlierO - upperbound);
        	 double sublow = Math.abs(outlierO - lowbound);
        	 x = Math.min(subupper, sublow)/subbound;
         }
		
         return x;
	} 
   
	 
	  /**
	  * calculate the log10 odds ratio of a 2x2 cross table with its confidence interval and significance
	  * @param csTable 
	  * @param sigLevel 
	  * @return 
	  */
	  public LogOddsRatio calcLogOddsRatio(Crosstabulation csTable, double sigLevel){
			
		  LogOddsRatio logOdds = null;
		  // Only 2x2 tables with all four cells above 1e-14 get a result; anything else gives
		  // null.
		  if(csTable !=null && csTable.getNumCols() == 2 && csTable.getNumRows() == 2){ 
			  double f00 = csTable.get(0,0);
			  double f01 = csTable.get(0,1);
			  double f10 = csTable.get(1,0);
			  double f11 = csTable.get(1,1);
			  
			  double oddRatio = MissingValue.getMissing();
			  if (f00>1E-14 && f01>1E-14 && f10>1E-14 && f11>1E-14){
				  logOdds = new LogOddsRatio();
			      // A ratio below 1 is inverted, so the stored log10 value is never negative and
			      // measures strength whatever the direction. Example: cells 20, 10, 5, 20 give 20
			      // * 20 / (10 * 5) = 8 and log10 about 0.903.
			      oddRatio = f00*f11/(f01*f10);
			      if (oddRatio < 1d)
					   oddRatio = 1/oddRatio;
			      logOdds.setValue(Math.log10(oddRatio));
	  
	    		  // calculate confidence Interval
	    		  double stdDev = Math.sqrt(1/f00+1/f01+1/f10+1/f11)/Math.log(10d);
	    		  // The standard error, the square root of the summed reciprocals, is divided by
	    		  // ln 10 to put it on the log10 scale. The example gives sqrt(0.4) / 2.303 =
	    		  // 0.275 and bounds of 0.903 plus or minus 1.96 times that, about 0.365 to 1.441.
	    		  logOdds.setPerctCI(settings.getiBiMissingPatternsCI());
	    		  logOdds.setLowCI(logOdds.getValue() - 1.96*stdDev);
	    		  logOdds.setUppCI(logOdds.getValue() + 1.96*stdDev);
	    		  // Two-tailed p-value from the z statistic, value over standard error; the
	    		  // example gives z of about 3.29. Significance is then derived with
	    		  // calcInsightSign.
	    		  logOdds.setpVal(2.0*DistributionFunctions.cdfStdNorm(-Math.abs(logOdds.getValue())/stdDev));// two-tailed.
	    			  
	    		  logOdds.setSig(calcInsightSign(logOdds.getpVal(),settings.getSigLevel()));
		       
			  }
		}
		   
		 return logOdds;	
	   } 


}
