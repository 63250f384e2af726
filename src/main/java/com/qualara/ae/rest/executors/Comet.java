package com.qualara.ae.rest.executors;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.HTTPAsyncHandler;
import com.qualara.ae.http.HTTPMethod;
import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.HTTPResponse;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.http.response.JsonErrorResponse;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.ae.http.response.NoopResponse;
import com.qualara.ae.http.response.ResponseCreated;
import com.qualara.ae.http.response.TextResponse;
import com.qualara.ae.rest.DispatchRule;
import com.qualara.ae.rest.comet.CometListeners;
import com.qualara.ae.rest.comet.CometMessage;
import com.qualara.ae.rest.comet.CometMessageHandler;
import com.qualara.ae.rest.comet.CometMessageQueue;
import com.qualara.ae.rest.comet.CometState;
import com.qualara.ae.rest.executor.DefaultRequestExecutor;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.scheduler.ScheduledTask;
import com.qualara.ae.scheduler.TaskSchedulerProvider;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.EnumSet;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Stateless: one instance serves every request, so all per-request state lives in locals captured
 * by the anonymous classes below.
 */
public class Comet implements DefaultRequestExecutor
{

    private static Logger log = Logger.getLogger(Comet.class);

    @Override
    public HTTPResponse execute()
    {

        // The request comes from the current thread's request state, not from a parameter.
        HTTPRequest req = (HTTPRequest)RequestState.get().getValue();

        try
        {
            Path uri = req.getUriAsPath();
            // The listen type is the part of the path from index 2 onward and is the key into the
            // listener map.
            Path listenType = uri.subPath(2);
            CometState comet = CometState.getComet();
            final CometListeners listeners = (CometListeners)comet.get();

            // Boolean.valueOf gives true only for the text "true", ignoring case, so a missing
            // header gives false.
            Boolean noWait = Boolean.valueOf(req.getHeader("nowait"));

            if (log.isEnabledFor(Level.DEBUG))
            {
                log.debug("comet listen type " + listenType);
            }
            if (log.isEnabledFor(Level.DEBUG))
            {
                log.debug("nowait comet " + noWait);
            }

            CometMessageHandler handler = listeners.getListener(listenType);
            if (log.isEnabledFor(Level.DEBUG))
            {
                log.debug("Got comet request handler = " + handler);
            }

            // If the current listener for this type has messages, send them
            // right away and don't bother setting up async handling
            if (handler instanceof CometMessageQueue)
            {
                // A null result means the queue drained nothing, so the request falls through to
                // async handling.
                HTTPResponse resp = makeResponse(handler);
                if (resp != null)
                {
                    if (log.isEnabledFor(Level.DEBUG))
                    {
                        log.debug("Sync > Sending response [ " + resp + " ]");
                    }
                    return resp;
                }
            }

            // Create an HTTPAsyncHandler and register it to handle the current type
            // so messages are delivered out-of-band.  Immediately return a noop response,
            // since the real response is sent asynchronously.
            final HTTPAsyncHandler[] asyncHandler = new HTTPAsyncHandler[1];
            // Final copies let the timeout callback remove the listener for this exact type from
            // this session's listener map.
            final Path inListenType = listenType;
            final CometListeners inListeners = listeners;
            HTTPAsyncHandler.Listener listener = new HTTPAsyncHandler.Listener()
            {
                @Override
                public void onComplete()
                {
                }

                @Override
                public void onError(Throwable t)
                {
                    if (log.isEnabledFor(Level.DEBUG))
                    {
                        log.debug("Async > error : " + t.getClass() + " " + t.getMessage());
                    }
                }

                @Override
                public void onTimeout()
                {
                    if (log.isEnabledFor(Level.DEBUG))
                    {
                        log.debug("Async > timeout");
                    }
                    // This guards against a timeout firing before the handler is assigned further
                    // down.
                    if (asyncHandler[0] != null)
                    {
                        if (log.isEnabledFor(Level.INFO))
                        {
                            log.info("COMET TIMEOUT");
                        }
                        // A timed-out poll ends with an empty 204 text reply.
                        asyncHandler[0].sendResponse(new TextResponse(204, ""));
                    }

                    if (log.isEnabledFor(Level.DEBUG))
                    {
                        log.debug("COMET TIMEOUT--removing listener.");
                    }
                    // The listener for this type is dropped on timeout.
                    inListeners.removeListener(inListenType);
                }
            };
            // The one-element array lets the callbacks defined above and below reach a handler
            // that only exists after the listener has been built.
            asyncHandler[0] = req.getAsyncHandler(listener);

            // The function response object will call this once a new message comes available
            final Function1<CometMessageQueue, Boolean> func = new Function1<CometMessageQueue, Boolean>()
            {
                public Boolean apply(CometMessageQueue msg)
                {
                    HTTPResponse asyncJson = makeResponse(msg);
                    // Returning false signals that nothing was sent because the queue drained no
                    // messages.
                    if (asyncJson == null) return false;

                    if (log.isEnabledFor(Level.DEBUG))
                    {
                        log.debug("Async > Sending response [ " + asyncJson + " ]");
                    }

                    // True only when the async send reports SUCCESS.
                    return asyncHandler[0].sendResponse(asyncJson) == HTTPAsyncHandler.ResponseState.SUCCESS;
                }
            };

            //If there is no handler then we simply subscribe to this request
            if (handler == null)
            {
                if (log.isEnabledFor(Level.DEBUG))
                {
                    log.debug("null handler, creating new CometMessageQueue and registering handler func=" + func);
                }

                final CometMessageQueue cmq = new CometMessageQueue();
                final CometMessageHandler cmh = cmq.registerHandler(func);
                // If the new queue refuses the handler, no listener is stored and no cleaner is
                // scheduled.
                if (null == cmh)
                {
                    return new NoopResponse();
                }
                // The listener is stored before scheduling, because the cleaner's stop check
                // compares against it.
                listeners.setListener(listenType, cmh);
                //schedule a cleaner
                final TaskSchedulerProvider service = (TaskSchedulerProvider)ServiceRegistrar.get().getService(TaskSchedulerProvider.class);
                // The cleaner fires every 300000 ms (5 minutes) and keeps running for this queue
                // until it is no longer the registered listener for this type.
                service.schedule(new ScheduledTask()
                {
                    @Override
                    public void run()
                    {
                        cmq.removeExpiredMessages();
                    }

                    /**
                     * trigger every 5 minutes
                     */
                    @Override
                    public long getNextTrigger()
                    {
                        return 300000;
                    }

                    @Override
                    public boolean stop()
                    {
                        // The cleaner ends once another handler, or none, is registered for this
                        // type.
                        return inListeners.getListener(inListenType) != cmh;
                    }

                });
                //send a created response only after registration of the new listener is complete
                if (noWait)
                {
                    // Only the branch that creates a new queue answers a nowait request right
                    // away; for an existing handler the client still waits for messages.
                    asyncHandler[0].sendResponse(new ResponseCreated());
                }
            }
            else
            {
                // The existing handler is cast to CometMessageQueue; any other type throws, and
                // the catch below turns that into a 500 error.
                if (log.isEnabledFor(Level.DEBUG))
                {
                    log.debug("non-null handler, registering handler func=" + func);
                }
                ((CometMessageQueue)handler).registerHandler(func);
            }
        }
        catch (Exception e)
        {
            if (log.isEnabledFor(Level.ERROR))
            {
                log.error("ERROR", e);
            }
            // Any failure gives a JSON internal-server-error response in the request's locale.
            return new JsonErrorResponse(ApplicationCode.HTTP_INTERNAL_SERVER_ERROR, req.getLocale());
        }

        // A noop response is returned because the real reply goes out later through the async
        // handler.
        return new NoopResponse();
    }

    /**
     * Create an HTTPResponse with a JSON-encoded list of messages being serialized.  If there
     * are no messages on the queue, the function returns null.
     * 
     * @param handler
     * @return HTTPResponse for json-encoded messages
     */
    protected HTTPResponse makeResponse(CometMessageHandler handler)
    {

        // Callers pass CometMessageQueue instances; any other type would throw here.
        final CometMessageQueue q = (CometMessageQueue)handler;

        final JsonWriter wr = new JsonWriter(true);
        wr.openObject().field("messages").openArray();
        Function1Unit<CometMessage> action = new Function1Unit<CometMessage>()
        {
            @Override
            public void apply(CometMessage f)
            {
                f.toJson(wr);
            }
        };
        // When drain reports nothing, the half-built writer is discarded.
        if (!q.drain(action))
        {
            return null;
        }
        // The result has the form {"messages":[...]}, with one entry written by each drained
        // message's toJson.
        wr.closeArray().closeObject();
        JsonResponse syncMessages = new JsonResponse(wr.toString());
        return syncMessages;
    }

    public boolean isNotifiable()
    {
        // This always reports false.
        return false;
    }

    @Override
    public RequestExecutor newInstance()
    {
        return this;
    }

    /**
     * Define service endpoint.
     * This endpoint accepts both GET or POST.
     * 
     * @see com.qualara.ae.rest.executor.RequestExecutor#getDispatchRules()
     */
    @Override
    public DispatchRule[] getDispatchRules()
    {
        // Both GET and POST match, so clients can poll with either.
        return new DispatchRule[] { DispatchRule.rule("/services/listen/*", EnumSet.of(HTTPMethod.GET, HTTPMethod.POST)) };
    }

}
