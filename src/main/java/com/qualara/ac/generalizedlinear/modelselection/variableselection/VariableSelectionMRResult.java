/*
 * Runs one worker's share of a generalized linear model variable-selection step over a record
 * channel and carries the outcome back for merging and serialization. processRecordChannel takes
 * one of three paths, chosen from the shared pre-compute data: fitting a model on the chosen
 * effects, a no-intercept preparation step that ranks effects by score p-value, or computing score
 * or Wald statistics for candidate effects. The results are kept as per-effect lists of (effect
 * index, value) pairs or as fitted model state. writeObject and readObject move whichever set the
 * path produced, and merge combines results from several workers by summing values that share an
 * effect index.
 */
package com.qualara.ac.generalizedlinear.modelselection.variableselection;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.generalizedlinear.base.GLEFilterRecordIterator;
import com.qualara.ac.generalizedlinear.base.GLEUtility;
import com.qualara.ac.generalizedlinear.modelselection.base.LiteModelBuilder;
import com.qualara.ac.generalizedlinear.modelselection.base.ModelSelectMRResult;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncComb;
import com.qualara.ac.generalizedlinear.modelselection.variableselection.statistics.ScoreStatsImp;
import com.qualara.ac.generalizedlinear.modelselection.variableselection.statistics.WaldStats;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.ac.generalizedlinear.settings.VarSelectionCrit;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VariableSelectionMRResult implements ModelSelectMRResult{

	private static final long serialVersionUID = 1314268132878562473L;

	private GLESettings settings;

	private VarList varList;

	/**
	 * Shared pre-compute data.
	 */
	private VariableSelectSharedData vsShareData;

	/**
	 * Contains the result data of VS.
	 */
	private List<Tuple2<Integer, Double>> statsResult; // effect's indicators and their p-values

	/**
	 * Chi-square values per effect index, kept in the same (index, value) form as statsResult and
	 * summed the same way in merge.
	 */
	private List<Tuple2<Integer, Double>> statsChiSquare;

	/**
	 * Degrees of freedom per effect index, stored as doubles so merge can add them like the other
	 * two lists.
	 */
	private List<Tuple2<Integer, Double>> statsDf;

	/**
	 * Starts at 1 in both constructors; merge adopts the incoming lists outright only when this is
	 * 0.
	 */
	private int nMergedResults;
	
	/**
	 * Fitted coefficients, gradient and Hessian from the last model built by this worker or taken
	 * over in merge.
	 */
	private double[] modeledBeta;
	private double[] modeledGradient;
	private DenseSymMatrix modeledHessian;
	
	private DesignMatrix modeledDesignMatrix;
	
	/**
	 * A value of 1 selects Fisher scoring for the score test; any other value selects
	 * Newton-Raphson.
	 */
	private int modeledHessianIndicator;
	/**
	 * Scale parameter: the builder's MLE estimate when the combination asks for MLE, otherwise the
	 * combination's fixed scale value.
	 */
	private double estPhiK;
	
	private DistLinkFuncComb distLinkComb;
	
	/**
	 * flag whether only build model or not
	 */
	private boolean modelBuildOnly;
	/**
	 * True only when the model-only flag is off and the shared data asks for no-intercept
	 * preparation.
	 */
	private boolean noInterceptPrep;
	/**
	 * One-element array that holds the chosen effect index from the no-intercept preparation step.
	 */
	private int[] noInterceptPrepResult;
	
	private boolean isTrainingData;
	
	/**
	 * Empty instance for deserialization: settings, variables and shared data stay null, so only
	 * readObject, merge and the getters can be used on it.
	 */
	public VariableSelectionMRResult(){
		nMergedResults = 1;
		settings = null;
		varList = null;
		vsShareData = null;
		statsResult = null;
		statsChiSquare = null;
		statsDf = null;
		modeledBeta = null;
		modeledGradient = null;
		modeledHessian = null;
		modeledHessianIndicator = 1;
		estPhiK = 0d;
		distLinkComb = null;
		modelBuildOnly = false;
		noInterceptPrep = false;
		noInterceptPrepResult = null;
		isTrainingData = false;
		statsResult = new ArrayList<>();
		statsChiSquare = new ArrayList<>();
		statsDf = new ArrayList<>();
	}
	
	/**
	 * Mutates the given settings when model-only is set: distribution, link and their parameters
	 * come from the shared combination, and the effect list is replaced by clones of all shared
	 * effects. Without clones, later changes to settings would reach the shared effects.
	 */
	public VariableSelectionMRResult(GLESettings gleSettings, VarList varlist,
			VariableSelectSharedData shareData, boolean isTrainingData){
		settings = gleSettings;
		varList = varlist;
		vsShareData = shareData;
		nMergedResults = 1;
		modeledBeta = null;
		modeledGradient = null;
		modeledHessian = null;
		modeledHessianIndicator = 1;
		distLinkComb = vsShareData.getDistLinkComb();
		modelBuildOnly = vsShareData.isModelOnly();
		noInterceptPrep = !modelBuildOnly && vsShareData.isNoInterceptPrepare();
		noInterceptPrepResult = new int[1];
		this.isTrainingData = isTrainingData;
		if(modelBuildOnly){
			settings.setDistributionType(distLinkComb.getDistributionType());
			settings.setLinkFunctionType(distLinkComb.getLinkFunctionType());
			settings.setDistParam(distLinkComb.getDistParam());
			settings.setLinkParam(distLinkComb.getLinkParam());
			List<ModelEffect> effects = settings.getModelEffects();
			effects.clear();
			for (int i = 0; i < vsShareData.getAllEffects().size(); i++) {
				effects.add(vsShareData.getAllEffects().get(i).clone());
			}
		}
		estPhiK = vsShareData.getPhiK();
		statsResult = new ArrayList<>();
		statsChiSquare = new ArrayList<>();
		statsDf = new ArrayList<>();
	}

	@Override
	public void processRecordChannel(RecordChannel recordChannel) {
		// Model-only path: fit a model on the shared effect indices and keep its beta, gradient,
		// Hessian, Hessian indicator, design matrix and scale parameter.
		if(vsShareData.isModelOnly()){
			int[] modelEffects = vsShareData.getModelEffects();
			// with an intercept, drop the first entry and shift the remaining effect indices down by one
			if (settings.isIntercept()) {
				// Example: with an intercept, shared effects {0, 3, 5} become {2, 4}. The leading
				// entry is dropped and each remaining index is lowered by one before the builder
				// sees it. An empty array here would fail at new int[-1].
				int len = modelEffects.length;
				int[] temp = modelEffects;
				modelEffects = new int[len - 1];

				int modelLen = 0;
				for (int i = 0; i < len; i++) {
					if (i != 0) {
						modelEffects[modelLen++] = temp[i] - 1;
					}
				}
			}
			LiteModelBuilder modelBuilder = new LiteModelBuilder(settings, varList, recordChannel,
					modelEffects, (int)vsShareData.getTotalFreqCount(), vsShareData.getTgtCatFreqCounts(), false);
			modelBuilder.buildModel(vsShareData.getDistLinkComb(), isTrainingData);
			modeledBeta = modelBuilder.getBeta();
			modeledGradient = modelBuilder.getGradient();
			modeledHessian = modelBuilder.getHessian();
			modeledHessianIndicator = modelBuilder.getAccumStatsIndicator();
			modeledDesignMatrix = modelBuilder.getDesignMatrix();
			if(vsShareData.getDistLinkComb().getScaleParaEstType() == ScaleParaEstType.MLE){
				estPhiK = modelBuilder.getEstPhiK();
			}else{
				estPhiK = vsShareData.getDistLinkComb().getFixedScaleParam();
			}
		}else if (vsShareData.isNoInterceptPrepare()){
			int[] modelEffects = new int[0];
			// Turns on the intercept in the shared settings object itself. The change stays after
			// this call.
			if(!settings.isIntercept()){
				settings.setInterceptUse(true);
			}
			LiteModelBuilder modelBuilder = new LiteModelBuilder(settings, varList, recordChannel,
					modelEffects, (int)vsShareData.getTotalFreqCount(), vsShareData.getTgtCatFreqCounts(), false);
			modelBuilder.buildModel(vsShareData.getDistLinkComb(), isTrainingData);
			modeledBeta = modelBuilder.getBeta();
			modeledGradient = modelBuilder.getGradient();
			modeledHessian = modelBuilder.getHessian();
			modeledHessianIndicator = modelBuilder.getAccumStatsIndicator();
			if(vsShareData.getDistLinkComb().getScaleParaEstType() == ScaleParaEstType.MLE){
				estPhiK = modelBuilder.getEstPhiK();
			}else{
				estPhiK = vsShareData.getDistLinkComb().getFixedScaleParam();
			}

			// The base model for the score test holds only effect 0. Every fixed effect index from
			// 0 to getNFixedEffects() - 1 is tested.
			modelEffects = new int[1];
			modelEffects[0] = 0;
			int[] computeEff = new int[vsShareData.getDesignMatrix().getNFixedEffects()];
			for(int i = 0; i < computeEff.length; i++){
				computeEff[i] = i;
			}
			// A fresh filtered iterator over the same channel. The score statistics need a second
			// pass over the records after the model fit.
			Traversable<double[]> iter = new GLEFilterRecordIterator(recordChannel.getRecordIterator(), varList, settings, isTrainingData,
					vsShareData.getTotalFreqCount(), vsShareData.getTgtCatFreqCounts(), isTrainingData);

			ScoreStatsImp score = new ScoreStatsImp(settings, modeledBeta, modelEffects, vsShareData.getDesignMatrix(), computeEff,
					modeledHessianIndicator == 1 ? HessianCompMethod.FISHER_SCORING : HessianCompMethod.NEWTON_RAPHSON, null, estPhiK);
			score.updateForIterator(iter);
			statsResult = score.getComputeScorePValue();
			statsChiSquare = score.getComputeScoreChiSquare();
			statsDf = score.getScoreDf();
			// Sorts by ascending p-value, so the first entry holds the smallest p-value.
			sort(statsResult, statsDf, true);
			// Example: if the smallest p-value belongs to index 4, the stored result is 3. An
			// index of 0 or below is reported as an internal error, and an empty list fails in
			// get(0).
			if(statsResult.get(0).first > 0){
				noInterceptPrepResult[0] = statsResult.get(0).first.intValue() - 1;
			}
			else{
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		}else {
			switch (vsShareData.getStatsType()) {
			case SCORE:
				Traversable<double[]> iter = new GLEFilterRecordIterator(recordChannel.getRecordIterator(), varList, settings, isTrainingData,
						vsShareData.getTotalFreqCount(), vsShareData.getTgtCatFreqCounts(), isTrainingData);
				// Score statistics use the shared beta and model effects and test all shared
				// effect indices. The Hessian method is chosen from this object's indicator field.
				ScoreStatsImp score = new ScoreStatsImp(settings, vsShareData.getModelBeta(), vsShareData.getModelEffects(),
						vsShareData.getDesignMatrix(), vsShareData.getAllEffectsInd(), modeledHessianIndicator == 1 ?
								HessianCompMethod.FISHER_SCORING : HessianCompMethod.NEWTON_RAPHSON, null, estPhiK);
				score.updateForIterator(iter);
				statsResult = score.getComputeScorePValue();
				statsChiSquare = score.getComputeScoreChiSquare();
				statsDf = score.getScoreDf();
				break;
				
			case WALD:
				DenseSymMatrix hessian = vsShareData.getModelHessian();
				double[] beta = vsShareData.getModelBeta();
				// Four-bit indicator with bits 0 and 3 set. It is passed to backTransform with the
				// shared beta and Hessian and with the scale matrix and its inverse, both taken
				// from the modeled design matrix.
				CCBitSet indicator = new CCBitSet(4);
				indicator.set(0,true); 
				indicator.set(3,true);
				GLEUtility.backTransform(indicator, beta, null, hessian, null,
						settings, vsShareData.getModeledDesignMatrix().computeScaleMatrix(), vsShareData.getModeledDesignMatrix().ComputeScaleMatrixInv());

				// WaldStats gets the same shared beta and Hessian objects that were just passed to
				// backTransform.
				WaldStats wald = new WaldStats(settings, vsShareData.getDesignMatrix(), vsShareData.getModelBeta(), vsShareData.getModelHessian(),
						vsShareData.getModelEffects(), vsShareData.getComputeEffects());
				wald.compute();
				statsResult = wald.getWaldStats();
				statsChiSquare = wald.getWaldChiSquare();
				statsDf = wald.getWaldDf();
				break;
			}
		}

	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		modelBuildOnly = dataInput.readBoolean();
		noInterceptPrep = dataInput.readBoolean();
		// The preparation result alone is read; model and statistics fields are left as they are.
		if(noInterceptPrep){
			noInterceptPrepResult = new int[1];
			noInterceptPrepResult[0] = dataInput.readInt();
		}else{
			if(modelBuildOnly){
				modeledBeta = ACSerializationUtils.readDoubleArray(dataInput);
				modeledGradient = ACSerializationUtils.readDoubleArray(dataInput);
				modeledHessian = ACSerializationUtils.readDenseSymMatrix(dataInput);
				modeledHessianIndicator = dataInput.readInt();
				modeledDesignMatrix = new DesignMatrix();
				modeledDesignMatrix.readObject(dataInput);
				estPhiK = dataInput.readDouble();
			}else{
				// Each list is read as a count followed by (int index, double value) pairs.
				int len = dataInput.readInt();
				statsResult = new ArrayList<>();
				for(int i = 0; i < len; i++){
					int id = dataInput.readInt();
					double pvalue = dataInput.readDouble();
					statsResult.add(new Tuple2<>(id, pvalue));
				}
				len = dataInput.readInt();
				statsChiSquare = new ArrayList<>();
				for(int i = 0; i < len; i++){
					int id = dataInput.readInt();
					double pvalue = dataInput.readDouble();
					statsChiSquare.add(new Tuple2<>(id, pvalue));
				}
				len = dataInput.readInt();
				statsDf = new ArrayList<>();
				for(int i = 0; i < len; i++){
					int id = dataInput.readInt();
					double pvalue = dataInput.readDouble();
					statsDf.add(new Tuple2<>(id, pvalue));
				}
			}	
		}
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeBoolean(modelBuildOnly);
		dataOutput.writeBoolean(noInterceptPrep);
		if(noInterceptPrep){
			dataOutput.writeInt(noInterceptPrepResult[0]);
		}else{
			if(modelBuildOnly){
				ACSerializationUtils.writeDoubleArray(modeledBeta, dataOutput);
				ACSerializationUtils.writeDoubleArray(modeledGradient, dataOutput);
				ACSerializationUtils.writeDenseSymMatrix(modeledHessian, dataOutput);
				dataOutput.writeInt(modeledHessianIndicator);
				// The design matrix must be set on the model-only path or this call fails on null.
				modeledDesignMatrix.writeObject(dataOutput);
				dataOutput.writeDouble(estPhiK);
			}else{
				// Assumes each list has no null index or value, since unboxing a null would fail
				// here.
				dataOutput.writeInt(statsResult.size());
				for(int i = 0; i < statsResult.size(); i++){
					dataOutput.writeInt(statsResult.get(i).first);
					dataOutput.writeDouble(statsResult.get(i).second);
				}
				dataOutput.writeInt(statsChiSquare.size());
				for(int i = 0; i < statsChiSquare.size(); i++){
					dataOutput.writeInt(statsChiSquare.get(i).first);
					dataOutput.writeDouble(statsChiSquare.get(i).second);
				}
				dataOutput.writeInt(statsDf.size());
				for(int i = 0; i < statsDf.size(); i++){
					dataOutput.writeInt(statsDf.get(i).first);
					dataOutput.writeDouble(statsDf.get(i).second);
				}
			}
		}
	}

	@Override
	public int getNMerged() {
		return nMergedResults;
	}

	@Override
	public void merge(ModelSelectMRResult result) {
		VariableSelectionMRResult res = (VariableSelectionMRResult)result;
		// The first merge takes the other result's lists and arrays by reference instead of
		// copying them.
		if(nMergedResults == 0){
			statsResult = res.getStatsResult();
			statsChiSquare = res.getStatsChiSquare();
			statsDf = res.getStatsDf();
			modeledBeta = res.getModeledBeta();
			modeledGradient = res.getModeledGradient();
			modeledHessian = res.getModeledHessian();
			modeledHessianIndicator = res.getModeledHessianIndicator();
			estPhiK = res.getEstPhiK();
			nMergedResults++;	
			noInterceptPrepResult = res.getNoInterceptPrepResult();
		}else{
			// Model state and the preparation result are always replaced by the incoming result's
			// values, so the last merged result wins for them.
			modeledBeta = res.getModeledBeta();
			modeledGradient = res.getModeledGradient();
			modeledHessian = res.getModeledHessian();
			modeledHessianIndicator = res.getModeledHessianIndicator();
			estPhiK = res.getEstPhiK();
			// Sums p-values per effect index. Example: this holds (3, 0.2) and the incoming result
			// holds (3, 0.1) and (5, 0.4); the result is (3, 0.3) and (5, 0.4). Matching tuples
			// are changed in place, and unmatched ones are appended by reference. Each lookup is a
			// linear scan, so the cost is quadratic in the list sizes.
			List<Tuple2<Integer, Double>> resStats = res.getStatsResult();
			for (int i = 0; i < resStats.size(); i++) {
				boolean find = false;
				Tuple2<Integer, Double> iter = resStats.get(i);
				for (int k = 0; k < statsResult.size(); k++) {
					if (iter.first.intValue() == statsResult.get(k).first.intValue()) {
						Tuple2<Integer, Double> tuple = (statsResult.get(k));
						tuple.second = (tuple.second + iter.second);
						find = true;
						break;
					}
				}
				if (!find) {
					statsResult.add(iter);
				}
			}

			// Same summing by effect index, applied to the chi-square values.
			List<Tuple2<Integer, Double>> resChiSquare = res.getStatsChiSquare();
			for (int i = 0; i < resChiSquare.size(); i++) {
				boolean find = false;
				Tuple2<Integer, Double> iter = resChiSquare.get(i);
				for (int k = 0; k < statsChiSquare.size(); k++) {
					if (iter.first.intValue() == statsChiSquare.get(k).first.intValue()) {
						Tuple2<Integer, Double> tuple = (statsChiSquare.get(k));
						tuple.second = (tuple.second + iter.second);
						find = true;
						break;
					}
				}
				if (!find) {
					statsChiSquare.add(iter);
				}
			}


			// Same summing by effect index, applied to the degrees of freedom.
			List<Tuple2<Integer, Double>> resDf = res.getStatsDf();
			for (int i = 0; i < resDf.size(); i++) {
				boolean find = false;
				Tuple2<Integer, Double> iter = resDf.get(i);
				for (int k = 0; k < statsDf.size(); k++) {
					if (iter.first.intValue() == statsDf.get(k).first.intValue()) {
						Tuple2<Integer, Double> tuple = (statsDf.get(k));
						tuple.second = (tuple.second + iter.second);
						find = true;
						break;
					}
				}
				if (!find) {
					statsDf.add(iter);
				}
			}
			noInterceptPrepResult = res.getNoInterceptPrepResult();
		}
	}

	/**
	 * Returns the live list, not a copy. merge on another instance may change its tuples.
	 */
	public List<Tuple2<Integer, Double>> getStatsResult(){
		return statsResult;
	}

	public List<Tuple2<Integer, Double>> getStatsChiSquare(){
		return statsChiSquare;
	}

	public List<Tuple2<Integer, Double>> getStatsDf(){
		return statsDf;
	}

	public double[] getModeledBeta(){
		return modeledBeta;
	}
	
	public double[] getModeledGradient(){
		return modeledGradient;
	}
	
	public DenseSymMatrix getModeledHessian(){
		return modeledHessian;
	}
	
	public int getModeledHessianIndicator(){
		return modeledHessianIndicator;
	}
	
	public double getEstPhiK(){
		return estPhiK;
	}
	
	public DistLinkFuncComb getDistLinkComb(){
		return distLinkComb;
	}
	
	public int[] getNoInterceptPrepResult(){
		return noInterceptPrepResult;
	}
	
	public VariableSelectSharedData getVsShareData(){
		return vsShareData;
	}
	
	/**
	 * Exchange-style pass that swaps only entries of result. When asc is true, smaller second
	 * values move toward the front. df is consulted only when two result entries are the same
	 * object, and df is never reordered.
	 */
	private void sort(List<Tuple2<Integer, Double>> result, List<Tuple2<Integer, Double>> df, boolean asc){
		for(int i = 0; i < result.size(); i++){
			for(int j = i + 1; j < result.size(); j++){
				boolean change = asc ? result.get(i).second > result.get(j).second : result.get(i).second < result.get(j).second;
				if(!change){
					if(result.get(i) == result.get(j)){
						change = asc ? df.get(i).second > result.get(j).second : result.get(i).second < result.get(j).second;
						if(!change){
							change = asc ? df.get(i).first > df.get(j).first : df.get(i).first < df.get(j).first;
						}
					}
				}
				if(change){
					Tuple2<Integer, Double> temp = result.get(i);
					result.set(i, result.get(j));
					result.set(j, temp);
				}
			}
		}
	}

	/**
	 * Set by the model-only path or by readObject. merge does not carry it over.
	 */
	public DesignMatrix getModeledDesignMatrix() {
		return modeledDesignMatrix;
	}

	public void setModeledDesignMatrix(DesignMatrix modeledDesignMatrix) {
		this.modeledDesignMatrix = modeledDesignMatrix;
	}

}
