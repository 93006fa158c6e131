/*
 * Stand-in for the sound card, a device that this machine lacks: Java lists no mixer here. Its one
 * mixer gives SourceDataLines that take the sound at the pace of its format and play it nowhere.
 * The JDK lists a real sound card's mixers before it, so where one exists it is used.
 */
package stubs;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

/**
 * Provides the one silent mixer to <tt>AudioSystem</tt>.
 */
public class SilentMixerProvider extends MixerProvider {

    /** The description of the silent mixer */
    private static final Mixer.Info _Info =
        new Mixer.Info("Silent", "stubs", "Takes sound and plays it nowhere", "1.0") { };

    /** The one silent mixer */
    private static final Mixer _Mixer = new SilentMixer();

    public Mixer.Info[] getMixerInfo() {
        return new Mixer.Info[] { _Info };
    }

    /** Returns the silent mixer, which is also this provider's default. */
    public Mixer getMixer(Mixer.Info info) {
        if (info != null && info != _Info) {
            throw new IllegalArgumentException("Not the silent mixer: " + info);
        }
        return _Mixer;
    }

    /** What the mixer and its lines share: they have no controls and tell no listeners. */
    private abstract static class SilentLineBase implements Line {

        public Control[] getControls() {
            return new Control[0];
        }

        public boolean isControlSupported(Control.Type control) {
            return false;
        }

        public Control getControl(Control.Type control) {
            throw new IllegalArgumentException("No controls");
        }

        public void addLineListener(LineListener listener) {
        }

        public void removeLineListener(LineListener listener) {
        }
    }

    /** A mixer that gives as many silent source lines as are asked for. */
    private static class SilentMixer extends SilentLineBase implements Mixer {

        public Mixer.Info getMixerInfo() {
            return _Info;
        }

        public Line.Info[] getSourceLineInfo() {
            return new Line.Info[] { new Line.Info(SourceDataLine.class) };
        }

        public Line.Info[] getTargetLineInfo() {
            return new Line.Info[0];
        }

        public Line.Info[] getSourceLineInfo(Line.Info info) {
            return isLineSupported(info) ? getSourceLineInfo() : new Line.Info[0];
        }

        public Line.Info[] getTargetLineInfo(Line.Info info) {
            return new Line.Info[0];
        }

        /** A source data line, or a line of a type that it is, is supported. */
        public boolean isLineSupported(Line.Info info) {
            return info.getLineClass().isAssignableFrom(SourceDataLine.class);
        }

        public Line getLine(Line.Info info) {
            if (!isLineSupported(info)) {
                throw new IllegalArgumentException("Not supported: " + info);
            }
            return new SilentLine(info);
        }

        public int getMaxLines(Line.Info info) {
            return isLineSupported(info) ? AudioSystem.NOT_SPECIFIED : 0;
        }

        public Line[] getSourceLines() {
            return new Line[0];
        }

        public Line[] getTargetLines() {
            return new Line[0];
        }

        public void synchronize(Line[] lines, boolean maintainSync) {
            throw new IllegalArgumentException("Synchronization is not supported");
        }

        public void unsynchronize(Line[] lines) {
            throw new IllegalArgumentException("Synchronization is not supported");
        }

        public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) {
            return false;
        }

        public Line.Info getLineInfo() {
            return new Line.Info(Mixer.class);
        }

        public void open() {
        }

        public void close() {
        }

        public boolean isOpen() {
            return true;
        }
    }

    /** A line that takes a write of N frames in N / frame rate seconds. */
    private static class SilentLine extends SilentLineBase implements SourceDataLine {

        /** The info that this line was asked for with */
        private final Line.Info _LineInfo;

        /** The format asked for, then the format opened with */
        private AudioFormat _Format = new AudioFormat(44100, 16, 2, true, false);

        /** The buffer size in bytes, half a second's at first */
        private int _BufferSize;

        /** The frames taken since the line was opened */
        private long _Frames;

        private boolean _Open;
        private boolean _Running;

        /** Makes a line that keeps the format the info asks for, if it asks for one. */
        SilentLine(Line.Info info) {
            _LineInfo = info;
            if (info instanceof DataLine.Info && ((DataLine.Info) info).getFormats().length > 0) {
                _Format = ((DataLine.Info) info).getFormats()[0];
            }
            _BufferSize = (int) (_Format.getFrameRate() / 2) * _Format.getFrameSize();
        }

        public void open(AudioFormat format, int bufferSize) {
            _Format = format;
            if (bufferSize > 0) {
                _BufferSize = bufferSize;
            }
            _Frames = 0;
            _Open = true;
        }

        public void open(AudioFormat format) {
            open(format, AudioSystem.NOT_SPECIFIED);
        }

        public void open() {
            open(_Format);
        }

        /** Takes the bytes, waiting as long as they take to play. */
        public int write(byte[] b, int off, int len) {
            // A len that is not a whole number of frames is still taken whole, unlike
            // SourceDataLine, which throws IllegalArgumentException. The leftover bytes count
            // toward no frame.
            int frames = len / _Format.getFrameSize();
            try {
                Thread.sleep((long) (frames * 1000L / _Format.getFrameRate()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            _Frames += frames;
            return len;
        }

        public void drain() {
        }

        public void flush() {
        }

        public void start() {
            _Running = true;
        }

        public void stop() {
            _Running = false;
        }

        public boolean isRunning() {
            return _Running;
        }

        public boolean isActive() {
            return _Running;
        }

        public AudioFormat getFormat() {
            return _Format;
        }

        public int getBufferSize() {
            return _BufferSize;
        }

        public int available() {
            // Always the whole buffer, unlike a real line, where this falls while written data
            // waits to play.
            return _BufferSize;
        }

        public int getFramePosition() {
            return (int) _Frames;
        }

        public long getLongFramePosition() {
            return _Frames;
        }

        public long getMicrosecondPosition() {
            return (long) (_Frames * 1000000L / _Format.getFrameRate());
        }

        public float getLevel() {
            return AudioSystem.NOT_SPECIFIED;
        }

        public Line.Info getLineInfo() {
            return _LineInfo;
        }

        public void close() {
            _Open = false;
            _Running = false;
        }

        public boolean isOpen() {
            return _Open;
        }
    }
}
