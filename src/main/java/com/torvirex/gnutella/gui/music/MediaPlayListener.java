/*
 * Routes a Play click to one of three behaviours, chosen by which controller built the listener
 * and which tab is showing. A search-built listener previews its stored result row on the Music
 * tab, and elsewhere hands the click to the listener given to setListener. A music-built listener
 * reads the selected status row and resumes a preview or opens a finished download. A video-built
 * listener opens the selected finished file after pausing music. Any branch that delegates needs
 * setListener called beforehand.
 */
package com.torvirex.gnutella.gui.music;

import com.torvirex.gnutella.gui.GUIMediator;
import com.torvirex.gnutella.gui.GUIUtils;
import com.torvirex.gnutella.gui.mediators.MediaMediator;
import com.torvirex.gnutella.gui.mp3.MediaPlayerComponent;
import com.torvirex.gnutella.gui.tables.DataLine;
import com.torvirex.gnutella.gui.video.VideoController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/**
 * This class defines the listener for the Play button.
 */
public class MediaPlayListener implements ActionListener {

    /**
     * Exactly one constructor runs, so one controller is set, and actionPerformed tests them in
     * the order search, music, video.
     */
    private MusicController _MusicController = null;
    private SearchController _SearchController = null;
    private VideoController _VideoController = null;
    /**
     * Receives the clicks this listener does not handle itself.
     */
    private ActionListener _MediaPlayerListener;
    /**
     * Fixed at construction for search listeners, but replaced on every click by the selected
     * status row for music and video listeners.
     */
    private DataLine _DataLine;

    /**
     * Constructs the listener for a search result row.
     *
     * @param controller the <tt>SearchController</tt>
     * @param dataline the data line to preview
     */
    public MediaPlayListener(SearchController controller, DataLine dataline) {
        _SearchController = controller;
        _DataLine = dataline;
    }

    /**
     * Constructs the listener for a selected status dataline.
     *
     * @param controller the <tt>MusicController</tt>
     */
    public MediaPlayListener(MusicController controller) {
        _MusicController = controller;
    }

    /**
     * Constructs the listener for a selected status dataline.
     *
     * @param controller the <tt>VideoController</tt>
     */
    public MediaPlayListener(VideoController controller) {
        _VideoController = controller;
    }

    /**
     * Set the listener for the play button when using the external
	 * MediaPlayerComponent.
     *
     * @param listener the <tt>ActionListener</tt>
     */
    public void setListener(ActionListener listener) {
        _MediaPlayerListener = listener;
    }

    /**
     * Defines the <tt>ActionListener</tt> for playing the current
     * preview or file.
     *
     * @param e the <tt>ActionEvent</tt> that generated this
     *  <tt>ActionListener</tt>
     */
    public void actionPerformed(ActionEvent e) {
        if (_SearchController != null) {
            if (GUIMediator.instance().getCurrentTab() ==
                GUIMediator.Tabs.MUSIC) {
                // Pausing the player's song first keeps it from playing alongside the preview.
                if (MediaPlayerComponent.getInstance().isPlaying()) {
                    MediaPlayerComponent.getInstance().pauseSong();
                }
                // The first click starts a preview of the stored row, and later clicks resume that
                // preview instead of restarting it.
                if (!_SearchController.getIsPreviewing()) {
                    _SearchController.startPreview(
                                       (MusicMediaDescriptor)
									   _DataLine.getInitializeObject(), 
                                        (ResultTableDataLine) _DataLine);
                } else {
                    _SearchController.playPreview();
                }
            } else if (GUIMediator.instance().getCurrentTab() ==
					   GUIMediator.Tabs.LIBRARY) {
				// On the Library tab a running preview is paused before the delegate plays, so
				// only one source sounds at a time.
				if (_SearchController.getIsPreviewing()) {
                    _SearchController.pausePreview();
                }
				_MediaPlayerListener.actionPerformed(e);
			} else {
                // On any other tab the click is ignored while a preview runs.
                if (!_SearchController.getIsPreviewing()) {
                    _MediaPlayerListener.actionPerformed(e);
                }
            }
        } else if (_MusicController != null) {
            if (GUIMediator.instance().getCurrentTab() ==
                GUIMediator.Tabs.MUSIC) {
                // With no selected row the click does nothing.
                _DataLine = _MusicController.getSelectedStatusDataLine();
                if (_DataLine == null) {
                    return;
                }
                StatusDescriptor sd =
                  (StatusDescriptor) _DataLine.getInitializeObject();

                switch (sd.getStatusType()) {
                    case PREVIEW:
                        if (MediaPlayerComponent.getInstance().isPlaying()) {
                            MediaPlayerComponent.getInstance().pauseSong();
                        }
                        // A row whose status already equals the preview resource string is left
                        // alone, and any other preview status is resumed.
                        if (!sd.getStatus().equals(GUIMediator.getStringResource(
                           "STATUS_DESCRIPTOR_PREVIEW"))) {
                            _MusicController.playPreview();
                       }
                       break;
                    case DOWNLOAD:
                        // Only finished downloads are opened, and the preview is paused first.
                        if (sd.getStatus().equals(GUIMediator.getStringResource(
                            "STATUS_DESCRIPTOR_FINISHED"))) {
                             _MusicController.pausePreview();
                            GUIUtils.launchOrEnqueueFile(
                              new File(sd.getFinalPathname()),
                              false);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                _MediaPlayerListener.actionPerformed(e);
            }
        } else {
            // Reached whenever neither search nor music controller is set, whatever tab is
            // showing.
            _DataLine = _VideoController.getSelectedStatusDataLine();
            if (_DataLine == null) {
                return;
            }
            com.torvirex.gnutella.gui.video.StatusDescriptor sd =
              (com.torvirex.gnutella.gui.video.StatusDescriptor) _DataLine.getInitializeObject();
            // Rows that are not finished are ignored.
            if (sd.getStatus().equals(GUIMediator.getStringResource("STATUS_DESCRIPTOR_FINISHED"))) {

                // Pause any music that is playing so it does not play
                // alongside the launched file.

                MediaMediator.instance().pausePreviewMusic();

                if (MediaPlayerComponent.getInstance().isPlaying()) {
                    MediaPlayerComponent.getInstance().pauseSong();
                }

            	GUIUtils.launchOrEnqueueFile(new File(sd.getFinalPathname()),
                         false);
			}
		}
	}
}
