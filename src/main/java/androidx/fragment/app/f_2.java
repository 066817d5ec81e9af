package androidx.fragment.app;

/**
 * The conference list page (a) and the conference picked in it (b), held for the password
 * dialog's confirm button (PayPwdConfirmClickListener). Project code that R8 placed in this
 * package, not a fragment library class.
 */
public final class f_2 {
    public final Object a;
    public final Object b;

    public f_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
