/*
 * Drives a paged conversation list. When the activity is created, the view model observer and the
 * views are set up first, then the first request is made with the load type set to INITIAL.
 * Pull-to-refresh and pull-up load-more set the static LOAD_MESSAGE_TYPE and make a request
 * anchored on the newest or oldest timestamp that MessageListAdapter keeps in static fields. Each
 * response reaches the one observer, which picks by LOAD_MESSAGE_TYPE whether to replace, merge on
 * top or append rows, may write the list to the cache, and closes both refresh indicators.
 */
package com.global.indiatalk.message;

import RalnoVio.ConversationListResponse;

import YawEnglishMutability.IoAcceptSimplified_2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.R;
import com.global.indiatalk.base.base.BaseFragment;
import com.global.indiatalk.message.adapter.MessageListAdapter;
import com.global.indiatalk.message.viewmodel.MessageListViewModel;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;
import java.util.Objects;

/**
 * Shows the conversation list for the number passed as "MY_SEC_NUMBER". Pages come from
 * MessageDataManager and arrive on the view model's LiveData.
 */
public class MessageListFragment extends BaseFragment {

    /**
     * Static, so one value is shared by every instance of this fragment; it is set just before
     * each request and read by the observer to decide how that response is applied.
     */
    private static int LOAD_MESSAGE_TYPE;
    /**
     * Direction words for requestMessageList: next is sent with the first row's timestamp on
     * refresh, previous with the last row's timestamp on load-more.
     */
    private static String LOAD_MORE_MESSAGE_NEXT = "next";
    private static String LOAD_MORE_MESSAGE_PREVIOUS = "previous";

    private TwinklingRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private MessageListAdapter mMessageListAdapter;
    private LinearLayout mNoMsgLinearLayout;
    private LinearLayout mLoadingView;
    private View mView;
    private String mMessageNum;

    /**
     * Values for LOAD_MESSAGE_TYPE: INITIAL replaces the list, possibly merging over the cache,
     * REFRESH merges new conversations on top, MORE appends at the bottom.
     */
    private static class LoadType {

        public static final int INITIAL = 0;
        public static final int REFRESH = 1;
        public static final int MORE = 2;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView runs before initData so the observer and views exist before the
        // request starts.
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initUI looks up its child views later, from onActivityCreated.
        mView = inflater.inflate(R.layout.fragment_message_list, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * With no arguments it returns before any request, so mMessageNum stays null and the observer
     * gets nothing from this path.
     */
    private void initData() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        // Set before the request so its response is handled as the first load.
        LOAD_MESSAGE_TYPE = LoadType.INITIAL;
        mMessageNum = args.getString("MY_SEC_NUMBER");

        // request
        MessageDataManager.getInstance().requestMessageListOnly(Objects.requireNonNull(getContext()), mMessageNum);
    }

    private void initView() {
        initViewModel();
        initUI();
    }

    /**
     * Needs mView from onCreateView; it also creates the adapter the observer writes to.
     */
    private void initUI() {
        mLoadingView = mView.findViewById(R.id.ll_msg_loading);
        mRecyclerView = mView.findViewById(R.id.recycler_message_list);
        mRefreshLayout = mView.findViewById(R.id.twinkling_message_list_refresh);
        mNoMsgLinearLayout = mView.findViewById(R.id.no_record_record_linearLayout);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mMessageListAdapter = new MessageListAdapter(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mMessageListAdapter);

        //初始化header和floor
        ProgressLayout header = new ProgressLayout(getContext());
        header.setColorSchemeResources(R.color.colorPrimary);
        final LoadingView footer = new LoadingView(getContext());
        //设置header和bottom
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setBottomView(footer);
        //开启加载更多
        mRefreshLayout.setFloatRefresh(true);
        // Load-more is enabled here; pulling up at the end of the list calls onLoadMore.
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableOverScroll(true);
        mRefreshLayout.setNestedScrollingEnabled(true);
        // The refresh layout tracks the RecyclerView's scroll position to decide when a pull
        // starts.
        mRefreshLayout.setTargetView(mRecyclerView);

        // Pulling down runs refreshData and pulling up runs loadingData; each either starts a
        // request or closes its own indicator at once.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                loadingData();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshData();
            }
        });
    }

    private void initViewModel() {
        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        MessageListViewModel viewModel = new ViewModelProvider(this).get(MessageListViewModel.class);
        // With the fragment's view as owner, values are delivered only once it is started. By then initUI
        // has created the adapter this callback uses.
        viewModel.getMessageListResponseMutableLiveData().observe(getViewLifecycleOwner(), new Observer<ConversationListResponse>() {
            @Override
            public void onChanged(ConversationListResponse dataChatList) {

                // A null response on the first load falls back to the cached conversations for
                // this number; on a refresh or load-more the shown list is kept. Both
                // refresh indicators are closed, whichever one was open.
                if (dataChatList == null) {
                    if (LOAD_MESSAGE_TYPE != LoadType.INITIAL) {
                        mRefreshLayout.finishRefreshing();
                        mRefreshLayout.finishLoadmore();
                        return;
                    }
                    ConversationListResponse data = MessageDataManager.getInstance().loadMessageListCache(mMessageNum);
                    if (data.getConversations() != null && data.getConversations().size() > 0) {
                        mMessageListAdapter.setData(data.getConversations());
                        mNoMsgLinearLayout.setVisibility(View.GONE);
                        mLoadingView.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mNoMsgLinearLayout.setVisibility(View.VISIBLE);
                        mLoadingView.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                    return;
                }

                // From here the response is non-null; an empty or missing page keeps the shown
                // rows.
                List<IoAcceptSimplified_2> messageList = dataChatList.getConversations();
                if (messageList == null || messageList.size() <= 0) {
                    // The current rows are written to the cache even for an empty page; getData
                    // returns null when the adapter holds no rows.
                    MessageDataManager.getInstance().saveMessageListCache(mMessageListAdapter.getData());

                    // Only on the first load does an empty page switch to the no-records view; on
                    // refresh or load-more the shown list stays.
                    if (LOAD_MESSAGE_TYPE == LoadType.INITIAL) {
                        mLoadingView.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                        mNoMsgLinearLayout.setVisibility(View.VISIBLE);
                    }

                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                switch (LOAD_MESSAGE_TYPE) {
                    case LoadType.INITIAL:
                        mLoadingView.setVisibility(View.GONE);
                        mNoMsgLinearLayout.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);

                        // On the first load the cached conversations are shown first and the fresh
                        // ones are merged over them by chat id. Example: cache holds chats A and B
                        // and the response holds B2 with B's chat id; addData removes B and
                        // inserts B2 on top, giving B2, A, which is then cached.
                        ConversationListResponse dataCachedList = MessageDataManager.getInstance().loadMessageListCache(mMessageNum);
                        if (dataCachedList.getConversations() != null && dataCachedList.getConversations().size() > 0) {
                            mMessageListAdapter.setData(dataCachedList.getConversations());
                            mMessageListAdapter.addData(dataChatList.getConversations());
                        } else {
                            mMessageListAdapter.setData(dataChatList.getConversations());
                        }

                        MessageDataManager.getInstance().saveMessageListCache(mMessageListAdapter.getData());
                        break;
                    // A refresh merges the new page on top through addData, which also moves the
                    // newest-timestamp anchor, and then caches the merged list.
                    case LoadType.REFRESH:
                        mNoMsgLinearLayout.setVisibility(View.GONE);
                        mLoadingView.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mMessageListAdapter.addData(dataChatList.getConversations());
                        MessageDataManager.getInstance().saveMessageListCache(mMessageListAdapter.getData());
                        break;
                    // A load-more appends through loadData, which moves the oldest-timestamp
                    // anchor; the cache is not rewritten in this case.
                    case LoadType.MORE:
                        mMessageListAdapter.loadData(dataChatList.getConversations());
                        break;
                }

                // Both indicators are closed because this observer does not track which gesture
                // started the request.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });

    }

    /**
     * Load-more is anchored on the adapter's static mLastMessageList, the last row's timestamp;
     * TextUtils.isEmpty is true for null too, so before any rows are set the footer is just
     * closed.
     */
    private void loadingData() {

        if (TextUtils.isEmpty(MessageListAdapter.mLastMessageList)) {
            mRefreshLayout.finishLoadmore();
            return;
        }
        LOAD_MESSAGE_TYPE = LoadType.MORE;
        // Integer.valueOf parses the timestamp string and throws NumberFormatException for text
        // that is not a number or does not fit in an int.
        MessageDataManager.getInstance().requestMessageList(Objects.requireNonNull(getContext()), mMessageNum, LOAD_MORE_MESSAGE_PREVIOUS, Integer.valueOf(MessageListAdapter.mLastMessageList));
    }

    /**
     * Refresh is anchored on mNewMessageList, the first row's timestamp; with none set, the header
     * is closed with no request.
     */
    public void refreshData() {
        if (TextUtils.isEmpty(MessageListAdapter.mNewMessageList)) {

            mRefreshLayout.finishRefreshing();
            return;
        }
        LOAD_MESSAGE_TYPE = LoadType.REFRESH;
        MessageDataManager.getInstance().requestMessageList(Objects.requireNonNull(getContext()), mMessageNum, LOAD_MORE_MESSAGE_NEXT, Integer.valueOf(MessageListAdapter.mNewMessageList));
    }


    /**
     * Null until initData has read the arguments.
     */
    public String getMessageNum() {
        return mMessageNum;
    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

}
