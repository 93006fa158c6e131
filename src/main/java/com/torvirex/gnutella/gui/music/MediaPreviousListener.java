package com.torvirex.gnutella.gui.music;

import com.torvirex.gnutella.gui.GUIMediator;
import com.torvirex.gnutella.gui.mp3.MediaPlayerComponent;
import com.torvirex.gnutella.gui.tables.DataLine;
import com.torvirex.gnutella.gui.video.VideoController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class defines the listener for the Previous button.
 */
public class MediaPreviousListener implements ActionListener {

    /**
     * Exactly one controller is set, depending on the constructor used; actionPerformed picks its
     * branch by which one is non-null.
     */
    private MusicController _MusicController = null;
    private SearchController _SearchController = null;
    private VideoController _VideoController = null;
    private ActionListener _MediaPlayerListener;
    /**
     * Set only by the search-row constructor, together with _Index.
     */
    private DataLine _DataLine;
    private int _Index;

    /**
     * Constructs the listener for a search result row.
     *
     * @param controller the <tt>SearchController</tt>
     * @param dataline the data line to preview
     * @param index the row index of the data line
     */
    public MediaPreviousListener(SearchController controller,
								 DataLine dataline, int index) {
        _SearchController = controller;
        _DataLine = dataline;
        _Index = index;
    }

   /**
    * Constructs the listener for a selected status dataline.
    *
    * @param controller the <tt>MusicController</tt>
    */
    public MediaPreviousListener(MusicController controller) {
        _MusicController = controller;
    }

   /**
    * Constructs the listener for a selected status dataline.
    *
    * @param controller the <tt>VideoController</tt>
    */
    public MediaPreviousListener(VideoController controller) {
        _VideoController = controller;
    }

    /**
     * Set the listener for the previous button when using the external
	 * MediaPlayerComponent.
     *
     * @param listener the <tt>ActionListener</tt>
     */
    public void setListener(ActionListener listener) {
        _MediaPlayerListener = listener;
    }

    /**
     * Defines the <tt>ActionListener</tt> for clicking the previous button
     * during a song preview
     *
     * @param e the <tt>ActionEvent</tt> that generated this
     *  <tt>ActionListener</tt>
     */
    public void actionPerformed(ActionEvent e) {
        if (_SearchController != null) {
            if (GUIMediator.instance().getCurrentTab() ==
                GUIMediator.Tabs.MUSIC) {
                // An empty result table has nothing to preview, so the click is ignored.
                if (_SearchController.getRowCount() == 0) {
                    return;
                }
                // With a single row there is no other row to move back to, so the preview only
                // starts if none is running.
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
                    // The selection moves back from the index this listener was built with, not
                    // from the current table selection.
                    _SearchController.setRowSelected_Previous(_Index);
					// The buttons are rewired with fresh listeners around the same index, so the
					// next Next or Previous moves on from this row's neighbours.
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
                // No status type has a previous action here, so the selected row is read but
                // nothing happens.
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
