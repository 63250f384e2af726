/*
 * Holds string constants for this module: a template path prefix that gets a template file name
 * appended, XML entry names, and component identifiers.
 */
package com.qualara.ac.output.rf.output.data;

/**
 * RT module constants
 *
 */
public class RTConstants {
    public static final String VM_PATH = "com/qualara/ac/output/rf/vm/";

    public static final String PMML_ENTRY = "PMML.xml";
    public static final String STATXML_ENTRY = "StatXML.xml";

    public static final String OUTPUT_COMPONENT_ID = "RTOutputComponent";
    public static final String MODULE_ID = "rf";
}
