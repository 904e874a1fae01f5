/*
 * Runs diary create, edit, delete and share operations through DiaryCase. Each successful create,
 * edit or delete is announced as a local broadcast carrying the diary under key_diary, which is
 * how the list presenter learns of changes. Create, edit and delete show a progress indicator and
 * close the view on success. A create with sharing enabled hands off to shareToCircle instead of
 * closing, and a successful share is reported back to the view.
 */
package com.torravel.health.mooddiary.presentation.impl;

import android.content.Intent;

import com.torravel.health.airhealth.bizcase.CircleCase;
import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.store.CircleDb;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.mooddiary.bizcase.DiaryCase;
import com.torravel.health.mooddiary.model.DiaryImageModel;
import com.torravel.health.mooddiary.model.DiaryModel;
import com.torravel.health.mooddiary.presentation.DiaryPresenter;
import com.torravel.health.mooddiary.view.behaivor.IDiaryView;
import com.torravel.health.user.model.CurUser;

import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class DiaryPresenterImpl implements DiaryPresenter {
    IDiaryView diaryView;
    DiaryCase diaryCase=DiaryCase.INSTANCE;
    CircleCase circleCase=CircleCase.INSTANCE;

    @Override
    public void setView(IDiaryView diaryView) {
        this.diaryView=diaryView;
    }

    @Override
    public void doAdd(DiaryModel diaryModel, final boolean isShare, final long circleId) {
        diaryCase.addDiary(diaryModel).subscribe(new ProgressBarSubscriber<DiaryModel>(diaryView.getContext()) {
            @Override
            public void onNext(DiaryModel diaryModel) {
                // The broadcast carries the diary emitted by addDiary, not the one passed in.
                LocalBroadcastManager.getInstance(diaryView.getContext()).sendBroadcast(new Intent("action_diary_add").putExtra("key_diary",diaryModel));
                // When sharing, the view is not finished here; it is told through
                // shareCircleSuccessBack once shareDiary succeeds.
                if(isShare){
                    shareToCircle(circleId,diaryModel);
                }else{
                    diaryView.finish();
                }
            }
        });
    }

    @Override
    public MeasuredDataModel getLastMeasuredData(long serverId) {
        return MeasuredDataStore.INSTANCE.lastMeasuredData(serverId);
    }

    @Override
    public void doDelete(final DiaryModel diaryModel) {
        diaryCase.deleteDiary(diaryModel).subscribe(new ProgressBarSubscriber(diaryView.getContext()) {
            @Override
            public void onNext(Object o) {
                // The delete result carries no diary, so the original model is broadcast, and the
                // list presenter matches it by serverId.
                LocalBroadcastManager.getInstance(diaryView.getContext()).sendBroadcast(new Intent("action_diary_delete").putExtra("key_diary", diaryModel));
                diaryView.finish();
            }
        });
    }

    @Override
    public void doEdit(final DiaryModel diaryModel,final List<String> addedImages) {
        diaryCase.editDiary(diaryModel).subscribe(new ProgressBarSubscriber<DiaryModel>(diaryView.getContext()) {
            @Override
            public void onNext(DiaryModel savedDiary) {
                super.onNext(savedDiary);
                // When images were added, the saved diary's image list is replaced by one
                // DiaryImageModel per URL with only enlarge set; for example, two added URLs give
                // exactly two images. With an empty list, the images are kept as returned.
                if(addedImages.size()>0) {
                    savedDiary.images.clear();
                    for (String imageUrl : addedImages) {
                        DiaryImageModel diaryImageModel = new DiaryImageModel();
                        diaryImageModel.enlarge=imageUrl;
                        savedDiary.images.add(diaryImageModel);
                    }
                }
                LocalBroadcastManager.getInstance(diaryView.getContext()).sendBroadcast(new Intent("action_diary_update").putExtra("key_diary", savedDiary));
                diaryView.finish();
            }
        });
    }

    @Override
    public List<CircleModel> getMyLocalCircles() {
        return CircleDb.INSTANCE.getCircleList();
    }

    @Override
    public void shareToCircle(long circleId, final DiaryModel diaryModel) {
        // Uses DefaultSubscriber, so unlike the other operations no progress indicator is tied to
        // the share.
        diaryCase.shareDiary(diaryModel, circleId).subscribe(new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                diaryView.shareCircleSuccessBack(diaryModel);
            }
        });
    }

}
