package com.torvirex.gnutella.gui.video;

import com.torvirex.gnutella.gui.GUIMediator;

/**
 * This class describes a row of the "Video" tab: a video download.
 */
public class StatusDescriptor {

    /** The name shown */
    private final String _Name;

    /** Where the download's file is saved */
    private final String _FinalPathname;

    /** Constructs the row of a download saved at <tt>finalPathname</tt>. */
    public StatusDescriptor(String name, String finalPathname) {
        _Name = name;
        // Both values are kept as given.
        _FinalPathname = finalPathname;
    }

    /** Returns the name shown. */
    public String getName() {
        return _Name;
    }

    /** Returns the state shown: Finished, as the download is saved. */
    public String getStatus() {
        // A video row is always shown as Finished; no state is kept.
        return GUIMediator.getStringResource("STATUS_DESCRIPTOR_FINISHED");
    }

    /** Returns where the download's file is saved. */
    public String getFinalPathname() {
        return _FinalPathname;
    }
}
