/*
 * Turns layout records into keyed centroid records. setInputData reads the registered geo keys
 * from the shared channel and takes the layout settings and geometry metadata from the other
 * channel. The output channel pulls layout records lazily. It keeps only records whose geo key is
 * registered and seen for the first time, and toKeyedRecord builds the centroid, area, id and
 * region values for each one. State shared through fields links the iterator's hasNext, its next
 * and toKeyedRecord, so hasNext must run before every next.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * STEMDP map component processing the layout data.
 * <p>
 * Keeps the layout records whose geo keys are registered in the shared data channel and
 * emits for each of them a keyed record holding the centroid, the area, the id and the region names.
 *
 */
public class CentroidMapComponent implements AnalyticComponent, Progressable, RecordProducer, MultiDataPass {

	private static final Logger log = LogManager.getLogger(CentroidMapComponent.class);
	/**
	 * Lifecycle: init moves Loaded to Initialized, and setInputData moves Initialized through
	 * Running to Finished or Failed.
	 */
	private State state = State.Loaded;
	private float progress = 0.0f;

	private MutableParameters parameters;
	private DataModel dataModel;
	private StemdpSettings settings;
	/**
	 * Computes area and centroid for the shapes built by getPolygon.
	 */
	private GeometryAPI geometryAPI = new EsriGeometryImpl();
    /**
     * Chooses planar area (area2D) when true and area otherwise; it keeps the default true unless
     * the geometry element states projection.
     */
    private boolean isProjectedData = true;
    /**
     * A non-empty name from the parameters means area must be computed from the polygon; otherwise
     * getDataModel may replace it with the layout's own area field name.
     */
    private String newAreaFieldName = "";
    
	// for record channel
	private Record nextRecord = null;
    /**
     * Geo keys read from the shared data channel; layout records whose key is not in this set are
     * skipped.
     */
    private Set<GeoKeys> regGeoKeySet;
    /**
     * Layout input; it is consumed only by the output iterator's hasNext.
     */
    private RecordIterator inputIter = null;

	private StemdpParamParser paramParser = null;
	
	// setting only for map
	private List<Integer> geoKeyIdx = new LinkedList<Integer>();
	private List<Integer> regionNameIdx = new LinkedList<Integer>();
    /**
     * Keys already emitted, used to reject a second layout record with the same geo key.
     */
    private Set<GeoKeys> geoKeySet = new HashSet<GeoKeys>();
	private int polygonIdx = -1;
	private int geoIdIdx = -1;
	private int areaIdx = -1;
	private boolean hasArea = false;
	private int centroidIdx = -1;
	private boolean hasCentroid = false;
	/**
	 * Stays null unless the geometry element of the layout field supplies a spatial reference id.
	 */
	private Integer wkid = null;
	/**
	 * Key of the record currently held in nextRecord, set by hasNext and read by toKeyedRecord for
	 * the output key.
	 */
	private GeoKeys geoKeys = null;
	/**
	 * Helper instance used only to extract the geo key from a record's key columns.
	 */
	private GeoKeys geo = new GeoKeys();
    /**
     * When true the id is already part of the geo key, so toKeyedRecord leaves the id null.
     */
    private boolean geoKeyIncludeID = false;    	
    private boolean requiredArea = false;
	/**
	 * Nesting depth of the polygon field's list value, where 0 is one coordinate pair, 1 is a
	 * single path and 2 is a list of paths; it stays -1 when there is no polygon field.
	 */
	private int polygonDeep = -1;
	private GeometryType geoType;

	@Override
	public ComponentDescriptor getDescriptor() {
		return (new ACComponentDescriptor("stemdp", "centroid_mapper",
				"mapper component of stemdp engine", SupportedParameters
						.getSupportedParameters()));
	}

	@Override
	public void init(ComponentContext context, Parameters inputParameters) {
		// Parameters are wrapped once here; setInputData later reuses them to build the variable
		// list and settings.
		this.parameters = new MutableParameters(inputParameters);

		paramParser = new StemdpParamParser(parameters);

		this.newAreaFieldName = paramParser.getNewAreaFieldName();
		// Both null and empty mean the area is not computed, and then an existing area field is
		// passed through instead.
		if (this.newAreaFieldName != null && !this.newAreaFieldName.equals("")) {
		    requiredArea = true;
        }
		state = State.Initialized;
	}

	@Override
	public void release() {

	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> containerBuilder) {
	}

	@Override
	public void setInputData(	TraversableBuilder<RecordChannel> channelBuilder) {

		// Runs only on the first call after init; any other state makes the call a no-op.
		if (state == State.Initialized) {
			state = State.Running;

			try {
			    Traversable<RecordChannel> iter = channelBuilder.build();
                while (iter.hasNext()) {
                    RecordChannel recordChannel = iter.next();
                    String name = recordChannel.getName();
                    RecordIterator recordIter = recordChannel
    						.getRecordIterator();
                    // shared data: registered geo keys
                    if ("mapSharedDataChannel".equals(name)) {
                        // The shared channel holds a single serialized record, and only its first
                        // record is read.
                        Record keyedRecord = (Record) recordIter.next();
                        RangeTimeFieldResult rangeResult = ACSerializationUtils
                                .readObject(RangeTimeFieldResult.class, keyedRecord);
                        
                        regGeoKeySet = rangeResult.getGeoKeySet();
                    } else {

    					inputIter = recordIter;
    					dataModel = recordChannel.getDataModel();

						// setting extraction
						VarList varList = VarListHelper.createVarList(dataModel, parameters);

						SettingParser settingParser = new SettingParser(
								varList, parameters, dataModel);
						// Validates the layout columns and returns their indexes; negative indexes
						// mean the column is absent.
						settings = settingParser.parseAndvalidate(SettingParser.DataSetType.LAYOUT_DATA);

						// prepare layout
						geoKeyIdx = settings.getLayoutGeoKeyIdxList();

						polygonIdx = settings.getLayoutPolygonField();
						geoIdIdx = settings.getLayoutGeoIdField();
						
                        // The id column is mandatory even when it is part of the geo key.
                        if (geoIdIdx == -1) {
                            throw new ACException(Messages.INVALID_ID_FIELD);

                        }
						regionNameIdx = settings.getLayoutRegionNameIdxList();
						
                        // if the geo key includes the id field, the id is not stored separately
                        if (geoKeyIdx.contains(geoIdIdx)) {
                            geoKeyIncludeID = true;
                        }
                        
                        // region name can't be part of the geo key
                        if (regionNameIdx != null && regionNameIdx.size() > 0) {
                            // idx is an Integer, so remove deletes by value, not by position; a
                            // key column listed as a region name is therefore dropped from
                            // regionNameIdx.
                            for (Integer idx : geoKeyIdx) {
                                if (regionNameIdx.contains(idx)) {
                                    regionNameIdx.remove(idx);
                                }
                            }
                        }
						areaIdx = settings.getLayoutAreaField();
						if (areaIdx >= 0) {
							hasArea = true;
						}

						centroidIdx = settings.getLayoutCentroidField();
						if (centroidIdx >= 0) {
							hasCentroid = true;
						}
						Field field = null;
						// The geometry metadata comes from the polygon field when there is one,
						// otherwise from the centroid field.
						if (polygonIdx >= 0) {
							field = dataModel.getFields().getField(polygonIdx);
							polygonDeep = field.getDepth();
						} else if (centroidIdx >= 0) {
							field = dataModel.getFields().getField(centroidIdx);
						}
						BaseFieldContent bfc = null;
						if (field != null) {
							bfc = field.getBaseFieldContent();
						}
						// With neither a polygon nor a centroid field, field stays null and this
						// branch is taken.
						if (bfc == null) {
							throw new ACException(Messages.INVALID_GEO_TYPE,
									field.getName());
						}
						GeoElement geoElem = bfc.getGeoElement();
						if (geoElem == null) {
							throw new ACException(Messages.INVALID_GEO_TYPE,
									field.getName());
						}
						geoType = geoElem.getType();
						
						if(geoElem.getIsProjected() != null) {
						    isProjectedData = geoElem.getIsProjected();
						}
						
						if(geoElem.getWkid() != null) {
						    wkid = geoElem.getWkid();
						}
                    }
                }
				// Progress and state are final once configuration is read; the actual record work
				// happens later, when the output iterator is pulled.
				progress = 0.1f;
			} catch (ACException e) {
				this.state = State.Failed;
				// ACException is logged and rethrown unchanged, while any other exception is
				// wrapped as an unknown-error ACException.
				log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				this.state = State.Failed;
				log.error("Set input data error: " + e);
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}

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

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		RecordChannel dataRc = new RecordChannel() {

			@Override
			public RecordIterator getRecordIterator() {
				return new RecordIterator() {

					@Override
					public float getProgress() {
						return 0;
					}

					@Override
					public Record next() {
						// Relies on the preceding hasNext having loaded nextRecord and geoKeys;
						// calling next without it reuses stale or null values.
						return toKeyedRecord(nextRecord);
					}

					@Override
					public boolean hasNext() {
						// Each call reads ahead from inputIter, so calling hasNext twice in a row
						// skips a matching record.
						nextRecord = null;
						while (inputIter.hasNext()) {
							nextRecord = (Record) inputIter.next();
                            geoKeys = geo.getGeoKeys(nextRecord, geoKeyIdx);

                            // Records with a null key or an unregistered key are skipped silently
                            // and the loop continues.
                            if (geoKeys != null && regGeoKeySet.contains(geoKeys)) {

                                // A registered key seen a second time aborts the whole pass
                                // instead of choosing between the two records.
                                if (geoKeySet.contains(geoKeys)) {
                                    log.warn("Geo key " + geoKeys.toString() + " mapped to multi values");
                                    throw new ACException(Messages.DUPLICATED_GEO_KEY_IN_LAYOUT_DATA);
                                } else {
                                    geoKeySet.add(geoKeys);
                                }
                            } else {
                            	continue;
                            }
							
							// nextRecord was just assigned from the input, so this returns true
							// for every kept record.
							return nextRecord != null ? true : false;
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
			    // When area is not computed but the layout has an area column, that column's name
			    // is used for the output area field.
			    if (!requiredArea) {
	                    if (hasArea) {
	                        newAreaFieldName =  dataModel.getFields().getField(areaIdx).getName();
	                    }
                 }
			    
				CentroidDataModel dm = new CentroidDataModel(settings, newAreaFieldName, wkid, dataModel, geoIdIdx);
				dm.createCentroidMapModel();
				return dm;
			}
		};

		return AFUtils.toTraversable(new RecordChannel[]{dataRc});
	}

	private KeyedRecord toKeyedRecord(Record record) {
		
		// Stays -1 when area is neither computed nor read from the layout.
		double area = -1;
		Point centroid = null;
		Shape polygon = null;
		
		if (!requiredArea) {
        		    if (hasArea) {
        		        // The layout area column is cast to Double, so it must hold a double
        		        // value.
        		        area = (Double) record.getField(areaIdx).getUnderlyingValue();
        		    }
		} else {
		            polygon = getPolygon(record);
	                if (isProjectedData) {
	                    // Example: a projected square with side 10 gives area2D 100 in the data's
	                    // units.
	                    area = geometryAPI.area2D(new Shape[]{polygon});
	                } else {
	                    area = geometryAPI.area(new Shape[]{polygon});
	                }
	          }
		
		if (hasCentroid) {
			List<Double> polygonPoints = null;
			DataVal centroidVal = record.getField(centroidIdx);
			// A centroid column must be a LIST of exactly two numbers, e.g. [3.0, 4.0], which
			// becomes Point(3.0, 4.0); anything else throws INVALID_CENTROID_FIELD.
			if (centroidVal.getDataType().equals(DataVal.DataType.LIST)) {
				polygonPoints = (List<Double>) centroidVal
						.getUnderlyingValue();
			}
			if (polygonPoints == null || polygonPoints.size() != 2) {
				log.error("Illegal polygon points data. ");
				throw new ACException(Messages.INVALID_CENTROID_FIELD);
			}
			centroid = new Point(polygonPoints.get(0), polygonPoints.get(1));
		} else {
			// If area computation already built the shape it is reused, so the polygon is parsed
			// at most once per record.
			if (polygon == null) {
				polygon = getPolygon(record);
			}
			centroid = geometryAPI.centroid(new Shape[]{polygon});
		}
		
		DataVal id = null;

		if (!geoKeyIncludeID) {
		    id = record.getField(geoIdIdx);
		}
		
		// Region values keep the order of regionNameIdx after key columns were removed in
		// setInputData.
		List<DataVal> regionNamelist = new ArrayList<DataVal>();
        if (regionNameIdx != null && regionNameIdx.size() > 0) {
	            DataVal region;
	            for (int i : regionNameIdx) {
	                region = record.getField(i);
	                regionNamelist.add(region);
	             }
		}
		
		CentroIdRecord rec = new CentroIdRecord(geoKeys, regionNamelist, centroid, area, id, requiredArea, hasArea);
		// The output key is derived from the geo key alone, so downstream grouping is by geo key.
		String key = StemdpUtils.genRecordKey(geoKeys);
		return new KeyedRecord(key, rec);
	}

	private Shape getPolygon(Record record) {
		// Reached when area must be computed or no centroid column exists; both need the polygon
		// column.
		if (polygonIdx < 0) {
			log.error("Invalid POLYGON field");
			throw new ACException(Messages.INVALID_POLYGON_FIELD);
		}
		DataVal polygonPointsVal = record.getField(polygonIdx);
		// A non-list value throws INVALID_POLYGON_FIELD whatever the geometry type.
		if (polygonPointsVal.getDataType().equals(DataVal.DataType.LIST)) {
			ListVal polygon = (ListVal) polygonPointsVal;
			Shape shape = null;
			switch (geoType) {
			case POINT:
				// A point must be stored at depth 0 as a flat [x, y] list; the first two values
				// become the point.
				if (polygonDeep == 0) {
					List<Double> coor = (List<Double>) polygon.getUnderlyingValue();
					Point pt = new Point(coor.get(0), coor.get(1));
					shape = pt;
				} else {
					throw new ACException(Messages.INVALID_GEO_TYPE, dataModel.getFields().getField(polygonIdx).getName());
				}
				break;
			case LINESTRING:
			case MULTILINESTRING:
				PolyShape.Path linePath = new PolyShape.Path();
				Polyline ls = new Polyline(new Point[0]);
				// At depth 1 every element is an [x, y] pair appended to one path.
				if (polygonDeep == 1) {
					for(int k = 0; k < polygon.size(); k++){
						ListVal lineStringValue = (ListVal) polygon.getElement(k);
						List<Double> co = (List<Double>) lineStringValue.getUnderlyingValue();
						linePath.addPoint(new Point(co.get(0), co.get(1)));
					}
				} else if (polygonDeep == 2) {
					for(int k = 0; k < polygon.size(); k++){
						ListVal mLineStringValue = (ListVal) polygon.getElement(k);
						for(int j = 0; j < mLineStringValue.size(); j++){
							ListVal lineStringValue = (ListVal) mLineStringValue.getElement(j);
							List<Double> co = (List<Double>) lineStringValue.getUnderlyingValue();
							linePath.addPoint(new Point(co.get(0), co.get(1)));
						}
						// At depth 2 each inner list becomes its own path; every path except the
						// last is added here and a fresh path started. Example: two parts of 3
						// points give one path added at k = 0, and the second is added after the
						// loop, for 2 paths.
						if (k < polygon.size() - 1) {
							ls.addPath(linePath);
							linePath = new PolyShape.Path();
						}
					}
				} else {
					throw new ACException(Messages.INVALID_GEO_TYPE, dataModel.getFields().getField(polygonIdx).getName());
				}
				
				// Adds the final (or only) path, which the loop deliberately leaves pending.
				ls.addPath(linePath);
				shape = ls;
				break;
			case POLYGON:
			case MULTIPOLYGON:
				PolyShape.Path polygonPath = new PolyShape.Path();
				Polygon pg = new Polygon(new Point[0]);
				if (polygonDeep == 1) {
					for(int k = 0; k < polygon.size(); k++){
						ListVal pgValue = (ListVal) polygon.getElement(k);
						List<Double> co = (List<Double>) pgValue.getUnderlyingValue();
						polygonPath.addPoint(new Point(co.get(0), co.get(1)));
					}
				} else if (polygonDeep == 2) {
					for(int k = 0; k < polygon.size(); k++){
						ListVal mpgValue = (ListVal) polygon.getElement(k);
						for(int j = 0; j < mpgValue.size(); j++){
							ListVal pgValue = (ListVal) mpgValue.getElement(j);
							List<Double> co = (List<Double>) pgValue.getUnderlyingValue();
							polygonPath.addPoint(new Point(co.get(0), co.get(1)));
						}
						// Same scheme as for lines: each ring except the last is added inside the
						// loop, and the last is added right after it.
						if (k < polygon.size() - 1) {
							pg.addPath(polygonPath);
							polygonPath = new PolyShape.Path();
						}
					}
				} else {
					throw new ACException(Messages.INVALID_GEO_TYPE, dataModel.getFields().getField(polygonIdx).getName());
				}
				
				pg.addPath(polygonPath);
				shape = pg;
				break;
			default:
				// Geometry types other than point, line and polygon families are rejected.
				throw new ACException(Messages.INVALID_POLYGON_FIELD);
			}
			return shape;
		} else {
            log.error("Illegal polygon points data.");
            throw new ACException(Messages.INVALID_POLYGON_FIELD);
        }

	}

}
