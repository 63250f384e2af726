package com.qualara.ac.sdc.output;

public interface SDCOutputConstants {
    /**
     * Container name and entry file name that readers of the output look up.
     */
    public static final String DC_CONTAINER_NAME = "JSON";
    public static final String DC_OUTPUT_JSON = "SDCOutput.json";
    public static final String DC_SUBFIELDS_FOR_EACH_LIST_FIELD = "subFieldsForEachListField";
    // SCA subfield key in the JSON output
    public static final String DC_CON_LIST_FIELD = "conListField";
    // CAT subfield key in the JSON output
    public static final String DC_CAT_LIST_FIELD = "catListField";
}
