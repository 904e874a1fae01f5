/*
 * Baby measurement presenter that measures for the current app user and refreshes the mood diary
 * on resume. Clothing weights are kept in persistent shared preferences under three keys suffixed
 * with the baby id. saveClothWeight writes all three together, and the getters read each one back
 * with a default of 0, so a clothing total can be derived. It also returns one-value-per-day
 * measurements mapped to models, including invalid ones.
 */
package com.torravel.health.measure.presentation.impl;

import android.content.SharedPreferences;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.domain.measure.repository.impl.MeasureDataRepositoryImpl;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.bizcase.GetMeasureDataCase;
import com.torravel.health.measure.mapper.MeasuredDataModelMapper;
import com.torravel.health.measure.model.MeasureDiaryModel;
import com.torravel.health.measure.model.MeasureMainDataModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.presentation.MeasureBabyPresenter;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;

import java.util.List;

public class BabyMeasurePresenterImpl extends AbstractMeasurePresenter implements MeasureBabyPresenter {
    SpHelper spHelper = SpHelper.getInstance();
    /**
     * The repository and mapper are created per presenter, while the spHelper and case fields are
     * shared singletons.
     */
    MeasureDataRepositoryImpl measureRepository = new MeasureDataRepositoryImpl();
    MeasuredDataModelMapper measureDataModelMapper = new MeasuredDataModelMapper();
    GetMeasureDataCase getMeasureDataCase = GetMeasureDataCase.INSTANCE;

    @Override
    protected UserModel getMeasureUser() {
        return CurUser.INSTANCE.getCurUser();
    }


    @Override
    public void resume() {
        //保证数据已加载
        CurUser.INSTANCE.getCurUser();
        // Runs after the current user is loaded, so the other-data request sees that user.
        getOtherData();
    }

    @Override
    public void getOtherData() {
        // Loads asynchronously; the view update happens later in showOtherData on the emitted
        // model.
        getMeasureDataCase.getMeasureOtherDataModel()
                .subscribe(new DefaultSubscriber<MeasureMainDataModel>() {
                    @Override
                    public void onNext(MeasureMainDataModel mainDataModel) {
                        showOtherData(mainDataModel);
                    }
                });
    }


    /**
     * Only the mood diary is shown; a null diary leaves the view unchanged instead of clearing it.
     */
    void showOtherData(MeasureMainDataModel mainDataModel) {
        //心情日记
        MeasureDiaryModel diaryModel = mainDataModel.measureDiaryModel;

        if (diaryModel != null) {
            view.showDiary(diaryModel);
        }
    }


    @Override
    public float getClothWeight(long babyId) {
        // Each part defaults to 0 if never saved, so with jacket 0.3, trouser 0.2 and no saved
        // shoes the total is 0.5.
        float jacket = getJacketWeight(babyId);
        float trouser = getTrouserWeight(babyId);
        float shoes = getShoesWeight(babyId);
        return jacket + trouser + shoes;
    }

    @Override
    public float getJacketWeight(long babyId) {
        // The key prefix must match the one written in saveClothWeight, or reads fall back to 0.
        return spHelper.getFloat("sp_key_baby_jacket_weight_" + babyId, 0.0F, true);
    }

    @Override
    public float getTrouserWeight(long babyId) {
        return spHelper.getFloat("sp_key_baby_trouser_weight_" + babyId, 0.0F, true);
    }

    @Override
    public float getShoesWeight(long babyId) {
        return spHelper.getFloat("sp_key_baby_shoes_weight_" + babyId, 0.0F, true);
    }

    @Override
    public void saveClothWeight(long babyId, float jacket, float trouser, float shoes) {
        // All three values go through one editor, so they are saved as a set; apply updates memory
        // at once and writes to disk in the background.
        SharedPreferences.Editor editor = spHelper.getPersistentEditor();
        editor.putFloat("sp_key_baby_jacket_weight_" + babyId, jacket);
        editor.putFloat("sp_key_baby_trouser_weight_" + babyId, trouser);
        editor.putFloat("sp_key_baby_shoes_weight_" + babyId, shoes);
        editor.apply();
    }

    /**
     * The list is returned directly instead of through a subscriber; the trailing true is the
     * repository flag that sets this method apart.
     */
    public List<MeasuredDataModel> getDataListIncludeInvalid(Long userId, String intervalType, String time) {
        return measureDataModelMapper.simpleTransformList(measureRepository.getOneDayOneDataWithUserId(userId, intervalType, time, true));
    }

}
