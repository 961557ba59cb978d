/*
 * ListenerRegistry event for a PlayerControl.Listener: kind 0 reports the snapshot's isLoading
 * flag, and any other kind reports its playback error.
 */
package app.dispatch;

import app.mediacommon.PlayerControl;
import app.mediautil.ListenerRegistry;

public final class ModeNotifier implements ListenerRegistry.Event {
    public final int kind;
    public final PlayerSnapshot owner;

    public ModeNotifier(PlayerSnapshot obj, int i) {
        this.kind = i;
        this.owner = obj;
    }


    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerControl.Listener) obj).onIsLoadingChanged(owner.isLoading);
                return;
            default:
                ((PlayerControl.Listener) obj).onPlayerErrorChanged(owner.playbackError);
                return;
        }
    }
}
