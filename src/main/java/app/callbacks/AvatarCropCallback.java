/*
 * Takes the result of the image crop screen and uses the cropped file in two ways at once. It
 * posts FetchStsApi with a PhotoUploadTokenListener that holds the file path and a
 * HeadUrlUploadCallback, which later saves the uploaded URL to the profile. It also loads the same
 * local file into the avatar view as a circle. The preview does not wait for the upload, so the
 * view shows the new picture even if the upload later fails.
 */
package app.callbacks;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.business.api.upload.FetchStsApi;
import com.business.module.mine.activity.EditPersonalInfoActivity;
import com.business.school.R;
import com.business.utils.image.ImageCropActivity;
import com.hjq.http.EasyHttp;
import com.hjq.toast.Toaster;

import app.databinding.EditPersonalInfoBinding;
import com.bumptech.glide.Glide;
import app.media.MediaCaptureHelper;
import app.media.PhotoUploadTokenListener;

public final class AvatarCropCallback implements ImageCropActivity.CropCallback {
    public final EditPersonalInfoActivity activity;

    public AvatarCropCallback(EditPersonalInfoActivity editPersonalInfoActivity) {
        this.activity = editPersonalInfoActivity;
    }

    @Override // com.business.utils.image.ImageCropActivity.CropCallback
    public void onError(String message) {
        // Crop errors are only toasted, and the avatar view and profile stay unchanged.
        Toaster.show(message);
    }

    @Override // com.business.utils.image.ImageCropActivity.CropCallback
    public void onSucceed(Uri uri, String fileName) {
        EditPersonalInfoActivity editPersonalInfoActivity = this.activity;
        // Upload the cropped image, then show it as the new avatar
        String filePath = MediaCaptureHelper.getFilePathFromUri(editPersonalInfoActivity, uri);
        // A uri that yields no path throws here, before either the upload or the preview is
        // started.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(filePath, "getFilePathFromUri(...)");
        HeadUrlUploadCallback uploadCallback = new HeadUrlUploadCallback(editPersonalInfoActivity);
        EasyHttp.post(editPersonalInfoActivity).api(new FetchStsApi()).request(new PhotoUploadTokenListener(uploadCallback, filePath));
        Context context = editPersonalInfoActivity.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        // The path is resolved from the uri a second time. The default profile drawable serves as
        // both placeholder and error image, so a failed load falls back to it.
        RequestBuilder request = Glide.with(context).asDrawable().load(MediaCaptureHelper.getFilePathFromUri(editPersonalInfoActivity, uri)).circleCrop().error(R.drawable.mine_profile_photo).placeholder(R.drawable.mine_profile_photo);
        EditPersonalInfoBinding binding = editPersonalInfoActivity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // If the binding is missing, the throw comes after the upload request has already been
        // sent.
        request.into(binding.imgPhoto);
    }
}
