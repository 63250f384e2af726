package com.qualara.ae.client.remote;

import com.qualara.ae.client.exception.AnalyticApiException;
import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ExecutionListener;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.websocket.messaging.ProgressMessageTypes;
import com.qualara.ae.websocket.messaging.encodedecode.MonitorMessageEncoder;
import com.qualara.ae.websocket.messaging.encodedecode.ProgressMessageDecoder;
import com.qualara.ae.websocket.messaging.messages.remoteanalyticapi.MonitorMessage;
import com.qualara.ae.websocket.messaging.messages.remoteanalyticapi.ProgressMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLContext;
import javax.websocket.ClientEndpoint;
import javax.websocket.ClientEndpointConfig;
import javax.websocket.CloseReason;
import javax.websocket.DeploymentException;
import javax.websocket.EncodeException;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.MessageHandler;
import javax.websocket.PongMessage;
import javax.websocket.Session;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.glassfish.tyrus.client.ClientManager;
import org.glassfish.tyrus.client.SslContextConfigurator;
import org.glassfish.tyrus.client.SslEngineConfigurator;

/**
 * The web socket client for the base web socket endpoint
 *
 */
@ClientEndpoint(configurator= ClientConfigurator.class,
encoders = {MonitorMessageEncoder.class}, decoders = {ProgressMessageDecoder.class})
public class RemoteAnalyticWebSocketClient extends Endpoint
{
    private static Logger log = LogManager.getLogger(RemoteAnalyticWebSocketClient.class);
    
    // Number of times to retry connecting to the server before reporting a connecting failure.
    private static final String LISTENER_RETRY_FAILURE_THRESHOLD = "com.qualara.ae.remoteclient.failover.threshold";
    
    private static final String DEFAULT_LISTENER_RETRY_FAILURE_THRESHOLD_VALUE = "0";
    
    private static final String LISTENER_COMET_RETRY_FAILURE_THRESHOLD = "com.qualara.ae.remoteclient.comet.failover.threshold";
    
    private static final String LISTENER_COMET_PING_INTERVAL = "com.qualara.ae.remoteclient.ping.interval";
    
    private static final String DEFAULT_COMET_LISTENER_RETRY_FAILURE_THRESHOLD_VALUE = "4";
    
    // Client class 
    private RemoteClient client;
    
    // the client instance
    private  ClientManager clientMgr;
    
    // the session
    private Session currentSession;
    
    // the url that is being connected to
    private String uri;
    
    // the execution configs ids that have be  submitted to the server
    private ConcurrentHashMap<String, ExecutionListener> listeners;
    
    // thread pool used for heartbeating the activity
    private ScheduledExecutorService service;
    private ScheduledFuture<?> heartbeatTask;
    
    // The retry count before reporting a connecting failure
    private int retryThreshold = 0;
    
    // The interval (in seconds) between heartbeat messsages
    private long heartbeatInterval = 30;
    
    // Whether the socket is closed
    private AtomicBoolean closed = new AtomicBoolean(false);
    
    // Whether the socket has been reconnected
    private AtomicBoolean reconnected;
    
    /**
     * The client end point
     * @param client The client
     * @param uri The uri of the endpoint to connect to
     * @param listeners The listeners
     */
    public RemoteAnalyticWebSocketClient(RemoteClient client, String uri, ConcurrentHashMap<String, ExecutionListener> listeners)
    {
    	this.uri = uri;
    	this.client = client;
    	this.listeners = listeners;        
        clientMgr = ClientManager.createClient();
        reconnected = new AtomicBoolean(false); // Initialized to not reconnected
        service = Executors.newScheduledThreadPool(1);
        
        String retryThresholdString  = System.getProperty(LISTENER_RETRY_FAILURE_THRESHOLD, DEFAULT_LISTENER_RETRY_FAILURE_THRESHOLD_VALUE);
        // A missing property uses the default, but a non-numeric value throws
        // NumberFormatException before any connection is tried.
        int listenerRetryThreshold = Integer.parseInt(retryThresholdString);
        
        String cometRetryThresholdString  = System.getProperty(LISTENER_COMET_RETRY_FAILURE_THRESHOLD, DEFAULT_COMET_LISTENER_RETRY_FAILURE_THRESHOLD_VALUE);
        int cometRetryThreshold = Integer.parseInt(cometRetryThresholdString);
        
        // The two properties are added, not chosen between: with defaults 0 and 4 the threshold is
        // 4. The same sum limits both the reconnect handler and the sendMessage retries.
        retryThreshold = listenerRetryThreshold + cometRetryThreshold;
        
        String heartbeatIntervalString  = System.getProperty(LISTENER_COMET_PING_INTERVAL, "30");
        // The value is parsed as an int, so a non-numeric property makes the constructor throw
        // NumberFormatException. The value is in seconds and also sets the idle timeout.
        heartbeatInterval = Integer.parseInt(heartbeatIntervalString);
        
        ClientManager.ReconnectHandler reconnectHandler = new ClientReconnectHandler(retryThreshold, closed);
        clientMgr.getProperties().put("org.glassfish.tyrus.client.ClientManager.ReconnectHandler", reconnectHandler);

        
        // Set the idle timeout 3 times the ping interval
        clientMgr.setDefaultMaxSessionIdleTimeout(heartbeatInterval  * 3 * 1000);
        
        try
        {

        	if(isSSL())
        	{        		
                // Define the SslEngineConfigurator with default values. The assumption is that the SSL properties
                // have been set through the system properties
                SslEngineConfigurator sslEngineConfigurator = null;
            	Properties sysProps = System.getProperties();
            	String keyStoreFile = sysProps.getProperty("javax.net.ssl.keyStore");
            	// With javax.net.ssl.keyStore set, the SSL context is built from the javax.net.ssl
            	// system properties. Otherwise the JVM default SSLContext is used. The engine is
            	// set for client mode.
            	if(keyStoreFile != null)
            	{
            		// The system keystore is being used.
	                SslContextConfigurator defaultConfig = new SslContextConfigurator();
	                defaultConfig.retrieve(System.getProperties());
	                sslEngineConfigurator = new SslEngineConfigurator(defaultConfig, true, false, false);
            	}
            	else
            	{
            		// The default keystore is being used
	        		SSLContext sslCtx = SSLContext.getDefault();
		            sslEngineConfigurator = new SslEngineConfigurator(sslCtx, true, false, false);
            	}

	            clientMgr.getProperties().put("org.glassfish.tyrus.client.sslEngineConfigurator", sslEngineConfigurator);
        	}     	

            // connectToServer blocks until the handshake is done, and onOpen runs from it and sets
            // currentSession too. A connect failure therefore ends the constructor with an
            // exception.
            currentSession = clientMgr.connectToServer(this,
                                                ClientEndpointConfig.Builder.create()
                                                                                 .configurator(new ClientConfigurator(this.client))
                                                                                 .encoders(Arrays.asList(new Class[]{MonitorMessageEncoder.class}))
                                                                                 .decoders(Arrays.asList(new Class[]{ProgressMessageDecoder.class}))
                                                                                 .build(),
                    new URI(makeURL()));
        }
        catch(DeploymentException e)
        {
            if(log.isEnabled(Level.ERROR))
            {
                log.error("Error creating websocket  " + e);
            }
            // A DeploymentException, which is how a rejected handshake shows here, is reported as
            // an authentication failure. Other connect errors map to UNKNOWN_ERROR.
            throw new AnalyticApiException(ApplicationCode.SECURITY_AUTHENTICATION_FAIL,  e);
        }
        
        catch(IOException | URISyntaxException e)
        {
            if(log.isEnabled(Level.ERROR))
            {
                log.error("Error creating websocket  " + e);
            }
            
            throw new AnalyticApiException(ApplicationCode.UNKNOWN_ERROR, e);
        }
        
        catch(Exception e)
        {
            if(log.isEnabled(Level.ERROR))
            {
                log.error("Error creating websocket  " + e);
            }
            
            throw new AnalyticApiException(ApplicationCode.UNKNOWN_ERROR, e);
        }
    }
    
    /**
     * Send a monitor message to the server to register for status updates for an execution configuration
     * @param message The message
     */
    public void sendMessage(MonitorMessage message)
    {
    	int retryCount = 0;
    	Throwable rethrow = null;
    	do
    	{
    		rethrow  = null;
    		try
    		{
    			currentSession.getBasicRemote().sendObject(message);
    		}
    		catch(IOException e)
    		{
    			if(log.isEnabled(Level.ERROR))
    			{
    				log.error("Monitor message sending failed for execution  " + message.getExecutionId() + " exception " + e);
    			}
    			
    			rethrow = e;
    			retryCount = incrementRetryCount(retryCount);
    		}
    		catch(EncodeException e)
    		{
    			if(log.isEnabled(Level.DEBUG))
    			{
    				log.debug("Monitor message encode failed for execution " + message.getExecutionId() + " exception " + e);
    			}
    			
    			// An encode failure is thrown at once without retry, because sending the same
    			// message again would fail the same way.
    			throw new AnalyticApiException(ApplicationCode.UNKNOWN_ERROR, e);
    		}
    		
    		// The exception is rethrown if the retry threshold is exceeded.
    		if(retryCount >= retryThreshold && rethrow != null)
    		{
    		    // rethrow only ever holds an IOException here, so these branches are reached only
    		    // if an IOException subtype also is a RemoteException or ApiException. Otherwise
    		    // it is wrapped with UNKNOWN_ERROR.
    		    if(rethrow instanceof RemoteException)
                {
                    throw (RemoteException) rethrow;
                }
    		    else if(rethrow instanceof ApiException)
    		    {
    		        throw (ApiException) rethrow;
    		    }
    		    else
    		    {
    		        throw new AnalyticApiException(ApplicationCode.UNKNOWN_ERROR, rethrow);
    		    }
    			
    		}
    	} while(rethrow != null && retryCount < retryThreshold);
    }
    
    /**
     * Called when the socket is opened.  The status messages are handled to optionally call the status listeners, main success listener and the error listener.
     * @param session The session
     * @param endpointConfig The configuration
     */
    @Override
    public void onOpen(Session session, EndpointConfig endpointConfig) 
    {
    	currentSession = session;
        session.addMessageHandler(new MessageHandler.Whole<ProgressMessage>(){ 
        	@Override
        	public void onMessage(ProgressMessage bean) 
        	{ 
        		if(log.isEnabled(Level.DEBUG))
        		{
        			log.debug("Progress message of type: " + ProgressMessageTypes.getInstance(bean.getProgressMessagetype()) + " received for execution " + bean.getExecutionId());
        		}
        		
        		handleStatus(bean);
        	} 
        });
        
        session.addMessageHandler(new MessageHandler.Whole<PongMessage>(){ 
        	@Override
        	public void onMessage(PongMessage message) 
        	{
        	    String pongMessage = null;
        	    // Pong data not backed by an array is logged as null. The bytes are decoded with
        	    // the platform charset.
        	    if(message.getApplicationData().hasArray())
        	    {
        	        pongMessage = new String(message.getApplicationData().array());
        	    }
        		if(log.isEnabled(Level.DEBUG))
        		{
        			log.debug(this + ":" + client.getRequestToken() + " Received Pong message " + pongMessage);
        		}
        	} 
        });
        
        setHeartbeating(heartbeatInterval);       
        
        // compareAndSet succeeds only on the first onOpen, from the constructor's connect, so that
        // open sends nothing. Any later onOpen is a reconnect: every execution still in listeners
        // is registered again, because the new session holds no registrations.
        if(reconnected.compareAndSet(false, true) == false)
        {
            // The socket was reconnected. Send monitor message for all listeners registered.
        	
        	//only reset  reconnect handler when it's reconnected successfully
        	ClientManager.ReconnectHandler reconnectHandler = new ClientReconnectHandler(retryThreshold, closed);
            // A new ClientReconnectHandler is installed only after a successful reconnect, so the
            // next drop starts with the full retryThreshold again. It shares the same closed flag,
            // so close() still stops reconnecting.
            clientMgr.getProperties().put("org.glassfish.tyrus.client.ClientManager.ReconnectHandler", reconnectHandler);
            
            sendMonitorMessages();
        }
    }
    
    /**
     * Sends the monitor messages for all the existing listeners
     */
    private void sendMonitorMessages()
    {
        if(log.isEnabled(Level.DEBUG))
        {
            log.debug(this + ":" + client.getRequestToken() + " Reconnected to server. Sending monitor messages for all listeners.");
        }
        
        Set<Map.Entry<String, ExecutionListener>> listenerEntries = listeners.entrySet();
        for(Map.Entry<String, ExecutionListener> listenerEntry : listenerEntries)
        {
            String executionId = listenerEntry.getKey();
            if(log.isEnabled(Level.DEBUG))
            {
                log.debug(this + ":" + client.getRequestToken() + " Reconnected to server. Sending monitor messages for execution " + executionId);
            }

            sendMessage(new MonitorMessage(executionId));
        }
    }
    
    /**
     * This method handles the status response received from the websocket endpoint and notifies the client of the status
     * based on the values in the response
     * @param bean the progress message
     */
    private void handleStatus(ProgressMessage bean)
    {
        ExecutionListener executionListener = listeners.get(bean.getExecutionId());
        
        if(log.isEnabled(Level.DEBUG))
        {
            log.debug(this + ":" + client.getRequestToken() + " Handle status " + bean.getExecutionId() + " Execution listener = " + executionListener);
        }
        
        // executionListener is null when the id was never registered or has already been removed.
        // notify receives it as is.
        bean.notify(executionListener);
        
        int progressMessageType = bean.getProgressMessagetype();
        // CANCEL, SUCCESS and ERROR end an execution. Its listener is removed so that a reconnect
        // does not register it again.
        boolean done = ProgressMessageTypes.CANCEL.equals(ProgressMessageTypes.getInstance(progressMessageType)) ||
                       ProgressMessageTypes.SUCCESS.equals(ProgressMessageTypes.getInstance(progressMessageType)) ||
                       ProgressMessageTypes.ERROR.equals(ProgressMessageTypes.getInstance(progressMessageType));
                         
        // Remove the execution status if we are done with it
        if(done)
        {
            // The result can be null when an earlier terminal message already removed the entry.
            // The debug line reports whether anything was removed.
            ExecutionListener el = listeners.remove(bean.getExecutionId());
            if(log.isEnabled(Level.DEBUG))
            {
                log.debug(this + ":" + client.getRequestToken() + " Removed completed execution " + bean.getExecutionId() + " " + (el == null ? false : true ));
            }
        }
    }
    
    /**
     * Called when the socket is closed
     * @param session The session
     * @param closeReason The close reason
     */
    @Override
    public void onClose(Session session, CloseReason closeReason) 
    {
        super.onClose(session, closeReason);
        
        if(log.isEnabled(Level.DEBUG))
        {
            log.debug(this + ":" + client.getRequestToken() + " Socket closing. Reason = " + closeReason);
        }        
    }
    
    /**
     * Called when a socket error occurs
     * @param session The session
     * @param thr The error
     */
    @Override
    public void onError(Session session, Throwable thr) 
    {
        super.onError(session, thr);
        
        // The stack trace is built even when DEBUG is off, because only the log call is guarded.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        thr.printStackTrace(ps);
        
        String traceString = new String (baos.toByteArray(), StandardCharsets.UTF_8);

        if(log.isEnabled(Level.DEBUG))
        {
            log.debug(this + ":" + client.getRequestToken() + " Socket error. Exception = " + thr + " Stack trace = " + traceString);
        }
    }
    
    /**
     * Increments the retry count. If the retry count exceeds 5 then the thread sleeps for 1 second before returning
     * @param retryCount The retry count
     * @return The new retry count
     */
    private int incrementRetryCount(int retryCount)
    {
        // Only counts above 5 sleep, so from the seventh failed try on, each retry waits one
        // second. Counts 0 to 5 retry at once.
        if(retryCount > 5)
        {
            try
            {
            	if(log.isEnabled(Level.DEBUG))
            	{
            		log.debug("RetryCount back-off in effect: count=" + retryCount);
            	}
            	
                Thread.sleep(1000);
            }
            catch(InterruptedException e)
            {
                // ignore the interupt.
            }
        }
        
        return ++retryCount;
    }
    
    /**
     * Cancels any running heartbeat task and
     * schedules another to run at the given interval.
     *
     * @param heartbeatInterval The new interval
     */
    private void setHeartbeating(long heartbeatInterval)
    {
        this.heartbeatInterval = heartbeatInterval;
        // The earlier task is cancelled first so that a reconnect does not leave two ping tasks on
        // the pool.
        cancelHeartBeatTask();
        // The first ping is sent one full interval after open, and then at a fixed rate on the
        // single pool thread.
        heartbeatTask = service.scheduleAtFixedRate(new Runnable()
        {
          @Override
          public void run() 
          {
              // A session that has closed stops its own ping task. setHeartbeating from the next
              // onOpen schedules a new one.
              if(currentSession.isOpen())
              {
                  try 
                  {
                     currentSession.getBasicRemote().sendPing(ByteBuffer.wrap("ClientPing".getBytes()));
                  }
                  catch(IOException e)
                  {
                      if(log.isEnabled(Level.DEBUG))
                      {
                          log.debug(this + ":" + client.getRequestToken() + " Ping error. Exception = " + e);
                      }
                  }
              }
              else
              {
                  // cancelHeartBeatTask acts on the heartbeatTask field. That field may already
                  // point to a newer task scheduled by a reconnect.
                  cancelHeartBeatTask();
              }
          }
        }, heartbeatInterval, heartbeatInterval, TimeUnit.SECONDS);
    }
    
    /**
     * Cancels the heartbeat task if it is running.
     */
    private void cancelHeartBeatTask()
    {
        if(heartbeatTask != null && heartbeatTask.isCancelled() == false)
        {
            heartbeatTask.cancel(true);
        }
    }
    
    /**
     * Creates the URL for the socket
     * @return The URL
     */
    protected String makeURL()
    {
        HttpController controller = client.getHttpController();
        String protocol = null;
        if(isSSL())
        {
        	protocol = "wss";
        }
        else
        {
        	protocol = "ws";
        }

        String rootContext = controller.getRootContext();

        // The path is built as rootContext + "/" + uri. "/", "" and "ctx/" give "", "" and "ctx/".
        // "/ctx" becomes "ctx/", so a uri "/ws" becomes "ctx/ws".
        if(rootContext.equals("/"))
        {
            // A root context of "/" adds nothing to the path
            rootContext = "";
        }
        else if(!rootContext.isEmpty())
        {
            if(rootContext.startsWith("/"))
            {
                // Remove the starting /
                rootContext = rootContext.substring(1); 
            }

            if(!rootContext.endsWith("/"))
            {
                // Add the ending /
                rootContext = rootContext + '/';
            }
        }

        // A single leading slash is removed because a "/" is already placed after the port.
        String relativeUri = uri.startsWith("/") ? uri.substring(1) : uri;
        
        relativeUri = rootContext + RemoteHelpers.relativeUriEncode(relativeUri);
        
        return protocol + "://" + controller.server + ":" + controller.port + "/" + relativeUri;
    }
    
    /**
     * Closes the socket
     */
    public void close()
    {
        try
        {
            // The flag is set before the session closes. The reconnect handler shares this flag
            // and reads it when the close arrives.
            closed.set(true);
            service.shutdown();

            currentSession.close();
        }
        catch(IOException e)
        {
            if(log.isEnabled(Level.DEBUG))
            {
                log.debug(this + ":" + client.getRequestToken() + " Error closing socket. Exception = " + e);
            }
        }
    }
    
    /**
     * Checks whether the connection is an ssl connection or not
     * @return true if it is ssl, false otherwise
     */
    private boolean isSSL()
    {
    	HttpController controller = client.getHttpController();
    	return controller.isSecureConnection();
    }

}
