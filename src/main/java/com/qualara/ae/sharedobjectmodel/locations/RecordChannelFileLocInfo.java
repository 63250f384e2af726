/*
 * A file location that also carries a RecordChannel, exposed through RecordChannelProvider, and
 * that can be closed to release that channel.
 */
package com.qualara.ae.sharedobjectmodel.locations;

import com.qualara.ae.sharedobjectmodel.provider.RecordChannelProvider;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;

import java.io.Closeable;

public class RecordChannelFileLocInfo extends FileLocInfo implements RecordChannelProvider, Closeable {

	private RecordChannel recordChannel;
	
	public RecordChannelFileLocInfo(Path path, RecordChannel recordChannel) {
		super(path);
		this.recordChannel = recordChannel;
	}
	
    /**
     * The FileLocInfo copy constructor shares the source's path and its read properties object.
     */
    public RecordChannelFileLocInfo(FileLocInfo path, RecordChannel recordChannel) {
        super(path);
        this.recordChannel = recordChannel;
    }

	public RecordChannel getRecordChannel() {
		return recordChannel;
	}

    @Override
    public void close() {
        if(recordChannel instanceof Closeable) {
            IOUtils.close((Closeable)recordChannel);
        }
    }


}
