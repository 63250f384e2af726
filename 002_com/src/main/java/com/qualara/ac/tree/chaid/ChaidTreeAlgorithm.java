/*
 * Drives a CHAID tree build that alternates map/reduce rounds with growing the tree on a single
 * node. createRootNode builds the tree and must run first, because every other method reads the
 * tree field. Each round then goes getMapperInput, runMapper on the workers, runReducer, and
 * growTreeByOneLevel, which folds the reducer output into the tree; rounds repeat until it returns
 * true. postModelBuild then computes the final statistics, and exportPMML or exportStatXML write
 * the finished tree.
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

import org.apache.log4j.Logger;

public class ChaidTreeAlgorithm {
	private static final Logger      log = Logger.getLogger(ChaidTreeAlgorithm.class);
	/**
	 * Null until createRootNode runs; each later call on this class dereferences it.
	 */
	private ChaidTree                tree = null;
	private Settings                 setting = new Settings();
	private VarList                  varList = null;
	private CancelInfo               cancelInfo = null;
	private ApplicationInfo          appInfo = null;
	/**
	 * Copied from the settings once in the constructor, so changing the settings afterwards does
	 * not change how candidate predictors are compared.
	 */
	protected boolean                isTreeGrowingMethodPValue = true;
	
	public ChaidTreeAlgorithm(Settings setting, VarList varList, CancelInfo cancelInfo, ApplicationInfo appInfo) {
		this.setting = setting;
		this.varList = varList;
		this.cancelInfo = cancelInfo;
		this.appInfo  = appInfo;
		
		isTreeGrowingMethodPValue = this.setting.isTreeGrowingMethodPValue();
	}
	
	public void createRootNode(DatasetSummaries datasetSummaries) {
		log.debug("createRootNode()");
		
		FieldSummaries fieldSummaries = null;
		// A null summary object is allowed and turns into null field summaries for the tree.
		if (datasetSummaries != null) {
			fieldSummaries = datasetSummaries.getFieldSummaries();
		}
		
		tree = new ChaidTree(setting, varList, fieldSummaries);
		tree.createRoot();
		
		log.debug("createRootNode() end");
	}
	
	public ACSerializable getMapperInput() {
		// Returns the live tree itself rather than a snapshot, so mappers see whatever state the
		// last grown level left.
		return tree;
	}
	
	public int getKeyCount() {
		// Number of keys (node and predictor pairs) still active; used to size the reducer count
		// for the next round.
		return tree.getActiveKeyCount();
	}
	
	public Map<String,ACSerializable> runMapper(RecordIterator mapperSharedData, RecordChannel recordChannel) {
		Mapper mapper = new Mapper(setting, varList, cancelInfo);
		
		RecordIterator recordIterator = recordChannel.getRecordIterator();
		// Shared input is handed to the mapper only when this partition has records, so an empty
		// partition runs processData with no tree loaded.
		if (recordIterator.hasNext()) {
			mapper.setInput(mapperSharedData);
		}
		
		mapper.processData(recordIterator);
		return mapper.getResult();
	}
	
	public Map<String,ACSerializable> runReducer(RecordIterator iterator) {
		Reducer reducer = new Reducer(setting, varList, cancelInfo);
		reducer.merge(iterator);
		return reducer.getResult();
	}
	
	/*
	 * @return true if the tree should stop growing, false otherwise
	 */
	public boolean growTreeByOneLevel(RecordIterator reducerResultIterator) {
		log.debug("growTreeByOneLevel()");
		// Keyed by node and predictor, so when several reducer records carry the same key, the one
		// read last wins.
		Map<Key,Predictor> reducerResults = new HashMap<Key,Predictor>();
		while (reducerResultIterator.hasNext()) {
			ReducerResult reducerResult = (ReducerResult)Utility.readObject(ReducerResult.class, (Record)reducerResultIterator.next(), log);
			for (Predictor predictor: reducerResult.getResult()) {
				reducerResults.put(predictor.getKey(), predictor);
			}
		}
		log.debug("growTreeByOneLevel() get reudcer result");
		
		/* for each node, select one with the minimal p-value */
		boolean stop = false;
		
		log.debug(reducerResults.size() + " local_best_split_variables");
		
		if (log.isTraceEnabled()) {
			log.trace("local_best_predictors_from_reducer:");
			for (Predictor predictor : reducerResults.values()) {
			    log.trace(predictor);
			}
		}

		int treeDepth = tree.getTreeDepth();
		log.debug("tree_depth_is " + treeDepth);
		
		// Missing-value details for every predictor go onto the root only in the first round,
		// while the tree has no levels yet.
		if (treeDepth == 0) {
			for (Predictor predictor : reducerResults.values()) {
				tree.getRootNode().updatePredictorMissingValueInfo(predictor);
			}
		}
		
		// Keeps one winner per node ID among the predictors the reducers marked as local best. A
		// challenger replaces the holder only when isPValueLessThan says so; for example, if node
		// 3 receives A and then B and B compares less, B stays. Ties keep whichever came first in
		// HashMap iteration order, which is unspecified.
		Map<Integer,Predictor> globalBestSplitVariable = new HashMap<Integer,Predictor>();
		for (Predictor predictor : reducerResults.values()) {
			if (predictor.isLocalBestSplitVariable()) {
				int nodeID = predictor.getKey().getNodeID();
				Predictor existingPredictor = globalBestSplitVariable.get(nodeID);
				if (existingPredictor != null) {
				    if (predictor.isPValueLessThan(existingPredictor, isTreeGrowingMethodPValue)) {
					globalBestSplitVariable.put(nodeID, predictor);
				    }
				} else {
				    globalBestSplitVariable.put(nodeID, predictor);
				}
			}
		}
		int numberOfSplitVariable = globalBestSplitVariable.size();
		log.debug(numberOfSplitVariable + " global_best_split_variables");
		// Having no split at all on the very first round means the stopping rules blocked any
		// tree, which is reported as an error rather than returned as a normal stop.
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
			// The tree decides whether adding this level ends growth; the general stopping rules
			// are checked only when it did not already stop.
			stop = tree.growOneLevel(globalBestSplitVariable);
			if (!stop) {
				stop = tree.checkStoppingRule();
			}
			log.debug("growTreeByOneLevel() grow one level");
		}
		
		log.debug("growTreeByOneLevel() end");
		return stop;
	}
	
	public void postModelBuild() {
		log.debug("postModelBuild()");
		// Must follow the last growTreeByOneLevel call, since risk and explanation are computed
		// over the finished tree.
		tree.computeRiskEstimationModelExplanation();
		log.debug("postModelBuild() end");
		
		TreeStatisticsLogger.log(tree);
	}
	
	public void exportPMML(OutputStream pmml) {
		log.debug("exportPMML()");
		PMMLExporter exporter = new PMMLExporter(tree, varList, setting, appInfo);
		
		exporter.exportPMML(pmml);
		
		log.debug("exportPMML() end");
	}
	
	public void exportStatXML(OutputStream statXML, DataModel dataModel, Parameters parameters) {
		log.debug("exportStatXML()");
		StatXMLExporter exporter = new StatXMLExporter(tree, varList, setting, dataModel, parameters);
		
		exporter.exportStatXML(statXML);
		
		log.debug("exportStatXML() end");
	}
	
	private static class TreeStatisticsLogger {
		private static final Logger      log = Logger.getLogger(TreeStatisticsLogger.class);
		
		/**
		 * used to log tree statistics information
		 * 
		 * @param tree
		 */
		public static void log(ChaidTree tree) {
			// Every statistic is gathered only at trace level, so the tree is not walked
			// otherwise.
			if (log.isTraceEnabled()) {
				log.trace("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
				log.trace("TreeDepth:" + tree.getTreeDepth());
				log.trace("NodeCount:" + tree.getNodeCount());
				log.trace("Risk:" + tree.getTreeRiskEstimation());
				
				long[][] ct = tree.getClassificationTable();
				if (ct != null) {
					StringBuilder classificationTab = new StringBuilder("ClassificationTable:");
					for(long[] row : ct) {
						classificationTab.append(Arrays.toString(row));
					}
					
					log.trace(classificationTab);
				}
				
				exportTree(tree.getRootNode());
				log.trace(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
			}
		}
		
		/**
		 * Depth-first, each node logged before its children, so the trace reads as a preorder
		 * listing of the tree.
		 */
		private static void exportTree(Node node) {
			log.trace("#" + node.toString());
			
			for (Node childNode : node.getDirectChild()) {
				exportTree(childNode);
			}
			
		}
	}
}
