/*
 * Opens item 13 of the discover feed, a collection of two articles, and checks its count label. It
 * then opens the second article through the adapter's click listener. The article page's
 * collection panel must list both articles.
 */
package com.business.school;

import static com.business.school.ContentTestHelper.openFromDiscover;
import static org.junit.Assert.assertEquals;

import com.business.module.find.activity.TeletextDetailActivity;
import com.business.module.mine.activity.CollectionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A collection from the discover feed lists its articles and opens one with the collection panel. */
@RunWith(RobolectricTestRunner.class)
public class CollectionBrowseTest extends StartTestSupport {

    @Test
    public void collectionListsItsArticlesAndOpensOne() throws Exception {
        openFromDiscover(startApp(), 13);
        CollectionListActivity collection = open(CollectionListActivity.class);
        waitFor(() -> collection.adapter.getItemCount() == 2);
        assertEquals("2", collection.binding.totalText.getText().toString());
        // The listener is called directly with a null view and position 1, so the second row opens
        // without the list being laid out.
        collection.adapter.itemClickListener.onItemClick(collection.binding.recyclerView, null, 1);
        TeletextDetailActivity article = open(TeletextDetailActivity.class);
        waitFor(() -> "午餐的搭配".equals(article.binding.tvCouTitle.getText().toString()));
        assertEquals(2, article.collectionAdapter.getItemCount());
    }
}
