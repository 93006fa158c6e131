package com.torvirex.gnutella.gui.music;

import com.torvirex.gnutella.gui.GUIMediator;
import com.torvirex.gnutella.gui.mp3.MediaPlayerComponent;
import com.torvirex.gnutella.gui.tables.DataLine;
import com.torvirex.gnutella.gui.video.VideoController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * this class defines the listener for the Pause button.
 */
public class MediaPauseListener implements ActionListener {

    /**
     * Exactly one controller is set, depending on the constructor used, and the branches below
     * test them in this order.
     */
    private MusicController _MusicController = null;
    private SearchController _SearchController = null;
    private VideoController _VideoController = null;
    private ActionListener _MediaPlayerListener;

    /**
     * Constructs the listener for search previews.
     *
     * @param controller the <tt>SearchController</tt>
     */
    public MediaPauseListener(SearchController controller) {
        _SearchController = controller;
    }

    /**
     * Constructs the listener for a selected status dataline.
     *
     * @param controller the <tt>MusicController</tt>
     */
    public MediaPauseListener(MusicController controller) {
        _MusicController = controller;
    }

    /**
     * Constructs the listener for a selected status dataline.
     *
     * @param controller the <tt>VideoController</tt>
     */
    public MediaPauseListener(VideoController controller) {
        _VideoController = controller;
    }

    /**
     * Set the listener for the pause button when using the external
	 * MediaPlayerComponent.
     *
     * @param listener the <tt>ActionListener</tt>
     */
    public void setListener(ActionListener listener) {
        _MediaPlayerListener = listener;
    }

    /**
     * Defines the <tt>ActionListener</tt> for pausing the current
     * preview or song.
     *
     * @param e the <tt>ActionEvent</tt> that generated this
     *  <tt>ActionListener</tt>
     */
    public void actionPerformed(ActionEvent e) {

        if (_SearchController != null) {
            if (GUIMediator.instance().getCurrentTab() ==
                GUIMediator.Tabs.MUSIC) {
                // On the Music tab a single click toggles the search preview between playing and
                // paused.
                _SearchController.playOrPausePreview();
            } else if (GUIMediator.instance().getCurrentTab() ==
					   GUIMediator.Tabs.LIBRARY) {
				// On the Library tab the external player always gets the click, even while a
				// search preview is running.
				_MediaPlayerListener.actionPerformed(e);
			} else {
                // On other tabs a running search preview takes priority over the external player.
                if (_SearchController.getIsPreviewing()) {
                    _SearchController.pausePreview();
                } else {
                    _MediaPlayerListener.actionPerformed(e);
                }
            }
        } else if (_MusicController != null) {
            if (GUIMediator.instance().getCurrentTab() ==
                GUIMediator.Tabs.MUSIC) {
                DataLine dlo = _MusicController.getSelectedStatusDataLine();
                if (dlo == null) {
                    return;
                }
                StatusDescriptor sd =
                    (StatusDescriptor) dlo.getInitializeObject();
                switch (sd.getStatusType()) {
                    case DOWNLOAD:
                        // pauseSong is called whether the player is playing or paused, so a second
                        // press resumes the song; when it is neither, nothing is called.
                        if (MediaPlayerComponent.getInstance().isPlaying()) {
                            MediaPlayerComponent.getInstance().pauseSong();
                        } else if (MediaPlayerComponent.getInstance().isPaused()) {
                            MediaPlayerComponent.getInstance().pauseSong();
                        }
                        break;
                    default:
                        break;
                }
                // The music preview is paused for every status type, after any download song has
                // been handled.
                _MusicController.pausePreview();
            } else {
                _MediaPlayerListener.actionPerformed(e);
            }
        } else {
            // Used by the VideoController listener, which works straight on the shared player and
            // needs no forwarded listener.
            if (MediaPlayerComponent.getInstance().isPlaying()) {
                MediaPlayerComponent.getInstance().pauseSong();
            } else if (MediaPlayerComponent.getInstance().isPaused()) {
                MediaPlayerComponent.getInstance().pauseSong();
            }
        }
    }
}
