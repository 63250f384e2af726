package com.qualara.ae.http.util;

import com.qualara.ae.http.HTTPRequest;
import com.qualara.ae.http.requeststate.RequestState;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.strings.StringUtils;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.config.plugins.PluginAttribute;
import org.apache.logging.log4j.core.config.plugins.PluginConfiguration;
import org.apache.logging.log4j.core.config.plugins.PluginElement;
import org.apache.logging.log4j.core.config.plugins.PluginFactory;
import org.apache.logging.log4j.core.layout.AbstractStringLayout;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.apache.logging.log4j.core.layout.PatternSelector;
import org.apache.logging.log4j.core.pattern.RegexReplacement;

@Plugin(name = "ASPatternLayout", category = "Core", elementType = "layout", printObject = true)
public class ASPatternLayout extends AbstractStringLayout {

	protected ASPatternLayout(Charset charset) {
		super(charset);
	}

	/**
	 * The charset passed to the constructor is not used for output. Every event is formatted by
	 * this default pattern layout.
	 */
	private PatternLayout asPatternLayout = PatternLayout.createDefaultLayout();

	private static final Logger log = LogManager.getLogger(ASPatternLayout.class);

	/**
	 * Filled once per JVM and read afterwards without locking.
	 */
	private static Collection<String> keys = new HashSet<String>();
	private static AtomicBoolean initialized = new AtomicBoolean(false);

	@Override
	public String toSerializable(LogEvent event) {
		return asPatternLayout.toSerializable(event);
	}

    /**
     * Creates a pattern layout.
     *
     * @param pattern propertyKey for the pattern.
     * @param patternSelector Allows different patterns to be used based on some selection criteria.
     * @param config The Configuration.
     * @param replace propertyKey for string replacement.
     * @param charset The character set.
     * @param alwaysWriteExceptions If "true" (default) exceptions are always written even if the pattern contains no exception propertyKeys.
     * @param noConsoleNoAnsi
     *            If {@code "true"} and {@link System#console()} is null do not output ANSI escape codes
     * @param headerPattern If not null the header string to include in the result.
     * @param footerPattern If not null the footer string to include in the result.
     * @return The PatternLayout.
     */
    @PluginFactory
    public static PatternLayout createLayout(
            @PluginAttribute(value = "pattern", defaultString = PatternLayout.DEFAULT_CONVERSION_PATTERN) final String pattern,
            @PluginElement("PatternSelector") final PatternSelector patternSelector,
            @PluginConfiguration final Configuration config,
            @PluginElement("Replace") final RegexReplacement replace,
            @PluginAttribute("charset") final Charset charset,
            @PluginAttribute(value = "alwaysWriteExceptions", defaultBoolean = true) final boolean alwaysWriteExceptions,
            @PluginAttribute("noConsoleNoAnsi") final boolean noConsoleNoAnsi,
            @PluginAttribute("header") final String headerPattern,
            @PluginAttribute("footer") final String footerPattern) {

    	// Runs once, when the logging configuration builds the layout, so the context is taken
    	// from whatever user is current on the configuring thread.
    	setMDCInfoFromUser(getUser());

        return PatternLayout.newBuilder().withPattern(pattern).withPatternSelector(patternSelector)
        		.withConfiguration(config).withRegexReplacement(replace).withCharset(charset)
        		.withAlwaysWriteExceptions(alwaysWriteExceptions).withNoConsoleNoAnsi(noConsoleNoAnsi)
        		.withHeader(headerPattern).withFooter(footerPattern).build();
    }

	public static User getUser() {
		return (User) UserScope.get().getValue();
	}

	private static void setMDCInfoFromUser(final User user) {

		if (user == null) {

			// With no user, every context key is cleared, including keys that other code put
			// there.
			ThreadContext.clearAll();
		} else {
			ThreadContext.put("tenant", user.getConsumer().getName());
			ThreadContext.put("user", user.getName());

			if (user.getClusterNode() != null) {
				ThreadContext.put("clusterNode", user.getClusterNode());
			} else {
				ThreadContext.remove("clusterNode");
			}

			if (user.getExecutionId() != null) {
				ThreadContext.put("executionId", user.getExecutionId());
			} else {
				ThreadContext.remove("executionId");
			}

			if (user.getServerUrl() != null) {
				ThreadContext
						.put("serverUrl", user.getServerUrl());
			} else {
				ThreadContext
						.remove("serverUrl");
			}

			if (user.getServerPort() != null) {
				ThreadContext
						.put("serverPort", user.getServerPort().toString());
			} else {
				ThreadContext
						.remove("serverPort");
			}

			// Header keys are copied only when a request is current. Without one, earlier header
			// values stay in the thread context.
			HTTPRequest req = ((RequestState< HTTPRequest >)RequestState.get()).getValue();
			if (req != null) {
				if (!initialized.get()) initializeKeys();
				for (String key : keys) {
					String reqHeader = null;
					try {
						reqHeader = req.getHeader(key);
					} catch(Exception m) {} // some requests don't have headers
					if (reqHeader != null) {
						ThreadContext.put(key, req.getHeader(key));
					}
					else {
						ThreadContext.remove(key);
					}
				}
			}
		}
	}

	private static synchronized void initializeKeys() {
		// The flag is set only after the keys are loaded, or loading failed (it is tried once);
		// a concurrent caller waits here until the set is filled, and callers that see the flag
		// set skip this lock and never see a partly filled set.
		if (!initialized.get()) {
			try {
				String ks = Config.getString("user.logger.custom.keys");
				if(!StringUtils.isEmpty(ks)){
					// Keys are separated by '|' and blank entries are skipped. For example, " a | |b "
					// gives a and b.
					String[] ka = ks.trim().split("\\|");
					for(String k : ka){
						k = k.trim();
						if(!k.isEmpty()) keys.add(k);
					}
				}
			} finally {
				initialized.set(true);
			}
		}
	}
}
