/*
 * Wraps a binning job and an optional descriptives job that runs before it into one execution. It
 * also carries the StatXML and bin-config containers and the producer that writes the bin
 * configuration. The constructor takes the binning job's members as its own and sets the output
 * data model from the job's last member. Members appended later through add() become post members:
 * each one updates the output data model and is counted. The runner uses that count to leave them
 * out when it copies the pre-binning members into the descriptives job.
 */
package com.qualara.ae.binningexecutionshell;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.datamodel.DataModel;

public class BinningExecution extends ExecutionCode {

    private Code descriptivesJob;
    private Code binningJob;
    private ContainerData statXmlContainerData;
    private ContainerData binConfigContainerData;
    private AbstractBinningContainerProducer binConfigContainerProducer;
    
    /**
     * Counts only members appended through add(); members taken from the binning job in the
     * constructor are not included.
     */
    private int postMembersCount = 0;

    /**
     * Creates a BinningExecution from the given descriptives and binning jobs.
     * @param descriptivesJob part 1
     * @param binningJob part 2
     */
    public BinningExecution(Code descriptivesJob, Code binningJob, ContainerData statXmlContainerData, 
            ContainerData binningConfigData, AbstractBinningContainerProducer binningContainerProducer) {
        this.descriptivesJob = descriptivesJob;
        this.binningJob = binningJob;
        // The null check comes after the fields are set but before binningJob is first
        // dereferenced; descriptivesJob may be null, in which case the runner skips the
        // descriptives step.
        if (binningJob == null) {
	        throw new IllegalArgumentException("The Binning execution must not be null.");
        }
	    // Prefers the output data model of the job's last member and falls back to the job's own
	    // model when getLast() returns null.
	    Code c = binningJob.getLast();
	    if (c != null) {
		    setOutputDataModel(c.getOutputDataModel());
	    } else {
		    setOutputDataModel(binningJob.getOutputDataModel());
	    }
	    // These go straight into the members list rather than through add(), so postMembersCount
	    // stays 0 after construction.
	    this.members.addAll(this.binningJob.getMembers());
        this.statXmlContainerData = statXmlContainerData;
        this.binConfigContainerData = binningConfigData;
        this.binConfigContainerProducer = binningContainerProducer;
    }

    private BinningExecution() {
    }

    public String getName() {
        return "BinningExecution";
    }

    /**
     * This reads the outputDataModel field that add() and setOutputDataModel() update.
     */
    public DataModel getOutputDataModel() {
        return outputDataModel;
    }

    /**
     * Adds a member after the binning job's members and counts it as a post member.
     */
    public Code add(Code segment) {
        super.add(segment);
        outputDataModel = segment.getOutputDataModel();
        // For example, with three members from the binning job and two add() calls the count is 2,
        // and the runner copies at most the first 5 - 2 = 3 members into the descriptives job.
        postMembersCount++;
        return this;
    }

    /**
     * Returns the number of this binning execution's post members.
     * Used to help us insert the preBinning members.
     * @return postMembers count
     */
    public int getPostMembersCount() {
        return postMembersCount;
    }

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

    public BinningExecution copy() {
        // The cast needs super.copy() to return a BinningExecution; the fields are then copied as
        // references, so the copy shares the same job, container and producer objects.
        BinningExecution binning = (BinningExecution) super.copy();
        binning.descriptivesJob = this.descriptivesJob;
        binning.binningJob = this.binningJob;
        binning.statXmlContainerData = this.statXmlContainerData;
        binning.binConfigContainerData = this.binConfigContainerData;
        binning.binConfigContainerProducer = this.binConfigContainerProducer;
        binning.postMembersCount = this.postMembersCount;
        return binning;
    }

    /**
     * Returns an empty instance through the private constructor, leaving this class's fields null
     * and the post member count at 0.
     */
    protected Code build() {
        return new BinningExecution();
    }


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
        for (Code c : members) {
            sb.append(c.asString(newTab+"  ") + "\n");
        }
        sb.append(newTab + "}\n");
        sb.append(newTab + "descriptivesJob : {\n");
        if (getDescriptivesJob() != null) {
            sb.append(getDescriptivesJob().asString(newTab+"  ") + "\n");
        }
        sb.append(newTab + "}\n");
        sb.append(tab + "}");
        return sb.toString();
    }

    /**
     * Reports that this execution cannot take cached results.
     */
    public boolean canConsumeCachedResults() {
        return false;
    }
}
