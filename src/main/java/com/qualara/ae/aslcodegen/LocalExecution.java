package com.qualara.ae.aslcodegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ContainerConnections;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.collections.IterableUtils;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This is the locally executable node of the execution graph; An execution graph may contain many nodes such as this.
 * <p>
 * The local execution node is composed of the {@link Code} components it represents. 
 *
 */
@SuppressWarnings("serial")
public class LocalExecution extends ExecutionCode {

	private static Logger log = Logger.getLogger(LocalExecution.class);
	
	/** 
	 * Copy constructor invoking {@link ExecutionCode#ExecutionCode(ExecutionCode)}.
	 * @param exml the element to copy
	 */
	public LocalExecution(LocalExecution exml) {
		super(exml);
	}
	
	/**
	 * Constructor for the given stream
	 * @param stream Stream to create the execution for.
	 */
	public LocalExecution(ExecutionStream stream) {
		// Each stream component is wrapped in a plain ComponentCode, in stream order.
		for(StreamComponent sc:stream.getComponents()){
			add(new ComponentCode(sc));	
		}		
	}
	
	/**
	 * Constructor for the given component codes
	 * @param ops The components
	 */
	public LocalExecution(ComponentCode ... ops) {
		for(ComponentCode op:ops){
			add(op);	
		}
	}
	
	/**
	 * Constructor for the given component codes
	 * @param ops the component codes to compose as a LocalExecution
	 * */
	public LocalExecution(Iterable<ComponentCode> ops) {
		for(ComponentCode op: ops) {
			add(op);
		}
	}
		
	@Override
	public LocalExecution copy() {
		LocalExecution ret = (LocalExecution)super.copy();
		return ret;
	}
	
	@Override
	protected Code build() {
		return new LocalExecution();
	}
	
	public LocalExecution withBranch(String branch) {
		LocalExecution copy = copy();
		List<LocInfo> nl =  new ArrayList<>();
		for(LocInfo loc:copy.inputLocations) {
			nl.add(loc.withBranch(branch));
		}
		List<Code> members = copy.getMembers();
		for(int i = 0; i < members.size(); i++) {
			if(members.get(i) instanceof InputDataComponent) {
				InputDataComponent ic = ((InputDataComponent)members.get(i)).copy();
				// Every InputDataComponent member gets its own list of the execution's rebranched
				// locations, replacing whatever locations it had.
				ic.inputLocations=new ArrayList<>(nl);
				members.set(i, ic);
			}
		}
		copy.inputLocations=nl;
		return copy;
	}
	
	@Override
	public LocalExecution setStreamName(String streamName) {
		super.setStreamName(streamName);
		return this;
	}
	
	/**
	 * Creates a copy excluding the write component.
	 * @return A new LocalExecution where the {@link OutputDataComponent} is not part of the members, paired with the excluded component.
	 */
	public Tuple2<LocalExecution, OutputDataComponent> excludeWriteComponent() {
		// The member list is replaced below, so the copy drops the write component while this
		// object's members stay as they were.
		LocalExecution ret =  (LocalExecution)super.copy();
		OutputDataComponent write = null;
		ret.members = new ArrayList<Code>();
		for(Code c:members) {
			if(!(c instanceof OutputDataComponent)){
				ret.members.add(c);	
			}else{
				// If several members are OutputDataComponents, only the last one is returned; with
				// none, the second element is null.
				write = (OutputDataComponent)c;
			}
		}
		// The copy no longer writes, so its output locations and data model location are cleared.
		ret.outputLocations.clear();
		ret.outputDataModelLocation = null;
		return new Tuple2<>(ret, write);
	}

	public String getName() {
		return "local";
	}

	@Override
	public LocalExecution add(Code segment) {
		super.add(segment);
		// The output data model follows the most recently added segment, even when that segment's
		// model is null.
		this.outputDataModel=segment.getOutputDataModel();
		return this;
	}

	@Override
	public LocalExecution insert(Code segment, int pos) {
		int size = this.members.size();
		super.insert(segment, pos);
		// Only an append at the end, with pos equal to the old size, and a non-null model changes
		// the output data model; inserts elsewhere leave it as it was.
		if(size==pos && segment.getOutputDataModel()!=null) {
			this.outputDataModel=segment.getOutputDataModel();
		}
		return this;
	}
	
	/**
	 * Obtains the list of locations that are shown as input locations to this execution stream.
	 * @return the list of locations 
	 */
	public List<ContainerData> getStreamInputContainers() {
		List<ContainerData> ret = new ArrayList<ContainerData>();
		for(Code c:members) {
			ComponentCode cc = (ComponentCode)c;
			Collection<ContainerData> inputContainers = cc.getInputContainers();
			for(ContainerData containerData : inputContainers) {
				String uri = containerData.locationAsString();
				// Containers with a null or empty location are left out.
				if (uri != null && !uri.isEmpty()) {
					ret.add(containerData);
				}
			}
		}
		return ret;
	}
	
	/**
	 * Obtains the list of containers that are attached to some component's output.
	 * @return the list of containers 
	 */
	public List<ContainerData> getStreamOutputContainers() {
		List<ContainerData> ret = new ArrayList<ContainerData>();
		for(Code c:members) {
			ComponentCode cc = (ComponentCode)c;
			Collection<ContainerData> inputContainers = cc.getOutputContainers();
			for(ContainerData containerData : inputContainers) {
				String uri = containerData.locationAsString();
				if (uri != null && !uri.isEmpty()) {
					ret.add(containerData);
				}
			}
		}
		return ret;
	}
	
	/**
	 * Get the output containers of a component, given its id
	 * @param id the component id, or its position when the component has no id
	 * @return the containers, or null if no component matches
	 * */
	public Collection<ContainerData> getOutputContainersById(String id) {
		int count = 0;
		for(Code c:members) {
			ComponentCode cc = (ComponentCode)c;
	        StreamComponent strComp = cc.getComponent();
	        String compId = strComp.getId();
	        // A member without an id is matched by its position, counted over all members; for
	        // example, the third member becomes "2".
	        compId = compId == null ? ("" + count) : compId;
	        if (compId.equals(id)) {
	        	// Read-only view; callers cannot change the component's containers through it.
	        	return Collections.unmodifiableCollection(cc.getOutputContainers());
	        }
	        count++;
		}
		return null;
	}
	
	/**
	 * Obtains the container given its name, looking for matches through all output containers of the stream.
	 * @param name of the container to find
	 * @return container if found; otherwise null.
	 */
	public ContainerData getOutputStreamContainerByName(String name) {
		List<ContainerData> streamContainers = this.getStreamOutputContainers();
		for(ContainerData containerData : streamContainers) {
			if (containerData.getName().equals(name)) {
				return containerData;
			}
		}
		return null;
	}
	
	
	/**
	 * Creates a new execution stream from this internal {@code Code} hierarchy.
	 * @return the ExecutionStream
	 */
	public ExecutionStream toExecutionStream() {
		List<StreamComponent> sc = new ArrayList<>();
        DataConnections dCon = new DataConnections();
        ContainerConnections cCon = new ContainerConnections();
        String fromData = null; 
        Map<String, Collection<ContainerData>> inputContainersId2Uris = new HashMap<>();
        Map<String, String> inputContainersMap = new HashMap<>();
        Map<String, String> outputContainersMap = new HashMap<>();
        int count = 0;
        StreamComponent last = null;
		for(Code c:members) {
			ComponentCode cc = (ComponentCode)c;
			StreamComponent strComp = cc.getComponent();
	        String id = strComp.getId();
	        // Same id rule as getOutputContainersById, so the ids in the stream match the ids used
	        // for lookup.
	        id = id==null?(""+count):id;
		    // copy of the component carrying the resolved id
	        String cid=id;
	        last = new StreamComponent(strComp) {
				{this.id=cid;}
			};
			sc.add(last);
			 // The first member starts the data chain. Each later member is fed from the last
			 // member that is not a SkipDataFlowComponentCode, so for A, S (skip), B the edges are
			 // A to S and A to B.
			 if (fromData == null) {
			 	fromData = id;
			 }else {
                dCon = dCon.connect(fromData, id);
				if(!(cc instanceof SkipDataFlowComponentCode)) {
					fromData = id;
				}
			}
			if(cc.outputsToApplication()) {
				dCon = dCon.connect(id, "application");
			}
			Collection<ContainerData> ic = cc.getInputContainers();
			if(ic!=null && !ic.isEmpty()) {
				List<ContainerData> filtered=new ArrayList<ContainerData>();
				for(ContainerData cd: ic) {
					String outUri = cd.locationAsString();
					// Only outputs of earlier members are in the map at this point, because this
					// member's outputs are added below. A match becomes a container connection
					// from its producer; only unmatched containers count as stream inputs.
					if(!outputContainersMap.containsKey(outUri)) {
						filtered.add(cd);
					}else {
						String outId=outputContainersMap.get(outUri);
						cCon = cCon.connect(outId, id);
					}
				}
				if(!filtered.isEmpty()) {
					inputContainersId2Uris.put(id,filtered);
				}
			}
			mapifyIds(ic,id,inputContainersMap);
			Collection<ContainerData> outConts = cc.getOutputContainers();
			// A later producer of the same location overwrites an earlier one, so a reader
			// connects to the nearest preceding writer.
			mapifyIds(outConts,id,outputContainersMap);
			if(outConts != null) {
				for (ContainerData cd : outConts) {
					if(cd.isExport()) {
						cCon = cCon.connect(id, IterableUtils.asSet("application"));
					}
            	}
			}
            count++;
		}
		Components components = new Components(sc);
		// With no members, last is null and no application mapping is added.
		if(dCon.getOutputNodes().isEmpty() && last!=null) {
			// no data output: map the last component to the application
			if(log.isEnabledFor(Level.DEBUG)) {
				log.debug("No data flow elements. Mapping "+last.getId()+" with the 'application'");
			}
			dCon = dCon.connect(last.getId(), "application");
		}	
		// The double-brace subclass sets its fields after the ExecutionStream copy is built.
		ExtendedExecutionStream stream = new ExtendedExecutionStream(new ExecutionStream(components, dCon, cCon)) {{
				inputContainers = inputContainersId2Uris;
				inputDataModel = LocalExecution.this.inputDataModel;
			}
		};
        return stream;
	}

	/**
	 * A null collection adds nothing; for a repeated location, the last component id wins.
	 */
	private void mapifyIds(Collection<ContainerData> conts, String compId, Map<String, String> map) {
		if (conts != null) {
			for (ContainerData containerData : conts) {
				map.put(containerData.locationAsString(), compId);
			}
		}
	}

	/**
	 * Iterates over the members of this execution as {@link ComponentCode}s.
	 */
	@SuppressWarnings("unchecked")
	public Iterable<ComponentCode> getComponents() {
		return new Iterable<ComponentCode>() {
			@Override
			public Iterator<ComponentCode> iterator() {
				return new Iterator<ComponentCode>() {
					Iterator<Code> it = members.iterator();
					@Override
					public boolean hasNext() {
						return it.hasNext();
					}

					@Override
					public ComponentCode next() {
						// Throws ClassCastException if a member is not a ComponentCode.
						return (ComponentCode)it.next();
					}

					@Override
					public void remove() {
						// silent nop
					}					
				};
			}			
		};
	}
	
	@Override
	public boolean isLinearizable() {
		return false;
	}

	@Override
	public String toString() {
		return "LocalExecution [inputLocations=" + inputLocations + ", outputLocations=" + outputLocations
				+ ", inputContainers=" + inputContainers + ", outputContainers=" + outputContainers
				+ ", inputDataModel=" + outputDataModel + ", outputDataModelLocation=" + outputDataModelLocation
				+ ", parameters=" + parameters + ", members=" + members + ", contextSeed=" + contextSeed
				+ ", executionShell=" + executionShell + ", recordMeta=" + outputDataModel + ", dataSource="
				+ dataSource + ", streamName=" + streamName + "]";
	}

	/**
	 * Returns the last component for this execution
	 * @return the last component, or null if there are no members
	 */
	public ComponentCode getLastComponent() {
		int len=members.size()-1;
		if(len>=0) {
			// Assumes the last member is a ComponentCode.
			return (ComponentCode)members.get(len);
		}
		return null;
	}

	@Override
	public ExecutionCode postProcess() {
		computeInputDataModelOn(this);
		return this;
	}

	@Override
	public LocalExecution withInputLocations(LocInfo ... locInfos) {
		return (LocalExecution)super.withInputLocations(Arrays.asList(locInfos));
	}

	@SuppressWarnings("serial")
	public static class ExtendedExecutionStream extends ExecutionStream {
		Map<String, Collection<ContainerData>> inputContainers = new HashMap<>();
		DataModel inputDataModel;

		public ExtendedExecutionStream(ExecutionStream stream) {
			super(stream);
		}
		
		public Map<String, Collection<ContainerData>> getInputContainersNodes() {
			return inputContainers;
		}
		public DataModel getInputDataModel() {
			return inputDataModel;
		}
	}
	
	@Override
	public void optimize() {
		for(Code code: members) {
			code.optimize();
		}
	}

	/**
	 *  Get the set of intermediate output node ids of the given stream
	 *  @return set of node ids as set of strings
	 * */
	private Set<String> getIntermediateNodes(ExecutionStream stream) {
		Set<String> intermediateNodes = new LinkedHashSet<String>();
		if (stream != null && stream.getDataConnections() != null) {
			intermediateNodes = stream.getDataConnections().getIntermediateOutputs();
		}
		return intermediateNodes;
	}
	
	@Override
	public boolean canConsumeCachedResults() {
		return false;
	}
}
