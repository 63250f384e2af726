/*
 * Counts the point occurrences that fall inside each layout region, grouped by time index, and
 * emits them as count records. init reads the parameters to decide whether area comes from a
 * layout field. setInputData must follow: it picks the layout, point-occurrence and shared
 * channels by name, then resolves field indices, the geometry type, the projection and the time
 * convertor. getRecordChannels exposes one channel whose iterator walks layout records lazily and
 * keeps only those whose geo keys are in the shared set. For each kept region it scans all point
 * records in time order. The layout iterator, current geo keys, region names and current polygon
 * are instance state shared across these calls, so hasNext must run before each next.
 */
package com.qualara.ac.stemdp.stemdp.count;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.datetime.DateTimeConvertor;
import com.qualara.ac.stemdp.stemdp.base.DateTimeNormalizerEx;
import com.qualara.ac.stemdp.stemdp.base.GeoKeys;
import com.qualara.ac.stemdp.stemdp.base.StemdpUtils;
import com.qualara.ac.stemdp.stemdp.base.WKTParser;
import com.qualara.ac.stemdp.stemdp.i18n.Messages;
import com.qualara.ac.stemdp.stemdp.rangetimefield.RangeTimeFieldResult;
import com.qualara.ac.stemdp.stemdp.settings.SettingParser;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.ac.stemdp.stemdp.settings.StemdpSettings;
import com.qualara.ac.stemdp.stemdp.settings.SupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.GeoElement;
import com.qualara.datamodel.GeometryType;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.Record;
import com.qualara.geometry.GeometryAPI;
import com.qualara.geometry.Point;
import com.qualara.geometry.PolyShape;
import com.qualara.geometry.Polygon;
import com.qualara.geometry.Polyline;
import com.qualara.geometry.Shape;
import com.qualara.geometry.impl.EsriGeometryImpl;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Count map mapper
 */
@SuppressWarnings("unchecked")
public class CountMapComponent implements AnalyticComponent, RecordProducer, Progressable {

	private static final Logger log = LogManager.getLogger(CountMapComponent.class);
	/**
	 * Lifecycle state: init sets Initialized, and setInputData only does its work from that state,
	 * ending in Finished or Failed.
	 */
	private ACConstants.State state = ACConstants.State.Loaded;
	
	private Parameters parameters;
	
	/**
	 * Both channels are chosen by name in setInputData and must be set before the produced channel
	 * is read.
	 */
	private RecordChannel pointOccChannel;
	private RecordChannel layoutChannel;
	/**
	 * Geo keys of the layout record being counted; reassigned in hasNext and read by next for the
	 * record key and by genNonEquiJoinRecord for each CountRecord.
	 */
	private GeoKeys geoKeys = new GeoKeys();
	 
	private DataModel layoutDataModel;
	private List<String> layoutGeoList;
	private List<String> regionNameList;
	private List<Integer> coorFieldList;
	private List<Integer> layoutGeoIdx = null;

	private GeometryAPI geometryAPI = new EsriGeometryImpl();
	private StemdpParamParser paramParser;
	
	private boolean isDone = false;
	/**
	 * When true the ID field is already one of the geo keys, so CountRecords get a null id.
	 */
	private boolean geoKeyIncludeID = false;
	/**
	 * Stays true unless the layout geometry has both a wkid and a non-empty WKT whose parser
	 * reports non-projected data; it selects planar area2D over area.
	 */
	private boolean isProjectedData = true;
	private boolean isCanceled = false;
	/**
	True: the centroid is read from the layout centroid field
	False: the centroid is computed from the polygon
	*/
	private boolean hasCentroid = false;
	/**
	 * True only when no new area field name is given and a layout area field name is, so area is
	 * read from the record instead of computed.
	 */
	private boolean hasRegionSize = false;
	private Integer wkid = null;

	private int areaIdx;
	private int centroidIdx = -1;
	private int polygonFieldIdx = -1;
	private int freqWeightIdx = -1;
	private int geoIdIdx = -1;
	/**
	 * List nesting depth of the layout geometry field; getPolygon accepts 0 for points and 1 or 2
	 * for lines and polygons.
	 */
	private int polygonDeep = -1;
	private GeometryType geoType;
		/**
		 * Shape of the current layout record, set by getPolygon and read by parseCentroid, so it
		 * must be set before the centroid is taken.
		 */
		private Shape polygonVal = null;

	protected DateTimeNormalizerEx dtNormalizer;
	protected DateTimeConvertor inputConvertor;

	private RecordIterator layoutIter;

	/**
	 * Geo keys of the layout regions to count, read from the shared channel; layout records whose
	 * keys are missing here are skipped.
	 */
	private Set<GeoKeys> regGeoKeySet;
	private List<Integer>regionNameIdx = new LinkedList<Integer>();
	private List<DataVal>regionNamelist = new ArrayList<DataVal>();

	@Override
	public void cancel() {
		isCanceled = true;
	}

	@Override
	public float getProgress() {
		return 0;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("stemdp", "count_mapper",
				"Mapper component for COUNT computation", SupportedParameters.getSupportedParameters());
	}

	@Override
	public void release() {
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {
		// do nothing.
	}

	@SuppressWarnings("boxing")
	@Override
	public void init(ComponentContext context, Parameters param) {
		parameters = new MutableParameters(param);
		paramParser  = new StemdpParamParser(parameters);
		// A new area field name means area is computed from geometry, so hasRegionSize stays false
		// even when a layout area field is also named.
		String newAreaName = paramParser.getNewAreaFieldName();
		if(newAreaName != null && !newAreaName.equals(""))
			hasRegionSize = false;
		else
		{
			String layoutAreaName = paramParser.getLayoutAreaFieldName();
			if(layoutAreaName != null && !layoutAreaName.equals(""))
				hasRegionSize = true;			
		}
		
		// hasCentroid is only cleared here; setInputData sets it true when the settings resolve a
		// centroid field index.
		String centroidFiledName = paramParser.getLayoutCentroidFieldName();
		if(centroidFiledName == null || centroidFiledName.equals(""))
			this.hasCentroid = false;		
		this.state = ACConstants.State.Initialized;
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Runs once: a later call finds the state Running, Finished or Failed and does nothing.
		if (this.state == ACConstants.State.Initialized) {
			this.state = ACConstants.State.Running;
			SettingParser settingParser;
			StemdpSettings settings;

			try {
				if(inputData != null)
				{
					Traversable<RecordChannel> recordChannels = inputData.build();
				    while(recordChannels.hasNext()) {
				        RecordChannel channel = recordChannels.next();
				        String name = channel.getName();
				        // Channels are matched by name and unmatched names are ignored; a later
				        // channel with the same name replaces an earlier one.
				        if(paramParser.getLayoutDataStreamName().equals(name))
				        	layoutChannel = channel;
				        else if(paramParser.getPointOccDataStreamName().equals(name))
				        	pointOccChannel = channel;
				        else if("mapSharedDataChannel".equals(name)){
							// Only the first record of the shared channel is read; it holds a
							// serialized RangeTimeFieldResult whose geo key set filters the layout
							// regions.
							RecordIterator recordIter = channel.getRecordIterator();
							Record keyedRecord = recordIter.next();
							RangeTimeFieldResult rangeResult = ACSerializationUtils.readObject(RangeTimeFieldResult.class, keyedRecord);
							regGeoKeySet = rangeResult.getGeoKeySet();
				        }
				    }
				    // Both channels are required when input is given; with null inputData nothing
				    // is resolved and the state still ends Finished.
				    if(this.layoutChannel == null)
				    	throw new ACException(Messages.SETTING_NO_SPATIAL_DATA);
				    if(this.pointOccChannel == null)
				    	throw new ACException(Messages.SETTING_NO_POINT_OCC_DATA);				    
				}
				
				if(layoutChannel != null && pointOccChannel != null) {
				
				layoutIter = layoutChannel.getRecordIterator();
				layoutDataModel = layoutChannel.getDataModel();
				
				VarList varList = VarListHelper.createVarList(layoutDataModel, parameters);
				settingParser = new SettingParser(varList, parameters, layoutDataModel);
	    		settings = settingParser.parseAndvalidate(SettingParser.DataSetType.LAYOUT_DATA);
	    		
	    		layoutGeoList = settings.getLayoutGeoKeyList();
	    		regionNameList = settings.getLayoutRegionNameList();
	    		// Fields that are geo keys are dropped from the region name list, so they are
	    		// carried only as keys.
	    		if(regionNameList!=null && regionNameList.size()>0){
	    		for(String key:layoutGeoList){
	    			if(regionNameList.contains(key))
	    				regionNameList.remove(key);
	    		}
	    		}
	    		
	    		layoutGeoIdx = settings.getLayoutGeoKeyIdxList();
	    		regionNameIdx = settings.getLayoutRegionNameIdxList();
	    		if(regionNameIdx!=null && regionNameIdx.size()>0){
	    			for(int idx : layoutGeoIdx){
	    				if(regionNameIdx.contains(idx))
	    					regionNameIdx.remove(Integer.valueOf(idx));
	    			}
	    		}
	    		
	    		polygonFieldIdx = settings.getLayoutPolygonField();
	    		areaIdx = settings.getLayoutAreaField();
	    		geoIdIdx = settings.getLayoutGeoIdField();
	    		// The ID field must resolve, since each CountRecord may carry its value.
	    		if (geoIdIdx == -1) {
	    			throw new ACException(Messages.INVALID_ID_FIELD);
	    		}
	    		if (layoutGeoIdx.contains(geoIdIdx)) {
	    			geoKeyIncludeID = true;
	    		}	    		
	    		
	    		centroidIdx = settings.getLayoutCentroidField();
	    		if(centroidIdx >= 0)
	    			this.hasCentroid = true;
	    		
	    		Field field = layoutDataModel.getFields().getField(polygonFieldIdx);
	    		parseLayoutGeo(field);
	    		
				DataModel pointDataModel = pointOccChannel.getDataModel();
				varList = VarListHelper.createVarList(pointDataModel, parameters);
				settingParser = new SettingParser(varList, parameters, pointDataModel);
	    		settings = settingParser.parseAndvalidate(SettingParser.DataSetType.POINT_OCCURRENCE_DATA);
	    		coorFieldList = settings.getPointOccCoorFieldIdxList();
	    		// Only the first coordinate field index is used; a negative value means no
	    		// coordinate field was resolved.
	    		if(coorFieldList.get(0) < 0)
	    			throw new ACException(Messages.INVALID_COORDINATE_FIELD);
	    		// Rejects a point coordinate field whose declared projection differs from the
	    		// layout's.
	    		parsePointGeo(field, pointDataModel);
	    		
	    		freqWeightIdx = settings.getPointOccFrequencyWeightField();
				int timeField = settings.getPointOccTimeField();
				VariableStorage storageForDTField;
				// Without a time field the normalizer gets storage Unknown.
				if (timeField < 0) {
					storageForDTField = VariableStorage.Unknown;
				} else {
					storageForDTField = varList.getVar(settings.getPointOccTimeField()).getStorage();
				}
				dtNormalizer = new DateTimeNormalizerEx(
						settings.getInputConvertorSettings(), timeField, storageForDTField, settings.getPointOccCycFieldList());
				// The convertor built for the actual start and end times is what calcTimeIndex
				// uses to map times to indices, bounded by getNumOfPoints.
				settings.createDateTimeConvertors(paramParser.getActualStartTime(), paramParser.getActualEndTime());
				this.inputConvertor = settings.getInputConvertor();
				}
			} 
			catch (ACException e) {
				// An ACException is rethrown unchanged after marking Failed; other exceptions are
				// wrapped as UNKNOWN_ERROR.
				this.state = ACConstants.State.Failed;
				log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				this.state = ACConstants.State.Failed;
				log.error("Set input data error: " + e);
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
			// Finished means the inputs are prepared; records are produced later through
			// getRecordChannels.
			this.state = ACConstants.State.Finished;
		}
	}

	// Reads all point records and orders them by normalized date/time
	private Iterator<Record> getSortPointIterator(RecordIterator pointIter) {
		// All point records are held in memory to sort them, once for every layout region.
		List<Record> newRecords = new LinkedList<Record>();
		while(pointIter.hasNext())
			newRecords.add(pointIter.next());
		// Collections.sort is stable, so records with equal normalized times keep their input
		// order. For times 5.0 and 2.0, subVal is 3.0, compare returns 1, and 2.0 sorts first.
		Collections.sort(newRecords, new Comparator<Record>() {
			public int compare(Record rec1, Record rec2) 
			{
				if(rec1 == rec2)
					return 0;
				else
				{
					double time1 = dtNormalizer.getNormDateTime(rec1);
					double time2 = dtNormalizer.getNormDateTime(rec2);
					double subVal = time1 - time2;
					if(subVal == 0)
						return 0;					
					return (subVal > 0) ? 1 : -1;					
				}
			}
		});
		return newRecords.iterator();
	}

	private void parseLayoutGeo(Field field) {
		if(field != null)
		{
			// Depth is kept for getPolygon, which builds shapes according to it.
			this.polygonDeep = field.getDepth();
			if(field.getBaseFieldContent() == null)
				throw new ACException(Messages.INVALID_GEO_TYPE, field.getName());
			
			GeoElement geoElem = field.getBaseFieldContent().getGeoElement();			
			if(geoElem != null)
			{
				geoType = geoElem.getType();
				// The wkid is kept so parsePointGeo can compare the point field's projection
				// against it.
				this.wkid = geoElem.getWkid();
				String wktString = geoElem.getWkt();
				// Projection is judged only when both wkid and WKT are present; otherwise the
				// default of true stays.
				if(this.wkid != null && wktString != null && !wktString.equals(""))
				{
					WKTParser wktParser = new WKTParser(wktString);
					this.isProjectedData = wktParser.isProjectedData();
				}
			}
			else
				throw new ACException(Messages.INVALID_GEO_TYPE, field.getName());
		}
		else
			throw new ACException(Messages.INVALID_POLYGON_FIELD);
	}

	private void parsePointGeo(Field field, DataModel pointDataModel) {
		Field ptField = pointDataModel.getFields().getField(coorFieldList.get(0));
		if(ptField != null)
		{
			// A coordinate field without base content gets no projection check and is accepted.
			if(ptField.getBaseFieldContent() == null)
				return;
			
			GeoElement geoElem = ptField.getBaseFieldContent().getGeoElement();			
			if(geoElem != null)
			{
				Integer wkidPt = geoElem.getWkid();
				String wktPt = geoElem.getWkt();

				// Rejects only when the point field declares a wkid and non-empty WKT and that
				// wkid differs from the layout's, which includes a null layout wkid.
				if(wkidPt != null 
						&& wktPt != null 
						&& !wktPt.equals("") 
						&& !wkidPt.equals(this.wkid))
					throw new ACException(Messages.SETTING_POINT_OCC_BUNDLE_NOT_IN_PROJECTION);
			}
		}
		else
			throw new ACException(Messages.INVALID_COORDINATE_FIELD);
	}

	
	@SuppressWarnings("boxing")
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		RecordChannel rc = new RecordChannel() {
			@Override
			public DataModel getDataModel() {
				// A new model is built on every call from the layout geo keys, region names,
				// layout model and ID index.
				CountRecordModel outputDataModel = new CountRecordModel(layoutGeoList, regionNameList, layoutDataModel, geoIdIdx, paramParser);
				return outputDataModel;
			}

			@Override
			public String getName() {
				return layoutChannel.getName() + ":" + pointOccChannel.getName();
			}

			@Override
			public RecordIterator getRecordIterator() {

				
				return new RecordIterator() {
					// Batch of CountRecords for the current layout region; null until the first
					// region is accepted.
					Iterator<Record> recIts = null;
					@Override
					public boolean hasNext() {						
						
						// Cancel is checked only here, so output stops at the next hasNext call,
						// even mid-batch.
						if(CountMapComponent.this.isCanceled == true)
							return false;
						// Remaining records of the current region are served before the layout
						// iterator advances.
						if(recIts != null){
							if(recIts.hasNext()){
								return true;
							}
						}
						
						Record layoutRecord = null;
						boolean validRecord = false;
						// Skips layout records whose geo keys are null or not in the shared set,
						// stopping at the first accepted one.
						while(layoutIter.hasNext()) {
							validRecord = false;
							layoutRecord = layoutIter.next();
							geoKeys = geoKeys.getGeoKeys(layoutRecord, layoutGeoIdx);
							if ((geoKeys == null) || !regGeoKeySet.contains(geoKeys)) {
								continue;
							}
							if (regionNameIdx != null 
									&& regionNameIdx.size() > 0) {
								// A new list per accepted region, filled in region name field
								// order.
								regionNamelist = new ArrayList<DataVal>();
								for(int regionFieldIdx : regionNameIdx){
									// regionNamelist is a new list for each accepted region,
									// and the list is passed as-is to CountRecord.
									regionNamelist.add(layoutRecord.getField(regionFieldIdx));
								}
							}
							validRecord = true;
							break;
						}
				
						// When no accepted record remains, recIts keeps the exhausted previous
						// batch, so isDone becomes true.
						if( (layoutRecord != null) && validRecord){
							recIts = genNonEquiJoinRecord(layoutRecord);
						}
							isDone = (recIts==null || !recIts.hasNext());
							return !isDone;
					}

					@Override
					public Record next() {
						// The key comes from geoKeys as last set by hasNext; before any batch
						// exists next returns null.
						String key = StemdpUtils.genRecordKey(geoKeys);
						return (recIts != null) ? new KeyedRecord(key, recIts.next()) : null;
					}

					@Override
					public float getProgress() {
						// Reports 0 while the batch has records left and 100 otherwise.
						return (recIts != null && recIts.hasNext()) ? 0 : 100;
					}
				};
			}
		};
		return AFUtils.toTraversable(new RecordChannel[]{rc});
	}

	private Iterator<Record> genNonEquiJoinRecord(Record layoutRec) {
		
		int coordinatesIdx = coorFieldList.get(0);
		int withinPointNum = 0;
		boolean isLastPointRec = false;
		boolean isFirstPointRec = true;
		long timeIndex = 0;
		long preTimeIndex = 0;
		List<Record> newRecords = new LinkedList<Record>();
		DataVal id = null;
		// The ID value is attached only when the ID field is not already among the geo keys.
		if (!geoKeyIncludeID) {
			id = layoutRec.getField(geoIdIdx);
		}
	
		// getPolygon must run before parseCentroid, which reads polygonVal when there is no
		// centroid field.
		this.polygonVal = getPolygon(layoutRec);
		double areaVal = -1;
		// Area comes from the record field's text, such as "12.5" giving 12.5; a missing area
		// index raises METADATA_VAR_IS_MISSING.
		if(this.hasRegionSize)
		{
			if (areaIdx < 0) {
				throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, paramParser.getLayoutAreaFieldName());
			}
			areaVal = Double.parseDouble(layoutRec.getField(areaIdx).toString());
	 	
		}
		else if(isProjectedData)
			areaVal = geometryAPI.area2D(new Shape[]{polygonVal});
		else
			areaVal = geometryAPI.area(new Shape[]{polygonVal});

		Point centroid = parseCentroid(layoutRec);
		double xCoordinate = centroid.getX();
		double yCoordinate = centroid.getY();
		
		CountRecord countRec = null;
				
			// A fresh point iterator is requested and fully sorted for each region.
			RecordIterator pt = pointOccChannel.getRecordIterator();
			Iterator<Record> pointOccIter = getSortPointIterator(pt);
			
			while(pointOccIter.hasNext()) {
				Record pointOccRec = pointOccIter.next();
				
				List<Double> coor = this.getCoordinates(coordinatesIdx, pointOccRec);

				// Points whose coordinate value is null are skipped.
				if(coor == null)
					continue;

				timeIndex = calcTimeIndex(pointOccRec);
				
				
				// Only indices 1 to getNumOfPoints are counted; 0 marks a time the convertor
				// rejects.
				if (timeIndex != 0 && timeIndex <= inputConvertor.getNumOfPoints()) {
					
				
				// Points outside the polygon add nothing, but their index has already updated
				// timeIndex.
				if(geometryAPI.contain(this.polygonVal, new Point(coor.get(0), coor.get(1))))
				{
					isLastPointRec = true;
					// The first point inside the region sets the starting group index.
					if (isFirstPointRec) {
						preTimeIndex = timeIndex;
						isFirstPointRec = false;
					}
					if (timeIndex == preTimeIndex) {
						if (freqWeightIdx >= 0) {
							// The weight is read as a Double and truncated, so 2.7 adds 2; a
							// negative weight skips the point.
							double count = ((Double) pointOccRec.getField(freqWeightIdx).getUnderlyingValue()).intValue();
							if (count < 0) {
								continue;
							}
							withinPointNum += count;
						} else {
							withinPointNum++;
						}
					} else {
						// A change of index closes the running group, which relies on the time
						// sort placing equal indices together. For inside points at indices 1, 1,
						// 3 without weights, the count reaches 2 at index 1, then the third point
						// emits (1, 2) and starts index 3 at 1.
						countRec = new CountRecord(geoKeys, regionNamelist, preTimeIndex,
								withinPointNum, areaVal, xCoordinate, yCoordinate, id);
						newRecords.add(countRec);
						if (freqWeightIdx >= 0) {
							double count = ((Double) pointOccRec.getField(freqWeightIdx).getUnderlyingValue()).intValue();
							// A negative weight starts the new group at zero.
							if (count < 0) {
								withinPointNum = 0;
								continue;
							}
							withinPointNum = (int)count;
						} else {
							withinPointNum = 1;
						}
						preTimeIndex = timeIndex;
					}
				}
			  }
			}

		long index = 0;
		int count = 0;
		// Emits the last open group; in the example above this adds (3, 1). With no inside point,
		// or a zero total, a record with index 1 and count 0 is emitted, so each accepted region
		// yields at least one record.
		if (isLastPointRec) {
			if (withinPointNum > 0) {
				// Both branches give preTimeIndex, since timeIndex may belong to a later point
				// outside the polygon.
				index = timeIndex == preTimeIndex ? timeIndex : preTimeIndex;
				count = withinPointNum;
			} else {
				index = 1;
			}
		} else {
			index = 1;
		}
		
		countRec = new CountRecord(geoKeys, regionNamelist,
				index, count, areaVal, 
				xCoordinate, yCoordinate, id);		
		newRecords.add(countRec);
		return newRecords.iterator();
	}
	
	
	
    private Point parseCentroid(Record record){
    	Point centroid = null;
    	if(this.hasCentroid)
    	{
	    	List<Double> polygonPoints = null;
	        DataVal centroidVal = record.getField(centroidIdx);
	        // A centroid from the field must be a list of exactly two values [x, y]; a non-list
	        // value or another length raises INTERNAL_ERROR.
	        if(centroidVal.getDataType().equals(DataVal.DataType.LIST)){
	        	polygonPoints = (List<Double>) centroidVal.getUnderlyingValue();
	        }
	    	if(polygonPoints == null || polygonPoints.size() != 2){
	            log.error("Illegal polygon points data: " + polygonPoints);
	            throw new ACException(ACMessages.INTERNAL_ERROR);
	        }
	    	centroid = new Point(polygonPoints.get(0), polygonPoints.get(1));
    	}
    	else
    		centroid = geometryAPI.centroid(new Shape[]{this.polygonVal});
    	
    	return centroid;
    }

    
	private Shape getPolygon(Record record) {
		if(polygonFieldIdx < 0){
			log.error("Invalid POLYGON field");
			throw new ACException(Messages.INVALID_POLYGON_FIELD);
		}
		
		DataVal polygonPointsVal = record.getField(polygonFieldIdx);
		// A geometry value that is not a list is rejected.
		if(polygonPointsVal.getDataType().equals(DataVal.DataType.LIST))
		{
			ListVal polygon = (ListVal) polygonPointsVal;			
			Shape result;
			result = null;
			// geoType comes from parseLayoutGeo and picks how the nested lists are read.
			switch(geoType) 
			{
				case POINT:
					// A point needs depth 0, the value itself being [x, y].
					if(this.polygonDeep == 0)
					{
						List<Double> coor = (List<Double>) polygon.getUnderlyingValue();
						Point pt = new Point(coor.get(0), coor.get(1));
						result = pt;
					}
					else
					{
						throw new ACException(Messages.INVALID_GEO_TYPE, layoutDataModel.getFields().getField(this.polygonFieldIdx).getName());
					}
					break;
				case LINESTRING:
				case MULTILINESTRING:
					PolyShape.Path linePath = new PolyShape.Path();
					Polyline ls = new Polyline(new Point[]{});
					ListVal lineStringValue;
					// Depth 1 is a list of [x, y] points. Depth 2 is a list of lists, each kept
					// as its own path.
					if(this.polygonDeep == 1)
					{
						for(int k = 0; k < polygon.size(); k++)
						{
							lineStringValue = (ListVal) polygon.getElement(k);
							List<Double> co = (List<Double>) lineStringValue.getUnderlyingValue();
							linePath.addPoint(new Point(co.get(0), co.get(1)));
						}
					}
					else if(this.polygonDeep == 2)
					{
						ListVal mLineStringValue;
						for(int k = 0; k < polygon.size(); k++)
						{
							// Starting part k > 0 adds the previous path and begins a new one; the
							// last path is added after the loop. For [[[0,0],[1,1]],[[2,2],[3,3]]]
							// this gives two paths of two points each.
							if(k > 0)
							{
								ls.addPath(linePath);
								linePath = new PolyShape.Path();
							}
							mLineStringValue = (ListVal) polygon.getElement(k);
							for(int j = 0; j < mLineStringValue.size(); j++)
							{
								lineStringValue = (ListVal) mLineStringValue.getElement(j);
								List<Double> co = (List<Double>) lineStringValue.getUnderlyingValue();
								linePath.addPoint(new Point(co.get(0), co.get(1)));
							}
						}
					}
					else
					{
						throw new ACException(Messages.INVALID_GEO_TYPE, layoutDataModel.getFields().getField(this.polygonFieldIdx).getName());
					}
					ls.addPath(linePath);
					result = ls;
					break;
				case POLYGON:
				case MULTIPOLYGON:
				       PolyShape.Path polygonPath = new PolyShape.Path();
				       Polygon pg = new Polygon(new Point[]{});
				       ListVal pgValue;
				       // Same depth rules as lines. At depth 2, each ring or part is kept as its
				       // own path.
				       if(this.polygonDeep == 1){
				    	   for(int k = 0; k < polygon.size(); k++){
				    		   pgValue = (ListVal) polygon.getElement(k);
				    		   List<Double> co = (List<Double>) pgValue.getUnderlyingValue();
				    		   polygonPath.addPoint(new Point(co.get(0), co.get(1)));
				    	   }
				       }else if(this.polygonDeep == 2){
				    	   ListVal mpgValue;
				    	   for(int k = 0; k < polygon.size(); k++){
				    		   if(k > 0){
				    			   pg.addPath(polygonPath);
				    			   polygonPath = new PolyShape.Path();
				    		   }
				    		   mpgValue = (ListVal)polygon.getElement(k);
				    		   for(int j = 0; j < mpgValue.size(); j++){
				    			   pgValue = (ListVal) mpgValue.getElement(j);
				    			   List<Double> co = (List<Double>) pgValue.getUnderlyingValue();
				    			   polygonPath.addPoint(new Point(co.get(0), co.get(1)));
				    		   }
				    	   }
				       }
				       else{
				    	   throw new ACException(Messages.INVALID_GEO_TYPE, layoutDataModel.getFields().getField(polygonFieldIdx).getName());
				       }
				       // The final or only path is added here for both depths.
				       pg.addPath(polygonPath);
				       result = pg;
				       break;
				// Geometry types other than point, line and polygon kinds are rejected.
				default:
						throw new ACException(Messages.INVALID_POLYGON_FIELD);
			}
			return result;
		}
		else{
			log.error("Illegal polygon points data: " + polygonFieldIdx + ", geoKeys: " + geoKeys.toString());
			throw new ACException(Messages.INVALID_POLYGON_FIELD);
		}
	}


	@SuppressWarnings("boxing")
	private List<Double> getCoordinates(int coordinatesIdx, Record pointOccRec) {

    	  DataVal coordinatesVal = pointOccRec.getField(coordinatesIdx);
		// A null field or value returns null, so the caller skips that point.
		if(coordinatesVal == null || coordinatesVal.getUnderlyingValue() == null)
			return null;
    	  List<Double> coordinates = (List<Double>) coordinatesVal.getUnderlyingValue();
          if(coordinatesVal.getDataType().equals(DataVal.DataType.LIST)){
              // Exactly two values [x, y] are required; other lengths raise a coordinate type
              // mismatch.
              if(coordinates.size() == 2){
              	return coordinates;
              }
              else{
                  log.error("Illegal coordinates data: coordinates list lenght is not 2.");
                  throw new ACException(Messages.SETTING_COORDINATE_TYPE_MISMATCH);
              }
          }
          else{
              log.error("Illegal coordinates data: coordinates is not list type.");
              throw new ACException(ACMessages.INTERNAL_ERROR);
          }
	}
	
	// Returns the 1-based time index, or 0 when the time is not valid
	private long calcTimeIndex(Record record) {
		double time = dtNormalizer.getNormDateTime(record);
		long index = 0;
		if (inputConvertor.isValid(time)) {
			// The convertor index is 0-based, so +1 keeps 0 free to mean invalid; a time mapping
			// to 0 gives index 1.
			index = inputConvertor.mapTime2Index(time) + 1;
		}
		return index;
	}
}
