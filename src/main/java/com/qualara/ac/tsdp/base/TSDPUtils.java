/*
 * Static helpers for a time-series data preparation step. They build data models: a per-series
 * point layout, a map-output schema of dimensions, first metric and an opaque field, and copies
 * that add or drop a RowCount field. They also convert var lists, strings and data models into
 * other forms, read a JSON result from a channel's containers, and serialize maps of split
 * summaries. The central routine, reencodePeriodTime, rewrites in place the cyclic ranges, overall
 * time range, user start and end times, and every split's range so they share an encoding that
 * starts at the decoded minimum. The only shared state is the logger.
 */
package com.qualara.ac.tsdp.base;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.UniqueNameGenerator;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.CyclicValidRange;
import com.qualara.ac.actimeseries.datetime.CyclicsEncoder;
import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.tsdp.computation.Range;
import com.qualara.ac.tsdp.computation.RefinedStartEndTime;
import com.qualara.ac.tsdp.computation.SplitMetaInfo;
import com.qualara.ac.tsdp.descriptives.SplitSummaries;
import com.qualara.ac.tsdp.i18n.Messages;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.ac.tsdp.settings.ValuesSelectSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.ValidValue;
import com.qualara.datamodel.ValidValues;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TSDPUtils
{
     /**
      * Used only by createTSDPOutput, to log each scanned container's metadata at debug level.
      */
     private static Logger log = LogManager.getLogger(TSDPUtils.class);

     /**
      * Only null and empty strings are rejected; whitespace-only text such as " " counts as valid.
      */
     public static boolean isValidString(String str)
     {
          if (str == null || str.isEmpty() || str == "")
          {
               return false;
          }
          return true;
     }

     /* static comparing operator */
     public static int compare(int v1, int v2)
     {
          // Three-way comparison that yields exactly -1, 0 or 1, e.g. compare(3, 5) is -1; it
          // cannot overflow the way v1 - v2 can for extreme values.
          return v1 < v2 ? -1 : ((v1 == v2) ? 0 : 1);
     }

     public static int compare(long v1, long v2)
     {
          // Same -1/0/1 contract as the int overload, applied to longs.
          return v1 < v2 ? -1 : ((v1 == v2) ? 0 : 1);
     }

     /* varlist related functions */

     public static List<String> filterUsedVarNames(VarList varList)
     {
          // Capacity is sized to the whole list as an upper bound; only variables flagged as input
          // are kept, in var-list order.
          List<String> names = new ArrayList<String>(varList.size());

          for (int i = 0; i < varList.size(); i++)
          {
               if (varList.getVar(i).isInput())
               {
                    names.add(varList.getVar(i).getName());
               }
          }

          return names;
     }

     public static ValidValues getValidValues(VarList varList)
     {
          // One ValidValue per input variable name, in the same order; if no variable is an input,
          // the result holds no values.
          final List<String> nameList = filterUsedVarNames(varList);

          return new ValidValues()
          {
               {
                    for (final String name : nameList)
                    {
                         validValues.add(new ValidValue()
                         {
                              {
                                   value = name;
                              }
                         });
                    }
               }
          };
     }

     public static String stringValue(DataVal dataVal)
     {
          // Non-string values, numeric ones included, give null rather than being converted to
          // text.
          if (dataVal.getDataType() == DataVal.DataType.STRING)
          {
               return (String) dataVal.getUnderlyingValue();
          }

          return null;
     }

     /* data model related functions */

     public static DataModel createDataModel(final Field seriesID, final int numOfPoints)
     {
          // The series-id field comes first, followed by numOfPoints continuous real fields named
          // by position. For example, numOfPoints 3 gives seriesID, pos_0, pos_1, pos_2, and 0
          // gives only the id field.
          return new DataModel()
          {
               {
                    fields = new Fields()
                    {
                         {
                              addField(seriesID);
                              
                              for (int i = 0; i < numOfPoints; i++)
                              {
                                   addField(new Field("pos_" + i, Measure.CONTINUOUS, Storage.REAL, Role.NONE));
                              }
                         }
                    };
               }
          };
     }

     public static DataModel createSimpleDataModel()
     {
          // A model with an empty field collection, for callers that add fields later.
          return new DataModel()
          {
               {
                    fields = new Fields();
               }
          };
     }
     
     /* copy two double array */
     public static void copyValues(double[] src, double[] dest)
     {
          // A length mismatch throws before any element is written, so dest is left untouched.
          if (src.length != dest.length)
          {
               throw new ACException(ACMessages.INTERNAL_ERROR);
          }
          
          for (int i = 0 ; i < src.length ; i++)
          {
               dest[i] = src[i];
          }
     }

     // new schema : dim1 dim2 dim3 metric1 opaque
     public static DataModel createMapOutDataModel(final TSDPSettings settings, final VarList varList)
     {
          // Field order is the dimension fields in getDimFieldIndexList order, then at most one
          // metric field, then opaque. For example, two dimensions and metric names [a, b] give
          // dim1, dim2, a, opaque.
          return new DataModel()
          {
               {
                    fields = new Fields()
                    {
                         {
                              for (int dimIndex : settings.getDimFieldIndexList())
                              {
                                   Variable var = varList.getVar(dimIndex);
                                   
                                   // with encoded series ids the dim values are stored as integer codes
                                   if (settings.isEncodeSeriesID())
                                   {
                                        addField(new Field(var.getName(),
                                                     Measure.NOMINAL, Storage.INT, Role.NONE));
                                   } else
                                   {
                                        // Without encoding, the field keeps the type information
                                        // the variable itself carries.
                                        addField(VarListHelper.createField(var));
                                   }
                              }
                                                            
                              // add the target field
                              if (settings.getMetricFieldNameList().size() > 0)
                              {
                                   // Only the first metric name becomes a field; later names are
                                   // ignored, and an empty list adds no metric field at all.
                                   String name = settings.getMetricFieldNameList().get(0);
                                   
                                   // with encoded series ids the target values are stored as integer codes
                                   if (settings.isEncodeSeriesID())
                                   {
                                        addField(new Field(name, Measure.NOMINAL, Storage.INT,
                                                  Role.NONE));
                                   } else
                                   {
                                        // Without encoding, the target is kept as nominal text.
                                        addField(new Field(name, Measure.NOMINAL, Storage.STRING,
                                                  Role.NONE));
                                   }
                              }

                              // add opaque field
                              addField(new Field("opaque", Measure.TYPELESS, Storage.UNKNOWN, Role.NONE));
                         }
                    };
               }
          };
     }

     // this must be in sync with createMapOutDataModel
     public static List<String> createMapOutSortFields(TSDPSettings settings)
     {
          // These keys match the leading fields of the map-output schema only if
          // getDimFieldNameList names the same variables, in the same order, as
          // getDimFieldIndexList. The opaque field is never a sort key.
          List<String> result = new ArrayList<String>();
         
          for (String name : settings.getDimFieldNameList())
          {
               result.add(name);
          }
          
          if (settings.getMetricFieldNameList().size() > 0) 
               result.add(settings.getMetricFieldNameList().get(0));              

          return result;
     }

     /* create tsdp output json object */

     public static JSONObject createTSDPOutput(ContainerChannel inputContainer)
     {
              
          // Stays null when no container carries the binary-data mime type, in which case the
          // method returns null without reading anything.
          ReadableContainer container = null;
          
          ContainerIterator it = inputContainer.getContainerIterator();

          // Containers are opened one at a time to read their metadata. The first one with a
          // matching mime type is kept open and ends the scan.
          while(it.hasNext())
          {               
             ReadableContainer next = (ReadableContainer) it.next();
             next.open();
             MetaData metaData = next.getMetaData();
             log.debug("Meta data of current container " + metaData);
             String mimeType = metaData.getAttribute("mime-type");
             
               if(mimeType != null && mimeType.equals(MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType()))
               {
                    container = next;
                    break;
               }
               // Each non-matching container is closed before moving on, so at most the chosen one
               // remains open.
               IOUtils.close(new Closeable[]{next});
          }             
        
          JSONObject result = null;

          if(container != null)
          {
               // The result is read from the entry named TSDPOutput.json inside the chosen
               // container.
               InputStream inputStream = container.getEntry("TSDPOutput.json").getData();

               try
               {
                    // A parse failure surfaces as an internal error; in both outcomes the finally
                    // block closes the container.
                    result = JSONObject.parse(inputStream);
               } catch (IOException e1)
               {
                    throw new ACException(ACMessages.INTERNAL_ERROR);
               } finally
               {
                    IOUtils.close(new Closeable[]{container});
               }
          }
          
          return result;
     }

     /* convert methods */

     public static HashSet<String> toHashSet(String... strings)
     {
          // Duplicates collapse, e.g. ("a", "b", "a") yields {a, b}; an empty argument list yields
          // an empty set.
          HashSet<String> result = new HashSet<String>(strings.length);

          for (String s : strings)
          {
               result.add(s);
          }

          return result;
     }

     public static HashSet<String> toHashSet(Iterable<String> strings)
     {
          // Iterable counterpart of the varargs overload, with the same duplicate handling.
          HashSet<String> result = new HashSet<String>();

          for (String s : strings)
          {
               result.add(s);
          }

          return result;
     }

     public static InputStream wrapAsInputStream(DataModel dataModel)
     {
          // The model is written as XML into memory and handed back as a stream over those bytes.
          // Any failure while creating the writer or writing becomes an internal error.
          ByteArrayOutputStream bos = new ByteArrayOutputStream();
          XMLStreamWriter xmlWriter;
          try
          {
               xmlWriter = XMLHelper.newXMLStreamWriter(bos);
               dataModel.write(xmlWriter);
               // Flushing pushes buffered XML into bos; without it toByteArray could miss the tail
               // of the document.
               xmlWriter.flush();
          } catch (Exception e)
          {
               throw new ACException(ACMessages.INTERNAL_ERROR);
          }

          return new ByteArrayInputStream(bos.toByteArray());
     }

     /* correct ARIMA time period related values  */

     public static double getCalibrationTime(TSDPSettings settings)
     {
          // Offset in seconds, and 0 unless aggregation is on. For daily output with cross-hour
          // days, a day that runs past midnight shifts back by the overflow. Example: start hour
          // 20 plus 8 hours gives dayOffset 28, so the result is -(4 * 3600) = -14400.
          double calibrationTime = 0;

          if (settings.isAggregation())
          {
               ConvertorSettings outSettings = settings.getOutputConvertorSettings();
               ConvertorSettings inSettings = settings.getInputConvertorSettings();
               
               if (settings.isOneDayForCrossHours()
                         && outSettings.getTimeInterval() == TimeInterval.DAY)
               {
                    int dayOffset = 0;

                    // Hourly input measures the day by its valid points per day; other inputs use
                    // hours per day.
                    if (inSettings.getTimeInterval() == TimeInterval.HOUR)
                    {
                         dayOffset = inSettings.getStartHourOfDay()
                                   + inSettings.getNumOfValidPointsPerDay();
                    } else
                    {
                         dayOffset = inSettings.getStartHourOfDay() + inSettings.getNumOfHoursPerDay();
                    }

                    // An offset of exactly 24 gives 24 % 24 = 0, so no shift; below 24 the
                    // calibration stays 0.
                    if (dayOffset >= 24)
                    {
                         calibrationTime = -(dayOffset % 24) * 3600;
                    }
               }

               if (inSettings.getTimeInterval() == TimeInterval.WEEK
                         && outSettings.getTimeInterval() == TimeInterval.YEAR)
               {
                    // Six days in seconds, 60 * 60 * 24 * 6 = 518400, for weekly input aggregated
                    // to years.
                    calibrationTime = 60 * 60 * 24 * 6;
               }
          }

          return calibrationTime;
     }

     /**
      * Mutates all its arguments and the converter settings in place. These include the first
      * cyclic range of both the input and output settings, the innerPeriodOffset parameter,
      * timeRange, the user start and end in ValuesSelectSettings, refinedStartEndTime, and each
      * split's time range. When any guard fails, nothing is changed.
      */
     public static void reencodePeriodTime(Range timeRange, RefinedStartEndTime refinedStartEndTime,
               TSDPSettings settings, MutableParameters params, List<SplitMetaInfo> splitMetaInfos)
     {
          ConvertorSettings inSettings = settings.getInputConvertorSettings();
          ConvertorSettings outSettings = settings.getOutputConvertorSettings();

          // Nothing happens if either end of the range is missing or the input interval is a
          // standard date-time interval.
          if (!MissingValue.isMissing(timeRange.getMin()) && !MissingValue.isMissing(timeRange.getMax())
                    && TimeInterval.isNonStdDateTime(inSettings.getTimeInterval()))
          {
               List<CyclicValidRange> cyclicRangeList = inSettings.getCyclicRangeList();
               int increments = inSettings.getIncrements();

               /* reencoding is only done for a single cyclic field with increments above 1 */
               if (cyclicRangeList.size() == 1 && increments > 1)
               {
                    /* keep a copy of the original ranges for decoding */

                    List<CyclicValidRange> oldRangeList = new ArrayList<CyclicValidRange>(cyclicRangeList.size());
                    
                    for (int i = 0; i < cyclicRangeList.size(); i++)
                    {
                         // Cloning lets orgEncoder keep decoding with the old min and max after
                         // setMinMax changes the live ranges.
                         oldRangeList.add(cyclicRangeList.get(i).clone());
                    }
                    
                    CyclicsEncoder orgEncoder = new CyclicsEncoder(oldRangeList);
                    // These hold the original encoded bounds; they are replaced by reencoded
                    // values once the new encoder exists.
                    double actStart = timeRange.getMin();
                    double actEnd = timeRange.getMax();

                    /* correct time ranges */

                    double[] startValues = orgEncoder.decode(actStart);
                    
                    /* only the first cyclic value is used as the reencoding unit */
                    
                    int minVal = (int) startValues[0];

                    /* shift the cyclic range to start at the decoded min value */
                    ((CyclicValidRange) inSettings.getCyclicRangeList().get(0)).setMinMax(minVal, Integer.MAX_VALUE,
                              increments);

                    ((CyclicValidRange) outSettings.getCyclicRangeList().get(0)).setMinMax(minVal, Integer.MAX_VALUE,
                              increments);

                    // Publishes the decoded start value as an int parameter named
                    // innerPeriodOffset.
                    params.setParameter(Parameter.makeIntParam("innerPeriodOffset", minVal));

                    // Built only after both setMinMax calls, from the list read before them, while
                    // orgEncoder works from the clones.
                    CyclicsEncoder newEncoder = new CyclicsEncoder(cyclicRangeList);

                    /* reencode the time range with the new encoder */
                    
                    actStart = newEncoder.encode(orgEncoder.decode(actStart));
                    // Each bound is decoded with the old ranges and re-encoded with the new ones,
                    // so its position is now measured from minVal.
                    actEnd = newEncoder.encode(orgEncoder.decode(actEnd));
                    timeRange.setMax(actEnd);
                    timeRange.setMin(actStart);

                    /* correct user start time */

                    ValuesSelectSettings valuesSelectSettings = settings.getValuesSelectSettings();

                    if (valuesSelectSettings.getUserStartTime() != null)
                    {
                         double[] orgStart = orgEncoder.decode(valuesSelectSettings.getUserStartTime());
                         // Only the first cyclic component of the user start is compared with
                         // minVal.
                         int orgMinVal = (int) orgStart[0];

                         // Example with minVal 5: a user start that decodes to 3 is clamped to
                         // actStart and minTime becomes 5. One that decodes to 7 is re-encoded,
                         // and minTime becomes 7.
                         if (orgMinVal < minVal)
                         {
                              /* if the selected start time is below the range, correct to the min valid value */
                              valuesSelectSettings.setUserStartTime(actStart);
                              refinedStartEndTime.setUserStartTime(actStart);
                              refinedStartEndTime.setMinTime(minVal);
                         } else
                         {
                              double newStart = newEncoder.encode(orgStart);
                              valuesSelectSettings.setUserStartTime(newStart);
                              refinedStartEndTime.setUserStartTime(newStart);
                              refinedStartEndTime.setMinTime(orgMinVal);
                         }

                         // Records that the user start was rewritten; the flag is only ever raised
                         // here, never cleared.
                         if (!refinedStartEndTime.isUpdated())
                         {
                              refinedStartEndTime.setUpdated(true);
                         }
                    } else
                    {
                         /* default start time is min time */
                         refinedStartEndTime.setUserStartTime(actStart);
                         // With no user start, the reencoded range start is used, minTime is
                         // minVal, and the updated flag is left as it was.
                         refinedStartEndTime.setMinTime(minVal);
                    }

                    /* correct user end time */

                    if (valuesSelectSettings.getUserEndTime() != null)
                    {
                         double[] orgEnd = orgEncoder.decode(valuesSelectSettings.getUserEndTime());
                         // The user end is compared by its first component against the range end
                         // as decoded by the new encoder.
                         int orgEndVal = (int) orgEnd[0];
                         /* compare against the max time as decoded by the new encoder */
                         double[] endValues = newEncoder.decode(actEnd);
                         int endVal = (int) endValues[0];

                         // The comparison is strict. Example with endVal 12: a user end at 10 is
                         // re-encoded, while 12 or 15 is replaced by actEnd.
                         if (orgEndVal < endVal)
                         {
                              double newEnd = newEncoder.encode(orgEnd);
                              valuesSelectSettings.setUserEndTime(newEnd);
                              refinedStartEndTime.setUserEndTime(newEnd);
                         } else
                         {
                              /* otherwise use the max time of the range */
                              valuesSelectSettings.setUserEndTime(actEnd);
                              refinedStartEndTime.setUserEndTime(actEnd);
                         }

                         // Raised here as well, so a user end alone also marks the refined times
                         // as updated.
                         if (!refinedStartEndTime.isUpdated())
                         {
                              refinedStartEndTime.setUpdated(true);
                         }

                         // The check uses the user end's original first component even when the
                         // end was clamped. A minTime above it, for example minTime 7 against end
                         // 6, is rejected as invalid data.
                         if (refinedStartEndTime.getMinTime() > orgEndVal)
                         {
                              throw new ACException(Messages.INVALID_TIME_IN_DATA);
                         }
                    } else
                    {
                         /* default end time is max time */
                         refinedStartEndTime.setUserEndTime(actEnd);
                    }

                    /* correct series (split id) time ranges */

                    for (int i = 0; i < splitMetaInfos.size(); i++)
                    {
                         // Each split's range goes through the same decode-then-encode step, so it
                         // stays consistent with the overall time range.
                         SplitMetaInfo split = splitMetaInfos.get(i);
                         Range curRange = split.getTimeRange();
                         // The new bounds are written back through setMin and setMax on the Range
                         // that getTimeRange returns.
                         curRange.setMin(newEncoder.encode(orgEncoder.decode(curRange.getMin())));
                         curRange.setMax(newEncoder.encode(orgEncoder.decode(curRange.getMax())));
                    }
               }
          }
     }

     /**
     * Joins the key ids with "-", e.g. (1,2,3) becomes "1-2-3"
     * @param keyId The splitID of a series
     * @return A string connected by "-"
     */
    public static String generateContainerKey(int[] keyId)
    {
         // An empty array yields an empty string, and a single id yields just that number.
         StringBuffer key = new StringBuffer();

         for (int i = 0; i < keyId.length; i++)
         {
              if (i != 0)
              {
                   key.append("-");
              }

              key.append(keyId[i]);
         }

         return key.toString();
    }  
    
   /* return an empty traversable of record channels */

	public static Traversable<? extends RecordChannel> createNullRecordChannels()
	{
		// hasNext starts false and nothing sets it true, so callers see no channels; next returns
		// null.
		return new Traversable<RecordChannel>() {
			
			boolean hasNext = false;
			@Override
			public boolean hasNext()
			{
				return hasNext;
			}

			@Override
			public RecordChannel next()
			{
				hasNext = false;
				return null;
			}
		};
	}	

    /**
     * Add the special field RowCount for all cases
     * @param inDataModel
     * @return new data model
     */
    public static DataModel createNewDataModel(final DataModel inDataModel)
    {
         // A fresh generator is created per call and the input field names are never passed to it,
         // so the appended name is whatever it returns for "RowCount".
         final UniqueNameGenerator nameGenerator = new UniqueNameGenerator();
     
         DataModel newDataModel = new DataModel()
         {
              { 
                   // Carries over the input model's formats, groups, record counts, summaries and
                   // graph builder, as returned by its getters.
                   fieldFormats = inDataModel.getFieldFormats();
                   fieldGroups = inDataModel.getFieldGroups();
                   recordCounts = inDataModel.getRecordCounts();
                   dataSummaries = inDataModel.getDataSummaries();
                   graphBuilder = inDataModel.getMetaGraphBuilder();    
                   
                   final Fields inFields = inDataModel.getFields();
                   
                   fields = new Fields()
                   {
                        {
                             // Case-sensitivity settings are copied before any field is added.
                             isCaseSensitive = inFields.isCaseSensitive();
                             isCaseSensitiveSet = inFields.isCaseSensitiveSet();
                             for (int i = 0; i < inFields.getNumberOfFields(); i++)
                             {
                                  // Input fields keep their order, and the row-count field is
                                  // appended last.
                                  addField(inFields.getField(i));
                             }
                             
                             // add the special variable "RowCount"
                             addField(new Field(nameGenerator.getUniqueName("RowCount"), Measure.CONTINUOUS, Storage.INT, Role.NONE));                                                 
                        }
                   };
              }
         };
         
         return newDataModel;
    }
    
    /**
     * Remove the special field RowCount
     * @param inDataModel
     * @return new data model
     */
    public static DataModel restoreDataModel(final DataModel inDataModel)
    {
         DataModel newDataModel = new DataModel()
         {
              { 
                   // Copies the same model-level metadata as createNewDataModel.
                   fieldFormats = inDataModel.getFieldFormats();
                   fieldGroups = inDataModel.getFieldGroups();
                   recordCounts = inDataModel.getRecordCounts();
                   dataSummaries = inDataModel.getDataSummaries();
                   graphBuilder = inDataModel.getMetaGraphBuilder();
                   
                   final Fields inFields = inDataModel.getFields();
                   
                   fields = new Fields()
                   {
                        {
                             isCaseSensitive = inFields.isCaseSensitive();
                             isCaseSensitiveSet = inFields.isCaseSensitiveSet();
                             for (int i = 0; i < inFields.getNumberOfFields(); i++)
                             {
                                  String fName = inFields.getField(i).getName();
                                  
                                  // Only a field named exactly "RowCount", compared
                                  // case-sensitively, is dropped; all others keep their order.
                                  if (!fName.equals("RowCount"))
                                       addField(inFields.getField(i));
                             }
                        }                        
                   };
              }
         };
         
         return newDataModel;
    }

    /**
    * Sorts by the string form of the split ids
    */
    public static void sortSplitMetaInfo(List<SplitMetaInfo> splitMetaInfos)
    {
       // An empty list is left as it is.
       if (splitMetaInfos.size() == 0)
            return;
       
       List<String> splitIDList = new ArrayList<String>();
       
       for (SplitMetaInfo splitMeta : splitMetaInfos)
            splitIDList.add(splitMeta.getSplitID().toString());

       // Sorting is lexicographic on the id strings, so for example "10" sorts before "9".
       Collections.sort(splitIDList);

       List<SplitMetaInfo> newSplitMetaInfo = new ArrayList<SplitMetaInfo>(
                 splitMetaInfos.size());

       for (int i = 0; i < splitMetaInfos.size(); i++)
       {
            // Placeholder slots let each entry be placed at its sorted position in any order.
            newSplitMetaInfo.add(new SplitMetaInfo());
       }

       for (SplitMetaInfo info : splitMetaInfos)
       {
            String curSplitID = info.getSplitID().toString();
            // The target slot is the position of this entry's id string in the sorted list; set
            // copies the entry into the placeholder there.
            int index = splitIDList.indexOf(curSplitID);
            newSplitMetaInfo.get(index).set(info);
       }

       // The caller's list is cleared and refilled in place, so its reference now holds the new
       // SplitMetaInfo objects in sorted order.
       splitMetaInfos.clear();
       
       for (int i = 0; i < newSplitMetaInfo.size(); i++)
       {
            splitMetaInfos.add(newSplitMetaInfo.get(i));
       }
    }
    
    /**
     * Write a HashMap<String,Class> into DataOutput.
     */
    public static void writeHashMapByString2Class(HashMap<String, SplitSummaries> hashMap, DataOutput dataOutput) throws IOException
    {
         // Wire format: a presence flag, then the entry count as an int, then for each entry its
         // string key followed by the serialized SplitSummaries. A null map writes only the flag,
         // and entries follow HashMap iteration order.
         ACSerializationUtils.writeObjectExistFlag("HashMapString2Class",hashMap!=null,dataOutput);
         if(hashMap!=null)
         {
              dataOutput.writeInt(hashMap.size());
              for (Map.Entry<String, SplitSummaries> entry : hashMap.entrySet())
              {
                   ACSerializationUtils.writeString(entry.getKey(),dataOutput);
                   ACSerializationUtils.writeObject(SplitSummaries.class,(ACSerializable) entry.getValue(),dataOutput);
              }
         }
    }
    
    /**
     * Read a HashMap<String,Class> from DataInput.
     */
    public static HashMap<String, SplitSummaries> readHashMapByString2Class(DataInput dataInput) throws IOException
    {
         HashMap<String, SplitSummaries> hashMap = null;
         // Mirrors the writer step for step. A false presence flag gives null rather than an empty
         // map, and exactly len key-value pairs are read in the order they were written.
         if (ACSerializationUtils.readObjectExistFlag("HashMapString2Class",dataInput))
         {
              int len = dataInput.readInt();
              hashMap = new HashMap<String, SplitSummaries>(len);
              
              for (int i = 0; i < len; i++)
              {
                   hashMap.put(ACSerializationUtils.readString(dataInput),ACSerializationUtils.readObject(SplitSummaries.class,dataInput));
              }
         }
         return hashMap;
    }
}
