/*
 * Holds an ordered run of generated code members together with the data locations, containers and
 * data models they read and write, gathered as members arrive. The add, prepend and insert
 * overrides here first pass each segment through resolveLocations, which collects input locations
 * from input components, the data model location from output components, and containers and output
 * locations from component code, then hand the segment to Code. copy, the copy constructor, map
 * and withInputLocations produce new instances that carry this state. The caching flags, the
 * resume callback and the referenced flag are plain markers that this class sets and returns but
 * never reads itself.
 */
package com.qualara.ae.aslcodegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.utilities.control.ResumeReadable;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.path.Path;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

public class ExecutionCode extends Code {

    /**
     * Grown by resolveLocations from each InputDataComponent added; withInputLocations replaces it
     * wholesale on a copy.
     */
    protected Collection<LocInfo> inputLocations = new ArrayList<LocInfo>();

    /**
     * Filled by resolveLocations from component output locations and from exported output
     * containers, each of which is wrapped as a ContainerFileLocInfo.
     */
    protected Collection<LocInfo> outputLocations = new ArrayList<LocInfo>();

    /**
     * Only containers whose locationAsString is non-null reach this list or outputContainers.
     */
    protected Collection<ContainerData> inputContainers = new ArrayList<ContainerData>();

    protected Collection<ContainerData> outputContainers = new ArrayList<ContainerData>();

    /**
     * Overwritten by each OutputDataComponent that is resolved, so the last one added, prepended
     * or inserted wins.
     */
    protected LocInfo outputDataModelLocation;

    protected Parameters parameters;

    protected boolean referenced;

    /**
     * Both copy paths assign this reference rather than duplicating it, so properties changed
     * through getInputProps on one copy are visible in the others.
     */
    protected Properties inputProps = new Properties();

    protected ResumeFunc resumeStateFunction;

    protected boolean canCacheResults;

    /**
     * Starts true, whereas canCacheResults starts false until markAsCanCacheResults is called.
     */
    protected boolean canConsumeCachedResults = true;

    /**
     * Callback that receives a prefix string and a ResumeReadable; this class only stores it and
     * hands it back unchanged.
     */
    public interface ResumeFunc {

        void apply(String prefix, ResumeReadable reader);
    }

    public ExecutionCode() {
    }

    public boolean canPiggyback() {
        return true;
    }

    /**
     * The four collections are copied element by element into this instance's own lists, so later
     * additions on either side stay separate; parameters, inputProps and the resume callback are
     * shared references.
     */
    public ExecutionCode(ExecutionCode code) {
        super(code);
        inputLocations.addAll(code.inputLocations);
        outputLocations.addAll(code.outputLocations);
        inputContainers.addAll(code.inputContainers);
        outputContainers.addAll(code.outputContainers);
        outputDataModelLocation = code.outputDataModelLocation;
        parameters = code.parameters;
        referenced = code.referenced;
        inputProps = code.inputProps;
        resumeStateFunction = code.resumeStateFunction;
        canCacheResults = code.canCacheResults;
        canConsumeCachedResults = code.canConsumeCachedResults;
    }

    @Override
    public ExecutionCode copy() {
        // addAll fills the copy's own lists rather than reusing these ones, giving it independent
        // collections, while parameters, inputProps and the resume callback remain shared with
        // this instance.
        ExecutionCode code = (ExecutionCode) super.copy();
        code.inputLocations.addAll(inputLocations);
        code.outputLocations.addAll(outputLocations);
        code.inputContainers.addAll(inputContainers);
        code.outputContainers.addAll(outputContainers);
        code.outputDataModelLocation = outputDataModelLocation;
        code.parameters = parameters;
        code.referenced = referenced;
        code.inputProps = inputProps;
        code.resumeStateFunction = resumeStateFunction;
        code.canCacheResults = canCacheResults;
        code.canConsumeCachedResults = canConsumeCachedResults;
        return code;
    }

    public ExecutionCode markAsCanCacheResults() {
        canCacheResults = true;
        return this;
    }

    public boolean canCacheResults() {
        return canCacheResults;
    }

    public ExecutionCode markAsCanConsumeCachedResults() {
        canConsumeCachedResults = true;
        return this;
    }

    public boolean canConsumeCachedResults() {
        return canConsumeCachedResults;
    }

    /**
     * Returns a fresh empty ExecutionCode; subclasses such as GroupByExecution override it to
     * return their own type.
     */
    protected Code build() {
        return new ExecutionCode();
    }

    /**
     * instanceof is false for null as well as for any other type, so only an OutputDataComponent
     * returned by getLast yields true.
     */
    public boolean endsWithWrite() {
        return getLast() instanceof OutputDataComponent;
    }

    /**
     * sets the provided function that can resume an operation
     *
     * @param resumeStateFunction
     */
    public void setResumeStateFunction(ResumeFunc resumeStateFunction) {
        this.resumeStateFunction = resumeStateFunction;
    }

    /**
     *
     * @return the function that can resume an operation
     */
    public ResumeFunc getResumeStateFunction() {
        return resumeStateFunction;
    }

    public ExecutionCode(Iterable<Code> members) {
        super(members);
    }

    /**
     * @return the inputProps
     */
    public Properties getInputProps() {
        return inputProps;
    }

    /**
     * Works on a copy, so this instance keeps its own member list. The mapped list is assigned
     * directly instead of going through add, so resolveLocations never sees the mapped members and
     * the copy keeps the locations gathered from the original ones.
     */
    public ExecutionCode map(Function1<Code, Code> f) {
        ExecutionCode ex = copy();
        List<Code> l = new ArrayList<Code>();
        for (Code code : ex.members) {
            l.add(f.apply(code));
        }
        ex.members = l;
        return ex;
    }

    /**
     * This flag indicates that the output of this code is read as one of the
     * input locations of another execution code definition.
     *
     * @return <code>true</code> if it is surely referenced
     */
    public boolean isReferenced() {
        return referenced;
    }

    /**
     * Mutates the code to mark it as referenced.
     *
     * @return this code
     */
    public ExecutionCode markAsReferenced() {
        this.referenced = true;
        return this;
    }

    /**
     * @return the outputDataModelLocation
     */
    public LocInfo getOutputDataModelLocation() {
        return outputDataModelLocation;
    }

    /**
     * @return the inputLocations
     */
    public Collection<LocInfo> getInputLocations() {
        return inputLocations;
    }

    /**
     * @return the outputLocations
     */
    public Collection<LocInfo> getOutputLocations() {
        return outputLocations;
    }

    /**
     *
     * @return the inputContainers
     */
    public Collection<ContainerData> getInputContainers() {
        return inputContainers;
    }

    /**
     *
     * @return the outputContainers
     */
    public Collection<ContainerData> getOutputContainers() {
        return outputContainers;
    }

    /**
     * @return the parameters
     */
    public Parameters getParameters() {
        return parameters;
    }

    /**
     * resolves input and output locations
     */
    @Override
    public Code prepend(Code segment) {
        resolveLocations(segment);
        super.prepend(segment);
        return this;
    }

    @Override
    public Code add(Code segment) {
        // Same order as prepend and insert: the locations are recorded first, then Code places the
        // segment, and this is returned so calls can chain.
        resolveLocations(segment);
        super.add(segment);
        return this;
    }

    @Override
    public Code insert(Code segment, int pos) {
        resolveLocations(segment);
        super.insert(segment, pos);
        return this;
    }

    /**
     * Updates the location and container collections from one incoming segment. The ComponentCode
     * check is independent of the input/output check, so a segment matching both contributes to
     * both. Example: two input components with one location each add both locations, but only the
     * first supplies outputDataModel.
     */
    protected void resolveLocations(Code opData) {
        if (opData instanceof InputDataComponent) {
            InputDataComponent odi = (InputDataComponent) opData;
            inputLocations.addAll(odi.getInputLocations());
            // Only fills outputDataModel while it is still null, so a later input component never
            // overrides it.
            if (outputDataModel == null) {
                outputDataModel = odi.getOutputDataModel();
            }
        } else if (opData instanceof OutputDataComponent) {
            outputDataModelLocation = ((OutputDataComponent) opData).getDataModelLocation();
        }

        if (opData instanceof ComponentCode) {
            ComponentCode cc = (ComponentCode) opData;
            Collection<ContainerData> ic = cc.getInputContainers();
            if (ic != null) {
                for (ContainerData containerData : ic) {
                    // only containers with a location are tracked as inputs
                    if (containerData.locationAsString() != null) {
                        inputContainers.add(containerData);
                    }
                }
            }

            Collection<ContainerData> oc = cc.getOutputContainers();
            if (oc != null) {
                for (ContainerData containerData : oc) {
                    // exported containers also count as output locations
                    String loc = containerData.locationAsString();
                    if (loc != null) {
                        outputContainers.add(containerData);
                        if (containerData.isExport()) {
                            // The location string is wrapped as a Path inside
                            // ContainerFileLocInfo, so an exported container appears both in
                            // outputContainers and as a LocInfo in outputLocations.
                            outputLocations.add(new ContainerFileLocInfo(new Path(loc)));
                        }
                    }
                }
            }
            List<LocInfo> outLoc = cc.getOutputLocations();
            if (outLoc != null) {
                for (LocInfo locInfo : outLoc) {
                    outputLocations.add(locInfo);
                }
            }
        }
    }

    /**
     * Sets inputDataModel from the output model of the first InputDataComponent among the given
     * code's members; if there is none, inputDataModel keeps its current value.
     */
    protected void computeInputDataModelOn(Code code) {
        for (Code c : code.getMembers()) {
            if (c instanceof InputDataComponent) {
                inputDataModel = c.getOutputDataModel();
                break;
            }
        }
    }

    public boolean isLinearizable() {
        return true;
    }

    /**
     * Sets input locations to the provided values on a copy of this code.
     *
     * @param locInfos
     * @return A copy of ExecutionCode with inputLocations set to locInfos
     */
    public ExecutionCode withInputLocations(LocInfo... locInfos) {
        // Arrays.asList only wraps the varargs array; the collection overload below copies it into
        // a new list.
        return withInputLocations(Arrays.asList(locInfos));
    }

    public ExecutionCode withInputLocations(Collection<LocInfo> locInfos) {
        ExecutionCode copy = copy();
        // The given collection is copied into a new list, so the copy does not share it with the
        // caller and can grow it later.
        copy.inputLocations = new ArrayList<LocInfo>(locInfos);
        return copy;
    }

    /**
     * Hashes exactly the five fields that equals compares, so equal instances hash alike;
     * parameters, the flags, inputProps, outputDataModelLocation and the resume callback affect
     * neither.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((inputContainers == null) ? 0 : inputContainers.hashCode());
        result = prime * result + ((outputDataModel == null) ? 0 : outputDataModel.hashCode());
        result = prime * result + ((inputLocations == null) ? 0 : inputLocations.hashCode());
        result = prime * result + ((outputContainers == null) ? 0 : outputContainers.hashCode());
        result = prime * result + ((outputLocations == null) ? 0 : outputLocations.hashCode());

        return result;
    }

    @Override
    public ExecutionCode postProcess() {
        return this;
    }

    /**
     * Checks the Code state first, then the exact runtime class, then the five fields. With the
     * ArrayLists created here, list equality depends on order, so the same locations added in a
     * different order make two instances unequal.
     */
    @Override
    public boolean equals(Object obj) {
        
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ExecutionCode other = (ExecutionCode) obj;
        if (inputContainers == null) {
            if (other.inputContainers != null) {
                return false;
            }
        } else if (!inputContainers.equals(other.inputContainers)) {
            return false;
        }
        if (outputDataModel == null) {
            if (other.outputDataModel != null) {
                return false;
            }
        } else if (!outputDataModel.equals(other.outputDataModel)) {
            return false;
        }
        if (inputLocations == null) {
            if (other.inputLocations != null) {
                return false;
            }
        } else if (!inputLocations.equals(other.inputLocations)) {
            return false;
        }
        if (outputContainers == null) {
            if (other.outputContainers != null) {
                return false;
            }
        } else if (!outputContainers.equals(other.outputContainers)) {
            return false;
        }
        if (outputLocations == null) {
            if (other.outputLocations != null) {
                return false;
            }
        } else if (!outputLocations.equals(other.outputLocations)) {
            return false;
        }
        return true;
    }

    @Override
    public String asString(String tab) {
        String newTab = tab + "  ";
        // Each member is rendered with two more spaces than the field lines, producing an indented
        // tree.
        StringBuilder sb = new StringBuilder(tab + "ExecutionCode [streamName=" + streamName + "] {\n");
        sb.append(newTab + "inputLocations : " + inputLocations + "\n");
        sb.append(newTab + "outputLocations : " + outputLocations + "\n");
        sb.append(newTab + "inputContainers : " + inputContainers + "\n");
        sb.append(newTab + "outputContainers : " + outputContainers + "\n");
        sb.append(newTab + "inputDataModel : " + outputDataModel + "\n");
        sb.append(newTab + "outputDataModelLocation : " + outputDataModelLocation + "\n");
        sb.append(newTab + "parameters : " + parameters + "\n");
        sb.append(newTab + "canCacheResults : " + canCacheResults + "\n");
        sb.append(newTab + "canConsumeCachedResults : " + canConsumeCachedResults + "\n");
        sb.append(newTab + "members : {\n");
        for (Code c : members) {
            sb.append(c.asString(newTab + "  ") + "\n");
        }
        sb.append(newTab + "}\n");
        sb.append(tab + "}");
        return sb.toString();
    }

}
