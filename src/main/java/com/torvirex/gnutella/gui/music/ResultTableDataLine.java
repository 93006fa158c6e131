package com.torvirex.gnutella.gui.music;

import com.torvirex.gnutella.gui.tables.DataLine;

/**
 * This class defines the row of a search result.
 */
public class ResultTableDataLine extends DataLine {

    /** Constructs the row of a search result. */
    public ResultTableDataLine(MusicMediaDescriptor descriptor) {
        // The descriptor becomes the row's object, read by the name column and by
        // playOrPausePreview.
        super(descriptor);
    }
}
