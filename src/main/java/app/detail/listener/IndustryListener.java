/*
 * Single-method callback that receives the industry bean that was selected.
 */
package app.detail.listener;

import com.business.bean.IndustryListBean;

public interface IndustryListener {
    void onIndustrySelected(IndustryListBean.IndustryBean industryBean);
}
