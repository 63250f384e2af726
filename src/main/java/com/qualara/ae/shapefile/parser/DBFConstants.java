package com.qualara.ae.shapefile.parser;

/**
 * The field types of a dbf file and the Esri field types they are read as.
 */
public class DBFConstants {

	private DBFConstants() {
	}

	/**
	 * The Esri field type of a dbf field type byte. "esriFieldTypeNumber" stands for a numeric
	 * ('N') field whose decimal count decides between integer and double; a type that holds no
	 * readable value (memo, binary, general) gives esriFieldTypeBlob.
	 */
	public static String getEsriFieldType(int dbfFieldType) {
		switch (dbfFieldType) {
		case 'C':
		// Logical fields are read as strings; there is no separate boolean type.
		case 'L':
			return "esriFieldTypeString";
		case 'N':
			return "esriFieldTypeNumber";
		case 'F':
		case 'O':
			return "esriFieldTypeDouble";
		case 'I':
			return "esriFieldTypeInteger";
		case 'D':
			return "esriFieldTypeDate";
		// Any type byte not listed falls to blob rather than failing the file.
		default:
			return "esriFieldTypeBlob";
		}
	}
}
