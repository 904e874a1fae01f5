/*
 * Shows the user's groups in a draggable list where they can be renamed, deleted, added and
 * reordered. Groups are read from UserDao, edits go to a ManageGroupPresenter, and the presenter
 * calls rendAddGroup or rendUpdateGroup to refresh the list. A reorder is only recorded by the
 * adapter callback. It is sent to the presenter when the title bar's right action runs doSave.
 */
package com.torravel.health.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.other.widget.dialog.TextInputDialog;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.torravel.health.user.model.ManageGroupModel;
import com.torravel.health.user.presentation.ManageGroupPresenter;
import com.torravel.health.user.presentation.impl.ManageGroupPresenterImpl;
import com.torravel.health.user.store.UserDao;
import com.torravel.health.user.view.adapter.DragListAdapter;
import com.torravel.health.user.view.behavior.IManageGroupView;
import com.torravel.health.user.view.widget.DragListView;

import java.util.ArrayList;
import java.util.List;

public class ManageGroupActivity extends BaseActivity implements IManageGroupView {
    public static final String KEY_LIST_MODEL = "key_list_model";

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.manageGroupRl)
    RelativeLayout manageGroupRl;
    @BindView(R.id.dragList)
    DragListView dragList;


    /**
     * Loaded from UserDao in initData and shown by the adapter. New groups are appended here.
     */
    ArrayList<ManageGroupModel> models;
    /**
     * The order reported by the latest drag. It stays null until a drag happens.
     */
    ArrayList<ManageGroupModel> newModels;
    DragListAdapter mAdapter = null;
    ManageGroupPresenter manageGroupPresenter = new ManageGroupPresenterImpl();
    /**
     * Set to true by the first reorder and never reset here. It decides whether doSave sends the
     * new order or just closes the screen.
     */
    Boolean isDragFalg = false;


    @Override
    protected void initData() {
        titleBar.setCaptionText("分组管理")
                .setRightText("完成")
                .setRightClickAction(new Runnable() {
                    @Override
                    public void run() {
                        doSave();
                    }
                });
        manageGroupPresenter.setView(this);

        // The cast needs getAllGroupModel to return an ArrayList; any other List type throws
        // ClassCastException.
        models = (ArrayList<ManageGroupModel>) UserDao.INSTANCE.getAllGroupModel();
        mAdapter = new DragListAdapter(this, models);
        mAdapter.listener(new DragListAdapter.ManageGroupLister() {
            @Override
            public void onItemClick(final ManageGroupModel manageGroupModel) {
                new TextInputDialog.Builder().setText(manageGroupModel.groupName)
                        .textInputConfirmListener(new TextInputDialog.TextInputConfirmListener() {
                            @Override
                            public boolean onConfirm(String result) {
                                // The model is renamed in place before the presenter is told, so
                                // rendUpdateGroup only has to refresh the list.
                                manageGroupModel.groupName = result;
                                manageGroupPresenter.updateGroup(manageGroupModel);
                                return true;
                            }
                        }).setContext(getContext())
                        .build()
                        .show();
            }

            @Override
            public void onItemDelete(ManageGroupModel model) {
                //删除Item
                manageGroupPresenter.deleteGroup(model.serverId);
            }

            @Override
            public void updateView(List<ManageGroupModel> modelArr) {
                isDragFalg = true;
                // The adapter must report an ArrayList, or this cast throws.
                newModels = (ArrayList<ManageGroupModel>) modelArr;
            }
        });

        dragList.setAdapter(mAdapter);

    }

    @Override
    protected int getResId() {
        return R.layout.manage_group_activity;
    }


    /**
     * The list must be an ArrayList of Parcelable models, or the cast throws ClassCastException.
     */
    public static Intent getCallIntent(Context context, List<ManageGroupModel> models) {
        return new Intent(context, ManageGroupActivity.class)
                .putParcelableArrayListExtra(KEY_LIST_MODEL, (ArrayList<? extends Parcelable>) models);
    }

    private void doSave() {
        if (isDragFalg) {
            // Sends both the loaded list and the reordered one. The screen is finished only in the
            // branch without a drag.
            manageGroupPresenter.updateView(models, newModels);
        } else {
            finish();
        }
    }

    @OnClick(R.id.manageGroupRl)
    void onManageClick() {

        new TextInputDialog.Builder().setTitle("添加分组")
                .textInputConfirmListener(new TextInputDialog.TextInputConfirmListener() {
                    @Override
                    public boolean onConfirm(final String result) {
                        // The second argument is the current number of groups, for example 3 when
                        // three groups are listed.
                        manageGroupPresenter.addGroup(result, models.size());
                        return true;
                    }
                }).setContext(this)
                .build()
                .show();



    }

    @Override
    protected void initThemeColor() {
        titleBar.initThemeColor(getThemeColor());
    }


    @Override
    public void rendAddGroup(ManageGroupModel groupModel) {

        models.add(groupModel);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void rendUpdateGroup(ManageGroupModel manageGroupModel) {
        mAdapter.notifyDataSetChanged();
    }
}
