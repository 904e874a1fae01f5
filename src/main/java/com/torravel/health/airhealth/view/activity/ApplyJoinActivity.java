/*
 * Hosts a two-page join screen, institution and health expert, where the tab strip and the view
 * pager stay in step: choosing a tab moves the pager, and swiping the pager moves the tab. The
 * pager adapter builds each page on request. For each page it chooses between an application form
 * and a progress page, based on an integer code the presenter reads under a per-page key.
 */
package com.torravel.health.airhealth.view.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torravel.health.airhealth.presenter.ApplyJoinPresenter;
import com.torravel.health.airhealth.presenter.impl.ApplyJoinPresenterImpl;
import com.torravel.health.airhealth.view.contract.ApplyJoinView;
import com.torravel.health.airhealth.view.fragment.ApplyProgressFragment;
import com.torravel.health.airhealth.view.fragment.CircleJoinFragment;
import com.torravel.health.airhealth.view.fragment.HealthExpertsFragment;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.other.widget.headtab.HeadTabs;
import com.dravanex.tian.R;

public class ApplyJoinActivity extends BaseActivity implements ApplyJoinView {
    //圈子顶部Tab
    @BindView(R.id.headTabs)
    HeadTabs headTabs;

    //切换ViewPage
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    //Presenter层
    ApplyJoinPresenter presenter = new ApplyJoinPresenterImpl();

    /**
     * Created in initData; its getItem reads the enclosing activity's presenter, and its getCount
     * reads pageCount.
     */
    public JoinPagerAdapter pagerAdapter;

    /**
     * Must equal the number of tab titles and the cases handled in getItem(), or pages and tabs fall out
     * of step.
     */
    private final int pageCount = 2;

    @Override
    protected int getResId() {
        return R.layout.apply_join_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("加盟");

        // Tab index 0 is institution and 1 is health expert, matching getItem's positions 0 and 1.
        headTabs.initView(new String[]{"机构", "健康专家"});
        headTabs.setListener(new HeadTabs.TabChangeListener() {
            @Override
            public void onTabChanged(int tabIndex) {
                viewPager.setCurrentItem(tabIndex);
            }
        });

        pagerAdapter = new JoinPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Together with the tab listener above, this keeps the tab and the page the same whichever
        // side the user changes.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                headTabs.setCurTab(position);
            }
        });

        presenter.attachView(this);

    }


    @Override
    protected void initThemeColor() {
        getTitleBar().setThemeColor(getThemeColor());
        headTabs.initThemeColor(getThemeColor());
    }



    //机构和健康专家的数据适配
    class JoinPagerAdapter extends FragmentPagerAdapter {

        public JoinPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // A code of 0, which is also the default when none is stored, shows the form
                    // page. Any other value shows the progress page in institution mode (true).
                    if (presenter.getIntValue("circle_apply_code", 0) == 0) {
                        fragment = new CircleJoinFragment();
                    } else {
                        fragment = new ApplyProgressFragment();
                        ((ApplyProgressFragment) fragment).setApplyMode(true);
                    }
                    break;
                case 1:

                    // Same choice for the expert page, with the progress page in expert mode
                    // (false).
                    if (presenter.getIntValue("expert_apply_code", 0) == 0) {
                        fragment = new HealthExpertsFragment();
                    } else {
                        fragment = new ApplyProgressFragment();
                        ((ApplyProgressFragment) fragment).setApplyMode(false);
                    }
                    break;

            }
            // Stays null for any position other than 0 or 1; getCount keeps the pager from asking
            // for one.
            return fragment;
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }
}
