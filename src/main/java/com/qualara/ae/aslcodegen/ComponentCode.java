/*
 * Holds one stream component together with its input and output container lists, output locations
 * and an outputs-to-application flag, and exposes the component's module id, component id and
 * parameters through AFCode. Copies come either from the copy constructor, which shares the lists,
 * or from copy, which appends the entries into the lists of the object super.copy returns. A
 * component cannot be merged or split: assimilate yields null and partialDeassimilate hands back
 * the same object. Its runtime name falls back to the module id and component id when no usable
 * name is set.
 */
package com.qualara.ae.aslcodegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.json.JsonWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ComponentCode extends Code implements AFCode {

    protected StreamComponent component;
    
    protected List<ContainerData> inputContainers = new ArrayList<>();
    
    protected List<ContainerData> outputContainers = new ArrayList<>();
	
	protected List<LocInfo> outputLocations = new ArrayList<>();
	
	/**
	 * Set only through markOutputsToApplication and never cleared here; equals and hashCode leave
	 * it out.
	 */
	protected boolean outputsToApplication = false;
	
	/**
	 * Shares the container and location lists of in rather than copying them, so adding to one
	 * object's lists also changes the other's.
	 */
	public ComponentCode(ComponentCode in) {
		super(in);
		this.component = in.component;
		this.inputContainers = in.inputContainers;
		this.outputContainers = in.outputContainers;
		this.outputLocations = in.outputLocations;
		this.outputsToApplication = in.outputsToApplication;
	}

	public ComponentCode() {

	}
	
	@Override
	public ComponentCode copy() {
		ComponentCode ret = (ComponentCode)super.copy();
		ret.component = this.component;
		// The entries are appended with addAll into the lists ret already holds, rather than ret
		// being given this object's list references.
		ret.inputContainers.addAll(inputContainers);
		ret.outputContainers.addAll(outputContainers);
		ret.outputLocations.addAll(outputLocations);
		ret.outputsToApplication = this.outputsToApplication;
		return ret;
	}

	@Override
	protected Code build() {
		return new ComponentCode();
	}

	public ComponentCode(StreamComponent component) {
		this.component = component;
	}

	public StreamComponent getComponent() {
		return component;
	}

	@Override
	public Collection<ContainerData> getInputContainers() {
		return inputContainers;
	}

	@Override
	public Collection<ContainerData> getOutputContainers() {
		return outputContainers;
	}

	public List<LocInfo> getOutputLocations() {
		return outputLocations;
	}
	
	public boolean outputsToApplication() {
		return outputsToApplication;
	}
	
	public ComponentCode markOutputsToApplication() {
		outputsToApplication = true;
		return this;
	}
	
	@Override
	public ComponentCode partialDeassimilate(int numOperations) {
		//A component has just 1 owned component and hence 1 operation, ignore argument
		return this;
	}
	
	/**
	 * A stored runtimeInfo is used only if its name is non-empty; otherwise a new one is built on
	 * each call and not stored, e.g. module id "m1" and component id "c2" give the name "m1:c2".
	 * The fallback needs component to be non-null.
	 */
	public RuntimeInfo getRuntimeInfo() {
		if(this.runtimeInfo != null && !runtimeInfo.getName().isEmpty()) {
			return runtimeInfo;
		}
		return new RuntimeInfo(component.getModuleId() + ":" + component.getComponentId());
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((component == null) ? 0 : component.hashCode());
		result = prime * result + ((inputContainers == null) ? 0 : inputContainers.hashCode());
		result = prime * result + ((outputContainers == null) ? 0 : outputContainers.hashCode());
		result = prime * result + ((outputLocations == null) ? 0 : outputLocations.hashCode());
		return result;
	}

	/**
	 * Two codes are equal only if they have the same concrete class, equal super state, an equal
	 * component and equal lists; outputsToApplication is not compared.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ComponentCode other = (ComponentCode) obj;
		if (component == null) {
			if (other.component != null)
				return false;
		} else if (!component.equals(other.component))
			return false;
		if (inputContainers == null) {
			if (other.inputContainers != null)
				return false;
		} else if (!inputContainers.equals(other.inputContainers))
			return false;
		if (outputContainers == null) {
			if (other.outputContainers != null)
				return false;
		} else if (!outputContainers.equals(other.outputContainers))
			return false;
		if (outputLocations == null) {
			if (other.outputLocations != null)
				return false;
		} else if (!outputLocations.equals(other.outputLocations))
			return false;
		return true;
	}

	@Override
	public String asString(String tab) {
		String newTab = tab + "  ";
		StringBuilder sb = new StringBuilder(tab + "ComponentCode : {\n");
			sb.append(newTab + "component : " + component + "\n");
			sb.append(newTab + "inputContainers : " + inputContainers + "\n");
			sb.append(newTab + "outputContainers : " + outputContainers + "\n");
			sb.append(newTab + "outputLocations : " + outputLocations + "\n");
		sb.append(tab + "}");
		return sb.toString();
	}
	
	@Override
	public Parameters getParameters() {
		return component.getParameters();
	}
	
	@Override
	public String getModuleId() {
		return component.getModuleId();
	}

	@Override
	public String getEntityId() {
		return component.getComponentId();
	}

	@Override
	public void optimize() {
		
	}

	/**
	 * Always returns null, so a component is never merged with another code.
	 */
	@Override
	public ComponentCode assimilate(Code code) {
		return null;
	}
	
	/**
	 * Writes an object holding only the runtime info; the component and its containers are not
	 * written.
	 */
	@Override
	public void dump(JsonWriter writer) {
		writer.openObject();
		writeRuntimeInfo(writer);
		writer.closeObject();
	}
}
