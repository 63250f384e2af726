package com.qualara.ae.orchestrator.pool;

import com.qualara.ae.instrument.DistributionSnapshot;
import com.qualara.ae.instrument.concurrent.InstrumentedThreadPoolExecutor;
import com.qualara.ae.notification.NotificationProducer;
import com.qualara.ae.notification.event.EventType;
import com.qualara.ae.orchestrator.pool.event.ExecPoolEvent;
import com.qualara.ae.security.User;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The ObservableThreadPoolExecutor class is an ExecutorService with a Thread Pool.
 *
 */
class ObservableThreadPoolExecutor extends InstrumentedThreadPoolExecutor {

	/**
	 * Initialize the Executor with the thread properties
	 * 
	 * @param corePoolSize the number of threads to keep in the pool
	 * @param maximumPoolSize the maximum number of threads
	 * @param keepAliveTime how long idle threads above the core size are kept
	 * @param unit the time unit of keepAliveTime
	 * @param workQueue the queue holding tasks before they run
	 * @param threadFactory the thread factory
	 */
	private ObservableThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
			long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue,
			ThreadFactory threadFactory) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
	}

	/**
	 * Create a fixed size executor pool.
	 * 
	 * @param nThreads the number of threads to use
	 * @param threadFactory the thread factory
	 * @return the executor.
	 */
	public static ObservableThreadPoolExecutor fixedSizePool(int nThreads, ThreadFactory threadFactory){
		// Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait in the
		// queue instead of spawning threads, and the keep-alive time has no effect.
		return new ObservableThreadPoolExecutor(
			nThreads, nThreads, 0, TimeUnit.MILLISECONDS,
			new LinkedBlockingQueue<>(),
			threadFactory
		);    
	}   
	
	/**
	 * Create a elastic pool using to 120 second timeout before release threads gathered on demand.
	 * 
	 * @param nThreads the number of threads
	 * @param threadFactory the thread factory.
	 * @return the executor.
	 */
	public static ObservableThreadPoolExecutor elasticPool(int nThreads, ThreadFactory threadFactory){
		// A SynchronousQueue holds no tasks, so each submission goes to an idle thread or starts a
		// new one with no upper bound. Threads above nThreads end after 120 seconds idle.
		return new ObservableThreadPoolExecutor(
			nThreads, Integer.MAX_VALUE, 120, TimeUnit.SECONDS,
			new SynchronousQueue<>(),
			threadFactory
		);   
	}

	/**
	 * Publish the pool statistics to the notification service after each task.
	 */    
	@Override
	protected void afterExecute(Runnable r, Throwable t) {
		// The superclass runs first so that its measurements for this task are included in the
		// snapshots taken below.
		super.afterExecute(r, t);

		// The snapshots are taken once, before building the event, so all figures come from the
		// same moment. The thread count below, by contrast, is read live whenever its getter is
		// called.
		final DistributionSnapshot activeThreadSnapshot = getActiveThreadSnaphot();
		final DistributionSnapshot waitTimesSnapshot = getWaitTimesSnaphot();
		final DistributionSnapshot runTimesSnapshot = getRunTimesSnaphot();

		// The service is looked up after every task, so publishing stops or starts as the service
		// is registered or removed.
		NotificationProducer s = ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
		if (s != null) {
			s.notify(
				new ExecPoolEvent() {
					
					@Override public long getTimestamp() {
						return System.currentTimeMillis();
					}
					@Override public User getUser() {
						// Pool events carry no user. Consumers must handle a null user.
						return null;
					}
					@Override public EventType getEventType() {
						return EventType.EXECUTION_POOL;
					}
					@Override public long getThreadCount() {
						return ObservableThreadPoolExecutor.this.getActiveCount();
					}	
					@Override
					public long getThreadCountMin() {
						return activeThreadSnapshot.getMin();
					}
					@Override
					public long getThreadCountMax() {
						return activeThreadSnapshot.getMax();
					}
					@Override
					public double getThreadCountMean() {
						return activeThreadSnapshot.getMean();
					}
					@Override
					public double getThreadCountMedian() {
						return activeThreadSnapshot.getQuantile(0.5);
					}
					@Override
					public long getThreadWaitMin() {
						return waitTimesSnapshot.getMin();
					}
					@Override
					public long getThreadWaitMax() {
						return waitTimesSnapshot.getMax();
					}
					@Override
					public double getThreadWaitMean() {
						return waitTimesSnapshot.getMean();
					}
					@Override
					public double getThreadWaitMedian() {
						return waitTimesSnapshot.getQuantile(0.5);
					}
					@Override
					public long getThreadRequestMin() {
						return runTimesSnapshot.getMin();
					}
					@Override
					public long getThreadRequestMax() {
						return runTimesSnapshot.getMax();
					}
					@Override
					public double getThreadRequestMean() {
						return runTimesSnapshot.getMean();
					}
					@Override
					public double getThreadRequestMedian() {
						return runTimesSnapshot.getQuantile(0.5);
					}

					@Override
					public long getThreadWaitTotal() {
						return waitTimesSnapshot.getTotal();
					}

					@Override
					public long getThreadRequestTotal() {
						return runTimesSnapshot.getTotal();
					}
				}
				);
		}
	}

}
