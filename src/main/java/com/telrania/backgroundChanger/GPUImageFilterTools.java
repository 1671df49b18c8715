package com.telrania.backgroundChanger;

import android.content.Context;

import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

/**
 * The filters of the effect screen: each type is a tone curve read from the asset named after it
 * (ACV_AIMEI: aimei.acv).
 */
public class GPUImageFilterTools {

    public enum FilterType {
        ACV_AIMEI, ACV_DANHUANG, ACV_DANLAN, ACV_FUGU, ACV_GAOLENG, ACV_HUAIJIU, ACV_MORENJIAQIANG,
        ACV_JIAOPIAN, ACV_KEAI, ACV_LOMO, ACV_NUANXIN, ACV_QINGXIN, ACV_RIXI, ACV_WENNUAN,
        ACV_CURVES01, ACV_CURVES02, ACV_CURVES03, ACV_AQUA, ACV_ARROW, ACV_BERRY, ACV_GREEN,
        ACV_MIXED, ACV_YELLOW, ACV_ZEEBRA
    }

    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();
        try {
            String asset = type.name().substring(4).toLowerCase() + ".acv";
            filter.setFromCurveFileInputStream(context.getAssets().open(asset));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return filter;
    }

    // A tone curve has no strength to adjust; the app only makes one per filter.
    public static class FilterAdjuster {
        public FilterAdjuster(GPUImageFilter filter) {
        }
    }
}
