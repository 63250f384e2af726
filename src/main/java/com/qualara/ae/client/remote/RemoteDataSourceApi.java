/*
 * Implements the data source operations as JSON-over-HTTP calls, sharing one RemoteClient that
 * supplies the HttpController, the locale used by headerMap and the knoxEnable flag. Almost every
 * method follows the same path: build locale headers, form a URL under /ds (usually giving the
 * name a leading slash), write a body with JsonWriter when one is needed, send a Get, Post, Put or
 * Delete, and treat any status other than the expected 200 or 201 as a DataSourceApiException.
 * Server errors are described either from the localized message in the response or, for the
 * stream, record and backend metadata reads, through parseError and an ApplicationCode lookup.
 * Success bodies are parsed with JSON.parse into maps, lists or metadata objects, while record and
 * export reads return streams that are either fully buffered or held open until the caller closes
 * them. ApiExceptions pass through unchanged, and most other failures are wrapped as
 * UNKNOWN_ERROR.
 */
package com.qualara.ae.client.remote;

import static com.qualara.ae.client.remote.RemoteHelpers.generatePaginationHeader;
import static com.qualara.ae.client.remote.RemoteHelpers.getLocMsg;
import static com.qualara.ae.client.remote.RemoteHelpers.getLocMsgId;
import static com.qualara.ae.client.remote.RemoteHelpers.getParameters;
import static com.qualara.ae.client.remote.RemoteHelpers.getResponseMsg;
import static com.qualara.ae.client.remote.RemoteHelpers.headerMap;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.QueryAttribute;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.DataSourceApiException;
import com.qualara.ae.client.exception.LocalizedLocMsg;
import com.qualara.ae.client.exception.ProjectApiException;
import com.qualara.ae.client.exception.SecurityApiException;
import com.qualara.ae.client.meta.DataModelSpec;
import com.qualara.ae.client.meta.DataSourceDetails;
import com.qualara.ae.client.meta.DataSourceFilter;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.DuplicateDataSourceOptions;
import com.qualara.ae.client.meta.FieldCaptureGroup;
import com.qualara.ae.client.meta.MetaPrincipal;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.client.meta.PathType;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.meta.RegexFieldRule;
import com.qualara.ae.client.meta.RegexRulesSet;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.http.MessageTransportSession;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;
import com.qualara.utilities.io.SizeableInputStream;
import com.qualara.utilities.io.WrappingInputStream;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.bind.DatatypeConverter;

import org.apache.commons.codec.binary.Base64;

/**
 * Keeps no state of its own beyond the client. Each method asks the client for the HttpController
 * and the locale when it runs, so a locale change on the client shows up in the headers of the
 * next request.
 */
public class RemoteDataSourceApi implements DataSourceApi {

    /**
     * The only field. Every method reads it, and it is assigned only in the constructor.
     */
    private RemoteClient client;


    /**
     * The client is stored as given, with no null check. A null client fails only when a method
     * first asks it for a locale or a controller.
     */
    public RemoteDataSourceApi(RemoteClient client) {
        this.client = client;
    }

    /**
     * Returns a map from name to type. A null or empty project collection omits the scope, so no
     * filter is applied. Duplicate names in the response keep only the last type.
     */
    public Map<String, String> getDataSourceList(Collection<String> projects) throws ApiException{
        // Stays empty when no projects are given, and the empty string is then passed where the
        // query would go.
        String projectsParm = "";
        if(projects != null && projects.size() > 0){
            StringBuffer buffer = new StringBuffer();
            buffer.append("?scope=");
            for(String project : projects){
                // Projects are joined with ", ", and the trailing separator is cut below. For
                // example, ["p1","p2"] gives "?scope=p1, p2". Names are not URL-encoded.
                buffer.append(project).append(", ");
            }
            // Removes the last ", "; this is only reached when at least one project was appended.
            buffer.setLength(buffer.length()-2);
            projectsParm = buffer.toString();
        }
        try {
            Map<String, String> list = new HashMap<String, String>();
            Map<String, String> header = headerMap(client.getLocale());
            HttpController http = client.getHttpController();
            // The scope string is passed as the third Get argument, which carries the query part.
            // Other calls here pass strings starting with "?" in the same slot. When the scope is
            // empty, the plain /ds list is requested.
            RestResponse response = http.send(new Get( "/ds", header, projectsParm));
            
            // Only 200 counts as success. On any other status, both the exception text and the
            // localized message are derived from the response and wrapped with a null cause, so
            // the caller sees the server's own error rather than a generic one.
            if ( response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
            // The body is expected to be a JSON array; any other shape fails the cast and is
            // reported as UNKNOWN_ERROR.
            JSONArray entries = (JSONArray) JSON.parse( new String(response.getContent(), "UTF-8"));
            for( int i=0; i < entries.size(); i++ ) {
                // Each array element must be an object whose "name" and "type" are strings. An
                // entry without a name puts a null key into the HashMap. A value of any other JSON
                // type fails its cast, which turns the whole call into UNKNOWN_ERROR.
                JSONObject item = (JSONObject) entries.get(i);
                String name = (String) item.get("name");
                String type = (String) item.get("type");
                list.put(name, type);
            }

            return list;
        } catch (ApiException e) {
            // ApiException is caught first and rethrown unchanged, so errors already described
            // from the server keep their codes and messages instead of being rewrapped as
            // UNKNOWN_ERROR by the generic catch below. The same pair of catches closes nearly
            // every method in this class.
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }
    
    /**
     * Same scope rule as getDataSourceList. Each entry must carry creationDate and modifiedDate,
     * or parseLong(null.toString()) fails and the whole list is reported as UNKNOWN_ERROR.
     */
    public Collection<DataSourceDetails> getDetailedDataSourceList(Collection <String> projects) throws ApiException{
      String projectsParm = "";
      if(projects != null && projects.size() > 0){
          StringBuffer buffer = new StringBuffer();
          buffer.append("?scope=");
          for(String project : projects){
              buffer.append(project).append(", ");
          }
          buffer.setLength(buffer.length()-2);
          projectsParm = buffer.toString();    
      }
      // The list is created before the request but returned only after every entry has parsed. A
      // failure on any single entry throws away the partial list.
      ArrayList<DataSourceDetails> list = new ArrayList<DataSourceDetails>();
      
      try {
          Map<String, String> header = headerMap(client.getLocale());
          HttpController http = client.getHttpController();
          // Uses the same scope query as getDataSourceList, but the details endpoint returns full
          // objects instead of name and type pairs.
          RestResponse response = http.send(new Get( "/ds/details", header, projectsParm));
          
          if ( response.getCode() != 200) {
              String message = getResponseMsg( response);
              LocMsg msg = getLocMsg(response);
              throw new DataSourceApiException( msg, message, null );
          }
          // The body must be a JSON array. An object or any other shape fails the cast and is
          // reported as UNKNOWN_ERROR.
          JSONArray entries = (JSONArray) JSON.parse( new String(response.getContent(), "UTF-8"));
          
          for( int i=0; i < entries.size(); i++ ) {
              JSONObject entry = (JSONObject) entries.get(i);
              String name = (String) entry.get("name");
              String description = (String) entry.get("description");

              // isPublic is true only for the string "true"; a JSON boolean true does not equal
              // that string, so it reads as false.
              boolean isPublic = (entry.get("isPublic") != null && entry.get("isPublic").equals("true"));
              // The raw JSON value is passed to DataSourceType.parse whatever its type, and a
              // missing "type" passes null.
              DataSourceType dsType = DataSourceType.parse(entry.get("type"));
              Long creationDate = Long.parseLong(entry.get("creationDate").toString());
              Long modifiedDate = Long.parseLong(entry.get("modifiedDate").toString());
              String createdBy = (String) entry.get("createdBy");
              String modifiedBy = (String) entry.get("modifiedBy");
              
              // User attribute values are cast to String, so a number or boolean value fails the
              // cast and the whole list reports UNKNOWN_ERROR. A missing "attributes" block just
              // gives an empty map.
              JSONObject jAttrs = (JSONObject) entry.get("attributes");
              Map<String, String> attrs = new HashMap<String, String>();
              if(jAttrs != null){
                  for(Object o : jAttrs.keySet()){
                      String value = (String)jAttrs.get(o);
                      attrs.put((String)o, value);
                  }    
              }
              // The same local is reused for the system attributes, and a fresh map is built for
              // them, so the user and system attribute maps never share storage.
              jAttrs = (JSONObject) entry.get("systemAttributes");
              Map<String, String> systemAttrs = new HashMap<String, String>();
              if(jAttrs != null){
                  for(Object o : jAttrs.keySet()){
                      String value = (String)jAttrs.get(o);
                      // db.password arrives as base64 and is decoded to UTF-8 text here, the
                      // reverse of the encoding done on write. The key match is case sensitive,
                      // while the writers compare it ignoring case.
                      if (o.equals("db.password")) {
                          // decode base64 password
                          value = new String(DatatypeConverter.parseBase64Binary(value), "UTF-8");
                      }
                      systemAttrs.put((String)o, value);
                  }    
              }
              
              // The arguments go in this order: name, description, type, public flag, creation
              // date, creator, modified date, modifier. Both dates come from parseLong and are
              // boxed, so they are never null here.
              DataSourceDetails ds = new DataSourceDetails(name, description, dsType, isPublic, creationDate, createdBy, modifiedDate, modifiedBy);
              ds.setAttributes(attrs);
              ds.setSystemAttributes(systemAttrs);
              // outputProject is read through toString, so any JSON type is accepted. It is set
              // only when present; otherwise the DataSourceDetails default stays.
              if(entry.get("outputProject") != null){
                  ds.setOutputProject(entry.get("outputProject").toString());
              }
              list.add(ds);
          }

          return list;
      } catch (ApiException e) {
          throw e;
      } catch(Exception e) {
          throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
      }
    }
    
    public void renameDataSource(String dsName, String newName) throws ApiException{
      try {
          Map<String, String> header = headerMap( client.getLocale());
          header.put( "Content-Type", "application/json; charset=utf-8");
          JsonWriter writer = new JsonWriter(true);
          // The body is one object with a single "name" field holding the new name. The old name
          // travels only in the URL.
          writer.openObject().field("name", newName).closeObject();
          HttpController http = client.getHttpController();
          // Names are normalised to a leading slash, so "a" and "/a" both become "/ds/rename/a".
          RestResponse response = http.send( new Post("/ds/rename/"+ (dsName.startsWith("/") ? dsName : "/" +dsName), header, writer.toString().getBytes("UTF-8")));
          
          // Only 200 counts as a successful rename, and the response body is not read at all.
          if ( response.getCode() != 200) {
              String message = getResponseMsg( response);
              LocMsg msg = getLocMsg(response);
              throw new DataSourceApiException( msg, message, null );
          }
          
      }catch (ApiException e) {
        throw e;
      }catch(Exception e) {
          throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
      }
    }
    

    public void deleteDataSource(String dsName) throws ApiException {
        try {
            HttpController http = client.getHttpController();
            // Sends a DELETE to /ds/<name> with just the locale headers and no body. For example,
            // "x" and "/x" both target "/ds/x".
            RestResponse response = http.send( new Delete("/ds"+ (dsName.startsWith("/") ? dsName : "/" +dsName), headerMap(client.getLocale())));
            
            if ( response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }

        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }

    public String getDataModelXml(String dsName) throws ApiException{
        try {
            Map<String, String> header = headerMap( client.getLocale());
            // An XML Content-Type header is sent even though this GET has no body. The response is
            // decoded but never parsed.
            header.put("Content-Type", "application/xml; charset=utf-8");
            HttpController http = client.getHttpController();
            RestResponse response = http.send( new Get("/ds/datamodel"+ (dsName.startsWith("/") ? dsName : "/" +dsName), header));
            
            if (response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }

            // The model text is returned exactly as the server sent it, decoded as UTF-8, so an
            // empty body gives an empty string rather than an error.
            String dataModel = new String(response.getContent(), "UTF-8");
            return dataModel;
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }

    public String getDataModelPath(String dsName) throws ApiException{
        try {
            Map<String, String> header = headerMap( client.getLocale());
            HttpController http = client.getHttpController();
            RestResponse response = http.send( new Get("/ds/datamodel/path"+ (dsName.startsWith("/") ? dsName : "/" +dsName), header ));
            
            if ( response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }

            // The body must be a JSON object. A missing "data-model" field returns null instead of
            // failing.
            JSONObject entry = (JSONObject) JSON.parse( new String(response.getContent(), "UTF-8"));
            String dataModelPath = (String) entry.get("data-model");
            return dataModelPath;
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }    

    /**
     * Posts with no body; the target URI is added after a "/~" separator. For example, ds "x" and
     * uri "f/m" give "/ds/datamodel/path/x/~/f/m".
     */
    public Map<String, String> modifyDataModelPath(String dsName, String uri) throws ApiException {
        try {
            // No request body is sent, so both the data source and the target URI travel only in
            // the URL.
            byte[] content = null;
            Map<String, String> header = headerMap( client.getLocale() );
            HttpController http = client.getHttpController();
            RestResponse response = http.send(  new Post("/ds/datamodel/path"+
                    (dsName.startsWith("/") ? dsName : "/" + dsName) +
                    "/~"+
                    (uri.startsWith("/") ? uri : "/" + uri), header, content));
            
            if ( response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
            // On success the reply is flattened by parseResponse into a sorted map. An empty reply
            // gives an empty map.
            Map<String, String> retVal = parseResponse(response);
            return retVal;
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }

    public Collection<PathInfo> getDataFilePaths(String dsName) throws ApiException{
        // The list lives outside the try and is returned after it, so when any entry fails the
        // exception leaves and the partial list is never seen.
        Collection<PathInfo> dataFilePaths = new ArrayList<PathInfo>();
        try {
            Map<String, String> header = headerMap( client.getLocale());
            HttpController http = client.getHttpController();
            RestResponse response = http.send( new Get( "/ds/files"+ (dsName.startsWith("/") ? dsName : "/" +dsName), header ));
            if ( response.getCode() != 200 ) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }

            // One element per configured path. Each is an object carrying path, exist, type and an
            // optional inputSpecification object.
            JSONArray entries = (JSONArray) JSON.parse( new String(response.getContent(), "UTF-8"));
            for( int i=0; i < entries.size(); i++ ) {
                JSONObject obj = (JSONObject) entries.get(i);
                String path = (String) obj.get("path");
                // A missing or non-boolean "exist" fails this unboxing cast, and the whole call is
                // reported as UNKNOWN_ERROR.
                boolean exist = (boolean) obj.get("exist");
                // Any type other than exactly "File" is taken as a folder.
                PathType type = ((String)obj.get("type")).equals("File") ? PathType.File : PathType.Folder;
                JSONObject converterObj = (JSONObject) obj.get("inputSpecification");
                // The input specification is passed on as its JSON text, or null when it is
                // absent.
                PathInfo p = new PathInfo(path, type).withInputSpecification(converterObj == null ? null : converterObj.toString());
                // exist is set after construction because the PathInfo constructor used here takes
                // only the path and the type.
                p.setExist(exist);
                dataFilePaths.add(p);
            }
            
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }

        return dataFilePaths;
    }
    
    /**
     * Adapter for the map form: each key is a path and each value its settings. It always replaces
     * and never appends; a null map sends an empty array.
     */
    @Deprecated
    public Map<String, String> modifyDataFilePaths(String dsName, Map<String, Map<String, String>> paths) throws ApiException {
        // Each map entry becomes a PathInfo built from the path key and its settings map. The
        // collection form then does the actual request.
        Collection<PathInfo> pathInfos = new ArrayList<PathInfo>();
        if(paths != null){
            for(Map.Entry<String,Map<String, String>> entry : paths.entrySet()){
                pathInfos.add(new PathInfo(entry.getKey(), entry.getValue()));
            }
        }
        return modifyDataFilePaths(dsName, pathInfos, false);
    }

    public Map<String, String> modifyDataFilePaths(String dsName, Collection <PathInfo> pathInfos, boolean append) throws ApiException {
        try {
            Map<String, String> header = headerMap(client.getLocale());
            header.put("Content-Type", "application/json; charset=utf-8");
            // Whether paths are appended or replace the existing list travels as a header, not in
            // the body.
            header.put("append", append ? "true" : "false");
            
            JsonWriter writer = new JsonWriter(true);
            writer.openArray();
            // Only path and inputSpecification are written for each entry; type and exist are not
            // sent. A null collection fails here and is reported as UNKNOWN_ERROR, while an empty
            // one posts an empty array.
            for ( PathInfo pathInfo : pathInfos ) {
              writer.openObject()
              .field("path",pathInfo.getPath())
              .field("inputSpecification", pathInfo.getInputSpecification()).closeObject();
            }
            writer.closeArray();
            
            HttpController http = client.getHttpController();
            // The POST targets /ds/files/<name>, the same path that getDataFilePaths reads with
            // GET.
            RestResponse response = http.send( new Post( "/ds/files"+ (dsName.startsWith("/") ? dsName : "/" +dsName), header, writer.toString().getBytes("UTF-8")));
            if (response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
            // The server's reply is flattened into a sorted map by parseResponse and returned to
            // the caller without further checks.
            Map<String, String> retVal = parseResponse(response);
            return retVal;
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }
    
    public Collection<String> getAssociatedProjects(String dsName) throws ApiException{
        Collection<String> projectNames = new ArrayList<String>();
        try {
            Map<String, String> header = headerMap( client.getLocale());
            HttpController http = client.getHttpController();
            // Sends a GET to /ds/projects/<name>. The response must be a JSON array of plain
            // strings.
            RestResponse response = http.send( new Get( "/ds/projects"+ (dsName.startsWith("/") ? dsName : "/" +dsName), header ));

            if (response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }

            JSONArray entries = (JSONArray) JSON.parse( new String(response.getContent(), "UTF-8"));
            for( int i=0; i < entries.size(); i++ ) {
                // A non-string element fails the cast and the whole call reports UNKNOWN_ERROR.
                // Duplicate names are kept, because the result is a list and not a set.
                projectNames.add(  (String) entries.get(i));
            }
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }

        return projectNames;
    }

    public Map<String, String> modifyAssociatedProjects(String dsName, Collection<String> projects) throws ApiException {
        try {
            Map<String, String> header = headerMap(client.getLocale());
            header.put("Content-Type", "application/json; charset=utf-8");

            JsonWriter writer = new JsonWriter(true);
            writer.openArray();
            // Each project name becomes one array element, in iteration order. A null collection
            // throws before any request is made and is reported as UNKNOWN_ERROR.
            for ( String project : projects ) {
                writer.value(project);
            }
            writer.closeArray();

            HttpController http = client.getHttpController();
            // Posts to /ds/projects/<name> itself, whereas addAssociatedProjects and
            // removeAssociatedProjects post the same kind of array to the /add and /remove
            // sub-paths.
            RestResponse response = http.send( new Post( "/ds/projects"+ (dsName.startsWith("/") ? dsName : "/" +dsName), header, writer.toString().getBytes("UTF-8")));
            if (response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
            Map<String, String> retVal = parseResponse(response);
            return retVal;
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }
    
    /**
     * Unlike the detailed list, the date and user fields are optional here. Attribute maps are set
     * only when present, so a missing block leaves the DataSourceInfo default in place.
     */
    public DataSourceInfo getDataSourceAttributes(String dsName) throws ApiException{
        // The result is seeded with the requested name. The response's own "name" field, if there
        // is one, is not read.
        Map<String, String> attrs = new HashMap<String, String>();
        DataSourceInfo ds = new DataSourceInfo(dsName);
        
        try {
            Map<String, String> header = headerMap(client.getLocale());
            HttpController http = client.getHttpController();
            RestResponse response = http.send( new Get( "/ds/attributes"+ (dsName.startsWith("/") ? dsName : "/" +dsName), header));

            if (response.getCode() != 200) {
                    String message = getResponseMsg( response);
                    LocMsg msg = getLocMsg(response);
                    throw new DataSourceApiException( msg, message, null );
            }

            JSONObject entry = (JSONObject) JSON.parse( new String(response.getContent(), "UTF-8"));
            ds.setDsDescription((String) entry.get("description"));
            // Same string-only rule as the list calls: only the text "true" makes the data source
            // public.
            boolean isPublic = (entry.get("isPublic") != null && entry.get("isPublic").equals("true"));
            ds.setPublic(isPublic);
            ds.setDsType(DataSourceType.parse(entry.get("type")));
            // Each date and user field is applied only when present, so a missing one keeps the
            // DataSourceInfo default. A date that is present must still parse as a long, or the
            // call reports UNKNOWN_ERROR.
            if(entry.get("creationDate") != null){
                ds.setCreationDate(Long.parseLong(entry.get("creationDate").toString()));
            }
            if(entry.get("modifiedDate") != null){
                ds.setModifiedDate(Long.parseLong(entry.get("modifiedDate").toString()));
            }
            if(entry.get("createdBy") != null){
                ds.setCreatedBy(entry.get("createdBy").toString());
            }
            if(entry.get("modifiedBy") != null){
                ds.setModifiedBy(entry.get("modifiedBy").toString());
            }

            JSONObject jAttrs = (JSONObject) entry.get("attributes");
            if(jAttrs != null){
                for(Object o : jAttrs.keySet()){
                    String value = (String)jAttrs.get(o);
                    attrs.put((String)o, value);
                }
                ds.setAttributes(attrs);
            }
            jAttrs = (JSONObject) entry.get("systemAttributes");
            // A new map is made before the system attributes are read, so the user attribute map
            // already passed to setAttributes is not filled with system entries.
            attrs = new HashMap<String, String>();
            if(jAttrs != null){
                for(Object o : jAttrs.keySet()){
                    String value = (String)jAttrs.get(o);
                    if (o.equals("db.password")) {
                        // decode base64 password
                        value = new String(DatatypeConverter.parseBase64Binary(value), "UTF-8");
                    }
                    attrs.put((String)o, value);
                }
                ds.setSystemAttributes(attrs);
            }
            if(entry.get("outputProject") != null){
                ds.setOutputProject(entry.get("outputProject").toString());
            }

        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
        return ds;
    }

    /**
     * Maps the compress flag onto the attribute-set form; without compression a null set is
     * passed, which getRecordData treats as no flags.
     */
    public SizeableInputStream getJsonRecords(String dsName, Page page, boolean compress) throws ApiException{
        if (compress) {
            Set<QueryAttribute> queryAttrSet = new HashSet<QueryAttribute>();
            if (compress) {
                QueryAttribute compressAttr = QueryAttribute.COMPRESS;
                queryAttrSet.add(compressAttr);
            }
            return getJsonRecords(dsName, page, queryAttrSet);
        }
        else {
            return getJsonRecords(dsName, page, null);
        }
    }

    public Map<String, String> getDataFileAttributes(String path) throws ApiException{
        Map<String, String> attrs = new HashMap<String, String>();
        try {
            Map<String, String> header = headerMap( client.getLocale());
            HttpController http = client.getHttpController();
            // The path follows a "/~" separator. For example, "a/b" and "/a/b" both give
            // "/ds/file/attributes/~/a/b".
            RestResponse response = http.send( new Get( "/ds/file/attributes/~"+ (path.startsWith("/") ? path : "/" +path), header ));

            if (response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }

            // The body must be a single JSON object, and its keys become the map keys as they are.
            JSONObject entry = (JSONObject) JSON.parse( new String(response.getContent(), "UTF-8"));

            // Every value is stringified, so numbers and booleans come back as their text, and a
            // JSON null value throws.
            for ( Object key : entry.keySet() ) {
                attrs.put(key.toString(),entry.get(key).toString());
            }
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
        return attrs;
    }
    
    public void modifyDataFileAttributes(String path, Map<String, String> attributes) throws ApiException{
        try {
            Map<String, String> header = headerMap(client.getLocale());
            header.put("Content-Type", "application/json; charset=utf-8");
            
            JsonWriter writer = new JsonWriter(true);
            writer.openObject();
            // Each entry becomes one field of a flat object. A null map throws before any request
            // and is reported as UNKNOWN_ERROR.
            for ( String key : attributes.keySet() ) {
                writer.field(key, attributes.get(key));
            }
            writer.closeObject();
            
            HttpController http = client.getHttpController();
            // Posts to the same URL that getDataFileAttributes reads, so the read and the write
            // address a file by the same path form.
            RestResponse response = http.send( new Post( "/ds/file/attributes/~"+ (path.startsWith("/") ? path : "/" +path), header, writer.toString().getBytes("UTF-8")));


            if (response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }

        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        } 
    }

    /**
     * Expects 201 Created. The name must be non-null, since it is used in the URL after the body
     * is built.
     */
    public void createDataSource(DataSourceInfo ds) throws ApiException {
        try {
            Map<String, String> header = headerMap(client.getLocale());
            header.put( "Content-Type", "application/json; charset=utf-8");
            JsonWriter writer = new JsonWriter(true);
            writer.openObject();
            
            
            // All the getters are read up front. The name is used only at the end, to build the
            // URL.
            String dsName = ds.getDsName();
            String description = ds.getDsDescription();
            String dataModel = ds.getDataModel();
            boolean isPublic = ds.isPublic();
            Collection <String> dsProjects = ds.getDsProjects();
            Collection <PathInfo> pathInfos = ds.getDataSourceFiles();
            
            
            // The files array is written only when there are paths, so a data source with no paths
            // sends no "files" field at all.
            if (pathInfos != null && !pathInfos.isEmpty()){
               JsonWriter files = writer.field("files");
               files.openArray();
               for ( PathInfo pathInfo : pathInfos ) {
                  // The elements are written through writer while the array was opened through
                  // files; this only nests correctly if field() returns the same writer.
                  writer.openObject()
                  .field("path",pathInfo.getPath())
                  .field("inputSpecification", pathInfo.getInputSpecification()).closeObject();
                }
               files.closeArray();
            }
            
            // Project names go under "projects" as a plain string array, again only when the
            // collection is non-empty.
            if (dsProjects != null && !dsProjects.isEmpty()){
                JsonWriter projects = writer.field("projects");
                projects.openArray();
                
                for ( String project : dsProjects ) {
                  projects.value(project);
                }
                projects.closeArray();
            }
            // The data model is sent only when it is set. Type, isPublic and both attribute
            // objects are always present in the body.
            if (dataModel != null) {
                writer.field("data-model", dataModel);
            }
            // The type is always sent, so a null type fails before any request is made.
            writer.field("type", ds.getDsType().toString());

            if (description != null) {
                // The fallback to the name is never reached, because this line runs only when the
                // description is non-null; with no description the field is left out.
                writer.field("description",description != null ? description : dsName);
            }
            // isPublic comes from a primitive boolean, so it is always written and is never null.
            writer.field("isPublic", isPublic);
            
            // "attributes" and "systemAttributes" are always sent, as empty objects when there is
            // nothing to send.
            JsonWriter attrs = writer.field("attributes");
            attrs.openObject();
            // The same local is reused for the system attributes below. A null or empty map leaves
            // the "attributes" object empty rather than leaving it out.
            Map<String, String> attributes = ds.getAttributes();
            if(attributes != null && !attributes.isEmpty()) {
                for(String attribute : attributes.keySet()) {
                    attrs.field(attribute,attributes.get(attribute));
                }
            }
            attrs.closeObject();
            
            JsonWriter sysAttrs = writer.field("systemAttributes");
            sysAttrs.openObject();
            attributes = ds.getSystemAttributes();
            if(attributes != null && !attributes.isEmpty()){
                for (String attribute : attributes.keySet()) {
                    // db.password is sent base64 encoded, in line with the decode on read.
                    if (attribute.equalsIgnoreCase("db.password")) {
                        // encode password with base64
                        sysAttrs.field(attribute, DatatypeConverter.printBase64Binary(attributes.get(attribute).getBytes("UTF-8")));
                    } else {
                        sysAttrs.field(attribute, attributes.get(attribute));
                    }
                }    
            }
            
            sysAttrs.closeObject();
            writer.closeObject();

            String body = writer.toString();
            HttpController http = client.getHttpController();
            // Sends a PUT to /ds/<name>. Because only 201 is accepted, a 200 reply is reported as
            // an error like any other status.
            RestResponse response = http.send(new Put( "/ds"+ (dsName.startsWith("/") ? dsName : "/" +dsName), header, body.getBytes("UTF-8")));
            
            if (response.getCode() != 201) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }

    @Override
    public void duplicateDataSource(String dsName, DuplicateDataSourceOptions dupOptions) throws ApiException {
        try {
            Map<String, String> header = headerMap(client.getLocale());
            header.put("Content-Type", "application/json; charset=utf-8");
            JsonWriter writer = new JsonWriter(true);
            // Each option is written only when it is non-null, so unset options are absent from
            // the body, and an options object with nothing set posts an empty object.
            writer.openObject();
            if (dupOptions.getName() != null) {
                writer.field("name", dupOptions.getName());
            }
            if (dupOptions.getDisplayName() != null) {
                writer.field("displayName", dupOptions.getDisplayName());
            }
            if (dupOptions.getDescription() != null) {
                writer.field("description", dupOptions.getDescription());
            }
            if (dupOptions.isPublic() != null) {
                // isPublic and isTemporary return nullable wrappers here, which is what lets a
                // null check mean "not set".
                writer.field("isPublic", dupOptions.isPublic());
            }
            if (dupOptions.isTemporary() != null) {
                writer.field("isTemporary", dupOptions.isTemporary());
            }
            if (dupOptions.getDuplicatePermissions() != null) {
                writer.field("duplicatePermissions", dupOptions.getDuplicatePermissions());
            }
            
            writer.closeObject();

            String body = writer.toString();
            HttpController http = client.getHttpController();
            // The name is appended as given after "/ds/duplicate/", without the leading-slash
            // handling most other calls apply. A null options object fails earlier, at getName,
            // and is reported as UNKNOWN_ERROR.
            RestResponse response = http.send(new Put("/ds/duplicate/" + dsName, header, body.getBytes("UTF-8")));

            // As with createDataSource, only 201 counts as success.
            if (response.getCode() != 201) {
                String message = getResponseMsg(response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException(msg, message, null);
            }
        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            throw new DataSourceApiException(ApplicationCode.UNKNOWN_ERROR, e);
        }
    }
    
    /**
     * Streams the export instead of buffering it. The request is released when the returned stream
     * is closed, or at once when any failure happens before the stream is handed back, so the
     * caller owns the stream and must close it.
     */
    public SizeableInputStream exportDatasource( String dsName, boolean includeDataFiles, long maximumDataFileSize) throws ApiException {

        Map<String, String> header = headerMap( client.getLocale() );
        // include_data_files is sent only when it is true, so false leaves the header out
        // entirely. The size limit header is always sent as decimal text; for example, 500 gives
        // "500".
        if (includeDataFiles) header.put("include_data_files", "true");
        header.put("maximum_data_file_size", Long.toString(maximumDataFileSize));
        HttpController http = client.getHttpController();
        // The name is appended as given after "/ds/export/", without the leading-slash handling
        // used elsewhere.
        String url = "/ds/export/" + dsName; 

        // The request is held in a final local so the anonymous stream returned below can release
        // it when the caller closes the stream.
        final Get getMethod = new Get(url, header, null);

        try {
            // Stream mode has to be set before send, otherwise the body would be read into memory
            // and getContentAsSream would have nothing to stream.
            getMethod.setStreamMode();
            RestResponse response = http.send(getMethod);
            // The content stream is taken before the status is checked. On an error status it is
            // never returned, and the catch blocks release the request instead.
            InputStream content = response.getContentAsSream();

            if (response.getCode() != 200) {
                // parseError supplies the server's code and message. The message parameters come
                // separately, from getParameters on the same response.
                Tuple2<String,String> result =  parseError(response);
                String code = result._1();
                String message = result._2();
                Object[] params = getParameters(response);
                // A code known to ApplicationCode becomes a typed message id carrying the server
                // parameters; an unknown code falls back to an id built from the code and the HTTP
                // status, wrapped in a localized message with the server text.
                LocMsgId appMsgId = ApplicationCode.fromCode(code);

                if ( appMsgId == null) {
                    // The fallback id is built from the server code and the HTTP status as text.
                    // For example, code "X1" with status 404 passes "X1" and "404".
                    appMsgId = getLocMsgId(code, Integer.toString(response.getCode()));
                    LocMsg msg = new LocalizedLocMsg( appMsgId, message, params );
                    throw new DataSourceApiException( msg, message, null );
                }
                else {
                    throw new DataSourceApiException( appMsgId, message, null, params);
                }
            }
            // The size comes from the "Body-Length" header rather than Content-Length; if that
            // header is missing, parseLong throws and the request is released in the generic
            // catch.
            long contentLength = Long.parseLong(response.getHeader("Body-Length"));
            // Closing the wrapper closes the body first and then releases the request; releasing
            // in the other order could cut off the stream still being closed.
            return new SizeableInputStream(content, contentLength) {
                @Override
                public void close() throws IOException {
                    super.close();
                    getMethod.release();
                }
            };
        }
        catch (ApiException e) {
            // Every failure path releases the request here, because no stream reaches the caller
            // to release it later.
            getMethod.release();
            throw e;
        } catch (Exception e) {
            getMethod.release();
            throw new DataSourceApiException(ApplicationCode.UNKNOWN_ERROR, e);
        }
    }

    /**
     * Same streaming and release contract as exportDatasource. The data source names travel in the
     * "datasources" header as one comma list, for example ["a","b"] gives "a,b". A null collection
     * sends an empty value.
     */
    public SizeableInputStream exportMultipleDatasource( Collection <String> dsNames, boolean includeDataFiles, long maximumDataFileSize) throws ApiException {

        Map<String, String> header = headerMap( client.getLocale() );
        if (includeDataFiles) header.put("include_data_files", "true");
        header.put("maximum_data_file_size", Long.toString(maximumDataFileSize));
        StringBuilder names = new StringBuilder();
        if (dsNames != null) {
            for (String name : dsNames) {
                // The comma goes before every name except the first, so no trailing separator is
                // left to trim.
                if (names.length() > 0)
                    names.append(",");
                names.append(name);
            }
        }
        header.put("datasources", names.toString());
        HttpController http = client.getHttpController();
        // One fixed URL serves every selection; which data sources are exported is carried only by
        // the datasources header.
        String url = "/ds/multiexport"; 

        final Get getMethod = new Get(url, header, null);

        try {
            getMethod.setStreamMode();
            RestResponse response = http.send(getMethod);
            InputStream content = response.getContentAsSream();

            if (response.getCode() != 200) {
                Tuple2<String,String> result =  parseError(response);
                String code = result._1();
                String message = result._2();
                Object[] params = getParameters(response);
                LocMsgId appMsgId = ApplicationCode.fromCode(code);

                if ( appMsgId == null) {
                    appMsgId = getLocMsgId(code, Integer.toString(response.getCode()));
                    LocMsg msg = new LocalizedLocMsg( appMsgId, message, params );
                    throw new DataSourceApiException( msg, message, null );
                }
                else {
                    throw new DataSourceApiException( appMsgId, message, null, params);
                }
            }
            long contentLength = Long.parseLong(response.getHeader("Body-Length"));
            return new SizeableInputStream(content, contentLength) {
                @Override
                public void close() throws IOException {
                    super.close();
                    getMethod.release();
                }
            };
        }
        catch (ApiException e) {
            getMethod.release();
            throw e;
        } catch (Exception e) {
            getMethod.release();
            throw new DataSourceApiException(ApplicationCode.UNKNOWN_ERROR, e);
        }
    }

    
    /**
     * Posts the archive stream as the body. Both 200 and 201 count as success. The request is not
     * released here, and the caller keeps ownership of the content stream.
     */
    public void importDatasource( InputStream content, String dsName, boolean overwrite) throws ApiException{
        try {
            Map<String, String> header = headerMap( client.getLocale());
            // overwrite is always sent, as "true" or "false". identifier names the archive type as
            // a zip MIME string.
            header.put("overwrite", overwrite ? "true" : "false");
            header.put("identifier", "application/x-zip-compressed");
            // The language tag is made of the language, a dash and the country. For example,
            // English in the United States gives "en-US", and a locale with no country gives
            // "en-".
            header.put("Accept-Language", client.getLocale().getLanguage()+"-"+client.getLocale().getCountry());
            HttpController http = client.getHttpController();
            // The name is appended as given after "/ds/import/", and the caller's stream is passed
            // to Post as the body.
            RestResponse response = http.send( new Post("/ds/import/"+ dsName, header, content ) );
            if (response.getCode() != 200 && response.getCode() != 201) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }

        } catch (ApiException e) {
          throw e;
        }catch(Exception e){
          throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e);
        }
        
    }

    /**
     * Anything other than USER, including null, is looked up as groups. The set removes duplicate
     * names.
     */
    public Collection<String> getDataSourceOwners(String dsName, PrincipalKind needPrincipalType) throws ApiException{
        HttpController http = client.getHttpController();
        // The result is a HashSet, so a name the server lists twice appears once, and the server's
        // order is not kept.
        Collection<String> results = new HashSet<String>();

        try {
            //get owners
            if (needPrincipalType == PrincipalKind.USER){
                // The plural /ds/users/<name> lists the owners of one data source, whereas
                // getDataSourceByOwner uses the singular /ds/user/<principal> for the reverse
                // lookup.
                RestResponse response = http.send(new Get("/ds/users/" + dsName, headerMap(client.getLocale())));
                if (response.getCode() != 200) {
                    String message = getResponseMsg( response);
                    LocMsg msg = getLocMsg(response);
                    throw new DataSourceApiException( msg, message, null );
                }

                JSONArray users = (JSONArray) JSON.parse( new String(response.getContent(), "UTF-8"));
                for( int i=0; i < users.size(); i++ ) {
                    results.add((String) users.get(i));
                }

            }else{
                // Same handling as the user branch, but against /ds/groups/<name>. The elements
                // must again be plain strings.
                RestResponse response = http.send(new Get("/ds/groups/" + dsName, headerMap(client.getLocale())));
                if (response.getCode() != 200) {
                    String message = getResponseMsg( response);
                    LocMsg msg = getLocMsg(response);
                    throw new DataSourceApiException( msg, message, null );
                }

                JSONArray groups = (JSONArray) JSON.parse( new String(response.getContent(), "UTF-8"));
                for( int i=0; i < groups.size(); i++ ) {
                    results.add( (String) groups.get(i));
                }
            }


        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }

        return results;
    }

    /**
     * The body is built before the try, so a failure while writing it escapes without being
     * wrapped. Owners of other kinds are still sent by name only.
     */
    public Map<String, String> setDataSourceOwners(String dsName, Collection<MetaPrincipal> owners, PrincipalKind principalKind) throws ApiException{
        Map<String, String> header = headerMap( client.getLocale() );
        HttpController http = client.getHttpController();
        header.put( "Content-Type", "application/json; charset=utf-8");

        JsonWriter writer = new JsonWriter(true);
        writer.openArray();
        for (MetaPrincipal metaPrincipal : owners) {
            writer.value( metaPrincipal.getName());
        }
        writer.closeArray();

        try {
            RestResponse response;
            // The kind picks the endpoint: USER posts to /ds/users/<name>, and any other kind,
            // including null, posts to /ds/groups/<name>. The body is the same in both cases.
            if(principalKind == PrincipalKind.USER){
                response = http.send(
                        new Post( "/ds/users"+ (dsName.startsWith("/") ? dsName : "/" +dsName), header, writer.toString().getBytes("UTF-8")));
                if (response.getCode() != 200) {
                    String message = getResponseMsg( response);
                    LocMsg msg = getLocMsg(response);
                    throw new DataSourceApiException( msg, message, null );
                }
            }else{
                response = http.send(
                        new Post( "/ds/groups"+ (dsName.startsWith("/") ? dsName : "/" +dsName), header, writer.toString().getBytes("UTF-8")));
                if (response.getCode() != 200) {
                    String message = getResponseMsg( response);
                    LocMsg msg = getLocMsg(response);
                    throw new DataSourceApiException( msg, message, null );
                }
            }

            // Reached only after a 200 from one of the two branches, so response is always
            // assigned here.
            Map<String, String> retVal = parseResponse(response);
            return retVal;
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }

    public Map<String, String> getDataSourceByOwner(String principalName, PrincipalKind needPrincipalType) throws ApiException{

        HttpController http = client.getHttpController();
        // Maps data source name to type, so a source listed twice keeps the type of its last
        // entry.
        Map<String, String> results = new HashMap<String, String>();

        try {
            //get owners
            if (needPrincipalType == PrincipalKind.USER){
                // Uses the singular path, keyed by the principal name rather than by a data
                // source. Any kind other than USER, including null, is looked up as a group.
                RestResponse response = http.send(new Get("/ds/user/" + principalName, headerMap(client.getLocale())));
                if (response.getCode() != 200) {
                    String message = getResponseMsg( response);
                    LocMsg msg = getLocMsg(response);
                    throw new DataSourceApiException( msg, message, null );
                }

                JSONArray users = (JSONArray) JSON.parse( new String(response.getContent(), "UTF-8"));
                for( int i=0; i < users.size(); i++ ) {
                    // Each element must be an object with string "name" and "type", the same shape
                    // as the /ds list.
                    JSONObject obj = (JSONObject) users.get(i);
                    String name = (String) obj.get("name");
                    String type = (String) obj.get("type");
                    results.put(name, type);
                }

            }else{
                RestResponse response = http.send(new Get("/ds/group/" + principalName, headerMap(client.getLocale())));
                if (response.getCode() != 200) {
                    String message = getResponseMsg( response);
                    LocMsg msg = getLocMsg(response);
                    throw new DataSourceApiException( msg, message, null );
                }

                JSONArray groups = (JSONArray) JSON.parse( new String(response.getContent(), "UTF-8"));
                for( int i=0; i < groups.size(); i++ ) {
                    JSONObject obj = (JSONObject) groups.get(i);
                    String name = (String) obj.get("name");
                    String type = (String) obj.get("type");
                    results.put(name, type);
                }
            }

        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }

        return results;
    }
    
    /**
     * replaceAll is unboxed through toString(), so a null value throws NullPointerException and is
     * reported as UNKNOWN_ERROR. Description and isPublic are always sent; each attribute block is
     * sent only when its map is non-null.
     */
    public void modifyDataSourceAttributes(DataSourceInfo newDS, Boolean replaceAll) throws ApiException{
        try {
            Map<String, String> header = headerMap(client.getLocale());
            HttpController http = client.getHttpController();
            header.put("Content-Type", "application/json; charset=utf-8");
            header.put("replaceAll", replaceAll.toString());

            JsonWriter writer = new JsonWriter(true);

            String dsName = newDS.getDsName();
            
            writer.openObject();
            writer.field("description", newDS.getDsDescription());
            writer.field("isPublic", newDS.isPublic());
            
            if(newDS.getAttributes() != null){
                writer.field("attributes").openObject();
                for (String key : newDS.getAttributes().keySet()) {
                    writer.field(key, newDS.getAttributes().get(key));
                }
                writer.closeObject();
            }
            
            if(newDS.getSystemAttributes() != null){
                writer.field("systemAttributes").openObject();
                for (String key : newDS.getSystemAttributes().keySet()) {
                    // The key is matched ignoring case, so "DB.Password" is encoded as well. A
                    // null password value throws at getBytes and is reported as UNKNOWN_ERROR.
                    if (key.equalsIgnoreCase("db.password")) {
                        writer.field(key, DatatypeConverter.printBase64Binary(newDS.getSystemAttributes().get(key).getBytes("UTF-8")));
                    } else {
                        writer.field(key, newDS.getSystemAttributes().get(key));
                    }
                }
                writer.closeObject();
            }
            
            writer.closeObject();

            // Posts to /ds/attributes/<name>, the path that getDataSourceAttributes reads. A null
            // name fails at startsWith after the body has already been built.
            RestResponse response = http.send( new Post("/ds/attributes"+ (dsName.startsWith("/") ? dsName : "/" +dsName),
                    header, writer.toString().getBytes("UTF-8")));

            if (response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
        } catch (ApiException e) {
            throw e;
        }catch(Exception e){
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR,e);
        }
    }

    /**
     * Same as modifyDataSourceAttributes, but system attributes are never sent, so the server-side
     * ones stay unchanged.
     */
    public void modifyNonSystemDataSourceAttributes(DataSourceInfo newDS, Boolean replaceAll) throws ApiException{
        try {
            Map<String, String> header = headerMap(client.getLocale());
            HttpController http = client.getHttpController();
            header.put("Content-Type", "application/json; charset=utf-8");
            header.put("replaceAll", replaceAll.toString());

            JsonWriter writer = new JsonWriter(true);

            String dsName = newDS.getDsName();

            writer.openObject();
            writer.field("description", newDS.getDsDescription());
            writer.field("isPublic", newDS.isPublic());

            if (newDS.getAttributes() != null) {
                writer.field("attributes").openObject();
                for (String key : newDS.getAttributes().keySet()) {
                    writer.field(key, newDS.getAttributes().get(key));
                }
                writer.closeObject();
            }

            writer.closeObject();

            // Same URL and headers as modifyDataSourceAttributes; the two bodies differ only in
            // the missing systemAttributes block.
            RestResponse response = http.send( new Post("/ds/attributes"+ (dsName.startsWith("/") ? dsName : "/" +dsName),
                    header, writer.toString().getBytes("UTF-8")));

            if (response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
        } catch (ApiException e) {
            throw e;
        }catch(Exception e){
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR,e);
        }
    }

    /**
     * Connection parameters go in the query string without URL encoding; db.password goes base64
     * encoded in a header of that name. For example, {host=h} gives "?host=h".
     */
    public SizeableInputStream getDatabaseTableNames(Map<String, String> dbConnInfo, boolean compress) throws ApiException {
        try {
            Map<String, String> header = headerMap( client.getLocale());
            header.put( "Content-Type", "application/json; charset=utf-8");
            // Compression is asked for with Content-Encoding on the request, as in the record
            // reads. The reply bytes are returned as received, without any decompression here.
            if (compress) header.put("Content-Encoding", "gzip");
            HttpController http = client.getHttpController();
            String url = "/ds/database/tablenames";
            String parms = "";
            // Example: {host=h, port=1} gives "?host=h&port=1", in map iteration order. A map
            // holding only db.password leaves just "?", which the trim below cuts to "", so no
            // query is sent.
            if (dbConnInfo != null && !dbConnInfo.isEmpty()) {
                parms += "?";
                for (String connParam : dbConnInfo.keySet()) {
                    if (connParam.equals("db.password")) header.put(connParam, encodePassword(dbConnInfo.get(connParam)));
                    else parms += connParam + "=" + dbConnInfo.get(connParam) + "&";
                }
                // Drops the trailing "&" added after the last parameter.
                parms = parms.substring(0, parms.length() - 1);
            }

            RestResponse response = http.send( new Get( url, header,parms ) );

            // The body is read before the status check, so on success it is already in memory when
            // the stream is built.
            byte[] content = response.getContent();
            if (response.getCode() != 200) {
                Tuple2<String,String> result =  parseError(response);
                String code = result._1();
                String message = result._2();
                Object[] params = getParameters(response);
                LocMsgId appMsgId = ApplicationCode.fromCode(code);

                if ( appMsgId == null) {
                    appMsgId = getLocMsgId(code, Integer.toString(response.getCode()));
                    LocMsg msg = new LocalizedLocMsg( appMsgId, message, params );
                    throw new DataSourceApiException( msg, message, null );
                }
                else {
                    throw new DataSourceApiException( appMsgId, message, null, params);
                }
            }

            // The whole reply is buffered, and its byte count becomes the stream size; for
            // example, a 2048-byte reply gives size 2048.
            ByteArrayInputStream bais = new ByteArrayInputStream( content);
            return new SizeableInputStream(bais, content.length);
        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR,e);
        }
    }

    /**
     * Flattens every object of a JSON array response into one map; when two objects share a key,
     * the later one wins. The TreeMap keeps keys sorted. An empty or missing body yields an empty
     * map rather than an error.
     */
    private Map<String, String> parseResponse( RestResponse response ){
        // A TreeMap is used, so the returned keys are in natural String order whatever order the
        // server used.
        Map<String, String> resultsMap = new TreeMap<String, String>();
        try {
            // A null body is treated the same as an empty one, so operations that answer 200 with
            // no content still return an empty map.
            String content = response.getContent() != null ? new String( response.getContent(), "UTF-8" ) : null;

            if(content != null && content.length() > 0) {
                // The reply must be a JSON array of objects. A bare object fails the cast with
                // ClassCastException, which this method does not catch, so it reaches the caller's
                // generic catch.
                JSONArray entries = (JSONArray) JSON.parse( content );

                for(int i=0; i < entries.size(); i++ ) {
                    JSONObject resultItem = (JSONObject) entries.get(i);

                    for ( Object key : resultItem.keySet() ) {
                        // Every value is stringified. For example, [{"a":1},{"a":2,"b":true}]
                        // gives {a=2, b=true}. A JSON null value throws NullPointerException,
                        // which is also left to the caller.
                        resultsMap.put(key.toString(),resultItem.get(key).toString());
                    }
                }

            }
            return resultsMap;
        } catch (IOException e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }

    /**
     * Reads the error body as a JSON object with "code" and "message". Returns null when the body
     * is empty, so callers that read result._1() at once will throw and end up in their generic
     * catch as UNKNOWN_ERROR.
     */
    private Tuple2<String, String> parseError(RestResponse response){

        try {
            // Null and empty content are handled as in parseResponse, but here they produce a null
            // tuple instead of an empty result.
            String content = response.getContent() != null ? new String( response.getContent(), "UTF-8" ) : null;

            if(content != null && content.length() > 0) {
                JSONObject entries = (JSONObject) JSON.parse( content );
                // toString() lets the code be either a JSON string or a number; a missing "code"
                // throws and is wrapped as UNKNOWN_ERROR.
                String code = entries.get("code").toString();
                // A non-string "message" fails the cast. A missing one gives a null message in the
                // tuple.
                return new Tuple2(code, (String)entries.get("message"));
            }
            return null;
        }
        catch (Exception e) {
            // Every failure here, cast errors included, is wrapped as UNKNOWN_ERROR, so the caller
            // sees that code instead of the server's.
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }

    }

    public SizeableInputStream getJsonRecords( String dsName, Page page, Set<QueryAttribute> queryAttributes ) throws ApiException {
        // Records of one data source are read from /ds/records/<name>. Passing null as readConf
        // makes getRecordData send a GET.
        String url = "/ds/records"+ (dsName.startsWith("/") ? dsName : "/" +dsName);
        return getRecordData(page, queryAttributes, url, null);
    }

    public SizeableInputStream getJsonFileRecords(String readConfiguration, Page page, Set<QueryAttribute> queryAttributes) throws ApiException {
        // File records have no data source in the URL. The read configuration is posted as the
        // body, and a null configuration would make getRecordData send a GET instead.
        String url = "/ds/filerecords";
        return getRecordData(page, queryAttributes, url, readConfiguration);
    }

    /**
     * Returns the raw binary record stream. Unlike getRecordData, nothing is buffered, and the
     * request is released only when the caller closes the returned stream or when send fails.
     */
    public InputStream getRecordStream( String dsName, Page page, Set<QueryAttribute> queryAttributes ) throws ApiException {

        Map<String, String> header = headerMap( client.getLocale() );
        // Unlike getRecordData, the Content-Type is the binary data stream MIME type rather than
        // JSON.
        header.put( "Content-Type", MimeType.APPLICATION_VND_SPSS_DATASTREAM_BIN.getMimeType() );

        // The three flags are derived as in getRecordData, and a null set turns all of them off.
        boolean rawRecords = (queryAttributes == null) ? false : queryAttributes.contains(QueryAttribute.RAW_RECORDS);
        boolean annotatedRecords = (queryAttributes == null) ? false : queryAttributes.contains(QueryAttribute.ANNOTATED_RECORDS);
        boolean compress =  (queryAttributes == null) ? false : queryAttributes.contains(QueryAttribute.COMPRESS);

        if (compress) {
            header.put("Content-Encoding", "gzip");
        }

        HttpController http = client.getHttpController();

        if (page != null) {
            // Pagination headers are added by the helper only when a page is given.
            generatePaginationHeader(page, header);
        }

        if (rawRecords) {
            header.put(QueryAttribute.RAW_RECORDS.toString(), "true");
        }
        if (annotatedRecords) {
            header.put(QueryAttribute.ANNOTATED_RECORDS.toString(),"true");
        }

        // The request is built and switched to stream mode outside the try, so a failure there has
        // nothing to release yet.
        final Get method = new Get( "/ds/recordstream"+ (dsName.startsWith("/") ? dsName : "/" +dsName), header );
        method.setStreamMode();

        try {
            // send is inside the try, so if sending or the status check fails, the catch blocks
            // release the request that was already in stream mode.
            RestResponse response = http.send(method);

            if (response.getCode() != 200) {
                Tuple2<String,String> result =  parseError(response);
                String code = result._1();
                String message = result._2();
                Object[] params = getParameters(response);
                LocMsgId appMsgId = ApplicationCode.fromCode(code);

                if ( appMsgId == null) {
                    appMsgId = getLocMsgId(code, Integer.toString(response.getCode()));
                    LocMsg msg = new LocalizedLocMsg( appMsgId, message, params );
                    throw new DataSourceApiException( msg, message, null );
                }
                else {
                    throw new DataSourceApiException( appMsgId, message, null, params);
                }
            }

            // Close order matters: the content stream is closed first, then the connection is
            // released.
            return new WrappingInputStream(response.getContentAsSream()) {
                @Override
                public void close() throws IOException {
                    super.close();
                    method.release();
                }
            };
        }
        catch (ApiException e) {
            method.release();
            throw e;
        }
        catch (Exception e) {
            method.release();
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR,  e);
        }
    }

    /**
     * Shared by the data source and file record reads. A null readConf sends a GET; otherwise the
     * read configuration is posted as the UTF-8 body. The whole response is buffered, and its byte
     * length becomes the stream size.
     */
    private SizeableInputStream getRecordData(Page page, Set<QueryAttribute> queryAttributes, String url, String readConf) throws ApiException {
        try {
            Map<String, String> header = headerMap( client.getLocale());
            header.put( "Content-Type", "application/json; charset=utf-8" );

            // A null attribute set means no raw, annotated or compressed flags are sent.
            boolean rawRecords = (queryAttributes == null) ? false : queryAttributes.contains(QueryAttribute.RAW_RECORDS);
            boolean annotatedRecords = (queryAttributes == null) ? false : queryAttributes.contains(QueryAttribute.ANNOTATED_RECORDS);
            boolean compress =  (queryAttributes == null) ? false : queryAttributes.contains(QueryAttribute.COMPRESS);
            
            // Compression is asked for through a "Content-Encoding: gzip" request header, not
            // Accept-Encoding; the body returned is kept exactly as received.
            if (compress) header.put("Content-Encoding", "gzip");

            HttpController http = client.getHttpController();

            // The pagination headers are added only when a page is given; without one, no paging
            // headers are sent at all.
            if (page != null) {
                generatePaginationHeader(page, header);
            }

            if (rawRecords) {
                header.put(QueryAttribute.RAW_RECORDS.toString(), "true");
            }
            
            if (annotatedRecords) {
                header.put(QueryAttribute.ANNOTATED_RECORDS.toString(),"true"); 
            }

            RestResponse response;
            // A null readConf means a GET with no body. Any other value, even an empty string,
            // means a POST with that text as the UTF-8 body.
            if (readConf == null) {
                response = http.send(new Get(url,header));
            }
            else {
                response = http.send(new Post(url, header, readConf.getBytes("UTF-8")));
            }
            // Read once here for the success stream. On failure, parseError reads the same content
            // again for the code and message.
            byte[] content = response.getContent();

            if (response.getCode() != 200) {
                Tuple2<String,String> result =  parseError(response);
                String code = result._1();
                String message = result._2();
                Object[] params = getParameters(response);
                LocMsgId appMsgId = ApplicationCode.fromCode(code);

                if ( appMsgId == null) {
                    appMsgId = getLocMsgId(code, Integer.toString(response.getCode()));
                    LocMsg msg = new LocalizedLocMsg( appMsgId, message, params );
                    throw new DataSourceApiException( msg, message, null );
                }
                else {
                    throw new DataSourceApiException( appMsgId, message, null, params);
                }
            }

            ByteArrayInputStream bais = new ByteArrayInputStream( content);
            // An empty body gives a stream of size 0 rather than an error.
            return new SizeableInputStream(bais, content.length);
        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e);
        }
    }

    public boolean moveDataSourceFiles(String dsName, String fromFolder, String toFolder) throws ApiException{
        try {
            Map<String, String> header = headerMap( client.getLocale());
            header.put( "Content-Type", "application/json; charset=utf-8" );
            // The source and target folders travel in headers, not in the URL or the body, and the
            // POST carries an empty byte array.
            header.put("fromFolder", fromFolder );
            header.put("toFolder", toFolder );

            HttpController http = client.getHttpController();

            RestResponse response = http.send(new Post( "/ds/movefiles" + (dsName.startsWith("/") ? dsName : "/" +dsName), header, new byte[0]));

            if ( response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }

            // The method never returns false; every failure is reported by an exception instead.
            return true;
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }

    /**
     * When Knox is enabled, the model is URL-encoded before it is sent; a null model then throws,
     * whereas otherwise it becomes an empty body.
     */
    public void setDataModelXML(String dsName,String dataModel ) throws ApiException{
        try {
            byte[] bytes =  (dataModel != null) ? dataModel.getBytes("UTF-8") : new byte[0];
            Map<String, String> header = headerMap( client.getLocale());
            header.put("Accept-Language",client.getLocale().getLanguage()+"-"+client.getLocale().getCountry());
            HttpController http = client.getHttpController();
            // When the flag is set, the bytes computed above are replaced by the form-encoded
            // model text. For example, a space becomes "+" and "<" becomes "%3C".
            if(client.knoxEnable()){
            	bytes = URLEncoder.encode(dataModel,"UTF-8").getBytes("UTF-8");
            }
            // The name is appended as given after "/ds/setdm/". Both 200 and 201 count as success.
            RestResponse response = http.send( new Post( "/ds/setdm" +"/"+dsName, header, bytes ) );
            if (response.getCode() != 200 && response.getCode() != 201) {
                String message = getResponseMsg( response );
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }

        } catch (ApiException e) {
            throw e;
        }catch(Exception e){
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }

    public Map<String,Set<String>> getDataSourceAndAccessModesList() throws ApiException{
        // Maps each data source name to its set of access modes. A name that appears twice keeps
        // the modes of its last entry.
        Map<String,Set<String>> dsAttrs = new HashMap<String,Set<String>>();
        try{
            Map<String, String> header = headerMap( client.getLocale());
            HttpController http = client.getHttpController();
            RestResponse response = http.send( new Get( "/ds/accessmodes",header));
            if (response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
      
            String responseContent = new String(response.getContent(), "UTF-8");
            JSONArray arr = (JSONArray)JSON.parse(responseContent);
      
            for( Object o : arr ) {
                JSONObject entry = (JSONObject) o;
                String dsName = (String) entry.get("name");
                // "accessModes" must be present and must be an array of strings. A missing one
                // makes the loop throw NullPointerException, which is reported as UNKNOWN_ERROR.
                JSONArray jModes = (JSONArray) entry.get("accessModes");
                Set <String> modes = new HashSet<String>();
                for ( Object jMode : jModes ) {
                    String value = (String) jMode;
                    modes.add(value);
                }
                dsAttrs.put(dsName, modes);
            }
      
        }catch(ApiException e){
            throw e;
        }catch(Exception e){
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR,e);
        }
        return dsAttrs;
  }
    /**
     * A missing or non-boolean "hasDM" fails the cast and is reported as UNKNOWN_ERROR.
     */
    public boolean getDataModelState(String dsName) throws ApiException{
        try{
            Map<String, String> header = headerMap( client.getLocale());
            header.put("Accept-Language",client.getLocale().getLanguage()+"-"+client.getLocale().getCountry());
            HttpController http = client.getHttpController();
            // The name is appended as given after "/ds/getdmstate/", and only 200 counts as
            // success.
            RestResponse response = http.send( new Get( "/ds/getdmstate/"+dsName, header ) );
            if ( response.getCode() != 200 ) {
                String message = getResponseMsg( response );
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }

            String responseContent = new String(response.getContent(), "UTF-8");
            JSONObject obj = (JSONObject)JSON.parse(responseContent);
            
            return (boolean) obj.get("hasDM");
        }catch(ApiException e){
            throw e;
        }catch(Exception e){
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }

    public void setDataModelFromPath(String dataSourceName, String uri) throws ApiException {
        try {
            // No body is sent; both endpoints below take the data source and the URI from the URL
            // alone.
            byte[] content = null;
            Map<String, String> header = headerMap( client.getLocale() );
            HttpController http = client.getHttpController();
            RestResponse response;
            
            // A URI with a scheme goes to setdatamodelfrompath, and a plain path goes to
            // setdmfrompath.
            Path uriPath = new Path(uri);

            // The URL forms match modifyDataModelPath: the name gets a leading slash, and the URI
            // follows "/~", also with a leading slash.
            if (!uriPath.getScheme().isEmpty()) {
                response= http.send(  new Post("/ds/setdatamodelfrompath"+
                        (dataSourceName.startsWith("/") ? dataSourceName : "/" + dataSourceName) +
                        "/~"+
                        (uri.startsWith("/") ? uri : "/" + uri), header, content));
            }
            else {
                response = http.send(  new Post("/ds/setdmfrompath"+
                                (dataSourceName.startsWith("/") ? dataSourceName : "/" + dataSourceName) +
                                "/~"+
                                (uri.startsWith("/") ? uri : "/" + uri), header, content));
            }
            
            if ( response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
            // The parsed result is dropped; parsing only makes a badly formed body raise an error.
            parseResponse(response);
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }

    /**
     * Declares no checked exception but throws DataSourceApiException on failure. "geospatial" (in
     * any case) reads metadata; any other name lists databases. Parameters are not encoded.
     */
    public SizeableInputStream getBackendMeta(String name, Map<String, String> connInfo, boolean compress) {
        try {
            Map<String, String> header = headerMap( client.getLocale());
            header.put( "Content-Type", "application/json; charset=utf-8");
            if (compress) header.put("Content-Encoding", "gzip");
            HttpController http = client.getHttpController();
            String url = null;
            // Only the name "geospatial", in any case, reads /metadata. The name is used in the
            // URL exactly as written, so "GeoSpatial" gives "/ds/GeoSpatial/metadata".
            if (name.equalsIgnoreCase("geospatial")) {
                 url = "/ds/"+name+"/metadata";
            } else {
                 url = "/ds/"+name+"/databases";
            
            }
            String parms = "";
            // Parameters are joined as in getDatabaseTableNames, but db.password gets no special
            // handling here and goes into the query like any other key.
            if (connInfo != null && !connInfo.isEmpty()) {
                parms += "?";
                for (String connParam : connInfo.keySet()) {
                    parms += connParam + "=" + connInfo.get(connParam) + "&";
                }
                parms = parms.substring(0, parms.length() - 1);
            }

            RestResponse response = http.send( new Get( url, header,parms ) );

            byte[] content = response.getContent();
            if (response.getCode() != 200) {
                Tuple2<String,String> result =  parseError(response);
                String code = result._1();
                String message = result._2();
                Object[] params = getParameters(response);
                LocMsgId appMsgId = ApplicationCode.fromCode(code);

                if ( appMsgId == null) {
                    appMsgId = getLocMsgId(code, Integer.toString(response.getCode()));
                    LocMsg msg = new LocalizedLocMsg( appMsgId, message, params );
                    throw new DataSourceApiException( msg, message, null );
                }
                else {
                    throw new DataSourceApiException( appMsgId, message, null, params);
                }
            }

            ByteArrayInputStream bais = new ByteArrayInputStream( content);
            return new SizeableInputStream(bais, content.length);
        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR,e);
        }
    }
    
    public SizeableInputStream getMapServiceMetas(Map<String, String> connInfo) throws ApiException{
        // Always takes the geospatial metadata URL, with compression off.
        return getBackendMeta("geospatial", connInfo, false);
    }
    
    
    @Deprecated
    public SizeableInputStream getHCatalogDatabases(Map<String, String> connInfo, boolean compress) throws ApiException{
        // Goes through the databases branch, which gives "/ds/hcatalog/databases".
        return getBackendMeta("hcatalog", connInfo, compress);
    }
    
    @Override
    public Map<String, String> createDataModel(DataModelSpec spec){
    	try{
    		Map<String, String> header = headerMap( client.getLocale());
            header.put( "Content-Type", "application/json; charset=utf-8");
    		
    	    HttpController http = client.getHttpController();

    	    JsonWriter writer = new JsonWriter(true);
    	    writer.openObject();
    	    // Any spec that is not a DSSpec is cast to FileSpec, so other subclasses fail with
    	    // ClassCastException and are reported as UNKNOWN_ERROR.
    	    if (spec instanceof DataModelSpec.DSSpec) {
    	    	// A data source spec sends only its name under "dsName".
    	    	writer.field("dsName", ((DataModelSpec.DSSpec)spec).getDataSourceName());
    	    }
    	    else { //FileSpec
    	    	DataModelSpec.FileSpec fSpec = (DataModelSpec.FileSpec)spec;
    	    	// A file spec sends its path and, when there is one, its input specification.
    	    	// Without an input specification the object holds only filePath.
    	    	writer.field("filePath", fSpec.getPath());
    	    	if (fSpec.getInputSpec() != null) {
    	    		JsonDeflater deflater = new JsonDeflater();
					// The input specification text is parsed into a JSON object, so it is nested
					// in the request rather than sent as a quoted string.
					JObject deflatedInputSpec = deflater.deflateObject(new StringReader(fSpec.getInputSpec()));
					writer.field("inputSpec", deflatedInputSpec);
    	    	}
    	    }
    	    writer.closeObject();

            RestResponse response = http.send( new Post( "/ds/datamodel/build", header, writer.toString().getBytes("UTF-8") ) );

            // Both 200 and 201 count as a successful build.
            if (response.getCode() != 200 && response.getCode() != 201) {
                String message = getResponseMsg( response );
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
            
            Map<String, String> resultsMap = new HashMap<String, String>();
            
            JSONObject obj = (JSONObject) JSON.parse( new String(response.getContent(), "UTF-8"));
            // Only the "results" object is returned, with every value stringified; a missing
            // "results" throws.
            JSONObject results = (JSONObject) obj.get("results");
            
    		for ( Object key : results.keySet() ) {
                resultsMap.put((String)key,results.get(key).toString());
    		}
            return resultsMap;
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }

    public Map<String, String> createEnhancedDataModel(String dsName) throws ApiException{
        try{
            Map<String, String> header = headerMap( client.getLocale());
            header.put( "Content-Type", "application/json; charset=utf-8");

            HttpController http = client.getHttpController();

            // An empty body is posted, and the name is appended as given after
            // "/ds/enhanceddatamodel/".
            RestResponse response = http.send( new Post( "/ds/enhanceddatamodel/"+dsName, header, new byte[0] ) );

            if (response.getCode() != 200 && response.getCode() != 201) {
                String message = getResponseMsg( response );
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }

            Map<String, String> resultsMap = new HashMap<String, String>();

            JSONObject obj = (JSONObject) JSON.parse( new String(response.getContent(), "UTF-8"));

            // All four fields are required; a missing one throws and is reported as UNKNOWN_ERROR.
            resultsMap.put("datasource",obj.get("datasource").toString());
            resultsMap.put("executionId",obj.get("executionId").toString());
            // The nested "status" object supplies code and message, so on success the returned map
            // holds exactly four keys: datasource, executionId, code and message.
            obj = (JSONObject) obj.get("status");
            resultsMap.put("code",obj.get("code").toString());
            resultsMap.put("message",obj.get("message").toString());
            return resultsMap;
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }
    
    @Override
    public Map<String, String> createEnhancedDataModel( MessageTransportSession session,  String dsName) throws ApiException {
        // Delegates to the single-argument form, so the request sent is the same.
        return this.createEnhancedDataModel( dsName);
    }

    /**
     * Makes one extra request per result to fetch its projects. No status check is done here: an
     * error body that does not parse as an array surfaces as DATASOURCE_CANNOT_GET.
     */
    public List<DataSourceInfo> findDataSources(DataSourceFilter dsFilter) throws ApiException{
        List<DataSourceInfo> datasourceList = new ArrayList<DataSourceInfo>();
        try {
            HttpController http = client.getHttpController();
            Map<String, String> header = headerMap( client.getLocale());
            // Each filter getter must return a "key=value" fragment or an empty string, and
            // constuctParamsFromFilter joins them into one query string.
            String encodedParams = constuctParamsFromFilter(dsFilter.getScopeString(), dsFilter.getTemporaryDisplayString(),dsFilter.getDisplayNameString(),dsFilter.getCreatedBeforeString(),
                    dsFilter.getCreatedAfterString(),dsFilter.getModifiedBeforeString(),dsFilter.getModifiedAfterString(), dsFilter.getCreatedByString(),dsFilter.getModifiedByString(), 
                    dsFilter.getAttrString(),dsFilter.getSysAttrString());
            RestResponse response = http.send(new Get( "/ds/filter", header, encodedParams));
            // A null or empty body gives an empty list, while a body that is not an array fails
            // the cast.
            String content = response.getContent() != null ? new String( response.getContent(), "UTF-8" ) : null;
            if(content != null && content.length() > 0){
                JSONArray entries = (JSONArray) JSON.parse( content );
                for ( int i = 0; i < entries.size() ; i++ ) {
                    Map<String, String> attributes = new HashMap<String, String>();
                    Map<String, String> sysAttributes = new HashMap<String, String>();
                    JSONObject item = (JSONObject) entries.get(i);
                    String name = (String) item.get("name");
                    String description = (String) item.get("description");
                    boolean isPublic = (item.get("isPublic") != null && item.get("isPublic").equals("true"));
                    DataSourceType dsType = DataSourceType.parse(item.get("type"));
                    // Unlike the detailed list, missing dates give null and missing users give "".
                    Long creationDate = (item.get("creationDate") == null) ? null : Long.parseLong(item.get("creationDate").toString());
                    Long modifiedDate = (item.get("modifiedDate")==null) ? null : Long.parseLong(item.get("modifiedDate").toString());
                    String createdBy = (item.get("createdBy")==null) ? "" : (String) item.get("createdBy");
                    String modifiedBy = (item.get("modifiedBy")==null) ? "" : (String)item.get("modifiedBy");
                    JSONObject attrs = (JSONObject) item.get("attributes");
                    JSONObject sysAttrs = (JSONObject) item.get("systemAttributes");
                    if(attrs != null){
                        for ( Object key : attrs.keySet() ) {
                            String value = (String) attrs.get(key);
                            attributes.put(key.toString(),value);
                        }
                    }
                    if(sysAttrs != null){
                        for ( Object key : sysAttrs.keySet() ) {
                            String value = (String) sysAttrs.get(key);
                            sysAttributes.put(key.toString(),value);
                        }
                    }
                    DataSourceInfo newDataSourceInfo = new DataSourceInfo(name, description, dsType, null, isPublic, creationDate, createdBy, modifiedDate, modifiedBy);
                    // A second GET per data source fetches its projects. An ApiException from that
                    // call, including an error status, stops the whole search and is rethrown
                    // unchanged.
                    newDataSourceInfo.setDsProjects(getAssociatedProjects(name));
                    newDataSourceInfo.setAttributes(attributes);
                    newDataSourceInfo.setSystemAttributes(sysAttributes);
                    if(item.get("outputProject") != null){
                        newDataSourceInfo.setOutputProject(item.get("outputProject").toString());
                    }
                    datasourceList.add(newDataSourceInfo);
                }
            }
              
              return datasourceList;
      } catch (ApiException e) {
          throw e;
      } catch (Exception e) {
          throw new SecurityApiException( ApplicationCode.DATASOURCE_CANNOT_GET, e);
      }
  }
    
    @Override
      public void createRegexFieldCaptureGroup(String groupName, String groupRegex) throws ApiException {
          try {
              Map<String, String> header = headerMap( client.getLocale() );
              header.put("Accept-Language",client.getLocale().getLanguage()+"-"+client.getLocale().getCountry());
              header.put("Content-Type", "application/json; charset=utf-8");
              HttpController http = client.getHttpController();
              
              JsonWriter writer = new JsonWriter(true);
              writer.openObject();
              writer.field("regex", groupRegex);
              writer.closeObject();

              // The group name goes in the URL and the regex in a one-field JSON body. Only 201
              // counts as success.
              RestResponse response = http.send(new Post("/ds/regex/group/" + groupName, header, writer.toString().getBytes("UTF-8")));

              if ( response.getCode() != 201) {
                  String message = getResponseMsg( response);
                  LocMsg msg = getLocMsg(response);
                  throw new DataSourceApiException( msg, message, null );
              }

          } catch (ApiException e) {
              throw e;
          } catch(Exception e) {
              throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
          }
      }
    
    @Override
    public void deleteRegexFieldCaptureGroup(String groupName) throws ApiException {
        try {
            Map<String, String> header = headerMap( client.getLocale());
            header.put("Accept-Language",client.getLocale().getLanguage()+"-"+client.getLocale().getCountry());
            HttpController http = client.getHttpController();
            // Deletion expects 200, while creation expects 201.
            RestResponse response = http.send( new Delete("/ds/regex/group/" + groupName, header));
            
            if ( response.getCode() != 200) {
                String message = getResponseMsg( response );
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
            
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }
    
    @Override
    public Collection<FieldCaptureGroup> getRegexFieldCaptureGroups() throws ApiException {
        try {
            Map<String, String> header = headerMap( client.getLocale());
            header.put("Accept-Language",client.getLocale().getLanguage()+"-"+client.getLocale().getCountry());
            HttpController http = client.getHttpController();
            RestResponse response = http.send( new Get("/ds/regex/groups", header));
            
            if ( response.getCode() != 200) {
                String message = getResponseMsg( response );
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
            
            ArrayList<FieldCaptureGroup> results = new ArrayList<FieldCaptureGroup>();
            JSONArray array = (JSONArray) JSON.parse( new String(response.getContent(), "UTF-8"));
            for( int i=0; i < array.size(); i++ ) {
                JSONObject item = (JSONObject) array.get(i);
                // Each group needs string "name" and "regex" values and a "global" that is a JSON
                // boolean or absent.
                String name = (String) item.get("name");
                String regex = (String) item.get("regex");
                // A missing "global" gives null, which is passed on unchanged.
                Boolean global = (Boolean) item.get("global");
                results.add(new FieldCaptureGroup(name, regex, global));
            }                       
            return results;
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }
    
    @Override
    public void createRegexRulesSet(RegexRulesSet set) throws ApiException {
        try {
            JsonWriter writer = new JsonWriter(true);
            // The body is built before the headers. The set name appears both in the body and in
            // the URL.
            writer.openObject();
            writer.field("name", set.getName());
            writer.field("description", set.getDescription());
            JsonWriter fieldRules = writer.field("extractionRule");
            fieldRules.openArray();
            // A null rule list throws here, before any request, and is reported as UNKNOWN_ERROR.
            for (RegexFieldRule rule : set.getFieldRules()) {
                fieldRules.openObject();
                fieldRules.field("fieldName", rule.getFieldName());
                fieldRules.field("ruleName", rule.getRuleName());
                fieldRules.field("regex", rule.getRegex());
                fieldRules.field("description", rule.getDescription());
                boolean isManual = rule.isManualRule();
                // manualRule is always written, so a reader can tell whether to look for the
                // structured fields.
                fieldRules.field("manualRule", isManual);
                // The structured fields are sent only for non-manual rules; the reader applies the
                // same rule and reads them only then.
                if (!isManual) {
                    fieldRules.field("skipToStart", rule.isSkipToStart());
                    fieldRules.field("startChars", rule.getStartChars());
                    fieldRules.field("includeStart", rule.isIncludeStart());
                    fieldRules.field("capture", rule.getCapture());
                    fieldRules.field("stop", rule.isStop());
                    fieldRules.field("stopAtSpace", rule.isStopAtSpace());
                    fieldRules.field("stopChars", rule.getStopChars());
                    fieldRules.field("includeStop", rule.isIncludeStop());
                }
                fieldRules.closeObject();
            }
            fieldRules.closeArray();
            writer.closeObject();
            
            Map<String, String> header = headerMap(client.getLocale());
            header.put("Accept-Language",client.getLocale().getLanguage()+"-"+client.getLocale().getCountry());
            header.put("Content-Type", "application/json; charset=utf-8");
            
            HttpController http = client.getHttpController();
            
            // Only 201 counts as a successful create.
            RestResponse response = http.send(new Post("/ds/regex/rule/" + set.getName(), header, writer.toString().getBytes("UTF-8")));
            if ( response.getCode() != 201) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
 
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }
    
    /**
     * The map is keyed by set name; the tuple holds the description and the global flag.
     */
    @Override
    public Map<String, Tuple2<String, Boolean>> getRegexRulesSetsList() throws ApiException {
        try {
            Map<String, String> header = headerMap( client.getLocale());
            header.put("Accept-Language",client.getLocale().getLanguage()+"-"+client.getLocale().getCountry());
            HttpController http = client.getHttpController();
            RestResponse response = http.send( new Get("/ds/regex/rules", header));
            
            if ( response.getCode() != 200) {
                String message = getResponseMsg( response );
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }

            Map<String, Tuple2<String, Boolean>> resultsMap = new HashMap<String, Tuple2<String, Boolean>>();

            JSONArray array = (JSONArray) JSON.parse( new String(response.getContent(), "UTF-8"));
            for( int i=0; i < array.size(); i++ ) {
                JSONObject item = (JSONObject) array.get(i);
                String name = (String) item.get("name");
                String description = (String) item.get("description");
                // A missing "global" gives a null Boolean in the tuple, and a non-boolean value
                // fails the cast.
                Boolean isGlobal = (Boolean) item.get("global");
                resultsMap.put(name, new Tuple2<String, Boolean>(description, isGlobal));
            }
            return resultsMap;
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }
    
    
    @Override
    public RegexRulesSet getRegexRulesSet(String rulesSetName) throws ApiException {
        try {
            Map<String, String> header = headerMap( client.getLocale());
            header.put("Accept-Language",client.getLocale().getLanguage()+"-"+client.getLocale().getCountry());
            HttpController http = client.getHttpController();
            RestResponse response = http.send( new Get("/ds/regex/rule/" + rulesSetName, header));
            
            if ( response.getCode() != 200) {
                String message = getResponseMsg( response );
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
          
            // The set starts empty and is filled field by field from the parsed object.
            RegexRulesSet rulesSet = new RegexRulesSet();
            
            JSONObject jsonObj = (JSONObject) JSON.parse( new String(response.getContent(), "UTF-8"));
            
            // JSON.parse gives null for a literal null body, which is reported as a missing data
            // reference.
            if (jsonObj == null) {
            	throw new DataSourceApiException( ApplicationCode.DATASOURCE_CANNOT_GET_DATA_REFERENCE);
            }
            
            // get basic properties of the rules set
            rulesSet.setName( extractString(jsonObj, "name"));
            rulesSet.setDescription(extractString(jsonObj, "description") );
            
            // get the array of field rules, and create a RegexFieldRule object for each field rule
            JSONArray extractionRule = (JSONArray) jsonObj.get("extractionRule"); 
            // A missing extractionRule array throws NullPointerException, reported as
            // UNKNOWN_ERROR. An empty array gives a set with no rules.
            for (int i = 0; i < extractionRule.size(); i++){
            	RegexFieldRule regexFieldRule = new RegexFieldRule();	// create an empty rule
            	JSONObject fieldRule = (JSONObject) extractionRule.get(i);
            	
            	// set the properties of the field rule
            	regexFieldRule.setFieldName( extractString(fieldRule, "fieldName" ) );
            	regexFieldRule.setRuleName( extractString(fieldRule, "ruleName" ) );
            	regexFieldRule.setRegex( extractString(fieldRule, "regex") );
            	regexFieldRule.setDescription( extractString(fieldRule, "description") );
            	// A missing manualRule reads as false, so that rule is treated as structured and
            	// its structured fields are read as well.
            	boolean isManual = extractBoolean(fieldRule, "manualRule");
            	regexFieldRule.setManualRule(isManual);
            	
            	// if not a manual rule, then set the properties of the structured rule
            	if (!isManual) {
            		regexFieldRule.setSkipToStart( extractBoolean(fieldRule, "skipToStart") );
            		regexFieldRule.setStartChars( extractString(fieldRule, "startChars" ) );            	
            		regexFieldRule.setIncludeStart( extractBoolean(fieldRule, "includeStart") );
            		regexFieldRule.setCapture( extractString(fieldRule, "capture") );
            		regexFieldRule.setStop( extractBoolean(fieldRule, "stop") );
            		regexFieldRule.setStopAtSpace( extractBoolean(fieldRule, "stopAtSpace") );
            		regexFieldRule.setStopChars( extractString(fieldRule, "stopChars" ) );
            		regexFieldRule.setIncludeStop( extractBoolean(fieldRule, "includeStop") );
            	}
            	// add the field rule to the rules set
            	rulesSet.addFieldRule(regexFieldRule);
            }
          
            return rulesSet;
      } catch (ApiException e) {
          throw e;
      } catch(Exception e) {
          throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
      }
  }

    /**
     * Extract a String property from a JSON object
     * @param obj the object
     * @param name the name of the property
     * @return the property value, or an empty string if the property was not found
     */
    private String extractString(JSONObject obj, String name) {
    	// A value of another JSON type, such as a number, fails this cast and reaches the caller's
    	// generic catch.
    	String strVal = (String)obj.get(name);
    	return (strVal != null) ? strVal : "";
    }
    
    /**
     * Extract a boolean property from a JSON object
     * @param obj the object
     * @param name the name of the property
     * @return the property value, or false if the property was not found
     */
    private boolean extractBoolean(JSONObject obj, String name) {
    	// The same cast rule applies: the string "true" is not a Boolean, so it fails instead of
    	// reading as true.
    	Boolean boolVal = (Boolean)obj.get(name);
    	return (boolVal != null) ? boolVal.booleanValue() : false;
    }

	@Override
	public void deleteRegexRulesSet(String rulesSetName) throws ApiException {
        try {
            Map<String, String> header = headerMap( client.getLocale());
            header.put("Accept-Language",client.getLocale().getLanguage()+"-"+client.getLocale().getCountry());
            HttpController http = client.getHttpController();
            // Sends a DELETE to the same /ds/regex/rule/<name> path that createRegexRulesSet posts
            // to.
            RestResponse response = http.send( new Delete("/ds/regex/rule/" + rulesSetName, header));
            
            if ( response.getCode() != 200) {
                String message = getResponseMsg( response );
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
            
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }

	/**
	 * Each argument is expected to be a ready-made "key=value" fragment, or empty, but never null.
	 * Spaces are stripped from the scope and attribute lists, and commas in the attribute lists
	 * become separate parameters. For example, attrs "a=1, b=2" gives "&a=1&b=2".
	 */
	private String constuctParamsFromFilter(String scope, String temporaryDisplay, String displayName,
	        String createdBefore, String createdAfter, String modifiedBefore, String modifiedAfter,
	        String createdBy, String modifiedBy, String filterAttrs, String filterSysAttrs) throws UnsupportedEncodingException{
      // Example: scope "scope=a, b" and displayName "name=x", with everything else empty, give
      // "?scope=a,b&name=x". With every argument empty, the result is just "?".
      String result = "?";
      
      // The scope is added without a leading "&", so when it is empty the string starts "?&".
      if(!scope.isEmpty()){
        result+= scope.replace(" ", "");
      }
      if(!temporaryDisplay.isEmpty()){
        result+= "&" + temporaryDisplay;
      }
      if(!displayName.isEmpty()){
        result+= "&" + displayName;
      }
      if(!createdBefore.isEmpty()){
        result+= "&" + createdBefore;
      }
      if(!createdAfter.isEmpty()){
        result+= "&" + createdAfter;
      }
      if(!createdBy.isEmpty()){
        result+= "&" + createdBy;
      }
      if(!modifiedBefore.isEmpty()){
        result+= "&" + modifiedBefore;
      }
      if(!modifiedAfter.isEmpty()){
        result+= "&" + modifiedAfter;
      }
      if(!modifiedBy.isEmpty()){
        result+= "&" + modifiedBy;
      }
      if(!filterAttrs.isEmpty()){
        result+= "&" + filterAttrs.replace(",", "&").replace(" ", "");
      }
      if(!filterSysAttrs.isEmpty()){
        result+= "&" + filterSysAttrs.replace(",", "&").replace(" ", "");
      }
      
      return result;
  }
    /**
     * Base64 of the UTF-8 bytes, the same encoding used for db.password in request bodies.
     */
    private String encodePassword(String attribute) throws UnsupportedEncodingException{
        // Commons Codec base64 without line breaks, the same form printBase64Binary gives, so the
        // header value matches the body encoding for the same password.
        return new String(Base64.encodeBase64(attribute.getBytes("UTF-8")));
    }
    
    @Override
    public Map<String, String> addDataSourceReaders(String dsName,
            Collection<MetaPrincipal> readers) throws ApiException {
        // Headers and body are built before the try, so a null readers collection throws
        // NullPointerException straight to the caller.
        Map<String, String> header = headerMap( client.getLocale());
        HttpController http = client.getHttpController();
        header.put("Content-Type", "application/json; charset=utf-8");
        JsonWriter writer = new JsonWriter(true);
        List<String> groupList = new ArrayList<String>();
        List<String> userList = new ArrayList<String>();
        writer.openObject();
        // Readers are split by kind, and an empty list is left out, so an empty collection posts
        // "{}".
        if( !readers.isEmpty()){
            for(MetaPrincipal reader : readers){
                // equals is called on the kind, so a reader with a null kind throws here.
                // removeDataSourceReaders compares with == and files such a reader under groups
                // instead.
                if(reader.getKind().equals(PrincipalKind.USER)){
                    userList.add(reader.getName());
                }else{
                    groupList.add(reader.getName());
                }
            }
            if(userList.size() > 0){
                // Users are written first, then groups. For example, user u1 and group g1 give an
                // object with "users" [u1] and "groups" [g1].
                writer.field("users").openArray();
                for(int i = 0; i<userList.size(); i++){
                    writer.value(userList.get(i));
                }
                writer.closeArray();
            }
            if(groupList.size() > 0){
                writer.field("groups").openArray();
                for(int i = 0; i<groupList.size(); i++){
                    writer.value(groupList.get(i));
                }
                writer.closeArray();
            }
        }
        writer.closeObject();
        
        try{
            // The name is appended as given after "/ds/readers/". Only 200 counts as success, and
            // the reply is flattened by parseResponse.
            RestResponse response = http.send( new Post( "/ds/readers/" + dsName, header, writer.toString().getBytes("UTF-8")));
            if ( response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
            
            return parseResponse(response);
        }catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }
    
    @Override
    public Map<String, String> removeDataSourceReaders(String dsName,
            Collection<MetaPrincipal> readers) throws ApiException {
        try{
            Map<String, String> header = headerMap( client.getLocale());
            HttpController http = client.getHttpController();
            
            // Names are joined with commas into query values, for example users a and b with group
            // g give "?users=a,b&groups=g". An empty collection sends only "?".
            String users = null;
            String groups = null;
            for(MetaPrincipal reader : readers){
                if(reader.getKind() == PrincipalKind.USER){
                    if(users == null){
                        users = reader.getName();
                    }else{
                        users += ("," + reader.getName());
                    }
                }else{
                    if(groups == null){
                        groups = reader.getName();
                    }else{
                        groups += ("," + reader.getName());
                    }
                }
            }
            // Groups follow users after "&". A collection holding only groups gives "?groups=g".
            String param = "?";
            if(users != null){
                param += ("users=" + users);
            }
            if(groups != null){
                if(users != null){
                    param += "&";
                }
                param += ("groups=" + groups);
            }
            // Sends a DELETE to the same /ds/readers/<name> path, with the principals only in the
            // query.
            RestResponse response = http.send( new Delete( "/ds/readers/" + dsName, header, param));
        
            if ( response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
            return parseResponse(response);
      } catch (ApiException e) {
          throw e;
      } catch(Exception e) {
          // Unexpected failures are wrapped as ProjectApiException here, not
          // DataSourceApiException.
          throw new ProjectApiException( ApplicationCode.UNKNOWN_ERROR, e );
      }
    }
    
    @Override
    public Collection<MetaPrincipal> getDataSourceReaders(String dsName) throws ApiException {
        HttpController http = client.getHttpController();
        // Users and groups are both kept in one set of principals, each tagged with its kind.
        Collection<MetaPrincipal> results = new HashSet<MetaPrincipal>();

        try {
            // Sent without the locale headers the other calls add.
            RestResponse response = http.send(new Get("/ds/readers/" + dsName));
            if (response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }

            JSONObject principals = (JSONObject)JSON.parse( new String(response.getContent(), "UTF-8"));
            // The body must be an object. A missing "users" or "groups" array is skipped instead
            // of failing.
            JSONArray users = (JSONArray) principals.get("users");
            if(users != null){
                for( int i=0; i < users.size(); i++ ) {
                    results.add(new MetaPrincipal((String) users.get(i), PrincipalKind.USER));
                }
            }
            JSONArray groups = (JSONArray) principals.get("groups");
            if(groups != null){
                for( int i=0; i < groups.size(); i++ ) {
                    results.add(new MetaPrincipal((String) groups.get(i), PrincipalKind.GROUP));
                }
            }

        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }

        return results;
    }
    
    public Map<String, String> addAssociatedProjects(String dsName, Collection<String> projects) throws ApiException{
        try {
            Map<String, String> header = headerMap(client.getLocale());
            header.put("Content-Type", "application/json; charset=utf-8");

            JsonWriter writer = new JsonWriter(true);
            writer.openArray();
            // The body is the same array of project names as in modifyAssociatedProjects. A null
            // collection fails before any request and is reported as UNKNOWN_ERROR.
            for ( String project : projects ) {
                writer.value(project);
            }
            writer.closeArray();

            HttpController http = client.getHttpController();
            // Uses the /add sub-path; removeAssociatedProjects sends the same body to /remove.
            RestResponse response = http.send(new Post("/ds/projects/add"+ (dsName.startsWith("/") ? dsName : "/" +dsName), header, writer.toString().getBytes("UTF-8")));

            if (response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
            Map<String, String> retVal = parseResponse(response);
            return retVal;
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }
    
    @Override
    public Map<String, String> removeAssociatedProjects(String dsName, Collection<String> projects) throws ApiException{
        try {
            Map<String, String> header = headerMap(client.getLocale());
            header.put("Content-Type", "application/json; charset=utf-8");

            JsonWriter writer = new JsonWriter(true);
            writer.openArray();
            for ( String project : projects ) {
                writer.value(project);
            }
            writer.closeArray();

            HttpController http = client.getHttpController();
            // Posts the same array of names to the /remove sub-path, and the reply is flattened by
            // parseResponse like the other project calls.
            RestResponse response = http.send(new Post("/ds/projects/remove"+ (dsName.startsWith("/") ? dsName : "/" +dsName), header, writer.toString().getBytes("UTF-8")));

            if (response.getCode() != 200) {
                String message = getResponseMsg( response);
                LocMsg msg = getLocMsg(response);
                throw new DataSourceApiException( msg, message, null );
            }
            Map<String, String> retVal = parseResponse(response);
            return retVal;
        } catch (ApiException e) {
            throw e;
        } catch(Exception e) {
            throw new DataSourceApiException( ApplicationCode.UNKNOWN_ERROR, e );
        }
    }
    
}
