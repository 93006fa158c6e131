/*
 * Checks the status table's preview row. Play and Pause toggle it between "Previewing" and
 * "Paused", and a second Play keeps it running. Cancel Download leaves it, and only Stop removes
 * it.
 */
package com.torvirex.gnutella.gui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JButton;
import org.junit.Test;

public class PreviewRowTest extends MusicTabTestCase {

    @Test
    public void previewRowResumesAndStops() throws Exception {
        selectResult(wav("result.wav"));
        click("PLAYER_BUTTON_PLAY");
        _StatusTable.setRowSelectionInterval(0, 0);
        // While the selected row is the preview, the tab's own Play button stays disabled.
        assertFalse(find(_Music.getComponent(), JButton.class, "MUSIC_BUTTON_PLAY").isEnabled());
        click("PLAYER_BUTTON_PAUSE");
        assertEquals("Paused", status(0));
        click("PLAYER_BUTTON_PLAY");
        assertEquals("Previewing", status(0));
        click("PLAYER_BUTTON_PLAY");
        assertEquals("Previewing", status(0));

        // Cancel Download leaves a preview row
        click(_Music.getComponent(), "MUSIC_BUTTON_CANCEL_DOWNLOAD");
        assertEquals(1, _StatusTable.getRowCount());
        click("PLAYER_BUTTON_STOP");
        assertFalse(_Music.getIsPreviewing());
        assertEquals(0, _StatusTable.getRowCount());
    }
}
