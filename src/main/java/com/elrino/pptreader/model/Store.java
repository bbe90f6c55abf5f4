/*
 * Plain data holder for one store entry: a title, content text, an image URL, a store URL and an
 * optional local image reference. The four-argument constructor leaves image_local null, and the
 * no-argument constructor leaves every field null. Setters allow each field to be changed later,
 * but only the two constructors set url_image and url_store at creation.
 */
package com.elrino.pptreader.model;

public class Store {
    private String title;
    private String content;
    private String url_image;
    private String url_store;

    /**
     * image_local is declared further down, after these accessors, but it works like the other
     * fields.
     */
    public String getImage_local() {
        return image_local;
    }

    public void setImage_local(String image_local) {
        this.image_local = image_local;
    }

    private String image_local;

    public Store(String title, String content, String url_image, String url_store) {
        this.title = title;
        this.content = content;
        this.url_image = url_image;
        this.url_store = url_store;
    }

    public Store(String title, String content, String url_image, String url_store, String image_local) {
        this.title = title;
        this.content = content;
        this.url_image = url_image;
        this.url_store = url_store;
        this.image_local = image_local;
    }

    public Store() {
    }

    public String getTitle() {
        return this.title;
    }

    public String getContent() {
        return this.content;
    }

    public String getUrlStore() {
        return this.url_store;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrlImage(String url_image) { this.url_image = url_image; }

    public String getUrlImage() {
        return this.url_image;
    }
    /**
     * Returns the same url_store value as getUrlStore.
     */
    public String getUrl_store() {
        return this.url_store;
    }

    public void setUrlStore(String url_store) {
        this.url_store = url_store;
    }
}
