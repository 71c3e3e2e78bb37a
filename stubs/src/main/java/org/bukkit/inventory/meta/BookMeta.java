// Stand-in for the Bukkit API: the meta of a written book or a book and quill.
package org.bukkit.inventory.meta;

public class BookMeta extends ItemMeta {

    private String author;
    private String title;

    public String getAuthor() { return author; }

    public void setAuthor(String author) { this.author = author; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }
}
