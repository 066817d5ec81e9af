/*
 * Acts on the confirm dialog for deleting favorites. When the user confirms, it sends the IDs
 * gathered in the activity's tempList to UnCollectListApi with model type 1, and
 * CollectDeleteListener updates the screen when the server answers. Choosing an option or
 * cancelling does nothing.
 */
package app.callbacks;

import com.business.api.mine.UnCollectListApi;
import com.business.module.mine.activity.MineCollectActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.request.HttpRequest;
import com.hjq.http.request.PostRequest;

import java.util.ArrayList;

import app.callback.ChoiceCallback;

public final class CollectDeleteCallback implements ChoiceCallback {
    public final MineCollectActivity activity;

    public CollectDeleteCallback(MineCollectActivity mineCollectActivity) {
        this.activity = mineCollectActivity;
    }

    @Override // app.dialog.ChoiceCallback
    public void onChoice(int position) {
    }

    @Override // app.dialog.ChoiceCallback
    public void onSuccess() {
        MineCollectActivity mineCollectActivity = this.activity;
        ArrayList<Integer> tempList = mineCollectActivity.tempList;
        Integer[] integerArr = null;
        if (tempList != null) {
            integerArr = tempList.toArray(new Integer[0]);
        }
        HttpRequest httpRequestPost = EasyHttp.post(mineCollectActivity);
        UnCollectListApi array = new UnCollectListApi().setModelType(1);
        // A null tempList sends a null array rather than an empty one, and any duplicate IDs are
        // sent as they are.
        ArrayList<Integer> tempList2 = mineCollectActivity.tempList;
        ((PostRequest) httpRequestPost.api(array.setArray(tempList2 != null ? kotlin.collections.CollectionsKt.toIntArray(tempList2) : null))).request(new CollectDeleteListener(mineCollectActivity));
    }

    @Override // app.dialog.ChoiceCallback
    public void onFaile() {
    }
}
