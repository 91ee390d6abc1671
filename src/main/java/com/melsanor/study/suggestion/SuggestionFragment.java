/*
 * Lists the suggestion articles of one category tab, optionally narrowed to one region. initView
 * requests the category's articles through the view model. Each result is stored in the
 * suggestions field and passed through selectRegion with the tab's saved area index; the manager
 * fragment can also call selectRegion later with another index. selectRegion filters by the tab's
 * region list, creates the adapter on the first non-empty data and afterwards only swaps its data,
 * and toggles between the list and the empty view. Tapping an item opens the article detail
 * screen, and the consult button opens the QR-code dialog.
 */
package com.melsanor.study.suggestion;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.base.BaseActivity;
import com.melsanor.commonlib.base.BaseFragment;
import com.melsanor.commonlib.data.discover.SuggestionResp;
import com.melsanor.commonlib.data.discover.SuggestionTabResp;
import com.melsanor.study.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import unnamed.CollectionUtils;
import unnamed.DialogUtils;
import androidx.lifecycle.Observer;
import unnamed.MiniProgramLauncher;
import androidx.lifecycle.ViewModelProvider;
import unnamed.NetworkUtils;
import unnamed.SuggestionAdapter;

/**
 * 干货推荐
 */
public class SuggestionFragment extends com.melsanor.commonlib.base.BaseFragment {
    private SuggestionViewModel viewModel;
    private SuggestionTabResp tabResp;
    private SuggestionAdapter adapter;

    private RecyclerView recyclerView;
    private View emptyView;
    private Button consultationButton;

    private List<SuggestionResp> suggestions;

    /**
     * No-argument constructor for fragment recreation; tabResp is then restored from the arguments
     * in onCreate.
     */
    public SuggestionFragment() {
    }

    /**
     * The tab goes in the arguments too, which the fragment manager keeps when it rebuilds the
     * page.
     */
    public SuggestionFragment(SuggestionTabResp tabResp) {
        this.tabResp = tabResp;
        Bundle arguments = new Bundle();
        arguments.putSerializable("tab", tabResp);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the tab back from the arguments on every creation, so tabResp is set both for new
        // instances and for ones the fragment manager rebuilds. requireArguments throws if no
        // arguments were set.
        tabResp = (SuggestionTabResp) requireArguments().getSerializable("tab");
    }

    //newInstance.
    public static SuggestionFragment newInstance(SuggestionTabResp suggestionTabResp) {
        return new SuggestionFragment(suggestionTabResp);
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_suggestion, container, false);
    }

    @Override
    public void initView() {
        emptyView = getRootView().findViewById(R.id.suggestion_empty_layout);
        consultationButton = getRootView().findViewById(R.id.suggestion_consultation_button);
        recyclerView = getRootView().findViewById(R.id.suggestion_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        consultationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConsultDialog();
            }
        });

        viewModel = new ViewModelProvider(this).get(SuggestionViewModel.class);
        // Each emitted list replaces the stored suggestions and is redisplayed for the tab's
        // current area index. A region chosen earlier therefore still applies to refreshed data.
        viewModel.suggestionLiveData.observe(this, new Observer<List<SuggestionResp>>() {
            @Override
            public void onChanged(List<SuggestionResp> data) {
                SuggestionFragment.this.suggestions = data;
                int selectedRegionIndex = tabResp.getAreaIndex();
                selectRegion(selectedRegionIndex);
            }
        });

        // Failures of this request post nothing, so nothing new is displayed when it fails.
        viewModel.getSuggestionByCategory(tabResp.getCategoryKey());
    }

    @Override
    public void initData() {

    }

    /**
     * Returns only the items whose region equals the given one. TextUtils.equals is used, so two
     * null regions match. A null or empty input returns null rather than an empty list, and no
     * matches return an empty list; both lead selectRegion to the empty view.
     */
    private List<SuggestionResp> filterByRegion(List<SuggestionResp> suggestions, String region) {
        List<SuggestionResp> filteredList = null;
        if (CollectionUtils.isNotEmpty(suggestions)) {
            filteredList = new ArrayList<>();
            for (SuggestionResp suggestion : suggestions) {
                if (TextUtils.equals(suggestion.getRegion(), region)) {
                    filteredList.add(suggestion);
                }
            }
        }

        return filteredList;
    }

    private void showConsultDialog() {
        // Builds the dialog for the tab's QR-code URL. The hint bolds characters 7 to 15, the part
        // after the first comma.
        final String qrCodeUrl = tabResp.getQrCodeUrl();
        SpannableString hintSpannable = new SpannableString("点击下方按钮，找考圈，解疑惑！");
        hintSpannable.setSpan(new StyleSpan(Typeface.BOLD), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        DialogUtils.showQrCodeDialog(getContext(), "仍有疑问？", hintSpannable, qrCodeUrl,
                new Function0<Void>() {
                    @Override
                    public Void invoke() {
                        if (!NetworkUtils.isConnected(getContext())) {
                            showToast("网络异常，请检查您的网络设置");
                            return null;
                        }

                        MiniProgramLauncher.launch(qrCodeUrl, new Function0<Void>() {
                            @Override
                            public Void invoke() {
                                showToast("请求失败，过两分钟再试试?");
                                // On a failed launch one toast is shown through the fragment. When
                                // the host is a BaseActivity, a second one is shown through the
                                // activity. A detached fragment's null activity also fails the
                                // instanceof check.
                                FragmentActivity activity = getActivity();
                                if (activity instanceof BaseActivity) {
                                    ((BaseActivity) activity).showToast("唤起小程序失败");
                                }
                                return null;
                            }
                        });
                        return null;
                    }
                }, null);
    }

    /**
     * Called by the observer and by the manager fragment. Example: with suggestions whose regions
     * are A, B, A and a region list [A, B], areaIndex 1 shows the single B item and areaIndex 0
     * shows the two A items. With no region list the whole list is shown. areaIndex must lie
     * within the region list, since get throws otherwise.
     */
    public void selectRegion(int areaIndex) {

        List<SuggestionResp> showingResps = suggestions;
        // 需要区分地域
        if (CollectionUtils.isNotEmpty(suggestions)) {
            List<String> regionList = tabResp.getRegionList();
            if (CollectionUtils.isNotEmpty(regionList)) {
                String selectedRegion = regionList.get(areaIndex);
                showingResps = filterByRegion(suggestions, selectedRegion);
            }
        }

        // Null or empty results go to the else branch and show the empty view. This covers data
        // not yet loaded and a region with no items.
        if (CollectionUtils.isNotEmpty(showingResps)) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // The adapter and its click listener are made once; later calls swap the data and
            // reattach the adapter to a recreated list, so the listener survives.
            if (adapter == null) {
                adapter = new SuggestionAdapter(getContext(), showingResps);
                adapter.setOnItemClickedListener(new SuggestionAdapter.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(int position, SuggestionResp resp) {
                        // The detail screen gets the item id plus the tab's QR-code URL and pop-up
                        // text for its floating button.
                        SuggestionDetailActivity.start(getContext(), resp.getId(), tabResp.getQrCodeUrl(),
                                tabResp.getPopContent());
                    }
                });
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(showingResps);
                if (recyclerView.getAdapter() != adapter) {
                    recyclerView.setAdapter(adapter);
                }
            }
        } else {
            // empty view再显示
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
