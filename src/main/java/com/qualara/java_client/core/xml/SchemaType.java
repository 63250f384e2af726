package com.qualara.java_client.core.xml;

/**
 * The XML schemas of the client's documents (output tree, tables, charts, page setup, production
 * jobs ...): each one's namespace and the location of its schema file, for the xsi:schemaLocation
 * attribute. SCHEMA_NONE stands for no schema.
 */
public enum SchemaType
{
    /**
     * An empty file name makes getLocation return "", so neither of these two adds an
     * xsi:schemaLocation entry, even though the second has a namespace.
     */
    SCHEMA_NONE("", ""),
    SCHEMA_XMLSCHEMA_INSTANCE("http://www.w3.org/2001/XMLSchema-instance", ""),
    SCHEMA_VIEWER_TREE_V1("http://xml.qualara.com/viewer/viewer-tree", "viewer-tree-1.0.xsd"),
    SCHEMA_VIEWER_GRAPH_V1("http://xml.qualara.com/viewer/viewer-graph", "viewer-graph-1.0.xsd"),
    SCHEMA_VIEWER_STYLE_V1("http://xml.qualara.com/viewer/viewer-style", "viewer-style-1.0.xsd"),
    SCHEMA_VIEWER_TABLE_V1("http://xml.qualara.com/viewer/viewer-table", "viewer-table-1.0.xsd"),
    SCHEMA_VIEWER_TABLE_LOOK_V1("http://xml.qualara.com/viewer/viewer-tablelook", "viewer-tablelook-1.0.xsd"),
    SCHEMA_VIEWER_TREEMODEL_V1("http://xml.qualara.com/viewer/viewer-treemodel", "viewer-treemodel-1.0.xsd"),
    SCHEMA_VIEWER_MODEL_V1("http://xml.qualara.com/viewer/viewer-model", "viewer-model-1.0.xsd"),
    SCHEMA_VIEWER_TEXT_V1("http://xml.qualara.com/viewer/viewer-text", "viewer-text-1.0.xsd"),
    SCHEMA_TABLE_CELL_V2("http://xml.qualara.com/visualization/table-cell", "table-cell-2.0.xsd"),
    SCHEMA_OUTPUT_PAGESETUP("http://xml.qualara.com/output/pagesetup", "pagesetup-1.0.xsd"),
    SCHEMA_OUTPUT_EXPORT_V1("http://xml.qualara.com/output/export", "output-export-1.0.xsd"),
    SCHEMA_CHART_TEMPLATE_V31("http://xml.qualara.com/visualization/chart-template", "chart-template-3.1.xsd"),
    SCHEMA_PRODUCTION_JOB_V5("http://xml.qualara.com/production/production-job", "production-job-5.0.xsd");

    private final String mNamespace;
    private final String mFile;

    SchemaType(String namespace, String file)
    {
        mNamespace = namespace;
        mFile = file;
    }

    public String getNamespace()
    {
        return mNamespace;
    }

    /**
     * The schema location as xsi:schemaLocation takes it: the namespace, a space, the schema file
     * (at the namespace's address); empty for no schema.
     */
    public String getLocation()
    {
        // The test is on the file, not on the namespace.
        if (mFile.length() == 0)
            return "";
        // The pair form that xsi:schemaLocation lists: for namespace N and file F the result is "N
        // N/F", the file sitting at the namespace's address.
        return mNamespace + " " + mNamespace + "/" + mFile;
    }
}
