/*
 * Wraps a stream component that writes data output, and pairs its output location with a data
 * model file location and a MIME type. withOutputLocations is the main operation: it copies the
 * object and moves the first output location and the data model file into a given folder. It then
 * rebuilds the stream component so its "dataDestination" and "dataModelDestination" parameters
 * point at the moved files. copy(), equals() and hashCode() extend the ComponentCode versions with
 * the two added fields.
 */
package com.qualara.ae.aslcodegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.sharedobjectmodel.locations.DataModelFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.MonadicIterable;
import com.qualara.utilities.path.Path;

public class OutputDataComponent extends ComponentCode {
	/**
	 * Data model file that goes with the written data; when it is null, withOutputLocations
	 * derives a file name from the data file.
	 */
	protected LocInfo dataModelLocation;
	protected String mimeType;

	public OutputDataComponent(OutputDataComponent in) {
		super(in.component);
		dataModelLocation = in.dataModelLocation;
	}

	public OutputDataComponent(StreamComponent component) {
		super(component);
	}

	private OutputDataComponent() {
		super();
	}

	@Override
	public OutputDataComponent copy() {
		OutputDataComponent ret = (OutputDataComponent) super.copy();
		ret.dataModelLocation = this.dataModelLocation;
		ret.mimeType = this.mimeType;
		
		return ret;
	}
	
	/**
	 * Works on a copy made by copy(). The list outputLocations must hold at least one entry, and
	 * the first must be a FileLocInfo; a set dataModelLocation must also be a FileLocInfo, or the
	 * get or the casts throw. Only the first output location survives: the list is cleared and
	 * refilled with its moved version.
	 */
	public OutputDataComponent withOutputLocations(Path dataOutputFolder) {
		OutputDataComponent out = copy();
		
		FileLocInfo dataLoc = (FileLocInfo) out.outputLocations.get(0);
		final FileLocInfo dataDest = changePath(dataLoc, dataOutputFolder);
		
		FileLocInfo dmLoc = null;
		if (out.dataModelLocation == null) {
			// With no data model set, the name comes from the data file: a data file whose last
			// part is "sales.csv" gives "datamodel_sales.csv.xml", which changePath then places in
			// the output folder.
			Path p = new Path("datamodel_" + dataLoc.getPath().lastPart() + ".xml");
			dmLoc = new DataModelFileLocInfo(changePath(new DataModelFileLocInfo(p), dataOutputFolder).getPath());
		} 
		else {
			FileLocInfo loc = (FileLocInfo) out.dataModelLocation;
			dmLoc =  new DataModelFileLocInfo(changePath(loc, dataOutputFolder).getPath());
		}
		// dmLoc is assigned on two branches, so it is not effectively final; this final copy is
		// what the anonymous StreamComponent below can capture, like dataDest.
		final FileLocInfo dataModelDest = dmLoc;
		
		out.outputLocations.clear();
		out.outputLocations.add(dataDest);
		out.dataModelLocation = dataModelDest != null ? new DataModelFileLocInfo(dataModelDest.getPath()) : null;
		
		// The double-brace subclass runs its initializer after the StreamComponent copy
		// constructor, so the parameters read here are the copied component's parameters, which
		// are first filtered and then extended.
		out.component = new StreamComponent(out.component) {{
			parameters = new Parameters(new MonadicIterable<>(parameters)
					.map(new Function1<Parameter, Parameter>() {
						public Parameter apply(Parameter p) {
							// Only the data destination is rewritten to the new URI here; every other
							// parameter passes through unchanged.
							if(p.getName().equals("dataDestination") && dataDest != null)
								return Parameter.makeStringParam("dataDestination", dataDest.getPath().asUri());
							else
								return p;
						}
					}));
			// The data model destination is set to the new location, whether or not the write named one.
			parameters = new Parameters(parameters, Parameter.makeStringParam("dataModelDestination", dataModelDest.getPath().asUri()));
		}};
		
		return out;
	}
	
	/**
	 * Appends only the last part of the location's path to folder, on a copy of the location; a
	 * null location yields null. For example, last part "a.csv" and folder F give F with "a.csv"
	 * appended.
	 */
	private FileLocInfo changePath(FileLocInfo in, Path folder) {
		if (in == null)
			return null;
		
		FileLocInfo n = in.copy();
		n = n.withPath(folder.appendPart(n.getPath().lastPart()));
		return n;
	}
	

	@Override
	protected Code build() {
		// Supplies a blank instance through the private constructor, with no component set.
		return new OutputDataComponent();
	}

	public LocInfo getDataModelLocation() {
		return dataModelLocation;
		
	}

	public String getMimeType() {
		return mimeType;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((dataModelLocation == null) ? 0 : dataModelLocation.hashCode());
		result = prime * result + ((mimeType == null) ? 0 : mimeType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		OutputDataComponent other = (OutputDataComponent) obj;
		if (dataModelLocation == null) {
			if (other.dataModelLocation != null)
				return false;
		} 
		else if (!dataModelLocation.equals(other.dataModelLocation))
			return false;
		if (mimeType == null) {
			if (other.mimeType != null)
				return false;
		} 
		else if (!mimeType.equals(other.mimeType))
			return false;
		return true;
	}
	
	@Override
	public String asString(String tab) {
		String newTab = tab + "  ";
		StringBuilder sb = new StringBuilder(tab + "ComponentCode  {\n");
		sb.append(newTab + "component : " + component + "\n");
		sb.append(newTab + "inputContainers : " + inputContainers + "\n");
		sb.append(newTab + "outputContainers : " + outputContainers + "\n");
		sb.append(newTab + "outputLocations : " + outputLocations + "\n");
		sb.append(newTab + "outputLocations : " + outputLocations + "\n");
		sb.append(newTab + "dataModelLocation : " + dataModelLocation + "\n");
		sb.append(newTab + "mimeType : " + mimeType + "\n");
		sb.append(tab + "}");
		return sb.toString();
	}
}
