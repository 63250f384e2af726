/*
 * Handles containers from a ranking execution: only one with a StatXML entry is kept, copied to
 * the project path joined with the target file path, after its ModelWeight metadata value is
 * stored as the WEIGHT item of the map's TaskOutput. Progress events are relayed to the emitter as
 * inProgress signals, and execution errors are logged and passed to the ErrorAware owner.
 */
package com.qualara.ae.mapreduce.psm.ensembling;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.listeners.ContainerListener;
import com.qualara.analyticframework.api.listeners.ErrorListener;
import com.qualara.analyticframework.api.listeners.ProgressListener;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.strings.StringUtils;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RankingExecutionListener implements ContainerListener,ErrorListener,ProgressListener {

    private static final Logger log=
            LogManager.getLogger( RankingExecutionListener.class );

    private TaskOutput mapOutput=null;
    //target statXML file path on hdfs
    private Path filePath=null;
    // reference project path 
    private Path projectPath=null;
    // emitter object needed in on progress
    private Emitter <Text,TaskOutput> emitter=null;
    // error aware object used for error 
    private ErrorAware errAware=null;
    //hdfs file system
    private FileSystemProvider fs=null;
    
    /**
     * The output may be null, in which case no weight is recorded; the error owner and file system
     * are dereferenced without checks, so they must be non-null.
     */
    public RankingExecutionListener(
            Path localProjectPath,TaskOutput output,Path filePath,
            Emitter <Text,TaskOutput> emitter,ErrorAware errAware,FileSystemProvider fs ) {
        mapOutput=output;
        this.filePath=filePath;
        this.projectPath=localProjectPath;
        this.emitter=emitter;
        this.errAware=errAware;
        this.fs=fs;
    }

    /**
     * Ignores the progress value and does nothing without an emitter.
     */
    public void onProgress( float progress ) {
		if( emitter!=null ) {
			emitter.inProgress();
		}
    }

    public void onError( Throwable t ) {
        if( log.isEnabled( Level.ERROR ) ) {
            log.error( t );
        }

        errAware.notifyError( t );
    }

    /**
     * Unlike ModelingExecutionListener, exceptions here are not caught, so a failed open, metadata
     * read or write propagates to the caller after the container is closed.
     */
    public void onContainer( String id,final String channelName,final ReadableContainer container ) {
		try{
		    container.open();
		    
			// only containers holding a StatXML entry are written out
		    ContainerReadEntry statxml=container.getEntryByMimeType( MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType() );		
			if (statxml != null){
			    
			    // Every call resolves to this same file, so several StatXML containers all target
			    // one path.
			    String physicalPath=projectPath.concat( filePath ).asString();
			    if( log.isEnabled( Level.DEBUG ) ) {
	                log.debug( "Add scored container on hdfs: " + physicalPath ) ;
	            }
			    
			    //extract weight 
			    Double weight=extractWeight( container );
			    if ( mapOutput!=null ) {
			        // A missing or unparsable weight shows up here as the string -1.0.
			        mapOutput.addItem( "WEIGHT",weight.toString() );
			    }
			    if( log.isEnabled( Level.DEBUG ) ) {
                    log.debug( "Model weight: " + weight.toString() ) ;
                }
			     
			    fs.createFile( container.asInputStream(),new Path( physicalPath ),true );
			}
		} finally {
		    IOUtils.close( container );
		}
    }
    
    /**
     * extract the weight from the container meta-data attribute "ModelWeight"
     * @param container
     * @return weight value  in form of Double, -1 if missing or invalid
     */
    private static Double extractWeight( ReadableContainer container ) {
          
        String modelWeight=container.getMetaData().getAttribute( "ModelWeight" );
        // For example an attribute of "0.25" yields 0.25, while an absent attribute yields the -1
        // default.
        return StringUtils.toDouble( modelWeight,-1d );  
         
        
    }

    
}
