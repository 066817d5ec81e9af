package event

/**
 * Playback state handed back from the full-screen player to the detail player.
 */
class CollectionChangedEvent {
    var coverUrl: String = ""
    var isPlaying: Boolean = false
    var speed: Float = 1f
    var playTime: Long = 0
    var isCollected: Boolean = false
}
