package com.torvirex.gnutella.gui.mp3;

import com.torvirex.gnutella.gui.GUIMediator;
import com.torvirex.gnutella.gui.GUIUtils;
import com.torvirex.gnutella.gui.music.MediaNextListener;
import com.torvirex.gnutella.gui.music.MediaPauseListener;
import com.torvirex.gnutella.gui.music.MediaPlayListener;
import com.torvirex.gnutella.gui.music.MediaPreviousListener;
import com.torvirex.gnutella.gui.music.MediaStopListener;

import java.awt.event.ActionListener;
import java.io.File;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javazoom.jlgui.basicplayer.BasicPlayer;
import javazoom.jlgui.basicplayer.BasicPlayerException;

/**
 * This class defines the player bar: the Previous, Play, Pause, Stop and
 * Next buttons over a playlist of files, playing one song at a time.
 */
public class MediaPlayerComponent {

    /** The one instance of this class */
    private static MediaPlayerComponent _Instance;

    /** The player of the songs */
    private final BasicPlayer _Player = new BasicPlayer();

    /** The playlist's files; the selected one is the current song */
    private final DefaultListModel<File> _Playlist = new DefaultListModel<>();
    /**
     * The list's selection marks the current song for Play, Next and Previous.
     */
    private final JList<File> _PlaylistList = new JList<>(_Playlist);
    private final JScrollPane _PlaylistComponent = new JScrollPane(_PlaylistList);

    /** The bar holding the buttons */
    private final JPanel _Panel = new JPanel();

    /** The player's own listeners for its buttons */
    private final ActionListener _PreviousListener = e -> skipSong(-1);
    /**
     * The listeners are kept as fields so insertListeners can hand them to the listeners that wrap
     * them.
     */
    private final ActionListener _PlayListener = e -> playSong();
    private final ActionListener _PauseListener = e -> pauseSong();
    private final ActionListener _StopListener = e -> stopSong();
    private final ActionListener _NextListener = e -> skipSong(1);

    /** The buttons, each with the player's own listener at first */
    private final JButton _PreviousButton = addButton("PLAYER_BUTTON_PREVIOUS", _PreviousListener);
    /**
     * Field initializers run in order, so _Panel and the listeners above must be declared before
     * the buttons. The bar shows them as Previous, Play, Pause, Stop, Next.
     */
    private final JButton _PlayButton = addButton("PLAYER_BUTTON_PLAY", _PlayListener);
    private final JButton _PauseButton = addButton("PLAYER_BUTTON_PAUSE", _PauseListener);
    private final JButton _StopButton = addButton("PLAYER_BUTTON_STOP", _StopListener);
    private final JButton _NextButton = addButton("PLAYER_BUTTON_NEXT", _NextListener);

    /** Returns the one instance of this class, making it on first use. */
    public static synchronized MediaPlayerComponent getInstance() {
        if (_Instance == null) {
            _Instance = new MediaPlayerComponent();
        }
        return _Instance;
    }

    /** Adds a button with the text of a resource key and a listener to the bar. */
    private JButton addButton(String key, ActionListener listener) {
        // This is called from field initializers, before any constructor body runs.
        JButton button = new JButton(GUIMediator.getStringResource(key));
        button.addActionListener(listener);
        _Panel.add(button);
        return button;
    }

    /** Returns the bar with the buttons. */
    public JComponent getComponent() {
        return _Panel;
    }

    /** Returns the playlist, as the "Library" tab shows it. */
    public JComponent getPlaylistComponent() {
        return _PlaylistComponent;
    }

    /**
     * Adds a song to the playlist and, unless only enqueued, plays it.
     *
     * @param file the song's file
     * @param enqueue true to only add it to the playlist
     */
    public void addSong(File file, boolean enqueue) {
        // The same file added twice gets two entries.
        _Playlist.addElement(file);
        if (!enqueue) {
            // The new song is the last one, at index size - 1.
            playSong(_Playlist.size() - 1);
        }
    }

    /** Selects the song at an index of the playlist and plays it. */
    private void playSong(int index) {
        // The song is selected before opening, so Next and Previous move from it even if it fails
        // to play.
        _PlaylistList.setSelectedIndex(index);
        try {
            // The current song is stopped first, so only one song plays.
            _Player.stop();
            _Player.open(_Playlist.get(index));
            _Player.play();
        } catch (BasicPlayerException e) {
            e.printStackTrace();
        }
    }

    /** Resumes a paused song, else plays the selected song, else the first. */
    private void playSong() {
        // pauseSong resumes a paused song.
        if (isPaused()) {
            pauseSong();
        } else if (!_Playlist.isEmpty()) {
            // With nothing selected (-1), play starts from the first song. An empty playlist does
            // nothing.
            playSong(Math.max(_PlaylistList.getSelectedIndex(), 0));
        }
    }

    /** Plays the song some places after the selected one (-1: before it), wrapping round. */
    private void skipSong(int places) {
        int size = _Playlist.size();
        if (size > 0) {
            // Adding size keeps the sum non-negative. For example, with 3 songs, selected 0 and
            // places -1: (0 - 1 + 3) % 3 = 2, the last song. With nothing selected, the start
            // counts as 0.
            playSong((Math.max(_PlaylistList.getSelectedIndex(), 0) + places + size) % size);
        }
    }

    /** Pauses a playing song, and resumes a paused one. */
    public void pauseSong() {
        try {
            // If the player is neither playing nor paused, nothing happens.
            if (isPlaying()) {
                _Player.pause();
            } else if (isPaused()) {
                _Player.resume();
            }
        } catch (BasicPlayerException e) {
            e.printStackTrace();
        }
    }

    /** Stops the song. */
    public void stopSong() {
        try {
            _Player.stop();
        } catch (BasicPlayerException e) {
            e.printStackTrace();
        }
    }

    /** Tells whether a song is playing. */
    public boolean isPlaying() {
        return _Player.getStatus() == BasicPlayer.PLAYING;
    }

    /** Tells whether a song is paused. */
    public boolean isPaused() {
        return _Player.getStatus() == BasicPlayer.PAUSED;
    }

    /**
     * Puts the given listeners on the Next and Previous buttons in place
     * of the ones there, handing each the player's own listener.
     */
    public void insertListeners(MediaNextListener next, MediaPreviousListener previous) {
        // Each wrapper gets the player's own listener to call. The old listeners are dropped, so
        // repeated calls replace rather than stack.
        next.setListener(_NextListener);
        GUIUtils.replaceActionListener(_NextButton, next);
        previous.setListener(_PreviousListener);
        GUIUtils.replaceActionListener(_PreviousButton, previous);
    }

    /**
     * Puts the given listeners on the five buttons in place of the ones
     * there, handing each the player's own listener.
     */
    public void insertListeners(MediaPlayListener play, MediaPauseListener pause,
                                MediaStopListener stop, MediaNextListener next,
                                MediaPreviousListener previous) {
        play.setListener(_PlayListener);
        GUIUtils.replaceActionListener(_PlayButton, play);
        pause.setListener(_PauseListener);
        GUIUtils.replaceActionListener(_PauseButton, pause);
        stop.setListener(_StopListener);
        GUIUtils.replaceActionListener(_StopButton, stop);
        // Next and Previous go through the two-argument overload.
        insertListeners(next, previous);
    }
}
