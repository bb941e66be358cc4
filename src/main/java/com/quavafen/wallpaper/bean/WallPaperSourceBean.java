/*
 * Data holder for one page of search results: records holds the items, and total, current and
 * pages hold the paging figures. Every field has a getter and a setter, which lets a setter-based
 * JSON parser such as the fastjson call in NetworkManager.request fill it.
 */
package com.quavafen.wallpaper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of wallpapers as the wallpaper API answers a search.
 */
public class WallPaperSourceBean {
    /**
     * Stays null when the answer has no records field, so check it before iterating.
     */
    private List<RecordsBean> records;
    private int total;
    private int current;
    private int pages;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Serializable, so a single record can travel in a Bundle or Intent extra, which the outer
     * page class cannot.
     */
    public static class RecordsBean implements Serializable {
        private int id;
        /**
         * 1 static image, 2 video, 3 4D.
         */
        private int type;
        /**
         * Kept as text here, while the Room entities store sourceId as a Long.
         */
        private String sourceId;
        private String title;
        /**
         * Path of the wallpaper file relative to the API host.
         */
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
