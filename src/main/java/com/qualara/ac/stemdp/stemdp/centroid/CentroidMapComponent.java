/*
 * Mapper side of the centroid job: it reads layout records and keeps only those whose geo keys
 * appear in a set received on the shared-data channel. It turns each kept record into a keyed
 * record that carries a centroid, an area and region names. init reads the requested new area
 * field name. setInputData must run once after init, to load the key set, resolve field indexes
 * and read the geometry type, depth, projection and wkid. The channel from getRecordChannels then
 * filters in hasNext and builds output in toKeyedRecord; the two pass data through the nextRecord
 * and geoKeys fields.
 */
package com.qualara.ac.stemdp.stemdp.centroid;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.stemdp.stemdp.base.GeoKeys;
import com.qualara.ac.stemdp.stemdp.base.StemdpUtils;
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
import com.qualara.analyticframework.componentapi.MultiDataPass;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.BaseFieldContent;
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
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Map component of map centroid component
 */
public class CentroidMapComponent implements AnalyticComponent, Progressable, RecordProducer, MultiDataPass {

	private static final Logger log = Logger.getLogger(CentroidMapComponent.class);

	/**
	 * Goes from Loaded to Initialized in init, then Running and Finished in setInputData, or
	 * Failed on error; setInputData does nothing unless the state is Initialized, so a second call
	 * is ignored.
	 */
	private State state = State.Loaded;

	private float progress = 0.0f;
	private MutableParameters parameters;
	private DataModel dataModel;
	private StemdpSettings settings;
	private GeometryAPI geometryAPI = new EsriGeometryImpl();
	private boolean isProjectedData = true;
	private String newAreaFieldName = "";
	/**
	 * Record found by the last hasNext call and converted by next; hasNext resets it, so each next
	 * must follow its own hasNext.
	 */
	private Record nextRecord = null;
	/**
	 * Geo keys accepted for output, loaded from the shared-data channel; records whose keys are
	 * not in this set are skipped.
	 */
	private Set<GeoKeys> regGeoKeySet;
	private RecordIterator inputIter = null;
	private StemdpParamParser paramParser = null;
	private List<Integer> geoKeyIdx = new LinkedList<>();
	private List<Integer> regionNameIdx = new LinkedList<>();
	/**
	 * Keys already emitted by this mapper, used to reject a layout key that occurs in more than
	 * one record.
	 */
	private Set<GeoKeys> geoKeySet = new HashSet<>();
	/**
	 * An index of -1 means the settings name no such field.
	 */
	private int polygonIdx = -1;
	private int geoIdIdx = -1;
	private int areaIdx = -1;
	private boolean hasArea = false;
	private int centroidIdx = -1;
	private boolean hasCentroid = false;
	/**
	 * Spatial reference id of the geometry field, left null when the field gives none; passed to
	 * the output data model.
	 */
	private Integer wkid = null;


	/**
	 * Keys of the record held in nextRecord, written by hasNext and read by toKeyedRecord for the
	 * output record and its key.
	 */
	private GeoKeys geoKeys = null;

	private GeoKeys geo = new GeoKeys();
	/**
	 * True when the id field is itself a geo key, in which case the id is not repeated in the
	 * output record.
	 */
	private boolean geoKeyIncludeID = false;
	/**
	 * Set by init when a new area field name is given; area is then computed from the geometry
	 * instead of read from a field.
	 */
	private boolean requiredArea = false;
	/**
	 * Nesting depth of the polygon field, read only when one exists: 0 for a single point, 1 for
	 * one list of coordinate pairs, 2 for a list of parts.
	 */
	private int polygonDeep = -1;

	private GeometryType geoType;

	@Override
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("stemdp", "centroid_mapper",
				"mapper component of stemdp engine", SupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters inputParameters) {	
		parameters = new MutableParameters(inputParameters);
		paramParser = new StemdpParamParser(parameters);
		newAreaFieldName = paramParser.getNewAreaFieldName();
		// A null or empty name means no new area is computed.
		if (newAreaFieldName != null && !newAreaFieldName.equals(""))
			requiredArea = true;

		state = State.Initialized;

	}

	@Override
	public void release() {

	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> containers) {
		// do nothing

	}

	@SuppressWarnings({ "resource", "unused" })
	@Override
	public void setInputData(TraversableBuilder<RecordChannel> channels) {
		String name = null;
		if (state == State.Initialized) {
			state = State.Running;
			try {
				Traversable<RecordChannel> iter = channels.build();
				while (iter.hasNext()) {
					RecordChannel recordChannel = iter.next();
					name = recordChannel.getName();
					RecordIterator recordIter = recordChannel.getRecordIterator();
					// This channel carries one serialized RangeTimeFieldResult, so only its first
					// record is read.
					if ("mapSharedDataChannel".equals(name)) {
						Record keyedRecord = recordIter.next();
						RangeTimeFieldResult rangeResult = ACSerializationUtils
								.readObject(RangeTimeFieldResult.class, keyedRecord);
						regGeoKeySet = rangeResult.getGeoKeySet();
					} else {
						inputIter = recordIter;
						dataModel = recordChannel.getDataModel();
						VarList varList = VarListHelper.createVarList(dataModel, parameters);
						settings = new SettingParser(varList, parameters, dataModel)
								.parseAndvalidate(SettingParser.DataSetType.LAYOUT_DATA);
						geoKeyIdx = settings.getLayoutGeoKeyIdxList();
						polygonIdx = settings.getLayoutPolygonField();
						geoIdIdx = settings.getLayoutGeoIdField();
						if (geoIdIdx == -1) {
							throw new ACException(Messages.INVALID_ID_FIELD);
						}
						regionNameIdx = settings.getLayoutRegionNameIdxList();
						if (geoKeyIdx.contains(geoIdIdx))
							geoKeyIncludeID = true;
						// remove the intersection of geoKeyIdx and regionNameIdx 
						if (regionNameIdx != null && regionNameIdx.size() > 0) {
							// A column used as a geo key is dropped from the region names so it is
							// not written twice; the cast to Integer selects remove(Object), so
							// the value 3 is removed rather than the element at position 3.
							for (Object ob : geoKeyIdx) {
								if (regionNameIdx.contains(ob)) {
									regionNameIdx.remove((Integer) ob);
								}
							}
						}
						areaIdx = settings.getLayoutAreaField();
						if (areaIdx >= 0)
							hasArea = true;
						centroidIdx = settings.getLayoutCentroidField();
						if (centroidIdx >= 0)
							hasCentroid = true;
						Field field=null;
						// The geometry type comes from the polygon field when there is one, else
						// from the centroid field, in which case polygonDeep stays -1.
						if (polygonIdx >= 0) {
							field = dataModel.getFields()
							.getField(polygonIdx);
							polygonDeep = field.getDepth() ;
						}else if (centroidIdx >= 0){
							field = dataModel.getFields()
									.getField(centroidIdx);
						}
						BaseFieldContent bfc = null;
						if(field!=null){
							bfc = field.getBaseFieldContent();
						}
						if (bfc == null) {
							throw new ACException(Messages.INVALID_GEO_TYPE,field.getName());
						}

						GeoElement geoElem = bfc.getGeoElement();
						if (geoElem == null) {
							throw new ACException(Messages.INVALID_GEO_TYPE,field.getName());
						}
						geoType = geoElem.getType();
						// Data counts as projected unless the geo element says otherwise; this
						// picks area2D or area in toKeyedRecord.
						if (geoElem.getIsProjected() != null)
							isProjectedData = geoElem.getIsProjected();
						if (geoElem.getWkid() != null)
							wkid = geoElem.getWkid();
					}
				}
				progress = 0.1f;

			} catch (ACException e) {
				// An ACException is rethrown as is, any other exception is wrapped as an unknown
				// error, and both mark the component Failed.
				state = State.Failed;
				log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				state = State.Failed;
				log.error("Set input data error: " + e);
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}

			// general finalization
			progress = 1.0f;
			state = State.Finished;
		}

	}

	@Override
	public void cancel() {
		state = State.Canceled;
	}

	@Override
	public float getProgress() {
		return progress;
	}

	// centroids, area storage
	/**
	 * input: geoKeys, polygon, geo_id, (area), (centoid) output: (new_area), region_name, centroid
	 */
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		RecordChannel dataRc = new RecordChannel() {

			@Override
			public RecordIterator getRecordIterator() {

				return new RecordIterator() {

					@Override
					public float getProgress() {
						// TODO: return the right progress
						return 0;
					}

					@Override
					public Record next() {
						return toKeyedRecord(nextRecord);
					}

					@Override
					public boolean hasNext() {
						// Reads ahead until a record has non-null geo keys contained in
						// regGeoKeySet, dropping all others; the match is added to geoKeySet, so a
						// later record with the same keys fails the pass. Calling hasNext twice
						// without next loses the first match.
						nextRecord = null;
						while (inputIter.hasNext()) {
							nextRecord = inputIter.next();
							// check whether a sub geo need output
							geoKeys = geo.getGeoKeys(nextRecord, geoKeyIdx);
							// filter geoKeyset by regGeoKeySet
							if (geoKeys != null && regGeoKeySet.contains(geoKeys)) {
								if (geoKeySet.contains(geoKeys)) {
									log.warn("Geo key " + geoKeys.toString() + " mapped to multi values");
									throw new ACException(Messages.DUPLICATED_GEO_KEY_IN_LAYOUT_DATA);
								} else {
									geoKeySet.add(geoKeys);
									if (nextRecord != null)
										return true;
									else
										return false;
								}
							} else
								continue;
						}
						return false;
					}
				};
			}

			@Override
			public String getName() {
				return "findCentroidOutputRecordChannel";
			}

			@Override
			public DataModel getDataModel() {
				// With no new area name, an existing area column keeps its input name in the
				// output model.
				if(!requiredArea&&hasArea){
					newAreaFieldName = dataModel.getFields().getField(areaIdx).getName();
				}
				CentroidDataModel dm = new CentroidDataModel(settings, newAreaFieldName, wkid,dataModel,geoIdIdx);
				dm.createCentroidMapModel();
				return dm;
			}
		};
		return AFUtils.toTraversable(dataRc);
	}

	private KeyedRecord toKeyedRecord(Record record) {
		// area stays -1 when there is neither an existing area field nor a requested new one.
		double area = -1;
		Point centroid = null;
		Shape polygon= null;
		// A stored area is used only when no new area is requested; a requested area is always
		// computed from the geometry, with area2D for projected data.
		if(!requiredArea&&hasArea){
			area = (Double) record.getField(areaIdx).getUnderlyingValue();
		}else if (requiredArea) {
			polygon = getPolygon(record);
			if (isProjectedData) {
				area = geometryAPI.area2D(polygon);
			} else {
				area = geometryAPI.area(polygon);
			}
		} 
		
		// A stored centroid must be a list of exactly two numbers, x then y, or the record fails;
		// without a centroid field it is computed from the geometry, reusing the shape already
		// built for the area.
		if(hasCentroid){
			List<Double> polygonPoints = null;
			DataVal centroidVal = record.getField(centroidIdx);
			if (centroidVal.getDataType().equals(DataVal.DataType.LIST)) {
				polygonPoints = (List<Double>) centroidVal.getUnderlyingValue();
			}
			if (polygonPoints != null && polygonPoints.size() == 2) {
				centroid = new Point(polygonPoints.get(0), polygonPoints.get(1));				
			} else {
				log.error("Illegal polygon points data. ");
				throw new ACException(Messages.INVALID_CENTROID_FIELD);
			}
		}else{
			if(polygon == null){
				polygon = getPolygon(record);
			}
			centroid = geometryAPI.centroid(polygon);
		}
		
		// record the id in which region
		DataVal id = null; 
		// id stays null when the id is already one of the geo keys.
		if (!geoKeyIncludeID) {
			id = record.getField(geoIdIdx);
		}
		
		// region name
		List<DataVal> regionNamelist = new ArrayList<>();
		if(regionNameIdx != null && regionNameIdx.size() > 0)
			for (Integer i : regionNameIdx) {
				regionNamelist.add(record.getField(i));
			}
		CentroIdRecord rec = new CentroIdRecord(geoKeys, regionNamelist, centroid, area, id, requiredArea, hasArea);
		// The key depends only on geoKeys, so all output for the same region shares one key.
		String key = StemdpUtils.genRecordKey(geoKeys);
		return new KeyedRecord(key, rec);
	}

	private Shape getPolygon(Record record) {
		Shape shape;
		// Builds a shape from the nested list in the polygon field by geometry type and depth; a
		// non-list value or any other type and depth combination throws.
		if (polygonIdx < 0) {
			log.error("Invalid POLYGON field");
			throw new ACException(Messages.INVALID_POLYGON_FIELD);
		} else {
			DataVal polygonPointsVal = record.getField(polygonIdx);
			if (polygonPointsVal.getDataType().equals(DataVal.DataType.LIST)) {
				ListVal polygon = (ListVal) polygonPointsVal;
				switch (geoType) {
				case POINT:
					// A point needs depth 0: one flat list whose first two values are x and y.
					if(polygonDeep==0){
						List<Double> coor = (List<Double>) polygon.getUnderlyingValue();
						Point pt = new Point(coor.get(0),coor.get(1));
						shape =pt;
					}else{
						throw new ACException(Messages.INVALID_GEO_TYPE,dataModel.getFields()
								.getField(polygonIdx).getName());
					}
					break;
				case LINESTRING:
				case MULTILINESTRING:
					PolyShape.Path linePath = new PolyShape.Path();
					Polyline ls = new Polyline();
					ListVal lineStringValue;
					List<Double> co;
					// Depth 1 is one list of points. Depth 2 is a list of parts, each kept as its
					// own path.
					if (polygonDeep == 1) {
						for (int k = 0; k < polygon.size(); k++) {
							lineStringValue = (ListVal) polygon.getElement(k);
							co = (List<Double>) lineStringValue.getUnderlyingValue();
							linePath.addPoint(new Point(co.get(0), co.get(1)));
						}
					}else if (polygonDeep == 2) {
						ListVal mLineStringValue ;
						for (int k = 0; k < polygon.size(); k++) {
							mLineStringValue = (ListVal) polygon.getElement(k);
							for (int j = 0; j < mLineStringValue.size(); j++) {
								lineStringValue = (ListVal) mLineStringValue.getElement(j);
								co = (List<Double>) lineStringValue.getUnderlyingValue();
								linePath.addPoint(new Point(co.get(0), co.get(1)));
							}
							// Each part but the last is closed into its own path here, and the
							// last is added after the loop; with three parts, parts 0 and 1 are
							// added at k=0 and k=1 and part 2 below, giving three paths.
							if (k < polygon.size() - 1) {
								ls.addPath(linePath);
								linePath = new PolyShape.Path();
							}
						}
					}else{
						throw new ACException(Messages.INVALID_GEO_TYPE,dataModel.getFields()
								.getField(polygonIdx).getName());
					}
					// Adds the only path at depth 1, or the last part at depth 2.
					ls.addPath(linePath);
					shape =ls;
					break;
				case POLYGON:
				case MULTIPOLYGON:
					PolyShape.Path polygonPath = new PolyShape.Path();
					Polygon pg = new Polygon();
					ListVal pgValue;
					// Polygons follow the same depth rules as lines. Rings or parts at depth 2 are
					// each kept as their own path.
					if (polygonDeep == 1) {
						for (int k = 0; k < polygon.size(); k++) {
							pgValue = (ListVal) polygon.getElement(k);
							co = (List<Double>) pgValue.getUnderlyingValue();
							polygonPath.addPoint(new Point(co.get(0), co.get(1)));
						}
					} else if (polygonDeep == 2) {
						ListVal mpgValue;
						for (int k = 0; k < polygon.size(); k++) {
							mpgValue = (ListVal) polygon.getElement(k);
							for (int j = 0; j < mpgValue.size(); j++) {
								pgValue = (ListVal) mpgValue.getElement(j);
								co = (List<Double>) pgValue.getUnderlyingValue();
								polygonPath.addPoint(new Point(co.get(0), co.get(1)));
							}
							// Same part handling as for lines: three rings give three paths, the
							// third added after the loop.
							if (k < polygon.size() - 1) {
								pg.addPath(polygonPath);
								polygonPath = new PolyShape.Path();
							}
						}
					}else{
						throw new ACException(Messages.INVALID_GEO_TYPE,dataModel.getFields()
								.getField(polygonIdx).getName());
					}
					pg.addPath(polygonPath);
					shape =pg;
					break;
				// Any other geometry type is rejected.
				default:
					throw new ACException(Messages.INVALID_POLYGON_FIELD);
				}				
			} else {
				log.error("Illegal polygon points data." );
				throw new ACException(Messages.INVALID_POLYGON_FIELD);
			}
		}
		return shape;
	}
}
