package com.torvirex.gnutella.gui.music;

import com.torvirex.gnutella.gui.GUIMediator;
import com.torvirex.gnutella.gui.GUIUtils;
import com.torvirex.gnutella.gui.mp3.MediaPlayerComponent;
import com.torvirex.gnutella.gui.tables.DataLine;
import com.torvirex.gnutella.gui.tables.DataLineModel;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;

/**
 * This class defines the search panel of the "Music" tab: the table of
 * results, with a Play/Pause and a Cancel button under it. Its preview is
 * the <tt>MusicController</tt>'s.
 */
public class SearchController {

    /** The status panel that plays the preview */
    private final MusicController _MusicController;

    /** The rows of the results */
    private final DataLineModel _Model = new DataLineModel(
        new String[] { "COLUMN_NAME" }, md -> ((MusicMediaDescriptor) md).getName());

    /** The table of results */
    private final JTable _Table = new JTable(_Model);

    /** The search panel */
    private final JComponent _Component;

    /** Constructs the search panel, whose preview <tt>controller</tt> plays. */
    public SearchController(MusicController controller) {
        _MusicController = controller;
        JButton playPause = new JButton(GUIMediator.getStringResource("SEARCH_BUTTON_PLAY_PAUSE"));
        playPause.addActionListener(new PlayPauseListener(this));
        JButton cancel = new JButton(GUIMediator.getStringResource("SEARCH_BUTTON_CANCEL"));
        cancel.addActionListener(new CancelListener(this));
        _Component = GUIUtils.createTablePanel(_Table, playPause, cancel);
        _Table.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting()) {
                // Adjusting events are skipped, so a selection is handled once, when it settles.
                resultRowSelected();
            }
        });
    }

    /** Puts this panel's listeners for the selected row on the player. */
    private void resultRowSelected() {
        int i = _Table.getSelectedRow();
        if (i >= 0) {
            // The next and previous rows are fixed now. Results added later change them only when
            // the selection changes.
            MediaPlayerComponent.getInstance().insertListeners(
                new MediaPlayListener(this, _Model.get(i)), new MediaPauseListener(this),
                new MediaStopListener(this),
                new MediaNextListener(this, getNextDataLine(i), getNextIndex(i)),
                new MediaPreviousListener(this, getPreviousDataLine(i), getPreviousIndex(i)));
        }
    }

    /** Returns the search panel. */
    public JComponent getComponent() {
        return _Component;
    }

    /** Adds a search result. */
    public void addResult(MusicMediaDescriptor descriptor) {
        _Model.add(new ResultTableDataLine(descriptor));
    }

    /** Returns the number of results. */
    public int getRowCount() {
        return _Model.getRowCount();
    }

    /** Starts the preview of a result, whose row <tt>line</tt> is. */
    public void startPreview(MusicMediaDescriptor descriptor, ResultTableDataLine line) {
        // The preview's row is added by the status panel, not here.
        _MusicController.startPreview(descriptor);
    }

    /** Tells whether a preview plays or is paused. */
    public boolean getIsPreviewing() {
        return _MusicController.getIsPreviewing();
    }

    /** Resumes a paused preview. */
    public void playPreview() {
        _MusicController.playPreview();
    }

    /** Pauses a playing preview. */
    public void pausePreview() {
        _MusicController.pausePreview();
    }

    /** Stops the preview. */
    public void cancelPreview() {
        _MusicController.cancelPreview();
    }

    /**
     * Pauses a playing preview and resumes a paused one; with none,
     * previews the selected result, if one is selected.
     */
    public void playOrPausePreview() {
        // The paused check comes first, since getIsPreviewing is also true while paused.
        if (_MusicController.isPreviewPaused()) {
            playPreview();
        } else if (getIsPreviewing()) {
            pausePreview();
        } else if (_Table.getSelectedRow() >= 0) {
            // addResult is the only adder, so every row here is a ResultTableDataLine over a
            // MusicMediaDescriptor.
            DataLine line = _Model.get(_Table.getSelectedRow());
            startPreview((MusicMediaDescriptor) line.getInitializeObject(),
                         (ResultTableDataLine) line);
        }
    }

    /** Returns the index after the given one, wrapping round the rows. */
    public int getNextIndex(int index) {
        // This needs at least one row. For example, with 5 rows, index 4 gives 0.
        return (index + 1) % getRowCount();
    }

    /** Returns the index before the given one, wrapping round the rows. */
    public int getPreviousIndex(int index) {
        // Adding the count keeps the value non-negative. For example, with 5 rows, index 0 gives
        // (0 - 1 + 5) % 5 = 4.
        return (index - 1 + getRowCount()) % getRowCount();
    }

    /** Returns the row after the given one, wrapping round the rows. */
    public DataLine getNextDataLine(int index) {
        return _Model.get(getNextIndex(index));
    }

    /** Returns the row before the given one, wrapping round the rows. */
    public DataLine getPreviousDataLine(int index) {
        return _Model.get(getPreviousIndex(index));
    }

    /** Selects the row that Next moved to. */
    public void setRowSelected_Next(int index) {
        // Selecting fires resultRowSelected, which puts listeners for the new row on the player.
        _Table.setRowSelectionInterval(index, index);
    }

    /** Selects the row that Previous moved to. */
    public void setRowSelected_Previous(int index) {
        _Table.setRowSelectionInterval(index, index);
    }

    /** Scrolls the table to the selected row. */
    public void ensureSelectionVisible() {
        // The rectangle is that of the first column, with cell spacing included.
        _Table.scrollRectToVisible(_Table.getCellRect(_Table.getSelectedRow(), 0, true));
    }
}
