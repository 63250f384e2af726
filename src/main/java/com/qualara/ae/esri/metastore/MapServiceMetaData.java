/*
 * Builds the list of selectable map-service layers that DatabaseMetaService returns for the
 * "geospatial" key. build creates a fresh instance for each call, configured from the caller's
 * properties. With a query client, queryLayerInfo reads the server metadata and then each layer's
 * metadata through that client. Without one, it falls back to defaultQueryLayerInfo, which fetches
 * the same data as JSON over HTTP. Each layer becomes a table-less Database whose properties map
 * holds value, name, description, features, keys and subLayers. When no layers are found, a single
 * "Select..." placeholder is returned instead, and failures surface as LocException.
 */
package com.qualara.ae.esri.metastore;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ae.esri.LayerMetaData;
import com.qualara.ae.esri.ServicesMetaData;
import com.qualara.ae.esri.data.Layer;
import com.qualara.ae.esri.data.Layers;
import com.qualara.ae.esri.data.SubLayer;
import com.qualara.ae.esri.data.SubLayers;
import com.qualara.ae.esri.metastore.http.Get;
import com.qualara.ae.esri.metastore.http.HttpCon;
import com.qualara.ae.esri.metastore.http.HttpResp;
import com.qualara.ae.esri.metastore.i18n.Messages;
import com.qualara.ae.esri.type.EsriGeometryType;
import com.qualara.ae.mapservices.restclient.EsriClientApiProvider;
import com.qualara.ae.mapservices.restclient.api.ApiContext;
import com.qualara.ae.mapservices.restclient.api.QueryBundleApi;
import com.qualara.ae.mapservices.restclient.utils.EsriQueryUtils;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.services.DatabaseMetaService.Database;
import com.qualara.ae.sharedobjectmodel.services.DatabaseMetaService.MetaBuilder;
import com.qualara.ae.sharedobjectmodel.services.DatabaseMetaService.Table;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class MapServiceMetaData implements MetaBuilder {
    
    private static final Logger log = Logger.getLogger(MapServiceMetaData.class);
    /**
     * Property name under which build's properties carry the map service URL.
     */
    private final String key = "geo.location";
    /**
     * Both fields are set only by the properties constructor; a no-arg instance leaves them null,
     * which sends queryLayerInfo down the fallback path and that path to the placeholder.
     */
    private String queryMapServiceUrl;
    private QueryBundleApi esriClient;
    
	
	public MapServiceMetaData() {
	}
	
	public MapServiceMetaData(Map<String, String> properties) {
        queryMapServiceUrl = properties.get(key);
        ApiContext apiContext = EsriQueryUtils.createApiContext(queryMapServiceUrl, 10, Locale.getDefault());
        // Requires an EsriClientApiProvider in the registry; the query client it yields is tied to
        // the URL and locale captured in apiContext.
        esriClient = ((EsriClientApiProvider) ServiceRegistrar.get().getService(EsriClientApiProvider.class)).getMapServicesClientApi(apiContext).getQueryBundleApi();
    }

    /**
     * query map service layer information, and set layer info
     * QueryBundleApi is a map service api. Layer info is read by this api.
     * 
     */
    @SuppressWarnings("unchecked")
    private Collection<Database> queryLayerInfo() {
        // On the empty-layer and fallback paths this list is replaced wholesale rather than
        // appended to.
        List<Database> pptDatabases = new ArrayList<Database>(); 
        if (esriClient != null) {
            try {
                ServicesMetaData serviceMetaData = esriClient.getServerMetaData();
                Layers layers = serviceMetaData.getLayers();
                // A missing layers collection raises COULD_NOT_QUERY_VALID_LAYER; the catch below
                // rethrows it unchanged instead of rewrapping it.
                if (layers == null) {
                    throw new LocException(new LocMsg(Messages.COULD_NOT_QUERY_VALID_LAYER, new Object[0]));
                }
                Iterator<Layer> it = layers.iterator();
                // The outer if makes an empty layers collection yield the placeholder entry rather
                // than an empty list.
                if (it.hasNext()) {
                    while (it.hasNext()) {
                        Layer layer = it.next();
                        // Costs one additional service request per layer on top of the server
                        // metadata request.
                        LayerMetaData layerMetaData = esriClient.getLayerMetaData(layer.getId());
                        final String name = layerMetaData.getName();
                        final String description = layerMetaData.getDescription();
                        final String keys = layerMetaData.getDisplayField();
                        final String features = convertGeometryType(layerMetaData);
                        final String subLayers = generateSubLayersInfo(layerMetaData.getSubLayers());

                        final Map<String, String> props = new HashMap<String, String>();
                        
                        // "value" is the layer id as a decimal string, for example id 3 gives "3".
                        props.put("value", String.valueOf(layerMetaData.getId().intValue()));
                        props.put("name", name);
                        props.put("description", description);
                        props.put("features", features);
                        props.put("keys", keys);
                        props.put("subLayers", subLayers);
                        // The anonymous Database captures the final props map; getTables returns
                        // null because a layer exposes no tables.
                        pptDatabases.add(new Database() {
                            public Map<String, String> getProperties() {
                                return props;
                            }

                            @Override
                            public Collection<Table> getTables() {
                                return null;
                            }
                        });
                    }
                } else {
                    pptDatabases = generateEmptyData();
                }
            } catch (LocException e) {
                throw e;
            } catch (Exception ex) {
                throw new LocException(new LocMsg(Messages.ACCESS_MAP_SERVICE_FAILED, new Object[]{ex.getLocalizedMessage()}));
            }
        } else {
            pptDatabases = defaultQueryLayerInfo();
        }
        return pptDatabases;
    }
    
    /**
     * Renders sublayer ids as a bracketed, comma-separated list, for example ids 4 and 7 give
     * "[4,7]". A null or empty collection gives "[]". isFirst places commas only between ids.
     */
    private String generateSubLayersInfo(SubLayers subLayers) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        if (subLayers != null) {
            boolean isFirst = true;
            Iterator<SubLayer> it = subLayers.iterator();
            if (it != null) {
                while (it.hasNext()) {
                    SubLayer subLayer = it.next();
                    if (!isFirst) {
                        sb.append(",");
                    }
                    sb.append(subLayer.getId());
                    isFirst = false;
                }
            }
        }
        sb.append("]");
        return sb.toString();
    }
    
    /**
     * Same format as the SubLayers overload, built from each JSON object's "id" entry; an object
     * without "id" contributes "null".
     */
    private String generateSubLayersInfo(JSONArray subLayers) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        if (subLayers != null) {
            boolean isFirst = true;
            for (int idx = 0; idx < subLayers.size(); idx++) {
                JSONObject obj = (JSONObject)subLayers.get(idx);
                if (!isFirst) {
                    sb.append(",");
                }
                sb.append(obj.get("id"));
                isFirst = false;
            }
        }
        sb.append("]");
        return sb.toString();
    }

    private String convertGeometryType(LayerMetaData layerMetaData) {
        String type = null;
        // Group layers get a null features value, and their geometry type is never examined.
        if (layerMetaData.getType().equalsIgnoreCase("Group Layer")) {
            return null;
        }
        type = convertGeometryType(layerMetaData.getGeometryType());
        return type;
    }

    /**
     * Maps a geometry constant to its display label, for example esriGeometryPolygon gives
     * "Polygons"; any constant not listed yields "Unknown".
     */
    private String convertGeometryType(EsriGeometryType geometryType) {
        String type = null;
        switch (geometryType) {
        case esriGeometryPoint:
            type = "Point";
            break;
        case esriGeometryMultipoint:
            type = "Multipoint";
            break;
        case esriGeometryLine:
            type = "Line";
            break;
        case esriGeometryPolyline:
            type = "Polyline";
            break;
        case esriGeometryPolygon:
            type = "Polygons";
            break;
        default:
            type = "Unknown";
        }
        return type; 
    }
    
    @SuppressWarnings("unchecked")
    private List<Database> defaultQueryLayerInfo() {
        List<Database> pptDatabases = new ArrayList<Database>(); 
        HttpCon httpCon = null;
        try {
            // Without a URL the placeholder is returned before any connection is opened, so the
            // finally block finds httpCon null.
            if (queryMapServiceUrl == null || queryMapServiceUrl.equals("")) {
                return generateEmptyData();
            }
            httpCon = new HttpCon();
            HttpResp response = httpCon.send(new Get(queryMapServiceUrl, "f=pjson"));
            // Only 200 and 201 count as success; any other status is thrown with the response body
            // as its message and rewrapped by the catch below.
            if (response.getCode() == 200 || response.getCode() == 201) {
                JSONObject entries = (JSONObject) JSON.parse(new String(response.getContent(), "UTF-8"));
                if (entries != null) {
                    // The service can report an error inside a successful response under "error".
                    // Its "details" entries, one per line, become the message.
                    JSONObject errMsg = (JSONObject) entries.get("error");
                    if (errMsg != null) {
                        JSONArray details = (JSONArray) errMsg.get("details");
                        StringBuilder sb = new StringBuilder();
                        if (details != null) {
                            Iterator it = details.iterator();
                            while (it.hasNext()) {
                                sb.append(it.next().toString()).append("\n");
                            }
                        }
                        throw new LocException(new LocMsg(Messages.ACCESS_MAP_SERVICE_FAILED, new Object[]{sb.toString()}));
                    }
                    JSONArray layers = (JSONArray) entries.get("layers");
                    if (layers == null) {
                        throw new LocException(new LocMsg(Messages.COULD_NOT_QUERY_VALID_LAYER, new Object[0]));
                    }
                    
                    Iterator it = layers.iterator();
                    while (it.hasNext()) {
                        JSONObject obj = (JSONObject) it.next();
                        String value = String.valueOf(obj.get("id"));
                        // Joins the URL and id with exactly one slash, for example ".../MapServer"
                        // with id 2 gives ".../MapServer/2", as does ".../MapServer/".
                        String url = queryMapServiceUrl.endsWith("/") ? queryMapServiceUrl + value : queryMapServiceUrl + "/" + value;
                        // The same connection is reused for every layer request.
                        response = httpCon.send(new Get(url, "f=pjson"));
                        JSONObject layerMetaData = (JSONObject) JSON.parse(new String(response.getContent(), "UTF-8"));
                        final String name = layerMetaData.get("name") != null ? String.valueOf(layerMetaData.get("name")) : null;
                        final String description = layerMetaData.get("description") != null ? String.valueOf(layerMetaData.get("description")) : null;

                        final String keys = layerMetaData.get("displayField") != null ? String.valueOf(layerMetaData.get("displayField")) : null;
                        // The geometryType text must exactly match an EsriGeometryType constant
                        // name for valueOf; a missing or empty value gives null, and an unmatched
                        // name throws IllegalArgumentException, which the catch rewraps.
                        final String features = layerMetaData.get("geometryType") != null && !layerMetaData.get("geometryType").equals("") ? convertGeometryType(EsriGeometryType.valueOf(String.valueOf(layerMetaData.get("geometryType")))) : null;
                        // "[]" results both when subLayers is absent and, via the null argument,
                        // when it is present but not a JSON array.
                        final String subLayers = layerMetaData.get("subLayers") != null ? generateSubLayersInfo(layerMetaData.get("subLayers") instanceof JSONArray ? (JSONArray) layerMetaData.get("subLayers") : null) : "[]";
                        
                        final Map<String, String> props = new HashMap<String, String>();
                        
                        props.put("value", value);
                        props.put("name", name);
                        props.put("description", description);
                        props.put("features", features);
                        props.put("keys", keys);
                        props.put("subLayers", subLayers);
                        pptDatabases.add(new Database() {
                            public Map<String, String> getProperties() {
                                return props;
                            }

                            @Override
                            public Collection<Table> getTables() {
                                return null;
                            }
                        });
                    }
                } else {
                    // A null parse result is logged and answered with the placeholder rather than
                    // an error.
                    if (log.isEnabledFor(Level.ERROR)) {
                        log.error("Get map service query result is null, return a empty layer info.");
                    }
                    pptDatabases = generateEmptyData();
                }
                
            } else {
                throw new RuntimeException(new String(response.getContent(), "UTF-8"));
            }
            httpCon.release();
        } catch (Exception e) {
            // Every exception, including the LocExceptions raised above, is rewrapped as
            // ACCESS_MAP_SERVICE_FAILED, with the exception as both the message argument and the
            // cause.
            throw new LocException(new LocMsg(Messages.ACCESS_MAP_SERVICE_FAILED, new Object[]{e}), e);
        } finally {
            // Runs on every exit path, including exceptions, so the connection is released even
            // when a layer request fails.
            if (httpCon != null) {
                httpCon.release();
            }
        }
        return pptDatabases;
    }
	
	
	/**
	 * Placeholder list with one entry whose value is "" and label is "Select..."; it has none of
	 * the layer keys such as name or features.
	 */
	private List<Database> generateEmptyData() {
        List<Database> pptDatabases = new ArrayList<Database>();
        final Map<String, String> props = new HashMap<String, String>();
        props.put("value", "");
        props.put("label", "Select...");
        pptDatabases.add(new Database() {
            public Map<String, String> getProperties() {
                return props;
            }

            @Override
            public Collection<Table> getTables() {
                return null;
            }
        });
        return pptDatabases;
    }
	
	@Override
    public Collection<Database> build(Map<String, String> properties, User user) {
	    // Uses a separate instance so the registered builder's fields stay untouched between
	    // calls. Null or empty properties produce a no-arg instance, which ends in the
	    // placeholder.
	    MapServiceMetaData meta = properties == null || properties.isEmpty() ? new MapServiceMetaData() : new MapServiceMetaData(properties);
	    return meta.queryLayerInfo();
	 }
	 
	 @Override
     public boolean isConfigured(Map<String, String> properties) {	 
	     // Reports configured for any properties, including null or empty ones.
	     return true;
	 } 

	 
}
