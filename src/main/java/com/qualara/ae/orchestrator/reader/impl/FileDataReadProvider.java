/*
 * Serves file-based reads: it returns the read's input locations, builds file location info from a
 * resolved path, and wraps the read into an input component flagged as non-splittable when any
 * file location names an atomic parser. The output data model comes from running a small generated
 * program synchronously that samples the source into a container, which is then opened to parse
 * its model XML.
 */
package com.qualara.ae.orchestrator.reader.impl;

import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.helpers.db.DBDSHelpers;
import com.qualara.ae.iodatadef.parser.AtomicDataParser;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.orchestrator.commands.def.EngineCommand;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.orchestrator.reader.DataReadProvider;
import com.qualara.ae.orchestrator.reader.ReadData;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.sharedobjectmodel.containers.ContainerReader;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

class FileDataReadProvider implements DataReadProvider {

  private static Logger log = LogManager.getLogger(FileDataReadProvider.class);

  @Override
  public List<LocInfo> getLocations( ReadData readData ) {

    return readData.getInputLocations();

  }

  /**
   * Anonymous subclass whose instance initializer fills the inherited fields: module and component
   * ids are both "dataread" and the parameters are the read's own.
   */
  private StreamComponent getStreamComponent(final ReadData readData) {
    return new StreamComponent() {
      {
        moduleId = "dataread";
        componentId = "dataread";
        parameters = readData.getParameters();
      }
    };
  }

  @Override
  public LocInfo buildLoc( ReadData read, String branch, Properties dependencies ) {

    // The physical path comes from the "location" dependency and is made relative for the read's
    // user before file attributes are fetched.
    Path physicalPath = new Path( dependencies.getProperty( "location" ) );
    PathService ps = (PathService) ServiceRegistrar.get().getService( PathService.class );
    Path relPath = ps.asRelative( physicalPath, read.getUser() );
    Map<String, String> fileAttributes = DBDSHelpers.getFileAttributes( relPath, read.getUser().getConsumer() );
    Map<String, String> attrs = new HashMap<>();
    // Read attributes go in first, so a file attribute with the same key overrides them; a null
    // attribute map from the lookup adds nothing.
    attrs.putAll( read.getAttributes() );
    if( fileAttributes != null )
      attrs.putAll( fileAttributes );
    return new FileLocInfo( attrs, dependencies ).withUser( read.getUser() ).withBranch( branch );
  }

  @Override
  public ComponentCode createComponentCode( ReadData readData ) {


    StreamComponent streamComponent = getStreamComponent(readData);
    List<LocInfo> inputLocations = readData.getInputLocations();

    return new InputDataComponent( streamComponent, inputLocations, readData.getDataModel(), hasNonSplitableData( inputLocations ) );
  }

  /**
   * Only FileLocInfo entries are checked, and the scan stops at the first one whose parser is
   * atomic; an empty list or one with no file locations gives false.
   */
  private boolean hasNonSplitableData( List<LocInfo> inputLocations ) {

    boolean result = false;
    for( LocInfo locInfo : inputLocations ) {
      if( !( locInfo instanceof FileLocInfo ) )
        continue;
      FileLocInfo fli = ( FileLocInfo ) locInfo;
      Properties parserProps = fli.getReadProps();
      Parser parser = getParser( parserProps );
      if( parser instanceof AtomicDataParser ) {
        result = true;
        break;
      }
    }
    return result;
  }

  private Parser getParser( Properties props ) {


    // Parser settings sit under "parser" as nested Properties whose "class" names a type with a
    // no-argument constructor; any reflection failure is only logged at debug and yields null,
    // which counts as splittable.
    Properties parserInfo = ( Properties ) props.get( "parser" );
    String parserClass = parserInfo != null ? parserInfo.getProperty( "class" ) : null;
    if( parserClass != null ) {
      try {
        Parser p = ( Parser ) Class.forName( parserClass ).newInstance();
        return p;
      } catch( Exception e ) {
        if( log.isEnabled( Level.DEBUG ) )
          log.debug( "Cannot instantiate parser: " + parserClass, e );
      }
    }
    return null;
  }

  @Override
  public DataModel getOutputDataModel( ReadData readData ) {

    return runDMBuildAsl(readData);
  }

  private DataModel runDMBuildAsl( ReadData readData ) {

    DataModel retDm = null;
    // The converter attribute defaults to "{}", and the container name, e.g.
    // "orders_dataModel.con" for a read named "orders", must match the one reopened below.
    String program = buildDMBuildASL(readData.getDataSource().getName(), readData.getAttributes().get("converter") == null ? "{}" : (String)readData.getAttributes().get("converter"), readData.getDsName() + "_dataModel.con");
    EngineCommand exec = OrchestratorUtils.makeAslExecutionBuilder().
      setAsl(program).
      setContextPath(new Path( (String)readData.getAttributes().get("context") )).
      setLocale(Locale.ENGLISH).setDescription("").setAsync(false).asPrivileged().build();
    // holds the error reported by the monitor during the synchronous run
    LocException[] exceptions = new LocException[1];
    // An array lets the anonymous monitor, which can only capture effectively final locals, store
    // the error; a later onError overwrites an earlier one.
    ExecutionMonitor monitor = new ExecutionMonitorBase() {
      @Override
      public void onError(LocException cause) {
        exceptions[0] = cause;
      }
    };
    AnalyticEngine ae = (AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class);
    ae.execute(readData.getUser(), exec, monitor);

    // An engine error is logged and rethrown to the caller, unlike the container failures below,
    // which only log and return null.
    if( exceptions[ 0 ] != null ) {
      if (log.isEnabled(Level.ERROR))
        log.error("FAIL", exceptions[ 0 ]);
      throw exceptions[ 0 ];
    }

    retDm = new DataModel();
    ReadableContainer cont = null;
    try {
      // Same context path and container name as the generated program's output URI; the model is
      // read from its "dataModel.xml" entry.
      Path containerPath = new Path( (String)readData.getAttributes().get("context") ).appendPart( readData.getDsName() + "_dataModel.con" ).asAbsolute();
      ContainerReader rc = (ContainerReader) ServiceRegistrar.get().getService(ContainerReader.class);
      cont = rc.getContainer(readData.getUser(), Locale.ENGLISH, new ContainerFileLocInfo(containerPath));
      cont.open();
      ContainerReadEntry dmEntry = cont.getEntry( "dataModel.xml" );
      retDm.fromXMLString( IOUtils.stringify( dmEntry.getData() ));

    } catch( Exception ex ) {
      if( log.isEnabled( Level.ERROR ) )
        log.error( "Fail to build DM for " + readData, ex );
      // Any failure while opening or parsing the container makes the method return null instead of
      // a partial model.
      retDm = null;
    } finally {
      IOUtils.close( new Closeable[]{ cont } );
    }
    return retDm;
  }

  /**
   * With dmName "sales" the program samples at most 3000 records from record 0 of data source
   * "sales", uses the converter text as discoveryConfig, and pipes read(readConf) into
   * dataModelBuilder, exporting "outputDataModel" to the given URI.
   */
  private String buildDMBuildASL( String dmName, String converterSpecification, String dataModelConName ) {

    StringBuilder sb = new StringBuilder();
    sb.append( " val readConf = { \"startRecord\" : 0,  \"maxRecordsCount\": 3000,  \"dataSource\": \"" ).append( StringUtils.escapeChars( dmName ) ).append( "\"}\n" );
    sb.append( "val discoveryConfig = " ).append( OrchestratorUtils.checkObjectLiteral( converterSpecification ) ).append( "\n" );
    sb.append( "val outCon =  {\"export\" : true, \"name\": \"outputDataModel\", " ).append("\"uri\": \"").append( StringUtils.escapeChars( dataModelConName ) ).append( "\" }\n" );
    sb.append("read( readConf ) -> dataModelBuilder( discoveryConfig, outCon )");
    return sb.toString();

  }

}
