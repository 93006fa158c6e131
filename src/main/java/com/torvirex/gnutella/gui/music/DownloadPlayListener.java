package com.torvirex.gnutella.gui.music;

import com.torvirex.gnutella.gui.GUIUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/** 
 * This class defines the listener for playing a downloaded song
 * for the "Music" tab.
 */
public class DownloadPlayListener implements ActionListener {

    /**
     * The key pathname for this listener
     */
    String _Pathname;

    /**
     * Constructs a listener that plays the file at the given path.
     *
     * @param Pathname the path of the downloaded file
     */
    public DownloadPlayListener(String Pathname) {
        // The path is kept as a string and only turned into a File when the button is pressed, so
        // the file need not exist yet.
        _Pathname = Pathname;
    }

    /**
     * Defines the <tt>ActionListener</tt> for playing a song
     *
     * @param e the <tt>ActionEvent</tt> that generated this
     *  <tt>ActionListener</tt>
     */
    public void actionPerformed(ActionEvent e) {
        // A new File is built on every click from the stored path.
        GUIUtils.launchOrEnqueueFile(new File(_Pathname), false);
    }
}
