/*
 * Runs an R component through the component framework proxy and exposes its output as a pull-style
 * record iterator. The constructor only stores the context, input channel, parameters, optional
 * model bytes and input data model. init must run before hasNext or next, because it creates the
 * proxy, prepares and starts it, and builds the output storages. The framework reports the output
 * data model and hands over the input iterator through callbacks, which fill fields later read by
 * getDataModel and getProgress. Framework errors are logged and rethrown, with a
 * ComponentException cause unwrapped.
 */
package com.qualara.ac.legacy.rstats;

import com.qualara.ac.afcfbridge.BridgeHelpers;
import com.qualara.ac.afcfbridge.EmptyStreemFactoryCallback;
import com.qualara.ac.afcfbridge.translators.records.CFRecordToAFRecord;
import com.qualara.ac.afcfbridge.translators.records.RecordChannelToRecordIterator;
import com.qualara.ac.legacy.rstats.i18n.Messages;
import com.qualara.ae.componentframework.ComponentFrameworkEvent;
import com.qualara.ae.componentframework.ExecDistributedPlanSetting;
import com.qualara.ae.componentframework.InitInfoExtension;
import com.qualara.ae.componentframework.NotificationCallback;
import com.qualara.ae.componentframework.analytic.Container;
import com.qualara.ae.componentframework.analytic.ContainerExtension;
import com.qualara.ae.componentframework.exception.ComponentFrameworkException;
import com.qualara.ae.componentframework.exception.MessageException;
import com.qualara.ae.componentframework.proxy.impl.ComponentFrameworkProxyImplExtension;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Cancelable;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class RStatsRecordIterator implements RecordIterator, Cancelable{

	private final static Logger log = Logger
			.getLogger(RStatsRecordIterator.class);
	
	/**
	 * Null until init and again after release; cancel and release skip the framework while it is
	 * null.
	 */
	private ComponentFrameworkProxyImplExtension componentFW;
	private ComponentContext componentContext = null;
	private RecordChannel inputRecordChannel = null;
	private String inputParameters = null;
	private byte[] inputContainerBytes = null;
	private String inputDatamodel = null;
	/**
	 * One storage per output field, in field order, used to translate every framework record in
	 * next.
	 */
	private Storage[] storages;
	/**
	 * Set by the notifyDataModel callback during prepare or execute; stays null if the framework
	 * never reports a model.
	 */
	private String outputDataModel = null;
	
	private final CFRecordToAFRecord m_recordTranslator = new CFRecordToAFRecord();
	
	private com.qualara.ae.componentframework.analytic.RecordIterator outputRecordIterator = null;
	/**
	 * Set only when the translated input iterator is Progressable, so getProgress reports zero
	 * until then.
	 */
	private Progressable progressable = null;
	
	/**
	 * Once cancel sets this, hasNext returns false without asking the framework.
	 */
	private boolean isCancel = false;
	
	public RStatsRecordIterator(ComponentContext componentContext, RecordChannel inputRecordChannel, String inputParameters, byte[] inputContainer, String inputDataModel) {
		this.componentContext = componentContext;
		this.inputRecordChannel = inputRecordChannel;
		this.inputParameters = inputParameters;
		inputContainerBytes = inputContainer;
		inputDatamodel = inputDataModel;
	}
	
	/**
	 * Order matters: storages come from getDataModel, which needs outputDataModel set by the
	 * callback during initCF, so without a reported model createStorages throws with
	 * INVALID_INPUT_DATA.
	 */
	public void init(){
		componentFW = new ComponentFrameworkProxyImplExtension();
		initCF();
		storages = createStorages(getDataModel());
		try {
			outputRecordIterator = componentFW.getOutputRecordIterator();
		} catch (ComponentFrameworkException e) {
			onError(e);
		}
	}
	
	/**
	 * Never returns normally: it throws the cause when that is a ComponentException, otherwise the
	 * original exception. The Object return type lets callers write return (Boolean) onError(e) so
	 * every branch satisfies the compiler; with no throws clause, both exception types are
	 * unchecked.
	 */
	private Object onError(ComponentFrameworkException e){
		if (log.isEnabledFor(Level.ERROR)) {
			log.error(e);
		}
		
		final Throwable ex = e.getCause();

		if (ex != null && ex instanceof ComponentException) {
			throw (ComponentException) ex;
		}
		throw e;
	}

	public boolean hasNext() {
		if(!isCancel){
			try {
				return outputRecordIterator.hasNext();
			} catch (ComponentFrameworkException e) {
				return (Boolean)onError(e);
			}
		}
		else{
			return false;
		}
	}

	/**
	 * Converts each framework record with the storages built in init, so init must have completed
	 * first.
	 */
	public Record next() {
		try {
			return m_recordTranslator.translate(
					(com.qualara.ae.componentframework.analytic.Record) outputRecordIterator
							.next(), storages);
		} catch (ComponentFrameworkException e) {
			return (Record)onError(e);
		}
	}

	public float getProgress() {
		return progressable != null ? progressable.getProgress() : 0f;
	}

	public DataModel getDataModel() {
		if (outputDataModel != null)
			return BridgeHelpers.toAFDataModel(outputDataModel);
		else
			return null;
	}
	
	/**
	 * The flag is set before the framework is asked to cancel, so hasNext stops returning true
	 * even if cancelExecute fails and onError throws.
	 */
	public void cancel(){
		if (log.isEnabledFor(Level.INFO)) {
			log.info("Cancel R component's execution");
		}
		isCancel = true;
		if(componentFW != null){
			try {
				componentFW.cancelExecute();
			} catch (ComponentFrameworkException e) {
				onError(e);
			}
		}
	}
	
	/**
	 * Clearing componentFW makes a second release a no-op; if close throws, onError rethrows
	 * before the field is cleared.
	 */
	public void release() {
		if (componentFW != null) {
			try {
				componentFW.close();
			} catch (ComponentFrameworkException e) {
				onError(e);
			}
			componentFW = null;
		}
	}
	
	/**
	 * Inputs go in through the InitInfoExtension and results come back through the
	 * NotificationCallback; prepare and execute share one try, so a failure in prepare skips
	 * execute.
	 */
	private void initCF() {
		try {
			componentFW.prepare(new InitInfoExtension() {

					public Locale getLocale() {
						return Locale.ENGLISH;
					}
	
					public String getInputDataModel() {
						return inputDatamodel;
					}
	
					public String getExecutionXML() {
						return inputParameters;
					}
	
					public Collection<Container> getInputContainers() {
						// Model bytes, when given, become a single input container named RModel;
						// without them no input containers are offered.
						if(inputContainerBytes != null){
							final ContainerExtension containerExtension = new ContainerExtension(
									"RModel", true); //$NON-NLS-1$
							ArrayList<Container> list = new ArrayList<Container>(1);
							list.add(containerExtension.withStream(inputContainerBytes));
							return list;
						}
						else{
							return null;
						}
					}
	
					public Collection<Container> getOutputContainers() {
						return null;
					}
	
					public String getExecutionId() {
						return componentContext.getExecutionId();
					}

					public int getMaxKbMemCache() {
						Integer maxCache = componentContext.getProperties().getInt("component.framework.max.cache");
						// Falls back to 10 when the property is unset; a configured 64 is returned
						// as 64.
						return maxCache == null ? 10 : maxCache;
					}

					public int getMaxCompThreads() {
						Integer threads = componentContext.getProperties().getInt("component.framework.max.threads");
						// Falls back to 2 threads when the property is unset.
						return threads == null ? 2 : threads;
					}
	
					public Path getContextPath() {
						return new Path(componentContext.resolvePath(""));
					}
	
					public int getContextSeed() {
						return componentContext.getContextSeed();
					}

					public com.qualara.ae.componentframework.analytic.RecordIterator getInputRecordIterator() {
						
						final RecordChannelToRecordIterator recordTranslator = new RecordChannelToRecordIterator();
						final com.qualara.ae.componentframework.analytic.RecordIterator recordIter = recordTranslator.translate(inputRecordChannel);
						// Kept so getProgress can read the input's progress while the framework
						// consumes it.
						if (recordIter instanceof Progressable) {
							progressable = (Progressable) recordIter;
						}
						return recordIter;					
					}
	
					public boolean hasModelCapabilitiesSupport() {
						return false;
					}
	
					public int getParallelSlots() {
						return 0;
					}
				},
				new NotificationCallback() {
					public void notifyDataModel(String dataModel) {
						// The only method of this callback that stores data; the model string it
						// records is what getDataModel converts and init uses for storages.
						outputDataModel = dataModel;
					}
	
					public void notifyProgress(ComponentFrameworkEvent event) {
					}
	
					public void notifyContainer(String containerId,
							byte[] containerStream) {
					}
	
					public void notifyContainer(String containerId,
							String containerPath) {
					}
	
					public int getProgress() {
						return 0;
					}
	
					public int invokeJob(ExecDistributedPlanSetting event) {
						return -1;
					}
	
					public void interactiveNotify(String event) {
					}
				},
				new EmptyStreemFactoryCallback());
			if (log.isEnabledFor(Level.INFO)) {
				log.info("Start R !");
			}
			componentFW.execute(false);
		} catch (final MessageException msgEx) {
			BridgeHelpers.makeException(msgEx, Messages.CF_ERROR);
		} catch (ComponentFrameworkException e) {
			onError(e);
		}
	}

	/**
	 * Reads each field's storage in index order, so a model with three fields yields three
	 * entries, field 0 first. A null model means no output model was reported and is rejected as
	 * invalid input.
	 */
	private static final Storage[] createStorages(DataModel dmodel) {
		if (dmodel == null) {
			throw new ComponentException(new LocMsg(
					Messages.INVALID_INPUT_DATA));
		}

		final Fields inFields = dmodel.getFields();
		int num = inFields.getNumberOfFields();
		final Storage[] storages = new Storage[num];
		for (int ii = 0; ii < num; ii++) {
			storages[ii] = inFields.getField(ii).getStorage();
		}

		return storages;
	}
}
