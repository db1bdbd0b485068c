package com.solvilix.bespoke.android.data.model;

/**
 * One interest the user can switch on or off. Parsed by InterestList.Parser; the adapter writes
 * the user's choice into selected, and InterestListManager sends the ids of the selected ones.
 */
public class Interest extends SerializableModel {

    private int id;
    private String name;
    private String description;
    private boolean selected;

    @Override
    public boolean isBlank() {
        return name == null;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
