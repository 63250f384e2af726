/*
 * Turns read requests for geospatial sources into locations, stream component parameters and a
 * data model. buildLoc makes a GeoLocInfo from the request or from its dependencies, and
 * prepareFile then rewrites its source paths. An mpk source gets one resolved path; a shapefile
 * gets resolved paths for the shape and its companion files, kept in the location's shape
 * properties. createComponentCode turns those locations into the parameters of a georead stream
 * component. getOutputDataModel runs a generated ASL program on the analytic engine that writes a
 * data model container, then reads the model back out of that container.
 */
package com.qualara.ae.geo.datareadprovider.reader;

import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.geo.datareadprovider.exception.GeoDataReadException;
import com.qualara.ae.geo.datareadprovider.i18n.Messages;
import com.qualara.ae.helpers.GeoDataHelper;
import com.qualara.ae.orchestrator.commands.def.EngineCommand;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.orchestrator.reader.DataReadProvider;
import com.qualara.ae.orchestrator.reader.ReadData;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.sharedobjectmodel.containers.ContainerReader;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GeoDataReadProvider
	implements DataReadProvider
{

	
	private static Logger log = LogManager.getLogger(GeoDataReadProvider.class);
	
	//read temp path
	private String tempLocation = Config.getString("esri.temp.path", "configuration/tmp");
	
	/**
	 * When dependencies are present they replace the request's attributes: the location gets an
	 * empty attribute map and takes its read settings from the dependency properties. withBranch
	 * returns a copy, so prepareFile works on that copy and the copy is what gets returned.
	 */
	@Override
	public LocInfo buildLoc(ReadData readData, String branch, Properties dependencies)
	{
		//geo entry hydration here
		GeoLocInfo geoLocInfo = null;
		if(dependencies.isEmpty()){
			geoLocInfo = new GeoLocInfo(readData.getUser() , readData.getAttributes(), readData.getExtraParams())
					.withBranch(branch);
		}else{
			geoLocInfo = new GeoLocInfo(readData.getUser() , new HashMap(), dependencies, readData.getExtraParams())
			.withBranch(branch);
		}
		
		prepareFile(geoLocInfo);
		return geoLocInfo;
	}

	
	/**
	 * Resolves the source path of an mpk file, or the paths of a shp file and its companion files
	 * @param geoLocInfo
	 */
	private void prepareFile(GeoLocInfo geoLocInfo) {
		
		// Source types other than mpk and shp pass through unchanged. A null source type fails in
		// equalsIgnoreCase and, like any other unexpected exception, ends as
		// PREPARE_LOCAL_FILE_ERROR. A GeoDataReadException is rethrown as is, so its own message
		// is kept.
		try{
			
			if(geoLocInfo.getSourceType().equalsIgnoreCase("mpk")){
				//absolute paths are kept, relative ones are resolved against the user's path
				Path tmpPath = new Path(geoLocInfo.getSourceOrigion());
				Path hdfsPath = geoLocInfo.isAbsolutePath() ? tmpPath : GeoDataHelper.get().resolvePath(tmpPath, geoLocInfo.getUser());
				boolean result = geoLocInfo.updateSourceOrigion(hdfsPath.asString());
				// updateSourceOrigion returns false when neither the attributes nor the read
				// properties hold a source origin, and that is reported as a preparation error.
				if(!result){
					throw new GeoDataReadException(new LocMsg(Messages.PREPARE_LOCAL_FILE_ERROR));
				}
				
			}else if(geoLocInfo.getSourceType().equalsIgnoreCase("shp")){
				
			
				Path tmpPath = new Path(geoLocInfo.getSourceOrigion());
				Tuple2<Boolean, String> validation = GeoDataHelper.get().validation(tmpPath, geoLocInfo.getUser());
				
				if(validation._1()){
					
					// The position of the shp extension in the file name is found so that the same
					// position can pick out the extension of each companion file. For roads.shp
					// the parts are roads and shp, so index is 1; for a.b.shp it is 2. If no part
					// matches, index stays 1.
					String[] parts = tmpPath.lastPart().split("\\.");
					int index = 1;
					for(int idx = 0; idx < parts.length; idx++){
						if(parts[idx].equalsIgnoreCase("shp")){
							index = idx;
							break;
						}
					}
					Properties shapeProps = new Properties();
					
					//correct format, collect required and optional companion files together
					List<Path> necessaryFileList = GeoDataHelper.get().genNecessaryFilePaths(tmpPath);
					List<Path> optionsFileList = GeoDataHelper.get().genOptionalFilePaths(tmpPath);
					
					// Required and optional paths are merged into one list, which needs the list
					// returned by genNecessaryFilePaths to be modifiable.
					necessaryFileList.addAll(optionsFileList);
					
					
					for(Path path : necessaryFileList){
							//relative paths are resolved against the user's path
							Path realPath = (path.isAbsolute() ? path : GeoDataHelper.get().resolvePath(path, geoLocInfo.getUser()));
							String[] keys = realPath.lastPart().split("\\.");
							String value = realPath.asString();
							
							// Each key is the extension at the shp position followed by Path, so a
							// companion named roads.dbf is stored as dbfPath, the key
							// createParameters reads later. A name with fewer parts than index
							// fails here and ends as a preparation error through the generic
							// catch.
							shapeProps.put(keys[index] + "Path", value);
					}
					
					geoLocInfo.setShapeProps(shapeProps);
					
				}else{
					throw new GeoDataReadException(new LocMsg(Messages.INVALID_SHAPE_FILE, validation._2()));
				}
			}
			
		}catch (GeoDataReadException ge){
			throw ge;
		}
		catch (Exception e){
			throw new GeoDataReadException(new LocMsg(Messages.PREPARE_LOCAL_FILE_ERROR, e));
		}
		
	}


	/**
	 * Keys are merged in order, so a read attribute overrides a location attribute of the same
	 * name, and an extra parameter overrides both. Each extra parameter is stored as the string
	 * form of its raw value.
	 */
	@Override
	public List<LocInfo> getLocations(ReadData readData) {
		
		List<LocInfo> locations = new ArrayList<LocInfo>();
		//For each input location, merge its attributes with the read attributes
		//and the extra params into a new location.
		for (LocInfo item: readData.getInputLocations()){
			 
			Map<String,String> attrs = new HashMap<String, String>();
			
			attrs.putAll(item.getAttributes());
			attrs.putAll(readData.getAttributes());
			
			//important: translate extra params to attrs
			for(Parameter p : readData.getExtraParams()){
				String paramName = p.getName();
	            Object value = p.getValue().getRawValue();
				attrs.put(paramName, value.toString());
			}
			
			locations.add(new GeoLocInfo(readData.getUser(), attrs));
		}
	    
	    return locations;
	}	

	@SuppressWarnings("serial")
	private StreamComponent getStreamComponent (final ReadData readData)
	{
		 
		// The component's fields are set in an instance initializer, and georead serves as both
		// the component id and the module id.
		return new StreamComponent()
		{
			{
				this.parameters = createParameters(readData);
				this.componentId = "georead";
				this.moduleId = "georead";
				
			}

			private Parameters createParameters(ReadData readData)
			{
				List<Parameter> params = new ArrayList<Parameter>();

				for(LocInfo locInfo : readData.getInputLocations()){
					// Every input location must be a GeoLocInfo, as buildLoc produces; any other
					// type fails this cast. Parameters from several locations are appended one
					// after another into a single list.
					GeoLocInfo geoLocInfo = (GeoLocInfo) locInfo;
					params.add(Parameter.makeStringParam("sourceType", geoLocInfo.getSourceType()));
					params.add(Parameter.makeStringParam("sourceOrigin", geoLocInfo.getSourceOrigion()));
					params.add(Parameter.makeStringParam("layer", geoLocInfo.getQueryLayer()));
					params.addAll(geoLocInfo.getExtraParams()); //add all extra params
					//add shape files
					params.add(Parameter.makeStringParam("shpPath", geoLocInfo.getShapeProps().getProperty("shpPath"))); 		//resolved path or null
					params.add(Parameter.makeStringParam("dbfPath", geoLocInfo.getShapeProps().getProperty("dbfPath")));	//resolved path or null
					params.add(Parameter.makeStringParam("prjPath", geoLocInfo.getShapeProps().getProperty("prjPath")));	//resolved path or null
					params.add(Parameter.makeStringParam("cpgPath", geoLocInfo.getShapeProps().getProperty("cpgPath")));	//resolved path or null
					
					// hasMetaHeader is added only when a header setting exists. Boolean.valueOf
					// gives true only for the text true, ignoring case.
					if(geoLocInfo.getHasHeader() != null){
						params.add(Parameter.makeBoolParam("hasMetaHeader", Boolean.valueOf(geoLocInfo.getHasHeader())));
					}
				}			
				
				Parameters parameters = new Parameters(params);
				return parameters;
			}
		};
	}
	
	@Override
	public ComponentCode createComponentCode (ReadData readData){
		// Wraps the georead component together with the request's input locations and its data
		// model.
		return new InputDataComponent (getStreamComponent(readData), readData.getInputLocations(), readData.getDataModel() , true);
	}

	@Override
	public DataModel getOutputDataModel(ReadData readData) {
				
		return runDMBuildAsl(readData);
	}
	
	/**
	 * The container name passed here must match the one read back below: dsName followed by
	 * _dataModel.con, inside the context path. A missing converter attribute becomes the empty
	 * object {}.
	 */
	private DataModel runDMBuildAsl(ReadData readData){
		// Create ASL
		String program = buildDMBuildASL(
				readData.getDsName(), 
				readData.getAttributes().get("converter") == null ? "{}" :  (String) readData.getAttributes().get("converter"), 
				readData.getDsName() + "_dataModel.con"); 
		
		// Build execution command
		EngineCommand exec =
			OrchestratorUtils.makeAslExecutionBuilder().setAsl(program)
									   .setContextPath(new Path((String) readData.getAttributes().get("context")))
									   .setLocale(Locale.ENGLISH)
									   .setDescription("")
									   .setAsync(false)
									   .asPrivileged()
									   .build();
	
		
		// Get and run analytic engine
		final LocException[] exceptions = new LocException[1];
		// onError stores the cause in a one-element array because the anonymous monitor can only
		// reach effectively final locals. A later error replaces an earlier one.
		ExecutionMonitor monitor= new ExecutionMonitorBase(){
			public void onError(LocException cause) {
				exceptions[0] = cause;
			};
		};
		
		AnalyticEngine engine =  (AnalyticEngine)ServiceRegistrar.get().getService(AnalyticEngine.class);
		// The error check below reads what the monitor captured during this call, and so relies on
		// the command having been built with async off.
		engine.execute(readData.getUser(), exec, monitor);
		
		// Check for build DM error
		if (exceptions[0]!=null){
			if ( log.isEnabled( Level.ERROR ) )
				log.error("FAIL", exceptions[0]);
			// A captured engine error is logged and then rethrown unchanged.
			throw exceptions[0];
		}
		
		// Get generated Data Model (and parse the container file to get the existing DM)
		DataModel retDm = new DataModel();	
		ReadableContainer cont = null;
		// Reading back is best effort: any failure to open the container, find the dataModel.xml
		// entry or parse it is logged, and the method returns null instead of throwing.
		try{
			Path containerPath = new Path((String) readData.getAttributes().get("context")).appendPart(readData.getDsName() + "_dataModel.con").asAbsolute();
			ContainerReader rc =(ContainerReader) ServiceRegistrar.get().getService(ContainerReader.class);
			cont = rc.getContainer(readData.getUser(), Locale.ENGLISH, new ContainerFileLocInfo(containerPath));
			cont.open();				
			ContainerReadEntry dmEntry = cont.getEntry("dataModel.xml");				
			retDm.fromXMLString(IOUtils.stringify( dmEntry.getData()));	
		}catch(Exception ex){
			if ( log.isEnabled( Level.ERROR ) )
				log.error("Fail to build DM for "+readData, ex);
			retDm = null;
		}finally{
			// The container is closed whether or not reading succeeded; cont is still null if
			// getContainer failed.
			IOUtils.close(cont);
		}		
		
		return retDm;
	}

	
	/**
	 * Builds ASL to create data model
	 */
	private String buildDMBuildASL(String dmName, String converterSpecification,  String dataModelConName){
		// For dmName roads, the program declares readConf with dataSource roads, discoveryConfig
		// from the converter text, and outCon exporting outputDataModel to roads_dataModel.con,
		// then pipes read into dataModelBuilder. Names are escaped before they go inside quoted
		// literals, and the converter text passes through checkObjectLiteral.
		StringBuilder sb = new StringBuilder();
		
		// Build with reading the entire file to get the correct DM
		sb.append(" val readConf = { \"startRecord\" : 0,  \"maxRecordsCount\": 0,  \"dataSource\": \""+StringUtils.escapeChars(dmName)+"\"}\n");
	
		// User selected converter
		sb.append("val discoveryConfig = " + OrchestratorUtils.checkObjectLiteral(converterSpecification) + "\n");
	
		// Data model container file
		sb.append("val outCon =  {\"export\" : true, \"name\": \"outputDataModel\", \"uri\": \""+StringUtils.escapeChars(dataModelConName)+"\" }\n");
	
		// Main ASL
		sb.append("read( readConf ) -> dataModelBuilder( discoveryConfig, outCon )");
	
		return sb.toString();
	}
	
}
