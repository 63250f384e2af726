package com.qualara.ae.aslcodegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.codegen.struct.DataSourceInfo;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.analyticframework.directorapi.DataModelProducer;
import com.qualara.datamodel.DataModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Wraps either a component or a director together with its push-back code; each public constructor
 * sets exactly one of componentCode and directorCode, and isComponent/isDirector rely on that.
 */
public class AEWithPushBackCode extends Code implements PushBackRepresent {

	private PushBackCode pushBackCode;
	private ComponentCode componentCode;
	private DirectorCode directorCode;
	
	
	public AEWithPushBackCode(ComponentCode componentCode, PushBackCode pushBackCode) {
		this.componentCode = componentCode;
		this.pushBackCode = pushBackCode;
	}
	
	public AEWithPushBackCode(DirectorCode directorCode, PushBackCode pushBackCode) {
		this.directorCode = directorCode;
		this.pushBackCode = pushBackCode;
	}
	
	
	private AEWithPushBackCode() {
		//Hiding initial constructor call
	}

	@Override
	public Code assimilate(Code code) {
		
		if(code instanceof AEWithPushBackCode) {
			AEWithPushBackCode other = (AEWithPushBackCode)code;
			// a null result means the push-backs cannot be assimilated
			PushBackCode otherPushback = pushBackCode.assimilate(((AEWithPushBackCode)code).pushBackCode);

			// Only component-based wrappers can merge; a director-based wrapper always returns
			// null here.
			if(componentCode != null) {
				ComponentCode otherComp = componentCode.assimilate(other.componentCode);
				if(otherComp != null && otherPushback != null) {
					AEWithPushBackCode o = this.copy();
					o.componentCode = otherComp;
					o.pushBackCode = otherPushback;
					// The merged wrapper takes its output data model from the merged component
					// rather than from this one.
					o.outputDataModel = otherComp.getOutputDataModel();
					return o;
				}
			}
		}
		
		return null;
	}
	
	@Override
	public DataModel getOutputDataModel() {
		// An explicitly set output data model wins over the wrapped component's or director's
		// model.
		if(outputDataModel != null) {
			//do nothing - return ourself
		} else if(componentCode != null) {
			return componentCode.getOutputDataModel();
		} else if(directorCode != null){
			return directorCode.getOutputDataModel();
		}
		return outputDataModel;
	}
	
	@Override
	public DataSourceInfo getDataSource() {
		if(componentCode != null) {
			return componentCode.getDataSource();
		} else if(directorCode != null){
			return directorCode.getDataSource();
		}
		// Falls back to the push-back's data source only when neither a component nor a director
		// is wrapped.
		return pushBackCode.getDataSource();
	}
	
	@Override
	public Code setStreamName(String streamName) {
		if(directorCode != null) {
			directorCode.setStreamName(streamName);
		} 
		super.setStreamName(streamName);
		return this;
	}
	
	@Override
	public AEWithPushBackCode copy() {
		// componentCode, directorCode and pushBackCode are carried over, so a copy keeps
		// whether it is a component or a director.
		AEWithPushBackCode ret = (AEWithPushBackCode)super.copy();
		ret.componentCode = componentCode;
		ret.directorCode = directorCode;
		ret.pushBackCode = pushBackCode;
		return ret;
	}

	@Override
	protected Code build() {
		return new AEWithPushBackCode();
	}
	
	@Override
	public Code setShellName(String environmentName) {
		super.setShellName(environmentName);
		if(componentCode != null) {
			componentCode.setShellName(environmentName);
		} else if(directorCode != null) {
			directorCode.setShellName(environmentName);
		}
		return this;
	}
	
	@Override
	public PushBackCode getPushBackCode() {
		return pushBackCode;
	}
	
	/**
	 * @return null if this is a Director.
	 */
	public ComponentCode getComponentCode() {
		return componentCode;
	}
	
	/**
	 * @return null if this is a Component
	 */
	public DirectorCode getDirectorCode() {
		return directorCode;
	}
	
	/**
	 * @return true iff this Code represents a StreamComponent
	 */
	public boolean isComponent() {
		return componentCode != null && directorCode == null;
	}
	
	/**
	 * @return true iff this represents a Director
	 */
	public boolean isDirector() {
		return componentCode == null && directorCode != null;
	}
	
	/**
	 * @return true iff this is based on a Linearizable Director
	 */
	public boolean isLinearizable() {
		 return directorCode != null && directorCode.isLinearizable();
	}
	
	/**
	 * Reveals the modified component or director which the AEPB wraps
	 * and pushes it to the provided collection
	 * 
	 * @param c The collection to which the AEPB's wrapped component/director's code is added
	 * @return this, for chaining
	 */
	public AEWithPushBackCode revealAndPushTo(Collection<Code> c) {
		c.add(reveal());
		return this;
	}
	
	/**
	 * Reveals the modified component or director which the AEPB wraps
	 * and pushes it to the provided component
	 * 
	 * @param c The component to which the AEPB's wrapped component/director's code is pushed
	 * @return this, for chaining
	 */
	public AEWithPushBackCode revealAndPushTo(Code c) {
		c.add(reveal());
		return this;
	}
	
	/**
	 * Reveals the modified component or director which the AEPB wraps.
	 */
	public Code reveal() {
		if(isComponent()) {
			return getComponentCode();
		} else if(isDirector()) {
			final DirectorCode dc = getDirectorCode();
			if(dc instanceof MultiBranchDirectorCode) {
				// For a multi-branch director, a rebuilt director is returned whose branches hold
				// the revealed members, so nested wrappers are unwrapped recursively.
				MultiBranchDirectorCode mbdc = new MultiBranchDirectorCode(dc) {{
					List<Code> newBranches = new ArrayList<>();
					List<Code> branches = getBranches();
					for(Code c : branches) {
						Code nc = new Code(c);
						// Starts the branch copy empty so members are re-added in order, each
						// nested wrapper replaced by what it reveals.
						nc.getMembers().clear();
						for(Code m : c.getMembers()) {
							if(m instanceof AEWithPushBackCode) {
								nc.add(((AEWithPushBackCode)m).reveal());
							} else {
								nc.add(m);
								// The model is cleared on the original member object, which is the
								// same instance added to the new branch.
								if(m instanceof DirectorCode // if a member of a branch is a director, then un-set its output data model if it isn't a standard data model producer.
										&& !(((DirectorCode) m).getDirector() instanceof DataModelProducer))
									m.setOutputDataModel(null);
							}
								
						}
						newBranches.add(nc);
					}
					this.members = newBranches;
				}};
				return mbdc;
			}
			return dc;
		}
		// Returns null when neither or both of componentCode and directorCode are set.
		return null;
	}
	
	@Override
	public AEWithPushBackCode partialDeassimilate(int numOperations) {
		AEWithPushBackCode c = this.copy();
		// Assumes a component-based wrapper; with only a director wrapped componentCode is null
		// and this throws NullPointerException.
		c.componentCode = c.componentCode.partialDeassimilate(numOperations);
		return c;
	}
	
	@Override
	public String asString(String tab) {
		String newTab = tab + "  ";
		String inner = newTab + "  ";
		StringBuilder sb = new StringBuilder(
				tab + "ComponentAndPushBack [streamName=" + streamName + "] {\n");
		if(componentCode != null) {
			sb.append(componentCode.asString(inner) + "\n");
		}
		if(directorCode != null) {
			sb.append(directorCode.asString(inner) + "\n");
		}
		// The push-back is indented one level less than the wrapped code; pushBackCode must be
		// non-null here.
		sb.append(pushBackCode.asString(newTab));
		sb.append(tab + "}");
		return sb.toString();
	}

	@Override
	public void setRuntimeInfo(RuntimeInfo functionInfo) {
		if(directorCode != null) {
			directorCode.setRuntimeInfo(functionInfo);
		}
		if(pushBackCode != null) {
			pushBackCode.setRuntimeInfo(functionInfo);
		}
	}
	
}
