/*
 * Runs one configured client component inside a sub-stream and captures two of its output record
 * channels. The constructor reads the module and component ids and requires both. execute stores
 * the input data and calls getOutputRecordChannel. That method builds the stream, asks the
 * context's stream executor service for an executor and scans the outputs of component "c1" for
 * the result and cache channels. The two getters return those channels, which stay null until
 * execute has run or when no channel with the matching name is found.
 */
package com.qualara.ac.admm.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.admm.i18n.Messages;
import com.qualara.analyticframework.api.ComponentOutput;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ContainerConnections;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

// 客户端mapper组件的代理：在子流中运行该组件并获取其输出通道
public class MapperAgent {
    private static final Logger log = Logger.getLogger(MapperAgent.class);

    private ComponentContext context = null;
    private Parameters clientInputParameters = null;
    /**
     * Input data fed to the sub-stream as application input for "c1"; execute sets it before the
     * stream is built.
     */
    private TraversableBuilder<RecordChannel> clientInputData = null;

    /**
     * Iterator over the output channels of "c1"; getOutputRecordChannel reads it to the end.
     */
    private Traversable<RecordChannel> clientOutputRecordChannels = null;
    private RecordChannel clientOutputResultChannel = null;
    private RecordChannel clientOutputCacheChannel = null;

    private String clientModuleId = null;
    private String clientMapComponentId = null;

    /**
     * Kept across calls; its components, connections and input mapping are set only while
     * components is still null.
     */
    private ExecutionStream.Builder builder = new ExecutionStream.Builder();
    /**
     * Null until the first build, so it doubles as the marker that the builder is already
     * configured.
     */
    private Components components = null;

    /**
     * Reads both ids from the parameters and throws ACException naming the parameter when either
     * parsed id is an empty string.
     */
    public MapperAgent(ComponentContext context, Parameters parameters) {
        this.context = context;
        this.clientInputParameters = parameters;
        ParamParser parser = ParamParser.getParser(this.clientInputParameters);
        this.clientModuleId = parser.getString("clientModuleID");
        this.clientMapComponentId = parser.getString("clientMapperComponentID");

        if (clientModuleId.equals(""))
            throw new ACException(Messages.ERR_SETTING_MISSING_REQUIRED_PARAM, "clientModuleID");

        if (clientMapComponentId.equals(""))
            throw new ACException(Messages.ERR_SETTING_MISSING_REQUIRED_PARAM, "clientMapperComponentID");

    }

    /**
     * Call this before either getter; the input must be stored first because buildExecutionStream
     * maps it to "c1" when it configures the builder.
     */
    public void execute(TraversableBuilder<RecordChannel> clientInputData) {
        log.debug("[admm mapperagent] execute() Enter");

        this.clientInputData = clientInputData;
        getOutputRecordChannel();
        log.debug("[admm mapperagent] execute() Exit");
    }

    /**
     * On the first call copies every entry of the struct parameter "clientParameter" into a new
     * Parameters, wraps the client component under stream id "c1" with those parameters and
     * connects "c1" to "application"; later calls skip the setup and only call build again.
     */
    private ExecutionStream buildExecutionStream() {
        if(components==null) {
            Iterator<Parameter> it = ((StructParamValue) clientInputParameters.getParameter("clientParameter").getValue()).iterator();
            List<Parameter> params = new ArrayList<>();
            while (it.hasNext()) {
                params.add(it.next());
            }

            components = new Components(new StreamComponent[]{
                    ComponentUtils.createStreamComponent("c1", clientMapComponentId, clientModuleId, new Parameters(params))
            });

            builder.setComponents(components);
            builder.setDataConnections(new DataConnections()
                    .connect("c1", "application"));
            builder.setContainerConnections(new ContainerConnections());
            // The instance initializer of this anonymous mapping binds id "c1" to the stored input
            // data, so the sub-stream hands that data to the component.
            IdMapping<TraversableBuilder<RecordChannel>> sharedData = new IdMapping<TraversableBuilder<RecordChannel>>() {
                {
                    mapId("c1", MapperAgent.this.clientInputData);
                }
            };
            builder.setApplicationInputData(sharedData);
        }
        return builder.build();
    }

    private StreamExecutor newStreamExecutor() {
        return context.getStreamExecutorService().build(buildExecutionStream());
    }


    /**
     * Takes the output of "c1" and walks its channels, skipping null entries and names other than
     * the two below; if two channels share a name, the later one replaces the earlier.
     */
    public void getOutputRecordChannel() {
        StreamExecutor result = newStreamExecutor();
        IdMapping<ComponentOutput> idMapping = result.getOutputs();
        ComponentOutput componentOutput = idMapping.getItem("c1");

        clientOutputRecordChannels = componentOutput.getRecordChannels();

        while(clientOutputRecordChannels.hasNext()){
            RecordChannel rc = clientOutputRecordChannels.next();
            if(rc != null){
                if(rc.getName().equals("ToADMMRecordChannel")){// 结果通道
                    clientOutputResultChannel = rc;
                }else{
                    if("cacheChannel".equals(rc.getName())){// 缓存通道
                        clientOutputCacheChannel = rc;
                    }
                }
            }
        }

    }

    /**
     * Null until execute has run, or when no channel named "cacheChannel" was produced.
     */
    public RecordChannel getClientOutputCacheChannel() {
        return clientOutputCacheChannel;
    }

    /**
     * Null until execute has run, or when no channel named "ToADMMRecordChannel" was produced.
     */
    public RecordChannel getClientOutputResultChannel() {
        return clientOutputResultChannel;
    }

}
