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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Bundles what the driver sends to every reducer: the VarList, the cluster count of each
 * clustering model, each model's field indexes, and three groups of continuous binning encoders.
 * The full constructor also sets the role of every model's continuous and categorical variables to
 * Input in the VarList it is given. writeObject and readObject share a fixed field order, so any
 * change to one must be mirrored in the other. The union arrays of continuous and categorical
 * indexes are built lazily from modelFields and are not serialized.
 */
public class CMEReducerSharedData  implements ACSerializable{

	private static final Logger log = LogManager.getLogger(CMEReducerSharedData.class);
	
	private static final long serialVersionUID = -6692837173116644527L;
	private VarList varList;
	/**
	 * One entry per clustering model, in the order of the model list passed to the constructor.
	 */
	private int[]  clusterNumber;
	
	private List<OneModelFieldIndex>  modelFields = null;
	
	/**
	 * Lazy caches for getConts4AllModels and getCats4AllModels; they stay null until the first
	 * call.
	 */
	private int[] allConts;
	private int[] allCats;
	
	private BinningEncoder[] contBinningeEncoders = null;
	private BinningEncoder[] externalContBinningEncoders = null;
	/**
	 * Keyed first by model ID and then by cluster ID; each value holds that cluster's continuous
	 * encoders.
	 */
	private Map<Integer, Map<Integer, BinningEncoder[]>> clusterContBinningEncoders = null;
	
	public CMEReducerSharedData(){}
	
	/**
	 * The encoder arrays and the map are stored by reference, and the caller's VarList is changed
	 * in place.
	 */
	public CMEReducerSharedData(VarList varList, List<ClusteringModel> clusterModel,Settings settings,
			                    BinningEncoder[] contDistribution,BinningEncoder[] externalContinuesBin,
			                    Map<Integer, Map<Integer, BinningEncoder[]>> clusterContDistribution){
		this.varList = varList;
		
		this.clusterNumber = new int[clusterModel.size()];
		
		for(int i = 0 ; i < clusterModel.size() ; i++){
			clusterNumber[i] = clusterModel.get(i).getNumberOfClusters();
		}
		
		this.modelFields = settings.getModelSetting();
		
		// Any variable used as a continuous or categorical field by at least one model gets the
		// Input role, even when other models skip it.
		Iterator<OneModelFieldIndex> iter = modelFields.iterator();
		while(iter.hasNext()) {
			OneModelFieldIndex one = iter.next();
			if (one.getContVarIndex() != null) {
				for(int ind : one.getContVarIndex()) {
					varList.getVar(ind).setRole(VariableRole.Input);
				}
			}
			if (one.getCatVarIndex() != null) {
				for(int ind : one.getCatVarIndex()) {
					varList.getVar(ind).setRole(VariableRole.Input);
				}
			}
		}
		
		contBinningeEncoders = contDistribution;
		externalContBinningEncoders = externalContinuesBin;
		clusterContBinningEncoders = clusterContDistribution;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException { 
		if (log.isDebugEnabled()) { 
			log.debug("enter writeObject");
		}
		ACSerializationUtils.writeObject(VarList.class, varList, dataOutput);
		ACSerializationUtils.writeIntArray(clusterNumber, dataOutput);
		// The count comes first so readObject knows how many OneModelFieldIndex objects follow.
		dataOutput.writeInt(modelFields.size());
		for(OneModelFieldIndex one : modelFields){
			ACSerializationUtils.writeObject(OneModelFieldIndex.class, one, dataOutput);
		}
		ACSerializationUtils.writeObjectArray(BinningEncoder.class, this.contBinningeEncoders, dataOutput);
		
		// The nested map is optional, so a presence flag comes first; readObject reads this flag
		// to decide whether the map's block is present.
		ACSerializationUtils.writeObjectExistFlag("clusterContDistribution", 
				this.clusterContBinningEncoders != null, dataOutput);
		if(null != this.clusterContBinningEncoders){
			// Layout: model count, then for each model its ID and cluster count, then for each
			// cluster its ID followed by its encoder array.
			dataOutput.writeInt(clusterContBinningEncoders.size());
			
			for(Entry<Integer,  Map<Integer, BinningEncoder[]>> entry : this.clusterContBinningEncoders.entrySet()){
				dataOutput.writeInt(entry.getKey());
				dataOutput.writeInt(entry.getValue().size());
				for(Entry<Integer, BinningEncoder[]> clusterEntry : entry.getValue().entrySet()){
					dataOutput.writeInt(clusterEntry.getKey());
					ACSerializationUtils.writeObjectArray(BinningEncoder.class, clusterEntry.getValue(), dataOutput);
				}
			}
		}
		
		// External encoders are written last, after the optional block, and readObject reads them
		// in the same position.
		ACSerializationUtils.writeObjectArray(BinningEncoder.class, this.externalContBinningEncoders, dataOutput);
		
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
		// A fresh list replaces any earlier one, so reading into a reused instance does not append
		// to old fields.
		modelFields = new ArrayList<OneModelFieldIndex>();
		int size = dataInput.readInt();
		for(int i = 0; i < size; i++) {
			modelFields.add(ACSerializationUtils.readObject(OneModelFieldIndex.class, dataInput));
		}
		contBinningeEncoders = ACSerializationUtils.readObjectArray(BinningEncoder.class, dataInput);

		if(ACSerializationUtils.readObjectExistFlag("clusterContDistribution", dataInput)){
			int numberOfModels = dataInput.readInt();

			// Both map levels are sized from the counts just read.
			clusterContBinningEncoders = new HashMap<>(numberOfModels);

			for(int i = 0; i < numberOfModels; i++){
				int modelId = dataInput.readInt();
				int numberOfClusters = dataInput.readInt();
				Map<Integer, BinningEncoder[]> clusterBinningEncoders = new HashMap<>(numberOfClusters);

				for(int j = 0; j < numberOfClusters; j++){
					int clusterId = dataInput.readInt();
					clusterBinningEncoders.put(clusterId,
							ACSerializationUtils.readObjectArray(BinningEncoder.class, dataInput));
				}
				clusterContBinningEncoders.put(modelId, clusterBinningEncoders);
			}
		}

		externalContBinningEncoders = ACSerializationUtils.readObjectArray(BinningEncoder.class, dataInput);

		if (log.isDebugEnabled()) { 
			log.debug("exit readObject");
		}
		return this;
	}
	
	public VarList getVarList(){
		return varList;
	}
	
	
	public int[] getClusterNumber(){
		return this.clusterNumber;
	}
	
	public List<OneModelFieldIndex> getModelFields(){
		return this.modelFields;
	}
	
	/*
	 *  if three models , and continuous var of the models are as following , then
	 *  model 1 has continuous var are 1,2,3,4
	 *  model 2 has continuous var are 3,4,5
	 *  model 3 has continuous var are 5,6,7,8
	 *  so all is 1,2,3,4,5,6,7,8
	 * **/
	public int[] getConts4AllModels(){
		// The result is computed once and cached. Indexes keep the order of first appearance, for
		// example model fields [4,2] and [2,7] give [4,2,7].
		if(allConts == null){
			List<Integer> all = new ArrayList<Integer>();
			for(OneModelFieldIndex oneModel : modelFields){
				if(oneModel.getContVarIndex() != null){
					for(int oneInd : oneModel.getContVarIndex()){
						if(!all.contains(oneInd)){
							all.add(oneInd);
						}
					}
				}
			}
			
			allConts = new int[all.size()];
			for(int i = 0; i <all.size(); i++){
				allConts[i] = all.get(i);
			}
		}
		
		return allConts;
	}
	
	public int[] getCats4AllModels(){
		// Built like the continuous union. For example, categorical fields [1] and [1,3] give
		// [1,3]; the array is logged on every call, not only on the first.
		if(allCats == null){
			List<Integer> all = new ArrayList<Integer>();
			for(OneModelFieldIndex oneModel : modelFields){
				if(oneModel.getCatVarIndex() != null){
					for(int oneInd : oneModel.getCatVarIndex()){
						if(!all.contains(oneInd)){
							all.add(oneInd);
						}
					}
				}
			}
			
			allCats = new int[all.size()];
			for(int i = 0; i <all.size(); i++){
				allCats[i] = all.get(i);
			}
		}
		
		if(log.isDebugEnabled()){
			log.debug("getCats4AllModels and allCats is " + Arrays.toString(allCats));
		}
		return allCats;
	}
	
	/***
	 * 
	 * @return BinningEncoder[] content is corresponding to allConts
	 */
	public BinningEncoder[] getContDistribution(){
		return  contBinningeEncoders;
	}
	
	/**
	 * 
	 * @return
	 * external continuous distribution including eval
	 */
	public BinningEncoder[] getExternalContinuesBin(){
		return this.externalContBinningEncoders;
	}

	public Map<Integer, Map<Integer, BinningEncoder[]>> getClusterContDistribution(){
		return clusterContBinningEncoders;
	}

	/**
	 * Returns null when the map is absent, the model or cluster ID is missing, or the stored array
	 * is empty, so callers see an empty array as null.
	 */
	public BinningEncoder[] getModelClusterBinningEncoders(int modelID, int clusterID){
		BinningEncoder[] result = null;

		Map<Integer, Map<Integer, BinningEncoder[]>> modelClusterContDistribution =
				getClusterContDistribution();
		if(null != modelClusterContDistribution) {
			Map<Integer, BinningEncoder[]> clusterContDistr = modelClusterContDistribution.get(modelID);
			if (null != clusterContDistr) {
				BinningEncoder[] binningEncoders = clusterContDistr.get(clusterID);
				if (null != binningEncoders && binningEncoders.length > 0) {
					result = binningEncoders;
				}
			}
		}
		return result;
	}
}
