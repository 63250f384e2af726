/*
 * Contract for a name-keyed registry of parser and writer classes, from which new instances are
 * created on demand by name.
 */
package com.qualara.ae.iodata;

import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.iodatadef.writer.Writer;

public interface IODataService {

	void registerParser(String parserName, Class<? extends Parser> parserClass);

	Class<? extends Parser> unregisterParser(String parserName);

	Parser createParser(String parserName);

	/**
	 * Reports whether any parser class is registered under the given key, which may be a parser
	 * name or a MIME type.
	 */
	boolean hasRegisteredParser(String mimetype);

	void registerWriter(String dataWriterName, Class<? extends Writer> dataWriterClass);

	Class<? extends Writer> unregisterWriter(String dataWriterName);

	Writer createWriter(String dataWriterName);

	boolean hasRegisteredWriter(String dataWriterName);
}
