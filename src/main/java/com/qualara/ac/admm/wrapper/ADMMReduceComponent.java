/*
 * Runs the reduce side of the job and produces the next global parameters from the merged map
 * results. init parses the settings, reads initial parameters (zeros when none are given) and
 * checks whether the objective is "Quadratic". setInputData runs runReducer at most once.
 * runReducer reads every serialized ADMMMapResults record from the last non-shared channel, merges
 * them and sorts the per-block entries by block index. It then either solves a linear system from
 * ATA and ATy by Cholesky factorization, or uses PenaltyFunction to compute the global vector from
 * the averages and then updates each block's u vector. The outcome is published as one
 * ADMMReduceResults entry under key "1".
 */
package com.qualara.ac.admm.wrapper;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple4;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.admm.mr.ADMMMapResults;
import com.qualara.ac.admm.mr.ADMMReduceResults;
import com.qualara.ac.admm.penalty.PenaltyFunction;
import com.qualara.ac.admm.setting.OptimSettings;
import com.qualara.ac.admm.setting.ParametersParser;
import com.qualara.ac.admm.setting.SupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.Record;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ADMMReduceComponent implements AnalyticComponent, RecordProducer, Progressable{
	private State state= ACConstants.State.Loaded;
	/**
	 * Marked by cancel.
	 */
	private CancelInfo cancelInfo = new CancelInfo();
	private Map<String, ACSerializable> redResults = null;
	/**
	 * Filled from the initial parameters in init, then overwritten in runReducer with the global
	 * parameters carried by the merged results before new ones are computed; a clone goes into the
	 * reduce results.
	 */
	private double[] globalParamsPrev;
	private OptimSettings settings;
	private int nParams=0;
	/**
	 * True only when "objectiveFunction" is exactly "Quadratic"; one of the conditions for the
	 * closed-form solve.
	 */
	private boolean isQuad=false;

	
	@Override
	public void cancel() {
		this.cancelInfo.setCancel();
		// Leaving Initialized makes any later setInputData call do nothing.
		this.state = State.Canceled;
		
	}

	@Override
	public float getProgress() {
		return 0;
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// Yields one channel built from redResults, which is null when no map records arrived.
		return new Traversable<RecordChannel>(){
			boolean hasNext = true;

			public boolean hasNext() {
				return hasNext;
			}

			public RecordChannel next() {
				hasNext = false;
				
				return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
					"redResultsChannel" , redResults);
			}};
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("admm","admmReducer",
				"Reducer Component of admm",
				SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		// Setting Initialized here is what allows setInputData to run the reducer.
		this.state = State.Initialized;
		
		settings  = new OptimSettings();
		ParametersParser parser = new ParametersParser(parameters);
		parser.parse(settings);
		 
		// Sizes globalParamsPrev and every working array in runReducer.
		nParams = settings.getNumberOfParameters();
		globalParamsPrev = new double[nParams];	
		ArrayList<Double> initParams = new ArrayList<Double>();		
		boolean bInitPrams = parser.parseInitialParameters(initParams);
		// With no initial parameters the list is zero-filled, e.g. nParams = 3 gives [0, 0, 0].
		if(!bInitPrams){
			for(int i = 0; i < nParams; i++){
				initParams.add(0d);
			}	
		}
		for(int i = 0; i < nParams; i++){
			globalParamsPrev[i] = initParams.get(i);
		}
		ParamParser  parser1 = ParamParser.getParser(parameters);
		isQuad= parser1.getString("objectiveFunction").equals("Quadratic")? true:false;
		
		}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {

	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Runs once: after a run the state is Finished, and after cancel it is Canceled, so repeat
		// calls skip.
		if(this.state == State.Initialized){
			this.state = State.Running;
			try {
				Traversable<RecordChannel> iter =AFUtils.filterOutCustomRecordChannels( inputData);
				runReducer(iter);
			} 
			catch (ACException e) {
				this.state = State.Failed;
				throw e;
			} 
			catch (Exception e) {
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			this.state = State.Finished;
		}
	}

	@Override
	public void release() {

	}
	
	private void runReducer(Traversable<RecordChannel> iter){
		
		RecordIterator  mapperResultsIter=null;
		while(iter.hasNext()){
			RecordChannel ch=iter.next();
			RecordIterator   it=RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(ch.getRecordIterator());
			
			// Shared-data channels are skipped; if several other channels exist, the iterator of
			// the last one is used.
			if (ch.getName().equals("redSharedDataChannel")){
				continue;
			}else{
				mapperResultsIter=it;
			}
		}
		ACSerializable result=null;
		while(mapperResultsIter.hasNext()){
			Record keyedRecord = mapperResultsIter.next();
			// The first record becomes the accumulator and later records are merged into it, so
			// result ends up holding every block.
			if(result==null){
				result= (ADMMMapResults) com.qualara.ac.acbase.serialization.ACSerializationUtils.readObject(
						      ADMMMapResults.class, keyedRecord);
			}else{
				ACSerializable mapResult=
						(ADMMMapResults) com.qualara.ac.acbase.serialization.ACSerializationUtils.readObject(
						      ADMMMapResults.class, keyedRecord);
				((ADMMMapResults)result).merge((ADMMMapResults) mapResult);
				
			}
		}
	if(result!=null){
			// Sorts block entries by their integer index so order does not depend on arrival, e.g.
			// 2, 0, 1 becomes 0, 1, 2.
			if(((ADMMMapResults)result).getDataStream().getList().size()>1){
						Collections.sort(((ADMMMapResults)result).getDataStream().getList(),
										new Comparator<Tuple4<Integer,double[],CCBitSet,double[]>>(){

											@Override
											public int compare(
													Tuple4<Integer, double[], CCBitSet, double[]> o1,
													Tuple4<Integer, double[], CCBitSet, double[]> o2) {
												return Integer.compare(o1.first, o2.first);
											}
											
										});
					}		
			
			double[] xAvg = new double[nParams];
			double[] uAvg = new double[nParams];
			double[] globalParams = new double[nParams];
			double penFun = 0;
			int nBlocks = ((ADMMMapResults)result).getNMerged();
			
			// The averages are taken before u is updated, so uAvg here uses the incoming u
			// vectors.
			compAverage(((ADMMMapResults)result).getDataStream().getList(), xAvg, uAvg);		
			// Saves the global parameters carried in the merged stream before setGlobalParams
			// replaces them.
			for(int i = 0; i < globalParamsPrev.length; i++){
				globalParamsPrev[i] = ((ADMMMapResults)result).getDataStream().getGlobalParams()[i];
			}
				
			// Closed-form path for a quadratic objective with no penalty or L2; in this path u is
			// left unchanged and penFun stays 0.
			if((settings.getPenaltyType() == OptimSettings.PenaltyType.NoPenalty ||
				settings.getPenaltyType() == OptimSettings.PenaltyType.L2Regularization)
				&& isQuad) 
			{
				double[] minDg = new double[1];
			
				DenseSymMatrix mATA = ((ADMMMapResults)result).getATA();
				if(settings.getPenaltyType() == OptimSettings.PenaltyType.L2Regularization){
					
					// Adding 2·lambda to the diagonal turns the system into (ATA + 2·lambda·I) z =
					// ATy; for example, lambda = 0.5 adds 1.0 to each diagonal entry.
					mATA.addConstToDiagonal(2.0 * settings.getLambda());
				}	
				
				// Factors mATA in place with the configured tolerance; lTSubstitute then solves
				// against ATy and writes the result into globalParams.
				mATA.lTChol(settings.getCompTol(), 1.0e-4, minDg, false);
				
				mATA.lTSubstitute(((ADMMMapResults)result).getATy(), globalParams);
				
				((ADMMMapResults)result).getDataStream().setGlobalParams(globalParams);			
			}
			else{
				// PenaltyFunction gets the block count and computes the new global vector from
				// xAvg and uAvg; the penalty is then evaluated at that vector.
				PenaltyFunction penaltyFunction = new PenaltyFunction(settings, nBlocks);
				
				penaltyFunction.computeZ(globalParams, xAvg, uAvg);
				penFun = penaltyFunction.computePenalty(globalParams);
				
				((ADMMMapResults)result).getDataStream().setGlobalParams(globalParams);
				
				// Runs after the new global vector is set, because each u update subtracts it.
				updateU(((ADMMMapResults)result).getDataStream().getList(), globalParams);		
			}
			// uAvg is zeroed because compUAvg adds into it; the average is then recomputed from
			// the post-update u vectors.
			for(int i = 0; i < uAvg.length; i++){
				uAvg[i] = 0;
			}
			compUAvg(((ADMMMapResults)result).getDataStream().getList(), uAvg);
		
			
			ADMMReduceResults redResults = new ADMMReduceResults(((ADMMMapResults)result).getObjFun(),
					penFun,
					xAvg,
					uAvg,
					((ADMMMapResults)result).getDataStream(),
					nBlocks,
					globalParamsPrev.clone(),
					((ADMMMapResults)result).isInternalError());		
			
			this.redResults = new HashMap<String, ACSerializable>();
			// A single entry under key "1" holds the whole reduce result.
			this.redResults.put("1",redResults);
			
	}else{
		this.redResults=null;
	}
	}
	
	/**
	   * Compute average of xi and ui
	   * @param list
	   * @param xAvg
	   * @param uAvg
	   */
	private void compAverage(List<Tuple4<Integer, double[], CCBitSet, double[]>> list,	double[] xAvg, double[] uAvg) {
		// Adds into the caller's arrays, which must start at zero; the list must be non-empty.
		// Example: two blocks with x = [1, 3] and [3, 5] give xAvg = [2, 4].
		int nBlocks = list.size();
		int nParams = list.get(0).second.length;
		for(int i = 0; i < nBlocks; i++){
			Tuple4<Integer, double[], CCBitSet, double[]> elem = list.get(i);
			for(int j = 0; j < nParams; j++){
				xAvg[j] += elem.second[j];
				uAvg[j] += elem.fourth[j];
			}
		}
		for(int i = 0; i < nParams; i++){
			xAvg[i] /= nBlocks;
			uAvg[i] /= nBlocks;
		}		
	}
	
	/**
	   * Compute average of ui
	   * @param list
	   * @param uAvg
	   */
	private void compUAvg(List<Tuple4<Integer, double[], CCBitSet, double[]>> list,	double[] uAvg) {
		int nBlocks = list.size();
		// The vector length is taken from the first entry's u vector, so all entries are assumed
		// to have the same length.
		int nParams = list.get(0).fourth.length;
		for(int i = 0; i < nBlocks; i++){
			Tuple4<Integer, double[], CCBitSet, double[]> elem = list.get(i);
			for(int j = 0; j < nParams; j++){			
				uAvg[j] += elem.fourth[j];
			}
		}
		for(int i = 0; i < nParams; i++){
			uAvg[i] /= nBlocks;
		}		
	}
	
	/**
	   * Update each ui by adding xi minus the global params
	   * @param list
	   * @param globalParams
	   */
	private void updateU(List<Tuple4<Integer, double[], CCBitSet, double[]>> list,
							double[] globalParams)
	{
		int nBlocks = list.size();
		int nParams = globalParams.length;
		for(int i = 0; i < nBlocks; i++){
			Tuple4<Integer, double[], CCBitSet, double[]> elem = list.get(i);
			for(int j = 0; j < nParams; j++){
				// Updates the stored u vectors in place, so the data stream passed to the reduce
				// results carries them. Example: u = 0.1, x = 2.0, z = 1.5 gives u = 0.6.
				elem.fourth[j] += (elem.second[j] - globalParams[j]);
			}
		}		
	}
	
	
}
