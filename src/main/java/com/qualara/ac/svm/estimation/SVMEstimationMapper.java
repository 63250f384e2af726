/*
 * Runs the map phase of SVM estimation for one task. It parses the settings from the parameters
 * and schema, wraps the incoming records in an encoding filter, and feeds every filtered record
 * into the SVMAccumStats passed in at construction. initMapper must run before processRecords,
 * because processRecords reads the parsed settings. When caching is enabled and a CachedRecords is
 * supplied, a pass that finds the cache empty fills it first; the records are then read from the
 * cache rather than from the input. The accumulator is published under key "0" in the result map.
 */
package com.qualara.ac.svm.estimation;

import com.qualara.ac.acbase.channels.CachedRecords;
import com.qualara.ac.acbase.channels.CachedRecordsIterator;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.svm.base.SVMDataModelHelper;
import com.qualara.ac.svm.base.SVMEncRecordIterator;
import com.qualara.ac.svm.base.SVMUtility;
import com.qualara.ac.svm.settings.SVMSettingParser;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The SVMEstimationMapper implements the map phase for reduced Support Vector
 * Machine Model
 * 
 */
public class SVMEstimationMapper implements Mapper{
	/**
	 * Common, read-only parameters and schema for all learners
	 */
	protected Parameters parameters;
	protected VarList varList;
	protected SVMSettings settings;
	/**
	 * Accumulator supplied by the caller. processRecords adds the filtered records to it and
	 * stores this same object as the map result.
	 */
	public SVMAccumStats fromADMMMapper;
	private Map<String, ACSerializable> mapResMap = new HashMap<String, ACSerializable>();
	private int taskId =0;
	private CachedRecords cachedRecords;

	public SVMEstimationMapper(int taskId,
								 SVMAccumStats fromADMMMapper,
								 CachedRecords cachedRecords
								 ){
		this.taskId = taskId;
		this.fromADMMMapper=fromADMMMapper;
		this.cachedRecords=cachedRecords;
	}
	
	/**
	 * Parses the settings and adjusts the encoders to the schema; sharedData is not read here.
	 */
	@Override
	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
		this.parameters = parameters;
		this.varList = varList;
		
		SVMSettingParser parser = new SVMSettingParser(this.varList,this.parameters);
		settings = parser.parse();

		SVMDataModelHelper dataModelHelper = new SVMDataModelHelper(settings);
		dataModelHelper.adjustEncodersForVarList(varList);
	}
	
	@Override
	public void processRecords(RecordIterator recordIterator) {
		// The predictor indices are the factors followed by the covariates; either list may be
		// null and is then skipped.
		ArrayList<Integer> predictors = new ArrayList<Integer>();
		if(settings.getRegSettings().getFactors() != null)
		{
			predictors.addAll(settings.getRegSettings().getFactors());
		}

		if(settings.getRegSettings().getCovariates() != null)
		{
			predictors.addAll(settings.getRegSettings().getCovariates());
		}

		// The filter receives the dependent index, the frequency-weight index and the predictor
		// indices, along with the listwise-delete and binary flags from the settings.
		SVMEncRecordIterator filterIterator = new SVMEncRecordIterator(recordIterator, varList,
				settings.getRegSettings().getDependent(), 
				settings.getRegSettings().getFrequencyWeightVar(),
				SVMUtility.ToIntArray(predictors.toArray()),
				settings.isListwiseDelete(), settings.isBinary());
		
		Traversable<double[]> iterator = null;
		// Caching needs both the setting and a cache object. An empty cache is filled from the
		// filter before being replayed, so later calls that share a non-empty cache never touch
		// the input.
		if (settings.isCachedRecords() && cachedRecords != null) {
			if (cachedRecords.isEmpty()) {
				cacheRecords(filterIterator);
			}
			iterator = new CachedRecordsIterator(cachedRecords);
		} else {
			iterator = filterIterator;
		}
		
		fromADMMMapper.updateForIterator(iterator);
		
		// In debug mode the Hessian, gradient and objective are written as text to a file under a
		// directory named internalResul, relative to the working directory.
		if (settings.isDebug()) {
			exportFromAdmmapperToFile("internalResul", fromADMMMapper);
		}
		// There is a single result under key "0", and getMapperResults returns this map.
		mapResMap.put(Integer.toString(0), fromADMMMapper);
	}

	@Override
	public Map<String, ACSerializable> getMapperResults() {
		return mapResMap;
	}
	
	private void cacheRecords(Traversable<double[]> iterator)
	{
		while(iterator.hasNext()){
			// Each record is cloned, so the cache holds its own array rather than the one the
			// iterator returned.
			cachedRecords.addLast(((double[]) iterator.next()).clone());
		}
	}
	
	
	private void exportFromAdmmapperToFile(String filePath, SVMAccumStats accumStats)
	{
		if(accumStats == null)
		{
			return;
		}
		FileOutputStream fos;
		File path = new File(filePath);
		// The file name is an underscore followed by the current time in milliseconds.
		File f = new File(filePath  + "/_" + new Date().getTime());
		Writer writer;
		// Any IOException is caught and ignored, so a failed export does not stop the map phase.
		try {
			if(!path.exists())
			{
				path.mkdir();
			}
			
			if(!f.exists())
			{
				f.createNewFile();
			}
			
			fos = new FileOutputStream(f);
			writer = new OutputStreamWriter(fos);
			String outStr = "Hession: ";
			if(accumStats.getHessian() != null)
			{
				outStr += ACUtils.toList(accumStats.getHessian().getMatrix());
			}
			outStr += "\r\n";
			outStr += "Gradient: ";
			if(accumStats.getGradient() != null)
			{
				outStr +=ACUtils.toList(accumStats.getGradient());
			}
			outStr += "\r\n";
			outStr += "objFun: ";
			outStr += accumStats.getObjFun();
			outStr += "\r\n";
			writer.write(outStr);
			writer.flush();
			writer.close();
		} catch (IOException e) {
			
		} 
	}
}
