/*
 * Single-method callback that receives the note detail bean of a tapped item.
 */
package app.detail.listener;

import com.business.bean.NoteListBean;

public interface NoteItemListener {
    void onItemClick(NoteListBean.NoteDetailBean noteDetailBean);
}
