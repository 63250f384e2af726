/*
 * Scores one record against a list of segments. For each segment whose predicate evaluates to True
 * on the encoded record, it scores that segment's model on the input record and stores the output
 * and weight at the segment's position in the shared output manager. Segments are added first;
 * finishSetup or reFinishSetup then copies their predicates and models into arrays that execute
 * reads. When every model is a TreeModel, a separate path is used that also adds up the depths of
 * the trees that fired.
 */
package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.acpmml.common.predicate.PredicateResult;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.model.AbstractThread;
import com.qualara.ac.acpmml.model.ResourceManager;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.tree.TreeModel;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

public class MiningModelThread extends AbstractThread {
	private List<Segment> segments = new ArrayList<Segment>();
	private BaseModelOutputManager outputManager;
	private ScorePredicate[] predicates = null;
	private ScoreModel[] models = null;
	private TreeModel[] treeModels = null;
	private boolean isTreeModel = false;
	/**
	 * Stays -1 until setup runs. execute loops exactly segSize times over the arrays built in
	 * setup.
	 */
	private int segSize = -1;
	private double depth = 0.0;

	MiningModelThread(BaseModelOutputManager outputManager, ResourceManager resourceManager) {
		super(resourceManager, outputManager);
		this.outputManager = outputManager;
	}

	public void execute(Record record) {
		if (isTreeModel) {
			// Depth is reset for each record, so getDepth reports the sum for the last record
			// only.
			depth = 0;
			for (int i = 0; i < segSize; i++) {
				Segment seg = segments.get(i);
				ScorePredicate predicate = predicates[i];
				PredicateResult result = predicate.evaluate(resourceManager.getEncodedRecord());
				if (PredicateResult.True == result) {
					TreeModel baseModel = treeModels[i];
					OutputRecord baseOutput = (OutputRecord) baseModel.score(resourceManager.getInputRecord(),
							resourceManager.isEncoded(), true);
					// A slot that already exists is overwritten, so the lists are reused from
					// record to record. Otherwise the output and weight are appended together,
					// which keeps the two lists the same length.
					if (i < outputManager.getBaseModelOutputs().size()) {
						outputManager.getBaseModelOutputs().set(i, baseOutput);
						outputManager.getBaseModelWeights().set(i, seg.getWeight());
					} else {
						outputManager.getBaseModelOutputs().add(baseOutput);
						outputManager.getBaseModelWeights().add(seg.getWeight());
					}
					depth += baseModel.getDepth();
				}
			}
		} else {
			for (int i = 0; i < segSize; i++) {
				Segment seg = segments.get(i);
				ScorePredicate predicate = predicates[i];
				PredicateResult result = predicate.evaluate(resourceManager.getEncodedRecord());
				if (PredicateResult.True == result) {
					ScoreModel baseModel = models[i];
					OutputRecord baseOutput = (OutputRecord) baseModel.score(resourceManager.getInputRecord(),
							resourceManager.isEncoded());
					if (i < outputManager.getBaseModelOutputs().size()) {
						outputManager.getBaseModelOutputs().set(i, baseOutput);
						outputManager.getBaseModelWeights().set(i, seg.getWeight());
					} else {
						outputManager.getBaseModelOutputs().add(baseOutput);
						outputManager.getBaseModelWeights().add(seg.getWeight());
					}
				}
			}
		}
	}

	public void addSeg(Segment seg) {
		segments.add(seg);
	}

	/**
	 * The arrays are built only while predicates is still null; later calls refresh only segSize.
	 * With zero segments, isTreeModel stays true and the arrays are empty.
	 */
	public void finishSetup() {
		segSize = segments.size();
		isTreeModel = true;
		if (predicates == null) {
			predicates = new ScorePredicate[segments.size()];
			models = new ScoreModel[segments.size()];
			for (int i = 0; i < segments.size(); i++) {
				Segment seg = segments.get(i);
				predicates[i] = seg.getPredicate();
				models[i] = seg.getModelElement();
				if (!(models[i] instanceof TreeModel)) {
					isTreeModel = false;
				}
			}
		}

		// Each tree is cast once into treeModels, so execute needs no casts per record, and each
		// is flagged as a base model.
		if (isTreeModel) {
			treeModels = new TreeModel[segments.size()];
			for (int i = 0; i < segments.size(); i++) {
				treeModels[i] = (TreeModel) models[i];
				treeModels[i].setBaseModel(true);
			}
		}
	}

	/**
	 * Always rebuilds the predicate and model arrays from the current segments, for use after the
	 * segment list changes. Unlike finishSetup, it does not call setBaseModel on the trees.
	 */
	public void reFinishSetup() {
		segSize = segments.size();
		isTreeModel = true;
		predicates = new ScorePredicate[segments.size()];
		models = new ScoreModel[segments.size()];
		for (int i = 0; i < segments.size(); i++) {
			Segment seg = segments.get(i);
			predicates[i] = seg.getPredicate();
			models[i] = seg.getModelElement();
			if (!(models[i] instanceof TreeModel)) {
				isTreeModel = false;
			}
		}

		if (isTreeModel) {
			treeModels = new TreeModel[segments.size()];
			for (int i = 0; i < segments.size(); i++) {
				treeModels[i] = (TreeModel) models[i];
			}
		}
	}

	public double getDepth() {
		return depth;
	}

	/**
	 * Setting segSize to 0 makes execute do nothing until setup runs again. The arrays are left as
	 * they were.
	 */
	public void clearSegs() {
		segments.clear();
		segSize = 0;
	}

}
