/*
 * Holds one contents entry as three strings; pageNo is text, matching Page.pageNo and the PageNo
 * extra the contents screen passes on.
 */
package com.ebook.helpers;

/**
 * One row of the table of contents: its title and the page number it opens, as a string.
 */
public class IndexItem {

    public String title;
    public String pageNo;
    public String description;

    public IndexItem(String title, String pageNo, String description) {
        this.title = title;
        this.pageNo = pageNo;
        this.description = description;
    }
}
