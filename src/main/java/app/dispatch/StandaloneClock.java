/*
 * Clock whose reported position grows with elapsed real time from the TimeSource while started is
 * true, and stays fixed otherwise.
 */
package app.dispatch;

import android.os.SystemClock;

import app.mediacommon.PlaybackSettings;
import app.mediautil.MediaUtil;
import app.mediautil.TimeSource;

/**
 * A {@link PlaybackClock} that advances from the position set by {@link #resetPosition(long)} while started.
 *
 */
public final class StandaloneClock  implements PlaybackClock {

  public final TimeSource clock;

  public boolean started;
  public long startTimeMs;
  public long positionUs;
  public PlaybackSettings playbackParameters;

  /**
   * Creates a new standalone clock.
   *
   * @param clock A {@link TimeSource} to use to determine the time.
   */
  public StandaloneClock(TimeSource clock) {
    this.clock = clock;
    this.playbackParameters = PlaybackSettings.DEFAULT;
  }

  public final void resetPosition(long positionUs) {
    this.positionUs = positionUs;
    if (started) {
      startTimeMs = clock.elapsedRealtime();
    }
  }

  @Override
  public final void setPlaybackParameters(PlaybackSettings playbackParameters) {
    // Rebasing first locks in the time elapsed so far at the old speed; without it, the new speed
    // would be applied retroactively to the whole span since startTimeMs.
    if (started) {
      resetPosition(getPositionUs());
    }
    this.playbackParameters = playbackParameters;
  }

  @Override
  public final PlaybackSettings getPlaybackParameters() {
    return playbackParameters;
  }

  @Override
  public final long getPositionUs() {
    long positionUs = this.positionUs;
    if (started) {
      long elapsedSinceStartMs = clock.elapsedRealtime() - startTimeMs;
      // At speed 1 the elapsed milliseconds go through msToUs; at any other speed they are
      // multiplied by scaledUsPerMs, so with scaledUsPerMs of 2000, 20 ms adds 40000 to
      // positionUs.
      return positionUs + (playbackParameters.speed == 1.0f ? MediaUtil.msToUs(elapsedSinceStartMs)
              : elapsedSinceStartMs * playbackParameters.scaledUsPerMs);
    }
    return positionUs;
  }


  @Override
  public final boolean hasSkippedSilence() {
      return false;
    }
}
