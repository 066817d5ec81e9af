package app.callbacks;

import com.business.bean.IndustryListBean;

/**
 * Callback told which industry entry the user selected.
 */
public interface IndustrySelectCallback {
  void onIndustrySelected(IndustryListBean.IndustryBean industryBean);
}
