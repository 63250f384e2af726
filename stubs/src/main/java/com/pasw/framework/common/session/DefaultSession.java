// Stand-in for com.pasw.framework.common.session.DefaultSession (the maker's extension framework: the base of a host session).
package com.pasw.framework.common.session;

import java.util.Locale;

import org.w3c.dom.Element;

import com.pasw.framework.common.application.Application;
import com.pasw.framework.common.extension.runtime.ExecutionTask;

/**
 * A session of the host application, with its resource and numeric locales. Running a feature's
 * task takes the maker's extension runtime, which these machines lack.
 */
public class DefaultSession implements Session {

    private final Application application;
    private Locale resourceLocale;
    private Locale numericLocale;

    private final FrameworkSessionSupport sessionSupport = new FrameworkSessionSupport() {
        public RuntimeSupport getRuntimeSupport() {
            return new RuntimeSupport() {
                public Element getExecutionXML(ExecutionTask task) {
                    throw new UnsupportedOperationException("no extension runtime is installed to run " + task);
                }
            };
        }
    };

    public DefaultSession(Application application, Locale resourceLocale, Locale numericLocale) {
        this.application = application;
        this.resourceLocale = resourceLocale;
        this.numericLocale = numericLocale;
    }

    public Application getApplication() {
        return application;
    }

    public Locale getResourceLocale() {
        return resourceLocale;
    }

    public void setResourceLocale(Locale locale) {
        resourceLocale = locale;
    }

    public Locale getNumericLocale() {
        return numericLocale;
    }

    public void setNumericLocale(Locale locale) {
        numericLocale = locale;
    }

    public FrameworkSessionSupport getFrameworkSessionSupport() {
        return sessionSupport;
    }

    /** Handles a callback from a feature; the base session handles none. */
    public boolean handleCallback(SessionCallbackRequest request, SessionCallbackResponse response) {
        return false;
    }
}
