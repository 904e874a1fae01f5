/*
 * Shows one circle passed in through the intent, lists the permissions a member grants on joining,
 * and sends a join request once every required permission is switched on. initData attaches the
 * activity to a presenter and asks it for the circle's info and its permission list. The presenter
 * answers through the PermissionView callbacks: setPermissions fills the shared permissions list,
 * setCheckedPermissions supplies the per-index required flags, and showPermissions fills in the
 * request text and wires the list to its adapter. Tapping an optional row flips its state, and the
 * confirm button checks the required flags against those states before calling joinCircle.
 */
package com.torravel.health.airhealth.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindColor;
import butterknife.OnClick;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.model.CirclePermission;
import com.torravel.health.airhealth.presenter.AddCirclePresenter;
import com.torravel.health.airhealth.presenter.impl.AddCirclePresenterImpl;
import com.torravel.health.airhealth.view.adapter.ListPermissionAdapter;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.base.view.listener.OnItemChangeListener;
import com.torravel.health.clubcircle.view.presenter.CircleDetailPresenter;
import com.torravel.health.domain.base.util.PhoneValidator;
import com.torravel.health.other.toast.ToastUtil;
import com.torravel.health.other.widget.recyclerview.decoration.RecyclerDecoration;
import com.torravel.health.user.view.contract.PermissionView;
import com.dravanex.tian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入机构圈子页面
 */

public class AddInstitutionCircleActivity extends BaseActivity implements PermissionView {
    //确定按钮
    @BindView(R.id.sureButton)
    Button sureBtn;
    //加入要求
    @BindView(R.id.addCircleRequestLly)
    LinearLayout addCircleRequestLly;
    //圈子要求信息
    @BindView(R.id.requestInforTv)
    TextView requestInfoTv;
    //加入权限列表
    @BindView(R.id.permissionLv)
    RecyclerView permissionRv;
    //查看详情
    @BindView(R.id.detailButton)
    Button detailBtn;
    //圈子头像
    @BindView(R.id.circleHeadIv)
    ImageView circleHeadIv;
    //圈子类型
    @BindView(R.id.circleTypeIv)
    ImageView circleTypeIv;
    //圈子名称
    @BindView(R.id.circleNameTv)
    TextView circleNameTv;
    //圈子人数
    @BindView(R.id.peopleNumberTv)
    TextView peopleNumberTv;

    //权限列表
    List<CirclePermission> permissions = new ArrayList<>();

    @BindColor(R.color.list_divider_color)
    int divideColor;
    //定义presenter接口
    AddCirclePresenter presenter = new AddCirclePresenterImpl();

    /**
     * Read from the intent extra in initData; its circle id drives both presenter loads, and its
     * fields fill the header.
     */
    CircleModel circleInfo;


    @Override
    protected int getResId() {
        return R.layout.add_institution_circle_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("添加机构");

        presenter.attachView(this);

        circleInfo = getIntent().getParcelableExtra("key_add_institution_circle");

        // The adapter is created before the loads start, so a setPermissions or showPermissions
        // answer can use it at once.
        permissionAdapter = new ListPermissionAdapter();

        presenter.loadCircleInfo(circleInfo.getCircleId());

        presenter.loadPermissions(circleInfo.getCircleId());
        //权限列表
        permissionRv.setLayoutManager(new LinearLayoutManager(getContext()));
        //添加分隔线
        permissionRv.addItemDecoration(new RecyclerDecoration.DividerBuilder().setDividerColor(divideColor).build());

        //显示圈子信息
        showCircleInfo(circleInfo);
    }

    public void showCircleInfo(CircleModel circle) {
        // Type 1 hides the joining-requirement block and labels the button confirm; any other type
        // keeps the block and labels the button send.
        if (circle.getType() == 1) {
            addCircleRequestLly.setVisibility(View.GONE);

            sureBtn.setText("确定");

        } else {
            sureBtn.setText("发送");

        }
        circleInfo.loadAvatar(circleHeadIv);
        circleNameTv.setText(circle.getCircleName());
        // Appending "" turns the count into text, so setText treats it as characters and not as a
        // string resource id.
        peopleNumberTv.setText(circle.getMemberCount() + "");

    }

    @Override
    protected void initThemeColor() {
        getTitleBar().setThemeColor(getThemeColor());
    }

    //权限列表数据适配器
    ListPermissionAdapter permissionAdapter;

    /**
     * requestInfoTv keeps its layout text when the circle has no premise content.
     */
    @Override
    public void showPermissions(CircleModel circle) {

        //加入要求
        if (PhoneValidator.isNotEmpty(circle.getPremiseContent())) {
            requestInfoTv.setText(circle.getPremiseContent());
        }

        // The adapter gets the activity's own list, so items that setPermissions appends later
        // appear after notifyDataSetChanged.
        permissionAdapter.setData(permissions);

        permissionRv.setAdapter(permissionAdapter);

        permissionAdapter.setOnItemChangeListener(new OnItemChangeListener<CirclePermission>() {
            @Override
            public void onItemChange(int position, CirclePermission item) {
                // Required rows never change. An optional row flips between 1 and 0 (1 becomes 0,
                // 0 becomes 1), and selectState takes the same value. The row is redrawn either
                // way.
                if (!item.required) {
                    item.selectState = item.state = item.state == 1 ? 0 : 1;
                }

                permissionAdapter.notifyItemChanged(position);
            }
        });

    }

    /**
     * Flags aligned by index with permissions; a 1 marks the permission at that index as one that
     * must be on. Null until the presenter calls setCheckedPermissions.
     */
    int[] checkedPermissions;

    @Override
    public void setCheckedPermissions(int[] required) {
        checkedPermissions = required;
    }

    @Override
    public void setPermissions(List<CirclePermission> loaded) {
        // Appends and does not replace, so a second call adds its items after the first batch.
        permissions.addAll(loaded);
        permissionAdapter.notifyDataSetChanged();
    }

    //详情按钮，关闭页面
    @OnClick(R.id.detailButton)
    public void onClickDetailBtn() {
        finish();

    }

    //提交申请向机构圈子,直接加入机构圈子
    @OnClick(R.id.sureButton)
    public void onClickSureButton() {
        // Until setCheckedPermissions has run, a tap does nothing. Once every required flag
        // passes, joinCircle sends REQUEST_JOIN with the circle and the whole list, carrying each
        // row's current state.
        if (checkedPermissions != null) {
            //发送加入圈子请求，必须选中必选权限
            for (int i = 0; i < checkedPermissions.length; i++) {
                // permissions must hold at least as many items as checkedPermissions. Example:
                // flags {1, 0} with states {0, 1} stop at index 0 with a toast naming that
                // permission, while states {1, 0} pass. A flag of 0 never blocks.
                if (checkedPermissions[i] == 1 && checkedPermissions[i] != permissions.get(i).state) {
                    //如果必选权限没有选中则不能加入圈子
                    ToastUtil.show(this, "圈子要求您必须开放权限：" + permissions.get(i).permissionName + "  否则无法加入圈子");
                    return;
                }

            }

            //给数据赋予权限值,发请求加入圈子
            presenter.joinCircle(CircleDetailPresenter.REQUEST_JOIN, circleInfo, permissions);
        }

    }
}
