package com.qualara.ac.paramdistfit.mle;

import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.ac.acmath.optimizer.common.ConverCrit;
import com.qualara.ac.acmath.optimizer.common.OptimSettings;
import com.qualara.ac.acmath.optimizer.common.PassiveOptimizer;
import com.qualara.ac.acmath.optimizer.newton.UCPassiveOptimizer;
import com.qualara.ac.acmath.optimizer.quasinewton.LBFGSOptimizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.enums.PDFDistributionType;
import com.qualara.ac.paramdistfit.i18n.Messages;
import com.qualara.ac.paramdistfit.model.PDFDataSummary;
import com.qualara.ac.paramdistfit.model.PDFGroupComparisonStats;
import com.qualara.ac.paramdistfit.model.PDFGroupResult;
import com.qualara.ac.paramdistfit.model.PDFOutputStats;
import com.qualara.ac.paramdistfit.mr.PDFMapReduceFactory;
import com.qualara.ac.paramdistfit.mr.PDFMapResultBigData;
import com.qualara.ac.paramdistfit.mr.PDFUtils;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * manages the optimizers for big data parameter estimation, one optimizer per group
 * 
 */

public class BigDataOptimizerManager {
	
	/**
	 * static log4j logger
	 */
	private static final Logger log = LogManager.getLogger(BigDataOptimizerManager.class);

	/**
	 * input settings
	 */
	private PDFSettings settings = null;
	
	/**
	 * output Stats object
	 */
	private PDFOutputStats outputStats = null;
	
	/**
	 * Number of optimizer slots; in auto mode this is four times the number of data groups, one
	 * slot per candidate distribution.
	 */
	protected int nGroups = 1;
	
	/**
	 * array of optimizers
	 */
	private PassiveOptimizer[] optims = null;
	
	/**
	 * set of flags marking the state of each optimizer
	 */
	private CCBitSet bitSet = null;
	
	/**
	 * set to mark converged models
	 */
	private CCBitSet convergeFlag = null;
	
	/**
	 *  number of active optimizers
	 */
	private int nActive = 0;
	
	/**
	 * number of converged optimizers (good models)
	 */
	public int nConverged = 0;
	
	/**
	* current distributions for each group
	*/
	private PDFDistributionType[] distributions = null;
	
	/**
	* is allocator for goodness of fit constructing
	*/
	private boolean is4Goodness = false;
	
	/**
	 * if distribution used is auto. For auto model is not build it put auto flag
	 * and build for 4 models
	 */
	private boolean isAuto = false;
		
	/**
	 * setting for optimizer
	 */
	private OptimSettings optSet = null;
		
	/**
	 * used in storage of current estimates of parameters for each group
	 * key is group index value is estimated parameters 
	 */
	private Map<Integer, double[]> estimates = null;
		
	/**
	 * used in storage of current estimates changes of parameters for each group
	 * key is group index value is estimated parameters 
	 */
	private Map<Integer, double[]> estChanges = null;
	
	/**
	 * used in storage of current optimizers accumulation types groups
	 * key is group index value is  accumulation type
	 */
	private Map<Integer, Integer> accumStatsIndicators = null;
	
	/**
	 * map of IIPair of compared group - distribution type of its initial values
	 */
	private Map<IIPair, DistributionType> distIndex = null;
		
	/**
	 * used initial coeff of steps in parameters for each group
	 * key is group index value is init coeff
	 */
	private Map<Integer, Double> initCoef = null;
	
	/**
	 * varlist
	 */
	private VarList varList;
	
	/**
	 * map of group index to group values
	 */
	private Map<Integer, ArrayList<DataVal>> indexToGroup;

	/**
	 *  map of IIPair of compared group - index of compared optimizer
	 */
	private Map<IIPair, Integer> compareOptims = null;
	
	/**
	 * map of IIPair of compared group - distribution type
	 */
	private Map<IIPair, DistributionType> distTypes = null;

		
	/**
	 * constructor for usual model
	 * @param set settings
	 * @param outStats output Stats
	 * @param varList varList
	 * @param indexToGroups index to group values
	 * @param modelConverge modelConverge
	 * @param forGoodness forGoodness
	 */
	public BigDataOptimizerManager(PDFSettings set,  
			 PDFOutputStats outStats, VarList varList, 
			 Map<Integer, ArrayList<DataVal>> indexToGroups, CCBitSet modelConverge, boolean forGoodness) {
		
		this.settings = set;
		this.outputStats = outStats;
		this.is4Goodness = forGoodness;

		// With no group map, or an empty one, a single ungrouped model is fitted, so nGroups is
		// never zero here.
		nGroups = 1;
		if (outStats.getIndex2Group() != null) {
			nGroups = outStats.getIndex2Group().size();
		}
		if (nGroups == 0) {
			nGroups = 1;
		}
		
		DistributionType dist = settings.getDistributionType();
		
		// Auto fits exponential, Weibull, lognormal and loglogistic for every group, so each group
		// gets four slots. For example 3 groups give 12 optimizers.
		if (dist == DistributionType.AUTO) {
			isAuto = true;
			nGroups *= 4;
		}
		
		nActive = 0;
		bitSet = new CCBitSet(nGroups);
		convergeFlag = new CCBitSet(nGroups);
		// For goodness of fit, every model that did not converge in the first run is flagged in
		// bitSet. modelConverge must hold no more than nGroups entries, or set(i) runs past the
		// bitsets.
		if (is4Goodness) {
			for (int i = 0; i < modelConverge.size(); i++) {
				if (!modelConverge.get(i)) {
					bitSet.set(i, true);
					convergeFlag.set(i, false);
				}	
			}
		}
		
		optims = new PassiveOptimizer[nGroups];
		distributions = new PDFDistributionType[nGroups];
		if (!isAuto) {
			PDFDistributionType pdist = PDFDistributionType.fromDistType(dist, forGoodness);
			for (int i = 0; i < distributions.length; i++) {
				distributions[i] = pdist;
			}
		} else {	
			// Slot i * 4 + j holds distribution j of group i. The order exponential, Weibull,
			// lognormal, loglogistic must match the switch in getIndex.
			int groups=distributions.length/4;
			DistributionType [] allTypes = new DistributionType[4];
			allTypes[0]=DistributionType.EXPONENTIAL;
			allTypes[1]=DistributionType.WEIBULL;
			allTypes[2]=DistributionType.LOGNORMAL;
			allTypes[3]=DistributionType.LOGLOGISTIC;
			for (int i = 0; i < groups; i++) {
				for (int j = 0; j < 4; j++) {
					PDFDistributionType pdist = 
						PDFDistributionType.fromDistType(allTypes[j], forGoodness);
					distributions[i * 4 + j] = pdist;
				}
			}
		}
		
		// These settings are written into the object taken from settings, so they are seen by
		// anyone else who holds it. The objective is maximized, not minimized.
		optSet = settings.getOptSettings();
		optSet.setAllSHValues(true);
		optSet.setMaxStephalvings(6); 
		optSet.setStartIterForCS(0);
		optSet.setNFisherIter(0);
		optSet.setMinimizeObjFun(false);
		this.varList = varList;
		this.indexToGroup = indexToGroups;
		estimates = new HashMap<Integer,double[]>();
		accumStatsIndicators = new HashMap<Integer,Integer>();
		initCoef = new HashMap<Integer,Double>();
		// Every slot starts with indicator 2, the indicator that makes processOneAccumStats flip
		// the Hessian sign.
		for (int i = 0; i < optims.length; i++) {
			accumStatsIndicators.put(i, 2);
		}
	}
	
	/**
	 * constructor for group comparison
	 * @param set settings
	 * @param outStats outputStats
	 * @param varList varlist
	 * @param indexToGroups index to group values
	 * @param compareGroups list of pair of model params for compare
	 */
	public BigDataOptimizerManager(PDFSettings set,  
			 PDFOutputStats outStats, VarList varList, 
			 Map<Integer, ArrayList<DataVal>> indexToGroups, 
			 Map<DistributionType, List<IIPair>> compareGroups) {
		
		this.settings = set;
		this.outputStats = outStats;
		
		// In comparison mode there is one optimizer per compared pair, summed over all
		// distribution types. Every pair first gets the distribution from settings;
		// processInitValResults then replaces it with the type in each result.
		nGroups = 0;
		distTypes = new HashMap<>();
		compareOptims = new HashMap<>();		
		
		// A pair listed under more than one type is counted once per type in nGroups, but
		// distTypes keeps only the type put last.
		for (Map.Entry<DistributionType, List<IIPair>> entry: compareGroups.entrySet()) {
			DistributionType type = entry.getKey();
			nGroups += entry.getValue().size();
			//put types of distributions for compare Groups
			for (int i = 0; i < entry.getValue().size(); i++) {
				distTypes.put(entry.getValue().get(i), type);
			}
		}
		isAuto = false;
		convergeFlag = new CCBitSet(nGroups);
		distributions = new PDFDistributionType[nGroups];
		DistributionType dist = settings.getDistributionType();
			
		PDFDistributionType pdist = PDFDistributionType.fromDistType(dist, false);
		for (int i = 0; i < distributions.length; i++) {
			distributions[i] = pdist;
		}
		
		nActive = 0;
		bitSet = new CCBitSet(nGroups);
		// Slots may later hold an LBFGSOptimizer for generalized gamma or generalized logistic, so
		// this array is declared with the PassiveOptimizer element type.
		optims = new PassiveOptimizer[nGroups];
		
		optSet = settings.getOptSettings();
		optSet.setAllSHValues(true);
		optSet.setMaxStephalvings(6);
		optSet.setStartIterForCS(0);
		optSet.setNFisherIter(0);
		optSet.setMinimizeObjFun(false);
		this.varList = varList;
		this.indexToGroup = indexToGroups;
		
		initCoef = new HashMap<>();
		estimates = new HashMap<>();
		accumStatsIndicators = new HashMap<>();	
	}
	
	/**
	 * processes initial values from result iterator
	 * @param iterator iterator with results initial values for optimizer
	 * @return true if there is at list one optimizer with valid estimates
	 */
	public boolean processInitValResults(RecordIterator iterator) {
		log.info("\nprocess all groups initial values");
		while (iterator.hasNext()) {
			PDFMapResultBigData res = (PDFMapResultBigData)PDFMapReduceFactory.createMapResultObject(iterator);
			// A result with no initial values still carries a summary; only group -1 summaries are
			// stored, under key -1.
			if (res == null || res.getInitValuesHelper() == null || res.getInitValuesHelper().getInitValues() == null) {
				if (res != null) {
					int group = res.getGroup();
					if (group == -1) {
						Map<Integer,PDFGroupResult> outputResult = (Map<Integer,PDFGroupResult>)outputStats.getGroupBigDataResults();
						if (outputResult == null) {
							outputResult = new HashMap<Integer, PDFGroupResult>();
							outputStats.setGroupBigDataResults(outputResult);
						}
						PDFGroupResult globalResult = outputResult.get(-1);
						if (globalResult == null) {
							globalResult = new PDFGroupResult();
						}
						globalResult.setSummary(res);
						outputResult.put(-1, globalResult);
					}
				} 
				continue;
			}
	
			PDFInitValues initVals = res.getInitValuesHelper();
			IIPair compGroup = res.getCompareGroup();
			
			int index = 0;
			int group = res.getGroup();
			int groups = nGroups;
			if (isAuto) {
				groups = nGroups / 4;
			} 
			// Group -1 is the ungrouped total. It maps to slot 0 only when there is one data
			// group; otherwise it is skipped, so the block below never runs.
			if (group == -1 && groups == 1) {
				group = 0;
			} else if (group == -1) {
				continue;
			}
			
			
			if (group == -1) {
				//there was total number of records 
				//fill record
				Map<Integer,PDFGroupResult> outputResult = (Map<Integer,PDFGroupResult>)outputStats.getGroupBigDataResults();
				if (outputResult == null) {
					outputResult = new HashMap<Integer, PDFGroupResult>();
					outputStats.setGroupBigDataResults(outputResult);
				}
				PDFGroupResult globalResult = outputResult.get(-1);
				if (globalResult == null) {
					globalResult = new PDFGroupResult();
				}
				globalResult.setSummary(res);
				outputResult.put(-1, globalResult);
			} 
			
			if (compGroup == null) {
				index = group;
				if (isAuto) {
					index = getIndex(group, res.getDistType());
				}
			} else {
				// Comparison optimizers get slots in arrival order, from the number already in
				// compareOptims. A result that fails the checks takes no slot, so the next one
				// reuses the index.
				index = compareOptims.size();
			}
			double[] initEstim = null;
			
			
			initEstim = initVals.getInitValues();
			int nEstPars = initEstim.length;
			
			if (paramsNoMissing(initEstim)) {
				boolean alBigThanZero = true;
				//process many initial estimates and all 
				//set optimizer for group if initial value are 
				//correct
				int startIndex = 0;
				PDFDistributionType dist = distributions[index];
				if (compGroup != null) {
					PDFDistributionType pdist = PDFDistributionType.fromDistType(res.getDistType(), false);
					dist = pdist;
					distributions[index] = dist;
					if (distIndex == null) {
						distIndex = new HashMap<IIPair, DistributionType>();		
					}
					distIndex.put(compGroup, res.getDistType());
				}
				
				//for exponential and Weibull scale parameter 
				//for other theta parameter could be with negative value
				if (dist == PDFDistributionType.WEIBULL || dist == PDFDistributionType.EXPONENTIAL) {
					startIndex = 0;
				} else {
					startIndex = 1;
				}
				
				for (int i = startIndex; i < initEstim.length; i++) {
					alBigThanZero = alBigThanZero && initEstim[i] > 0.0; 
				}
				if (alBigThanZero) {
					bitSet.set(index, true);
					nActive++;
					int accumStatsIndicator = 2;
					// The generalized distributions use L-BFGS with 3 parameters, fixed here
					// rather than taken from nEstPars. Indicator 4 marks stats that carry no
					// Hessian.
					if (dist == PDFDistributionType.GEN_GAMMA || dist == PDFDistributionType.GEN_LOGISTIC) {
						OptimSettings optimSettings = new OptimSettings(settings.getOptSettings());
						//set abs and rel criterias as readed from settings
						PDFUtils.adjustOptimSettings(6, optimSettings);
						optims[index] = new LBFGSOptimizer(3, optimSettings);
						accumStatsIndicator = 4;
					} else {	
						optims[index] = new UCPassiveOptimizer(nEstPars, optSet);
					}
					
					// Parameters are transformed in place before initialize, so estimates holds
					// values on the optimizer scale and not the user scale.
					PDFUtils.transformParams(initEstim, distributions[index]);
					optims[index].initialize(initEstim);
					estimates.put(index, initEstim);
					accumStatsIndicators.put(index, accumStatsIndicator);
					// set for compared group
					if (compGroup != null) {
						compareOptims.put(compGroup, index);
					}
					if (settings.isDebug()) {
						log.info("\nInitial Values for group " + group + " are:" + Arrays.toString(initEstim));
					}
				}
			}
		}
		return nActive > 0;
	}
	
	/**
	 * to get index map
	 * @return index map
	 */
	public Map<IIPair, DistributionType> getDistIndex() {
		return distIndex;
	}
	
	/**
	 * Verifies there is no missing value into param array	<br>
	 * @param param array of parameters to verify, if null a false is returned
	 * @return true if there is no missing value
	 */
	private boolean paramsNoMissing(double[] param)
	{
		boolean res = true;
		if (param != null && param.length > 0) {
			for (int i = 0 ; i < param.length ; i++) {
				res = res && !MissingValue.isMissing(param[i]);
			}
		} else {
			res = false;
		}
		return res;
	}
	
	/**
	 * processes accumulated results from iterator
	 * @param iterator intput iterator
	 * @return true if at least one optimizer is still active
	 */
	public boolean processAccumStats(RecordIterator iterator) {
			// estimates and estChanges hold only this pass's values, so the next map pass sees
			// only the groups that are still running.
			int group = 0;
			estimates.clear();
			if (estChanges == null) {
				estChanges = new HashMap<Integer, double[]>(); 
			} else {
				estChanges.clear();
			}
			while (iterator.hasNext()) {
				PDFMapResultBigData res = (PDFMapResultBigData)PDFMapReduceFactory.createMapResultObject(iterator);
				if (res == null || res.getAccumStats() == null) {
					if (res != null) {
						group = res.getGroup();
						if (group == -1) {
							Map<Integer,PDFGroupResult> outputResult = (Map<Integer,PDFGroupResult>)outputStats.getGroupBigDataResults();
							if (outputResult == null) {
								outputResult = new HashMap<Integer, PDFGroupResult>();
								outputStats.setGroupBigDataResults(outputResult);
							}
							PDFGroupResult globalResult = outputResult.get(-1);
							if (globalResult == null) {
								globalResult = new PDFGroupResult();
							}
							globalResult.setSummary(res);
							outputResult.put(-1, globalResult);
						}
					}
					continue;
				}
				BaseOptAccumStats accStats = res.getAccumStats();
				
				IIPair compGroup = res.getCompareGroup();
				if (compGroup != null) {
					log.info("Processing group: " + compGroup.first + "+" + compGroup.second);
				}
				group = res.getGroup();
				log.debug("Processing group: " + group);
				int groups = nGroups;
				if (isAuto) {
					groups = nGroups / 4;
				} 
				if (group == -1) {
					//there was total number of records 
					//fill record
					Map<Integer,PDFGroupResult> outputResult = (Map<Integer,PDFGroupResult>)outputStats.getGroupBigDataResults();
					if (outputResult == null) {
						outputResult = new HashMap<Integer, PDFGroupResult>();
						outputStats.setGroupBigDataResults(outputResult);
					}
					PDFGroupResult globalResult = outputResult.get(-1);
					if (globalResult == null) {
						globalResult = new PDFGroupResult();
					}
					globalResult.setSummary(res);
					outputResult.put(-1, globalResult);
				}
				// Same rule as for initial values: group -1 is used as slot 0 only in the
				// single-group case.
				if (group == -1 && groups == 1) {
					group = 0;
				} else if (group == -1) {
					continue;
				}
				
				processOneAccumStats(res, accStats, group);
			}
			return nActive > 0;
	}
	
	/**
	 * process one accumulated stats
	 * @param res object with accumulation stats
	 * @param accStats accumulated stats
	 * @param group number of group
	 * @return true if group has stopped
	 */
	boolean processOneAccumStats(PDFMapResultBigData res, BaseOptAccumStats accStats, int group) {
		IIPair compGroup = res.getCompareGroup();
		int index = group;
		if (compGroup != null) {
			index = compareOptims.get(compGroup);
		} else if (isAuto) {
			index = getIndex(group, res.getDistType());
		}
		
		int accumStatsIndicator = accumStatsIndicators.get(index);
		// The accumulated Hessian is negated for the Newton optimizer because the objective is
		// maximized. The gamma and loglogistic stats are negated through their own changeSign.
		if (accumStatsIndicator == 2) {
			accStats.getHessian().changeSign();
		} else if (accStats instanceof GzGammaAccumStats) {
			((GzGammaAccumStats)accStats).changeSign();
		} else if (accStats instanceof GzLogLogisticAccumStats) {
			((GzLogLogisticAccumStats)accStats).changeSign();
		}
		boolean stopped = optims[index].processAccumStats(accStats);

		if (settings.isDebug()) {
			log.info("\naccumStatsIndicator=" + accumStatsIndicator);
			if (accumStatsIndicator == 2) {
				log.info("Parameter = " + Arrays.toString(accStats.getEstParams()) + " LL value = " +
						accStats.getObjFun() +  " gradient = " + Arrays.toString(accStats.getGradient()) + 
						"\nHessian = " + Arrays.toString(accStats.getHessian().getMatrix()) +
						"\nIteration:" + optims[index].getNIterations());	
			} else if (accumStatsIndicator == 4) {
				log.info("Parameter = " + Arrays.toString(accStats.getEstParams()) + " LL value = " +
						accStats.getObjFun() +  " gradient = " + Arrays.toString(accStats.getGradient()) + 
						"\nIteration:" + optims[index].getNIterations());
			}
		}
		
		if (stopped) {
		//optimizer has stopped
			if (compGroup != null) {
				processStoppedCompareGroup(index, compGroup);
			} else {
				processStopped(accStats, index, res);
			}
		} else {
			// Indicator 3 asks for a step-halving pass, so the previous estimates and the step
			// change are sent out instead of new estimates.
			accumStatsIndicator = optims[index].getAccumStatsIndicator();
			accumStatsIndicators.put(index, accumStatsIndicator);
			double coef = optims[index].getInitCoefForStepHalving();
			initCoef.put(index, coef);
			// Indicator 1 is turned into 2 only in the local variable; the map keeps 1.
			if (accumStatsIndicator == 1) {
				accumStatsIndicator = 2;
			}
			if (accumStatsIndicator == 3) {
				double[] estParamsPrev = optims[index].getEstParamsForStepHalving();
				estimates.put(index, estParamsPrev);
				
				double[] estParamsChg = optims[index].getEstParamsChgForStepHalving();
				estChanges.put(index, estParamsChg);
				
				double iCoef = optims[index].getInitCoefForStepHalving();
				initCoef.put(index, iCoef);	
			
				if (settings.isDebug() && settings.isPrintScreen()) {
					System.out.print("\nIndicator=3. Params prev: " + Arrays.toString(estParamsPrev)); 
					System.out.print(" Params change: " + Arrays.toString(estParamsChg));
					System.out.print(" Init coeff=" + iCoef);
				}
				
			}	else if (accStats instanceof PDFStepHalfSaver &&
					((PDFStepHalfSaver)accStats).getGradientStepHalf() != null) {
				//to recalculate Hessian and gradient for max Log value by step halving
				((PDFStepHalfSaver)accStats).setGradientAndHessianByMaxSH();
				if (settings.isDebug()) {
					List<double[]> gradients = ((PDFStepHalfSaver)accStats).getGradientStepHalf();
					List<DenseSymMatrix> hessians = ((PDFStepHalfSaver)accStats).getHessStepHalf();
					double[] loglikeValues = accStats.getObjFunSHValues();
					for (int i = 0; i < gradients.size(); i++) {
						StringBuffer buf = new StringBuffer();
						buf.append("step-halving index:");
						buf.append(i);
						buf.append(", gradient = ");
						buf.append(Arrays.toString(gradients.get(i)));
						buf.append(" LL value = ");
						buf.append(loglikeValues[i]);
						buf.append("\nHessian = ");
						buf.append(Arrays.toString(hessians.get(i).getMatrix()));
						buf.append("\nIteration:");
						buf.append(optims[index].getNIterations());
						log.info(buf.toString());
						
					}	
				}
				accStats.getHessian().changeSign();
				stopped = optims[index].processAccumStats(accStats);
				if (stopped) {
					//optimizer has stopped
					if (compGroup != null) {
						processStoppedCompareGroup(index, compGroup);
					} else {
						processStopped(accStats, index, res);
					}
				} else {
					accumStatsIndicator = optims[index].getAccumStatsIndicator();
					accumStatsIndicators.put(index, accumStatsIndicator);
					double[] estParamsPrev = optims[index].getEstParamsForStepHalving();
					estimates.put(index, estParamsPrev);
					
					double[] estParamsChg = optims[index].getEstParamsChgForStepHalving();
					estChanges.put(index, estParamsChg);
					
					coef = optims[index].getInitCoefForStepHalving();
					initCoef.put(index, coef);
					
					if (settings.isDebug()) {
						if (settings.isPrintScreen()) {
							System.out.print(" Params prev: " + Arrays.toString(estParamsPrev));
							System.out.print(" Params change: " + Arrays.toString(estParamsChg));
							System.out.println("\nAccumStatsIndicator expected 3 and is " + accumStatsIndicator);	
						} else {
							log.info(" Params prev: " + Arrays.toString(estParamsPrev));
							log.info(" Params change: " + Arrays.toString(estParamsChg));
							log.info("\nAccumStatsIndicator expected 3 and is " + accumStatsIndicator);	
						}
					}
				}
			} else {
				double[] estParams = optims[index].getEstParams();
				estimates.put(index, estParams);
				coef = optims[index].getInitCoefForStepHalving();
				initCoef.put(index, coef);
				
			}
		}
		
		if (stopped) {
			convergeFlag.set(index, true);
		}
		return stopped;
	}
	
	/**
	 * process stopped group for compare model
	 * @param index optimizer index
	 * @param compGroup compare group
	 */
	private void processStoppedCompareGroup(int index, IIPair compGroup) {
		// A compare optimizer is not cleared from bitSet here, and convergeFlag is set by the
		// caller.
		nActive--;
		
		double llComp = optims[index].getObjFunFinal();
		List<PDFGroupComparisonStats> compareStats = outputStats.getGroupComparisonStats();
		if (compareStats == null) {
			compareStats = new ArrayList<PDFGroupComparisonStats>();
			outputStats.setGroupComparisonStats(compareStats);
		}
		DistributionType dist = PDFDistributionType.toDistType(distributions[index]);
		//for auto model the group results are stored per distribution
		int index1 = compGroup.first;
		int index2 = compGroup.second;
		
		// In auto mode the per-group results are stored under the auto slot key, so each pair's
		// indices are turned into slots for this distribution. Both group results must already be
		// in the output map, or get returns null.
		if (settings.getDistributionType() == DistributionType.AUTO) {
			index1 = getIndex(compGroup.first, dist);
			index2 = getIndex(compGroup.second, dist);
		}
		
		double l1 = outputStats.getGroupBigDataResults().get(index1).getLogLikelihood();
		double l2 = outputStats.getGroupBigDataResults().get(index2).getLogLikelihood();
						
		PDFGroupComparisonStats stats =
			new PDFGroupComparisonStats(compGroup, new DDPair(l1, l2), llComp,
			distTypes.get(compGroup));
		compareStats.add(stats);
	}
	
	/**
	 * process stopped optimizer (normal or bad) group
	 * @param accStats accStats
	 * @param group group number
	 *  @param summary data to process
	 */
	private void processStopped(BaseOptAccumStats accStats, int group, PDFDataSummary summary) {
		nActive--;
		// Stopping at the step-halving limit is counted as converged.
		bitSet.set(group, false);
		ConverCrit stopReason = optims[group].getStopReason();
		if (settings.isDebug()) {
			log.info("\nOptimizer stop reason = " + stopReason);
		}
		PDFMapResultBigData datRes = (PDFMapResultBigData)summary;
		
		boolean converged = PDFUtils.hasConverged(stopReason);
		if (converged || stopReason == ConverCrit.MAX_STEPHALVING) {
			converged = true;
			nConverged++;
		}
		
		Map<Integer,PDFGroupResult> outResults = 
			(Map<Integer,PDFGroupResult>)outputStats.getGroupBigDataResults();
		int key = group;
		// In goodness mode the fitted general model is compared with the stored model for the same
		// key. The chi-square is twice the log likelihood gain with 1 degree of freedom; a
		// negative statistic gives a p-value of 1. For example genLL -100 and origLL -103 give a
		// chi-square of 6.
		if (is4Goodness) {
			if (converged) {
				double genLL = optims[group].getObjFunFinal();
				// The final objective is negated for every distribution except Weibull before it
				// is compared.
				if (distributions[group] != PDFDistributionType.WEIBULL) {
					genLL = - genLL;
				}
				PDFGroupResult theModel = outResults.get(key);
				if (theModel != null) {
					double origLL = theModel.getLogLikelihood();
					double chiSquare = 2 * (genLL - origLL);
					double pValue = 0.0;
					theModel.setGoodnessChiSquare(chiSquare);
					if (chiSquare >= 0.0 ) {
						pValue = 1.0 - DistributionFunctions.cdfChi(chiSquare, 1.0);
					} else {
						pValue = 1.0;
					}
					theModel.setGoodnessPValue(pValue);
					if (settings.isDebug() && settings.isPrintScreen()) {
						System.out.print("\nGoodness ChiSquare=" + chiSquare + ", pValue=" + pValue);
						log.info("Goodness ChiSquare=" + chiSquare + ", pValue=" + pValue);
					}
				}
			}
			// In goodness mode nothing else is stored, so the first run's results stay unchanged.
			return;
		}
		//fill models parameters
		PDFGroupResult result = new PDFGroupResult();
		PDFMapResultBigData res = (PDFMapResultBigData)summary;
		result.setGroup(res.getGroup());
		result.setDistribution(res.getDistType());
		
		double[] estParams = optims[group].getEstParams();
		// The copy keeps estParams on the optimizer scale for computeCI, while pars is
		// back-transformed in place.
		double[] pars = new double[estParams.length];
		for (int i = 0; i < estParams.length; i++) {
			pars[i] = estParams[i];
		}
		//for loglogistic store mu and sigma
		if (distributions[group] == PDFDistributionType.LOGLOGISTIC) {
			double [] pars1 = new double[2];
			pars1[0] = estParams[0];
			// The second loglogistic value is stored squared. For example an estimate of 0.5 gives
			// 0.25.
			pars1[1] = estParams[1] * estParams[1];
			result.setLogLogMuSigma(pars1);
		}
		//and then invert translation
		PDFUtils.backTransformParams(pars, distributions[group]);
		result.setParams(pars);
		
		if (settings.isDebug()) {
			log.info("\nMLE Stopped.\nStop Reason:" + stopReason.name());
		}
		
		if (converged) {
			// The model was already counted in nConverged above.
			result.setModelBuilt(true);
			double ll = optims[group].getObjFunFinal();

			result.setLogLikelihood(ll);
			
			if (!is4Goodness && !MissingValue.isMissing(ll)) {
				int p = 2;
				// for exp 1, for weibull, lognorm, log logist 2
				// including scale
				if (distributions[group] == PDFDistributionType.EXPONENTIAL) {
					p = 1;
				} 
				double n = accStats.getAccumWeight();
				result.setTotalW(n);
				// AIC = -2(LL - p) and BIC = -2LL + p ln n, with n the accumulated weight. For
				// example LL -50, p 2, n 100 give AIC 104 and BIC of about 109.2.
				double aic = - 2.0 * (ll - p); 
				result.setAic(aic);
				double bic = - 2.0 *  ll + p * Math.log(n);
				result.setBic(bic);
				if (settings.isDebug()) {
					log.info("\nLoglikelihood=" + ll + ", AIC = " + aic + ", " +
						"BIC = " + bic + "\n");
				}
			}
			
			if (!is4Goodness) {	
				DenseSymMatrix invHess = optims[group].getHessianGI();
				double confLevel = settings.getConfidenceLevel();
				//and then compute Confidence Intervals
				PDFUtils.computeCI(result, PDFDistributionType.toDistType(distributions[group]), estParams, invHess, confLevel);
				if (settings.isDebug()) {
					log.info("\nOptimizer: Hessian Inverse = "+Arrays.toString(invHess.getMatrix()));
				}
			}
			outputStats.setnGoodModels(outputStats.getnGoodModels() + 1);
		} else {
			result.setModelBuilt(false);
			int grp = datRes.getGroup();
			if (grp == -1) {
				SingletonMessageService.getInstance().sendWarningMessage(Messages.MLE_FAILED_BIGDATA);
			} else {
				String groupStr = PDFUtils.group2String(varList, settings.getGroupFieldIndexes(), indexToGroup.get(datRes.getGroup()));
				SingletonMessageService.getInstance().sendWarningMessage(
						Messages.MLE_FAILED_BIGDATA_GROUP, groupStr);
			}
		}
			
		result.setSummary(summary);
		if (outResults == null) {
			outResults = new HashMap<Integer, PDFGroupResult>();
			outputStats.setGroupBigDataResults(outResults);
		}
		outResults.put(key, result);
		//check Hessian
		if (!is4Goodness && converged && result.getCIparams() == null) {
			if (key == -1) {
				SingletonMessageService.getInstance().sendWarningMessage(Messages.ALG_MLE_HESSIAN_NON_PD);
			} else {
				String groupStr = PDFUtils.group2String(varList, settings.getGroupFieldIndexes(), indexToGroup.get(datRes.getGroup()));
				SingletonMessageService.getInstance().sendWarningMessage(
						Messages.ALG_MLE_HESSIAN_NON_PD_GROUP, groupStr);
			}
		}
		if (stopReason == ConverCrit.REDUNDANT_HESSIAN) {
			if (key == -1) {
				SingletonMessageService.getInstance().sendWarningMessage(Messages.ALG_MLE_HESSIAN_REDUNDANT);
			} else {
				String groupStr = PDFUtils.group2String(varList, settings.getGroupFieldIndexes(), indexToGroup.get(datRes.getGroup()));
				SingletonMessageService.getInstance().sendWarningMessage(
						Messages.ALG_MLE_HESSIAN_REDUNDANT_GROUP, groupStr);
			}
		}
	}

	/**
	 * @return accumulation indicator
	 */
	public Map<Integer, Integer> getAccumStatsIndicator() {
		return accumStatsIndicators;
	}

	/**
	 * nGroups 
	 * @return number of groups returned nGroups;
	 */
	public int getNGroups() {
		return nGroups;
	}

	/**
	 * get model building results
	 * @return output statistics for result
	 */
	public PDFOutputStats getOutputStats() {
		return outputStats;
	}

	/**
	 * @return the bitSet
	 */
	public CCBitSet getBitSet() {
		return bitSet;
	}

	/**
	 * @return the nActive
	 */
	public int getNActive() {
		return nActive;
	}

	/**
	 * @return the nConverged
	 */
	public int getNConverged() {
		return nConverged;
	}

	/**
	 * @return the estimates
	 */
	public Map<Integer, double[]> getEstimates() {
		return estimates;
	}
	
	/**
	 * @return the estChanges
	 */
	public Map<Integer, double[]> getEstChanges() {
		return estChanges;
	}
	
	/**
	 * Every group starts from the same user values, transformed with the first slot's
	 * distribution. Each optimizer gets its own copy, so no two share an array. negate makes every
	 * bit in bitSet set.
	 */
	public void setInitialValues(List<Double> initialValues) {
		nActive = nGroups;
		bitSet.negate();
		
		double[] initVals = new double[initialValues.size()];
		for (int i = 0; i < initialValues.size(); i++) {
			initVals[i] = initialValues.get(i).doubleValue();
		}
		PDFUtils.transformParams(initVals, distributions[0]);
		
		for (int group = 0; group < nGroups; group++) {
			optims[group] = new UCPassiveOptimizer(initialValues.size(), optSet);
			double[] initValsCopy = Arrays.copyOf(initVals, initialValues.size());
			optims[group].initialize(initValsCopy);
			estimates.put(group, initValsCopy);
		}
	}
	
	/**
	 * An index outside the array is ignored. The parameters are transformed in place, and the same
	 * array becomes the stored estimate.
	 */
	public void setInitialValuesForOptimizer(double[] initParams, int optimIndex) {
		if (optims.length > optimIndex) {
			bitSet.set(optimIndex, true);
			nActive += 1;
			PDFUtils.transformParams(initParams, distributions[optimIndex]);
			int accumStatsIndicator = 2;
			if (distributions[optimIndex] == PDFDistributionType.GEN_GAMMA || 
					distributions[optimIndex] == PDFDistributionType.GEN_LOGISTIC) {
				OptimSettings optimSettings = new OptimSettings(settings.getOptSettings());
				//set abs and rel criterias as readed from settings
				PDFUtils.adjustOptimSettings(6, optimSettings);
				optims[optimIndex] = new LBFGSOptimizer(3, optimSettings);
				accumStatsIndicator = 4;
			} else {
				optims[optimIndex] = new UCPassiveOptimizer(initParams.length, optSet);
			}
			optims[optimIndex].initialize(initParams);
			estimates.put(optimIndex, initParams);
			accumStatsIndicators.put(optimIndex, accumStatsIndicator);
		}
	}
	
	@Override
	public String toString() {
		String result = "BigDataOptimizer: nGroups=" + nGroups + ", nActive=" + nActive +
			", nConverged=" + nConverged;
				
		return result;
	}

	/**
	 * @return the compareOptims
	 */
	public Map<IIPair, Integer> getCompareOptims() {
		return compareOptims;
	}

	/**
	 * @param compareOptims the compareOptims to set
	 */
	public void setCompareOptims(Map<IIPair, Integer> compareOptims) {
		this.compareOptims = compareOptims;
	}

	/**
	 * @return the initCoef
	 */
	public Map<Integer, Double> getInitCoef() {
		return initCoef;
	}

	/**
	 * @param initCoef the initCoef to set
	 */
	public void setInitCoef(Map<Integer, Double> initCoef) {
		this.initCoef = initCoef;
	}

	/**
	 * @return the convergeFlag
	 */
	public CCBitSet getConvergeFlag() {
		return convergeFlag;
	}

	/**
	 * @param convergeFlag the convergeFlag to set
	 */
	public void setConvergeFlag(CCBitSet convergeFlag) {
		this.convergeFlag = convergeFlag;
	}
	
	/**get index of model using in auto
	 * @param group group number
	 * @param dist distribution type
	 * @return model index, or -1 for auto distribution
	 */
	private Integer getIndex(Integer group, DistributionType dist) {
		int distIndex = 0; 
		switch (dist) {
		case EXPONENTIAL:distIndex = 0; break;
		case WEIBULL:distIndex = 1; break;
		case LOGNORMAL:distIndex = 2; break;
		case LOGLOGISTIC:distIndex = 3; break;
		case AUTO:distIndex = -1; break;
		default: break;
		}
		if (distIndex >= 0) {
			return group * 4 + distIndex;
		} else {
			return -1;
		}

	}

	/**
	 * @return the optims
	 */
	public PassiveOptimizer[] getOptims() {
		return optims;
	}

}
