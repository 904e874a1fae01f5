/*
 * Declares the single-diary presenter: it creates, edits, deletes and shares a diary, and looks up
 * the last measured data and the locally stored circles.
 */
package com.torravel.health.mooddiary.presentation;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.mooddiary.model.DiaryModel;
import com.torravel.health.mooddiary.view.behaivor.IDiaryView;

import java.util.List;

public interface DiaryPresenter extends SetViewPresenter<IDiaryView> {

    /**
     * 增加
     * @param isShareToCircle
     */

    void doAdd(DiaryModel diaryModel, boolean isShareToCircle, long circleServerId);

    MeasuredDataModel getLastMeasuredData(long serverId);

    void doDelete(DiaryModel diaryModel);

    void doEdit(DiaryModel diaryModel, List<String> addedImages);

    List<CircleModel> getMyLocalCircles();

    void shareToCircle(long serverId, DiaryModel diaryModel);
}
