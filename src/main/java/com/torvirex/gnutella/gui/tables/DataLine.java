package com.torvirex.gnutella.gui.tables;

/**
 * This class defines one row of a table, made from one object.
 */
public class DataLine {

    /** The object this row was made from */
    private final Object _InitializeObject;

    /** Constructs the row that shows the given object. */
    public DataLine(Object initializeObject) {
        // DataLine does not override equals, so a row equals only itself; DataLineModel.remove
        // relies on that.
        _InitializeObject = initializeObject;
    }

    /** Returns the object this row was made from. */
    public Object getInitializeObject() {
        return _InitializeObject;
    }
}
