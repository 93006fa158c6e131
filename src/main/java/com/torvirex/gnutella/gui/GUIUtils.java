package com.torvirex.gnutella.gui;

import com.torvirex.gnutella.gui.mp3.MediaPlayerComponent;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Locale;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * This class holds the helpers that the window's parts share.
 */
public class GUIUtils {

    /** The endings of the files that the player plays */
    private static final String[] _AudioExtensions = { ".mp3", ".wav", ".au", ".aif", ".aiff" };

    /**
     * Plays an audio file in the player, or only adds it to the playlist;
     * opens any other file with the desktop's program for it.
     *
     * @param file the file to play or open
     * @param enqueue true to only add an audio file to the playlist
     */
    public static void launchOrEnqueueFile(File file, boolean enqueue) {
        if (isAudioFile(file)) {
            MediaPlayerComponent.getInstance().addSong(file, enqueue);
        } else {
            try {
                // An IOException, such as no program for the file's type, is printed, and the file
                // stays unopened.
                Desktop.getDesktop().open(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Tells by its ending whether the player plays a file. */
    public static boolean isAudioFile(File file) {
        // Locale.ROOT keeps lowercasing independent of the default locale, so ".MP3" always
        // matches ".mp3".
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : _AudioExtensions) {
            // Only the last ending counts: "a.mp3.txt" is not audio.
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /** Puts a listener on a button in place of the listeners there. */
    public static void replaceActionListener(AbstractButton button, ActionListener listener) {
        // The array is taken before the loop, so removing listeners while looping skips none.
        for (ActionListener old : button.getActionListeners()) {
            button.removeActionListener(old);
        }
        button.addActionListener(listener);
    }

    /** Makes a panel showing a table with a row of buttons under it. */
    public static JPanel createTablePanel(JTable table, JButton... buttons) {
        JPanel panel = new JPanel(new BorderLayout());
        JPanel buttonPanel = new JPanel();
        // With no buttons, the bar is an empty panel.
        for (JButton button : buttons) {
            buttonPanel.add(button);
        }
        // The scroll pane shows the table's column header and lets long tables scroll.
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        panel.add(buttonPanel, BorderLayout.SOUTH);
        return panel;
    }
}
