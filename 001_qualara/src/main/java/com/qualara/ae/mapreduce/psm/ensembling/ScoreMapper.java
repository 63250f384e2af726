/*
 * Runs one local PSM ranking execution per map input and emits its results. init reads the job
 * properties once to set paths, the file system, the base execution description and the engine.
 * Each map call then picks a PMML and a StatXML file from its locations, decorates the execution
 * with them and runs it with a seed derived from the numeric key. RankingExecutionListener writes
 * the scored StatXML, records the model weight in the shared TaskOutput and reports failures back
 * through notifyError, which stores them in the error field that map checks after the run.
 */
package com.qualara.ae.mapreduce.psm.ensembling;

import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.ctx.CommonExecutionContext;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.input.models.FileLocations;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.orchestrator.shell.local.EmptyDMChannel;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.containers.ContainerReader;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.Map;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;
import com.qualara.utilities.time.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Acts both as the mapper and as the ErrorAware owner handed to its listeners, so listener errors
 * land in this instance's state.
 */
public class ScoreMapper implements Map<Text,FileLocations,Text,TaskOutput>,
        ErrorAware{
    
    // LOG4j Logger
    private static final Logger log=LogManager.getLogger( ScoreMapper.class );
    
    private static boolean initialized=false;
    
    // hadoop file system needed to work with HDFS
    private FileSystemProvider fs;
    // gvd filename located in hdfs
    private String gvdsPath;
    
    // reference execution temp path
    protected Path tempPath;
    // reference project path used to write on file system
    protected Path projectExecutionPath;
    
    // reference to execution local used from 
    // mapper to modify execution when needed 
    private LocalExecution executionLocal;
    
    // reference to current mapper job context 
    private TaskContext context;
    
    // execution ID used to build the AF execution ID
    private String executionId;
    
    // error variable used to notify error to jobtracker 
    private volatile Throwable error=null;
    
    // execution executor object
    private StreamExecutor executor;
 
    /**
     * Must run before map, which uses the context, paths, file system and base execution set here
     * without null checks; engine start-up failures surface as IllegalStateException.
     */
    public void init( TaskContext context ) {
        
         this.context=context;
         JobProperties cfg=context.getJobProperties();
         
         Properties props = new Properties();
         props.setProperty( "read.buffer.size",
                 cfg.get( "read.buffer.size" ) );
         
         Config.load( props );
         
         if( log.isEnabled( Level.DEBUG ) ) {
             log.debug( "USERNAME: " + cfg.get( "ae.user.name" ) );
         }
         if( log.isEnabled( Level.DEBUG ) ) {
             log.debug( "CONSUMER: " + cfg.get( "ae.consumer" ) );
         }
         if( log.isEnabled( Level.DEBUG ) ) {
             log.debug( "HOME: " + cfg.get( "context.path" ) );
         }

         if( log.isEnabled( Level.DEBUG ) ) {
             log.debug( "EXECUTION_XML_PATH: " + cfg.get( "execution.xml.mapper" ) );
         }
         
         if( log.isEnabled( Level.DEBUG ) ) {
             log.debug( "EXECUTION_TEMP_PATH: " + cfg.get( "execution.temp.path" ) );
         }
         if( log.isEnabled( Level.DEBUG ) ) {
             log.debug( "GVDS PATH: " + cfg.get( "GVDS-PATH" ) );
         }
         
         
         tempPath=new Path( cfg.get( "execution.temp.path" ) );
         projectExecutionPath = new Path(cfg.get("context.path"));
         
         fs= ( FileSystemProvider ) ServiceRegistrar.get().getService(
                 FileSystemProvider.class );
         
         gvdsPath=cfg.get( "GVDS-PATH" );
  
         // The execution description is read from the file named by execution.xml.mapper through
         // the provider fetched just above, so fs has to be set first.
         ExecutionStream stream=PropertyUtils.readFileExecutionStream(
                 cfg,"execution.xml.mapper",fs );
         
         executionLocal=new LocalExecution( stream );
         // Initialize execution id variable used to build the AF execution id.
         executionId=cfg.get( "execution.id" );
         try{
             MapReduceHelpers.initEngine( context );
         }catch( Exception e ){
             throw new IllegalStateException( e );
         }
    }

    @Override
    public void map( Text key,FileLocations value,Emitter <Text,TaskOutput> output )
    {       
        JobProperties config=context.getJobProperties();
        try{
            
            PathService pathService=( PathService ) ServiceRegistrar.get().getService(
                    PathService.class );
            Path localTempPath = pathService.getAnalyticFrameworkTempPath();
            
            if( log.isEnabled( Level.DEBUG ) ) {
                log.debug( "Using local path: " + localTempPath );
            }
            
            TaskOutput mapOutput = new TaskOutput( "map-" + key.toString() );
            
            FileLocations locs = value;
            
            // A key that is not an integer, such as "part-a", falls back to index 0 and so shares
            // the seed of key "0".
            int idx = getIndex( key.toString() );
            
            int seed = makeRandomSeed( config, idx );

            Path inputPmmlPath = null;
            Path inputStatXmlPath = null;
            
            // Classifies each location by substring: a name containing .pmml_ becomes the PMML
            // input, otherwise one containing .statxml_ the StatXML input; with several matches
            // the last wins, and with none the path stays null.
            for( String fileStr : locs.getLocations() ) {
                if( log.isEnabled( Level.DEBUG ) ) {
                    log.debug( "File to ensemble:(" + key.toString() + "): " + fileStr );
                }
                // project PMML
                if( fileStr.contains( ".pmml_" ) ) {
                    inputPmmlPath = new Path( fileStr );
                    
                } else
                 // project STAT XML / model STAT XML
                    if( fileStr.contains( ".statxml_" ) ) {
                    inputStatXmlPath = new Path( fileStr );
    
                }
            }
            
            if( log.isEnabled( Level.DEBUG ) ) {
                log.debug( "Set input containers - PMML:" + inputPmmlPath + " - StatxML: " + inputStatXmlPath );
            }
            
            // decorate the execution with PMML and statXML inputs
            // these inputs are the relative paths in to HDFS
            executionLocal = EnsembleHelpers.decorateRankingExecutionXml( 
                executionLocal, inputPmmlPath, inputStatXmlPath, gvdsPath );
            
            // The decorated execution was stored back into executionLocal, so the next map call
            // decorates this already decorated execution rather than the one built in init.
            ExecutionStream af = executionLocal.toExecutionStream();
            if( log.isEnabled( Level.DEBUG ) ) {
                log.debug( "Rank with executionXML: " + af.toXmlString() );
            }
            
            Path localProjectPath = projectExecutionPath;

            // The task runs as a user rebuilt from job properties, granted only execute and
            // external file system permissions and rooted at root.folder.path.
            User user = new User( new Consumer( config.get( "ae.consumer" ) ),
                                  config.get( "ae.user.name" ) )
                            .withPermissions( Permissions.of( PermissionsDef.EXECUTE,
                                                            PermissionsDef.MANAGE_EXTERNAL_FILESYSTEM ) )
                            .withRootPath( new Path( config.get( "root.folder.path" ) ) );
    
            String loc = config.get( "ae.locale" );
            // Falls back to English when no ae.locale property is set.
            Locale locale = new Locale( loc != null ? loc : "en" );
    
            // The StatXML input path also serves as the listener's target path, joined onto the
            // project path.
            final Path filePath = inputStatXmlPath;
            
            final DataModel dm = PropertyUtils.readFileDataModel( 
                config, "input.data.model.mapper", fs );
            
            
            final Path inputPmmlPathF = inputPmmlPath;
            final Path inputStatXmlF = inputStatXmlPath;
            
            // For an execution of 5 components, PMML is wired to component id "3" and StatXML to
            // id "4".
            final int componentsNo = af.getComponents().getSize();
            
            if( log.isEnabled( Level.DEBUG ) ) {
                log.debug("Components No: " + componentsNo);
            }
           
            ContainerReader rc = ( ContainerReader ) ServiceRegistrar.get().getService(
                    ContainerReader.class );
           
            // create a reference to local variable in order to be accessible from inner classes
            final int seedF = seed;
            
            // execute PSM local ensembling execution
            executor = StreamExecutor.newExecutor(new ExecutionStream ( af ) {
                {
                    // The only record input, id "0", is an EmptyDMChannel over the data model read
                    // above.
                    applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>() {
                        {
                            RecordChannel t = new EmptyDMChannel( dm );
                            mapId( "0",AFUtils.toTraversableBuilder( t ) );
                        }
                    };
                    
                    java.util.Map<String,ContainerChannel> inCons = new HashMap<String,ContainerChannel>();
                    
                    List<ContainerData> pmmlConts = new ArrayList<ContainerData>();
                    
                    List<ContainerData> statXmlConts = new ArrayList<ContainerData>();
                    
                    pmmlConts.add( new ContainerData(
                            new ContainerFileLocInfo( inputPmmlPathF ),"PMML",false ) );
                    
                    statXmlConts.add( new ContainerData(
                            new ContainerFileLocInfo( inputStatXmlF ),"StatXML",false ) );
                    
                    // PMML and StatXML containers feed the last two components
                    inCons.put( String.valueOf( componentsNo - 2 ), rc.makeContainerChannel( user, locale, pmmlConts ) );
                    inCons.put( String.valueOf( componentsNo - 1 ), rc.makeContainerChannel( user, locale, statXmlConts ) );

                    applicationInputContainers = new IdMapping( inCons );
                }
            },new CommonExecutionContext() {
                {
                    contextPath=ScoreMapper.this.projectExecutionPath;
                    contextSeed=seedF;
                    // A fresh GUID suffix keeps each map call's execution id distinct even though
                    // all share the job's execution id.
                    executionId=ScoreMapper.this.executionId + "_" + StringUtils.generateGUID();
                    // Hands the emitter and this mapper to the listener, so progress reaches the
                    // framework and listener errors set the error field.
                    executionListener=new RankingExecutionListener( 
                        localProjectPath,mapOutput,filePath,output,ScoreMapper.this,ScoreMapper.this.fs );
                }
            },new LocalExecutionConfig());
            
            long end = 0L, cfStart = System.currentTimeMillis();
            try{
                // The path items are added after the run, so they follow any WEIGHT item the
                // listener recorded during it.
                executor.executeAndTerminate();                
                
                mapOutput.addItem( "PMML-PATH",inputPmmlPath.asUri() );
                mapOutput.addItem( "STATXML_PATH",inputStatXmlPath.asUri() );
                
                // Every successful map call emits under the same key, scoringTask, whatever its
                // input key.
                output.emit( new Text( "scoringTask" ),mapOutput );
            }catch( Exception e ){
                if( log.isEnabled( Level.ERROR ) ) {
                    log.error( "Error ",e );
                }
               
                // Execution failures are wrapped as ANALYTIC_EXECUTION_FAILED and rethrown; the
                // outer catch then records and wraps them again.
                throw new IllegalStateException( new LocException( 
                        ApplicationCode.ANALYTIC_EXECUTION_FAILED, e ));
            }finally{
                end = System.currentTimeMillis();

                // Elapsed time is logged whether the run succeeded or failed.
                if( log.isEnabled( Level.INFO ) ) log.info( "Execution time: " + TimeUtils.toHumanTime( end - cfStart ) );
            }            
        }catch( Exception e ){
            if( log.isEnabled( Level.ERROR ) ) {
                log.error( "Scoring with mapper failed",e );
            }
            
            // Storing the exception makes the finally block report it to the task context.
            error=e;            
            throw new IllegalStateException( e );
        }finally{
            if (error!=null && context!=null ) {
                context.notifyMessage( "Scoring PSM error ",error );
            }
        }
        // Catches errors a listener reported through notifyError without the run throwing, so the
        // task still fails.
        if( error!=null ) {
            throw new IllegalStateException( error ); 
        }
    } 

    // Generates a new seed for the AF execution
    private int makeRandomSeed( JobProperties config,int idx ) {
        // The base seed comes from psm.ensembling.mapper.seed, 0 when unset, and a new
        // RandomSeeder is made per call, so the draws restart each time.
        RandomSeeder r = new RandomSeeder( config.getInt( "psm.ensembling.mapper.seed", 0 ) );

        int randomSeed = r.nextIntSeed();

        // Draws idx+1 seeds and keeps the last: index 0 returns the first draw and index 2 the
        // third.
        for( int i = 0; i < idx; i++ ) {
            randomSeed = r.nextIntSeed();
        }

        return randomSeed;
    }

    private int getIndex( String name ) {
        int idx = 0;
        try{
            // Any parse failure, such as a non-numeric or overflowing key, is swallowed and leaves
            // 0; a negative key parses, but the seed loop then runs zero times, as for 0.
            idx = Integer.parseInt( name );
        }catch( Exception e ){
        }

        return idx;
    }

    public void release() {
        // Cancels the current run; before the first map call there is no executor and this does
        // nothing.
        if( executor != null ) {
            executor.cancel();
		}
    }

    @Override
    public void notifyError( Throwable thr ) {
        // Only records the error and informs the task context; map throws on it once control
        // returns there.
        error = thr;
        
        if( context!=null ) {
            context.notifyMessage( "Scoring PSM fail ",thr );
        }
    }
}
