/*
 * Lets the user pick a colour for the text of the selected cells of a data window. Only a
 * DataFrame source goes on; a colour chooser opens at black, titled with the resource string keyed
 * by the action id, and the pick goes to the window's doColorText.
 */
package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JColorChooser;

/**
 * Colours the text of the selected cells of the data window with the colour the user picks.
 */
public class ColorTextAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    public ColorTextAction() {
        super("edit_color_text");
        configureAction(false);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        if (!(frame instanceof DataFrame)) {
            return;
        }
        DataFrame df = (DataFrame) frame;
        // Black is the starting colour here, where the cell action starts at white.
        Color c = JColorChooser.showDialog(df, ResUtil.getString(mActionId), Color.BLACK);
        // Null means the chooser was cancelled, so the text keeps its colour.
        if (c != null) {
            df.doColorText(c);
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof DataFrame;
    }
}
