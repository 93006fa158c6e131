package com.torvirex.gnutella.gui.music;

import com.torvirex.gnutella.gui.GUIMediator;
import com.torvirex.gnutella.gui.mp3.MediaPlayerComponent;
import com.torvirex.gnutella.gui.tables.DataLine;
import com.torvirex.gnutella.gui.video.VideoController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 
 * This class defines the listener for pressing the STOP button
 * for the "Music" tab.
 */
public class MediaStopListener implements ActionListener {

    /**
     * <tt>MusicController</tt> instance for this listener
     */
    private MusicController _MusicController = null;

    /**
     * <tt>SearchController</tt> instance for this listener
     */
    private SearchController _SearchController = null;

    /**
     * <tt>VideoController</tt> instance for this listener
     */
    private VideoController _VideoController = null;

    /**
     * <tt>ActionListener</tt> instance for this listener
     */
    private ActionListener _MediaPlayerListener;
 
    /**
     * Constructs a stop preview listener of type
     * <tt>SearchController</tt>.
     *
     * @param Controller the <tt>SearchController</tt> instance for 
     *  this listener
     */
    public MediaStopListener(SearchController Controller) {
        // Exactly one controller is set, depending on the constructor used, and actionPerformed
        // branches on which one is non-null.
        _SearchController = Controller;
    }

    /**
     * Constructs a stop preview listener of type
     * <tt>MusicController</tt>.
     *
     * @param Controller the <tt>MusicController</tt> instance for 
     *  this listener
     */
    public MediaStopListener(MusicController Controller) {
        _MusicController = Controller;
    }

    /**
     * Constructs a stop preview listener of type
     * <tt>VideoController</tt>.
     *
     * @param Controller the <tt>VideoController</tt> instance for 
     *  this listener
     */
    public MediaStopListener(VideoController Controller) {
        _VideoController = Controller;
    }

    /**
     * Defines the <tt>ActionListener</tt> for stopping a current
     * preview.
     *
     * @param e the <tt>ActionEvent</tt> that generated this
     *  <tt>ActionListener</tt>
     */
    public void actionPerformed(ActionEvent e) {
        if (_SearchController != null) {
            if (GUIMediator.instance().getCurrentTab() ==
                GUIMediator.Tabs.MUSIC) {
                // A playing song is paused rather than stopped, and in that case the search
                // preview is kept; it is only cancelled when no song plays.
                if (MediaPlayerComponent.getInstance().isPlaying()) {
                    MediaPlayerComponent.getInstance().pauseSong();
                } else {
                    _SearchController.cancelPreview();
                }
            } else {
                _MediaPlayerListener.actionPerformed(e);
            }
        } else {
            // A listener built with a VideoController has no status row to read, and hands
            // the click to the media player listener on every tab.
            if (_MusicController != null && GUIMediator.instance().getCurrentTab() ==
                GUIMediator.Tabs.MUSIC) {
                DataLine dlo =
                        _MusicController.getSelectedStatusDataLine();


                if (dlo == null) {
                    return;
                }
                StatusDescriptor sd =
                    (StatusDescriptor) dlo.getInitializeObject();
                switch (sd.getStatusType()) {
                    case PREVIEW:
                        _MusicController.cancelPreview();
                        break;
                    case DOWNLOAD:
                        // Only a finished download can be playing in the shared player, so only
                        // that state stops it.
                        if (sd.getStatus().equals(GUIMediator.getStringResource(
                            "STATUS_DESCRIPTOR_FINISHED"))) {
                            MediaPlayerComponent.getInstance().stopSong();
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // The media player listener must be set before a click on a tab other than Music.
                _MediaPlayerListener.actionPerformed(e);
            }
        }
    }

    /**
     * Sets the current <tt>ActionListener</tt> for the stop
     * preview mechanism.
     *
     * @param listener the <tt>ActionListener</tt>
     */
    public void setListener(ActionListener listener) {
        _MediaPlayerListener = listener;
    }
}
