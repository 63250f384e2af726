/*
 * Gives each repository search field a server field name string, a SearchFieldType and a
 * child-field flag, so search requests can name fields without raw strings. A static map, filled
 * once when the class loads, lets getRepositoryField turn a field name string back into its
 * constant. Constants given only a name and a type use the two-argument constructor, which sets
 * the child flag to false.
 */
package com.qualara.search.client.jaxws;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerated type containing a set of constants that correspond to fields in the repository.  
 * These are used in the setup of search requests.
 *
 */
public enum RepositoryField {
   
    /**
     * URI, LABEL, VERSION_CREATED_BY and VERSION_CREATION_DATE pass true as a third argument, so
     * only these four report isChildField as true.
     */
    TITLE("$$repository/title_field_name", SearchFieldType.STRING),
    AUTHOR("$$repository/author_field_name", SearchFieldType.STRING),
    DESCRIPTION("$$repository/description_field_name", SearchFieldType.STRING),
    CONTENT("$$repository/content_field_name", SearchFieldType.STRING),
    MIME_TYPE("$$search/mimetype", SearchFieldType.STRING),
    MIME_TYPE_NAME("$$search/mimetypeName", SearchFieldType.STRING),
    URI("$$search/uri", SearchFieldType.STRING, true),
    KEYWORD("$$repository/keyword_field_name", SearchFieldType.STRING),
    LABEL("$$repository/version_label_field_name", SearchFieldType.STRING, true),
    LAST_MODIFIED_BY("$$repository/object_last_modified_by_field_name", SearchFieldType.STRING),
    VERSION_CREATED_BY("$$repository/version_created_by_field_name", SearchFieldType.STRING, true),
    VERSION_CREATION_DATE("$$repository/version_created_date_field_name", SearchFieldType.DATETIME, true),
    PARENT_FOLDER_URI("$$search/parentURI", SearchFieldType.STRING),
    PARENT_FOLDER_NAME("$$search/parentFolder", SearchFieldType.STRING),
    PARENT_FOLDER_PATH("$$search/parentFolderPath", SearchFieldType.STRING),
    SORT_PARENT_PATH("$$search/sortParentPath", SearchFieldType.STRING),
    SORT_VERSION_COUNT("$$search/sortVersionCount", SearchFieldType.NUMBER),
    SORT_STAMP("$$search/sortStamp", SearchFieldType.DATETIME);

    private final String fieldName;
    private final SearchFieldType fieldType;
    private final boolean childField;
    
    /**
     * Keyed by field name; all names are distinct, so each key maps to exactly one constant.
     */
    private final static Map<String, RepositoryField> pesMap = new HashMap<String, RepositoryField>();
    
    static {
        // The static block runs after every constant has been built, so values() already holds all
        // eighteen entries.
        for (RepositoryField field : RepositoryField.values()) {
            pesMap.put(field.getFieldName(), field);
        }
    }
    
    /**
     * Delegates with childField set to false.
     */
    private RepositoryField(String fieldName, SearchFieldType fieldType) {
        this(fieldName, fieldType, false);
    }

    private RepositoryField(String fieldName, SearchFieldType fieldType, boolean childField) {
        this.fieldName = fieldName;
        this.fieldType = fieldType;
        this.childField = childField;
    }
    
    /**
     * Returns the field's name.
     *
     */
    public String getFieldName() {
        return fieldName;
    }
    
    /**
     * Returns the field's data type.
     *
     */
    public SearchFieldType getFieldType() {
        return fieldType;
    }
    
    /**
     * Returns a flag indicating if the field is a child field or not.
     *
     */
    public boolean isChildField() {
        return childField;
    }

    /**
     * The match is exact and case-sensitive: "$$search/uri" returns URI, while an unknown name or
     * null returns null.
     */
    public static RepositoryField getRepositoryField(String pesName) {
        return pesMap.get(pesName);
    }
     
}
