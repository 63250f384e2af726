/*
 * Streams the records of one input channel into an HCatalog table. compute gets credentials and a
 * file-system authenticator from the component configuration and runs a callback under that
 * authentication. The callback fetches the table schema, stores it in the shared destination map,
 * and feeds the records, converted one at a time, to the HCatalog record consumer. The converter
 * context and the writer context both read that same map, so they see the schema added in the
 * callback. cancel only sets a flag, and the record iterator checks it between records.
 */
package com.qualara.ac.hcatalogwrite;

import com.qualara.ac.hcatalogwrite.i18n.Messages;
import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.hcatalogcommon.HCatRecordProvider;
import com.qualara.ae.hcatalogcommon.HCatalogAuthenticator;
import com.qualara.ae.hcatalogcommon.HCatalogSchema;
import com.qualara.ae.hcatalogcommon.HCatalogService;
import com.qualara.ae.hcatalogcommon.HCatalogWriterContext;
import com.qualara.ae.hcatalogmetastore.HCatalogMetaData;
import com.qualara.ae.hcatalogrecord.HCatRecordContext;
import com.qualara.ae.hcatalogrecord.HCatRecordConverter;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.services.DatabaseMetaService;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Cancelable;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

public class HCatalogWriter implements Progressable,Cancelable {

	private static Logger log = Logger.getLogger(HCatalogWriteComponent.class);
	RecordIterator recordTraversable;
	Map<String, String> dataDestinationParam;
	private Progressable progress;
	private RecordChannel recordChannel;

	/**
	 * A single static service instance is shared by all writers of this class.
	 */
	private static final HCatalogService hCatalogService = new HCatalogService();
	
	private Properties configuration = null;
	private DataModel dataModel = null;

	private HCatalogSchema hCatSchema = null;
	private String strDataBaseName = null;
	private String strTableName = null;
	
	/**
	 * Read by the record iterator's hasNext; once it is set, no further records are handed to the
	 * consumer.
	 */
	private boolean isCanceled=false;
	private User user=null;

	HCatRecordConverter catRecordConverter;

	/**
	 * Constructor method
	 */
	public HCatalogWriter(RecordChannel inputRecordChanel, Map<String, String> targetParams, Properties propertiesInput, User user) {
		recordChannel=inputRecordChanel;
		recordTraversable = recordChannel.getRecordIterator();
		// Progress is reported only when the channel's iterator can report it; otherwise
		// getProgress returns 0.
		if (recordTraversable instanceof Progressable) {
			progress = (Progressable) recordTraversable;
		}

		dataModel = inputRecordChanel.getDataModel();
		dataDestinationParam = targetParams;
		this.configuration = propertiesInput;
		this.user=user;
		// The context returns the writer's own map and model, so keys added later, such as the
		// schema, are already present when records are converted.
		catRecordConverter = new HCatRecordConverter(new HCatRecordContext(){
		
			@Override
			public Map<String, String> getConfiguration() {
				return dataDestinationParam;
			}

			@Override
			public DataModel getDataModel() {
				return dataModel;
			}

		});
	}

	/**
	 * Terminate running of current component
	 */
	public void cancel(){
		this.isCanceled=true;
	}
	
	@Override
	public float getProgress() {
		return progress == null ? 0 : progress.getProgress();
	}

	/**
	 * Authenticate against the file system and write all records to HCatalog.
	 */
	public void compute() {
		try {
			HCatalogAuthenticator hCatalogAuthenticator = HCatalogAuthenticator.getInstance();
			HCatalogAuthenticator.UsernameToken usernameToken = hCatalogAuthenticator.getUsernameToken(configuration);
			FileSystemAuth fileSystemAuth = hCatalogAuthenticator.getFileSystemAuthenticator(configuration);
			String username = usernameToken.getUsername();
			String password = usernameToken.getPassword();
			// Credentials are passed only when both the username and the password are non-empty;
			// otherwise authentication runs without them.
			if (!StringUtils.isEmpty(username) && !StringUtils.isEmpty(password)) {
				fileSystemAuth.nonImpersonatedAuth(username, password, getFileSystemAuthCallback());
			} else {
				fileSystemAuth.nonImpersonatedAuth(null, getFileSystemAuthCallback());
			}
		} catch (LocException e) {
			// Localized failures from the authenticator are wrapped, so the framework receives a
			// ComponentException that keeps the same message.
			throw new ComponentException(e.getLocMsg(), e);
		}
	}

	/**
	 * Get Callback for FileSystemAuth
	 */
	private FileSystemAuth.Callback<Boolean> getFileSystemAuthCallback() {
		return new FileSystemAuth.Callback<Boolean>() {
			@Override
			public Boolean call() {
				try {
					//get hcat schema
					HCatalogMetaData hcmeta = (HCatalogMetaData) ServiceRegistrar.get().getService(DatabaseMetaService.class).getMetaBuilder("hcatalog");
					String meta = hcmeta.getHCatSchema(dataDestinationParam.get("databaseName"), dataDestinationParam.get("tableName"), user, null, new Path(dataDestinationParam.get("hcatWriteCtxPath")));
					dataDestinationParam.put("hcatSchema", meta);
					//write data
					HCatalogWriterContext context = new HCatalogWriterContext() {
						
						@Override
						public Map<String, String> getConfiguration() {
							return dataDestinationParam;
						}

						@Override
						public DataModel getDataModel() {
							return dataModel;
						}
					};
					// Each record is converted only when the consumer asks for the next one.
					hCatalogService.getHCatalogRecordConsumer().consumeRecords(new Iterator<HCatRecordProvider>() {

						@Override
						public void remove() {

						}

						@Override
						public HCatRecordProvider next() {
							return catRecordConverter.createRecord((Record) recordTraversable.next());
						}

						@Override
						public boolean hasNext() {
							// Cancellation takes effect at the next hasNext check, which then
							// reports that no records are left.
							return recordTraversable.hasNext() && !isCanceled;
						}
					},context);
				} catch (Exception e) {
					// Any failure in the schema lookup or in writing is rethrown with its message
					// built into the localized failure text.
					throw new ComponentException(new LocMsg(Messages.FAILURE_WRITING, e.getMessage()), e);
				}
				// Reached once the consumer has finished, either with the input used up or with
				// iteration stopped by cancellation.
				return true;
			}
		};

	}

	/**
	 * release resources of current component
	 */
	public void release() {
	}
}
