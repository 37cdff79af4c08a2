/*
 * Describes the home page site list as a data array. Each item carries a display name, an icon key
 * and a target address, and all of them are read through getters only.
 */
package com.zenviro.qfllq.bean;

import java.util.List;

/**
 * 首页网址列表
 */
public class HomeUrlListBean {
    private List<HomeUrlBean> data;

    public List<HomeUrlBean> getData() {
        return data;
    }

    public static class HomeUrlBean {
        private String name;
        private String icon;
        private String url;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
