/*
 * Loads the current user's diary list into the view once, then keeps that cached list in step with
 * diary changes announced through local broadcasts. initData fetches the list for the logged-in
 * user's serverId and registers this object as a receiver for add, delete and update actions. Each
 * broadcast then edits the cached models list in place and renders it again. setView must come
 * before initData, and destroy unregisters the receiver using the same view context.
 */
package com.torravel.health.mooddiary.presentation.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.mooddiary.bizcase.GetDiaryListCase;
import com.torravel.health.mooddiary.model.DiaryModel;
import com.torravel.health.mooddiary.presentation.DiaryListPresenter;
import com.torravel.health.mooddiary.view.behaivor.IDiaryListView;
import com.torravel.health.user.model.CurUser;

import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Acts as its own BroadcastReceiver so the presenter can patch the cached list without reloading
 * it.
 */
public class DiaryListPresenterImpl  extends BroadcastReceiver implements DiaryListPresenter {
    IDiaryListView diaryListView;
    GetDiaryListCase getDiaryListCase=GetDiaryListCase.INSTANCE;
    CurUser curUser=CurUser.INSTANCE;
    List<DiaryModel> models;

    @Override
    public void initData() {
        // With no logged-in user nothing is loaded and the receiver is not registered.
        if(curUser.getCurUser() ==null){
            return;
        }
        getDiaryListCase.getDiaryList(curUser.getCurUser().serverId).subscribe(new DefaultSubscriber<List<DiaryModel>>(diaryListView) {
            @Override
            public void onNext(List<DiaryModel> diaryModels) {
                diaryListView.render(diaryModels);
                models=diaryModels;
            }
        });
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("action_diary_add");
        intentFilter.addAction("action_diary_delete");
        intentFilter.addAction("action_diary_update");
        LocalBroadcastManager.getInstance(diaryListView.getContext()).registerReceiver(this,intentFilter);

    }

    @Override
    public void setView(IDiaryListView diaryListView) {
        this.diaryListView=diaryListView;

    }

    @Override
    public void destroy() {
        LocalBroadcastManager.getInstance(diaryListView.getContext()).unregisterReceiver(this);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before the first load completes are ignored, because there is no
        // list to patch yet.
        if(models ==null){
            return;
        }
        DiaryModel diaryModel= intent.getParcelableExtra("key_diary");
        switch (intent.getAction()){
            case "action_diary_add":
                 diaryModel.prepareImage();
                // A new diary is inserted at position 0, so it is rendered first.
                models.add(0,diaryModel);
                break;
            case "action_diary_update":
                 diaryModel.prepareImage();
                int index=getIndex(diaryModel);
                if(index>-1){
                    models.set(index,diaryModel);
                }
                break;
            case "action_diary_delete":
               index=getIndex(diaryModel);
                if(index>-1){
                    models.remove(index);
                }
                break;
        }
        diaryListView.render(models);
    }

    /**
     * Linear search by serverId. It returns -1 when no cached diary matches, so updates and
     * deletes of diaries not in the list leave the list unchanged.
     */
    int getIndex(DiaryModel diaryModel){
        for(int i=0;i< models.size();i++){
            if(diaryModel.serverId== models.get(i).serverId){
               return i;
            }
        }
        return -1;
    }
}
