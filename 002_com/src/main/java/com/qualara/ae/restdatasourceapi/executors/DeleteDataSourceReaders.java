/*
 * Handles a DELETE that removes read access on a data source for listed users and groups. The data
 * source name is the last part of the URI. The principals come from comma-separated "users" and
 * "groups" query parameters, which getPrincipals and parsePrincipals build into one collection.
 * The API returns a map of per-principal results, and DataSourceHelpers turns that map into the
 * response. A LocException yields its localized message and is logged only at debug level; other
 * exceptions are logged and yield UNKNOWN_ERROR.
 */
package com.qualara.ae.restdatasourceapi.executors;

import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.meta.MetaPrincipal;
import com.qualara.ae.client.meta.PrincipalKind;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restdatasourceapi.DataSourceHelpers;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Deletes specific data source readers.
 *
 */
public class DeleteDataSourceReaders implements DefaultRequestExecutor, CsrfPreventionExecutor {
	private static DeleteDataSourceReaders THIS = new DeleteDataSourceReaders();
	private static final Logger log = Logger.getLogger(DeleteDataSourceReaders.class);

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = (HTTPRequest) RequestState.get().getValue();
		User user = request.getUser();
		String dsName = request.getUriAsPath().lastPartAsPath().lastPart();

		try {
			LocalClientService serv = (LocalClientService) ServiceRegistrar.get().getService(LocalClientService.class);
			DataSourceApi localDs = serv.getClient(user, request.getLocale()).getDataSourceApi();

			// If neither parameter is present, the collection is empty and is still passed to
			// removeDataSourceReaders.
			Collection<MetaPrincipal> readerList = getPrincipals(request);
			Map<String,String> resultsMap = localDs.removeDataSourceReaders(dsName, readerList);

			return DataSourceHelpers.createResponse(resultsMap);
		} catch (LocException e) {
			if (log.isEnabledFor(Level.DEBUG)){
				log.debug("Failed to remove data source readers");
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());

		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	public RequestExecutor newInstance() {
		return THIS;
	}

	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/ds/readers/?", HTTPMethod.DELETE) };
	}
	
	/**
	 * Users are added before groups, each tagged with its PrincipalKind. A missing parameter is
	 * skipped, so the result can hold only users, only groups, or neither.
	 */
	private Collection<MetaPrincipal> getPrincipals(HTTPRequest request){
		Collection<MetaPrincipal> principals = new ArrayList<MetaPrincipal>();
		
		String userList = request.getParam("users");
		if(userList != null){
			parsePrincipals(userList, principals, PrincipalKind.USER);	
		}
		
		String groupList = request.getParam("groups");
		if(groupList != null){
			parsePrincipals(groupList, principals, PrincipalKind.GROUP);	
		}
		return principals;
	}
	
	/**
	 * StringTokenizer drops empty fields and each token is trimmed, so "u1, u2,,u3" gives u1, u2
	 * and u3. A token made only of spaces becomes an empty name, and repeated names are added
	 * again.
	 */
	private void parsePrincipals(String principalList, Collection<MetaPrincipal> principals, PrincipalKind kind){
		StringTokenizer tokenizer = new StringTokenizer(principalList, ",");
		while(tokenizer.hasMoreTokens()){
			String name = tokenizer.nextToken().trim();
			principals.add(new MetaPrincipal(name, kind));
		}
	}
}
