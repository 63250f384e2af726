/*
 * Prepares an ExecutionDirector to run, in a fixed order. It gives the director its data model and
 * input containers when it implements the matching consumer interfaces, then validates parameters
 * against its descriptor and reports or fails on validation messages. Next it calls init with the
 * validated parameters and a DirectorContext whose services are built from InitData. Last, it
 * restores resume state for resumable directors. InitData exposes only getters; its Builder
 * changes a private instance and build returns a copy, so later setter calls never affect InitData
 * already built.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.pathservice.PathService;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.Message;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.analyticframework.api.ParamsValidator;
import com.qualara.analyticframework.api.ParamsValidatorService;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.StreamExecutorService;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.container.zip.ZipWriteContainer;
import com.qualara.analyticframework.api.listeners.MessageListener;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.temp.TempFileService;
import com.qualara.analyticframework.api.temp.file.LocalTempFileManager;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.ResumableDirector;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *  Initialize the director with the init data using the AF Director API,
 *  sets up the params validation, stream execution service, message service container service and other required items
 *
 */
public class DirectorInitializer
{
	private static final Logger log = LogManager.getLogger(DirectorRunner.class);

	/**
	 * Used alone as the resume key when the resume path is empty, otherwise appended to it.
	 */
	public final static String DIRECTOR_RESUME_NAME = "director";

	/**
	 * This class is used as DTO, therefore its method do give only access to values set by Builder
	 */
	public static class InitData
	{
		private DataModel dataModel;

		private ContainerChannel inputContainers;

		private Parameters parameters;

		private ExecutionInfo executionInfo;

		private DirectorCode directorCode;

		private MessageListener listener;

		/**
		 * An empty default path makes initialize fall back to the bare resume name.
		 */
		private Path resumeStatePath = new Path();

		public InitData()
		{
		}

		// Copy constructor, used by the Builder
		public InitData(InitData other)
		{
			// References are copied, not the referenced objects, so built InitData shares them
			// with the builder.
			this.dataModel = other.dataModel;
			this.inputContainers = other.inputContainers;
			this.parameters = other.parameters;
			this.executionInfo = other.executionInfo;
			this.directorCode = other.directorCode;
			this.listener = other.listener;
			this.resumeStatePath = other.resumeStatePath;
			this.tracker = other.tracker;
		}

		/**
		 * Declared after the copy constructor, but still copied by it.
		 */
		private ExecutionTracker tracker;

		public DirectorCode getDirectorCode()
		{
			return directorCode;
		}

		public MessageListener getListener() {
			return listener;
		}

		public DataModel getDataModel()
		{
			return dataModel;
		}

		public ContainerChannel getInputContainers()
		{
			return inputContainers;
		}

		public Parameters getParameters()
		{
			return parameters;
		}

		public ExecutionInfo getExecutionInfo() {
			return executionInfo;
		}

		public Path getResumeStatePath()
		{
			return resumeStatePath;
		}

		public ExecutionTracker getTracker()
		{
			return tracker;
		}

		public static class Builder
		{
			private InitData data;

			public Builder()
			{
				data  = new InitData();
			}

			public Builder setDataModel(DataModel dataModel)
			{
				data.dataModel = dataModel;
				return this;
			}

			public Builder setInputContainers(ContainerChannel inputContainers)
			{
				data.inputContainers = inputContainers;
				return this;
			}

			public Builder setParameters(Parameters parameters)
			{
				data.parameters = parameters;
				return this;
			}

			public Builder setExecutionInfo(ExecutionInfo executionInfo)
			{
				data.executionInfo = executionInfo;
				return this;
			}

			public Builder setDirectorCode(DirectorCode directorCode)
			{
				data.directorCode = directorCode;
				return this;
			}

			public Builder setListener(MessageListener listener)
			{
				data.listener = listener;
				return this;
			}

			public Builder setResumeStatePath(Path path)
			{
				data.resumeStatePath = path;
				return this;
			}

			public Builder setTracker(ExecutionTracker tracker)
			{
				data.tracker = tracker;
				return this;
			}

			/**
			 * Returns a copy, so one builder can produce several independent InitData objects.
			 */
			public InitData build()
			{
				return new InitData(data);
			}
		}
	}

	/**
	 * Initializes the director based on the provided InitData
	 *
	 * @param initData director, inputs, parameters and execution information to initialize with
	 */
	public static void initialize(final InitData initData)
	{
		// The DirectorCode and its director must be non-null; every later step uses dir.
		DataModel dataModel = initData.getDataModel();
		DirectorCode dc = initData.getDirectorCode();
		ExecutionDirector dir = dc.getDirector();
		if (dir instanceof DataModelConsumer)
		{
			DataModelConsumer cons = (DataModelConsumer) dir;
			if (log.isEnabled(Level.DEBUG))
			{
				log.debug("Director input data model: " + dataModel.toXmlString());
			}
			// Use the local DataModel from the DirectorCode if exists, otherwise the input one
			DataModel localDataModel = dc.getLocalDataModel();
			// The local model is read before discarding, so it is still available to the choice
			// below.
			dc.discardLocalDataModel();	// release the local copy
			cons.setDataModel(localDataModel != null ? localDataModel : dataModel);
		}

		if (dir instanceof ContainerConsumerDirector)
		{
			ContainerConsumerDirector cc = (ContainerConsumerDirector) dir;
			// Passed through as given, including null.
			cc.setContainers(initData.getInputContainers());
		}

		// Perform parameter validation implicitly in DirectorInitializer
		// so other places dont need to worry about it..
		ParamsValidator validator = ParamsValidatorService.get().getValidator();
		DirectorDescriptor desc = dir.getDescriptor();
		// Example: module "m1" and director "d2" give the entity id "m1:d2" used for validation.
		String entityId = desc.getModuleId() + ":" + desc.getDirectorId();
		ParamsValidator.ValidationResult result =
				validator.validateParams(entityId,
						initData.getParameters(),
						desc.getSupportedParameters());

		// Without a listener, validation messages are not examined at all, so the error setting
		// below never applies and nothing is thrown.
		final MessageListener messageListener = initData.getListener();
		if (messageListener != null)
		{
			Collection<Message> messages = result.getMessages();

			// When configured, the first validation message fails the initialization
			if ("true".equalsIgnoreCase(Config.getString("af.warn.messages.as.errors")))
			{
				// With no messages the loop does nothing and initialization continues.
				for (Message msg : messages)
				{
					throw new LocException(msg.getLocMsg());
				}
			}
			else
				for (Message msg : messages)
				{
					// Each message is forwarded with the director's module and director ids.
					messageListener.onMessage(dir.getDescriptor().getModuleId(), dir.getDescriptor().getDirectorId(), msg);
				}
		}

		// The validator's returned parameters, not the original ones, are passed to init.
		Parameters parameters = result.getParameters();

		// Each context getter builds a new service on every call; nothing is cached.
		dir.init(parameters, new DirectorContext() {
			public ContainerService getContainerService()
			{
				return new ContainerService() {
					public WritableContainer buildContainer(String name, MetaData metaData)
					{
						PathService ps = (PathService) ServiceRegistrar.get().getService(PathService.class);
						// Every container this director builds uses the same path, whatever its
						// name; e.g. a temp container path "t/exec1/c" becomes "t/exec1/c/m1-d2".
						Path containerPath = ps.getDirectorTempContainerPath(initData.getExecutionInfo().getExecutionId()).
								appendPart(desc.getModuleId() + "-" + desc.getDirectorId());
						// With that example the tracker is told "t/exec1", two levels above the
						// module-director part.
						initData.getTracker().notifyTempPath(containerPath.dropLast().dropLast().asString());	// drop the last two path parts
						return new ZipWriteContainer(name, containerPath.asString(), metaData);
					}
				};
			}

			public MessageService getMessageService()
			{
				// Directors receive null instead of a message service when no listener was given.
				if (messageListener != null)
				{
					return new MessageService() {
						public void sendMessage(Message msg)
						{
							messageListener.onMessage(dir.getDescriptor().getModuleId(), dir.getDescriptor().getDirectorId(), msg);
						}
					};
				}
				return null;
			}

			public ApplicationInfo getApplicationInfo()
			{
				// A new configuration object is created per call.
				return new LocalExecutionConfig().getApplicationInfo();
			}

			public TempFileService getTempFileService()
			{
				PathService ps = (PathService) ServiceRegistrar.get().getService(PathService.class);
				Path tempFilesPath = ps.getDirectorTempFilesPath(initData.getExecutionInfo().getExecutionId());
				// Temp files are scoped per module and director below the execution's temp files
				// path.
				TempFileService service = new LocalTempFileManager(tempFilesPath.asString()).getTempFileService(desc.getModuleId(), desc.getDirectorId());
				return service;
			}

			public String resolvePath(String path)
			{
				return OrchestratorUtils.resolvePath(initData.getExecutionInfo().getContextPath(), path);
			}

			public StreamExecutorService getStreamExecutorService() {
				return new StreamExecutorService() {
					public StreamExecutor build(ExecutionStream execution) {
						// Each stream gets its own DirectorExecutionContext, all reading the same
						// InitData.
						return StreamExecutor.newExecutor(execution, new DirectorExecutionContext(initData), new LocalExecutionConfig());
					}
				};
			}
		});

		if (dir instanceof ResumableDirector)
		{
			// Resume runs only when the director is resumable and the DirectorCode carries a
			// resume function.
			if (dc.getResumeStateFunction() != null)
			{
				ExecutionCode.ResumeFunc resumeFunc = dc.getResumeStateFunction();
				ResumableDirector resumableDir = (ResumableDirector)dir;

				Path rsp = initData.getResumeStatePath();
				// Example: resume path "state/m1_e2" gives the key "state/m1_e2/director"; an
				// empty path gives "director".
				resumeFunc.apply(rsp.size() > 0 ? rsp.appendPart(DIRECTOR_RESUME_NAME).asString() : DIRECTOR_RESUME_NAME, resumableDir);
			}
		}
	}
}
