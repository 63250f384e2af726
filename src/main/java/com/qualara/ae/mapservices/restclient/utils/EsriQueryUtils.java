package com.qualara.ae.mapservices.restclient.utils;

import com.qualara.ae.esri.ErrorMsg;
import com.qualara.ae.esri.type.EsriFieldType;
import com.qualara.ae.mapservices.restclient.api.ApiContext;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Storage;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.strings.StringUtils;

import java.util.Locale;

/**
 * 
 * Some helper functions
 * 
 *
 */
public class EsriQueryUtils {
  /**
   * Creates a {@link ApiContext} object using the given parameters.
   * 
   * @param url The rest url of the map service to query.
   * @param pagination The pagination setting of the context.
   * @param loc The Locale of the client.
   * @return The created {@link ApiContext} object.
   */
  public static ApiContext createApiContext(final String url, final int pagination,
    final Locale loc) {
    // Anonymous subclass whose initializer block sets the fields, since the context is built by
    // field assignment.
    return new ApiContext() {
      {
        setQuueryURL(url);
        setPagination(pagination);
        locale = loc;
      }
    };
  }
  
  /**
   * Checks if the query request was a failed query or not.
   * 
   * @param json Response json String
   * @return {@code true} if query was failed, {@code false} otherwise.
   */
  public static boolean isFailedQuery(String json) {
    // Null or empty responses count as failures, since nothing came back to parse.
    if(StringUtils.isEmpty(json)){
      return true;
    }
    // Any JSON that parses as an error message marks the query as failed; a normal result is
    // expected to parse to null.
    ErrorMsg errorMsg = new ErrorMsg().fromJsonString(json);
    return errorMsg != null;
  }
  
  /**
   * Convert the given Esri field type to AS's Storage and Measure types.
   * 
   * @param esriType The Esri field type to convert.
   * @return A Tuple2 object which first one is {@link Storage} the other one is
   *         {@link Measure}.
   */
  public static Tuple2<Storage, Measure> convertASType(EsriFieldType esriType){
    // Maps each field type to a storage and measure pair; numbers and dates are continuous, text
    // is discrete.
    Storage type = null;
    Measure measure = null;
    switch (esriType) {
      case esriFieldTypeDate:
        type = Storage.DATE;
        measure = Measure.CONTINUOUS;
        break;
      case esriFieldTypeDouble:
      case esriFieldTypeSingle:
        type = Storage.REAL;
        measure = Measure.CONTINUOUS;
        break;
      case esriFieldTypeInteger:
      case esriFieldTypeOID:
      case esriFieldTypeSmallInteger:
        type = Storage.INT;
        measure = Measure.CONTINUOUS;
        break;
      // Global ids hold GUID text, as GUID fields do.
      case esriFieldTypeGlobalID:
      case esriFieldTypeGUID:
      case esriFieldTypeString:
        type = Storage.STRING;
        measure = Measure.DISCRETE;
        break;
      case esriFieldTypeBlob:
      case esriFieldTypeGeometry:
      case esriFieldTypeRaster:
      case esriFieldTypeXML:
      // Binary, geometry, raster, XML and unlisted types become UNKNOWN in both parts so callers
      // can drop them.
      default:
        // drop it
        type = Storage.UNKNOWN;
        measure = Measure.UNKNONWN;
        break;
    }
    return new Tuple2<Storage, Measure>(type, measure);
  }
}
