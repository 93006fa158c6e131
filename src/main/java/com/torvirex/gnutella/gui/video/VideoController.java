package com.torvirex.gnutella.gui.video;

import com.torvirex.gnutella.gui.GUIUtils;
import com.torvirex.gnutella.gui.mp3.MediaPlayerComponent;
import com.torvirex.gnutella.gui.music.MediaNextListener;
import com.torvirex.gnutella.gui.music.MediaPauseListener;
import com.torvirex.gnutella.gui.music.MediaPlayListener;
import com.torvirex.gnutella.gui.music.MediaPreviousListener;
import com.torvirex.gnutella.gui.music.MediaStopListener;
import com.torvirex.gnutella.gui.tables.DataLine;
import com.torvirex.gnutella.gui.tables.DataLineModel;

import java.io.File;
import javax.swing.JComponent;
import javax.swing.JTable;

/**
 * This class defines the "Video" tab: the table of video downloads.
 */
public class VideoController {

    /** The rows of the downloads */
    private final DataLineModel _Model = new DataLineModel(
        new String[] { "COLUMN_NAME", "COLUMN_STATUS" },
        sd -> ((StatusDescriptor) sd).getName(),
        sd -> ((StatusDescriptor) sd).getStatus());

    /** The table of the downloads */
    private final JTable _Table = new JTable(_Model);

    /** The tab's panel */
    private final JComponent _Component = GUIUtils.createTablePanel(_Table);

    /** Constructs the tab; selecting a row puts this tab's listeners on the player. */
    public VideoController() {
        // Acts only once a selection has settled on a row. A cleared selection gives -1 and hands
        // nothing to the player.
        _Table.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && _Table.getSelectedRow() >= 0) {
                // Every settled selection hands the player a new set of listeners, each made with
                // this tab.
                MediaPlayerComponent.getInstance().insertListeners(new MediaPlayListener(this),
                    new MediaPauseListener(this), new MediaStopListener(this),
                    new MediaNextListener(this), new MediaPreviousListener(this));
            }
        });
    }

    /** Returns the tab's panel. */
    public JComponent getComponent() {
        return _Component;
    }

    /** Adds the row of a finished download saved as <tt>file</tt>. */
    public void addDownload(File file) {
        // Each call adds a row, even for a file that is already listed.
        _Model.add(new DataLine(new StatusDescriptor(file.getName(), file.getPath())));
    }

    /** Returns the selected row, or null when none is selected. */
    public DataLine getSelectedStatusDataLine() {
        int row = _Table.getSelectedRow();
        // -1 means nothing is selected. The view row is used as the model index, which holds while
        // the table is neither sorted nor filtered.
        return row < 0 ? null : _Model.get(row);
    }
}
