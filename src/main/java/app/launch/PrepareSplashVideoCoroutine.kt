/*
 * Suspending helper that builds an ExoPlayer, plays a bundled resource video in the splash
 * binding's view and keeps the player alive until the calling coroutine is cancelled. A
 * SplashPlayerListener is attached so the fragment can react when playback ends. The finally block
 * stops and releases the player however the coroutine ends.
 */
package app.launch

import android.content.ContentResolver
import android.net.Uri

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

import com.selnenia.alfa.features.launch.SplashFragment

import databinding.FragmentSplashBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

suspend fun CoroutineScope.prepareSplashVideo(
    binding: FragmentSplashBinding,
    position: Int,
    fragment: SplashFragment
) {
    val player = ExoPlayer.Builder(binding.root.context)
        .build()

    binding.videoView.player = player

    // The URI has the android.resource scheme and the decimal position as its path, so position 42
    // gives the path "42".
    val mediaItem = MediaItem.Builder()
        .setUri(
            Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .path("$position")
                .build()
        )
        .build()

    // Устанавливаем и готовим медиа
    player.setMediaItem(mediaItem)
    player.prepare()
    player.playWhenReady = true
    player.addListener(SplashPlayerListener(player, fragment))

    // Sound plays only when the session reports backup enabled; otherwise the video is muted.
    if (!fragment.viewModel.session.isBackupEnabled()) {
        player.volume = 0f
    }

    // Плеер освобождается при отмене корутины
    try {
        awaitCancellation()
    } finally {
        player.stop()
        player.release()
    }
}
