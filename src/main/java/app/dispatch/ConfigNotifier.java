/*
 * ListenerRegistry event that hands one PlayerSnapshot field to a PlayerControl.Listener: kind 0
 * reports the playback state, and any other kind reports the playback suppression reason.
 */
package app.dispatch;

import app.mediacommon.PlayerControl;
import app.mediautil.ListenerRegistry;

public final class ConfigNotifier implements ListenerRegistry.Event {
    public final int kind;
    public final PlayerSnapshot owner;

    public ConfigNotifier(PlayerSnapshot obj, int i) {
        this.kind = i;
        this.owner = obj;
    }


    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerControl.Listener) obj).onPlaybackStateChanged(owner.playbackState);
                return;
            default:
                ((PlayerControl.Listener) obj).onPlaybackSuppressionReasonChanged(owner.playbackSuppressionReason);
                return;
        }
    }
}
