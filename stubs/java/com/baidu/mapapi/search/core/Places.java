// Stand-in for the Baidu Map SDK search servers: the small place list that the PoiSearch and GeoCoder
// stand-ins search, in three cities (杭州市 179, 上海市 289, 北京市 131). Positions are approximate bd09ll.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Places {

    public static final List<PoiInfo> ALL = Collections.unmodifiableList(Arrays.asList(
            place(1, "西湖风景名胜区", "浙江省杭州市西湖区龙井路1号", "杭州市", 30.2590, 120.1485),
            place(2, "武林广场", "浙江省杭州市拱墅区体育场路", "杭州市", 30.2765, 120.1690),
            place(3, "杭州百货大楼", "浙江省杭州市拱墅区延安路546号", "杭州市", 30.2760, 120.1640),
            place(4, "河坊街", "浙江省杭州市上城区河坊街", "杭州市", 30.2480, 120.1760),
            place(5, "雷峰塔", "浙江省杭州市西湖区南山路15号", "杭州市", 30.2373, 120.1558),
            place(6, "灵隐寺", "浙江省杭州市西湖区灵隐路法云弄1号", "杭州市", 30.2466, 120.1077),
            place(7, "西溪国家湿地公园", "浙江省杭州市西湖区天目山路518号", "杭州市", 30.2730, 120.0680),
            place(8, "杭州东站", "浙江省杭州市上城区天城路1号", "杭州市", 30.2970, 120.2190),
            place(9, "外滩", "上海市黄浦区中山东一路", "上海市", 31.2440, 121.4970),
            place(10, "东方明珠广播电视塔", "上海市浦东新区世纪大道1号", "上海市", 31.2455, 121.5060),
            place(11, "豫园", "上海市黄浦区福佑路168号", "上海市", 31.2335, 121.4990),
            place(12, "上海虹桥站", "上海市闵行区申贵路1500号", "上海市", 31.2000, 121.3270),
            place(13, "天安门广场", "北京市东城区东长安街", "北京市", 39.9100, 116.4040),
            place(14, "故宫博物院", "北京市东城区景山前街4号", "北京市", 39.9230, 116.4040),
            place(15, "颐和园", "北京市海淀区新建宫门路19号", "北京市", 40.0060, 116.2820),
            place(16, "北京南站", "北京市丰台区永外大街车站路12号", "北京市", 39.8710, 116.3850)));

    private static PoiInfo place(int n, String name, String address, String city, double lat, double lng) {
        PoiInfo poi = new PoiInfo();
        poi.uid = String.format("5c0a1e3b7d9f2468ace1%04x", n);
        poi.name = name;
        poi.address = address;
        poi.city = city;
        poi.location = new LatLng(lat, lng);
        return poi;
    }

    /** Metres between two points (flat-earth approximation, good for city distances). */
    public static double distance(LatLng a, LatLng b) {
        double x = Math.toRadians(b.longitude - a.longitude) * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        double y = Math.toRadians(b.latitude - a.latitude);
        return 6371000 * Math.sqrt(x * x + y * y);
    }
}
