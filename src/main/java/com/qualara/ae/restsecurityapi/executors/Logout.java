/*
 * Ends a user's REST session on GET /security/logout. The user is read from the request's session,
 * a USER_LOGOUT notification is sent for that user, and the logout is written to the customer log
 * as consumer/user. The method then answers with a plain OK response. SessionTerminateExecutor
 * marks this executor for the dispatcher; what that triggers happens outside this class.
 */
package com.qualara.ae.restsecurityapi.executors;

import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.ResponseOK;
import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.notification.event.EventType;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.RestMessages;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.rest.executor.SessionTerminateExecutor;
import com.qualara.ae.rest.utils.NotificationHelper;
import com.qualara.ae.security.User;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.logging.CustomerLog;

public class Logout implements DefaultRequestExecutor, SessionTerminateExecutor {

	@Override
	public HTTPResponse execute() {
		HTTPSession session = ((HTTPRequest) RequestState.get().getValue()).getSession();
		// The user is read from the session rather than from the request.
		User user = session.getUser();
		// The notification is sent before the log entry and before the response is built.
		NotificationHelper.notifyUserAction(user, EventType.USER_LOGOUT);
		// The log argument joins consumer and user names with a slash. A user u1 of consumer c1 is
		// logged as c1/u1.
		CustomerLog.info(new LocMsg(RestMessages.REST_LOGOUT, new Object[]{user.getConsumer().getName() + "/" + user.getName()}));
		HTTPResponse resp = new ResponseOK();
		return resp;
	}

	@Override
	public RequestExecutor newInstance() {
		// Returns the receiver itself, not a fresh instance.
		return this;
	}

	@Override
	public DispatchRule[] getDispatchRules() {
		return new DispatchRule[] { DispatchRule.rule("/security/logout", HTTPMethod.GET) };
	}

}
