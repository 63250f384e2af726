/*
 * Lists the repository search fields a client can request or sort on. Each carries the field name
 * sent to the service, its value type and whether it belongs to child rows. A static lookup maps
 * field names back to constants.
 */
package com.qualara.search.client;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Search API
 * <p>
 * RepositoryField provides search fields for the {@link Column}s
 * {@code name} values. These columns are returned with the search results and
 * are also used for sorting.
 * </p>
 * <p>
 * RepositoryField knows the type of search field and whether the field is
 * meant for the child rows.
 * </p>
 * 
 */
@Deprecated
public enum RepositoryField {

	TITLE( "$$repository/title_field_name", SearchFieldType.STRING),

	AUTHOR( "$$repository/author_field_name", SearchFieldType.STRING),

	DESCRIPTION( "$$repository/description_field_name", SearchFieldType.STRING),

	CONTENT( "$$repository/content_field_name", SearchFieldType.STRING),

	MIME_TYPE( "$$search/mimetype", SearchFieldType.STRING),

	MIME_TYPE_NAME( "$$search/mimetypeName", SearchFieldType.STRING),

	URI( "$$search/uri", SearchFieldType.STRING, true),

	KEYWORD( "$$repository/keyword_field_name", SearchFieldType.STRING),

	LABEL( "$$repository/version_label_field_name", SearchFieldType.STRING,
			true),

	LAST_MODIFIED_BY( "$$repository/object_last_modified_by_field_name",
			SearchFieldType.STRING),

	VERSION_CREATED_BY( "$$repository/version_created_by_field_name",
			SearchFieldType.STRING, true),

	VERSION_CREATION_DATE( "$$repository/version_created_date_field_name",
			SearchFieldType.DATETIME, true),

	PARENT_FOLDER_URI( "$$search/parentURI", SearchFieldType.STRING),

	PARENT_FOLDER_NAME( "$$search/parentFolder", SearchFieldType.STRING),

	PARENT_FOLDER_PATH( "$$search/parentFolderPath", SearchFieldType.STRING),

	SORT_PARENT_PATH( "$$search/sortParentPath", SearchFieldType.STRING),

	SORT_VERSION_COUNT( "$$search/sortVersionCount", SearchFieldType.NUMBER),

	SORT_STAMP( "$$search/sortStamp", SearchFieldType.DATETIME);

	/**
	 * Fields built with this constructor are not child fields; only URI, LABEL, VERSION_CREATED_BY
	 * and VERSION_CREATION_DATE pass true.
	 */
	RepositoryField( final String fieldName, final SearchFieldType fieldType) {
		this( fieldName, fieldType, false);
	}

	RepositoryField( final String fieldName, final SearchFieldType fieldType,
			final boolean childField) {
		this.fieldName = fieldName;
		this.fieldType = fieldType;
		this.childField = childField;
	}

	public String getFieldName() {
		return this.fieldName;
	}

	public SearchFieldType getFieldType() {
		return this.fieldType;
	}

	public boolean isChildField() {
		return this.childField;
	}

	/**
	 * Matching is exact and case-sensitive, and the result is null when no constant has the given
	 * field name.
	 */
	static RepositoryField getRepositoryField( final String pesName) {
		return pesMap.get( pesName);
	}

	// ~ Fields ////////

	private final String fieldName;
	private final SearchFieldType fieldType;
	private final boolean childField;

	/**
	 * This map is filled in a static block because an enum's static fields are not yet set while
	 * its constants are being constructed; the block runs after all constants exist. Each field
	 * name is a key, so if two constants shared a name, the later one would win.
	 */
	private static final Map<String, RepositoryField> pesMap;
	static {
		pesMap = new HashMap<String, RepositoryField>();
		for ( RepositoryField pes : RepositoryField.values()) {
			pesMap.put( pes.getFieldName(), pes);
		}
	}

}
