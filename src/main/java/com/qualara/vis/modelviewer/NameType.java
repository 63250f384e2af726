package com.qualara.vis.modelviewer;

/**
 * Which name of a field a chart shows: the field's name or its label. Each is also the column of
 * the mining sources that holds it.
 */
public enum NameType {
	/**
	 * NAME gives the field's own name and DISPLAYNAME its label; there is no third choice.
	 */
	NAME, DISPLAYNAME
}
