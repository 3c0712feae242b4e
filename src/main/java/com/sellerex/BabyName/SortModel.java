package com.sellerex.BabyName;

/**
 * One name of a list, as the names database holds it. toString gives the name, which the list shows.
 */
public class SortModel {
    private final int id;
    private final String name;
    private final boolean favourite;

    public SortModel(int id, String name, boolean favourite) {
        this.id = id;
        this.name = name;
        this.favourite = favourite;
    }

    public int getId() {
        return id;
    }

    public boolean isFavourite() {
        return favourite;
    }

    @Override
    public String toString() {
        return name;
    }
}
