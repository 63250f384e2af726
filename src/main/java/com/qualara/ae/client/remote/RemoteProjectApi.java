/*
 * Implements the project API over REST. Each method builds a path under /project (or
 * /projects/filter), starts from the locale header map supplied by RemoteHelpers, sends the
 * request through the client's HttpController and checks the status code before reading the reply.
 * Request bodies are written with a compact JsonWriter and sent as UTF-8 bytes. Replies are
 * decoded as UTF-8 and parsed either with the IBM JSON classes or with JsonDeflater. A status the
 * method does not accept becomes a ProjectApiException carrying the server's message and its
 * localized form; an ApiException passes through unchanged, and any other exception is wrapped
 * with UNKNOWN_ERROR, except in findProjects, which wraps it as SecurityApiException.
 */
package com.qualara.ae.client.remote;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.exception.ProjectApiException;
import com.qualara.ae.client.exception.SecurityApiException;
import com.qualara.ae.client.meta.Principal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.meta.PrincipalType;
import com.qualara.ae.client.meta.ProjectFilter;
import com.qualara.ae.client.meta.ProjectInfo;
import com.qualara.ae.client.meta.ProjectVersionInfo;
import com.qualara.ae.client.meta.ProjectWithPrincipal;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

/**
 * Remote implementation of the ProjectApi interface for the client project API. 
 *
 */
public class RemoteProjectApi implements ProjectApi {
    /**
     * The only state this class holds. Every method asks it for the locale and the HttpController
     * on each call, so nothing about the connection is cached here.
     */
    private RemoteClient client;
    
    /**
     * Stores the client without checking it; every request later goes through it.
     */
    public RemoteProjectApi(RemoteClient client) {
        this.client = client;
    }
    
    /**
     * Creates a project with a PUT to /project/<name>. The body holds only the principal arrays:
     * for one user u1 it is {"users":["u1"],"groups":[]}. A null name gives the path /project/
     * with nothing after the slash. Both 201 and 200 count as success, and the reply is flattened
     * into a sorted name-to-value map by parsePrincipalResponse.
     */
    @Override
    public Map<String, String> createProject(String projectName, Collection<Principal> participants) throws ApiException {
        try {
        	// The JSON content type is added to the locale headers because this request carries a
        	// body.
        	Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
        	header.put("Content-Type", "application/json; charset=utf-8");
        	
        	JsonWriter writer = new JsonWriter(true);  // compact format
            
            // create JSON object w/ principals field and close
            writer.openObject();
            // Writes no field at all when participants is null or empty, so the body can be just
            // {}.
            writeJsonPrincipals(writer, participants);
            writer.closeObject();

            HttpController http = client.getHttpController();
            // Encoded as UTF-8 to match the charset declared in the Content-Type header.
            RestRequest request = new Put("/project/" + (projectName == null ? "" : projectName),
            											header,
            											writer.toString().getBytes("UTF-8"));

            RestResponse response = http.send(request);

            // Process response...
            if ( (response.getCode() != HttpURLConnection.HTTP_CREATED) && (response.getCode() != HttpURLConnection.HTTP_OK) ) {
                // Any code other than 201 or 200 ends here; both the plain message and the
                // localized message from the reply go into the exception.
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                
                throw new ProjectApiException(msg, message, null);
            }
            
            // Reached only on success. An absent or empty body gives an empty map rather than
            // null.
            Map<String, String> retVal = parsePrincipalResponse(response);
            
            return retVal;
        }
        catch (ApiException e) {throw e;}
        catch (Exception e)    {throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);}
    }

    
    /**
     * Same PUT as the other createProject, but the body also carries description, isPublic,
     * timestamp and the two attribute objects. projectInfo is read before the try block, so a null
     * argument surfaces as a NullPointerException instead of being wrapped as a
     * ProjectApiException.
     */
    @Override
    public Map<String, String> createProject(ProjectInfo projectInfo) throws ApiException {
        Collection<Principal> participants = projectInfo.getPrincipals();
        String projectName = projectInfo.getName();
        try {
            Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
            header.put("Content-Type", "application/json; charset=utf-8");
            
            JsonWriter writer = new JsonWriter(true);  // compact format
            
            // create JSON object w/ principals field and close
            writer.openObject();
            writeJsonPrincipals(writer, participants);
            // The principal arrays come first, then these three scalar fields, then the attribute
            // objects.
            writer.field("description", projectInfo.getDescription());
            writer.field("isPublic", projectInfo.isPublic());
            writer.field("timestamp", projectInfo.getTimeStamp());

            // A null map leaves the field out of the body entirely, while an empty map is still
            // written as an object.
            writeJsonAttributes(writer, projectInfo.getAttributes());
            
            // The true flag files this map under systemAttributes instead of attributes.
            writeJsonAttributes(writer, projectInfo.getSystemAttributes(), true);
            writer.closeObject();

            HttpController http = client.getHttpController();
            RestRequest request = new Put("/project/" + (projectName == null ? "" : projectName),
                                          header,
                                          writer.toString().getBytes("UTF-8"));

            RestResponse response = http.send(request);

            // Process response...
            if ( (response.getCode() != HttpURLConnection.HTTP_CREATED) && (response.getCode() != HttpURLConnection.HTTP_OK) ) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                
                throw new ProjectApiException(msg, message, null);
            }
            
            Map<String, String> retVal = parsePrincipalResponse(response);
            
            return retVal;
        }
        catch (ApiException e) {throw e;}
        catch (Exception e)    {throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);}
    }
    
       /**
        * Sends a POST to /project/update/<projectName>. The body holds name, description, isPublic
        * and the two attribute objects. The name in the path comes from the projectName argument,
        * and the name field in the body comes from projectInfo. Only 200 counts as success, and
        * nothing is returned.
        */
       @Override
    public void updateProject(String projectName, ProjectInfo projectInfo, Boolean replaceAllAttributes) throws ApiException {
        try {
            Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
            header.put("Content-Type", "application/json; charset=utf-8");
            // With a null flag no replaceAll header is sent at all. Otherwise it carries the text
            // "true" or "false".
            if (replaceAllAttributes != null)
            {
                header.put("replaceAll", replaceAllAttributes.toString());
            }
            
            JsonWriter writer = new JsonWriter(true);  // compact format
            
            // create JSON object w/ project fields and close
            writer.openObject();
            // Fields are always written, even when their value is null.
            writer.field("name", projectInfo.getName());
            writer.field("description", projectInfo.getDescription());
            writer.field("isPublic", projectInfo.isPublic());
            
            if (projectInfo.getAttributes() != null)
            {
                // The attribute object is written inline here rather than through
                // writeJsonAttributes. A null map omits the field, and an empty map gives an empty
                // object.
                writer.field("attributes").openObject();
                for (String key : projectInfo.getAttributes().keySet())
                {
                    writer.field(key, projectInfo.getAttributes().get(key));
                }
                writer.closeObject();
            }
            
            if (projectInfo.getSystemAttributes() != null)
            {
                // The same inline pattern for the system attributes, under their own field name.
                writer.field("systemAttributes").openObject();
                for (String key : projectInfo.getSystemAttributes().keySet())
                {
                    writer.field(key, projectInfo.getSystemAttributes().get(key));
                }
                writer.closeObject();
            }
            writer.closeObject();

            HttpController http = client.getHttpController();
            // The path is built by plain concatenation, so a null projectName becomes the text
            // "null" in the path.
            RestRequest request = new Post("/project/update/" + projectName,
                                          header,
                                          writer.toString().getBytes("UTF-8"));

            RestResponse response = http.send(request);

            // Process response...
            if (response.getCode() != HttpURLConnection.HTTP_OK ) {
                // Any status other than 200 is an error here.
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                
                throw new ProjectApiException(msg, message, null);
            }
        }
        catch (ApiException e) {throw e;}
        catch (Exception e)    {throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);}
    }
    
    /**
     * Sends a DELETE to /project/<projectName> with only the locale headers and no body. Any
     * status other than 200 throws.
     */
    @Override
    public void deleteProject(String projectName) throws ApiException {
        try {
            HttpController http = client.getHttpController();
            // No Content-Type is added because this request has no body.
            RestRequest request = new Delete("/project/" + projectName, RemoteHelpers.headerMap(client.getLocale()));

            RestResponse response = http.send(request);

            // Process response...
            if (response.getCode() != HttpURLConnection.HTTP_OK ) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                
                throw new ProjectApiException(msg, message, null);
            }
        }
        catch (ApiException e) {throw e;}
        catch (Exception e)    {throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);}
    }

	/**
	 * Posts the same users/groups body as createProject to /project/participants/<projectName>.
	 * Here only 200 counts as success. The reply is flattened into a sorted map in the same way.
	 */
	@Override
    public Map<String, String> addParticipants(String projectName, Collection<Principal> participants) throws ApiException {
        try {
        	Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
        	header.put("Content-Type", "application/json; charset=utf-8");
        	
        	JsonWriter writer = new JsonWriter(true);  // compact format
            
            // create JSON object w/ principals field and close
            writer.openObject();
            writeJsonPrincipals(writer, participants);
            writer.closeObject();

            HttpController http = client.getHttpController();
            // The body is built exactly as in createProject, so an empty collection sends {}.
            RestRequest request = new Post("/project/participants/" + projectName,
            											header,
            											writer.toString().getBytes("UTF-8"));

            RestResponse response = http.send(request);

            // Process response...  
            if (response.getCode() != HttpURLConnection.HTTP_OK) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                
                throw new ProjectApiException(msg, message, null);
            }
            
            Map<String, String> retVal = parsePrincipalResponse(response);
            
            return retVal;
        }
        catch (ApiException e) {throw e;}
        catch (Exception e)    {throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);}
    }
	
	/**
	 * Adds "users" and "groups" array fields to an object the caller has already opened. Each name
	 * goes into one of two separate writers according to its kind, so both arrays are complete
	 * before either field is written. For the input USER a, GROUP g, USER b it writes
	 * "users":["a","b"],"groups":["g"], keeping input order within each array. A principal of any
	 * other kind matches neither case and is dropped, and a null or empty collection writes
	 * nothing.
	 */
	private void writeJsonPrincipals(JsonWriter writer, Collection<Principal> participants) {
		if (participants != null) {
        	// construct sub object to build JSON, but don't open/close the container yet (conditional)
            JsonWriter users = new JsonWriter(true);
            // Groups get their own writer so that users and groups can be collected in a single
            // pass over a mixed collection.
            JsonWriter groups = new JsonWriter(true);
            
            // Both arrays are opened together, so when any principal is present both fields
            // appear, even if one of the arrays stays empty.
            if(participants != null && participants.size() > 0) {
            	users.openArray();
            	groups.openArray();
            	for (Principal participant : participants) {
            		switch (participant.getKind()) {
            		case USER:
            			users .value(participant.getName());
            			break;
                	case GROUP:
                		groups.value(participant.getName());
            			break;
            		}
                }
            	// The arrays must be closed before their writers are handed to the outer writer
            	// below.
            	users.closeArray();
            	groups.closeArray();
            	
            	// write user and group field containing list of user/group names
            	writer.field("users").value(users);
            	writer.field("groups").value(groups);
            }
            
        }
	}
    
    /**
     * Shorthand that files the map under the attributes field name.
     */
    private void writeJsonAttributes(JsonWriter writer, Map<String,String> attributes)
    {
        writeJsonAttributes(writer, attributes, false);
    }
    
    /**
     * Builds the map as a flat object of string fields in its own compact writer, then attaches it
     * under attributes or systemAttributes. Entries follow the map's own iteration order. A null
     * map writes nothing.
     */
    private void writeJsonAttributes(JsonWriter writer, Map<String,String> attributes, boolean systemAttributes)
    {
        if (attributes != null)
        {
            JsonWriter attr = new JsonWriter(true);  // compact format
            attr.openObject();
            for (Map.Entry<String, String> entry : attributes.entrySet()) 
            {
                attr.field(entry.getKey(), entry.getValue());
            }
            attr.closeObject();
            
            // The nested writer is passed as the field's value once its object has been closed.
            writer.field(systemAttributes ? "systemAttributes" : "attributes",attr);
        }
    }


	/**
	 * Removes principals one at a time, each with its own DELETE to
	 * /project/participant/user/<project>/<name> or /project/participant/group/<project>/<name>,
	 * in collection order. Each successful reply is parsed into (code, name) pairs and merged into
	 * one map keyed by name, so a name reported twice keeps its last code. The first non-200 reply
	 * throws, and requests already sent are not undone. A null collection sends nothing and
	 * returns an empty map.
	 */
	@Override
    public Map<String, String> removeParticipants(String projectName, Collection<Principal> participants) throws ApiException {
        try {
        	HttpController http = client.getHttpController();
            Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
    		// A HashMap, so unlike the add and create methods the returned map has no defined key
    		// order.
    		Map<String, String> result = new HashMap<String, String>();
    		
    		if (participants != null) {
    			for (Principal participant : participants) {
					RestResponse response = null;

					// The path segment user or group is chosen from the principal's kind.
					switch (participant.getKind()) {
            		case USER:
    					response = http.send(new Delete("/project/participant/user/" + projectName + "/" + participant.getName(), header));
            			break;
                	case GROUP:
                		response = http.send(new Delete("/project/participant/group/" + projectName + "/" + participant.getName(), header));
            			break;
					}
					
					// Process response...  
					if ( response.getCode() == HttpURLConnection.HTTP_OK) {
						// Only a 200 reply is parsed; its body lists a status per principal name.
						Collection<Tuple2<String, String>> respContents = parseResponseContent(response);
						for(Tuple2<String, String> item : respContents) {
							// The tuple holds (code, name), so the name becomes the key. For
							// example, [{"user1":200}] becomes user1 -> "200".
							result.put(item._2(), item._1());
						}
					}
					else {
						// Any status other than 200 for a single principal aborts the whole loop
						// here.
						String message = RemoteHelpers.getResponseMsg(response);
						LocMsg msg = RemoteHelpers.getLocMsg(response);
						
						// Quit with an exception on the first error...
						throw new ProjectApiException(msg, message, null);
					}
				}
    		} 
    		// Holds the merged statuses of every request made before the loop ended.
    		return result;
        }
        catch (ApiException e) {throw e;}
        catch (Exception e)    {throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);}
    }
	
	/**
	 * Posts the users/groups body to /project/viewers/<projectName>. It works like
	 * addParticipants: only 200 counts as success, and the reply becomes a sorted name-to-value
	 * map.
	 */
	@Override
    public Map<String, String> addViewers(String projectName, Collection<Principal> viewers) throws ApiException {
        try {
        	Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
        	header.put("Content-Type", "application/json; charset=utf-8");
        	
        	JsonWriter writer = new JsonWriter(true);  // compact format
            
            // create JSON object w/ principals field and close
            writer.openObject();
            writeJsonPrincipals(writer, viewers);
            writer.closeObject();

            HttpController http = client.getHttpController();
            RestRequest request = new Post("/project/viewers/" + projectName,
            											header,
            											writer.toString().getBytes("UTF-8"));

            RestResponse response = http.send(request);

            // Process response...  
            if (response.getCode() != HttpURLConnection.HTTP_OK) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                
                throw new ProjectApiException(msg, message, null);
            }
            
            Map<String, String> retVal = parsePrincipalResponse(response);
           
            return retVal;
        }
        catch (ApiException e) {throw e;}
        catch (Exception e)    {throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);}	
	}
	
	/**
	 * Mirror of removeParticipants for viewers. Each viewer gets a DELETE to
	 * /project/viewer/user/... or /project/viewer/group/..., and the first failure throws after
	 * the earlier requests have already been sent.
	 */
	@Override
	public Map<String, String> removeViewers(String projectName, Collection<Principal> viewers) throws ApiException {
		try {
        	Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
    		Map<String, String> result = new HashMap<String, String>();
    		
    		if (viewers != null) {
    			for (Principal participant : viewers) {
					RestResponse response = null;
						
					// Here the controller is fetched once per viewer, inside the loop, whereas
					// removeParticipants fetches it once before the loop.
					HttpController http = client.getHttpController();
					switch (participant.getKind()) {
            		case USER:
    					response = http.send(new Delete("/project/viewer/user/" + projectName + "/" + participant.getName(), header));
            			break;
                	case GROUP:
                		response = http.send(new Delete("/project/viewer/group/" + projectName + "/" + participant.getName(), header));
            			break;
					}

					// Process response...  
					if ( response.getCode() == HttpURLConnection.HTTP_OK) {
						// Successful replies are merged keyed by name, so a name reported again
						// overwrites its earlier code.
						Collection<Tuple2<String, String>> respContents = parseResponseContent(response);
						for(Tuple2<String, String> item : respContents) {
							result.put(item._2(), item._1());
						}
					}
					else {
						String message = RemoteHelpers.getResponseMsg(response);
						LocMsg msg = RemoteHelpers.getLocMsg(response);
						
						// Quit with an exception on the first error...
						throw new ProjectApiException(msg, message, null);
					}
				}
    		} 
    		
    		return result;
        }
        catch (ApiException e) {throw e;}
        catch (Exception e)    {throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);}
	}
    
    /**
     * Reads one project with a GET to /project/<name> and maps the returned JSON object onto an
     * anonymous ProjectInfo. A 200 reply with an empty body returns null instead of throwing. A
     * missing description, createdBy or modifiedBy becomes an empty string, and a missing date
     * becomes 0. Participants are always left null.
     */
    @Override
    public ProjectInfo getProject(String projectName) throws ApiException {
        try {
            HttpController http = client.getHttpController();
            RestRequest request = new Get("/project/" + projectName, RemoteHelpers.headerMap(client.getLocale()));
            
            RestResponse response = http.send(request);
            
            // Process response...  
            if (response.getCode()  != HttpURLConnection.HTTP_OK ) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                
                throw new ProjectApiException(msg, message, null);
            }
            
            // since we return ProjectInfo, we always process the response content (otherwise, just handle error)
            String content = (response.getContent() != null ? new String(response.getContent(), "UTF-8" ) : null);
            // An empty body skips all parsing and falls through to the null return at the end.
            if (content != null && content.length()>0 ) {
                // The body must be a JSON object; any other shape fails the cast and ends as
                // UNKNOWN_ERROR.
                JSONObject item = (JSONObject) JSON.parse(content);

                // name and isPublic are required: if either is missing, the lookup returns null,
                // the toString call fails, and the failure is wrapped as UNKNOWN_ERROR.
                final String projName = item.get("name").toString();
                final String projDescription = (item.get("description") != null ? item.get("description").toString() : "" );
                // isPublic is read through its text, so a JSON true and the string "true" both
                // give true, and any other value gives false.
                final boolean isPublicProj = Boolean.valueOf(item.get("isPublic").toString());
                // The timestamp is kept only when the parser produced a Long. Any other type, or a
                // missing value, gives 0.
                final long timestamp = (item.get("timestamp") instanceof Long ? ((Long) item.get("timestamp")).longValue() : 0);
                
                // Dates are parsed from their text, so both JSON numbers and numeric strings work.
                // A non-numeric value throws and ends as UNKNOWN_ERROR.
                Long createDate = item.get("creationDate") != null ? Long.parseLong(item.get("creationDate").toString()) : 0;
                Long modifyDate = item.get("modifiedDate") != null ? Long.parseLong(item.get("modifiedDate").toString()) : 0;
                String creator = item.get("createdBy") != null ? item.get("createdBy").toString() : "";
                String modifier = item.get("modifiedBy") != null ? item.get("modifiedBy").toString() : "";

                final Map<String, String> attrMap = new HashMap<String, String>();
                // The attributes field is optional; when it is absent the map stays empty.
                JSONObject attrs = (JSONObject) item.get("attributes");
                if (attrs != null){
                    for (Object key : attrs.keySet()) {
                        // Values are cast to String, so a number or boolean among the plain
                        // attributes fails the cast.
                        String value = (String)attrs.get(key);
                        attrMap.put(key.toString(), value);
                    }
                }

                final Map<String, String> sysAttrMap = new HashMap<String, String>();
                JSONObject sysAttrs = (JSONObject) item.get("systemAttributes");
                if (sysAttrs != null){
                    for (Object key : sysAttrs.keySet()) {
                        // System attribute values are stored as their text, so numbers and
                        // booleans survive. A JSON null is kept as a null value under its key.
                        Object value = sysAttrs.get(key);
                        if (value != null) 
                        {
                             sysAttrMap.put(key.toString(), value.toString());
                        }
                        else 
                        {
                            sysAttrMap.put(key.toString(), null);
                        }
                    }
                }

                // The fields are filled in an instance initializer of an anonymous subclass, which
                // can read the locals above because they are never reassigned.
                ProjectInfo retVal = new ProjectInfo() {
                    {
                        name = projName;
                        description = projDescription;
                        isPublic = isPublicProj;
                        timeStamp = timestamp;
                        participants = null;
                        attributes = attrMap;
                        systemAttributes = sysAttrMap;
                        creationDate = createDate;
                        createdBy = creator;
                        modifiedDate = modifyDate;
                        modifiedBy = modifier;
                    }
                };
            // Returned from inside the try block; only an empty body reaches the null return at
            // the end of the method.
            return retVal;
            }
        }
        catch (ApiException e) {throw e;}
        catch (Exception e)    {throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);}
        
        // the response had no content
        return null;
    }

	/**
	 * Lists projects from a GET to /project/projects. Each array element becomes a ProjectInfo
	 * wrapped in a ProjectWithPrincipal together with a PrincipalType. Only name, description,
	 * isPublic and timestamp are copied; dates, creators and attributes are left unset.
	 */
	@Override
	public Collection<ProjectWithPrincipal> getProjects() throws ApiException {
		// An absent or empty body leaves this list empty, so the method never returns null.
		Collection<ProjectWithPrincipal> projectList = new ArrayList<ProjectWithPrincipal>();
		
		try {
			HttpController http = client.getHttpController();
			RestRequest request = new Get("/project/projects", RemoteHelpers.headerMap(client.getLocale()));
			
			RestResponse response = http.send(request);
            
            // Process response...  
            if (response.getCode()  != HttpURLConnection.HTTP_OK ) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                
                throw new ProjectApiException(msg, message, null);
            }
            
            // since we return a collection of projects, we always process the response content (otherwise, just handle error)
            String content = (response.getContent() != null ? new String(response.getContent(), "UTF-8" ) : null);
            // With an empty body the loop is skipped and the empty list is returned.
            if (content != null && content.length()>0 ) {
	   			// The body must be a JSON array of objects.
	   			JSONArray entry = (JSONArray) JSON.parse(content);
	   								
	   			for (int i =0; i< entry.size(); i++) {
	   				JSONObject item = (JSONObject) entry.get(i);
	   				
	   				// get the participant type
	   				PrincipalType type =  ((item.get("participant") != null && Boolean.valueOf(item.get("participant").toString()) ) ? PrincipalType.PARTICIPANT : PrincipalType.VIEWER);

	   				// get the project info (ok assigning to final vars since we know each iteration will have created new holder objects)
	   				final String projectName = item.get("name").toString();
	   				// The same Long-only rule as in getProject: any other type gives 0.
	   				final long timestamp = (item.get("timestamp") instanceof Long ? ((Long) item.get("timestamp")).longValue() : 0);
	   				final String projDescription = (item.get("description") != null ? item.get("description").toString() : "" );
	   				// isPublic is required here as well; a missing value fails and is wrapped as
	   				// UNKNOWN_ERROR.
	   				final boolean isPublicProj = Boolean.valueOf(item.get("isPublic").toString());
					
	   				// not including participant or viewer list since we don't have them in the response body (they're already in type)
	   				ProjectInfo pInfo1 = new ProjectInfo() {{ name = projectName; description = projDescription; isPublic=isPublicProj; timeStamp=timestamp; participants=null;}};	   				

	   				// put project info on our list
	   				projectList.add(new ProjectWithPrincipal() {{ pInfo=pInfo1; pType=type;}});   			
	   			}
            }
		}
        catch (ApiException e) {throw e;}
        catch (Exception e)    {throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);}
		
		return projectList;
	}


	/**
	 * Reads principals from a GET to /project/participants/<name>. The reply object holds "users"
	 * and "groups" arrays; all users are added first, then all groups, each in array order. A
	 * missing array is skipped, and an empty body yields an empty collection.
	 */
	@Override
	public Collection<Principal> getParticipants(String projectName) throws ApiException {
		 Collection<Principal> result = new ArrayList<Principal>();
		 
		 try {
			HttpController http = client.getHttpController();
			RestRequest request = new Get("/project/participants/" + projectName, RemoteHelpers.headerMap(client.getLocale()));
			
			RestResponse response = http.send(request);
            
            // Process response...  
            if (response.getCode() != HttpURLConnection.HTTP_OK ) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                
                throw new ProjectApiException(msg, message, null);
            }
            
            // since we return a collection of principals, we always process the response content (otherwise, just handle error)
            String content = (response.getContent() != null ? new String(response.getContent(), "UTF-8" ) : null);
            if (content != null && content.length()>0 ) {
            	// The body must be a JSON object, not an array.
            	JSONObject results = (JSONObject) JSON.parse(content);
            	
            	JSONArray jsonUsers = (JSONArray) results.get("users");
            	if (jsonUsers != null) {
            		for (int i=0; i<jsonUsers.size(); i++) {
            			// Each element is cast to String, so a non-string entry fails and is
            			// wrapped as UNKNOWN_ERROR.
            			result.add(new Principal((String) jsonUsers.get(i), PrincipalKind.USER));
            		}
            	}
            	JSONArray jsonGroups = (JSONArray) results.get("groups");
            	if (jsonGroups != null) {
            		for (int i=0; i<jsonGroups.size(); i++) {
            			result.add(new Principal((String) jsonGroups.get(i), PrincipalKind.GROUP));
            		}
            	}
            }
        }
        catch (ApiException e) {throw e;}
        catch (Exception e)    {throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);}
        // return empty collection rather than null
        return result;
    }
	
    /**
     * Same parsing as getParticipants, applied to the reply from /project/viewers/<name>.
     */
    @Override
    public Collection<Principal> getViewers(String projectName) throws ApiException {
    	Collection<Principal> result = new ArrayList<Principal>();
		 
		 try {
			HttpController http = client.getHttpController();
			RestRequest request = new Get("/project/viewers/" + projectName, RemoteHelpers.headerMap(client.getLocale()));
			
			RestResponse response = http.send(request);
            
            // Process response...  
            if (response.getCode() != HttpURLConnection.HTTP_OK ) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                
                throw new ProjectApiException(msg, message, null);
            }
            
            // since we return a collection of principals, we always process the response content (otherwise, just handle error)
            String content = (response.getContent() != null ? new String(response.getContent(), "UTF-8" ) : null);
            if (content != null && content.length()>0 ) {
            	// The expected shape matches getParticipants: an object with optional users and
            	// groups arrays.
            	JSONObject entry = (JSONObject) JSON.parse(content);
            	JSONArray jsonUsers = (JSONArray) entry.get("users");
            	if (jsonUsers != null) {
            		for (int i=0; i<jsonUsers.size(); i++) {
            			result.add(new Principal((String) jsonUsers.get(i), PrincipalKind.USER));
            		}
            	}
            	JSONArray jsonGroups = (JSONArray) entry.get("groups");
            	if (jsonGroups != null) {
            		for (int i=0; i<jsonGroups.size(); i++) {
            			result.add(new Principal((String) jsonGroups.get(i), PrincipalKind.GROUP));
            		}
            	}
            }
        }
        catch (ApiException e) {throw e;}
        catch (Exception e)    {throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);}
        // return empty collection rather than null
        return result;
    }

	/**
	 * Flattens a JSON array of objects into one sorted map by copying every key of every element
	 * along with the text of its value. A key that appears in several elements keeps the last
	 * value: [{"a":"200"},{"b":"409"},{"a":"400"}] gives {a=400, b=409}. An absent or empty body
	 * gives an empty map.
	 */
	private Map<String, String> parsePrincipalResponse(RestResponse response) {
		Map<String, String> resultsMap = new TreeMap<String, String>();
		
		try {
			// want keySet to be naturally ordered, so use TreeMap instead of HashMap
			String content = (response.getContent() != null ? new String(response.getContent(), "UTF-8" ) : null);
			// An empty body is a valid success reply and leaves the map empty.
			if (content != null && content.length()>0 ) {
				JSONArray entries = (JSONArray) JSON.parse(content);
					
				for(int i = 0; i < entries.size(); i++) {
					JSONObject resultItem = (JSONObject)entries.get(i);
					
					
					// An element may carry several keys, and all of them are copied.
					for(Object key : resultItem.keySet()) {
						resultsMap.put(key.toString(), resultItem.get(key).toString());
					}
				}
			}
			
			return resultsMap;
		}
		catch (IOException e) {throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);}
	}
	
	/**
	 * Turns the per-principal status array into (code, name) tuples, one per element and in array
	 * order. Only IOException-free parsing succeeds: any failure, including a malformed body, is
	 * wrapped as UNKNOWN_ERROR.
	 */
	private Collection<Tuple2<String, String>> parseResponseContent(RestResponse response) {
		Collection<Tuple2<String,String>> results = new ArrayList<Tuple2<String,String>>();
		try {
			String content = (response.getContent() != null ? new String(response.getContent(), "UTF-8" ) : null);
			if (content != null && content.length()>0 ) {
				// An absent or empty body returns an empty collection without parsing.
				JSONArray entries = (JSONArray) JSON.parse(content);
				// response is JSON array of JSON objects, each of which contains a single user or group name (acting as key) and a status code (e.g. [{"user1": 200}, {"group1": 400}]
				if (entries != null) {
					for (int index = 0; index < entries.size(); index++) {
						JSONObject obj = (JSONObject) entries.get(index);
						// Only the first key of each object is read, and any further keys are
						// ignored. An empty object fails on next() and ends as UNKNOWN_ERROR.
						Object keys = obj.keySet().iterator().next();
						String code = obj.get(keys).toString();
						// The code comes first in the tuple; callers swap the order to key their
						// maps by name.
						results.add(new Tuple2<String, String>(code, String.valueOf(keys)));
					}
				}
			}
			return results;
		} catch (Exception e) {throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);}
	}
	
	/**
	 * Deletes a version with a DELETE to /project/version/<project>[/<versionID>]. On 200 it
	 * returns the versionNumber field of the reply object, read through JsonDeflater.
	 */
	@Override
	public String deleteVersion (String projectName, String versionID)throws ApiException {
		try {
			// HttpController to get connection with server.
			HttpController http = client.getHttpController();
			/*
			 Pass HTTP Method , Path of API and Header to Rest Request. It can be 'GET','PUT', 'POST' and 'DELETE' depending on API.
			 Header contains locale information.
			 */
			
			String reqURI = null;
			// For example, project p with version 3 gives /project/version/p/3, and project p with
			// a null version gives /project/version/p.
			if(versionID == null)
			{
				reqURI = "/project/version/" +projectName;
			}
			else
			{
				reqURI = "/project/version/" +projectName+"/"+versionID;
			}
			RestRequest request = new Delete(reqURI, RemoteHelpers.headerMap(client.getLocale()));

			RestResponse response = http.send(request);

			// Process response...
			if(response.getCode()!= HttpURLConnection.HTTP_OK)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new ProjectApiException(msg, message, null);
			}
			//convert response bytes to string using UTF-8 encoding
			String content = (response.getContent() != null ? new String(response.getContent(), "UTF-8" ) : null);
			// A fresh deflater is made for each reply; the body must be a single JSON object.
			JsonDeflater deflater = new JsonDeflater();
			//Read the json object server send
			JObject res = deflater.deflateObject(new StringReader(content));
			// This is read from the reply, so the returned value is whatever the server reports.
			String retVersionID = res.getString("versionNumber");
			return retVersionID;
		}
		catch (ApiException e){
				throw e;
			}
			catch (Exception e){
				throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);
			}
		}

	/**
	 * Locks a project with a PUT to /project/lock/<project>[/<versionID>], sending no body. On 200
	 * it returns the versionNumber from the reply.
	 */
	@Override
	public String lockProject (String projectName, String versionID)throws ApiException {
		try {
			HttpController http = client.getHttpController();
			String req = null;
			// A null versionID leaves out the version segment, as in deleteVersion.
			if(versionID == null)
			{
				req = "/project/lock/" +projectName;
			}
			else
			{
				req = "/project/lock/" +projectName+"/"+versionID;
			}
			//create header map

			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
			// The JSON content type is set even though this PUT carries no body.
			header.put("Content-Type", "application/json; charset=utf-8");

			RestRequest request = new Put(req,header);

			RestResponse response = http.send(request);

			if(response.getCode()!= HttpURLConnection.HTTP_OK)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new ProjectApiException(msg, message, null);
			}
			//convert response bytes to string using UTF-8 encoding
			String content = (response.getContent() != null ? new String(response.getContent(), "UTF-8" ) : null);
			JsonDeflater deflater = new JsonDeflater();
			//Read the json object server send
			JObject res = deflater.deflateObject(new StringReader(content));
			String version = res.getString("versionNumber");
			return version;
		}
		catch (ApiException e){
				throw e;
			}
			catch (Exception e){
				throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);
			}
	}

	/**
	 * Asks GET /project/islock/<project> whether the project is locked. The isLock field is read
	 * as a string and converted with Boolean.valueOf, so only "true", ignoring case, gives true
	 * and any other text gives false.
	 */
	@Override
	public Boolean isProjectLock(String projectName)throws ApiException
			{
		try {
			HttpController http = client.getHttpController();
			String req = null;
			req = "/project/islock/" +projectName;
			//create header map
			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
			header.put("Content-Type", "application/json; charset=utf-8");
			RestRequest request = new Get(req,header);

			RestResponse response = http.send(request);

			if(response.getCode()!= HttpURLConnection.HTTP_OK)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new ProjectApiException(msg, message, null);
			}
			//convert response bytes to string using UTF-8 encoding
			String content = (response.getContent() != null ? new String(response.getContent(), "UTF-8" ) : null);
			JsonDeflater deflater = new JsonDeflater();
			//Read the json object server send
			JObject res = deflater.deflateObject(new StringReader(content));
			// Read as text even if the server sends it as a JSON boolean.
			String isLock = res.getString("isLock");

			return Boolean.valueOf(isLock);
		}
		catch (ApiException ex){
				throw ex;
			}
			catch (Exception e){
				throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);
			}
	}

	/**
	 * Sends a PUT to /project/commit/<project> with no body. Unlike the other lock calls it
	 * accepts only 201 Created, and it returns the versionNumber from the reply.
	 */
	@Override
	public String unlockProject (String projectName)throws ApiException {
		try {

			HttpController http = client.getHttpController();

			String req = null;
			req = "/project/commit/" +projectName;

			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
			header.put("Content-Type", "application/json; charset=utf-8");
			RestRequest request = new Put(req,header);

			RestResponse response = http.send(request);

			// A 200 reply counts as an error here, because only 201 is accepted.
			if(response.getCode()!= HttpURLConnection.HTTP_CREATED)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new ProjectApiException(msg, message, null);
			}

			//convert response bytes to string using UTF-8 encoding
			String content = (response.getContent() != null ? new String(response.getContent(), "UTF-8" ) : null);
			JsonDeflater deflater = new JsonDeflater();
			//Read the json object server send
			JObject res = deflater.deflateObject(new StringReader(content));

			String version = res.getString("versionNumber");

			return version;
		}
		catch (ApiException e){
				throw e;
			}
			catch (Exception e){
				throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);
			}
	}

	/**
	 * Sends a PUT to /project/unlock/<project> with no body, expects 200, and ignores whatever the
	 * reply contains.
	 */
	@Override
	public void discardProjectLock (String projectName)throws ApiException {

		try {
			HttpController http = client.getHttpController();

			String req = null;
			req = "/project/unlock/" +projectName;

			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
			header.put("Content-Type", "application/json; charset=utf-8");
			RestRequest request = new Put(req,header);

			RestResponse response = http.send(request);

			// Nothing is parsed on success; only the status code matters.
			if(response.getCode()!= HttpURLConnection.HTTP_OK)
			{
				String message = RemoteHelpers.getResponseMsg(response);
				LocMsg msg = RemoteHelpers.getLocMsg(response);
				throw new ProjectApiException(msg, message, null);
			}
		}
		catch (ApiException e){
				throw e;
			}catch (Exception e){
				throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);
			}
	}

	/**
	 * Lists versions from a GET to /project/versions/<project>. Each object in the reply array
	 * becomes a ProjectVersionInfo whose Properties hold every field of that object as a string.
	 * An empty body or an empty array gives an empty list.
	 */
	@Override
    public List<ProjectVersionInfo> getVersions(String projectName) throws ApiException {
        List<ProjectVersionInfo> result = new ArrayList<ProjectVersionInfo>();
		try {
			HttpController http = client.getHttpController();
			RestRequest request = new Get("/project/versions/" + projectName, RemoteHelpers.headerMap(client.getLocale()));
			
			RestResponse response = http.send(request);
            
            // Process response...  
            if (response.getCode()  != HttpURLConnection.HTTP_OK ) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                
                throw new ProjectApiException(msg, message, null);
            }           
            
            String content = (response.getContent() != null ? new String(response.getContent(), "UTF-8" ) : null);
            if (content != null && content.length()>0) {
                JsonDeflater deflater = new JsonDeflater();
                // The body must be a JSON array; each element is read as an object.
                JArray res = deflater.deflateArray(new StringReader(content));  
                 
                if( res != null  && res.getSize() > 0)
                {                
                    for(int i= 0;i<res.getSize();i++)
                    {
                        JObject vers = res.getObject(i);
                        Properties versionProperties = new Properties();
                        // A null element still adds an entry with empty properties, so the list
                        // has one entry per array element.
                        if( vers != null ) 
                        {
                            // Every field is copied by name, with no fixed set of expected keys.
                            for( String attributeName : vers.getFields() )
                            {
                                String attributeValue = vers.getString(attributeName);
                                versionProperties.put(attributeName, attributeValue);
                            }
                        }   
                        
                        ProjectVersionInfo propVI = new ProjectVersionInfo();
                        propVI.setVersionProperties( versionProperties );
                        result.add( propVI );               
                    }
                }
            }
        }
        catch (ApiException e) {throw e;}
        catch (Exception e) {throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);}
        return result;
    }
	
	/**
	 * Reads one version's attributes from a GET to
	 * /project/versionAttributes/<project>[/<versionID>]. The method never returns null: with an
	 * empty body the result is returned without its properties having been set.
	 */
	@Override
    public ProjectVersionInfo getVersionInfo(String projectName, String versionID) throws ApiException {
		// Created before the request so that an empty body still yields an object.
		ProjectVersionInfo result = new ProjectVersionInfo();
		try {
			 HttpController http = client.getHttpController();
			 
			 String reqURI = null;
			 if(versionID == null)
			 {
				 reqURI = "/project/versionAttributes/" +projectName;
			 }
			 else
			 {
				 reqURI = "/project/versionAttributes/" +projectName+"/"+versionID;
			 }
			 RestRequest request = new Get(reqURI, RemoteHelpers.headerMap(client.getLocale()));
			 
			 RestResponse response = http.send(request);
			 
			// Process response...  
			 if ( response.getCode()  != HttpURLConnection.HTTP_OK ) {
	                String message = RemoteHelpers.getResponseMsg(response);
	                LocMsg msg = RemoteHelpers.getLocMsg(response);
	                
	                throw new ProjectApiException(msg, message, null);
	         }
			 
			 String content = (response.getContent() != null ? new String(response.getContent(), "UTF-8" ) : null);

	            if (content != null && content.length()>0 ) {
	            	JsonDeflater deflater = new JsonDeflater();
	                // Unlike getVersions, the body here is a single object rather than an array.
	                JObject vers = deflater.deflateObject(new StringReader(content));  
	                
	                Properties versionProperties = new Properties();
	                if( vers != null ) 
	                {
	                    for( String attributeName : vers.getFields() )
	                    {
	                        String attributeValue = vers.getString(attributeName);
	                        versionProperties.put(attributeName, attributeValue);
	                    }
	                }           
	                // The properties are replaced only when a body was present.
	                result.setVersionProperties( versionProperties );
	            }
		}catch (ApiException e) {throw e;}
		catch (Exception e) {throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);}
		return result;
	}

	/**
	 * Posts every property of versionInfo as a flat string field to
	 * /project/versionAttributes/<project>[/<version>], with the optional replaceAll header, and
	 * returns the versionNumber from the reply. Keys and values are cast to String, so a
	 * non-string entry in the Properties fails the cast and is wrapped as UNKNOWN_ERROR.
	 */
	@Override
    public String setVersionInfo(String projectName, String version, ProjectVersionInfo versionInfo, Boolean replaceAllAttributes) throws ApiException {
        try {
            Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());
            header.put("Content-Type", "application/json; charset=utf-8");
            // Same rule as updateProject: a null flag sends no header.
            if (replaceAllAttributes != null)
            {
                header.put("replaceAll", replaceAllAttributes.toString());
            }
            
            JsonWriter writer = new JsonWriter(true);  // compact format
            
            // create JSON object w/ versionProperties field and close
            writer.openObject();
            // versionInfo and its properties must be non-null; otherwise the failure is wrapped as
            // UNKNOWN_ERROR.
            Properties props = versionInfo.getVersionProperties();          
            Set<Map.Entry<Object, Object>> propsSet = props.entrySet();
            
            Iterator<Map.Entry<Object, Object>> propIter = propsSet.iterator();
            // Properties is a hashtable, so the fields come out in no defined order.
            while( propIter.hasNext() )
            {
                Map.Entry<Object,Object> curProp = propIter.next();
                writer.field((String)curProp.getKey(), (String)curProp.getValue());
            }

            writer.closeObject();

            HttpController http = client.getHttpController();
            
            String reqURI = null;
            // For example, project p with version 2 gives /project/versionAttributes/p/2.
            if(version == null)
            {
                reqURI = "/project/versionAttributes/" + projectName;
            }
            else
            {
                reqURI = "/project/versionAttributes/" + projectName+ "/" + version;
            }
            RestRequest request = new Post(reqURI,
                                          header,
                                          writer.toString().getBytes("UTF-8"));

            RestResponse response = http.send(request);
            
            if (response.getCode() != HttpURLConnection.HTTP_OK ) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                
                throw new ProjectApiException(msg, message, null);
            }
            
            String content = (response.getContent() != null ? new String(response.getContent(), "UTF-8" ) : null);
            JsonDeflater deflater = new JsonDeflater();
            JObject res = deflater.deflateObject(new StringReader(content));  //content here is previously received JSON content 
            
            // The result is taken from the reply rather than from the version argument.
            String versionID = res.getString("versionNumber");
            
            return versionID;
        }
        catch (ApiException e) {throw e;}
        catch (Exception e)    {throw new ProjectApiException(ApplicationCode.UNKNOWN_ERROR, e);}
        
    }

	/**
	 * Searches with a GET to /projects/filter, passing the filter's preformatted strings as a
	 * query string built by constuctParamsFromFilter. Each array element becomes a ProjectInfo
	 * with name, description, isPublic, both dates, both creators and both attribute maps;
	 * timestamp and participants are not set. Unexpected failures are wrapped as
	 * SecurityApiException with PROJECT_CANNOT_GET instead of the UNKNOWN_ERROR used elsewhere.
	 */
	@Override
	public List<ProjectInfo> findProjects(ProjectFilter projectFilter)
			throws ApiException {
		List<ProjectInfo> projectList = new ArrayList<ProjectInfo>();
		
		try {
			HttpController http = client.getHttpController();
			Map<String, String> header = RemoteHelpers.headerMap(client.getLocale());

			// Each getter supplies a ready-made fragment, and the argument order fixes the order
			// of the parts in the query string.
			String encodedParams = constuctParamsFromFilter(projectFilter.getTemporaryDisplayString(), projectFilter.getDisplayNameString(), projectFilter.getCreatedBeforeString(), 
					projectFilter.getCreatedAfterString(), projectFilter.getModifiedBeforeString(), projectFilter.getModifiedAfterString(), projectFilter.getCreatedByString(),
					projectFilter.getModifiedByString(), projectFilter.getAttrString(), projectFilter.getSysAttrString());

            // This Get form takes the query string as a separate argument.
            RestRequest request = new Get("/projects/filter", header, encodedParams);

			RestResponse response = http.send(request);

            // Process response...  
            if (response.getCode() != HttpURLConnection.HTTP_OK ) {
                String message = RemoteHelpers.getResponseMsg(response);
                LocMsg msg = RemoteHelpers.getLocMsg(response);
                
                throw new ProjectApiException(msg, message, null);
            }

            // since we return List<ProjectInfo>, we always process the response content (otherwise, just handle error)
            String content = (response.getContent() != null ? new String(response.getContent(), "UTF-8" ) : null);
            // An empty body leaves the list empty.
            if (content != null && content.length()>0 ) {
	   			JSONArray entries = (JSONArray) JSON.parse(content);
	   								
	   			for (int i = 0; i< entries.size(); i++) {
	   				JSONObject item = (JSONObject) entries.get(i);
	   				
	   				// Cast directly, so a missing name or description stays null instead of
	   				// becoming an empty string as it does in getProject.
	   				final String projName = (String) item.get("name");
	   				final String projDescription = (String) item.get("description");
	   				// Counts as true only when the stored value equals the String "true".
	   				final boolean projIsPublic = (item.get("isPublic") != null && item.get("isPublic").equals("true"));
	   				
	   				// A missing date stays null here, whereas getProject uses 0.
	   				final Long projCreationDate = (item.get("creationDate") != null ? Long.valueOf(Long.parseLong(item.get("creationDate").toString())) : null);
					final Long projModifiedDate = (item.get("modifiedDate") != null ? Long.valueOf(Long.parseLong(item.get("modifiedDate").toString())) : null);
					
					final String projCreatedBy = (item.get("createdBy") != null ? (String) item.get("createdBy") : "");
					final String projModifiedBy = (item.get("modifiedBy") != null ? (String) item.get("modifiedBy") : "");
					
					Map<String,String> attributes = new HashMap<String, String>();
					Map<String,String> sysAttributes = new HashMap<String, String>();
					
					// Either attribute object may be absent; its map then stays empty.
					JSONObject attrs = (JSONObject) item.get("attributes");
					JSONObject sysAttrs = (JSONObject) item.get("systemAttributes");
					
					if (attrs != null)
				    {
						for (Object key : attrs.keySet()) {
							String value = (String)attrs.get(key);
							attributes.put(key.toString(), value);
						}
				    }
					if (sysAttrs != null) {
						for (Object key : sysAttrs.keySet()) {
							// A numeric system attribute arrives as a Long and is stored as
							// decimal text; any other value is cast to String.
							if( sysAttrs.get(key) instanceof Long ) {
								sysAttributes.put(key.toString(), Long.toString(((Long)sysAttrs.get(key)).longValue()));
							}
							else {
								String value = (String)sysAttrs.get(key);
								sysAttributes.put(key.toString(), value);
							}
						}
					}
					
					// The attribute maps are set through setters after construction rather than
					// inside the initializer.
					ProjectInfo newProjInfo = new ProjectInfo() {{ name = projName; description = projDescription; isPublic = projIsPublic; creationDate=projCreationDate;
							modifiedDate = projModifiedDate; createdBy = projCreatedBy; modifiedBy = projModifiedBy; }};
					newProjInfo.setAttributes(attributes);
					newProjInfo.setSystemAttributes(sysAttributes);
				
	   				
	   				// put project info on our list
	   				projectList.add(newProjInfo);   			
	   			}
            }
		}
        catch (ApiException e) {throw e;}
        catch (Exception e)    {throw new SecurityApiException(ApplicationCode.PROJECT_CANNOT_GET, e);}
		
		// Returns an empty list rather than null when nothing matched.
		return projectList;
	}
	
	/**
	 * Joins the filter fragments into one query string that starts with ?. temporaryDisplay goes
	 * directly after the ?, and each later nonempty fragment is preceded by &, in the order given,
	 * with createdBy placed ahead of the modified fragments. The fragments are appended as given,
	 * without encoding. If every fragment is empty the result is just "?". Each argument must be
	 * non-null, since isEmpty is called on every one of them.
	 */
	private String constuctParamsFromFilter (String temporaryDisplay, String displayName,
			String createdBefore, String createdAfter,
			String modifiedBefore, String modifiedAfter,
			String createdBy, String modifiedBy, String filterAttrs, String filterSysAttrs) throws UnsupportedEncodingException {
		// For temporaryDisplay "t=1" and displayName "n=x", with all the others empty, the result
		// is "?t=1&n=x".
		String result = "?";
		
		if(!temporaryDisplay.isEmpty()) {
			result += temporaryDisplay;
		}
		if(!displayName.isEmpty()) {
			result += "&" + displayName;
		}
		if(!createdBefore.isEmpty()) {
			result += "&" + createdBefore;
		}
		if(!createdAfter.isEmpty()) {
			result += "&" + createdAfter;
		}
		if(!createdBy.isEmpty()) {
			result += "&" + createdBy;
		}
		if(!modifiedBefore.isEmpty()) {
			result += "&" + modifiedBefore;
		}
		if(!modifiedAfter.isEmpty()) {
			result += "&" + modifiedAfter;
		}
		if(!modifiedBy.isEmpty()) {
			result += "&" + modifiedBy;
		}
		
		// Commas become separators and all spaces are removed, so "a=1, b=2" is appended as
		// "a=1&b=2".
		if(!filterAttrs.isEmpty()) {
			result += "&" + (filterAttrs.replace(",", "&")).replace(" ", "");
		}
		if(!filterSysAttrs.isEmpty()) {
			result += "&" + (filterSysAttrs.replace(",", "&")).replace(" ", "");
		}
		
		
		// Passed to the Get request as its parameter string.
		return result;
	}
	
}
