package com.qualara.ac.stpscore.base;

/**
 * The ids that the sort plan of STP scoring gives its stream components: the module of the
 * components, the mapper's and the reducer's component ids, and the id of the first stream.
 */
public class IdGroup {
    private final String moduleID;
    private final String mapperID;
    private final String reducerID;
    private final String streamID;

    /**
     * No id is checked, so a null stays null. All four are fixed once the group is built.
     */
    public IdGroup(String moduleID, String mapperID, String reducerID, String streamID) {
        this.moduleID = moduleID;
        this.mapperID = mapperID;
        this.reducerID = reducerID;
        this.streamID = streamID;
    }

    public String getModuleID() {
        return moduleID;
    }

    public String getMapperID() {
        return mapperID;
    }

    public String getReducerID() {
        return reducerID;
    }

    public String getStreamID() {
        return streamID;
    }
}
