/*
 * Turns a tap into the single selection of the single-select industry list. The callback receives
 * the tapped industry first; then every flag is cleared, the tapped one is set, and all rows are
 * rebound.
 */
package adapter;

import com.business.bean.IndustryListBean;

import java.util.Iterator;

public final class SingleIndustrySelectListener implements ItemClickListener {
    public final SingleIndustryAdapter adapter;

    public SingleIndustrySelectListener(SingleIndustryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(int position) {
        SingleIndustryAdapter singleIndustryAdapter = this.adapter;
        // The callback sees the flags as they were before this tap.
        singleIndustryAdapter.clickListener.onIndustrySelected(singleIndustryAdapter.industries.get(position));
        Iterator<? extends IndustryListBean.IndustryBean> it = singleIndustryAdapter.industries.iterator();
        while (it.hasNext()) {
            it.next().setSelected(false);
        }
        singleIndustryAdapter.industries.get(position).setSelected(true);
        singleIndustryAdapter.notifyDataSetChanged();
    }
}
