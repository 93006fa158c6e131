package com.torvirex.gnutella.gui.tables;

import com.torvirex.gnutella.gui.GUIMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import javax.swing.table.AbstractTableModel;

/**
 * This class defines the model of a table of <tt>DataLine</tt>s, each
 * column showing one value of a row's object.
 */
public class DataLineModel extends AbstractTableModel {

    /** The rows, in the order they are shown */
    private final List<DataLine> _DataLines = new ArrayList<>();

    /** The resource keys of the column names */
    private final String[] _ColumnKeys;

    /** For each column, what it shows of a row's object */
    private final Function<Object, Object>[] _Columns;

    /**
     * Constructs an empty model.
     *
     * @param columnKeys the resource keys of the column names
     * @param columns for each column, what it shows of a row's object
     */
    @SafeVarargs
    public DataLineModel(String[] columnKeys, Function<Object, Object>... columns) {
        _ColumnKeys = columnKeys;
        // Keys and columns pair by position. The column count comes from columns, so each column
        // needs a key.
        _Columns = columns;
    }

    /** Adds a row at the end. */
    public void add(DataLine line) {
        _DataLines.add(line);
        // The table is told of just the new row, keeping its selection.
        fireTableRowsInserted(_DataLines.size() - 1, _DataLines.size() - 1);
    }

    /** Removes a row, if it is in this model. */
    public void remove(DataLine line) {
        // indexOf matches by identity, because DataLine keeps Object's equals.
        int row = _DataLines.indexOf(line);
        if (row >= 0) {
            _DataLines.remove(row);
            // The table shifts its selection past the deleted row.
            fireTableRowsDeleted(row, row);
        }
    }

    /** Returns the row at an index. */
    public DataLine get(int row) {
        return _DataLines.get(row);
    }

    /** Returns the number of rows. */
    public int getRowCount() {
        return _DataLines.size();
    }

    /** Returns the number of columns. */
    public int getColumnCount() {
        return _Columns.length;
    }

    /** Returns the name of a column, from the resources. */
    public String getColumnName(int column) {
        return GUIMediator.getStringResource(_ColumnKeys[column]);
    }

    /** Returns what a column shows of a row's object. */
    public Object getValueAt(int row, int column) {
        // The column function gets the row's object, not the DataLine.
        return _Columns[column].apply(_DataLines.get(row).getInitializeObject());
    }
}
