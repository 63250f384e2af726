/*
 * Prepares an ExecutionDirector for a DirectorWork before it runs. The director first receives its
 * input data model and containers if it implements the matching interface. The work's parameters
 * are then validated against the director's descriptor, and the validation messages are either
 * raised or forwarded. Last, init is called with the validated parameters and a DirectorContext.
 * That context builds its services on demand, returns a new object on each call, and resolves
 * relative paths against the work's context path.
 */
package com.qualara.analyticframework.directorrunner;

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
import com.qualara.analyticframework.api.listeners.ExecutionListener;
import com.qualara.analyticframework.api.listeners.MessageListener;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.temp.TempFileService;
import com.qualara.analyticframework.api.temp.file.LocalTempFileManager;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorrunner.state.DirectorWork;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.strings.StringUtils;

import java.util.Collection;

public class Initializer {
    public static void initialize(final DirectorWork it) {
        final ExecutionDirector dir = it.getDirector();
        // The data model and containers are injected before validation and init, and only into
        // directors that implement the matching interface.
        if (dir instanceof DataModelConsumer) {
            DataModel dm = it.getInputDataModel();
            ((DataModelConsumer) dir).setDataModel(dm);
        }

        if (dir instanceof ContainerConsumerDirector) {
            ContainerConsumerDirector cc = (ContainerConsumerDirector) dir;
            cc.setContainers(it.getInputContainerChannel());
        }
        ParamsValidator validator = ParamsValidatorService.get().getValidator();
        DirectorDescriptor desc = dir.getDescriptor();
        // Key for the validator, in the form moduleId:directorId.
        String entityId = desc.getModuleId() + ":" + desc.getDirectorId();
        ParamsValidator.ValidationResult result = validator.validateParams(entityId, it.getParameters(), desc.getSupportedParameters());

        // Messages are handled only when the work has a listener; without one they are dropped.
        final ExecutionListener messageListener = it.getExecutionListener();
        if (messageListener != null) {
            Collection<Message> messages = result.getMessages();
            // When this config value is "true" in any letter case, the first message is thrown as
            // a LocException and init is never reached. With no messages, the loop does nothing
            // and init proceeds.
            if ("true".equalsIgnoreCase(Config.getString("af.warn.messages.as.errors"))) {
                for (Message msg : messages) {
                    throw new LocException(msg.getLocMsg());
                }
            } else if (messageListener instanceof MessageListener) {
                for (Message msg : messages) {
                    ((MessageListener)messageListener).onMessage(dir.getDescriptor().getModuleId(), dir.getDescriptor().getDirectorId(), msg);
                }
            }
        }

        // init receives the parameters returned by the validator, not the raw ones from the work.
        Parameters parameters = result.getParameters();
        dir.init(parameters, new DirectorContext() {
            @Override
            public ContainerService getContainerService() {
                return new ContainerService() {
                    @Override
                    public WritableContainer buildContainer(String name, MetaData metaData) {
                        // Each container built gets a new unique path under /tmp, such as
                        // /tmp/<guid>, so containers with the same name do not share a location.
                        Path containerPath = new Path("/tmp").appendPart(StringUtils.generateGUID());
                        return new ZipWriteContainer(name, containerPath.asString(), metaData);
                    }
                };
            }

            @Override
            public MessageService getMessageService() {
                // Returns null when the work had no listener. For a listener that is not a
                // MessageListener, the returned service ignores the messages it is sent.
                if (messageListener != null) {
                    return new MessageService() {
                        @Override
                        public void sendMessage(Message msg) {
                            if (messageListener instanceof MessageListener) {
                                ((MessageListener) messageListener).onMessage(dir.getDescriptor().getModuleId(), dir.getDescriptor().getDirectorId(), msg);
                            }
                        }
                    };
                }
                return null;
            }

            @Override
            public ApplicationInfo getApplicationInfo() {
                return new AFApplicationInfo();
            }

            @Override
            public TempFileService getTempFileService() {
                Path tempFilesPath = new Path("/tmp");
                // Temp files are scoped by module id and director id under /tmp.
                TempFileService service = new LocalTempFileManager(tempFilesPath.asString()).
                        getTempFileService(desc.getModuleId(), desc.getDirectorId());
                return service;
            }

            @Override
            public String resolvePath(String path) {
                // Resolves against the context path of the work passed to initialize, captured
                // when the context was created.
                Path p = new Path(path);
                return it.getContextPath().concat(p).asString();
            }

            @Override
            public StreamExecutorService getStreamExecutorService() {
                return new StreamExecutorService() {
                    @Override
                    public StreamExecutor build(ExecutionStream execution) {
                        return StreamExecutor.newExecutor(execution, new RunExecutionContext(), new AfExecutionConfig());
                    }
                };
            }
        });
    }
}
