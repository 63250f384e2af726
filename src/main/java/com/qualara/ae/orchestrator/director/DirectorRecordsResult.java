package com.qualara.ae.orchestrator.director;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.orchestrator.engine.ReadWriteInjector;
import com.qualara.ae.orchestrator.utils.ChannelsUtils;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * Represents a Director execution result in the form of a data model and
 * a data file.
 *
 */
public class DirectorRecordsResult extends DirectorExecutionResults.Result {

	static private Logger log = LogManager.getLogger(DirectorRecordsResult.class);

	private FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
	private String parserName;
	private String channelName;
	private FileLocInfo dataLoc;
	protected Path dataModelLocation;
	protected boolean normalized = false;
	private RecordChannel recordChannel;
	// if the cache is persistent it means the record channel was set at creation time
	private boolean persistentCachedData;

	/**
	 * copy
	 * 
	 * @param other
	 */
	public DirectorRecordsResult(DirectorRecordsResult other) {
		super(other);
		// The copy constructor does not copy recordChannel, so a copy rebuilds its
		// channel lazily from the FileLocInfo of the original.
		resultType = ResultType.DATA;
		dataLoc = other.dataLoc;
		dataModelLocation = other.dataModelLocation;
		parserName = other.parserName;
		channelName = other.channelName;
		normalized = other.normalized;
		// Carried over so a copy of a pre-populated result still reports its data as already
		// persistent.
		persistentCachedData = other.persistentCachedData;
	}

	/**
	 * copy with alt location
	 * 
	 * @param other
	 * @param loc
	 */
	public DirectorRecordsResult(DirectorRecordsResult other, Path loc) {
		this(other);
		this.location = loc.asString();
	}

	/**
	 * Create and pre-populate with a {@link RecordChannel}; the {@link FileLocInfo}
	 * is built from the location argument.
	 * 
	 * @param recordChannel
	 * @param dataModelLocation
	 * @param location
	 */
	public DirectorRecordsResult(RecordChannel recordChannel, Path dataModelLocation, Path location) {
		resultType = ResultType.DATA;
		this.recordChannel = recordChannel;
		this.dataModelLocation = dataModelLocation;
		dataLoc = new FileLocInfo(location);
		this.location = location.asString();
		// Only this constructor marks the data persistent, because the channel is supplied at
		// creation time.
		persistentCachedData = true;
	}

	/**
	 * Create from a {@link FileLocInfo}
	 * 
	 * @param dataLoc
	 * @param dataModelLocation
	 * @param channelName
	 * @param parserName
	 */
	public DirectorRecordsResult(FileLocInfo dataLoc, Path dataModelLocation, String channelName, String parserName) {
		resultType = ResultType.DATA;
		this.dataLoc = dataLoc;
		this.location = dataLoc != null && dataLoc.getPath() != null ? dataLoc.getPath().asString() : null;
		ReadWriteInjector.ReadWriteBuilder rwbuilder = ServiceRegistrar.get().getService(ReadWriteInjector.class).getBuilder();
		// A null or empty parser name falls back to the extension of the registered
		// ReadWriteInjector builder.
		this.parserName = parserName != null && !parserName.isEmpty() ? parserName : rwbuilder.getExtension();
		this.channelName = channelName;
		this.dataModelLocation = dataModelLocation;
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("Built result on: " + location);
		}
		if (log.isEnabled(Level.DEBUG)) {
			log.debug("Parser info : " + parserName);
		}
	}

	/**
	 * @return true is the data associated with this result is considered
	 *         persistent -- at Director or Pipeline level -- and no further caching
	 *         needs to happen.
	 */
	public boolean isPersistentCachedData() {
		return persistentCachedData;
	}

	/**
	 * make this an Intermediate result
	 * 
	 * @return
	 */
	public DirectorRecordsResult asIntermediate() {
		intermediate = true;
		return this;
	}

	/**
	 * @return the dataLoc
	 */
	public FileLocInfo getDataLoc() {
		return dataLoc;
	}

	protected DataModel readDM() {
		// A missing location, a missing file or a directory all yield a null data model instead of
		// an exception.
		if (dataModelLocation == null || !fs.exists(dataModelLocation)
				|| fs.getMetaData(dataModelLocation).isDir()) {
			if (log.isEnabled(Level.WARN)) {
				log.warn("No data model was found scanning " + dataModelLocation);
			}
			return null;
		}
		DataModel d = new DataModel();
		try {
			// Any parse or read failure is logged and turns into a null result; callers must
			// accept a null data model.
			d.fromXMLString(IOUtils.stringify(fs.readFile(dataModelLocation)));
			return d;
		} catch (Exception e) {
			if (log.isEnabled(Level.WARN)) {
				log.warn("Failed to read the data model from  " + dataModelLocation, e);
			}
		}
		return null;
	}

	public boolean normalized() {
		return normalized;
	}

	public DirectorRecordsResult asNormalized() {
		this.normalized = true;
		return this;
	}

	/**
	 * @return the channelName
	 */
	public String getChannelName() {
		return channelName;
	}

	@Override
	public InputStream asInputStream() {
		return ChannelsUtils.asInputStream(dataLoc);
	}

	public DirectorRecordsResult withRecordChannel(RecordChannel recordChannel) {
		this.recordChannel = recordChannel;
		return this;
	}

	@Override
	public RecordChannel asRecordChannel() {
		// The channel is built once from dataLoc, the data model and the channel name, then reused
		// on later calls.
		if (recordChannel == null) {
			recordChannel = ChannelsUtils.buildRecordChannelFileLocInfo(dataLoc, readDM(), channelName)
					.getRecordChannel();
		}
		return recordChannel;
	}

	/**
	 * @return the parserName
	 */
	public String getParserName() {
		return parserName;
	}

	/**
	 * @return the dataModelLocation
	 */
	public Path getDataModelLocation() {
		return dataModelLocation;
	}

	@Override
	public void close() throws IOException {
		// Only a Closeable channel is closed and cleared; any other channel is kept and returned
		// again by asRecordChannel.
		if (recordChannel instanceof Closeable) {
			IOUtils.close((Closeable) recordChannel);
			recordChannel = null;
		}
	}

	@Override
	public String toString() {
		return "DirectorRecordsResult [dataModelLocation=" + dataModelLocation + ", location=" + location + "]";
	}

	@Override
	public ContainerChannel asContainerChannel() {
		// This result carries records only, so it never offers a container view.
		return null;
	}

}
