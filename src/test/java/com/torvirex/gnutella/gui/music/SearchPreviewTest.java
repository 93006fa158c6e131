/*
 * Checks a search-result preview through the search panel's buttons and the player's Stop. The
 * row's status follows Play/Pause, and Cancel ends the preview and empties the status table. Stop
 * cancels the preview, or, with a song playing, pauses only the song.
 */
package com.torvirex.gnutella.gui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvirex.gnutella.gui.GUIUtils;

import org.junit.Test;

public class SearchPreviewTest extends MusicTabTestCase {

    @Test
    public void previewPlaysPausesAndStops() throws Exception {
        selectResult(wav("result.wav"));
        click("PLAYER_BUTTON_PLAY");
        assertEquals("result.wav", _StatusTable.getValueAt(0, 0));
        assertEquals("Previewing", status(0));
        click(_Search, "SEARCH_BUTTON_PLAY_PAUSE");
        assertEquals("Paused", status(0));
        click(_Search, "SEARCH_BUTTON_PLAY_PAUSE");
        assertEquals("Previewing", status(0));
        click(_Search, "SEARCH_BUTTON_CANCEL");
        assertFalse(_Music.getIsPreviewing());
        assertEquals(0, _StatusTable.getRowCount());

        // Stop with no song playing cancels the preview
        click("PLAYER_BUTTON_PLAY");
        click("PLAYER_BUTTON_STOP");
        assertFalse(_Music.getIsPreviewing());

        // with a song playing, Stop pauses the song and keeps the preview
        click("PLAYER_BUTTON_PLAY");
        // Launching a song gives the player something to pause, so the Stop below takes the song's
        // path and not the preview's.
        GUIUtils.launchOrEnqueueFile(wav("song.wav"), false);
        click("PLAYER_BUTTON_STOP");
        assertTrue(_Player.isPaused());
        assertEquals("Previewing", status(0));
    }
}
