package com.torravel.health.measure.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.history.HistoryPoint;
import com.torravel.health.measure.view.behavior.IHistoryView;

import java.util.Date;

/**
 * Loads, refreshes, pages and deletes a user's measurement history for an IHistoryView.
 * getMoreData continues from the date of the current last record.
 */
public interface HistoryPresenter extends SetViewPresenter<IHistoryView>{

    /**
     * 刷新数据
     * @param userId 该数据所对应的用户
     */
    void refreshData(long userId);

    /**
     * 初始化，加载数据
     * @param userId 该数据所对应的用户
     */
    void initData(long userId);

    /**
     * 删除数据
     */
    boolean deleteData(HistoryPoint point);

    /**
     * 获取更多数据
     * @param userId 用户id
     * @param curEnd 当前最后一条数据
     */
    void getMoreData(final long userId, Date curEnd);

    void prepareData(MeasuredDataModel data);
}
