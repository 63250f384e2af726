package com.qualara.java_client.core.script.base.options.export;

import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.uitools.util.IExportOptionConstants;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Reads and changes the export options for scripts, kept in the user's "export_options" preference
 * node: the graphics type in its "main_dlg_export_options" node (where the Export Output dialog and
 * the exporter read it) and the plain text settings in its "txt_plain_export_options" node. Where
 * nothing is stored, plain text export uses spaces, autofit widths of 80 characters at most, "-"
 * and "|" as borders and no page breaks, as the exporter's own plain text settings do.
 */
public class ExportUtils
{
    /**
     * Resolved once, when the class is first used. Both child nodes are created under it the first
     * time they are asked for.
     */
    static Preferences mExportOptionsPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("export_options");

    private static Preferences mainNode()
    {
        return mExportOptionsPrefs.node("main_dlg_export_options");
    }

    private static Preferences textNode()
    {
        return mExportOptionsPrefs.node("txt_plain_export_options");
    }

    /**
     * The stored value of the option as text.
     *
     * @throws BackingStoreException where the preference store cannot be read
     */
    public static String checkPreference(ExportOptions option) throws BackingStoreException
    {
        switch (option)
        {
            case GraphExportType:
                // Defaults are picked by position, so reordering GRAPH_COMBO_ELEMENT_VALUES,
                // TXT_PLAIN_PIVOT_TABLE_FORMAT_VALUES or TXT_PLAIN_COLUMN_WIDTH_VALUES changes
                // what an unset option reads as.
                return mainNode().get("graph_combo_element_key", IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES[3]);
            case TXTPlainTabsOrSpaces:
                return textNode().get("pivot_table_format", IExportOptionConstants.TXT_PLAIN_PIVOT_TABLE_FORMAT_VALUES[1]);
            case TXTPlainColumnWidthType:
                return textNode().get("column_width", IExportOptionConstants.TXT_PLAIN_COLUMN_WIDTH_VALUES[0]);
            case TXTPlainNoOfChars:
                return textNode().get("no_of_chars", "80");
            case TXTPlainRowBorderChar:
                return textNode().get("row_border_char", "-");
            case TXTPlainColBorderChar:
                return textNode().get("col_border_char", "|");
            case TXTPlainInsertPageBreak:
                return textNode().get("insert_page_break", "No");
            default:
                throw new IllegalArgumentException(String.valueOf(option));
        }
    }

    /**
     * Stores the option's new value; a value the option does not take is refused with
     * IllegalArgumentException and nothing is stored.
     *
     * @throws BackingStoreException where the preference store cannot be written
     */
    public static void changePreference(ExportOptions option, String newValue) throws BackingStoreException, IllegalArgumentException
    {
        // Checked first so that null is refused with IllegalArgumentException for every option,
        // before trim or length could be called on it.
        if (newValue == null)
        {
            throw new IllegalArgumentException();
        }
        switch (option)
        {
            case GraphExportType:
                mainNode().put("graph_combo_element_key", listed(IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES, newValue));
                break;
            case TXTPlainTabsOrSpaces:
                textNode().put("pivot_table_format", listed(IExportOptionConstants.TXT_PLAIN_PIVOT_TABLE_FORMAT_VALUES, newValue));
                break;
            case TXTPlainColumnWidthType:
                textNode().put("column_width", listed(IExportOptionConstants.TXT_PLAIN_COLUMN_WIDTH_VALUES, newValue));
                break;
            case TXTPlainNoOfChars:
                // A whole number of at least one character; NumberFormatException is itself an
                // IllegalArgumentException.
                int chars = Integer.parseInt(newValue.trim());
                if (chars < 1)
                {
                    throw new IllegalArgumentException();
                }
                // Re-formatted after parsing, so " 040 " is stored as "40".
                textNode().put("no_of_chars", Integer.toString(chars));
                break;
            case TXTPlainRowBorderChar:
                textNode().put("row_border_char", oneCharacter(newValue));
                break;
            case TXTPlainColBorderChar:
                textNode().put("col_border_char", oneCharacter(newValue));
                break;
            case TXTPlainInsertPageBreak:
                // Either word passes in any case and is stored as "Yes" or "No", the form that
                // checkPreference's default uses.
                if (newValue.equalsIgnoreCase("Yes"))
                {
                    textNode().put("insert_page_break", "Yes");
                }
                else if (newValue.equalsIgnoreCase("No"))
                {
                    textNode().put("insert_page_break", "No");
                }
                else
                {
                    throw new IllegalArgumentException();
                }
                break;
            default:
                throw new IllegalArgumentException(String.valueOf(option));
        }
        // Reached only after a value was accepted and put. Flushing the parent node also writes
        // both child nodes, so the exporter reading the store sees the change. A refused value
        // throws before this, and nothing is written.
        mExportOptionsPrefs.flush();
    }

    /** The listed value that matches, ignoring case. */
    private static String listed(String[] values, String value)
    {
        for (String v : values)
        {
            // Returns the listed spelling, so input in any case is stored in the list's own case.
            if (v.equalsIgnoreCase(value))
            {
                return v;
            }
        }
        throw new IllegalArgumentException(value);
    }

    /** A border is one character. */
    private static String oneCharacter(String value)
    {
        // Counts UTF-16 units. A blank is one character and passes, while an empty string or a
        // character outside the Basic Multilingual Plane is refused.
        if (value.length() != 1)
        {
            throw new IllegalArgumentException(value);
        }
        return value;
    }
}
