/*
 * Writes pushback results to the destination described by a DestinationInfo, using a write
 * component picked from the destination's MIME type. parallelStoreData wraps that component as the
 * post-execution step of a director job and hands the job to the runner context's executor.
 * sequentialStoreData runs the same kind of component in-process over one RecordChannel through a
 * local StreamExecutor. storeDataModel writes a DataModel as XML to the data-model destination.
 * All three read the destinationInfo given to the constructor, but only the two data-writing
 * methods check it for null.
 */
package com.qualara.ae.transform.sql.readwrite;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.orchestrator.commands.impl.PushbackExecutionContext;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.ae.sharedobjectmodel.locations.DataModelFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.transform.sql.utils.WriteUtils;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.PushBackRunner;
import com.qualara.pushback.generators.Destination;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DataStore {

    private static final Logger log = Logger.getLogger(DataStore.class);

    /**
     * May be null, in which case the data-writing methods write nothing, but storeDataModel
     * dereferences it without a check.
     */
    private Destination.DestinationInfo destinationInfo;
    /**
     * Supplies the executor for parallel writes, and the execution id and seed for sequential
     * ones.
     */
    private PushBackRunner.RunnerContext context;

    public DataStore(Destination.DestinationInfo destinationInfo, PushBackRunner.RunnerContext context) {
        this.destinationInfo = destinationInfo;
        this.context = context;
    }

    public void parallelStoreData(LocInfo locInfo, DataModel dataModel) {
        // A null destination makes this a silent no-op, whereas sequentialStoreData logs a
        // warning.
        if (destinationInfo != null) {
            Map<String, String> destinationAttributes = destinationInfo.getDestination().getAttributes();

            // The destination must be a FileLocInfo and any data-model destination a
            // DataModelFileLocInfo, or the casts throw ClassCastException; the literal "0" is the
            // same id that sequentialStoreData wires to "application".
            StreamComponent writeComponent = WriteUtils.getWriteComponentFromMimetype(
                    destinationInfo.getType(), "0",
                    ((FileLocInfo)destinationInfo.getDestination()).getPath().asAbsolute(),
                    destinationInfo.getDataModelDestination()==null? null:
                            ((DataModelFileLocInfo)destinationInfo.getDataModelDestination()).getPath().asAbsolute(),
                    destinationAttributes);

            // Double-brace initialization creates anonymous subclasses so that protected fields
            // can be set inline; WriteDirector's plan has no map or reduce stream, so the write
            // component sits in the post-execution LocalExecution.
            final Code execCode = new DirectorCode(new WriteDirector()) {{
                parameters = new Parameters();
            }}.setPostExecution(new LocalExecution(
                    new OutputDataComponent(writeComponent) {{
                        dataModelLocation = DataStore.this.destinationInfo.getDataModelDestination();
                        // The data file and the data-model location are both listed as outputs, in
                        // that order.
                        outputLocations = new ArrayList<LocInfo>();
                        outputLocations.add(DataStore.this.destinationInfo.getDestination());
                        outputLocations.add(DataStore.this.destinationInfo.getDataModelDestination());
                    }}
            )).withInputLocations(locInfo).setInputDataModel(dataModel).setOutputDataModel(dataModel);

            // Runs the job through the runner context's executor, with locInfo as the only input
            // location and the same DataModel as both input and output model.
            context.getExecutor().execute(execCode);
        }
    }
    /**
     * Needs a non-null destinationInfo whose data-model destination is a DataModelFileLocInfo,
     * because nothing here guards against null.
     */
    public void storeDataModel(DataModel outputDataModel) throws XMLStreamException, FactoryConfigurationError {
        // Looks up the file system service from the registry on every call instead of keeping it
        // in a field.
        final FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
        OutputStream out = new BufferedOutputStream(fs.createFile(((DataModelFileLocInfo)destinationInfo.getDataModelDestination()).getPath(), true));
        XMLStreamWriter stream = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
        try {
            outputDataModel.write(stream);
            // Flushing the XML writer before out is closed pushes its buffered XML into the
            // stream; only out is closed, not the writer.
            stream.flush();
        } finally {
            // Runs even when write or flush throws, so the file is released before the exception
            // propagates.
            IOUtils.close(out);
        }
    }

    // Writes the channel's records to the destination sequentially with a local stream executor.
    public void sequentialStoreData(final RecordChannel channel) {
        try {
            if (destinationInfo != null) {
                Map<String, String> destinationAttributes = destinationInfo.getDestination().getAttributes();

                StreamComponent writeComponent = WriteUtils.getWriteComponentFromMimetype(
                        destinationInfo.getType(), "0",
                        ((FileLocInfo)destinationInfo.getDestination()).getPath().asAbsolute(),
                        destinationInfo.getDataModelDestination()==null? null:
                                ((DataModelFileLocInfo)destinationInfo.getDataModelDestination()).getPath().asAbsolute(),
                        destinationAttributes);

                // Builds a one-component stream that connects id "0" to the "application"
                // endpoint.
                ExecutionStream exec = new ExecutionStream(
                        new Components(writeComponent),
                        new DataConnections().connect("0", "application"),
                        null);

                // Takes the first start node of those connections, which is the id the channel is
                // mapped to below.
                final String startId = exec.getDataConnections().getStartNodes().iterator().next();

                @SuppressWarnings("unchecked")
                StreamExecutor executor = StreamExecutor.newExecutor(
                        new ExecutionStream(exec) {{
                            applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>() {{
                                List<RecordChannel> set = new ArrayList<RecordChannel>();
                                set.add(channel);
                                mapId(startId, AFUtils.toTraversableBuilder(set));
                            }};
                        }},
                        new PushbackExecutionContext(context.getExecutionId(), null, context.getContextSeed()),
                        new LocalExecutionConfig()
                        );

                // The executor is a local variable built on each call, so every sequential store
                // gets a fresh local execution.
                executor.executeAndTerminate();
            } else {
                if (log.isEnabledFor(Level.WARN)) {
                    log.warn("No pushback destinationInfo set");
                }
            }
        } catch (LocException le) {
            // LocExceptions are rethrown unchanged, so an error that already has a code is not
            // wrapped again.
            throw le;
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Exception received on writing data", e);
            }
            // Any other failure, including a ClassCastException from the casts above, is logged
            // and wrapped with ANALYTIC_EXECUTION_FAILED, and the cause is kept.
            throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
        }
    }
}
