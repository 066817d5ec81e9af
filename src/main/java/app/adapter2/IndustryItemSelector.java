/*
 * After a tap, exactly one industry is selected. The tapped bean is reported to the listener, then
 * every flag is cleared, the tapped one is set and the list is redrawn.
 */
package app.adapter2;

import com.business.bean.IndustryListBean;

import java.util.Iterator;

import adapter.ItemClickListener;

public final class IndustryItemSelector implements ItemClickListener {
    public final IndustryAdapter adapter;

    public IndustryItemSelector(IndustryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(int position) {
        IndustryAdapter adapter = this.adapter;
        // The listener runs before the flags change, so it still sees the old selection.
        adapter.listener.onIndustrySelected(adapter.items.get(position));
        Iterator<? extends IndustryListBean.IndustryBean> it = adapter.items.iterator();
        while (it.hasNext()) {
            it.next().setSelected(Boolean.FALSE);
        }
        adapter.items.get(position).setSelected(Boolean.TRUE);
        adapter.notifyDataSetChanged();
    }
}
