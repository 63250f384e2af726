package com.qualara.ac.cme.output;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cme.mapreduce.ExterEvalDSIIOneModelResult;
import com.qualara.ac.cme.mapreduce.ExterEvalDSIIReducerResult;
import com.qualara.ac.cme.mapreduce.InterEvalDSOneModelResult;
import com.qualara.ac.cme.mapreduce.InterEvalDSReducerResult;
import com.qualara.ac.cme.settings.Settings;

import java.util.HashMap;
import java.util.Map;

/**
 * Gathers the results of both MR jobs: whole-data statistics plus one OneModelOutputStats per
 * model index.
 */
public class AllOutputStats {

	private VarList varList =null;
	private Settings settings = null;
	
	//whole basic model info, which is based on all of the data and associates with no model  
	WholeDataStats allDataInfo = null;
	//the output statistics of each model, keyed by the model index
	private Map<Integer,OneModelOutputStats> modelOut = null;
	
	public AllOutputStats(VarList varList,Settings settings){
		this.varList=varList;
		this.settings=settings;
		
		allDataInfo = new WholeDataStats();
		
		modelOut = new HashMap<Integer, OneModelOutputStats>();		
	}
	
	/**
	 * For Job1: need to create the modelOut MAp
	 * collect all information of all the models 
	 * 
	 * @param res
	 */
	public void collectOutputJob1(InterEvalDSReducerResult res ) {
		//collect the whole data info out
		allDataInfo.collectOutputJob1(res);														
	
		//collect the model information
		OneModelOutputStats oneModelStats;
		for ( Map.Entry<Integer, InterEvalDSOneModelResult> one: res.getRedResult().entrySet() ) {
			oneModelStats = modelOut.get( one.getKey() );
			if( oneModelStats==null ) {
				oneModelStats = new OneModelOutputStats( this.varList, this.settings); 
				modelOut.put(one.getKey(), oneModelStats);
			}
			oneModelStats.collectOutputJob1( one.getKey().intValue(),  one.getValue());			
		}
	}
	
	/**
	 * For Job2: need to create the modelOut MAp
	 * collect all information of all the models 
	 * 
	 * @param res
	 */
	public void collectOutputJob2(ExterEvalDSIIReducerResult res ) {
		//collect the whole data info out
		allDataInfo.collectOutputJob2(res);															
	
		//collect the model information
		OneModelOutputStats oneModelStats;
		for ( Map.Entry<Integer, ExterEvalDSIIOneModelResult> one: res.getRedResult().entrySet() ) {
			oneModelStats = modelOut.get( one.getKey() );
			if( oneModelStats==null ) {
				oneModelStats = new OneModelOutputStats( this.varList,this.settings); 
				modelOut.put(one.getKey(), oneModelStats);
			}
			// Every model receives the same new-category count index from the reducer result.
			oneModelStats.collectOutputJob2( one.getKey(), one.getValue(), res.getNewCatEvaCntIndex());			
		}
	}
	
	//just get the object, whose fields will shared between here and external module
	public WholeDataStats getAllDataInfo() {
		return allDataInfo;
	}
	
	//just get the object, whose fields will shared between here and external module
	public Map<Integer, OneModelOutputStats> getModelOut() {
		return modelOut;
	}
}
