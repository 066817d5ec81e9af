package com.business.school;

import static org.robolectric.Shadows.shadowOf;

import com.business.module.find.activity.ImageDetailActivity;
import com.business.module.find.activity.TeletextDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.html.ImageJsInterface;

/** An article's image, opened full screen, is saved to the gallery by a long press. */
@RunWith(RobolectricTestRunner.class)
public class ArticleImageSaveTest extends StartTestSupport {

    @Test
    public void longPressSavesTheImage() throws Exception {
        String image = server.url() + "img/breakfast.png";
        server.data().getAsJsonArray("courses").get(4).getAsJsonObject().addProperty("cou_desc", "<p><img src=\"" + image + "\"/></p>");
        TeletextDetailActivity article = ContentTestHelper.openArticle(startApp(), 11);
        // The page's script calls the "imagelistner" interface with the tapped image's src.
        ((ImageJsInterface) shadowOf(article.binding.webview).getJavascriptInterface("imagelistner")).openImage(image);
        ImageDetailActivity detail = open(ImageDetailActivity.class);
        detail.findViewById(R.id.img_detail).performLongClick();
        waitFor(() -> "保存至相册成功".equals(latestToast()));
    }
}
