/*
 * Holds one CHAID tree and runs each stage of building it with the same settings, VarList and
 * CancelInfo. The driver first calls createRootNode, then sends the tree to the mappers as shared
 * data through getMapperInput. runMapper and runReducer each build a fresh Mapper or Reducer for
 * one pass. growTreeByOneLevel takes the reducer results, picks one best predictor per node, grows
 * the tree and reports whether to stop. After growth, postModelBuild computes the risk and
 * explanation figures, and the export methods write PMML or StatXML. Every method that reads tree
 * needs createRootNode to have run, since tree starts as null.
 */
package com.qualara.ac.tree.chaid;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tree.chaid.base.Utility;
import com.qualara.ac.tree.chaid.mapper.Mapper;
import com.qualara.ac.tree.chaid.output.PMMLExporter;
import com.qualara.ac.tree.chaid.output.StatXMLExporter;
import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.ac.tree.chaid.reducer.Reducer;
import com.qualara.ac.tree.chaid.reducer.ReducerResult;
import com.qualara.ac.tree.chaid.tree.ChaidTree;
import com.qualara.ac.tree.chaid.tree.Key;
import com.qualara.ac.tree.chaid.tree.Node;
import com.qualara.ac.tree.chaid.tree.Predictor;
import com.qualara.ac.tree.i18n.Messages;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.dataSummaries.DatasetSummaries;
import com.qualara.datamodel.dataSummaries.FieldSummaries;
import com.qualara.datarecord.Record;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class performs all the steps of CHAID algorithm. <br>
 */
public class ChaidTreeAlgorithm {
	private static final Logger log = LogManager
			.getLogger(ChaidTreeAlgorithm.class);

	private ChaidTree tree = null;
	private Settings setting = new Settings();
	private VarList varList = null;
	private CancelInfo cancelInfo = null;
	private ApplicationInfo appInfo = null;

	protected boolean isTreeGrowingMethodPValue = true; // true for p-value,
														// false for effective
														// sample size

	public ChaidTreeAlgorithm(Settings setting, VarList varList,
			CancelInfo cancelInfo, ApplicationInfo appInfo) {
		this.setting = setting;
		this.varList = varList;
		this.cancelInfo = cancelInfo;
		this.appInfo = appInfo;
		// Always replaces the field's initial true with the parsed setting, so that default never
		// takes effect.
		isTreeGrowingMethodPValue = this.setting.isTreeGrowingMethodPValue();

	}

	/**
	 * A null datasetSummaries is allowed; the tree is then built with null field summaries.
	 */
	public void createRootNode(DatasetSummaries datasetSummaries) {
		log.debug("createRootNode()");
		FieldSummaries fieldSummaries = null;
		if (datasetSummaries != null) {
			fieldSummaries = datasetSummaries.getFieldSummaries();
		}

		tree = new ChaidTree(setting, varList, fieldSummaries);

		// create root node
		tree.createRoot();

		log.debug("createRootNode() end");
	}

	/**
	 * The tree itself is the shared data that each mapper receives.
	 */
	public ACSerializable getMapperInput() {

		return tree;
	}

	public int getKeyCount() {
		// Reads tree, so it needs createRootNode to have run first.
		return tree.getActiveKeyCount();
	}

	/**
	 * Run the mapper part of algorithm on the present data chunk.
	 * 
	 * @param mapperSharedData
	 *            the mapper shared data
	 * @param recordChannel
	 *            the input data channel
	 * 
	 * @return the mapper result.
	 */
	public Map<String, ACSerializable> runMapper(
			RecordIterator mapperSharedData, RecordChannel recordChannel) {

		Mapper mapper = new Mapper(setting, varList, cancelInfo);

		RecordIterator recordIterator = recordChannel.getRecordIterator();

		// Shared data is loaded only when the chunk has records; an empty chunk goes straight to
		// processData without it.
		if (recordIterator.hasNext()) {
			mapper.setInput(mapperSharedData);
		}

		mapper.processData(recordIterator);

		return mapper.getResult();
	}

	/**
	 * Run the reducer part of algorithm.
	 * 
	 * @param iterator
	 *            the mapper results
	 * 
	 * @return the reducer result
	 */
	public Map<String, ACSerializable> runReducer(RecordIterator iterator) {

		// The reducer works only from the mapper records and the shared configuration; it does not
		// read tree.
		Reducer reducer = new Reducer(setting, varList, cancelInfo);

		reducer.merge(iterator);

		return reducer.getResult();
	}

	/**
	 * Tree growing process.
	 * 
	 * @param reducerResultIterator
	 *            the reducer outputs
	 * @return whether the calculation is ended
	 */

	public boolean growTreeByOneLevel(RecordIterator reducerResultIterator) {
		log.debug("growTreeByOneLevel()");

		// Keyed by predictor Key; when two reducer results carry equal keys, the later one
		// overwrites the earlier one.
		Map<Key, Predictor> reducerResults = new HashMap<Key, Predictor>();
		while (reducerResultIterator.hasNext()) {
			ReducerResult reducerResult = (ReducerResult) Utility.readObject(
					ReducerResult.class, (Record) reducerResultIterator.next(), log);

			for (Predictor predictor : reducerResult.getResult()) {
				reducerResults.put(predictor.getKey(), predictor);
			}
		}
		log.debug("growTreeByOneLevel() get reudcer result");

		log.debug(reducerResults.size() + " local_best_split_variables");
		if (log.isTraceEnabled()) {
			log.trace("local_best_predictors_from_reducer:");
			for (Predictor predictor : reducerResults.values()) {
				log.trace(predictor);
			}
		}

		int treeDepth = tree.getTreeDepth();
		log.debug("tree_depth_is " + treeDepth);

		// Depth 0 means only the root exists; before the first split, every predictor's
		// missing-value info is copied into the root.
		if (treeDepth == 0) {
			for (Predictor predictor : reducerResults.values()) {
				tree.getRootNode().updatePredictorMissingValueInfo(predictor);
			}
		}

		// Keeps one split predictor per node ID, taken only from predictors flagged as local best.
		// Example: if B for node 3 is seen first and A comes later, A replaces B only when
		// A.isPValueLessThan(B, flag) is true. The flag selects the p-value or
		// effective-sample-size comparison. On a tie the first one seen stays, and that depends on
		// HashMap iteration order.
		Map<Integer, Predictor> globalBestSplitVariable = new HashMap<Integer, Predictor>();
		for (Predictor predictor : reducerResults.values()) {
			if (predictor.isLocalBestSplitVariable()) {
				int nodeID = predictor.getKey().getNodeID();
				Predictor predictor1 = globalBestSplitVariable.get(nodeID);
				if (predictor1 != null) {
					// we have data on this node in the past

					if (predictor.isPValueLessThan(predictor1,
							isTreeGrowingMethodPValue)) {
						globalBestSplitVariable.put(nodeID, predictor);
					}
				} else {
					globalBestSplitVariable.put(nodeID, predictor);
				}
			}
		}

		boolean stop = false;
		int numberOfSplitVariable = globalBestSplitVariable.size();
		log.debug(numberOfSplitVariable + " global_best_split_variables");
		// With no split candidate at the root the build fails; at deeper levels the same case only
		// ends growth.
		if (treeDepth == 0 && numberOfSplitVariable == 0) {
			throw new ACException(Messages.STOPING_RULES_PREVENT_TREE_GROWTH);
		}

		if (numberOfSplitVariable == 0) {
			stop = true;
		} else {
			if (log.isTraceEnabled()) {
				log.trace("global_best_predictors:");
				for (Predictor predictor : globalBestSplitVariable.values()) {
					log.trace(predictor);
				}
			}

			// growOneLevel can itself ask to stop; checkStoppingRule is consulted only when it
			// does not.
			stop = tree.growOneLevel(globalBestSplitVariable);

			if (!stop) {
				stop = tree.checkStoppingRule();
			}
			log.debug("growTreeByOneLevel() grow one level");
		}

		log.debug("growTreeByOneLevel() end");
		return stop;
	}

	/**
	 * Meant for a fully grown tree: it computes risk and explanation figures, then dumps tree
	 * statistics at trace level.
	 */
	public void postModelBuild() {
		log.debug("postModelBuild()");
		tree.computeRiskEstimationModelExplanation();
		log.debug("postModelBuild() end");

		// for logging
		TreeStatisticsLogger.log(tree);

	}

	/**
	 * Produces output only at trace level, so normal runs skip the node walk and table formatting.
	 */
	private static class TreeStatisticsLogger {

		private static final Logger log = LogManager
				.getLogger(TreeStatisticsLogger.class);

		public static void log(ChaidTree tree) {

			if (log.isTraceEnabled()) {
				log.trace("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
				log.trace("TreeDepth:" + tree.getTreeDepth());
				log.trace("NodeCount:" + tree.getNodeCount());

				log.trace("Risk:" + tree.getTreeRiskEstimation());

				// Skipped when null; each row is appended with Arrays.toString and no separator.
				long[][] ct = tree.getClassificationTable();
				if (ct != null) {
					StringBuilder classificationTab = new StringBuilder(
							"ClassificationTable:");
					for (long[] r : ct)
						classificationTab.append(Arrays.toString(r));
					log.trace(classificationTab);
				}

				
				exportTree(tree.getRootNode());
				log.trace(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

			}
		}

		/**
		 * Pre-order walk where each node is logged before its children; recursion depth equals
		 * tree depth.
		 */
		private static void exportTree(Node node) {
			log.trace("#" + node.toString());
			for (Node childNode : node.getDirectChild()) {
				exportTree(childNode);
			}
		}
	}

	/**
	 * Export the tree object to PMML model.
	 * 
	 * @param pmml
	 *            the output stream of the PMML model.
	 */
	public void exportPMML(OutputStream pmml) {
		log.debug("exportPMML()");
		// A new exporter is built on each call; appInfo may be null, as it is when the reducer
		// component creates this object.
		PMMLExporter exporter = new PMMLExporter(tree, varList, setting, appInfo);
		exporter.exportPMML(pmml);
		log.debug("exportPMML() end");
	}

	/**
	 * Export the tree object to Statxml model.
	 * 
	 * @param statXML
	 *            the output stream of the StatXML model.
	 */
	public void exportStatXML(OutputStream statXML, DataModel dataModel,
			Parameters parameters) {
		log.debug("exportStatXML()");
		// dataModel and parameters are used only by the StatXML exporter and are not kept on this
		// object.
		StatXMLExporter exporter = new StatXMLExporter(tree, varList, setting,
				dataModel, parameters);
		exporter.exportStatXML(statXML);
		log.debug("exportStatXML() end");
	}

}
