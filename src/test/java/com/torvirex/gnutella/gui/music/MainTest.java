/*
 * Runs the program's entry point on two temporary folders and checks that the window shows and
 * that each table holds the files it was given: the two WAV files of the first folder as search
 * results, the second folder's WAV as the music tab's first row, and its one-byte MP4 as the video
 * tab's first row.
 */
package com.torvirex.gnutella.gui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvirex.gnutella.gui.GUIMediator;
import com.torvirex.gnutella.gui.Main;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class MainTest extends MusicTabTestCase {

    @Test
    public void startShowsTheFoldersInTheWindow() throws Exception {
        File results = _Folder.newFolder("results");
        File saved = _Folder.newFolder("saved");
        wav("results/a.wav");
        wav("results/b.wav");
        wav("saved/song.wav");
        Files.write(new File(saved, "clip.mp4").toPath(), new byte[] { 1 });

        Main.main(new String[] { results.getPath(), saved.getPath() });
        // An empty task run with invokeAndWait returns only after every event queued before it has
        // been handled, so the checks below see that state.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(Arrays.stream(JFrame.getFrames()).anyMatch(frame -> frame.isShowing()
            && SwingUtilities.isDescendingFrom(GUIMediator.instance().getTabbedPane(), frame)));
        assertEquals(2, _ResultTable.getRowCount());
        assertEquals("song.wav", _StatusTable.getValueAt(0, 0));
        assertEquals("clip.mp4", find(_Media.getVideoController().getComponent(), JTable.class, null)
            .getValueAt(0, 0));
    }
}
