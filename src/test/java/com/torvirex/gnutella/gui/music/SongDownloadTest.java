/*
 * Checks a finished song row on the "Music" tab. With it selected, the player's Play switches from
 * the preview to the song, Pause toggles it and Stop stops it. The tab's Play restarts it, and
 * Cancel Download removes the row but keeps the file. With nothing selected, both buttons do
 * nothing.
 */
package com.torvirex.gnutella.gui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import javax.swing.JButton;
import javax.swing.JList;
import org.junit.Test;

public class SongDownloadTest extends MusicTabTestCase {

    @Test
    public void finishedSongPlaysPausesStopsAndIsCancelled() throws Exception {
        File song = wav("song.wav");
        // Added before the preview starts, the song is row 0 and the preview row follows it, which
        // is why result.wav moves to row 0 once the song's row is cancelled.
        _Music.addDownload(song);
        selectResult(wav("result.wav"));
        click("PLAYER_BUTTON_PLAY");

        _StatusTable.setRowSelectionInterval(0, 0);
        assertEquals("Finished", status(0));
        click("PLAYER_BUTTON_PLAY");
        assertTrue(_Player.isPlaying());
        // The playlist's selected entry shows which file the player's Play chose.
        assertEquals(song, find(_Player.getPlaylistComponent(), JList.class, null).getSelectedValue());
        assertTrue(_Music.isPreviewPaused());
        click("PLAYER_BUTTON_PAUSE");
        assertTrue(_Player.isPaused());
        click("PLAYER_BUTTON_PAUSE");
        assertTrue(_Player.isPlaying());
        click("PLAYER_BUTTON_STOP");
        assertFalse(_Player.isPlaying() || _Player.isPaused());
        click(_Music.getComponent(), "MUSIC_BUTTON_PLAY");
        assertTrue(_Player.isPlaying());
        _Player.stopSong();

        click(_Music.getComponent(), "MUSIC_BUTTON_CANCEL_DOWNLOAD");
        assertEquals("result.wav", _StatusTable.getValueAt(0, 0));
        assertTrue(song.exists());

        // with nothing selected, Play and Cancel Download do nothing
        assertFalse(find(_Music.getComponent(), JButton.class, "MUSIC_BUTTON_PLAY").isEnabled());
        click("PLAYER_BUTTON_PLAY");
        assertFalse(_Player.isPlaying());
        click(_Music.getComponent(), "MUSIC_BUTTON_CANCEL_DOWNLOAD");
        assertEquals(1, _StatusTable.getRowCount());
    }
}
