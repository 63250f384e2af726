/*
 * Serves a GET that reports whether one fixed feature flag is on, as a one-field JSON object.
 * newInstance always hands back the single static instance. That works because execute keeps
 * everything in locals and reads the request from RequestState. A LocException keeps its localized
 * message in the error reply, and any other exception becomes UNKNOWN_ERROR.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ExerciseFeatureFlags implements DefaultRequestExecutor {

    /**
     * This one object is shared by every dispatch, so the class must not gain fields that hold
     * per-request data.
     */
    private static ExerciseFeatureFlags THIS = new ExerciseFeatureFlags();
    private static final Logger log = Logger.getLogger( ExerciseFeatureFlags.class );

    @Override
    public RequestExecutor newInstance() {
        return THIS;
    }

    @Override
    public HTTPResponse execute() {
        // The request is read before the try so that both catch blocks can use its locale.
        HTTPRequest request = (HTTPRequest)RequestState.get().getValue();
        try{
            JsonWriter writer = new JsonWriter(true);
            writer.openObject();

            boolean featureOn = FeatureFlags.isOn("_test_feature_flag_423_");
            // The flag is written as text rather than a JSON boolean, giving for example {"Feature
            // is": "On"}.
            writer.field("Feature is", featureOn ? "On" : "Off");

            writer.closeObject();
            return new JsonResponse( 200, writer.toString() );

        } catch ( LocException e ) {
            if(log.isEnabledFor(Level.ERROR)) {
                log.error("Cannot exercise feature flags.", e);
            }
            return new JsonErrorResponse( e.getLocMsg(), request.getLocale() );
        }
        catch ( Exception e ) {
            if(log.isEnabledFor(Level.ERROR)) {
                log.error("Error occurred ExerciseFeatureFlags Rest API: ", e);
            }
            return new JsonErrorResponse( ApplicationCode.UNKNOWN_ERROR, request.getLocale() );
        }
    }

    @Override
    public DispatchRule[] getDispatchRules() {
        return new DispatchRule[]{
                DispatchRule.rule("/servermanagement/featureflags/exercise", HTTPMethod.GET)
        };
    }
}
