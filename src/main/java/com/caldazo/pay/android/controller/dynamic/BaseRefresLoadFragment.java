/*
 * Runs a swipe-to-refresh RecyclerView list whose rows come from a subclass-built Observable keyed
 * by a cursor pair, startId and endId. setWidgets creates the footer view model, the list view
 * model and the adapter, so it has to run before initData, onRefresh or onLoadMore touch them. A
 * refresh clears both ids and a load-more sets endId to the last row's data id. loadDataFromNet
 * then sends the request and, back on the main thread, replaces, prepends or appends the rows and
 * moves the footer state.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.adapter.LodingFooterViewModel;
import com.caldazo.pay.android.adapter.OnLoadMoreLisentner;
import com.caldazo.pay.android.adapter.RecyclerViewAdapter;
import com.caldazo.pay.android.adapter.ViewModle;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.controller.dynamic.bean.IRefreData;
import com.caldazo.pay.android.databinding.FragmentRefrshLoadBinding;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * DATA wraps a list of M, and M supplies getDataId, which becomes the load-more cursor.
 */
public abstract class BaseRefresLoadFragment<DATA extends Resp<List<M>>, VM extends ViewModle<M>, M extends IRefreData> extends BaseDataBindingFragment<FragmentRefrshLoadBinding> implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreLisentner {

    protected VM refreshAndLoadViewModel;

    protected LodingFooterViewModel lodingFooterViewModel;

    private SwipeRefreshLayout swipeRefreshLayout;

    private RecyclerView recyclerView;

    /**
     * Handed to createReqeust as the first cursor argument; every path in this class sets it to
     * null.
     */
    private String startId;

    /**
     * Null or empty marks a refresh; onLoadMore sets it to the last row's data id so the next
     * request continues after that row.
     */
    private String endId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refrsh_load;
    }

    /**
     * When false, initData posts no first load, but setUserVisibleHint still calls autoRefresh.
     */
    protected boolean isAutoRefresh() {
        return true;
    }





    /**
     * Called once from setWidgets, after both view models exist and the footer's load-more
     * listener is set.
     */
    protected abstract RecyclerViewAdapter createAdapter(VM viewModle, LodingFooterViewModel footerViewModel);

    protected abstract VM createRefreshAndLoadableViewModel();



    /**
     * Chooses footer state 5 (true) or 2 (false) after a non-empty result.
     */
    protected boolean isLoadMore() {
        return true;
    }

    /**
     * When true, a refresh result replaces the rows and an empty refresh clears them; when false,
     * refresh rows are inserted at index 0 and an empty refresh keeps the current rows.
     */
    protected boolean isRefreshResetRequest() {
        return true;
    }



    @Override
    protected void setWidgets() {
        super.setWidgets();
        swipeRefreshLayout = mDataBinding.swipeRefreshLayout;
        recyclerView = mDataBinding.recyclerview;
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(this);
        mDataBinding.recyclerview.setLayoutManager(createLayoutManager());

        lodingFooterViewModel = createFooterViewModel();
        refreshAndLoadViewModel = createRefreshAndLoadableViewModel();
        // The footer reports load-more requests to this fragment's onLoadMore.
        lodingFooterViewModel.setOnLoadMoreLisentner(this);
        RecyclerViewAdapter recyclerViewAdapter = createAdapter(refreshAndLoadViewModel, lodingFooterViewModel);
        mDataBinding.recyclerview.setAdapter(recyclerViewAdapter);

    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }


    protected LodingFooterViewModel createFooterViewModel() {
        return new LodingFooterViewModel();
    }

    @Override
    protected void initData() {
        super.initData();

        // View.post queues autoRefresh on the UI thread to run after initData returns.
        if (isAutoRefresh()) {
            mDataBinding.swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    autoRefresh();
                }
            });

        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // autoRefresh loads only when the fragment is visible, added and the list is empty, so
        // repeated visibility changes do not reload a filled list.
        autoRefresh();
    }

    @Override
    public void onRefresh() {
        // With an empty list on a visible, added fragment autoRefresh starts the first page.
        // Otherwise the cursor is cleared so the result counts as a refresh.
        if(refreshAndLoadViewModel.getSize() == 0 && getUserVisibleHint() && isAdded()){
            autoRefresh();
        }else{
            startId = null;
            endId = null;
            loadDataFromNet();
        }
    }

    @Override
    public void onLoadMore() {
        // Example: rows with ids a, b, c give createReqeust(null, "c"); isRefreshRequest is then
        // false and the result is appended. Swipe stays disabled until onFinally re-enables it, so
        // a pull-to-refresh cannot start meanwhile.
        if(refreshAndLoadViewModel.getSize() > 0){
            swipeRefreshLayout.setEnabled(false);
            startId = null;
            String id = refreshAndLoadViewModel.getItem(refreshAndLoadViewModel.getSize() - 1).getDataId();
            endId = id;
            loadDataFromNet();
        }else{
            autoRefresh();
        }
    }

    /**
     * Sends one request for the current cursor and applies its answer to the list and the footer.
     */
    @SuppressWarnings("unchecked")
    protected synchronized void loadDataFromNet() {
        // Whether this request is a refresh is fixed when it is sent: a load-more started before its
        // answer arrives must not turn that answer into appended rows.
        final boolean refresh = isRefreshRequest();
        // The request runs on the io scheduler and the callbacks on the main thread, so they can
        // touch views.
        createReqeust(startId,endId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<M>>() {
            @Override
            public void onSuccess(String message,List<M> data) {
                // A message equal to "4" sets footer state 100 and returns before any row is
                // changed.
                if(TextUtils.equals("4",message)){
                    lodingFooterViewModel.setState(100);
                    return;
                }
                // Null and empty lists are handled alike: rows are cleared only for a resetting
                // refresh, and the footer goes to state 2 either way.
                if (data == null || data.size() == 0) {
                    if(isRefreshResetRequest() && refresh){
                        refreshAndLoadViewModel.clear();
                    }
                    lodingFooterViewModel.setState(2);

                } else {
                    // Three outcomes: a resetting refresh replaces the list, a non-resetting
                    // refresh prepends at index 0, and a load-more appends at the end.
                    if(isRefreshResetRequest() && refresh){
                        refreshAndLoadViewModel.setDataList(data);
                    }else if(refresh){
                        refreshAndLoadViewModel.addAll(0,data);
                    }else{
                        refreshAndLoadViewModel.addAll(data);
                    }

                    if(isLoadMore()){
                        lodingFooterViewModel.setState(5);
                    }else{
                        lodingFooterViewModel.setState(2);
                    }

                }
            }

            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                // A failed or erroring request keeps the current rows and sets footer state 3.
                lodingFooterViewModel.setState(3);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                lodingFooterViewModel.setState(3);
            }

            @Override
            public void onFinally() {
                super.onFinally();
                // Stops the spinner, re-enables the swipe that onLoadMore or autoRefresh may have
                // disabled, then calls the onRequestOver hook.
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                onRequestOver();
            }
        });
    }

    protected abstract Observable<DATA> createReqeust(String startId, String endId);

    /**
     * TextUtils.isEmpty treats both null and "" as a refresh.
     */
    protected boolean isRefreshRequest(){
        return TextUtils.isEmpty(endId);
    }
    /**
     * Empty hook for subclasses, reached from onFinally after a request sent by loadDataFromNet.
     */
    protected void onRequestOver() {

    }

    /**
     * Loads the first page only when the fragment is visible, added and holds no rows; otherwise
     * it does nothing.
     */
    private void autoRefresh() {
        if(getUserVisibleHint() && isAdded() && refreshAndLoadViewModel.getSize() == 0){
            // For a top view model the pull spinner shows progress; otherwise swipe is disabled
            // and the footer is put in state 1 instead.
            if(refreshAndLoadViewModel.isTopViewModel())
                swipeRefreshLayout.setRefreshing(true);
            else{
                swipeRefreshLayout.setEnabled(false);
                swipeRefreshLayout.setRefreshing(false);
                lodingFooterViewModel.setState(1);
            }
            startId = null;
            endId = null;
            loadDataFromNet();
        }
    }
    /**
     * Scrolls linear layouts to the top; other layout managers are left alone.
     */
    protected void scrollToTop() {
        if (recyclerView != null) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = lm.findFirstVisibleItemPosition();
                if (firstPosition == 0) {
                    recyclerView.scrollToPosition(0);
                    return;
                }
                int lastPosition = lm.findLastVisibleItemPosition();
                // A long way is cut short: with rows 30 to 40 visible, the list jumps to position
                // 5 and then animates only the last few rows to 0.
                if (lastPosition > 5) {
                    recyclerView.scrollToPosition(5);
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    // Short lists animate directly; an empty list is not scrolled.
                    if (lm.getItemCount() > 0) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                }
            }
        }

    }

    /**
     * Shows the spinner before calling onRefresh, so the indicator is on even when rows exist and
     * onRefresh just clears the cursor and reloads.
     */
    public void fouceRefresh() {
        scrollToTop();
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * Clearing the rows first sends fouceRefresh down onRefresh's empty-list path.
     */
    public void fouceRefreshResetData(){
        startId = null;
        endId = null;
        refreshAndLoadViewModel.clear();
        fouceRefresh();
    }




}
