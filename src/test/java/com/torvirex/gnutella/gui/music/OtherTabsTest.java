/*
 * Checks that the "Library" and "Video" tabs hand the player's buttons to the player instead of
 * the preview. On "Library", Play pauses the running preview and plays the song, and Pause pauses
 * it.
 */
package com.torvirex.gnutella.gui.music;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvirex.gnutella.gui.GUIMediator;
import com.torvirex.gnutella.gui.GUIUtils;

import org.junit.Test;

public class OtherTabsTest extends MusicTabTestCase {

    @Test
    public void otherTabsHandTheButtonsToThePlayer() throws Exception {
        // The song must leave the player idle here, so that only Play on the "Library" tab starts
        // it.
        GUIUtils.launchOrEnqueueFile(wav("song.wav"), true);
        assertFalse(_Player.isPlaying());
        selectResult(wav("result.wav"));
        click("PLAYER_BUTTON_PLAY");

        show(GUIMediator.Tabs.LIBRARY);
        click("PLAYER_BUTTON_PLAY");
        assertTrue(_Music.isPreviewPaused());
        assertTrue(_Player.isPlaying());
        click("PLAYER_BUTTON_PAUSE");
        assertTrue(_Player.isPaused());

        // on the "Video" tab, Play does nothing while a preview runs
        show(GUIMediator.Tabs.VIDEO);
        click("PLAYER_BUTTON_PLAY");
        assertTrue(_Player.isPaused());
    }
}
