package com.qualara.ae.orchestrator.pool;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.notification.NotificationProducer;
import com.qualara.utilities.config.ConfigScope;
import com.qualara.utilities.functional.Function0Unit;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.NamedThreadFactory;
import com.qualara.utilities.thread.ThreadScope;

import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class AnalyticThreadPool {

    private static Logger log = LogManager.getLogger(AnalyticThreadPool.class);


    /**
     * The single instance is created eagerly. No pool exists until init is called.
     */
    private static AnalyticThreadPool THIS = new AnalyticThreadPool(); // Overall single instance

    protected ExecutorService pool = null; // Created on init.

    private boolean fixedSizePool = true;   // Initialize with a fixed number of threads

    //================================   Ctor & init =======================================

    // Hide
    private AnalyticThreadPool() {
    }

    /**
     * Get the singleton instance of the thread pool.
     * @return the thread pool.
     */
    public static AnalyticThreadPool get() {
        return THIS;
    }

    /**
     * Calling init again replaces the pool without shutting down the previous one, whose threads
     * keep running.
     */
    public void init(final int threadPoolSize, boolean fixedSizePool) {
        this.fixedSizePool = fixedSizePool;
        pool = createExecutorService(threadPoolSize);
    }

    private ExecutorService createExecutorService(final int threadPoolSize) {
        // The observable executors are used only when a NotificationProducer is registered at init
        // time; otherwise plain JDK executors are built.
        NotificationProducer s = ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
        if(fixedSizePool) {
            if (log.isEnabled(Level.INFO)) {
                log.info("Initialize orchestrator fixed size thread pool : " + threadPoolSize + " slots");
            }
            return
                s == null
                ? Executors.newFixedThreadPool(
                    threadPoolSize,
                    new NamedThreadFactory("Orch.")
                )
                : ObservableThreadPoolExecutor.fixedSizePool(
                    threadPoolSize, 
                    new NamedThreadFactory(
                        "OO-F("+threadPoolSize+")"
                    )
                );
        }


        if (log.isEnabled(Level.INFO)) {
            log.info("Initialize orchestrator elastic thread pool");
        }
         return
            s == null
            ? Executors.newCachedThreadPool(new NamedThreadFactory("Orch."))
            : ObservableThreadPoolExecutor.elasticPool(
                threadPoolSize,
                new NamedThreadFactory(
                    "OO-E("+threadPoolSize+")"
                )
            );
    }

    /**
     * This is true only before init. A pool that has been shut down still counts as non-empty.
     */
    public boolean emptyPool() {
        return pool == null;
    }


    public void shutDown() {
        if(pool != null) {
            // shutdown lets queued tasks finish and refuses new ones. It does not wait for them.
            pool.shutdown();
        }
    }

    //================================   logic  =======================================

    /**
     * Submit a Runnable to the thread pool.
     * If the pool is null or shutdown, throw an exception.
     * 
     * @param task the runnable to run in the background
     */
    public void submit(final Runnable task) {

        // The pool is also unusable after shutDown, so such submissions fail with a LocException
        // instead of a RejectedExecutionException.
        if(pool == null || pool.isShutdown()) {
            throw new LocException(ApplicationCode.ANALYTIC_CANNOT_SUBMIT_EXECUTION);
        }

        // Carry the caller's config properties over to the task's thread.
        final Properties props = ConfigScope.REF.getValue();
        // The returned Future is dropped, so any exception from the task is captured in that
        // Future and never reaches the caller.
        pool.submit(new Runnable(){
            @Override
            public void run() {
                // The task runs with the submitter's properties bound only for its duration, so a
                // pooled thread does not keep properties from an earlier task.
                ConfigScope.REF.doWith(props, new ThreadScope.Scope<Void>(){
                    @Override
                    public Void apply() {
                        task.run();
                        return null;
                    }
                });
            }
        });
    }


    /**
     * Submit a function to the thread pool (no future is returned).
     * 
     * @param f the function to run.
     */
    public void submit(final Function0Unit f) {
        // The function is wrapped and goes through the same checks and config-scope propagation as
        // a Runnable.
        submit(new Runnable(){
            @Override
            public void run() {
                f.apply();
            }
        });
    }

}
