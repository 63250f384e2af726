package com.qualara.ae.esri.type;

/**
 * The geometry types of map service layers; the constant names are the type names the service
 * writes in a layer's "geometryType".
 */
public enum EsriGeometryType {
	/**
	 * LayerMetaData matches these names exactly, case included.
	 */
	esriGeometryNull,
	esriGeometryPoint,
	esriGeometryMultipoint,
	esriGeometryLine,
	esriGeometryPolyline,
	esriGeometryPolygon,
	esriGeometryEnvelope,
	esriGeometryMultiPatch
}
