/*
 * Shows the user's bills in a spaced vertical list, or a notice when there are none. initData sets
 * up the title, the list and the adapter, then links the presenter to this view and asks it for
 * data; the presenter answers through rendAccountNoteView. When a payment result brings the screen
 * back with the clear-top, single-top intent, onNewIntent shows a reminder and reloads the list.
 * If a current scale is known, it also asks the presenter to reload using that scale's name and
 * internal model.
 */
package com.torravel.health.measure.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.measure.bizcase.BleCase;
import com.torravel.health.measure.model.AccountNoteDataModel;
import com.torravel.health.measure.model.TorraVelDeviceModel;
import com.torravel.health.measure.presentation.impl.AccountNotePresenterImpl;
import com.torravel.health.measure.view.adapter.AccountNoteAdapter;
import com.torravel.health.measure.view.behavior.IAccountNoteView;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.other.widget.recyclerview.divider.SpaceDivider;
import com.torravel.health.other.widget.titlebar.TitleBar;

import java.util.List;

/**
 * 功能描述：账单页面
 */
public class AccountNoteActivity extends BaseActivity implements IAccountNoteView {
    AccountNotePresenterImpl presenter = new AccountNotePresenterImpl();

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * This id comes from the com.dravanex.tian R class, and the binding class uses the same one.
     */
    @BindView(com.dravanex.tian.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noAccountTv)
    TextView noAccountTv;

    AccountNoteAdapter accountNoteAdapter;

    public static Intent getCallIntent(Context context){
        Intent intent = new Intent(context ,AccountNoteActivity.class);
        return intent;
    }

    //支付回调时调用
    public static Intent getCallPayBackIntent(Context context) {
        Intent intent = new Intent(context, AccountNoteActivity.class);
        // CLEAR_TOP together with SINGLE_TOP removes the screens above an existing instance and
        // hands it this intent through onNewIntent, instead of creating a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }


    @Override
    protected void initData() {
        titleBar.setCaptionText(getResources().getString(R.string.account_note));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceDivider(UIUtils.dpToPx(10)));
        // The adapter also receives the presenter, so its rows can call back into it.
        accountNoteAdapter = new AccountNoteAdapter(this, presenter);
        recyclerView.setAdapter(accountNoteAdapter);
        // The view must be set before initData, so that the presenter has a target for its
        // results.
        presenter.setView(this);
        presenter.initData();
    }

    @Override
    protected void initThemeColor() {
        titleBar.initThemeColor(getThemeColor());
    }

    //支付回调时调用
    @Override
    protected void onNewIntent(Intent intent) {
        // Both reloads below run on top of the instance that already exists, while the reminder
        // dialog is showing.
        super.onNewIntent(intent);
        MessageDialog dialog = new MessageDialog.Builder()
                .setMessage("再次测量就可以看到该指标了")
                .setContext(this)
                .setButtonTexts(new String[]{"确定"})
                .build();
        dialog.show();
        presenter.initData();

        BleCase bleCase = new BleCase();
        // Asks for the current device with the argument 0; when none is returned, the
        // scale-specific reload is skipped and only the plain reload above runs.
        TorraVelDeviceModel torraVelDeviceModel = bleCase.getCurrentDevice(0);
        if (torraVelDeviceModel != null) {
            presenter.reInitData(torraVelDeviceModel.deviceInfo.scaleName, torraVelDeviceModel.deviceInfo.internalModel);
        }
    }

    @Override
    protected int getResId() {
        return R.layout.acctount_note_activity;
    }

    @Override
    public void rendAccountNoteView(List<AccountNoteDataModel> accountNoteList) {
        // A null or empty list only swaps visibility; the adapter keeps its earlier rows, hidden
        // behind the notice.
        if(accountNoteList == null || accountNoteList.size() == 0) {
            noAccountTv.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return ;
        }
        accountNoteAdapter.setAllDataModel(accountNoteList);
        noAccountTv.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }
}
