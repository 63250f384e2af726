/*
 * Turns input locations into a flat engine parameter list. Attributes of the first location become
 * top-level parameters, integers for a fixed set of keys and strings otherwise. Each file location
 * adds one struct to an "inputData" list, holding its path, an absolute flag and its read
 * properties converted by type. Nested Properties and collections are converted recursively into
 * structs and lists.
 */
package com.qualara.ae.orchestrator.reader.impl;

import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.utilities.strings.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParamsBuilder {


  private static final Logger log = LogManager.getLogger(ParamsBuilder.class);
  /**
   * Attribute keys passed as integer parameters; every other attribute key is passed as a string.
   */
  private static final Set<String> INT_KEYS = new HashSet<>();
  static {
    INT_KEYS.add( "startRecord" );
    INT_KEYS.add( "maxRecordsCount" );
    INT_KEYS.add( "readErrorThreshold" );
    INT_KEYS.add( "noPushBack" );
  }

  public static Collection<Parameter> toParameters( Collection<LocInfo> inputs ) {

    List<Parameter> params = new ArrayList<Parameter>();
    List<StructParamValue> inputDataItems = new ArrayList<>();
    boolean attrSet = false;
    for( LocInfo in : inputs ) {

      // attributes are taken from the first location only
      if( !attrSet ) {
        for( Map.Entry<String, String> attr : in.getAttributes().entrySet() ) {
          // Only keys in INT_KEYS become int parameters, e.g. maxRecordsCount "500" gives 500; any
          // other key, even with a numeric value, stays a string.
          if( INT_KEYS.contains( attr.getKey() ) )
            params.add( Parameter.makeIntParam( attr.getKey(), StringUtils.toInt( attr.getValue(), 0 ) ) );
          else
            params.add( Parameter.makeStringParam( attr.getKey(), attr.getValue() ) );
        }
        attrSet = true;
      }
      // Locations that are not FileLocInfo add no inputData entry, though if one comes first it
      // still supplies the attributes.
      if( in instanceof FileLocInfo ) {
        FileLocInfo fin = ( FileLocInfo ) in;
        Properties pi = fin.getReadProps();
        List<Parameter> struct = buildParameter(pi);
        // Location and isAbsolute are inserted at the front, so they come before the read
        // properties in each struct.
        struct.add(0, Parameter.makeStringParam( "location",  fin.getPath().asString() ));
        struct.add(1, Parameter.makeBoolParam( "isAbsolute",  fin.getPath().isAbsolute() ));
        inputDataItems.add( new StructParamValue(struct));
      }
    }
    // inputData is always added last, as an empty list when no file locations were given,
    // including when inputs is empty.
    params.add( new Parameter( "inputData", new ListParamValue(inputDataItems.toArray( new StructParamValue[ inputDataItems.size()] ) )  ));
    return params;
  }

  /**
   * Converts each property by its runtime value type, with nested Properties recursing into a
   * struct parameter; entry order follows the Properties hashtable, not insertion order.
   */
  private static List<Parameter> buildParameter(Properties props) {
    List<Parameter> paramsList = new ArrayList<>();
    Iterator it = props.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry entry = (Map.Entry)it.next();
      String key = entry.getKey().toString();
      Object value = entry.getValue();
      if (value == null) {
        paramsList.add(new Parameter(key, null));
        continue;
      }
      if (value instanceof Integer) {
        paramsList.add(Parameter.makeIntParam(key, ((Integer)value).intValue()));
        continue;
      }
      // Long values also become int parameters, via the long overload of makeIntParam.
      if (value instanceof Long) {
        paramsList.add(Parameter.makeIntParam(key, ((Long)value).longValue()));
        continue;
      }
      if (value instanceof Double) {
        paramsList.add(Parameter.makeRealParam(key, ((Double)value).doubleValue()));
        continue;
      }
      if (value instanceof Boolean) {
        paramsList.add(Parameter.makeBoolParam(key, ((Boolean)value).booleanValue()));
        continue;
      }
      if (value instanceof String) {
        paramsList.add(Parameter.makeStringParam(key, (String)value));
        continue;
      }
      // A collection yields a single list parameter under the same key; values of any other type,
      // such as Float, are logged at warn and dropped.
      if (value instanceof Collection)
        paramsList.addAll(buildArrayParameter(key, (Collection)value));
      else
        if (value instanceof Properties) {
          paramsList.add(new Parameter(key, new StructParamValue(buildParameter((Properties)value))));
        }
        else
          if (log.isEnabled(Level.WARN)) log.warn("Invalid property type for key" + key + " value " + value);
    }
    return paramsList;
  }

  /**
   * Returns a one-element list holding the key's list parameter.
   */
  private static List<Parameter> buildArrayParameter(String key, Collection<Object> array) {
    List<Parameter> paramsList = new ArrayList<>();
    List<ParamValue> collectionList = buildArrayParamValues(key, array);
    paramsList.add(new Parameter(key, new ListParamValue(collectionList.toArray(new ParamValue[collectionList.size()]))));
    return paramsList;
  }

  /**
   * Builds values only, with no names; e.g. [[1, 2], "a"] becomes a list holding a list of ints 1
   * and 2, then the string "a".
   */
  private static List<ParamValue> buildArrayParamValues(String key, Collection<Object> array) {
    List<ParamValue> collectionList = new ArrayList<>();
    Iterator iterator = array.iterator();
    while(iterator.hasNext()){
      Object value = iterator.next();
      if (value instanceof Integer) {
        collectionList.add(new IntParamValue((Integer)value));
        continue;
      }
      if (value instanceof Long) {
        collectionList.add(new IntParamValue((Long)value));
        continue;
      }
      if (value instanceof Double) {
        collectionList.add(new RealParamValue((Double)value));
        continue;
      }
      if (value instanceof Boolean) {
        collectionList.add(new BoolParamValue(((Boolean)value).booleanValue()));
        continue;
      }
      if (value instanceof String) {
        collectionList.add(new StringParamValue((String)value));
        continue;
      }
      // A Properties element becomes an unnamed struct whose fields come from buildParameter.
      if (value instanceof Properties) {
        collectionList.add(new StructParamValue(buildParameter((Properties)value)));
        continue;
      }
      if (value instanceof Collection) {
        List<ParamValue> subList = buildArrayParamValues(key, (Collection)value);
        collectionList.add(new ListParamValue(subList.toArray(new ParamValue[subList.size()])));
        continue;
      }
      // Null and unsupported elements are skipped after the warning, so the list can be shorter
      // than the input collection.
      if (log.isEnabled(Level.WARN)) {
        log.warn("Invalid property type for key: " + key + ", value: " + value);
      }
    }
    return collectionList;
  }


}
