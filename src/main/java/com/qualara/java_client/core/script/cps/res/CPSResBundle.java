/*
 * Holds the English error messages for the CPS keys and is the root of a bundle family whose
 * locale subclasses add suffixes such as _de or _fr to its name. ResourceBundle.getBundle, given
 * the base name below, loads the closest locale class and chains this one behind it as parent, so
 * any key that class lacks is answered here. ListResourceBundle reads the static contents table
 * through getContents on the first lookup.
 */
package com.qualara.java_client.core.script.cps.res;

import java.util.ListResourceBundle;

/**
 * The default resource bundle for English. Used by CPSResBundle_xx.java when a language-specific resource bundle isnt found.
 *
 */
public class CPSResBundle extends ListResourceBundle {

    public static String getDefaultResourceBundleName() {

        // Must equal this class's fully qualified name, since getBundle loads classes by base name
        // plus locale suffix; a mismatch after a rename or package move makes getBundle throw
        // MissingResourceException.
        return "com.qualara.java_client.core.script.cps.res.CPSResBundle";
    }

    /**
     * Rows are key and message pairs; ListResourceBundle throws NullPointerException on a null key
     * or value and keeps the later row when a key repeats. A key missing both from this root table
     * and from the chosen locale table makes getString throw MissingResourceException, so every
     * key callers use has to appear here.
     */
    static Object[][] contents = {
                { "ERR_NoError", "No error." },
                { "ERR_CPS_UIAgentUnpluged", "UI is not available." },
                { "ERR_CPS_IndexOutOfBounds", "The index is out of bounds." },
                { "ERR_CPS_OperationNotSupported", "This operation is not supported by the current object." },
                { "ERR_CPS_InvalidArgument", "Not a valid argument value." },
                { "ERR_CPS_InvalidPassword", "Password must be at least one character." },
                { "ERR_CPS_NoPassword", "File requires a password." },
                { "ERR_CPS_WrongPassword", "Invalid password." },
                { "ERR_CPS_NotAFile", "Not a file." },
                { "ERR_CPS_FileNotFound", "File not found." },
                { "ERR_CPS_FileNotReadable", "File not readable. Might not have the permissions." },
                { "ERR_CPS_InvalidDirectoryPath", "The path specification is invalid." },
                { "ERR_CPS_InvalidDatasetName", "The specified Dataset name either contains illegal characters or it is blank." },
                { "ERR_CPS_NotAConfiguredServer", "The specified server is not from the configured list." },
                { "ERR_CPS_Invalid_Menupath", "Menu path does not exist." },
                { "ERR_CPS_UnableToInvokeDialog", "Unble to invoke the specified dialog." },
                { "ERR_CPS_UnavailableHeaderItem", "The specified header item is not present in the tree." },
                { "ERR_CPS_ConnectionFailed", "Client server connection failed." },
                { "ERR_CPS_UnableToSetXML", "Unable to set the XML." },
                { "ERR_CPS_InvalidExportFormatException", "Invalid Export format is specifed." },
                { "ERR_CPS_OptionSetFailed", "Options could not be saved due to Options store failure." },
                { "ERR_CPS_OptionGetFailed", "Options could not be retrieved due to Options store failure." },
                { "ERR_CPS_PivotTableError", "An error occured in the Pivot Table." },
                { "ERR_CPS_SpssClientError", "An error occured in the SPSS Statistics client." },
                { "ERR_CPS_ViewerError", "An error occured in SPSS Statistics Viewer." },
                { "ERR_CPS_DocumentOpeningFailed", "Failed to open document." },
                { "ERR_CPS_InvalidLevelValue", "Invalid level input value for item." },
                { "ERR_CPS_UnableCallRunSyntax", "The RunSyntax api cannot be used when a script is invoked by the SCRIPT command." },
                { "ERR_CPS_PowerPointNotInstalled", "In order to export to PowerPoint (PPT) format, PowerPoint must be installed." },
                { "ERR_CPS_Python3RequiresUnicodeMode", "Python 3 requires UNICODE mode." }
                // END OF MATERIAL TO LOCALIZE
                };

    /**
     * Hands back the static array itself; ListResourceBundle copies it into its own map once, so
     * changes made after the first lookup are not seen by that bundle instance.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
