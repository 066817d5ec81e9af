package app.expert;

import android.content.Context;

import com.business.base.AbsMvpPresenter;

public final class ExpertPresenter extends AbsMvpPresenter {
    /**
     * Constructor.
     *
     * @param context the current context
     * @param type    variant selector; every variant is built the same way
     */
    public ExpertPresenter(Context context, int type) {
        // The type argument is ignored; only the context reaches the base presenter.
        super(context);
    }
}
