package com.qualara.java_client.ui.doc_types.actions;

import com.qualara.java_client.ui.doc_types.ITopWindow;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.syntax.SyntaxFrame;
import com.qualara.uitools.help.StatsHelp;

import java.awt.event.ActionEvent;

/**
 * Shows the help of the syntax command at the cursor of the syntax window.
 */
public class SyntaxHelpAction extends SpssAction {
    private static final long serialVersionUID = 1L;

    /**
     * The id comes from the caller, so one class serves several menu or toolbar entries.
     */
    public SyntaxHelpAction(String actionId) {
        super(actionId);
        configureAction(true);
    }

    public void actionPerformed(ActionEvent e) {
        SpssFrame frame = getFrame(e);
        // Only a syntax window has a command at the cursor; other frames do nothing.
        if (frame instanceof SyntaxFrame) {
            doHelpForSyntaxFrame((SyntaxFrame) frame);
        }
    }

    /** Shows the help of the syntax command at the cursor of the syntax window. */
    public static void doHelpForSyntaxFrame(SyntaxFrame frame) {
        String helpFile = frame.getSyntaxView().getCommandHelpFileNameForSyntaxSegment(SyntaxFrame.SyntaxSegment.CURRENT);
        // A null or empty name means the command has no help topic, and no help is opened.
        if (helpFile != null && helpFile.length() > 0) {
            // Every topic is looked up in the base book.
            StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, helpFile);
        }
    }

    public boolean getMenuItemEnableStatus(ITopWindow srcFrame) {
        return srcFrame instanceof SyntaxFrame;
    }
}
