package com.qualara.pes.help;

/**
 * Shows the help for a help key; the program that embeds the dialogs supplies it.
 */
public interface Helper {

    /**
     * What a key maps to, and how help is shown, is up to the implementer.
     */
    void handleHelp(String helpKey);
}
