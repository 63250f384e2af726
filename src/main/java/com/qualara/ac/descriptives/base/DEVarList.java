/*
 * Variable list whose members are all expected to be DEVariable instances, so the getVar overrides
 * can return the narrower type. The copy constructor keeps members that are already DEVariable and
 * wraps every other Variable in a new DEVariable. writeObject and readObject handle the same
 * fields in the same fixed order, and both sides must be changed together.
 */
package com.qualara.ac.descriptives.base;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DEVarList extends VarList implements Cloneable {
	private static final long serialVersionUID = -6682601003706579047L;

	public DEVarList() {
		super();
	}

	public DEVarList(VarList varList) {
		// An existing DEVariable is added by reference, while a plain Variable is copied into a
		// new DEVariable.
		for (Variable var : varList) {
			if (var instanceof DEVariable) {
				addVar(var);
			} else {
				addVar(new DEVariable(var));
			}
		}
	}

	@Override
	public DEVariable getVar(int index) {
		// The cast throws ClassCastException for any member that is not a DEVariable.
		return (DEVariable)super.getVar(index);
	}

	@Override
	public DEVariable getVar(String name) {
		return (DEVariable)super.getVar(name);
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The count goes first so that readObject knows how many variables to read back.
		dataOutput.writeInt(variables.size());
		for (Variable var : variables) {
			ACSerializationUtils.writeObject(DEVariable.class, (DEVariable)var, dataOutput);
		}
		
		ACSerializationUtils.writeHashMapByString2Integer(nameMap, dataOutput);
		dataOutput.writeInt(numContVar);
		dataOutput.writeInt(numCatVar);
		dataOutput.writeInt(weightIndex );
		ACSerializationUtils.writeIntList(targetIndexes, dataOutput);
		dataOutput.writeBoolean(bListwise);
	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Existing variables are cleared and nameMap is replaced, so reading overwrites this list
		// instead of appending to it.
		variables.clear();
		int size = dataInput.readInt();
		for (int i = 0; i < size; ++i) {
			DEVariable var = ACSerializationUtils.readObject(DEVariable.class, dataInput);
			variables.add(var);
		}
		
		nameMap = ACSerializationUtils.readHashMapByString2Integer(dataInput);
		numContVar = dataInput.readInt();
		numCatVar = dataInput.readInt();
		weightIndex = dataInput.readInt();
		targetIndexes = ACSerializationUtils.readIntArrayList(dataInput);
		bListwise = dataInput.readBoolean();
		
		return this;
	}
	
	@Override
	public DEVarList clone() {
		// No extra copying is done here; the copy is only as deep as VarList.clone makes it.
		return (DEVarList)super.clone();
	}
}
