/*
 * Reads and saves per-baby jacket, trouser and shoe weights and their total, each looked up by
 * baby id.
 */
package com.torravel.health.measure.presentation;

public interface MeasureBabyPresenter{


    float getClothWeight(long babyId);

    float getJacketWeight(long babyId);

    void saveClothWeight(long babyId, float jacket, float trouser, float shoes);

    float getTrouserWeight(long babyId);

    float getShoesWeight(long babyId);
}
