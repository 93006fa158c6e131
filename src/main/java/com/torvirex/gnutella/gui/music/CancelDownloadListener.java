package com.torvirex.gnutella.gui.music;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 
 * This class defines the listener for canceling a download
 * for the "Music" tab.
 */
public class CancelDownloadListener implements ActionListener {

    /**
     * <tt>MusicController</tt> instance for this listener
     */
    private MusicController _MusicController;

    /**
     * Constructs a cancel download listener of type
     * <tt>MusicController</tt>.
     *
     * @param Controller the <tt>MusicController</tt> instance for 
     *  this listener
     */
    public CancelDownloadListener(MusicController Controller) {
        // The controller is stored as given and never checked, so a null controller only fails
        // later, when the button is pressed.
        _MusicController = Controller;
    }

    /**
     * Defines the <tt>ActionListener</tt> for canceling a current
     * download.
     *
     * @param e the <tt>ActionEvent</tt> that generated this
     *  <tt>ActionListener</tt>
     */
    public void actionPerformed(ActionEvent e) {
        // All cancel logic lives in the controller; this listener only forwards the click and
        // ignores the event.
        _MusicController.cancelDownload();
    }
}
