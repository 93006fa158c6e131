package com.torvirex.gnutella.gui.music;

import com.torvirex.gnutella.gui.GUIMediator;
import com.torvirex.gnutella.gui.mp3.MediaPlayerComponent;
import com.torvirex.gnutella.gui.tables.DataLine;
import com.torvirex.gnutella.gui.video.VideoController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class defines the listener for the Next button.
 */
public class MediaNextListener implements ActionListener {

    /**
     * Exactly one controller is set, depending on the constructor used; actionPerformed picks its
     * branch by which one is non-null.
     */
    private MusicController _MusicController = null;
    private SearchController _SearchController = null;
    private VideoController _VideoController = null;
    /**
     * Stays null until setListener is called, and any branch that forwards to it needs it set
     * first.
     */
    private ActionListener _MediaPlayerListener;
    private DataLine _DataLine;
    private int _Index;

   /**
    * Constructs the listener for a search result row.
    *
    * @param controller the <tt>SearchController</tt>
    * @param dataline the data line to preview
    * @param index the row index of the data line
    */
    public MediaNextListener(SearchController controller, DataLine dataline,
							 int index) {
        _SearchController = controller;
        _DataLine = dataline;
        _Index = index;
    }

   /**
    * Constructs the listener for a selected status dataline.
    *
    * @param controller the <tt>MusicController</tt>
    */
    public MediaNextListener(MusicController controller) {
        _MusicController = controller;
    }

   /**
    * Constructs the listener for a selected status dataline.
    *
    * @param controller the <tt>VideoController</tt>
    */
    public MediaNextListener(VideoController controller) {
        _VideoController = controller;
    }

    /**
     * Set the listener for the next button when using the external
	 * MediaPlayerComponent.
     *
     * @param listener the <tt>ActionListener</tt>
     */
    public void setListener(ActionListener listener) {
        _MediaPlayerListener = listener;
    }

    /**
     * Defines the <tt>ActionListener</tt> for clicking the next button 
     * during a song preview.
     *
     * @param e the <tt>ActionEvent</tt> that generated this
     *  <tt>ActionListener</tt>
     */
    public void actionPerformed(ActionEvent e) {
        // The search-row constructor is the only one that sets a data line and index.
        if (_SearchController != null) {
            if (GUIMediator.instance().getCurrentTab() ==
                GUIMediator.Tabs.MUSIC) {
                // An empty result table has nothing to preview, so the click is ignored.
                if (_SearchController.getRowCount() == 0) {
                    return;
                }
                // With a single row there is no other row to move to, so the preview only starts
                // if none is running; a running preview is left alone.
                if (_SearchController.getRowCount() == 1) {
                    if (!_SearchController.getIsPreviewing()) {
                        _SearchController.startPreview(
                                           (MusicMediaDescriptor)
										   _DataLine.getInitializeObject(), 
											(ResultTableDataLine) _DataLine);
                        _SearchController.setRowSelected_Previous(_Index);
                    }
                } else {
                    _SearchController.startPreview(
                                       (MusicMediaDescriptor)
									   _DataLine.getInitializeObject(), 
										(ResultTableDataLine) _DataLine);
                    // The new selection is worked out from the index this listener was built with,
                    // not from the current table selection.
                    _SearchController.setRowSelected_Next(_Index);
					// The buttons are rewired with fresh listeners built around the same index, so
					// the next click moves on from the neighbours of this row.
					MediaPlayerComponent.getInstance().insertListeners(
							new MediaNextListener(_SearchController, 
			     			_SearchController.getNextDataLine(_Index),
				    		_SearchController.getNextIndex(_Index)),
		    				new MediaPreviousListener(_SearchController,
		    				_SearchController.getPreviousDataLine(_Index),
		    				_SearchController.getPreviousIndex(_Index)));
                    _SearchController.ensureSelectionVisible();
                }
            } else {
                // On any tab other than Music the click goes to the media player listener, which
                // must have been set by then.
                _MediaPlayerListener.actionPerformed(e);
            }
        } else {
            // A listener built with a VideoController has no status row to read, and hands
            // the click to the media player listener on every tab.
            if (_MusicController != null && GUIMediator.instance().getCurrentTab() ==
                GUIMediator.Tabs.MUSIC) {
                DataLine dlo =
                        _MusicController.getSelectedStatusDataLine();


                if (dlo == null) {
                    return;
                }
                StatusDescriptor sd =
                    (StatusDescriptor) dlo.getInitializeObject();
                // No status type has a next action here, so a selected row on the Music tab is
                // read but nothing happens.
                switch (sd.getStatusType()) {
                    default:
                        break;
                }
            } else {
                _MediaPlayerListener.actionPerformed(e);
            }
        }
    }
}
