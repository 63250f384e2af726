package com.qualara.ae.shapefile.parser;

/**
 * The service that hands out a new shape file parser on each call.
 */
public interface ShapeFileParserBuilder {

	ShapeFileParser build();
}
