// Stand-in for the AMap search SDK (com.amap.api.services): the served one asks AMap's servers, so
// this one answers from a small list of places (poisearch/Places.java).
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.Arrays;
import java.util.List;

/**
 * The places the search knows: some in Shanghai (city code 021) and one in Beijing (010).
 */
final class Places {
    static final List<PoiItem> ALL = Arrays.asList(
            place("B0001", "人民广场", "人民大道", "黄浦区", "人民广场", 31.231706, 121.472644, "021", "上海市"),
            place("B0002", "外滩", "中山东一路", "黄浦区", "外滩", 31.240018, 121.490317, "021", "上海市"),
            place("B0003", "上海火车站", "秣陵路303号", "静安区", "不夜城", 31.249709, 121.455907, "021", "上海市"),
            place("B0004", "静安寺", "南京西路1686号", "静安区", "静安寺", 31.223524, 121.445276, "021", "上海市"),
            place("B0005", "徐家汇", "虹桥路1号", "徐汇区", "徐家汇", 31.195123, 121.437206, "021", "上海市"),
            place("B0006", "陆家嘴", "陆家嘴环路", "浦东新区", "陆家嘴", 31.239703, 121.499763, "021", "上海市"),
            place("B0007", "虹桥火车站", "申贵路1500号", "闵行区", "虹桥", 31.194126, 121.320147, "021", "上海市"),
            place("B0008", "北京站", "毛家湾胡同甲13号", "东城区", "建国门", 39.902906, 116.427005, "010", "北京市"));

    private static PoiItem place(String id, String title, String address, String district, String area,
                                 double lat, double lng, String cityCode, String cityName) {
        PoiItem item = new PoiItem(id, new LatLonPoint(lat, lng), title, address);
        item.setAdName(district);
        item.setBusinessArea(area);
        item.setCityCode(cityCode);
        item.setCityName(cityName);
        return item;
    }

    private Places() {
    }
}
