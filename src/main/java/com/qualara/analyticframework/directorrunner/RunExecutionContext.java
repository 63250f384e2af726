/*
 * Supplies an execution context whose identity is a synthetic id taken from a counter shared by
 * all instances, and whose properties mix an optional task id with framework settings read from
 * the configuration. Paths are returned unchanged and the context seed is fixed at 0.
 * getProperties rewrites the configuration-backed keys on every call, so each call reflects the
 * configuration at that moment. getExecutionListener hands out a fresh listener that sends TRACE,
 * INFO and WARN messages to the class logger in the default locale and drops every other type.
 */
package com.qualara.analyticframework.directorrunner;

import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.ExecutionContext;
import com.qualara.analyticframework.api.Message;
import com.qualara.analyticframework.api.listeners.ExecutionListener;
import com.qualara.analyticframework.api.listeners.MessageListener;
import com.qualara.utilities.config.Config;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Implementation of ExecutionContext whose properties are taken from the configuration
 */
public class RunExecutionContext extends ExecutionContext {
    private static Logger log = Logger.getLogger(RunExecutionContext.class);

    private static AtomicInteger incrementalExecutionId = new AtomicInteger(0);
    /**
     * Assigned as each instance is created, so the first context in the JVM gets suffix 0 and the
     * next gets 1; getAndIncrement keeps ids distinct even when contexts are built concurrently.
     */
    private String executionId = "syntheticExecutionId_" + String.valueOf(incrementalExecutionId.getAndIncrement());
    private static final String COMPONENT_FRAMEWORK_MAX_CACHE = "component.framework.max.cache";
    private static final String COMPONENT_FRAMEWORK_MAX_THREADS = "component.framework.max.threads";
    private static final String COMPONENT_FRAMEWORK_TEMP_PATH = "component.framework.temp.path";
    private static final String COMPONENT_FRAMEWORK_BIN_PATH = "component.framework.bin.path";
    private static final String AF_IO_CACHE_SIZE = "af.io.cache.size";
    private static final String TASK_ID = "task.id";
    /**
     * One map per instance; the task id set by the int constructor survives getProperties because
     * no configuration key overwrites it.
     */
    protected ContextProperties props = new ContextProperties();

    public RunExecutionContext() {
    }

    public RunExecutionContext(int taskId) {
        // Stored as text, so task 42 becomes "42", while the configured limits below are stored as
        // ints.
        props.put(TASK_ID, String.valueOf(taskId));
    }
    @Override
    public String getExecutionId() {
        return executionId;
    }

    @Override
    public String resolvePath(String path) {
        // Identity mapping: relative paths stay relative.
        return path;
    }

    @Override
    public int getContextSeed() {
        // Every instance reports the same seed.
        return 0;
    }

    @Override
    public ContextProperties getProperties() {
        // Same-key puts replace the earlier value, and the map returned is this instance's own, so
        // a caller's edits remain visible on later calls except for these five keys.
        props.put(COMPONENT_FRAMEWORK_BIN_PATH, Config.getString(COMPONENT_FRAMEWORK_BIN_PATH));
        props.put(COMPONENT_FRAMEWORK_TEMP_PATH, Config.getString(COMPONENT_FRAMEWORK_TEMP_PATH));
        props.put(COMPONENT_FRAMEWORK_MAX_THREADS, Config.getInt(COMPONENT_FRAMEWORK_MAX_THREADS));
        props.put(COMPONENT_FRAMEWORK_MAX_CACHE, Config.getInt(COMPONENT_FRAMEWORK_MAX_CACHE));
        props.put(AF_IO_CACHE_SIZE, Config.getInt(AF_IO_CACHE_SIZE));

        return props;
    }

    @Override
    public ExecutionListener getExecutionListener() {
        // A new listener is created on each call; moduleId and entityId are ignored.
        return new MessageListener() {
            @Override
            public void onMessage(String moduleId, String entityId, Message message) {
                switch (message.getMsgType()) {
                case TRACE:
                    // Unlike INFO and WARN, no level check runs first, so the message is localized
                    // even when TRACE output is off.
                    log.trace(message.getLocMsg().getLocalizedMessage(Locale.getDefault()));
                    break;
                case INFO:
                    if (log.isEnabledFor(Level.INFO)) {
                        log.info(message.getLocMsg().getLocalizedMessage(Locale.getDefault()));
                    }
                    break;
                case WARN:
                    if (log.isEnabledFor(Level.WARN)) {
                        log.warn(message.getLocMsg().getLocalizedMessage(Locale.getDefault()));
                    }
                    break;
                // Any other message type is discarded without logging.
                default:
                    break;
                }
            }
        };
    }
}
