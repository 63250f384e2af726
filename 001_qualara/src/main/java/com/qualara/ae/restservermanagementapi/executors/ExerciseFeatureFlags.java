/*
 * Reports, for a GET request, whether one fixed test feature flag is on, as a small JSON object.
 * execute asks FeatureFlags about the flag named "_test_feature_flag_423_". It writes {"Feature
 * is": "On"} or {"Feature is": "Off"} with status 200. A localized failure returns its own
 * message, and any other exception returns UNKNOWN_ERROR.
 */
package com.qualara.ae.restservermanagementapi.executors;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.featureflags.FeatureFlags;
import com.qualara.utilities.i18n.LocException;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExerciseFeatureFlags implements DefaultRequestExecutor
{
	/**
	 * newInstance hands out this single shared instance. It has no fields, so concurrent requests
	 * share nothing through it.
	 */
	private static ExerciseFeatureFlags THIS = new ExerciseFeatureFlags();
	
	private static final Logger log = LogManager.getLogger(ExerciseFeatureFlags.class);
	
	@Override
	public RequestExecutor newInstance()
	{
		return THIS;
	}
	
	@Override
	public HTTPResponse execute()
	{
		// Read before the try so that both catch blocks can use the request's locale for the error
		// body.
		HTTPRequest request = RequestState.get().getValue();
		try
		{
			JsonWriter writer = new JsonWriter(true);
			writer.openObject();
			boolean featureOn = FeatureFlags.isOn("_test_feature_flag_423_");
			writer.field("Feature is", featureOn ? "On" : "Off");
			writer.closeObject();
			return new JsonResponse(200, writer.toString());
		}
		catch (LocException e)
		{
			// LocException carries a localized message, which is sent back to the caller instead
			// of a generic code.
			if (log.isEnabled(Level.ERROR)) log.error("Cannot exercise feature flags.", e);
			return new JsonErrorResponse(e.getLocMsg(), request.getLocale());
		}
		catch (Exception e)
		{
			if (log.isEnabled(Level.ERROR)) log.error("Error occurred ExerciseFeatureFlags Rest API: ", e);
			return new JsonErrorResponse(ApplicationCode.UNKNOWN_ERROR, request.getLocale());
		}
	}

	@Override
	public DispatchRule[] getDispatchRules()
	{		
		return new DispatchRule[]{ DispatchRule.rule("/servermanagement/featureflags/exercise", HTTPMethod.GET) };			
	}
}
