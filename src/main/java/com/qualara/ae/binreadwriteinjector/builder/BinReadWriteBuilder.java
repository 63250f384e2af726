/*
 * Builds the stream components that write and read "asbf" data files. buildWriter derives a
 * sibling data-model path and configures a "datawrite" component. That component names the writer
 * class obtained from IODataService. buildReader flattens every input location into individual
 * files, gives them one shared parser configuration and marks them intermediate. It then lists
 * those files as the "inputData" of a "dataread" component. Both methods look up IODataService
 * from ServiceRegistrar on each call.
 */
package com.qualara.ae.binreadwriteinjector.builder;

import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.orchestrator.engine.ReadWriteInjector;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

public class BinReadWriteBuilder implements ReadWriteInjector.ReadWriteBuilder{

    /**
     * Produce an output component for writing to the given file
     * @param p the output path to write results to
     * @return an output component for writing to the given path
     */
    public OutputDataComponent buildWriter(final Path p){
        // The data-model file sits beside the output file, with a suffix added to its last part;
        // for example, /out/results.asbf gives /out/results.asbf-dataModel.xml.
        final Path dmPath = p.dropLast().appendPart(p.lastPart() + "-dataModel.xml");                        

        // Double-brace initialisers set protected fields. The inner block configures the stream
        // component, and the outer block sets locations on the OutputDataComponent.
        OutputDataComponent out = new OutputDataComponent(new StreamComponent(){{
            componentId = "datawrite";
            moduleId = "datawrite";
            // The writer instance is used here only for its class name, which is passed as a
            // string parameter.
            Parameter clasParam = new Parameter("class", new StringParamValue(((IODataService)ServiceRegistrar.get().getService(IODataService.class)).createWriter("asbf").getClass().getName()));
            Parameter configParam = new Parameter("config", new StructParamValue(new Parameter[]{}));
            Parameter writerParam = new Parameter("writer", new StructParamValue(new Parameter[]{clasParam,configParam}));

            parameters = new Parameters(new Parameter[]{Parameter.makeStringParam("dataDestination", "file://"+ p.asString()),
                                                        Parameter.makeStringParam("dataModelDestination", "file://"+dmPath.asString()), 
                                                        writerParam});
        }}){{
            // These locations record the same two paths that the parameters carry.
            outputLocations.add(new FileLocInfo(p));
            this.dataModelLocation = new FileLocInfo(dmPath);
        }};

        return out;
    }
                
    /**
     * @param dm {@inheritDoc}
     * @param inputs {@inheritDoc}
     * @return {@inheritDoc}
     */
    public InputDataComponent buildReader(final DataModel dm, Collection<? extends LocInfo> inputs){
    	List<ParamValue> vals = new ArrayList<ParamValue>();
    	List<LocInfo> paths = new ArrayList<LocInfo>();

    	// Both a missing IODataService and a missing "asbf" parser end submission with the same
    	// LocException.
    	IODataService dp = ServiceRegistrar.get().getService(IODataService.class);
    	
    	if(dp == null){
    		throw new LocException(ApplicationCode.ANALYTIC_CANNOT_SUBMIT_EXECUTION, "No Bin parser available");
    	}
    	
    	Parser asbfParser = dp.createParser("asbf");
    	if(asbfParser == null){
    		throw new LocException(ApplicationCode.ANALYTIC_CANNOT_SUBMIT_EXECUTION, "No Bin parser available");
    	}
    	
    	// The first file that has a "parser" read property sets the configuration for all files.
    	// If that file has none, a new Properties naming the asbf parser class is used. That
    	// single object is then stored in every file's read properties, so later files' own parser
    	// settings are overwritten.
    	Properties parser = null;
    	for(LocInfo input: inputs){
            // Every input, and every location it flattens into, must be a FileLocInfo, or the cast
            // throws ClassCastException.
            FileLocInfo fileInput = (FileLocInfo)input;
            fileInput.getPath();
            // flatten expands the input into the individual locations that are read.
            Collection<LocInfo> inputLocations = fileInput.flatten();
            for(LocInfo li : inputLocations){
                    FileLocInfo file = (FileLocInfo)li;
                    if(parser == null){
                            parser = (Properties)file.getReadProps().get("parser");
                            if(parser == null){
                            	parser = new Properties();
                            	parser.put("class", asbfParser.getClass().getName());
                            }
                    }
                    file.getReadProps().put("parser", parser);
                    // Every file handed to the reader is marked intermediate.
                    file.setIntermediate(true);
                    paths.add(file);
                    // Each file becomes a struct holding its path, an absolute-path flag, the
                    // shared parser class and an empty config. Empty inputs give an empty list.
                    vals.add(new StructParamValue(new Parameter[]{Parameter.makeStringParam("location", file.getPath().asString()),
                                    Parameter.makeBoolParam("isAbsolute", file.isAbsolutePath()),
                                    new Parameter("parser", new StructParamValue(new Parameter[]{Parameter.makeStringParam("class", parser.getProperty("class")),
                                    		                                                     new Parameter("config", new StructParamValue(new Parameter[]{}))}))
                    }));
            }
    	}
    	InputDataComponent reader;
        // The reader receives the collected file locations and the data model along with its
        // parameters.
        reader = new InputDataComponent(new StreamComponent(){{
            componentId = "dataread";
            moduleId = "dataread";
            parameters = new Parameters(
                new Parameter[]{
                    new Parameter("inputData", new ListParamValue(vals)),
                }
             );
            }}, paths, dm);
        
    	return reader;
    }

    /**
     * Get the extension for which this builder should be used 
     * @return "asbf"
     */
    public String getExtension(){
        // This extension selects this builder.
        return "asbf";
    }

    /**
     * Get the mime type for which this builder should be used
     * @return the asbf mime type
     */
    public String getMimeType(){
        // This MIME type also selects this builder.
        return MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType();
    }



}
