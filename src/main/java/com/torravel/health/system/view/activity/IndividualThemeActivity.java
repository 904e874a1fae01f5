/*
 * Shows the theme colours and backgrounds as a horizontal pager of cards and applies the one the
 * user picks as the app theme. The presenter fills themeColorModels through renderThemeColors,
 * which moves the current theme to the front and hands the list to contentImageAdapter. Settling
 * on a page sends that card's model to presenter.saveThemeColorConfig, and the onThemeColorChange
 * and exchangeColorSuccess callbacks call setNewThemeColor for exchanged cards. The self-define
 * button starts photo selection for the card at themePos, and the zoom adapter's onFinish stores
 * the chosen file on that card. initData builds the pager and adapter before asking the presenter
 * for data, because renderThemeColors writes into that adapter.
 */
package com.torravel.health.system.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.other.image.PhotoHandler;
import com.torravel.health.other.image.SelectPhotoTaskAdapter;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.umengutil.UmengUtils;
import com.torravel.health.other.widget.recyclerview.RecyclerViewPager;
import com.torravel.health.other.widget.recyclerview.utls.ViewUtils;
import com.torravel.health.system.model.IndividualColorModel;
import com.torravel.health.system.presentation.ThemeColorPresenter;
import com.torravel.health.system.presentation.impl.ThemeColorPresenterImpl;
import com.torravel.health.system.view.adapter.IndividualImageAdapter;
import com.torravel.health.system.view.behavior.IThemeColorSetView;

import java.util.List;

public class IndividualThemeActivity extends BaseActivity implements IThemeColorSetView {
    /**
     * Created with the activity. initData links it back to this view, and the adapter and photo
     * flow are given the same instance, so all of them act on one presenter.
     */
    ThemeColorPresenter presenter = new ThemeColorPresenterImpl();
    @BindView(R.id.contentRyVp)
    RecyclerViewPager contentRecycleView;
    @BindView(R.id.selfDefineTv)
    TextView selfDefineTv;
    SpHelper spHelper = SpHelper.getInstance();
    /**
     * Index of the card last reported by onThemeColorChange, starting at 0. Both the self-define
     * click and the photo onFinish read it as it stands at that moment.
     */
    private int themePos = 0;
    private PhotoHandler photoHandler;
    private String selfDefineUrl;
    SelectPhotoTaskAdapter mBgSelectPhotoTaskAdapter;
    private IndividualImageAdapter contentImageAdapter;
    /**
     * Stays null until renderThemeColors runs, which is why onClickSelfDefine returns early. The
     * adapter is given this same list.
     */
    List<IndividualColorModel> themeColorModels;
    /**
     * Action of the local broadcast sent after each theme change, so other screens can refresh
     * their colours.
     */
    public static final String THEME_COLOR_CHANGE = "theme_color_change";
    private LinearLayoutManager contentLayoutManager;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, IndividualThemeActivity.class);
    }

    /**
     * Swaps the first entry whose colorInt equals the current theme colour with index 0, so that
     * card is shown first. It is a swap, not a shift: colours [A, B, C] with theme C become [C, B,
     * A]. If the match is already at 0 or no entry matches, the order is unchanged.
     */
    private void initImageRecycleView() {
        int currentThemeColor = getThemeColor();
        for (int i = 0; i < themeColorModels.size(); i++) {
            IndividualColorModel individualColorModel = themeColorModels.get(i);

            if (individualColorModel.colorInt == currentThemeColor && i != 0) {
                themeColorModels.set(i, themeColorModels.get(0));
                themeColorModels.set(0, individualColorModel);
                break;
            }
        }

        contentImageAdapter.themeColorModelList(themeColorModels);

    }

    @Override
    protected int getResId() {
        return R.layout.individual_theme_color_activity;
    }

    @Override
    protected void initData() {


        initViewPager();
        presenter.setView(this);
        presenter.initData("13");
        getTitleBar().setCaptionText("个性化");
        // Must exist before any activity result arrives, because onActivityResult forwards to it
        // without a null check.
        photoHandler = new PhotoHandler(this);

        mBgSelectPhotoTaskAdapter = new SelectPhotoTaskAdapter.ZoomSelectPhotoTaskAdapter(this,
                SELF_DEFINE_BG_WIDTH, SELF_DEFINE_BG_HEIGHT, 1, 1) {
            @Override
            public void onFinish() {
                super.onFinish();
                // targetFile is the adapter's output file. Its path is stored on the card at
                // themePos, useDefineOrDefault is set to 1, and the card is saved through the
                // presenter. Only that one item is redrawn.
                selfDefineUrl=targetFile.getAbsolutePath();
                IndividualColorModel individualColorModel = themeColorModels.get(themePos);
                individualColorModel.selfDefineBgUrl=selfDefineUrl;
                individualColorModel.useDefineOrDefault=1;
                presenter.updateBaseLocalColor(individualColorModel);
                contentImageAdapter.notifyItemChanged(themePos);
            }
        };
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result goes to photoHandler so the pick and zoom steps of the selection flow can go
        // on.
        photoHandler.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.selfDefineTv)
    public void onClickSelfDefine() {
        if (themeColorModels == null) {
            return;
        }
        // Only backgrounds the user has exchanged may get a custom image. Any other card shows a
        // toast and stops here.
        if (!themeColorModels.get(themePos).isExchange()) {
            ToastMaker.show(this, "您还没有兑换该背景图");
            return;
        }
        photoHandler.beginSelectPhotoAndUseDefault(mBgSelectPhotoTaskAdapter, themeColorModels.get(themePos), themePos,
                presenter, contentImageAdapter);
    }

    @Override
    public void renderThemeColors() {
        // The list comes from the presenter's stored colours and is then reordered so the current
        // theme leads.
        themeColorModels = presenter.getDataBaseColorList();
        initImageRecycleView();
    }

    @Override
    public void showError(String message) {
        // Errors only stop the title bar progress. The message is not shown.
        getTitleBar().hideProgress();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }


    @Override
    public void showLoading() {
        getTitleBar().showProgress();
    }

    @Override
    public void hideLoading() {
        getTitleBar().hideProgress();
    }


    @Override
    public void onThemeColorChange(IndividualColorModel individualColorModel, final int pos) {
        UmengUtils.onEvent(this, "set_theme_color");
        // Stored before the scroll, so a later self-define click or photo result acts on this
        // card.
        themePos = pos;
        // pos is a list index. transformInnerPositionIfNeed turns it into the nearest matching
        // adapter position around the centred child, so the pager scrolls the shortest way.
        contentRecycleView.smoothScrollToPosition(transformInnerPositionIfNeed(pos, contentRecycleView, contentLayoutManager, contentImageAdapter));
        if (individualColorModel.isExchange()) {
            setNewThemeColor(individualColorModel);
        }
    }

    @Override
    public void exchangeColorSuccess(IndividualColorModel individualColorModel) {
        UmengUtils.onEvent(this, "set_theme_color");
        if (individualColorModel.isExchange()) {
            setNewThemeColor(individualColorModel);
        }
        // The adapter is told in every case, even when the model is still not exchanged and the
        // theme stays as it is.
        contentImageAdapter.exchangeSuccess(individualColorModel);
    }

    /**
     * Runs in a fixed order: commit writes "theme_color" at once, then the application and this
     * title bar are re-themed, and last the broadcast tells other listeners.
     */
    private void setNewThemeColor(IndividualColorModel individualColorModel) {
        SharedPreferences.Editor spEditor = spHelper.getPersistentEditor();
        spEditor.putInt("theme_color", individualColorModel.colorInt);
        spEditor.commit();
        ((BaseApplication) getApplication()).initThemeColor();
        initThemeColor();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(THEME_COLOR_CHANGE));
    }

    /**
     * Finds the adapter position of the child centred along the layout's scroll axis. Any negative
     * result becomes -1. transformInnerPositionIfNeed calls it several times and reads the same
     * centred child on each call.
     */
    public int getCurrentPosition(LinearLayoutManager llm, RecyclerView rv) {
        int position = -1;
        if (llm.canScrollHorizontally()) {
            position = ViewUtils.getCenterXChildPosition(rv);
        } else {
            position = ViewUtils.getCenterYChildPosition(rv);
        }
        position = position < 0 ? -1 : position;
        return position;
    }

    private void initViewPager() {
        contentLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        contentRecycleView.setLayoutManager(contentLayoutManager);
        contentImageAdapter = new IndividualImageAdapter(presenter);
        contentRecycleView.setSinglePageFling(false);
        contentRecycleView.setAdapter(contentImageAdapter);
        contentRecycleView.setHasFixedSize(true);
        contentRecycleView.setLongClickable(true);
        // Scales every visible card between 0.9 and 1 according to how far its left edge lies from
        // the slot where a centred card would start.
        contentRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                float f = 1;
                int count = contentRecycleView.getChildCount();
                // Takes the first child's width as the width of every card. midWidth is the left
                // edge of a centred card: with a 1080-wide pager and 800-wide cards it is 140.
                int dWidth = contentRecycleView.getChildAt(0).getWidth();
                int midWidth = (contentRecycleView.getWidth() - dWidth) / 2;
                int xPos = midWidth;
                for (int i = 0; i < count; i++) {
                    View child = recyclerView.getChildAt(i);
                    // scale 1-0.9 根据距离大小变得越来越越小
                    if (child.getLeft() <= xPos) {
                        // For a card left of the slot, f is the share of one card width it has
                        // moved left, and its scale is 1 - 0.1f. With xPos 140, width 800 and left
                        // -260, f = 400/800 = 0.5, so the scale is 0.95. Past one full width, f is
                        // held at 1, giving 0.9.
                        if (child.getLeft() >= xPos - child.getWidth()) {
                            f = (xPos - child.getLeft()) * 1.0f / child.getWidth();
                        } else {
                            f = 1;
                        }
                        float linF = f * 0.1f;
                        child.setScaleY(1 - linF);
                        child.setScaleX(1 - linF);
                    } else {
                        // For a card right of the slot, f = (pagerWidth - xPos - left) / width,
                        // and its scale is 0.9 + 0.1f. With a 1080-wide pager and left 540, f =
                        // 400/800 = 0.5, so the scale is 0.95. With left 140, f is 1 and the scale
                        // is 1. Beyond 940, f is 0 and the scale is 0.9.
                        if (child.getLeft() <= recyclerView.getWidth() - xPos) {
                            f = (recyclerView.getWidth() - xPos - child.getLeft()) * 1.0f / child.getWidth();
                        } else {
                            f = 0;
                        }
                        float linF = f * 0.1f;
                        child.setScaleY(0.9f + linF);
                        child.setScaleX(0.9f + linF);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
        contentRecycleView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // With fewer than three children the pager is at an end. The one neighbour is
                // child 1 at position 0 and child 0 otherwise, and it is set to 0.9. With three or
                // more, children 0 and 2 are shrunk and child 1 is left as the centred card.
                if (contentRecycleView.getChildCount() < 3) {
                    if (contentRecycleView.getChildAt(1) != null) {
                        if (contentRecycleView.getCurrentPosition() == 0) {
                            View neighbour = contentRecycleView.getChildAt(1);
                            neighbour.setScaleY(0.9f);
                            neighbour.setScaleX(0.9f);
                        } else {
                            View neighbour = contentRecycleView.getChildAt(0);
                            neighbour.setScaleY(0.9f);
                            neighbour.setScaleX(0.9f);
                        }
                    }
                } else {
                    if (contentRecycleView.getChildAt(0) != null) {
                        View v0 = contentRecycleView.getChildAt(0);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }
                    if (contentRecycleView.getChildAt(2) != null) {
                        View v2 = contentRecycleView.getChildAt(2);
                        v2.setScaleY(0.9f);
                        v2.setScaleX(0.9f);
                    }
                }

                // The settled page position is used as the index into themeColorModels, and that
                // model is passed to the presenter with its position.
                IndividualColorModel individualColorModel = themeColorModels.get(newPosition);
                presenter.saveThemeColorConfig(individualColorModel, newPosition);
            }
        });

    }

    /**
     * Maps an index to whichever of three copies lies closest to the current position: the
     * previous, current or next block of itemCount adapter positions. For example, with itemCount
     * 5, current position 12 and index 1, offset is 2. The candidates are 11, 6 and 16, so 11 is
     * chosen. With index 4 the candidates are 14, 9 and 19, and 14 wins. Ties favour below over
     * upper, and cross over upper. itemCount must be above zero, or % throws ArithmeticException.
     */
    private int transformInnerPositionIfNeed(int index, RecyclerView rv, LinearLayoutManager layoutManager, RecyclerView.Adapter adapter) {
        int itemCount = adapter.getItemCount();
        int newPosition = index;
        // offset is the centred position's place inside its block of itemCount positions.
        // Subtracting it gives the block's first position.
        int offset = getCurrentPosition(layoutManager, rv) % itemCount;
        int lastAdapterStartPos = getCurrentPosition(layoutManager, rv)
                - offset;
        // Reducing index modulo itemCount keeps each candidate inside its block even when index is
        // not below itemCount. With itemCount 5, index 7 acts as 2.
        int crossPosition = lastAdapterStartPos + newPosition % itemCount;
        int belowPosition = getCurrentPosition(layoutManager, rv) - offset - itemCount
                + newPosition % itemCount;
        int uperPosition = getCurrentPosition(layoutManager, rv) - offset + itemCount
                + newPosition % itemCount;
        // pick whichever of the three candidates lies closest to the current position
        if (Math.abs(crossPosition - getCurrentPosition(layoutManager, rv)) > Math.abs(belowPosition
                - getCurrentPosition(layoutManager, rv))) {
            if (Math.abs(belowPosition - getCurrentPosition(layoutManager, rv)) > Math.abs(uperPosition
                    - getCurrentPosition(layoutManager, rv))) {
                newPosition = uperPosition;
            } else {
                newPosition = belowPosition;
            }
        } else {
            if (Math.abs(crossPosition - getCurrentPosition(layoutManager, rv)) > Math.abs(uperPosition
                    - getCurrentPosition(layoutManager, rv))) {
                newPosition = uperPosition;
            } else {
                newPosition = crossPosition;
            }
        }
        return newPosition;
    }


}
