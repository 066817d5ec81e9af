/*
 * A ClassCastException subtype that always carries the same fixed message.
 */
package app.exception

class NullCastException : ClassCastException("null cannot be cast to non-null type VH") {
}
