package com.qualara.ae.iodatadef.parser;

/**
 * Marks a parser of Esri geographic data.
 */
public interface EsriParser {
}
