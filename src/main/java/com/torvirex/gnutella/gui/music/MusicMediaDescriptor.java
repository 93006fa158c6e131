package com.torvirex.gnutella.gui.music;

import java.io.File;

/**
 * This class describes a music search result: its name and its media file.
 */
public class MusicMediaDescriptor {

    /** The name of the result */
    private final String _Name;

    /** The file that plays the result */
    private final File _File;

    /** Constructs the descriptor of a result named <tt>name</tt> that <tt>file</tt> plays. */
    public MusicMediaDescriptor(String name, File file) {
        // Both values are kept as given. The name fills the result table, and the file is what a
        // preview opens.
        _Name = name;
        _File = file;
    }

    /** Returns the name of the result. */
    public String getName() {
        return _Name;
    }

    /** Returns the file that plays the result. */
    public File getFile() {
        return _File;
    }
}
