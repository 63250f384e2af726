/*
 * Bundles what reducers need to evaluate cluster models: the variable list, each model's cluster
 * count, each model's field indices, and binning encoders for continuous fields. The encoders come
 * as an overall set, a set for external validation data, and a set per model and cluster. The
 * object is built from models and settings, written with writeObject and rebuilt with readObject,
 * which must read the fields in the same order. The union of continuous and categorical indices
 * across models is derived lazily and cached, and it is not serialized.
 */
package com.qualara.ac.cme.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.acpmml.model.cluster.ClusteringModel;
import com.qualara.ac.cme.settings.OneModelFieldIndex;
import com.qualara.ac.cme.settings.Settings;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * <code>CMEReducerSharedData</code> encapsulates information that will be
 * shared to reducer.
 * 
 */
public class CMEReducerSharedData implements ACSerializable {
	private final static Logger log = Logger
			.getLogger(CMEReducerSharedData.class);

	private static final long serialVersionUID = -6692837173116644527L;

	private VarList varList;

	/**
	 * Entry i is the number of clusters of model i, in the order of the model list.
	 */
	private int[] clusterNumber;

	private List<OneModelFieldIndex> modelFields = null;

	/**
	 * This field and allCats are lazy caches filled by getConts4AllModels and getCats4AllModels.
	 * They are not serialized, so they are recomputed after readObject.
	 */
	private int[] allConts;

	private int[] allCats;

	/*
	 * This data structure is used to save all binning distribution information
	 * of continuous fields to the SharedData
	 */
	private BinningEncoder[] contBinningeEncoders = null;

	/*
	 * This data structure is used to save all binning distribution information
	 * of external validation data
	 */
	private BinningEncoder[] externalContBinningEncoders = null;

	/**
	 * The mapping between model indices and the binning distribution information of continuous fields per cluster
	 */
	private Map<Integer, Map<Integer, BinningEncoder[]>> clusterContBinningEncoders = null;

	public CMEReducerSharedData() {
	}

	public CMEReducerSharedData(VarList varList,
			List<ClusteringModel> clusterModel, Settings settings,
			BinningEncoder[] contDistribution,
			BinningEncoder[] externalContinuesBin,
			Map<Integer, Map<Integer, BinningEncoder[]>> clusterContDistribution) {
		this.varList = varList;
		this.clusterNumber = new int[clusterModel.size()];
		for (int i = 0; i < clusterModel.size(); i++) {
			clusterNumber[i] = clusterModel.get(i).getNumberOfClusters();
		}
		this.modelFields = settings.getModelSetting();
		for (OneModelFieldIndex one : modelFields) {
			if (one.getContVarIndex() != null) {
				for (int ind : one.getContVarIndex()) {
					// Marks each field used by any model, continuous or categorical, as an input
					// on the passed VarList itself. This happens before writeObject, so the roles
					// travel to the reducer with the list.
					varList.getVar(ind).setRole(VariableRole.Input);
				}
			}
			if (one.getCatVarIndex() != null) {
				for (int ind : one.getCatVarIndex()) {
					varList.getVar(ind).setRole(VariableRole.Input);
				}
			}
		}
		// The encoder arrays and the map are kept by reference, not copied.
		contBinningeEncoders = contDistribution;
		externalContBinningEncoders = externalContinuesBin;
		this.clusterContBinningEncoders = clusterContDistribution;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		if (log.isDebugEnabled()) {
			log.debug("enter writeObject");
		}
		ACSerializationUtils.writeObject(VarList.class, varList, dataOutput);
		ACSerializationUtils.writeIntArray(clusterNumber, dataOutput);
		// Model settings are written as a count followed by each entry, so readObject knows how
		// many to read back.
		dataOutput.writeInt(modelFields.size());
		for (OneModelFieldIndex one : modelFields) {
			ACSerializationUtils.writeObject(OneModelFieldIndex.class, one,
					dataOutput);
		}
		ACSerializationUtils.writeObjectArray(BinningEncoder.class,
				contBinningeEncoders, dataOutput);
		// A flag records whether the per-cluster map exists, so a null map round-trips as null
		// rather than as an empty map.
		ACSerializationUtils.writeObjectExistFlag("clusterContDistribution",
				this.clusterContBinningEncoders != null, dataOutput);
		if (null != this.clusterContBinningEncoders) {
			// Nested layout: the model count, then for each model its ID and cluster count, then
			// for each cluster its ID and encoder array. For a single model 2 with clusters 0 and
			// 1, this writes 1, 2, 2, 0, array, 1, array.
			dataOutput.writeInt(this.clusterContBinningEncoders.size());
			for (Map.Entry<Integer, Map<Integer, BinningEncoder[]>> entry : this.clusterContBinningEncoders
					.entrySet()) {
				dataOutput.writeInt(entry.getKey());
				dataOutput.writeInt(entry.getValue().size());
				for (Map.Entry<Integer, BinningEncoder[]> clusterEntry : entry
						.getValue().entrySet()) {
					dataOutput.writeInt(clusterEntry.getKey());
					ACSerializationUtils.writeObjectArray(
							BinningEncoder.class, clusterEntry.getValue(),
							dataOutput);
				}
			}
		}
		// The external encoders come last, after the optional map, and readObject depends on this
		// exact order.
		ACSerializationUtils.writeObjectArray(BinningEncoder.class,
				this.externalContBinningEncoders, dataOutput);		
		if (log.isDebugEnabled()) {
			log.debug("exit writeObject");
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		if (log.isDebugEnabled()) {
			log.debug("enter readObject");
		}
		varList = ACSerializationUtils.readObject(VarList.class, dataInput);
		clusterNumber = ACSerializationUtils.readIntArray(dataInput);
		this.modelFields = new ArrayList<OneModelFieldIndex>();
		int size = dataInput.readInt();
		for (int i = 0; i < size; i++) {
			this.modelFields.add(ACSerializationUtils.readObject(
					OneModelFieldIndex.class, dataInput));
		}
		contBinningeEncoders = ACSerializationUtils.readObjectArray(
				BinningEncoder.class, dataInput);
		// When the flag is false, no map data follows and clusterContBinningEncoders keeps its
		// current value, which is null on a fresh instance.
		if (ACSerializationUtils.readObjectExistFlag("clusterContDistribution",
				dataInput)) {
			int numberOfModels = dataInput.readInt();
			// The counts read from the stream are used as the initial map capacities.
			this.clusterContBinningEncoders = new HashMap<Integer, Map<Integer,BinningEncoder[]>>(numberOfModels);
			for(int i = 0; i < numberOfModels; ++ i) {
				int modelId = dataInput.readInt();
				int numberOfClusters = dataInput.readInt();
				Map<Integer,BinningEncoder[]> clusterBinningEncoders = new HashMap<Integer, BinningEncoder[]>(numberOfClusters);
				for(int j = 0; j < numberOfClusters; ++ j) {
					int clusterId = dataInput.readInt();
					clusterBinningEncoders.put(clusterId, ACSerializationUtils.readObjectArray(BinningEncoder.class, dataInput));
				}
				this.clusterContBinningEncoders.put(modelId, clusterBinningEncoders);
			}
		}
		this.externalContBinningEncoders = ACSerializationUtils.readObjectArray(
				BinningEncoder.class, dataInput);
		if (log.isDebugEnabled()) {
			log.debug("exit readObject");
		}
		return this;
	}

	public VarList getVarList() {
		return varList;
	}

	public int[] getClusterNumber() {
		return clusterNumber;
	}

	public List<OneModelFieldIndex> getModelFields() {
		return modelFields;
	}

	/**
	 * Returns every continuous field index used by any model, without duplicates and in first-seen
	 * order. For models with continuous indices [3,1] and [1,5], it gives [3,1,5]. The result is
	 * computed only once, so later changes to modelFields are not reflected. The List.contains
	 * check makes the build quadratic in the number of indices.
	 */
	public int[] getConts4AllModels() {
		if (allConts == null) {
			List<Integer> all = new ArrayList<Integer>();
			for (OneModelFieldIndex oneModel : modelFields) {
				if (oneModel.getContVarIndex() != null) {
					for (int oneInd : oneModel.getContVarIndex()) {
						if (!all.contains(oneInd)) {
							all.add(oneInd);
						}
					}
				}
			}
			allConts = new int[all.size()];
			for (int i = 0; i < all.size(); i++) {
				allConts[i] = all.get(i);
			}
		}
		return allConts;
	}

	/**
	 * Builds the same union as getConts4AllModels, but over categorical indices. A model with a
	 * null index list contributes nothing.
	 */
	public int[] getCats4AllModels() {
		if (allCats == null) {
			List<Integer> all = new ArrayList<Integer>();
			for (OneModelFieldIndex oneModel : modelFields) {
				if (oneModel.getCatVarIndex() != null) {
					for (int oneInd : oneModel.getCatVarIndex()) {
						if (!all.contains(oneInd)) {
							all.add(oneInd);
						}
					}
				}
			}
			allCats = new int[all.size()];
			for (int i = 0; i < all.size(); i++) {
				allCats[i] = all.get(i);
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("getCats4AllModels and allCats is "
					+ Arrays.toString(allCats));
		}

		return allCats;
	}

	public BinningEncoder[] getContDistribution() {
		return contBinningeEncoders;
	}

	public BinningEncoder[] getExternalContinuesBin() {
		return externalContBinningEncoders;
	}
	
	public Map<Integer, Map<Integer, BinningEncoder[]>> getClusterContDistribution() {
		return this.clusterContBinningEncoders;
	}

	/**
	 * Returns the binning encoders of all continuous fields for a given model
	 * ID and cluster ID
	 * 
	 * @param modelID
	 *            The model ID
	 * @param clusterID
	 *            The cluster ID
	 * @return The array of binning encoders for all continuous fields for the
	 *         given model and cluster, if found and not empty; null otherwise
	 */
	public BinningEncoder[] getModelClusterBinningEncoders(int modelID,
			int clusterID) {
		// For a map {2:{0:[e1]}}, modelID 2 with clusterID 0 gives [e1]. Cluster 1, model 3, or an
		// empty array stored for (2,0) all give null, so callers only need to handle a single null
		// case.
		BinningEncoder[] result = null;
		Map<Integer, Map<Integer, BinningEncoder[]>> modelClusterContDistribution = getClusterContDistribution();
		if (null != modelClusterContDistribution) {
			Map<Integer, BinningEncoder[]> clusterContDistr = modelClusterContDistribution
					.get(Integer.valueOf(modelID));
			if (null != clusterContDistr) {
				BinningEncoder[] binningEncoders = clusterContDistr
						.get(Integer.valueOf(clusterID));
				if (null != binningEncoders && binningEncoders.length > 0) {
					result = binningEncoders;
				}
			}
		}
		return result;
	}
}
