/*
 * Computes kernel density estimate (KDE) values by pairing every centroid record (layout data) or
 * regular coordinate record with every point-occurrence record, and emits them as keyed records.
 * init reads the parameters and chooses regular or layout mode, which fixes the coordinate, area,
 * key and ID field names. setInputData, which only acts once state is Initialized, matches the
 * input channels by name, builds the date-time normalizer and convertor, reads the coordinate
 * systems and extents, and picks the bandwidth for the KDE. The channel from getRecordChannels
 * then pulls one centroid at a time, runs genNonEquiJoinRecord on it, and tags each result with
 * that centroid's geo keys.
 */
package com.qualara.ac.stemdp.stemdp.kde;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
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
import com.qualara.ac.stemdp.stemdp.base.LengthUnitConverter;
import com.qualara.ac.stemdp.stemdp.base.StemdpUtils;
import com.qualara.ac.stemdp.stemdp.base.WKTParser;
import com.qualara.ac.stemdp.stemdp.i18n.Messages;
import com.qualara.ac.stemdp.stemdp.range.RangeResult;
import com.qualara.ac.stemdp.stemdp.settings.BandWidthUnit;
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
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.GeoElement;
import com.qualara.datamodel.Range;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.geometry.GeometryAPI;
import com.qualara.geometry.Point;
import com.qualara.geometry.impl.EsriGeometryImpl;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class KDEMapComponent implements AnalyticComponent, RecordProducer, Progressable {

  private static final Logger log = LogManager.getLogger(KDEMapComponent.class);

  private RecordChannel pointOccChannel;
  private RecordChannel centroidChannel;
  private RecordChannel sharedChannel;
  /**
   * Moves from Loaded to Initialized in init, then to Running and on to Finished or Failed in
   * setInputData; setInputData does nothing in any other state, so a second call is ignored.
   */
  private State state = State.Loaded;
  /**
   * In regular mode this holds exactly the two coordinate field names; in layout mode it holds the
   * layout geo key names.
   */
  private List<String> keyList;
  /**
   * Indices into the centroid fields that GeoKeys reads to build the key for each centroid record;
   * filled by parseCentroidDataModle.
   */
  private List<Integer> geoIdxList;

  private Parameters parameters;
  private StemdpParamParser paramParser;
  private KDE kde;
  private GeometryAPI geometryAPI = new EsriGeometryImpl();
  private RecordIterator centroidIter;
  /**
   * Shared by hasNext and next of the output iterator: hasNext sets it for the current centroid
   * and next builds the record key from it.
   */
  private GeoKeys curGeoKeys = null;
  private String areaFieldName = "";
  private String newXCoordName = "";
  private String newYCoordName = "";
  private String wkidPt = "";
  private String wkidLayout =  "";
  private String geoIdName =  "";
  private boolean isCanceled = false;
  private boolean useDefaultBandWidth = false;
  private boolean isProjectedData = true;
  private boolean geoIncludeID = false;
  private boolean hasArea = false;
  private boolean isDone = false;
  private boolean isRegPointData = false;
  /**
   * Field indices stay -1 until setInputData finds the matching fields.
   */
  private int coorIdx = -1;
  private int centroidXIdx = -1;
  private int centroidYIdx = -1;
  private int areaIdx = -1;
  private int freqWeightIdx = -1;
  private int geoIdIdx = -1;
  /**
   * The smaller non-zero extent of the centroid x and y ranges; used to derive the default
   * bandwidth.
   */
  private double shortestExtend = 0;
  /**
   * Stays 1 unless the point coordinate field carries a WKT string; it scales distances when an
   * explicit bandwidth unit is used.
   */
  private double projUnitValue = 1;
  // field only for determining date time normalization and conversion
  protected transient DateTimeNormalizerEx dtNormalizer;
  protected DateTimeConvertor inputConvertor;

  @Override
  public ComponentDescriptor getDescriptor() {
    // Return a descriptor for this component
    return new ACComponentDescriptor("stemdp", "KDE_mapper", "Mapper component for KDE computation",
        SupportedParameters.getSupportedParameters());
  }

  @Override
  public void init(ComponentContext context, Parameters param) {
    parameters = new MutableParameters(param);
    paramParser = new StemdpParamParser(parameters);
    //parse both regular data and layout data.
    String layoutChannelName = this.paramParser.getLayoutDataStreamName();
    // An empty or missing layout stream name selects regular point data, where the centroid
    // channel holds plain coordinates.
    if(layoutChannelName == null || layoutChannelName.equals("")) //REGULAR DATA
    {
      isRegPointData = true;
      keyList = this.paramParser.getRegularCoordinatesNameList();
      // Exactly two names (x then y) are required, because they are read by position just below.
      if(keyList == null || keyList.size() != 2)
        throw new ACException(Messages.INVALID_COORDINATES_FIELD_LIST); 
      newXCoordName = keyList.get(0);
      newYCoordName = keyList.get(1);
      areaFieldName = this.paramParser.getRegularAreaFieldName();
    }
    else //LAYOUT DATA
    {
      areaFieldName = this.paramParser.getNewAreaFieldName();
      // The area field name is taken from the new name first, then the regular area field, then
      // the layout area field.
      if(areaFieldName == null || areaFieldName.equals("")) //fall back to the regular, then the layout area field
      {
        String fieldName = this.paramParser.getRegularAreaFieldName(); 
        if(fieldName == null || fieldName.equals("")) //layout or layout+regular
          fieldName = this.paramParser.getLayoutAreaFieldName();
        areaFieldName = fieldName;
      }
      List<String> coordinates = this.paramParser.getNewCoordinatesFieldName();
      if(coordinates != null && coordinates.size() == 2)
      {
        newXCoordName = coordinates.get(0);
        newYCoordName = coordinates.get(1);
       
      }
      else
      {
        // These names are only used to find the centroid coordinate fields by name in
        // parseCentroidDataModle.
        newXCoordName = "centroidOutputDataModelLatitude"; //fallback coordinate names when none are configured.
        newYCoordName = "centroidOutputDataModelLongitude";
      }

      keyList = this.paramParser.getLayoutGeoKeyList();
      geoIdName = this.paramParser.getLayoutGeoIdFieldName();
      
      // When the geo ID is already one of the key fields, it is not looked up as a separate field
      // and no separate geoId is passed to the records.
      if(keyList.contains(geoIdName))
        geoIncludeID = true;
     
    }
    // An area column is only read when a non-empty area field name was found.
    if(areaFieldName != null && !areaFieldName.equals(""))
      hasArea = true;
    this.state = State.Initialized;
    
  }

  @Override
  public void release() {
    // No-op
  }

  @Override
  public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {

  }

  @Override
  public void setInputData(TraversableBuilder<RecordChannel> inputData) {

    if (this.state.equals(State.Initialized)) {
      this.state = State.Running;
      try {

        if (inputData != null) {
          Traversable<RecordChannel> recordChannels = inputData.build();
          while (recordChannels.hasNext()) {
            RecordChannel channel = recordChannels.next();
            String name = channel.getName();
            // A channel named "director.input.1", "director.input.2" or the configured regular
            // stream name is treated as the centroid source.
            if (name.equals("director.input.2") || name.equals("director.input.1") || 
                this.paramParser.getRegularDataStreamName().equals(name))
              centroidChannel = channel;
            else if (this.paramParser.getPointOccDataStreamName().equals(name))
              pointOccChannel = channel;
            else if(name.equals("mapSharedDataChannel"))
              sharedChannel = channel;
          }
          // The point-occurrence channel is required; its absence fails the component with a
          // settings error.
          if(pointOccChannel == null)
            throw new ACException(Messages.SETTING_NO_POINT_OCC_DATA);
        }
        
        // If either channel is missing, no KDE is built but the state still ends as Finished.
        if (centroidChannel!= null && pointOccChannel!= null) {
          log.info("Run into setInputData in KDEMapComponent");
          this.centroidIter = centroidChannel.getRecordIterator();
          DataModel pointOccDataModel = this.pointOccChannel.getDataModel();
          VarList varList = VarListHelper.createVarList(pointOccDataModel, this.parameters);
          SettingParser settingParser = new SettingParser(varList, this.parameters,
                  pointOccDataModel);
          StemdpSettings settings = settingParser.parseAndvalidate(SettingParser.DataSetType.POINT_OCCURRENCE_DATA);

          int timeField = settings.getPointOccTimeField();
          VariableStorage storageForDTField;
          // A negative time field index means no time field is configured, so the storage type is
          // Unknown.
          if (timeField < 0) {
            storageForDTField = VariableStorage.Unknown;
          } else {
            storageForDTField = varList.getVar(settings.getPointOccTimeField()).getStorage();
          }
          dtNormalizer = new DateTimeNormalizerEx(settings.getInputConvertorSettings(), timeField,
                  storageForDTField, settings.getPointOccCycFieldList());
          // The convertor is built for the actual start and end time, and calcTimeIndex later uses
          // it to turn normalized times into time indices.
          settings.createDateTimeConvertors(this.paramParser.getActualStartTime(), 
                    this.paramParser.getActualEndTime());
          inputConvertor = settings.getInputConvertor();
          freqWeightIdx = settings.getPointOccFrequencyWeightField();
          // Only the first configured coordinate field of the point data is used.
          this.coorIdx = settings.getPointOccCoorFieldIdxList().get(0);
          // parsePointGeo must run first: it sets wkidPt, which parseCentroidDataModle compares
          // with the layout fields' labels.
          parsePointGeo();
          parseCentroidDataModle();
          
          double bandWidth = this.paramParser.getPointOccBandWidth();
          BandWidthUnit bandWidthUnit = this.paramParser.getPointOccBandWidthUnit();
          // A missing unit or a non-positive bandwidth switches to a bandwidth derived from the
          // centroid extent.
          if ((bandWidthUnit == null) || (bandWidth <= 0.0)) {
            useDefaultBandWidth = true;
          }
          
          //Derive the bandwidth from the shortest extent of the centroids.
          if(this.useDefaultBandWidth || wkidLayout.isEmpty() && wkidPt.isEmpty())
          {
            double bandWidthPercnet = this.paramParser.getPointOccBandWidthPercent();
            if (bandWidthPercnet > 0.0)
              bandWidth = shortestExtend * bandWidthPercnet/100;
            else
              bandWidth = shortestExtend/30;
            
            // A zero bandwidth here means the extent was zero, as with a single centroid or
            // identical coordinates.
            if(bandWidth <= 0)
              throw new ACException(Messages.ONLY_ONE_CENTROID);
          }
          kde = new KDE(bandWidth);
          log.info("Run out setInputData in KDEMapComponent");
        }
      } catch(ACException acEx) {
          // ACException is rethrown unchanged; any other exception is wrapped as an unknown error,
          // and in both cases the state is left as Failed.
          this.state = State.Failed;
          log.error("Error occurred:" + acEx + "Error message:" + acEx.getMessage(), acEx);
          throw acEx;
       }catch(Exception ex) {
          this.state = State.Failed;
          log.error("Set input data error: " + ex) ;
          throw new ACException(ex, ACMessages.UNKNOWN_ERROR);
      }
      this.state = State.Finished;
    }
  }

  /**
   * Loads every point record into memory and sorts them by normalized date-time in ascending
   * order; Collections.sort is stable, so records with equal times keep their input order.
   */
  private Iterator<Record> getSortPointIterator(RecordIterator pointIter) {
    List<Record> newRecords = new LinkedList<>();
    while (pointIter.hasNext())
      newRecords.add(pointIter.next());
    Collections.sort(newRecords, new Comparator<Record>() {
      @Override
      public int compare(Record rec1, Record rec2) {
        if (rec1 == rec2)
          return 0;

        double time1 = dtNormalizer.getNormDateTime(rec1);
        double time2 = dtNormalizer.getNormDateTime(rec2);
        // Comparing the difference, and not casting it to int, keeps small fractional time gaps
        // from collapsing to 0.
        double subVal = time1 - time2;
        if (subVal == 0)
          return 0;
        else
          return (subVal > 0) ? 1 : -1;
        }
    });
    return newRecords.iterator();
  }

  
  private void parsePointGeo() {
    DataModel dataModel = this.pointOccChannel.getDataModel();
    Field field = dataModel.getFields().getField(this.coorIdx);
    BaseFieldContent bfc = field.getBaseFieldContent();
    if(bfc!= null) {
      GeoElement pointOccGeoElem = bfc.getGeoElement();
      if(pointOccGeoElem != null) {
        // A null projection flag leaves isProjectedData at its default of true.
        if(pointOccGeoElem.getIsProjected()!= null)
          isProjectedData = pointOccGeoElem.getIsProjected();
      
        Integer wkid = pointOccGeoElem.getWkid();
        if(wkid!= null)
          wkidPt = wkid.toString();

        String wktString = pointOccGeoElem.getWkt();
        if(wktString != null) {
          WKTParser wktParser = new WKTParser(wktString);
          BandWidthUnit bandWidthUnit = this.paramParser.getPointOccBandWidthUnit();
          // The unit check only runs when a WKT string is present: degrees are rejected for
          // projected data, and meters, feet and miles for geographic data.
          if(isProjectedData) { //PROJ
            if (BandWidthUnit.DEGREE.equals(bandWidthUnit))
              throw new ACException(Messages.INVALID_UNIT_FOR_PCS);
          }
          else { //GCS
            if (BandWidthUnit.METER.equals(bandWidthUnit) || BandWidthUnit.FEET.equals(bandWidthUnit) 
                    || BandWidthUnit.MILE.equals(bandWidthUnit))
              throw new ACException(Messages.INVALID_UNIT_FOR_GCS);
          }

          projUnitValue = wktParser.getProjectionUnitValue();
        }
      }
    }
  }
   
  /**
   * Finds the centroid field indices, checks in layout mode that both coordinate fields are
   * labelled with the point data's wkid, and derives shortestExtend from the coordinate ranges.
   */
  private void parseCentroidDataModle() {
    DataModel dm = centroidChannel.getDataModel();
    Fields fields = dm.getFields();
    geoIdxList = new LinkedList<Integer>();
    double extend_X = 0;
    double extend_Y = 0;
    //The field range may be missing; fall back to the ranges from the shared channel.
    Map<String, ArrayList<DataVal>> mapInputFields = getInputFieldsRange();
    for(int i = 0; i < fields.getNumberOfFields(); i++) {
      String name = fields.getField(i).getName();
      if(name.equals(newXCoordName)) {
        centroidXIdx = i;
        BaseFieldContent conX = fields.getField(i).getBaseFieldContent();
        if(conX != null) {
          Range r = conX.getRange();
          if(r != null) 
            extend_X = r.getMaxValue().doubleValue() - r.getMinValue().doubleValue();
          else if(mapInputFields != null) {
            // The shared range list holds the minimum at position 0 and the maximum at position 1.
            double maxX = (double)mapInputFields.get(newXCoordName).get(1).getUnderlyingValue();
            double minX = (double)mapInputFields.get(newXCoordName).get(0).getUnderlyingValue();
            extend_X = maxX - minX;
          }
        }
        else if(mapInputFields != null) {
          double maxX = (double)mapInputFields.get(newXCoordName).get(1).getUnderlyingValue();
          double minX = (double)mapInputFields.get(newXCoordName).get(0).getUnderlyingValue();
          extend_X = maxX - minX;
        }
        
        // In layout mode the coordinate field's display label holds its wkid and must equal the
        // point data's wkid; in regular mode the coordinates themselves become the geo key fields.
        if(!isRegPointData) {
          wkidLayout = fields.getField(i).getDisplayLabel();
          if(!wkidLayout.equals(wkidPt))
            throw new ACException(Messages.SETTING_POINT_OCC_BUNDLE_NOT_IN_PROJECTION);
        }
        else
          geoIdxList.add(centroidXIdx);
        
      }
      else if(name.equals(newYCoordName)) {
        centroidYIdx = i;
        BaseFieldContent conY = fields.getField(i).getBaseFieldContent();
        if(conY != null) {
          Range r = conY.getRange();
          if(r != null)
            extend_Y = r.getMaxValue().doubleValue() - r.getMinValue().doubleValue();
          else if(mapInputFields != null) {
            double maxY = (double)mapInputFields.get(newYCoordName).get(1).getUnderlyingValue();
            double minY = (double)mapInputFields.get(newYCoordName).get(0).getUnderlyingValue();
            extend_Y = maxY - minY;
          }
        }
        else if(mapInputFields != null) {
          double maxY = (double)mapInputFields.get(newYCoordName).get(1).getUnderlyingValue();
          double minY = (double)mapInputFields.get(newYCoordName).get(0).getUnderlyingValue();
          extend_Y = maxY - minY;
        }
        if(!isRegPointData) {
          wkidLayout = fields.getField(i).getDisplayLabel();
          if(!wkidLayout.equals(wkidPt))
            throw new ACException(Messages.SETTING_POINT_OCC_BUNDLE_NOT_IN_PROJECTION);
        }  
        else
          geoIdxList.add(centroidYIdx);
      }
      else if(name.equals(areaFieldName)) {
        // The else-if chain means a field is assigned to at most one role, and the coordinate
        // names are checked first.
        areaIdx = i;
      }
      //is not layer+point and is not regular point data
      else if(name.equals(geoIdName) && !geoIncludeID && !isRegPointData) {
        geoIdIdx = i;
      }
      //is not regular point data
      else if(keyList.contains(name) && !isRegPointData)
        geoIdxList.add(i);
    }
    
    // Picks the smaller positive extent. Example: x extent 500 and y extent 300 give 300; x 0 and
    // y 200 give 200; both 0 leaves shortestExtend at 0.
    if(extend_X != 0 || extend_Y !=0) {
      if(extend_X == 0 && extend_Y > 0)
        shortestExtend = extend_Y;
      else if(extend_Y == 0 && extend_X > 0)
        shortestExtend = extend_X;
      else if(extend_X > 0 && extend_Y > 0)
      {
        if(extend_X < extend_Y)
          shortestExtend = extend_X;
        else
          shortestExtend = extend_Y;
      }
      else
        throw new ACException(ACMessages.INTERNAL_ERROR); //Negative extent is not expected.
    }
    
  }
  
  @Override
  public void cancel() {
    // The flag makes the next hasNext call on the output iterator return false.
    this.isCanceled = true;
  }

  @Override
  public Traversable<? extends RecordChannel> getRecordChannels() {
    log.info("Run into getRecordChannels in KDEMapComponent");
    RecordChannel rc = new RecordChannel() {
      @Override
      public DataModel getDataModel() {
        // A new KDERecordModel is built on every call, from the centroid data model and the
        // current settings.
        KDERecordModel dataModel = new KDERecordModel(keyList, areaFieldName, geoIdName, centroidChannel.getDataModel(), paramParser
            , isRegPointData);
        dataModel.createDataModel();
        return dataModel;
      }

      @Override
      public String getName() {
        return centroidChannel.getName() + ":" + pointOccChannel.getName();
      }

      @Override
      public RecordIterator getRecordIterator() {
        return new RecordIterator() {
          // Holds the records generated for the current centroid; they are drained before the next
          // centroid is read.
          Iterator<Record> recIts = null;
          
          @Override
          public boolean hasNext() {
            if (isCanceled)
              return false;

            if ((recIts != null) && recIts.hasNext())
              return true;

            // Each call reads at most one centroid; genNonEquiJoinRecord always appends a final
            // record, so each centroid processed yields at least one output record.
            if (centroidIter.hasNext()) {
              Record centroidRecord = centroidIter.next();
              if(geoIdxList!= null) {
                GeoKeys geoKeys = new GeoKeys();
                curGeoKeys = geoKeys.getGeoKeys(centroidRecord, geoIdxList); 
              }
              
              if(curGeoKeys != null)
                recIts = genNonEquiJoinRecord(centroidRecord);
            }

            // Iteration ends once the current batch is empty and no new batch was produced.
            isDone = ((recIts == null) || !recIts.hasNext());
            return !isDone;

          }

          @Override
          public Record next() {
            // Every record from one centroid gets the same key, built from that centroid's geo
            // keys.
            String key = StemdpUtils.genRecordKey(curGeoKeys);
            return (recIts != null) ? new KeyedRecord(key, recIts.next()) : null;
          }

          @Override
          public float getProgress() {
            // Reports 0 while the current centroid still has records to hand out, otherwise 100.
            return (recIts != null && recIts.hasNext()) ? 0f : 100f;
          }
        };
      }
    };
    
    log.info("Run out getRecordChannels in KDEMapComponent");
    return AFUtils.toTraversable(new RecordChannel[] { rc });
  }

  /**
   * For one centroid, walks the time-sorted points, turns each distance into a kernel value,
   * groups consecutive positive kernels that share a time index into a frequency-weighted average,
   * and emits a record each time the time index changes, plus one final record.
   */
  private Iterator<Record> genNonEquiJoinRecord(Record record) {
    Record pointOccRec = null;
    List<Record> newRecords = new LinkedList<Record>();
    long validPointOccRecNum = 0;
    double kdeAccumulation = 0;
    double kdeVal = 0;
    double time = 0;
    boolean isLastPointRec = false;
    boolean isFirstPointRec = true;
    long timeIndex = 0;
    long preTimeIndex = 0;
    double centroidX = (double)record.getField(centroidXIdx).getUnderlyingValue();
    double centroidY = (double)record.getField(centroidYIdx).getUnderlyingValue();
    DataVal geoId = null;
    // A separate geo ID is carried only in layout mode when the ID is not already a key field.
    if(!geoIncludeID && !isRegPointData)          
      geoId = record.getField(geoIdIdx);
    // -1 stands for no area value when the area field is absent.
    double value = -1;
    //Read the area value if an area field is present.
    if(this.hasArea)
         value = (double) record.getField(areaIdx).getUnderlyingValue();
    KDERecord kdeRec = null;
    // A new sorted pass over all point records is made for every centroid.
    Iterator<Record> pointOccIter = getSortPointIterator(this.pointOccChannel.getRecordIterator());
    while(pointOccIter.hasNext())
    {
      pointOccRec = pointOccIter.next();
      timeIndex = calcTimeIndex(pointOccRec);
      // calcTimeIndex returns 0 for invalid times, and valid indices run from 1 to
      // getNumOfPoints(), so anything outside that range is skipped.
      if(timeIndex == 0 || timeIndex > inputConvertor.getNumOfPoints()) //Date time is not valid
        continue;
      List<Double> coor = getCoordinates(coorIdx, pointOccRec);
      if(coor == null)
        continue;
      // The first grouping index is seeded from the first valid point, even if its kernel value
      // turns out to be zero.
      if(isFirstPointRec) {
        preTimeIndex = timeIndex;
        isFirstPointRec = false;
      }
      double dist = 0;
      // Projected data uses planar distance; geographic data uses the distance call of the
      // geometry API.
      if(this.isProjectedData)
      {
        dist = this.geometryAPI.distance2D(new Point(centroidX, centroidY), 
                                new Point(coor.get(0), coor.get(1)));
      }
      else
      {
        dist = this.geometryAPI.distance(new Point(centroidX, centroidY), 
                new Point(coor.get(0), coor.get(1)));
      }
      //If using default bandWidth, the distance is already in the map's unit.
      //If not, scale the distance by the projection unit relative to the bandWidth's unit.
      if(!useDefaultBandWidth)
      {
        try {
          // Scales the distance by projUnitValue/ratio to match the bandwidth unit, e.g. 1000 with
          // projUnitValue 0.3048 and ratio 1 becomes 304.8; if the conversion throws, the stack
          // trace is printed and the unscaled distance is kept.
          double ratio = LengthUnitConverter.convertToStdUnit(
                  this.paramParser.getPointOccBandWidthUnit().toString());
          dist *= projUnitValue/ratio;
        }catch(Exception e) {
          e.printStackTrace();
        }
      }

      kdeVal = this.kde.computeKernelValue(dist);
      if(kdeVal > 0) {
        isLastPointRec = true;
        int freqency = 1; //Defalult is 1, means no weight, using 1 to sum up frequency is also ok.
        // The weight is truncated to an int; points with a weight of zero or less are skipped.
        if(freqWeightIdx >= 0) 
          freqency = ((Double)pointOccRec.getField(freqWeightIdx).getUnderlyingValue()).intValue();

        // Points with the same time index are summed by weight. Example: kernel 0.4 with weight 2
        // and kernel 0.1 with weight 1 give accumulation 0.9 over 3, an average of 0.3.
        if(freqency > 0 && timeIndex == preTimeIndex) {
          validPointOccRecNum += freqency; 
          kdeAccumulation += kdeVal * freqency;
          continue; //Try to see if there are more records leading to same kde value.  
        }
        else if(freqency <= 0)
          continue;
        else
        {
          // The first contributing points may arrive at a different index than the seeded one; in
          // that case they start a group and nothing is emitted yet.
          if(kdeAccumulation == 0 && validPointOccRecNum == 0) {
            kdeAccumulation = kdeVal * freqency;
            validPointOccRecNum = freqency;
            preTimeIndex = timeIndex;
            continue;
          }
          // The finished group's weighted average is written under the previous index; time stays
          // 0 and the count field is 1.
          double kde = (double) (kdeAccumulation/validPointOccRecNum);
          Point newPoint = null;
          if(!isRegPointData)
            newPoint = new Point(centroidX, centroidY);
          kdeRec = new KDERecord(curGeoKeys, newPoint, time, preTimeIndex, kde
                , 1, value, geoId, hasArea);
          preTimeIndex = timeIndex;
          kdeAccumulation = kdeVal * freqency; //init
          validPointOccRecNum = freqency; //init
          newRecords.add(kdeRec);
        }
      }
    }
    
    //last event
    long index = 0;
    double kde = 0;
    int num = 0;
    // The last group is emitted under preTimeIndex (the ternary yields the same value either way);
    // when no point had a positive kernel with a positive weight, a record with index 1, kde 0 and
    // count 0 is emitted.
    if(isLastPointRec)
    {
      if(validPointOccRecNum > 0) //There is point with kde > 0
      {
        index = (timeIndex == preTimeIndex) ? timeIndex : preTimeIndex;
        num = 1;
        kde = (double) (kdeAccumulation/validPointOccRecNum);
      }
      else
        index = 1;
    }
    else
      index = 1;
    
    Point newPoint = null;
    if(!isRegPointData)
      newPoint = new Point(centroidX, centroidY);

    kdeRec = new KDERecord(curGeoKeys, newPoint,
            time, index, kde, num, 
            value, geoId, hasArea);
    newRecords.add(kdeRec);

    return newRecords.iterator(); 
  }

  @Override
  public float getProgress() {
    // The component-level progress is always 0; the output iterator reports its own progress.
    return 0;
  }

  /**
   * Returns null when the coordinate value is missing, so the caller skips that point; a non-list
   * value or a list that does not have two entries raises an error.
   */
  private List<Double> getCoordinates(int coordinatesIdx,Record pointOccRec) {
    DataVal coordinatesVal = pointOccRec.getField(coordinatesIdx);
    if (coordinatesVal == null || coordinatesVal.getUnderlyingValue() == null) {
      return null;
    }
    
    @SuppressWarnings("unchecked")
    List<Double> coordinates = (List<Double>) coordinatesVal.getUnderlyingValue();
    if (coordinatesVal.getDataType().equals(DataVal.DataType.LIST) ) {
      if (coordinates.size() != 2) {
        log.error("Illegal coordinates data: coordinates list lenght is not 2.");
        throw new ACException(Messages.SETTING_COORDINATE_TYPE_MISMATCH);
      }
    } else {
      log.error("Illegal coordinates data: coordinates is not list type.");
      throw new ACException(ACMessages.INTERNAL_ERROR);
    }
    return coordinates;
  }

  private long calcTimeIndex(Record record) {
    double time = dtNormalizer.getNormDateTime(record);
    long index = 0;
    
    if (inputConvertor.isValid(time)) {
      // Adding 1 makes the indices start at 1, which leaves 0 free to mean an invalid time; e.g.
      // convertor index 0 becomes 1.
      index = inputConvertor.mapTime2Index(time)+ 1;
    }
    return index;
  }
  
  /**
   * Get the input fields' ranges from the shared channel.
   * @return a map that key is the field's name and value is the min and max data value.
   */
  @SuppressWarnings("unchecked")
  private Map<String, ArrayList<DataVal>> getInputFieldsRange() {
    // use mapper component shared channel to get the map fields range result
    if (sharedChannel != null) {
      // Every serialized RangeResult in the shared channel is merged into the first one; the
      // result is null when the channel is missing or holds no records.
      RangeResult range = null;
      RecordIterator iter = sharedChannel.getRecordIterator();
      while (iter.hasNext()) {
         Record keyedRecord = iter.next();
         if (range == null) {
           range = ACSerializationUtils.readObject(RangeResult.class, keyedRecord);
         } else {
           RangeResult mapResult = ACSerializationUtils.readObject(RangeResult.class, keyedRecord);
           range.merge(mapResult);
         }
       }

       return range != null ? range.getInputFieldsMap() : null;
    }

    return null;
}

}
