package com.torvirex.gnutella.gui.music;

import com.torvirex.gnutella.gui.GUIMediator;

import javazoom.jlgui.basicplayer.BasicPlayer;

/**
 * This class describes a row of the status table of the "Music" tab:
 * the preview or a download.
 */
public class StatusDescriptor {

    /** The kinds of rows */
    public enum StatusType { PREVIEW, DOWNLOAD }

    /** The kind of this row */
    private final StatusType _StatusType;

    /** The name shown */
    private final String _Name;

    /** The player of a preview */
    private BasicPlayer _Player;

    /** Where a download's file is saved */
    private String _FinalPathname;

    /** Constructs the row of a preview that <tt>player</tt> plays. */
    public StatusDescriptor(String name, BasicPlayer player) {
        _StatusType = StatusType.PREVIEW;
        _Name = name;
        // _FinalPathname stays null for a preview.
        _Player = player;
    }

    /** Constructs the row of a download saved at <tt>finalPathname</tt>. */
    public StatusDescriptor(String name, String finalPathname) {
        _StatusType = StatusType.DOWNLOAD;
        _Name = name;
        // _Player stays null for a download, so getStatus checks the type before touching the
        // player.
        _FinalPathname = finalPathname;
    }

    /** Returns the kind of this row. */
    public StatusType getStatusType() {
        return _StatusType;
    }

    /** Returns the name shown. */
    public String getName() {
        return _Name;
    }

    /**
     * Returns the state shown, from the resources: Previewing or Paused
     * for a preview, Finished for a saved download.
     */
    public String getStatus() {
        if (_StatusType == StatusType.DOWNLOAD) {
            return GUIMediator.getStringResource("STATUS_DESCRIPTOR_FINISHED");
        }
        // The player's state is read on each call, so a repaint follows pause and resume. Any
        // state other than paused shows as previewing.
        return GUIMediator.getStringResource(_Player.getStatus() == BasicPlayer.PAUSED ?
            "STATUS_DESCRIPTOR_PAUSED" : "STATUS_DESCRIPTOR_PREVIEW");
    }

    /** Returns where a download's file is saved. */
    public String getFinalPathname() {
        return _FinalPathname;
    }
}
