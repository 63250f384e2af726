/*
 * Builds a tree of generated code: each Code holds an ordered list of member segments plus the
 * shell name, input and output data models, data source, stream name, runtime info and cache
 * environment name for that part. Segments usually enter through add, which passes a shell name
 * down, offers the segment to the last member via assimilate, and otherwise fills the segment's
 * unset models and data source from the previous member before appending it. Subclasses override
 * build, assimilate, partialDeassimilate and isLinearizable to change copying, merging and
 * linearizing; dump writes the tree as nested JSON.
 */
package com.qualara.ae.asl.compiler.terms.codegen;

import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.codegen.struct.DataSourceInfo;
import com.qualara.ae.asl.compiler.trace.ExecutionDumpAware;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeState;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitor;
import com.qualara.datamodel.DataModel;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.strings.StringIndent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Code extends Term implements TypeVisitable, StringIndent, EnvironmentAware, ExecutionDumpAware
{
	/**
	 * Segments in the order add chains them; prepend and insert place segments without shell
	 * propagation, assimilation or decoration.
	 */
	protected List<Code> members = new ArrayList<Code>();
	protected int contextSeed = 0;
	protected String executionShell;
	protected DataModel outputDataModel;
	protected DataModel inputDataModel;
	protected DataSourceInfo dataSource;
	protected String streamName;
	/**
	 * Starts as a fresh RuntimeInfo; setRuntimeInfo replaces it only while it is null or not yet
	 * initialized.
	 */
	protected RuntimeInfo runtimeInfo = new RuntimeInfo();
	protected String dataCacheEnvName;
	
	public Code() {}
	
	public Code(Code code) 
	{
		members.addAll(code.members);
		contextSeed = code.contextSeed;
		executionShell = code.executionShell;
		outputDataModel = code.outputDataModel;
		inputDataModel = code.inputDataModel;
		streamName = code.streamName;
		runtimeInfo = code.runtimeInfo;
		dataCacheEnvName = code.dataCacheEnvName;
	}
	
	/**
	 * Factory used by copy; subclasses override it so a copy keeps their concrete class.
	 */
	protected Code build()
	{
		return new Code();
	}
	
	/**
	 * Shallow copy: a fresh member list holding the same member objects, with every other field
	 * shared by reference.
	 */
	public Code copy()
	{
		Code code = build();
		code.members.addAll(members);
		code.contextSeed = contextSeed;
		code.executionShell = executionShell;
		code.outputDataModel = outputDataModel;
		code.inputDataModel = inputDataModel;
		code.streamName = streamName;
		code.dataSource = dataSource;
		code.runtimeInfo = runtimeInfo;
		code.dataCacheEnvName = dataCacheEnvName;
		return code;
	}

	
	public String getDataCacheEnvName()
	{
		return dataCacheEnvName;
	}
	public void setDataCacheEnvName(String dataCacheEnvName)
	{
		this.dataCacheEnvName = dataCacheEnvName;
	}

	public Code(Iterable<Code> members)
	{
		for (Code code : members)
			this.members.add(code);
	}
	
	/**
	 * Returns null when there are no members.
	 */
	public Code getLast()
	{
		int size = members.size();
		return size > 0 ? members.get(size -1) : null;
	}
	
	public int getMembersNumber() 
	{
		return members.size();
	}
	
    public String getShellName()
    {
    	return executionShell;
    }
    
    public Code setShellName(String executionShell)
    {
    	this.executionShell = executionShell;
    	return this;
    }
    
    public void setContextSeed(int contextSeed)
	{
		this.contextSeed = contextSeed;
	}

    public Code setOutputDataModel(DataModel outputDataModel)
	{
		this.outputDataModel = outputDataModel;
		return this;
	}
    public DataModel getOutputDataModel()
   	{
   		return outputDataModel;
   	}

	public Code setInputDataModel(DataModel inputDataModel)
	{
		this.inputDataModel = inputDataModel;
		return this;
	}

	public DataModel getInputDataModel()
	{
		return inputDataModel;
	}
    public DataSourceInfo getDataSource()
	{
		return dataSource;
	}
    
    public Code setDataSource(DataSourceInfo dataSource)
    {
    	this.dataSource = dataSource;
    	return this;
    }
    
	public int getContextSeed()
	{
		return contextSeed;
	}
    
	public boolean isEmpty()
	{
		return members.isEmpty();
	}
	
	public String getName()
	{
		return "Code";
	}

	public String getStreamName()
	{
		return streamName;
	}

	public Code setStreamName(String streamName)
	{
		this.streamName = streamName;
		return this;
	}

	/**
	 * Add the new segment of the code after the last segment of the this code
	 *  
	 * the segment is first offered to the last member for assimilation; if that fails
	 * it is decorated from the last member (data models, data source) and appended
	 * @param segment - the new block for the code 
	 */
	public Code add(Code segment)
	{
		String segmentEnv = segment.getShellName();
		String myEnv = getShellName();
		// Shell inheritance applies only when members exist: a segment with no shell takes this
		// code's shell, or, if this code has none, the last member's. Example: this shell null,
		// last member shell "A", segment shell null gives the segment "A".
		if (!members.isEmpty())
		{
			if (myEnv != null && segmentEnv == null)
			{
				segment.setShellName(myEnv);
			}
			else
			{
				Code last = members.get(members.size() - 1);
				String env = last.getShellName();
				if (env != null && segmentEnv == null)
				{
					segment.setShellName(env);
				}
			}
		}
		// segmentEnv was read before any change, so this code adopts the segment's own original
		// shell when it has none yet, including for the first segment.
		if(segmentEnv != null && myEnv == null)
		{
			executionShell = segmentEnv;
		}
		
		Code last = getLast();
		if(last != null)
		{
			// try to assimilate the section
			Code assimilated = last.assimilate(segment);
			// A non-null result replaces the last member, so two segments merge into one slot and
			// no decoration happens.
			if(assimilated != null)
			{
				// we managed to assimilate the last with the segment. so update the code
				members.set(members.size()-1, assimilated);
			}
			else
			{
				// The previous member's output model becomes the segment's input and output model
				// wherever those are unset.
				segment.decorate(last, last.getOutputDataModel());
				members.add(segment);
			}
		}
		else
		{
			// first member: decorate it from this code itself
			segment.decorate(this, getInputDataModel());
			members.add(segment);
		}
		return this;
	}
	
	/**
	 * Fills only fields that are still null, so values already set on the segment win; ref serves
	 * as both input and output model and the data source comes from prev. With prev null nothing
	 * changes.
	 */
	private Code decorate(Code prev,DataModel ref)
	{
		if(prev != null)
		{
			if(inputDataModel == null)
				setInputDataModel(ref);
			if(outputDataModel == null)
				setOutputDataModel(ref);
			if(dataSource == null)
				setDataSource(prev.getDataSource());
		}
		return this;
	}
	
	/**
	 * Each segment passes through add in order, so merging and decoration chain across the whole
	 * collection.
	 */
	public Code addAll(Collection<? extends Code> segment)
	{
		for (Code code : segment)
			add(code);
		return this;
	}
	
	public Code prepend(Code segment)
	{
		members.add(0, segment);
		return this;
	}
	
	/**
	 * Positions outside 0..size are ignored silently; pos equal to size appends.
	 */
	public Code insert(Code segment,int pos)
	{
		if(pos >= 0 && pos <= members.size())
			members.add(pos, segment);
		return this;
	}
	
	public List<Code> getMembers()
	{
		return members;
	}
	
	/**
	 * Returns null for an out-of-range position instead of throwing.
	 */
	public Code getMember(int pos)
	{
		if(pos >= 0 && pos < members.size())
			return members.get(pos);
		return null;
	}
	
	public int getMemberNumber()
	{
		return members.size();
	}
	
	public Code[] membersToArray()
	{
		return members.toArray(new Code[0]);
	}

	public Code postProcess() 
	{
		return this;
	}

	public Type accept(TypeVisitor visitor, TypeState state)  
	{
		return visitor.visit(this, state);
	}
	
	/**
	 * Hash and equals use the same fields: contextSeed, dataSource, executionShell, members and
	 * outputDataModel; the input model, stream name, runtime info and cache name are ignored, as
	 * is Term's start input.
	 */
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + contextSeed;
		result = prime * result + ((dataSource == null) ? 0 : dataSource.hashCode());
		result = prime * result + ((executionShell == null) ? 0 : executionShell.hashCode());
		result = prime * result + ((members == null) ? 0 : members.hashCode());
		result = prime * result + ((outputDataModel == null) ? 0 : outputDataModel.hashCode());
		return result;
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Code other = (Code) obj;
		if (contextSeed != other.contextSeed)
			return false;
		if (dataSource == null)
		{
			if (other.dataSource != null)
				return false;
		}
		else if (!dataSource.equals(other.dataSource))
			return false;
		if (executionShell == null)
		{
			if (other.executionShell != null)
				return false;
		}
		else if (!executionShell.equals(other.executionShell))
			return false;
		if (members == null)
		{
			if (other.members != null)
				return false;
		}
		else if (!members.equals(other.members))
			return false;
		if (outputDataModel == null)
		{
			if (other.outputDataModel != null)
				return false;
		}
		else if (!outputDataModel.equals(other.outputDataModel))
			return false;
		return true;
	}
	
	/**
	 * Indicates whether this code can be linearized
	 * @return false by default
	 */
	public boolean isLinearizable()
	{
		return false;
	}
	
	@Override
	public String asString(String tab) 
	{
		// Each nesting level indents by two more spaces; with tab empty, the header starts at
		// column 0, the members label at 2, and each member's lines at 4.
		String newTab = tab + "  ";
		String inner = newTab + "  ";
		StringBuilder sb = new StringBuilder(tab + "Code [ streamName=" + streamName + "] {\n");
		sb.append(newTab + "members : {\n");
		for (Code c : members)  
			sb.append(c.asString(inner) + "\n");
		sb.append(newTab + "}\n");
		sb.append(tab + "}");
		return sb.toString();
	}
	
	public void optimize() 
	{
		// optimize each member
		for (Code c : members)  
			c.optimize();
	}
	
	/**
	 * Merges adjacent codes of the given list wherever they can be assimilated
	 * @param other the codes to merge
	 * @return the merged list
	 */
	protected List<Code> assimilate(List<Code> other)
	{
		// Greedy left-to-right merge: each code is offered to the latest kept entry, and a merge
		// replaces that entry. Example: for [a, b, c] where a absorbs b into ab but ab rejects c,
		// the result is [ab, c]; an empty list gives an empty list.
		List<Code> lc = new ArrayList<Code>();
		Code oldComp = null;
		for (Code c : other) 
		{
			if(oldComp == null) {
				oldComp = c;
				lc.add(oldComp);
				continue;
			}
			
			Code assimilate = oldComp.assimilate(c);
			if(assimilate == null){
				lc.add(c);
				oldComp = c;
			}
			else {
				lc.remove(lc.size() - 1);  // we need to remove the last one because we've already put it in last iteration
				lc.add(assimilate);  // add the assimilated
				oldComp = assimilate;
			}
		}
		return lc;
	}
	
	/**
	 * Tries to assimilate the other code into this one
	 * 
	 * @param other the new member
	 * @return the assimilated member or null if it is not possible
	 */
	public Code assimilate(Code other)
	{
		// The base class never merges, so add always appends and the list merge keeps every
		// element unless a subclass overrides this.
		return null;
	}
	
	/**
	 * Partially de-assimilates the current code
	 * @return this code by default
	 */
	public Code partialDeassimilate(int numOperations)
	{
		return this;
	}
	
	public void setRuntimeInfo(RuntimeInfo functionInfo)
	{
		// Once an initialized RuntimeInfo is in place, later calls leave it untouched.
		if(runtimeInfo == null || !runtimeInfo.isInitialized())
			runtimeInfo = functionInfo;
	}

	public RuntimeInfo getRuntimeInfo()
	{
		return runtimeInfo;
	}
	
	@Override
	public void dump(JsonWriter writer)
	{
		// Output shape: an object whose execution field holds the stream name when set, whatever
		// the runtime info writes, and a members array of nested dumps.
		writer.openObject();
		writer.field("execution").openObject();
		writeRuntimeInfo(writer);
		writeMembers(writer, members);
		writer.closeObject();
		writer.closeObject();
	}

	protected void writeRuntimeInfo(JsonWriter writer)
	{
		if(streamName != null)
			writer.field("streamName", streamName);
		if(runtimeInfo != null)
			runtimeInfo.dump(writer);
	}
	
	protected void writeMembers(JsonWriter writer, List<Code> members)
	{
		// The members key is omitted entirely when there are no members.
		if(!members.isEmpty()){
			writer.field("members").openArray();
			for (Code c : members) 
				c.dump(writer);
			writer.closeArray();
		}
	}
}
