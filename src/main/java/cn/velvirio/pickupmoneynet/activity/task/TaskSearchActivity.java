/*
 * Search screen. It fetches hot keywords (request 136) and runs keyword searches (request 137)
 * through controller, and shows the matched tasks in a RecyclerView. Search history is kept in
 * preferences under "historySearch" as a JSON array of SearchHistoryKeyWordBean. That array is
 * parsed into historySerach at start, rewritten in full whenever a new Enter-key search adds a
 * keyword, and cleared by the delete icon. Tapping a history keyword reruns that search. Replies
 * arrive in onUpdateView keyed by request id, and a non-empty result list replaces the placeholder
 * layout with the results.
 */
package cn.velvirio.pickupmoneynet.activity.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.adapter.BaseRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.adapter.KeyWordsAdapter;
import cn.velvirio.pickupmoneynet.adapter.otheradapter.HpAndTaskMpageRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.HpAndTaskMainPageTask;
import cn.velvirio.pickupmoneynet.javabean.SearchHistoryKeyWordBean;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.utils.YyLogUtil;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
@ContentView(R.layout.activity_search)
public class TaskSearchActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.ll_centersearch)
    LinearLayout llCentersearch;
    @BindView(R.id.hot_gridview)
    GridView hotGridview;
    @BindView(R.id.history_gridview)
    GridView historyGridview;
    @BindView(R.id.common_ecyclerview)
    RecyclerView common_ecyclerview;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.ll_firstshow)
    LinearLayout llFirstshow;
    @BindView(R.id.ll_commonlayout)
    LinearLayout llCommonlayout;
    @BindView(R.id.img_deltotalhistory)
    ImageView imgDeltotalhistory;
    /**
     * In-memory history backing the history grid's adapter. Every add or clear is followed by
     * notifyDataSetChanged and, except for the clear, by rewriting the stored JSON.
     */
    private List<SearchHistoryKeyWordBean> historySerach;
    private KeyWordsAdapter keyWordsAdapter1;

    @Override
    public void initView(Bundle savedInstanceState) {
        YySavePreference.init(mContext);
        //获取热门搜索
        controller.hotSearch(136);
        setToolBarTitle("搜索");

        //获取历史搜索
        String beanstr = YySavePreference.getString("historySearch");
        // The list is created even when nothing is stored, so the adapter and the later add and
        // clear calls always have a list to work on.
        historySerach=new ArrayList<>();
        if(!TextUtils.isEmpty(beanstr)){
            JsonParser parser = new JsonParser();
            // Each array element becomes one bean via Gson, in stored order. For example, a stored
            // array of two objects yields two history entries.
            JsonArray jarry = parser.parse(beanstr).getAsJsonArray();

            for (JsonElement obj : jarry) {
                SearchHistoryKeyWordBean bean = new Gson().fromJson(obj,SearchHistoryKeyWordBean.class);
                 historySerach.add(bean);
            }
        }
        keyWordsAdapter1 = new KeyWordsAdapter(mContext, historySerach, R.layout.adapter_keyword);
        historyGridview.setAdapter(keyWordsAdapter1);
        historyGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Entries with an empty keyword are skipped instead of being sent as a search.
                    // 137 routes the reply to the results branch of onUpdateView.
                    if(!TextUtils.isEmpty(historySerach.get(position).historyKeyWord)){
                        controller.search(historySerach.get(position).historyKeyWord,1,10, 137);

                    }
            }
        });
        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN half of Enter acts, so one key press, which also sends
                // ACTION_UP, starts a single search.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    // Trimmed, so " shoes " and "shoes" count as the same keyword. An empty box is
                    // not filtered out and is stored and searched like any other keyword.
                    String searchContent = edtSearch.getText().toString().trim();
                    SearchHistoryKeyWordBean bean = new SearchHistoryKeyWordBean(searchContent);
                    if(historySerach==null||historySerach.size()==0){
                        //第一次搜索
                        historySerach.add(bean);
                        keyWordsAdapter1.notifyDataSetChanged();
                        // The whole list is reserialised and overwrites the stored string, which
                        // keeps preferences in step with historySerach.
                        YySavePreference.putString("historySearch",new Gson().toJson(historySerach));
                    }else {
                        // containsKeyWord keeps a keyword from being stored twice, but the search
                        // below runs either way.
                        if(!containsKeyWord(searchContent)){

                            historySerach.add(bean);
                            keyWordsAdapter1.notifyDataSetChanged();
                            YySavePreference.putString("historySearch",new Gson().toJson(historySerach));

                        }else{
                            YyLogUtil.e("TAG","已包含关键字，不添加");
                        }

                    }
                    //发起搜索请求
                    controller.search(searchContent,1,10, 137);

                    YyLogUtil.i("TAG","历史搜索数据长度为："+historySerach.size());
                    // Returning true consumes the Enter event; other keys return false so the
                    // EditText still handles normal typing.
                    return true;
                }
                return false;
            }
        });

        imgDeltotalhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除所有历史记录
                YySavePreference.putString("historySearch",null);
                // Both the stored string and the in-memory list are cleared, so the grid and the
                // next start agree that there is no history.
                historySerach.clear();
                if(keyWordsAdapter1!=null){
                    keyWordsAdapter1.notifyDataSetChanged();
                }
            }
        });
    }

    // 历史记录中是否已有该关键字
    private boolean containsKeyWord(String keyWord) {
        // An exact, case-sensitive match; null items are skipped. For example, with history [a,
        // b], "b" returns true and "B" returns false.
        for (SearchHistoryKeyWordBean item : historySerach) {
            if (item != null && keyWord.equals(item.historyKeyWord)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId) {
            case 136:
                BaseResponse res = (BaseResponse) response;
                // Unchecked cast: the hot-search payload is taken to be a list of keyword strings.
                // It is final so the click listener can read it.
                final List<String> mData = (List<String>) res.data;
                // Each 136 reply installs a fresh adapter and listener on the hot grid.
                KeyWordsAdapter keyWordsAdapter = new KeyWordsAdapter(mContext,mData, R.layout.adapter_keyword);
                hotGridview.setAdapter(keyWordsAdapter);
                hotGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Tapping a hot keyword only shows it in a toast; no search is started
                        // from here.
                        String clickText = mData.get(position);
                        Toast.makeText(TaskSearchActivity.this, "点击的item为："+clickText, Toast.LENGTH_SHORT).show();

                    }
                });


                break;
            case 137:
                BaseResponse response1 = (BaseResponse) response;
                // The 137 payload is an HpAndTaskMainPageTask whose list field holds the matched
                // tasks.
                HpAndTaskMainPageTask taskBean = (HpAndTaskMainPageTask) response1.data;
                ArrayList<HpAndTaskMainPageTask.ListClass> mList = (ArrayList<HpAndTaskMainPageTask.ListClass>) taskBean.list;
                // A non-empty list hides the placeholder and shows the results. A null or empty
                // list shows the placeholder instead.
                if(mList!=null && mList.size()!=0){
                    llFirstshow.setVisibility(View.GONE);
                    llCommonlayout.setVisibility(View.VISIBLE);
                    //获取数据成功
                    HpAndTaskMpageRecyclerViewAdapter adapter = new HpAndTaskMpageRecyclerViewAdapter(mContext,mList,R.layout.adapter_headpagelistitem);
                    common_ecyclerview.setAdapter(adapter);
                    //布局管理器
                    LinearLayoutManager manger = new LinearLayoutManager(mContext);
                    common_ecyclerview.setLayoutManager(manger);
                    //点击事件
                    adapter.setOnItemClickLIistener(this);
                }else {
                    llFirstshow.setVisibility(View.VISIBLE);
                    llCommonlayout.setVisibility(View.GONE);
                }
                //搜索结果为空时提示
                if(mList!=null && mList.size()==0){
                    Toast.makeText(mContext, "暂无数据", Toast.LENGTH_LONG).show();
                }

                break;
        }
    }

    @Override
    public void onitemClickListener(View v, int position, int type) {

    }

    @Override
    public void setToolBarTitle(CharSequence title) {
        super.setToolBarTitle(title);
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

}
