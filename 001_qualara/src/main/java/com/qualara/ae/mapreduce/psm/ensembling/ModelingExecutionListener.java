/*
 * Receives containers from a modeling execution and writes each to a fixed file chosen by content
 * type, StatXML to the StatXML path and PMML to the PMML path, recording that path's URI in the
 * shared TaskOutput under a configurable id. Errors from the execution or from writing are logged
 * and forwarded to the ErrorAware owner, and progress events become inProgress calls on the
 * emitter.
 */
package com.qualara.ae.mapreduce.psm.ensembling;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.listeners.ContainerListener;
import com.qualara.analyticframework.api.listeners.ErrorListener;
import com.qualara.analyticframework.api.listeners.ProgressListener;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Container listener for Modeling MapReduce tasks .
 * 
 *
 */
public class ModelingExecutionListener implements ContainerListener, ErrorListener, ProgressListener {

    private static final Logger log = LogManager.getLogger( ModelingExecutionListener.class );

    private FileSystemProvider fs = null;
    private ErrorAware errorAware;
    private Emitter<NullWritable, TaskOutput> emitter;
    private TaskOutput out;
    
    private Path tempPath;
    
    private Path outPmmlPath;
    private Path outStatXmlPath;
    
    /**
     * Default item ids in the TaskOutput; the longer constructor replaces both.
     */
    private String taskOutPMMLId = "ENSEMBLE-PMML-PATH";
    private String taskOutStatXmlId = "ENSEMBLE-STATXML-PATH";

    public ModelingExecutionListener( Path tempPath, Path outPmmlPath, Path outStatXmlPath, Emitter<NullWritable, TaskOutput> emitter, TaskOutput out, FileSystemProvider fs, ErrorAware errorAware ){
    	this.fs = fs;
    	this.errorAware = errorAware;
    	this.emitter = emitter;
    	
    	this.tempPath = tempPath;
    	
    	this.outPmmlPath = outPmmlPath;
    	this.outStatXmlPath = outStatXmlPath;
    	
    	this.out = out;
    }

    public ModelingExecutionListener( Path tempPath, Path outPmmlPath, Path outStatXmlPath, Emitter<NullWritable, TaskOutput> emitter, TaskOutput out, FileSystemProvider fs, ErrorAware errorAware, String taskOutPmmlId, String taskOutStatXmlId ){
    	this( tempPath, outPmmlPath, outStatXmlPath, emitter, out, fs, errorAware );

    	this.taskOutPMMLId = taskOutPmmlId;
    	this.taskOutStatXmlId = taskOutStatXmlId;
    }
    
    /**
     * The progress value is ignored; each call only signals inProgress, and nothing happens when
     * no emitter was given.
     */
    public void onProgress( float progress) {
		if( this.emitter != null ) {
			this.emitter.inProgress();
		}
    }

	public void onError( Throwable t ) {
		if( log.isEnabled( Level.ERROR ) ) log.error( t );
		
		this.errorAware.notifyError( t );
	}

    public void onContainer( String id, final String channelName, final ReadableContainer container ) {

		try{
		
		    container.open();
	
		    // When a container carries both entry types, the StatXML branch below wins and the
		    // container goes only to the StatXML path.
		    boolean isPMML = container.getEntryByMimeType( MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType() ) != null;
		    boolean isStatXml = container.getEntryByMimeType( MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType() ) != null;
	
		    // Fallback probe by a literal mime type string, tried only when neither constant
		    // matched.
		    if( !isPMML && !isStatXml ) isPMML = container.getEntryByMimeType( "application/vnd.spss.pmml+xml" ) != null; 
		    
		    Path physicalPath = null;
		    
		    if( isStatXml ) {
		    	out.addItem( this.taskOutStatXmlId, this.outStatXmlPath.asUri() );
		    	
		    	physicalPath = this.outStatXmlPath;
		    } else if( isPMML ) {
		    	physicalPath = this.outPmmlPath;
		    	
				out.addItem( this.taskOutPMMLId, this.outPmmlPath.asUri() );
		    }
	
		    // A container of neither type is only logged as a warning; nothing is written and no
		    // error is reported.
		    if( physicalPath != null ) {
		    	
		    	// The two target paths are fixed per listener, so a second container of the same
		    	// type targets the same file.
		    	this.fs.createFile( container.asInputStream(), physicalPath, true );
		    	
		    } else {
		    	if( log.isEnabled( Level.WARN ) ) log.warn("Unknows container was produced ");
		    }
	
		} catch( Exception e ) {
			// Any failure while probing or writing is reported to the owner instead of being
			// thrown to the caller.
			if( log.isEnabled( Level.ERROR ) ) log.error( "Cannot write container ", e );

			this.errorAware.notifyError( e );
		} finally {
		    // Runs on every path, so the container opened above is closed whether it was written,
		    // skipped or failed.
		    IOUtils.close( container );
		}
    }
}
