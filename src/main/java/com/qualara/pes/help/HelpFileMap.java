package com.qualara.pes.help;

/**
 * A dialog or panel that names the help topic it is described in.
 */
public interface HelpFileMap {

    /**
     * The help ID of the topic that describes this dialog or panel.
     */
    String getDialogHelpID();
}
