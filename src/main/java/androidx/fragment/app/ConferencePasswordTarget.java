package androidx.fragment.app;

/**
 * The conference list page and the conference picked in it, held for the password
 * dialog's confirm button (PayPwdConfirmClickListener). Project code that R8 placed in this
 * package, not a fragment library class.
 */
public final class ConferencePasswordTarget {
    public final Object listPage;
    public final Object conference;

    public ConferencePasswordTarget(Object listPage, Object conference) {
        this.listPage = listPage;
        this.conference = conference;
    }
}
