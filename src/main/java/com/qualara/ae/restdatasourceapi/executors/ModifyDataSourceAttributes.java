/*
 * Updates a data source's description, public flag, user attributes and system attributes through
 * a POST. The data source is named by the last URI segment. execute reads the replaceAll header
 * and turns the JSON body into a DataSourceInfo. It then hands that object and the flag to the
 * per-user DataSourceApi obtained from the registered LocalClientService. The as.db.connect.method
 * setting decides how db.user and db.password are stored. Localized exceptions become JSON errors
 * carrying their own message, and any other exception is logged and reported as a generic unknown
 * error.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.exception.DataSourceApiException;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.tokens.AuthenticationToken;
import com.qualara.ae.security.tokens.KerberosAuthenticationToken;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModifyDataSourceAttributes implements DefaultRequestExecutor, CsrfPreventionExecutor
{
    /**
     * One shared instance serves every request; the class has no instance fields, so all
     * per-request data lives in locals of execute.
     */
    private static ModifyDataSourceAttributes THIS = new ModifyDataSourceAttributes();
    
    @Override
    public RequestExecutor newInstance()
    {
        return THIS;
    }

    @Override
    public HTTPResponse execute()
    {
        // The request being served is read from RequestState rather than passed in as an argument.
        HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        
        //replaceAll parameter will tell if the system should removeAll attributes from the datasource
        String replaceStr = request.getHeader("replaceAll");
        // The match is case-insensitive, so "TRUE" or "True" gives true, while a missing header or
        // any other value such as "yes" gives false.
        boolean replaceAll = ( replaceStr != null && replaceStr.toLowerCase().equals("true") ? true : false);
        
        //1. locate the URI specified dataSet
        String dsName = request.getUriAsPath().lastPart();

        LocalClientService serv = ServiceRegistrar.get().getService( LocalClientService.class );
        DataSourceApi localDs = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();
        // newDS starts with only the name, and every other field is set from the body, so an empty
        // body sends just the name and the replaceAll flag.
        DataSourceInfo newDS = new DataSourceInfo(dsName);
        
        //3. grab the body & build a datainfo object
        JsonDeflater deflater = new JsonDeflater();
        JObject sysAttributes = null;
        
        try 
        {
            String body = request.getBodyAsString();
            // An empty body skips all parsing, including the empty-update check, yet
            // modifyDataSourceAttributes below is still called.
            if ( !body.isEmpty() )
            {
                JObject jasonObj = deflater.deflateObject(new StringReader(body));
                
                // get description
                String newDescription = jasonObj.getString("description");
                newDS.setDsDescription(newDescription);

                //check whether the dataset should be public or private
                String str = jasonObj.getString("isPublic");
                // Only a value read back as exactly "true" makes the data source public; "TRUE", a
                // missing field or anything else marks it private.
                newDS.setPublic("true".equals(str) );
             
                // This first map collects the user attributes; system attributes get their own map
                // further down.
                Map<String, String> attrMap = new HashMap<String, String>();
                
                // get attributes
                JObject attributes = jasonObj.getObject("attributes");
                
                // get system attributes
                sysAttributes = jasonObj.getObject("systemAttributes");
                
                //if no description, user or system attributes are put in the body AND the replaceAll parameter is false, this request will cause an exception
                if (!replaceAll && newDescription == null && attributes == null && sysAttributes == null)
                {
                    // throw exception
                    throw new DataSourceApiException(ApplicationCode.DATASOURCE_ATTRIBUTES_LIST_EMPTY);
                }
                
                // copy the user attributes
                if (attributes!= null)
                {
                    //get all attribute names
                    for (String fieldName : attributes.getFields()) 
                    {
                        attrMap.put(fieldName, attributes.getString(fieldName));
                    }
                    // setAttributes is called only when an "attributes" object is present; an
                    // empty object still sets an empty map.
                    newDS.setAttributes(attrMap);
                }
                
                if (sysAttributes!= null)
                {
                    // get which connect method we need: new kerberos way or old base64 way
                    String useKerberos = Config.getString("as.db.connect.method", null);
                    // A fresh map keeps system entries apart from the map already passed to
                    // setAttributes above.
                    attrMap = new HashMap<String, String>();
                    for (String fieldName : sysAttributes.getFields()) 
                    {
                        // Field names match case-insensitively, so "DB.USER" is handled as
                        // db.user, but the stored key keeps the caller's spelling.
                        if (fieldName.equalsIgnoreCase("db.user"))
                        {
                            // The condition holds when the setting is absent or is anything other
                            // than "Kerberos" in any case; under Kerberos the user name is left
                            // out altogether.
                            if (useKerberos == null || (useKerberos != null && !useKerberos.equalsIgnoreCase("Kerberos")))
                            {
                                String userName = sysAttributes.getString(fieldName);
                                attrMap.put(fieldName, userName);
                            }
                        }
                        else if (fieldName.equalsIgnoreCase("db.password"))
                        {
                            if (useKerberos == null || (useKerberos != null && !useKerberos.equalsIgnoreCase("Kerberos")))
                            {
                                // The submitted password is Base64 text and is stored decoded
                                // under the caller's key.
                                String passWord = parseBase64ToPlain(sysAttributes.getString(fieldName));
                                attrMap.put(fieldName, passWord);
                            }
                            else
                            {
                                //put kerberos ticket instead of the password if it is a kerberos connect
                                String strKerberosToken = null;
                                // Under Kerberos the submitted password value is ignored, and the
                                // token is taken from the caller's own authentication instead.
                                AuthenticationToken authToken = request.getUser().getAuthenticationToken();
                                if (authToken != null && authToken instanceof KerberosAuthenticationToken)
                                {
                                    KerberosAuthenticationToken token = (KerberosAuthenticationToken) authToken;
                                    strKerberosToken = token.getSerializedKerberosAuthenticationToken();
                                }

                                // If the caller holds no Kerberos token, neither a password nor a
                                // token is stored for this field.
                                if (strKerberosToken != null)
                                {
                                    // The token goes under the fixed key db.kerberos.token, not
                                    // under the password key the caller sent.
                                    attrMap.put("db.kerberos.token", strKerberosToken);
                                }
                            }
                        }
                        else
                        {
                            // Every other system attribute is copied as its string value.
                            attrMap.put(fieldName, sysAttributes.getString(fieldName));
                        }
                    }
                    newDS.setSystemAttributes(attrMap);
                }
            }
            localDs.modifyDataSourceAttributes(newDS, replaceAll);
        }
        catch(LocException e)
        {
            // Localized failures return their own message in the caller's locale.
            return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
        }
        catch( Exception e)
        {
            if ( log.isEnabled(Level.ERROR) )
            {
                log.error("Error occurred at Rest API: ", e);
            }
            // Any other exception is logged with its stack trace, and the client sees only the
            // generic unknown-error code.
            return new JsonErrorResponse( ApplicationCode.UNKNOWN_ERROR, request.getLocale() );
        }
        
        return new ResponseOK();        
    }

    /**
     * Decodes a base64 encoded password
     * 
     * @param base64Password the base64 encoded password
     * @return the original password String
     * @throws UnsupportedEncodingException
     */
    private String parseBase64ToPlain(String base64Password)
            throws UnsupportedEncodingException
    {
        // The input is turned into UTF-8 bytes before decoding, and the result is built with the
        // platform default charset because new String(byte[]) names none.
        return new String( Base64.decodeBase64 (base64Password.getBytes("UTF-8")));
    }

    
    @Override
    public DispatchRule[] getDispatchRules()
    {
        // execute takes the data source name from the last URI segment, so requests matched here
        // carry it after /ds/attributes/.
        return new DispatchRule[] {DispatchRule.rule("/ds/attributes/?", HTTPMethod.POST)};
    }

    private static final Logger log = LogManager.getLogger( ModifyDataSourceAttributes.class );

}
