/*
 * Loads today's rush-buy rounds and turns them into tabs. initTabs shows the loading layout and
 * requests ddq/rounds on an IO thread. On the main thread it hands showRounds the rounds, or null
 * on a bad status, missing data or an error. showRounds then either shows the error layout with a
 * reload button that repeats initTabs, or builds one TabItem per round, passes rounds and tabs to
 * IndexDdqFragment and selects the current round's page.
 */
package com.talrodor.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.talrodor.shoppingguide.adapter.DdqFragmentAdapter;
import com.talrodor.shoppingguide.model.RushBuyRoundBean;
import com.talrodor.shoppingguide.model.response.ResponseRushRounds;
import com.talrodor.shoppingguide.network.ApiClient;
import com.talrodor.shoppingguide.network.ParamUtils;
import com.talrodor.shoppingguide.presenter.fpresenter.contract.DdqPresenter;
import com.talrodor.shoppingguide.ui.fragment.contract.DdqView;
import com.talrodor.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.talrodor.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter of the DdqView.
 */
public class DdqPresenterImpl implements DdqPresenter {

    private final DdqView view;

    public DdqPresenterImpl(DdqView view) {
        this.view = view;
    }

    @Override
    public void initTabs() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        // Hides the error layout first, so a reload started from it shows only the loading layout.
        view.getErrorLayout().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encode("ddq/rounds"));
        ApiClient.getService("http://api.shopguide.example/").getRushRounds(ParamUtils.signParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseRushRounds>() {
                    @Override
                    public void call(ResponseRushRounds response) {
                        // A non-zero status, a missing data block or a null rounds list is treated
                        // the same as a network error.
                        showRounds(response != null && response.getStatus() == 0 && response.getData() != null
                                ? response.getData().getRounds() : null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showRounds(null);
                    }
                });
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        view.getLoadingLayout().setVisibility(View.GONE);
        if (rounds == null) {
            view.getErrorLayout().setVisibility(View.VISIBLE);
            // Set again on each failure; setOnClickListener replaces the earlier listener, so
            // repeated failures still leave one listener.
            view.getReloadButton().setOnClickListener(v -> initTabs());
            return;
        }
        List<TabItem> tabs = new ArrayList<>();
        int current = 0;
        // An empty list is not treated as an error: empty lists are passed on and item 0 is
        // selected.
        for (int i = 0; i < rounds.size(); i++) {
            RushBuyRoundBean round = rounds.get(i);
            TabItem tab = new TabItem();
            tab.setTitle(round.getRound_show());
            tab.setSubTitle(round.getStatus_text());
            tab.setValue(round.getValue());
            tabs.add(tab);
            // The last round with current == 1 wins, and if no round has it, the first tab stays
            // selected; for example, currents 0,1,0 select index 1.
            if (round.getCurrent() == 1) {
                current = i;
            }
        }
        IndexDdqFragment.updateRushRounds(rounds, tabs);
        // Runs after updateRushRounds, so the index refers to the tabs just passed; false switches
        // the page without a scroll animation.
        IndexDdqFragment.getViewPager().setCurrentItem(current, false);
    }

    /** Shows the round's page, which loads its goods when it first shows. */
    @Override
    public void loadRound(int position, String round) {
        ((DdqFragmentAdapter) IndexDdqFragment.getViewPager().getAdapter()).getItem(position).setUserVisibleHint(true);
    }
}
