/*
 * Checks that the player's Next and Previous buttons on the "Music" tab move the search table's
 * selection one row on or back, wrapping at both ends, and preview the newly selected result as
 * the status table's only row.
 */
package com.torvirex.gnutella.gui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvirex.gnutella.gui.GUIMediator;

import org.junit.Test;

public class NextPreviousTest extends MusicTabTestCase {

    /** Clicks a player's button, then checks that row is previewed and selected. */
    private void clickAndCheck(String key, int row) {
        click(key);
        assertEquals(row, _ResultTable.getSelectedRow());
        assertEquals(_ResultTable.getValueAt(row, 0), _StatusTable.getValueAt(0, 0));
        assertEquals(1, _StatusTable.getRowCount());
    }

    @Test
    public void nextAndPreviousMoveThePreviewRoundTheResults() throws Exception {
        show(GUIMediator.Tabs.MUSIC);
        SearchController search = _Media.getSearchController();
        // With no results yet, both listeners are run directly with null arguments, and neither
        // may start a preview.
        new MediaNextListener(search, null, 0).actionPerformed(null);
        new MediaPreviousListener(search, null, 0).actionPerformed(null);
        assertFalse(_Music.getIsPreviewing());

        // over one result, Next previews it only when no preview runs
        selectResult(wav("r0.wav"));
        clickAndCheck("PLAYER_BUTTON_NEXT", 0);
        click("PLAYER_BUTTON_PAUSE");
        click("PLAYER_BUTTON_NEXT");
        assertTrue(_Music.isPreviewPaused());

        search.addResult(new MusicMediaDescriptor("r1", wav("r1.wav")));
        search.addResult(new MusicMediaDescriptor("r2", wav("r2.wav")));
        // Clearing and then reselecting row 0 starts the walk from the first of the three results.
        _ResultTable.clearSelection();
        _ResultTable.setRowSelectionInterval(0, 0);
        clickAndCheck("PLAYER_BUTTON_NEXT", 1);
        clickAndCheck("PLAYER_BUTTON_NEXT", 2);
        // From the last of three rows, Next wraps to row 0, and Previous from row 0 wraps back to
        // row 2.
        clickAndCheck("PLAYER_BUTTON_NEXT", 0);
        clickAndCheck("PLAYER_BUTTON_PREVIOUS", 2);
        clickAndCheck("PLAYER_BUTTON_PREVIOUS", 1);
    }
}
