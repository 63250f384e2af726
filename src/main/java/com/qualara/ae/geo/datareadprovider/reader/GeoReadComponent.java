package com.qualara.ae.geo.datareadprovider.reader;

import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.parser.DataModelProvider;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.recordconverter.RecordConverter;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Properties;

/**
 * Reads a geospatial source: a shape file set ("sourceType" shp, its files under "shpPath",
 * "dbfPath", "prjPath" and "cpgPath") through the shape file parser, any other type through the
 * esri data parser, as the read function names them. The parser gets the component's parameters as
 * its config (the files, the source's origin, type and layer, the read's extra settings); its
 * records are converted to the data model the execution gives on the component's input channel.
 */
public class GeoReadComponent implements AnalyticComponent, RecordProducer {

	private Parameters parameters;
	private DataModel dataModel;
	/**
	 * Volatile, so a cancel from another thread is seen by hasNext in the reading thread.
	 */
	private volatile boolean canceled = false;

	@Override
	public ComponentDescriptor getDescriptor() {
		return new GeoReadComponentDescriptor();
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		// Only kept here. Each data model lookup and each iterator opens its own parser from these
		// parameters.
		this.parameters = parameters;
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		// no containers are read
	}

	/**
	 * The data model of the records comes with the (empty) channel that the execution hands to its
	 * start node.
	 */
	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Only the first channel counts. A null builder or no channel leaves dataModel null, and
		// getDataModel then falls back to the parser's model.
		if (inputData != null) {
			Traversable<RecordChannel> channels = inputData.build();
			if (channels.hasNext()) {
				dataModel = channels.next().getDataModel();
			}
		}
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		final RecordChannel channel = new RecordChannel() {
			public String getName() {
				return GeoReadComponentDescriptor.COMPONENT_ID;
			}

			public RecordIterator getRecordIterator() {
				return new SourceIterator();
			}

			public DataModel getDataModel() {
				// Without a model on its input channel, the records keep the parser's.
				if (dataModel == null) {
					// Opens a parser only for its model and closes it again. A parser without a
					// model leaves dataModel null, so each call opens another parser.
					Parser parser = openParser();
					if (parser instanceof DataModelProvider) {
						dataModel = ((DataModelProvider) parser).getDataModel();
					}
					if (parser instanceof Closeable) {
						IOUtils.close((Closeable) parser);
					}
				}
				return dataModel;
			}
		};
		// Yields the one channel once.
		return new Traversable<RecordChannel>() {
			private boolean more = true;

			public boolean hasNext() {
				return more;
			}

			public RecordChannel next() {
				more = false;
				return channel;
			}
		};
	}

	@Override
	public void cancel() {
		canceled = true;
	}

	@Override
	public void release() {
	}

	/**
	 * The parser of the source's type, opened on the component's parameters.
	 */
	private Parser openParser() {
		Properties config = new Properties();
		if (parameters != null) {
			for (Parameter p : parameters) {
				// Parameters without a value are left out. All others reach the parser as strings
				// through String.valueOf.
				Object value = p.getValue() == null ? null : p.getValue().getRawValue();
				if (value != null) {
					config.put(p.getName(), String.valueOf(value));
				}
			}
		}
		// "shp" in any case picks the shape file parser. Anything else, a missing sourceType
		// included, picks the esri data parser.
		String name = "shp".equalsIgnoreCase(config.getProperty("sourceType")) ? "shapefile_parser" : "esridata_parser";
		Parser parser = ServiceRegistrar.get().getService(IODataService.class).createParser(name);
		if (parser == null) {
			throw new IllegalStateException("No parser " + name + " for the geospatial source " + config.getProperty("sourceOrigin"));
		}
		// No stream is given: the parser reads what the config names, such as the file paths.
		parser.init(null, config);
		return parser;
	}

	/**
	 * The source's records, read through its parser and closed at their end.
	 */
	private class SourceIterator implements RecordIterator {

		/**
		 * Field initializers run before the constructor body, so the parser exists when its model
		 * is read there. Each iterator has its own parser.
		 */
		private final Parser parser = openParser();
		private final Iterator<Record> records = parser.iterator();
		private final RecordConverter converter;

		SourceIterator() {
			DataModel parserModel = parser instanceof DataModelProvider ? ((DataModelProvider) parser).getDataModel() : null;
			// With neither model, records pass through as the parser gives them.
			converter = dataModel != null || parserModel != null ? new RecordConverter(dataModel, parserModel, new Properties()) : null;
		}

		public boolean hasNext() {
			// A cancel ends iteration at the next hasNext. The parser is closed once hasNext turns
			// false, whether the records ran out or the read was canceled.
			boolean hasNext = !canceled && records.hasNext();
			if (!hasNext && parser instanceof Closeable) {
				IOUtils.close((Closeable) parser);
			}
			return hasNext;
		}

		public Record next() {
			Record r = records.next();
			return converter != null ? converter.process(r) : r;
		}

		public float getProgress() {
			return parser.getProgress();
		}
	}
}
