package com.torvirex.gnutella.gui;

import com.torvirex.gnutella.gui.mediators.MediaMediator;
import com.torvirex.gnutella.gui.mp3.MediaPlayerComponent;

import java.awt.GridLayout;
import java.util.ResourceBundle;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * This class holds the window's tabs and its text resources.
 */
public class GUIMediator {

    /** The tabs of the window, in the order they are shown */
    public enum Tabs { MUSIC, VIDEO, LIBRARY }

    /** The one instance of this class */
    private static GUIMediator _Instance;

    /** The window's text, by key */
    private static final ResourceBundle _Resources = ResourceBundle.getBundle("MessagesBundle");

    /** The window's tabs */
    private final JTabbedPane _TabbedPane = new JTabbedPane();

    /**
     * Constructs the tabs: "Music", with the search panel above the status
     * panel, "Video" and, as "Library", the player's playlist.
     */
    private GUIMediator() {
        MediaMediator media = MediaMediator.instance();
        // Two rows of equal height; the order of the add calls puts the search panel on top.
        JPanel music = new JPanel(new GridLayout(2, 1));
        music.add(media.getSearchController().getComponent());
        music.add(media.getMusicController().getComponent());
        // The order of these addTab calls must match Tabs, since getCurrentTab maps the selected
        // index to Tabs.values().
        _TabbedPane.addTab(getStringResource("TAB_MUSIC"), music);
        _TabbedPane.addTab(getStringResource("TAB_VIDEO"),
            media.getVideoController().getComponent());
        _TabbedPane.addTab(getStringResource("TAB_LIBRARY"),
            MediaPlayerComponent.getInstance().getPlaylistComponent());
    }

    /** Returns the one instance of this class, making it on first use. */
    public static synchronized GUIMediator instance() {
        // The method is synchronized, so callers on different threads still get one instance.
        if (_Instance == null) {
            _Instance = new GUIMediator();
        }
        return _Instance;
    }

    /** Returns the tab that is shown. */
    public Tabs getCurrentTab() {
        // Tab indices map to Tabs by position, so tabs must be added in the enum's order. The
        // constructor adds three tabs and the first one added is selected, so the index is never
        // -1 here.
        return Tabs.values()[_TabbedPane.getSelectedIndex()];
    }

    /** Returns the window's tabs. */
    public JTabbedPane getTabbedPane() {
        return _TabbedPane;
    }

    /**
     * Returns the text for a key from <tt>MessagesBundle</tt>.
     *
     * @param key the key of the text
     */
    public static String getStringResource(String key) {
        // An unknown key throws MissingResourceException. The bundle is loaded once, when the
        // class initializes.
        return _Resources.getString(key);
    }
}
