/*
 * Configures the voice packs played as sound feedback. Display names map to raw audio resources,
 * and the name chosen for each voice type is stored in SharedPreferences. saveToSp stores a name
 * under the key for its type, and playVoice later reads that key, looks up the resource and plays
 * it through SoundPlayer. The key strings in the two methods must stay identical for a saved
 * choice to take effect.
 */
package com.torravel.health.system.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.torravel.health.R;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.system.widget.SoundPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 语音包配置
 */
public class VoiceDataModel {
    /**
     * Resource value 0 is paired with the "无" entry in resourceMap.
     */
    public static final int voiceNothing = 0;
    public static final int voiceRes1 = R.raw.bai_gan_jiao_ji;//百感交集
    public static final int voiceRes2 = R.raw.dong_ren_xin_xian;//动人心弦
    public static final int voiceRes3 = R.raw.ji_ang_peng_bai;//激昂澎湃
    public static final int voiceRes4 = R.raw.men_men_bu_le;//闷闷不乐
    public static final int voiceRes5 = R.raw.xi_xiao_yan_kai;//喜笑颜开
    public static final int voiceRes6 = R.raw.xin_kuang_shen_yi;//心旷神怡
    public static final int voiceRes7 = R.raw.xing_gao_cai_lei;//兴高采烈
    public static final int voiceRes8 = R.raw.zi_ming_de_yi;//自鸣得意

    public static final String VOICE_NAME_1 = "百感交集";
    public static final String VOICE_NAME_2 = "动人心弦";
    public static final String VOICE_NAME_3 = "激昂澎湃";
    public static final String VOICE_NAME_4 = "闷闷不乐";
    public static final String VOICE_NAME_5 = "喜笑颜开";
    public static final String VOICE_NAME_6 = "心旷神怡";
    public static final String VOICE_NAME_7 = "兴高采烈";
    public static final String VOICE_NAME_8 = "自鸣得意";
    public static final String VOICE_NAME_NOTHING = "无";

    /**
     * A LinkedHashMap keeps insertion order, so iteration yields the eight named packs first and
     * "无" last.
     */
    public static final Map<String, Integer> resourceMap = new LinkedHashMap<>();

    static {
        resourceMap.put(VOICE_NAME_1, voiceRes1);
        resourceMap.put(VOICE_NAME_2, voiceRes2);
        resourceMap.put(VOICE_NAME_3, voiceRes3);
        resourceMap.put(VOICE_NAME_4, voiceRes4);
        resourceMap.put(VOICE_NAME_5, voiceRes5);
        resourceMap.put(VOICE_NAME_6, voiceRes6);
        resourceMap.put(VOICE_NAME_7, voiceRes7);
        resourceMap.put(VOICE_NAME_8, voiceRes8);
        resourceMap.put(VOICE_NAME_NOTHING, voiceNothing);
    }

    public String voiceName;//语音包名称
    public int voicePath;

    //语音设置的种类
    public static final int VOICE_TYPE_BABY = 0;
    public static final int VOICE_TYPE_ADD = 1;
    public static final int VOICE_TYPE_STEADY = 2;
    public static final int VOICE_TYPE_REDUCE = 3;
    public static final int VOICE_TYPE_BABY_FIRST = 4;//无视设置，固定播放宝宝首次语音

    /**
     * The chosen resource goes to the shared SoundPlayer.INSTANCE.
     */
    public static void playVoice(Context context, SpHelper spHelper, int type) {
        int voiceRes;//当前要播放的语音
        // This type skips the stored preference and always uses baby_first.
        if (type == VOICE_TYPE_BABY_FIRST) {
            voiceRes = R.raw.baby_first;
        } else {
            String keyStr;//当前应该获取的key
            String name;
            switch (type) {
                case VOICE_TYPE_ADD:
                    keyStr = "voice_add_name";
                    name = spHelper.getString(keyStr, VOICE_NAME_1, true);
                    // The stored name must be one of resourceMap's keys, because the Integer
                    // looked up here is unboxed into an int. For the lookup, VOICE_NAME_1 is
                    // passed to getString as the default argument.
                    voiceRes = resourceMap.get(name);
                    break;
                case VOICE_TYPE_STEADY:
                    keyStr = "voice_steady_name";
                    name = spHelper.getString(keyStr, VOICE_NAME_1, true);
                    voiceRes = resourceMap.get(name);
                    break;
                case VOICE_TYPE_REDUCE:
                    keyStr = "voice_reduce_name";
                    name = spHelper.getString(keyStr, VOICE_NAME_1, true);
                    voiceRes = resourceMap.get(name);
                    break;
                case VOICE_TYPE_BABY:
                // Unknown type values also read the baby key.
                default:
                    keyStr = "voice_baby_name";
                    name = spHelper.getString(keyStr, VOICE_NAME_1, true);
                    voiceRes = resourceMap.get(name);
                    break;
            }
        }
        SoundPlayer.INSTANCE.start(voiceRes);
    }

    /**
     * Writes voiceName under the preference key for the given type. VOICE_TYPE_BABY_FIRST and any
     * unknown type fall through to the baby key.
     */
    public void saveToSp(SpHelper spHelper, int type) {
        String keyStr;
        switch (type) {
            case VOICE_TYPE_ADD:
                keyStr = "voice_add_name";
                break;
            case VOICE_TYPE_STEADY:
                keyStr = "voice_steady_name";
                break;
            case VOICE_TYPE_REDUCE:
                keyStr = "voice_reduce_name";
                break;
            case VOICE_TYPE_BABY:
            default:
                keyStr = "voice_baby_name";
                break;
        }
        SharedPreferences.Editor editor = spHelper.getPersistentEditor();
        editor.putString(keyStr, voiceName);
        // apply commits the edit asynchronously, so a playVoice call made right after still goes
        // through the same SpHelper.
        editor.apply();
    }
}
