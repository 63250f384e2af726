package com.qualara.ae.esri.type;

/**
 * The field types of Esri data: map service layers and the dbf files of shape files. The constant
 * names are the type names as Esri writes them.
 */
public enum EsriFieldType {
	esriFieldTypeSmallInteger,
	esriFieldTypeInteger,
	esriFieldTypeSingle,
	esriFieldTypeDouble,
	esriFieldTypeString,
	esriFieldTypeDate,
	esriFieldTypeOID,
	esriFieldTypeGeometry,
	esriFieldTypeBlob,
	esriFieldTypeRaster,
	esriFieldTypeGUID,
	esriFieldTypeGlobalID,
	esriFieldTypeXML;

	/**
	 * The type of the given name, in any case; null for a name that is no type.
	 */
	public static EsriFieldType fromString(String name) {
		// Ignores case, so "ESRIFIELDTYPEINTEGER" matches. A null name matches nothing and gives
		// null.
		for (EsriFieldType type : values()) {
			if (type.name().equalsIgnoreCase(name)) {
				return type;
			}
		}
		return null;
	}
}
