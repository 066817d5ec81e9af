/*
 * Builds a lazy sequence whose first element comes from initialValue and each later one from
 * nextValue applied to the previous element. The sequence ends at the first null. Each iterator()
 * call starts again from initialValue.
 */
package sequences

import java.util.NoSuchElementException

// Internal implementation of sequence from a generator function
internal class SequenceGenerator<T: Any>(private val initialValue: () -> T?, private val nextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object: Iterator<T> {
        var nextItem: T? = null
        // either of (State_Init ; State_NextComputed; State_ItemComputed; State_Done)
        var nextState: Int = -2
        private fun calcNext() {
            nextItem = when (nextState) {
                -2 -> initialValue()
                else -> nextValue(nextItem!!)
            }
            nextState = if (nextItem == null) 0 else 1
        }
        final override fun hasNext(): Boolean {
            if (nextState < 0) calcNext()
            return nextState == 1
        }
        final override fun next(): T {
            if (nextState < 0) calcNext()
            if (nextState == 0) throw NoSuchElementException()
            val result = nextItem as T
            // nextItem still holds the returned value, so the next calcNext passes it to
            // nextValue.
            nextState = -1

          return result
        }
    }
}
