/*
 * Builds four bottom tabs in initView, each tied to a fragment kept in fragmentList at the tab's
 * index, and starts on home. Every selection, from a tap or an event-bus event, goes through
 * selectTab, which adds the chosen fragment on first use, shows it afterwards, and hides the rest.
 * homeTab and questionTab hold the indexes the events jump to.
 */
package com.telnovik.edu.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.util.eventbus.Event;
import com.telnovik.edu.R;
import com.telnovik.edu.ui.fragment.IndexFragment;
import com.telnovik.edu.ui.fragment.MineFragment;
import com.telnovik.edu.ui.fragment.MyClassFragment;
import com.telnovik.edu.ui.fragment.QuestionFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页: one tab per part of the app along the bottom, each showing its fragment.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_tab_group)
    RadioGroup tabGroup;

    private final List<Fragment> fragmentList = new ArrayList<>();
    private int homeTab;
    private int questionTab;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        mRootView.hideTitleBar();
        // Indexes follow insertion order: home 0, my class 1, question 2, mine 3.
        homeTab = addTab(R.string.str_home, new IndexFragment());
        addTab(R.string.str_my_class, new MyClassFragment());
        questionTab = addTab(R.string.str_question_tab, new QuestionFragment());
        addTab(R.string.str_mine, new MineFragment());
        selectTab(homeTab);
    }

    /**
     * Adds a tab at the end of the bar.
     *
     * @return the tab's index
     */
    private int addTab(int titleRes, Fragment fragment) {
        RadioButton tab = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_main_tab, tabGroup, false);
        // Taken before the add, so it equals the fragment's position in fragmentList.
        final int index = fragmentList.size();
        // View ids are index + 1, the mapping selectTab uses with check; the question tab at index
        // 2 gets id 3.
        tab.setId(index + 1);
        tab.setText(titleRes);
        tabGroup.addView(tab);
        fragmentList.add(fragment);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        return index;
    }

    private void selectTab(int index) {
        // Checking the button keeps the bar in step when the selection comes from an event, not a
        // tap.
        tabGroup.check(index + 1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (i == index) {
                // A fragment enters the container the first time its tab is selected; after that
                // it is shown and hidden, keeping its state.
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.main_container, fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Unlike commit, this does not throw if an event arrives after the activity has saved its
        // state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Any other code is ignored.
        if ("JUMP_QUESTION_FRAGMENT".equals(event.getCode())) {
            selectTab(questionTab);
        } else if ("JUMP_HOME_FRAGMENT".equals(event.getCode())) {
            selectTab(homeTab);
        }
    }
}
