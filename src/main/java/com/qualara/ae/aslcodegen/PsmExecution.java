/*
 * Groups five LocalExecution plans that together run a PSM model-building flow: as the getters
 * show, member 0 builds base models, 1 the reference model, 2 ranks, 3 ensembles and 4 evaluates.
 * The setters chain by returning this, and they hold sizing, seed, algorithm and model URI
 * settings that copy() carries over. postProcess connects the later stages to the PMML and StatXML
 * containers written by the base-model stage, and takes the input locations and output data model
 * from that stage. prepend, insert and dump touch only member 0, so code added in front of the
 * flow lands in the base-model stage.
 */
package com.qualara.ae.aslcodegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.collections.ArrayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents multiple execution plans of PSM, for Hadoop
 */
public class PsmExecution extends ExecutionCode {
	/**
	 * Each constant carries the lowercase text used by both toString and fromString.
	 */
	public enum Algorithm{
		BLOCK("block"), SCATTER("scatter");
		
		private String value;
		
		private Algorithm(String value) {
			this.value = value;
		}
		
		public String getValue() {
			return this.value;
		}
		
		/**
		 * Matches the exact text, case-sensitively: "block" gives BLOCK, but "BLOCK" or an unknown
		 * value gives null.
		 */
		public static Algorithm fromString(String value) {
			for (Algorithm p : Algorithm.values()) {
				if (p.value.equals(value)) 
					return p;
			}
			return null;
		}
		
		@Override
		public String toString() {
			return value;
		}
	}
	
	private long validationSampleSize;
    private long holdoutSampleSize;
    private long totalDataSize;
    private long partitionDataSize;

	/**
	 * The defaults of 3000 and 250000 hold until the setters replace them; algorithm starts as
	 * BLOCK and randomSeed as 0.
	 */
	private long smallPartitionDataSize = 3000;
    private long largePartitionDataSize = 250000;

    private long ensembleModelsNum;
    private int randomSeed = 0;
    private String pmmlUri;
    private String statXMLUri;
    private Algorithm algorithm = Algorithm.BLOCK;
    
    
	/**
	 * Members keep the order given, and the index-based getters and postProcess depend on that
	 * order, so the five stages must be passed in sequence. canConsumeCachedResults is false for
	 * every PSM execution.
	 */
	public PsmExecution(LocalExecution... members) {
		canConsumeCachedResults = false;
		getMembers().addAll(Arrays.asList(members));
	}
	
	@Override
	public PsmExecution copy() {
		PsmExecution ret = (PsmExecution)super.copy();
		ret.validationSampleSize = validationSampleSize;
		ret.holdoutSampleSize = holdoutSampleSize;
		ret.holdoutSampleSize = holdoutSampleSize;
		ret.totalDataSize = totalDataSize;
		ret.partitionDataSize = partitionDataSize;
		ret.smallPartitionDataSize = smallPartitionDataSize;
		ret.largePartitionDataSize = largePartitionDataSize;
		ret.ensembleModelsNum = ensembleModelsNum;
		ret.pmmlUri = pmmlUri;
		ret.statXMLUri = statXMLUri;
		ret.algorithm = algorithm;
		ret.randomSeed = randomSeed;
		
		return ret;
	}

	@Override
	protected Code build() {
		return new PsmExecution();
	}


    public long getValidationSampleSize() {
        return validationSampleSize;
    }

    public PsmExecution setValidationSampleSize(long validationSampleSize) {
        this.validationSampleSize = validationSampleSize;
        return this;
    }

    public long getHoldoutSampleSize() {
        return holdoutSampleSize;
    }

    public PsmExecution setHoldoutSampleSize(long holdoutSampleSize) {
        this.holdoutSampleSize = holdoutSampleSize;
        return this;
    }

    public long getTotalDataSize() {
        return totalDataSize;
    }

    public PsmExecution setTotalDataSize(long totalDataSize) {
        this.totalDataSize = totalDataSize;
        return this;
    }

    public long getPartitionDataSize() {
        return partitionDataSize;
    }

    public PsmExecution setPartitionDataSize(long partitionDataSize) {
        this.partitionDataSize = partitionDataSize;
        return this;
    }

    public long getEnsembleModelsNum() {
        return ensembleModelsNum;
    }

    public PsmExecution setEnsembleModelsNum(long ensembleModelsNum) {
        this.ensembleModelsNum = ensembleModelsNum;
        return this;
    }


    public PsmExecution setPSMModelsUri(String pmmlUri, String statXMLUri) {
        this.pmmlUri = pmmlUri;
        this.statXMLUri = statXMLUri;
        return this;
    }


    public String getName() {
        return "Hadoop.PSM";
    }

    public String getTempPath(){
        return ".temp";
    }

    public String getPmmlUri() {
        return pmmlUri;
    }

    public String getStatXMLUri() {
        return statXMLUri;
    }
    
    @Override
    public Code prepend(Code segment) {
        // Only the first member receives the segment. If getMember(0) yields null the segment is
        // dropped, and this object, not the member, is returned.
        LocalExecution executionXml = (LocalExecution) getMember(0);
        if (executionXml != null) 
    		executionXml.prepend(segment);
        
        return this;
    }
    
    @Override 
    public Code insert(Code segment, int pos) {
    	// Same delegation as prepend, so pos is an index inside member 0.
    	LocalExecution executionXml = (LocalExecution) getMember(0);
    	if (executionXml != null) 
    		executionXml.insert(segment, pos);
    	
    	return this;
    }

    public LocalExecution getBaseModelBuildingExecution() {
        return (LocalExecution)getMember(0);
    }

    public LocalExecution getReferenceModelExecution() {
        return (LocalExecution)getMember(1);
    }

    public LocalExecution getRankingExecution() {
        return (LocalExecution) getMember(2);
    }


    public LocalExecution getEnsemblingExecution() {
        return (LocalExecution) getMember(3);
    }

    public LocalExecution getModelEvaluationExecution() {
        return (LocalExecution) getMember(4);
    }
    
    /**
     * Needs at least five members, each a LocalExecution, or the get calls or the casts throw.
     */
    @Override
    public ExecutionCode postProcess() {
    	LocalExecution baseModelExecution = (LocalExecution) members.get(0);
        LocalExecution referenceModelExecution = (LocalExecution) members.get(1);
        LocalExecution rankingExecution = (LocalExecution) members.get(2);
        LocalExecution ensemblerExecution = (LocalExecution) members.get(3);
        LocalExecution modelEvaluationExecution = (LocalExecution) members.get(4);
   
        // Each lookup returns null when the base stage has no output container of that name, and
        // that null is then wrapped into every ContainerData below.
        LocInfo pmmlPath = getContainerPathFromName("PMML", baseModelExecution);
        LocInfo statXmlPath = getContainerPathFromName("StatXML", baseModelExecution);
        
        //create new execution xml, to avoid corrupting of the execution xml of the base model executor
        members.set(0, new LocalExecution(baseModelExecution));
        
        // Member 1 is rewrapped the same way, with no container changes.
        members.set(1, new LocalExecution(referenceModelExecution));
        //Ranking
         Map<String, List<ContainerData>> rankingInputs = new HashMap<String, List<ContainerData>>(2);
        rankingInputs.put("scoring", ArrayUtils.asList(new ContainerData[]{new ContainerData(pmmlPath)}));
        rankingInputs.put("ranking", ArrayUtils.asList(new ContainerData[]{new ContainerData(statXmlPath)}));

        Map<String, List<ContainerData>> rankingOutputs = new HashMap<String, List<ContainerData>>(2);
        rankingOutputs.put("ranking", ArrayUtils.asList(new ContainerData[]{new ContainerData(statXmlPath)}));
        members.set(2, updateContainers(rankingExecution, rankingInputs, rankingOutputs));

        //Ensembler
        Map<String, List<ContainerData>> ensemblerInputs = new HashMap<String, List<ContainerData>>(2);
        // The ensembler reads both the PMML and StatXML locations, in that order, and writes only
        // StatXML.
        ensemblerInputs.put("ensembler", ArrayUtils.asList(new ContainerData[]{new ContainerData(pmmlPath), new ContainerData(statXmlPath)}));

        Map<String, List<ContainerData>> ensemblerOutputs = new HashMap<String, List<ContainerData>>(1);
        ensemblerOutputs.put("ensembler", ArrayUtils.asList(new ContainerData[]{new ContainerData(statXmlPath)}));
        members.set(3, updateContainers(ensemblerExecution, ensemblerInputs, ensemblerOutputs));

        //Model Evaluation
        Map<String, List<ContainerData>> meInputs = new HashMap<String, List<ContainerData>>(2);
        meInputs.put("scoring", ArrayUtils.asList(new ContainerData[]{new ContainerData(pmmlPath)}));
        // The model evaluation "me" component both reads and writes PMML and StatXML, while
        // "scoring" reads PMML only.
        meInputs.put("me", ArrayUtils.asList(new ContainerData[]{new ContainerData(pmmlPath), new ContainerData(statXmlPath)}));

        Map<String, List<ContainerData>> meOutputs = new HashMap<String, List<ContainerData>>(2);
        meOutputs.put("me", ArrayUtils.asList(new ContainerData[]{new ContainerData(pmmlPath), new ContainerData(statXmlPath)}));
        members.set(4, updateContainers(modelEvaluationExecution, meInputs, meOutputs));

        // These read from the original base-model execution held in the local variable, not from
        // the rewrapped copy now at index 0.
        outputDataModel = baseModelExecution.getOutputDataModel();
        inputLocations = baseModelExecution.getInputLocations();
        computeInputDataModelOn(baseModelExecution);
        
        return this;
    }

    /**
     * Builds a new LocalExecution from copies of in's members, so in keeps its own component
     * codes. Each member must be a ComponentCode. A component whose id has no entry in a map keeps
     * its existing containers for that side; a component whose id is present gets the listed
     * containers.
     */
    private LocalExecution updateContainers(LocalExecution in, Map<String, List<ContainerData>> inputs, Map<String, List<ContainerData>> outputs) {
    	List<ComponentCode> comps = new ArrayList<ComponentCode>();
    	for (Code c : in.getMembers()) {
			ComponentCode cc = (ComponentCode) c;
			cc = cc.copy();
			
			StreamComponent sc = cc.getComponent();
			String compId = sc.getId();
			
			List<ContainerData> inputCont = inputs.get(compId);
			List<ContainerData> outputCont = outputs.get(compId);
			
			if (inputCont != null)
				cc.inputContainers = inputCont;
			
			if (outputCont != null)
				cc.outputContainers = outputCont;
				
			comps.add(cc);
		}
    	return new LocalExecution(comps);
    }


    /**
     * Returns the first output container whose name equals containerName exactly, or null when
     * none matches or the list is empty.
     */
    private static LocInfo getContainerPathFromName(String containerName, LocalExecution eXml){
        final List<ContainerData> outs=eXml.getStreamOutputContainers();
        for(ContainerData containerData : outs){
            if (containerName.equals(containerData.getName()))
                return containerData.getLocInfo();
        }
        return null;
    }

	@Override
	public String toString() {
		// Shows only the sample sizes and URIs; the partition sizes, seed, algorithm and members
		// are left out.
		return "PsmExecution [validationSampleSize=" + validationSampleSize + ", holdoutSampleSize="
				+ holdoutSampleSize + ", pmmlUri=" + pmmlUri + ", statXMLUri=" + statXMLUri + "]";
	}
	
	@Override
	public boolean isLinearizable() {
		return true;
	}
	
	@Override
	public String asString(String tab) {
		String newTab = tab + "  ";
		String inner = newTab + "  ";
		// Each nesting level indents two more spaces; members are rendered two levels below tab.
		StringBuilder sb = new StringBuilder(tab + "PsmExecution [streamName=" + streamName + "] {\n");
		
		sb.append(newTab + "validationSampleSize : " + validationSampleSize + "\n");
		sb.append(newTab + "holdoutSampleSize : " + holdoutSampleSize + "\n");
		sb.append(newTab + "pmmlUri : " + pmmlUri + "\n");
		sb.append(newTab + "statXMLUri : " + statXMLUri + "\n");
		sb.append(newTab + "members : {\n");
		
		for (Code c : members) 
			sb.append(c.asString(inner) + "\n");
		
		sb.append(newTab + "}\n");
		sb.append(tab + "}");
		
		
		return sb.toString();
	}
	
	@Override
	public void dump(JsonWriter writer) {
		writer.openObject();
		
		writer.field("execution").openObject();
		
		writeRuntimeInfo(writer);
		
		if (!getMember(0).getMembers().isEmpty()) {
			writer.field("prependedMapperComponents").openArray();
			
			for (Code c : getMember(0).getMembers()) { 
				c.dump(writer);
			}
			
			writer.closeArray();
		}
		
		writer.closeObject();
		writer.closeObject();
	}

	public Algorithm getAlgorithm() {
		return algorithm;
	}

	public PsmExecution setAlgorithm(Algorithm algorithm) {
		this.algorithm = algorithm;
		return this;
	}
	
	public PsmExecution setSmallPartitionDataSize(long smallPartitionDataSize) {
		this.smallPartitionDataSize = smallPartitionDataSize;
		return this;
	}
	
	public long getSmallPartitionDataSize() {
		return smallPartitionDataSize;
	}

	public PsmExecution setLargePartitionDataSize(long largePartitionDataSize) {
		this.largePartitionDataSize = largePartitionDataSize;
		return this;
	}
	
	public long getLargePartitionDataSize() {
		return largePartitionDataSize;
	}

	public PsmExecution setRandomSeed(int randomSeed) {
		this.randomSeed = randomSeed;
		return this;
	}

	public long getRandomSeed() {
		return randomSeed;
	}


}
