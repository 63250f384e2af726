/*
 * Serves a GET listing Kerberos realms. execute asks the FileSystemProvider instance for the
 * current user whether Kerberos is enabled. Only in that case does it read the realms from
 * KerberosHelper and write them as an object with a "realms" array. Every successful path returns
 * status 200 with whatever the writer holds.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.rest.executor.StatelessExecutor;
import com.qualara.ae.security.KerberosHelper;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.net.HttpURLConnection;
import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GetRealmList implements RequestExecutor, StatelessExecutor {

	/**
	 * newInstance hands out this one instance for every request, so execute keeps all state in
	 * locals.
	 */
	private static GetRealmList THIS = new GetRealmList();

	private static final Logger log = LogManager.getLogger(GetRealmList.class);

	@Override
	public RequestExecutor newInstance() {
		return THIS;
	}

	@Override
	public HTTPResponse execute() {
		HTTPRequest request = RequestState.get().getValue();
		User user = request.getUser();
		try {

			JsonWriter writer = new JsonWriter(true);
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(user);
			// When Kerberos is off the writer is never touched, and the same holds when it is on
			// but getRealms returns an empty collection. Both cases return 200 without a realms
			// object.
			if (fs.isKerberosEnabled()) { // dont retrieve realms if no Kerberos
				Collection<String> result = KerberosHelper.getRealms();
				if (!result.isEmpty()) {
					writer.openObject();
					writer.field("realms").openArray();
					for (String info : result) {
						writer.value(info);
					}
					writer.closeArray();
					writer.closeObject();
				}
				if (log.isEnabled(Level.DEBUG)) {
					// writer.toString() is built once for this debug message and again for the
					// response body; both show the same text.
					log.debug("GetRealmList.execute: Will return result=" + writer.toString());
				}
				return new JsonResponse(HttpURLConnection.HTTP_OK, writer.toString());
			} else {
				return new JsonResponse(HttpURLConnection.HTTP_OK, writer.toString());
			}

		} catch (LocException e) {
			// Unlike the other security executors, the debug message here includes the
			// LocException's stack trace. The client still receives only the localized message.
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Cannot get realm list", e);
			}
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Error occurred at Rest API: ", e);
			}
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/security/realms", HTTPMethod.GET) };
	}

}
