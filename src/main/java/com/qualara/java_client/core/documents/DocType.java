package com.qualara.java_client.core.documents;

/**
 * The kinds of document the client opens: a file named on the command line is mapped to one of
 * these by its extension, and each window reports the kind of document it shows.
 */
public enum DocType
{
	/**
	 * AppMgr opens windows only for DE_DOC, OUTPUT_DOC, VIEWER_SPV, SYNTAX_DOC and UI_BUILDER_DOC;
	 * it only logs the other kinds.
	 */
	NO_DOC,
	DE_DOC,
	OUTPUT_DOC,
	SYNTAX_DOC,
	PRODUCTION_DOC,
	SCRIPT_DOC,
	UI_BUILDER_DOC,
	SPO_DOC,
	VIEWER_SPV,
	WEB_SPW
}
