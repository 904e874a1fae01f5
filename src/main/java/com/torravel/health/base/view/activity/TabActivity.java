/*
 * Base activity that shows one fragment per tab in a single container. It switches tabs by hiding
 * the current fragment and adding or showing the chosen one in one transaction. initFragment must
 * run with a container id before any tab is selected. It stores the fragments, clears the current
 * one and removes every fragment the manager holds. Activity results are forwarded only to the
 * current fragment.
 */
package com.torravel.health.base.view.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.torravel.health.base.view.behavior.OnTabChangeListener;

import java.util.LinkedList;
import java.util.List;

/**
 * Tab类型的Activity基类
 */
public abstract class TabActivity extends BaseActivity implements OnTabChangeListener {
    /**
     * Every fragment attached to this activity is appended here, and nothing in this class removes
     * entries.
     */
    protected final LinkedList<Fragment> attachedFragments=new LinkedList<Fragment>();

    protected Fragment curFragment;
    protected Fragment[] tabFragments;
    /**
     * Set only by the two-argument initFragment; the one-argument form keeps the earlier value.
     */
    int fragmentContainerId;

    public Fragment[] getTabFragments(){
        return tabFragments;
    }
    protected void initFragment(int fragmentContainerId,Fragment[] fragments){
        this.fragmentContainerId=fragmentContainerId;
        initFragment(fragments);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(curFragment!=null){
            curFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        attachedFragments.add(fragment);
    }

    @Override
    public void onTabChange(int newTabIndex) {
        setFragment(newTabIndex);
    }

    void removeAllFragment(){
        List<Fragment> fragmentsList=getSupportFragmentManager().getFragments();
        if(fragmentsList==null){
            return;
        }
        FragmentTransaction fragmentTransaction= getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragmentsList) {
            if(fragment!=null){
                fragmentTransaction.remove(fragment);
            }
        }
        // Allowing state loss lets this run even after the activity state has been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void setFragment(int newTabIndex){
        FragmentTransaction fragmentTransaction= getSupportFragmentManager().beginTransaction();
        setFragment(fragmentTransaction, newTabIndex);
        fragmentTransaction.commitAllowingStateLoss();
    }
    public synchronized void initFragment(Fragment[] fragments){
        tabFragments=fragments;
        curFragment=null;
        removeAllFragment();
    }

    protected void setFragment(FragmentTransaction fragmentTransaction, int newTabIndex){
        // newTabIndex must be a valid index into tabFragments, or an
        // ArrayIndexOutOfBoundsException is thrown.
        Fragment newFragment = tabFragments[newTabIndex];
        if(curFragment!=null){
            fragmentTransaction.hide(curFragment);
        }
        // A fragment with no activity has not been added yet. The first selection adds it, and
        // later selections only show it, so its state survives tab switches.
        if(newFragment.getActivity()==null){
            fragmentTransaction.add(fragmentContainerId,newFragment);
        }else{
            fragmentTransaction.show(newFragment);
        }
        curFragment = newFragment;
    }
}
