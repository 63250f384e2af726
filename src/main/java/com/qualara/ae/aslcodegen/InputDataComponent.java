package com.qualara.ae.aslcodegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.datamodel.DataModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Represents a {@link ComponentCode} that should be the root component of the stream. The operation adds the locations to read 
 * data from as it's inputs. They are needed to assemble the data model.
 */
public class InputDataComponent extends ComponentCode {
	
	/**
	 * Kept in insertion order; every copy path adds into or replaces this list rather than sharing
	 * it with the source object.
	 */
	protected Collection<LocInfo> inputLocations = new ArrayList<LocInfo>();
	/**
	 * Stays false unless the four-argument constructor or a copy sets it.
	 */
	protected boolean hasNonSplitableData = false;

	/**
	 * Copy constructor
	 * @param in Original object to copy
	 */
	public InputDataComponent(InputDataComponent in) {
		super(in.component);
		// Adds into this instance's own new list, so the copy and the source never share one
		// collection.
		inputLocations.addAll(in.inputLocations);
		this.hasNonSplitableData = in.hasNonSplitableData;
	}

	public InputDataComponent(StreamComponent component) {
		super(component);
	}
	
	/**
	 * Constructor for this entity
	 * @param component The stream component.
	 * @param inputLocations A stream component needs some locations to read data from. Those locations are provided as input here.
	 * @param outputDataModel The output data model for this component.
	 */
	public InputDataComponent(StreamComponent component, Collection<LocInfo> inputLocations, DataModel outputDataModel) {
		this(component, inputLocations, outputDataModel, false);
	}
	
	/**
	 * Constructor for this entity
	 * @param component The stream component.
	 * @param inputLocations A stream component needs some locations to read data from. Those locations are provided as input here.
	 * @param outputDataModel The output data model for this component.
	 * @param hasNonSplitableData Whether the input data cannot be split.
	 */
	public InputDataComponent(StreamComponent component, Collection<LocInfo> inputLocations, DataModel outputDataModel, boolean hasNonSplitableData) {
		super(component);
		// Stored as given, not copied, so later changes by the caller show through here.
		this.inputLocations = inputLocations;
		this.outputDataModel = outputDataModel;	
		this.hasNonSplitableData = hasNonSplitableData;
	}
	
	private InputDataComponent() {
		super();
	}
	
	@Override
	public InputDataComponent copy() {
		// The cast holds because build() returns an InputDataComponent.
		InputDataComponent ret = (InputDataComponent)super.copy();
		// Adds into the copy's list instead of assigning the field, so the two objects keep
		// separate collections.
		ret.inputLocations.addAll(inputLocations);
		ret.hasNonSplitableData = hasNonSplitableData;
		return ret;
	}
	
	public InputDataComponent withBranch(String branchName) {
		InputDataComponent ret = copy();
		List<LocInfo> inputs = new ArrayList<>();
		for(LocInfo locInfo:inputLocations) {
			inputs.add(locInfo.withBranch(branchName));
		}
		// Replaces the copy's list with the rebranched one, in the same order; this object's
		// locations stay unchanged.
		ret.inputLocations=inputs;
		return ret;
	}	
	
	@Override
	protected Code build() {
		// Empty instance of this exact type, used as the blank that copy() fills.
		return new InputDataComponent();
	}
	
	public Collection<LocInfo> getInputLocations() {
		return inputLocations;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// These are the values Boolean.hashCode gives for true and false.
		result = prime * result + (hasNonSplitableData ? 1231 : 1237);
		result = prime * result + ((inputLocations == null) ? 0 : inputLocations.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Exact class match, so an instance of a subclass never equals a plain InputDataComponent.
		if (getClass() != obj.getClass())
			return false;
		InputDataComponent other = (InputDataComponent) obj;
		if (inputDataModel == null) {
			if (other.inputDataModel != null)
				return false;
		} else if (!inputDataModel.equals(other.inputDataModel))
			return false;
		if (inputLocations == null) {
			if (other.inputLocations != null)
				return false;
		} else if (!inputLocations.equals(other.inputLocations))
			return false;
		if (hasNonSplitableData != other.hasNonSplitableData)
			return false;
		return true;
	}

	@Override
	public String asString(String tab) {
		String newTab = tab + "  ";
		StringBuilder sb = new StringBuilder(tab + "ComponentCode " + " {\n");
		sb.append(newTab + "component : " + component + "\n");
		sb.append(newTab + "inputContainers : " + inputContainers + "\n");
		sb.append(newTab + "outputContainers : " + outputContainers + "\n");
		sb.append(newTab + "inputLocations : " + inputLocations + "\n");
		sb.append(newTab + "outputLocations : " + outputLocations + "\n");
		sb.append(newTab + "outputLocations : " + outputLocations + "\n");
		sb.append(newTab + "inputDataModel : " + inputDataModel + "\n");
		sb.append(newTab + "contextSeed : " + contextSeed + "\n");
		sb.append(tab + "}");
		return sb.toString();
	}
	
	@Override
	public void optimize() {
	}

	public boolean hasNonSplitableData() {
		return hasNonSplitableData;
	}
}
