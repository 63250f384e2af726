/*
 * Serializable description of one output of a Spark ML run: a result type fixed at construction,
 * plus a name, a path and a MIME type that can be changed later. The setters return this so calls
 * can be chained. The path is exposed through getMsg and setMsg.
 */
package com.qualara.ae.sparkmlshell;

import com.qualara.utilities.path.Path;

import java.io.Serializable;

public class MLlibResult implements Serializable{
    private static final long serialVersionUID = 7334699366462028510L;
    public enum ResultType {DATA, DATAMODEL, CONTAINER};
    private final ResultType resultType;
    private String name;
    private Path path;
    private String mimeType;

    public MLlibResult (String name, Path path, ResultType resultType) {
        super();
        this.name = name;
        this.path = path;
        this.resultType = resultType;
    }

    public MLlibResult (Path path, ResultType resultType) {
        // The name defaults to the type's constant name, e.g. DATAMODEL gives "DATAMODEL"; the
        // one-argument form also leaves the path null.
        this(resultType.name(), path, resultType);
    }

    public MLlibResult (ResultType resultType) {
        this(null, resultType);
    }

    /**
     * @return the msgType
     */
    public ResultType getMsgType() {
        return resultType;
    }

    public String getMsgTypeAsString() {
        return resultType != null ? resultType.name() : null;
    }

    /**
     * @return the msg
     */
    public Path getMsg() {
        return path;
    }

    /**
     * @return name
     */
    public String getName() {
        return name;
    }

    public MLlibResult setName(String name) {
        this.name = name;
        return this;
    }

    public MLlibResult setMsg(Path path) {
        this.path = path;
        return this;
    }

    public String getMimeType() {
        return mimeType;
    }

    public MLlibResult setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }
}
