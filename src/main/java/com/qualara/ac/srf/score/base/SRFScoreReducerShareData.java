/*
 * Carries a data model from the plan to the reducer as its XML string, written as an int followed,
 * when that int is positive, by the string in modified UTF-8.
 */
package com.qualara.ac.srf.score.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.datamodel.DataModel;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Score mapper reducer shared data
 * 
 *
 */
public class SRFScoreReducerShareData implements ACSerializable {
    /** serial version id */
    private static final long serialVersionUID = 7116242575128303040L;

    /** data model */
    protected String dataModelStr = null;

    public SRFScoreReducerShareData() {
    }

    public SRFScoreReducerShareData(DataModel dataModel) {
        this.dataModelStr = dataModel.toXmlString();
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The length is only a presence flag: null and empty strings both write 0 and read back as
        // no string. DataOutput.writeUTF throws UTFDataFormatException if the encoded string
        // exceeds 65535 bytes.
        int len = (null == this.dataModelStr) ? 0 : this.dataModelStr.length();
        dataOutput.writeInt(len);
        if (len > 0) {
            dataOutput.writeUTF(this.dataModelStr);
        }
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        int len = dataInput.readInt();
        if (len > 0) {
            this.dataModelStr = dataInput.readUTF();
        }
        return this;
    }

    public DataModel getDataModel() {
        DataModel dataModel = null;
        // Parses the XML on each call into a new DataModel, and returns null when no string was
        // set or read.
        if (null != this.dataModelStr) {
            dataModel = new DataModel();
            dataModel.fromXMLString(this.dataModelStr);
        }
        return dataModel;
    }
}
