package com.qualara.ae.hcatalogcommon;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Collections;
import java.util.Iterator;

import org.apache.hive.hcatalog.data.HCatRecord;
import org.apache.hive.hcatalog.data.transfer.DataTransferFactory;
import org.apache.hive.hcatalog.data.transfer.WriteEntity;
import org.apache.hive.hcatalog.data.transfer.WriterContext;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Writes records to HCatalog tables through HCatalog's data transfer API.
 */
public class HCatalogService {

	private static final Logger log = Logger.getLogger(HCatalogService.class);

	/** The setting naming the write context that the metastore prepared for the table. */
	private static final String WRITE_CONTEXT = "hcatWriteCtxPath";

	/**
	 * Takes the records of one write to a table.
	 */
	public static class RecordConsumer {

		/**
		 * Writes the records with the write context that the metastore prepared for the table (read
		 * from the context's path), then commits the write, so the records stand in the table.
		 */
		public void consumeRecords(final Iterator<HCatRecordProvider> records, HCatalogWriterContext context) {
			// The write context is read before anything is written, as both the write and the
			// commit use it. The hcatWriteCtxPath setting must be present.
			WriterContext writerContext = readWriterContext(new Path(context.getConfiguration().get(WRITE_CONTEXT)));
			try {
				// Records are converted lazily, one on each next call, and remove is not
				// supported.
				DataTransferFactory.getHCatWriter(writerContext).write(new Iterator<HCatRecord>() {
					public boolean hasNext() {
						return records.hasNext();
					}

					public HCatRecord next() {
						return records.next().getHCatRecord();
					}

					public void remove() {
						throw new UnsupportedOperationException();
					}
				});
				// The commit goes through a writer built from the database and table names. When
				// the write throws, this point is never reached and nothing is committed.
				WriteEntity entity = new WriteEntity.Builder().withDatabase(context.getConfiguration().get("databaseName"))
						.withTable(context.getConfiguration().get("tableName")).build();
				DataTransferFactory.getHCatWriter(entity, Collections.<String, String>emptyMap()).commit(writerContext);
			} catch (Exception e) {
				throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
			}
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Records written to " + context.getConfiguration().get("databaseName") + "."
						+ context.getConfiguration().get("tableName"));
			}
		}

		private WriterContext readWriterContext(Path path) {
			// The file is read as the current scope's user, or with no user when there is no
			// scope.
			User user = UserScope.get() == null ? null : UserScope.get().getValue();
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).createWithUser(user);
			InputStream in = null;
			try {
				in = fs.readFile(path);
				// The file holds a Java-serialized WriterContext.
				return (WriterContext) new ObjectInputStream(in).readObject();
			} catch (Exception e) {
				throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
			} finally {
				// The stream is closed even when reading fails.
				IOUtils.close(in);
			}
		}
	}

	/**
	 * One consumer serves every write of this service. It holds no fields, so writes share no
	 * state through it.
	 */
	private final RecordConsumer consumer = new RecordConsumer();

	public RecordConsumer getHCatalogRecordConsumer() {
		return consumer;
	}
}
