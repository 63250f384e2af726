package com.qualara.ac.sdp.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.datarecord.DataVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides static methods for serialization and deserialization of
 * complex object type.
 * The methods follows the convention of writeXXX/readXXX to write/read
 * complex object to/from DataOutput/DataInput.
 *
 */
public class SDPSerializationUtils {

    /**
     * Writes a generic ACSerializable object to the given output stream.
     * The ACSerializable object can be null.
     * During reading, use {@link #readObject} to handle the
     * object which can be null.
     * 
     * @param <T> Implementation of ACSerializable interface
     * @param clazz               class of the ACSerializable object
     * @param obj                 object to write
     * @param dataOutput          to write object
     *
     * @throws IOException
     */
    public static <T extends ACSerializable> void writeObject(
            Class<? extends ACSerializable> clazz, T obj, DataOutput dataOutput)
            throws IOException {
        // The tag string and the existence flag must match the ones readObject reads, so null
        // survives a round trip; writes a flag even when obj is null.
        ACSerializationUtils.writeObjectExistFlag("T",
                obj!=null, dataOutput);

        // Only a non-null object has a body after its flag, so the reader reads a body only when
        // the flag is true.
        if (obj!=null) {
            obj.writeObject(dataOutput);
        }
    }
    
    /**
     * Reads a generic ACSerializable object from the given input stream.
     * 
     * @param <T> Implementation of ACSerializable interface
     * @param clazz               class of the ACSerializable object
     * @param dataInput           input stream to read object from
     * @return                    the read object
     * @throws IOException
     * @throws ACException if the object cannot be instantiated
     */
    public static <T extends ACSerializable>T readObject(
            Class<T> clazz, DataInput dataInput) throws IOException {
        T obj = null;        
        // A false flag leaves obj null and reads nothing more from the stream.
        if ( ACSerializationUtils.readObjectExistFlag("T", dataInput)) {
            try {
                // The element class must have an accessible no-argument constructor; its state
                // then comes entirely from readObject.
                obj = clazz.newInstance();
            } catch (InstantiationException e) {
                throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
            } catch (IllegalAccessException e) {
                throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
            }
            // The object fills itself from the stream, so writer and reader must agree on field
            // order.
            obj.readObject(dataInput);
        }
        return obj;
    }


    /**
     * Method to write List object to the data output stream
     * 
     * @param <T> Implementation of ACSerializable interface
     * @param clazz            class of the ACSerializable object
     * @param objList          List object to be serialized
     * @param dataOutput       to write object
     *
     * @throws IOException
     */
    public static <T extends ACSerializable> void writeObjectList(
            Class<T> clazz, List<T> objList, DataOutput dataOutput)
            throws IOException {
        // Layout is the flag, then an int count, then one flagged element per entry; null elements
        // inside the list are kept as nulls.
        ACSerializationUtils.writeObjectExistFlag("List",
                objList!=null, dataOutput);

        if (objList!=null) {
            int size = objList.size();
            dataOutput.writeInt(size);

            for (int i=0; i<size; i++) {
                writeObject(clazz, objList.get(i), dataOutput);
            }
        }
    }
    
    /**
     * Method to read a list object from the data input stream
     * 
     * @param <T> Implementation of ACSerializable interface
     * @param clazz            class of the ACSerializable object
     * @param dataInput        to read object from
     * @return                 list object
     *
     * @throws IOException
     */
    public static <T extends ACSerializable> ArrayList<T> readObjectArrayList(
            Class<T> clazz, DataInput dataInput) throws IOException {
        ArrayList<T> objList = null;
        // An empty list reads back as an empty list, while a null list reads back as null.
        if ( ACSerializationUtils.readObjectExistFlag("List", dataInput)) {
            // The count sizes the ArrayList directly, so a negative count from a corrupt stream
            // fails on construction.
            int size = dataInput.readInt();
            objList = new ArrayList<T>(size);
            for (int i=0; i<size; i++) {
                objList.add(readObject(clazz, dataInput));
            }
        }
        return objList;
    }
    
    /**
     * Writes a SymMatrix object to the given output stream.
     * Handles both DENSE and SPARSE SymMatrix object.
     * 
     * @param <T> Implementation of ACSerializable interface
     * @param clazz          class of the elements in the SymMatrix
     * @param symMatrix      SymMatrix object to write
     * @param dataOutput     output stream to write SymMatrix to
     *
     * @throws IOException
     */
    public static <T extends ACSerializable> void writeSymMatrix(
            Class<T> clazz, SDPSymMatrix<T> symMatrix, DataOutput dataOutput)
            throws IOException {
        ACSerializationUtils.writeObjectExistFlag("SymMatrix",
                symMatrix!=null, dataOutput);

        if (symMatrix!=null) {
            // The type name is written as a string and read back with MatrixType.valueOf, so
            // renaming an enum constant breaks streams written earlier.
            MatrixType type = symMatrix.getMatrixType();
            ACSerializationUtils.writeString(type.toString(), dataOutput);
    
            // A matrix type other than DENSE or SPARSE writes only the flag and the type name, and
            // its contents are dropped.
            if (type==MatrixType.DENSE) {
                writeDenseSymMatrix(clazz, (SDPDenseSymMatrix<T>)symMatrix, 
                        dataOutput);
            }
            else if (type==MatrixType.SPARSE) {
                writeSparseSymMatrix(clazz, (SDPSparseSymMatrix<T>)symMatrix, 
                        dataOutput);
            }
        }
    }
    
    /**
     * Reads a SymMatrix object from the given input stream.
     * Handles both DENSE and SPARSE SymMatrix object.
     * 
     * @param <T> Implementation of ACSerializable interface
     * @param clazz          class of the elements in the SymMatrix
     * @param dataInput      input stream to read SymMatrix from
     * @return               the SymMatrix object
     * @throws IOException
     */
    public static <T extends ACSerializable>SDPSymMatrix<T> readSymMatrix(
            Class<T> clazz, DataInput dataInput) throws IOException {
        SDPSymMatrix<T> result = null;
        if ( ACSerializationUtils.readObjectExistFlag("SymMatrix", dataInput)){

            String strTmp = ACSerializationUtils.readString(dataInput);
            // An unknown name makes valueOf throw IllegalArgumentException rather than
            // IOException.
            MatrixType type = MatrixType.valueOf(strTmp);
    
            // A type other than DENSE or SPARSE returns null here even though the flag said an
            // object was present.
            if (type==MatrixType.DENSE) {
                result = readDenseSymMatrix(clazz, dataInput);
            }
            else if (type==MatrixType.SPARSE) {
                result = readSparseSymMatrix(clazz, dataInput);
            }
        }
        return result;
    }
    
    /**
     * Writes a DenseSymMatrix object to the given output stream
     * 
     * @param <T> Implementation of ACSerializable interface
     * @param clazz        class of the data in the DenseSymMatrix
     * @param symMatrix    DenseSymMatrix object to write
     * @param dataOutput   output stream to write DenseSymMatrix to
     *
     * @throws IOException
     */
    private static <T extends ACSerializable> void writeDenseSymMatrix(
            Class<T> clazz, SDPDenseSymMatrix<T> symMatrix, 
            DataOutput dataOutput) throws IOException {
        // Only the strict lower triangle is written, row by row: for dim 4 that is
        // (1,0),(2,0),(2,1),(3,0),(3,1),(3,2), 6 entries, i.e. dim*(dim-1)/2. The diagonal is
        // never written.
        int dim = symMatrix.getDim();
        dataOutput.writeInt(dim);
        
        // The reader loops over the same i>j order; changing either loop breaks compatibility.
        for (int i=1; i<dim; i++) {
            for (int j=0; j<i; j++) {
                writeObject(clazz, symMatrix.get(i, j), dataOutput);
            }
        }
    }

    /**
     * Reads a DenseSymMatrix object from the given input stream.
     * 
     * @param <T> Implementation of ACSerializable interface
     * @param clazz         class of data within the SymMatrix
     * @param dataInput     input stream to read SymMatrix from
     * @return              the read DenseSymMatrix object
     * @throws IOException
     */
    private static <T extends ACSerializable> SDPDenseSymMatrix<T> 
            readDenseSymMatrix(Class<T> clazz, DataInput dataInput) 
            throws IOException {
        SDPDenseSymMatrix<T> symMatrix = new SDPDenseSymMatrix<T>();

        int dim = dataInput.readInt();
        // The dimension must be applied before any set, so the storage exists for the entries that
        // follow.
        symMatrix.init(dim);
        
        for (int i=1; i<dim; i++) {
            for (int j=0; j<i; j++) {
                // Entries come back in the same lower-triangle order the writer used; diagonal
                // cells keep whatever init gives them.
                symMatrix.set(i, j, readObject(clazz, dataInput));
            }
        }        
        return symMatrix;
    }
    
    /**
     * Writes a SparseSymMatrix object to the given output stream
     * 
     * @param <T> Implementation of ACSerializable interface
     * @param clazz        class of the data within the SymMatrix
     * @param symMatrix    SparseSymMatrix object to write
     * @param dataOutput   output stream to write SparseSymMatrix to
     *
     * @throws IOException
     */
    private static <T extends ACSerializable> void writeSparseSymMatrix(
            Class<T> clazz, SDPSparseSymMatrix<T> symMatrix, 
            DataOutput dataOutput) throws IOException {
        int dim = symMatrix.getDim();
        dataOutput.writeInt(dim);
        
        // Entries are written in HashMap iteration order, so the byte layout of two equal matrices
        // can differ, but they read back equal.
        Map<IndexPair, T> map = symMatrix.getContainer();
        // The count is written before the entries because the reader loops on it.
        dataOutput.writeInt(map.size());
        
        for (Map.Entry<IndexPair, T> entry: map.entrySet()) {
            // IndexPair is written through the generic flagged path, so the reader instantiates it
            // with its no-argument constructor.
            writeObject(IndexPair.class, (ACSerializable)entry.getKey(), dataOutput);
            writeObject(clazz, entry.getValue(), dataOutput);         
        }
    }

    /**
     * Reads a SparseSymMatrix object from the given input stream.
     * 
     * @param <T> Implementation of ACSerializable interface
     * @param clazz         class of data within the SymMatrix
     * @param dataInput     input stream to read SymMatrix from
     * @return              the read SparseSymMatrix object
     * @throws IOException
     */
    private static <T extends ACSerializable> SDPSparseSymMatrix<T> 
            readSparseSymMatrix(Class<T> clazz, DataInput dataInput) 
            throws IOException {
        SDPSparseSymMatrix<T> symMatrix = new SDPSparseSymMatrix<T>();

        int dim = dataInput.readInt();
        // init creates a fresh container, so the map fetched next is the one the returned matrix
        // uses.
        symMatrix.init(dim);
        
        Map<IndexPair, T> map =symMatrix.getContainer();
        int mapSize = dataInput.readInt();
        
        for (int i=0; i<mapSize; i++) {
            // Keys are stored exactly as read; a stored pair with row less than column would not
            // be found by get, which always looks up (larger, smaller).
            IndexPair key = readObject(IndexPair.class, dataInput);
            T value = readObject(clazz, dataInput);
            // A null value is put into the map here, unlike set, which removes the key for null.
            map.put(key, value);
        }
        
        return symMatrix;
    }
    
    /**
     * Writes a RectMatrix object to the given output stream.
     * Handles both DENSE and SPARSE RectMatrix
     * 
     * @param <T> Implementation of ACSerializable interface
     * @param clazz       class of the data within the RectMatrix
     * @param rectMatrix  RectMatrix object to write
     * @param dataOutput  output stream to write RectMatrix to
     *
     * @throws IOException
     */
    public static <T extends ACSerializable> void writeRectMatrix(
            Class<T> clazz, SDPRectMatrix<T> rectMatrix, DataOutput dataOutput)
            throws IOException {
        ACSerializationUtils.writeObjectExistFlag("RectMatrix",
                rectMatrix!=null, dataOutput);

        if (rectMatrix!=null) {
            MatrixType type = rectMatrix.getMatrixType();
            ACSerializationUtils.writeString(type.toString(), dataOutput);
    
            if (type==MatrixType.DENSE) {
                writeDenseRectMatrix(clazz, (SDPDenseRectMatrix<T>)rectMatrix, 
                        dataOutput);
            }
            else if (type==MatrixType.SPARSE) {
                writeSparseRectMatrix(clazz, (SDPSparseRectMatrix<T>)rectMatrix, 
                        dataOutput);
            }
        }
    }
    
    /**
     * Reads a RectMatrix from the given input stream.
     * Handles reading either a DENSE or a SPARSE RectMatrix
     * 
     * @param <T> Implementation of ACSerializable interface
     * @param clazz       class of the data within the RectMatrix
     * @param dataInput   input stream to read RectMatrix from
     * @return            the read RectMatrix
     *
     * @throws IOException
     */
    public static <T extends ACSerializable>SDPRectMatrix<T> readRectMatrix(
            Class<T> clazz, DataInput dataInput) throws IOException {
        SDPRectMatrix<T> rectMatrix = null;
        
        if ( ACSerializationUtils.readObjectExistFlag("RectMatrix", dataInput)) {
            String strTmp = ACSerializationUtils.readString(dataInput);
            MatrixType type = MatrixType.valueOf(strTmp);
    
            if (type==MatrixType.DENSE) {
                rectMatrix = readDenseRectMatrix(clazz, dataInput);
            }
            else if (type==MatrixType.SPARSE) {
                rectMatrix = readSparseRectMatrix(clazz, dataInput);
            }
        }
        return rectMatrix;
    }
    
    /**
     * Writes a DenseRectMatrix to the given output stream.
     * 
     * @param <T> Implementation of ACSerializable interface
     * @param clazz       class of the elements in the DenseRectMatrix
     * @param rectMatrix  DenseRectMatrix object to write
     * @param dataOutput  output stream to write DenseRectMatrix to
     *
     * @throws IOException
     */
    private static <T extends ACSerializable> void writeDenseRectMatrix(
            Class<T> clazz, SDPDenseRectMatrix<T> rectMatrix, 
            DataOutput dataOutput) throws IOException {
        // Layout is rows, then columns, then numRows*numCols flagged cells in row-major order,
        // e.g. 2x3 gives 6 cells (0,0),(0,1),(0,2),(1,0),...
        int numRows = rectMatrix.getNumRows();
        dataOutput.writeInt(numRows);

        int numCols = rectMatrix.getNumCols();
        dataOutput.writeInt(numCols);

        for (int i=0; i<numRows; i++) {
            for (int j=0; j<numCols; j++) {
                writeObject(clazz, rectMatrix.get(i, j), dataOutput);
            }
        }
    }

    /**
     * Reads a DenseRectMatrix from the given input stream.
     * 
     * @param <T> Implementation of ACSerializable interface
     * @param clazz       class of the elements in the DenseRectMatrix
     * @param dataInput   input stream to read DenseRectMatrix from
     * @return            the read DenseRectMatrix
     * @throws IOException
     */
    private static <T extends ACSerializable> SDPDenseRectMatrix<T> 
            readDenseRectMatrix(Class<T> clazz, DataInput dataInput) 
            throws IOException {
        SDPDenseRectMatrix<T> rectMatrix = new SDPDenseRectMatrix<T>();

        int numRows = dataInput.readInt();
        int numCols = dataInput.readInt();
        // Dimensions must be read and applied before any cell is set.
        rectMatrix.init(numRows, numCols);
        
        for (int i=0; i<numRows; i++) {
            for (int j=0; j<numCols; j++) {
                rectMatrix.set(i, j, readObject(clazz, dataInput));
            }
        }        
        return rectMatrix;
    }
    
    /**
     * Writes a SparseRectMatrix object to the given dataOutput stream
     * 
     * @param <T> Implmenetation of ACSerializable interface
     * @param clazz         class of the elements in the SparseRectMatrix
     * @param rectMatrix    SparseRectMatrix to write
     * @param dataOutput    output stream to write SparseRectMatrix to
     *
     * @throws IOException
     */
    private static <T extends ACSerializable> void writeSparseRectMatrix(
            Class<T> clazz, SDPSparseRectMatrix<T> rectMatrix, 
            DataOutput dataOutput) throws IOException {
        int numRows = rectMatrix.getNumRows();
        dataOutput.writeInt(numRows);
        
        int numCols = rectMatrix.getNumCols();
        dataOutput.writeInt(numCols);

        Map<IndexPair, T> map = rectMatrix.getContainer();
        // Only stored cells are written, so a 1000x1000 matrix with 5 entries writes 5 key/value
        // pairs after the two dimensions and count.
        dataOutput.writeInt(map.size());
        
        for (Map.Entry<IndexPair, T> entry: map.entrySet()) {
            writeObject(IndexPair.class, (ACSerializable)entry.getKey(), dataOutput);
            writeObject(clazz, entry.getValue(), dataOutput);         
        }
    }
    
    /**
     * Reads a SparseRectMatrix of the given class from the given dataInput
     * stream.
     * 
     * @param <T> Implementation of ACSerializable interface
     * @param clazz         class of the data within the SparseRectMatrix
     * @param dataInput     input stream to read the SparseRectMatrix from
     * @return              the read SparseRectMatrix
     * @throws IOException
     */
    private static <T extends ACSerializable> SDPSparseRectMatrix<T> 
            readSparseRectMatrix(Class<T> clazz, DataInput dataInput) 
            throws IOException {
        SDPSparseRectMatrix<T> rectMatrix = new SDPSparseRectMatrix<T>();

        int numRows = dataInput.readInt();
        int numCols = dataInput.readInt();
        // init replaces the container, so it must run before getContainer.
        rectMatrix.init(numRows, numCols);

        Map<IndexPair, T> map = rectMatrix.getContainer();
        int mapSize = dataInput.readInt();

        for (int i=0; i<mapSize; i++) {
            IndexPair key = readObject(IndexPair.class, dataInput);
            T value = readObject(clazz, dataInput);
            map.put(key, value);
        }
        
        return rectMatrix;
    }

    /**
     * Writes a HashMap with Integer as key and ACSerializable object as value.
     * 
     * @param <T> Implementation of the ACSerializable interface
     * @param clazz            class of the ACSerializable object
     * @param hashMap          HashMap object to write
     * @param dataOutput       output stream to write HashMap object to
     *
     * @throws IOException
     */
    public static <T extends ACSerializable> void writeMapObject(
            Class<T> clazz, Map<Integer, T> hashMap, DataOutput dataOutput)
            throws IOException {
        // Keys are written as plain ints, so a null key fails on unboxing, while null values are
        // handled by the flagged element write.
        ACSerializationUtils.writeObjectExistFlag("MapObject",
                hashMap!=null, dataOutput);

        if (hashMap!=null) {
            dataOutput.writeInt(hashMap.size());

            for (Map.Entry<Integer, T> entry: hashMap.entrySet()) {
                // Auto-unboxing of the Integer key; a null key throws NullPointerException.
                dataOutput.writeInt(entry.getKey());
                ACSerializationUtils.writeObject(clazz, entry.getValue(),
                        dataOutput);
            }
        }
    }
    
    /**
     * Reads a HashMap object with Integer as key and ACSerializable as values
     * from the given input stream.
     * 
     * @param <T> Implementation of the ACSerializable interface.
     * @param clazz      class of the data with the HashMap
     * @param dataInput  input stream to read the HashMap object from
     * @return           the read HashMap object
     * @throws IOException
     */
    public static <T extends ACSerializable> HashMap<Integer, T> readHashMapObject(
            Class<T> clazz, DataInput dataInput) throws IOException {
        HashMap<Integer, T> hashMap = null;
        if ( ACSerializationUtils.readObjectExistFlag("MapObject", dataInput)) {
            // The map is built with default capacity, unlike the lists, which are presized from
            // the stream count.
            hashMap = new HashMap<Integer, T>();
            int size = dataInput.readInt();
            for (int i=0; i<size; i++) {
                // Duplicate keys in the stream keep only the last value, since put replaces.
                Integer key = dataInput.readInt();
                T value = ACSerializationUtils.readObject(clazz, dataInput);
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }
    
    /**
     * Writes a HashMap with Integer as key and List of Integer object as
     * value.
     * 
     * @param hashMap       HashMap object to write
     * @param dataOutput    output stream to write HashMap object to
     *
     * @throws IOException
     */
    public static void writeMapListObject(Map<Integer,List<Integer>> hashMap, 
            DataOutput dataOutput) throws IOException {
        
        ACSerializationUtils.writeObjectExistFlag("MapListObject",
                hashMap!=null, dataOutput);

        if (hashMap!=null) {
            dataOutput.writeInt(hashMap.size());
            
            for (Map.Entry<Integer,List<Integer>> entry: hashMap.entrySet()) {
                dataOutput.writeInt(entry.getKey());
                // Each value list goes through the base utility, so its null handling is whatever
                // that utility uses.
                ACSerializationUtils.writeIntList(entry.getValue(), 
                        dataOutput);
            }
        }
    }
    
    /**
     * Reads a HashMap object with Integer as key and List of Integer as values
     * from the given input stream.
     * 
     * @param dataInput  input stream to read the HashMap object from
     * @return           the read HashMap object
     * @throws IOException
     */
    public static HashMap<Integer,List<Integer>> readHashMapListObject(
            DataInput dataInput) throws IOException {
        HashMap<Integer,List<Integer>> hashMap = null;
        if ( ACSerializationUtils.readObjectExistFlag("MapListObject", dataInput)) {
            hashMap = new HashMap<Integer, List<Integer>>();
            
            int size = dataInput.readInt();
            for (int i=0; i<size; i++) {
                Integer key = dataInput.readInt();
                List<Integer> value = 
                    ACSerializationUtils.readIntArrayList(dataInput);
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }
    
    /**
     * Writes a HashMap object with a String as key and a List of Strings as
     * value.
     * 
     * @param hashMap        HashMap to write
     * @param dataOutput     output stream to write the HashMap object to
     *
     * @throws IOException
     */
    public static void writeMapStringListObject(
            Map<String,List<String>> hashMap, DataOutput dataOutput)
            throws IOException {
        
        ACSerializationUtils.writeObjectExistFlag("MapStringListObject",
                hashMap!=null, dataOutput);

        if (hashMap!=null) {
            dataOutput.writeInt(hashMap.size());
            
            for (Map.Entry<String,List<String>> entry: hashMap.entrySet()) {
                // String keys use the base string writer, which must pair with readString on the
                // read side.
                ACSerializationUtils.writeString(entry.getKey(),dataOutput);
                ACSerializationUtils.writeStringList(entry.getValue(), 
                        dataOutput);
            }
        }
    }

    /**
     * Reads a HashMap object with a String as key and a List of Strings as
     * value.
     * 
     * @param dataInput      input stream to read from
     * @return               the read HashMap object 
     * @throws IOException
     */
    public static HashMap<String,List<String>> readHashMapStringListObject(
            DataInput dataInput) throws IOException {
        HashMap<String,List<String>> hashMap = null;
        if ( ACSerializationUtils.readObjectExistFlag("MapStringListObject", dataInput)) {
            hashMap = new HashMap<String,List<String>>();
            
            int size = dataInput.readInt();
            for (int i=0; i<size; i++) {
                String key = ACSerializationUtils.readString(dataInput);
                List<String> value = 
                    ACSerializationUtils.readStringArrayList(dataInput);
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }
    
    /**
     * Writes a List of Tuple2<String,String> to the given output stream
     * 
     * @param strPairList   List of Tuple2<String,String> to write
     * @param dataOutput    output stream to write to
     *
     * @throws IOException
     */
    public static void writeStringPairList(List<Tuple2<String,String>> strPairList,
            DataOutput dataOutput) throws IOException {
        // The tag names the format and must match the one used in readStringPairArrayList.
        ACSerializationUtils.writeObjectExistFlag(
                "strPairList",strPairList != null,dataOutput);
        
        if (strPairList != null) {
            dataOutput.writeInt(strPairList.size());
            
            for (Tuple2<String,String> fieldPair: strPairList) {
                // writeUTF throws NullPointerException for a null string, so both tuple members
                // must be non-null; strings longer than 65535 encoded bytes throw
                // UTFDataFormatException.
                dataOutput.writeUTF(fieldPair.first);
                dataOutput.writeUTF(fieldPair.second);
            }
        }
    }
    
    /**
     * Reads a List of Tuple2<String,String> from the given input stream.
     * 
     * @param dataInput       input stream to read from.
     * @return                the read List of Tuple2<String,String> object
     * @throws IOException
     */
    public static List<Tuple2<String,String>> readStringPairArrayList(
            DataInput dataInput) throws IOException {
        List<Tuple2<String,String>> result = null;
        
        if (ACSerializationUtils.readObjectExistFlag(
                "strPairList", dataInput)) {
            int size = dataInput.readInt();
            result = new ArrayList<Tuple2<String,String>>(size);
            
            for (int i=0; i<size; i++){
                result.add(
                        new Tuple2<String,String>(dataInput.readUTF(),dataInput.readUTF()));
            }
        }
        return result;
    }

    /**
     * Writes a DataVal[] object to the given data output stream.
     * 
     * @param arr           DataVal[] array to write
     * @param dataOutput    output stream to write to
     *
     * @throws IOException
     */
    public static void writeDataValArray(DataVal[] arr,
            DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeObjectExistFlag(
                "dataValArr", arr != null, dataOutput);
        
        if (arr!=null) {
            // Length comes first because the reader allocates the array from it before reading
            // elements.
            dataOutput.writeInt(arr.length);

            for (DataVal value: arr) {
                ACSerializationUtils.writeDataVal(value, dataOutput);
            }
        }
    }
    
    /**
     * Reads an DataVal[] object from the given data input stream.
     * 
     * @param dataInput    input stream to read DataVal[] object from
     * @return             the read DataVal[] object
     * @throws IOException
     */
    public static DataVal[] readDataValArray(DataInput dataInput)
            throws IOException{
        DataVal[] result = null;
        
        if (ACSerializationUtils.readObjectExistFlag("dataValArr", dataInput)) {
            int len = dataInput.readInt();
            // A zero length gives an empty array, distinct from the null returned when the flag is
            // false.
            result = new DataVal[len];
            
            for (int i=0; i< len; i++) {
                result[i] = ACSerializationUtils.readDataVal(dataInput);
            }
        }

        return result;
    }

    /**
     * Writes a List of (a List of ACSerializable object) to the given data output stream.
     * 
     * @param <T> Implementation of the ACSerializable interface
     * @param clazz       class of ACSerializable
     * @param nestList    List of (a List of ACSerializable object) to write
     * @param dataOutput  output stream to write the List of (a List of
     *                    ACSerializable object) to
     *
     * @throws IOException
     */
    public static <T extends ACSerializable> void writeNestArrayList(
            Class<T> clazz, List<List<T>> nestList, DataOutput dataOutput)
            throws IOException {
        ACSerializationUtils.writeObjectExistFlag("nestArrayList", 
                nestList!=null, dataOutput);
        
        if (nestList!=null) {
            dataOutput.writeInt(nestList.size());

            for (List<T> subList: nestList) {
                // Each inner list carries its own flag, so null sublists survive the round trip
                // separately from a null outer list.
                ACSerializationUtils.writeObjectList(clazz, subList, 
                        dataOutput);
            }
        }
    }
    
    /**
     * Reads a List of (a List of ACSerializable) from the given
     * data input stream
     * 
     * @param <T> Implementation of the ACSerializable interface
     * @param clazz         class of the ACSerializable object
     * @param dataInput     input stream to read from
     * @return              the read List of (a List of ACSerializable)
     * @throws IOException
     */
    public static <T extends ACSerializable> List<List<T>> readNestArrayList(
            Class<T> clazz, DataInput dataInput) throws IOException {
        List<List<T>> result = null;
        
        if (ACSerializationUtils.readObjectExistFlag("nestArrayList", dataInput)) {
            int size = dataInput.readInt();
            // Empty and null outer lists stay distinct: the flag decides null, the count decides
            // size.
            result =  new ArrayList<List<T>>(size);

            for(int i=0; i<size; i++) {
                List<T> subList = 
                        ACSerializationUtils.readObjectArrayList(clazz, dataInput);
                result.add(subList);
            }
        }
        return result;
    }
    
    /**
     * Writes a List of (a List of String) to the given data output stream.
     * 
     * @param nestList    List of (a List of String) to write
     * @param dataOutput  output stream to write the List of (a List of
     *                    String) to
     *
     * @throws IOException
     */
    public static void writeNestStringList(List<List<String>> nestList, 
            DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeObjectExistFlag("nestStringList", 
                nestList!=null, dataOutput);

        if (nestList!=null) {
            dataOutput.writeInt(nestList.size());

            for (List<String> subList: nestList) {
                // Inner lists use the base string-list writer, whose format readStringArrayList
                // must match.
                ACSerializationUtils.writeStringList(subList, dataOutput);
            }
        }
    }
    
    /**
     * Reads a List of (a List of String) from the given data input stream
     * 
     * @param dataInput     input stream to read from
     * @return              the read List of (a List of String)
     * @throws IOException
     */
    public static List<List<String>> readNestStringList(DataInput dataInput) 
            throws IOException {
        List<List<String>> result = null;
        
        if (ACSerializationUtils.readObjectExistFlag("nestStringList", dataInput)) {
            int size = dataInput.readInt();
            result =  new ArrayList<List<String>>(size);

            for(int i=0; i<size; i++) {
                List<String> subList = 
                    ACSerializationUtils.readStringArrayList(dataInput);
                result.add(subList);
            }
        }
        return result;
    }
}
