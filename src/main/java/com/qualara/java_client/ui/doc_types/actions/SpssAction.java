package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.core.comp_util.FileLocationsUtil;
import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.doc_util.ProcedureDialogLoader.ProcDialogListener;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.java_client.ui.resources.SPSSResourceBundle;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

/**
 * An action of the desktop's menus and toolbars, known by its action id: the id names its texts in
 * the client's bundle (name, access key, shortcut, tooltip, images). The ActionCatalog keeps one
 * instance per id; callers that need their own listener work on a clone.
 */
public abstract class SpssAction extends AbstractAction implements Cloneable {
    private static final long serialVersionUID = 1L;

    protected String mActionId;

    /** Told before and after a procedure dialog this action opens; null for none. */
    protected ProcDialogListener mProcDialogListener = null;

    public SpssAction(String actionId) {
        super();
        mActionId = actionId;
    }

    /**
     * Sets the action's name, access key, shortcut and tooltip from the client's texts under its
     * id; with hasIcon, also its small and large toolbar images.
     */
    protected void configureAction(boolean hasIcon) {
        // NAME must be set before enableToolTip, which falls back to it when there is no tooltip
        // text.
        putValue(NAME, ResUtil.getString(mActionId));
        // An access key of 0 means none, and MNEMONIC_KEY stays unset.
        int accessKey = ResUtil.getAccessKey(mActionId);
        if (accessKey != 0) {
            putValue(MNEMONIC_KEY, Integer.valueOf(accessKey));
        }
        KeyStroke shortcut = ResUtil.getShortcut(mActionId);
        // Null means no shortcut; ACCELERATOR_KEY is then left unset.
        if (shortcut != null) {
            putValue(ACCELERATOR_KEY, shortcut);
        }
        enableToolTip();
        if (hasIcon) {
            // Each image is set only when its URL is found, so an action can have a small image
            // without a large one.
            URL image = ResUtil.getImageURL(mActionId);
            if (image != null) {
                putValue(SMALL_ICON, new ImageIcon(image));
            }
            URL largeImage = ResUtil.getLargeImageURL(mActionId);
            if (largeImage != null) {
                putValue(LARGE_ICON_KEY, new ImageIcon(largeImage));
            }
        }
    }

    public String getActionId() {
        return mActionId;
    }

    /** Puts the action's tooltip (its text under id + "_TOOLTIP", else its name) back. */
    public void enableToolTip() {
        String key = mActionId + SPSSResourceBundle.TOOLTIP_SUFFIX;
        String tip = ResUtil.getString(key);
        // A lookup that comes back null, or as the key itself, counts as no tooltip.
        if (tip == null || tip.equals(key)) {
            tip = (String) getValue(NAME);
        }
        putValue(SHORT_DESCRIPTION, tip);
    }

    /** Whether the action has a place in the menus of this installation. */
    public boolean showMenu() {
        return true;
    }

    /** Refreshes the text of a menu item whose name depends on the state (most names don't). */
    public void updateMenuText(JMenuItem menuItem) {
    }

    /** Whether the action can run on the given frame; by default as for any top window. */
    public boolean getMenuItemEnableStatus(SpssFrame srcFrame) {
        // The cast picks the ITopWindow overload; without it this method would call itself. A
        // subclass that overrides only that overload therefore also decides for frames.
        return getMenuItemEnableStatus((ITopWindow) srcFrame);
    }

    /** Whether the action can run on the given window: always, unless the action says otherwise. */
    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return true;
    }

    /** Whether the action's check box or radio menu item is checked on the frame (none is by default). */
    public boolean getMenuItemCheckStatus(SpssFrame srcFrame) {
        return false;
    }

    /**
     * The frame a component of the event's source sits in: up its parents, and from a popup menu
     * to the component that invoked it; the last active frame where none is found.
     */
    public SpssFrame getFrame(Container source) {
        Component c = source;
        while (c != null) {
            if (c instanceof SpssFrame) {
                return (SpssFrame) c;
            }
            // A popup menu is not in the frame's parent chain, so the walk jumps to the component
            // that opened it.
            if (c instanceof JPopupMenu) {
                c = ((JPopupMenu) c).getInvoker();
            } else {
                c = c.getParent();
            }
        }
        // Reached for a null source or for a component outside any SpssFrame.
        return SpssFrameMgr.getSpssFrameMgr().getLastActiveFrame();
    }

    /** The frame of the event's source component (see getFrame(Container)). */
    protected SpssFrame getFrame(ActionEvent e) {
        Object source = e == null ? null : e.getSource();
        // A source that is not a Container, or a null event, goes straight to the last active
        // frame.
        return getFrame(source instanceof Container ? (Container) source : null);
    }

    /**
     * Lets the user choose a file (in the folder of the client's files of the frame's kind), with
     * the text of titleKey as title; null where the user cancelled.
     */
    public File chooseFile(ActionEvent e, String titleKey) {
        SpssFrame frame = getFrame(e);
        // Without a frame, the chooser starts in the data files folder.
        JFileChooser chooser = new JFileChooser(frame == null ? FileLocationsUtil.getDataFilesDirectoryPath()
                : FileLocationsUtil.getFilesDirectoryPath(frame.docType()));
        chooser.setDialogTitle(ResUtil.getString(titleKey));
        // Any result but APPROVE_OPTION, including closing the dialog, gives null.
        if (chooser.showOpenDialog(frame) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        return chooser.getSelectedFile();
    }

    public void setProcDialogListener(ProcDialogListener listener) {
        mProcDialogListener = listener;
    }

    public ProcDialogListener getProcDialogListener() {
        return mProcDialogListener;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Public so the catalog's shared instance can be copied; setting a listener on the copy
        // leaves the shared instance's field unchanged.
        return super.clone();
    }
}
