/*
 * Shared string constants for the tree output. They cover a class-path folder prefix, two
 * container names paired with their XML entry file names, export container and channel names, and
 * component and module identifiers.
 */
package com.qualara.ac.output.tree.output.data;

public interface TreeConstants {

    public static final String VM_PATH = "com/qualara/ac/output/tree/vm/";
    
    public static final String PMML_CON = "PMML";
    public static final String STATXML_CON = "STATXML";
    public static final String PMML_ENTRY = "PMML.xml";
    public static final String STATXML_ENTRY = "StatXML.xml";
    public static final String EXPORT_CON_NAME = "treeStatJson";
    public static final String EXPORT_CON_CHANNEL_NAME = "treeOutputContainerChannel";
    public static final String OUTPUT_COMPONENT_ID = "TreeOutputComponent";
    public static final String SINGLE_COMPONENT_DESCRIPTION = "tree";
    public static final String MODULE_ID = "tree";
}
