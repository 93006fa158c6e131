package com.torvirex.gnutella.gui.music;

import com.torvirex.gnutella.gui.GUIMediator;
import com.torvirex.gnutella.gui.mediators.MediaMediator;
import com.torvirex.gnutella.gui.mp3.MediaPlayerComponent;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JButton;
import javax.swing.JTable;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * The window's parts as the program joins them, and files to play, for
 * the tests; each test class runs in a new JVM.
 */
public abstract class MusicTabTestCase {

    @Rule
    public TemporaryFolder _Folder = new TemporaryFolder();

    protected final MediaMediator _Media = MediaMediator.instance();
    protected final MediaPlayerComponent _Player = MediaPlayerComponent.getInstance();
    protected final MusicController _Music = _Media.getMusicController();
    protected final Container _Search = _Media.getSearchController().getComponent();
    /**
     * The first JTable found depth first in each panel. Both are looked up once, when the test
     * object is made.
     */
    protected final JTable _ResultTable = find(_Search, JTable.class, null);
    protected final JTable _StatusTable = find(_Music.getComponent(), JTable.class, null);

    /** Writes a WAV file of ten seconds of a tone. */
    protected File wav(String name) throws IOException {
        // 22050 frames a second, 2 bytes a frame, 10 seconds: 441000 bytes.
        byte[] data = new byte[22050 * 2 * 10];
        for (int i = 0; i < data.length; i += 2) {
            // Only the high byte of each little-endian sample is set, so samples stay within 30 *
            // 256 of 32767. The phase rises 1/8 a frame, so one period is about 50 frames, about
            // 440 Hz.
            data[i + 1] = (byte) (30 * Math.sin(i / 16.0));
        }
        File file = new File(_Folder.getRoot(), name);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data),
            new AudioFormat(22050, 16, 1, true, false), data.length / 2),
            AudioFileFormat.Type.WAVE, file);
        return file;
    }

    /** Adds a search result that plays the file, and shows the "Music" tab with it selected. */
    protected void selectResult(File file) {
        _Media.getSearchController().addResult(new MusicMediaDescriptor(file.getName(), file));
        show(GUIMediator.Tabs.MUSIC);
        // Row 0 is this result only while it is the first one added.
        _ResultTable.setRowSelectionInterval(0, 0);
    }

    protected void show(GUIMediator.Tabs tab) {
        // Assumes the tabs sit in the same order as the enum.
        GUIMediator.instance().getTabbedPane().setSelectedIndex(tab.ordinal());
    }

    /** Clicks the player's button with the text of the resource key. */
    protected void click(String key) {
        click(_Player.getComponent(), key);
    }

    protected static void click(Container panel, String key) {
        find(panel, JButton.class, key).doClick();
    }

    /** Finds the first component of a type in a panel; a button by its text's resource key. */
    protected static <T> T find(Container panel, Class<T> type, String key) {
        for (Component c : panel.getComponents()) {
            // The text is compared only when a key is given, and the match is then cast to
            // JButton. A key used with another type throws.
            if (type.isInstance(c) && (key == null ||
                GUIMediator.getStringResource(key).equals(((JButton) c).getText()))) {
                return type.cast(c);
            }
            // Searches children before later siblings, so the first match is found depth first.
            T found = c instanceof Container ? find((Container) c, type, key) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Returns the state shown in a row of the status table. */
    protected String status(int row) {
        return (String) _StatusTable.getValueAt(row, 1);
    }
}
