package com.torvirex.gnutella.gui.music;

import com.torvirex.gnutella.gui.GUIMediator;
import com.torvirex.gnutella.gui.GUIUtils;
import com.torvirex.gnutella.gui.mp3.MediaPlayerComponent;
import com.torvirex.gnutella.gui.tables.DataLine;
import com.torvirex.gnutella.gui.tables.DataLineModel;

import java.io.File;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javazoom.jlgui.basicplayer.BasicPlayer;
import javazoom.jlgui.basicplayer.BasicPlayerException;

/**
 * This class defines the status panel of the "Music" tab: the table of
 * the preview and the downloads, with a Play and a Cancel Download button
 * under it. It plays the one preview, beside the player's song.
 */
public class MusicController {

    /** The player of the preview */
    private final BasicPlayer _PreviewPlayer = new BasicPlayer();

    /** The rows of the status table */
    private final DataLineModel _Model = new DataLineModel(
        new String[] { "COLUMN_NAME", "COLUMN_STATUS" },
        sd -> ((StatusDescriptor) sd).getName(),
        sd -> ((StatusDescriptor) sd).getStatus());

    /** The status table */
    private final JTable _Table = new JTable(_Model);

    /** The button that plays a selected finished download */
    private final JButton _PlayButton =
        new JButton(GUIMediator.getStringResource("MUSIC_BUTTON_PLAY"));

    /** The status panel */
    private final JComponent _Component;

    /** The row of the preview, null when there is none */
    private DataLine _PreviewDataLine;

    /** Constructs the status panel. */
    public MusicController() {
        JButton cancel = new JButton(GUIMediator.getStringResource("MUSIC_BUTTON_CANCEL_DOWNLOAD"));
        cancel.addActionListener(new CancelDownloadListener(this));
        // Play stays disabled until a finished download is selected.
        _PlayButton.setEnabled(false);
        _Component = GUIUtils.createTablePanel(_Table, _PlayButton, cancel);
        // Adjusting events are skipped, so a selection is handled once, when it settles.
        _Table.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting()) {
                statusRowSelected();
            }
        });
    }

    /**
     * Puts this panel's listeners on the player for the selected row, and
     * readies the Play button for a selected finished download.
     */
    private void statusRowSelected() {
        DataLine line = getSelectedStatusDataLine();
        boolean finished = false;
        if (line != null) {
            // Any selected row, preview or download, puts this panel's listeners on all five
            // player buttons, in place of the search panel's.
            MediaPlayerComponent.getInstance().insertListeners(new MediaPlayListener(this),
                new MediaPauseListener(this), new MediaStopListener(this),
                new MediaNextListener(this), new MediaPreviousListener(this));
            StatusDescriptor sd = (StatusDescriptor) line.getInitializeObject();
            // every download row is of a saved file
            finished = sd.getStatusType() == StatusDescriptor.StatusType.DOWNLOAD;
            if (finished) {
                // The listener is replaced rather than added, so Play opens only the latest
                // selected download's file.
                GUIUtils.replaceActionListener(_PlayButton,
                    new DownloadPlayListener(sd.getFinalPathname()));
            }
        }
        // This stays false when no row or a preview row is selected.
        _PlayButton.setEnabled(finished);
    }

    /** Returns the status panel. */
    public JComponent getComponent() {
        return _Component;
    }

    /** Adds the row of a finished download saved as <tt>file</tt>. */
    public void addDownload(File file) {
        // Every row object must be a StatusDescriptor, as the column functions cast to it.
        _Model.add(new DataLine(new StatusDescriptor(file.getName(), file.getPath())));
    }

    /** Stops any preview and plays the given result's, with a row of its own. */
    public void startPreview(MusicMediaDescriptor descriptor) {
        // Only one preview exists at a time; the old row goes first.
        cancelPreview();
        try {
            _PreviewPlayer.open(descriptor.getFile());
            _PreviewPlayer.play();
        } catch (BasicPlayerException e) {
            e.printStackTrace();
            // On failure no row is added, and _PreviewDataLine stays null from cancelPreview.
            return;
        }
        // The status column reads this player's state on every paint.
        _PreviewDataLine = new DataLine(new StatusDescriptor(descriptor.getName(), _PreviewPlayer));
        _Model.add(_PreviewDataLine);
    }

    /** Resumes a paused preview. */
    public void playPreview() {
        try {
            if (isPreviewPaused()) {
                _PreviewPlayer.resume();
            }
        } catch (BasicPlayerException e) {
            e.printStackTrace();
        }
        // The model fires no change when the player's state changes, so a repaint shows Paused or
        // Previewing anew.
        _Table.repaint();
    }

    /** Pauses a playing preview. */
    public void pausePreview() {
        try {
            if (_PreviewPlayer.getStatus() == BasicPlayer.PLAYING) {
                _PreviewPlayer.pause();
            }
        } catch (BasicPlayerException e) {
            e.printStackTrace();
        }
        _Table.repaint();
    }

    /** Stops the preview and removes its row. */
    public void cancelPreview() {
        try {
            _PreviewPlayer.stop();
        } catch (BasicPlayerException e) {
            e.printStackTrace();
        }
        if (_PreviewDataLine != null) {
            // Removing a row no longer in the model does nothing.
            _Model.remove(_PreviewDataLine);
            _PreviewDataLine = null;
        }
    }

    /** Tells whether a preview plays or is paused. */
    public boolean getIsPreviewing() {
        return _PreviewPlayer.getStatus() == BasicPlayer.PLAYING || isPreviewPaused();
    }

    /** Tells whether the preview is paused. */
    public boolean isPreviewPaused() {
        return _PreviewPlayer.getStatus() == BasicPlayer.PAUSED;
    }

    /** Returns the selected row, or null when none is selected. */
    public DataLine getSelectedStatusDataLine() {
        int row = _Table.getSelectedRow();
        // No row sorter is set, so the view row is the model row.
        return row < 0 ? null : _Model.get(row);
    }

    /** Removes the row of the selected download; its saved file stays. */
    public void cancelDownload() {
        DataLine line = getSelectedStatusDataLine();
        if (line != null && ((StatusDescriptor) line.getInitializeObject()).getStatusType() ==
            StatusDescriptor.StatusType.DOWNLOAD) {
            // Only download rows are removed; the preview row stays, and the file on disk is
            // untouched.
            _Model.remove(line);
        }
    }
}
