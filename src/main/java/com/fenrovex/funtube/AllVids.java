package com.fenrovex.funtube;

/**
 * One video of the list, so that its title, id, date and description stay together while the
 * list is shuffled.
 */
public class AllVids {
    /**
     * Takes the fields in the column order of the video tables: title, vid, date, description.
     */
    String title;
    String vid;
    String date;
    String description;

    public AllVids(String title, String vid, String date, String description) {
        this.title = title;
        this.vid = vid;
        this.date = date;
        this.description = description;
    }
}
