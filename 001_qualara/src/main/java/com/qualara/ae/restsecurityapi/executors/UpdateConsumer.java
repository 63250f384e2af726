/*
 * Handles a POST that updates an existing consumer's description and status. The consumer name
 * from the request path is validated first. The "description" and "status" fields of the JSON body
 * are then packed into a ConsumerInfo and passed to the caller's local SecurityApi, and a plain OK
 * response is returned. An empty body returns HTTP_MISSING_BODY, a LocException returns its
 * localized message, and any other exception returns UNKNOWN_ERROR.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.client.SecurityApi;
import com.qualara.ae.client.meta.ConsumerInfo;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.localclient.LocalHelper;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.CsrfPreventionExecutor;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.security.User;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.StringReader;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UpdateConsumer implements DefaultRequestExecutor, CsrfPreventionExecutor {
	/**
	 * newInstance returns this shared instance, so execute must keep request data out of fields.
	 */
	private static UpdateConsumer THIS = new UpdateConsumer();
	private static final Logger log = LogManager.getLogger(UpdateConsumer.class);

	public RequestExecutor newInstance() {
		return THIS;
	}
	
	@Override 
	public HTTPResponse execute() {
		HTTPResponse response = null;
		final HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
		final User user = request.getUser();
		final String consumerName = request.getUriAsPath().lastPart();
		try{
			// Validation runs inside the try block, so a rejected name is reported through the
			// same catch blocks before the body is even read.
			LocalHelper.validateName(consumerName);
			final String body = request.getBodyAsString();
			if (body.length() > 0){
				JsonDeflater deflater = new JsonDeflater();
				JObject res = deflater.deflateObject(new StringReader(body));
				final String descr = res.getString("description");
				// valueOf needs the status text to match a ConsumerStatus constant name exactly,
				// including case. An unknown value throws IllegalArgumentException and a null one
				// throws NullPointerException; the generic catch reports either as UNKNOWN_ERROR.
				final ConsumerInfo.ConsumerStatus stat = ConsumerInfo.ConsumerStatus.valueOf(res.getString("status"));
				// Double-brace initialization creates an anonymous ConsumerInfo subclass whose
				// initializer assigns the fields. This is why the values it reads are final
				// locals.
				ConsumerInfo cInfo = new ConsumerInfo() {{
					this.name = consumerName;
					this.description = descr;
					this.status = stat;
				}};
				LocalClientService serv = ServiceRegistrar.get().getService(LocalClientService.class);
				SecurityApi localApi = serv.getClient(user, request.getLocale()).getSecurityApi();
				localApi.updateConsumer(cInfo);
				response = new ResponseOK();
			} else {
				if (log.isEnabled(Level.ERROR)){
					log.error("The update consumer message has no body");
				}
				// A zero-length body skips the update and answers HTTP_MISSING_BODY.
				response = new JsonErrorResponse(ApplicationCode.HTTP_MISSING_BODY, request.getLocale());
			}
		}
		catch (LocException e) {
			if (log.isEnabled(Level.DEBUG)){
				log.debug("Cannot update consumer: " + consumerName);
			}
			response = new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		}
		catch(Exception e) {
			if (log.isEnabled(Level.ERROR)){
				log.error("Error occurred at Rest API: ", e);
			}
			response = new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
		return response;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/security/consumer/?", HTTPMethod.POST) };
	}
}
