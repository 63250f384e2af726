/*
 * Wraps a binning job as an execution unit. Alongside it, it carries an optional descriptives job,
 * the container data for statistics and bin configuration, and the producer that writes that
 * configuration. Construction copies the binning job's members and takes its output model. Later
 * add() calls append segments, replace the output model and count how many of them grew the member
 * list. copy() carries all of this state over to the copy returned by the superclass.
 */
package com.qualara.ae.binningexecutionshell;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.datamodel.DataModel;

public class BinningExecution extends ExecutionCode {


    /**
     * Only binningJob is checked for null; the other arguments are stored as given, and asString
     * tolerates a null descriptivesJob.
     */
    public BinningExecution(Code descriptivesJob, Code binningJob, ContainerData statXmlContainerData, ContainerData binningContainerData, AbstractBinningContainerProducer binningJsonContainerProducer) {
        this.descriptivesJob = descriptivesJob;
        this.binningJob = binningJob;
        if (this.binningJob == null) {
            throw new IllegalArgumentException("The Binning execution must not be null.");
        }
        
        // The output model starts as the binning job's last segment's model, or the binning job's
        // own model when it has no segment; later add() calls overwrite it.
        Code c = binningJob.getLast();
        if (c != null) {
            setOutputDataModel(c.getOutputDataModel());
        } else {
            setOutputDataModel(binningJob.getOutputDataModel());
        }
        // Only the binning job's members are taken over; the descriptives job's members are not
        // added.
        this.members.addAll(this.binningJob.getMembers());
        this.statXmlContainerData = statXmlContainerData;
        this.binConfigContainerData = binningContainerData;
        this.binConfigContainerProducer = binningJsonContainerProducer;
    }

    private BinningExecution() {}

    public String getName() {
        return "BinningExecution";
    }

    @Override
    public DataModel getOutputDataModel() {
        // Returns the field set by setOutputDataModel or add().
        return outputDataModel;
    }

    @Override
    public Code add(Code segment) {
        // The count rises only when the superclass actually grew the member list. For example,
        // with 3 members before and 4 after, postMembersCount goes from 0 to 1, while a segment
        // that adds no member leaves it unchanged. The output model is replaced in either case.
        int preMemberCount = members.size();
        super.add(segment);
        outputDataModel = segment.getOutputDataModel();
        if (preMemberCount < members.size()) {
            postMembersCount++;
        }
        return this;
    }

    public int getPostMembersCount() {
        return postMembersCount;
    }

    @Override
    public Code setOutputDataModel(DataModel outputDataModel) {
        this.outputDataModel = outputDataModel;
        return this;
    }

    public ContainerData getStatXmlContainerData() {
        return statXmlContainerData;
    }
    
    public ContainerData getBinConfigContainerData() {
        return binConfigContainerData;
    }
    
    public AbstractBinningContainerProducer getBinConfigContainerProducer() {
        return binConfigContainerProducer;
    }
    
    public Code getDescriptivesJob() {
        return descriptivesJob;
    }
    
    public Code getBinningJob() {
        return binningJob;
    }

    @Override
    public BinningExecution copy() {
        // The assigned fields are references, so the copy shares the jobs, container data and
        // producer with this instance.
        BinningExecution binning = (BinningExecution) super.copy();
        binning.descriptivesJob = descriptivesJob;
        binning.binningJob = binningJob;
        binning.statXmlContainerData = statXmlContainerData;
        binning.binConfigContainerData = binConfigContainerData;
        binning.binConfigContainerProducer = binConfigContainerProducer;
        binning.postMembersCount = postMembersCount;

        return binning;
    }

    /**
     * Uses the private no-argument constructor, leaving the jobs, containers and producer unset
     * and the count at zero.
     */
    protected Code build() {
        return new BinningExecution();
    }

    @Override
    public String asString(String tab) {
        String newTab = tab + "  ";
        StringBuilder sb = new StringBuilder(tab).append("BinningExecution [streamName=");
        sb.append(streamName).append("] {\n");
        sb.append(newTab).append("inputLocations : ").append(inputLocations).append("\n");
        sb.append(newTab).append("outputLocations : ").append(outputLocations).append("\n");
        sb.append(newTab).append("inputContainers : ").append(inputContainers).append("\n");
        sb.append(newTab).append("outputContainers : ").append(outputContainers).append("\n");
        sb.append(newTab).append("inputDataModel : ").append(outputDataModel).append("\n");
        sb.append(newTab).append("outputDataModelLocation : ").append(outputDataModelLocation).append("\n");
        sb.append(newTab).append("parameters : ").append(parameters).append("\n");
        sb.append(newTab).append("members : {\n");
        // Members include those copied from the binning job and any added since, so the binning
        // job itself is not printed separately.
        for (Code c : members) {
            sb.append(c.asString(newTab + "  ") + "\n");
        }
        sb.append(newTab + "}\n");
        sb.append(newTab + "descriptivesJob : {\n");
        // A null descriptives job prints as an empty block.
        if (getDescriptivesJob() != null) {
            sb.append(getDescriptivesJob().asString(newTab + "  ") + "\n");
        }
        sb.append(newTab + "}\n");
        sb.append(tab).append("}");
        return sb.toString();
    }

    /**
     * Always false, whatever state the execution holds.
     */
    public boolean canConsumeCachedResults() {
        return false;
    }

    private Code descriptivesJob;
    private Code binningJob;
    private ContainerData statXmlContainerData;
    private ContainerData binConfigContainerData;
    private AbstractBinningContainerProducer binConfigContainerProducer;
    /**
     * Counts only member growth from add() after construction; members copied in the constructor
     * are not included.
     */
    private int postMembersCount = 0;

}
