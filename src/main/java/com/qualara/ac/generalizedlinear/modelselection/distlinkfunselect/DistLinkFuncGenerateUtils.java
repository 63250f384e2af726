/*
 * Builds the candidate list of distribution and link-function pairs (DistLinkFuncComb) that model
 * selection tries for one target variable. It chooses one of three branches from two settings
 * flags: neither distribution nor link set, only the distribution set, or only the link set. The
 * first and third branches depend on the target's measurement level, its storage class and its
 * category count; the second depends only on the chosen distribution. Some link choices that do
 * not suit the target raise an ACException instead of returning a list. The ADMM auto-lambda flag
 * given at construction switches every Tweedie entry's scale estimation from MLE to FIXED.
 */
package com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.generalizedlinear.i18n.Messages;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;

import java.util.ArrayList;

/**
 * Helper function for creating distribution and link function pairs (<code>DistLinkFuncComb</code>) given the data
 * storage/measure level information and GLE settings.
 *
 */
public class DistLinkFuncGenerateUtils {

	/**
	 * Supplies the four things the generator reads on each call: whether a distribution is set,
	 * whether a link function is set, which ones they are, and their parameters. It also supplies
	 * the negative binomial estimation type and the dependent type.
	 */
	GLESettings settings;
	/**
	 * When true, every Tweedie entry, whether a default or built from settings, gets
	 * ScaleParaEstType.FIXED as its fifth constructor argument instead of MLE. Entries for other
	 * distributions keep their fixed choice either way.
	 */
	boolean isADMMAutoLambda;
	/**
	 * Constructs a new helper function
	 *
	 * @param settings Options from UI or syntax
	 * @param isADMMAutoLambda Whether regularized regression methods are used and Lambda value is calculated
	 *                         automatically.
	 */
	public DistLinkFuncGenerateUtils(GLESettings settings, boolean isADMMAutoLambda) {
		this.settings = settings;
		this.isADMMAutoLambda = isADMMAutoLambda;
	}

	/**
	 * Generates dist,link function pairs based on the <tt>measureLevel</tt>,<tt>storage</tt> of the target variable, the UI setting for
	 * distribution or link function, if any, and the <tt>cats</tt> of a categorical target variable.
	 *
	 * The parameters for the dist,link pairs are taken from the settings object when the distribution or link function
	 * is set explicitly; otherwise fixed defaults are used.
	 *
	 * @param measureLevel measurement on the first dependent variable
	 * @param storage data storage of the first dependent variable
	 * @param cats number of categories of the first dependent variable
	 * @return list of distribution-link function combinations used for model selection given measurement level data storage of the target
	 * 	 and its number of categories, and the specified distribution or link function type of the UI settings, if applicable
	 *
	 */
	public ArrayList<DistLinkFuncComb> generateDistLinkFuncList(MeasureLevel measureLevel, StorageWithRange storage, int cats) {
		// Branches only ever append to this list. A combination of inputs that no branch covers
		// therefore returns it empty rather than null, and callers must handle a list with no
		// candidates.
		ArrayList<DistLinkFuncComb> distLinkFuncList = new ArrayList<DistLinkFuncComb>();

		//Case 1: No distribution and link function specified
		if (!this.settings.getIsSetDist() && !this.settings.getIsSetLinkFunc()) {
			// Neither distribution nor link is set, so the candidates come from the measurement
			// level alone, refined by storage for continuous targets and by the category count for
			// nominal and ordinal ones.
			switch (measureLevel) {
				case Continuous:
					switch (storage) {
						// Strictly positive reals allow every continuous family: normal, inverse
						// Gaussian, gamma and Tweedie, each with identity, log and power links,
						// giving 12 entries. The power exponent sits in the fourth argument: 0.5
						// for normal, -2 for inverse Gaussian, -1 for gamma and -0.5 for Tweedie.
						case PositiveReal:
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.IDENTITY, Double.NaN, Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.LOG, Double.NaN, Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.POWER, Double.NaN, 0.5,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.INVERSE_GAUSS, LinkFunctionType.IDENTITY, Double.NaN,Double.NaN, ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.INVERSE_GAUSS, LinkFunctionType.LOG, Double.NaN,Double.NaN, ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.INVERSE_GAUSS, LinkFunctionType.POWER, Double.NaN,-2, ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.GAMMA,LinkFunctionType.IDENTITY, Double.NaN,Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.GAMMA,LinkFunctionType.LOG, Double.NaN,Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.GAMMA, LinkFunctionType.POWER, Double.NaN,-1,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
                            // Tweedie entries carry 1.5 as the distribution parameter in the third
                            // position. This matches the case-2 rule for the power exponent, since
                            // 1 - 1.5 gives the -0.5 used on the Tweedie power line below.
                            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.TWEEDIE, LinkFunctionType.IDENTITY, 1.5,Double.NaN, isADMMAutoLambda ? ScaleParaEstType.FIXED : ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.TWEEDIE, LinkFunctionType.LOG, 1.5,Double.NaN, isADMMAutoLambda ? ScaleParaEstType.FIXED : ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.TWEEDIE, LinkFunctionType.POWER, 1.5, -0.5,  isADMMAutoLambda ? ScaleParaEstType.FIXED : ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							break;
						// With zeros present, inverse Gaussian and gamma are left out and only
						// normal and Tweedie remain, 6 entries in all. The exponents are the same
						// as in the strictly positive case.
						case PositiveRealWithZeros:
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.IDENTITY, Double.NaN, Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.LOG, Double.NaN, Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.POWER, Double.NaN, 0.5,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
                            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.TWEEDIE, LinkFunctionType.IDENTITY, 1.5, Double.NaN, isADMMAutoLambda ? ScaleParaEstType.FIXED : ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
                            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.TWEEDIE, LinkFunctionType.LOG, 1.5,Double.NaN, isADMMAutoLambda ? ScaleParaEstType.FIXED : ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
                            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.TWEEDIE, LinkFunctionType.POWER, 1.5, -0.5, isADMMAutoLambda ? ScaleParaEstType.FIXED : ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							break;
						// Data that can be negative gets only the three normal pairs, because none
						// of the other families in this table is offered here.
						case RealOrIntegerWithNegative:
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.IDENTITY, Double.NaN, Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.LOG, Double.NaN, Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.POWER, Double.NaN, 0.5,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							break;
						// Non-negative integers with zeros yield 9 count-style candidates:
						// negative binomial, Poisson and normal. Negative binomial and Poisson
						// pass FIXED as the fifth argument, while normal passes MLE.
						case PositiveIntegerWithZeros:
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NEG_BINOMIAL, LinkFunctionType.IDENTITY, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NEG_BINOMIAL, LinkFunctionType.LOG, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							// Negative binomial is also tried with its own NEG_BINOMIAL link.
							// Neither parameter is given here; both are NaN.
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NEG_BINOMIAL, LinkFunctionType.NEG_BINOMIAL, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.POISSON,LinkFunctionType.IDENTITY, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.POISSON,LinkFunctionType.LOG, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.POISSON,LinkFunctionType.POWER, Double.NaN, 0.5,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.IDENTITY, Double.NaN, Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.LOG, Double.NaN, Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.POWER, Double.NaN, 0.5,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							break;
						// Strictly positive integers get the widest list, 15 entries: the 9 used
						// when zeros are present plus inverse Gaussian and gamma with the same
						// three links as for positive reals.
						case PositiveInteger:
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NEG_BINOMIAL, LinkFunctionType.IDENTITY, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NEG_BINOMIAL, LinkFunctionType.LOG, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NEG_BINOMIAL, LinkFunctionType.NEG_BINOMIAL, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.POISSON,LinkFunctionType.IDENTITY, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.POISSON,LinkFunctionType.LOG, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.POISSON,LinkFunctionType.POWER, Double.NaN, 0.5,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.IDENTITY, Double.NaN, Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.LOG, Double.NaN, Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.POWER, Double.NaN, 0.5,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.INVERSE_GAUSS, LinkFunctionType.IDENTITY, Double.NaN,Double.NaN, ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.INVERSE_GAUSS, LinkFunctionType.LOG, Double.NaN,Double.NaN, ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.INVERSE_GAUSS, LinkFunctionType.POWER, Double.NaN,-2, ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.GAMMA,LinkFunctionType.IDENTITY, Double.NaN,Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.GAMMA,LinkFunctionType.LOG, Double.NaN,Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.GAMMA, LinkFunctionType.POWER, Double.NaN,-1,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
							break;
						// Any other storage value adds nothing, so a continuous target with an
						// unlisted storage class yields an empty list.
						default:
							break;
					}
					break;
				case Nominal:
					// Exactly two categories gives three binomial pairs (logit, probit,
					// complementary log-log). More than two gives the single NOMINAL/GEN_LOGIT
					// pair. A count below two adds nothing.
					if (cats == 2) {
						distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, LinkFunctionType.LOGIT, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
						distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, LinkFunctionType.PROBIT, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
						distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, LinkFunctionType.COMPL_LOG_LOG, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
					} else if (cats > 2) {
						distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NOMINAL, LinkFunctionType.GEN_LOGIT, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
					}
					break;
				// Ordinal targets treat two categories like nominal ones. With more than two they
				// get the three cumulative links on the ORDINAL distribution, so cats=4 yields
				// CUMUL_LOGIT, CUMUL_PROBIT and CUMUL_COMPL_LOG_LOG.
				case Ordinal:
					if (cats == 2) {
						distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, LinkFunctionType.LOGIT, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
						distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, LinkFunctionType.PROBIT, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
						distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, LinkFunctionType.COMPL_LOG_LOG, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
					} else if (cats > 2) {
						distLinkFuncList.add(new DistLinkFuncComb(DistributionType.ORDINAL, LinkFunctionType.CUMUL_LOGIT, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
						distLinkFuncList.add(new DistLinkFuncComb(DistributionType.ORDINAL, LinkFunctionType.CUMUL_PROBIT, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
						distLinkFuncList.add(new DistLinkFuncComb(DistributionType.ORDINAL, LinkFunctionType.CUMUL_COMPL_LOG_LOG, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
					}
					break;
				// Flag targets always get the three binomial pairs; cats is not consulted in this
				// branch.
				case Flag:
					distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, LinkFunctionType.LOGIT, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
					distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, LinkFunctionType.PROBIT, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
					distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, LinkFunctionType.COMPL_LOG_LOG, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
					break;
				// An unlisted measurement level adds nothing and leaves the list empty.
				default:
					break;
			}
		}
		//Case 2: Distribution but no link function specified
		else if (this.settings.getIsSetDist() && !this.settings.getIsSetLinkFunc()) {
		  // Only the distribution is set. This branch ignores measureLevel, storage and cats and
		  // lists that distribution with its usual link set, so a distribution that does not fit
		  // the target is not rejected here.
		  switch(this.settings.getDistributionType()){
		  case NORMAL:
		    distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.IDENTITY, Double.NaN, Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.LOG, Double.NaN, Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,LinkFunctionType.POWER, Double.NaN, 0.5,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
		    break;
		  case BINOMIAL:
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, LinkFunctionType.LOGIT, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, LinkFunctionType.PROBIT, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, LinkFunctionType.COMPL_LOG_LOG, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));		    
		    break;
		  case GAMMA:
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.GAMMA,LinkFunctionType.IDENTITY, Double.NaN,Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.GAMMA,LinkFunctionType.LOG, Double.NaN,Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.GAMMA, LinkFunctionType.POWER, Double.NaN,-1,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
		    break;		    
		  case INVERSE_GAUSS:
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.INVERSE_GAUSS, LinkFunctionType.IDENTITY, Double.NaN,Double.NaN, ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.INVERSE_GAUSS, LinkFunctionType.LOG, Double.NaN,Double.NaN, ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.INVERSE_GAUSS, LinkFunctionType.POWER, Double.NaN,-2, ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
		    break;		    
		  case NEG_BINOMIAL:
            // Unlike the defaults in case 1, negative binomial entries take their third argument
            // from settings.getDistParam() and their last argument from the configured negative
            // binomial estimation type instead of MLE.
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NEG_BINOMIAL, LinkFunctionType.IDENTITY, this.settings.getDistParam(), Double.NaN,ScaleParaEstType.FIXED,1,this.settings.getNegBinomAncParaEst()));
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NEG_BINOMIAL, LinkFunctionType.LOG, this.settings.getDistParam(), Double.NaN,ScaleParaEstType.FIXED,1,this.settings.getNegBinomAncParaEst()));
            // For the NEG_BINOMIAL link, the same settings value is passed in both the
            // distribution and the link parameter positions.
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NEG_BINOMIAL, LinkFunctionType.NEG_BINOMIAL,this.settings.getDistParam(),this.settings.getDistParam(),ScaleParaEstType.FIXED,1,this.settings.getNegBinomAncParaEst()));		    
		    break;		    
		  case POISSON:
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.POISSON,LinkFunctionType.IDENTITY, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.POISSON,LinkFunctionType.LOG, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.POISSON,LinkFunctionType.POWER, Double.NaN, 0.5,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));		    
		    break;		    
		  case ORDINAL:
		    distLinkFuncList.add(new DistLinkFuncComb(DistributionType.ORDINAL, LinkFunctionType.CUMUL_LOGIT, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
		    distLinkFuncList.add(new DistLinkFuncComb(DistributionType.ORDINAL, LinkFunctionType.CUMUL_PROBIT, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
		    distLinkFuncList.add(new DistLinkFuncComb(DistributionType.ORDINAL, LinkFunctionType.CUMUL_COMPL_LOG_LOG, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));		    
		    break;		    
		  case TWEEDIE:
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.TWEEDIE, LinkFunctionType.IDENTITY, this.settings.getDistParam(), Double.NaN, isADMMAutoLambda ? ScaleParaEstType.FIXED : ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.TWEEDIE, LinkFunctionType.LOG, this.settings.getDistParam(), Double.NaN, isADMMAutoLambda ? ScaleParaEstType.FIXED : ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
		    // For example, a Tweedie parameter of 1.5 gives 1 - 1.5 = -0.5, and a parameter of 1.2
		    // gives -0.2. The identity and log entries above receive NaN in this position instead.
		    double linkParam = 1 - this.settings.getDistParam(); //power link exponent derived from the Tweedie distribution parameter
            distLinkFuncList.add(new DistLinkFuncComb(DistributionType.TWEEDIE, LinkFunctionType.POWER, this.settings.getDistParam(), linkParam, isADMMAutoLambda ? ScaleParaEstType.FIXED : ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));		    
		    break;
		  case NOMINAL:
		    distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NOMINAL, LinkFunctionType.GEN_LOGIT, Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));		    
		    break;		    
		  // A distribution type not listed here leaves the list empty.
		  default:
		    break;
		  }
		}
		//Case 3: Link function but no distribution specified
		else if (!this.settings.getIsSetDist() && this.settings.getIsSetLinkFunc()) {
			// Only the link is set. Each candidate reuses the configured link type, and the
			// distributions come from the target's measurement level and storage. Links that
			// cannot serve the target throw ACException instead of returning.
			switch (this.settings.getLinkFunctionType()) {
				// IDENTITY and LOG share one branch, so every entry below passes
				// settings.getLinkFunctionType() rather than a fixed link, and the link parameter
				// stays NaN.
				case IDENTITY:
				case LOG:
					switch (measureLevel) {
						case Continuous:
							switch (storage) {
								case PositiveReal:
									// The distributions mirror the case-1 storage table, with one
									// entry per family since the link is fixed. Tweedie keeps the
									// default 1.5 and the ADMM-dependent scale choice.
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL, this.settings.getLinkFunctionType(), Double.NaN, Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.INVERSE_GAUSS, this.settings.getLinkFunctionType(), Double.NaN,Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.GAMMA, this.settings.getLinkFunctionType(), Double.NaN,Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.TWEEDIE, this.settings.getLinkFunctionType(), 1.5,Double.NaN,isADMMAutoLambda ? ScaleParaEstType.FIXED : ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									break;
								case PositiveRealWithZeros:
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL, this.settings.getLinkFunctionType(), Double.NaN, Double.NaN, ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.TWEEDIE, this.settings.getLinkFunctionType(), 1.5,Double.NaN, isADMMAutoLambda ? ScaleParaEstType.FIXED : ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									break;
								case RealOrIntegerWithNegative:
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL, this.settings.getLinkFunctionType(), Double.NaN, Double.NaN, ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									break;
								// Count data allows negative binomial, Poisson and normal.
								// Strictly positive integers add inverse Gaussian and gamma,
								// giving 5 entries.
								case PositiveIntegerWithZeros:
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NEG_BINOMIAL, this.settings.getLinkFunctionType(), Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.POISSON, this.settings.getLinkFunctionType(), Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,this.settings.getLinkFunctionType(), Double.NaN, Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									break;
								case PositiveInteger:
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NEG_BINOMIAL, this.settings.getLinkFunctionType(), Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.POISSON, this.settings.getLinkFunctionType(), Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,this.settings.getLinkFunctionType(), Double.NaN, Double.NaN,ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.INVERSE_GAUSS,this.settings.getLinkFunctionType(), Double.NaN, Double.NaN, ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.GAMMA,this.settings.getLinkFunctionType(),Double.NaN, Double.NaN, ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									break;
								default:
									break;
							}
							break;
						case Nominal:
							// A binary nominal target falls back to binomial with the chosen link.
							// More than two categories is rejected, because the chosen link is not
							// one of the multi-category links. A count below two adds nothing and
							// does not throw.
							if (cats == 2) {
								distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, this.settings.getLinkFunctionType(), Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							} else if (cats > 2) {
								// The level is passed to the message as the literal "nominal" here
								// and "ordinal" below, while the binary-link branch passes the
								// MeasureLevel value itself.
								throw new ACException(Messages.InvalidLinkFuncForCatTarget, this.settings.getLinkFunctionType(), "nominal");
							}
							break;
						case Ordinal:
							if (cats == 2) {
								distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, this.settings.getLinkFunctionType(), Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							} else if (cats > 2) {
								throw new ACException(Messages.InvalidLinkFuncForCatTarget, this.settings.getLinkFunctionType(), "ordinal");
							}
							break;
						case Flag:
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, this.settings.getLinkFunctionType(), Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							break;
						default:
							break;
					}
					break;
				// These six links only pair with the binomial distribution, so every path that
				// does not throw adds exactly one binomial entry, whatever the measurement level
				// or storage.
				case COMPL_LOG_LOG:
				case LOG_COMPL:
				case LOGIT:
				case NEG_LOG_LOG:
				case ODDS_POWER:
				case PROBIT:
					// Checks run in order: more than two categories throws first. Then a
					// continuous target throws only when the dependent type is SINGLE, so a
					// continuous target with another dependent type still gets the binomial entry.
					if (cats > 2) {
						throw new ACException(Messages.InvalidLinkFuncForCatTarget, this.settings.getLinkFunctionType(), measureLevel);
					}else if(measureLevel.equals(MeasureLevel.Continuous) && this.settings.getDependentType().equals(DependentType.SINGLE)){
					  throw new ACException(Messages.SETTING_INVALID_LINKFUNC_FOR_CON_TARGET_WITHOUT_TRAILS, this.settings.getLinkFunctionType());
					}
					// The configured link parameter is passed through for every link in this
					// group; it is not limited to ODDS_POWER.
					distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, this.settings.getLinkFunctionType(), Double.NaN, this.settings.getLinkParam(),ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
					break;
				// POWER follows the IDENTITY/LOG table, except that every entry carries
				// settings.getLinkParam() in the fourth position, so one exponent is shared by all
				// candidate distributions.
				case POWER:
					switch (measureLevel) {
						case Continuous:
							switch (storage) {
								case PositiveReal:
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL, this.settings.getLinkFunctionType(), Double.NaN, this.settings.getLinkParam(),ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.INVERSE_GAUSS, this.settings.getLinkFunctionType(), Double.NaN, this.settings.getLinkParam(),ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.GAMMA, this.settings.getLinkFunctionType(), Double.NaN, this.settings.getLinkParam(),ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.TWEEDIE, this.settings.getLinkFunctionType(), 1.5,this.settings.getLinkParam(),isADMMAutoLambda ? ScaleParaEstType.FIXED : ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									break;
								case PositiveRealWithZeros:
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL, this.settings.getLinkFunctionType(), Double.NaN, this.settings.getLinkParam(),ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.TWEEDIE, this.settings.getLinkFunctionType(), 1.5,this.settings.getLinkParam(),isADMMAutoLambda ? ScaleParaEstType.FIXED : ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									break;
								case RealOrIntegerWithNegative:
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL, this.settings.getLinkFunctionType(), Double.NaN, this.settings.getLinkParam(),ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									break;
								// Unlike the IDENTITY/LOG table, negative binomial is not offered
								// with a power link, so count data gets Poisson and normal, plus
								// inverse Gaussian and gamma when there are no zeros.
								case PositiveIntegerWithZeros:
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.POISSON, this.settings.getLinkFunctionType(), Double.NaN, this.settings.getLinkParam(),ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,this.settings.getLinkFunctionType(), Double.NaN, this.settings.getLinkParam(),ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									break;
								case PositiveInteger:
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.POISSON, this.settings.getLinkFunctionType(), Double.NaN, this.settings.getLinkParam(),ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NORMAL,this.settings.getLinkFunctionType(), Double.NaN, this.settings.getLinkParam(),ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.INVERSE_GAUSS,this.settings.getLinkFunctionType(), Double.NaN, this.settings.getLinkParam(),ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									distLinkFuncList.add(new DistLinkFuncComb(DistributionType.GAMMA, this.settings.getLinkFunctionType(), Double.NaN, this.settings.getLinkParam(),ScaleParaEstType.MLE,1,ScaleParaEstType.MLE));
									break;
								default:
									break;
							}
							break;
						case Nominal:
							if (cats == 2) {
								distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL,this.settings.getLinkFunctionType(), Double.NaN, this.settings.getLinkParam(),ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							} else if (cats > 2) {
								throw new ACException(Messages.InvalidLinkFuncForCatTarget, this.settings.getLinkFunctionType(), "nominal");
							}
							break;
						case Ordinal:
							if (cats == 2) {
								distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, this.settings.getLinkFunctionType(), Double.NaN, this.settings.getLinkParam(),ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							} else if (cats > 2) {
								throw new ACException(Messages.InvalidLinkFuncForCatTarget, this.settings.getLinkFunctionType(), "ordinal");
							}
							break;
						case Flag:
							distLinkFuncList.add(new DistLinkFuncComb(DistributionType.BINOMIAL, this.settings.getLinkFunctionType(), Double.NaN, this.settings.getLinkParam(),ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
							break;
						default:
							break;
					}
					break;
				case NEG_BINOMIAL:
					// The NEG_BINOMIAL link is accepted for any level other than nominal, ordinal
					// or flag, including unlisted levels. It always pairs with the NEG_BINOMIAL
					// distribution and NaN parameters.
					if (!(measureLevel == MeasureLevel.Nominal || measureLevel == MeasureLevel.Ordinal || measureLevel == MeasureLevel.Flag)) {
						distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NEG_BINOMIAL, this.settings.getLinkFunctionType(), Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
					} else {
						throw new ACException(Messages.SETTING_INVALID_NEGBIN_LINKFUNC_FOR_CAT_TARGET);
					}
					break;
				case GEN_LOGIT:
					// GEN_LOGIT is rejected only for continuous targets. Any other level,
					// including flag and binary targets, is paired with the NOMINAL distribution
					// without checking cats.
					if (measureLevel.equals(MeasureLevel.Continuous)) {
						throw new ACException(Messages.SETTING_INVALID_LINFUNC_FOR_CON_TARGET, this.settings.getLinkFunctionType());
					}
					distLinkFuncList.add(new DistLinkFuncComb(DistributionType.NOMINAL, this.settings.getLinkFunctionType(), Double.NaN, Double.NaN, ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
					break;
				case CUMUL_CAUCHIT:
				case CUMUL_COMPL_LOG_LOG:
				case CUMUL_NEG_LOG_LOG:
				case CUMUL_LOGIT:
				case CUMUL_PROBIT:
					// The cumulative links are likewise rejected only for continuous targets, and
					// otherwise always pair with the ORDINAL distribution whatever the category
					// count.
					if (measureLevel.equals(MeasureLevel.Continuous)) {
						throw new ACException(Messages.SETTING_INVALID_LINFUNC_FOR_CON_TARGET, this.settings.getLinkFunctionType());
					}
					distLinkFuncList.add(new DistLinkFuncComb(DistributionType.ORDINAL, this.settings.getLinkFunctionType(), Double.NaN, Double.NaN,ScaleParaEstType.FIXED,1,ScaleParaEstType.MLE));
					break;
				// A link type not listed in this switch adds nothing.
				default:
					break;
			}
		}

		// When both a distribution and a link are set, none of the three branches runs and the
		// list comes back empty. Callers must also expect an empty list from any unlisted level,
		// storage, distribution or link.
		return distLinkFuncList;
	}
}
