/*
 * Keeps two tables that map names to classes, one for parsers and one for writers, and builds a
 * fresh instance of the registered class each time one is requested by name. Registration, removal
 * and lookup go straight to ConcurrentHashMap instances, so several threads can call them without
 * extra locking. Each create call instantiates the stored class through its no-argument
 * constructor. An unknown name raises a localized exception, while a failed construction is only
 * logged and returns null.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IODataServiceImpl implements IODataService
{
	/**
	 * Values are classes rather than instances, so each create call returns a new object instead
	 * of a shared one.
	 */
	private Map<String, Class<? extends Parser>> parsers = new ConcurrentHashMap<String, Class<? extends Parser>>();
	private Map<String, Class<? extends Writer>> writers = new ConcurrentHashMap<String, Class<? extends Writer>>();

	private static final Logger log = LogManager.getLogger(IODataService.class);

	public IODataServiceImpl()
	{
	}

	@Override
	public void registerParser(String parserName, Class<? extends Parser> parser)
	{
		// Registering an existing name replaces the earlier class, and ConcurrentHashMap throws
		// NullPointerException for a null name or class.
		parsers.put(parserName, parser);
	}

	@Override
	public Parser createParser(String parserName)
	{
		Parser parser = null;
		Class<? extends Parser> parserClass = parsers.get(parserName);
		if (parserClass == null)
		{
			throw new ParserException(new LocMsg(DataParserDefMessages.PARSER_EXCEPTION,
					new Object[] { parserName }));
		}
		try
		{
			// Class.newInstance needs an accessible no-argument constructor, and an exception
			// thrown by that constructor itself propagates to the caller instead of reaching the
			// catches below.
			parser = parserClass.newInstance();
			if (log.isEnabled(Level.DEBUG))
			{
				log.debug("Created data parser " + parser);
			}
		}
		catch (IllegalAccessException e)
		{
			if (log.isEnabled(Level.ERROR))
			{
				log.error("Cannot access parser", e);
			}
		}
		catch (InstantiationException e)
		{
			if (log.isEnabled(Level.ERROR))
			{
				log.error("Cannot instantiate parser", e);
			}

		}
		// Null here means the name was found but construction failed, which callers must tell
		// apart from the exception thrown for an unknown name.
		return parser;
	}

	@Override
	public Class<? extends Parser> unregisterParser(String parserName)
	{
		return parsers.remove(parserName);
	}

	@Override
	public boolean hasRegisteredParser(String type)
	{
		return parsers.get(type) != null;
	}

	@Override
	public void registerWriter(String writerName, Class<? extends Writer> dataWriterClass)
	{
		writers.put(writerName, dataWriterClass);
	}

	@Override
	public Class<? extends Writer> unregisterWriter(String writerName)
	{
		return writers.remove(writerName);

	}

	@Override
	public Writer createWriter(String dataWriterName)
	{
		Writer writer = null;
		Class<? extends Writer> writerClass = writers.get(dataWriterName);
		if (writerClass == null)
		{
			throw new WriteException(new LocMsg(DataWriterDefMessages.DATA_WRITE_EXCEPTION,
					new Object[] { dataWriterName }));
		}
		try
		{
			writer = writerClass.newInstance();
			if (log.isEnabled(Level.DEBUG))
			{
				log.debug("Created data writer " + writer);
			}
		}
		catch (IllegalAccessException e)
		{
			if (log.isEnabled(Level.ERROR))
			{
				log.error("Cannot access data writer", e);
			}
		}
		catch (InstantiationException e)
		{
			if (log.isEnabled(Level.ERROR))
			{
				log.error("Cannot instantiate data writer", e);
			}

		}
		return writer;
	}

	@Override
	public boolean hasRegisteredWriter(String dataWriterName)
	{
		return writers.get(dataWriterName) != null;
	}

}
