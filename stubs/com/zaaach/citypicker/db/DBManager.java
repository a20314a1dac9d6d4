/*
 * Stand-in for CityPicker's city database (the library ships a SQLite file): the provincial
 * capitals and the largest cities with their area codes.
 */
package com.zaaach.citypicker.db;

import android.content.Context;

import com.zaaach.citypicker.model.City;

import java.util.ArrayList;
import java.util.List;

public class DBManager {
    private static final String[][] CITIES = {
            {"北京", "北京", "110100"}, {"天津", "天津", "120100"}, {"上海", "上海", "310100"}, {"重庆", "重庆", "500100"},
            {"石家庄", "河北", "130100"}, {"太原", "山西", "140100"}, {"呼和浩特", "内蒙古", "150100"}, {"沈阳", "辽宁", "210100"},
            {"大连", "辽宁", "210200"}, {"长春", "吉林", "220100"}, {"哈尔滨", "黑龙江", "230100"}, {"南京", "江苏", "320100"},
            {"苏州", "江苏", "320500"}, {"杭州", "浙江", "330100"}, {"宁波", "浙江", "330200"}, {"合肥", "安徽", "340100"},
            {"福州", "福建", "350100"}, {"厦门", "福建", "350200"}, {"南昌", "江西", "360100"}, {"济南", "山东", "370100"},
            {"青岛", "山东", "370200"}, {"郑州", "河南", "410100"}, {"武汉", "湖北", "420100"}, {"长沙", "湖南", "430100"},
            {"广州", "广东", "440100"}, {"深圳", "广东", "440300"}, {"佛山", "广东", "440600"}, {"东莞", "广东", "441900"},
            {"南宁", "广西", "450100"}, {"海口", "海南", "460100"}, {"成都", "四川", "510100"}, {"贵阳", "贵州", "520100"},
            {"昆明", "云南", "530100"}, {"拉萨", "西藏", "540100"}, {"西安", "陕西", "610100"}, {"兰州", "甘肃", "620100"},
            {"西宁", "青海", "630100"}, {"银川", "宁夏", "640100"}, {"乌鲁木齐", "新疆", "650100"}};

    public DBManager(Context context) {
    }

    /** The cities whose name contains keyword. */
    public List<City> searchCity(String keyword) {
        List<City> result = new ArrayList<>();
        for (String[] city : CITIES) {
            // Only the name is matched here; CityPicker's search also matches pinyin.
            if (city[0].contains(keyword)) {
                result.add(new City(city[0], city[1], city[2]));
            }
        }
        return result;
    }
}
