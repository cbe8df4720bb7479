/*
 * Shows search keywords in a list whose items may be either history beans or plain text.
 */
package cn.velvirio.pickupmoneynet.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.javabean.SearchHistoryKeyWordBean;

import java.util.List;

public class KeyWordsAdapter extends MyBaseAdapter {

    public KeyWordsAdapter(Context context, List data, int layout) {
        super(context, data, layout);
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        TextView txt_keyword = (TextView) holder.getViewId(R.id.txt_keyword);
        // A history bean shows its stored keyword. Any other item is cast to CharSequence, so it
        // must be one or the bind throws.
        if (o instanceof SearchHistoryKeyWordBean) {
            txt_keyword.setText(((SearchHistoryKeyWordBean) o).historyKeyWord);
        } else {
            txt_keyword.setText((CharSequence) o);
        }
    }
}
