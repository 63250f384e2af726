/*
 * Wraps a result location that is read as a zip container, exposing it either as a one-element
 * container channel or as an input stream. Both paths build a single ZipReadContainer on first use
 * and share it through ivLazyContainer, so close releases whatever either path opened. The name
 * travels with the superclass state through readExternal and writeExternal, and asRecordChannel
 * returns null.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.zip.ZipReadContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * 
 * Represents a Director execution result as a {@link ContainerChannel}; makes a lazy read container for the location
 *
 */
public class DirectorResults extends DirectorExecutionResults.Result {

	/**
	 * Name reported by the container channel; writeExternal writes it right after the superclass
	 * data, and readExternal must read it back at that same position.
	 */
	private String ivName     = null;

	/**
	 * Created on the first call to next() or asInputStream and reused by both afterwards; close
	 * only closes it if one of them created it.
	 */
	private ReadableContainer ivLazyContainer = null;

    /**
     * Leaves ivName null until readExternal supplies it.
     */
    public DirectorResults() {}
    public DirectorResults( String fullPath, String name ) {
        super( fullPath );
    	ivName = name;
    	resultType = ResultType.CONTAINER;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    	// Superclass state first, then the name: this order must match writeExternal exactly.
    	super.readExternal( in );
    	ivName = in.readUTF();    	
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal( out );
        out.writeUTF( ivName );                
	}

    @Override
    public ContainerChannel asContainerChannel() {
    	return new ContainerChannel() {
            public String getName() {
                return ivName;
            }

            public ContainerIterator getContainerIterator() {
                return new ContainerIterator( ) {
                    // Each iterator yields exactly one container: the first next() flips has to
                    // false, later calls return null, and progress jumps from 0.0 to 1.0.
                    boolean has = true;

                    public boolean hasNext() {
                        return has;
                    }

                    public ReadableContainer next() {
                        if ( !has )
                            return null;
                        has = false;
                        // Same lazy instance as asInputStream, so every iterator from every
                        // channel hands out the one shared container.
                        if (ivLazyContainer == null) {
                        	ivLazyContainer = new ZipReadContainer(getLocation());
                        }
                        return ivLazyContainer;
                    }

                    public float getProgress() {
                        return has ? 0.0f : 1.0f;
                    }
                };
            }
        };
    }

    @Override
    public InputStream asInputStream() {
    	if (ivLazyContainer == null) {
    		ivLazyContainer = new ZipReadContainer(getLocation());
    	}
    	return ivLazyContainer.asInputStream();	
    }

    @Override
    public RecordChannel asRecordChannel() {
        return null;
    }

	@Override
	public void close() throws IOException {
		if (ivLazyContainer != null) {
			ivLazyContainer.close();
		}
	}

}
