// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker; served only by JitPack): an option picker of telephone area codes (mainland China first, then Hong Kong, Macao, Taiwan and other common ones).
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AreaCodePicker extends OptionPicker {
    public static class AreaCodeEntity {
        private final String code;
        private final String name;

        public AreaCodeEntity(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name + " +" + code;
        }
    }

    private static final String[][] AREAS = {
            {"86", "中国大陆"}, {"852", "中国香港"}, {"853", "中国澳门"}, {"886", "中国台湾"}, {"1", "美国/加拿大"},
            {"44", "英国"}, {"81", "日本"}, {"82", "韩国"}, {"65", "新加坡"}, {"60", "马来西亚"}, {"61", "澳大利亚"},
            {"49", "德国"}, {"33", "法国"}, {"7", "俄罗斯"}, {"66", "泰国"}, {"84", "越南"}, {"63", "菲律宾"},
            {"62", "印度尼西亚"}, {"91", "印度"}, {"64", "新西兰"}};

    public AreaCodePicker(Activity activity) {
        super(activity);
    }

    @Override
    protected List<?> provideData() {
        List<AreaCodeEntity> list = new ArrayList<>();
        for (String[] area : AREAS) list.add(new AreaCodeEntity(area[0], area[1]));
        return list;
    }
}
