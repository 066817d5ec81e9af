/*
 * Error-page callbacks for the notes layout, and each of the four has an empty body.
 */
package app.eclass

import app.playback.widget.ErrorPageCallback

internal class NotesLayoutListener : ErrorPageCallback {

    override fun customAction() {
    }

    override fun toLogin() {
    }

    override fun toConnectNet() {
    }

    override fun toRetry() {
    }
}
