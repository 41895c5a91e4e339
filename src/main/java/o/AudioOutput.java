/*
 * Describes an audio sink that is given a format and a listener, accepts timestamped buffers
 * through writeBuffer, and is driven by play, pause, stop, reset and release. It also reports its
 * position, played time and ready or ended state. Write failures arrive as AudioWriteException,
 * which carries an error code and a flag saying whether the failure can be recovered from.
 */
package o;

import android.media.AudioDeviceInfo;

import java.nio.ByteBuffer;

/**
 * The interface of Media Audio Output
 */
public interface AudioOutput {
  void setCallback(Listener listener);
  AudioOutputFormat getFormat();
  int getBufferSize();
  int getChannelCount();
  void setDevice(final AudioDeviceInfo optDevice);
  long getPlayedTime();
  boolean isReady();
  boolean isEnded();


  /**
   * The interface for listener to receive the events from the audio output.
   */
  interface Listener {
    void onStart();

    void onStop();

    void onComplete();

    void onError();

    void onProgress(long outputTimeChanged);
  }

  void setFormat(AudioOutputFormat format);
  void setLoopRange(int loopStart, int loopEnd);
  boolean writeBuffer(ByteBuffer buffer, int size, long presentationTimeUs) throws AudioWriteException;
  long getPosition();
  void setVolume(float volume);
  void setPlaybackSpeed(float speed);
  void setAudioSessionId(int sessionId);
  /**
   * Implementations that do not override this method ignore the settings.
   */
  default void setPlaybackSettings(PlaybackSettings settings) {}
  void play();
  void pause();
  void reset();
  void release();
  void stop();

  /**
   * The exception for errors of {@link AudioOutput#writeBuffer}.
   */
  final class AudioWriteException extends Exception {
    /**
     * The message holds only the error code, so read the recoverable flag from the field.
     */
    public AudioWriteException(final int errorCode, final boolean recoverable) {
      super("AudioOutput write failed: " + errorCode);
      this.recoverable = recoverable;
      this.errorCode = errorCode;
    }

    public final boolean recoverable;
    public final int errorCode;

  }

}
