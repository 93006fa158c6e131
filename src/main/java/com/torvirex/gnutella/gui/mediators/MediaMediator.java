package com.torvirex.gnutella.gui.mediators;

import com.torvirex.gnutella.gui.music.MusicController;
import com.torvirex.gnutella.gui.music.SearchController;
import com.torvirex.gnutella.gui.video.VideoController;

/**
 * This class creates and holds the controllers of the "Music" and
 * "Video" tabs.
 */
public class MediaMediator {

    /** The one instance of this class */
    private static MediaMediator _Instance;

    /** The status panel of the "Music" tab, which plays the preview */
    private final MusicController _MusicController = new MusicController();

    /** The search panel of the "Music" tab */
    private final SearchController _SearchController = new SearchController(_MusicController);

    /** The controller of the "Video" tab */
    private final VideoController _VideoController = new VideoController();

    /** Returns the one instance of this class, making it on first use. */
    public static synchronized MediaMediator instance() {
        // The method is synchronized, so callers on different threads still get one instance.
        if (_Instance == null) {
            // Field initializers run in declaration order, so the music controller exists before
            // the search panel that is handed it.
            _Instance = new MediaMediator();
        }
        return _Instance;
    }

    /** Pauses the preview of the "Music" tab, if one plays. */
    public void pausePreviewMusic() {
        // This does nothing unless a preview is playing.
        _MusicController.pausePreview();
    }

    /** Returns the status panel of the "Music" tab. */
    public MusicController getMusicController() {
        return _MusicController;
    }

    /** Returns the search panel of the "Music" tab. */
    public SearchController getSearchController() {
        return _SearchController;
    }

    /** Returns the controller of the "Video" tab. */
    public VideoController getVideoController() {
        return _VideoController;
    }
}
