/*
 * Menu action that opens the extension manager dialog; its static helper is shared with the action
 * that installs bundles from the internet. The helper builds one application info object, gives it
 * to both shared utility singletons, then shows the dialog owned by the frame of the event source.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.utilities.StatsCDBAppInfo;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Opens the extension manager (the extensions installed, and those the hub offers).
 */
public class ManageExtensionBundleAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ManageExtensionBundleAction() {
        super("utilities_manage_extension_bundle");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        showExtensionManager(e);
    }

    static void showExtensionManager(ActionEvent e) {
        StatsCDBAppInfo info = new StatsCDBAppInfo(false);
        BuilderUtil.getInstance().setAppInfo(info);
        ExtensionManageUtil.getInstance().setApplicationInfo(info);
        // A null event, a source that is not an AWT component, or a component with no JFrame
        // ancestor all leave the dialog without an owner frame.
        Component c = e == null || !(e.getSource() instanceof Component) ? null : (Component) e.getSource();
        JFrame owner = c == null ? null : (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, c);
        new ExtensionsManageDialog(owner, info, EmResUtil.getLabels(), EmResUtil.getString("IDS_EXTENSION_HUB_TITLE")).setVisible(true);
    }
}
