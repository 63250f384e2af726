/*
 * Scores a record against every segment of a segmentation model, collecting the outputs and
 * weights of segments whose predicate holds, either serially or through groups of worker threads.
 * confMulThreads builds worker groups only for large non-chained segmentations, dealing segments
 * round-robin to threads that share a lock, condition and barrier per group. score hands the
 * record to a group, signals it, then gathers each thread's outputs. When no segment matches,
 * score returns an output record holding a null for every possible result, laid out by
 * getPossibleResultDescriptors. Clones get a deep-copied model and their own pool;
 * reConfigureThreads and stopThreads adjust or end the workers later.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.predicate.PredicateResult;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.model.AbstractThread;
import com.qualara.ac.acpmml.model.BaseModel;
import com.qualara.ac.acpmml.model.MultiThread;
import com.qualara.ac.acpmml.model.MultiThreadPool;
import com.qualara.ac.acpmml.model.OutputManager;
import com.qualara.ac.acpmml.model.ResourceManager;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.ThreadModel;
import com.qualara.ac.acpmml.model.tree.TreeModel;
import com.qualara.ac.acpmml.output.OutputUtils;
import com.qualara.ac.acpmml.record.EncodedRecord;
import com.qualara.ac.acpmml.record.MissingOutlierHandler;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MultiModelScorer implements ThreadModel, Cloneable, Serializable {
	protected MiningModel model = null;

	public MultiModelScorer(
			MiningModel model) {
		this.model = model;
	}

	/**
	 * Per-instance pool of worker groups; score takes the serial path when the pool reports
	 * threads index -1.
	 */
	private MultiThreadPool multiThreadPool = new MultiThreadPool();

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	/**
	 * Scores every matching segment; when none matched it returns a record with a null for each
	 * possible result, otherwise it returns null.
	 */
	public Record score(Record inputRecord, boolean isEncoded,
			boolean isHasMissingValue) {
		List<OutputRecord> baseModelOutputs = new ArrayList<OutputRecord>();
		List<Double> baseModelWeights = new ArrayList<Double>();
		MissingOutlierHandler missingOutlierHandler = new MissingOutlierHandler(
				model.getPredictors(), model.getDerivedPredictors(),
				model.isHandleMissing(), model.isHandleOutlier(),
				model.isHandleFactorMissing(), model.isHandleInvalidValue());
		EncodedRecord encodedRecord = new EncodedRecord(model.getVars(),
				model.getEncoders(), model.getValueIndexs(),
				missingOutlierHandler);

		List<Segment> segments = ((SegmentationMiningModel) model).segmentation.getSegments();
		boolean predicted = false;
		multiThreadPool.initThread(this);
		// A threads index of -1 selects the serial branch; any other value names the worker group
		// that scores this record.
		int threadsIndex = multiThreadPool.getThreadsIndex();

		if (threadsIndex != -1) {
			List<OutputManager> segOutputs = multiThreadPool
					.getOutputs(threadsIndex);
			ResourceManager resourceManager = multiThreadPool
					.getResourceManager(threadsIndex);
			// The group's threads get the record through the shared resource manager, so it is
			// updated before signal; the outputs are read only after idleThread.
			resourceManager.updateInputRecord(encodedRecord, inputRecord,
					isEncoded, isHasMissingValue);
			multiThreadPool.signal(threadsIndex);
			multiThreadPool.idleThread(threadsIndex);
			baseModelOutputs.clear();
			baseModelWeights.clear();
			// Outputs are concatenated in output-manager order, one manager per thread, so
			// positions follow thread assignment rather than segment index.
			for (int k = 0; k < segOutputs.size(); k++) {
				baseModelOutputs.addAll(((BaseModelOutputManager) segOutputs
						.get(k)).getBaseModelOutputs());
				baseModelWeights.addAll(((BaseModelOutputManager) segOutputs
						.get(k)).getBaseModelWeights());
			}
			predicted = !baseModelOutputs.isEmpty();
		} else {
			encodedRecord.encode(inputRecord, isEncoded);
			for (int i = 0; i < segments.size(); i++) {
				Segment seg = segments.get(i);
				ScorePredicate predicate = seg.getPredicate();
				PredicateResult result = predicate.evaluate(encodedRecord);
				if (PredicateResult.True == result) {
					predicted = true;
					ScoreModel baseModel = seg.getModelElement();
					OutputRecord baseOutput = (OutputRecord) baseModel
							.score(inputRecord, isEncoded);
					// Stores at the segment's position when the list already has an entry there,
					// else appends. Entries are appended only for matching segments, so positions
					// stop equalling segment indexes once an earlier segment fails its predicate.
					if (i < baseModelOutputs.size()) {
						baseModelOutputs.set(i, baseOutput);
						baseModelWeights.set(i, seg.getWeight());
					} else {
						baseModelOutputs.add(baseOutput);
						baseModelWeights.add(seg.getWeight());
					}
				}
			}
		}
		// The null fill writes one RealVal null per descriptor, in descriptor order.
		if (!predicted) {
			OutputRecord outputRecord = getOutputRecord();
			int fieldIndex = 0;
			List<ScoreResultDescriptor> descriptors = getPossibleResultDescriptors();
			for (ScoreResultDescriptor d : descriptors) {
				outputRecord.setField(fieldIndex++, RealVal.makeNull());
			}
			return outputRecord;
		}
		return null;
	}

	/**
	 * Same flow as the other score, but outputs and weights go into the caller's lists: cleared
	 * and refilled on the threaded path, overwritten or extended on the serial one. Returns null
	 * whenever any segment matched.
	 */
	public Record score(Record inputRecord, boolean isEncoded,
			List<OutputRecord> baseModelOutputs, List<Double> baseModelWeights,
			boolean isHasMissingValue) {
		List<Segment> segments = ((SegmentationMiningModel) model).segmentation.getSegments();

		boolean predicted = false;
		multiThreadPool.initThread(this);
		int threadsIndex = multiThreadPool.getThreadsIndex();
		if (threadsIndex != -1) {
			ResourceManager resourceManager = multiThreadPool
					.getResourceManager(threadsIndex);
			// No encoded record is passed here; only the raw input and its flags reach the
			// workers.
			resourceManager.updateInputRecord(null, inputRecord, isEncoded,
					isHasMissingValue);
			List<OutputManager> segOutputs = multiThreadPool
					.getOutputs(threadsIndex);
			multiThreadPool.signal(threadsIndex);
			multiThreadPool.idleThread(threadsIndex);
			baseModelOutputs.clear();
			baseModelWeights.clear();
			for (int k = 0; k < segOutputs.size(); k++) {
				baseModelOutputs.addAll(((BaseModelOutputManager) segOutputs
						.get(k)).getBaseModelOutputs());
				baseModelWeights.addAll(((BaseModelOutputManager) segOutputs
						.get(k)).getBaseModelWeights());
			}
			predicted = !baseModelOutputs.isEmpty();
		} else {
			EncodedRecord baseEncodedRecord = null;
			// An already-encoded input is used directly, so with isEncoded true the input must be
			// an EncodedRecord or the cast throws ClassCastException.
			if (isEncoded) {
				baseEncodedRecord = (EncodedRecord) inputRecord;
			} else {
				MissingOutlierHandler treeMissingOutlierHandler = new MissingOutlierHandler(
						model.getPredictors(), model.getDerivedPredictors(),
						model.isHandleMissing(), model.isHandleOutlier(),
						model.isHandleFactorMissing(), model.isHandleInvalidValue());
				baseEncodedRecord = new EncodedRecord(model.getVars(),
						model.getEncoders(), model.getValueIndexs(),
						treeMissingOutlierHandler);
				baseEncodedRecord.encode(inputRecord, isEncoded);
			}
			for (int i = 0; i < segments.size(); i++) {
				Segment seg = segments.get(i);
				ScorePredicate predicate = seg.getPredicate();
				PredicateResult result = predicate
						.evaluate(baseEncodedRecord);
				if (PredicateResult.True == result) {
					predicted = true;
					ScoreModel baseModel = seg.getModelElement();
					OutputRecord baseOutput = (OutputRecord) baseModel
							.score(inputRecord, isEncoded);
					if (i < baseModelOutputs.size()) {
						baseModelOutputs.set(i, baseOutput);
						baseModelWeights.set(i, seg.getWeight());
					} else {
						baseModelOutputs.add(baseOutput);
						baseModelWeights.add(seg.getWeight());
					}
				}
			}
		}
		if (!predicted) {
			OutputRecord outputRecord = getOutputRecord();
			int fieldIndex = 0;
			List<ScoreResultDescriptor> descriptors = getPossibleResultDescriptors();
			for (ScoreResultDescriptor d : descriptors) {
				outputRecord.setField(fieldIndex++, RealVal.makeNull());
			}
			return outputRecord;
		}
		return null;
	}

	/**
	 * Builds a fixed order: prediction, then for a non-continuous target confidence, overall
	 * probability, one probability per category and raw propensity. The null fill in score and the
	 * layout in getOutputRecord follow this order.
	 */
	public List<ScoreResultDescriptor> getPossibleResultDescriptors() {
		// A declared Output element takes precedence over the settings
		if (model.getOutput() != null) {
			return model.getOutputDescriptor();
		}
		List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();
		if (model.getTarget() != null
				&& (model.getSettings().isOutputPrediction() || model.getSettings().isOutputAll())) {
			ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(
					ScoreResultType.PredictedValue, model.getTarget().getName(),
					model.getTarget().getStorage());
			scoreResultDescriptor.setTargetStats(model.getTarget()
					.getScoreTargetStats());
			result.add(scoreResultDescriptor);
		}
		Variable target = model.getTarget();
		if (target != null && !target.isContinuous()) {
			if (model.getSettings().isOutputConfidence() || model.getSettings().isOutputAll()) {
				ScoreResultDescriptor scoreResultDescriptor = new ScoreResultDescriptor(
						ScoreResultType.Confidence, target.getName(),
						target.getStorage());
				scoreResultDescriptor.setTag("confidence");
				result.add(scoreResultDescriptor);
			}
			if (model.getSettings().isOutputProbability() || model.getSettings().isOutputAll()) {
				result.add(new ScoreResultDescriptor(
					ScoreResultType.Probability, target.getName(), target
							.getStorage()));
			}
			if (model.getSettings().isOutputProbabilityCategory()
					|| model.getSettings().isOutputAll()) {
				// One descriptor per entry of the model's categories, in array order; three
				// categories add three probability descriptors.
				for (int i = 0; i < model.getCategories().length; i++) {
					result.add(new ScoreResultDescriptor(
							ScoreResultType.Probability, target.getName(), target
								.getStorage(), model.getCategories()[i]));
				}
			}
			if (outputPropesity()) {
				ScoreResultDescriptor des = new ScoreResultDescriptor(
						ScoreResultType.Propensity, target.getName(), target.getStorage());
				des.setTag("rawpropensity");
				des.setStorage(VariableStorage.Real);
				result.add(des);
			}
		}
		return result;
	}

	/**
	 * True only for a categorical target whose encoder, cast to CategoricalEncoder, has a non-null
	 * true value, and only when propensity or all output is requested.
	 */
	protected boolean outputPropesity() {
		if (model.getTarget() != null && model.getTarget().isCategorical()) {
			Encoder targetEncoder = model.getTarget().getEncoder();
			CategoricalEncoder cateEncoder = (CategoricalEncoder) targetEncoder;
			DataVal trueValue = cateEncoder.getTrueValue();
			return null != trueValue
					&& (model.getSettings().isOutputPropensity() || model.getSettings().isOutputAll());
		}
		return false;
	}

	/**
	 * With a target, the record is built from this scorer's descriptors. Without one, the first
	 * segment's model defines the layout, so the segment list cannot be empty.
	 */
	public OutputRecord getOutputRecord() {
		if (model.getTarget() != null) {
			return new OutputRecord(OutputUtils.createOutput(model,
					getPossibleResultDescriptors(), null),
					getPossibleResultDescriptors());
		} else {
			BaseModel baseModel = ((Segment) ((SegmentationMiningModel) model)
					.getSegmentation().getSegments().get(0)).getModelElement();
			return baseModel.getOutputRecord();
		}
	}

	/**
	 * Sorting is in place, so the caller's array ends up ascending. Example: {0.2, 0.5, 0.3} sorts
	 * to {0.2, 0.3, 0.5} and returns 0.5 − 0.3 = 0.2. A single value is returned as is; an empty
	 * array throws an index error.
	 */
	public static double confidenceOnIncreace(double[] probs) {
		// confidenceOnIncreace - the confidence is the increase in predictedProbability from the second highest cluster probability to the winning cluster probability
		int length = probs.length;
		if (length == 1) {
			return probs[0];
		}
		Arrays.sort(probs);
		return probs[length - 1] - probs[length - 2];
	}

	@Override
	public MultiModelScorer clone() {
		try {
			MultiModelScorer result = (MultiModelScorer) super.clone();
			// The copy gets its own model, so its segment reordering and worker setup act on that
			// model, not this one.
			result.model = model.clone();
			// This configures threads on the clone being returned, with its own pool.
			result.multiThreadPool = new MultiThreadPool();
			result.confMulThreads();
			return result;
		} catch (Exception e) {
			throw new ACException(e, ACMessages.INTERNAL_ERROR);
		}
	}

	/**
	 * An auto thread count (-1) becomes the smaller of the CPU count and segments/100, e.g. 8 CPUs
	 * and 650 segments give 6. Workers are built only for non-chain methods with at least 500
	 * segments and two or more threads. A chain stays serial because each segment reads earlier
	 * segments' outputs.
	 */
	@Override
	public void confMulThreads() {

		int numCpus = Runtime.getRuntime().availableProcessors();
		List<Segment> segments = ((SegmentationMiningModel) model).segmentation.getSegments();
		int numThreads = model.getSettings().getNumThreads();

		if (numThreads == -1) {
			numThreads = numCpus;
			numThreads = (segments.size() / 100 > numThreads) ? numThreads
					: (segments.size() / 100);
		}

		if (((SegmentationMiningModel) model).getSegmentation()
				.getMultipleModelMethod() != MultipleModelMethod.modelChain
				&& segments.size() >= 500 && numThreads >= 2) {
			// Bubble sort over the model's own segment list puts the tree with more nodes first in
			// each adjacent pair of TreeModels; pairs with any other model type stay as they are.
			// Serial scoring later also sees this order.
			for (int i = 0; i < segments.size() - 1; i++) {
				for (int j = 0; j < segments.size() - 1 - i; j++) {
					Segment seg0 = segments.get(j);
					Segment seg1 = segments.get(j + 1);
					ScoreModel model0 = seg0.getModelElement();
					ScoreModel model1 = seg1.getModelElement();
					if (model0 instanceof TreeModel
							&& model1 instanceof TreeModel) {
						if (((TreeModel) model0).getNodeNumber() < ((TreeModel) model1)
								.getNodeNumber()) {
							Segment temp = seg0;
							segments.set(j, seg1);
							segments.set(j + 1, temp);
						}
					}
				}
			}
			int threadPoolSize = model.getSettings().getNumThreadGroups();
			MultiThread[] multiThreads = new MultiThread[threadPoolSize];

			for (int t = 0; t < threadPoolSize; t++) {
				ResourceManager resourceManager = new ResourceManager();
				List<AbstractThread> threads = new ArrayList<AbstractThread>();
				List<OutputManager> segOutputs = new ArrayList<OutputManager>();
				// Each thread gets its own output manager, while all threads of the group share
				// one resource manager.
				for (int i = 0; i < numThreads; i++) {
					BaseModelOutputManager segOutput = new BaseModelOutputManager();
					threads.add(new MiningModelThread(segOutput, resourceManager));
					segOutputs.add(segOutput);
				}
				// Segments are dealt round-robin; with 4 threads, thread 0 gets segments 0, 4, 8
				// and so on.
				for (int k = 0; k < segments.size(); k++) {
					((MiningModelThread) threads.get(k % numThreads))
							.addSeg(segments.get(k));
				}
				Lock lock = new ReentrantLock();
				Condition condition = lock.newCondition();
				// The barrier counts every worker plus one more party outside the workers.
				CyclicBarrier cyclicBarrier = new CyclicBarrier(
						threads.size() + 1);
				resourceManager.setLock(lock, condition, cyclicBarrier);
				// Each thread's setup is finished before it starts, after all segments have been
				// dealt.
				for (int k = 0; k < threads.size(); k++) {
					((MiningModelThread) threads.get(k)).finishSetup();
					threads.get(k).start();
				}
				multiThreads[t] = new MultiThread(threads, resourceManager,
						segOutputs, lock, condition, cyclicBarrier, false);
			}
			multiThreadPool.setMultiThreads(multiThreads);
		}
	}

	/**
	 * Caps the active threads per group at the smallest of CPU count, the group's thread count and
	 * nThreads. The cap carries into later groups because numThreads is declared outside the loop.
	 * Nothing happens when the pool has no groups.
	 */
	public void reConfigureThreads(int nThreads) {
		List<Segment> segments = ((SegmentationMiningModel) model).segmentation.getSegments();
		long numThreads = Runtime.getRuntime().availableProcessors();
		MultiThread[] multiThreads = multiThreadPool.getMultiThreads();
		if (null != multiThreads) {
			for (int t = 0; t < multiThreads.length; t++) {
				List<AbstractThread> threads = multiThreads[t].threads;
				if (threads != null && numThreads > threads.size()) {
					numThreads = threads.size();
				}
				if (nThreads < numThreads) {
					numThreads = nThreads;
				}

				// Re-dealing happens only when the cap is below the existing thread count.
				// Example: 6 threads and nThreads 3 clear all six threads' segments and deal them
				// over threads 0–2, leaving threads 3–5 empty.
				if ((((SegmentationMiningModel) model).getSegmentation()
						.getMultipleModelMethod() != MultipleModelMethod.modelChain)
						&& segments.size() >= 500
						&& numThreads >= 2
						&& threads != null
						&& numThreads < threads.size()) {
					for (int i = 0; i < threads.size(); i++) {
						((MiningModelThread) threads.get(i)).clearSegs();
					}
					for (int k = 0; k < segments.size(); k++) {
						((MiningModelThread) threads.get(k % (int) numThreads))
								.addSeg(segments.get(k));
					}
					for (int k = 0; k < numThreads; k++) {
						((MiningModelThread) threads.get(k)).reFinishSetup();
					}
				} else {
					for (int k = 0; k < segments.size(); k++) {
						segments.get(k).setMaxThreads(nThreads);
					}
				}
			}
			multiThreadPool.setMultiThreads(multiThreads);
		}
	}

	/**
	 * Sets the stop state first, then calls activate for every group index, so each group is
	 * triggered after the stop is recorded.
	 */
	public void stopThreads() {
		multiThreadPool.setStops();
		MultiThread[] multiThreads = multiThreadPool.getMultiThreads();
		if (multiThreads != null) {
			for (int i = 0; i < multiThreads.length; i++) {
				multiThreadPool.activate(i);
			}
		}
	}
}
