/*
 * Extends FPTransaction with an integer id that is serialized after the parent's fields.
 * readObject must read in the same order that writeObject writes, parent first and id last. The id
 * is -1 until set.
 */
package com.qualara.ac.association.datasources;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
* <p>Same as FPTransaction but with an id added </p>
*
*/
public class FPGroupedTransaction extends FPTransaction{
    int id = -1;

    public FPGroupedTransaction(){
    }
    
    public FPGroupedTransaction( int maxTransLen){
		this.items = new int[maxTransLen];
	}
        
    public FPGroupedTransaction( int[] items ){ 
            this.items = items; 
    }

    @Override		
	public void writeObject( DataOutput dataOutput) throws IOException{
		super.writeObject(dataOutput);
		dataOutput.writeInt(id);
	}

    @Override
	public Object readObject( DataInput dataInput) throws IOException{
		super.readObject(dataInput);
		// Reading the id after the parent's data matches the order used in writeObject.
		id = dataInput.readInt();
		return this;
	}
    
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "FPGroupedTransaction" + "{id=" + id + super.toString() +'}';
    }
    
}
