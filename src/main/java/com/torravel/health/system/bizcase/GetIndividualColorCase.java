/*
 * Handles the user's color backgrounds. Local reads go through IndividualColorModelMapper to turn
 * stored data into models, and local writes go through IndividualColorModelToData for the reverse.
 * The server list is fetched incrementally. The last "max_at" value is kept in preferences under
 * key_individual_color and sent with each request. Each response is converted with the bought ids,
 * stored locally, and its new max_at is saved for the next call. Network results are wrapped with
 * prepareThread before they are returned.
 */
package com.torravel.health.system.bizcase;

import android.content.SharedPreferences;

import com.torravel.health.domain.base.bizcase.BizCase;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.system.IndividualColorData;
import com.torravel.health.domain.system.repository.impl.IndividualColorRepositoryImpl;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.system.mapper.IndividualColorModelMapper;
import com.torravel.health.system.mapper.IndividualColorModelToData;
import com.torravel.health.system.model.IndividualColorModel;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import rx.Observable;

import rx.functions.Func1;
public class GetIndividualColorCase extends BizCase {

    IndividualColorRepositoryImpl individualColorRepository = new IndividualColorRepositoryImpl();
    UserRepositoryImpl userRepository = new UserRepositoryImpl();
    IndividualColorModelMapper individualColorModelMapper = new IndividualColorModelMapper();
    IndividualColorModelToData individualColorModelToData = new IndividualColorModelToData();
    SpHelper spHelper = SpHelper.getInstance();

    /**
     * Looks up one color row by id in the local store and maps it to a model.
     */
    public IndividualColorModel getColorBgUrlFromBase(int colorId) {
        IndividualColorData individualColorData = individualColorRepository.getColorBgUrlFromBase(colorId);
        return individualColorModelMapper.transform(individualColorData);
    }

    public List<IndividualColorModel> getColorListFromBase() {
        List<IndividualColorData> individualColorDataList =
                individualColorRepository.getLocalColorListFromBase();
        return individualColorModelMapper.transform(individualColorDataList);
    }

    public Observable<List<IndividualColorModel>> getColorListFromServer(final int[] buyIds) {
        // On the first call nothing is stored yet, so an empty string is sent as the cursor.
        String maxat = spHelper.getString("key_individual_color", "");
        Observable<List<IndividualColorModel>> listObservable =
                individualColorRepository.getColorListFromServer(maxat).map(new Func1<JsonObject,
                        List<IndividualColorModel>>() {
                    @Override
                    public List<IndividualColorModel> call(JsonObject jsonNode) {
                        // The JSON and the bought ids (for example the array emitted by
                        // getMyColorIdFromServer) are combined into data rows by the repository.
                        List<IndividualColorData> individualColorDatas =
                                individualColorRepository.transformColorList(jsonNode, buyIds);
                        // The rows are stored before the cursor is advanced, so if storing throws,
                        // the old max_at stays and the next call requests from the same point.
                        individualColorRepository.putIndividualColorList(individualColorDatas);
                        SharedPreferences.Editor editor = spHelper.getConfigEditor();
                        editor.putString("key_individual_color",
                                jsonNode.get("max_at").getAsString());
                        // apply writes the preference asynchronously and does not report failure.
                        editor.apply();
                        return individualColorModelMapper.transform(individualColorDatas);
                    }
                });
        return prepareThread(listObservable);
    }

    public Observable<int[]> getMyColorIdFromServer(String serverToken) {
        Observable<int[]> observable = individualColorRepository.getMyColorListFromServer(serverToken).map(new Func1<JsonObject, int[]>() {
            @Override
            public int[] call(JsonObject jsonNode) {
                // Copies user_personal_background into a plain int array, for example [3, 7]
                // becomes {3, 7}. An empty JSON array gives a zero-length array.
                JsonArray colorId = jsonNode.get("user_personal_background").getAsJsonArray();
                int[] buyColorId = new int[colorId.size()];
                for (int i = 0; i < colorId.size(); i++) {
                    buyColorId[i] = colorId.get(i).getAsInt();
                }
                return buyColorId;
            }
        });
        return prepareThread(observable);
    }

    public Observable<JsonObject> openLockColor(int borderId, int borderAgio, int swapopenId,
                                         int month) {
        // The four arguments go unchanged to userRepository.doSign, and the raw JSON response is
        // returned.
        Observable<JsonObject> observable = userRepository.doSign(borderId, borderAgio, swapopenId,
                month);
        return prepareThread(observable);
    }

    public void putIndividualColorListToBase(List<IndividualColorModel> individualColorModels) {
        // Converts the models back to data rows before storing them.
        List<IndividualColorData> individualColorDataList =
                individualColorModelToData.transform(individualColorModels);
        individualColorRepository.putIndividualColorList(individualColorDataList);
    }

    public void updateBaseIndividualColor(IndividualColorModel individualColorModel) {
        IndividualColorData individualColorData =
                individualColorModelToData.transform(individualColorModel);
        // Changes a single locally stored color row.
        individualColorRepository.updateLocalColor(individualColorData);
    }
}
