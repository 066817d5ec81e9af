/*
 * Makes a tap on an industry row the single selection. It hands the tapped industry to the
 * adapter's callback, clears the selected flag on every industry, sets it on the tapped one, and
 * redraws all rows.
 */
package adapter;

import com.business.bean.IndustryListBean;

import java.util.Iterator;

public final class IndustryItemSelectListener implements ItemClickListener {
    public final IndustryAdapter adapter;

    public IndustryItemSelectListener(IndustryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // adapter.ItemClickListener
    public final void onItemClick(int position) {
        IndustryAdapter industryAdapter = this.adapter;
        // The callback runs before the flags change, so it still sees the previous selection.
        industryAdapter.clickListener.onIndustrySelected(industryAdapter.industries.get(position));
        Iterator<IndustryListBean.IndustryBean> it = industryAdapter.industries.iterator();
        while (it.hasNext()) {
            it.next().setSelected(false);
        }
        industryAdapter.industries.get(position).setSelected(true);
        industryAdapter.notifyDataSetChanged();
    }
}
