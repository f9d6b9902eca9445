/*
 * The stand-in's own POI data (the Baidu map SDK is not served here): the places that the POI
 * search and the reverse geocoding answer from, one a line: city|name|address|lat|lon|adcode.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Fourteen fixed places in four cities replace Baidu's online search, so a place outside this
 * table is never found, and reverse geocoding names the nearest listed one instead.
 */
public final class PoiData {
    private static final String PLACES = """
            北京市|北京南站|丰台区永外大街车站路12号|39.865195|116.378545|110106
            北京市|北京西站|丰台区莲花池东路118号|39.894900|116.322056|110106
            北京市|首都国际机场T3航站楼|顺义区首都机场路|40.052500|116.610000|110113
            北京市|天安门广场|东城区东长安街|39.903179|116.397755|110101
            北京市|北京大学|海淀区颐和园路5号|39.992900|116.310316|110108
            上海市|上海虹桥站|闵行区申贵路1500号|31.194700|121.320000|310112
            上海市|上海火车站|静安区秣陵路303号|31.249600|121.455700|310106
            上海市|东方明珠|浦东新区世纪大道1号|31.239700|121.499700|310115
            杭州市|杭州东站|上城区天城路1号|30.290900|120.212600|330102
            杭州市|西湖|西湖区龙井路1号|30.242800|120.149700|330106
            深圳市|深圳北站|龙华区致远中路28号|22.609800|114.029200|440309
            深圳市|深圳站|罗湖区建设路1003号|22.531700|114.117000|440303
            深圳市|深圳湾公园|南山区滨海大道|22.518600|113.947400|440305
            深圳市|宝安国际机场|宝安区航站四路|22.625300|113.810800|440306
            """;

    private PoiData() {
    }

    public static List<PoiInfo> all() {
        List<PoiInfo> places = new ArrayList<>();
        for (String line : PLACES.split("\n")) {
            String[] part = line.split("\\|");
            PoiInfo info = new PoiInfo();
            info.city = part[0];
            info.name = part[1];
            info.address = part[2];
            info.location = new LatLng(Double.parseDouble(part[3]), Double.parseDouble(part[4]));
            info.adCode = part[5];
            places.add(info);
        }
        return places;
    }
}
