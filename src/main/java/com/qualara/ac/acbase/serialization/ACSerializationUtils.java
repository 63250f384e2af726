/*
 * Converts values to and from a compact binary stream through DataOutput and DataInput, and links
 * that format to records whose fields carry opaque byte buffers. Each write method starts its
 * output with a header from writeObjectExistFlag, either directly or through writeDataValList. The
 * header holds a symbol string and a presence flag. The matching read method checks that header
 * with readObjectExistFlag before it reads any payload, so a null value costs only the header.
 * Collections add an int count and then one entry per element by nesting the element methods, so a
 * reader must call the read methods in exactly the order the writer called the write ones. The
 * record helpers wrap the bytes of opaque fields in streams, which readObjectDirect or an XML
 * parser then consume.
 */
package com.qualara.ac.acbase.serialization;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * ACSerializableインターフェースを実装したクラスをシリアライズするユーティリティです。
 * <br/>
 * 本クラスは、java.io.DataOutputとjava.io.DataInputを<br/>
 * 用いたストリーミングによる実装です。<br/>
 * 各オブジェクトの前には識別子と存在フラグを出力し、nullを表現します。<br/>
 * <br/>
 *
 */
public class ACSerializationUtils {

    /**
     * オブジェクトをシリアライズします。
     * オブジェクトはnullの可能性を考慮します。
     * @param clazz     格納対象クラスオブジェクト
     * @param <T>         格納対象クラス（ACSerializableの実装クラスであること）
     * @param obj       格納対象のオブジェクト
     * @param dataOutput 出力対象ストリーム
     */
    public static <T extends ACSerializable> void writeObject(Class<? extends ACSerializable> clazz, T obj, DataOutput dataOutput) throws IOException {
        // The symbol is the simple name of clazz, not of obj's runtime class, so the reader must
        // pass a class with the same simple name. For a null obj only the header is written: a
        // class named Foo gives a 2-byte length, the 3 bytes of Foo and a false byte, 6 bytes in
        // all.
        writeObjectExistFlag(clazz.getSimpleName(), obj != null, dataOutput);
        if (obj != null) {
            // The object writes its own payload and must write exactly what its readObject reads
            // back, since no length is stored that would let a reader skip over it.
            obj.writeObject(dataOutput);
        }
    }

    /**
     * オブジェクトをデシリアライズします。
     * オブジェクトはnullの可能性を考慮します。
     * @param <T>
     * @param clazz    読み込み対象クラスオブジェクト
     * @param dataInput 入力対象ストリーム
     * @return          読み込んだオブジェクト（nullである可能性を考慮）
     */
    public static <T extends ACSerializable> T readObject(Class<T> clazz, DataInput dataInput) throws IOException {
        T obj = null;
        // Either a false flag or a symbol other than the simple name of clazz leaves obj null, and
        // nothing further is read.
        if (readObjectExistFlag(clazz.getSimpleName(), dataInput)) {
            try {
                // Needs an accessible no-argument constructor; the fresh instance is then filled
                // in place by its own readObject.
                obj = clazz.newInstance();
            } catch (InstantiationException e) {
                // Reflection failures are wrapped in ACException, which the caller receives
                // instead of the checked reflection exceptions.
                throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
            } catch (IllegalAccessException e) {
                throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
            }
            obj.readObject(dataInput);
        }
        return obj;
    }

    /**
     * 指定されたclazzのACSerializableを実装するオブジェクトを含むリストを出力します。
     * @param clazz     格納対象クラス
     * @param <T>         格納対象オブジェクトを実装するクラス
     * @param objList   格納対象のオブジェクトリスト
     * @param dataOutput 出力対象ストリーム
     * @throws IOException
     */
    public static <T extends ACSerializable> void writeObjectList(Class<T> clazz, List<T> objList, DataOutput dataOutput) throws IOException {
        // The header symbol is the fixed word List rather than the element class name; the element
        // type is checked only per element, where each element carries its own header from
        // writeObject.
        writeObjectExistFlag("List", objList != null, dataOutput);
        if (objList != null) {
            // The count goes before the elements so the reader can size its loop. Elements may be
            // null: three elements with one null give a count of 3 and three headers, of which
            // only two are followed by payloads.
            int size = objList.size();
            dataOutput.writeInt(size);
            for (int i = 0; i<size; i++) {
                writeObject(clazz, objList.get(i), dataOutput);
            }
        }
    }

    /**
     * 指定されたclazzのACSerializableを実装するオブジェクトを処理読み込みをし、リストにして返します。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。
     * @param clazz     格納対象クラス
     * @param <T>         格納対象クラス（ACSerializableの実装クラスであること）
     * @param dataInput 入力対象ストリーム
     * @return          読み込んだオブジェクトリスト
     * @throws IOException
     */
    public static <T extends ACSerializable> ArrayList<T> readObjectArrayList(Class<T> clazz, DataInput dataInput) throws IOException {
        ArrayList<T> objList = null;
        // Must match the List symbol written by writeObjectList. A null list reads back as null
        // and a count of zero as an empty list.
        if (readObjectExistFlag("List", dataInput)) {
            int size = dataInput.readInt();
            // The stored count becomes the initial capacity, and an ArrayList constructor rejects
            // a negative one. Nulls read for absent elements are kept in place, so indices match
            // the written list.
            objList = new ArrayList<T>(size);
            for (int i = 0; i<size; i++) {
                objList.add(readObject(clazz, dataInput));
            }
        }
        return objList;
    }

    /**
     * 指定されたclazzのACSerializableを実装するオブジェクトを処理読み込みをし、リストにして返します。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。
     * @param clazz     格納対象クラス
     * @param <T>         格納対象クラス（ACSerializableの実装クラスであること）
     * @param dataInput 入力対象ストリーム
     * @return          読み込んだオブジェクトリスト
     * @throws IOException
     */
    public static <T extends ACSerializable> LinkedList<T> readObjectLinkedList(Class<T> clazz, DataInput dataInput) throws IOException {
        LinkedList<T> objList = null;
        // Reads the same format as readObjectArrayList, so either reader accepts the output of
        // writeObjectList.
        if (readObjectExistFlag("List", dataInput)) {
            int size = dataInput.readInt();
            // No capacity is given, so a negative count skips the loop and yields an empty list.
            objList = new LinkedList<T>();
            for (int i = 0; i<size; i++) {
                objList.add(readObject(clazz, dataInput));
            }
        }
        return objList;
    }

    /**
     * 格納対象のDoubleリストを出力します。
     * @param dList 格納対象オブジェクト
     * @param dataOutput 出力対象ストリーム
     * @throws IOException
     */
    public static void writeDoubleList(List<Double> dList, DataOutput dataOutput) throws IOException {
        // Each Double is unboxed for writeDouble, so a null element throws NullPointerException,
        // although the list itself may be null. Two elements take an 8-byte dList header, a 4-byte
        // count and 16 bytes of values, 28 bytes in all.
        writeObjectExistFlag("dList", dList != null, dataOutput);
        if (dList != null) {
            dataOutput.writeInt(dList.size());
            for (Double d : dList) {
                dataOutput.writeDouble(d);
            }
        }
    }

    /**
     * 入力対象ストリームからDoubleリストを読み込みます。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。
     * @param dataInput 入力対象ストリーム
     * @return          読み込んだオブジェクト
     * @throws IOException
     */
    public static ArrayList<Double> readDoubleArrayList(DataInput dataInput) throws IOException {
        ArrayList<Double> dList = null;
        // Shares the dList symbol with readDoubleLinkedList, so both accept writeDoubleList
        // output.
        if (readObjectExistFlag("dList", dataInput)) {
            int size = dataInput.readInt();
            dList = new ArrayList<Double>(size);
            for (int i=0; i<size; i++) {
                dList.add(dataInput.readDouble());
            }
        }
        return dList;
    }

    /**
     * 入力対象ストリームからDoubleリストを読み込みます。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。
     * @param dataInput 入力対象ストリーム
     * @return          読み込んだオブジェクト
     * @throws IOException
     */
    public static LinkedList<Double> readDoubleLinkedList(DataInput dataInput) throws IOException {
        LinkedList<Double> dList = null;
        if (readObjectExistFlag("dList", dataInput)) {
            int size = dataInput.readInt();
            // Without an initial capacity, a negative count yields an empty list here instead of a
            // constructor error.
            dList = new LinkedList<Double>();
            for (int i=0; i<size; i++) {
                dList.add(dataInput.readDouble());
            }
        }
        return dList;
    }
    /**
     * 格納対象のIntegerリストを出力します。
     * @param iList 格納対象オブジェクト
     * @param dataOutput 出力対象ストリーム
     * @throws IOException
     */
    public static void writeIntList(List<Integer> iList, DataOutput dataOutput) throws IOException {
        // Same layout as writeDoubleList but with 4-byte values. For example, [3, 7] gives an
        // 8-byte iList header, count 2, then 3 and 7, 20 bytes in all. Null elements fail on
        // unboxing.
        writeObjectExistFlag("iList", iList != null, dataOutput);
        if (iList != null) {
            dataOutput.writeInt(iList.size());
            for (Integer i : iList) {
                dataOutput.writeInt(i);
            }
        }
    }

    /**
     * 入力対象ストリームからIntegerリストを読み込みます。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。
     * @param dataInput 入力対象ストリーム
     * @return          読み込んだオブジェクトリスト
     * @throws IOException
     */
    public static ArrayList<Integer> readIntArrayList(DataInput dataInput) throws IOException {
        ArrayList<Integer> iList = null;
        if (readObjectExistFlag("iList", dataInput)) {
            int size = dataInput.readInt();
            int i;
            iList = new ArrayList<Integer>(size);
            for (i=0; i<size; i++) {
                // Values are boxed back into Integer in the order they were written.
                iList.add(dataInput.readInt());
            }
        }
        return iList;
    }

    /**
     * 格納対象のBooleanリストを出力します。
     * @param bList 格納対象オブジェクト
     * @param dataOutput 出力対象ストリーム
     * @throws IOException
     */
    public static void writeBoolList(List<Boolean> bList, DataOutput dataOutput) throws IOException {
        // After the 4-byte count, each Boolean takes one byte; a null element fails on unboxing.
        writeObjectExistFlag("bList", bList != null, dataOutput);
        if (bList != null) {
            dataOutput.writeInt(bList.size());
            for (Boolean i : bList) {
                dataOutput.writeBoolean(i);
            }
        }
    }

    /**
     * 入力対象ストリームからBooleanリストを読み込みます。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。
     * @param dataInput 入力対象ストリーム
     * @return          読み込んだオブジェクトリスト
     * @throws IOException
     */
    public static ArrayList<Boolean> readBoolArrayList(DataInput dataInput) throws IOException {
        ArrayList<Boolean> bList = null;
        if (readObjectExistFlag("bList", dataInput)) {
            int size = dataInput.readInt();
            bList = new ArrayList<Boolean>(size);
            for (int i=0; i<size; i++) {
                bList.add(dataInput.readBoolean());
            }
        }
        return bList;
    }

    /**
     * 格納対象のStringを出力します。
     * @param str       格納対象オブジェクト
     * @param dataOutput 出力対象ストリーム
     * @throws IOException
     */
    public static void writeString(String str, DataOutput dataOutput) throws IOException {
        // writeUTF stores a 2-byte length followed by modified UTF-8, so a string whose encoding
        // exceeds 65535 bytes throws UTFDataFormatException.
        writeObjectExistFlag("String", str != null, dataOutput);
        if (str != null) {
            dataOutput.writeUTF(str);
        }
    }

    /**
     * 入力対象ストリームからStringを読み込みます。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。
     * @param dataInput 入力対象ストリーム
     * @return          読み込んだ文字列
     * @throws IOException
     */
    public static String readString(DataInput dataInput) throws IOException {
        String str = null;
        if (readObjectExistFlag("String", dataInput)) {
            // The payload is read only when the header says it is present, so null round-trips as
            // null.
            str = dataInput.readUTF();
        }
        return str;
    }

    /**
     * 格納対象のStringListを出力します。
     * @param sList 格納対象オブジェクトリスト
     * @param dataOutput 出力対象ストリーム
     * @throws IOException
     */
    public static void writeStringList(List<String> sList, DataOutput dataOutput) throws IOException {
        // Elements go through writeString, so each has its own String header and null elements
        // survive the round trip.
        writeObjectExistFlag("sList", sList != null, dataOutput);
        if (sList != null) {
            dataOutput.writeInt(sList.size());
            for (String s : sList) {
                writeString(s, dataOutput);
            }
        }
    }

    /**
     * 入力対象ストリームからStringリストを読み込みます。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。
     * @param dataInput 入力対象ストリーム
     * @return          読み込んだオブジェクトリスト
     * @throws IOException
     */
    public static ArrayList<String> readStringArrayList(DataInput dataInput) throws IOException {
        ArrayList<String> sList = null;
        if (readObjectExistFlag("sList", dataInput)) {
            int size = dataInput.readInt();
            sList = new ArrayList<String>(size);
            for (int i=0; i<size; i++) {
                // Each element is read with readString, matching the per-element headers from
                // writeStringList.
                sList.add(readString(dataInput));
            }
        }
        return sList;
    }

    /**
     * StringのArrayを読み込みます。Arrayが存在しない場合はnull
     * @param dataInput
     * @return
     * @throws IOException
     */
    public static String[] readStringArray(DataInput dataInput) throws IOException {
        String[] result = null;
        // Reads the sArr layout from writeStringArray: a count, then one String-headed entry per
        // slot. A negative count throws NegativeArraySizeException on allocation.
        if (readObjectExistFlag("sArr", dataInput)) {
            int size = dataInput.readInt();
            result = new String[size];
            for (int i=0; i<size; i++) {
                result[i] = readString(dataInput);
            }
        }
        return result;
    }

    /**
     * StringのArrayを出力します。Arrayがnullの場合は存在フラグのみ出力します。
     * @param sArr
     * @param dataOutput
     * @throws IOException
     */
    public static void writeStringArray(String[] sArr, DataOutput dataOutput) throws IOException {
        writeObjectExistFlag("sArr", sArr != null, dataOutput);
        if (sArr != null) {
            dataOutput.writeInt(sArr.length);
            for (String s : sArr) {
                writeString(s, dataOutput);
            }
        }
    }

    /**
     * 格納対象のオブジェクト配列を出力します。<br/>
     * @param clazz 格納対象クラス
     * @param <T>   格納対象オブジェクトを実装するクラス
     * @param oArr  格納対象のオブジェクト配列
     * @param dataOutput 出力対象ストリーム
     * @throws IOException
     */
    public static <T extends ACSerializable> void writeObjectArray(Class<? extends ACSerializable> clazz, T[] oArr, DataOutput dataOutput) throws IOException {
        // Like writeObjectList but with the oArr symbol. The element symbol comes from clazz, so
        // the reader must use a class with the same simple name.
        writeObjectExistFlag("oArr", oArr != null, dataOutput);
        if (oArr != null) {
            dataOutput.writeInt(oArr.length);
            for (T o : oArr) {
                writeObject(clazz, o, dataOutput);
            }
        }
    }

    /**
     * 入力対象ストリームからオブジェクト配列を読み込みます。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。<br/>
     * @param <T>   格納対象オブジェクトを実装するクラス
     * @param dataInput 入力対象ストリーム
     * @param clazz     格納対象クラス
     * @return          読み込んだオブジェクト配列
     * @throws IOException
     */
    public static <T extends ACSerializable> T[] readObjectArray(Class<T> clazz, DataInput dataInput) throws IOException {
        T[] oArr = null;
        if (readObjectExistFlag("oArr", dataInput)) {
            int i, size = dataInput.readInt();
            @SuppressWarnings("unchecked")
            T[] arr = (T[])Array.newInstance(clazz, size);
            oArr = arr;
            for (i=0; i<size; i++) {
                // Slots whose element was written as absent stay null.
                oArr[i] = readObject(clazz, dataInput);
            }
        }
        return oArr;
    }

    /**
     * intの配列を出力します。
     * @param iArr      int の配列
     * @param dataOutput 出力対象ストリーム
     * @throws IOException
     */
    public static void writeIntArray(int[] iArr, DataOutput dataOutput) throws IOException {
        // Layout: iArr header, length, then each int in 4 bytes. An array of length zero writes
        // length 0 and reads back as a zero-length array, not null.
        writeObjectExistFlag("iArr", iArr != null, dataOutput);
        if (iArr != null) {
            dataOutput.writeInt(iArr.length);
            for (int i : iArr) {
                dataOutput.writeInt(i);
            }
        }
    }

    /**
     * 入力対象ストリームからintの配列を読み込みます。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。
     * @param dataInput 入力対象ストリーム
     * @return          読み込んだ配列
     * @throws IOException
     */
    public static int[] readIntArray(DataInput dataInput) throws IOException {
        int[] iArr = null;
        if (readObjectExistFlag("iArr", dataInput)) {
            int i, size = dataInput.readInt();
            iArr = new int[size];
            for (i=0; i<size; i++) {
                iArr[i] = dataInput.readInt();
            }
        }
        return iArr;
    }

    /**
     * longの配列を出力します。
     * @param lArr      long の配列
     * @param dataOutput 出力対象ストリーム
     * @throws IOException
     */
    public static void writeLongArray(long[] lArr, DataOutput dataOutput) throws IOException {
        // Longs take 8 bytes each, so two values after the header add 4 bytes of length and 16 of
        // data.
        writeObjectExistFlag("lArr", lArr != null, dataOutput);
        if (lArr != null) {
            dataOutput.writeInt(lArr.length);
            for (long i : lArr) {
                dataOutput.writeLong(i);
            }
        }
    }

    /**
     * 入力対象ストリームからlongの配列を読み込みます。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。
     * @param dataInput 入力対象ストリーム
     * @return          読み込んだ配列
     * @throws IOException
     */
    public static long[] readLongArray(DataInput dataInput) throws IOException {
        long[] iArr = null;
        if (readObjectExistFlag("lArr", dataInput)) {
            int size = dataInput.readInt();
            iArr = new long[size];
            for (int i=0; i<size; i++) {
                iArr[i] = dataInput.readLong();
            }
        }
        return iArr;
    }

    /**
     * doubleの配列を出力します。
     * @param dArr      double の配列
     * @param dataOutput 出力対象ストリーム
     * @throws IOException
     */
    public static void writeDoubleArray(double[] dArr, DataOutput dataOutput) throws IOException {
        // writeDenseSymMatrix also uses this method, for the matrix's backing values.
        writeObjectExistFlag("dArr", dArr != null, dataOutput);
        if (dArr != null) {
            dataOutput.writeInt(dArr.length);
            for (double i : dArr) {
                dataOutput.writeDouble(i);
            }
        }
    }

    /**
     * 入力対象ストリームからdoubleの配列を読み込みます。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。
     * @param dataInput 入力対象ストリーム
     * @return          読み込んだ配列
     * @throws IOException
     */
    public static double[] readDoubleArray(DataInput dataInput) throws IOException {
        double[] dArr = null;
        if (readObjectExistFlag("dArr", dataInput)) {
            int i, size = dataInput.readInt();
            dArr = new double[size];
            for (i=0; i<size; i++) {
                dArr[i] = dataInput.readDouble();
            }
        }
        return dArr;
    }

    /**
     * 書き込み対象のオブジェクトが存在するのかを出力します。<br/>
     * 読み込み時はreadObjectExistFlagによってnullかどうかを判断します。<br/>
     * @param objectSymbol
     * @param isExist
     * @param dataOutput
     * @throws IOException
     */
    public static void writeObjectExistFlag(
            String objectSymbol,
            boolean isExist,
            DataOutput dataOutput)
        throws IOException {
        // writeUTF puts a 2-byte length before the symbol, so a header is that length, the symbol
        // bytes and one flag byte. The symbol lets the reader compare what was written with what
        // it expects.
        dataOutput.writeUTF(objectSymbol);
        dataOutput.writeBoolean(isExist);
    }

    /**
     * 読み込み対象のオブジェクトが存在するのかを入力します。<br/>
     * 識別子が一致し、かつ存在フラグが立っている場合のみtrueを返します。<br/>
     *
     * @param objectSymbol
     * @param dataInput
     * @return
     * @throws IOException
     */
    public static boolean readObjectExistFlag(
            String objectSymbol,
            DataInput dataInput)
        throws IOException {
        // Both the symbol and the flag are consumed even when the result is false, so the stream
        // always moves past the whole header.
        String name = dataInput.readUTF();
        boolean isExist = dataInput.readBoolean();
        // A mismatched symbol is reported as absent rather than as an error. For example,
        // readDoubleArrayList applied to a written iList header returns null even when the flag is
        // true.
        return name.equals(objectSymbol) && isExist;
    }

    /**
     * 格納対象のDataValを出力します。
     * @param obj 格納対象オブジェクト
     * @param dataOutput 出力対象ストリーム
     * @throws IOException
     */
    public static void writeDataVal(DataVal obj, DataOutput dataOutput) throws IOException {
        // DataVal layout: header, one type byte, then the value's own write output. writeByte
        // keeps only the low 8 bits of toInt().
        writeObjectExistFlag("DataVal", obj != null, dataOutput);
        if (obj != null) {
            DataVal.DataType dt = obj.getDataType();
            dataOutput.writeByte(dt.toInt());
            obj.write(dataOutput);
        }
    }

    /**
     * 入力対象ストリームからDataValを読み込みます。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。
     * @param dataInput 入力対象ストリーム
     * @return          読み込んだDataVal
     * @throws IOException
     */
    public static DataVal readDataVal(DataInput dataInput) throws IOException {
        DataVal data = null;
        if (readObjectExistFlag("DataVal", dataInput)) {
            // The type byte is read signed and mapped by DataType.fromInt, so the writer's toInt
            // values must fit in a byte to map back.
            byte fieldType = dataInput.readByte();
            DataVal.DataType dt = DataVal.DataType.fromInt(fieldType);
            // Value kinds read their payload through a fresh instance's read, and the value that
            // read returns is kept. Null kinds come from makeNull and read no bytes here. A type
            // with no case leaves data null and reads none of its payload.
            switch (dt) {
                case INT:
                    data = new IntVal().read(dataInput);
                    break;
                case NULL_INT:
                    data = IntVal.makeNull();
                    break;
                case REAL:
                    data = new RealVal().read(dataInput);
                    break;
                case NULL_REAL:
                    data = RealVal.makeNull();
                    break;
                case STRING:
                    data = new StringVal().read(dataInput);
                    break;
                case NULL_STRING:
                    data = StringVal.makeNull();
                    break;
                case DATE:
                    data = new DateVal().read(dataInput);
                    break;
                case NULL_DATE:
                    data = DateVal.makeNull();
                    break;
                case TIME:
                    data = new TimeVal().read(dataInput);
                    break;
                case NULL_TIME:
                    data = TimeVal.makeNull();
                    break;
                case TIMESTAMP:
                    data = new TimestampVal().read(dataInput);
                    break;
                case NULL_TIMESTAMP:
                    data = TimestampVal.makeNull();
                    break;
                case OPAQUE:
                    data = new OpaqueVal().read(dataInput);
                    break;
                case NULL_OPAQUE:
                    data = OpaqueVal.makeNull();
                    break;
                case NULL_LIST:
                    data = ListVal.makeNull();
                    break;
                case LIST:
                    data = new ListVal().read(dataInput);
                    break;
            }
        }
        return data;
    }

    /**
     * 格納対象のDataValリストを出力します。
     * @param dataValList 格納対象オブジェクトリスト
     * @throws IOException
     */
    public static void writeDataValList(List<DataVal> dataValList, DataOutput dataOutput) throws IOException {
        // Each element goes through writeDataVal, so null elements are allowed and keep their
        // position.
        writeObjectExistFlag("DataValList", dataValList != null, dataOutput);
        if (dataValList != null) {
            dataOutput.writeInt(dataValList.size());
            for (DataVal data : dataValList) {
                writeDataVal(data, dataOutput);
            }
        }
    }

    /**
     * 入力対象ストリームからDataValリストを読み込みます。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。
     * @return          読み込んだオブジェクトリスト
     * @throws IOException
     */
    public static ArrayList<DataVal> readDataValArrayList(DataInput dataInput) throws IOException {
        ArrayList<DataVal> dataValList = null;
        if (readObjectExistFlag("DataValList", dataInput)) {
            // readRecord reads this same layout for the fields of a record.
            int len =  dataInput.readInt();
            dataValList = new ArrayList<DataVal>(len);
            for (int i=0; i<len; i++) {
                dataValList.add(readDataVal(dataInput));
            }
        }
        return dataValList;
    }

    /**
     * 格納対象のHashMap<String, Integer>を出力します。
     * @param dataOutput 出力対象ストリーム
     * @throws IOException
     */
    public static void writeHashMapByString2Integer(HashMap<String, Integer> hashMap, DataOutput dataOutput) throws IOException {
        // HashMap iteration order is unspecified, so equal maps may write their entries in
        // different byte orders, but reading rebuilds the same mapping. Keys go through
        // writeString and may be null; a null value throws on intValue().
        writeObjectExistFlag("HashMapString2Integer", hashMap != null, dataOutput);
        if (hashMap != null) {
            dataOutput.writeInt(hashMap.size());
            for (Map.Entry<String, Integer> entry : hashMap.entrySet()) {
                writeString(entry.getKey(), dataOutput);
                dataOutput.writeInt(entry.getValue().intValue());
            }
        }
    }

    /**
     * 入力対象ストリームからHashMap<String, Integer>を読み込みます。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。
     * @return          読み込んだハッシュマップ
     * @throws IOException
     */
    public static HashMap<String, Integer> readHashMapByString2Integer(DataInput dataInput) throws IOException {
        HashMap<String, Integer> hashMap = null;
        if (readObjectExistFlag("HashMapString2Integer", dataInput)) {
            int len =  dataInput.readInt();
            hashMap = new HashMap<String, Integer>(len);
            for (int i=0; i<len; i++) {
                // Arguments are evaluated left to right, so the key is read before its int value,
                // as the writer wrote them. A repeated key keeps the last value read.
                hashMap.put(readString(dataInput), dataInput.readInt());
            }
        }
        return hashMap;
    }

    /**
     * 格納対象のHashMap<Double, Double>を出力します。
     * @param dataOutput 出力対象ストリーム
     * @throws IOException
     */
    public static void writeHashMapByDouble2Double(HashMap<Double, Double> hashMap, DataOutput dataOutput) throws IOException {
        // Each entry takes 16 bytes, key then value as doubles; a null key or value throws on
        // unboxing.
        writeObjectExistFlag("HashMapDouble2Double", hashMap != null, dataOutput);
        if (hashMap != null) {
            dataOutput.writeInt(hashMap.size());
            for (Map.Entry<Double, Double> entry : hashMap.entrySet()) {
                dataOutput.writeDouble(entry.getKey().doubleValue());
                dataOutput.writeDouble(entry.getValue().doubleValue());
            }
        }
    }

    /**
     * 入力対象ストリームからHashMap<Double, Double>を読み込みます。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。<br/>
     * @return          読み込んだハッシュマップ
     * @throws IOException
     */
    public static HashMap<Double, Double> readHashMapByDouble2Double(DataInput dataInput) throws IOException {
        HashMap<Double, Double> hashMap = null;
        if (readObjectExistFlag("HashMapDouble2Double", dataInput)) {
            int len =  dataInput.readInt();
            hashMap = new HashMap<Double, Double>(len);
            for (int i=0; i<len; i++) {
                hashMap.put(Double.valueOf(dataInput.readDouble()), Double.valueOf(dataInput.readDouble()));
            }
        }
        return hashMap;
    }

    /**
     * 格納対象のHashMap<Integer, Integer>を出力します。
     * @param dataOutput 出力対象ストリーム
     * @throws IOException
     */
    public static void writeHashMapByInteger2Integer(HashMap<Integer, Integer> hashMap, DataOutput dataOutput) throws IOException {
        // Each entry is two 4-byte ints, key first; null keys or values throw on unboxing.
        writeObjectExistFlag("HashMapInteger2Integer", hashMap != null, dataOutput);
        if (hashMap != null) {
            dataOutput.writeInt(hashMap.size());
            for (Map.Entry<Integer, Integer> entry : hashMap.entrySet()) {
                dataOutput.writeInt(entry.getKey().intValue());
                dataOutput.writeInt(entry.getValue().intValue());
            }
        }
    }

    /**
     * 入力対象ストリームからHashMap<Integer, Integer>を読み込みます。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。<br/>
     * @return          読み込んだハッシュマップ
     * @throws IOException
     */
    public static HashMap<Integer, Integer> readHashMapByInteger2Integer(DataInput dataInput) throws IOException {
        HashMap<Integer, Integer> hashMap = null;
        if (readObjectExistFlag("HashMapInteger2Integer", dataInput)) {
            int len =  dataInput.readInt();
            hashMap = new HashMap<Integer, Integer>(len);
            for (int i=0; i<len; i++) {
                hashMap.put(Integer.valueOf(dataInput.readInt()), Integer.valueOf(dataInput.readInt()));
            }
        }
        return hashMap;
    }

    /**
     * 格納対象のHashMap<DataVal, Integer>を出力します。
     * @param dataOutput 出力対象ストリーム
     * @throws IOException
     */
    public static void writeHashMapByDataVal2Integer(HashMap<DataVal, Integer> hashMap, DataOutput dataOutput) throws IOException {
        // Keys are full DataVal blocks with their own headers, so a null key is written as a
        // header with a false flag; values must be non-null.
        writeObjectExistFlag("HashMapDataVal2Integer", hashMap != null, dataOutput);
        if (hashMap != null) {
            dataOutput.writeInt(hashMap.size());
            for (Map.Entry<DataVal, Integer> entry : hashMap.entrySet()) {
                writeDataVal(entry.getKey(), dataOutput);
                dataOutput.writeInt(entry.getValue().intValue());
            }
        }
    }

    /**
     * 入力対象ストリームからHashMap<DataVal, Integer>を読み込みます。
     * 入力対象ストリームから読み込もうとしていた場合、パースエラーが発生する可能性があります。<br/>
     * @return          読み込んだハッシュマップ
     * @throws IOException
     */
    public static HashMap<DataVal, Integer> readHashMapByDataVal2Integer(DataInput dataInput) throws IOException {
        HashMap<DataVal, Integer> hashMap = null;
        if (readObjectExistFlag("HashMapDataVal2Integer", dataInput)) {
            int len =  dataInput.readInt();
            hashMap = new HashMap<DataVal, Integer>(len);
            for (int i=0; i<len; i++) {
                // Keys come back as new DataVal objects, so lookups in the returned map rely on
                // DataVal's equals and hashCode.
                hashMap.put(readDataVal(dataInput), Integer.valueOf(dataInput.readInt()));
            }
        }
        return hashMap;
    }

    /**
     * 対称行列を出力します。
     * @param matrix    対称行列
     * @param dataOutput 出力対象ストリーム
     * @throws IOException
     */
    public static void writeDenseSymMatrix(DenseSymMatrix matrix, DataOutput dataOutput) throws IOException {
        // The row count goes first so the reader can construct the matrix before filling it. The
        // values follow as a full double-array block with its own dArr header and length.
        writeObjectExistFlag("DenseSymMatrix", matrix != null, dataOutput);
        if (matrix != null) {
            dataOutput.writeInt(matrix.getNRows());
            writeDoubleArray(matrix.getMatrix(), dataOutput);
        }
    }

    /**
     * 入力ストリームから対称行列を読み込みます。<br/>
     * @param dataInput
     * @return
     * @throws IOException
     */
    public static DenseSymMatrix readDenseSymMatrix(DataInput dataInput) throws IOException {
        DenseSymMatrix result = null;
        if (readObjectExistFlag("DenseSymMatrix", dataInput)) {
            // The matrix is sized from the stored row count, then getMatrix().length values are
            // copied from the stored array into its backing array in place. A null stored array
            // leaves the freshly constructed contents.
            int nRows = dataInput.readInt();
            result = new DenseSymMatrix(nRows);
            double[] dArr = readDoubleArray(dataInput);
            if (dArr != null) {
                System.arraycopy(dArr, 0, result.getMatrix(), 0, result.getMatrix().length);
            }
        }
        return result;
    }

    /**
     * BitSetを出力します。<br/>
     * 処理の対象はCCBitSet。
     * @param bitSet
     * @param dataOutput
     * @throws IOException
     */
    public static void writeCCBitSet(CCBitSet bitSet, DataOutput dataOutput) throws IOException {
        // Writes one boolean byte per position from 0 to size()-1. For example, a set of size 10
        // writes an 11-byte header, a 4-byte size and 10 flag bytes, 25 bytes in all.
        writeObjectExistFlag("CCBitSet", bitSet != null, dataOutput);
        if (bitSet != null) {
            int size = bitSet.size();
            dataOutput.writeInt(size);
            for (int i=0; i<bitSet.size(); i++) {
                boolean isIn = bitSet.isIn(i);
                dataOutput.writeBoolean(isIn);
            }
        }
    }

    /**
     * BitSetを入力します。<br/>
     * 処理の対象はCCBitSet。
     * @param dataInput
     * @return
     * @throws IOException
     */
    public static CCBitSet readCCBitSet(DataInput dataInput) throws IOException {
        CCBitSet result = null;
        if (readObjectExistFlag("CCBitSet", dataInput)) {
            int size = dataInput.readInt();
            // The set is built with the stored size, and each position is then set from its stored
            // flag in index order.
            result = new CCBitSet(size);
            for (int i=0; i<result.size(); i++) {
                boolean isIn = dataInput.readBoolean();
                result.set(i, isIn);
            }
        }
        return result;
    }

    /**
     * DataValListからRecordを生成して返します。
     * @param dataInput
     * @return
     * @throws IOException
     */
    public static Record readRecord(DataInput dataInput) throws IOException {
        // A record has no header of its own: the DataValList header serves as the record's header,
        // so a record written by writeRecord reads back here.
        final ArrayList<DataVal> dataValList = readDataValArrayList(dataInput);
        // The returned Record is a view over the list just read. getField uses List.get, so an
        // index out of range throws IndexOutOfBoundsException.
        return new Record() {
            @Override
            public DataVal getField(int index) {
                return dataValList.get(index);
            }

            @Override
            public int getNumFields() {
                return dataValList.size();
            }
        };
    }

    /**
     * RecordからDataValList相当を出力します。
     * @param record
     * @param dataOutput
     * @throws IOException
     */
    public static void writeRecord(Record record, DataOutput dataOutput) throws IOException {
        // Fields are copied into a list only so that writeDataValList can be reused, so the bytes
        // equal a DataValList of the fields in index order.
        int size = record.getNumFields();
        ArrayList<DataVal> dataValList = new ArrayList<DataVal>(size);
        for (int i=0; i<size; i++) {
            dataValList.add(record.getField(i));
        }
        writeDataValList(dataValList, dataOutput);
    }

    /**
     * 出力したRecordListを読み込みます。<br/>
     * @param dataInput
     * @return
     * @throws IOException
     */
    public static ArrayList<Record> readRecordList(DataInput dataInput) throws IOException {
        ArrayList<Record> recordList = null;
        // After the RecordList header and count, each entry is a readRecord block, which is a
        // DataValList.
        if (readObjectExistFlag("RecordList", dataInput)) {
            int len = dataInput.readInt();
            recordList = new ArrayList<Record>(len);
            for (int i=0; i<len; i++) {
                recordList.add(readRecord(dataInput));
            }
        }
        return recordList;
    }

    /**
     * RecordListを出力します。<br/>
     * @param records
     * @param dataOutput
     * @throws IOException
     */
    public static void writeRecordList(List<Record> records, DataOutput dataOutput) throws IOException {
        // For null records only the header is written; otherwise each record adds its own
        // DataValList block through writeRecord.
        writeObjectExistFlag("RecordList", records != null, dataOutput);
        if (records != null) {
            dataOutput.writeInt(records.size());
            for (Record record : records) {
                writeRecord(record, dataOutput);
            }
        }
    }

    /**
     * readObjectを実践してACSerializableを実装するオブジェクトを返します。
     * @param <T>
     * @param clazz
     */
    public static <T extends ACSerializable> T readObjectDirect(Class<T> clazz, DataInput dataInput) {
        // Unlike readObject(Class, DataInput), no presence header is read, so the payload starts
        // at the stream's current position. Reflection and I/O failures are wrapped in
        // ACException, so the method declares no checked exception.
        T result = null;
        try {
            result = clazz.newInstance();
            result.readObject(dataInput);
            return result;
        } catch (IllegalAccessException e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        } catch (InstantiationException e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        } catch (IOException e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        }
    }

    /**
     * Opaqueから読み込みます。
     * Record内のOpaqueフィールドを順に連結したストリームとして扱います。
     * @param <T>
     * @param clazz
     * @param record
     * @return
     */
    public static <T extends ACSerializable> T readObject(Class<T> clazz, Record record) {
        T result = null;
        int numFields = record.getNumFields();
        // Only opaque fields contribute, in field order, and fields of other kinds are skipped.
        // The field count serves only as the list's initial capacity.
        ArrayList<byte[]> buffers = new ArrayList<byte[]>(numFields);
        for (int i=0; i<numFields; i++) {
            DataVal dataVal = record.getField(i);
            if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {
                ByteBuffer byteBuff = ((OpaqueVal)dataVal).getVal();
                // array() returns the buffer's whole backing array, regardless of its position and
                // limit.
                buffers.add(byteBuff.array());
            }
        }
        // The buffers go to BlockArrayInputStream in field order. The object is read from that
        // stream without a presence header, as readObjectDirect does.
        result = readObjectDirect(clazz, new DataInputStream(new BlockArrayInputStream(buffers)));
        return result;
    }

    /**
     * 入力DataValからACSerializableを実装するオブジェクトのreadObjectをコールします。<br/>
     * 読み込み開始時点はOpaqueのバイト列の先頭からとします。<br/>
     * DataValがOpaqueでない場合はnullを返します。<br/>
     * @param clazz
     * @param dataVal
     * @return
     */
    public static <T extends ACSerializable> T readObject(Class<T> clazz, DataVal dataVal) {
        T result = null;
        // Only this one DataVal's bytes are read, and the object must start at byte 0 without a
        // presence header.
        DataInput dataInput = createDataInput(dataVal);
        if (dataInput != null) {
            result = readObjectDirect(clazz, dataInput);
        }
        return result;
    }

    /**
     * 入力DataValからDataInputを生成して返します。<br/>
     * DataValがOpaqueでない場合はnullを返します。<br/>
     * @param dataVal
     * @return
     */
    public static DataInput createDataInput(DataVal dataVal) {
        DataInput result = null;
        // A NULL_OPAQUE value has a different DataType, so it also gives null. The stream covers
        // the buffer's entire backing array.
        if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {
            ByteBuffer byteBuff = ((OpaqueVal)dataVal).getVal();
            result = new DataInputStream(new ByteArrayInputStream(byteBuff.array()));
        }
        return result;
    }

    /**
     * RecordからDataInputを生成して返します。<br/>
     * Recordの先頭フィールドがOpaqueでない場合または、Recordが空である場合はnullを返します。<br/>
     * @param record
     * @return
     */
    public static DataInput createDataInput(Record record) {
        DataInput result = null;
        int fields = record.getNumFields();
        if (fields > 0) {
            // Only field 0 is considered and later opaque fields are ignored, whereas
            // readObject(Class, Record) reads all of them.
            result = createDataInput(record.getField(0));
        }
        return result;
    }

    /**
     * ACSerializableを実装するオブジェクトからDataInputを生成して返します。<br/>
     * @param object
     * @return
     */
    public static DataInput createDataInput(ACSerializable object) {
        DataInput result = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        DataOutput dataOutput = new DataOutputStream(outputStream);
        try {
            // The object writes straight into memory with no presence header. The returned stream
            // therefore suits readObjectDirect rather than readObject(Class, DataInput), which
            // expects a header first. For example, an object that writes one int yields a 4-byte
            // stream.
            object.writeObject(dataOutput);
            result = new DataInputStream(new ByteArrayInputStream(outputStream.toByteArray()));
            return result;
        } catch (IOException e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        }
    }

    /**
     * 最初のフィールドのOpaqueからXMLとしてDataModelを読み込みます。
     * @return
     */
    public static DataModel readDataModel(Record record) {
        // Returns null when the record has no fields or when field 0 is not opaque.
        DataModel result = null;
        int fields = record.getNumFields();
        if (fields > 0) {
            DataVal dataVal = record.getField(0);
            if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {
                ByteBuffer byteBuff = ((OpaqueVal)dataVal).getVal();
                XMLInputFactory factory = XMLInputFactory.newInstance();
                // 外部エンティティとDTDを無効化する
                factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
                factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
                XMLStreamReader xmlReader = null;
                try {
                    // The buffer's backing array is parsed as UTF-8. Any failure during parsing or
                    // reading, checked or not, is wrapped in ACException, and no partial model is
                    // returned.
                    xmlReader = factory.createXMLStreamReader(new ByteArrayInputStream(byteBuff.array()), "UTF-8");
                    result = new DataModel();
                    result.read(xmlReader);
                } catch (Exception e) {
                    result = null;
                    throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
                } finally {
                    if (xmlReader != null) {
                        try {
                            // The reader is closed whether parsing succeeded or failed, and a
                            // failure to close is also wrapped in ACException.
                            xmlReader.close();
                        } catch (XMLStreamException e) {
                            result = null;
                            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
                        }
                    }
                }
            }
        }
        return result;
    }
}
