package com.qualara.java_client.ui.cf_integration.instance;

import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.core.extension.runtime.FrameworkAction;
import com.pasw.framework.common.application.Application;
import com.pasw.framework.common.session.DefaultSession;
import com.pasw.framework.ui.swing.SwingResourceProvider;
import com.pasw.ui.common.FrameworkUISupportImpl;
import com.pasw.ui.common.control.ControlManager;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.ui.resources.ResUtil;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * The client's session of the extension framework: the labels of an extension's dialogs (its
 * resource bundle, named by the extension's id, where the class path holds one; else the keys
 * themselves) and the dialog side's handling of a feature's actions. The framework host of these
 * machines runs no extensions, so a feature action is reported to the user as not available.
 */
public class CFSession extends DefaultSession {

    /**
     * Both supports are made with the session, and each getter always hands out the same instance.
     */
    private final SwingSupport mSwingSupport = new SwingSupport();
    private final FrameworkUISupportImpl mUISupport = new FrameworkUISupportImpl() {
        @Override
        public void handleFeatureAction(FeatureImpl feature, ControlManager controls, FrameworkAction action,
                String target) {
            ComponentState.trace1("CFSession: no extension host to run " + action + " on " + target, 15);
            // With no owner the message is tied to no window; a null target leaves the line after
            // the text empty instead of reading "null".
            JOptionPane.showMessageDialog(null, ResUtil.getString("ERR_EXTENSION_NOT_AVAILABLE") + "\n"
                + (target == null ? "" : target), String.valueOf(action), JOptionPane.ERROR_MESSAGE);
        }
    };

    public CFSession(Application application, Locale resourceLocale, Locale numericLocale) {
        super(application, resourceLocale, numericLocale);
    }

    /** The Swing side: labels of the extensions' dialogs. */
    public SwingSupport getFrameworkSwingSupport() {
        return mSwingSupport;
    }

    /** The dialog side: what a feature's action does. */
    public FrameworkUISupportImpl getFrameworkUISupport() {
        return mUISupport;
    }

    /** Makes the label providers of extensions. */
    public class SwingSupport {

        /** The labels of the extension's dialogs. */
        public SwingResourceProvider newSwingResourceProvider(String extensionId) {
            // The bundle is looked up once, when the provider is made; a null extension id gives
            // no bundle.
            final ResourceBundle labels = extensionId != null ? ResUtil.getBundle(extensionId, getResourceLocale()) : null;
            return new SwingResourceProvider() {
                public String getString(String key) {
                    // A null key gives null without any lookup.
                    return key != null ? ResUtil.getString(labels, key) : null;
                }

                public String getLabel(String key) {
                    // Labels and strings come from the same bundle.
                    return getString(key);
                }
            };
        }
    }
}
