package com.qualara.ae.shapefile.parser.exceptions;

import com.qualara.ae.iodatadef.parser.ParserException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Thrown when a shape file, or the dbf file beside it, cannot be read.
 */
public class ShapeFileParserException extends ParserException {

	private static final long serialVersionUID = 1L;

	/**
	 * The shape readers throw this for an unknown shape code or an overlong record.
	 */
	public ShapeFileParserException(LocMsg locMsg) {
		super(locMsg);
	}
}
