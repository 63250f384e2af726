/*
 * Turns a parser property set into one that names a parser class. It copies the properties, asks
 * the registered IODataService to create the parser given by "name", stores that parser's Java
 * class name under "class", and drops "name".
 */
package com.qualara.ae.aslfunctionsprovider.dataread;

import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Properties;

/**
 * Parser utility class.
 */
public class ParserProvider {

	private ParserProvider() {
	}
	
	private static String getParserByName(final String parser) {
		final Parser p = ((IODataService) ServiceRegistrar.get().getService(IODataService.class)).createParser(parser);
		return p.getClass().getName();
	}
	
	public static Properties resolveParser(final String extension, final Properties parserContent) {
		final Properties newProps = new Properties();
		newProps.putAll(parserContent);

		final String name = (String)newProps.getProperty("name");
		// A "seq" extension whose parser name is "asbf" gets the "seq" parser instead.
		if("seq".equals(extension) && "asbf".equals(name)) {
			newProps.put("class", getParserByName("seq"));
		} else {
			newProps.put("class", getParserByName(name));
		}
		newProps.remove("name");
		
		return newProps;
	}
}
