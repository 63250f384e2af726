/*
 * Re-estimates stored time-series models and writes the refitted models as XML entries into an
 * output container, copying entries it does not refit unchanged. In batch mode (reEstimate), the
 * model entries are split into passes of a bounded size; each pass loads its models through a
 * ModelManager, scans the record channel for the series those models use, and refits and exports
 * them. In keyed mode (reEstimate2), SelectedPredictorsData records are read one key at a time,
 * and each key's target entries are loaded and refitted against that key's series. The first
 * failure stores an error code in ReestimateStatus, replaces the output container with an empty
 * one and stops the work; getResultStatus reports that code.
 */
package com.qualara.ac.tcm.score.mapper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.actimeseries.meta.SeriesRecordIterator;
import com.qualara.ac.tcm.modeling.model.ARModel;
import com.qualara.ac.tcm.modeling.model.TCMModel;
import com.qualara.ac.tcm.modeling.model.TimeSeriesData;
import com.qualara.ac.tcm.modeling.mr.ArgMinParameter;
import com.qualara.ac.tcm.modeling.output.TCMXMLExporter;
import com.qualara.ac.tcm.modeling.parameter.ComplexField;
import com.qualara.ac.tcm.modeling.parameter.Settings;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.model.ModelManager;
import com.qualara.ac.tcm.score.model.ModelType;
import com.qualara.ac.tcm.score.model.Predictor;
import com.qualara.ac.tcm.score.model.TCMScoreModel;
import com.qualara.ac.tcm.score.model.TCMScoreTimeSeriesData;
import com.qualara.ac.tcm.score.mr.TCMScoreSharedData;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;
import com.qualara.ac.tcm.score.translator.TCMScoreException;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TCMReestimateMapper {

	private static Logger log = LogManager.getLogger(TCMReestimateMapper.class);
	private ComponentContext context = null;
	private TCMScoreSettings settings = null;
	/**
	 * Entry names whose models are refitted; reEstimate slices this list by position, so its order
	 * fixes which entries go into each pass.
	 */
	private List<String> reEstimateEntryList = new ArrayList<String>();//new reestimate models list
	/**
	 * Entry names copied byte for byte into the output; the keyed mode also adds the three
	 * auxiliary entries here when it meets key "0".
	 */
	private List<String> unReesimateEntryList = new ArrayList<String>();//no change models list
	private ReadableContainer tcmxmlCon = null;//input tcmxml container
	private ReadableContainer tsdpOutputCon = null;
	private RecordChannel inputRecordChannel = null;
	/**
	 * Series loaded for the current pass or key, keyed by series ID; it is cleared before each
	 * reload, so it only ever holds one batch.
	 */
	private Map<FieldID, TimeSeriesData> dataMgr = new HashMap<FieldID, TimeSeriesData>();// reestimate time series data list
	/**
	 * Upper bound on models handled per pass; the value 100 is replaced by the settings in every
	 * constructor.
	 */
	private int MapReestimateModels = 100;
	private int dataPassNO = 1;
	private ModelManager modelMgr = null;// reestimate tcm models list
	/**
	 * AR models already built for predictors, kept for the mapper's whole life, so a predictor
	 * shared by several targets or passes is fitted only once.
	 */
	private Map<FieldID, ARModel> updatedARModelMgr = new HashMap<FieldID, ARModel>();
	private WritableContainer outputWriteContainer = null;
	private ApplicationInfo appInfo = null;
	private MetaData metaData = null;
	private int[] dimMetricFieldIndex = null;
	/**
	 * Dimension field positions, that is every element of dimMetricFieldIndex except the last,
	 * which is the metric field; it stays null when only the metric field is given.
	 */
	private List<Integer> dimFieldIndex = null;
	private int valuesFieldIndex = -1;
	private boolean isEncoded = false;
	private VarList inputDataVarList = null;
	private VarList builtModelVarList = null;
	/**
	 * Zero until a refit fails; any other value ends the loops, stops the copying of unchanged
	 * entries and is what getResultStatus reports.
	 */
	private int ReestimateStatus = 0;
	/**
	 * The iterator and the record ahead of it form a one-record lookahead: curPredictorsData holds
	 * the first record of the next key still to be processed, or null when input is exhausted.
	 */
	private RecordIterator curReducerInputIter = null;
	private SelectedPredictorsData curPredictorsData = null;
	/**
	 * Maps a key name to the entry names of the targets belonging to that key; taken from the
	 * shared data.
	 */
	private Map<String,List<String>> keyTargetsInfo = null;
	private TCMScoreSharedData sharedData = null;
	
	/**
	 * Batch-mode constructor with an explicit output container and dimension/metric indices; no
	 * context is kept, so init uses the supplied container instead of building one.
	 */
	public TCMReestimateMapper(TCMScoreSettings settings,ApplicationInfo appInfo,VarList inputDataVarList,
			VarList builtModelVarList,int[] dimMetricFieldIndex,List<String> entryList,ReadableContainer tcmxmlCon,
			RecordChannel recordChannel,WritableContainer outputTcmxmlCon)
	{
		this.settings = settings;
		this.appInfo = appInfo;
		this.inputDataVarList = inputDataVarList;
		this.builtModelVarList = builtModelVarList;
		this.dimMetricFieldIndex = dimMetricFieldIndex;
		// Example: indices {2, 5, 7} give dimension fields [2, 5] with 7 as the metric field.
		if(this.dimMetricFieldIndex.length > 1)
		{
			dimFieldIndex = new ArrayList<Integer>();
			for(int i = 0;i<dimMetricFieldIndex.length - 1;i++)
			{
				 dimFieldIndex.add(dimMetricFieldIndex[i]);
			}
		}
		this.tcmxmlCon = tcmxmlCon;
		this.inputRecordChannel = recordChannel;
		this.MapReestimateModels = settings.getMapMaxReestimateModels();
		outputWriteContainer = outputTcmxmlCon;
		this.valuesFieldIndex = settings.getValueFieldIndex();
		getDiffEntryNameList(entryList);
		init();
	}
	
	/**
	 * Batch-mode constructor that reads indices and the encoding flag from the settings and keeps
	 * the TSDP container from which TSDPOutput.json is copied.
	 */
	public TCMReestimateMapper(TCMScoreSettings settings,ComponentContext context,VarList inputDataVarList,
			VarList builtModelVarList,List<String> entryList,ReadableContainer tcmxmlCon,ReadableContainer tsdpCon,
			RecordChannel recordChannel)
	{
		this.settings = settings;
		this.context = context;
		this.appInfo = context.getApplicationInfo();
		this.inputDataVarList = inputDataVarList;
		this.builtModelVarList = builtModelVarList;
		this.dimMetricFieldIndex = settings.getDimensionMetricFieldIndex();
		if(this.dimMetricFieldIndex.length > 1)
		{
			dimFieldIndex = new ArrayList<Integer>();
			for(int i = 0;i<dimMetricFieldIndex.length - 1;i++)
			{
				 dimFieldIndex.add(dimMetricFieldIndex[i]);
			}
		}
		this.tcmxmlCon = tcmxmlCon;
		this.tsdpOutputCon = tsdpCon;
		this.inputRecordChannel = recordChannel;
		this.MapReestimateModels = settings.getMapMaxReestimateModels();
		this.valuesFieldIndex = settings.getValueFieldIndex();
		this.isEncoded = settings.isDataEncoded();
		getDiffEntryNameList(entryList);
		init();
	}
	
	/**
	 * Keyed-mode constructor: no entry list is split here, because reEstimate2 takes the target
	 * entries per key from the shared data.
	 */
	public TCMReestimateMapper(TCMScoreSettings settings,ComponentContext context,VarList inputDataVarList,
			VarList builtModelVarList,TCMScoreSharedData sharedData,ReadableContainer tcmxmlCon,
			ReadableContainer tsdpCon,RecordChannel recordChannel)
	{
		this.settings = settings;
		this.context = context;
		this.appInfo = context.getApplicationInfo();
		this.inputDataVarList = inputDataVarList;
		this.builtModelVarList = builtModelVarList;
		this.dimMetricFieldIndex = settings.getDimensionMetricFieldIndex();
		if(this.dimMetricFieldIndex.length > 1)
		{
			dimFieldIndex = new ArrayList<Integer>();
			for(int i = 0;i<dimMetricFieldIndex.length - 1;i++)
			{
				 dimFieldIndex.add(dimMetricFieldIndex[i]);
			}
		}
		this.tcmxmlCon = tcmxmlCon;
		this.tsdpOutputCon = tsdpCon;
		this.inputRecordChannel = recordChannel;
		this.MapReestimateModels = settings.getMapMaxReestimateModels();
		this.valuesFieldIndex = settings.getValueFieldIndex();
		this.isEncoded = settings.isDataEncoded();
		this.sharedData = sharedData;
		init();
	}
	
	//split input tcmxml entry names into reestimated and unchanged lists by target
	private void getDiffEntryNameList(TCMScoreSettings settings,List<String> entryList)
	{
		// An included-target list takes precedence; an excluded list is only consulted when there
		// is no non-empty included list.
		if(settings.getIncludedTargetList() != null && settings.getIncludedTargetList().size() > 0)
		{
			List<FieldID> includedTargetList = settings.getIncludedTargetList(); 

			for(String entryName : entryList)
			{
				String fieldStr = entryName;
				// Example: "3-0-12.xml" becomes "3-0-12", which getFieldID turns into the ID {3,
				// 0, 12}.
				if(entryName.endsWith(".xml"))
				{
					fieldStr = entryName.substring(0,entryName.indexOf(".xml"));
				}
				FieldID fieldID = getFieldID(fieldStr);
				if(includedTargetList.contains(fieldID))
				{
					reEstimateEntryList.add(entryName);
				}
				else
				{
					unReesimateEntryList.add(entryName);
				}
			}	
		}
		else if(settings.getExcludedTargetList() != null && settings.getExcludedTargetList().size() > 0)
		{
			List<FieldID> excludedTargetList = settings.getExcludedTargetList(); 

			for(String entryName : entryList)
			{			
				String fieldStr = entryName;
				if(entryName.endsWith(".xml"))
				{
					fieldStr = entryName.substring(0,entryName.indexOf(".xml"));
				}
				FieldID fieldID = getFieldID(fieldStr);
				if(excludedTargetList.contains(fieldID))
				{
					unReesimateEntryList.add(entryName);
				}
				else
				{
					reEstimateEntryList.add(entryName);
				}
			}	
		}
		else
		{
			// With neither list set, every entry is re-estimated, and the caller's list object
			// itself is used rather than a copy.
			reEstimateEntryList = entryList;
		}
	}
	/**
	 * Splits entries by name only: the three auxiliary entries are copied unchanged and every
	 * other entry is taken as a model entry to refit.
	 */
	private void getDiffEntryNameList(List<String> entryList)
	{
		for(String entryName : entryList)
		{
			if(entryName.equals("StatXML.xml") || entryName.equals("TCMGraph.json") || entryName.equals("TSDPOutput.json"))
			{
				unReesimateEntryList.add(entryName);
			}
			else
			{
				reEstimateEntryList.add(entryName);
			}
		}
	}
	
	/**
	 * Parses a dash-separated name into a FieldID, e.g. "4-1" gives {4, 1}; any non-numeric part
	 * makes Integer.parseInt throw NumberFormatException.
	 */
	private FieldID getFieldID(String entryName)
	{
		//layer0-layer1-layer2
		String[] strValues = entryName.split("-");
		int[] values = new int[strValues.length];
		for(int i = 0;i < strValues.length;i++)
		{
			values[i] = Integer.parseInt(strValues[i]);
		}
		FieldID fieldID = new FieldID(values);
    	return fieldID;			
	}
	
	private void init()
	{
		// Pass count is the ceiling of total models over the per-pass limit: 25 entries of 10
		// models make 250, and 250/100 is 2 remainder 50, so 3 passes.
		if((reEstimateEntryList.size()*settings.getOneTCMXMLModels())%MapReestimateModels == 0)
		{
			dataPassNO = reEstimateEntryList.size()*settings.getOneTCMXMLModels()/MapReestimateModels;
		}
		else
		{
			dataPassNO = reEstimateEntryList.size()*settings.getOneTCMXMLModels()/MapReestimateModels + 1;
		}
		metaData = new MetaData(new Tuple2("mime-type",MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType()));
		// The batch constructor may supply the output container; otherwise one is built from the
		// context with PMML XML metadata.
		if(outputWriteContainer==null)
		{
			outputWriteContainer = context.getContainerService().buildContainer("TCMXML", metaData);
		}
		// In keyed mode the first record is read ahead here so that reEstimate2 knows whether any
		// key is waiting.
		if(sharedData != null)
		{
			keyTargetsInfo = sharedData.getKeyTargetsInfo();
			curReducerInputIter = inputRecordChannel.getRecordIterator();
			if(curReducerInputIter.hasNext())
			{
    			curPredictorsData = ACSerializationUtils.readObject(SelectedPredictorsData.class, (Record) curReducerInputIter.next());
			}
		}
	}
	
    /**
     * Each pass loads a slice of entries, reads the series those models need, refits and exports
     * them; unchanged entries are copied last, then the output is closed.
     */
    public void reEstimate()
	{
		int beginPos = 0;
		int endPos = 0;
		outputWriteContainer.open();
		for(int i = 0;i<dataPassNO;i++)
		{
			// After the first pass, beginPos starts at the previous endPos. endPos is passed
			// to getModels as an exclusive end bound, so no entry is skipped between passes.
			if(endPos != 0)
			{
				beginPos = endPos;
			}
			// Clamping keeps the slice valid when the pass count overshoots; an empty slice yields
			// num 0 and the pass does nothing.
			if(beginPos >= reEstimateEntryList.size())
			{
				beginPos = reEstimateEntryList.size();
			}
			// Entries per pass is the ceiling of the model limit over models per entry: 100/10
			// gives 10 entries, so slices [0,10), [10,20), [20,25); 100/30 gives 4 entries, up to
			// 120 models.
			if(MapReestimateModels%settings.getOneTCMXMLModels() == 0)
			{
				endPos = endPos + MapReestimateModels/settings.getOneTCMXMLModels();
			}
			else
			{
				endPos = endPos + MapReestimateModels/settings.getOneTCMXMLModels() + 1;
			}
			if(endPos > reEstimateEntryList.size())
			{
				endPos = reEstimateEntryList.size();
			}
			int num = 0;
        	try
        	{
        		num = getModels(beginPos,endPos);
        	}
        	catch (TCMScoreException e)
        	{
        		// A load failure discards everything written so far by swapping in a fresh empty
        		// container, records the code and ends the passes.
        		outputWriteContainer = null;
        		outputWriteContainer = context.getContainerService().buildContainer("TCMXML", metaData);
        		outputWriteContainer.open();
        		ReestimateStatus = e.getErrCode();
        		break;
        	}
        	// Series are only read when the slice loaded models, because getTimeSeriesData filters
        	// records by the current model manager.
        	if(num > 0)
        	{
        		getTimeSeriesData();
        		updateModels();
        		if(ReestimateStatus != 0)
        		{
        			break;
        		}
        	}    
		}
		// When a pass failed, outputUnReestimeateModel returns without copying, so the output
		// stays empty.
		if(unReesimateEntryList != null && unReesimateEntryList.size() > 0)
		{
			outputUnReestimeateModel(unReesimateEntryList);
		}
        IOUtils.close(new Closeable[]{outputWriteContainer});
	}
    
    /**
     * Processes the keyed input one key at a time; records with the same key must be adjacent,
     * because a key that appears again later is treated as a new key with a fresh model manager.
     */
    public void reEstimate2()
	{
		outputWriteContainer.open();
		while(hasDataFromNewKey())
		{
			if(curPredictorsData != null)
			{
				String curKeyName = curPredictorsData.getKeyName();
					
				// The model manager must be built before the key's data is read, because
				// getDataFromNewKey asks it for each predictor's lag; the data is read even on
				// failure so the iterator moves past the key.
				boolean bSuc = createNewModelMgr(curKeyName);
				getDataFromNewKey();
				
				if(bSuc)
				{
					updateModels();
				}
				if(ReestimateStatus != 0)
				{
					break;
				}
			}
		}
		if(unReesimateEntryList != null && unReesimateEntryList.size() > 0)
		{
			outputUnReestimeateModel(unReesimateEntryList);
		}
        IOUtils.close(new Closeable[]{outputWriteContainer});
	}
    
    /**
     * Loads the models listed for one key into a fresh ModelManager; returns false and sets the
     * status when loading throws TCMScoreException.
     */
    private boolean createNewModelMgr(String keyName)
    {
    	boolean ret = true;
    	modelMgr = null;
    	modelMgr = new ModelManager(inputDataVarList,builtModelVarList,dimMetricFieldIndex);
    	modelMgr.setExcludedTargetList(settings.getExcludedTargetList());
    	
    	List<String> targetList = keyTargetsInfo.get(keyName);
    	// Key "0" carries the three auxiliary entries: they are removed from that key's list in
    	// the shared map and queued for unchanged copying instead.
    	if(keyName.equals("0"))
    	{
    		targetList.remove("StatXML.xml");
    		unReesimateEntryList.add("StatXML.xml");
    		
    		targetList.remove("TCMGraph.json");
    		unReesimateEntryList.add("TCMGraph.json");
    		
    		targetList.remove("TSDPOutput.json");
    		unReesimateEntryList.add("TSDPOutput.json");
    	}
    	
    	try
    	{
    		modelMgr.getModels(tcmxmlCon,targetList,0,targetList.size());
    	}
    	catch (TCMScoreException e)
    	{
    		outputWriteContainer = null;
    		outputWriteContainer = context.getContainerService().buildContainer("TCMXML", metaData);
    		outputWriteContainer.open();
    		ReestimateStatus = e.getErrCode();
    		ret = false;
    	}
    	return ret;
    }
    
    /**
     * Collects the series of the current key: first from the lookahead record, then from each
     * following record with the same key name, until a record with another key becomes the new
     * lookahead.
     */
    private void getDataFromNewKey()
    {
    	dataMgr.clear();
    	String curKeyName = curPredictorsData.getKeyName();
    	
    	List<TCMScoreTimeSeriesData> tsDataList = curPredictorsData.getPredictorsData();
		for (TCMScoreTimeSeriesData tsData : tsDataList)
		{
			FieldID seriesID = tsData.getName();
			// Create TimeSeriesData
			TimeSeriesData ts = new TimeSeriesData(seriesID, tsData.toArray(), predictorLag(seriesID));
			dataMgr.put(seriesID, ts);
		}
		
		// Null here means no further key; it is only set again if a record with a different key is
		// found.
		curPredictorsData = null;
		
		while(curReducerInputIter.hasNext())
		{
			SelectedPredictorsData predictorsData = ACSerializationUtils.readObject(SelectedPredictorsData.class, (Record) curReducerInputIter.next());
        	if(curKeyName.equals(predictorsData.getKeyName()))
        	{
				tsDataList = predictorsData.getPredictorsData();
				for (TCMScoreTimeSeriesData tsData : tsDataList)
				{
					FieldID seriesID = tsData.getName();
					// Create TimeSeriesData
					TimeSeriesData ts = new TimeSeriesData(seriesID, tsData.toArray(), predictorLag(seriesID));
					dataMgr.put(seriesID, ts);
				}
        	}
        	else
        	{
        		curPredictorsData = predictorsData;
        		break;
        	}
		}
		
    }
    
    private boolean hasDataFromNewKey()
    {
    	boolean ret = (curPredictorsData != null);
        return ret;
    }
    
    /**
     * Refits every model the manager holds and exports each under "<target ID>.xml"; TCM-type
     * models are rebuilt with their predictors, other types as AR models of the target alone.
     */
    private void updateModels()
    {
    	Map<FieldID, TCMScoreModel> tcmModelMgr = modelMgr.getTCMModels();
		Set<FieldID> modelKey = tcmModelMgr.keySet();
		for(FieldID modelName : modelKey)
		{
			
			TCMScoreModel tcmModel = tcmModelMgr.get(modelName);
			String entryName = tcmModel.getTargetName().toString()+".xml";
			Map<FieldID, ARModel> arModels = new HashMap<FieldID, ARModel>();
			if(tcmModel.getModelType().equals(ModelType.TCM))
			{
				TCMModel updatedModel;
	    		try
				{
					updatedModel = updateModel(tcmModel,arModels);
				}
	    		catch (TCMScoreException e)
	    		{
	    			// On a refit failure the output is replaced by an empty, closed container and
	    			// the method returns, leaving remaining models unprocessed.
	    			outputWriteContainer = null;
	    			outputWriteContainer = context.getContainerService().buildContainer("TCMXML", metaData);	
	    			outputWriteContainer.open();
	    			ReestimateStatus = e.getErrCode();
	    			IOUtils.close(new Closeable[]{outputWriteContainer});
	    			return;
	    		}
	    		
				try
				{
		        	if(log.isDebugEnabled())
		            {
		        		log.debug("container entry name:"+tcmModel.getTargetName().toString()+".xml");
		            }
		        	TCMXMLExporter tcmxmlExporter = new TCMXMLExporter(appInfo,tcmModel.getMaxLag());		
		        	tcmxmlExporter.exportTCMModel(metaData,outputWriteContainer,entryName,updatedModel,tcmModel.isHasPCov());
		        }
				catch (Exception e)
				{
					// Export failures are not turned into a status code; they are rethrown as
					// ACException and end the run.
					throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
				}
    		
			}
			else
			{
				// Models that are not of TCM type are refitted as a single AR model from the
				// target series.
				ARModel updatedARModel = null;
				try
				{
					updatedARModel = updateModel(tcmModel);
				} 
				catch (TCMScoreException e)
				{
					outputWriteContainer = null;
	    			outputWriteContainer = context.getContainerService().buildContainer("TCMXML", metaData);	
	    			outputWriteContainer.open();
	    			ReestimateStatus = e.getErrCode();
	    			IOUtils.close(new Closeable[]{outputWriteContainer});
	    			return;
				}
				try
	    		{
	    			if(log.isDebugEnabled())
	                {
	    				log.debug("container entry name:"+tcmModel.getTargetName().toString()+".xml");
	                }
	            	TCMXMLExporter tcmxmlExporter = new TCMXMLExporter(appInfo,tcmModel.getMaxLag());		
	            	tcmxmlExporter.exportARModel(metaData,outputWriteContainer,entryName,updatedARModel);
	    		}
	    		catch (Exception e)
	    		{
	    		throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
	    		}
			}
			 
		}
    }
    
    /**
     * Copies each listed entry byte for byte into the output; TSDPOutput.json comes from the TSDP
     * container, which is opened and closed around its copy, and every other entry comes from the
     * model container.
     */
    private void outputUnReestimeateModel(List<String> entryNameList)
    {
    	if(ReestimateStatus != 0)
    	{
    		return;
    	}
    	try
    	{
    		tcmxmlCon.open();
    		// Streams are copied in 20 KB chunks, so entry size does not affect memory use.
    		byte[] buffer = new byte[20 * 1024];
    		int len = 0;
    		for(String key : entryNameList)
    		{
    			ContainerReadEntry cre = null;
    			if(key.equals("TSDPOutput.json"))
    			{
    				tsdpOutputCon.open();
    				cre = tsdpOutputCon.getEntry(key);
    			}
    			else
    			{
    				cre = tcmxmlCon.getEntry(key);
    			}
    			if(log.isDebugEnabled())
	            {
	                log.debug("container entry name:"+cre.getName());
	            }
    			OutputStream os = outputWriteContainer.createEntry(new ContainerEntry(key, metaData));
    			InputStream is = cre.getData();
	           	while ((len = is.read(buffer)) > 0)	
	           	{
	           		os.write(buffer, 0, len);
	           	}
	           	os.close();
	           	if(key.equals("TSDPOutput.json"))
    			{
	           		tsdpOutputCon.close();
    			}
    		}
    		tcmxmlCon.close();
    	}
    	catch(IOException e)
    	{
    		// Any I/O failure during the copy is reported as an ACException with the unknown-error
    		// message.
    		throw new ACException("error", ACMessages.UNKNOWN_ERROR);
    	}
    	
    }
    
    /**
     * Builds a new ModelManager for the slice [beginPos, endPos) and returns the number of entries
     * in it, which is zero for an empty slice.
     */
    private int getModels(int beginPos,int endPos)
    {
    	modelMgr = new ModelManager(inputDataVarList,builtModelVarList,dimMetricFieldIndex);
    	modelMgr.getModels(tcmxmlCon,reEstimateEntryList,beginPos,endPos,true);
    	return endPos - beginPos;
    }
    
    /**
     * Reads the whole record channel as series, keeps only those the loaded models use and stores
     * a copy of each series' values with the lag of the model that uses it as a predictor.
     */
    private void getTimeSeriesData()
    {
        dataMgr.clear();
        // The last index of dimMetricFieldIndex is the metric field; the others, or null, are the
        // dimension fields passed as dimFieldIndex.
        SeriesRecordIterator seriesRecordIterator = new SeriesRecordIterator(
				inputRecordChannel.getRecordIterator(), dimFieldIndex,
				dimMetricFieldIndex[dimMetricFieldIndex.length - 1],
				valuesFieldIndex, null);
        
      	while (seriesRecordIterator.hasNext())
		{
			SeriesRecord record = seriesRecordIterator.next();
			FieldID seriesID =  TCMScoreUtils.getFieldID(inputDataVarList, record, isEncoded, dimMetricFieldIndex, builtModelVarList);
			double[] seriesData = record.getSeriesData();
			if(containTimeseries(seriesID))
			{
				int valLen = seriesData.length;
				double[] data = new double[valLen];
				for(int j = 0;j < valLen;j++)
				{
					data[j] = seriesData[j];
				}
			
				TimeSeriesData ts = new TimeSeriesData(seriesID, data, predictorLag(seriesID));
				dataMgr.put(seriesID, ts);
			}
		}
    }
    
    private boolean containTimeseries(FieldID name)
    {
    	return modelMgr.containTimeSeries(name);
    }
    
    /**
     * Returns the max lag of a model that has this series as a predictor, or -1 when no loaded
     * model does, as for a pure target series.
     */
    private int predictorLag(FieldID predictorID)
    {
    	int predictorLag = -1;
        TCMScoreModel model = modelMgr.getTCMModelfromPredictor(predictorID);
        if(model != null)
        {
        	predictorLag = model.getMaxLag(); 
        }
        return predictorLag;
    }
    
    
    /**
     * Refits a TCM model from the target and predictor series in dataMgr; a missing series raises
     * TCMScoreException(1), and AR-type predictors also get AR models, which are added to
     * updateARModels.
     */
    private TCMModel updateModel(TCMScoreModel tcmModel,Map<FieldID, ARModel> updateARModels)
	{
		Map<FieldID, TimeSeriesData> inputTimeSeriesData = new HashMap<FieldID, TimeSeriesData>();
		FieldID targetId = tcmModel.getTargetName();
		inputTimeSeriesData.put(targetId,dataMgr.get(targetId));
		if(inputTimeSeriesData.get(targetId) == null)
		{
			throw new TCMScoreException(1);
		}
		int numOfTimePoints = inputTimeSeriesData.get(targetId).getNumberOfTimePoints();	
		Settings buildModelSettings = new Settings();
		buildModelSettings.setDimensionMetricFieldIndex(dimFieldIndex, dimMetricFieldIndex[dimMetricFieldIndex.length - 1]);
		buildModelSettings.setMaxLag(tcmModel.getMaxLag());
		buildModelSettings.setNumberOfTimePoints(numOfTimePoints);
		buildModelSettings.setExportCovarianceMatrix(tcmModel.isHasPCov());
		List<FieldID> predictorIDList = new ArrayList<FieldID>(0);
		for(Predictor predictor : tcmModel.getPredictors())
		{
			FieldID predictorID = predictor.getName();
			predictorIDList.add(predictorID);
			TimeSeriesData tsData = dataMgr.get(predictorID);
			if(tsData == null)
			{
				throw new TCMScoreException(1);
			}
			inputTimeSeriesData.put(predictorID, tsData);
			// Only predictors whose type prints as "AR" get an AR model; other predictor types
			// only contribute their series.
			if(predictor.getPredictorType().toString().equals("AR"))
			{
				ARModel arModel = null;
				// A cached AR model keeps the settings of the model that first built it, including
				// that model's lag and number of time points.
				if(updatedARModelMgr.containsKey(predictorID))
				{
					arModel = updatedARModelMgr.get(predictorID);
				}
				else
				{
					arModel = new ARModel(buildModelSettings,dataMgr.get(predictorID));
					updatedARModelMgr.put(predictorID,arModel);
				}
				updateARModels.put(predictorID, arModel);
			}
		}
    	ComplexField cmplexField = new ComplexField(targetId,predictorIDList,null,null);
		ArgMinParameter argMinParam = new ArgMinParameter(cmplexField);
   		// The predictor limit equals the number of existing predictors, so the refit keeps the
   		// model's predictor set rather than selecting a new one.
   		buildModelSettings.setMaxNumberOfPredictor(predictorIDList.size());
		TCMModel tcmBuildModel = new TCMModel(buildModelSettings,builtModelVarList,argMinParam,inputTimeSeriesData);		
		tcmBuildModel.updateModel();
		return tcmBuildModel;
		
	}
    
    /**
     * Fits an AR model to the target series alone, using the stored model's max lag and covariance
     * flag and the series' own number of time points.
     */
    public ARModel updateModel(TCMScoreModel tcmModel)
	{	
		FieldID targetId = tcmModel.getTargetName();
		
		// As in the TCM path, a missing target series raises TCMScoreException(1).
		TimeSeriesData tsData = dataMgr.get(targetId);
		if(tsData == null)
		{
			throw new TCMScoreException(1);
		}
		int numOfTimePoints = tsData.getNumberOfTimePoints();
		Settings buildModelSettings = new Settings();
		buildModelSettings.setMaxLag(tcmModel.getMaxLag());
		buildModelSettings.setNumberOfTimePoints(numOfTimePoints);
		buildModelSettings.setExportCovarianceMatrix(tcmModel.isHasPCov());
		
		ARModel arModel = new ARModel(buildModelSettings,tsData);
		return arModel;
	}
    
    /**
     * Valid after reEstimate or reEstimate2 has finished; after a failure it holds the replacement
     * container rather than partial results.
     */
    public ReadableContainer getOutputContainer()
    {
    	return outputWriteContainer.asReadableContainer();
    }
    
    
    /**
     * Returns a single status keyed by an ID with -1 in every dimension and metric slot, e.g. {-1,
     * -1, -1} for three fields, carrying ReestimateStatus, where 0 means no refit failed.
     */
    public Map<String,ACSerializable> getResultStatus()
    {
    	Map<String,ACSerializable> reestimateResult = new HashMap<String,ACSerializable>();
    	int[] dimMetricVal = new int[dimMetricFieldIndex.length];
    	for(int i = 0;i<dimMetricFieldIndex.length;i++)
    	{
    		dimMetricVal[i] = -1;
    	}
    	FieldID fieldID = new FieldID(dimMetricVal);
    	reestimateResult.put(fieldID.toString(), new StatusResult(fieldID, ReestimateStatus));
    	return reestimateResult;
    }
}
