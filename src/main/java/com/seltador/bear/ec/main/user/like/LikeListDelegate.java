/*
 * Shows a paged list of entries fetched for the ID carried in its arguments, with pull-to-refresh,
 * an empty-state view and a follow button on each row. create stores the entity in the arguments,
 * onCreate reads its ID into id_2, and onLazyInitView starts the first fetch after 250 ms.
 * getFollows sends token, bbsid, page and size, then replaces or appends adapter data depending on
 * the page index. A follow tap marks the row followed at once, then submits the request and
 * reverts the row if the server reports failure or the call errors.
 */
package com.seltador.bear.ec.main.user.like;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.base.BaseDelegate;
import com.seltador.bear.ec.main.user.publish.UserPublishDelegate;
import com.seltador.bear.ec.utils.DataHandler;
import com.seltador.bear.ec.utils.recycler.MultipleItemEntity;
import com.seltador.bear.ec.utils.recycler.MultipleQiYUanFields;
import com.seltador.bear.ec.utils.refresh.PagingBean;
import com.seltador.bears.app.Bears;
import com.seltador.bears.util.toast.ShowToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

/**
 * 喜欢
 */
public class LikeListDelegate extends BaseDelegate implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

	/**
	 * Bundle key under which create stores the entity and onCreate reads it back.
	 */
	private static final String PARAMS_BUNDLE = "paramsBundle";
	@BindView(R.id.iv_help)
	AppCompatImageView iv_help;
	@BindView(R.id.tv_title)
	AppCompatTextView tv_title;
	@BindView(R.id.rv_list)
	RecyclerView rv_list;
	@BindView(R.id.sw_refresh)
	SwipeRefreshLayout swipeLayout;
	@BindView(R.id.view_empty)
	View view_empty;
	@BindView(R.id.content)
	LinearLayout content;
	private MultipleItemEntity multipleItemEntity;
	private LikeListAdapter likeListAdapter;
	/**
	 * Taken from the entity's MultipleQiYUanFields.ID field and sent as bbsid; stays null when the
	 * arguments hold no entity.
	 */
	private String id_2 = null;
	/**
	 * itemEntity and mPosition hold the row last tapped and are shared by the click listener and
	 * the follow methods; mPosition is -1 until the first tap.
	 */
	private LikeListEntity itemEntity;
	private List<LikeListEntity> list;
	private int mPosition = -1;
	/**
	 * Page state: reset to 1 by onRefresh and advanced after each fetch that reaches the data
	 * step.
	 */
	private final PagingBean pagingBean = new PagingBean();

	public static LikeListDelegate create(MultipleItemEntity multipleItemEntity) {
		LikeListDelegate delegate = new LikeListDelegate();
		Bundle args = new Bundle();
		args.putSerializable(PARAMS_BUNDLE, multipleItemEntity);
		delegate.setArguments(args);
		return delegate;
	}

	@Override
	public int getMainView() {
		return 0;
	}

	@Override
	public Object setLayout() {
		return R.layout.delegate_fav;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast expects the MultipleItemEntity that create put under PARAMS_BUNDLE.
		multipleItemEntity = (MultipleItemEntity) getArguments().getSerializable(PARAMS_BUNDLE);
		if (multipleItemEntity != null) {
			id_2 = (String) multipleItemEntity.getField(MultipleQiYUanFields.ID);
		}
	}

	@Override
	public void onBindView(Bundle savedInstanceState, View rootView) {
		// Paired with the unregister in onDestroyView, so each created view subscribes once to the
		// activity-scoped bus.
		EventBusActivityScope.getDefault(getActivity()).register(this);
		initView();
		initAdapter();
		initEvent();
	}

	@Override
	public void onLazyInitView(Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		// The first load runs 250 ms after lazy init, on the Bears handler.
		Bears.getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				getFollows();
			}
		}, 250);
	}

	@OnClick(R.id.ll_back)
	void ll_back() {
		_mActivity.onBackPressed();
		hideSoftInput();
	}

	/**
	 * 初始化title
	 */
	private void initView() {
		iv_help.setVisibility(View.GONE);
		tv_title.setText(R.string.text_like_title);
	}

	/**
	 * 设置adapter
	 */
	private void initAdapter() {
		swipeLayout.setOnRefreshListener(this);
		// The same color is passed four times, so the refresh spinner uses one color throughout.
		swipeLayout.setColorSchemeColors(getResources().getColor(R.color.text_select_color),
				getResources().getColor(R.color.text_select_color),
				getResources().getColor(R.color.text_select_color),
				getResources().getColor(R.color.text_select_color));
		rv_list.setLayoutManager((new LinearLayoutManager(getActivity())));
		likeListAdapter = new LikeListAdapter();
		likeListAdapter.setOnLoadMoreListener(this, rv_list);
		likeListAdapter.openLoadAnimation();
		rv_list.setAdapter(likeListAdapter);
	}

	private void initEvent() {
		likeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				int id = view.getId();

				// Position and entity are recorded before branching, because changeFollowView and
				// subFollow2Service act on these fields.
				mPosition = position;
				itemEntity = (LikeListEntity) adapter.getData().get(position);
				if (id == R.id.tv_follow) {
					// Follow is only attempted when checkUserLogin2Login returns true.
					if (!checkUserLogin2Login()) {
						return;
					}
					// "0" means not followed here: changeFollowView sets "1" and a failed request
					// puts "0" back; any other value shows the already-followed toast.
					if (itemEntity.getIsFocus().equals("0")) {
						executeFollow();
					} else {
						ShowToast.showShortToast(getString(R.string.text_already_follow));
					}
				} else if (id == R.id.ll_item) {
					start(UserPublishDelegate.create(itemEntity.getId()));
				}
			}
		});
	}

	/**
	 * 获取喜欢列表
	 */
	private void getFollows() {
		showRefresh();
		OkGo.<String>get("https://api.example/xuyuanchi_good_list")
				.params("token", getAccessToken())
				.params("bbsid", id_2)
				.params("page", pagingBean.getPageIndex())
				.params("size", pagingBean.getPageSize())
				.execute(new StringCallback() {

					@Override
					public void onSuccess(Response<String> response) {
						hindRefresh();
						// The binding's unbind sets the views to null, so a response arriving
						// after that stops here and does not touch cleared views.
						if (view_empty == null) {
							return;
						}
						list = LikeListDataConvert.convert(response);

						// Empty results show the empty view only when the adapter is also empty;
						// e.g. page 2 returning nothing with 10 rows shown keeps the content
						// visible, appends nothing and moves the index to 3.
						if (list == null || list.size() == 0) {
							if (likeListAdapter.getData().size() == 0) {
								view_empty.setVisibility(View.VISIBLE);
								content.setVisibility(View.GONE);
								return;
							}
						}

						view_empty.setVisibility(View.GONE);
						content.setVisibility(View.VISIBLE);

						// Page 1 replaces the rows, as after a refresh; later pages are appended.
						if (pagingBean.getPageIndex() == 1) {
							likeListAdapter.setNewData(list);
						} else {
							likeListAdapter.addData(list);
						}
						pagingBean.addIndex();
						likeListAdapter.loadMoreComplete();
						hindRefresh();
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						hindRefresh();
						ShowToast.showShortToast(getString(R.string.error_server));
					}
				});
	}

	/**
	 * 执行关注操作
	 */
	private void executeFollow() {
		// The view changes before the request is sent; subFollow2Service undoes it on failure.
		changeFollowView();
		subFollow2Service();
	}

	/**
	 * 改变view
	 */
	private void changeFollowView() {
		itemEntity.setIsFocus("1");
		likeListAdapter.notifyItemChanged(mPosition);
	}

	/**
	 * 将关注提交给服务器
	 */
	private void subFollow2Service() {
		showRefresh();
		// Captured copies let the callback revert the row the request was sent for, even if
		// another tap changes itemEntity or mPosition meanwhile.
		final LikeListEntity followEntity = itemEntity;
		final int followPosition = mPosition;
		OkGo.<String>get("https://api.example/user_friends_update")
				.params("token", getAccessToken())
				.params("id", itemEntity.getId())
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						hindRefresh();
						// DataHandler.getStatus decides success; on success updateUserInfo runs,
						// otherwise the row goes back to "0".
						if (DataHandler.getStatus(response)) {
							ShowToast.showShortToast(getString(R.string.text_follow_success));
							updateUserInfo();
						} else {
							followEntity.setIsFocus("0");
							likeListAdapter.notifyItemChanged(followPosition);
							ShowToast.showShortToast(getString(R.string.error_server));
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						hindRefresh();
						followEntity.setIsFocus("0");
						likeListAdapter.notifyItemChanged(followPosition);
						ShowToast.showShortToast(getString(R.string.error_server));
					}
				});
	}

	/**
	 * 开始刷新
	 */
	private void showRefresh() {
		// The null checks let network callbacks run safely after the binding has cleared
		// swipeLayout.
		if (swipeLayout != null) {
			swipeLayout.setRefreshing(true);
		}
	}

	/**
	 * 取消刷新
	 */
	private void hindRefresh() {
		if (swipeLayout != null) {
			swipeLayout.setRefreshing(false);
		}
	}

	@Override
	public void onRefresh() {
		// Resetting to page 1 makes getFollows replace the list instead of appending.
		pagingBean.setPageIndex(1);
		getFollows();
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
	}

	@Override
	public void onLoadMoreRequested() {
		// Load-more is ended at once with loadMoreEnd, so scrolling to the bottom never fetches
		// another page.
		hindRefresh();
		likeListAdapter.loadMoreEnd();
	}

	@Subscribe
	public void onTabSelectedEvent(String event) {
		// Only the string "listChange" triggers a reload; null and any other string are ignored.
		if (event == null) {
			return;
		}
		switch (event) {
			case "listChange":
				onRefresh();
				break;
			default:
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBusActivityScope.getDefault(getActivity()).unregister(this);
	}

}
