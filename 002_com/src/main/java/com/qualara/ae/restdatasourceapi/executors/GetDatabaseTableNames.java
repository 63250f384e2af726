package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.InputStreamResponse;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restanalyticapi.executors.AnalyticExecutor;
import com.qualara.ae.security.tokens.AuthenticationToken;
import com.qualara.ae.security.tokens.KerberosAuthenticationToken;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.SizeableInputStream;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Analytic Executor that handles requests to obtain tables of a database data source as input stream.
 */
public class GetDatabaseTableNames extends AnalyticExecutor
{
	/** A Logger object to log messages. */
	private static Logger log = Logger.getLogger(GetDataSourceRecords.class);

	@Override
	public RequestExecutor newInstance() {
		return new GetDatabaseTableNames();
	}

	/**
	 * Gets tables of a database data source as input stream.
	 * @return An InputStreamResponse type containing tables from the data source as an input stream.
	 */
	@Override
	public HTTPResponse execute() {

		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		boolean bCompress =//
				getParam(request, "Content-Encoding", "").equalsIgnoreCase("gzip");

		LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
		DataSourceApi localApi = serv.getClient(request.getUser(), request.getLocale()).getDataSourceApi();

		try {
			Map<String, String> dbConnInfo = new HashMap<String, String>();
			dbConnInfo.put("db.databasename", request.getParam("db.databasename"));
			dbConnInfo.put("db.databasetype", request.getParam("db.databasetype"));
			dbConnInfo.put("db.servername", request.getParam("db.servername"));
			dbConnInfo.put("db.serverport", request.getParam("db.serverport"));
			dbConnInfo.put("db.orcl.connecttype", request.getParam("db.orcl.connecttype"));
			dbConnInfo.put("db.dynamicservice", request.getParam("db.dynamicservice"));
			dbConnInfo.put("db.zkquorum", request.getParam("db.zkquorum"));
			dbConnInfo.put("db.zknamespace", request.getParam("db.zknamespace"));

            String useKerberos =  Config.getString("as.db.connect.method",null); 
            if(null != useKerberos  && ( null == useKerberos || useKerberos.equalsIgnoreCase("Kerberos"))) {
            
                String strKerberosToken=null; 
                
                AuthenticationToken authToken = request.getUser().getAuthenticationToken();
        
                if(null != authToken && authToken instanceof KerberosAuthenticationToken) {
               
                    KerberosAuthenticationToken token = (KerberosAuthenticationToken)authToken;
                    strKerberosToken = token.getSerializedKerberosAuthenticationToken();
                }
                   
                if(null != strKerberosToken) {
                    dbConnInfo.put("db.kerberos.token", strKerberosToken);
                }
            
                dbConnInfo.put("db.username", request.getUser().getName());
                
            } else {
            	dbConnInfo.put("db.username", request.getParam("db.username"));
            	String dbPassword = parseBase64ToPlain(getParam(request, "db.password", null));
            	dbConnInfo.put("db.password", dbPassword);
            }
			
			final SizeableInputStream tableNames = localApi.getDatabaseTableNames(dbConnInfo, bCompress);

			InputStreamResponse response = new InputStreamResponse() {
				@Override
				public void close() {
					try {
						tableNames.close();
					} catch (IOException e) {
						if (log.isEnabledFor(Level.ERROR)) log.error("Failed to close data record file: " + e.getMessage(), e);
					}
				}
			};

			response.setContentLength(tableNames.getSize());
			response.setContentType("application/json; charset=utf-8");
			if (bCompress && !checkKnoxRelay(request)) {
				response.addHeader("Content-Encoding", "gzip");
			}
			response.setBody(tableNames);

			return response;
		}
		catch (LocException e) {
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale()); // Get the LocException from the caught exception
		}
		catch (Exception e) { // Catch all generic errors not expected and not caught by the previous exceptions
			if (log.isEnabledFor(Level.ERROR)) log.error("Error occurred at Rest API: ", e);
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	/**
	 * Checks if a specified parameter is present in the HTTPRequest headers or parameters.
	 *
	 * @param request The HTTPRequest.
	 * @param name The parameter name.
	 * @param defaultValue The default value of the specified parameter if it is not present in the request.
	 * @return The value string of the parameter.
	 */
	private String getParam(HTTPRequest request, String name, String defaultValue) {
		return !(null == request.getHeader(name)) ? request.getHeader(name) :
			!(null == request.getParam(name)) ? request.getParam(name) : defaultValue;
	}

	/**
	 * Checks if header specifies that the request originates from Knox relay
	 * @param request The HTTPRequest.
	 * @return true if the request originates from Knox relay
	 */
	private boolean checkKnoxRelay(HTTPRequest request) {

		String knoxRelay = getParam(request, "knox-relay", null);
		if (null != knoxRelay && knoxRelay.equalsIgnoreCase("true")) {

			return true;

		}

		return false;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/ds/database/tablenames", HTTPMethod.GET) };
	}

	/**
	 * Decodes a Base64 encoded value into a plain string.
	 */
	private String parseBase64ToPlain(String attribute) throws UnsupportedEncodingException {
		return new String(Base64.decodeBase64(attribute.getBytes("UTF-8")));
	}

}
