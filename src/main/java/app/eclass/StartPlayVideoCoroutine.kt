/*
 * Binds a video to the player fragment of an EClassDetailFragment once that player has been
 * resumed. Because it is a suspend function taking a CoroutineScope, an instance can be passed
 * where a coroutine body is expected.
 */
package app.eclass

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import com.business.fragment.EClassDetailFragment
import kotlinx.coroutines.CoroutineScope

internal class StartPlayVideoCoroutine(
    private val fragment: EClassDetailFragment,
    private val videoItem: MediaType?,
    private val videoId: String?,
    private val videoSource: Int,
    private val videoTitle: String,
    private val autoPlay: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns at once, without waiting, if the player fragment does not exist yet.
        val videoFragment = fragment.videoFragment ?: return
        // Bind the media only once the player fragment has reached the resumed state
        videoFragment.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
            fragment.videoFragment!!.bindMedia(
                videoItem,
                videoId,
                videoSource,
                videoTitle,
                autoPlay
            )
        }
    }
}
