package com.torvirex.gnutella.gui.music;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 
 * This class defines the listener for canceling a preview
 * for the "Music" tab.
 */
public class CancelListener implements ActionListener {

    /**
     * <tt>SearchController</tt> instance for this listener
     */
    private SearchController _SearchController;

    /**
     * Constructs a cancel preview listener of type
     * <tt>SearchController</tt>.
     *
     * @param Controller the <tt>SearchController</tt> instance for 
     *  this listener
     */
    public CancelListener(SearchController Controller) {
        // The controller is stored as given and never checked, so a null controller only fails
        // later, when the button is pressed.
        _SearchController = Controller;
    }

    /**
     * Defines the <tt>ActionListener</tt> for canceling a current
     * preview.
     *
     * @param e the <tt>ActionEvent</tt> that generated this
     *  <tt>ActionListener</tt>
     */
    public void actionPerformed(ActionEvent e) {
        // Cancelling is left wholly to the controller; the event itself is not read.
        _SearchController.cancelPreview();
    }
}
