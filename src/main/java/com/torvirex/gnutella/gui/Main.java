package com.torvirex.gnutella.gui;

import com.torvirex.gnutella.gui.mp3.MediaPlayerComponent;

import java.awt.BorderLayout;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import stubs.PeerNetwork;

/**
 * This class starts the program: the window, then the peer network.
 */
public class Main {

    /**
     * Shows the window, with the tabs above the player bar, on the event
     * thread, and then hands the arguments to the peer network.
     *
     * @param args the arguments for the peer network
     */
    public static void main(String[] args) {
        // Swing parts are made on the event thread. The peer network starts there too, after the
        // window shows.
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame(GUIMediator.getStringResource("FRAME_TITLE"));
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(GUIMediator.instance().getTabbedPane(), BorderLayout.CENTER);
            frame.add(MediaPlayerComponent.getInstance().getComponent(), BorderLayout.SOUTH);
            // The window is 800 by 600 pixels.
            frame.setSize(800, 600);
            frame.setVisible(true);
            PeerNetwork.start(args);
        });
    }
}
