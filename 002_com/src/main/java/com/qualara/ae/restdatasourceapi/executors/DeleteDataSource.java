/*
 * Handles a DELETE that removes one data source, named by the last part of the request URI,
 * through the caller's data source API. A LocException returns its localized message, any other
 * exception is logged and returns UNKNOWN_ERROR without detail, and success returns ResponseOK.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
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
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DeleteDataSource implements DefaultRequestExecutor, CsrfPreventionExecutor{
	/**
	 * Shared instance returned by newInstance. The request comes from RequestState on each call,
	 * so no request data is stored on it.
	 */
	private static DeleteDataSource THIS = new DeleteDataSource();
	private static final Logger log = Logger.getLogger(DeleteDataSource.class);
	
	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		
		LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);	
		// Obtained outside the try, so an exception from the service lookup or client creation is
		// not converted into a JSON error by this method.
		DataSourceApi localDs = serv.getClient(user,request.getLocale()).getDataSourceApi();
		// The last segment is taken as a Path and converted back to a string, and that string is
		// the name passed to deleteDataSource.
		Path dsNamePath = request.getUriAsPath().lastPartAsPath();
		String dsName = dsNamePath.asString();
		
		try{
			localDs.deleteDataSource(dsName);
		}catch(LocException e1){
			return new JsonErrorResponse(e1.getLocMsg(), request.getLocale());	
		}catch(Exception e){
			 if (log.isEnabledFor(Level.ERROR)) {
                 log.error("Error occurred at Rest API: ",e);
             }
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR,request.getLocale());
		}
		return new ResponseOK();
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[]{DispatchRule.rule("/ds/?", HTTPMethod.DELETE)};
	}

}
