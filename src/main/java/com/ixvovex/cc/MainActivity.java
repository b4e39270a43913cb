package com.ixvovex.cc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovex.cc.module.home.HomeFragment;
import com.ixvovex.cc.yu.YuFragment;

import app.base.utils.ToastUtils;
import app.data.model.UserAccount;
import app.data.network.ApiCallback;
import app.data.repository.DataRepository;
import app.data.repository.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: the app's tabs over a bottom tab bar. Each tab's fragment is added once and then only
 * shown or hidden, so it keeps its state and hears onHiddenChanged. With no saved account it signs
 * in through the backend first.
 */
public class MainActivity extends AppCompatActivity {
    public List<Fragment> tabs = new ArrayList<>();
    public List<TextView> tabViews = new ArrayList<>();
    public LinearLayout tabBar;
    public int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.tab_bar);
        if (SessionManager.getUser() != null) {
            showTabs();
            return;
        }
        // No saved account: sign in as a guest and save the account before any tab is built.
        DataRepository.guestLogin().subscribe(new ApiCallback<UserAccount>() {
            @Override
            public void onSuccess(UserAccount account) {
                SessionManager.saveUser(account);
                if (!isDestroyed()) {
                    showTabs();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    public void showTabs() {
        addTab(new HomeFragment(), getString(R.string.tab_home));
        addTab(new YuFragment(), getString(R.string.tab_yu));
        showTab(0);
    }

    /** Adds a tab; a fragment the system restored under the tab's tag is kept instead of the new one. */
    public void addTab(Fragment fragment, String title) {
        final int index = tabs.size();
        Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + index);
        tabs.add(restored != null ? restored : fragment);
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(16);
        tab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(index);
            }
        });
        tabBar.addView(tab);
        tabViews.add(tab);
    }

    public void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            Fragment fragment = tabs.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.main_container, fragment, "tab" + i);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
            tabViews.get(i).setTextColor(i == index ? 0xFF0277BD : 0xFF757575);
        }
        transaction.commitNow();
        currentTab = index;
    }
}
