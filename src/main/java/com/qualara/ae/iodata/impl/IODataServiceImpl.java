/*
 * Keeps two concurrent maps from names to parser and writer classes, and makes a new instance
 * through the no-argument constructor each time one is requested. Registering overwrites any
 * earlier class under the same key, and unregistering hands back the removed class or null.
 * Unknown names fail fast with a localized exception, whereas a registered class that cannot be
 * instantiated is only logged and yields null.
 */
package com.qualara.ae.iodata.impl;

import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.parser.DataParserDefMessages;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.iodatadef.parser.ParserException;
import com.qualara.ae.iodatadef.writer.DataWriterDefMessages;
import com.qualara.ae.iodatadef.writer.WriteException;
import com.qualara.ae.iodatadef.writer.Writer;
import com.qualara.utilities.i18n.LocMsg;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class IODataServiceImpl implements IODataService {
	/**
	 * ConcurrentHashMap lets modules register and remove entries from different threads, and it
	 * rejects null keys and values with a NullPointerException.
	 */
	private Map<String,Class<? extends Parser>> parsers = new ConcurrentHashMap<String, Class<? extends Parser>>();
	private Map<String,Class<? extends Writer>> writers = new ConcurrentHashMap<String,Class<? extends Writer>>();
	
	private static final Logger log = Logger.getLogger(IODataService.class);
	
	@Override
	public void registerParser(String parserName, Class<? extends Parser> parserClass) {
		parsers.put(parserName,parserClass);
	}

	@Override
	public Parser createParser(String parserName)  {
		Parser parser = null;
		Class<? extends Parser> parserClass = parsers.get(parserName);
		if (parserClass == null){
			throw new ParserException(new LocMsg(DataParserDefMessages.PARSER_EXCEPTION,new Object[] {parserName}));
		}
		
		try {
			// Class.newInstance needs an accessible no-argument constructor, and each call yields
			// a separate object, so callers do not share parser state through this registry.
			parser = parserClass.newInstance();
		
			if (log.isEnabledFor(Level.DEBUG)){ 
				log.debug("Created data parser " + parser);
			}
		} catch (IllegalAccessException e) {
			if (log.isEnabledFor(Level.ERROR)){ 
				log.error("Cannot access parser", e);
			}
		} catch (InstantiationException e) {
			if (log.isEnabledFor(Level.ERROR)){ 
				log.error("Cannot instantiate parser",e);
			}
		}		
		// Null here means the class was registered but its instantiation failed and was logged,
		// not that the name was unknown.
		return parser;
	}
	@Override
	public Class<? extends Parser> unregisterParser(String parserName) {
		return parsers.remove(parserName);
	}
	@Override
	public boolean hasRegisteredParser(String parserName) {
		return parsers.get(parserName) != null;
	}

	@Override
	public void registerWriter(String writerName, Class<? extends Writer> dataWriterClass) {
		writers.put(writerName,dataWriterClass);
		
	}

	@Override
	public Class<? extends Writer> unregisterWriter(String writerName) {
		return writers.remove(writerName);
		
	}

	@Override
	public Writer createWriter(String dataWriterName) {
		
		Writer writer = null;
		Class<? extends Writer> writerClass = writers.get(dataWriterName);
		// A missing key throws WriteException carrying the writer name instead of returning null.
		if (writerClass == null){
			throw new WriteException(new LocMsg(DataWriterDefMessages.DATA_WRITE_EXCEPTION,new Object[] {dataWriterName}));
		}
		
		try {
			writer = writerClass.newInstance();
	
			if (log.isEnabledFor(Level.DEBUG)){
				log.debug("Created data writer " + writer);
			}
		} catch (IllegalAccessException e) {
			if (log.isEnabledFor(Level.ERROR)){
				log.error("Cannot access data writer", e);
			}
		} catch (InstantiationException e) {
			if (log.isEnabledFor(Level.ERROR)){
				log.error("Cannot instantiate data writer",e);
			}
		}		
		// As with parsers, a null result signals a logged instantiation failure.
		return writer;
		
	}
	@Override
	public boolean hasRegisteredWriter(String writerName) {
		return writers.get(writerName)!=null; 
	}

}
