package com.qualara.ae.orchestrator.director.locs;

import com.qualara.ae.orchestrator.director.AFResultsAware;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.ae.sharedobjectmodel.provider.ContainerChannelProvider;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.utilities.path.Path;

/**
 * Implementation of {@link ContainerFileLocInfo} which wraps an {@link DirectorExecutionResults.Result} to access the relevant execution output.
 */
public class DirContainerFileLocInfo extends ContainerFileLocInfo implements AFResultsAware, ContainerChannelProvider {

    /**
     * May be null, because the constructor accepts whatever result it is given; the accessors
     * below pass a null result through.
     */
    private DirectorExecutionResults.Result result;

    /**
     * Construct instace with the given path and execution result
     * @param path
     * @param result
     */
    public DirContainerFileLocInfo(Path path, DirectorExecutionResults.Result result) {
        super(path);
        this.result = result;
    }

    @Override
    public DirectorExecutionResults.Result getResult() {
        return result;
    }

    /**
     * The channel is obtained from the result on every call rather than cached, so each call
     * reflects the result held at that moment.
     */
    public ContainerChannel getContainerChannel() {
        // Returns null when no execution result is attached, so callers must check for null before
        // pulling from the channel.
        return result == null ? null : result.asContainerChannel();
    }
}
