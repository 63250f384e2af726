package com.qualara.java_client.core.common;

/**
 * The kinds of items of an output document.
 */
public enum OutputItemType
{
	/**
	 * values() and ordinal() follow this order; reordering shifts every ordinal.
	 */
	ROOT,
	HEAD,
	TITLE,
	PAGETITLE,
	TEXT,
	LOG,
	NOTE,
	WARNING,
	PIVOT,
	JSONTABLE,
	CHART,
	JSONCHART,
	GRAPHBOARD,
	GRAPHSERVICE,
	MODEL,
	TREEMODEL,
	IMAGE,
	GENERIC
}
