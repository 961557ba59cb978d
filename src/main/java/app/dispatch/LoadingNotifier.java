/*
 * ListenerRegistry event for a PlayerControl.Listener: kind 0 calls onPlayerStateChanged with the
 * playback state and playWhenReady, and any other kind calls onPlayWhenReadyChanged with the
 * change reason and playWhenReady.
 */
package app.dispatch;

import app.mediacommon.PlayerControl;
import app.mediautil.ListenerRegistry;

public final class LoadingNotifier implements ListenerRegistry.Event {
    public final int kind;
    public final PlayerSnapshot owner;

    public LoadingNotifier(PlayerSnapshot obj, int i) {
        this.kind = i;
        this.owner = obj;
    }


    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerControl.Listener) obj).onPlayerStateChanged(owner.playbackState, owner.playWhenReady);
                return;
            default:
                ((PlayerControl.Listener) obj).onPlayWhenReadyChanged(owner.playWhenReadyChangeReason, owner.playWhenReady);
                return;
        }
    }
}
