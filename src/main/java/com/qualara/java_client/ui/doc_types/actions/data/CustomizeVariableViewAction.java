/*
 * Lets the user edit, as one comma-separated line, the list of variable-view columns kept in the
 * preferences. The current list fills an input dialog, and the edited text is split, trimmed and
 * written back as the new default.
 */
package com.qualara.java_client.ui.doc_types.actions.data;

import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.SpssAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Sets which columns (and in what order) the variable view shows, as the user lists them.
 */
public class CustomizeVariableViewAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public CustomizeVariableViewAction() {
        super("view_customize_var_view");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        Vector<String> columns = PrefsMgr.getPrefsMgr().getDefaultVarViewDisplayColumns();
        // The prompt comes from the resource keyed by the action id. The initial value joins the
        // columns with commas, e.g. Name,Type,Width.
        String text = JOptionPane.showInputDialog(df, ResUtil.getString(mActionId), String.join(",", columns));
        // Cancel returns null and leaves the preference unchanged.
        if (text != null) {
            Vector<String> chosen = new Vector<String>();
            for (String c : text.split(",")) {
                // Blank pieces are dropped, so ' Name, ,Width,' stores only Name and Width, and an
                // all-blank line stores an empty list.
                if (c.trim().length() > 0) {
                    chosen.add(c.trim());
                }
            }
            PrefsMgr.getPrefsMgr().setDefaultVarViewDisplayColumns(chosen);
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
}
