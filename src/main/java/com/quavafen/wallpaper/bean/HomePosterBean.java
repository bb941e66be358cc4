/*
 * Plain data holder with getter and setter pairs for a poster's id, title and image; the strings
 * stay null and the id 0 until set.
 */
package com.quavafen.wallpaper.bean;

/**
 * A banner (poster) shown on the chosen page.
 */
public class HomePosterBean {
    private int id;
    private String title;
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
