/*
 * Relays the lifecycle events of one execution to two places: a remote progress handler, looked up
 * for the HTTP session through the registered RemoteAnalyticApiTransportService, and then each
 * ExecutionListener added locally. A one-count latch orders the calls. onInit records the
 * execution id and releases the latch, and onError and onCancel also release it. The other
 * callbacks wait up to 30 seconds for that release before sending, so their messages carry the id
 * set by onInit. Remote sends, apart from the one in onInit, run inside the session user's scope.
 * Send failures are logged, not thrown.
 */
package com.qualara.ae.rest;

import com.qualara.ae.client.meta.ExecutionListener;
import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.ExtendedExecutionListener;
import com.qualara.ae.client.meta.IntermediateResultsExecutionListener;
import com.qualara.ae.client.meta.JobInfo;
import com.qualara.ae.client.meta.JobListener;
import com.qualara.ae.client.meta.Progress;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.http.session.HTTPSession;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.websocket.messaging.ProgressMessageListener;
import com.qualara.ae.websocket.messaging.messages.remoteanalyticapi.ProgressMessage;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.http.MessageTransportSession;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * A ExecutionListener for use via a HTTP notification mechanism
 * 
 */
public class MessageTransportListener implements ExtendedExecutionListener, IntermediateResultsExecutionListener,
		JobListener, RestExecutorIndication 
{
	/**
	 * Shared by all instances. Most log calls first check the level, so strings are built only
	 * when that level is on.
	 */
	private static Logger log = Logger.getLogger(MessageTransportListener.class);

	private long start;
	/**
	 * Set only in onInit. A callback that stops waiting on the latch before onInit has run sends
	 * and logs whatever value is held at that moment, which is null if onInit never ran.
	 */
	private String ivExecutionId;
	/**
	 * When null, every remote send is skipped and only local listeners are notified. In onSuccess,
	 * a null session also means the results are not closed here.
	 */
	private HTTPSession ivSession;
	/**
	 * Listeners are called in the order they were added. The same listener added twice is called
	 * twice for each event.
	 */
	private List<ExecutionListener> ivListeners = new ArrayList<ExecutionListener>();
	/**
	 * Count of one, so the first countDown opens it for good. Further countDown calls from onError
	 * or onCancel have no effect once it is at zero.
	 */
	private CountDownLatch ivInitializeSynchronizer = new CountDownLatch(1);

	/**
	 * The argument is cast to HTTPSession, so a session of any other type fails here with
	 * ClassCastException. A null session passes the cast and turns off remote sends.
	 */
	public MessageTransportListener(MessageTransportSession session) 
	{
		if( log.isEnabledFor( Level.DEBUG ) ){
			log.debug( "MessageTransportListener.<init>: session="+session );
		}
		ivSession = (HTTPSession) session;
	}

	/**
	 * Applies f to each listener in turn. An exception from one listener is caught and logged at
	 * debug level only, so the remaining listeners still run and the caller never sees the
	 * failure. An empty list returns at once without logging.
	 */
	public void forEachListener(Function1Unit<ExecutionListener> f) 
	{
		if( !ivListeners.isEmpty() ) {
			if( log.isEnabledFor( Level.DEBUG ) ){
				log.debug( "MessageTransportListener.forEachListener: executionId = " + ivExecutionId + ", list size = " +
						ivListeners.size() + ", list -> " + ivListeners.toString());
			}
			// Iterating the ArrayList directly means a listener added from inside a callback would
			// make the loop throw ConcurrentModificationException; that exception is not caught
			// here, so it reaches the caller.
			for( ExecutionListener e : ivListeners ) {
				try {
					if( log.isEnabledFor( Level.DEBUG ) ){
						log.debug( "MessageTransportListener.forEachListener: calling listener -> " + f.toString() +
								  " with ExecutionListener -> " + e.toString() );
					}
					f.apply( e );
				} catch( Exception ex ) {
					if( log.isEnabledFor( Level.DEBUG ) ){
						log.debug( "MessageTransportListener.forEachListener, Error in listener ", ex);
					}
				}
			}
		}
	}

	/**
	 * No null or duplicate check is made. A null entry would make the debug toString calls in
	 * forEachListener throw, and that throw is swallowed by its catch.
	 */
	public void addListener(ExecutionListener execListener) 
	{
		ivListeners.add(execListener);
	}
	
	ExecutionProgress lastProgress = new ExecutionProgress() {
		public float getPercent() {
			return 0;
		}		
	};

	@Override
	public void onInit(String executionId) {

		// start is recorded here but is not read anywhere else in this class.
		start = System.currentTimeMillis();

		// The id must be stored before the latch is released at the end of this method, so that
		// waiting callbacks see it once they wake.
		ivExecutionId = executionId;

		// Unlike other notifications onInit does not run within the user's context

		if( ivSession != null ){
			try
			{
				// The transport service and handler are looked up again on every event rather than
				// cached, so a handler that appears or changes during the execution is picked up
				// on the next send.
				RemoteAnalyticApiTransportService messageService = ServiceRegistrar.get().getService(RemoteAnalyticApiTransportService.class);
				ProgressMessageListener handler = messageService.getNotificationHandler( ivSession );
				if( log.isEnabledFor( Level.DEBUG ) ){
					log.debug( "MessageTransportListener.onInit: handler = " + handler + ", for execId="+ivExecutionId );
				}
				// A null handler means nothing is sent remotely; the local listeners below are
				// still called.
				if( handler != null )
				{
					handler.send( ivExecutionId, ProgressMessage.onInit(  ivExecutionId ) );
				}
			}
			catch (Exception e)
			{
				if( log.isEnabledFor( Level.ERROR ) ){
					log.error( "MessageTransportListener.onInit: ERROR", e );
				}
			}
		}
		forEachListener(new Function1Unit<ExecutionListener>() {
			public void apply(ExecutionListener l) {
				if( log.isEnabledFor( Level.DEBUG ) ){
					log.debug( "MessageTransportListener.onInit calling listener " + l.toString() + " onInit() with ExecId = " + ivExecutionId );
				}
				l.onInit(ivExecutionId);
			};
		});
		// Released only after the remote send and all local onInit calls are done, so waiting
		// callbacks cannot overtake the init notification.
		ivInitializeSynchronizer.countDown();
	}

	@Override
	public void onProgress(final Progress progress) {
		try
		{
			// The boolean result is ignored. After 30 seconds without onInit the method carries on
			// anyway, with ivExecutionId possibly still null.
			ivInitializeSynchronizer.await( 30, TimeUnit.SECONDS );
		}
		catch (InterruptedException e1)
		{
			// Give up waiting
		}
		if( ivSession != null )
		{
			// Both branches of this conditional give the same value, so the scope gets whatever
			// getUser returns, including null.
			User usrContext = ivSession.getUser() != null ? ivSession.getUser() : null;
			// doWith runs the block with this user as the current user scope. The block's return
			// value is unused.
			UserScope.get().doWith( usrContext, new ThreadScope.Scope<Void>(){
				public Void apply() {
					if( log.isEnabledFor( Level.INFO ) ){
						// The value is treated as a fraction, so a progress of 0.25 logs as
						// "Percent complete 25.0% ".
						log.info( "Percent complete " + progress.getPercent() *100 + "% " );
					}
					try
					{
						RemoteAnalyticApiTransportService messageService = ServiceRegistrar.get().getService( RemoteAnalyticApiTransportService.class );
						ProgressMessageListener handler = messageService.getNotificationHandler( ivSession );
						if( log.isEnabledFor( Level.DEBUG ) ){
							log.debug( "MessageTransportListener.onProgress: handler = " + handler + ", for execId="+ivExecutionId );
						}
						if( handler != null )
						{
							handler.send( ivExecutionId, ProgressMessage.onProgress(  ivExecutionId,  progress ) );
						}
					}
					catch (Exception e)
					{
						if( log.isEnabledFor( Level.ERROR ) ){
							log.error( "MessageTransportListener.onProgress: ERROR", e );
						}
					}
					return null;
				}} );
		}
		// Local listeners are called after the remote send, and outside the user scope.
		forEachListener(new Function1Unit<ExecutionListener>() {
			public void apply(ExecutionListener l) {
				if( log.isEnabledFor( Level.DEBUG ) ){
					log.debug( "MessageTransportListener.onProgress calling listener " + l.toString() + " onProgress() with ExecId = " + ivExecutionId );
				}
				l.onProgress(progress);
			}
		});
	}

	@Override
	public void onMessage(final String message) {
		try
		{
			// Same bounded wait as onProgress: a timeout or an interrupt lets the message go out
			// even if onInit never arrived.
			ivInitializeSynchronizer.await( 30, TimeUnit.SECONDS );
		}
		catch (InterruptedException e1)
		{
			// Give up waiting
		}
		if( ivSession != null )
		{
			User usrContext = ivSession.getUser() != null ? ivSession.getUser() : null;
			UserScope.get().doWith( usrContext, new ThreadScope.Scope<Void>(){
				public Void apply() {
					if( log.isEnabledFor( Level.INFO ) ){
						log.info( "Got message: " + message);
					}
					try
					{
						RemoteAnalyticApiTransportService messageService = ServiceRegistrar.get().getService(RemoteAnalyticApiTransportService.class);
						ProgressMessageListener handler = messageService.getNotificationHandler( ivSession );
						if( log.isEnabledFor( Level.DEBUG ) ){
							log.debug( "MessageTransportListener.onMessage: handler = " + handler + ", for execid="+ivExecutionId );
						}
						if( handler != null )
						{
							handler.send( ivExecutionId, ProgressMessage.onMessage(  ivExecutionId, message ) );
						}
					}
					catch (Exception e)
					{
						if( log.isEnabledFor( Level.ERROR ) ){
							log.error( "MessageTransportListener.onMessage: ERROR", e );
						}
					}
					return null;
				}} );
		}
		forEachListener(new Function1Unit<ExecutionListener>() {
			public void apply(ExecutionListener l) {
				if( log.isEnabledFor( Level.DEBUG ) ){
					log.debug( "MessageTransportListener.onMessage calling listener " + l.toString() + " onMessage() with ExecId = " + ivExecutionId );
				}
				l.onMessage(message);
			}
		});
	}

	@Override
	public void onError(final String code, final String message, final String explain) 
	{
		// Released first so that callbacks blocked on the latch stop waiting at once when the
		// execution fails before onInit. Without this they would each stall for the full 30
		// seconds.
		ivInitializeSynchronizer.countDown();
		if( ivSession != null )
		{
			User usrContext = ivSession.getUser() != null ? ivSession.getUser() : null;
			UserScope.get().doWith( usrContext, new ThreadScope.Scope<Void>(){
				public Void apply() {
					if( log.isEnabledFor( Level.ERROR ) ){
						// Errors from the execution itself are logged at error level inside the
						// user scope, before the send is tried.
						log.error( "Got error: (" + code + ") " + message + " - " + explain );
					}
					try
					{
						RemoteAnalyticApiTransportService messageService = ServiceRegistrar.get().getService( RemoteAnalyticApiTransportService.class );
						ProgressMessageListener handler = messageService.getNotificationHandler( ivSession );
						if( log.isEnabledFor( Level.DEBUG ) ){
							log.debug( "MessageTransportListener.onError: handler = " + handler + ", for execId="+ivExecutionId );
						}
						if( handler != null )
						{
							handler.send( ivExecutionId, ProgressMessage.onError(  ivExecutionId, code, message, explain ) );
						}
					}
					catch (Exception e)
					{
						if( log.isEnabledFor( Level.ERROR ) ){
							log.error( "MessageTransportListener.onError: ERROR", e );
						}
					}		
					return null;
				}} );
		}
		forEachListener(new Function1Unit<ExecutionListener>() {
			public void apply(ExecutionListener l) {
				if( log.isEnabledFor( Level.DEBUG ) ){
					log.debug( "MessageTransportListener.onError calling listener " + l.toString() + " onError() with ExecId = " + ivExecutionId );
				}
				l.onError(code, message, explain);
			}
		});
	}

	@Override
	public void onCancel() 
	{
		// Like onError, this releases the latch without waiting on it, so a cancel before init
		// unblocks pending callbacks and is itself never delayed.
		ivInitializeSynchronizer.countDown();
		if( ivSession != null ){
			User usrContext = ivSession.getUser() != null ? ivSession.getUser() : null;
			UserScope.get().doWith( usrContext, new ThreadScope.Scope<Void>(){
				public Void apply() {
					if( log.isEnabledFor( Level.INFO ) ){
						log.info( "Execution canceled" );
					}
					try
					{
						RemoteAnalyticApiTransportService messageService = ServiceRegistrar.get().getService( RemoteAnalyticApiTransportService.class );
						ProgressMessageListener handler = messageService.getNotificationHandler( ivSession );
						if( log.isEnabledFor( Level.DEBUG ) ){
							log.debug( "MessageTransportListener.onCancel: handler = " + handler + ", for execId="+ivExecutionId );
						}
						if( handler != null )
						{
							handler.send( ivExecutionId, ProgressMessage.onCancel(  ivExecutionId ) );
						}
					}
					catch (Exception e)
					{
						if( log.isEnabledFor( Level.ERROR ) ){
							log.error( "MessageTransportListener.onCancel: ERROR", e );
						}
					}
					return null;
				}} );
		}
		forEachListener( new Function1Unit<ExecutionListener>()
		{
			public void apply( ExecutionListener l )
			{
				if( log.isEnabledFor( Level.DEBUG ) ){
					log.debug( "MessageTransportListener.onCancel calling listener " + l.toString() + " onCancel() with ExecId = " + ivExecutionId );
				}
				l.onCancel();
			}
		} );
	}

	@Override
	public void onSuccess(final ExecutionResults results)
	{
		try
		{
			// The success message waits for init like the other result callbacks, but onError and
			// onCancel do not.
			ivInitializeSynchronizer.await( 30, TimeUnit.SECONDS );
		}
		catch (InterruptedException e1)
		{
			// Give up waiting
		}
		if( ivSession != null ){
			User usrContext = ivSession.getUser() != null ? ivSession.getUser() : null;
			UserScope.get().doWith( usrContext, new ThreadScope.Scope<Void>(){
				public Void apply() {
					try
					{
						RemoteAnalyticApiTransportService messageService = ServiceRegistrar.get().getService( RemoteAnalyticApiTransportService.class );
						ProgressMessageListener handler = messageService.getNotificationHandler( ivSession );
						if( log.isEnabledFor( Level.DEBUG ) ){
							log.debug( "MessageTransportListener.onSuccess: handler = " + handler + ", for execId="+ivExecutionId );
						}
						if( handler != null )
						{
							handler.send( ivExecutionId, ProgressMessage.onSuccess(  ivExecutionId, results ) );
						}
					}
					catch (Exception e)
					{
						if( log.isEnabledFor( Level.ERROR ) ){
							log.error( "MessageTransportListener.onSuccess: ERROR", e );
						}
					}
					if( log.isEnabledFor( Level.INFO ) ){
						// This line is logged whether or not the send above succeeded.
						log.info( "MessageTransportListener.onSuccess: Execution " + ivExecutionId + " DONE with success - [" + results + "]" );
					}
					return null;
				}} );
		}	
		forEachListener( new Function1Unit<ExecutionListener>()
		{
			public void apply( ExecutionListener l )
			{
				if( log.isEnabledFor( Level.DEBUG ) ){
					log.debug( "MessageTransportListener.onSuccess calling listener " + l.toString() + " onSuccess() with ExecId = " + ivExecutionId );
				}
				l.onSuccess( results );
			}
		} );
		// Results are closed once the remote send has been tried, whether or not it worked,
		// and after the local listeners are called. This close happens only when a session
		// exists.
		if( ivSession != null ){
			// Local listeners that keep the results object past their onSuccess call will see it
			// closed once this line runs.
			results.close();
		}
	}

	@Override
	public void onMessageExtended(final String code, final String message) 
	{
		try
		{
			// Uses the same 30 second bound as the other non-terminal callbacks.
			ivInitializeSynchronizer.await( 30, TimeUnit.SECONDS );
		}
		catch (InterruptedException e1)
		{
			// Give up waiting
		}
		if( ivSession != null )
		{
			User usrContext = ivSession.getUser() != null ? ivSession.getUser() : null;
			UserScope.get().doWith( usrContext, new ThreadScope.Scope<Void>(){
				public Void apply() {
					if( log.isEnabledFor( Level.INFO ) ){
						// No separator is placed between the message and "Got code:", so the two
						// run together in the log line.
						log.info( "Got message: " + message + "Got code:" + code);
					}
					try
					{
						RemoteAnalyticApiTransportService messageService = ServiceRegistrar.get().getService(RemoteAnalyticApiTransportService.class);
						ProgressMessageListener handler = messageService.getNotificationHandler( ivSession );
						if( log.isEnabledFor( Level.DEBUG ) ){
							log.debug( "MessageTransportListener.onMessageExtended: handler = " + handler + ", for execId="+ivExecutionId );
						}
						if( handler != null )
						{
							handler.send( ivExecutionId, ProgressMessage.onMessageExtended(  ivExecutionId, code, message ) );
						}
					}
					catch (Exception e)
					{
						if( log.isEnabledFor( Level.ERROR ) ){
							log.error( "MessageTransportListener.onMessageExtended: ERROR", e );
						}
					}
					return null;
				}} );
		}
		forEachListener( new Function1Unit<ExecutionListener>()
		{
			public void apply( ExecutionListener l )
			{
				// Only listeners that also implement ExtendedExecutionListener get the code and
				// message. Plain ExecutionListeners are skipped silently, and they are not given
				// the message through onMessage either.
				if( l instanceof ExtendedExecutionListener )
				{
					if( log.isEnabledFor( Level.DEBUG ) ){
						log.debug( "MessageTransportListener.onMessageExtended calling listener " + l.toString() + " onMessageExtended() with code = " + code + ", and message=" + message +", for execId="+ivExecutionId );
					}
					((ExtendedExecutionListener)l).onMessageExtended(code, message);
				}
			}
		} );
	}

	@Override
	public void onIntermediateResults(final ExecutionResults inResults)
	{
		try
		{
			ivInitializeSynchronizer.await( 30, TimeUnit.SECONDS );
		}
		catch (InterruptedException e1)
		{
			// Give up waiting
		}
		if( ivSession != null )
		{
			User usrContext = ivSession.getUser() != null ? ivSession.getUser() : null;
			UserScope.get().doWith( usrContext, new ThreadScope.Scope<Void>(){
				public Void apply() {
					if( log.isEnabledFor( Level.INFO ) ){
						// Unlike onSuccess, the intermediate results are not closed by this class
						// after the send or after the local calls.
						log.info( "Got partial resuilts: " + inResults );
					}
					try
					{
						RemoteAnalyticApiTransportService messageService = ServiceRegistrar.get().getService( RemoteAnalyticApiTransportService.class );
						ProgressMessageListener handler = messageService.getNotificationHandler( ivSession );
						if( log.isEnabledFor( Level.DEBUG ) ){
							log.debug( "MessageTransportListener.onIntermediateResults: handler = " + handler + ", for execId="+ivExecutionId );
						}
						if( handler != null )
						{
							handler.send( ivExecutionId, ProgressMessage.onIntermediateResults(  ivExecutionId, inResults ) );
						}
					}
					catch (Exception e)
					{
						if( log.isEnabledFor( Level.ERROR ) ){
							log.error( "MessageTransportListener.onIntermediateResults: ERROR", e );
						}
					}
					return null;
				}} );
		}
		forEachListener( new Function1Unit<ExecutionListener>()
		{
			public void apply( ExecutionListener l )
			{
				// Listeners without the IntermediateResultsExecutionListener interface are
				// skipped, so they see only the final onSuccess results.
				if( l instanceof IntermediateResultsExecutionListener  )
				{
					if( log.isEnabledFor( Level.DEBUG ) ){
						log.debug( "MessageTransportListener.onIntermediateResults calling listener " + l.toString() + " onIntermediateResults() with results = " + inResults +", for execId="+ivExecutionId );
					}
					((IntermediateResultsExecutionListener)l).onIntermediateResults( inResults );
				}
			}
		} );
	}

	@Override
	public void onJobInfo(final JobInfo jobInfo ) 
	{
		try
		{
			ivInitializeSynchronizer.await( 30, TimeUnit.SECONDS );
		}
		catch (InterruptedException e1)
		{
			// Give up waiting
		}
		if( ivSession != null )
		{
			User usrContext = ivSession.getUser() != null ? ivSession.getUser() : null;
			UserScope.get().doWith( usrContext, new ThreadScope.Scope<Void>(){
				public Void apply() {
					if( log.isEnabledFor( Level.INFO ) ){
						log.info( "Got MR job info: " + jobInfo );
					}
					try
					{
						RemoteAnalyticApiTransportService messageService = ServiceRegistrar.get().getService( RemoteAnalyticApiTransportService.class );
						ProgressMessageListener handler = messageService.getNotificationHandler( ivSession );
						// The handler lookup is logged at info here, while the other callbacks log
						// it at debug.
						if( log.isEnabledFor( Level.INFO ) ){
							log.info( "MessageTransportListener.onJobInfo: handler = " + handler + ", for execId="+ivExecutionId );
						}
						if( handler != null )
						{
							handler.send( ivExecutionId, ProgressMessage.onJobInfo(  ivExecutionId, jobInfo ) );
						}
					}
					catch (Exception e)
					{
						if( log.isEnabledFor( Level.ERROR ) ){
							log.error( "MessageTransportListener.onJobInfo: ERROR", e );
						}
					}
					return null;
				}} );
		}
		forEachListener( new Function1Unit<ExecutionListener>()
		{
			public void apply( ExecutionListener l )
			{
				// Only JobListener instances receive job info; other listeners are passed over
				// without any logging.
				if( l instanceof JobListener  )
				{
					if( log.isEnabledFor( Level.DEBUG ) ){
						log.debug( "MessageTransportListener.onJobInfo calling listener " + l.toString() + " onJobInfo() with jobInfo = " + jobInfo +", for execId="+ivExecutionId );
					}
					((JobListener)l).onJobInfo( jobInfo );
				}
			}
		} );
	}
}
