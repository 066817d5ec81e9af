/*
 * Opens article 11 from the started app and checks what the detail screen takes from the seeded
 * server data: title, author, a hidden buy bar, the HTML fed to the web view and the comment
 * count. It then plays the page's script by calling the image interface directly. It follows that
 * image into the full-screen screen, where a tap closes it.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.business.module.find.activity.ImageDetailActivity;
import com.business.module.find.activity.TeletextDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.html.ImageJsInterface;

/** An article from the discover feed shows its text and images; an image opens full screen. */
@RunWith(RobolectricTestRunner.class)
public class ArticleReadTest extends StartTestSupport {

    @Test
    public void articleShowsItsTextAndOpensAnImageFullScreen() throws Exception {
        TeletextDetailActivity article = ContentTestHelper.openArticle(startApp(), 11);
        assertEquals("早餐怎么吃", article.binding.tvCouTitle.getText().toString());
        assertEquals("王老师", article.binding.tvName.getText().toString());
        // A free article (sales_method 1) offers no 立即购买.
        assertEquals(View.GONE, article.binding.rlBuy.getVisibility());
        // Robolectric's web view renders nothing, so the HTML handed to loadDataWithBaseURL is
        // read back from its shadow.
        String html = shadowOf(article.binding.webview).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("早餐要吃好。") && html.contains("breakfast.png"));
        // The comment count is polled rather than asserted, since it fills in after the screen
        // opens.
        waitFor(() -> "(1)".equals(article.commentNumText.getText().toString()));
        // The seeded course at index 4 carries the reading count the server raised when the
        // article opened, which is 1 after this single visit.
        assertEquals(1, server.data().getAsJsonArray("courses").get(4).getAsJsonObject().get("reading_num").getAsInt());

        // The page's script calls the "imagelistner" interface with the tapped image's src.
        ((ImageJsInterface) shadowOf(article.binding.webview).getJavascriptInterface("imagelistner"))
                .openImage("http://127.0.0.1/img/breakfast.png");
        ImageDetailActivity image = open(ImageDetailActivity.class);
        // The tapped src reaches the full-screen screen unchanged as its imageUrl extra.
        assertEquals("http://127.0.0.1/img/breakfast.png", image.getIntent().getStringExtra("imageUrl"));
        image.findViewById(R.id.img_detail).performClick();
        assertTrue(image.isFinishing());
    }
}
