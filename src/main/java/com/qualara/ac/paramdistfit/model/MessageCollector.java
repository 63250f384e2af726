/*
 * Collects warning messages as pairs of a message code and its argument strings, so that they can
 * be serialized and combined across partial results. Entries keep the order in which they were
 * sent or merged.
 */
package com.qualara.ac.paramdistfit.model;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsgId;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MessageCollector implements ACSerializable, Mergeable<MessageCollector> {

    private static final long serialVersionUID = 6019101969672501706L;

    List<Tuple2<String, String[]>> messages = new ArrayList<Tuple2<String, String[]>>();

    public void sendWarningMessage(LocMsgId msgId, String... args) {

        // The varargs array is stored as the second element of the tuple.
        messages.add(new Tuple2<String, String[]>(msgId.getCode(), args));
    }

    @Override
    public void writeObject(DataOutput out) throws IOException {
        out.writeInt(messages.size());
        for (int i = 0; i < messages.size(); i++) {
            // writeUTF throws UTFDataFormatException if a code encodes to more than 65535 bytes.
            out.writeUTF(messages.get(i)._1());
            ACSerializationUtils.writeStringArray(messages.get(i)._2(), out);
        }
    }

    @Override
    public Object readObject(DataInput in) throws IOException {
        // Clearing first means reading replaces the list rather than appending to it. The layout
        // read is a count followed by each code and its argument array, matching writeObject.
        messages.clear();

        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String code = in.readUTF();
            String[] args = ACSerializationUtils.readStringArray(in);
            messages.add(new Tuple2<String, String[]>(code, args));
        }

        return this;
    }

    @Override
    public void merge(MessageCollector result) {
        // The other collector's entries are appended after this one's. The tuple objects are
        // shared between both lists.
        messages.addAll(result.messages);
    }

    @Override
    public int getNMerged() {
        return 0;
    }

    public List<Tuple2<String, String[]>> getMessages() {
        return messages;
    }

}
