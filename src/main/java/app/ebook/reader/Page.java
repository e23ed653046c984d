/*
 * Plain holder of a page's group, number and description as strings, read by the page-turn
 * listeners through the reader's pageList.
 */
package app.ebook.reader;

/**
 * One page of the book: the chapter or tale it belongs to, shown as its title, and its number,
 * which also names its text asset.
 */
public class Page {

    public String group;
    public String pageNo;
    public String description;

    public Page(String group, String pageNo, String description) {
        this.group = group;
        this.pageNo = pageNo;
        this.description = description;
    }
}
