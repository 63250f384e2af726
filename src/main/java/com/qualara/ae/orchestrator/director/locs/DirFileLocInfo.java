package com.qualara.ae.orchestrator.director.locs;

import com.qualara.ae.orchestrator.director.AFResultsAware;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.provider.RecordChannelProvider;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.utilities.path.Path;

/**
 * Implementation of {@link FileLocInfo} which wraps an {@link DirectorExecutionResults.Result} to access the relevant execution output.
 */
public class DirFileLocInfo extends FileLocInfo implements AFResultsAware, RecordChannelProvider {

    private DirectorExecutionResults.Result result;

    /**
     * A no-argument constructor used only by build(); instances made this way have a null path and
     * a null result until the base class fills them in.
     */
    private DirFileLocInfo() {}
    /**
     * Construct instace with the given path and execution result
     * @param path
     * @param result
     */
    public DirFileLocInfo(Path path, DirectorExecutionResults.Result result) {
        super(path);
        this.result = result;
    }

    /**
     * Construct instace with an existing {@link FileLocInfo} and an execution result
      * @param fli
     * @param result
     */
    public DirFileLocInfo(FileLocInfo fli, DirectorExecutionResults.Result result) {
        super(fli);
        this.result = result;
    }

    /**
     * Creates a new instance
     * @return
     */
    @Override
    protected DirFileLocInfo build() {
        return new DirFileLocInfo();
    }

    @Override
    public DirectorExecutionResults.Result getResult() {
        return result;
    }

    public RecordChannel getRecordChannel() {
        // Returns null when no result is attached; otherwise the result is asked for a record
        // channel on each call.
        return result == null ? null : result.asRecordChannel();
    }
}
