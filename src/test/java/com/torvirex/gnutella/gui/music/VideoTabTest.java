/*
 * Checks that Play on a selected "Video" row pauses both the running preview and the song, and
 * that the video's path reaches the log file named by OPEN_LOG. Back on the "Music" tab, the
 * player's Stop, Next and Previous then act on the song.
 */
package com.torvirex.gnutella.gui.music;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvirex.gnutella.gui.GUIMediator;
import com.torvirex.gnutella.gui.GUIUtils;

import java.io.File;
import java.nio.file.Files;
import javax.swing.JTable;
import org.junit.Test;

public class VideoTabTest extends MusicTabTestCase {

    @Test
    public void finishedVideoOpensThroughTheDesktop() throws Exception {
        File video = _Folder.newFile("clip.mp4");
        Files.write(video.toPath(), new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm' });
        _Media.getVideoController().addDownload(video);
        selectResult(wav("result.wav"));
        click("PLAYER_BUTTON_PLAY");
        GUIUtils.launchOrEnqueueFile(wav("song.wav"), false);

        show(GUIMediator.Tabs.VIDEO);
        find(_Media.getVideoController().getComponent(), JTable.class, null).setRowSelectionInterval(0, 0);
        click("PLAYER_BUTTON_PLAY");
        assertTrue(_Music.isPreviewPaused());
        assertTrue(_Player.isPaused());
        File log = new File(System.getenv("OPEN_LOG"));
        // The log may be written later, so the loop polls it up to 100 times, 100 ms apart (about
        // ten seconds), before the final check.
        for (int i = 0; i < 100 && !(log.exists() && Files.readString(log.toPath()).contains(video.getPath())); i++) {
            Thread.sleep(100);
        }
        assertTrue(Files.readString(log.toPath()).contains(video.getPath()));

        // back on the "Music" tab, the video's Stop, Next and Previous go to the player
        show(GUIMediator.Tabs.MUSIC);
        click("PLAYER_BUTTON_STOP");
        // Stop has left the song neither paused nor playing, and the Next and Previous clicks then
        // start it playing.
        assertFalse(_Player.isPaused());
        click("PLAYER_BUTTON_NEXT");
        click("PLAYER_BUTTON_PREVIOUS");
        assertTrue(_Player.isPlaying());
    }
}
