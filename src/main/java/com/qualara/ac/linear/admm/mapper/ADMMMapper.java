/*
 * Builds the accumulator that collects local optimization statistics over data rows for one ADMM
 * step, and serializes it for transport. The constructor turns the list-valued current estimates,
 * redundancy flags and direction into arrays. It expands the estimates into step-halving
 * candidates and then picks a regularized accumulator when the settings report a large parameter
 * count, or a quadratic one otherwise. updateForIterator passes the row iterator to that
 * accumulator, and getOptAccumStats returns it afterwards. readObject restores state into a new
 * LEQuadAccumStats, so writeObject and updateForIterator need the constructor to have received
 * shared data or readObject to have run first.
 */
package com.qualara.ac.linear.admm.mapper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.IteratorUpdatable;
import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.linear.admm.accumstats.LEAccumStats;
import com.qualara.ac.linear.admm.accumstats.LEQuadAccumStats;
import com.qualara.ac.linear.admm.accumstats.LERegAccumStats;
import com.qualara.ac.linear.correlationmatrix.CorrMatResult;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

public class ADMMMapper implements ACSerializable, IteratorUpdatable {

	private static final long serialVersionUID = 7793389037876357608L;

	private LinearSettings settings = null;

	/** Local optimization value accumulator */
	private LEAccumStats optAccumStats = null;

	/** Correlation matrix computation result */
	private CorrMatResult corrMatResult = null;

	/**
	 * With null sharedData no accumulator is built and optAccumStats stays null until readObject
	 * fills it.
	 */
	public ADMMMapper(LinearSettings settings, VarList varList, ADMMSharedData sharedData, ListVal estParams, 
			ListVal redun, Long compIndicator, ListVal direction, Long nIter) {		
		this.settings = settings;

		// Create accumulators
		if (sharedData != null) {
			createOptAccumStats(sharedData, estParams, redun, compIndicator, direction, nIter);
		}
		
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// The stream must be positioned at data produced by writeObject, which holds only the
		// accumulator's own state.
		optAccumStats = new LEQuadAccumStats();
		optAccumStats.readObject(dataInput);
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		optAccumStats.writeObject(dataOutput);
	}
	@Override
	public void updateForIterator(Traversable<double[]> iter) {
		optAccumStats.updateForIterator(iter);
	}

	/**
	 * Get non-linear optimization values
	 * @return The non-linear optimization values
	 */
	public LEAccumStats getOptAccumStats(){
		return optAccumStats;
	}

	private void createOptAccumStats(ADMMSharedData sharedData, ListVal estParams, ListVal redun, 
			Long compIndicator, ListVal dir, Long nIter) {
		// This maximum sets how many candidate vectors getEstParams builds and is also recorded on
		// the accumulator.
		int maxNStepHalvings = settings.getModelSettings().getMaxStephalvings();
		double[] parameters = toDoubleArray(estParams);
		CCBitSet redundancy = toBitSet(redun);	
		double[] direction = toDoubleArray(dir);
		ArrayList<double[]> paramEsts = getEstParams(maxNStepHalvings, compIndicator, parameters, direction);
		// In both branches of getEstParams the first candidate equals the current estimate, so the
		// quadratic accumulator, which takes only element 0, always works at the current point.
		// The regularized one receives every candidate plus the indicator code.
		if(settings.isLargeP(estParams.size())){
			optAccumStats = new LERegAccumStats(paramEsts, redundancy, settings, sharedData.getLiteDesignMatrix(),
					getAccumStatsIndicator(compIndicator, nIter));
		}else{
			optAccumStats = new LEQuadAccumStats(paramEsts.get(0), sharedData.getLiteDesignMatrix(), settings);
		}
		optAccumStats.setNStepHalvings(maxNStepHalvings);
	}

	/**
	 * Get stephalving parameter estimates
	 * @param maxNStepHalvings maximum number of stephalvings
	 * @param compIndicator computation indicator
	 * @param estParamsCur current parameter estimates
	 * @param estParamsChg parameter estimates change
	 * @return stephalving parameter estimates
	 */
	private ArrayList<double[]> getEstParams(int maxNStepHalvings, Long compIndicator, double[] estParamsCur, double[] estParamsChg){
		ArrayList<double[]> ret = new ArrayList<double[]>();
		// With compIndicator 1 the list holds maxNStepHalvings vectors: the current estimate, then
		// current minus direction times 0.5, 0.25 and so on. Example: max 3, current 1.0,
		// direction 0.4 gives 1.0, 0.8 and 0.9. With a maximum of 1 or less only the copy is
		// added. Any other indicator yields the single input array itself, not a copy.
		if (compIndicator == 1){
			double coef = -1;
			double[] estParamsInSH = new double[estParamsCur.length];
			// Each candidate gets its own copy so that daxpy never alters estParamsCur, which
			// later candidates start from.
			MathFun.dCopy(estParamsCur, estParamsInSH);
			ret.add(estParamsInSH);
			for (int i = 1; i < maxNStepHalvings; i++){
				double[] EPInSH = new double[estParamsCur.length];
				MathFun.dCopy(estParamsCur, EPInSH);
				// coef runs -0.5, -0.25, ..., so each step moves back half as far along the
				// direction as the one before.
				coef *= 0.5;
				MathFun.daxpy(estParamsCur.length, coef, estParamsChg, 0, 1, EPInSH, 0, 1);
				ret.add(EPInSH);
			}
		}else{
			ret.add(estParamsCur);
		}
		return ret;
	}

	/**
	 * Converts ListVal object to java array
	 * @param listVal ListVal
	 * @return java array
	 */
	private double[] toDoubleArray(ListVal listVal) {
		double[] result = new double[listVal.size()];
		for (int i = 0; i < listVal.size(); i++) {
			// Elements that are not REAL keep the array's default 0.0.
			if (listVal.getElement(i).getDataType() == DataVal.DataType.REAL) {
				result[i] = ((RealVal)listVal.getElement(i)).getVal();
			}
		}
		return result;
	}

	/**
	 * Converts ListVal object to CCBitSet
	 * @param listVal ListVal
	 * @return CCBitSet
	 */
	private CCBitSet toBitSet(ListVal listVal) {
		int size = listVal.size();
		CCBitSet bitSet = new CCBitSet(size);
		for (int i = 0; i < size; i++) {
			// Only INT elements equal to 1 or 0 set a bit explicitly; other values and non-INT
			// elements are left as the new CCBitSet holds them.
			if (listVal.getElement(i).getDataType() == DataVal.DataType.INT) {
				Long val = ((IntVal)listVal.getElement(i)).getVal();
				if (val == 1){
					bitSet.set(i, true);
				}else if(val == 0){
					bitSet.set(i, false);
				}
			}
		}		
		return bitSet;
	}

	/**
	 * Get indicator of accumulator statistics
	 * @param compIndicator computation indicator
	 * @param nIter number of iteration
	 * @return indicator of accumulator statistics
	 */
	private int getAccumStatsIndicator(Long compIndicator, Long nIter){
		// Maps compIndicator 0, 1 and 2 to 0, 3 and 4. For 3 the code depends on the Hessian
		// method: Fisher scoring gives 1 and Newton-Raphson gives 2. Hybrid gives 1 while nIter is
		// at most getNFisherIter and 2 after that; for example, with a limit of 5, nIter 5 gives 1
		// and nIter 6 gives 2. Any other indicator or method leaves 0.
		int result = 0;
		if (compIndicator == 0){
			result = 0;
		}else if (compIndicator == 1){
			result = 3;
		}else if (compIndicator == 2){
			result = 4;
		}else if (compIndicator == 3){
			HessianCompMethod hessianMethod = settings.getADMMSettings().getHessianMethod();
			if(hessianMethod == HessianCompMethod.FISHER_SCORING){
				result = 1;
	
			}else if(hessianMethod == HessianCompMethod.NEWTON_RAPHSON){
				result = 2;
			}else if (hessianMethod == HessianCompMethod.HYBRID){		
				if(nIter > settings.getADMMSettings().getNFisherIter()){
					result = 2;
				}else{
					result = 1;
				}
			}
		}
		return result;
	}

}
