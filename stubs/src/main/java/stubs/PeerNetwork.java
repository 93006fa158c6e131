/*
 * Stand-in for the peer network and its download manager, which are not in this code: it plays
 * their part from two folders on this machine, the program's two arguments. The audio files of the
 * first are the search results; the files of the second are the downloads saved earlier.
 */
package stubs;

import com.torvirex.gnutella.gui.GUIUtils;
import com.torvirex.gnutella.gui.mediators.MediaMediator;
import com.torvirex.gnutella.gui.music.MusicMediaDescriptor;

import java.io.File;
import java.util.Arrays;

/**
 * Hands the files of two folders to the window.
 */
public class PeerNetwork {

    /**
     * Hands in the audio files of the first folder as search results, each
     * named after its file, and the files of the second as finished
     * downloads: audio files to the "Music" tab, all others to "Video".
     *
     * @param args the folder of the results, then that of the saved files
     */
    public static void start(String[] args) {
        MediaMediator media = MediaMediator.instance();
        for (File file : files(args, 0)) {
            if (GUIUtils.isAudioFile(file)) {
                media.getSearchController().addResult(new MusicMediaDescriptor(file.getName(), file));
            }
        }
        for (File file : files(args, 1)) {
            if (GUIUtils.isAudioFile(file)) {
                media.getMusicController().addDownload(file);
            } else {
                media.getVideoController().addDownload(file);
            }
        }
    }

    /** Returns the files of the folder that an argument names, by name; none without it. */
    private static File[] files(String[] args, int index) {
        File[] files = args.length > index ? new File(args[index]).listFiles(File::isFile) : null;
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }
}
