package com.torvirex.gnutella.gui.music;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 
 * This class defines the listener for the play/pause button on the bottom
 * of the search panel.
 */
public class PlayPauseListener implements ActionListener {

    /**
     * The <tt>SearchController</tt> instance for this listener
     */
    private SearchController _SearchController;

    /**
     * Constructs a Play/Pause listener of type
     * <tt>SearchController</tt>.
     *
     * @param Controller the <tt>SearchController</tt> instance for 
     *  this listener
     */
    public PlayPauseListener(SearchController Controller) {
        // The controller is stored as given and never checked, so a null controller only fails
        // later, when the button is pressed.
        _SearchController = Controller;
    }

    /**
     * Defines the <tt>ActionListener</tt> for clicking the play/
     * pause button during a song preview
     *
     * @param e the <tt>ActionEvent</tt> that generated this
     *  <tt>ActionListener</tt>
     */
    public void actionPerformed(ActionEvent e) {
        // One button serves both actions; the controller decides from the preview state whether to
        // play or pause.
        _SearchController.playOrPausePreview();
    }
}
